/*
 * Holds an oe_id, a pza and a schichtig count together with three doubles, vmasch, vmae and vfra,
 * and can render them as a small XML fragment. Both constructors and both init methods set the
 * three doubles to 1, so reusing an instance through init gives the same state as building a new
 * one with the matching constructor.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

/**
 * The class VerfPElement is part of the package com.elmelia.proisys.pps.kernel.
 *
 */

public class VerfPElement extends NEObject 
{
private int oe_id;
private int pza;
private int schichtig;
private double vfra;
private double vmae;
private double vmasch;

public  VerfPElement() 
{
  // Marks oe_id and pza as unset with -1, and starts schichtig and all three doubles at 1.
  oe_id = -1;
  pza = -1;
  schichtig = 1;
  vfra = 1;
  vmae = 1;
  vmasch = 1;
  }

public VerfPElement(int oeid, int pzaid, int sch) {
	// Takes the ids and schichtig from the caller but still forces vfra, vmae and vmasch to 1.
	oe_id = oeid;
	pza = pzaid;
	schichtig = sch;
	vfra = 1;
	vmae = 1;
	vmasch = 1;
}

	
/**
 * @return java.lang.String
 */
public String toXMLString() 
{
	// Builds an opening tag named by getClassname with oeid, pza and schichtig attributes, then
	// one child element per double in the order vmasch, vfra, vmae. For a default instance this
	// gives oeid="-1" pza="-1" schichtig="1" and <vmasch>1.0</vmasch>, since double concatenation
	// prints 1.0.
	String xml = "<"+this.getClassname()+" ";
	xml = xml + "oeid=\""+oe_id+"\" ";
	xml = xml + "pza=\""+pza+"\" ";
	xml = xml + "schichtig=\""+schichtig+"\">\n";
	xml = xml + "\t<vmasch>" + vmasch + "</vmasch>\n";
	xml = xml + "\t<vfra>" + vfra + "</vfra>\n";
	xml = xml + "\t<vmae>" + vmae + "</vmae>\n";
	xml = xml + "</"+this.getClassname()+">\n";
	return xml;
}

	
public void init() 
{
  oe_id = -1;
  pza = -1;
  schichtig = 1;
  vfra = 1;
  vmae = 1;
  vmasch = 1;
  }

	
public void init(int oeid, int pzaid, int sch) {
	oe_id = oeid;
	pza = pzaid;
	schichtig = sch;
	vfra = 1;
	vmae = 1;
	vmasch = 1;
}

	
public int oe_id()
{
return oe_id;
}

	
public int pza()
{	
return pza;
}

	
public int schichtig()
{
return schichtig;
}

	
public void setOe_id(int value)
{
oe_id = value;
}

	
public void setPza(int value)
{
pza = value;
}

	
public void setSchichtig(int value)
{
schichtig = value;
}

	
public void setVerfuegbarkeit(double maschval, double maeval, double fraval) {
	// Arguments arrive in the order masch, mae, fra, which differs from the vmasch, vfra, vmae
	// order of toXMLString; each one still goes to its matching field.
	vfra = fraval;
	vmasch = maschval;
	vmae = maeval;

}

	
public void setVfra(double value)
{
vfra = value;
}

	
public void setVmae(double value)
{
vmae = value;
}

	
public void setVmasch(double value)
{
vmasch = value;
}

	
public double vfra()
{
return vfra;
}

	
public double vmae()
{
return vmae;
}

	
public double vmasch()
{
return vmasch;
}
}

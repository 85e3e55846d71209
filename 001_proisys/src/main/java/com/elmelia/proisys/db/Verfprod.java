package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Counterpart of VZ_Verfprod with pza in place of beginnpza. The types are unrelated, so neither
 * can be passed as the other.
 */
public class Verfprod extends NEEnterpriseObject
{
	public int oe_id;
	/**
	 * Zero until set.
	 */
	public int pza;
	public short schichtig;
	/**
	 * These are floats here and in VZ_Verfprod, so copying between the two loses nothing.
	 */
	public float vfra;
	public float vmae;
	public float vmasch;
	
	
	public Verfprod() 
	{
		super();
	}

	/**
	 * @return Returns the oe_id.
	 */
	public int getOe_id()
	{
		return oe_id;
	}
	/**
	 * @return Returns the pza.
	 */
	public int getPza()
	{
		return pza;
	}
	/**
	 * @return Returns the schichtig.
	 */
	public short getSchichtig()
	{
		return schichtig;
	}
	/**
	 * @return Returns the vfra.
	 */
	public float getVfra()
	{
		return vfra;
	}
	/**
	 * @return Returns the vmae.
	 */
	public float getVmae()
	{
		return vmae;
	}
	/**
	 * @return Returns the vmasch.
	 */
	public float getVmasch()
	{
		return vmasch;
	}
	/**
	 * @param newOe_id The oe_id to set.
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}
	/**
	 * @param newPza The pza to set.
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}
	/**
	 * @param newSchichtig The schichtig to set.
	 */
	public void setSchichtig(short newSchichtig)
	{
		schichtig = newSchichtig;
	}
	/**
	 * @param newVfra The vfra to set.
	 */
	public void setVfra(float newVfra)
	{
		vfra = newVfra;
	}
	/**
	 * @param newVmae The vmae to set.
	 */
	public void setVmae(float newVmae)
	{
		vmae = newVmae;
	}
	/**
	 * @param newVmasch The vmasch to set.
	 */
	public void setVmasch(float newVmasch)
	{
		vmasch = newVmasch;
	}
}

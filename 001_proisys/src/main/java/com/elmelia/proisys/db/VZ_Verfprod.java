package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Same fields as Verfprod, with beginnpza where Verfprod has pza. Both are ints.
 */
public class VZ_Verfprod extends NEEnterpriseObject
{
	public int beginnpza;
	public int oe_id;
	/**
	 * A short, so values outside -32768 to 32767 cannot be stored and wrap when cast in.
	 */
	public short schichtig;
	/**
	 * vfra, vmae and vmasch are floats, so 0.1f read back as a double is 0.10000000149011612.
	 */
	public float vfra;
	public float vmae;
	public float vmasch;

	public VZ_Verfprod() 
	{
		super();
	}

	/**
	 * @return Returns the beginnpza.
	 */
	public int getBeginnpza()
	{
		return beginnpza;
	}
	/**
	 * @return Returns the oe_id.
	 */
	public int getOe_id()
	{
		return oe_id;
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
	 * @param newBeginnpza The beginnpza to set.
	 */
	public void setBeginnpza(int newBeginnpza)
	{
		beginnpza = newBeginnpza;
	}
	/**
	 * @param newOe_id The oe_id to set.
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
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

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * The accessors only read and write the public fields, with no range or null checks.
 */
public class Unit extends NEEnterpriseObject
{
	public String name;
	/**
	 * A short, not a boolean, so any value from -32768 to 32767 is kept as given.
	 */
	public short storable;
	public int unit_id;

	public Unit() 
	{
		super();
	}

	/**
	 * 
	 * @return Returns the name.
	 */
	public String getName()
	{
		return name;
	}
	/**
	 * 
	 * @return Returns the storable.
	 */
	public short getStorable()
	{
		return storable;
	}
	/**
	 * 
	 * @return Returns the unit_id.
	 */
	public int getUnit_id()
	{
		return unit_id;
	}
	/**
	 * @param newName The name to set.
	 */
	public void setName(String newName)
	{
		name = newName;
	}
	/**
	 * @param newStorable The storable to set.
	 */
	public void setStorable(short newStorable)
	{
		storable = newStorable;
	}
	/**
	 * @param newUnit_id The unit_id to set.
	 */
	public void setUnit_id(int newUnit_id)
	{
		unit_id = newUnit_id;
	}
}

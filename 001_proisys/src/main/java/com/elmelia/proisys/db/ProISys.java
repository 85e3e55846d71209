package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;
import com.elmelia.foundation.NECalendarDate;

/**
 * Holds one row's values with every field public, so the accessors below add no checks and code
 * can bypass them.
 */
public class ProISys extends NEEnterpriseObject
{
	/**
	 * A float keeps about seven significant digits, so 0.1f read back as a double is
	 * 0.10000000149011612.
	 */
	public float const1;
	public float const2;
	public String description;
	/**
	 * Null until set. The setter stores the caller's object itself, not a copy, so later changes
	 * to it show here.
	 */
	public NECalendarDate last_update;
	public NECalendarDate last_write;
	/**
	 * The four short fields accept only -32768 to 32767. An int cast into one wraps, so (short)
	 * 40000 stores -25536.
	 */
	public short max_month;
	public short max_week;
	public short month_hist;
	/**
	 * Zero until set, which is the same value a stored id of 0 would have.
	 */
	public int neuser_id;
	public short sys_id;
	public String version;
	public short week_hist;
	
	
	public ProISys() 
	{
		super();
	}

	/**
	 * 
	 * @return Returns the const1.
	 */
	public float getConst1()
	{
		return const1;
	}
	/**
	 * 
	 * @return Returns the const2.
	 */
	public float getConst2()
	{
		return const2;
	}
	/**
	 * 
	 * @return Returns the description.
	 */
	public String getDescription()
	{
		return description;
	}
	/**
	 * 
	 * @return Returns the last_update.
	 */
	public NECalendarDate getLast_update()
	{
		return last_update;
	}
	/**
	 * 
	 * @return Returns the last_write.
	 */
	public NECalendarDate getLast_write()
	{
		return last_write;
	}
	/**
	 * 
	 * @return Returns the max_month.
	 */
	public short getMax_month()
	{
		return max_month;
	}
	/**
	 * 
	 * @return Returns the max_week.
	 */
	public short getMax_week()
	{
		return max_week;
	}
	/**
	 * 
	 * @return Returns the month_hist.
	 */
	public short getMonth_hist()
	{
		return month_hist;
	}
	/**
	 * 
	 * @return Returns the neuser_id.
	 */
	public int getNeuser_id()
	{
		return neuser_id;
	}
	/**
	 * 
	 * @return Returns the sys_id.
	 */
	public short getSys_id()
	{
		return sys_id;
	}
	/**
	 * 
	 * @return Returns the version.
	 */
	public String getVersion()
	{
		return version;
	}
	/**
	 * 
	 * @return Returns the week_hist.
	 */
	public short getWeek_hist()
	{
		return week_hist;
	}
	/**
	 * @param newConst1 The const1 to set.
	 */
	public void setConst1(float newConst1)
	{
		const1 = newConst1;
	}
	/**
	 * @param newConst2 The const2 to set.
	 */
	public void setConst2(float newConst2)
	{
		const2 = newConst2;
	}
	/**
	 * @param newDescription The description to set.
	 */
	public void setDescription(String newDescription)
	{
		description = newDescription;
	}
	/**
	 * @param newLast_update The last_update to set.
	 */
	public void setLast_update(NECalendarDate newLast_update)
	{
		last_update = newLast_update;
	}
	/**
	 * @param newLast_write The last_write to set.
	 */
	public void setLast_write(NECalendarDate newLast_write)
	{
		last_write = newLast_write;
	}
	/**
	 * @param newMax_month The max_month to set.
	 */
	public void setMax_month(short newMax_month)
	{
		max_month = newMax_month;
	}
	/**
	 * @param newMax_week The max_week to set.
	 */
	public void setMax_week(short newMax_week)
	{
		max_week = newMax_week;
	}
	/**
	 * @param newMonth_hist The month_hist to set.
	 */
	public void setMonth_hist(short newMonth_hist)
	{
		month_hist = newMonth_hist;
	}
	/**
	 * @param newNeuser_id The neuser_id to set.
	 */
	public void setNeuser_id(int newNeuser_id)
	{
		neuser_id = newNeuser_id;
	}
	/**
	 * @param newSys_id The sys_id to set.
	 */
	public void setSys_id(short newSys_id)
	{
		sys_id = newSys_id;
	}
	/**
	 * @param newVersion The version to set.
	 */
	public void setVersion(String newVersion)
	{
		version = newVersion;
	}
	/**
	 * @param newWeek_hist The week_hist to set.
	 */
	public void setWeek_hist(short newWeek_hist)
	{
		week_hist = newWeek_hist;
	}
}

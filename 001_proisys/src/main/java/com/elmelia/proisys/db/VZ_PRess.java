package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VZ_PRess extends NEEnterpriseObject
{
	/**
	 * anzfra, anzmae and anzmasch are shorts capped at 32767. A cast from a larger int wraps, so
	 * 32768 becomes -32768.
	 */
	public short anzfra;
	public short anzmae;
	public short anzmasch;
	public int beginnpza;
	public int oe_id;
	/**
	 * schicht is an int, unlike the short schichtig in VZ_Verfprod, so assigning it to a short
	 * needs a cast.
	 */
	public int schicht;
	/**
	 * A float, which holds about seven significant digits.
	 */
	public float zah;

	/**
	 * The body is empty, but the implicit super() still runs NEEnterpriseObject's constructor.
	 */
	public VZ_PRess() 
	{
	
	}

	/**
	 * @return Returns the anzfra.
	 */
	public short getAnzfra()
	{
		return anzfra;
	}
	
	/**
	 * @return Returns the anzmae.
	 */
	public short getAnzmae()
	{
		return anzmae;
	}

	/**
	 * @return Returns the anzmasch.
	 */
	public short getAnzmasch()
	{
		return anzmasch;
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
	 * @return Returns the schicht.
	 */
	public int getSchicht()
	{
		return schicht;
	}

	/**
	 * @return Returns the zah.
	 */
	public float getZah()
	{
		return zah;
	}

	/**
	 * @param newAnzfra The anzfra to set.
	 */
	public void setAnzfra(short newAnzfra)
	{
		anzfra = newAnzfra;
	}

	/**
	 * @param newAnzmae The anzmae to set.
	 */
	public void setAnzmae(short newAnzmae)
	{
		anzmae = newAnzmae;
	}

	/**
	 * @param newAnzmasch The anzmasch to set.
	 */
	public void setAnzmasch(short newAnzmasch)
	{
		anzmasch = newAnzmasch;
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
	 * @param newSchicht The schicht to set.
	 */
	public void setSchicht(int newSchicht)
	{
		schicht = newSchicht;
	}

	/**
	 * @param newZah The zah to set.
	 */
	public void setZah(float newZah)
	{
		zah = newZah;
	}

}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with public fields and accessors. The setters do not check ranges.
 */
public class PRess extends NEEnterpriseObject
{
	public int oe_id;
	public int pza;
	public int schicht;
	/**
	 * zah is a float of about seven significant digits, and schicht is an unchecked int.
	 */
	public float zah;
	/**
	 * The anz fields are shorts, range -32768 to 32767. A caller holding an int must cast, and
	 * (short)40000 wraps to -25536.
	 */
	public short anzmasch;
	public short anzmae;
	public short anzfra;

	/**
	 * @return the anzfra
	 */
	public short getAnzfra()
	{
		return anzfra;
	}

	/**
	 * @return the anzmae
	 */
	public short getAnzmae()
	{
		return anzmae;
	}

	/**
	 * @return the anzmasch
	 */
	public short getAnzmasch()
	{
		return anzmasch;
	}

	/**
	 * @return the oe_id
	 */
	public int getOe_id()
	{
		return oe_id;
	}

	/**
	 * @return the pza
	 */
	public int getPza()
	{
		return pza;
	}

	/**
	 * @return the schicht
	 */
	public int getSchicht()
	{
		return schicht;
	}

	/**
	 * @return the zah
	 */
	public float getZah()
	{
		return zah;
	}

	/**
	 * @param newAnzfra the anzfra to set
	 */
	public void setAnzfra(short newAnzfra)
	{
		anzfra = newAnzfra;
	}

	/**
	 * @param newAnzmae the anzmae to set
	 */
	public void setAnzmae(short newAnzmae)
	{
		anzmae = newAnzmae;
	}

	/**
	 * @param newAnzmasch the anzmasch to set
	 */
	public void setAnzmasch(short newAnzmasch)
	{
		anzmasch = newAnzmasch;
	}

	/**
	 * @param newOe_id the oe_id to set
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	/**
	 * @param newPza the pza to set
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}

	/**
	 * @param newSchicht the schicht to set
	 */
	public void setSchicht(int newSchicht)
	{
		schicht = newSchicht;
	}

	/**
	 * @param newZah the zah to set
	 */
	public void setZah(float newZah)
	{
		zah = newZah;
	}

}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with public fields and accessors. The setters accept any value with no range check.
 */
public class BW_Auslastung extends NEEnterpriseObject
{
	public int oe_id;
	public int pza;
	/**
	 * schicht is a plain int. Nothing here limits it to a fixed set of values.
	 */
	public int schicht;
	/**
	 * zah and the three ausl fields are floats of about seven significant digits. Assigning a
	 * double needs a cast, which narrows 0.1 to 0.100000001.
	 */
	public float zah;
	public float auslmasch;
	public float auslmae;
	public float auslfra;

	/**
	 * @return the auslfra
	 */
	public float getAuslfra()
	{
		return auslfra;
	}

	/**
	 * @return the auslmae
	 */
	public float getAuslmae()
	{
		return auslmae;
	}

	/**
	 * @return the auslmasch
	 */
	public float getAuslmasch()
	{
		return auslmasch;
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
	 * @param newAuslfra the auslfra to set
	 */
	public void setAuslfra(float newAuslfra)
	{
		auslfra = newAuslfra;
	}

	/**
	 * @param newAuslmae the auslmae to set
	 */
	public void setAuslmae(float newAuslmae)
	{
		auslmae = newAuslmae;
	}

	/**
	 * @param newAuslmasch the auslmasch to set
	 */
	public void setAuslmasch(float newAuslmasch)
	{
		auslmasch = newAuslmasch;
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

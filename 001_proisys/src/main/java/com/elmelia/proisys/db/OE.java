package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with public fields and accessors. The setters accept nulls and any int.
 */
public class OE extends NEEnterpriseObject
{
	public int oe_id;
	/**
	 * oeschl and bezeichnung stay null until set.
	 */
	public String oeschl;
	public String bezeichnung;
	/**
	 * oetyp is a plain int. Nothing here checks it against an OETyp row.
	 */
	public int oetyp;
	public int zr_id;
	
	
	/**
	 * @return the bezeichnung
	 */
	public String getBezeichnung()
	{
		return bezeichnung;
	}

	/**
	 * @return the oe_id
	 */
	public int getOe_id()
	{
		return oe_id;
	}

	/**
	 * @return the oeschl
	 */
	public String getOeschl()
	{
		return oeschl;
	}

	/**
	 * @return the oetyp
	 */
	public int getOetyp()
	{
		return oetyp;
	}

	/**
	 * @return the zr_id
	 */
	public int getZr_id()
	{
		return zr_id;
	}

	/**
	 * @param newBezeichnung the bezeichnung to set
	 */
	public void setBezeichnung(String newBezeichnung)
	{
		bezeichnung = newBezeichnung;
	}

	/**
	 * @param newOe_id the oe_id to set
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	/**
	 * @param newOeschl the oeschl to set
	 */
	public void setOeschl(String newOeschl)
	{
		oeschl = newOeschl;
	}

	/**
	 * @param newOetyp the oetyp to set
	 */
	public void setOetyp(int newOetyp)
	{
		oetyp = newOetyp;
	}

	/**
	 * @param newZr_id the zr_id to set
	 */
	public void setZr_id(int newZr_id)
	{
		zr_id = newZr_id;
	}

}

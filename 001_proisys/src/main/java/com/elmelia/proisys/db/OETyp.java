/*
 * Holds an oetyp_id and its bezeichnung text as plain public fields.
 */
package com.elmelia.proisys.db;

public class OETyp
{
	public int oetyp_id;
	public String bezeichnung;

}

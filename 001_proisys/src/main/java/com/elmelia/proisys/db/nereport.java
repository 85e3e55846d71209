/*
 * Holds nereport text, name, description and identifier, with nereportcat_id and nereporttype_id
 * links.
 */
package com.elmelia.proisys.db;

public class nereport
{
	public int nereport_id;
	public String nename;
	public int nereportcat_id;
	public String nedescription;
	public String neidentifier;
	public int nereporttype_id;
	public String nereporttext;

	public nereport()
	{
	}

}

/*
 * Pairs an int nereporttype_id with a nename and an necommand string.
 */
package com.elmelia.proisys.db;

public class nereporttype
{
	public String necommand;
	public String nename;
	public int nereporttype_id;

	public nereporttype()
	{
	}

}

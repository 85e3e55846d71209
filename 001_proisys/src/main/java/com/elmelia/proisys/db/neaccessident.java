/*
 * Pairs an int neaccessident_id with a nename string, both public.
 */
package com.elmelia.proisys.db;

public class neaccessident
{
	public int neaccessident_id;
	public String nename;
	
	public neaccessident()
	{
	}

}

/*
 * Pairs an int nereportcat_id with a nename string, both public.
 */
package com.elmelia.proisys.db;

public class nereportcat
{
	public int nereportcat_id;
	public String nename;
	
	public nereportcat()
	{
	}

}

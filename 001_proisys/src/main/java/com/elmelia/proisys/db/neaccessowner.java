/*
 * Pairs an int neaccessowner_id with a nename string, both public.
 */
package com.elmelia.proisys.db;

public class neaccessowner
{
	public String nename;
	public int neaccessowner_id;
	
	public neaccessowner()
	{
	}

}

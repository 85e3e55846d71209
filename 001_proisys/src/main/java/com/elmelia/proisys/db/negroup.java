/*
 * Pairs an int negroup_id with a nename string, both public.
 */
package com.elmelia.proisys.db;

public class negroup
{
	public int negroup_id;

	public String nename;

	public negroup()
	{
	}

}

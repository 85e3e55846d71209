/*
 * Links a nereport_id to a nedefine_id, one pair per instance.
 */
package com.elmelia.proisys.db;

public class nereport_to_define
{
	public int nereport_id;
	public int nedefine_id;

	public nereport_to_define()
	{
	}

}

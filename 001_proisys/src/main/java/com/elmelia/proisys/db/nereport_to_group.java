/*
 * Links a nereport_id to a negroup_id, one pair per instance.
 */
package com.elmelia.proisys.db;

public class nereport_to_group
{
	public int nereport_id;
	public int negroup_id;
	
	public nereport_to_group()
	{
	}
}

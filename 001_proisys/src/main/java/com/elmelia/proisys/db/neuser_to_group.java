/*
 * Links a neuser_id to a negroup_id, one pair per instance.
 */
package com.elmelia.proisys.db;

public class neuser_to_group
{
	public int negroup_id;
	public int neuser_id;
	
	public neuser_to_group()
	{
	}

}

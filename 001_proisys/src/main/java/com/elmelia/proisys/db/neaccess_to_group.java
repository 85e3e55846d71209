/*
 * Links a negroup_id to a neaccess_id, one pair per instance.
 */
package com.elmelia.proisys.db;

public class neaccess_to_group
{
	public int negroup_id;

	public int neaccess_id;

	public neaccess_to_group()
	{
	}

}

/*
 * Stores an nedata string under a string nepreferences_id key.
 */
package com.elmelia.proisys.db;

public class nepreferences
{
	public String nedata;
	public String nepreferences_id;

	public nepreferences()
	{
	}

}

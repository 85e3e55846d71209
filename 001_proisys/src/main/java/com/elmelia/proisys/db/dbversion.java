/*
 * Holds a single public version string, null until assigned.
 */
package com.elmelia.proisys.db;

public class dbversion
{
	public String version;
	
	public dbversion()
	{
	}
}

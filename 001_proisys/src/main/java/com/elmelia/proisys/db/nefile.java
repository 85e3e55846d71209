/*
 * Maps a string nefile_id to an nepath string, both public.
 */
package com.elmelia.proisys.db;

public class nefile
{
	public String nefile_id;
	public String nepath;

	public nefile()
	{
	}

}

package com.elmelia.proisys.db;

/**
 * defines access to an identifier for owner
 */
public class neaccess
{

	/**
	 * primary key
	 */
	public int neaccess_id;
	
	/**
	 * owner of access
	 */
	public int neaccessowner_id;
	
	/**
	 * identifier to access
	 */
	public int neaccessident_id;


	
	/**
	 * Sets nothing, so all three ids start at 0.
	 */
	public neaccess()
	{
	}

}

/*
 * Holds an neidentifier string with its int nemaxkey value.
 */
package com.elmelia.proisys.db;

public class nekey
{
	public String neidentifier;
	public int nemaxkey;
	
	public nekey()
	{
	}

}

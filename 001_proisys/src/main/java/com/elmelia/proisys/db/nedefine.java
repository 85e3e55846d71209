/*
 * Holds nedefine text, name and description, plus its own id and a neuser_id.
 */
package com.elmelia.proisys.db;

public class nedefine
{
	public String nedefine;
	public int nedefine_id;
	public String nedescription;
	public String nename;
	public int neuser_id;

	public nedefine()
	{
	}

}

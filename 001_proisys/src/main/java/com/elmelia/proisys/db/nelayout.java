/*
 * Holds nelayout text with name and description, tied to nedefine_id and neuser_id.
 */
package com.elmelia.proisys.db;

public class nelayout
{
	public String nedescription;
	public String nelayout;
	public String nename;
	public int nedefine_id;
	public int nelayout_id;
	public int neuser_id;

	public nelayout()
	{
	}

}

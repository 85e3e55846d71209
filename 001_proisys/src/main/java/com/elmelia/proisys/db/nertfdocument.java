/*
 * Holds an id, name, nepaperformat and netext, all public and unset initially.
 */
package com.elmelia.proisys.db;

public class nertfdocument
{
	public int nertfdocument_id;
	public String nename;
	public String netext;
	public String nepaperformat;

	public nertfdocument()
	{
	}

}

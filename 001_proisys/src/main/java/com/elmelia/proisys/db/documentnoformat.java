/*
 * Holds a documentname with its counter string, format id and short layout settings.
 */
package com.elmelia.proisys.db;

public class documentnoformat
{
	public String documentnocounter;
	public short dash;
	public short dateformat_id;
	public short dateformatplace;
	public String documentname;
	public String documentnoformat_id;
	public short nolength;

	public documentnoformat()
	{
	}

}

/*
 * Record of an int id plus a name and a short name.
 */
package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

public class Textlego extends NEEnterpriseObject
{

	public int textlego_id;
	public String name;
	public String shortname;
	
	public Textlego() 
	{
		super();
	}


}

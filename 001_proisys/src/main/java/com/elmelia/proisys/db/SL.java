/*
 * Record of three public int ids and a float, with no accessors.
 */
package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

public class SL extends NEEnterpriseObject
{
	public int oe_id;
	public int omat_id;
	public int umat_id;
	public float uproo;

	public SL()
	{
		super();
	}

}

/*
 * Record of three int ids and a float factor, with no superclass.
 */
package com.elmelia.proisys.db;

public class Unit_Exchange 
{
	public int unit_id;
	public int article_id;
	public int superunit_id;
	public float factor;
	
	
	public Unit_Exchange() 
	{
		
		
	}

}

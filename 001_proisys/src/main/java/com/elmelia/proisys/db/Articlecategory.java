/*
 * Holds an articlecat_id, a superarticlecat id and a name, without accessors.
 */
package com.elmelia.proisys.db;

public class Articlecategory
{
	public int articlecat_id;
	public int superarticlecat;
	public String name;

}

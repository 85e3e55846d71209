/*
 * Holds one article id paired with one articlecat_id, as public fields only.
 */
package com.elmelia.proisys.db;

public class Article_to_cat
{
	public int article_id;
	public int articlecat_id;

}

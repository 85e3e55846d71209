/*
 * Partlist's four public fields plus oe_id, with no superclass or accessors.
 */
package com.elmelia.proisys.db;

public class Koppelprod
{
	public int oe_id;
	public int superarticle;
	public int article_id;
	public float amount;
	public short neposition;

}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with public fields and accessors. The setters store values unchecked.
 */
public class Partlist extends NEEnterpriseObject
{
	public int superarticle;
	public int article_id;
	/**
	 * amount is a float of about seven significant digits. Products of amounts lose precision
	 * beyond that.
	 */
	public float amount;
	/**
	 * neposition is a short, range -32768 to 32767. An int argument must be cast and wraps past
	 * that range.
	 */
	public short neposition;

	/**
	 * @return the amount
	 */
	public float getAmount()
	{
		return amount;
	}

	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the neposition
	 */
	public short getNeposition()
	{
		return neposition;
	}

	/**
	 * @return the superarticle
	 */
	public int getSuperarticle()
	{
		return superarticle;
	}

	/**
	 * @param newAmount the amount to set
	 */
	public void setAmount(float newAmount)
	{
		amount = newAmount;
	}

	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	/**
	 * @param newNeposition the neposition to set
	 */
	public void setNeposition(short newNeposition)
	{
		neposition = newNeposition;
	}

	/**
	 * @param newSuperarticle the superarticle to set
	 */
	public void setSuperarticle(int newSuperarticle)
	{
		superarticle = newSuperarticle;
	}

}

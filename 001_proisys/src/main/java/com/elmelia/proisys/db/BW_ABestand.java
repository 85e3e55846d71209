package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Fields are public, so the getters and setters are only one route to the same values.
 */
public class BW_ABestand extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int pza;
	/**
	 * anfbest is a double while the id fields and pza are ints. All of them read 0 until set.
	 */
	public double anfbest;
	
	/**
	 * @return the anfbest
	 */
	public double getAnfbest()
	{
		return anfbest;
	}

	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the oe_id
	 */
	public int getOe_id()
	{
		return oe_id;
	}

	/**
	 * @return the pza
	 */
	public int getPza()
	{
		return pza;
	}

	/**
	 * @param newAnfbest the anfbest to set
	 */
	public void setAnfbest(double newAnfbest)
	{
		anfbest = newAnfbest;
	}

	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	/**
	 * @param newOe_id the oe_id to set
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	/**
	 * @param newPza the pza to set
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}

}

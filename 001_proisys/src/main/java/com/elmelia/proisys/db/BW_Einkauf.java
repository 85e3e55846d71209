package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Unlike the other BW classes here, this one has no oe_id field. Its rows carry only article_id
 * and pza as ints.
 */
public class BW_Einkauf extends NEEnterpriseObject
{
	public int article_id;
	public int pza;
	/**
	 * All four quantities are doubles stored as given. No setter enforces an order between them,
	 * for example bestmenge >= minmeng.
	 */
	public double minmeng;
	public double prodbedarf;
	public double bruttobedarf;
	public double bestmenge;
	
	
	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}
	/**
	 * @return the bestmenge
	 */
	public double getBestmenge()
	{
		return bestmenge;
	}
	/**
	 * @return the bruttobedarf
	 */
	public double getBruttobedarf()
	{
		return bruttobedarf;
	}
	/**
	 * @return the minmeng
	 */
	public double getMinmeng()
	{
		return minmeng;
	}
	/**
	 * @return the prodbedarf
	 */
	public double getProdbedarf()
	{
		return prodbedarf;
	}
	/**
	 * @return the pza
	 */
	public int getPza()
	{
		return pza;
	}
	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}
	/**
	 * @param newBestmenge the bestmenge to set
	 */
	public void setBestmenge(double newBestmenge)
	{
		bestmenge = newBestmenge;
	}
	/**
	 * @param newBruttobedarf the bruttobedarf to set
	 */
	public void setBruttobedarf(double newBruttobedarf)
	{
		bruttobedarf = newBruttobedarf;
	}
	/**
	 * @param newMinmeng the minmeng to set
	 */
	public void setMinmeng(double newMinmeng)
	{
		minmeng = newMinmeng;
	}
	/**
	 * @param newProdbedarf the prodbedarf to set
	 */
	public void setProdbedarf(double newProdbedarf)
	{
		prodbedarf = newProdbedarf;
	}
	/**
	 * @param newPza the pza to set
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}

}

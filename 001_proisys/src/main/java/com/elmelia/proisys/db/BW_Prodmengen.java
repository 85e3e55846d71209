package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with public fields and plain accessors. The setters store values unchecked.
 */
public class BW_Prodmengen extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int pza;
	public double minmeng;
	/**
	 * poutput and ioutput are separate doubles. No setter ties either one to the other or to
	 * minmeng, so negative values are stored as given.
	 */
	public double poutput;
	public double ioutput;
	
		
	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the ioutput
	 */
	public double getIoutput()
	{
		return ioutput;
	}

	/**
	 * @return the minmeng
	 */
	public double getMinmeng()
	{
		return minmeng;
	}

	/**
	 * @return the oe_id
	 */
	public int getOe_id()
	{
		return oe_id;
	}

	/**
	 * @return the poutput
	 */
	public double getPoutput()
	{
		return poutput;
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
	 * @param newIoutput the ioutput to set
	 */
	public void setIoutput(double newIoutput)
	{
		ioutput = newIoutput;
	}

	/**
	 * @param newMinmeng the minmeng to set
	 */
	public void setMinmeng(double newMinmeng)
	{
		minmeng = newMinmeng;
	}

	/**
	 * @param newOe_id the oe_id to set
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	/**
	 * @param newPoutput the poutput to set
	 */
	public void setPoutput(double newPoutput)
	{
		poutput = newPoutput;
	}

	/**
	 * @param newPza the pza to set
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}

}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Same fields as Verkauf, with beginnpza in place of pza.
 */
public class VZ_Verkauf extends NEEnterpriseObject
{
	public double amount;
	public int article_id;
	public int beginnpza;
	public double extraamount;
	public double rueck;


	/**
	 * The body is empty, but the implicit super() still runs NEEnterpriseObject's constructor.
	 * amount, extraamount and rueck start at 0.0.
	 */
	public VZ_Verkauf() 
	{
	
	}

	/**
	 * @return Returns the amount.
	 */
	public double getAmount()
	{
		return amount;
	}
	/**
	 * @return Returns the article_id.
	 */
	public int getArticle_id()
	{
		return article_id;
	}
	/**
	 * @return Returns the beginnpza.
	 */
	public int getBeginnpza()
	{
		return beginnpza;
	}
	/**
	 * @return Returns the extraamount.
	 */
	public double getExtraamount()
	{
		return extraamount;
	}
	/**
	 * @return Returns the rueck.
	 */
	public double getRueck()
	{
		return rueck;
	}
	/**
	 * @param newAmount The amount to set.
	 */
	public void setAmount(double newAmount)
	{
		amount = newAmount;
	}
	/**
	 * @param newArticle_id The article_id to set.
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}
	/**
	 * @param newBeginnpza The beginnpza to set.
	 */
	public void setBeginnpza(int newBeginnpza)
	{
		beginnpza = newBeginnpza;
	}
	/**
	 * @param newExtraamount The extraamount to set.
	 */
	public void setExtraamount(double newExtraamount)
	{
		extraamount = newExtraamount;
	}
	/**
	 * @param newRueck The rueck to set.
	 */
	public void setRueck(double newRueck)
	{
		rueck = newRueck;
	}
}

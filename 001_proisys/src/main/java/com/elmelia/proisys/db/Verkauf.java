package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Counterpart of VZ_Verkauf with pza in place of beginnpza. The amounts are doubles in both, so
 * copying keeps full precision.
 */
public class Verkauf extends NEEnterpriseObject
{
	public double amount;
	public int article_id;
	public double extraamount;
	public int pza;
	public double rueck;

	
	/**
	 * The body is empty, but Java inserts the call to NEEnterpriseObject's no-arg constructor.
	 */
	public Verkauf() 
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
	 * @return Returns the extraamount.
	 */
	public double getExtraamount()
	{
		return extraamount;
	}
	/**
	 * @return Returns the pza.
	 */
	public int getPza()
	{
		return pza;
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
	 * @param newExtraamount The extraamount to set.
	 */
	public void setExtraamount(double newExtraamount)
	{
		extraamount = newExtraamount;
	}
	/**
	 * @param newPza The pza to set.
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}
	/**
	 * @param newRueck The rueck to set.
	 */
	public void setRueck(double newRueck)
	{
		rueck = newRueck;
	}
}

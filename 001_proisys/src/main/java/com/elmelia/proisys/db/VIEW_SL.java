package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * amount is a double, so storing it in a float drops digits beyond about seven significant ones.
 */
public class VIEW_SL extends NEEnterpriseObject
{
	public int article_id;
	/**
	 * Null until set, and the getter returns it exactly as stored.
	 */
	public String uarticleno;
	public int superarticle;
	public double amount;

	public VIEW_SL()
	{
		super();
	}

	/**
	 * @return Returns the article_id.
	 */
	public int getArticle_id()
	{
		return article_id;
	}
	
	/**
	 * @return Returns the amount.
	 */
	public double getAmount()
	{
		return amount;
	}
	
	/**
	 * @return Returns the superarticle.
	 */
	public int getSuperarticle()
	{
		return superarticle;
	}
	
	/**
	 * @return Returns the uarticleno.
	 */
	public String getUarticleno()
	{
		return uarticleno;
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
	 * @param newSuperarticle The superarticle to set.
	 */
	public void setSuperarticle(int newSuperarticle)
	{
		superarticle = newSuperarticle;
	}
	
	/**
	 * @param newUarticleno The uarticleno to set.
	 */
	public void setUarticleno(String newUarticleno)
	{
		uarticleno = newUarticleno;
	}
	
}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * VZ_PLager derives from this class, so both share these fields.
 */
public class VZ_Lager extends NEEnterpriseObject
{
	public int article_id;
	public int beginnpza;
	public double hreichw;
	public double maxbest;
	/**
	 * minbest and maxbest are stored independently, and nothing here keeps minbest at or below
	 * maxbest.
	 */
	public double minbest;
	public double mreichw;
	public int oe_id;
	public double reichw;
	public double vorprod;
	
	/**
	 * The empty body still calls NEEnterpriseObject's no-arg constructor implicitly. Each double
	 * starts at 0.0 and each int at 0.
	 */
	public VZ_Lager() 
	{
	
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
	 * @return Returns the hreichw.
	 */
	public double getHreichw()
	{
		return hreichw;
	}
	
	/**
	 * @return Returns the maxbest.
	 */
	public double getMaxbest()
	{
		return maxbest;
	}
	
	/**
	 * @return Returns the minbest.
	 */
	public double getMinbest()
	{
		return minbest;
	}
	
	/**
	 * @return Returns the mreichw.
	 */
	public double getMreichw()
	{
		return mreichw;
	}
	
	/**
	 * @return Returns the oe_id.
	 */
	public int getOe_id()
	{
		return oe_id;
	}
	
	/**
	 * @return Returns the reichw.
	 */
	public double getReichw()
	{
		return reichw;
	}
	/**
	 * @return Returns the vorprod.
	 */
	public double getVorprod()
	{
		return vorprod;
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
	 * @param newHreichw The hreichw to set.
	 */
	public void setHreichw(double newHreichw)
	{
		hreichw = newHreichw;
	}
	/**
	 * @param newMaxbest The maxbest to set.
	 */
	public void setMaxbest(double newMaxbest)
	{
		maxbest = newMaxbest;
	}
	/**
	 * @param newMinbest The minbest to set.
	 */
	public void setMinbest(double newMinbest)
	{
		minbest = newMinbest;
	}
	/**
	 * @param newMreichw The mreichw to set.
	 */
	public void setMreichw(double newMreichw)
	{
		mreichw = newMreichw;
	}
	/**
	 * @param newOe_id The oe_id to set.
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}
	/**
	 * @param newReichw The reichw to set.
	 */
	public void setReichw(double newReichw)
	{
		reichw = newReichw;
	}
	/**
	 * @param newVorprod The vorprod to set.
	 */
	public void setVorprod(double newVorprod)
	{
		vorprod = newVorprod;
	}
}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Same fields and accessors as VZ_Lager. The two are unrelated types, so one cannot stand in for
 * the other.
 */
public class VZ_PLager extends NEEnterpriseObject
{
	public int article_id;
	public int beginnpza;
	public double hreichw;
	public double maxbest;
	public double minbest;
	public double mreichw;
	public int oe_id;
	public double reichw;
	public double vorprod;
	
	/**
	 * The body is empty, but Java still runs NEEnterpriseObject's no-arg constructor, leaving
	 * every field at 0.
	 */
	public VZ_PLager() 
	{
	
	}


	public int getArticle_id()
	{
		return article_id;
	}

	public int getBeginnpza()
	{
		return beginnpza;
	}

	public double getHreichw()
	{
		return hreichw;
	}

	public double getMaxbest()
	{
		return maxbest;
	}

	public double getMinbest()
	{
		return minbest;
	}

	public double getMreichw()
	{
		return mreichw;
	}

	public int getOe_id()
	{
		return oe_id;
	}

	public double getReichw()
	{
		return reichw;
	}

	public double getVorprod()
	{
		return vorprod;
	}

	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	public void setBeginnpza(int newBeginnpza)
	{
		beginnpza = newBeginnpza;
	}

	public void setHreichw(double newHreichw)
	{
		hreichw = newHreichw;
	}

	public void setMaxbest(double newMaxbest)
	{
		maxbest = newMaxbest;
	}

	public void setMinbest(double newMinbest)
	{
		minbest = newMinbest;
	}

	public void setMreichw(double newMreichw)
	{
		mreichw = newMreichw;
	}

	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	public void setReichw(double newReichw)
	{
		reichw = newReichw;
	}

	public void setVorprod(double newVorprod)
	{
		vorprod = newVorprod;
	}

}

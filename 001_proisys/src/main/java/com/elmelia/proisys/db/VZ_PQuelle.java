/*
 * Row with an article id, an oe id, beginnpza and two doubles, minmeng and quantl. Each getter
 * returns its field unchanged, and each setter stores its argument with no checks.
 */
package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VZ_PQuelle extends NEEnterpriseObject
{
	public int article_id;
	public int beginnpza;
	public double minmeng;
	public int oe_id;
	public double quantl;
	
	/**
	 * Every field stays at its Java default, zero, until a setter or a direct field write fills
	 * it.
	 */
	public VZ_PQuelle() 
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

	public double getMinmeng()
	{
		return minmeng;
	}

	public int getOe_id()
	{
		return oe_id;
	}

	public double getQuantl()
	{
		return quantl;
	}

	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	public void setBeginnpza(int newBeginnpza)
	{
		beginnpza = newBeginnpza;
	}

	public void setMinmeng(double newMinmeng)
	{
		minmeng = newMinmeng;
	}

	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	public void setQuantl(double newQuantl)
	{
		quantl = newQuantl;
	}

}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VZ_EQuelle extends NEEnterpriseObject
{
	/**
	 * Same fields as VZ_PQuelle without oe_id.
	 */
	public int article_id;
	public int beginnpza;
	public double minmeng;
	public double quantl;
	
	/**
	 * There is no explicit super() call, but Java still runs NEEnterpriseObject's no-arg
	 * constructor first. Every field starts at 0.
	 */
	public VZ_EQuelle() 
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
	 * @return Returns the minmeng.
	 */
	public double getMinmeng()
	{
		return minmeng;
	}
	/**
	 * @return Returns the quantl.
	 */
	public double getQuantl()
	{
		return quantl;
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
	 * @param newMinmeng The minmeng to set.
	 */
	public void setMinmeng(double newMinmeng)
	{
		minmeng = newMinmeng;
	}
	/**
	 * @param newQuantl The quantl to set.
	 */
	public void setQuantl(double newQuantl)
	{
		quantl = newQuantl;
	}
}

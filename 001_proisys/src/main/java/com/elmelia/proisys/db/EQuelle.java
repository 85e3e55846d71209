package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Same fields as PQuelle except oe_id. Code shared between the two cannot read an oe_id from this
 * one.
 */
public class EQuelle extends NEEnterpriseObject
{
	public int article_id;
	public int pza;
	public double minmeng;
	/**
	 * minmeng, quantl and output are doubles stored as given, and unset ones read 0.0.
	 */
	public double quantl;
	public double output;

	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the minmeng
	 */
	public double getMinmeng()
	{
		return minmeng;
	}

	/**
	 * @return the output
	 */
	public double getOutput()
	{
		return output;
	}

	/**
	 * @return the pza
	 */
	public int getPza()
	{
		return pza;
	}

	/**
	 * @return the quantl
	 */
	public double getQuantl()
	{
		return quantl;
	}

	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	/**
	 * @param newMinmeng the minmeng to set
	 */
	public void setMinmeng(double newMinmeng)
	{
		minmeng = newMinmeng;
	}

	/**
	 * @param newOutput the output to set
	 */
	public void setOutput(double newOutput)
	{
		output = newOutput;
	}

	/**
	 * @param newPza the pza to set
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}

	/**
	 * @param newQuantl the quantl to set
	 */
	public void setQuantl(double newQuantl)
	{
		quantl = newQuantl;
	}

}

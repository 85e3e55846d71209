package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Like EQuelle but with an oe_id. Entity row whose setters store values unchecked.
 */
public class PQuelle extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int pza;
	/**
	 * minmeng, quantl and output are doubles. A negative or zero value is kept as given.
	 */
	public double minmeng;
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
	 * @return the oe_id
	 */
	public int getOe_id()
	{
		return oe_id;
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
	 * @param newOe_id the oe_id to set
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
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

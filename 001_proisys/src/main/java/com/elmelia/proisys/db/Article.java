package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with public fields plus accessors. The setters store values as given, with no range
 * or null check.
 */
public class Article extends NEEnterpriseObject
{
	public int article_id;
	public int unit_id;
	/**
	 * articleno and name are Strings and stay null until assigned.
	 */
	public String articleno;
	public String name;
	/**
	 * float holds about seven significant digits, so 19.99f reads back as 19.98999977. Compare
	 * prices with a tolerance, not ==.
	 */
	public float retailprice;
	public float weight;
	
	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the articleno
	 */
	public String getArticleno()
	{
		return articleno;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return the retailprice
	 */
	public float getRetailprice()
	{
		return retailprice;
	}

	/**
	 * @return the unit_id
	 */
	public int getUnit_id()
	{
		return unit_id;
	}

	/**
	 * @return the weight
	 */
	public float getWeight()
	{
		return weight;
	}


	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	/**
	 * @param newArticleno the articleno to set
	 */
	public void setArticleno(String newArticleno)
	{
		articleno = newArticleno;
	}

	/**
	 * @param newName the name to set
	 */
	public void setName(String newName)
	{
		name = newName;
	}

	/**
	 * @param newRetailprice the retailprice to set
	 */
	public void setRetailprice(float newRetailprice)
	{
		retailprice = newRetailprice;
	}

	/**
	 * @param newUnit_id the unit_id to set
	 */
	public void setUnit_id(int newUnit_id)
	{
		unit_id = newUnit_id;
	}

	/**
	 * @param newWeight the weight to set
	 */
	public void setWeight(float newWeight)
	{
		weight = newWeight;
	}

}

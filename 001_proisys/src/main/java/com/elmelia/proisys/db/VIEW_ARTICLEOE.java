package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Has the VIEW_ARTICLE fields plus oe_id, but the two types are unrelated, so neither can be
 * passed where the other is expected.
 */
public class VIEW_ARTICLEOE extends NEEnterpriseObject
{
	public int article_id;
	public String articleno;
	/**
	 * Zero until set, the same as a stored oe_id of 0.
	 */
	public int oe_id;

	public VIEW_ARTICLEOE()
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
	 * @return Returns the articleno.
	 */
	public String getArticleno()
	{
		return articleno;
	}
	
	/**
	 * @return Returns the oe_id.
	 */
	public int getOe_id()
	{
		return oe_id;
	}
	
	/**
	 * @param newArticle_id The article_id to set.
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}
	
	/**
	 * @param newArticleno The articleno to set.
	 */
	public void setArticleno(String newArticleno)
	{
		articleno = newArticleno;
	}
	
	/**
	 * @param newOe_id The oe_id to set.
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}
}

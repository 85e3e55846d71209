package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * VIEW_ARTICLEOE has these same two fields plus oe_id. Until set, article_id is 0 and articleno is
 * null.
 */
public class VIEW_ARTICLE extends NEEnterpriseObject
{
	public int article_id;
	public String articleno;

	public VIEW_ARTICLE()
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
}

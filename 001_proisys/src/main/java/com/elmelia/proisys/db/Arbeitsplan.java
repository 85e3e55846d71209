package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row whose fields are public and mirrored by getters and setters. Both routes read and
 * write the same field, and setters store any value unchecked.
 */
public class Arbeitsplan extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int lst_id;
	
	public int zr_id;
	/**
	 * The three te fields are doubles, so fractional values survive, while the id fields are ints
	 * and read 0 until set.
	 */
	public double masch_te;
	public double mae_te;
	public double fra_te;
	
	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the fra_te
	 */
	public double getFra_te()
	{
		return fra_te;
	}

	/**
	 * @return the lst_id
	 */
	public int getLst_id()
	{
		return lst_id;
	}

	/**
	 * @return the mae_te
	 */
	public double getMae_te()
	{
		return mae_te;
	}

	/**
	 * @return the masch_te
	 */
	public double getMasch_te()
	{
		return masch_te;
	}

	/**
	 * @return the oe_id
	 */
	public int getOe_id()
	{
		return oe_id;
	}

	/**
	 * @return the zr_id
	 */
	public int getZr_id()
	{
		return zr_id;
	}

	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	/**
	 * @param newFra_te the fra_te to set
	 */
	public void setFra_te(double newFra_te)
	{
		fra_te = newFra_te;
	}

	/**
	 * @param newLst_id the lst_id to set
	 */
	public void setLst_id(int newLst_id)
	{
		lst_id = newLst_id;
	}

	/**
	 * @param newMae_te the mae_te to set
	 */
	public void setMae_te(double newMae_te)
	{
		mae_te = newMae_te;
	}

	/**
	 * @param newMasch_te the masch_te to set
	 */
	public void setMasch_te(double newMasch_te)
	{
		masch_te = newMasch_te;
	}

	/**
	 * @param newOe_id the oe_id to set
	 */
	public void setOe_id(int newOe_id)
	{
		oe_id = newOe_id;
	}

	/**
	 * @param newZr_id the zr_id to set
	 */
	public void setZr_id(int newZr_id)
	{
		zr_id = newZr_id;
	}

}

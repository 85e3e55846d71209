package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Entity row with explicit defaults on the range fields. The setters overwrite them without
 * checks.
 */
public class Lager extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int pza;
	/**
	 * minbest, reichw, mreichw and vorprod start at 0, while maxbest and hreichw start at -1. A
	 * new object therefore differs from one with every field set to zero.
	 */
	public double minbest = 0;
	/**
	 * Code reading maxbest must allow for -1 on a row where it was never set.
	 */
	public double maxbest = -1;
	public double reichw = 0;
	public double mreichw = 0;
	public double hreichw = -1;
	public double vorprod = 0;
	
	/**
	 * These four take Java's 0.0 default. endbest is not derived from anfbest, input or output by
	 * any code here.
	 */
	public double input;
	public double output;
	public double endbest;
	public double anfbest;
	/**
	 * @return the anfbest
	 */
	public double getAnfbest()
	{
		return anfbest;
	}

	/**
	 * @return the article_id
	 */
	public int getArticle_id()
	{
		return article_id;
	}

	/**
	 * @return the endbest
	 */
	public double getEndbest()
	{
		return endbest;
	}

	/**
	 * @return the hreichw
	 */
	public double getHreichw()
	{
		return hreichw;
	}

	/**
	 * @return the input
	 */
	public double getInput()
	{
		return input;
	}

	/**
	 * @return the maxbest
	 */
	public double getMaxbest()
	{
		return maxbest;
	}

	/**
	 * @return the minbest
	 */
	public double getMinbest()
	{
		return minbest;
	}

	/**
	 * @return the mreichw
	 */
	public double getMreichw()
	{
		return mreichw;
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
	 * @return the reichw
	 */
	public double getReichw()
	{
		return reichw;
	}
	
	/**
	 * @return the vorprod
	 */
	public double getVorprod()
	{
		return vorprod;
	}

	/**
	 * @param newAnfbest the anfbest to set
	 */
	public void setAnfbest(double newAnfbest)
	{
		anfbest = newAnfbest;
	}

	/**
	 * @param newArticle_id the article_id to set
	 */
	public void setArticle_id(int newArticle_id)
	{
		article_id = newArticle_id;
	}

	/**
	 * @param newEndbest the endbest to set
	 */
	public void setEndbest(double newEndbest)
	{
		endbest = newEndbest;
	}

	/**
	 * @param newHreichw the hreichw to set
	 */
	public void setHreichw(double newHreichw)
	{
		hreichw = newHreichw;
	}

	/**
	 * @param newInput the input to set
	 */
	public void setInput(double newInput)
	{
		input = newInput;
	}

	/**
	 * @param newMaxbest the maxbest to set
	 */
	public void setMaxbest(double newMaxbest)
	{
		maxbest = newMaxbest;
	}

	/**
	 * @param newMinbest the minbest to set
	 */
	public void setMinbest(double newMinbest)
	{
		minbest = newMinbest;
	}

	/**
	 * @param newMreichw the mreichw to set
	 */
	public void setMreichw(double newMreichw)
	{
		mreichw = newMreichw;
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
	 * @param newReichw the reichw to set
	 */
	public void setReichw(double newReichw)
	{
		reichw = newReichw;
	}

	/**
	 * @param newVorprod the vorprod to set
	 */
	public void setVorprod(double newVorprod)
	{
		vorprod = newVorprod;
	}

}

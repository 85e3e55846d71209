package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * Same field set as BW_Lager, also extending NEEnterpriseObject. Changes to one class need the
 * same change in the other.
 */
public class BW_PLager extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int pza;
	/**
	 * These are float fields, unlike the double reichw fields of PLager. A double assigned here
	 * needs a cast and keeps about seven significant digits.
	 */
	public float reichw;
	public float mreichw;
	public float hreichw;

	/**
	 * ist_reichw exists only in the BW classes. PLager has no field to supply it.
	 */
	public float ist_reichw;

	/**
	 * The soll fields default to 0.0, not -1, so an unset value cannot be told apart from an
	 * explicit zero.
	 */
	public double sollbest;
	public double sollmbest;
	public double sollhbest;

	/**
	 * input, output and endbest are independent doubles. Setting one leaves the others unchanged.
	 */
	public double input;
	public double output;
	public double endbest;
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
	public float getHreichw()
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
	 * @return the ist_reichw
	 */
	public float getIst_reichw()
	{
		return ist_reichw;
	}

	/**
	 * @return the mreichw
	 */
	public float getMreichw()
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
	public float getReichw()
	{
		return reichw;
	}

	/**
	 * @return the sollbest
	 */
	public double getSollbest()
	{
		return sollbest;
	}

	/**
	 * @return the sollhbest
	 */
	public double getSollhbest()
	{
		return sollhbest;
	}

	/**
	 * @return the sollmbest
	 */
	public double getSollmbest()
	{
		return sollmbest;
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
	public void setHreichw(float newHreichw)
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
	 * @param newIst_reichw the ist_reichw to set
	 */
	public void setIst_reichw(float newIst_reichw)
	{
		ist_reichw = newIst_reichw;
	}

	/**
	 * @param newMreichw the mreichw to set
	 */
	public void setMreichw(float newMreichw)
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
	public void setReichw(float newReichw)
	{
		reichw = newReichw;
	}

	/**
	 * @param newSollbest the sollbest to set
	 */
	public void setSollbest(double newSollbest)
	{
		sollbest = newSollbest;
	}

	/**
	 * @param newSollhbest the sollhbest to set
	 */
	public void setSollhbest(double newSollhbest)
	{
		sollhbest = newSollhbest;
	}

	/**
	 * @param newSollmbest the sollmbest to set
	 */
	public void setSollmbest(double newSollmbest)
	{
		sollmbest = newSollmbest;
	}

}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;

/**
 * The field set matches BW_PLager one for one. Keep both aligned when a field is added or retyped,
 * or code copying between them will miss the new field.
 */
public class BW_Lager extends NEEnterpriseObject
{
	public int oe_id;
	public int article_id;
	public int pza;
	/**
	 * The reichw fields are floats here but doubles in Lager. Copying from Lager narrows them, so
	 * 0.1 becomes 0.100000001, while copying back widens exactly.
	 */
	public float reichw;
	public float mreichw;
	public float hreichw;

	/**
	 * ist_reichw has no counterpart in Lager or PLager and must be filled separately.
	 */
	public float ist_reichw;

	/**
	 * The soll fields start at Java's 0.0 default. Lager's explicit -1 defaults do not apply here.
	 */
	public double sollbest;
	public double sollmbest;
	public double sollhbest;

	/**
	 * endbest is stored on its own, and no setter recomputes it from input or output.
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

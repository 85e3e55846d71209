/*
 * Value holder for one period (pza) of an article at an organisational unit. It carries an input
 * and an output value, a back reference to its element, and previous/next links to neighbouring
 * parameters. Setting values work as one-shot requests: setSettingInput or setSettingOutput stores
 * the value and raises a flag, and reading it through settingInput() or settingOutput() returns
 * the value and lowers the flag.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

public abstract class NEParameter extends NEObject
{
	private int article_id;

	private int oe_id;

	private int pza;

  protected double input;

	private double output;

	private double settingInput;

	private double settingOutput;

	private boolean SETINP;

	private boolean SETOUT;

  private NEParameter nextObject;

  private NEParameter previousObject;

  private NEElement element;



	public NEParameter()
	{
		article_id = -1; oe_id = -1; pza = -1;
		input = 0; output = 0;
		settingInput = 0; settingOutput = 0;
		SETINP = false; SETOUT = false;
	}

	public NEParameter(int the_article_id,int the_oe_id, int the_pza)
	{
		article_id = the_article_id; oe_id = the_oe_id; pza = the_pza;
		input = 0; output = 0;
		settingInput = 0; settingOutput = 0;
		SETINP = false; SETOUT = false;
	}




	public int article_id()  {return article_id;}

	/**
	 * The base version just returns the stored input.
	 */
	public double computeInput() {return input;}

	public NEElement element() {return element;}




	 /**
	  * Resets ids, values and flags, but leaves the element reference and the previous/next links
	  * as they were.
	  */
	 public void init()
	 {
		 article_id = -1; oe_id = -1; pza = -1;
		 input = 0; output = 0;
		 settingInput = 0; settingOutput = 0;
		 SETINP = false; SETOUT = false;
	 }

	 public void init(int the_article_id,int the_oe_id, int the_pza)
	 {
		 article_id = the_article_id; oe_id = the_oe_id; pza = the_pza;
		 input = 0; output = 0;
		 settingInput = 0; settingOutput = 0;
		 SETINP = false; SETOUT = false;
	 }


  public double input() {return input;}

  public boolean isSettingInput() {return SETINP;}

  public boolean isSettingOutput() {return SETOUT;}

	public NEParameter nextObject() {return nextObject;}

	public int oe_id()  {return oe_id;}

	public double output() {return output;}

	public NEParameter previousObject() {return previousObject;}

	public int pza() {return pza;}


	public void setArticle_id(int value)  {article_id = value;}

	public void setElement(NEElement value) {element = value;}

  public void setInput(double value) {input = value;}

	public void setNextObject(NEParameter value)  {nextObject = value;}

	public void setOe_id(int value)  {oe_id = value;}

	 public void setOutput(double value) {output = value;}

	public void setPreviousObject(NEParameter value)  {previousObject = value;}

	 public void setPza(int value) {pza=value;}

	 public void setSettingInput(double value)
	 {
		 settingInput = value;
		 SETINP = true;
	 }

	 public void setSettingOutput(double value)
	 {
		 settingOutput = value;
		 SETOUT = true;
	 }

	 /**
	  * Reading clears SETINP, so isSettingInput() is true only between a set and the first read
	  * after it. A second read returns the same value with the flag already false.
	  */
	 public double settingInput()
	 {
		 SETINP = false;
		 return settingInput;
	 }


	 public double settingOutput()
	 {
		 SETOUT = false;
		 return settingOutput;
	 }
}

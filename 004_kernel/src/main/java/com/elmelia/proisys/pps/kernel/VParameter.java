package com.elmelia.proisys.pps.kernel;

/**
 * Parameter with amount, extra amount and return quantity.
 */

public class VParameter extends NEParameter {

	/**
	 * The ids are left to NEParameter's no-arg constructor; the amounts are 0.0 by Java default.
	 */
	public VParameter(){}
	
	private double amount;
	private double extraamount;	
	private double rueck;

	/**
	 * Initializes all attributes inherited or own of this class.
	 * @param the_article_id
	 * @param the_oe_id
	 * @param the_pza
	 */
	public VParameter(int the_article_id, int the_oe_id, int the_pza) 
	{
		super(the_article_id, the_oe_id, the_pza);
		amount = 0.0;
    	extraamount = 0.0;		
    	rueck = 0.0;
	}

	public double amount() {
	    return amount;
	}
	
	/**
	 * p_I nach Formel
	 */
	public double computeInput() 
	{
		// The sum is also stored in the inherited input field. Example: 10 + 2 + 1 gives 13.
		input = amount + extraamount + rueck;
		return input; 
	}
	
	public double extraamount() {
	    return extraamount;
	}
	
	public double rueck() {
	    return rueck;
	}
	
	public void setAmount(double value) {
		amount = value;
	}
	
	
	public void setExtraamount(double value) {
			extraamount = value;
	}
	
	public void setRueck(double value) {
		rueck = value;
	}

}

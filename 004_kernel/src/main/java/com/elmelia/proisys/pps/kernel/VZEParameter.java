/*
 * Holds one row as four plain fields read and written through matching getters and setters, with
 * no validation or derived values.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

/**
 * Stores entries of ZE Table.
 * This is just a data storage class.
 */

public class VZEParameter extends NEObject {
/**
 * No constructor sets these, so each field keeps the Java default of 0 or 0.0 until its setter is
 * called.
 */
private int article_id;
private int beginnpza;
private double minmeng;
private double quantl;
 
	public int article_id() {
		return article_id;
	}
	
	public int beginnpza() {
		return beginnpza;
	}
	
	public double minmeng() {
		return minmeng;
	}
	
	public double quantl() {
		return quantl;
	}
	
	public void setArticle_id(int value) {
		article_id = value;
	}
	
	public void setBeginnpza(int value) {
		beginnpza = value;
	}
	
	public void setMinmeng(double value) {
		minmeng = value;
	}
	
	public void setQuantl(double value) {
		quantl = value;
	}				
	
}

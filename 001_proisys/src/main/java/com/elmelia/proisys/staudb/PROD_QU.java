package com.elmelia.proisys.staudb;

/**
 * Holds the fields of EINK_QU plus OE_ID, with matching getter and setter names.
 */
public class PROD_QU extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	public double MINMENG;
	/**
	 * QUANTL, MINMENG and OUTPUT are independent doubles; no setter bounds or relates them, so any
	 * value, negative included, is kept.
	 */
	public double QUANTL;
	public double OUTPUT;

	/**
 * PROD_QU() constructor
 */
public PROD_QU() {
    super();
}
/**
 * This method returns the value for the field MAT_ID 
 */
public int getMAT_ID() {
	return MAT_ID;
}
/**
 * This method returns the value for the field MINMENG 
 */
public double getMINMENG() {
	return MINMENG;
}
/**
 * This method returns the value for the field OE_ID 
 */
public int getOE_ID() {
	return OE_ID;
}
/**
 * This method returns the value for the field OUTPUT 
 */
public double getOUTPUT() {
	return OUTPUT;
}
/**
 * This method returns the value for the field PZA 
 */
public int getPZA() {
	return PZA;
}
/**
 * This method returns the value for the field QUANTL 
 */
public double getQUANTL() {
	return QUANTL;
}
/**
 * This method sets the value for the field MAT_ID 
 */
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
/**
 * This method sets the value for the field MINMENG 
 */
public void setMINMENG(double newMINMENG) {
	MINMENG = newMINMENG;
}
/**
 * This method sets the value for the field OE_ID 
 */
public void setOE_ID(int newOE_ID) {
	OE_ID = newOE_ID;
}
/**
 * This method sets the value for the field OUTPUT 
 */
public void setOUTPUT(double newOUTPUT) {
	OUTPUT = newOUTPUT;
}
/**
 * This method sets the value for the field PZA 
 */
public void setPZA(int newPZA) {
	PZA = newPZA;
}
/**
 * This method sets the value for the field QUANTL 
 */
public void setQUANTL(double newQUANTL) {
	QUANTL = newQUANTL;
}
}

package com.elmelia.proisys.staudb;

/**
 * Shares MAT_ID, PZA, MINMENG, QUANTL and OUTPUT with PROD_QU but has no OE_ID, so values carry
 * over between them only without that field.
 */
public class EINK_QU extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int MAT_ID;
	public int PZA;
	public double MINMENG;
	/**
	 * QUANTL is an unrestricted double; no setter bounds it, so negative values are kept.
	 */
	public double QUANTL;
	public double OUTPUT;
/**
 * EINK_QU() constructor
 */
public EINK_QU() {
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

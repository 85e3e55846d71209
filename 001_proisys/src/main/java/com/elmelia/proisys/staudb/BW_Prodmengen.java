package com.elmelia.proisys.staudb;

/**
 * POUTPUT and IOUTPUT are two separate doubles; setting one never touches the other, and nothing
 * checks them against MINMENG.
 */
public class BW_Prodmengen extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	public double MINMENG;
	public double POUTPUT;
	public double IOUTPUT;

/**
 * Fields are public and start at 0 or 0.0; setters perform plain assignment with no range check.
 */
public BW_Prodmengen() {
	super();
}
/**
 * @return double
 */
public double getIOUTPUT() {
	return IOUTPUT;
}
/**
 * @return int
 */
public int getMAT_ID() {
	return MAT_ID;
}
/**
 * @return double
 */
public double getMINMENG() {
	return MINMENG;
}
/**
 * @return int
 */
public int getOE_ID() {
	return OE_ID;
}
/**
 * @return double
 */
public double getPOUTPUT() {
	return POUTPUT;
}
/**
 * @return int
 */
public int getPZA() {
	return PZA;
}
/**
 * @param newIOUTPUT double
 */
public void setIOUTPUT(double newIOUTPUT) {
	IOUTPUT = newIOUTPUT;
}
/**
 * @param newMAT_ID int
 */
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
/**
 * @param newMINMENG double
 */
public void setMINMENG(double newMINMENG) {
	MINMENG = newMINMENG;
}
/**
 * @param newOE_ID int
 */
public void setOE_ID(int newOE_ID) {
	OE_ID = newOE_ID;
}
/**
 * @param newPOUTPUT double
 */
public void setPOUTPUT(double newPOUTPUT) {
	POUTPUT = newPOUTPUT;
}
/**
 * @param newPZA int
 */
public void setPZA(int newPZA) {
	PZA = newPZA;
}
}

package com.elmelia.proisys.staudb;

/**
 * Fields are public, so code may assign them directly; the setters add no checks and are not the
 * only way a value changes.
 */
public class BW_ABestand extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	public double ANFBEST;

public BW_ABestand() {
	super();
}
/**
 * @return double
 */
public double getANFBEST() {
	return ANFBEST;
}
/**
 * @return int
 */
public int getMAT_ID() {
	return MAT_ID;
}
/**
 * @return int
 */
public int getOE_ID() {
	return OE_ID;
}
/**
 * @return int
 */
public int getPZA() {
	return PZA;
}
/**
 * @param newANFBEST double
 */
public void setANFBEST(double newANFBEST) {
	ANFBEST = newANFBEST;
}
/**
 * @param newMAT_ID int
 */
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
/**
 * @param newOE_ID int
 */
public void setOE_ID(int newOE_ID) {
	OE_ID = newOE_ID;
}
/**
 * @param newPZA int
 */
public void setPZA(int newPZA) {
	PZA = newPZA;
}
}

package com.elmelia.proisys.staudb;

/**
 * Unlike the BW_ classes beside it, it carries no OE_ID; MAT_ID and PZA are its only int fields.
 */
public class BW_Einkauf extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int MAT_ID;
	public int PZA;
	public double MINMENG;
	public double PRODBEDARF;
	/**
	 * BRUTTOBEDARF and BESTMENGE are set directly, never derived from MINMENG or PRODBEDARF in
	 * this class.
	 */
	public double BRUTTOBEDARF;
	public double BESTMENGE;

public BW_Einkauf() {
	super();
}
/**
 * @return double
 */
public double getBESTMENGE() {
	return BESTMENGE;
}
/**
 * @return double
 */
public double getBRUTTOBEDARF() {
	return BRUTTOBEDARF;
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
 * @return double
 */
public double getPRODBEDARF() {
	return PRODBEDARF;
}
/**
 * @return int
 */
public int getPZA() {
	return PZA;
}
/**
 * @param newBESTMENGE double
 */
public void setBESTMENGE(double newBESTMENGE) {
	BESTMENGE = newBESTMENGE;
}
/**
 * @param newBRUTTOBEDARF double
 */
public void setBRUTTOBEDARF(double newBRUTTOBEDARF) {
	BRUTTOBEDARF = newBRUTTOBEDARF;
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
 * @param newPRODBEDARF double
 */
public void setPRODBEDARF(double newPRODBEDARF) {
	PRODBEDARF = newPRODBEDARF;
}
/**
 * @param newPZA int
 */
public void setPZA(int newPZA) {
	PZA = newPZA;
}
}

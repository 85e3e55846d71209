package com.elmelia.proisys.staudb;

/**
 * No setter validates or links its argument; AUSLMASCH, AUSLMAE and AUSLFRA are independent
 * doubles, so no sum or bound between them is kept here.
 */
public class BW_Auslastung extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int PZA;
	public int SCHICHT;
	public double ZAH;
	public double AUSLMASCH;
	public double AUSLMAE;
	public double AUSLFRA;


/**
 * A new instance starts with ints at 0 and doubles at 0.0, which cannot be told apart from stored
 * zeros.
 */
public BW_Auslastung() {
	super();
}
/**
 * @return double
 */
public double getAUSLFRA() {
	return AUSLFRA;
}
/**
 * @return double
 */
public double getAUSLMAE() {
	return AUSLMAE;
}
/**
 * @return double
 */
public double getAUSLMASCH() {
	return AUSLMASCH;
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
 * @return int
 */
public int getSCHICHT() {
	return SCHICHT;
}
/**
 * @return double
 */
public double getZAH() {
	return ZAH;
}
/**
 * @param newAUSLFRA double
 */
public void setAUSLFRA(double newAUSLFRA) {
	AUSLFRA = newAUSLFRA;
}
/**
 * @param newAUSLMAE double
 */
public void setAUSLMAE(double newAUSLMAE) {
	AUSLMAE = newAUSLMAE;
}
/**
 * @param newAUSLMASCH double
 */
public void setAUSLMASCH(double newAUSLMASCH) {
	AUSLMASCH = newAUSLMASCH;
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
/**
 * @param newSCHICHT int
 */
public void setSCHICHT(int newSCHICHT) {
	SCHICHT = newSCHICHT;
}
/**
 * @param newZAH double
 */
public void setZAH(double newZAH) {
	ZAH = newZAH;
}
}

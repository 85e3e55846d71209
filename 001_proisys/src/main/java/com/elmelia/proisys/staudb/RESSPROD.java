package com.elmelia.proisys.staudb;

public class RESSPROD extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int PZA;
	/**
	 * Holds the same OE_ID, PZA, SCHICHT, ZAH and AUSL fields as BW_Auslastung, plus the three
	 * short counts.
	 */
	public int SCHICHT;
	public double ZAH;
	/**
	 * The three counts are short, so values range from -32768 to 32767; an int must be cast, and
	 * (short) 40000 becomes -25536.
	 */
	public short ANZMASCH;
	public short ANZMAE;
	public short ANZFRA;
	/**
	 * The AUSL values are doubles stored as given; they are not derived from the ANZ counts or ZAH
	 * here.
	 */
	public double AUSLMASCH;
	public double AUSLMAE;
	public double AUSLFRA;
public RESSPROD() {
	super();
}
/**
 * @return short
 */
public short getANZFRA() {
	return ANZFRA;
}
/**
 * @return short
 */
public short getANZMAE() {
	return ANZMAE;
}
/**
 * @return short
 */
public short getANZMASCH() {
	return ANZMASCH;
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
 * @param newANZFRA short
 */
public void setANZFRA(short newANZFRA) {
	ANZFRA = newANZFRA;
}
/**
 * @param newANZMAE short
 */
public void setANZMAE(short newANZMAE) {
	ANZMAE = newANZMAE;
}
/**
 * @param newANZMASCH short
 */
public void setANZMASCH(short newANZMASCH) {
	ANZMASCH = newANZMASCH;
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

package com.elmelia.proisys.staudb;

/**
 * Same fields as BW_PLager plus IST_REICHW; code copying between the two must handle that extra
 * field.
 */
public class BW_Lager extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	public double REICHW;
	public double SOLL;
	public double INPUT;
	public double OUTPUT;
	/**
	 * ISTBEST is not computed from INPUT and OUTPUT here; each value is stored exactly as passed
	 * to its setter or assigned to the public field.
	 */
	public double ISTBEST;
	public double IST_REICHW;

/**
 * Sets nothing itself, so all numbers start at 0 or 0.0.
 */
public BW_Lager() {
	super();
}
/**
 * @return double
 */
public double getINPUT() {
	return INPUT;
}
/**
 * @return double
 */
public double getIST_REICHW() {
	return IST_REICHW;
}
/**
 * @return double
 */
public double getISTBEST() {
	return ISTBEST;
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
 * @return double
 */
public double getOUTPUT() {
	return OUTPUT;
}
/**
 * @return int
 */
public int getPZA() {
	return PZA;
}
/**
 * @return double
 */
public double getREICHW() {
	return REICHW;
}
/**
 * @return double
 */
public double getSOLL() {
	return SOLL;
}
/**
 * @param newINPUT double
 */
public void setINPUT(double newINPUT) {
	INPUT = newINPUT;
}
/**
 * @param newIST_REICHW double
 */
public void setIST_REICHW(double newIST_REICHW) {
	IST_REICHW = newIST_REICHW;
}
/**
 * @param newISTBEST double
 */
public void setISTBEST(double newISTBEST) {
	ISTBEST = newISTBEST;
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
 * @param newOUTPUT double
 */
public void setOUTPUT(double newOUTPUT) {
	OUTPUT = newOUTPUT;
}
/**
 * @param newPZA int
 */
public void setPZA(int newPZA) {
	PZA = newPZA;
}
/**
 * @param newREICHW double
 */
public void setREICHW(double newREICHW) {
	REICHW = newREICHW;
}
/**
 * @param newSOLL double
 */
public void setSOLL(double newSOLL) {
	SOLL = newSOLL;
}
}

package com.elmelia.proisys.staudb;

/**
 * Holds the fields of BW_Lager except IST_REICHW; the getters and setters match that class name
 * for name.
 */
public class BW_PLager extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	public double REICHW;
	public double SOLL;
	public double INPUT;
	public double OUTPUT;
	/**
	 * No method relates ISTBEST, INPUT, OUTPUT and SOLL; a change to one leaves the others as they
	 * were.
	 */
	public double ISTBEST;

/**
 * All values start at 0 or 0.0.
 */
public BW_PLager() {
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

package com.elmelia.proisys.staudb;

/**
 * Matches LAGERLH field for field except that it has no MINREICHW or MAXREICHW.
 */
public class LAGERPROD extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	/**
	 * MINBEST and MAXBEST are stored independently; nothing stops MINBEST from exceeding MAXBEST,
	 * for example 50.0 against 20.0.
	 */
	public double MINBEST;
	public double MAXBEST;
	public double REICHW;
	/**
	 * VORPROD is a separate double with no link to any other field here.
	 */
	public double VORPROD;
	public double INPUT;
	public double OUTPUT;
	/**
	 * ISTBEST is held as given and is not recalculated from ANFBEST, INPUT and OUTPUT when those
	 * change.
	 */
	public double ISTBEST;
	public double ANFBEST;
/**
 * LAGERPROD() constructor
 */
public LAGERPROD() {
    super();
}
/**
 * This method returns the value for the field ANFBEST 
 */
public double getANFBEST() {
	return ANFBEST;
}
/**
 * This method returns the value for the field INPUT 
 */
public double getINPUT() {
	return INPUT;
}
/**
 * This method returns the value for the field ISTBEST 
 */
public double getISTBEST() {
	return ISTBEST;
}
/**
 * This method returns the value for the field MAT_ID 
 */
public int getMAT_ID() {
	return MAT_ID;
}
/**
 * This method returns the value for the field MAXBEST 
 */
public double getMAXBEST() {
	return MAXBEST;
}
/**
 * This method returns the value for the field MINBEST 
 */
public double getMINBEST() {
	return MINBEST;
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
 * This method returns the value for the field REICHW 
 */
public double getREICHW() {
	return REICHW;
}
/**
 * This method returns the value for the field VORPROD 
 */
public double getVORPROD() {
	return VORPROD;
}
/**
 * This method sets the value for the field ANFBEST 
 */
public void setANFBEST(double newANFBEST) {
	ANFBEST = newANFBEST;
}
/**
 * This method sets the value for the field INPUT 
 */
public void setINPUT(double newINPUT) {
	INPUT = newINPUT;
}
/**
 * This method sets the value for the field ISTBEST 
 */
public void setISTBEST(double newISTBEST) {
	ISTBEST = newISTBEST;
}
/**
 * This method sets the value for the field MAT_ID 
 */
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
/**
 * This method sets the value for the field MAXBEST 
 */
public void setMAXBEST(double newMAXBEST) {
	MAXBEST = newMAXBEST;
}
/**
 * This method sets the value for the field MINBEST 
 */
public void setMINBEST(double newMINBEST) {
	MINBEST = newMINBEST;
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
 * This method sets the value for the field REICHW 
 */
public void setREICHW(double newREICHW) {
	REICHW = newREICHW;
}
/**
 * This method sets the value for the field VORPROD 
 */
public void setVORPROD(double newVORPROD) {
	VORPROD = newVORPROD;
}
}

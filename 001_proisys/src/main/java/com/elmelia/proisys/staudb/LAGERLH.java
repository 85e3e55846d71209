package com.elmelia.proisys.staudb;

/**
 * Has the fields of LAGERPROD plus MINREICHW and MAXREICHW; copying between the two classes must
 * deal with those two.
 */
public class LAGERLH extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int PZA;
	/**
	 * MINBEST need not be below MAXBEST: both are set independently and no method compares them,
	 * so a record with MINBEST 50.0 and MAXBEST 20.0 is accepted.
	 */
	public double MINBEST;
	public double MAXBEST;
	/**
	 * The same holds for MINREICHW and MAXREICHW; any ordering between them must be enforced by
	 * callers.
	 */
	public double MINREICHW;
	public double MAXREICHW;
	public double REICHW;
	public double VORPROD;
	public double INPUT;
	public double OUTPUT;
	/**
	 * ISTBEST, ANFBEST, INPUT and OUTPUT are not tied together here; ISTBEST is never derived from
	 * the others by this class.
	 */
	public double ISTBEST;
	public double ANFBEST;
/**
 * LAGERLH() constructor
 */
public LAGERLH() {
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
 * This method returns the value for the field MAXREICHW 
 */
public double getMAXREICHW() {
	return MAXREICHW;
}
/**
 * This method returns the value for the field MINBEST 
 */
public double getMINBEST() {
	return MINBEST;
}
/**
 * This method returns the value for the field MINREICHW 
 */
public double getMINREICHW() {
	return MINREICHW;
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
 * This method sets the value for the field MAXREICHW 
 */
public void setMAXREICHW(double newMAXREICHW) {
	MAXREICHW = newMAXREICHW;
}
/**
 * This method sets the value for the field MINBEST 
 */
public void setMINBEST(double newMINBEST) {
	MINBEST = newMINBEST;
}
/**
 * This method sets the value for the field MINREICHW 
 */
public void setMINREICHW(double newMINREICHW) {
	MINREICHW = newMINREICHW;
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

package com.elmelia.proisys.staudb;

public class PZA extends com.elmelia.dbkit.NEEnterpriseObject
{
	/**
	 * The field shares the class name; inside this class an unqualified PZA refers to the field,
	 * as in setPZA.
	 */
	public int PZA;
	public int PZATYP;
	/**
	 * ANZTAGE is an int with no range check.
	 */
	public int ANZTAGE;
/**
 * PZA() constructor
 */
public PZA() {
    super();
}
/**
 * This method returns the value for the field ANZTAGE 
 */
public int getANZTAGE() {
	return ANZTAGE;
}
/**
 * This method returns the value for the field PZA 
 */
public int getPZA() {
	return PZA;
}
/**
 * This method returns the value for the field PZATYP 
 */
public int getPZATYP() {
	return PZATYP;
}
/**
 * This method sets the value for the field ANZTAGE 
 */
public void setANZTAGE(int newANZTAGE) {
	ANZTAGE = newANZTAGE;
}
/**
 * This method sets the value for the field PZA 
 */
public void setPZA(int newPZA) {
	PZA = newPZA;
}
/**
 * This method sets the value for the field PZATYP 
 */
public void setPZATYP(int newPZATYP) {
	PZATYP = newPZATYP;
}
}

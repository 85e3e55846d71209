package com.elmelia.proisys.staudb;

public class SL extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	/**
	 * OMAT_ID and UMAT_ID are separate ints with no check that they differ, so a row may name the
	 * same value in both.
	 */
	public int OMAT_ID;
	public int UMAT_ID;
	/**
	 * UPROO accepts any double, including zero or negative.
	 */
	public double UPROO;
/**
 * SL() constructor
 */
public SL() {
    super();
}
/**
 * This method returns the value for the field OE_ID 
 */
public int getOE_ID() {
	return OE_ID;
}
/**
 * This method returns the value for the field OMAT_ID 
 */
public int getOMAT_ID() {
	return OMAT_ID;
}
/**
 * This method returns the value for the field UMAT_ID 
 */
public int getUMAT_ID() {
	return UMAT_ID;
}
/**
 * This method returns the value for the field UPROO 
 */
public double getUPROO() {
	return UPROO;
}
/**
 * This method sets the value for the field OE_ID 
 */
public void setOE_ID(int newOE_ID) {
	OE_ID = newOE_ID;
}
/**
 * This method sets the value for the field OMAT_ID 
 */
public void setOMAT_ID(int newOMAT_ID) {
	OMAT_ID = newOMAT_ID;
}
/**
 * This method sets the value for the field UMAT_ID 
 */
public void setUMAT_ID(int newUMAT_ID) {
	UMAT_ID = newUMAT_ID;
}
/**
 * This method sets the value for the field UPROO 
 */
public void setUPROO(double newUPROO) {
	UPROO = newUPROO;
}
}

package com.elmelia.proisys.staudb;

public class OE extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	/**
	 * OESCHL and OEBEZ are null until set.
	 */
	public String OESCHL;
	public String OEBEZ;
	/**
	 * OETYP is an unrestricted int; no set of allowed values is checked here.
	 */
	public int OETYP;
	/**
	 * ZR_ID has the same name and type as the field in ARBEITSPLAN, but no link between them is
	 * kept here.
	 */
	public int ZR_ID;
/**
 * OE() constructor
 */
public OE() {
    super();
}
/**
 * This method returns the value for the field OE_ID 
 */
public int getOE_ID() {
	return OE_ID;
}
/**
 * This method returns the value for the field OEBEZ 
 */
public String getOEBEZ() {
	return OEBEZ;
}
/**
 * This method returns the value for the field OESCHL 
 */
public String getOESCHL() {
	return OESCHL;
}
/**
 * This method returns the value for the field OETYP 
 */
public int getOETYP() {
	return OETYP;
}
/**
 * This method returns the value for the field ZR_ID 
 */
public int getZR_ID() {
	return ZR_ID;
}
/**
 * This method sets the value for the field OE_ID 
 */
public void setOE_ID(int newOE_ID) {
	OE_ID = newOE_ID;
}
/**
 * This method sets the value for the field OEBEZ 
 */
public void setOEBEZ(String newOEBEZ) {
	OEBEZ = newOEBEZ;
}
/**
 * This method sets the value for the field OESCHL 
 */
public void setOESCHL(String newOESCHL) {
	OESCHL = newOESCHL;
}
/**
 * This method sets the value for the field OETYP 
 */
public void setOETYP(int newOETYP) {
	OETYP = newOETYP;
}
/**
 * This method sets the value for the field ZR_ID 
 */
public void setZR_ID(int newZR_ID) {
	ZR_ID = newZR_ID;
}
}

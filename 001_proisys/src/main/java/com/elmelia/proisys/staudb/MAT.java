package com.elmelia.proisys.staudb;

public class MAT extends com.elmelia.dbkit.NEEnterpriseObject
{
	/**
	 * The three String fields start as null, not as empty strings, until a setter or direct
	 * assignment gives them a value; getters return null then.
	 */
	public int MAT_ID;
	public String MATSCHL;
	public String MATBEZ;
	public String MESCHL;
/**
 * MAT() constructor
 */
public MAT() {
    super();
}
/**
 * This method returns the value for the field MAT_ID 
 */
public int getMAT_ID() {
	return MAT_ID;
}
/**
 * This method returns the value for the field MATBEZ 
 */
public String getMATBEZ() {
	return MATBEZ;
}
/**
 * This method returns the value for the field MATSCHL 
 */
public String getMATSCHL() {
	return MATSCHL;
}
/**
 * This method returns the value for the field MESCHL 
 */
public String getMESCHL() {
	return MESCHL;
}
/**
 * This method sets the value for the field MAT_ID 
 */
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
/**
 * This method sets the value for the field MATBEZ 
 */
public void setMATBEZ(String newMATBEZ) {
	MATBEZ = newMATBEZ;
}
/**
 * This method sets the value for the field MATSCHL 
 */
public void setMATSCHL(String newMATSCHL) {
	MATSCHL = newMATSCHL;
}
/**
 * This method sets the value for the field MESCHL 
 */
public void setMESCHL(String newMESCHL) {
	MESCHL = newMESCHL;
}
}

package com.elmelia.proisys.staudb;

public class ME extends com.elmelia.dbkit.NEEnterpriseObject
{
	/**
	 * AUS_MESCHL and ZIEL_MESCHL are plain Strings starting as null; nothing compares them to each
	 * other or to MAT.MESCHL.
	 */
	public int MAT_ID;
	public String AUS_MESCHL;
	public String ZIEL_MESCHL;
	/**
	 * FAKTOR starts at 0.0 and accepts any double, including zero and negative values.
	 */
	public double FAKTOR;
/**
 * ME() constructor
 */
public ME() {
    super();
}
/**
 * This method returns the value for the field AUS_MESCHL 
 */
public String getAUS_MESCHL() {
	return AUS_MESCHL;
}
/**
 * This method returns the value for the field FAKTOR 
 */
public double getFAKTOR() {
	return FAKTOR;
}
/**
 * This method returns the value for the field MAT_ID 
 */
public int getMAT_ID() {
	return MAT_ID;
}
/**
 * This method returns the value for the field ZIEL_MESCHL 
 */
public String getZIEL_MESCHL() {
	return ZIEL_MESCHL;
}
/**
 * This method sets the value for the field AUS_MESCHL 
 */
public void setAUS_MESCHL(String newAUS_MESCHL) {
	AUS_MESCHL = newAUS_MESCHL;
}
/**
 * This method sets the value for the field FAKTOR 
 */
public void setFAKTOR(double newFAKTOR) {
	FAKTOR = newFAKTOR;
}
/**
 * This method sets the value for the field MAT_ID 
 */
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
/**
 * This method sets the value for the field ZIEL_MESCHL 
 */
public void setZIEL_MESCHL(String newZIEL_MESCHL) {
	ZIEL_MESCHL = newZIEL_MESCHL;
}
}

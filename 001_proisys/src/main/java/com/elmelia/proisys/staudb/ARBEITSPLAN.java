package com.elmelia.proisys.staudb;

/**
 * Plain holder of three int ids and three double values; no method checks or relates them, so any
 * combination, including negative or NaN values, is kept as given.
 */
public class ARBEITSPLAN extends com.elmelia.dbkit.NEEnterpriseObject
{
	public int OE_ID;
	public int MAT_ID;
	public int LST_ID;
	public int ZR_ID;
	public double MASCH_TE;
	public double MAE_TE;
	public double FRA_TE;

/**
 * Leaves every field at its Java default: ids 0, doubles 0.0.
 */
public ARBEITSPLAN() {
	super();
}
/**
 * @return double
 */
public double getFRA_TE() {
	return FRA_TE;
}
/**
 * @return int
 */
public int getLST_ID() {
	return LST_ID;
}
/**
 * @return double
 */
public double getMAE_TE() {
	return MAE_TE;
}
/**
 * @return double
 */
public double getMASCH_TE() {
	return MASCH_TE;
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
 * @return int
 */
public int getZR_ID() {
	return ZR_ID;
}
/**
 * @param newFRA_TE double
 */
public void setFRA_TE(double newFRA_TE) {
	FRA_TE = newFRA_TE;
}
/**
 * @param newLST_ID int
 */
public void setLST_ID(int newLST_ID) {
	LST_ID = newLST_ID;
}
/**
 * @param newMAE_TE double
 */
public void setMAE_TE(double newMAE_TE) {
	MAE_TE = newMAE_TE;
}
/**
 * @param newMASCH_TE double
 */
public void setMASCH_TE(double newMASCH_TE){
	this.MASCH_TE = newMASCH_TE;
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
 * @param newZR_ID int
 */
public void setZR_ID(int newZR_ID) {
	ZR_ID = newZR_ID;
}
}

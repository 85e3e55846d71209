/*
 * Holds one record of system settings: an identifier, month and week history limits and lengths,
 * the date of the last compare, a version string and two float constants. Every field is public,
 * and each getter or setter only reads or writes its own field with no checks, so direct field
 * access and accessor calls behave the same.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class STAUSYS extends NEEnterpriseObject {

public short		SYS_ID;				/* Satzkennung */
/**
 * The month values are short while the week values are int, so an int month count needs a cast
 * before setMAXMONTH and wraps above 32767.
 */
public short		MAXMONTH;  			/* maximale Monatshistorie */
public int		MAXWEEK;
public short		MONTHHIST; 			/* Historie in Monaten */
public int		WEEKHIST; 			/* Historie in Wochen */
/**
 * Stays null until set, as does VERSION.
 */
public java.sql.Date LASTUPDATE;			/* Datum des letzten compare */
public java.lang.String VERSION;				/* diese Version */
public float		CONST1;				/* erster Festwert */
public float		CONST2;				/* zweiter Festwert */

public float getCONST1() {
	return CONST1;
}
public float getCONST2() {
	return CONST2;
}
public java.sql.Date getLASTUPDATE() {
	return LASTUPDATE;
}
public short getMAXMONTH() {
	return MAXMONTH;
}
public int getMAXWEEK() {
	return MAXWEEK;
}
public short getMONTHHIST() {
	return MONTHHIST;
}
public short getSYS_ID() {
	return SYS_ID;
}
public java.lang.String getVERSION() {
	return VERSION;
}
public int getWEEKHIST() {
	return WEEKHIST;
}
public void setCONST1(float newCONST1) {
	CONST1 = newCONST1;
}
public void setCONST2(float newCONST2) {
	CONST2 = newCONST2;
}
public void setLASTUPDATE(java.sql.Date newLASTUPDATE) {
	LASTUPDATE = newLASTUPDATE;
}
public void setMAXMONTH(short newMAXMONTH) {
	MAXMONTH = newMAXMONTH;
}
public void setMAXWEEK(int newMAXWEEK) {
	MAXWEEK = newMAXWEEK;
}
public void setMONTHHIST(short newMONTHHIST) {
	MONTHHIST = newMONTHHIST;
}
public void setSYS_ID(short newSYS_ID) {
	SYS_ID = newSYS_ID;
}
public void setVERSION(java.lang.String newVERSION) {
	VERSION = newVERSION;
}
public void setWEEKHIST(int newWEEKHIST) {
	WEEKHIST = newWEEKHIST;
}
}

/*
 * Plain data holder for a MAT_ID, a PZA and three double amounts, each exposed as a public field
 * and through pass-through accessors.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VERKAUF extends NEEnterpriseObject {

public	int			MAT_ID;
public	int			PZA;
/**
 * No relation between BEDARF, ZBEDARF and RUECK is kept, since each setter writes only its own
 * field.
 */
public	double		BEDARF;
public	double		ZBEDARF;
public	double		RUECK;

public double getBEDARF() {
	return BEDARF;
}
public int getMAT_ID() {
	return MAT_ID;
}
public int getPZA() {
	return PZA;
}
public double getRUECK() {
	return RUECK;
}
public double getZBEDARF() {
	return ZBEDARF;
}
public void setBEDARF(double newBEDARF) {
	BEDARF = newBEDARF;
}
public void setMAT_ID(int newMAT_ID) {
	MAT_ID = newMAT_ID;
}
public void setPZA(int newPZA) {
	PZA = newPZA;
}
public void setRUECK(double newRUECK) {
	RUECK = newRUECK;
}
public void setZBEDARF(double newZBEDARF) {
	ZBEDARF = newZBEDARF;
}
}

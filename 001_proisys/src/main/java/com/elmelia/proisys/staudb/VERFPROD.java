/*
 * Plain data holder with public fields for an OE_ID, a PZA, a short SCHICHTIG and three double
 * values, each read and written through matching accessors that add no logic.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VERFPROD extends NEEnterpriseObject {
public int		OE_ID;
public int		PZA;
/**
 * Only SCHICHTIG is short, so an int passed to setSCHICHTIG needs a cast.
 */
public short		SCHICHTIG;
public double	VMASCH;
public double	VMAE;
public double	VFRA;

public int getOE_ID() {
	return OE_ID;
}
public int getPZA() {
	return PZA;
}
public short getSCHICHTIG() {
	return SCHICHTIG;
}
public double getVFRA() {
	return VFRA;
}
public double getVMAE() {
	return VMAE;
}
public double getVMASCH() {
	return VMASCH;
}
public void setOE_ID(int newOE_ID) {
	OE_ID = newOE_ID;
}
public void setPZA(int newPZA) {
	PZA = newPZA;
}
public void setSCHICHTIG(short newSCHICHTIG) {
	SCHICHTIG = newSCHICHTIG;
}
public void setVFRA(double newVFRA) {
	VFRA = newVFRA;
}
public void setVMAE(double newVMAE) {
	VMAE = newVMAE;
}
public void setVMASCH(double newVMASCH) {
	VMASCH = newVMASCH;
}
}

/*
 * Pairs two int ids, umat_id and omat_id, with the umatschl string and a double uproo; the
 * accessors pass values through unchanged.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VIEW_STAUSL extends NEEnterpriseObject {

public int umat_id;
public String umatschl;
public int omat_id;
/**
 * Defaults to 0.0, and setUproo accepts any double, including negative or NaN values.
 */
public double uproo;

public int getOmat_id() {
	return omat_id;
}
public int getUmat_id() {
	return umat_id;
}
public String getUmatschl() {
	return umatschl;
}
public double getUproo() {
	return uproo;
}
public void setOmat_id(int newOmat_id) {
	omat_id = newOmat_id;
}
public void setUmat_id(int newUmat_id) {
	umat_id = newUmat_id;
}
public void setUmatschl(String newUmatschl) {
	umatschl = newUmatschl;
}
public void setUproo(double newUproo) {
	uproo = newUproo;
}
}

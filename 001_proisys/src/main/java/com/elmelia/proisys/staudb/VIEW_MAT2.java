/*
 * Same shape as VIEW_MAT, but the id field is mat_id, so its accessors are getMat_id and setMat_id
 * rather than getMatid and setMatid.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VIEW_MAT2 extends NEEnterpriseObject {
/* Materialstamm Teilmenge */

public int		mat_id;
public String	matschl;	

public int getMat_id() {
	return mat_id;
}
public String getMatschl() {
	return matschl;
}
public void setMat_id(int newMat_id) {
	mat_id = newMat_id;
}
public void setMatschl(String newMatschl) {
	matschl = newMatschl;
}
}

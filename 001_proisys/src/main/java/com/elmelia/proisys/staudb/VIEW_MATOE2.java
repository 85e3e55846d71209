/*
 * Holds the same three values as VIEW_MATOE under the names oe_id, mat_id and matschl, so callers
 * switching between the two classes must use the underscored accessors such as getOe_id.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VIEW_MATOE2 extends NEEnterpriseObject {

/* View auf MAT und OE */

public	int		oe_id;
public	int		mat_id;
public	String	matschl;

public int getMat_id() {
	return mat_id;
}
public String getMatschl() {
	return matschl;
}
public int getOe_id() {
	return oe_id;
}
public void setMat_id(int newMat_id) {
	mat_id = newMat_id;
}
public void setMatschl(String newMatschl) {
	matschl = newMatschl;
}
public void setOe_id(int newOe_id) {
	oe_id = newOe_id;
}
}

/*
 * Carries an oeid, a matid and a matschl string in one object; each accessor reads or writes one
 * public field, and no check ties the three values together.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VIEW_MATOE extends NEEnterpriseObject {
/* View auf MAT und OE */

public int	oeid;
public int	matid;
public String matschl;

public int getMatid() {
	return matid;
}
public String getMatschl() {
	return matschl;
}
public int getOeid() {
	return oeid;
}
public void setMatid(int newMatid) {
	matid = newMatid;
}
public void setMatschl(String newMatschl) {
	matschl = newMatschl;
}
public void setOeid(int newOeid) {
	oeid = newOeid;
}
}

/*
 * Pairs an int id with a key string; the accessors only pass values through, and matschl stays
 * null until set.
 */
package com.elmelia.proisys.staudb;

import com.elmelia.dbkit.NEEnterpriseObject;

public class VIEW_MAT extends NEEnterpriseObject {
/* Materialstamm */

public int		matid;
public String	matschl;	

public int getMatid() {
	return matid;
}
public String getMatschl() {
	return matschl;
}
public void setMatid(int newMatid) {
	matid = newMatid;
}
public void setMatschl(String newMatschl) {
	matschl = newMatschl;
}
}

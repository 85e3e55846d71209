/*
 * Single callback for building a list from a number, a source type and a Vector.
 */
package com.elmelia.proisys.pps;

import java.util.Vector;

public interface ListController {
    public void generateList(int number, int sourceType, Vector c);
}

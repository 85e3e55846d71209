/*
 * Single callback for opening a QA panel for a value, a factor and an element.
 */
package com.elmelia.proisys.pps;

import com.elmelia.proisys.pps.kernel.NEElement;

public interface QAController {

    public void openQAPanel(double wert, int P_E_Faktor, NEElement element);
}

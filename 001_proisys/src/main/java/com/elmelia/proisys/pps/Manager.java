/*
 * Holds a model's calendar limits and its current PZA maxima. initWithModell or updateModell reads
 * the week and month limits from the model's Kalender, update(true) refreshes the current maxima
 * from the model, and the getters return these values. The main controller is static, so every
 * Manager shares one.
 */
package com.elmelia.proisys.pps;

import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.UModell;

public class Manager {

    protected Kalender myKalender;
    protected UModell myUModell;
    static NEMainController mainController;
    int maxWeek;
    int maxMonth;
    int maxPZA;
    int currentMaxWeek;
    int currentMaxMonth;
    int currentMaxPZA;

    public int currentMaxMonth() {
	return currentMaxMonth;
    }

    public int currentMaxPZA() {
	return currentMaxPZA;
    }

    public int currentMaxWeek() {
	return currentMaxWeek;
    }

    public static NEMainController getMainController() {
	return mainController;
    }

    public UModell getUModell() {
	return myUModell;
    }

    /**
     * Sets both limits to 24 without a model; maxPZA keeps whatever value it had.
     */
    public void init() {
	maxMonth = 24;
	maxWeek = 24;
    }

    public void initWithModell(UModell modell) {
	myUModell = modell;
	myKalender = myUModell.kalender();
	maxWeek = myKalender.maxweek();
	maxMonth = myKalender.maxmonth();
	// A Kalender with 24 weeks and 24 months gives maxPZA 48; the current maxima wait for
	// update(true).
	maxPZA = maxWeek + maxMonth;
    }

    public Kalender kalender() {
	return myKalender;
    }

    public int maxMonth() {
	return maxMonth;
    }

    public int maxPZA() {
	return maxPZA;
    }

    public int maxWeek() {
	return maxWeek;
    }

    public UModell modell() {
	return myUModell;
    }

    public void setCurrentMaxMonth(int value) {
	currentMaxMonth = value;
    }

    public void setCurrentMaxWeek(int value) {
	currentMaxWeek = value;
    }

    /**
     * maxPZA is not recomputed here; only initWithModell and updateModell set it.
     */
    public void setKalender(Kalender kalender) {
	myKalender = kalender;
	maxWeek = myKalender.maxweek();
	maxMonth = myKalender.maxmonth();
    }

    public static void setMainController(NEMainController mc) {
	mainController = mc;
    }

    public void setMaxMonth(int value) {
	maxMonth = value;
    }

    public void setMaxWeek(int value) {
	maxWeek = value;
    }

    public void setModell(UModell modell) {
	myUModell = modell;
    }

    /**
     * Only a true flag reads the three current maxima, and a model must be set by then; false
     * leaves them unchanged.
     */
    public void update(boolean pzachanged) {
	if (pzachanged) {
	    currentMaxWeek = myUModell.weekPZA();
	    currentMaxMonth = myUModell.monthPZA();
	    currentMaxPZA = myUModell.maxPZA();
	}
    }

    public void updateModell(UModell modell) {
	myUModell = modell;
	myKalender = myUModell.kalender();
	maxWeek = myKalender.maxweek();
	maxMonth = myKalender.maxmonth();
	maxPZA = maxWeek + maxMonth;
	currentMaxWeek = myUModell.weekPZA();
	currentMaxMonth = myUModell.monthPZA();
	currentMaxPZA = myUModell.maxPZA();
	update(false);
    }
}

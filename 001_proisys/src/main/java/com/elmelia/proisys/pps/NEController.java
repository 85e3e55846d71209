/*
 * Base class for the bundles that NEMainController loads. The constructor reads a .bundle
 * properties resource into the shared strings table and keeps that resource's key, title and menu
 * flag. The model methods copy week, month and PZA limits out of a UModell and its Kalender.
 * kalender(), the current maxima and update(true) reflect a model only after initWithModell or
 * updateModell has run; until then the limits are 24, or 0 if loading failed.
 */
package com.elmelia.proisys.pps;

import com.elmelia.foundation.NEObject;
import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.UModell;

import java.io.IOException;
import java.util.Properties;

public class NEController extends NEObject {

    /**
     * Static, so every bundle loads into the same Properties and later loads overwrite keys such
     * as title, key and menu; each controller keeps the key and title its own file gave in myKey
     * and myTitle.
     */
    protected static Properties strings = new Properties();
    protected String myKey;
    protected String myTitle;
    protected Object myWindow;
    protected NEMainController mainController;
    protected Kalender myKalender;
    protected UModell myUModell;
    protected int maxWeek;
    protected int maxMonth;
    protected int maxPZA;
    protected int currentMaxWeek;
    protected int currentMaxMonth;
    protected int currentMaxPZA;
    protected boolean MENU;

    public NEController(String resfile) {
	try {
	    // The resource is looked up at the classpath root, so resfile Stock reads /Stock.bundle.
	    // An IOException leaves key and title null, MENU false and both limits at 0.
	    strings.load(getClass().getResourceAsStream("/" + resfile + ".bundle"));
	} catch (IOException e) {
	    System.err.println("NEController: cannot load " + resfile);
	    return;
	}
	// A key missing from this file still resolves to the value an earlier bundle loaded into the
	// shared table.
	myKey = strings.getProperty("key");
	myTitle = strings.getProperty("title");
	String men = strings.getProperty("menu");
	// Only the literal 0 turns the menu off: menu=1 or menu=yes gives true, and a missing entry
	// gives false.
	if (men != null) {
	    if (men.equals("0")) {
		MENU = false;
	    } else {
		MENU = true;
	    }
	} else {
	    MENU = false;
	}
	maxMonth = 24;
	maxWeek = 24;
    }

    /**
     * Works like the one-argument constructor but also stores the main controller, which stays
     * unset if loading fails.
     */
    public NEController(String resfile, NEMainController mc) {
	try {
	    strings.load(getClass().getResourceAsStream("/" + resfile + ".bundle"));
	} catch (IOException e) {
	    System.err.println("NEController: cannot load " + resfile);
	    return;
	}
	myKey = strings.getProperty("key");
	myTitle = strings.getProperty("title");
	mainController = mc;
	String men = strings.getProperty("menu");
	if (men != null) {
	    if (men.equals("0")) {
		MENU = false;
	    } else {
		MENU = true;
	    }
	} else {
	    MENU = false;
	}
	maxMonth = 24;
	maxWeek = 24;
    }

    public int currentMaxMonth() {
	return currentMaxMonth;
    }

    public int currentMaxPZA() {
	return currentMaxPZA;
    }

    public int currentMaxWeek() {
	return currentMaxWeek;
    }

    public UModell getUModell() {
	return myUModell;
    }

    /**
     * Reads the limits from the model's Kalender and the current maxima from the model itself. For
     * example, 24 weeks and 24 months give maxPZA 48.
     */
    public void initWithModell(UModell modell) {
	myUModell = modell;
	myKalender = myUModell.kalender();
	maxWeek = myKalender.maxweek();
	maxMonth = myKalender.maxmonth();
	maxPZA = maxWeek + maxMonth;
	currentMaxWeek = myUModell.weekPZA();
	currentMaxMonth = myUModell.monthPZA();
	currentMaxPZA = myUModell.maxPZA();
    }

    public Kalender kalender() {
	return myKalender;
    }

    /**
     * NEMainController registers the bundle under this key when no ID is given; once registered,
     * the bundle answers the key it is registered under.
     */
    public String key() {
	return myKey;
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

    public boolean menu() {
	return MENU;
    }

    public UModell modell() {
	return myUModell;
    }

    /**
     * Does nothing here. openModule calls it on the registered bundle, and addBundle passes its
     * name to the bundle's menu item.
     */
    public void openWindow() {
	return;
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

    public void setMainController(NEMainController mc) {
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

    public String title() {
	return myTitle;
    }

    /**
     * A false flag changes no field; true needs a model set first.
     */
    public void update(boolean pzachanged) {
	if (pzachanged) {
	    currentMaxWeek = myUModell.weekPZA();
	    currentMaxMonth = myUModell.monthPZA();
	    currentMaxPZA = myUModell.maxPZA();
	}
    }

    /**
     * Sets the same fields as initWithModell; the trailing update(false) changes none of them.
     */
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

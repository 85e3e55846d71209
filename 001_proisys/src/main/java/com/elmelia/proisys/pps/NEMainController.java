/*
 * Loads the bundles named in the application's system properties, registers each one under a key
 * and passes model changes on to them. The constructor splits the bundles property on commas,
 * strips an optional ID in parentheses and hands each name to addBundle. addBundle instantiates
 * the class by reflection, adds a menu item if the bundle asks for one and stores the bundle in
 * bundleArray. update and updateBundles reach every registered bundle first and the DialogManager
 * last.
 */
package com.elmelia.proisys.pps;

import com.elmelia.appkit.NEMenu;
import com.elmelia.appkit.NEMenuItem;
import com.elmelia.foundation.NEObject;
import com.elmelia.proisys.pps.kernel.UModell;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class NEMainController extends NEObject {

    private static final String DEFAULT_PATH = "com.elmelia.proisys.bundles";

    private DialogManager myDM;
    private NEApplication myNEApp;
    private UModell myUModell;
    private NEMenu mainMenu;
    private Hashtable bundleArray;

    public NEMainController(NEApplication neapp, DialogManager dm) {
	myDM = dm;
	myNEApp = neapp;
	Properties prop = myNEApp.systemString();
	mainMenu = myDM.getBundleMenu();
	bundleArray = new Hashtable();
	// Entries are not trimmed, so a space after a comma becomes part of the next class name.
	Vector names = split(prop.getProperty("bundles"), ',');
	if (names == null) {
	    System.err.println("ElmeLia PPS: no bundles found! aborting ...");
	    return;
	}
	String name, id;
	int count, idx;

	count = 0;
	for (Enumeration e = names.elements(); e.hasMoreElements();) {
	    name = (String) e.nextElement();
	    id = null;
	    // an optional bundle ID may follow the name in parentheses
	    if ((idx = name.indexOf("(")) > 0) {
		if (name.indexOf(")", idx) > idx) {
		    id = name.substring(idx + 1, name.indexOf(")", idx));
		} else {
		    // Without ')' the ID stays null, but the name is still cut at '(', so Stock(S1 loads
		    // Stock.
		    System.err.println("ElmeLia PPS: missing ')' for bundle '" + name + "'");
		}
		name = name.substring(0, idx);
	    }
	    addBundle(name, id);
	}
    }

    public NEController addBundle(String name, String id) {
	System.out.println("ElmeLia PPS: loading bundle '" + name + "'"
		+ (id != null && id.length() > 0 ? ", ID: '" + id + "'" : ""));
	NEController bundle = loadBundle(myNEApp.systemString().getProperty("bundlePath"), name, id);
	if (bundle != null) {
	    if (bundle.menu()) {
		new NEMenuItem(mainMenu, bundle.title(), bundle, "openWindow");
	    }
	    // An empty or missing ID falls back to the key from the bundle's own file. If the key is
	    // already in the table, the new bundle replaces the old one.
	    String key = (id == null || id.length() == 0) ? bundle.key() : id;
	    System.out.println("ElmeLia PPS: register bundle with key '" + key + "'");
	    bundleArray.put(key, bundle);
	    // openModule looks the bundle up by key(), so it answers the key it is registered under
	    bundle.myKey = key;
	    // A bundle added while a model is active gets it as updateBundles hands it on.
	    if (myUModell != null) {
		bundle.updateModell(myUModell);
	    }
	}
	return bundle;
    }

    public Hashtable bundleArray() {
	return bundleArray;
    }

    public NEController controllerWithKey(String key) {
	// Checked first because Hashtable.get(null) throws NullPointerException.
	if (key == null) {
	    System.err.print("ElmeLia PPS: Controller mit Key " + key + " nicht gefunden!\n\n");
	    return null;
	}
	Object obj = bundleArray.get(key);
	if (obj != null) {
	    return (NEController) obj;
	} else {
	    System.err.print("ElmeLia PPS: Controller mit Key " + key + " nicht gefunden!\n\n");
	    return null;
	}
    }

    private static Vector getBundlePath(String path) {
	if (path == null) {
	    path = DEFAULT_PATH;
	}
	// Splits on the platform path separator, ':' on Unix-like systems and ';' on Windows, and uses
	// ':' if that property is unset.
	String separator = System.getProperty("path.separator");
	if (separator == null) {
	    separator = ":";
	}
	return split(path, separator.charAt(0));
    }

    private NEController loadBundle(String path, String name, String id) {
	NEController bundle = null;
	// Path com.elmelia.proisys.bundles and name Stock give com.elmelia.proisys.bundles.Stock; a
	// null path treats the name as a full class name.
	String fullClassName = (path != null) ? path + "." + name : name;
	try {
	    Class bundleClass = Class.forName(fullClassName);
            // The class needs a public constructor taking one String, which receives the bundle
            // name; the main controller is set afterwards.
            Constructor constructor = bundleClass.getConstructor(
                                            new Class[] {String.class});
            bundle = (NEController) constructor.newInstance(new Object[] {name});
	    bundle.setMainController(this);
	    return bundle;
	} catch (ClassNotFoundException e) {
	    System.err.println("ElmeLia PPS: MainController: bundle not found: " + fullClassName);
	} catch (Exception e) {
	    System.err.println("ElmeLia PPS: MainController: can't load bundle: " + fullClassName);
	    e.printStackTrace();
	}
	return null;
    }

    public NEApplication NEApp() {
	return myNEApp;
    }

    public void openModule(NEController sender) {
	// Hashtable.get(null) throws NullPointerException
	Object obj = (sender.key() != null) ? bundleArray.get(sender.key()) : null;
	if (obj != null) {
	    ((NEController) obj).openWindow();
	} else {
	    System.err.print("ElmeLia PPS: Controller mit Key " + sender.key() + " nicht gefunden!\n\n");
	}
    }

    public void setBundleArray(Hashtable aValue) {
	bundleArray = aValue;
    }

    /**
     * Every separator ends a piece, so A,B, gives A, B and an empty string; a string without the
     * separator gives one element.
     */
    private static Vector split(String s, char separator) {
	if (s == null) {
	    return null;
	}
	Vector v = new Vector();
	int old = -1;
	for (int idx = s.indexOf(separator); idx >= 0; idx = s.indexOf(separator, old + 1)) {
	    v.addElement(s.substring(old + 1, idx));
	    old = idx;
	}
	v.addElement(s.substring(old + 1));
	return v;
    }

    /**
     * Every bundle is updated, then the dialog manager.
     */
    public void update(boolean pzachanged) {
	// Hashtable enumeration order is unspecified, so bundles are updated in no fixed order.
	for (Enumeration enumeration = bundleArray.elements(); enumeration.hasMoreElements();) {
	    NEController obj = (NEController) enumeration.nextElement();
	    obj.update(pzachanged);
	}
	myDM.update(pzachanged);
    }

    public void updateBundles(UModell umodell) {
	for (Enumeration enumeration = bundleArray.elements(); enumeration.hasMoreElements();) {
	    NEController obj = (NEController) enumeration.nextElement();
	    obj.updateModell(umodell);
	}
	// Stored after the loop, so bundles added later through addBundle also receive this model.
	myUModell = umodell;
	myDM.updateModell(umodell);
    }
}

package com.elmelia.proisys.pps;

import com.elmelia.foundation.NEObject;

import java.io.IOException;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * The application: loads the system properties from "/system.properties" at the classpath root,
 * builds the menu bar through the DialogManager and starts the main controller, which loads the
 * bundles.
 */
public class NEApplication extends NEObject {

    public JFrame frame;
    private Properties systemString = new Properties();

    public void configApp() {
	try {
	    systemString.load(getClass().getResourceAsStream("/system.properties"));
	} catch (IOException e) {
	    System.err.println("ElmeLia PPS: cannot load system.properties");
	}
	DialogManager dm = new DialogManager(frame, systemString);
	dm.createMenu();
	Manager.setMainController(new NEMainController(this, dm));
    }

    public Properties systemString() {
	return systemString;
    }
}

package com.elmelia.proisys.bundles;

import com.elmelia.proisys.pps.Manager;
import com.elmelia.proisys.pps.NEApplication;
import com.elmelia.proisys.pps.NEMainController;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JFrame;
import javax.swing.JMenu;

/**
 * Starts the program on a new in-memory STAUDB database that holds the README's example model
 * (example/staudb-data.sql) and clicks Modell > Modell aus DB....
 */
public class StaudbFixture {

    public static NEMainController start(String name) throws Exception {
	String url = "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:staudb.sql'";
	try (Connection c = DriverManager.getConnection(url, "sa", "")) {
	    c.createStatement().execute("RUNSCRIPT FROM '../example/staudb-data.sql'");
	}
	NEApplication app = new NEApplication();
	app.frame = new JFrame("ElmeLia PPS 5.3 Demo");
	app.configApp();
	app.systemString().setProperty("db_url", url);
	JMenu modell = app.frame.getJMenuBar().getMenu(1);
	modell.getItem(0).doClick();
	return Manager.getMainController();
    }
}

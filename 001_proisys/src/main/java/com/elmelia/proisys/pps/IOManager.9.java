package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEDbManager;
import com.elmelia.foundation.NECalendarDate;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Writes the planning model, and optionally simulation results, into a database through
 * NEDbManager. Each call builds a new connection manager and replaces the previous one in dbmgr.
 */
public class IOManager extends Manager {

	/**
	 * The datbase manager
	 */
	private NEDbManager  dbmgr      = null;




	/**
	 * Writes an entire model through db
	 *
	 * @param p the properties to be used
	 *
	 * @return 0 for ok, otherwise an error code
	 */
	public int writeToDB(Properties p) {
		// Always true here, so every write step prints its start timestamp.
		boolean debug = true;

		dbmgr = new NEDbManager();
		// The "language" property must be present, or equals is called on null and throws. Values
		// other than "DE" and "US" leave the manager's language unchanged.
		if (p.getProperty("language").equals("DE")) {
			dbmgr.setLanguage(1);
		}
		if (p.getProperty("language").equals("US")) {
			dbmgr.setLanguage(2);
		}

		// initial dbmanager for data model
		dbmgr.loadDriver(p.getProperty("dbdriver"));
		dbmgr.setUrl(p.getProperty("db_url"));
		dbmgr.setUser(p.getProperty("db_user"));
		dbmgr.setPassword(p.getProperty("db_passwd"));
		dbmgr.setDatabase(p.getProperty("db"));

		// *************************************************************************
		// INITIAL-PHASE:
		// connect to db
		// *************************************************************************

		if (dbmgr.connect() == false) {
			if (dbmgr.hasError()) {
				System.err.println(dbmgr.getErrorStr());
			}
			// A failed connection returns 1, the same code as an incompatible structure, so
			// callers cannot tell the two apart.
			return 1;
		} else {
			System.out.println(" ==> db is connected");
		}

		// *************************************************************************
		// check structure of database
		// *************************************************************************
		int fhl = 0, lauf = 0;

		// check structure of master-data organisation
		fhl = dbCheckOrgEinheiten();
		// Only 2 means incompatible and aborts. The organisation result is then overwritten by the
		// materials check, so only the materials result gates the writes below.
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			return 1;
		}
		// check structure of master-data materials
		fhl = dbCheckMaterialien();
		// Any nonzero value other than 2 does not abort, but it skips every write step and is
		// returned as the error code.
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			return 1;
		}

		// *************************************************************************
		// master data of production
		// *************************************************************************

		System.out.println("\t=> Schreibe Modell in DB");

		NECalendarDate nec;

		// data of operational calendar
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Betriebskalender\t" + nec.getTimestampAsString());
			}
			fhl = dbWriteKalender();
		}
		// data of production sources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PQuellen\t" + nec.getTimestampAsString());
			}
			fhl = dbWritePQuellen();
		}
		// data of purchase sources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe EQuellen\t" + nec.getTimestampAsString());
			}
			fhl = dbWriteEQuellen();
		}
		// data of distribution
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Verkauf\t" + nec.getTimestampAsString());
			}
			fhl = dbWriteVerkauf();
		}
		// data of storage
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Lager\t" + nec.getTimestampAsString());
			}
			fhl = dbWriteLager();
		}
		// data for production planning of storage
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PLager\t" + nec.getTimestampAsString());
			}
			fhl = dbWritePLager();
		}
		// data for production planning of ressources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PRessourcen\t" + nec.getTimestampAsString());
			}
			fhl = dbWritePRes();
		}
		// data of availability calendar
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Verfuegbarkeiten\t" + nec.getTimestampAsString());
			}
			fhl = dbWriteVerfbkt();
		}

		if (fhl == 0) {
			if (debug) {
				System.out.println("\t=> Modell ist in DB gesichert\n");
			}
		}

		// Either 0 or the code of the first check or write step that failed.
		return fhl;
	}

	/**
	 * Writes the simulation results and the model to db
	 *
	 * @param p the propertiy to be used
	 *
	 * @return 0 for ok, otherwise an error code
	 */
	public int writeToSTAUDB(Properties p) {
		// Same connection and structure checks as writeToDB, but using the staudb variants.
		boolean debug = true;

		dbmgr = new NEDbManager();
		if (p.getProperty("language").equals("DE")) {
			dbmgr.setLanguage(1);
		}
		if (p.getProperty("language").equals("US")) {
			dbmgr.setLanguage(2);
		}

		// initial dbmanager for data model
		dbmgr.loadDriver(p.getProperty("dbdriver"));
		dbmgr.setUrl(p.getProperty("db_url"));
		dbmgr.setUser(p.getProperty("db_user"));
		dbmgr.setPassword(p.getProperty("db_passwd"));
		dbmgr.setDatabase(p.getProperty("db"));

		// *************************************************************************
		// INITIAL-PHASE:
		// connect to db
		// *************************************************************************

		if (dbmgr.connect() == false) {
			if (dbmgr.hasError()) {
				System.err.println(dbmgr.getErrorStr());
			}
			return 1;
		} else {
			System.out.println(" ==> db is connected");
		}

		// *************************************************************************
		// check structure of database
		// *************************************************************************
		int fhl = 0, lauf = 0;

		// check structure of master-data organisation
		fhl = staudbCheckOrgEinheiten();
		// 2 aborts with the incompatibility dialog. The materials result below overwrites this
		// value.
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			return 1;
		}
		// check structure of master-data materials
		fhl = staudbCheckMaterialien();
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			return 1;
		}

		// *************************************************************************
		// simulation results
		// *************************************************************************

		System.out.println("\t=> Schreibe Ergebnisse in DB");

		NECalendarDate nec;

		// Simulation results are written before the model. Any failure here also skips the whole
		// model section.
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Produktion\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteBWProd();
		}
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Einkauf\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteBWEinkauf();
		}
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Lager\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteBWLager();
		}
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Auslastung\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteBWAuslastung();
		}

		// After this block the model steps run only if fhl is still 0. The "Schreibe Modell in DB"
		// line prints even when they are skipped.
		if (fhl == 0) {
			if (debug) {
				System.out.println("\t=> Ergebnisse sind in DB gesichert\n");
			}
		}

		// *************************************************************************
		// master data of production
		// *************************************************************************

		System.out.println("\t=> Schreibe Modell in DB");

		// data of operational calendar
		if (fhl == 0) {
			// Model steps mirror writeToDB in the same order, through the staudb writers.
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Betriebskalender\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteKalender();
		}
		// data of production sources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PQuellen\t" + nec.getTimestampAsString());
			}
			fhl = staudbWritePQuellen();
		}
		// data of purchase sources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe EQuellen\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteEQuellen();
		}
		// data of distribution
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Verkauf\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteVerkauf();
		}
		// data of storage
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Lager\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteLager();
		}
		// data for production planning of storage
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PLager\t" + nec.getTimestampAsString());
			}
			fhl = staudbWritePLager();
		}
		// data for production planning of ressources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PRessourcen\t" + nec.getTimestampAsString());
			}
			fhl = staudbWritePRes();
		}
		// data of availability calendar
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe Verfuegbarkeiten\t" + nec.getTimestampAsString());
			}
			fhl = staudbWriteVerfbkt();
		}

		if (fhl == 0) {
			if (debug) {
				System.out.println("\t=> Modell ist in DB gesichert\n");
			}
		}

		// Either 0 or the first nonzero code from the materials check, a result write or a model
		// write.
		return fhl;
	}


}

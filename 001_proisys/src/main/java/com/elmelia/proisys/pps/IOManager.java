/*
 * Builds an in-memory planning model (a UModell with its Kalender) from one of two database
 * schemas: the ProISys tables through aufmod, or the STAUDB tables through staudbaufmod. It also
 * writes model parameters and planning results back through writeToDB, writeToSTAUDB and
 * writeErgToSTAUDB. Each public load or write entry creates a fresh NEDbManager in dbmgr, binds
 * the three shared object factories to it, runs its steps in a fixed order while the status code
 * stays 0, and disconnects before it returns. The load steps depend on that order: the calendar
 * comes first, then materials and units, then the production sources whose elements the routing
 * and bill-of-materials steps walk, and the resources, whose elements the availability step fills.
 * Each write entry first checks that the database's units and materials match the model and aborts
 * with a warning dialog if they do not; after a load, testMod runs checks that log to aufmod.log
 * and repair parts of the model.
 */
package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEDbManager;
import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.proisys.db.Article;
import com.elmelia.proisys.db.EQuelle;
import com.elmelia.proisys.db.Lager;
import com.elmelia.proisys.db.OE;
import com.elmelia.proisys.db.PQuelle;
import com.elmelia.proisys.db.PRess;
import com.elmelia.proisys.db.PZA;
import com.elmelia.proisys.db.Unit;
import com.elmelia.proisys.db.VIEW_ARTICLE;
import com.elmelia.proisys.db.VIEW_ARTICLEOE;
import com.elmelia.proisys.db.VIEW_SL;
import com.elmelia.proisys.db.VZ_EQuelle;
import com.elmelia.proisys.db.VZ_Lager;
import com.elmelia.proisys.db.VZ_PQuelle;
import com.elmelia.proisys.db.VZ_PRess;
import com.elmelia.proisys.db.VZ_Verfprod;
import com.elmelia.proisys.db.Verfprod;
import com.elmelia.proisys.db.Verkauf;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.EParameter;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.PResElement;
import com.elmelia.proisys.pps.kernel.PZAbschnitt;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.SLElement;
import com.elmelia.proisys.pps.kernel.UModell;
import com.elmelia.proisys.pps.kernel.VParameter;
import com.elmelia.proisys.pps.kernel.VerfPElement;
import com.elmelia.proisys.pps.kernel.VerkaufsElement;
import com.elmelia.proisys.staudb.ARBEITSPLAN;
import com.elmelia.proisys.staudb.BW_Auslastung;
import com.elmelia.proisys.staudb.BW_Einkauf;
import com.elmelia.proisys.staudb.BW_Lager;
import com.elmelia.proisys.staudb.BW_Prodmengen;
import com.elmelia.proisys.staudb.EINK_QU;
import com.elmelia.proisys.staudb.LAGERLH;
import com.elmelia.proisys.staudb.LAGERPROD;
import com.elmelia.proisys.staudb.MAT;
import com.elmelia.proisys.staudb.PROD_QU;
import com.elmelia.proisys.staudb.RESSPROD;
import com.elmelia.proisys.staudb.VERFPROD;
import com.elmelia.proisys.staudb.VERKAUF;
import com.elmelia.proisys.staudb.VIEW_MAT;
import com.elmelia.proisys.staudb.VIEW_MATOE;
import com.elmelia.proisys.staudb.VIEW_STAUSL;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JOptionPane;


/**
 *	IO-Manager stellt Methoden zum Einlesen des Modells aus der Datenbank
 *	zur Verfuegung.
 *
 * 	@see Manager
 *  @see UModell
 */

public class IOManager extends Manager {

 	// DB-Manager
 	private NEDbManager 		dbmgr=null;
	/**
	 * Set to false at the end of aufmod and staudbaufmod, whether or not the load succeeded.
	 */
	private boolean				MODSAVE;
	/**
	 * Factory for view queries, such as the article lists per unit and the bill-of-materials rows.
	 * Every step that uses it sets the class with useForEnterpriseClass and the table with
	 * setTablename before querying, because the previous step leaves it bound to its own class and
	 * table.
	 */
	private NEObjectFactory		theViewOF;
	/**
	 * Factory for default rows. In the ProISys readers and writers these are the VZ_ tables, read
	 * newest beginnpza first. In the STAUDB writers it is bound to the same table as theOF and
	 * filtered to PZA = 0.
	 */
	private NEObjectFactory		theVZOF;
	/**
	 * Factory for the per-PZA value rows and for every insert, update and delete. Each step
	 * rebinds it to the class it reads or writes, so a step must never rely on the binding left by
	 * the one before.
	 */
	private NEObjectFactory		theOF;
	/**
	 * Protocol writer opened and closed by testMod; controllQuantl and the pr check methods write
	 * to it, so they need testMod to have opened it first.
	 */
	private PrintWriter			fd;

	/**
	 * Loads the model from the ProISys schema described by props, using the keys language,
	 * dbdriver, db_url, db_user, db_passwd and db. Returns 0 on success, 1 if connect fails, 3 if
	 * the manager reports no connection after connect, and otherwise the first non-zero code of a
	 * load step or of toposort. Once fhl is non-zero, every later step is skipped. The language
	 * key must be present, since equals is called on its value.
	 */
	public int aufmod(Properties props)
	{	// Oeffne Datenbank und Datenverbindungsmanager

		// Always true, so every step prints a timestamped progress line.
		boolean debug=true;
		dbmgr=new NEDbManager();
		// DE selects language 1 and US language 2; any other value leaves the manager's own
		// setting.
		if (props.getProperty("language").equals("DE"))
		{	dbmgr.setLanguage(1);
		}
		if (props.getProperty("language").equals("US"))
		{	dbmgr.setLanguage(2);
		}

		// Driver, URL, user, password and database name are taken from props unchanged; connect
		// uses all of them.
		dbmgr.loadDriver(props.getProperty("dbdriver"));
		dbmgr.setUrl(props.getProperty("db_url"));
		dbmgr.setUser(props.getProperty("db_user"));
		dbmgr.setPassword(props.getProperty("db_passwd"));
		dbmgr.setDatabase(props.getProperty("db"));
		// On a failed connect the error text is printed only when the manager flags one. The
		// method then returns 1 before any model object exists.
		if (!dbmgr.connect())
		{	if (dbmgr.hasError())
			{	System.err.println(dbmgr.getErrorStr());
			}
			return 1;
		}
		else
		{	System.out.println(" ==> db is connected");
		}

		// fhl carries the status code from step to step; each block below runs only while it is
		// still 0.
		int fhl=0;
		int lauf=0;
		NECalendarDate theTime;

		// Checked again after a successful connect; code 3 distinguishes this case from a failed
		// connect, which returns 1.
		if (!dbmgr.isConnected())
		{	System.out.println("\t=> DBManager ist nicht connectiert! ABBRUCH Aufmod!");
			return 3;
		}
		// All three factories share the one connection and the ProISys mapping; they differ only
		// in the class each step binds them to.
		theViewOF=new NEObjectFactory("com.elmelia.proisys.db.ProISys",dbmgr);
		theVZOF=new NEObjectFactory("com.elmelia.proisys.db.ProISys",dbmgr);
		theOF=new NEObjectFactory("com.elmelia.proisys.db.ProISys",dbmgr);

		// baue Modell aufgrund der Modelltabellen auf!
		System.out.println("\t=> baue Modell aus ProISysDB auf");

		// Modell erstellen
		myUModell=new UModell();
		// Lade Betrieb, PZA

		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Betriebskalender\t"+theTime.getTimestampAsString());
			}
			// Lade Kalender mit PZAs
			if (fhl==0){fhl=dbReadKalender();}
		}

		// Lade Materialien
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Material\t"+theTime.getTimestampAsString());
			}
			// Materials must exist before the source, stock and sales steps, which look them up by
			// database id with getMatByDBId and skip articles that are not found.
			fhl=dbReadMaterialien();
		}
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade OEs\t"+theTime.getTimestampAsString());
			}
			// Units are read after the calendar because each unit is handed myKalender; the type
			// order in which they are read fixes their model indices.
			fhl=dbReadOrgEinheiten();
		}
		// Only a hint to the JVM, given between the master data and the bulk per-PZA parameter
		// reads.
		System.gc();

		// verknuepfe kurz alle OBJECTe
		if (fhl==0)
		{	myUModell.configure();
		}

		// Lade PQuellen
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade PQuellen\t"+theTime.getTimestampAsString());
			}
			// Creates the production elements of every type-2 unit. The routing and
			// bill-of-materials steps below iterate exactly these elements through pecount, so
			// this step has to come before them.
			fhl=dbReadPQuellen();
		}

		// lade Arbeitsplaene
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Arbeitsplaene\t"+theTime.getTimestampAsString());
			}
			// Attaches routings to the production elements created just before; an element without
			// routing rows gets an empty list.
			fhl=dbReadArbeitsplan();
		}

		// Lade Stuecklisten
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Stuecklisten\t"+theTime.getTimestampAsString());
			}
			// Bills of materials are looked up by the parent material only, so every production
			// element of that material builds its own list from the same rows.
			fhl=dbReadPartlist();
		}

		// Lade EQuellen
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade EQuellen\t"+theTime.getTimestampAsString());
			}
			// Every purchase element belongs to the one unit returned by getOEEinkauf.
			fhl=dbReadEQuellen();
		}

		// Lade Verkauf
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Verkauf\t"+theTime.getTimestampAsString());
			}
			// Every sales element belongs to the one unit returned by getOEVerkauf.
			fhl=dbReadVerkauf();
		}

		// Lade Lager
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Lager\t"+theTime.getTimestampAsString());
			}
			// Type 1 reads the artikellager view with the VZ_Lager and Lager tables.
			fhl=dbReadLager(1);
		}

		// Lade PLager
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade PLager\t"+theTime.getTimestampAsString());
			}
			// Type 2 reads the artikelprodlager view with the VZ_PLager and PLager tables, for the
			// stock elements of production units.
			fhl=dbReadLager(2);
		}

		// Lade PRes
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade PRessourcen\t"+theTime.getTimestampAsString());
			}
			// Builds one resource element per PZA index for each production unit. The availability
			// step below writes into those elements, so the two steps must stay in this order.
			fhl=dbReadPRes();
		}

		// Lade Verfbkt
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Verfuegbarkeiten\t"+theTime.getTimestampAsString());
			}
			// Reads per-shift availabilities into the resources that dbReadPRes built.
			fhl=dbReadVerfbkt();
		}

		if (fhl==0)
		{	// sortiere die Elemente
			if (debug)
			{	System.out.println("\t=> Sortiere Elemente");
			}
			// Sorting runs only after every element exists; a non-zero result skips linking and
			// testing and becomes the return value.
			fhl=myUModell.toposort();
		}

		if (fhl==0)
		{	// verknuepfe die Elemente und teste das Modell
			if (debug)
			{	System.out.println("\t=> Verknuepfe Elemente");
			}
			// Linking and buildTopvalue run only after a successful sort.
			myUModell.verknuepfe();
			myUModell.buildTopvalue();
			if (debug)
			{	System.out.println("\t=> Teste das Modell");
			}
			// The return value of testMod is not taken into fhl, so the checks never change the
			// result code, although they may change the model.
			testMod();
		}

		// Cleared on both success and failure.
		MODSAVE=false;
		if (fhl==0)
		{	if (debug)
			{	System.out.println("\t=> Modell ist aufgebaut");
			}
		}
		// the load is over; each write opens its own connection
		dbmgr.disconnect();
		// 0 means the model is complete; the connection is already closed, whatever the code.
		return fhl;
	}

	/**
	 * For each material and period, checks that the source shares (quantl) sum to 1.0 within 0.01.
	 * A failing period is rewritten to a single source, and the material is logged to fd. fd and
	 * myKalender must be set before the call.
	 */
	public void controllQuantl()
	{	fd.println("");
		fd.println("===================================================================");
		fd.println("");
		fd.println("Pruefung der Materialien - Summe der Quellenanteile!");
		fd.println("");
		int countUnder,countOver;
		// Periods are checked over the full calendar length maxpza, including the PZAs between the
		// week horizon and the limes.
		int max=myKalender.maxpza();
		// The outer loop visits every material index from 0 to anzahlMat-1.
		int matcount=myUModell.anzahlMat();
		countUnder=0;
		countOver=0;
		int total=0,totalUnder=0,totalOver=0;
		for (int matIndex=0;matIndex!=matcount;matIndex++)
		{	// pruefe alle Materialien !
			Material mat=myUModell.getMatByIndex(matIndex);
			// Only the two low type bits matter here; bit 1 decides whether the purchase element's
			// share joins the sum and whether it is rewritten.
			int typeMask=mat.typ()&3;
			int peCount=mat.pecount();
			// Holds each production element's share for the current period; the array is refilled
			// for every period.
			double[] quantities=new double[(peCount+1)];
			// These counters are per material; the totals below add them up across materials.
			countUnder=0;
			countOver=0;
			if (typeMask==0)
			{	// weder Einkauf noch Produktion
				continue;
			}
			// Summiere die Quantl
			for (int periodIndex=0;periodIndex!=max;periodIndex++)
			{	double sum=0.0;
				// With the purchase bit set, the sum starts from the share of einkaufselement(0);
				// otherwise it starts at 0.0.
				if ((typeMask & 1)==1)
				{	sum=mat.einkaufselement(0).quantl(periodIndex);
				}
				// Adds every production element's share for this period. Example with typ 2 and
				// shares 0.6 and 0.4: the sum is 1.0, which passes.
				for (int j=0;j!=peCount;j++)
				{	ProduktionsElement pe=mat.produktionselement(j);
					quantities[j]=pe.quantl(periodIndex);
					sum+=quantities[j];
				}
				// A sum within 0.01 of 1.0 is right, so rounding leaves a split alone. Example
				// with typ 3: purchase 0.5 and one PE 0.3 give 0.8, an undershoot. This becomes
				// purchase 0.0 and PE 1.0.
				if (!(sum<1.01) || !(sum>0.99))
				{	EParameter ep;
					PParameter pp;
					// Undershoot branch, for a sum of 0.99 or less. A NaN sum also lands here,
					// because both comparisons above and this one fail for NaN.
					if (!(sum>0.99))
					{	if (typeMask==3)
						{	ep=(EParameter)mat.einkaufselement(0).parameter(periodIndex);
							ep.setQuantl(0.0);
						}
						if (typeMask==1)
						{	ep=(EParameter)mat.einkaufselement(0).parameter(periodIndex);
							ep.setQuantl(1.0);
						}
						// Every production element except the last drops to 0.0 and the last takes
						// 1.0, so the period ends with exactly one full source.
						for(int j=0;j!=peCount;j++)
						{	ProduktionsElement pe=mat.produktionselement(j);
							pp=(PParameter)pe.parameter(periodIndex);
							if (j!=peCount-1)
							{	// setze auf 0.0 - ueberschreibe quelle
								pp.setQuantl(0.0);
							}
							else
							{	pp.setQuantl(1.0);
							}
						}
						countUnder++;
						// Goes on to the next period of the same material and skips the overshoot
						// branch below.
						continue;
					}
					// setze die Quelle des letzten Produktionselements auf 1.0 !
					if (typeMask==3)
					{	ep=(EParameter)mat.einkaufselement(0).parameter(periodIndex);
						ep.setQuantl(0.0);
					}
					if (typeMask==1)
					{	ep=(EParameter)mat.einkaufselement(0).parameter(periodIndex);
						ep.setQuantl(1.0);
					}
					for(int j=0;j!=peCount;j++)
					{	ProduktionsElement pe=mat.produktionselement(j);
						pp=(PParameter)pe.parameter(periodIndex);
						if (j==peCount-1)
						{	// setze auf 1 - ueberschreibe quelle
							pp.setQuantl(1.0);
						}
						else
						{	pp.setQuantl(0.0);
						}
					}
					// Counted once per failing period, so a material that is wrong in 5 periods
					// adds 5.
					countOver++;
				}
			}
			// A failing material is listed once, followed by the purchasing unit when bit 1 is set
			// and then each of its production units, however many periods failed.
			if (countUnder!=0 || countOver!=0)
			{	fd.println("\t"+mat.matschl()+" "+mat.matbez());
				if ((typeMask & 1)==1)
				{	fd.println("\t"+myUModell.getOEEinkauf().oeschl());
				}
				for (int j=0;j!=peCount;j++)
				{	ProduktionsElement pe=mat.produktionselement(j);
					fd.println("\t"+pe.oeschl());
				}
			}
			total=total+countUnder+countOver;
			totalUnder+=countUnder;
			totalOver+=countOver;
		}
		fd.println("");
		// total is the number of rewritten periods over all materials; the pair in brackets splits
		// it into undershoots and overshoots.
		fd.println("Dieser Fehler ist im Modell "+total+" mal vorhanden! ("+totalUnder+","+totalOver+")");
		fd.println("");
		fd.flush();
	}

	/**
	 * Compares every article row, archived ones included, with the model by database id. A row
	 * counts as found when its id is in the model and its articleno equals the material key. The
	 * method returns 2 when any key differs or when the found count differs from anzahlMat, and 0
	 * otherwise. Rows whose id is not in the model do not fail the check.
	 */
	private int					dbCheckMaterialien()
	{	// Lade alle Materialien - eigenes Object-relationales Mapping
		// Rebinds theOF to Article; the writers that run afterwards bind it to their own classes.
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.Article");

		String myQualifier="article_id >= 0 order by articleno";
		Vector NEDBList=theOF.getNEObjects(myQualifier);
		int anzahl=NEDBList.size();
		int fhlcount=0;
		int foundcount=0;
		int newcount=0;
		for (int i=0;i<anzahl;i++)
		{	Article theDS;
			theDS=(Article)NEDBList.elementAt(i);
			// Looks the row's id up in the model; archived articles, which dbReadMaterialien
			// leaves out, usually end up here with no match.
			Material myMat=myUModell.getMatByDBId(theDS.getArticle_id());
			if (myMat!=null)
			{	if (!myMat.matschl().equals(theDS.getArticleno()))
				{	fhlcount++;
				}
				else
				{	foundcount++;
				}
			}
			else
			{	// DB hat mehr als das Material ...
				newcount++;
			}
		}

		// Example: a model with 10 materials and a database with 12 rows, 10 of them matching,
		// passes; if one model material has no row, the found count is 9 and the check fails.
		if (foundcount!=myUModell.anzahlMat())
			return 2;
		if (fhlcount>0)
			return 2;
		return 0;
	}

	/**
	 * Same check as dbCheckMaterialien, for units: rows are matched by oe_id and compared by
	 * oeschl, and the method returns 2 when any key differs or the matched count differs from
	 * anzahlOE.
	 */
	private int dbCheckOrgEinheiten()
	{	Vector oedsList=new Vector();
		// Lade alle OEs - eigenes Object-relationales Mapping
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.OE");

		String oeQualifier="oe_id >= 0 order by oeschl";
		oedsList=theOF.getNEObjects(oeQualifier);

		int anzahl=oedsList.size();
		int fhlcount=0;
		int foundcount=0;
		int newcount=0;
		for (int i=0;i<anzahl;i++)
		{	OE theOEDS;
			theOEDS=(OE)oedsList.elementAt(i);
			// A unit renamed in the database fails the check; a unit that exists only in the
			// database does not.
			OrganisationsEinheit myOE=myUModell.getOEByDBId(theOEDS.getOe_id());
			if (myOE!=null)
			{	if (!myOE.oeschl().equals(theOEDS.getOeschl()))
				{	fhlcount++;
				}
				else
				{	foundcount++;
				}
			}
			else
			{	// DB enthaelt mehr, als (Test-)Modell
				newcount++;
			}
		}

		// Example: a model with 8 units against a database with 9 rows, 8 of them matching,
		// passes.
		if (foundcount!=myUModell.anzahlOE())
			return 2;
		if (fhlcount>0)
			return 2;
		return 0;
	}

	/**
	 * Gives every production element of each type-2 unit its routing rows, read by unit id and
	 * article id in lst_id order. It walks the elements dbReadPQuellen created, so that step must
	 * run first. Returns max_oe minus the loop counter, which is 0 once the loop has run to the
	 * end.
	 */
	private int					dbReadArbeitsplan()
	{	int max_oe=myUModell.anzahlOE();

		// Organisationseinheiten / Materialien
		int		i=0;
		int		dbmatidx;
		int		dboeidx;
		Material MAT;
		OrganisationsEinheit OE;
		String myQualifier;

		theOF.useForEnterpriseClass("com.elmelia.proisys.db.Arbeitsplan",true);
		// i is also the unit's model index, which each routing stores through setOeidx.
		for (i=0;i<max_oe;i++)
		{	// hole OEI_Liste
			OE=myUModell.getOEByIndex(i);
			// Only type-2 units carry production elements.
			if (OE.oetyp()==2)
			{	dboeidx=OE.oe_id();
				int tmax=OE.pecount();
				System.out.println("\t\t=> OEP: "+OE.oeschl()+" Anzahl PE: "+tmax);
				for(int peidx=0;peidx<tmax;peidx++)
				{	// hole Produktionselement
					ProduktionsElement thePE=OE.produktionselement(peidx);
					dbmatidx=thePE.article_id();
					MAT=thePE.getMat();

					// One query per production element, built from the unit's id and the element's
					// own article id.
					myQualifier="oe_id = "+dboeidx+" and article_id = "+dbmatidx+" order by lst_id";
					Vector theAPDBList=theOF.getNEObjects(myQualifier);

					int objectcount=theAPDBList.size();
					Vector theAPList=new Vector();
					for (int apidx=0;apidx<objectcount;apidx++)
					{	Arbeitsplan tmpAP=new Arbeitsplan(dboeidx,dbmatidx);
						com.elmelia.proisys.db.Arbeitsplan tmpDBAP=(com.elmelia.proisys.db.Arbeitsplan)
																		theAPDBList.elementAt(apidx);
						// Stores the model indices of the material and the unit beside the
						// database ids that the constructor was given.
						tmpAP.setMatidx(MAT.matidx());
						tmpAP.setOeidx(i);
						tmpAP.setFra_te(tmpDBAP.getFra_te());
						tmpAP.setMae_te(tmpDBAP.getMae_te());
						tmpAP.setMasch_te(tmpDBAP.getMasch_te());
						tmpAP.setLst_id(tmpDBAP.getLst_id());
						// Links the routing to the model, the material object and the unit object.
						tmpAP.setModObjects(myUModell,MAT,OE);
						theAPList.addElement(tmpAP);
					}
					// Fuege Zeitplan hinzu!
					thePE.setArbeitsplaene(theAPList);
				}
			}
		}
		// 0 after a complete pass over all units.
		return max_oe-i;
	}

	/**
	 * Creates one purchase element for each article of the einkaufsartikel view that is in the
	 * model, and fills one EParameter per PZA index from 0 to maxpza-1. Each parameter starts from
	 * the article's newest VZ_EQuelle row, or from quantl 1.0 and minmeng 0.0 if there is none,
	 * and is overwritten by an EQuelle row with the same pza. Only rows inside the week horizon or
	 * from the limes on are fetched, so the PZAs in between keep the default.
	 */
	private int					dbReadEQuellen()
	{	// Ergaenze die Einkaufselemente pro Material
		// bestimme pro PZA quantl und minmeng !

		int max=myKalender.maxpza();
		// berechne den Start-/Ende-Zeitraum - Einkaufselemente
		int weekPZA=myUModell.weekPZA();
		// limes is the first PZA index of the month range; maxPZA is not used by the queries,
		// which run to maxpza-1.
		int limes=myUModell.limes();
		int maxPZA=limes+myUModell.monthPZA();

		// The four ids bound the two fetched ranges, indices 0 to weekPZA-1 and limes to maxpza-1.
		// Example: weekPZA 4, limes 13 and maxpza 16 fetch indices 0-3 and 13-15. The between
		// clauses assume that the ids rise with the index.
		int startPZAID=myKalender.getPZAID(0);
		int weekPZAID=myKalender.getPZAID(weekPZA-1);
		int limesPZAID=myKalender.getPZAID(limes);
		int maxPZAID=myKalender.getPZAID(max-1);

		// VIEW_ARTICLE is shared with the sales step, which binds it to the verkaufsartikel table
		// instead.
		theViewOF.useForEnterpriseClass("com.elmelia.proisys.db.VIEW_ARTICLE");
		theViewOF.setTablename("einkaufsartikel");
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_EQuelle",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.EQuelle",true);

		// Every purchase element of this step belongs to this unit.
		OrganisationsEinheit OEE=myUModell.getOEEinkauf();
		System.gc();

		// Lade alle Einkaufsartikel - eigenes Object-relationales Mapping
		int		i,dbmatidx,dboeidx;
		Material MAT;
		String myQualifier="articleno";

		// The purchasing unit's database id is stored in every parameter.
		dboeidx=OEE.oe_id();
		// getNEObjectsOrderBy takes only the sort column, so every row of the view is read,
		// ordered by articleno.
		Vector NEDBList=theViewOF.getNEObjectsOrderBy(myQualifier);
		int anzahl=NEDBList.size();
		System.out.println("\t\t=> OEE: "+OEE.oeschl()+" Anzahl EE: "+anzahl);
		for (i=0;i<anzahl;i++)
		{	VIEW_ARTICLE tmp=((VIEW_ARTICLE)NEDBList.elementAt(i));
			dbmatidx=tmp.getArticle_id();
			MAT=myUModell.getMatByDBId(dbmatidx);

			// Articles without a model material get no element but still count in the loop.
			if (MAT!=null)
			{	EinkaufsElement tmpEE=new EinkaufsElement(myUModell,MAT,OEE);
				// Lade alle Zeitabhaengigen Parameter
				// lade Verfuegbarkeitsinformationen
				String myVZQualifier="article_id = "+dbmatidx+" order by beginnpza DESC";
				double vzqa=0.0;
				double vzmm=0.0;
				Vector vzList=theVZOF.getNEObjects(myVZQualifier);
				if (vzList.size()>0)
				{	// leite daraus die vzqa und vzmm ab
					VZ_EQuelle tmpVZ=(VZ_EQuelle)vzList.elementAt(0);
					vzmm=tmpVZ.getMinmeng();
					vzqa=tmpVZ.getQuantl();
				}
				else
				{	// Standardwerte
					// Without a default row the purchase takes the whole share, 1.0, with a
					// minimum quantity of 0.0.
					vzqa=1.0;
					vzmm=0.0;
				}
				Vector theParameter=new Vector();

				// Both ranges are combined in one query per article, ordered by pza so that the
				// merge below can walk the rows in step with the calendar.
				String myValueQualifier="(article_id = "+dbmatidx+
									") and ((pza between "+startPZAID+" and "+weekPZAID+
									") or (pza between "+limesPZAID+" and "+maxPZAID+
									")) order by pza";
				Vector tmpPara=theOF.getNEObjects(myValueQualifier);
				Enumeration en=tmpPara.elements();

				// lastPza holds the pza of the row read ahead and tmpEQ the row itself; both
				// persist across PZA indices, so a row read too early waits for its own PZA.
				int lastPza=0;
				EQuelle tmpEQ=null;
				for (int j=0;j<max;j++)
				{	// erzeuge Parameter ==> durchhangele mit Enumeration nach PZA
					int pzaid=myKalender.getPZAID(j);
					// Defaults first, so an index without a matching row keeps them.
					EParameter tmpEP=new EParameter(dbmatidx,dboeidx,pzaid);
					tmpEP.setQuantl(vzqa);
					tmpEP.setMinmeng(vzmm);

					// hole Quelle
					while (en.hasMoreElements() || pzaid<=lastPza)
					{	// hole PZA - Freigabeparameter
						if (pzaid>lastPza)
						{	// finde erste Entsprechung
							// A row whose pza lies below pzaid is read and passed over, and the
							// loop reads the next one.
							tmpEQ=(EQuelle)en.nextElement();
							lastPza=tmpEQ.getPza();
							if (pzaid==lastPza)
							{	tmpEP.setQuantl(tmpEQ.getQuantl());
								tmpEP.setMinmeng(tmpEQ.getMinmeng());
								// habe gefunden
								break;
							}
							else if (pzaid<lastPza)
							{	// registriere, dass warten
								break;
							}
							// continue
						}
						else if (tmpEQ!=null && pzaid==lastPza)
						{	// kann die Daten zuweisen
							// The held row matches now because the calendar has reached its pza.
							tmpEP.setQuantl(tmpEQ.getQuantl());
							tmpEP.setMinmeng(tmpEQ.getMinmeng());
							break;
						}
						else
						{	// kein Erg. gefunden
							break;
						}
					}
					// Fuege EP hinzu!
					theParameter.addElement(tmpEP);
				}
				// weise Element die Liste zu
				tmpEE.setParameter(theParameter);
			}
		}
		// i equals anzahl after the loop, so this returns 0.
		return (anzahl-i);
	}

	/**
	 * Creates and builds the calendar, then sets each PZA's number of days from the matching PZA
	 * row; PZAs without a row keep the value that buildCalendar gave them. It always returns 0 and
	 * must run before every other read step, since they all take PZA ids and lengths from
	 * myKalender.
	 */
	private int					dbReadKalender()
	{	// Baue den Kalender auf und lade die Tage pro PZA
		myKalender=new Kalender();
		// init must come before maxpza and buildCalendar, which use what it sets up.
		myKalender.init();
		int maxpza=myKalender.maxpza();
		myKalender.buildCalendar();
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.PZA");
		for (int i=0;i<maxpza;i++)
		{	String pzaQualifier="pza = "+myKalender.getPZAID(i);
			Vector pzaList=theOF.getNEObjects(pzaQualifier);
			int anzahl=pzaList.size();
			if (anzahl>0)
			{	PZA thePZA=(PZA)pzaList.elementAt(0);
				// setNat takes the day count and the PZA index, not the id.
				myKalender.setNat(thePZA.getTage(),i);
			}
		}
		// The model keeps the same calendar object that this manager uses.
		myUModell.setKalender(myKalender);
		return 0;
	}


    /**
     * <b>dbReadLager</b>
     * <p>
     * liest die Lagerelemente und ihre Parameter je PZA für alle OE des
     * angegebenen Typs (1 oder 2) aus der DB ein
     * 
     * @return 1 bei nicht unterstütztem Typ
     */
    private int dbReadLager(int typ) {
	// typ picks the view, the default table and the value table in the switch below; the
	// declarations serve both types. As in the other readers, each parameter starts from the
	// newest default row and takes a row with the exact pza when one exists.
	String myQualifier;
	String myVZQualifier;
	String myValueQualifier;
	Vector vzList;
	VZ_Lager tmpVZ;
	Vector viewList;
	LParameter tmpLP;
	Vector tmpPara;
	Enumeration en;
	int f;
	Lager tmpLager;
	int pzaid;
	int max, weekPZA, limes, maxPZA;
	int startPZAID, weekPZAID, limesPZAID, maxPZAID;
	double vzrw;
	double vzvp;
	double vzhrw;
	double vzhb;
	double vzmrw;
	double vzmb;

	// The PZA range values are computed the same way as in dbReadEQuellen; maxPZA is not used by
	// the queries.
	int anzOE = myUModell.anzahlOE();
	max = myKalender.maxpza();
	weekPZA = myUModell.weekPZA();
	limes = myUModell.limes();
	maxPZA = limes + myUModell.monthPZA();

	startPZAID = myKalender.getPZAID(0);
	weekPZAID = myKalender.getPZAID(weekPZA - 1);
	limesPZAID = myKalender.getPZAID(limes);
	maxPZAID = myKalender.getPZAID(max - 1);

	switch (typ) {
	// Type 1 stock units use the artikellager view and the Lager tables.
	case 1:
	    theViewOF.useForEnterpriseClass(
		    "com.elmelia.proisys.db.VIEW_ARTICLEOE", true);
	    theViewOF.setTablename("artikellager");
	    theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_Lager",
		    true);
	    theOF.useForEnterpriseClass("com.elmelia.proisys.db.Lager", true);
	    break;
	// Type 2 production units use the artikelprodlager view and the PLager tables; their rows are
	// read through the Lager type below.
	case 2:
	    theViewOF.useForEnterpriseClass(
		    "com.elmelia.proisys.db.VIEW_ARTICLEOE", true);
	    theViewOF.setTablename("artikelprodlager");
	    theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PLager",
		    true);
	    theOF.useForEnterpriseClass("com.elmelia.proisys.db.PLager", true);
	    break;
	// Any other type returns 1, which aufmod treats as a failed step, skipping everything after
	// it.
	default:
	    System.err
		    .println("\t=> !!!!! unsupported OETyp: " + typ);
	    return 1;
	}

	int a;
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
	    // Each call fills only units of its own type.
	    if (OE.oetyp() != typ)
		continue;
	    int dboeidx = OE.oe_id();
	    // The view lists the articles that the unit stocks, ordered by articleno.
	    myQualifier = "oe_id = " + dboeidx + " order by articleno";
	    viewList = theViewOF.getNEObjects(myQualifier);
	    int anzahl = viewList.size();
	    System.out.println("\t\t=> OEL: " + OE.oeschl() + " Anzahl LE: "
		    + anzahl);
	    int apidx;
	    for (apidx = 0; apidx < anzahl; apidx++) {
		VIEW_ARTICLEOE tmp = (VIEW_ARTICLEOE) viewList
			.elementAt(apidx);
		int dbmatidx = tmp.getArticle_id();
		Material MAT = myUModell.getMatByDBId(dbmatidx);
		// Articles without a model material are skipped.
		if (MAT == null)
		    continue;
		// One stock element per stocked material of this unit.
		LagerElement tmpLE = new LagerElement(myUModell, MAT, OE);

		myVZQualifier = "oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + " order by beginnpza DESC";
		// Default rows per unit and article, newest beginnpza first.
		vzList = theVZOF.getNEObjects(myVZQualifier);

		if (vzList.size() > 0) {
		    tmpVZ = (VZ_Lager) vzList.elementAt(0);
		    vzrw = tmpVZ.getReichw();
		    vzvp = tmpVZ.getVorprod();
		    vzhrw = tmpVZ.getHreichw();
		    vzhb = tmpVZ.getMaxbest();
		    vzmrw = tmpVZ.getMreichw();
		    vzmb = tmpVZ.getMinbest();
		} else {
		    // Without a default row, reichw, vorprod, mreichw and minbest are 0.0, and hreichw and
		    // maxbest are -1.0; dbWriteLager starts from the same values.
		    vzrw = 0.0;
		    vzvp = 0.0;
		    vzhrw = -1.0;
		    vzhb = -1.0;
		    vzmrw = 0.0;
		    vzmb = 0.0;
		}

		Vector theParameter = new Vector();
		// One query per element covers both PZA ranges, ordered by pza for the merge.
		myValueQualifier = "(oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + ") and ((pza between " + startPZAID
			+ " and " + weekPZAID + ")" + " or (pza between "
			+ limesPZAID + " and " + maxPZAID + ")) order by pza";
		tmpPara = theOF.getNEObjects(myValueQualifier);
		en = tmpPara.elements();
		// f is the pza of the row read ahead; starting at 0 makes the first id above 0 read a row.
		f = 0;
		tmpLager = null;

		// Example: rows at pza 7 and 9, ids 6, 7, 8 and 9. Id 6 reads row 7 and keeps the
		// defaults; id 7 takes the held row; id 8 reads row 9 and keeps the defaults; id 9 takes
		// it.
		for (int b = 0; b < max; b++) {
		    pzaid = myKalender.getPZAID(b);
		    // Defaults first; a row with the same pza overwrites all six values below.
		    tmpLP = new LParameter(dbmatidx, dboeidx, pzaid);
		    tmpLP.setReichw(vzrw);
		    tmpLP.setVorprod(vzvp);
		    tmpLP.setHreichw(vzhrw);
		    tmpLP.setMaxbest(vzhb);
		    tmpLP.setMreichw(vzmrw);
		    tmpLP.setMinbest(vzmb);
		    /*
		     * die nach pza sortierten DB-Sätze parallel zu den PZA
		     * durchlaufen; ein vorausgelesener Satz wird beim passenden
		     * PZA übernommen
		     */
		    while (en.hasMoreElements() || pzaid <= f) {
			// The held row lies behind pzaid, so the next row is read; a row still behind leads to
			// the continue and another read.
			if (pzaid > f) {
			    tmpLager = (Lager) en.nextElement();
			    f = tmpLager.getPza();
			    if (pzaid == f) {
				tmpLP.setReichw(tmpLager.getReichw());
				tmpLP.setVorprod(tmpLager.getVorprod());
				tmpLP.setHreichw(tmpLager.getHreichw());
				tmpLP.setMaxbest(tmpLager.getMaxbest());
				tmpLP.setMreichw(tmpLager.getMreichw());
				tmpLP.setMinbest(tmpLager.getMinbest());
				break;
			    } else if (pzaid > f)
				continue;
			} else if (pzaid == f) {
			    // The held row was read for an earlier id and matches now.
			    if (tmpLager != null) {
				tmpLP.setReichw(tmpLager.getReichw());
				tmpLP.setVorprod(tmpLager.getVorprod());
				tmpLP.setHreichw(tmpLager.getHreichw());
				tmpLP.setMaxbest(tmpLager.getMaxbest());
				tmpLP.setMreichw(tmpLager.getMreichw());
				tmpLP.setMinbest(tmpLager.getMinbest());
			    }
			    break;
			}
			// Reached when the held row lies after pzaid; it stays held for a later id.
			break;
		    }
		    // One entry per PZA index, so the list always has maxpza entries.
		    theParameter.addElement(tmpLP);
		}
		tmpLE.setParameter(theParameter);
	    }
	}
	// a equals anzOE after the loop, so the result is 0 unless the switch returned 1.
	return anzOE - a;
    }

    /**
     * <b>dbReadMaterialien</b>
     * <p>
     * liest alle Materialien aus der DB ein
     * 
     * @return 0 bei Erfolg, sonst 1
     */
    private int dbReadMaterialien() {
	// Reads all units into a map from unit id to name, then every non-archived article ordered by
	// articleno, and sets the materials on the model in that order.
	Vector myObjects = new Vector();
	Vector matList;
	String myQualifier;
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.Unit");

	// Reads every row of the unit table, with no qualifier.
	Vector unitList = theOF.getNEObjects();
	int anzahl = unitList.size();

	// Keys are the unit ids as strings; an article whose unit id has no row gets a null MESchl.
	Hashtable Units = new Hashtable(anzahl);
	int a;
	String key;

	for (a = 0; a < anzahl; a++) {
	    Unit theUnit = (Unit) unitList.elementAt(a);
	    key = "" + theUnit.getUnit_id();
	    Units.put(key, theUnit.getName());
	}

	theOF.useForEnterpriseClass("com.elmelia.proisys.db.Article");
	// Archived articles are left out; dbCheckMaterialien still reads them, where they only count
	// as extra database rows.
	myQualifier = "article_id >= 0 and archived = 0 order by articleno";
	matList = theOF.getNEObjects(myQualifier);
	anzahl = matList.size();

	for (a = 0; a < anzahl; a++) {
	    Material myMat = new Material();
	    Article theArticle = (Article) matList.elementAt(a);
	    myMat.setArticle_id(theArticle.getArticle_id());
	    myMat.setMatSchl(theArticle.getArticleno());
	    // The unit id is kept on the material as well as the unit key looked up from it.
	    int unit_id = theArticle.getUnit_id();

	    myMat.setUnit_id(unit_id);
	    key = "" + unit_id;
	    myMat.setMESchl((String) Units.get(key));
	    myMat.setMatBez(theArticle.getName());
	    // The material index is its position in the articleno-sorted list.
	    myMat.setMatidx(a);
	    myObjects.addElement(myMat);
	}

	if (a != anzahl)
	    return 1;
	// The whole list is handed to the model in one call.
	myUModell.setMaterialien(myObjects);
	return 0;
    }

    /**
     * <b>dbReadOrgEinheiten</b>
     * <p>
     * liest alle Organisationseinheiten aus der DB ein, geordnet nach
     * oetyp 2, 1, 3 und 0
     * 
     * @return 0 bei Erfolg, sonst 1
     */
    private int dbReadOrgEinheiten() {
	// Builds the unit list in type order 2, 1, 3, 0, each group sorted by oeschl, with one index e
	// running through all groups, so a unit's index equals its list position. Example: 3 type-2
	// units, 2 type-1, 1 type-3 and 1 type-0 get indices 0-2, 3-4, 5 and 6.
	Vector myOEs = new Vector();
	Vector oedsList;
	String oeQualifier;

	theOF.useForEnterpriseClass("com.elmelia.proisys.db.OE");
	// Production units come first, so their indices are the lowest.
	oeQualifier = "oetyp = 2 order by oeschl";
	oedsList = theOF.getNEObjects(oeQualifier);
	int anzahl;
	// gesanz collects the group sizes, for the final comparison with e.
	int gesanz = anzahl = oedsList.size();
	int e = 0;

	int a;
	OE theOEDS;
	OrganisationsEinheit myOE;

	for (a = 0; a < anzahl; a++) {
	    theOEDS = (OE) oedsList.elementAt(a);
	    myOE = new OrganisationsEinheit();
	    myOE.setOe_id(theOEDS.getOe_id());
	    myOE.setOeschl(theOEDS.getOeschl());
	    myOE.setBezeichnung(theOEDS.getBezeichnung());
	    myOE.setOetyp(theOEDS.getOetyp());
	    myOE.setZr_id(theOEDS.getZr_id());
	    // The running index, not the group position, becomes the unit's index.
	    myOE.setIndex(e);
	    myOE.setModel(myUModell);
	    myOE.setKalender(myKalender);
	    myOEs.addElement(myOE);
	    e++;
	}

	// Stock units follow the production units.
	oeQualifier = "oetyp = 1 order by oeschl";
	oedsList = theOF.getNEObjects(oeQualifier);
	anzahl = oedsList.size();
	for (a = 0; a < anzahl; a++) {
	    theOEDS = (OE) oedsList.elementAt(a);
	    myOE = new OrganisationsEinheit();
	    myOE.setOe_id(theOEDS.getOe_id());
	    myOE.setOeschl(theOEDS.getOeschl());
	    myOE.setBezeichnung(theOEDS.getBezeichnung());
	    myOE.setOetyp(theOEDS.getOetyp());
	    myOE.setZr_id(theOEDS.getZr_id());
	    myOE.setIndex(e);
	    myOE.setModel(myUModell);
	    myOE.setKalender(myKalender);
	    myOEs.addElement(myOE);
	    e++;
	}

	gesanz += anzahl;
	// Type-3 units come next; their index is recorded for the model.
	oeQualifier = "oetyp = 3 order by oeschl";
	oedsList = theOF.getNEObjects(oeQualifier);
	anzahl = oedsList.size();

	for (a = 0; a < anzahl; a++) {
	    theOEDS = (OE) oedsList.elementAt(a);
	    myOE = new OrganisationsEinheit();
	    myOE.setOe_id(theOEDS.getOe_id());
	    myOE.setOeschl(theOEDS.getOeschl());
	    myOE.setBezeichnung(theOEDS.getBezeichnung());
	    myOE.setOetyp(theOEDS.getOetyp());
	    myOE.setZr_id(theOEDS.getZr_id());
	    myOE.setIndex(e);
	    myOE.setModel(myUModell);
	    myOE.setKalender(myKalender);
	    // Each type-3 unit overwrites the recorded index, so with several of them only the last
	    // one stays.
	    myUModell.setOEVnr(e);
	    myOEs.addElement(myOE);
	    e++;
	}

	gesanz += anzahl;
	// Type-0 units come last.
	oeQualifier = "oetyp = 0 order by oeschl";
	oedsList = theOF.getNEObjects(oeQualifier);
	anzahl = oedsList.size();
	for (a = 0; a < anzahl; a++) {
	    theOEDS = (OE) oedsList.elementAt(a);
	    myOE = new OrganisationsEinheit();
	    myOE.setOe_id(theOEDS.getOe_id());
	    myOE.setOeschl(theOEDS.getOeschl());
	    myOE.setBezeichnung(theOEDS.getBezeichnung());
	    myOE.setOetyp(theOEDS.getOetyp());
	    myOE.setZr_id(theOEDS.getZr_id());
	    myOE.setIndex(e);
	    myOE.setModel(myUModell);
	    myOE.setKalender(myKalender);
	    // Likewise, only the last type-0 unit's index stays recorded through setOEEnr.
	    myUModell.setOEEnr(e);
	    myOEs.addElement(myOE);
	    e++;
	}

	gesanz += anzahl;
	// e grows by one per unit read, so it equals gesanz once every group has been added.
	if ((e - gesanz) != 0)
	    return 1;

	// The list replaces the model's units in one call.
	myUModell.setOrgEinheiten(myOEs);
	return 0;
    }

    /**
     * <b>dbReadPartlist</b>
     * <p>
     * lese alle Stücklisten für die Produktionselemente des Modells
     */
    private int dbReadPartlist() {
	// For each production element of each type-2 unit, reads the rows of the stuecklisten view
	// whose superarticle is the element's article, ordered by uarticleno, and builds an SLElement
	// for each child that is in the model. Each such child material also registers the parent
	// element through addInStuecklisten.
	String myViewQualifier;
	Vector viewList;
	// The view class and the table name are set together; the Partlist binding on theOF is not
	// queried in this method.
	theViewOF.useForEnterpriseClass("com.elmelia.proisys.db.VIEW_SL",
		true);
	theViewOF.setTablename("stuecklisten");
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.Partlist", true);

	int anzOE = myUModell.anzahlOE();
	int a;
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
	    // Only production units have bills of materials.
	    if (OE.oetyp() != 2)
		continue;
	    int dboeidx = OE.oe_id();
	    int anzahl = OE.pecount();
	    System.out.println("\t\t=> OEP: " + OE.oeschl()
		    + " Anzahl PE: " + anzahl);
	    int apidx;
	    for (apidx = 0; apidx < anzahl; apidx++) {
		ProduktionsElement thePE = OE.produktionselement(apidx);
		int dbomatidx = thePE.article_id();
		Material MAT = thePE.getMat();

		/**
		 * zunächst die Stückliste bestimmen
		 */
		myViewQualifier = "superarticle = " + dbomatidx
			+ " order by uarticleno";
		// The query uses only the parent article, so two units that make the same material each
		// get an element list built from the same rows.
		viewList = theViewOF.getNEObjects(myViewQualifier);
		int d = viewList.size();
		Vector sleList = new Vector();
		System.out.println("\t\t\t=> OM: "
			+ MAT.matschl() + " Anzahl UM: " + d);
		for (int b = 0; b < d; b++) {
		    VIEW_SL tmp = (VIEW_SL) viewList.elementAt(b);
		    int dbumatidx = tmp.getArticle_id();
		    // Children are looked up by database id among the loaded materials.
		    Material UMAT = myUModell.getMatByDBId(dbumatidx);
		    /**
		     * Achtung: ein Unter-Material kann durchaus nicht im OE
		     * verfügbar sein
		     */
		    if (UMAT == null)
			continue;
		    // The child records the parent production element, in addition to the element's own
		    // list.
		    UMAT.addInStuecklisten(thePE);
		    SLElement theSLE = new SLElement(myUModell, UMAT, MAT, OE);
		    // The amount is taken from the view row unchanged.
		    theSLE.setAmount(tmp.getAmount());
		    sleList.addElement(theSLE);
		}
		// Replaces the element's bill of materials; an element without rows gets an empty list.
		thePE.setStueckliste(sleList);
	    }
	}
	// 0 once every unit has been visited.
	return anzOE - a;
    }

    /**
     * <b>dbReadPQuellen</b>
     * <p>
     * Einlesen aller Produktionsquellen
     */
    private int dbReadPQuellen() {
	// Creates a production element for every article that the prodquellen view lists under a
	// type-2 unit and that is in the model, and fills one PParameter per PZA index. Defaults come
	// from the newest VZ_PQuelle row of that unit and article, or are quantl 1.0 and minmeng 0.0;
	// PQuelle rows with a matching pza override them.
	String myQualifier;
	Vector viewList;
	String myVZQualifier;
	Vector vzList;
	VZ_PQuelle tmpVZ;
	String myValueQualifier;
	Vector tmpPara;
	Enumeration en;
	int f;
	PQuelle tmpPQ;
	int max, weekPZA, limes, maxPZA;
	int startPZAID, weekPZAID, limesPZAID, maxPZAID;
	double vzmm;
	double vzqa;

	// PZA index range values are computed as in the other ProISys readers.
	int anzOE = myUModell.anzahlOE();
	max = myKalender.maxpza();
	weekPZA = myUModell.weekPZA();
	limes = myUModell.limes();
	maxPZA = limes + myUModell.monthPZA();

	// The two fetched id ranges are 0 to weekPZA-1 and limes to maxpza-1, queried with between on
	// ids.
	startPZAID = myKalender.getPZAID(0);
	weekPZAID = myKalender.getPZAID(weekPZA - 1);
	limesPZAID = myKalender.getPZAID(limes);
	maxPZAID = myKalender.getPZAID(max - 1);

	theViewOF.useForEnterpriseClass(
		"com.elmelia.proisys.db.VIEW_ARTICLEOE", true);
	// The view lists the articles each production unit can make.
	theViewOF.setTablename("prodquellen");
	theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PQuelle",
		true);
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.PQuelle", true);

	int a;
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
	    // Only production units get production elements, so later steps that walk pecount see just
	    // these.
	    if (OE.oetyp() != 2)
		continue;
	    int dboeidx = OE.oe_id();
	    myQualifier = "oe_id = " + dboeidx + " order by articleno";
	    viewList = theViewOF.getNEObjects(myQualifier);
	    int anzahl = viewList.size();
	    System.out.println("\t\t=> OEP: " + OE.oeschl()
		    + " Anzahl PE: " + anzahl);

	    int apidx;
	    for (apidx = 0; apidx < anzahl; apidx++) {
		VIEW_ARTICLEOE tmp = (VIEW_ARTICLEOE) viewList.elementAt(apidx);
		int dbmatidx = tmp.getArticle_id();
		// Articles without a model material get no element.
		Material MAT = myUModell.getMatByDBId(dbmatidx);
		if (MAT == null)
		    continue;
		ProduktionsElement tmpPE = new ProduktionsElement(myUModell,
			MAT, OE);

		myVZQualifier = "oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + " order by beginnpza DESC";
		// Newest default row first for this unit and article.
		vzList = theVZOF.getNEObjects(myVZQualifier);

		if (vzList.size() > 0) {
		    tmpVZ = (VZ_PQuelle) vzList.elementAt(0);
		    vzmm = tmpVZ.getMinmeng();
		    vzqa = tmpVZ.getQuantl();
		} else {
		    // Without a default row an element takes the whole share, 1.0; controllQuantl later
		    // rewrites periods where the shares of all sources do not sum to 1.0.
		    vzmm = 0.0;
		    vzqa = 1.0;
		}

		Vector theParameter = new Vector();
		// One query per element covers both ranges, ordered by pza.
		myValueQualifier = "(oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + ") and ((pza between " + startPZAID
			+ " and " + weekPZAID + ")" + " or (pza between "
			+ limesPZAID + " and " + maxPZAID + ")) order by pza";
		tmpPara = theOF.getNEObjects(myValueQualifier);
		en = tmpPara.elements();
		// Same read-ahead merge as in dbReadLager: f is the pza of the held row and tmpPQ the row
		// itself.
		f = 0;
		tmpPQ = null;
		// Example: one row at pza 20 and ids 18 to 21. Ids 18 and 19 keep the defaults while the
		// row is held, id 20 takes it, and id 21 finds no more rows and keeps the defaults.
		for (int b = 0; b < max; b++) {
		    int pzaid = myKalender.getPZAID(b);
		    PParameter tmpPP = new PParameter(dbmatidx, dboeidx, pzaid);
		    tmpPP.setQuantl(vzqa);
		    tmpPP.setMinmeng(vzmm);
		    while (en.hasMoreElements() || pzaid <= f) {
			// The held row lies behind pzaid, so the next one is read.
			if (pzaid > f) {
			    tmpPQ = (PQuelle) en.nextElement();
			    f = tmpPQ.getPza();
			    if (pzaid == f) {
				tmpPP.setQuantl(tmpPQ.getQuantl());
				tmpPP.setMinmeng(tmpPQ.getMinmeng());
				break;
			    } else if (pzaid > f)
				continue;
			} else if (pzaid == f) {
			    if (tmpPQ != null) {
				tmpPP.setQuantl(tmpPQ.getQuantl());
				tmpPP.setMinmeng(tmpPQ.getMinmeng());
			    }
			    break;
			}
			break;
		    }
		    // One parameter per PZA index.
		    theParameter.addElement(tmpPP);
		}
		// The list length is maxpza, which the writers index by PZA index.
		tmpPE.setParameter(theParameter);
	    }
	}
	return anzOE - a;
    }

    /**
     * <b>dbReadPRes</b>
     * <p>
     * liest die Produktionsressourcen je PZA für alle OE mit oetyp 2 ein
     */
    private int dbReadPRes() {
	// For each type-2 unit, builds a list with one PResElement per PZA index and sets it with
	// setResourcen. dbReadVerfbkt and the writers index into that list with the PZA index, so it
	// must hold maxpza entries.
	int dboeidx;
	String myQualifier;
	Vector prList;
	String myVZQualifier;
	Vector vzList;
	VZ_PRess theVZ;
	double vzzah;
	int vzschicht, vzanzfra;
	int vzanzmasch, vzanzmae;
	Enumeration en;
	PResElement thePR;
	int pzaid, f;
	PRess theDBPR;
	int max, weekPZA, limes, maxPZA;
	int startPZAID, weekPZAID, limesPZAID, maxPZAID;

	int anzOE = myUModell.anzahlOE();
	max = myKalender.maxpza();
	weekPZA = myUModell.weekPZA();
	limes = myUModell.limes();
	maxPZA = limes + myUModell.monthPZA();

	startPZAID = myKalender.getPZAID(0);
	weekPZAID = myKalender.getPZAID(weekPZA - 1);
	limesPZAID = myKalender.getPZAID(limes);
	maxPZAID = myKalender.getPZAID(max - 1);

	theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PRess",
		true);
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.PRess", true);

	int a;
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
	    // Only production units get resources.
	    if (OE.oetyp() != 2)
		continue;
	    dboeidx = OE.oe_id();
	    System.out.println("\t\t=> OEP: " + OE.oeschl());

	    // The default row is per unit only, the newest by beginnpza.
	    myVZQualifier = "oe_id = " + dboeidx + " order by beginnpza DESC";
	    vzList = theVZOF.getNEObjects(myVZQualifier);

	    if (vzList.size() > 0) {
		theVZ = (VZ_PRess) vzList.elementAt(0);
		vzzah = theVZ.getZah();
		vzschicht = theVZ.getSchicht();
		vzanzmasch = theVZ.getAnzmasch();
		vzanzmae = theVZ.getAnzmae();
		vzanzfra = theVZ.getAnzfra();
	    } else {
		// Without a default row, zah is 0.0 and schicht, anzmasch, anzmae and anzfra are all 1.
		vzzah = 0.0;
		vzschicht = 1;
		vzanzmasch = 1;
		vzanzmae = 1;
		vzanzfra = 1;
	    }
	    // One query per unit covers both PZA ranges; the rows carry no article id.
	    myQualifier = "(oe_id = " + dboeidx + ") and ((pza between "
		    + startPZAID + " and " + weekPZAID + ")"
		    + " or (pza between " + limesPZAID + " and " + maxPZAID
		    + ")) order by pza";
	    prList = theOF.getNEObjects(myQualifier);
	    System.out.println("\t\t\t\t=> Anzahl DB-S\u00e4tze: "
		    + prList.size());
	    en = prList.elements();
	    Vector thePRList = new Vector();
	    // f and theDBPR hold the row read ahead, as in the other readers.
	    f = 0;
	    theDBPR = null;
	    // The same read-ahead merge as the other readers; ids between the two ranges have no
	    // fetched rows and keep the defaults.
	    for (int b = 0; b < max; b++) {
		pzaid = myKalender.getPZAID(b);
		// Defaults first; a row with the same pza overwrites all five values.
		thePR = new PResElement(dboeidx, pzaid);
		thePR.setZah(vzzah);
		thePR.setSchicht(vzschicht);
		thePR.setAnzmasch(vzanzmasch);
		thePR.setAnzmae(vzanzmae);
		thePR.setAnzfra(vzanzfra);
		while (en.hasMoreElements() || pzaid <= f) {
		    if (pzaid > f) {
			theDBPR = (PRess) en.nextElement();
			f = theDBPR.getPza();
			if (pzaid == f) {
			    thePR.setZah(theDBPR.getZah());
			    thePR.setSchicht(theDBPR.getSchicht());
			    thePR.setAnzmasch(theDBPR.getAnzmasch());
			    thePR.setAnzmae(theDBPR.getAnzmae());
			    thePR.setAnzfra(theDBPR.getAnzfra());
			    break;
			} else if (pzaid > f)
			    continue;
		    } else if (pzaid == f) {
			if (theDBPR != null) {
			    thePR.setZah(theDBPR.getZah());
			    thePR.setSchicht(theDBPR.getSchicht());
			    thePR.setAnzmasch(theDBPR.getAnzmasch());
			    thePR.setAnzmae(theDBPR.getAnzmae());
			    thePR.setAnzfra(theDBPR.getAnzfra());
			}
			break;
		    }
		    break;
		}
		thePRList.addElement(thePR);
	    }
	    // Replaces the unit's resource list with the one built here.
	    OE.setResourcen(thePRList);
	}
	return anzOE - a;
    }

/*
 * Diese Klasse ist ein IO-Manager, der das Modell aus der Datenbank des
 * STAUDB-Systems aufbaut und zurückschreibt.
 */





	private int dbReadVerfbkt(){
		// Fills the per-shift availabilities of each type-2 unit's resources, which dbReadPRes
		// must already have created. Every PZA first gets three elements, for shifts 1 to 3,
		// carrying the unit's default; Verfprod rows with a matching pza and shift then override
		// single shifts.
		int anzOE = myUModell.anzahlOE();
		int max=myKalender.maxpza();
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int monthpza = myUModell.monthPZA();
		int maxpza = limes + monthpza ;
		int startpza = myKalender.getPZAID(0);
		int weekpzaend = myKalender.getPZAID(weekpza-1);
		int limespza = myKalender.getPZAID(limes);
		int maxid = myKalender.getPZAID(max-1);
		int pzaid=0;
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_Verfprod",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.Verfprod",true);
		int oenr;
		for(oenr=0;oenr<anzOE;oenr++){
			OrganisationsEinheit OE =myUModell.getOEByIndex(oenr);
			//	beschaffe die Verfügbarkeiten nur für OEP,
			//	die anderen bekommen eine Standardverfügbarkeit
			int oetyp = OE.oetyp();
			// Other unit types get no availability elements from this method.
			if(oetyp!=2) continue;
			int dboeidx = OE.oe_id();
			System.out.println("\t\t=> OEP: "+OE.oeschl());
			// erst einmal lese ich die einmal Verfügbarkeit für dies OE ein,
			// also die gültige Zeitversetzung nach oben oder unten
			// diese ist zeitunabhängig, da sie immer die aktuelle Lage 
			// der Verfügbarkeit als Versatzdaten nimmt
			double vzmasch=1.0;
			double vzmae=1.0;
			double vzfra=1.0;
			String myVZQualifier="oe_id = "+dboeidx+" order by beginnpza DESC";
			Vector vzList=theVZOF.getNEObjects(myVZQualifier);
			// Only the newest default row, by beginnpza, is used.
			if(vzList.size()>0){
				VZ_Verfprod theVZ = (VZ_Verfprod)vzList.elementAt(0);
				vzmasch=theVZ.getVmasch();
				vzmae=theVZ.getVmae();
				vzfra=theVZ.getVfra();
			}
			// bulk read statement
			String myQualifier="(oe_id = "+dboeidx+") and ("+
				"(pza between "+startpza+" and "+weekpzaend+")"+
				" or (pza between "+limespza+" and "+maxid+"))"+
				" order by pza, schichtig";
			// Rows are ordered by pza and then by schichtig, the order the shift merge below
			// needs.
			Vector vpList=theOF.getNEObjects(myQualifier);
			System.out.println("\t\t\t\t=> Anzahl DB-S\u00e4tze: "+vpList.size());
			Enumeration en=vpList.elements();
			// theDBVP, dbpza and dbschicht hold the row read ahead across both the PZA and the
			// shift iterations.
			Verfprod theDBVP=null;
			int dbpza = 0;
			int dbschicht=0;
			// jetzt das Verrechnen
			for(int pzaidx=0;pzaidx<max;pzaidx++){
				pzaid=myKalender.getPZAID(pzaidx);
				// resource(pzaidx) assumes that dbReadPRes built one element per PZA index.
				PResElement thePR=OE.resource(pzaidx);
				// Erst einmal alle auf Default setzen
				// es kann immer in der Überlappung passieren, daß statt 3 Schichten
				// weniger gefunden werden und deshalb die anderen auf Default bleiben müssen
				Vector theVPList = new Vector();
				// Three elements, for shifts 1, 2 and 3, all carrying the unit's default.
				for(int i=1;i<4;i++){
					VerfPElement theVP =new VerfPElement(OE.oe_id(),pzaid,i);
					theVP.setVerfuegbarkeit(vzmasch,vzmae,vzfra);
					// das nun immer in die PZA übernehmen und das je Schicht
					theVPList.addElement(theVP);
				}
				// das ist der Default Verfuegbarkeitsset für die gesamte PZA
				// und die einzele Schicht, es definiert also immer alle 3 Schichten
				thePR.setVerfuegbarkeit(theVPList);
				
				// nun suche ich die Parameter im Ressource
				for(int i=1;i<4;i++){
					// Runs while rows remain, or while the held row lies at a later PZA, or at
					// this PZA in this or a later shift. Example: rows (10,1), (10,3), (12,2) and
					// ids 10, 11, 12. Id 10 sets shift 1, reads (10,3) at shift 2 and waits, then
					// sets it at shift 3; id 11 reads (12,2) and waits; id 12 sets shift 2 and
					// leaves shifts 1 and 3 at the default.
					while(en.hasMoreElements()||(pzaid<dbpza)||((pzaid==dbpza)&&(dbschicht>=i))){
						// Prints on every pass, so the output grows with units times PZAs times
						// shifts.
						System.out.println("\t\t\t\t=> pzaid: "+pzaid+" f: "+dbpza);
						if((pzaid<=dbpza)&&
							((pzaid!=dbpza)||(dbschicht>=i))){
							// die aktuelle DB-Zeile ist noch nicht überschritten:
							// bei einem Treffer wird sie übernommen, sonst ist sie
							// erst in einer späteren Schicht oder PZA an der Reihe
							if((theDBVP!=null)&&
								(pzaid==dbpza)&&(dbschicht==i)){
								System.out.println("\t\t\t\t=> DB-PZA: "+dbpza+" Schichtig: "+dbschicht);
								// Sets the values of shift dbschicht on the resource.
								thePR.setVerfuegbarkeit(theDBVP.getVmasch(),
									theDBVP.getVmae(),
									theDBVP.getVfra(),
									dbschicht);
							}
							break;
						}
						// es muss erst eine neue DB-Zeile geladen werden
						theDBVP=(Verfprod)en.nextElement();
						dbpza=theDBVP.getPza();
						dbschicht=theDBVP.getSchichtig();
						System.out.println("\t\t\t\t=> new DB-PZA: "+dbpza+" Schichtig: "+dbschicht);
						// The freshly read row matches this PZA and shift.
						if((pzaid==dbpza)&&(dbschicht==i)){
							System.out.println("\t\t\t\t=> DB-PZA: "+dbpza+" Schichtig: "+dbschicht);
							thePR.setVerfuegbarkeit(theDBVP.getVmasch(),
								theDBVP.getVmae(),
								theDBVP.getVfra(),
								dbschicht);
							break;
						}
						// hier bin ich nur, wenn ich keinen Treffer gefunden hab;
						// ist pzaid<dbpza, dann ist das neue Element noch nicht
						// an der Reihe, erst in der nächsten PZA
						if(pzaid<=dbpza) break;
					} // while enmorelement

				} // for i
				
			}//pzaidx
		}// OE
		// 0 once every unit has been visited.
		return anzOE-oenr;
	}
	
	/**
	 * Creates a sales element for each verkaufsartikel row that is in the model, under the unit
	 * from getOEVerkauf, with one VParameter per PZA index. Only amount, extraamount and rueck are
	 * taken, from Verkauf rows with the same pza; without a row the parameter keeps the values its
	 * constructor gives, as sales have no default row.
	 */
	private int dbReadVerkauf(){
		int max=myKalender.maxpza();
		// um nicht die ganze Datenbank zu kippen, werden immer gleich mehrere
		// pza's -"woche" plus ein monat oder 13 wochen gelesen
		int weekpza = myUModell.weekPZA()-1;
		int limes=myUModell.limes();
		int monthpza = myUModell.monthPZA();
		int maxpza = limes + monthpza;
		int startpza = myKalender.getPZAID(0);
		int weekpzaend = myKalender.getPZAID(weekpza);
		int limespza = myKalender.getPZAID(limes);
		int maxid = myKalender.getPZAID(max-1);
		// The same VIEW_ARTICLE class as the purchase step, with a different table name.
		theViewOF.useForEnterpriseClass("com.elmelia.proisys.db.VIEW_ARTICLE");
		theViewOF.setTablename("verkaufsartikel");
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.Verkauf",true);
		/*
		 * 	Besonderheit beim Verkauf:
		 * 		1. es gibt immer genau eine OE vom typ 3 (Befriedigung des Verkaufs)
		 * 		2. diese wird IMMER OEV genannt
		 * 		3. deshalb wird die OEV auch getrennt von OEP gespeichert
		 * 			=> siehe UModell
		 */
		OrganisationsEinheit OEV=myUModell.getOEVerkauf();
		// das Verkaufselement gehört zur OEV, welches ist aber erst von der ID her klar
		Material MAT;
		VerkaufsElement tmpVE;
		System.gc();
		// The sales unit's id is stored in every parameter.
		int dboeidx=OEV.oe_id();
		int dbmatidx;
		String myQualifier="articleno";
		Vector viewList=theViewOF.getNEObjectsOrderBy(myQualifier);
		int anzahl=viewList.size();
		VIEW_ARTICLE tmp;
		System.out.println("\t\t=> OEV: "+OEV.oeschl()+" Anzahl VE: "+anzahl);
		// jetzt laufe ich alle für den aktuellen Betrachtungszeitraum gültigen
		// Zeitabschnitte ab und schreibe die jeweils gültigen Parameter in
		// die Position des Vektors.
		int apidx;
		for(apidx=0;apidx<anzahl;apidx++){
			tmp = (VIEW_ARTICLE)viewList.elementAt(apidx);
			dbmatidx = tmp.getArticle_id();
			// Articles without a model material get no element.
			MAT =  myUModell.getMatByDBId(dbmatidx);
			if(MAT!=null){
				// neues Element dem Verkauf hinzufügen
				tmpVE = new VerkaufsElement(myUModell,MAT,OEV);
				// jetzt die Parameter füllen
				Vector theParameter = new Vector();
				myQualifier="(article_id = "+dbmatidx+
					") and ((pza between "+startpza+" and "+weekpzaend+")"+
					" or (pza between "+limespza+" and "+maxid+"))"+
					" order by pza";
				// One query per article covers both ranges, ordered by pza.
				Vector tmpPara=theOF.getNEObjects(myQualifier);
				Verkauf tmpVK = null;
				VParameter tmpVP = null;
				Enumeration en=tmpPara.elements();
				int pzaid;
				// pza holds the pza of the row read ahead in tmpVK, starting at 0.
				int pza=0;
				for(int pzaidx=0;pzaidx<max;pzaidx++){
					pzaid=myKalender.getPZAID(pzaidx);
					tmpVP =new VParameter(dbmatidx,dboeidx,pzaid);
					// Rows with a PZA below the current one are consumed and dropped; a row read
					// ahead is held in tmpVK and pza for its own PZA.
					while(en.hasMoreElements()||pzaid<=pza){
						// Reads the next row only when the held one lies behind pzaid.
						if(pzaid>pza){
							tmpVK = (Verkauf)en.nextElement();
							pza = tmpVK.getPza();
						}
						if(pzaid==pza){
							tmpVP.setAmount(tmpVK.getAmount());
							tmpVP.setExtraamount(tmpVK.getExtraamount());
							tmpVP.setRueck(tmpVK.getRueck());
							break;
						}// pza 
						if(pzaid<=pza) break; // gehört erst zu einer späteren PZA
					} // hasMoreElements
					// One parameter per PZA index, maxpza in all.
					theParameter.addElement(tmpVP);
				}
				// The element's parameter list is indexed by PZA index in the writers.
				tmpVE.setParameter(theParameter);
			}
		}
		// apidx equals anzahl after the loop, so this returns 0.
		return anzahl-apidx;
	}

	/**
	 * Writes the purchasing unit's purchase parameters back to EQuelle, for indices below weekPZA
	 * and from limes to limes+monthPZA-1. A parameter equal to the article's newest VZ_EQuelle row
	 * needs no row of its own, so an existing one is deleted; any other value is inserted or
	 * updated together with output. Without a default row every written period gets a row. Returns
	 * 1 at the first database call that reports 0 or less, and 0 otherwise.
	 */
	private int dbWriteEQuellen(){
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int maxpza = limes + myUModell.monthPZA();
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_EQuelle",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.EQuelle",true);
		// die Einkaufs-OE ist eindeutig
		OrganisationsEinheit OEE=myUModell.getOEEinkauf();
		// Walks the elements held by the unit, so it writes what the model contains.
		int anzahl = OEE.eecount();
		System.out.println("\t\t=> OEE: "+OEE.oeschl()+" Anzahl EE: "+anzahl);
		for(int apidx=0;apidx<anzahl;apidx++){
			EinkaufsElement tmpEE=OEE.einkaufselement(apidx);
			int dbmatidx = tmpEE.article_id();
			// Werte gleich der Vorgabe brauchen keinen eigenen Eintrag
			double vzmm=0.0;
			double vzqa=1.0;
			boolean VZ=false;
			// The newest default row decides which periods need their own row.
			Vector vzList=theVZOF.getNEObjects("article_id = "+dbmatidx+" order by beginnpza DESC");
			if(vzList.size()>0){
				VZ_EQuelle tmpVZ = (VZ_EQuelle)vzList.elementAt(0);
				vzmm=tmpVZ.getMinmeng();
				vzqa=tmpVZ.getQuantl();
				VZ=true;
			}
			// erst die Wochen, dann die Monate ab dem Limes
			for(int pzaidx=0;pzaidx<maxpza;pzaidx++){
				// Indices between the week horizon and limes are skipped, matching the ranges the
				// reader fetched. Example: weekPZA 4, limes 13 and monthPZA 3 write indices 0-3
				// and 13-15.
				if(pzaidx>=weekpza&&pzaidx<limes) continue;
				EParameter tmpEP=(EParameter)tmpEE.parameter(pzaidx);
				String myValueQualifier = "article_id = "+dbmatidx+" and pza = "+tmpEP.pza();
				Vector tmpPara=theOF.getNEObjects(myValueQualifier);
				EQuelle tmpEQ=null;
				// If several rows share the key, the first one is used.
				if(tmpPara.size()>0) tmpEQ=(EQuelle)tmpPara.elementAt(0);
				int result;
				// The non-short-circuit & evaluates both comparisons, with the same outcome as &&
				// for booleans. Equality is exact, so a share of 0.9999999 against a default of
				// 1.0 is written as a row of its own.
				if(VZ&&(vzmm==tmpEP.minmeng())&(vzqa==tmpEP.quantl())){
					// wie die Vorgabe: einen alten Eintrag löschen
					if(tmpEQ==null) continue;
					// Deletes the row matching article and pza; a result of 0 or less ends the
					// method with 1.
					result = theOF.deleteNEObjects(myValueQualifier);
				}else{
					// neu chooses between insert and update; a new row also gets its key fields.
					boolean neu=(tmpEQ==null);
					if(neu){
						tmpEQ = new EQuelle();
						tmpEQ.setArticle_id(dbmatidx);
						tmpEQ.setPza(tmpEP.pza());
					}
					tmpEQ.setMinmeng(tmpEP.minmeng());
					tmpEQ.setQuantl(tmpEP.quantl());
					// output is stored but not compared, so on a period equal to the default a
					// changed output is not kept.
					tmpEQ.setOutput(tmpEP.output());
					// An update finds its row through the same article-and-pza qualifier.
					result = neu ? theOF.insertNEObject(tmpEQ) : theOF.updateNEObject(tmpEQ,myValueQualifier);
				}
				// The first failing call ends the method; rows already written stay.
				if(result<=0) return 1;
			}
		}
		// 0 once every element and written period has been handled.
		return 0;
	}
	
	/**
	 * Writes the day counts of the week PZAs, and of the month PZAs from maxweek on, back to the
	 * PZA table. An existing row only gets its tage updated; a missing one is inserted with pza,
	 * tage, typ, beginn and ende. It returns 0 whatever the insert and update calls return.
	 */
	private int dbWriteKalender(){
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.PZA");
		// erst die Wochen
		int maxweek = myUModell.weekPZA();
		// The month range starts at the calendar's maxweek, not at the model's limes that the
		// other writers use.
		int limes = myKalender.maxweek();
		int monthpza = myUModell.monthPZA();
		int maxpza = limes + monthpza ;
		PZA thePZA;
		PZAbschnitt pza;
		String pzaQualifier;
		Vector pzaList;
		int times;
		for(int i=0;i<maxweek;i++){
			pza=myKalender.pza(i);
			pzaQualifier = "pza = "+pza.pza();
			// One lookup per written PZA, by its id.
			pzaList=theOF.getNEObjects(pzaQualifier);
			times = pzaList.size();
			if(times>0){
				thePZA = (PZA)pzaList.elementAt(0);
				// tage is narrowed to short for the column.
				thePZA.setTage((short)pza.tage());
				theOF.updateNEObject(thePZA,pzaQualifier);
			}else{
				// A new row also takes type, beginning and end from the calendar section.
				thePZA = new PZA();
				thePZA.setPza(pza.pza());
				thePZA.setTage((short)pza.tage());
				thePZA.setTyp((short)pza.typ());
				thePZA.setBeginn(pza.beginn());
				thePZA.setEnde(pza.ende());
				theOF.insertNEObject(thePZA);
			}
		}
		// dann die Monate ab dem Limes
		for(int i=limes;i<maxpza;i++){
			// Month loop from maxweek to maxweek+monthPZA-1, with the same body as the week loop.
			pza=myKalender.pza(i);
			pzaQualifier = "pza = "+pza.pza();
			pzaList=theOF.getNEObjects(pzaQualifier);
			times = pzaList.size();
			if(times>0){
				thePZA = (PZA)pzaList.elementAt(0);
				thePZA.setTage((short)pza.tage());
				theOF.updateNEObject(thePZA,pzaQualifier);
			}else{
				thePZA = new PZA();
				thePZA.setPza(pza.pza());
				thePZA.setTage((short)pza.tage());
				thePZA.setTyp((short)pza.typ());
				thePZA.setBeginn(pza.beginn());
				thePZA.setEnde(pza.ende());
				theOF.insertNEObject(thePZA);
			}
		}
		return 0;
	}

	private int dbWriteLager(){
		// Writes the type-1 stock units; dbWritePLager writes type 2 through the same method.
		return dbWriteLager(1);
	}

	/**
	 * Writes the stock parameters of the OEs of type 1 (Lager) or 2 (PLager) as dbReadLager(typ)
	 * reads them.
	 */
	private int dbWriteLager(int typ){
		// The same ranges and the same delete, insert or update rule as dbWriteEQuellen, applied
		// per stock unit of the given type and per stock element.
		int anzOE = myUModell.anzahlOE();
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int maxpza = limes + myUModell.monthPZA();
		// Type 1 uses VZ_Lager and Lager, and every other value uses VZ_PLager and PLager.
		if(typ==1){
			theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_Lager",true);
			theOF.useForEnterpriseClass("com.elmelia.proisys.db.Lager",true);
		}else{
			theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PLager",true);
			theOF.useForEnterpriseClass("com.elmelia.proisys.db.PLager",true);
		}
		for(int oenr=0;oenr<anzOE;oenr++){
			OrganisationsEinheit OE =myUModell.getOEByIndex(oenr);
			// Units of the other type are skipped.
			if(OE.oetyp()!=typ) continue;
			int dboeidx = OE.oe_id();
			// lecount and lagerelement walk the stock elements that dbReadLager created for this
			// unit.
			int anzahl = OE.lecount();
			System.out.println("\t\t=> OEL: "+OE.oeschl()+" Anzahl LE: "+anzahl);
			for(int apidx=0;apidx<anzahl;apidx++){
				LagerElement tmpLE=OE.lagerelement(apidx);
				int dbmatidx = tmpLE.article_id();
				double vzrw=0.0;
				double vzvp=0.0;
				// The starting values match the reader's, -1.0 for hreichw and maxbest and 0.0
				// otherwise; they matter only when a default row exists, since VZ gates the
				// comparison.
				double vzhrw=-1.0;
				double vzhb=-1.0;
				double vzmrw=0.0;
				double vzmb=0.0;
				boolean VZ=false;
				// The newest default row per unit and article.
				Vector vzList=theVZOF.getNEObjects("oe_id = "+dboeidx+
					" and article_id = "+dbmatidx+" order by beginnpza DESC");
				if(vzList.size()>0){
					VZ_Lager tmpVZ = (VZ_Lager)vzList.elementAt(0);
					vzrw=tmpVZ.getReichw();
					vzvp=tmpVZ.getVorprod();
					vzhrw=tmpVZ.getHreichw();
					vzhb=tmpVZ.getMaxbest();
					vzmrw=tmpVZ.getMreichw();
					vzmb=tmpVZ.getMinbest();
					VZ=true;
				}
				for(int pzaidx=0;pzaidx<maxpza;pzaidx++){
					// The same skipped gap between the week horizon and limes as in the other
					// writers.
					if(pzaidx>=weekpza&&pzaidx<limes) continue;
					LParameter tmpLP=(LParameter)tmpLE.parameter(pzaidx);
					String myValueQualifier = "oe_id = "+dboeidx+
						" and article_id = "+dbmatidx+
						" and pza = "+tmpLP.pza();
					Vector tmpPara=theOF.getNEObjects(myValueQualifier);
					Lager tmpLager=null;
					// Type-2 rows are PLager objects used through the Lager type.
					if(tmpPara.size()>0) tmpLager=(Lager)tmpPara.elementAt(0);
					int result;
					// All six range and stock fields must match the default row exactly for an
					// existing row to be dropped.
					if(VZ&&(vzrw==tmpLP.reichw())&(vzvp==tmpLP.vorprod())&(vzhrw==tmpLP.hreichw())&
						(vzhb==tmpLP.maxbest())&(vzmrw==tmpLP.mreichw())&(vzmb==tmpLP.minbest())){
						if(tmpLager==null) continue;
						result = theOF.deleteNEObjects(myValueQualifier);
					}else{
						boolean neu=(tmpLager==null);
						if(neu){
							// A new row has the class that matches typ, so the insert goes to the
							// table bound above.
							tmpLager = (typ==1) ? new Lager() : new com.elmelia.proisys.db.PLager();
							tmpLager.setOe_id(dboeidx);
							tmpLager.setArticle_id(dbmatidx);
							tmpLager.setPza(tmpLP.pza());
						}
						tmpLager.setMinbest(tmpLP.minbest());
						tmpLager.setMaxbest(tmpLP.maxbest());
						tmpLager.setReichw(tmpLP.reichw());
						tmpLager.setVorprod(tmpLP.vorprod());
						// endbest, output and input are stored but not compared; a period equal to
						// the default loses its row even when these are set.
						tmpLager.setEndbest(tmpLP.endbest());
						tmpLager.setOutput(tmpLP.output());
						tmpLager.setInput(tmpLP.input());
						tmpLager.setMreichw(tmpLP.mreichw());
						tmpLager.setHreichw(tmpLP.hreichw());
						result = neu ? theOF.insertNEObject(tmpLager) : theOF.updateNEObject(tmpLager,myValueQualifier);
					}
					// The first failing call ends the method with 1.
					if(result<=0) return 1;
				}
			}
		}
		return 0;
	}

	private int dbWritePLager(){
		// Writes the type-2 stock units through the shared method.
		return dbWriteLager(2);
	}
	
	/**
	 * Writes the shares and minimum quantities of every production element of each type-2 unit to
	 * PQuelle, first the weeks and then the month range from limes. A parameter equal to the
	 * newest VZ_PQuelle row means that an existing row is deleted; otherwise the row is inserted
	 * or updated. Unlike the purchase writer, output is not stored.
	 */
	private int dbWritePQuellen() {
		int anzOE = myUModell.anzahlOE();
		int max=myKalender.maxpza();
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int monthpza = myUModell.monthPZA();
		int maxpza = limes + monthpza ;
		int startpza = myKalender.getPZAID(0);
		int weekpzaend = myKalender.getPZAID(weekpza-1);
		int limespza = myKalender.getPZAID(limes);
		int maxid = myKalender.getPZAID(max-1);
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PQuelle",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.PQuelle",true);
		for(int oenr=0;oenr<anzOE;oenr++){
			OrganisationsEinheit OE =myUModell.getOEByIndex(oenr);
			// geschrieben werden nur die PQuellen der OEP
			int oetyp = OE.oetyp();
			// Only production units hold production elements.
			if(oetyp!=2) continue;
			int dboeidx = OE.oe_id();
			int anzahl = OE.pecount();
			System.out.println("\t\t=> OEP: "+OE.oeschl()+" Anzahl PE: "+anzahl);
			ProduktionsElement tmpPE;
			int dbmatidx;
			// alle PE sind für DIESE OE 
			for(int apidx=0;apidx<anzahl;apidx++){
				tmpPE=OE.produktionselement(apidx);
				dbmatidx = tmpPE.article_id();
				// das jeweils das PE tangieren
				String myValueQualifier;
				Vector tmpPara;
				PQuelle tmpPQ;
				PParameter tmpPP;
				// erst einmal lese ich die gültige Vorgabe für diese OE und
				// dieses Material ein; Werte gleich der Vorgabe brauchen
				// keinen eigenen Eintrag
				double vzmm=0.0;
				// Starting values used when the unit and article have no default row; with VZ
				// false they are never compared.
				double vzqa=1.0;
				boolean VZ=false;
				String myVZQualifier="oe_id = "+dboeidx+
					" and article_id = "+dbmatidx+
					" order by beginnpza DESC";
				// The newest default row for this unit and article.
				Vector vzList=theVZOF.getNEObjects(myVZQualifier);
				if(vzList.size()>0){
					VZ_PQuelle tmpVZ = (VZ_PQuelle)vzList.elementAt(0);
					vzmm=tmpVZ.getMinmeng();
					vzqa=tmpVZ.getQuantl();
					VZ=true;
				}
				// jetzt das Verrechnen
				int result;
				// Week loop, indices 0 to weekPZA-1.
				for(int pzaidx=0;pzaidx<weekpza;pzaidx++){
					tmpPP=(PParameter)tmpPE.parameter(pzaidx);
					// erst die Wochen
					myValueQualifier = "oe_id = "+dboeidx+
						" and article_id = "+dbmatidx+
						" and pza = "+tmpPP.pza();
					// If several rows share the key, the first one is used.
					tmpPara=theOF.getNEObjects(myValueQualifier);
					if(tmpPara.size()>0){
						tmpPQ=(PQuelle) tmpPara.elementAt(0);
					}else{
						tmpPQ=null;
					}
					// Exact comparison with the default; without a default row VZ is false and
					// every index is written.
					if(VZ&&(vzmm==tmpPP.minmeng())&(vzqa==tmpPP.quantl())){
					// hier ist alles default, deshalb brauche ich u.U. einen Eintrag
					// löschen
						if(tmpPQ!=null){
							// löschen;
							result = theOF.deleteNEObjects(myValueQualifier);
							if(result<=0) return 1;
						}
					}else{
					// hier ist etwas besonderes, deshalb sind alle update oder insert
					// directive
						if(tmpPQ==null){
							// neu anlegen
							tmpPQ = new PQuelle();
							tmpPQ.setOe_id(dboeidx);
							tmpPQ.setArticle_id(dbmatidx);
							tmpPQ.setPza(tmpPP.pza());
							tmpPQ.setMinmeng(tmpPP.minmeng());
							tmpPQ.setQuantl(tmpPP.quantl());
							// Only minmeng and quantl are stored besides the key.
							result = theOF.insertNEObject(tmpPQ);
							if(result<=0) return 1;
						}else{
							// update
							tmpPQ.setMinmeng(tmpPP.minmeng());
							tmpPQ.setQuantl(tmpPP.quantl());
							// The update finds its row by unit, article and pza.
							result = theOF.updateNEObject(tmpPQ,myValueQualifier);
							if(result<=0) return 1;
						}
					}
				}// pza1
				
				// dann die restlichen Monate
				for(int pzaidx=limes;pzaidx<maxpza;pzaidx++){
					tmpPP=(PParameter)tmpPE.parameter(pzaidx);
					myValueQualifier = "oe_id = "+dboeidx+
						" and article_id = "+dbmatidx+
						" and pza = "+tmpPP.pza();
					tmpPara=theOF.getNEObjects(myValueQualifier);
					if(tmpPara.size()>0){
						tmpPQ=(PQuelle) tmpPara.elementAt(0);
					}else{
						tmpPQ=null;
					}
					if(VZ&&(vzmm==tmpPP.minmeng())&(vzqa==tmpPP.quantl())){
					// hier ist alles default, deshalb brauche ich u.U. einen Eintrag
					// löschen
						if(tmpPQ!=null){
							// löschen;
							result = theOF.deleteNEObjects(myValueQualifier);
							if(result<=0) return 1;
						}
					}else{
					// hier ist etwas besonderes, deshalb sind alle update oder insert
					// directive
						if(tmpPQ==null){
							// neu anlegen
							tmpPQ = new PQuelle();
							tmpPQ.setOe_id(dboeidx);
							tmpPQ.setArticle_id(dbmatidx);
							tmpPQ.setPza(tmpPP.pza());
							tmpPQ.setMinmeng(tmpPP.minmeng());
							tmpPQ.setQuantl(tmpPP.quantl());
							result = theOF.insertNEObject(tmpPQ);
							if(result<=0) return 1;
						}else{
							// update
							tmpPQ.setMinmeng(tmpPP.minmeng());
							tmpPQ.setQuantl(tmpPP.quantl());
							result = theOF.updateNEObject(tmpPQ,myValueQualifier);
							if(result<=0) return 1;
						}
					}
				}// pza2
			}
		}
		return 0;
	}

	/**
	 * Writes each type-2 unit's resource element for every written PZA index to PRess, keyed by
	 * unit and pza. The unit's newest VZ_PRess row decides whether a row is needed: equal in all
	 * five values means that an existing row is deleted, and anything else is inserted or updated.
	 */
	private int dbWritePRes(){
		int anzOE = myUModell.anzahlOE();
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int maxpza = limes + myUModell.monthPZA();
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PRess",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.PRess",true);
		for(int oenr=0;oenr<anzOE;oenr++){
			OrganisationsEinheit OE =myUModell.getOEByIndex(oenr);
			// Ressourcen gibt es je OEP und PZA
			if(OE.oetyp()!=2) continue;
			int dboeidx = OE.oe_id();
			System.out.println("\t\t=> OEP: "+OE.oeschl());
			double vzzah=0.0;
			int vzschicht=1;
			int vzanzmasch=1;
			int vzanzmae=1;
			int vzanzfra=1;
			boolean VZ=false;
			// One default row per unit, the newest by beginnpza.
			Vector vzList=theVZOF.getNEObjects("oe_id = "+dboeidx+" order by beginnpza DESC");
			if(vzList.size()>0){
				VZ_PRess tmpVZ = (VZ_PRess)vzList.elementAt(0);
				vzzah=tmpVZ.getZah();
				vzschicht=tmpVZ.getSchicht();
				vzanzmasch=tmpVZ.getAnzmasch();
				vzanzmae=tmpVZ.getAnzmae();
				vzanzfra=tmpVZ.getAnzfra();
				VZ=true;
			}
			// The same ranges as the other writers: weeks, then limes to limes+monthPZA-1.
			for(int pzaidx=0;pzaidx<maxpza;pzaidx++){
				if(pzaidx>=weekpza&&pzaidx<limes) continue;
				PResElement tmpPR=OE.resource(pzaidx);
				// Keyed by unit and pza only; resources have no article.
				String myValueQualifier = "oe_id = "+dboeidx+" and pza = "+tmpPR.pza();
				Vector tmpPara=theOF.getNEObjects(myValueQualifier);
				PRess tmpPRS=null;
				if(tmpPara.size()>0) tmpPRS=(PRess)tmpPara.elementAt(0);
				int result;
				// All five fields must equal the default row for the row to be dropped.
				if(VZ&&(vzzah==tmpPR.zah())&(vzschicht==tmpPR.schicht())&(vzanzmasch==tmpPR.anzmasch())&
					(vzanzmae==tmpPR.anzmae())&(vzanzfra==tmpPR.anzfra())){
					if(tmpPRS==null) continue;
					result = theOF.deleteNEObjects(myValueQualifier);
				}else{
					boolean neu=(tmpPRS==null);
					if(neu){
						tmpPRS = new PRess();
						tmpPRS.setOe_id(dboeidx);
						tmpPRS.setPza(tmpPR.pza());
					}
					// zah is narrowed to float and the three counts to short for the columns.
					tmpPRS.setZah((float)tmpPR.zah());
					tmpPRS.setSchicht(tmpPR.schicht());
					tmpPRS.setAnzmasch((short)tmpPR.anzmasch());
					tmpPRS.setAnzmae((short)tmpPR.anzmae());
					tmpPRS.setAnzfra((short)tmpPR.anzfra());
					result = neu ? theOF.insertNEObject(tmpPRS) : theOF.updateNEObject(tmpPRS,myValueQualifier);
				}
				if(result<=0) return 1;
			}
		}
		return 0;
	}

	/**
	 * Writes availabilities per type-2 unit, written PZA index and shift 1 to 3 to Verfprod, keyed
	 * by unit, pza and schichtig. One default row per unit covers all three shifts, so a shift
	 * equal to it loses its own row and any other is inserted or updated.
	 */
	private int dbWriteVerfbkt(){
		int anzOE = myUModell.anzahlOE();
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int maxpza = limes + myUModell.monthPZA();
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_Verfprod",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.Verfprod",true);
		for(int oenr=0;oenr<anzOE;oenr++){
			OrganisationsEinheit OE =myUModell.getOEByIndex(oenr);
			if(OE.oetyp()!=2) continue;
			int dboeidx = OE.oe_id();
			System.out.println("\t\t=> OEP: "+OE.oeschl());
			// die Vorgabe gilt für alle 3 Schichten
			double vzmasch=1.0;
			double vzmae=1.0;
			double vzfra=1.0;
			boolean VZ=false;
			// The newest default row of the unit applies to every shift.
			Vector vzList=theVZOF.getNEObjects("oe_id = "+dboeidx+" order by beginnpza DESC");
			if(vzList.size()>0){
				VZ_Verfprod tmpVZ = (VZ_Verfprod)vzList.elementAt(0);
				vzmasch=tmpVZ.getVmasch();
				vzmae=tmpVZ.getVmae();
				vzfra=tmpVZ.getVfra();
				VZ=true;
			}
			for(int pzaidx=0;pzaidx<maxpza;pzaidx++){
				if(pzaidx>=weekpza&&pzaidx<limes) continue;
				// Shifts 1, 2 and 3, the three elements that dbReadVerfbkt built per PZA.
				for(int schicht=1;schicht<4;schicht++){
					// Reads this shift's element from the resource at this PZA index.
					VerfPElement tmpVPE=OE.resource(pzaidx).verfuegbarkeit(schicht);
					String myValueQualifier = "oe_id = "+dboeidx+
						" and pza = "+tmpVPE.pza()+
						" and schichtig = "+schicht;
					Vector tmpPara=theOF.getNEObjects(myValueQualifier);
					Verfprod tmpVP=null;
					if(tmpPara.size()>0) tmpVP=(Verfprod)tmpPara.elementAt(0);
					int result;
					// All three values must equal the default exactly.
					if(VZ&&(vzmasch==tmpVPE.vmasch())&(vzmae==tmpVPE.vmae())&(vzfra==tmpVPE.vfra())){
						if(tmpVP==null) continue;
						result = theOF.deleteNEObjects(myValueQualifier);
					}else{
						boolean neu=(tmpVP==null);
						if(neu){
							tmpVP = new Verfprod();
							tmpVP.setOe_id(dboeidx);
							tmpVP.setPza(tmpVPE.pza());
							// schichtig is narrowed to short and is part of the key.
							tmpVP.setSchichtig((short)schicht);
						}
						// The three values are narrowed to float for the columns.
						tmpVP.setVmasch((float)tmpVPE.vmasch());
						tmpVP.setVmae((float)tmpVPE.vmae());
						tmpVP.setVfra((float)tmpVPE.vfra());
						result = neu ? theOF.insertNEObject(tmpVP) : theOF.updateNEObject(tmpVP,myValueQualifier);
					}
					if(result<=0) return 1;
				}
			}
		}
		return 0;
	}

	/**
	 * Writes amount, extraamount and rueck of every sales element of the sales unit to Verkauf,
	 * keyed by article and pza, inserting missing rows and updating existing ones. Returns 1 at
	 * the first call that reports 0 or less, and 0 otherwise.
	 */
	private int dbWriteVerkauf(){
		int weekpza = myUModell.weekPZA();
		int limes=myUModell.limes();
		int maxpza = limes + myUModell.monthPZA();
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.Verkauf",true);
		// es gibt genau eine OEV; der Verkauf hat keine Vorgabe, wie dbReadVerkauf
		// liest, deshalb wird jede PZA geschrieben
		OrganisationsEinheit OEV=myUModell.getOEVerkauf();
		int anzahl = OEV.vecount();
		System.out.println("\t\t=> OEV: "+OEV.oeschl()+" Anzahl VE: "+anzahl);
		for(int apidx=0;apidx<anzahl;apidx++){
			VerkaufsElement tmpVE=OEV.verkaufselement(apidx);
			int dbmatidx = tmpVE.article_id();
			// The same skipped gap between the week horizon and limes as the other writers.
			for(int pzaidx=0;pzaidx<maxpza;pzaidx++){
				if(pzaidx>=weekpza&&pzaidx<limes) continue;
				VParameter tmpVP=(VParameter)tmpVE.parameter(pzaidx);
				String myValueQualifier = "article_id = "+dbmatidx+" and pza = "+tmpVP.pza();
				// If several rows share the key, the first one is updated.
				Vector tmpPara=theOF.getNEObjects(myValueQualifier);
				Verkauf tmpVK=null;
				if(tmpPara.size()>0) tmpVK=(Verkauf)tmpPara.elementAt(0);
				boolean neu=(tmpVK==null);
				if(neu){
					tmpVK = new Verkauf();
					tmpVK.setArticle_id(dbmatidx);
					tmpVK.setPza(tmpVP.pza());
				}
				tmpVK.setAmount(tmpVP.amount());
				tmpVK.setExtraamount(tmpVP.extraamount());
				tmpVK.setRueck(tmpVP.rueck());
				// An update finds its row through the same article-and-pza qualifier.
				int result = neu ? theOF.insertNEObject(tmpVK) : theOF.updateNEObject(tmpVK,myValueQualifier);
				if(result<=0) return 1;
			}
		}
		return 0;
	}

	/**
	 * Diese Methode baut ein mySTAU-Modell aus der Datenbank des STAUDB-Systems
	 * auf.
	 */
	public int staudbaufmod(Properties p) {
		// Loads the model from the STAUDB schema in the same step order as aufmod, with the same
		// property keys. The steps run inside one try block, so any exception ends the load with
		// code 1 and skips the remaining steps.
		boolean debug = true;
		
		dbmgr = new NEDbManager();
		
		// The language key must be present, since equals is called on its value.
		if(p.getProperty("language").equals("DE"))
			dbmgr.setLanguage(1);
		if(p.getProperty("language").equals("US"))
			dbmgr.setLanguage(2);
		dbmgr.loadDriver(p.getProperty("dbdriver"));
		dbmgr.setUrl(p.getProperty("db_url"));
		dbmgr.setUser(p.getProperty("db_user"));
		dbmgr.setPassword(p.getProperty("db_passwd"));
		dbmgr.setDatabase(p.getProperty("db"));
		if(!dbmgr.connect()){
			if (dbmgr.hasError())
				System.err.println(dbmgr.getErrorStr());
			// 1 means the connection failed or a load step threw, 3 that no connection is reported
			// after connect; any other non-zero value comes from the load step that failed.
			return 1;
		}
		System.out.println(" ==> db is connected");
		
	    // fhl carries each step's code; a step runs only while it is 0.
	    int fhl = 0, lauf = 0;

		if (!dbmgr.isConnected()) {
			System.out.println("\t=> DBManager ist nicht connectiert! ABBRUCH Staudb-Aufmod!");
			return 3;
		}
		// Benutze die ObjektFactories für versch. Tabellen
		theViewOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
		theVZOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
		theOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
		// verbos option and timing messages
		NECalendarDate nec = new NECalendarDate();

		System.out.println("\t=> baue Modell aus STAUDB auf");

		// A new model replaces any earlier one before the first step, so a failed load leaves a
		// partly built model in myUModell.
		myUModell = new UModell();
		// Everything from the calendar to testMod runs inside this block.
		try {

			if (fhl == 0) {
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Betriebskalender\t"
								+ nec.getTimestampAsString());
				if (fhl == 0)
					fhl = staudbReadKalender();
			}
			// Prints the timestamp taken for the calendar step, since nec is not renewed here.
			if (fhl == 0) {
				// lese die Materialien
				if (debug)
					System.out.println("\t=> Lade Material\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadMaterialien();
			}

			if (fhl == 0) {
				// lese die OEs
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade OEs\t"
							+ nec.getTimestampAsString());
				// Units come after the calendar because each unit is handed myKalender.
				fhl = staudbReadOrgEinheiten();
			}
			// Freispeicher sichten
			System.gc();
			
			// configure runs once both materials and units are set.
			if (fhl == 0) {
				// jetzt ist das UModell konfiguriert
				// fuehre umod.configure aus
				myUModell.configure();
			}
			if (fhl == 0) {
				// lese die PQuellen
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade PQuellen\t"
							+ nec.getTimestampAsString());
				// Creates the production elements that the routing and bill-of-materials steps
				// walk, so it must come before them.
				fhl = staudbReadPQuellen();
			}
			
			if (fhl == 0) {
				// lese die Arbeitsplaene
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Arbeitsplaene\t"
							+ nec.getTimestampAsString());
				// Gives each production element its routing rows.
				fhl = staudbReadArbeitsplan();
			}

			if (fhl == 0) {
				// lese die Stuecklisten
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Stuecklisten\t"
							+ nec.getTimestampAsString());
				// Gives each production element its bill of materials.
				fhl = staudbReadPartlist();
			}
				
			if (fhl == 0) {
				// lese die EQuellen
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade EQuellen\t"
							+ nec.getTimestampAsString());
				// Creates the purchase elements of the purchasing unit.
				fhl = staudbReadEQuellen();
			}
				
			if (fhl == 0) {
				// lese die Kundenaufträge
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Verkauf\t"
							+ nec.getTimestampAsString());
				// Creates the sales elements of the sales unit.
				fhl = staudbReadVerkauf();
			}
			if (fhl == 0) {
				// lese die Lagereinträge
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Lager\t"
							+ nec.getTimestampAsString());
				// Type 1 reads the lager view and LAGERLH.
				fhl = staudbReadLager(1);
			}
			if (fhl == 0) {
				// lese die Lagereinträge
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade PLager\t"
							+ nec.getTimestampAsString());
				// Type 2 reads the prodlager view and LAGERPROD, converted through lagerRow.
				fhl = staudbReadLager(2);
			}
			if(fhl==0){
				// lese die PRessourcen
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade PRessourcen\t"
							+ nec.getTimestampAsString());
				// Resources come before availabilities, which fill the resource elements.
				fhl = staudbReadPRes();
			}

			if(fhl==0){
				// lese die Verfuegbarkeiten
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Verfuegbarkeiten\t"
							+ nec.getTimestampAsString());
				// Per-shift availabilities for each PZA of each production unit.
				fhl = staudbReadVerfbkt();
			}

			if (fhl == 0){
				// sortiere
				if (debug)
					System.out.println("\t=> Sortiere Elemente");
				// Sorting runs only after every element exists.
				fhl = myUModell.toposort();
			}
			if (fhl == 0){
				if (debug)
					System.out.println("\t=> Verknuepfe Elemente");
				myUModell.verknuepfe();
				myUModell.buildTopvalue();
				if (debug)
					System.out.println("\t=> Teste das Modell");
				// testMod's return value is not taken into fhl.
				testMod();
			}

		} catch (Exception e) {
			System.err.println("Exception aufmod: " + e);
			// the step that threw has not built its part of the model
			fhl = 1;
		}
		MODSAVE = false;
		if ((fhl == 0) && (debug == true))
			System.out.println("\t=> Modell ist aufgebaut");
		// the load is over; each write opens its own connection
		dbmgr.disconnect();
		return fhl;
	}





    // Returns 2 if the materials in the database do not match the model, otherwise 0.
    private int staudbCheckMaterialien() {

        // A MAT row counts as found when its MAT_ID is in the model and MATSCHL equals the
        // material key. Any key mismatch, or a found count other than anzahlMat, fails the check.
        MAT theDS;
        Material myMat;

        // Reads every row that staudbReadMaterialien reads, since that reader has no archive
        // filter either.
        String qualifier = "MAT_ID >= 0 order by MATSCHL";

        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.MAT");
        Vector dsList = theOF.getNEObjects(qualifier);

        int anzahl = dsList.size();

        int fhlcount = 0;
        int foundcount = 0;
        int newcount = 0;

        for (int a = 0; a < anzahl; a++) {
            theDS = (MAT) dsList.elementAt(a);
            myMat = myUModell.getMatByDBId( theDS.getMAT_ID() );
            if (myMat != null) {
                if (! (myMat.matschl().equals(theDS.getMATSCHL())) )
                    fhlcount++;
                else
                    foundcount++;
            } else newcount++;
        }

        // Example: a model with 50 materials fails if only 49 of them are found in the database.
        if (foundcount != myUModell.anzahlMat()) return 2;
        if (fhlcount > 0) return 2;

        return 0;

    }

    // Returns 2 if the organisational units in the database do not match the model, otherwise 0.
    private int staudbCheckOrgEinheiten() {

        // The same rule as staudbCheckMaterialien, by OE_ID and OESCHL.
        com.elmelia.proisys.staudb.OE theOEDS;
        OrganisationsEinheit myOE;

        String oeQualifier;

        Vector oedsList = new Vector();

        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.OE");
        oeQualifier = "OE_ID >= 0 order by OESCHL";
        oedsList = theOF.getNEObjects(oeQualifier);

        int anzahl = oedsList.size();

        int fhlcount = 0;
        int foundcount = 0;
        int newcount = 0;

        for (int a = 0; a < anzahl; a++) {
            theOEDS = (com.elmelia.proisys.staudb.OE) oedsList.elementAt(a);
            myOE = myUModell.getOEByDBId( theOEDS.getOE_ID() );
            if (myOE != null) {
                if (! (myOE.oeschl().equals(theOEDS.getOESCHL())) )
                    fhlcount++;
                else
                    foundcount++;
            } else newcount++;
        }

        // A unit that exists only in the database passes; a model unit with a different key fails.
        if (foundcount != myUModell.anzahlOE()) {
            return 2;
        }
        if (fhlcount > 0) {
            return 2;
        }

        return 0;

    }

    /**
     * STAUDB version of dbReadArbeitsplan: for each production element of each type-2 unit, reads
     * ARBEITSPLAN rows by OE_ID and MAT_ID in LST_ID order and sets them as the element's routing
     * list. It walks the elements staudbReadPQuellen created, so that step must run first; an
     * element without rows gets an empty list.
     */
    private int staudbReadArbeitsplan() {

	ProduktionsElement thePE;
	Arbeitsplan tmpAP;
	ARBEITSPLAN tmpDBAP;

        Vector theAPList;
        Vector theAPDBList;

	String myQualifier;

	int a, b, d;
	int apidx;

	int anzahl;
        int anzOE = myUModell.anzahlOE();
        
	// The binding stays for the whole method; every query below uses it.
	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.ARBEITSPLAN",true);
        OrganisationsEinheit OE;
	for(a=0;a<anzOE;a++) {
            OE = myUModell.getOEByIndex(a);
	    if (OE.oetyp() == 2) {
		int dboeidx = OE.oe_id();
		anzahl = OE.pecount();
		System.out.println("\t\t=> OEP: "+OE.oeschl()+" Anzahl PE: "+anzahl);
		for(apidx=0; apidx<anzahl; apidx++) {
		    thePE = OE.produktionselement(apidx);
		    int dbmatidx = thePE.article_id();
                    Material MAT = thePE.getMat();

			// One query per production element.
			myQualifier = "OE_ID = "+dboeidx+" and MAT_ID = "+dbmatidx+
                                " order by LST_ID";

			theAPDBList = theOF.getNEObjects(myQualifier);
			d = theAPDBList.size();
                        theAPList = new Vector();

			for(b=0; b < d; b++) {
			    tmpAP = new Arbeitsplan(dboeidx,dbmatidx);
			    tmpDBAP = (ARBEITSPLAN) theAPDBList.elementAt(b);
                            // Model indices of the material and the unit are stored beside the
                            // database ids.
                            tmpAP.setMatidx(MAT.matidx());
                            tmpAP.setOeidx(a);
			    tmpAP.setFra_te(tmpDBAP.getFRA_TE());
			    tmpAP.setMae_te(tmpDBAP.getMAE_TE());
			    tmpAP.setMasch_te(tmpDBAP.getMASCH_TE());
			    tmpAP.setLst_id(tmpDBAP.getLST_ID());
			    tmpAP.setModObjects(myUModell,MAT,OE);
			    theAPList.addElement( tmpAP );
			}
			// Replaces the element's routing list.
			thePE.setArbeitsplaene(theAPList);
		}
	    }
	}

	// 0 once every unit has been visited.
	return anzOE - a;
    }

    /**
     * Creates a purchase element for each row of the einkauf view that is in the model, and fills
     * one EParameter per PZA index. The EINK_QU row with PZA 0 is the default, and a row with the
     * current PZA id overrides it. Each index costs one query, so the number of queries is
     * elements times maxpza.
     */
    private int staudbReadEQuellen() {

	VIEW_MAT tmp;
	EINK_QU tmpEQ;
	EINK_QU tmpVZ;

	EinkaufsElement tmpEE;
	EParameter tmpEP;

	String myQualifier;

	int b;
	int anzahl;
	int apidx;

        int max = myKalender.maxpza();
        int pzaid;

	// VIEW_MAT is shared with the sales step, which sets verkaufsartikel instead.
	theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MAT");
	theViewOF.setTablename("einkauf");
	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.EINK_QU",true);

        // All purchase elements belong to this unit; its id goes into every parameter.
        OrganisationsEinheit OEE = myUModell.getOEEinkauf();
        System.gc();
	int dboeidx = OEE.oe_id();
	myQualifier = "matschl";
	// Every row of the einkauf view, sorted by matschl.
	Vector viewList = theViewOF.getNEObjectsOrderBy(myQualifier);
	anzahl = viewList.size();
        Material MAT;
	System.out.println("\t\t=> OEE: "+OEE.oeschl()+" Anzahl EE: "+anzahl);
	for(apidx=0; apidx<anzahl; apidx++) {
	    tmp = (VIEW_MAT) viewList.elementAt(apidx);
            int dbmatidx = tmp.getMatid();
            MAT = myUModell.getMatByDBId(dbmatidx);
            // Materials that are not in the model get no element.
            if (MAT != null) {
                tmpEE = new EinkaufsElement(myUModell,MAT,OEE);

                double vzmm, vzqa;
                // A PZA id of 0 is read as the default row of the same table that holds the
                // per-period rows.
                myQualifier = "MAT_ID = "+dbmatidx+" and PZA = 0";
                Vector vzList= theOF.getNEObjects(myQualifier);
                if (vzList.size() > 0) {
                    tmpVZ = (EINK_QU) vzList.elementAt(0);
                    vzmm = tmpVZ.getMINMENG();
                    vzqa = tmpVZ.getQUANTL();
                } else {
                    // Without a default row the element takes the whole share, 1.0, with a minimum
                    // quantity of 0.0.
                    vzmm = 0.0;
                    vzqa = 1.0;
                }

                Vector theParameter = new Vector();

                for(b=0; b< max; b++) {

                    pzaid = myKalender.getPZAID( b );

                    tmpEP = new EParameter(dbmatidx,dboeidx,pzaid);

                    // Unlike the ProISys reader, every index is queried, including those between
                    // the week horizon and limes.
                    myQualifier = "MAT_ID = "+dbmatidx+
                                  " and PZA = "+pzaid;

                    Vector tmpPara = theOF.getNEObjects(myQualifier);
                    // If several rows share MAT_ID and PZA, the first one is used.
                    if (tmpPara.size() > 0) {
                        tmpEQ = (EINK_QU) tmpPara.elementAt(0);
                        tmpEP.setQuantl(tmpEQ.getQUANTL());
                        tmpEP.setMinmeng(tmpEQ.getMINMENG());
                    } else {
		          tmpEP.setQuantl(vzqa);
                          tmpEP.setMinmeng(vzmm);
                    }
                    // maxpza entries, one per PZA index.
                    theParameter.addElement(tmpEP);
                }
                tmpEE.setParameter(theParameter);
            }
        }
	return anzahl - apidx;
    }

    /**
     * STAUDB version of dbReadKalender: sets each PZA's day count from ANZTAGE of the matching PZA
     * row, and PZAs without a row keep the built calendar's value. Always returns 0.
     */
    private int staudbReadKalender() {

        com.elmelia.proisys.staudb.PZA thePZA;

	int b;
	Vector pzaList;

        myKalender = new Kalender();
        myKalender.init();

        int maxpza = myKalender.maxpza();
	myKalender.buildCalendar();

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PZA");

        String pzaQualifier;
	for (int a = 0 ; a < maxpza; a++ ) {
    	    // One query per PZA index.
    	    pzaQualifier = "pza = " + myKalender.getPZAID( a );
	    pzaList = theOF.getNEObjects( pzaQualifier );
	    b = pzaList.size();
	    if (b > 0) {
		thePZA = (com.elmelia.proisys.staudb.PZA) pzaList.elementAt(0);
		// Day count first, then the PZA index.
		myKalender.setNat( thePZA.getANZTAGE(), a);
	    }
	}
        myUModell.setKalender( myKalender );

	return 0;
    }

    /**
     * STAUDB version of dbReadLager: typ 1 reads the lager view and LAGERLH, typ 2 reads the
     * prodlager view and LAGERPROD, and any other typ returns 1. For each model material that the
     * unit stocks, the PZA 0 row gives the defaults and a row per PZA id overrides them.
     */
    private int staudbReadLager(int typ) {

	VIEW_MATOE tmp;
	LagerElement tmpLE;
	LAGERLH tmpLager;
	LAGERLH tmpVZ;
        LParameter tmpLP;

	String myQualifier;
	String myVZQualifier;

	int a, b;

        int anzOE = myUModell.anzahlOE();
        int max = myKalender.maxpza();
        int pzaid;

	// Type 1 binds LAGERLH as the value class, so lagerRow returns its rows unchanged.
	switch (typ) {
	    case 1:
		theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MATOE",true);
		theViewOF.setTablename("lager");
		theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERLH",true);
		break;
	    // Type 2 binds LAGERPROD; lagerRow copies its rows into LAGERLH with fixed reach limits.
	    case 2:
		theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MATOE",true);
		theViewOF.setTablename("prodlager");
		theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERPROD",true);
		break;
	    // Any other type returns 1 before any unit is visited.
	    default:
		System.err.println("\t=> !!!!! unsupported OETyp: "+typ);
		return 1;
	}

        OrganisationsEinheit OE;
	for(a=0;a<anzOE;a++) {
            OE = myUModell.getOEByIndex(a);
	    if (OE.oetyp() == typ) {
		int dboeidx = OE.oe_id();
		// The view is filtered by oeid and sorted by matschl.
		myQualifier = "oeid = "+dboeidx+" order by matschl";
		Vector viewList = theViewOF.getNEObjects(myQualifier);
		int anzahl = viewList.size();
		System.out.println("\t\t=> OEL: "+OE.oeschl()+" Anzahl LE: "+anzahl);
                Material MAT;
		for(int apidx=0; apidx<anzahl; apidx++) {
		    tmp = (VIEW_MATOE) viewList.elementAt(apidx);
            	    int dbmatidx = tmp.getMatid();
                    MAT = myUModell.getMatByDBId(dbmatidx);
                    // Materials that are not in the model are skipped.
                    if (MAT != null) {
                        tmpLE = new LagerElement(myUModell,MAT,OE);

                        double vzrw,vzvp,vzhb,vzmb,vzmrw,vzhrw;
                        // Default and value rows come from the same table through theOF, the
                        // default being the PZA 0 row.
                        myVZQualifier = "OE_ID = "+dboeidx+" and MAT_ID = "+dbmatidx+ " and PZA = 0";
                        Vector vzList= theOF.getNEObjects(myVZQualifier);
                        if (vzList.size() > 0) {
                            // lagerRow lets both types share the code below.
                            tmpVZ = lagerRow(vzList.elementAt(0));
                            vzrw = tmpVZ.getREICHW();
                            vzvp = tmpVZ.getVORPROD();
                            vzhb = tmpVZ.getMAXBEST();
                            vzmb = tmpVZ.getMINBEST();
                            vzmrw = tmpVZ.getMINREICHW();
                            vzhrw = tmpVZ.getMAXREICHW();
                        } else {
                            // Without a default row: reichw, vorprod, mreichw and minbest are 0.0,
                            // and hreichw and maxbest are -1.0, as in the ProISys reader.
                            vzrw = 0.0;
                            vzvp = 0.0;
                            vzhrw = -1.0;
                            vzhb  = -1.0;
                            vzmrw = 0.0;
                            vzmb  = 0.0;
                        }

                        Vector theParameter = new Vector();

                        for(b=0; b< max; b++) {

                            pzaid = myKalender.getPZAID( b );

                            tmpLP = new LParameter(dbmatidx,dboeidx,pzaid);

                            // One query per PZA index and element.
                            myQualifier = "OE_ID = "+dboeidx+ " and MAT_ID = "+dbmatidx+" and PZA = "+pzaid;

                            Vector tmpPara = theOF.getNEObjects(myQualifier);
                            // A matching row overrides all six values; otherwise the defaults
                            // apply.
                            if (tmpPara.size() > 0) {
                                tmpLager = lagerRow(tmpPara.elementAt(0));
                                tmpLP.setReichw(tmpLager.getREICHW());
                                tmpLP.setVorprod(tmpLager.getVORPROD());
                                tmpLP.setMaxbest(tmpLager.getMAXBEST());
                                tmpLP.setMinbest(tmpLager.getMINBEST());
                                tmpLP.setHreichw(tmpLager.getMAXREICHW());
                                tmpLP.setMreichw(tmpLager.getMINREICHW());
                            } else {
                                tmpLP.setReichw(vzrw);
                                tmpLP.setVorprod(vzvp);
                                tmpLP.setHreichw(vzhrw);
                                tmpLP.setMaxbest(vzhb);
                                tmpLP.setMreichw(vzmrw);
                                tmpLP.setMinbest(vzmb);
                            }

                            // maxpza entries, one per PZA index.
                            theParameter.addElement(tmpLP);
                        }
                        tmpLE.setParameter(theParameter);
                    }
    		}
	    }
	}
	return anzOE - a;
    }

    /**
     * A LAGERPROD row (typ 2) as LAGERLH. LAGERPROD has no range limits, so those take the values
     * used when a unit has no row: 0.0 for MINREICHW and -1.0 for MAXREICHW.
     */
    private LAGERLH lagerRow(Object row) {
	// LAGERLH rows are returned as they are; only LAGERPROD rows are copied.
	if (row instanceof LAGERLH) return (LAGERLH) row;
	// Any other row class fails this cast with a ClassCastException.
	LAGERPROD lp = (LAGERPROD) row;
	LAGERLH lh = new LAGERLH();
	lh.setREICHW(lp.getREICHW());
	lh.setVORPROD(lp.getVORPROD());
	lh.setMAXBEST(lp.getMAXBEST());
	lh.setMINBEST(lp.getMINBEST());
	// These match the values staudbWritePLager compares against, so such parameters cause no write
	// through their limits unless the model changes them.
	lh.setMINREICHW(0.0);
	lh.setMAXREICHW(-1.0);
	return lh;
    }

    /**
     * Reads every MAT row with mat_id >= 0, ordered by matschl, into materials indexed in that
     * order. The unit key and the name come from the row itself, not from a unit table.
     */
    private int staudbReadMaterialien() {

        Vector myObjects = new Vector();
        Material myMat;
        MAT theArticle;

	String matQualifier;

        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.MAT");

	// Unlike the ProISys reader, no archive filter is applied.
	matQualifier = "mat_id >= 0 order by matschl";
	Vector matList = theOF.getNEObjects(matQualifier);
	int anzahl = matList.size();

        int a = 0;
	for (a = 0; a <anzahl; a++) {
	    myMat = new Material();
	    theArticle = (MAT) matList.elementAt(a);
	    myMat.setArticle_id( theArticle.getMAT_ID() );
	    myMat.setMatSchl( theArticle.getMATSCHL() );
	    // The unit key is taken directly from MESCHL; no unit id is set.
	    myMat.setMESchl( theArticle.getMESCHL() );
	    myMat.setMatBez( theArticle.getMATBEZ() );
	    // The index follows the matschl order.
	    myMat.setMatidx( a );
	    myObjects.addElement(myMat);
	}

        if (a != anzahl) return 1;

	myUModell.setMaterialien(myObjects);

	return 0;

    }

    /**
     * The same grouping as dbReadOrgEinheiten: types 2, 1, 3 and 0, each sorted by oeschl, with
     * one running index. The last type-3 and type-0 units are recorded through setOEVnr and
     * setOEEnr.
     */
    private int staudbReadOrgEinheiten() {

        com.elmelia.proisys.staudb.OE theOEDS;
        OrganisationsEinheit myOE;
        String oeQualifier;
	Vector oedsList;

        int e = 0;
        int gesanz = 0;

        Vector myOEs = new Vector();

        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.OE");

        oeQualifier = "oetyp = 2 order by oeschl";
        oedsList = theOF.getNEObjects(oeQualifier);

        // gesanz starts with the type-2 count and gains the size of each later group.
        int anzahl = oedsList.size(); gesanz = anzahl;

	for (int a = 0; a < anzahl; a++) {
	    theOEDS = (com.elmelia.proisys.staudb.OE) oedsList.elementAt(a);
	    myOE = new OrganisationsEinheit();
	    myOE.setOe_id( theOEDS.getOE_ID() );
	    myOE.setOeschl( theOEDS.getOESCHL() );
	    myOE.setBezeichnung( theOEDS.getOEBEZ() );
	    myOE.setOetyp( theOEDS.getOETYP() );
	    myOE.setZr_id( theOEDS.getZR_ID() );
	    myOE.setIndex( e );
            myOE.setModel( myUModell );
	    myOE.setKalender( myKalender );
	    myOEs.addElement( myOE );
	    e++;
	}
        
	oeQualifier = "oetyp = 1 order by oeschl";
	oedsList = theOF.getNEObjects(oeQualifier);

	anzahl = oedsList.size();

	for (int a = 0; a < anzahl; a++) {
	    theOEDS = (com.elmelia.proisys.staudb.OE) oedsList.elementAt(a);
	    myOE = new OrganisationsEinheit();
	    myOE.setOe_id( theOEDS.getOE_ID() );
	    myOE.setOeschl( theOEDS.getOESCHL() );
	    myOE.setBezeichnung( theOEDS.getOEBEZ() );
	    myOE.setOetyp( theOEDS.getOETYP() );
	    myOE.setZr_id( theOEDS.getZR_ID() );
	    myOE.setIndex( e );
            myOE.setModel( myUModell );
	    myOE.setKalender( myKalender );
	    myOEs.addElement( myOE );
	    e++;
	}

        gesanz += anzahl;

        oeQualifier = "oetyp = 3 order by oeschl";
        oedsList = theOF.getNEObjects(oeQualifier);
        anzahl = oedsList.size();

        for(int a=0; a<anzahl; a++) {
            theOEDS = (com.elmelia.proisys.staudb.OE) oedsList.elementAt(a);
            myOE = new OrganisationsEinheit();
            myOE.setOe_id( theOEDS.getOE_ID() );
            myOE.setOeschl( theOEDS.getOESCHL() );
            myOE.setBezeichnung( theOEDS.getOEBEZ() );
            myOE.setOetyp( theOEDS.getOETYP() );
            myOE.setZr_id( theOEDS.getZR_ID() );
            myOE.setIndex( e );
            myOE.setModel( myUModell );
	    myOE.setKalender( myKalender );
            // Each type-3 unit overwrites the recorded index, so the last one stays.
            myUModell.setOEVnr(e);
            myOEs.addElement( myOE );
            e++;
        }

        gesanz += anzahl;

	oeQualifier = "oetyp = 0 order by oeschl";
        oedsList = theOF.getNEObjects(oeQualifier);
        anzahl = oedsList.size();

        for(int a=0; a<anzahl; a++) {
            theOEDS = (com.elmelia.proisys.staudb.OE) oedsList.elementAt(a);
            myOE = new OrganisationsEinheit();
            myOE.setOe_id( theOEDS.getOE_ID() );
            myOE.setOeschl( theOEDS.getOESCHL() );
            myOE.setBezeichnung( theOEDS.getOEBEZ() );
            myOE.setOetyp( theOEDS.getOETYP() );
            myOE.setZr_id( theOEDS.getZR_ID() );
            myOE.setIndex( e );
            myOE.setModel( myUModell );
	    myOE.setKalender( myKalender );
            // Likewise, the last type-0 unit's index stays.
            myUModell.setOEEnr(e);
            myOEs.addElement( myOE );
            e++;
        }
	
	gesanz += anzahl;

	// e matches gesanz once every group has been added.
	if ((e - gesanz) != 0 ) return 1;

	myUModell.setOrgEinheiten(myOEs);

	return 0;
    }

    /**
     * STAUDB version of dbReadPartlist: child rows come from the stuecklisten view by omat_id,
     * ordered by umatschl. Children without a model material are skipped, and the others register
     * the parent element.
     */
    private int staudbReadPartlist() {

        theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_STAUSL",true);
        theViewOF.setTablename("stuecklisten");
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.SL",true);

        int anzOE = myUModell.anzahlOE();

        OrganisationsEinheit OE;
        int a;
	for(a=0;a<anzOE;a++) {
            OE = myUModell.getOEByIndex(a);
	    if (OE.oetyp() == 2) {
                int dboeidx = OE.oe_id();
                int anzahl = OE.pecount();
                System.out.println("\t\t=> OEP: "+OE.oeschl()+" Anzahl PE: "+anzahl);
                for(int apidx=0; apidx<anzahl; apidx++) {
                    ProduktionsElement thePE = OE.produktionselement(apidx);
                    int dbomatidx = thePE.article_id();
                    Material MAT = thePE.getMat();
                        // Looked up by the parent material only, as in the ProISys version.
                        String myViewQualifier = "omat_id = "+dbomatidx+
                                " order by umatschl";
                        Vector viewList = theViewOF.getNEObjects(myViewQualifier);
                        int d = viewList.size();
                        VIEW_STAUSL tmp;
                        Vector sleList = new Vector();
                        System.out.println("\t\t\t=> OM: "+MAT.matschl()+
                                " Anzahl UM: "+d);
                        for(int b=0; b<d; b++) {
                            tmp = (VIEW_STAUSL) viewList.elementAt(b);
                            // getUmat_id gives the child's database id.
                            int dbumatidx = tmp.getUmat_id();
                            Material UMAT = myUModell.getMatByDBId(dbumatidx);
                            if (UMAT != null) {
                                UMAT.addInStuecklisten(thePE);
                                SLElement theSLE = new SLElement(myUModell,UMAT,MAT,OE);
                                // The amount comes from getUproo unchanged.
                                theSLE.setAmount(tmp.getUproo());
                                sleList.addElement(theSLE);
                            }
                        }
                        thePE.setStueckliste(sleList);
                }
	    }
        }
        return anzOE - a;
    }



    /**
     * STAUDB version of dbReadPQuellen: the prodquellen view lists each production unit's
     * articles, and PROD_QU rows give the PZA 0 default and the per-PZA overrides, with one query
     * per PZA index. Without a default row quantl is 1 and minmeng 0.
     */
    private int staudbReadPQuellen() {
	// lese die Produktionsquellen

	// DB-Struktur
	final String A_MATNR = "matschl";
	final String A_OEID = "OE_ID";
	final String A_MATID = "MAT_ID";
	final String S_TABLE = "prodquellen";
	final String S_OEID = "oeid";
	final String A_PZA = "PZA";

	// Intermediate Vars
	OrganisationsEinheit OE;
	ProduktionsElement tmpPE;
	double vzmm;
	double vzqa;

	// Lesedaten structure
	Vector viewList;
	VIEW_MATOE tmp;
	PROD_QU tmpPQ;
	PROD_QU tmpVZ;
	Vector tmpPara;
	Vector vzList;

	// Speicherkassetten
	PParameter tmpPP;
	Vector theParameter;

	// Create Strings for query everytime?
	String myValueQualifier;
	String myVZQualifier;
	String myQualifier;

	// counters
	int maxpza;
	int anzOE;
	int anzahl;
	int oeIndex;
	int apidx;
	int pzaIndex;
	int pzaid;
	int dboeidx;
	int dbmatidx;

	anzOE = myUModell.anzahlOE();
	maxpza = myKalender.maxpza();

	theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MATOE", true);
	theViewOF.setTablename(S_TABLE);

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PROD_QU", true);

	for (oeIndex = 0; oeIndex < anzOE; oeIndex++) {
	    OE = myUModell.getOEByIndex(oeIndex);
	    // Typ 2: Produktions-OE
	    if (OE.oetyp() == 2) {
		dboeidx = OE.oe_id();
		// The articles that this production unit makes, sorted by matschl.
		myQualifier = S_OEID + " = " + dboeidx 
		    + " order by " + A_MATNR;
		viewList = theViewOF.getNEObjects(myQualifier);
		anzahl = viewList.size();
		System.out.println("\t\t=> OEP: " + OE.oeschl() + " Anzahl PE: " + anzahl);
		for (apidx = 0; apidx < anzahl; apidx++) {
		    tmp = (VIEW_MATOE) viewList.elementAt(apidx);
		    dbmatidx = tmp.getMatid();
		    Material MAT = myUModell.getMatByDBId(dbmatidx);
		    if(MAT != null){
                        tmpPE = new ProduktionsElement(myUModell, MAT, OE);
                        // lese und setze minmeng und quantl
                        myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
                        // The default is the PZA 0 row of the same unit and material.
                        vzList = theOF.getNEObjects(myVZQualifier);
                        if (vzList.size() > 0) {
                            tmpVZ = (PROD_QU) vzList.elementAt(0);
                            vzmm = tmpVZ.getMINMENG();
                            vzqa = tmpVZ.getQUANTL();
                        } else { // sonst werte nehmen
                            // Without it an element takes the whole share, 1, with a minimum
                            // quantity of 0.
                            vzmm = 0;
                            vzqa = 1;
                        }

                        // lese Parameter
                        theParameter = new Vector();
                        tmpPQ = null;
                        for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
                            pzaid = myKalender.getPZAID(pzaIndex);
                            tmpPP = new PParameter(dbmatidx, dboeidx, pzaid);
                            // One query per PZA index and element.
                            myValueQualifier = A_OEID + " = " + dboeidx + " and " + A_MATID + " = " + dbmatidx
                                    + " and " + A_PZA + " = " + pzaid;
                            tmpPara = theOF.getNEObjects(myValueQualifier);
                            if (tmpPara.size() > 0) {
                                tmpPQ = (PROD_QU) tmpPara.elementAt(0);
                                tmpPP.setQuantl(tmpPQ.getQUANTL());
                                tmpPP.setMinmeng(tmpPQ.getMINMENG());
                            } else { // sonst setze VZ
                                tmpPP.setQuantl(vzqa);
                                tmpPP.setMinmeng(vzmm);
                            }
                            // maxpza entries, one per PZA index.
                            theParameter.addElement(tmpPP);
                        }
                        tmpPE.setParameter(theParameter);
			}
		}
	    }
	}
	return anzOE - oeIndex;
    }

    /**
     * For each type-2 unit, builds one PResElement per PZA index from RESSPROD: the unit's PZA 0
     * row is the default, and rows per PZA id override it. The list size equals maxpza, which
     * staudbReadVerfbkt and the writers index into.
     */
    private int staudbReadPRes() {
	// lese die Ressourcen

	// DB Struktur
	final String S_OEID = "OE_ID";
	final String S_PZA = "PZA";

	// intermediate vars
	OrganisationsEinheit OE;
	PResElement thePR;
	RESSPROD theDBPR;
	RESSPROD theVZ;
	double vzzah;
	int vzschicht;
	int vzanzmasch;
	int vzanzmae;
	int vzanzfra;

	// read buffers
	Vector prList;
	Vector vzList;

	// lookups
	String myVZQualifier;
	String myQualifier;

	// counters
	int maxpza;
	int anzOE;
	int oeIndex;
	int pzaIndex;
	int pzaid;
	int dboeidx;

	anzOE = myUModell.anzahlOE();
	maxpza = myKalender.maxpza();

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.RESSPROD", true);
	
	// iteriere OE's und lese fuer jeden alle Parameter
	for (oeIndex = 0; oeIndex < anzOE; oeIndex++) {
	    OE = myUModell.getOEByIndex(oeIndex);
	    // Typ 2: Produktions-OE
	    if (OE.oetyp() == 2) {
		dboeidx = OE.oe_id();
		System.out.println("\t\t=> OEP: " + OE.oeschl());
		//  Lese VZ Wert
		myVZQualifier = S_OEID + " = " + dboeidx + " and " + S_PZA + " = 0";
		vzList = theOF.getNEObjects(myVZQualifier);
		if (vzList.size() > 0) {
		    theVZ = (RESSPROD) vzList.elementAt(0);
		    vzzah = theVZ.getZAH();
		    vzschicht = theVZ.getSCHICHT();
		    vzanzmasch = theVZ.getANZMASCH();
		    vzanzmae = theVZ.getANZMAE();
		    vzanzfra = theVZ.getANZFRA();
		} else { //sonst nimm 1.
		    // Defaults without a PZA 0 row: zah 0, and schicht and the three counts 1.
		    vzzah = 0;
		    vzschicht = 1;
		    vzanzmasch = 1;
		    vzanzmae = 1;
		    vzanzfra = 1;
		}
		Vector thePRList = new Vector();
		for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
		    pzaid = myKalender.getPZAID(pzaIndex);
		    thePR = new PResElement(dboeidx, pzaid);
		    // One query per PZA index.
		    myQualifier = S_OEID + " = " + dboeidx + " and " + S_PZA + " = " + pzaid;
		    prList = theOF.getNEObjects(myQualifier);
		    
		    if (prList.size() > 0) {
			// Parameter
			theDBPR = (RESSPROD) prList.elementAt(0);
			thePR.setZah(theDBPR.getZAH());
			thePR.setSchicht(theDBPR.getSCHICHT());
			thePR.setAnzmasch(theDBPR.getANZMASCH());
			thePR.setAnzmae(theDBPR.getANZMAE());
			thePR.setAnzfra(theDBPR.getANZFRA());
		    } else { // sonst setze VZ
			thePR.setZah(vzzah);
			thePR.setSchicht(vzschicht);
			thePR.setAnzmasch(vzanzmasch);
			thePR.setAnzmae(vzanzmae);
			thePR.setAnzfra(vzanzfra);
		    }
		    thePRList.addElement(thePR);
		}
		// Replaces the unit's resource list.
		OE.setResourcen(thePRList);
	    }
	}
	return anzOE - oeIndex;
    }

    /**
     * For each type-2 unit and PZA index, builds three availability elements for shifts 1 to 3 and
     * sets them on the resource that staudbReadPRes created. Each shift takes its own VERFPROD row
     * by OE_ID, PZA and SCHICHTIG; failing that, the unit's PZA 0 row; failing that, 1 for all
     * three values.
     */
    private int staudbReadVerfbkt() {
	// intermediate vars
	OrganisationsEinheit OE;
	VERFPROD theDBVP;
	VerfPElement theVP;
	VERFPROD theVZ;
	PResElement thePR;
	double vzmasch;
	double vzmae;
	double vzfra;

	// read buffers
	Vector vpList;
	Vector vzList;
	Vector theVPList;

	// lookups
	String myVZQualifier;
	String myQualifier;

	// counters
	int maxpza;
	int anzOE;
	int oeIndex;
	int pzaIndex;
	int shift;
	int pzaid;
	int dboeidx;

	anzOE = myUModell.anzahlOE();
	maxpza = myKalender.maxpza();

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERFPROD", true);
	
	// iteriere OE's und lese fuer jeden alle Parameter
	for (oeIndex = 0; oeIndex < anzOE; oeIndex++) {
	    OE = myUModell.getOEByIndex(oeIndex);
	    // Typ 2: Produktions-OE
	    if (OE.oetyp() == 2) {
		dboeidx = OE.oe_id();
		System.out.println("\t\t=> OEP: " + OE.oeschl());
		//  Lese VZ Wert
		myVZQualifier = "OE_ID = " + dboeidx + " and PZA = 0";
		vzList = theOF.getNEObjects(myVZQualifier);
		if (vzList.size() > 0) {
		    theVZ = (VERFPROD) vzList.elementAt(0);
		    vzmasch = theVZ.getVMASCH();
		    vzmae = theVZ.getVMAE();
		    vzfra = theVZ.getVFRA();
		} else { //sonst nimm 1.
		    // Without a PZA 0 row all three values default to 1.
		    vzmasch = 1;
		    vzmae = 1;
		    vzfra = 1;
		}

		for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
		    pzaid = myKalender.getPZAID(pzaIndex);
		    // resource(pzaIndex) needs the list built by staudbReadPRes.
		    thePR = OE.resource(pzaIndex);
		    theVPList = new Vector();

		    for (shift = 1; shift < 4; shift++) {
			theVP = new VerfPElement(OE.oe_id(), pzaid, shift);
			// One query per shift, PZA and unit, so no read-ahead merge is needed.
			myQualifier = "OE_ID = " + dboeidx + " and PZA = " +
			    pzaid + " and SCHICHTIG = " + shift;
			vpList = theOF.getNEObjects(myQualifier);
			if (vpList.size() > 0) {
			    theDBVP = (VERFPROD) vpList.elementAt(0);
			    theVP.setVerfuegbarkeit(theDBVP.getVMASCH(), theDBVP.getVMAE(), theDBVP.getVFRA());
			} else {
			    theVP.setVerfuegbarkeit(vzmasch, vzmae, vzfra);
			}
			theVPList.addElement(theVP);
		    }
		    // Replaces the resource's availability list with the three new elements.
		    thePR.setVerfuegbarkeit(theVPList);
		}
	    }
	}
	return anzOE - oeIndex;
    }

    /**
     * Creates a sales element for each verkaufsartikel row that is in the model, with one
     * VParameter per PZA index. BEDARF, ZBEDARF and RUECK of a VERKAUF row with the same PZA set
     * amount, extraamount and rueck; without a row the parameter keeps its constructor values.
     */
    private int staudbReadVerkauf() {
	// DB Struktur
	final String A_MATID = "MAT_ID";
	final String A_PZA = "PZA";

	// intermediate vars
	OrganisationsEinheit OEV;
	VerkaufsElement tmpVE;
	VERKAUF tmpVK;

	VIEW_MAT tmp;
	VParameter tmpVP;

	// read buffers
	Vector viewList;
	Vector tmpPara;

	// Speicherkassetten
	Vector theParameter;

	// lookups
	String myQualifier;
	String myValueQualifier;

	// counters
	int maxpza;
	int anzahl;
	int apidx;
	int pzaIndex;
	int pzaid;
	int dboeidx;
	int dbmatidx;
	Material MAT;

	maxpza = myKalender.maxpza();

	// DB Verbindungen
	theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MAT");
	// The same VIEW_MAT class as the purchase step, bound to the sales table.
	theViewOF.setTablename("verkaufsartikel");
	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERKAUF", true);

	// lese Verkaufselemente
	OEV = myUModell.getOEVerkauf();
	System.gc();
	dboeidx = OEV.oe_id();
	myQualifier = "matschl";
	viewList = theViewOF.getNEObjectsOrderBy(myQualifier);
	anzahl = viewList.size();
	System.out.println("\t\t=> OEV: " + OEV.oeschl() + " Anzahl VE: " + anzahl);

	for (apidx = 0; apidx < anzahl; apidx++) {
	    tmp = (VIEW_MAT) viewList.elementAt(apidx);
	    dbmatidx = tmp.getMatid();
	    // Materials that are not in the model get no element.
	    MAT = myUModell.getMatByDBId(dbmatidx);
	    if(MAT != null){
            	tmpVE = new VerkaufsElement(myUModell, MAT, OEV);
            	theParameter = new Vector();
            	for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
            	    pzaid = myKalender.getPZAID(pzaIndex);
            	    tmpVP = new VParameter(dbmatidx, dboeidx, pzaid);
            	    myValueQualifier = A_MATID + " = " + dbmatidx + " and "
            		+ A_PZA + " = " + pzaid;
            	    tmpPara = theOF.getNEObjects(myValueQualifier);
            	    // If several rows share MAT_ID and PZA, the first one is used.
            	    if (tmpPara.size() > 0) {
            		tmpVK = (VERKAUF) tmpPara.elementAt(0);
            		tmpVP.setAmount(tmpVK.getBEDARF());
            		tmpVP.setExtraamount(tmpVK.getZBEDARF());
            		tmpVP.setRueck(tmpVK.getRUECK());
            	    }
            	    // maxpza entries, one per PZA index.
            	    theParameter.addElement(tmpVP);
            	}
            	tmpVE.setParameter(theParameter);
	    }
	}
	return anzahl - apidx;
    }

    /**
     * Replaces the utilisation results. It first deletes every BW_Auslastung row of each written
     * PZA, for all units, and then inserts one row per type-2 unit and written PZA index with
     * schicht, zah and the three utilisation values of the resource. The written indices are 0 to
     * weekPZA-1 and limes to limes+monthPZA-1.
     */
    private int staudbWriteBWAuslastung() {
	// intermediate vars
	OrganisationsEinheit OE;
	BW_Auslastung tmpRSD;
	PResElement tmpRSP;

	// counters
	int dboeidx;

	// lookup time storage
	int pzaid;

	// counters
	int maxpza;
	int weekpza;
	int limes;
	int maxpza2;
	int anzOE;
	int oeIndex;
	int pzaIndex;
	int rc;

	maxpza = myKalender.maxpza();
	anzOE = myUModell.anzahlOE();
	weekpza = myUModell.weekPZA();
	limes = myUModell.limes();
	maxpza2 = limes + myUModell.monthPZA();
	pzaid = myKalender.getPZAID(0);
	pzaid = myKalender.getPZAID(weekpza - 1);
	pzaid = myKalender.getPZAID(limes);
	pzaid = myKalender.getPZAID(maxpza - 1);

	// Results tables are bound with false, the parameter tables with true.
	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.BW_Auslastung", false);

	// loesche komplett die Buckets auf der Datenbank
	for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
	    // Deleting no rows is fine; only a negative result counts as a failure, unlike inserts,
	    // where 0 also fails.
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    if (rc < 0) {
		return 1;
	    }
	}
	// Month range; the PZAs between the week horizon and limes keep their rows.
	for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    if (rc < 0) {
		return 1;
	    }
	}

	// Because the PZAs were cleared first, a unit that is not written this time has no rows left
	// for them.
	for (oeIndex = 0; oeIndex < anzOE; oeIndex++) {
	    OE = myUModell.getOEByIndex(oeIndex);
	    // Typ 2: Produktions-OE
	    if (OE.oetyp() == 2) {
		dboeidx = OE.oe_id();
		System.out.println("\t\t=> OEP: " + OE.oeschl());
		for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
		    tmpRSP = OE.resource(pzaIndex);
		    tmpRSD = new BW_Auslastung();
		    tmpRSD.setOE_ID(dboeidx);
		    tmpRSD.setPZA(tmpRSP.pza());
		    // Each row copies schicht, zah and the three utilisation values of the resource at
		    // this PZA index.
		    tmpRSD.setSCHICHT(tmpRSP.schicht());
		    tmpRSD.setZAH(tmpRSP.zah());
		    tmpRSD.setAUSLMASCH(tmpRSP.auslmasch());
		    tmpRSD.setAUSLMAE(tmpRSP.auslmae());
		    tmpRSD.setAUSLFRA(tmpRSP.auslfra());
		    rc = theOF.insertNEObject(tmpRSD);
		    // A count of 0 or less stops the method with 1; the rows already inserted stay, and
		    // the deleted ones are gone.
		    if (rc <= 0) {
			return 1;
		    }
		}
		// Month loop with the same body as the week loop.
		for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
		    tmpRSP = OE.resource(pzaIndex);
		    tmpRSD = new BW_Auslastung();
		    tmpRSD.setOE_ID(dboeidx);
		    tmpRSD.setPZA(tmpRSP.pza());
		    tmpRSD.setSCHICHT(tmpRSP.schicht());
		    tmpRSD.setZAH(tmpRSP.zah());
		    tmpRSD.setAUSLMASCH(tmpRSP.auslmasch());
		    tmpRSD.setAUSLMAE(tmpRSP.auslmae());
		    tmpRSD.setAUSLFRA(tmpRSP.auslfra());
		    rc = theOF.insertNEObject(tmpRSD);
		    if (rc <= 0) {
			return 1;
		    }
		}
	    }
	}
	return 0;
    }

    /**
     * Replaces the purchasing results in BW_Einkauf: it deletes each written PZA's rows, then
     * inserts, per purchase element and written index, its minimum quantity, its output as
     * PRODBEDARF, and the output of the material's stock element as BRUTTOBEDARF.
     */
    private int staudbWriteBWEinkauf() {
	// intermediate vars
	OrganisationsEinheit OE;
	EinkaufsElement tmpEE;
	LagerElement tmpLE;
	BW_Einkauf tmpEQ;
	EParameter tmpEP;

	// counters
	int dboeidx;
	int dbmatidx;

	// counters
	int maxpza;
	int weekpza;
	int limes;
	int maxpza2;
	int anzahl;
	int apidx;
	int pzaIndex;
	int rc;

	maxpza = myKalender.maxpza();
	weekpza = myUModell.weekPZA();
	limes = myUModell.limes();
	maxpza2 = limes + myUModell.monthPZA();
	int pzaid = myKalender.getPZAID(0);
	pzaid = myKalender.getPZAID(weekpza - 1);
	pzaid = myKalender.getPZAID(limes);
	pzaid = myKalender.getPZAID(maxpza - 1);

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.BW_Einkauf", false);

	// loesche komplett die Buckets auf der Datenbank
	for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
	    // The delete is by PZA only, so it clears every material for that period.
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    if (rc < 0) {
		return 1;
	    }
	}
	for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    if (rc < 0) {
		return 1;
	    }
	}

	// behandle OEE
	OE = myUModell.getOEEinkauf();
	// All purchase elements belong to the purchasing unit.
	dboeidx = OE.oe_id();
	anzahl = OE.eecount();
	System.out.println("\t\t=> OEE: " + OE.oeschl() + " Anzahl EE: " + anzahl);
	for (apidx = 0; apidx < anzahl; apidx++) {
	    tmpEE = OE.einkaufselement(apidx);
	    // A material without a stock element gets a BRUTTOBEDARF of 0.0.
	    tmpLE = tmpEE.getMat().lagerlagerelement();
	    dbmatidx = tmpEE.article_id();
	    for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
		tmpEP = (EParameter) tmpEE.parameter(pzaIndex);

		tmpEQ = new BW_Einkauf();
		tmpEQ.setMAT_ID(dbmatidx);
		tmpEQ.setPZA(tmpEP.pza());
		// The minimum quantity and the output of the purchase parameter are copied unchanged.
		tmpEQ.setMINMENG(tmpEP.minmeng());
		tmpEQ.setPRODBEDARF(tmpEP.output());
		if (tmpLE != null) {
		    // The stock element's output is read by the same PZA index as the purchase parameter.
		    tmpEQ.setBRUTTOBEDARF(tmpLE.output(pzaIndex));
		} else {
		    tmpEQ.setBRUTTOBEDARF(0.0);
		}
		rc = theOF.insertNEObject(tmpEQ);
		if (rc <= 0) {
		    return 1;
		}
	    }
	    // Month loop with the same body.
	    for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
		tmpEP = (EParameter) tmpEE.parameter(pzaIndex);
		tmpEQ = new BW_Einkauf();
		tmpEQ.setMAT_ID(dbmatidx);
		tmpEQ.setPZA(tmpEP.pza());
		tmpEQ.setMINMENG(tmpEP.minmeng());
		tmpEQ.setPRODBEDARF(tmpEP.output());
		if (tmpLE != null) {
		    tmpEQ.setBRUTTOBEDARF(tmpLE.output(pzaIndex));
		} else {
		    tmpEQ.setBRUTTOBEDARF(0.0);
		}
		
		rc = theOF.insertNEObject(tmpEQ);
		if (rc <= 0) {
		    return 1;
		}
	    }
	}
	return 0;
    }

    /**
     * Replaces the stock results in BW_Lager: it deletes each written PZA's rows, then inserts,
     * per type-1 unit, stock element and written index, the actual and planned reach, effSoll as
     * SOLL, the end stock as ISTBEST, output and input.
     */
    private int staudbWriteBWLager() {
	// intermediate vars
	OrganisationsEinheit OE;
	LagerElement tmpLE;
	LParameter tmpLP;
	BW_Lager tmpLH;

	// counters
	int maxpza;
	int weekpza;
	int limes;
	int maxpza2;
	int anzOE;
	int anzahl;
	int oeIndex;
	int apidx;
	int pzaIndex;
	int dboeidx;
	int dbmatidx;
	int rc;

	maxpza = myKalender.maxpza();
	anzOE = myUModell.anzahlOE();
	weekpza = myUModell.weekPZA();
	limes = myUModell.limes();
	maxpza2 = limes + myUModell.monthPZA();
	int pzaid = myKalender.getPZAID(0);
	pzaid = myKalender.getPZAID(weekpza - 1);
	pzaid = myKalender.getPZAID(limes);
	pzaid = myKalender.getPZAID(maxpza - 1);

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.BW_Lager", false);

	// loesche komplett die Buckets auf der Datenbank
	for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
	    // The delete is by PZA only, so it clears every unit and material for that period.
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    if (rc < 0) {
		return 1;
	    }
	}
	for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    if (rc < 0) {
		return 1;
	    }
	}

	for (oeIndex = 0; oeIndex < anzOE; oeIndex++) {
	    OE = myUModell.getOEByIndex(oeIndex);
	    // Typ 1: Lager-OE
	    if (OE.oetyp() == 1) {
		// Only type-1 units are written; production stock does not go to this table.
		dboeidx = OE.oe_id();
		anzahl = OE.lecount();
		System.out.println("\t\t=> OEL: " + OE.oeschl() 
		    + " Anzahl LE: " + anzahl);
		for (apidx = 0; apidx < anzahl; apidx++) {
		    tmpLE = OE.lagerelement(apidx);
		    dbmatidx = tmpLE.article_id();
		    for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
			tmpLP = (LParameter) tmpLE.parameter(pzaIndex);

			tmpLH = new BW_Lager();
			tmpLH.setOE_ID(dboeidx);
			tmpLH.setMAT_ID(dbmatidx);
			tmpLH.setPZA(tmpLP.pza());
			// ist_reichw is the reach reached in planning, next to the parameter's reichw.
			tmpLH.setIST_REICHW(tmpLP.ist_reichw());
			tmpLH.setREICHW(tmpLP.reichw());
			// SOLL takes effSoll, not minbest or maxbest.
			tmpLH.setSOLL(tmpLP.effSoll());
			tmpLH.setISTBEST(tmpLP.endbest());
			tmpLH.setOUTPUT(tmpLP.output());
			tmpLH.setINPUT(tmpLP.input());

			rc = theOF.insertNEObject(tmpLH);
			if (rc <= 0) {
			    return 1;
			}
		    }
		    // Month loop with the same body.
		    for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
			tmpLP = (LParameter) tmpLE.parameter(pzaIndex);

			tmpLH = new BW_Lager();
			tmpLH.setOE_ID(dboeidx);
			tmpLH.setMAT_ID(dbmatidx);
			tmpLH.setPZA(tmpLP.pza());
			tmpLH.setIST_REICHW(tmpLP.ist_reichw());
			tmpLH.setREICHW(tmpLP.reichw());
			tmpLH.setSOLL(tmpLP.effSoll());
			tmpLH.setISTBEST(tmpLP.endbest());
			tmpLH.setOUTPUT(tmpLP.output());
			tmpLH.setINPUT(tmpLP.input());

			rc = theOF.insertNEObject(tmpLH);
			if (rc <= 0) {
			    return 1;
			}
		    }
		}
	    }
	}
	return 0;
    }



  // »»»» BW Produktionsmengen (PV2) wegschreiben
  private int staudbWriteBWProd() {
    // Replaces the production results in BW_Prodmengen: it deletes each written PZA's rows, then
    // inserts, per production element of each type-2 unit and written index, its minimum quantity
    // and output.
    OrganisationsEinheit OE;
    ProduktionsElement tmpPE;
    PParameter tmpPP;
    BW_Prodmengen tmpPQ;
    String myQualifier;
    int result;
    int anzOE, maxpza, maxweek, minpza, maxpza2month, apidx, oeidx, pzaidx, dboeidx, dbmatidx;


    anzOE = myUModell.anzahlOE();
    maxpza = myKalender.maxpza();
    maxweek = myUModell.weekPZA();
    minpza = myUModell.limes();

    maxpza2month = minpza+myUModell.monthPZA();
    // Kalenderabschnitte abfragen, die Ergebnisse werden nicht verwendet
    myKalender.getPZAID(0);
    myKalender.getPZAID(maxweek-1);
    myKalender.getPZAID(minpza);
    myKalender.getPZAID(maxpza-1);

    // Results tables are bound with false, like the other BW writers.
    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.BW_Prodmengen", false);

    // ----- Zuerst erst mal alle dreckigen Daten löschen
    for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
      // The delete is by PZA only, so it clears every unit and material for that period.
      myQualifier = "PZA = " + myKalender.getPZAID(pzaidx);
      result = theOF.deleteNEObjects(myQualifier);
      if(result < 0) {
        return 1;
      }
    }
        // Month range limes to limes+monthPZA-1; the indices between the week horizon and limes
        // stay untouched.
        for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
      myQualifier = "PZA = " + myKalender.getPZAID(pzaidx);
      result = theOF.deleteNEObjects(myQualifier);
      if(result < 0) {
        return 1;
      }
    }

    // ----- Jetzt alle Produktionselemente durchgehen und dreckige Daten zurückschreiben
    for(oeidx = 0; oeidx < anzOE; oeidx++) {
      OE = myUModell.getOEByIndex(oeidx);
      // Only production units have production elements.
      if(OE.oetyp() == 2) { // Nur die Produktions-OEs
        // dboeidx ist die zugehörige DB ObjektID in (OE)
        dboeidx = OE.oe_id();
        int anzahl = OE.pecount();
        System.out.println("\t\t=> OEP: " + OE.oeschl() + " Anzahl PE: " + anzahl);
        for(apidx = 0; apidx < anzahl; apidx++) {
          tmpPE = OE.produktionselement(apidx);
          //dbmatidx ist die zugehörige DB ObjektID in (Article)
          dbmatidx = tmpPE.article_id();
          for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
            tmpPP = (PParameter)tmpPE.parameter(pzaidx);
            tmpPQ = new BW_Prodmengen();
            tmpPQ.setOE_ID(dboeidx);
            tmpPQ.setMAT_ID(dbmatidx);
            tmpPQ.setPZA(tmpPP.pza());
            // Minimum quantity and output are copied from the parameter as POUTPUT.
            tmpPQ.setMINMENG(tmpPP.minmeng());
            tmpPQ.setPOUTPUT(tmpPP.output());
            result = theOF.insertNEObject(tmpPQ);
            if(result <= 0) {
              return 1;
            }
          }
            // Month loop with the same body as the week loop.
            for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
            tmpPP = (PParameter)tmpPE.parameter(pzaidx);
            tmpPQ = new BW_Prodmengen();
            tmpPQ.setOE_ID(dboeidx);
            tmpPQ.setMAT_ID(dbmatidx);
            tmpPQ.setPZA(tmpPP.pza());
            tmpPQ.setMINMENG(tmpPP.minmeng());
            tmpPQ.setPOUTPUT(tmpPP.output());
            result = theOF.insertNEObject(tmpPQ);
            if(result <= 0) {
              return 1;
            }
          }
        }
      }
    }
    return 0;
  }

  //     »»»» Einkaufsquellen (PV4) wegschreiben

  private int staudbWriteEQuellen() {
    // Writes the purchase parameters to EINK_QU, keyed by MAT_ID and PZA, with the PZA 0 row as
    // the default. A parameter equal to it in minmeng and quantl needs no row, so an existing one
    // is deleted; otherwise the row is inserted or updated together with output. Without a PZA 0
    // row every written index gets a row.
    OrganisationsEinheit OE;
    EinkaufsElement tmpEE;
    EParameter tmpEP;
    EINK_QU tmpEQ;
    String myVZQualifier, myValueQualifier;
    Vector tmpPara, vzList;
    int result;
    int maxpza, maxweek, minpza, maxpza2month, apidx, pzaidx, dbmatidx;
    boolean VZ;


    // Only the written ranges are used below; these calls are kept as they stand.
    myUModell.anzahlOE();
    maxpza = myKalender.maxpza();
    maxweek = myUModell.weekPZA();
    minpza = myUModell.limes();
    maxpza2month = minpza+myUModell.monthPZA();
    // Kalenderabschnitte abfragen, die Ergebnisse werden nicht verwendet
    myKalender.getPZAID(0);
    myKalender.getPZAID(maxweek-1);
    myKalender.getPZAID(minpza);
    myKalender.getPZAID(maxpza-1);

    // Both factories point at EINK_QU, because defaults and values share the table.
    theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.EINK_QU", true);
    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.EINK_QU", true);

    // ----- die Einkaufs-OE ist sowieso eindeutig,
    // muß also nicht extra rausgesucht werden

    OE = myUModell.getOEEinkauf();
    OE.oe_id();
    int anzahl = OE.eecount();
    System.out.println("\t\t=> OEE: " + OE.oeschl() + " Anzahl EE: " + anzahl);
    for(apidx = 0; apidx < anzahl; apidx++) {
      tmpEE = OE.einkaufselement(apidx);
      dbmatidx = tmpEE.article_id();

      // ----- Virtuelle Zeile herausfischen
      myVZQualifier = "MAT_ID = " + dbmatidx + " and PZA = 0";

      // The default row for this material.
      vzList = theVZOF.getNEObjects(myVZQualifier);
      double vzmm, vzqa;
      if(vzList.size() > 0) {
        EINK_QU tmpVZ = (EINK_QU)vzList.elementAt(0);
        vzmm = tmpVZ.getMINMENG();
        vzqa = tmpVZ.getQUANTL();
        VZ = true;
      }
      else {
        // With VZ false every written index is inserted or updated.
        VZ = false;
        vzmm = 0;
        vzqa = 1;
      }

      // ------ hier werden die Daten reingeschrieben
      // für die Wochenabschnitte ...

      for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
        // Week loop, indices 0 to weekPZA-1.
        tmpEP = (EParameter)tmpEE.parameter(pzaidx);
        myValueQualifier = "MAT_ID = " + dbmatidx + " and PZA = " + tmpEP.pza();
        tmpPara = theOF.getNEObjects(myValueQualifier);
        if(tmpPara.size() > 0) { // gefunden
          tmpEQ = (EINK_QU)tmpPara.elementAt(0);
        }
        else { // kein Treffer
          tmpEQ = null;
        }

        // & binds tighter than &&, so the test is VZ together with both exact equalities.
        if(VZ && ((vzmm == tmpEP.minmeng()) & (vzqa == tmpEP.quantl()))) { // Virtuelle Zeile und identische Daten: nichts schreiben
          if(tmpEQ != null) { // Ehemals alter Eintrag überflüssiger Daten
            // -> deleten
            result = theOF.deleteNEObjects(myValueQualifier);
            if(result <= 0) {
              return 1;
            }
          }
        }
        else { // Nicht vergleiche Zeile oder nicht-Vergleiche Daten
          // A new row gets the key fields and all three values.
          if(tmpEQ == null) { // aktuell kein Eintrag -> Insert
            tmpEQ = new EINK_QU();
            tmpEQ.setMAT_ID(dbmatidx);
            tmpEQ.setPZA(tmpEP.pza());
            tmpEQ.setMINMENG(tmpEP.minmeng());
            tmpEQ.setQUANTL(tmpEP.quantl());
            tmpEQ.setOUTPUT(tmpEP.output());
            result = theOF.insertNEObject(tmpEQ);
            if(result <= 0) {
              return 1;
            }
          }
          else { // existiert bereits ... Update !!!
            tmpEQ.setMINMENG(tmpEP.minmeng());
            tmpEQ.setQUANTL(tmpEP.quantl());
            tmpEQ.setOUTPUT(tmpEP.output());
            result = theOF.updateNEObject(tmpEQ, myValueQualifier);
            if(result <= 0) {
              return 1;
            }
          }
        }
      }
      // ... und für die Restlaufzeitabschnitte
      for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
        tmpEP = (EParameter)tmpEE.parameter(pzaidx);
        myValueQualifier = "MAT_ID = " + dbmatidx + " and PZA = " + tmpEP.pza();
        tmpPara = theOF.getNEObjects(myValueQualifier);
        if(tmpPara.size() > 0) { // gefunden
          tmpEQ = (EINK_QU)tmpPara.elementAt(0);
        }
        else { // kein Treffer
          tmpEQ = null;
        }

        if(VZ && ((vzmm == tmpEP.minmeng()) & (vzqa == tmpEP.quantl()))) { // Virtuelle Zeile und identische Daten: nichts schreiben
          if(tmpEQ != null) { // Ehemals alter Eintrag überflüssiger Daten
            // -> deleten
            result = theOF.deleteNEObjects(myValueQualifier);
            if(result <= 0) {
              return 1;
            }
          }
        }
        else { // Nicht vergleiche Zeile oder nicht-Vergleiche Daten
          if(tmpEQ == null) { // aktuell kein Eintrag -> Insert
            tmpEQ = new EINK_QU();
            tmpEQ.setMAT_ID(dbmatidx);
            tmpEQ.setPZA(tmpEP.pza());
            tmpEQ.setMINMENG(tmpEP.minmeng());
            tmpEQ.setQUANTL(tmpEP.quantl());
            tmpEQ.setOUTPUT(tmpEP.output());
            result = theOF.insertNEObject(tmpEQ);
            if(result <= 0) {
              return 1;
            }
          }
          else { // existiert bereits ... Update !!!
            tmpEQ.setMINMENG(tmpEP.minmeng());
            tmpEQ.setQUANTL(tmpEP.quantl());
            tmpEQ.setOUTPUT(tmpEP.output());
            result = theOF.updateNEObject(tmpEQ, myValueQualifier);
            if(result <= 0) {
              return 1;
            }
          }
        }
      }
    }
    return 0;
  }

  //     »»»» Kalender (PV5) wegschreiben
  private int staudbWriteKalender() {
    // Writes the day counts of the week PZAs, and of the month PZAs from maxweek on, to the STAUDB
    // PZA table. An existing row only gets ANZTAGE updated; a missing one is inserted with PZA,
    // ANZTAGE and PZATYP. Unlike dbWriteKalender, a failed insert or update returns 1.
    String pzaQualifier;
    Vector pzaList;
    PZAbschnitt pza;
    com.elmelia.proisys.staudb.PZA thePZA;
    int pzaIdx, maxweek, listSize, limes,maxpza2month;


    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PZA");
    maxweek = myUModell.weekPZA();
    // As in dbWriteKalender, the month range starts at the calendar's maxweek.
    limes = myKalender.maxweek();
    maxpza2month = myKalender.maxweek()+myUModell.monthPZA();


// ------ Wochenabschnitte
    for(pzaIdx = 0; pzaIdx < maxweek; pzaIdx++) {
      pza = myKalender.pza(pzaIdx);
      pzaQualifier = "PZA = " + pza.pza();
      pzaList = theOF.getNEObjects(pzaQualifier);
      listSize = pzaList.size();

      if(listSize > 0) {
        thePZA = (com.elmelia.proisys.staudb.PZA)pzaList.elementAt(0);
        // The day count is narrowed to short for the column.
        thePZA.setANZTAGE((short)pza.tage());
        if(theOF.updateNEObject(thePZA, pzaQualifier) <= 0) {
          return 1;
        }
      }
      else {
        thePZA = new com.elmelia.proisys.staudb.PZA();
        thePZA.setPZA(pza.pza());
        thePZA.setANZTAGE((short)pza.tage());
        // A new row also takes the section type.
        thePZA.setPZATYP(pza.typ());
        if(theOF.insertNEObject(thePZA) <= 0) {
          return 1;
        }
      }
    }

// ----- Restlaufzeitabschnitte

    for(pzaIdx =limes ; pzaIdx < maxpza2month; pzaIdx++) {
      // Month loop with the same body.
      pza = myKalender.pza(pzaIdx);
      pzaQualifier = "pza = " + pza.pza();
      pzaList = theOF.getNEObjects(pzaQualifier);
      listSize = pzaList.size();
      if(listSize > 0) {
        thePZA = (com.elmelia.proisys.staudb.PZA)pzaList.elementAt(0);
        thePZA.setANZTAGE((short)pza.tage());
        if(theOF.updateNEObject(thePZA, pzaQualifier) <= 0) {
          return 1;
        }
      }
      else {
        thePZA = new com.elmelia.proisys.staudb.PZA();
        thePZA.setPZA(pza.pza());
        thePZA.setANZTAGE((short)pza.tage());
        thePZA.setPZATYP(pza.typ());
        if(theOF.insertNEObject(thePZA) <= 0) {
          return 1;
        }
      }
    }
    return 0;
  }

  //     »»»» Lager (PV3) wegschreiben
  private int staudbWriteLager() {
    // Writes type-1 stock parameters to LAGERLH, keyed by OE_ID, MAT_ID and PZA, with the PZA 0
    // row as the default. All six fields equal to it means that an existing row is deleted;
    // otherwise the row is inserted or updated together with end stock, output and input.
    OrganisationsEinheit OE;
    LagerElement tmpLE;
    LParameter tmpLP;
    LAGERLH tmpLH;
    String myVZQualifier, myValueQualifier;
    Vector tmpPara, vzList;
    int result;
    int anzOE, maxpza, maxweek, minpza, maxpza2month, apidx, oeidx, pzaidx, dboeidx, dbmatidx;
    boolean VZ;

    anzOE = myUModell.anzahlOE();
    maxpza = myKalender.maxpza();

    maxweek = myUModell.weekPZA();
    minpza = myUModell.limes();

    maxpza2month = minpza+myUModell.monthPZA();
    // Kalenderabschnitte abfragen, die Ergebnisse werden nicht verwendet
    myKalender.getPZAID(0);
    myKalender.getPZAID(maxweek-1);
    myKalender.getPZAID(minpza);
    myKalender.getPZAID(maxpza-1);

    // Defaults and values share LAGERLH.
    theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERLH", true);
    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERLH", true);


    // -----  erst mal die OE, PZA und MAT für die Virtuelle Zeile matchen

    for(oeidx = 0; oeidx < anzOE; oeidx++) {
      OE = myUModell.getOEByIndex(oeidx);
      // Only stock units; production stock goes through staudbWritePLager.
      if(OE.oetyp() == 1) { // Nur die Lager-OEs
        dboeidx = OE.oe_id();
        int anzahl = OE.lecount();

        System.out.println("\t\t=> OEL: " + OE.oeschl() + " Anzahl LE: " + anzahl);
        for(apidx = 0; apidx < anzahl; apidx++) {

          tmpLE = OE.lagerelement(apidx);
          dbmatidx = tmpLE.article_id();

          // ----- Virtuelle Zeile herausfischen
          myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
          // The default row for this unit and material.
          vzList = theVZOF.getNEObjects(myVZQualifier);


          double vzmb, vzhb, vzmrw, vzhrw, vzrw, vzvp;
          if(vzList.size() > 0) {
            LAGERLH tmpVZ = (LAGERLH)vzList.elementAt(0);
            vzmb = tmpVZ.getMINBEST();
            vzhb = tmpVZ.getMAXBEST();
            vzmrw = tmpVZ.getMINREICHW();
            vzhrw = tmpVZ.getMAXREICHW();
            vzrw = tmpVZ.getREICHW();
            vzvp = tmpVZ.getVORPROD();
            VZ = true;
          } else {
            // The same fallback values as the reader; with VZ false they are not compared.
            vzmb = 0.0;
            vzhb = -1.0;
            vzmrw = 0.0;
            vzhrw = -1.0;
            vzrw = 0.0;
            vzvp = 0.0;
            VZ = false;
          }
          // ------ hier werden die Daten reingeschrieben
          // für die Wochenabschnitte
          for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
            tmpLP = (LParameter)tmpLE.parameter(pzaidx);
            myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + tmpLP.pza();
            tmpPara = theOF.getNEObjects(myValueQualifier);

            if(tmpPara.size() > 0) { // gefunden
              tmpLH = (LAGERLH)tmpPara.elementAt(0);
            }
            else { // kein Treffer
              tmpLH = null;
            }
            // & binds tighter than &&, so the test is VZ together with all six exact equalities.
            if(VZ && ((vzmb == tmpLP.minbest()) & (vzhb == tmpLP.maxbest()) &
                      (vzrw == tmpLP.reichw()) & (vzvp == tmpLP.vorprod()) &
                      (vzmrw == tmpLP.mreichw()) & (vzhrw == tmpLP.hreichw()))) { // Virtuelle Zeile und identische Daten: nichts schreiben
              if(tmpLH != null) { // Ehemals alter Eintrag überflüssiger Daten
                // -> deleten
                result = theOF.deleteNEObjects(myValueQualifier);
                if(result <= 0) {
                  return 1;
                }
              }
            }
            else { // Nicht vergleiche Zeile oder nicht-Vergleiche Daten
              if(tmpLH == null) { // aktuell kein Eintrag -> Insert
                tmpLH = new LAGERLH();
                tmpLH.setOE_ID(dboeidx);
                tmpLH.setMAT_ID(dbmatidx);
                tmpLH.setPZA(tmpLP.pza());
                tmpLH.setMINBEST(tmpLP.minbest());
                tmpLH.setMAXBEST(tmpLP.maxbest());
                tmpLH.setREICHW(tmpLP.reichw());
                tmpLH.setVORPROD(tmpLP.vorprod());
                // End stock, output and input are stored but take no part in the comparison.
                tmpLH.setISTBEST(tmpLP.endbest());
                tmpLH.setOUTPUT(tmpLP.output());
                tmpLH.setINPUT(tmpLP.input());
                // The two reach limits are stored as MINREICHW and MAXREICHW.
                tmpLH.setMINREICHW(tmpLP.mreichw());
                tmpLH.setMAXREICHW(tmpLP.hreichw());
                result = theOF.insertNEObject(tmpLH);
                if(result <= 0) {
                  return 1;
                }
              }
              else { // existiert bereits ... Update !!!
                tmpLH.setMINBEST(tmpLP.minbest());
                tmpLH.setMAXBEST(tmpLP.maxbest());
                tmpLH.setREICHW(tmpLP.reichw());
                tmpLH.setVORPROD(tmpLP.vorprod());
                tmpLH.setISTBEST(tmpLP.endbest());
                tmpLH.setOUTPUT(tmpLP.output());
                tmpLH.setINPUT(tmpLP.input());
                tmpLH.setMINREICHW(tmpLP.mreichw());
                tmpLH.setMAXREICHW(tmpLP.hreichw());
                result = theOF.updateNEObject(tmpLH, myValueQualifier);
                if(result <= 0) {
                  return 1;
                }
              }
            }
          }

          // Month loop, limes to limes+monthPZA-1, with the same body.
          for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
            tmpLP = (LParameter)tmpLE.parameter(pzaidx);
            myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + tmpLP.pza();
            tmpPara = theOF.getNEObjects(myValueQualifier);

            if(tmpPara.size() > 0) { // gefunden
              tmpLH = (LAGERLH)tmpPara.elementAt(0);
            }
            else { // kein Treffer
              tmpLH = null;
            }
            if(VZ && ((vzmb == tmpLP.minbest()) & (vzhb == tmpLP.maxbest()) &
                      (vzrw == tmpLP.reichw()) & (vzvp == tmpLP.vorprod()) &
                      (vzmrw == tmpLP.mreichw()) & (vzhrw == tmpLP.hreichw()))) { // Virtuelle Zeile und identische Daten: nichts schreiben
              if(tmpLH != null) { // Ehemals alter Eintrag überflüssiger Daten
                // -> deleten
                result = theOF.deleteNEObjects(myValueQualifier);
                if(result <= 0) {
                  return 1;
                }
              }
            }
            else { // Nicht vergleiche Zeile oder nicht-Vergleiche Daten
              if(tmpLH == null) { // aktuell kein Eintrag -> Insert
                tmpLH = new LAGERLH();
                tmpLH.setOE_ID(dboeidx);
                tmpLH.setMAT_ID(dbmatidx);
                tmpLH.setPZA(tmpLP.pza());
                tmpLH.setMINBEST(tmpLP.minbest());
                tmpLH.setMAXBEST(tmpLP.maxbest());
                tmpLH.setREICHW(tmpLP.reichw());
                tmpLH.setVORPROD(tmpLP.vorprod());
                tmpLH.setISTBEST(tmpLP.endbest());
                tmpLH.setOUTPUT(tmpLP.output());
                tmpLH.setINPUT(tmpLP.input());
                tmpLH.setMINREICHW(tmpLP.mreichw());
                tmpLH.setMAXREICHW(tmpLP.hreichw());
                result = theOF.insertNEObject(tmpLH);
                if(result <= 0) {
                  return 1;
                }
              }
              else { // existiert bereits ... Update !!!
                tmpLH.setMINBEST(tmpLP.minbest());
                tmpLH.setMAXBEST(tmpLP.maxbest());
                tmpLH.setREICHW(tmpLP.reichw());
                tmpLH.setVORPROD(tmpLP.vorprod());
                tmpLH.setISTBEST(tmpLP.endbest());
                tmpLH.setOUTPUT(tmpLP.output());
                tmpLH.setINPUT(tmpLP.input());
                tmpLH.setMINREICHW(tmpLP.mreichw());
                tmpLH.setMAXREICHW(tmpLP.hreichw());
                result = theOF.updateNEObject(tmpLH, myValueQualifier);
                if(result <= 0) {
                  return 1;
                }
              }
            }
          }
        }
      }
    }
    return 0;
  }



    /*-----------------------------*/
    /* DB-Write-Methoden des Staudb-Manager */
    /*-----------------------------*/

    /** Schreiben der Lagerelemente */
    private int staudbWritePLager() {

        // przae bestimmen
        int anzOE = myUModell.anzahlOE();
        // Writes the stock parameters of the type-2 units to LAGERPROD, keyed by OE_ID, MAT_ID and
        // PZA, with the PZA 0 row as the default. LAGERPROD has no reach limits, so the default
        // side of the comparison uses 0 for mreichw and -1 for hreichw, the values lagerRow gives
        // when reading.
        int max = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int limes = myUModell.limes();
        int maxPZA = limes + myUModell.monthPZA();

        myKalender.getPZAID(0);

        myKalender.getPZAID(weekPZA - 1);

        myKalender.getPZAID(limes);

        myKalender.getPZAID(max - 1);

        // setze Objektfabriken auf Klasse
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERPROD", true);
        // Defaults and values share LAGERPROD.
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERPROD", true);

        // Walks the type-2 units with their stock elements.
        for (int oeIdx = 0; oeIdx < anzOE; oeIdx++) {

            OrganisationsEinheit OE = myUModell.getOEByIndex(oeIdx);

            // nur OE vom Typ 2 (OEP) behandeln
            if (OE.oetyp() != 2) {
                continue;
            }

            // lecount counts the unit's stock elements.
            int dboeidx = OE.oe_id();

            int anzahl = OE.lecount();

            System.out.println("\t\t=> OEP: " + OE.oeschl() + " Anzahl LE: " + anzahl);

            for (int apidx = 0; apidx < anzahl; apidx++) {

                LagerElement tmpLE = OE.lagerelement(apidx);

                int dbmatidx = tmpLE.article_id();

                // Vorgabezeile (PZA = 0) lesen
                String myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
                Vector vzList = theVZOF.getNEObjects(myVZQualifier);

                double vzmb;
                double vzhb;
                double vzmrw;
                double vzhrw;
                double vzrw;
                double vzvp;
                boolean VZ;

                if (vzList.size() > 0) {

                    // Only four of the six compared values come from the default row.
                    LAGERPROD tmpVZ = (LAGERPROD) vzList.elementAt(0);

                    vzmb = tmpVZ.getMINBEST();
                    vzhb = tmpVZ.getMAXBEST();
                    // Fixed limits, matching lagerRow.
                    vzmrw = 0;
                    vzhrw = -1;
                    vzrw = tmpVZ.getREICHW();
                    vzvp = tmpVZ.getVORPROD();
                    VZ = true;
                } else {
                    vzmb = 0;
                    vzhb = -1;
                    vzmrw = 0;
                    vzhrw = -1;
                    vzrw = 0;
                    vzvp = 0;
                    VZ = false;
                }


                // zunächst wochengranular entsprechend vorzr
                int pzaIdx;
                LParameter tmpLP;
                String myValueQualifier;
                Vector tmpPara;
                LAGERPROD tmpLH;
                int result;

                for (pzaIdx = 0; pzaIdx < weekPZA; pzaIdx++) {

                    tmpLP = (LParameter) tmpLE.parameter(pzaIdx);

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + tmpLP.pza();

                    tmpPara = theOF.getNEObjects(myValueQualifier);

                    if (tmpPara.size() > 0) {
                        tmpLH = (LAGERPROD) tmpPara.elementAt(0);
                    } else {
                        tmpLH = null;
                    }

                    // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                    // Daten bei Vergleich

                    if ((vzmb == tmpLP.minbest()) & (vzhb == tmpLP.maxbest()) & (vzrw == tmpLP.reichw()) & (vzvp == tmpLP.vorprod()) & (vzmrw == tmpLP.mreichw()) & (vzhrw == tmpLP.hreichw())) {
                        // The comparison has no VZ guard: even without a PZA 0 row, a parameter
                        // equal to the fallback values (minbest 0, maxbest -1, reichw 0, vorprod
                        // 0, mreichw 0, hreichw -1) gets no row and loses an existing one.
                        if (tmpLH != null) {

                            // Lösche Historie-Datensatz
                            result = theOF.deleteNEObjects(myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }
                        }
                    }
                    else {

                        if (tmpLH == null) {

                            // einzufügendes Bestandsobjekt
                            tmpLH = new LAGERPROD();

                            tmpLH.setOE_ID(dboeidx);
                            tmpLH.setMAT_ID(dbmatidx);
                            tmpLH.setPZA(tmpLP.pza());

                            tmpLH.setMINBEST(tmpLP.minbest());
                            tmpLH.setMAXBEST(tmpLP.maxbest());

                            tmpLH.setREICHW(tmpLP.reichw());
                            tmpLH.setVORPROD(tmpLP.vorprod());
                            // mreichw and hreichw are compared but not stored; end stock, output
                            // and input are stored but not compared.
                            tmpLH.setISTBEST(tmpLP.endbest());
                            tmpLH.setOUTPUT(tmpLP.output());
                            tmpLH.setINPUT(tmpLP.input());

                            result = theOF.insertNEObject(tmpLH);

                            if (result <= 0) {
                                return 1;
                            }

                        } else {

                            // Aktualisiere Bestandseintrag
                            tmpLH.setMINBEST(tmpLP.minbest());
                            tmpLH.setMAXBEST(tmpLP.maxbest());
                            tmpLH.setREICHW(tmpLP.reichw());
                            tmpLH.setVORPROD(tmpLP.vorprod());
                            tmpLH.setISTBEST(tmpLP.endbest());

                            tmpLH.setOUTPUT(tmpLP.output());
                            tmpLH.setINPUT(tmpLP.input());

                            result = theOF.updateNEObject(tmpLH, myValueQualifier);


                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                }

                // danach monatsgranular
                for (pzaIdx = limes; pzaIdx < maxPZA; pzaIdx++) {

                    // Month loop, limes to limes+monthPZA-1, with the same body.
                    tmpLP = (LParameter) tmpLE.parameter(pzaIdx);

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + tmpLP.pza();

                    tmpPara = theOF.getNEObjects(myValueQualifier);

                    if (tmpPara.size() > 0) {
                        tmpLH = (LAGERPROD) tmpPara.elementAt(0);
                    } else {
                        tmpLH = null;
                    }

                    // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                    // Daten bei Vergleich

                    if ((vzmb == tmpLP.minbest()) & (vzhb == tmpLP.maxbest()) & (vzrw == tmpLP.reichw()) & (vzvp == tmpLP.vorprod()) & (vzmrw == tmpLP.mreichw()) & (vzhrw == tmpLP.hreichw())) {
                        if (tmpLH != null) {

                            // Lösche Historie-Datensatz
                            result = theOF.deleteNEObjects(myValueQualifier);


                            if (result <= 0) {
                                return 1;
                            }
                        }
                    }
                    else {

                        if (tmpLH == null) {

                            // einzufügendes Bestandsobjekt
                            tmpLH = new LAGERPROD();

                            tmpLH.setOE_ID(dboeidx);
                            tmpLH.setMAT_ID(dbmatidx);
                            tmpLH.setPZA(tmpLP.pza());

                            tmpLH.setMINBEST(tmpLP.minbest());
                            tmpLH.setMAXBEST(tmpLP.maxbest());

                            tmpLH.setREICHW(tmpLP.reichw());
                            tmpLH.setVORPROD(tmpLP.vorprod());
                            tmpLH.setISTBEST(tmpLP.endbest());
                            tmpLH.setOUTPUT(tmpLP.output());
                            tmpLH.setINPUT(tmpLP.input());

                            result = theOF.insertNEObject(tmpLH);

                            if (result <= 0) {
                                return 1;
                            }

                        } else {

                            // Aktualisiere Bestandseintrag
                            tmpLH.setMINBEST(tmpLP.minbest());
                            tmpLH.setMAXBEST(tmpLP.maxbest());
                            tmpLH.setREICHW(tmpLP.reichw());
                            tmpLH.setVORPROD(tmpLP.vorprod());
                            tmpLH.setISTBEST(tmpLP.endbest());

                            tmpLH.setOUTPUT(tmpLP.output());
                            tmpLH.setINPUT(tmpLP.input());

                            result = theOF.updateNEObject(tmpLH, myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                }
            }
        }

        
      return 0;
    }

    // end Schreiben Lagerelemente

    /** Schreiben der Produktionselemente */
    private int staudbWritePQuellen() {

        // przae bestimmen
        int anzOE = myUModell.anzahlOE();
        // Writes the production parameters of type-2 units to PROD_QU, keyed by OE_ID, MAT_ID and
        // PZA. A parameter equal to the PZA 0 row in minmeng and quantl is deleted if present;
        // otherwise it is inserted or updated, with output as well.
        int max = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int limes = myUModell.limes();
        int maxPZA = limes + myUModell.monthPZA();

        myKalender.getPZAID(0);

        myKalender.getPZAID(weekPZA - 1);

        myKalender.getPZAID(limes);

        myKalender.getPZAID(max - 1);

        // setze Objektfabriken auf Klasse
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PROD_QU", true);
        // Defaults and values share PROD_QU.
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PROD_QU", true);

        for (int oeIdx = 0; oeIdx < anzOE; oeIdx++) {

            OrganisationsEinheit OE = myUModell.getOEByIndex(oeIdx);

            // nur OE vom Typ 2 (OEP) behandeln
            if (OE.oetyp() != 2) {
                continue;
            }

            int dboeidx = OE.oe_id();

            int anzahl = OE.pecount();

            System.out.println("\t\t=> OEP: " + OE.oeschl() + " Anzahl PE: " + anzahl);

            for (int apidx = 0; apidx < anzahl; apidx++) {

                // Walks the production elements created by the reader.
                ProduktionsElement tmpPE = OE.produktionselement(apidx);

                int dbmatidx = tmpPE.article_id();

                // Vorgabezeile (PZA = 0) lesen
                String myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
                // The default row for this unit and material.
                Vector vzList = theVZOF.getNEObjects(myVZQualifier);

                double vzmm;
                double vzqa;
                boolean VZ;

                if (vzList.size() > 0) {

                    PROD_QU tmpVZ = (PROD_QU) vzList.elementAt(0);

                    vzmm = tmpVZ.getMINMENG();
                    vzqa = tmpVZ.getQUANTL();

                    VZ = true;

                } else {

                    // Defaultmäßig wird die Quantile auf 1 gesetzt!!
                    vzmm = 0;
                    vzqa = 1;

                    VZ = false;
                }

                // zunächst wochengranular entsprechend vorzr
                int pzaIdx;
                PParameter tmpPP;
                String myValueQualifier;
                Vector tmpPara;
                PROD_QU tmpPQ;
                int result;

                for (pzaIdx = 0; pzaIdx < weekPZA; pzaIdx++) {

                    tmpPP = (PParameter) tmpPE.parameter(pzaIdx);

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + tmpPP.pza();

                    tmpPara = theOF.getNEObjects(myValueQualifier);

                    if (tmpPara.size() > 0) {
                        tmpPQ = (PROD_QU) tmpPara.elementAt(0);
                    } else {
                        tmpPQ = null;
                    }

                    // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                    // Daten bei Vergleich
                    if (VZ && ((vzmm == tmpPP.minmeng()) & (vzqa == tmpPP.quantl()))) {
                        // Reached only when a default row exists and both values match exactly.
                        if (tmpPQ != null) {

                            // Lösche Historie-Datensatz
                            result = theOF.deleteNEObjects(myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                    else {

                        if (tmpPQ == null) {

                            // einzufügendes Bestandsobjekt
                            tmpPQ = new PROD_QU();

                            tmpPQ.setOE_ID(dboeidx);
                            tmpPQ.setMAT_ID(dbmatidx);
                            tmpPQ.setPZA(tmpPP.pza());

                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            // Unlike dbWritePQuellen, output is stored here.
                            tmpPQ.setOUTPUT(tmpPP.output());

                            result = theOF.insertNEObject(tmpPQ);

                            if (result <= 0) {
                                return 1;
                            }


                        } else {

                            // Aktualisiere Parametereintrag
                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(tmpPP.output());

                            // The update finds its row by unit, material and PZA.
                            result = theOF.updateNEObject(tmpPQ, myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                }

                // danach monatsgranular
                for (pzaIdx = limes; pzaIdx < maxPZA; pzaIdx++) {

                    // Month loop with the same body.
                    tmpPP = (PParameter) tmpPE.parameter(pzaIdx);

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + tmpPP.pza();

                    tmpPara = theOF.getNEObjects(myValueQualifier);

                    if (tmpPara.size() > 0) {
                        tmpPQ = (PROD_QU) tmpPara.elementAt(0);
                    } else {
                        tmpPQ = null;
                    }

                    // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                    // Daten bei Vergleich
                    if (VZ && ((vzmm == tmpPP.minmeng()) & (vzqa == tmpPP.quantl()))) {
                        if (tmpPQ != null) {

                            // Lösche Historie-Datensatz
                            result = theOF.deleteNEObjects(myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                    else {

                        if (tmpPQ == null) {

                            // einzufügendes Bestandsobjekt
                            tmpPQ = new PROD_QU();

                            tmpPQ.setOE_ID(dboeidx);
                            tmpPQ.setMAT_ID(dbmatidx);
                            tmpPQ.setPZA(tmpPP.pza());

                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(tmpPP.output());

                            result = theOF.insertNEObject(tmpPQ);

                            if (result <= 0) {
                                return 1;
                            }


                        } else {

                            // Aktualisiere Parametereintrag
                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(tmpPP.output());

                            result = theOF.updateNEObject(tmpPQ, myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                }
            }
        }

        return 0;
    }

    /** Schreiben der Ressourcen */
    private int staudbWritePRes() {


        // przae bestimmen
        int anzOE = myUModell.anzahlOE();
        // Writes each type-2 unit's resource elements to RESSPROD per written PZA index. Equality
        // with the PZA 0 row in zah, schicht and the three counts means that an existing row is
        // deleted; anything else is inserted or updated.
        int max = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int limes = myUModell.limes();
        int maxPZA = limes + myUModell.monthPZA();

        myKalender.getPZAID(0);

        myKalender.getPZAID(weekPZA - 1);

        myKalender.getPZAID(limes);

        myKalender.getPZAID(max - 1);

        // setze Objektfabriken auf Klasse
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.RESSPROD", true);
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.RESSPROD", true);

        for (int oeIdx = 0; oeIdx < anzOE; oeIdx++) {

            OrganisationsEinheit OE = myUModell.getOEByIndex(oeIdx);

            // nur OE vom Typ 2 (OEP) behandeln
            if (OE.oetyp() != 2) {
                continue;
            }

            int dboeidx = OE.oe_id();

            System.out.println("\t\t=> OEP: " + OE.oeschl());

            // Vorgabezeile (PZA = 0) lesen
            String myVZQualifier = "OE_ID = " + dboeidx + " and PZA = 0";
            // The default row for this unit.
            Vector vzList = theVZOF.getNEObjects(myVZQualifier);

            int vzschicht;
            int vzanzmae;
            int vzanzmasch;
            int vzanzfra;
            double vzzah;
            boolean VZ;

            // With a default row, VZ enables the comparison below.
            if (vzList.size() > 0) {

                RESSPROD tmpVZ = (RESSPROD) vzList.elementAt(0);

                vzschicht = tmpVZ.getSCHICHT();
                vzanzmae = tmpVZ.getANZMAE();
                vzanzmasch = tmpVZ.getANZMASCH();
                vzanzfra = tmpVZ.getANZFRA();
                vzzah = tmpVZ.getZAH();
                VZ = true;

            } else {
                // Defaults
                vzschicht = 1;
                vzanzmae = 1;
                vzanzmasch = 1;
                vzanzfra = 1;
                vzzah = 0;
                VZ = false;
            }


            // zunächst wochengranular entsprechend vorzr
            int pzaIdx;
            PResElement tmpRSP;
            String myValueQualifier;
            Vector tmpPara;
            RESSPROD tmpRSD;
            int result;

            for (pzaIdx = 0; pzaIdx < weekPZA; pzaIdx++) {

                // resource(pzaIdx) indexes the list built by the reader.
                tmpRSP = OE.resource(pzaIdx);

                myValueQualifier = "OE_ID = " + dboeidx + " and PZA = " + tmpRSP.pza();

                tmpPara = theOF.getNEObjects(myValueQualifier);

                if (tmpPara.size() > 0) {
                    tmpRSD = (RESSPROD) tmpPara.elementAt(0);
                } else {
                    tmpRSD = null;
                }

                // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                // Daten bei Vergleich

                if (VZ && ((vzzah == tmpRSP.zah()) & (vzschicht == tmpRSP.schicht()) & (vzanzmae == tmpRSP.anzmae()) & (vzanzmasch == tmpRSP.anzmasch()) & (vzanzfra == tmpRSP.anzfra()))) {
                    // Reached only when all five values equal the default.
                    if (tmpRSD != null) {

                        // Loesche Datensatzobjekt
                        result = theOF.deleteNEObjects(myValueQualifier);

                        if (result <= 0) {
                            return 1;
                        }

                    }
                }
                else {
                    if (tmpRSD == null) {

                        // einzufuegendes Bestandsobjekt
                        tmpRSD = new RESSPROD();

                        tmpRSD.setOE_ID(dboeidx);
                        tmpRSD.setPZA(tmpRSP.pza());

                        tmpRSD.setSCHICHT(tmpRSP.schicht());
                        tmpRSD.setZAH(tmpRSP.zah());
                        // The three counts are narrowed to short for the columns.
                        tmpRSD.setANZMASCH((short) tmpRSP.anzmasch());
                        tmpRSD.setANZMAE((short) tmpRSP.anzmae());
                        tmpRSD.setANZFRA((short) tmpRSP.anzfra());

                        result = theOF.insertNEObject(tmpRSD);

                        if (result <= 0) {
                            return 1;
                        }

                    } else {

                        tmpRSD.setSCHICHT(tmpRSP.schicht());
                        tmpRSD.setZAH(tmpRSP.zah());
                        tmpRSD.setANZMASCH((short) tmpRSP.anzmasch());
                        tmpRSD.setANZMAE((short) tmpRSP.anzmae());
                        tmpRSD.setANZFRA((short) tmpRSP.anzfra());

                        result = theOF.updateNEObject(tmpRSD, myValueQualifier);

                        if (result <= 0) {
                            return 1;
                        }

                    }
                }
            }

            // danach monatsgranular
            for (pzaIdx = limes; pzaIdx < maxPZA; pzaIdx++) {

                // Month loop with the same body.
                tmpRSP = OE.resource(pzaIdx);

                myValueQualifier = "OE_ID = " + dboeidx + " and PZA = " + tmpRSP.pza();

                tmpPara = theOF.getNEObjects(myValueQualifier);

                if (tmpPara.size() > 0) {
                    tmpRSD = (RESSPROD) tmpPara.elementAt(0);
                } else {
                    tmpRSD = null;
                }

                // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                // Daten bei Vergleich

                if (VZ && ((vzzah == tmpRSP.zah()) & (vzschicht == tmpRSP.schicht()) & (vzanzmae == tmpRSP.anzmae()) & (vzanzmasch == tmpRSP.anzmasch()) & (vzanzfra == tmpRSP.anzfra()))) {
                    if (tmpRSD != null) {

                        // Loesche Datensatzobjekt
                        result = theOF.deleteNEObjects(myValueQualifier);

                        if (result <= 0) {
                            return 1;
                        }

                    }
                }
                else {

                    if (tmpRSD == null) {

                        // einzufuegendes Bestandsobjekt
                        tmpRSD = new RESSPROD();

                        tmpRSD.setOE_ID(dboeidx);
                        tmpRSD.setPZA(tmpRSP.pza());

                        tmpRSD.setSCHICHT(tmpRSP.schicht());
                        tmpRSD.setZAH(tmpRSP.zah());
                        tmpRSD.setANZMASCH((short) tmpRSP.anzmasch());
                        tmpRSD.setANZMAE((short) tmpRSP.anzmae());
                        tmpRSD.setANZFRA((short) tmpRSP.anzfra());

                        result = theOF.insertNEObject(tmpRSD);

                        if (result <= 0) {
                            return 1;
                        }

                    } else {

                        tmpRSD.setSCHICHT(tmpRSP.schicht());
                        tmpRSD.setZAH(tmpRSP.zah());
                        tmpRSD.setANZMASCH((short) tmpRSP.anzmasch());
                        tmpRSD.setANZMAE((short) tmpRSP.anzmae());
                        tmpRSD.setANZFRA((short) tmpRSP.anzfra());

                        result = theOF.updateNEObject(tmpRSD, myValueQualifier);

                        if (result <= 0) {
                            return 1;
                        }

                    }
                }
            }
        }

        return 0;
    }

    // end Schreiben Ressourcen


    private int staudbWriteVerfbkt(){
        // Writes availabilities per type-2 unit, written PZA index and shift 1 to 3 to VERFPROD,
        // keyed by OE_ID, PZA and SCHICHTIG. One PZA 0 row per unit is the default for every
        // shift; a shift equal to it loses its own row, and the others are inserted or updated.
        int anzOE = myUModell.anzahlOE();
        int maxPZA = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int pzalimes = myUModell.limes();
        int monthPZA = myUModell.monthPZA();
        int pzamax = pzalimes + monthPZA;
        String myVZQualifier;
        String myValueQualifier;

        myKalender.getPZAID(0);
        myKalender.getPZAID(weekPZA-1);
        myKalender.getPZAID(pzalimes);
        myKalender.getPZAID(maxPZA-1);


        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERFPROD",true);
        // Defaults and values share VERFPROD.
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERFPROD",true);

        for(int oeidx=0;oeidx<anzOE;oeidx++) {
            OrganisationsEinheit OE = myUModell.getOEByIndex(oeidx);
            if (OE.oetyp() != 2) {
                continue;
            }

            int dboeidx = OE.oe_id();
            System.out.println("\t\t=> OEP: " + OE.oeschl());

/* Basis-Verfügbarkeit bestimmen */
            myVZQualifier = "OE_ID = " + dboeidx + " and PZA = 0";
            VERFPROD theVZ;
            // The default query ignores the shift, so its first row serves all three.
            Vector vzVect = theVZOF.getNEObjects(myVZQualifier);

            double vzmasch,vzmae,vzfra;
            boolean VZ = false;
            if(vzVect.size() > 0){
                theVZ = (VERFPROD) vzVect.elementAt(0);
                vzmasch = theVZ.getVMASCH();
               vzmae = theVZ.getVMAE();
                vzfra = theVZ.getVFRA();
                VZ = true;
            }
            else{
                vzmasch = 1.0;
               vzmae = 1.0;
                vzfra = 1.0;
            }
            Vector myValues;
            VERFPROD tmpVP;
            PResElement tmpPRE;
            VerfPElement tmpVPE;
            int fhl;

/* Woche */
            for(int pza=0;pza < weekPZA;pza++) {
                // Week loop, indices 0 to weekPZA-1.
                tmpPRE = OE.resource(pza);
                for (int schicht = 1; schicht < 4; schicht++) {
                    // One element per shift, built by the reader.
                    tmpVPE = tmpPRE.verfuegbarkeit(schicht);
                    myValueQualifier = "OE_ID = " + dboeidx + " and PZA = " +
                            tmpVPE.pza() + " and SCHICHTIG = " +
                            schicht;
                    myValues = theOF.getNEObjects(myValueQualifier);
                    if (myValues.size() > 0) {
                        tmpVP = (VERFPROD) myValues.elementAt(0);
                    } else {
                        tmpVP = null;
                    }
                    // & binds tighter than &&, so the test is VZ together with all three exact
                    // equalities.
                    if (     VZ &&
                            vzmasch == tmpVPE.vmasch() &
                            vzmae == tmpVPE.vmae() &
                            vzfra == tmpVPE.vfra()) {
                        if (tmpVP != null) {
                            fhl = theOF.deleteNEObjects(myValueQualifier);
                            if (fhl <= 0)
                                return 1;
                        }
                    }
                    else{
                        if (tmpVP == null) {
                            tmpVP = new VERFPROD();
                            tmpVP.setOE_ID(dboeidx);
                            tmpVP.setPZA(tmpVPE.pza());
                            // schichtig comes from the element, which the reader built with the
                            // same shift number that the loop uses in the qualifier.
                            tmpVP.setSCHICHTIG((short) tmpVPE.schichtig());
                            tmpVP.setVMASCH(tmpVPE.vmasch());
                            tmpVP.setVMAE(tmpVPE.vmae());
                            tmpVP.setVFRA(tmpVPE.vfra());
                            fhl = theOF.insertNEObject(tmpVP);
                            if (fhl <= 0)
                                return 1;
                        } else {
                            tmpVP.setVMASCH(tmpVPE.vmasch());
                            tmpVP.setVMAE(tmpVPE.vmae());
                            tmpVP.setVFRA(tmpVPE.vfra());
                            fhl = theOF.updateNEObject(tmpVP, myValueQualifier);
                            if (fhl <= 0)
                                return 1;
                        }
                    }
                }

            }

/* Monat */
            for(int pza=pzalimes;pza < pzamax;pza++) {
                // Month loop with the same body.
                tmpPRE = OE.resource(pza);
                for (int schicht = 1; schicht < 4; schicht++) {
                    tmpVPE = tmpPRE.verfuegbarkeit(schicht);
                    myValueQualifier = "OE_ID = " + dboeidx + " and PZA = " +
                            tmpVPE.pza() + " and SCHICHTIG = " +
                            schicht;
                    myValues = theOF.getNEObjects(myValueQualifier);
                    if (myValues.size() > 0) {
                        tmpVP = (VERFPROD) myValues.elementAt(0);
                    } else {
                        tmpVP = null;
                    }


                    if (     VZ &&
                            vzmasch == tmpVPE.vmasch() &
                            vzmae == tmpVPE.vmae() &
                            vzfra == tmpVPE.vfra()) {
                        if (tmpVP != null) {
                            fhl = theOF.deleteNEObjects(myValueQualifier);
                            if (fhl <= 0)
                                return 1;
                        }
                    }
                    else{
                        if (tmpVP == null) {
                            tmpVP = new VERFPROD();
                            tmpVP.setOE_ID(dboeidx);
                            tmpVP.setPZA(tmpVPE.pza());
                            tmpVP.setSCHICHTIG((short) tmpVPE.schichtig());
                            tmpVP.setVMASCH(tmpVPE.vmasch());
                            tmpVP.setVMAE(tmpVPE.vmae());
                            tmpVP.setVFRA(tmpVPE.vfra());
                            fhl = theOF.insertNEObject(tmpVP);
                            if (fhl <= 0)
                                return 1;
                        } else {
                            tmpVP.setVMASCH(tmpVPE.vmasch());
                            tmpVP.setVMAE(tmpVPE.vmae());
                            tmpVP.setVFRA(tmpVPE.vfra());
                            fhl = theOF.updateNEObject(tmpVP, myValueQualifier);
                            if (fhl <= 0)
                                return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Writes BEDARF, ZBEDARF and RUECK of every sales element to VERKAUF per written PZA index,
     * keyed by MAT_ID and PZA. There is no default comparison: missing rows are inserted and
     * existing rows updated.
     */
    private int staudbWriteVerkauf() {
        myUModell.anzahlOE();
        int maxPZA = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int pzalimes = myUModell.limes();
        int monthPZA = myUModell.monthPZA();
        int pzamax = pzalimes + monthPZA;
        String myValueQualifier;

        myKalender.getPZAID(0);
        myKalender.getPZAID(weekPZA - 1);
        myKalender.getPZAID(pzalimes);
        myKalender.getPZAID(maxPZA - 1);


        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERKAUF", true);
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERKAUF", true);


        // All sales elements belong to the sales unit.
        OrganisationsEinheit OE = myUModell.getOEVerkauf();

        OE.oe_id();
        int anzahl = OE.vecount();
        System.out.println("\t\t=> OEV: " + OE.oeschl() + " Anzahl VE: " + anzahl);

        Vector myValues;
        VERKAUF tmpVR;
        VerkaufsElement tmpVE;
        VParameter tmpVP;
        int fhl;

        for (int apidx = 0; apidx < anzahl; apidx++) {
            tmpVE = OE.verkaufselement(apidx);
            // The material's database id is the key.
            int dbmatidx = tmpVE.article_id();

/* Woche */
            for (int pza = 0; pza < weekPZA; pza++) {
                tmpVP = (VParameter) tmpVE.parameter(pza);

                myValueQualifier = "MAT_ID = " + dbmatidx + " and PZA = " +
                        tmpVP.pza();
                myValues = theOF.getNEObjects(myValueQualifier);
                if (myValues.size() > 0) {
                    tmpVR = (VERKAUF) myValues.elementAt(0);
                } else {
                    tmpVR = null;
                }
                // A missing row gets the key fields and all three values.
                if (tmpVR == null) {
                    tmpVR = new VERKAUF();
                    tmpVR.setMAT_ID(dbmatidx);
                    tmpVR.setPZA(tmpVP.pza());
                    tmpVR.setBEDARF(tmpVP.amount());
                    tmpVR.setZBEDARF(tmpVP.extraamount());
                    tmpVR.setRUECK(tmpVP.rueck());
                    fhl = theOF.insertNEObject(tmpVR);
                    if (fhl <= 0)
                        return 1;
                } else {
                    tmpVR.setBEDARF(tmpVP.amount());
                    tmpVR.setZBEDARF(tmpVP.extraamount());
                    tmpVR.setRUECK(tmpVP.rueck());
                    fhl = theOF.updateNEObject(tmpVR, myValueQualifier);
                    if (fhl <= 0)
                        return 1;
                }
            }

/* Monat */
            for (int pza = pzalimes; pza < pzamax; pza++) {
                // Month loop with the same body.
                tmpVP = (VParameter) tmpVE.parameter(pza);

                myValueQualifier = "MAT_ID = " + dbmatidx + " and PZA = " +
                        tmpVP.pza();
                myValues = theOF.getNEObjects(myValueQualifier);
                if (myValues.size() > 0) {
                    tmpVR = (VERKAUF) myValues.elementAt(0);
                } else {
                    tmpVR = null;
                }
                if (tmpVR == null) {
                    tmpVR = new VERKAUF();
                    tmpVR.setMAT_ID(dbmatidx);
                    tmpVR.setPZA(tmpVP.pza());
                    tmpVR.setBEDARF(tmpVP.amount());
                    tmpVR.setZBEDARF(tmpVP.extraamount());
                    tmpVR.setRUECK(tmpVP.rueck());
                    fhl = theOF.insertNEObject(tmpVR);
                    if (fhl <= 0)
                        return 1;
                } else {
                    tmpVR.setBEDARF(tmpVP.amount());
                    tmpVR.setZBEDARF(tmpVP.extraamount());
                    tmpVR.setRUECK(tmpVP.rueck());
                    fhl = theOF.updateNEObject(tmpVR, myValueQualifier);
                    if (fhl <= 0)
                        return 1;
                }
            }
        }
        return 0;
    }
    /**
     * Opens aufmod.log in the working directory with auto-flush, writes a header with the calendar
     * date, and runs the checks in a fixed order; controllUFO, prAPTEZB and controllQuantl change
     * the model while they log. It always returns 1 and closes the writer at the end, so fd must
     * be reopened before any check is run again.
     */
    public int testMod() {
        try {
            // FileOutputStream replaces an existing file, so each run keeps only its own protocol.
            fd = new PrintWriter(new BufferedOutputStream(
                    new FileOutputStream("aufmod.log")), true);

        } catch (FileNotFoundException efnf) {
            System.err.println(
                    "FileNotFoundException in IOManager");
            // the checks still run and change the model; their protocol is dropped
            fd = new PrintWriter(new StringWriter());
        }

        // With no model only a notice is written, and myKalender is not touched.
        if (myUModell != null) {

            fd.println("ElmeLia PPS 5.3");
            fd.println("");
            // The date comes from the calendar's day, month and year, without padding.
            fd.println("Potokoll PPS-Eingabedatei vom " +
                    myKalender.day() + "." +
                    myKalender.month() + "." +
                    myKalender.year());
            fd.println("");
            fd.flush();

            // Runs first and renames materials without a source, so prModell later shows the
            // placeholder names.
            controllUFO();

            // Sets every time basis of 0 to 1 before the model is used.
            prAPTEZB();
            prAPTE();
            prAPUM();
            prNLS();
            prLCHBMB();

            // Rewrites shares that do not sum to 1.0 in any period.
            controllQuantl();

            // Statistics come last, after all repairs.
            prModell();
        }
        else {
            fd.println("Kein Modell aktiv!");
            fd.println("");
            fd.println("");
        }
        fd.flush();
        fd.close();
        // Returns 1 on every path; the callers do not use it.
        return 1;
    }


    /**
     * Finds the routings of production elements in type-2 units whose zeitbasis is 0, sets it to
     * 1, and logs each affected unit once, followed by one line per such routing. cnt totals these
     * routings over all units.
     */
    private void prAPTEZB() {

        OrganisationsEinheit myOE;

        int oecount = myUModell.oecount();
        int pecount,apcount;
        fd.println("===================================================================");

        fd.println("");
        fd.println("Pruefung auf TE-Zeitbasisfaktor gleich 0!");
        fd.println("");
        int cnt = 0;
        int oehits = 0;
        ProduktionsElement pe;
        Arbeitsplan ap;
        for(int oid = 0;oid != oecount;oid++){
            myOE = myUModell.getOEByIndex(oid);
            // Only production units have routings.
            if(myOE.oetyp() != 2) continue;

            pecount = myOE.pecount();

            for(int peid=0;peid < pecount;peid++) {
                pe = myOE.produktionselement(peid);

                apcount = pe.apcount();

                for(int apid=0; apid < apcount;apid++) {
                    ap = pe.arbeitsplan(apid);
                    int zb = ap.zeitbasis();
                    // A zeitbasis of 0 is replaced by 1 in the model.
                    if (zb == 0) {
                        ap.setZeitbasis(1);
                        // oehits is reset per unit, so the unit header is printed only before its
                        // first hit. Example: a unit with 3 such routings prints one header and
                        // three lines and adds 3 to cnt.
                        if (oehits == 0) {
                            fd.println("\n\t" +
                                    myOE.oeschl() + " " + myOE.bezeichnung());
                        }

                        // An element with several such routings is listed once per routing.
                        fd.println("\t\t" +
                                pe.articleno() + " " + pe.articlename());
                        oehits++;
                    }
                }
            }
            // Adds this unit's hits before the reset.
            cnt += oehits;
            oehits = 0;


        }


        fd.println("");
        fd.println("Dieser Fehler ist im Modell "+cnt+" mal vorhanden!");
        fd.println("");
        fd.flush();
    }

    /**
     * Lists every material with neither of the two low type bits set and overwrites its name and
     * unit key with fixed placeholder texts; the count goes to the log. The changes stay in the
     * model after the check.
     */
    private void controllUFO() {
        int cnt;
        Material myMat;

        fd.println("===================================================================");

        fd.println("");
        String defME="unbekannter MESchl";
        String defMB="unbekannte Materialbez. - unbek. Mat.";

       fd.println("Pruefung auf Materialien ohne Quelle!"
               +" (wird nicht eingekauft, nicht hergestellt)");
       fd.println("");
       // Mask 0x03 covers the same two bits that controllQuantl tests.
       int pattyp = 0x03;
       cnt = 0;

        int mid;
       int matcount = myUModell.matcount();
       for(mid=0;mid < matcount;mid++){
           myMat = myUModell.getMatByIndex(mid);
           // A match is logged by key, then renamed.
           if ((myMat.typ() & pattyp) == 0) {

               fd.println("\t\t" + myMat.matschl());
               // Overwrites the material's description and unit key, so later output shows the
               // placeholders.
               myMat.setMatBez(defMB);
               myMat.setMESchl(defME);

                   cnt++;
               }
           }

       fd.println("");
       fd.println("Dieser Fehler ist im Modell "+cnt+" mal vorhanden!");
       fd.println("");


   }

   private void prAPTE() {
   }

   private void prAPUM() {
    }

   /**
    * Lists and counts materials with none of the type bits 8, 16 and 32 set; unlike the other
    * checks, it changes nothing.
    */
   private void prNLS() {

       Material myMat;

       // 56 is the mask of bits 8, 16 and 32.
       int pattyp = 56;

       int cnt = 0;
       fd.println("");
       fd.println("===================================================================");

       fd.println("");
       fd.println("Pruefung der Materialien - Material kein Bedarf in OEP und OEV!");
       fd.println("");

       int mid;
       int matcount = myUModell.matcount();
       for(mid=0;mid !=  matcount;mid++) {
           myMat = myUModell.getMatByIndex(mid);
           // Logged by key only.
           if ((myMat.typ() & pattyp) == 0) {

               fd.println("\t\t" +
                       myMat.matschl());
               cnt++;
           }
       }

       fd.println("");
       fd.println("Dieser Fehler ist im Modell "+cnt+" mal vorhanden!");
       fd.println("");
       fd.flush();

   }

   private void prLCHBMB() {}

   /**
    * Logs model statistics: the horizons, the counts of materials and units, and the materials and
    * units with the most entries in several categories.
    */
   private void prModell() {

       fd.println("");
       fd.println("===================================================================");
       fd.println("");
       fd.println("Modell-Informationen");
       fd.println("");
       int matcount = myUModell.matcount();

       int oecount = myUModell.oecount();

       // Horizons come from the calendar, counts from the model.
       fd.println("\t==> Wochenhorizont : "+myKalender.maxweek());
       fd.println("\t==> Monatshorizont : "+myKalender.maxmonth());
       fd.println("\t==> Anzahl Material: "+matcount);
       fd.println("\t==> Anzahl OEs     : "+oecount);

       Material myMat;

       // Maxima and the indices where they occur; the indices start at 0.
       int maxSL = 0;
       int maxUMat = 0;
       int maxSV = 0;
       int maxLB = 0;
       int mmaxSL=0;
       int mmaxUMat = 0;
       int mmaxSV = 0;
       int mmaxLB = 0;
       int anzLM = 0;
       int anzPM = 0;

       // A strict > keeps the first material that reaches each maximum; with all counts at 0 the
       // index stays 0, and material 0 is printed.
       for(int mid=0;mid != matcount;mid++){
           myMat = myUModell.getMatByIndex(mid);

           if(myMat.lecount() > maxLB){
               maxLB = myMat.lecount();
               mmaxLB = mid;
           }
           if(myMat.pecount() > maxSV){
               maxSV = myMat.pecount();
               mmaxSV = mid;
           }

           // islcount is the number of bills of materials the material appears in.
           if(myMat.islcount() > maxUMat){
               maxUMat = myMat.islcount();
               mmaxUMat = mid;
           }

           // anzPM counts production elements over all materials.
           if(myMat.pecount() > 0){
               ProduktionsElement tmppu;
               for(int pid=0;pid != myMat.pecount();pid++){
                    tmppu = myMat.produktionselement(pid);
                    if(tmppu.slecount() > maxSL){
                        maxSL = tmppu.slecount();
                        mmaxSL = mid;
                    }
                    anzPM++;
               }
           }
           // anzLM counts materials that have stock elements and a lagerlagerelement.
           if(myMat.lecount()>0) {
               if(myMat.lagerlagerelement() != null)
                   anzLM++;
           }
       }
       fd.println("\t==> Anzahl APlaene : "+anzPM);
       fd.println("\t==> Anzahl Lagermat: "+anzLM);

       // Purchase and sales counts come from the two special units.
       fd.println("\t==> Anzahl Eink.mat: "+myUModell.getOEEinkauf().eecount());
       fd.println("\t==> Anzahl Verk.mat: "+myUModell.getOEVerkauf().vecount());

       // Each line prints the maximum with the key and name of the material at the recorded index.
       fd.println("\t==> groesste SL    : "+maxSL+
               "\t"+
               myUModell.getMatByIndex(mmaxSL).matschl()+ " "+
               myUModell.getMatByIndex(mmaxSL).matbez());
       fd.println("\t==> in meisten SL  : "+maxUMat+
               "\t"+
               myUModell.getMatByIndex(mmaxUMat).matschl()+ " "+
               myUModell.getMatByIndex(mmaxUMat).matbez());
       fd.println("\t==> meisten ProdQu.: "+maxSV+
               "\t"+
               myUModell.getMatByIndex(mmaxSV).matschl()+ " "+
               myUModell.getMatByIndex(mmaxSV).matbez());

       int maxOEP=0, maxOEL=0;
       int mmaxOEL = 0;
       int mmaxOEP = 0;


       // Only type-1 units compete for the largest stock, and only type-2 units for the largest
       // production unit; ties keep the first one.
       for(int oeid=0;oeid != oecount;oeid++){
           OrganisationsEinheit tmpOE = myUModell.getOEByIndex(oeid);
           if(tmpOE.oetyp() == 1){
               if(tmpOE.lecount() > maxOEL){
                   maxOEL = tmpOE.lecount();
                   mmaxOEL = oeid;
               }
           }
           if(tmpOE.oetyp() == 2){
               if(tmpOE.pecount() > maxOEP){
                   maxOEP = tmpOE.pecount();
                   mmaxOEP = oeid;
               }
           }
       }
       // With no type-1 unit the count is 0 and unit 0 is printed.
       fd.println("\t==> groesstes Lager: "+maxOEL+
               "\t"+
               myUModell.getOEByIndex(mmaxOEL).oeschl()+ " "+
               myUModell.getOEByIndex(mmaxOEL).bezeichnung());
       fd.println("\t==> groesste OEP   : "+maxOEP+
               "\t"+
               myUModell.getOEByIndex(mmaxOEP).oeschl()+ " "+
               myUModell.getOEByIndex(mmaxOEP).bezeichnung());

       fd.println("");
       fd.println("");
       fd.flush();
    }

    /**
     * Writes only the planning results (production, purchasing, stock and utilisation) into
     * STAUDB, after checking that its units and materials match the model. Returns 1 when connect
     * or a check fails, showing a warning dialog for a failed check; otherwise it returns the
     * first non-zero code of a writer, or 0. The connection is closed on every return after
     * connect.
     */
    public int writeErgToSTAUDB(Properties p){
        boolean debug = true;
        // A fresh manager per call; the language key must be present.
        dbmgr = new NEDbManager();
        if ((p.getProperty("language")).equals("DE")) {
            dbmgr.setLanguage(1);
        }
        if ((p.getProperty("language")).equals("US")) {
            dbmgr.setLanguage(2);
        }
        dbmgr.loadDriver(p.getProperty("dbdriver"));
        dbmgr.setUrl(p.getProperty("db_url"));
        dbmgr.setUser(p.getProperty("db_user"));
        dbmgr.setPassword(p.getProperty("db_passwd"));
        dbmgr.setDatabase(p.getProperty("db"));

        if (dbmgr.connect()) {
            System.out.println(" ==> db is connected");
            // the writers work on this connection, which is closed before the method returns
            theViewOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
            theVZOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
            theOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
        } else {
            if (dbmgr.hasError()) {
                System.err.println(dbmgr.getErrorStr());
            }
            return 1;
        }
        int fhl = 0;
        int lauf = 0;

        // 2 aborts; 0 lets the next check run, so fhl is 0 when writing starts.
        fhl = staudbCheckOrgEinheiten();
        if (fhl == 2) {
            // showMessageDialog with no parent blocks until the user closes it.
            JOptionPane.showMessageDialog(null,
                    "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
                                      "Modell in DB sichern!",
                                      JOptionPane.WARNING_MESSAGE);
            dbmgr.disconnect();
            return 1;
        }
        // Materials are checked only after the units have passed.
        fhl = staudbCheckMaterialien();
        if (fhl == 2) {
            JOptionPane.showMessageDialog(null,
                    "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
                                      "Modell in DB sichern!",
                                      JOptionPane.WARNING_MESSAGE);
            dbmgr.disconnect();
            return 1;
        }

        System.out.println("\t=> Schreibe Ergebnisse in DB");
        NECalendarDate nec;
        // Order: production, purchasing, stock, utilisation. Each step deletes and reinserts its
        // PZAs, so a failure part-way leaves the earlier tables rewritten and the later ones as
        // they were.
        if(fhl == 0) {
            nec  = new NECalendarDate();
            if (debug) {
                System.out.println(
                        "\t=> Schreibe Produktion\t" + nec.getTimestampAsString());
            }
            fhl = staudbWriteBWProd();
        }
        if(fhl == 0) {
            nec  = new NECalendarDate();
            if (debug) {
                System.out.println(
                        "\t=> Schreibe Einkauf\t" + nec.getTimestampAsString());
            }
            fhl = staudbWriteBWEinkauf();
        }
        if(fhl == 0) {
            nec  = new NECalendarDate();
            if (debug) {
                System.out.println(
                        "\t=> Schreibe Lager\t" + nec.getTimestampAsString());
            }
            fhl = staudbWriteBWLager();
        }
        if(fhl == 0) {
            nec  = new NECalendarDate();
            if (debug) {
                System.out.println(
                        "\t=> Schreibe Auslastung\t" + nec.getTimestampAsString());
            }
            fhl = staudbWriteBWAuslastung();
        }
        // Printed only when every result writer returned 0.
        if (fhl == 0 && debug)
            System.out.println("\t=> Ergebnisse sind in DB gesichert\n");

        // Closed on success and on a failed writer alike.
        dbmgr.disconnect();
        return fhl;
    }


/*
 * Writes the planning model, and optionally simulation results, into a database through
 * NEDbManager. Each call builds a new connection manager in dbmgr and closes it before it returns.
 */





	/**
	 * Writes an entire model through db
	 *
	 * @param p the properties to be used
	 *
	 * @return 0 for ok, otherwise an error code
	 */
	public int writeToDB(Properties p) {
		// Writes the master data to the ProISys schema once dbCheckOrgEinheiten and
		// dbCheckMaterialien pass: calendar, production sources, purchase sources, sales, stock,
		// production stock, resources and availabilities, stopping at the first non-zero code.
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
			// 1 for a failed connect, before any factory is created.
			return 1;
		} else {
			System.out.println(" ==> db is connected");
			// the writers work on this connection, which is closed before the method returns
			theViewOF = new NEObjectFactory("com.elmelia.proisys.db.ProISys",dbmgr);
			theVZOF = new NEObjectFactory("com.elmelia.proisys.db.ProISys",dbmgr);
			theOF = new NEObjectFactory("com.elmelia.proisys.db.ProISys",dbmgr);
		}

		// *************************************************************************
		// check structure of database
		// *************************************************************************
		int fhl = 0, lauf = 0;

		// check structure of master-data organisation
		fhl = dbCheckOrgEinheiten();
		// Code 2 from either check shows the dialog, closes the connection and returns 1.
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			dbmgr.disconnect();
			return 1;
		}
		// check structure of master-data materials
		fhl = dbCheckMaterialien();
		// The material check runs only after the unit check has passed.
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			dbmgr.disconnect();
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
			// dbWriteKalender always returns 0, so the chain always goes on to the source writers.
			fhl = dbWriteKalender();
		}
		// data of production sources
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PQuellen\t" + nec.getTimestampAsString());
			}
			// Production sources of all type-2 units.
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
			// Type-1 stock units.
			fhl = dbWriteLager();
		}
		// data for production planning of storage
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PLager\t" + nec.getTimestampAsString());
			}
			// Type-2 stock units, through the same method.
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
			// Availabilities last, after the resources.
			fhl = dbWriteVerfbkt();
		}

		if (fhl == 0) {
			if (debug) {
				System.out.println("\t=> Modell ist in DB gesichert\n");
			}
		}

		// Closed whatever the code.
		dbmgr.disconnect();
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
		// Writes the results first and then the master data to STAUDB, on one connection, after
		// the same two checks. A failing result step skips all master-data steps because they
		// share fhl.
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
			// the writers work on this connection, which is closed before the method returns
			theViewOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
			theVZOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
			theOF = new NEObjectFactory("com.elmelia.proisys.staudb.STAUSYS",dbmgr);
		}

		// *************************************************************************
		// check structure of database
		// *************************************************************************
		int fhl = 0, lauf = 0;

		// check structure of master-data organisation
		fhl = staudbCheckOrgEinheiten();
		// Code 2 from the unit check aborts before anything is written.
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			dbmgr.disconnect();
			return 1;
		}
		// check structure of master-data materials
		fhl = staudbCheckMaterialien();
		if (fhl == 2) {
			JOptionPane.showMessageDialog(null, "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
			                              "Modell in DB sichern!", JOptionPane.WARNING_MESSAGE);
			dbmgr.disconnect();
			return 1;
		}

		// *************************************************************************
		// simulation results
		// *************************************************************************

		System.out.println("\t=> Schreibe Ergebnisse in DB");

		NECalendarDate nec;

		// The result writers run first, each clearing and reinserting its PZAs.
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

		// Printed only when all four result writers returned 0.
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
			// The master-data part continues only when every result writer returned 0.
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
			// Type-1 stock to LAGERLH.
			fhl = staudbWriteLager();
		}
		// data for production planning of storage
		if (fhl == 0) {
			nec = new NECalendarDate();
			if (debug) {
				System.out.println("\t=> Schreibe PLager\t" + nec.getTimestampAsString());
			}
			// Type-2 stock to LAGERPROD.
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

		// Closed on success and on failure alike.
		dbmgr.disconnect();
		return fhl;
	}


}

package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEDbManager;
import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.proisys.db.Article;
import com.elmelia.proisys.db.EQuelle;
import com.elmelia.proisys.db.OE;
import com.elmelia.proisys.db.PZA;
import com.elmelia.proisys.db.VIEW_ARTICLE;
import com.elmelia.proisys.db.VZ_EQuelle;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.EParameter;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.UModell;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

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
	private boolean				MODSAVE;
	private NEObjectFactory		theViewOF;
	private NEObjectFactory		theVZOF;
	private NEObjectFactory		theOF;
	private PrintWriter			fd;

	/**
	 * Builds the model from the database. The return value is 1 if connect fails and 3 if not
	 * connected. Otherwise it is the code of the first failing load step, or 0. Each step runs
	 * only while fhl is still 0, so the order matters. The calendar comes first because later
	 * readers use myKalender. Materials and OEs must exist before EQuellen, which looks them up by
	 * DB id and needs the purchasing OE.
	 */
	public int aufmod(Properties props)
	{	// Oeffne Datenbank und Datenverbindungsmanager

		boolean debug=true;
		dbmgr=new NEDbManager();
		// "language" must be set. Otherwise equals is called on null and throws. Values other than
		// DE and US leave the language unchanged.
		if (props.getProperty("language").equals("DE"))
		{	dbmgr.setLanguage(1);
		}
		if (props.getProperty("language").equals("US"))
		{	dbmgr.setLanguage(2);
		}

		dbmgr.loadDriver(props.getProperty("dbdriver"));
		dbmgr.setUrl(props.getProperty("db_url"));
		dbmgr.setUser(props.getProperty("db_user"));
		dbmgr.setPassword(props.getProperty("db_passwd"));
		dbmgr.setDatabase(props.getProperty("db"));
		if (!dbmgr.connect())
		{	if (dbmgr.hasError())
			{	System.err.println(dbmgr.getErrorStr());
			}
			return 1;
		}
		else
		{	System.out.println(" ==> db is connected");
		}

		int fhl=0;
		int lauf=0;
		NECalendarDate theTime;

		if (!dbmgr.isConnected())
		{	System.out.println("\t=> DBManager ist nicht connectiert! ABBRUCH Aufmod!");
			return 3;
		}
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
			fhl=dbReadMaterialien();
		}
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade OEs\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadOrgEinheiten();
		}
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
			fhl=dbReadPQuellen();
		}

		// lade Arbeitsplaene
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Arbeitsplaene\t"+theTime.getTimestampAsString());
			}
			// Walks the production elements already attached to each OE. These must be present at
			// this point.
			fhl=dbReadArbeitsplan();
		}

		// Lade Stuecklisten
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Stuecklisten\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadPartlist();
		}

		// Lade EQuellen
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade EQuellen\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadEQuellen();
		}

		// Lade Verkauf
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Verkauf\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadVerkauf();
		}

		// Lade Lager
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Lager\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadLager(1);
		}

		// Lade PLager
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade PLager\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadLager(2);
		}

		// Lade PRes
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade PRessourcen\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadPRes();
		}

		// Lade Verfbkt
		if (fhl==0)
		{	theTime=new NECalendarDate();
			if (debug)
			{	System.out.println("\t=> Lade Verfuegbarkeiten\t"+theTime.getTimestampAsString());
			}
			fhl=dbReadVerfbkt();
		}

		if (fhl==0)
		{	// sortiere die Elemente
			if (debug)
			{	System.out.println("\t=> Sortiere Elemente");
			}
			fhl=myUModell.toposort();
		}

		if (fhl==0)
		{	// verknuepfe die Elemente und teste das Modell
			if (debug)
			{	System.out.println("\t=> Verknuepfe Elemente");
			}
			myUModell.verknuepfe();
			myUModell.buildTopvalue();
			if (debug)
			{	System.out.println("\t=> Teste das Modell");
			}
			testMod();
		}

		// MODSAVE is reset whether or not the build succeeded.
		MODSAVE=false;
		if (fhl==0)
		{	if (debug)
			{	System.out.println("\t=> Modell ist aufgebaut");
			}
		}
		return fhl;
	}

	/**
	 * For each material and period, checks that the source shares (quantl) sum to exactly 1.0. A
	 * failing period is rewritten to a single source, and the material is logged to fd. fd and
	 * myKalender must be set before the call.
	 */
	public void controllQuantl()
	{	fd.println("");
		fd.println("===================================================================");
		fd.println("");
		fd.println("Pruefung der Materialien - Summe der Quellenanteile!");
		fd.println("");
		int countUnder,countOver;
		int max=myKalender.maxpza();
		int matcount=myUModell.anzahlMat();
		countUnder=0;
		countOver=0;
		int total=0;
		for (int matIndex=0;matIndex!=matcount;matIndex++)
		{	// pruefe alle Materialien !
			Material mat=myUModell.getMatByIndex(matIndex);
			// Only the low two bits count. Bit 0 means purchase element 0 takes part in the sum.
			// Materials with neither bit are skipped.
			int typeMask=mat.typ()&3;
			int peCount=mat.pecount();
			double[] quantities=new double[(peCount+1)];
			countUnder=0;
			countOver=0;
			if (typeMask==0)
			{	// weder Einkauf noch Produktion
				continue;
			}
			// Summiere die Quantl
			for (int periodIndex=0;periodIndex!=max;periodIndex++)
			{	double sum=0.0;
				if ((typeMask & 1)==1)
				{	sum=mat.einkaufselement(0).quantl(periodIndex);
				}
				for (int j=0;j!=peCount;j++)
				{	ProduktionsElement pe=mat.produktionselement(j);
					quantities[j]=pe.quantl(periodIndex);
					sum+=quantities[j];
				}
				// This is an exact comparison, so floating-point rounding of a split that is
				// correct on paper can also trip it. Example with typ 3: purchase 0.5 and one PE
				// 0.3 give 0.8. This becomes purchase 0.0 and PE 1.0.
				if (sum!=1.0)
				{	EParameter ep;
					PParameter pp;
					if (!(sum<1.01) && !(sum>0.99))
					{	if (typeMask==3)
						{	ep=(EParameter)((NEElement)mat.einkaufselement(0)).parameter(periodIndex);
							ep.setQuantl(0.0);
						}
						if (typeMask==1)
						{	ep=(EParameter)((NEElement)mat.einkaufselement(0)).parameter(periodIndex);
							ep.setQuantl(1.0);
						}
						for(int j=0;j!=peCount;j++)
						{	ProduktionsElement pe=mat.produktionselement(j);
							pp=(PParameter)((NEElement)pe).parameter(periodIndex);
							if (j!=peCount-1)
							{	// setze auf 0.0 - ueberschreibe quelle
								pp.setQuantl(0.0);
							}
							else
							{	pp.setQuantl(1.0);
							}
						}
						countUnder++;
						continue;
					}
					// setze die Quelle des letzten Produktionselements auf 1.0 !
					if (typeMask==3)
					{	ep=(EParameter)((NEElement)mat.einkaufselement(0)).parameter(periodIndex);
						ep.setQuantl(0.0);
					}
					if (typeMask==1)
					{	ep=(EParameter)((NEElement)mat.einkaufselement(0)).parameter(periodIndex);
						ep.setQuantl(1.0);
					}
					for(int j=0;j!=peCount;j++)
					{	ProduktionsElement pe=mat.produktionselement(j);
						pp=(PParameter)((NEElement)pe).parameter(periodIndex);
						if (j==peCount-1)
						{	// setze auf 1 - ueberschreibe quelle
							pp.setQuantl(1.0);
						}
						else
						{	pp.setQuantl(0.0);
						}
					}
					countOver++;
				}
			}
			if (countUnder!=0 || countOver!=0)
			{	fd.println("\t"+mat.matschl()+" "+mat.matbez());
				if ((typeMask & 1)==1)
				{	fd.println("\t"+myUModell.getOEEinkauf().oeschl());
				}
				for (int j=0;j!=peCount;j++)
				{	ProduktionsElement pe=mat.produktionselement(j);
					fd.println("\t"+((NEElement)pe).oeschl());
				}
			}
			total=total+countUnder+countOver;
		}
		fd.println("");
		fd.println("Dieser Fehler ist im Modell "+total+" mal vorhanden! ("+countUnder+","+countOver+")");
		fd.println("");
		fd.flush();
	}

	/**
	 * Compares DB articles with the model by article_id and then by key. It returns 2 if any key
	 * differs or if not every model material was matched. Extra DB rows, counted in newcount, do
	 * not fail the check.
	 */
	private int					dbCheckMaterialien()
	{	// Lade alle Materialien - eigenes Object-relationales Mapping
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

		if (foundcount!=myUModell.anzahlMat())
			return 2;
		if (fhlcount>0)
			return 2;
		return 0;
	}

	/**
	 * Same check as for materials, applied to OEs by oe_id and oeschl.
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

		if (foundcount!=myUModell.anzahlOE())
			return 2;
		if (fhlcount>0)
			return 2;
		return 0;
	}

	/**
	 * Only OEs with oetyp 2 are read. Each production element gets a fresh list ordered by lst_id.
	 * The list is empty when there are no rows.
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
		for (i=0;i<max_oe;i++)
		{	// hole OEI_Liste
			OE=myUModell.getOEByIndex(i);
			if (OE.oetyp()==2)
			{	dboeidx=OE.oe_id();
				int tmax=OE.pecount();
				System.out.println("\t\t=> OEP: "+OE.oeschl()+" Anzahl PE: "+tmax);
				for(int com=0;com<tmax;com++)
				{	// hole Produktionselement
					ProduktionsElement thePE=OE.produktionselement(com);
					dbmatidx=((NEElement)thePE).article_id();
					MAT=((NEElement)thePE).getMat();

					myQualifier="oe_id = "+dboeidx+" and article_id = "+dbmatidx+" order by lst_id";
					Vector theAPDBList=theOF.getNEObjects(myQualifier);

					int objectcount=theAPDBList.size();
					Vector theAPList=new Vector();
					for (int com2=0;com2<objectcount;com2++)
					{	Arbeitsplan tmpAP=new Arbeitsplan(dboeidx,dbmatidx);
						com.elmelia.proisys.db.Arbeitsplan tmpDBAP=(com.elmelia.proisys.db.Arbeitsplan)
																		theAPDBList.elementAt(com2);
						tmpAP.setMatidx(MAT.matidx());
						// oeidx is the model index i, while the constructor takes the DB id
						// dboeidx. The two must not be swapped.
						tmpAP.setOeidx(i);
						tmpAP.setFra_te(tmpDBAP.getFra_te());
						tmpAP.setMae_te(tmpDBAP.getMae_te());
						tmpAP.setMasch_te(tmpDBAP.getMasch_te());
						tmpAP.setLst_id(tmpDBAP.getLst_id());
						tmpAP.setModObjects(myUModell,MAT,OE);
						theAPList.addElement(tmpAP);
					}
					// Fuege Zeitplan hinzu!
					thePE.setArbeitsplaene(theAPList);
				}
			}
		}
		// After the loop, i equals max_oe, so this yields 0.
		return max_oe-i;
	}

	/**
	 * Builds one purchase element per material of the view "einkaufsartikel" that exists in the
	 * model, with one parameter per calendar period. Rows whose article is not in the model are
	 * skipped. The result is anzahl-i, which is 0 once the loop has run to the end.
	 */
	private int					dbReadEQuellen()
	{	// Ergaenze die Einkaufselemente pro Material
		// bestimme pro PZA quantl und minmeng !

		int max=myKalender.maxpza();
		// berechne den Start-/Ende-Zeitraum - Einkaufselemente
		int weekPZA=myUModell.weekPZA();
		int limes=myUModell.limes();
		int maxPZA=limes+myUModell.monthPZA();

		int startPZAID=myKalender.getPZAID(0);
		int weekPZAID=myKalender.getPZAID(weekPZA-1);
		int limesPZAID=myKalender.getPZAID(limes);
		int maxPZAID=myKalender.getPZAID(max-1);

		theViewOF.useForEnterpriseClass("com.elmelia.proisys.db.VIEW_ARTICLE");
		theViewOF.setTablename("einkaufsartikel");
		theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_EQuelle",true);
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.EQuelle",true);

		OrganisationsEinheit OEE=myUModell.getOEEinkauf();
		System.gc();

		// Lade alle Einkaufsartikel - eigenes Object-relationales Mapping
		int		i,dbmatidx,dboeidx;
		Material MAT;
		String myQualifier="articleno";

		dboeidx=OEE.oe_id();
		Vector NEDBList=theViewOF.getNEObjectsOrderBy(myQualifier);
		int anzahl=NEDBList.size();
		System.out.println("\t\t=> OEE: "+OEE.oeschl()+" Anzahl EE: "+anzahl);
		for (i=0;i<anzahl;i++)
		{	VIEW_ARTICLE tmp=((VIEW_ARTICLE)NEDBList.elementAt(i));
			dbmatidx=tmp.getArticle_id();
			MAT=myUModell.getMatByDBId(dbmatidx);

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
					vzqa=1.0;
					vzmm=0.0;
				}
				Vector theParameter=new Vector();

				// Rows are fetched only for two windows, start to weekPZA-1 and limes to the last
				// period. For example, with weekPZA=4 and limes=10, periods 4 to 9 can never match
				// a row and always keep the defaults.
				String myValueQualifier="(article_id = "+dbmatidx+
									") and ((pza between "+startPZAID+" and "+weekPZAID+
									") or (pza between "+limesPZAID+" and "+maxPZAID+
									")) order by pza";
				Vector tmpPara=theOF.getNEObjects(myValueQualifier);
				Enumeration en=tmpPara.elements();

				int lastPza=0;
				EQuelle tmpEQ=null;
				for (int j=0;j<max;j++)
				{	// erzeuge Parameter ==> durchhangele mit Enumeration nach PZA
					int pzaid=myKalender.getPZAID(j);
					EParameter tmpEP=new EParameter(dbmatidx,dboeidx,pzaid);
					tmpEP.setQuantl(vzqa);
					tmpEP.setMinmeng(vzmm);

					// hole Quelle
					while (en.hasMoreElements())
					{	// hole PZA - Freigabeparameter
						// Merge walk over rows sorted by pza. This assumes the PZA ids from
						// getPZAID(j) rise with j. A row read ahead of the current period is kept
						// in tmpEQ and lastPza, and is used later when pzaid reaches it. Periods
						// without a row keep the vzqa/vzmm defaults.
						if (pzaid>lastPza)
						{	// finde erste Entsprechung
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
				((NEElement)tmpEE).setParameter(theParameter);
			}
		}
		return (anzahl-i);
	}

	/**
	 * Sets the day count per period from the first PZA row with that id. Periods with no row keep
	 * whatever buildCalendar set. Always returns 0.
	 */
	private int					dbReadKalender()
	{	// Baue den Kalender auf und lade die Tage pro PZA
		myKalender=new Kalender();
		myKalender.init();
		int maxpza=myKalender.maxpza();
		// maxpza is read before buildCalendar. The loop bound is taken from init alone.
		myKalender.buildCalendar();
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.PZA");
		for (int i=0;i<maxpza;i++)
		{	String pzaQualifier="pza = "+myKalender.getPZAID(i);
			Vector pzaList=theOF.getNEObjects(pzaQualifier);
			int anzahl=pzaList.size();
			if (anzahl>0)
			{	PZA thePZA=(PZA)pzaList.elementAt(0);
				myKalender.setNat(thePZA.getTage(),i);
			}
		}
		myUModell.setKalender(myKalender);
		return 0;
	}
}

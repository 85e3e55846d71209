package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEDbManager;
import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.proisys.db.PQuelle;
import com.elmelia.proisys.db.PZA;
import com.elmelia.proisys.db.VIEW_ARTICLE;
import com.elmelia.proisys.db.VZ_PQuelle;
import com.elmelia.proisys.db.VZ_Verfprod;
import com.elmelia.proisys.db.Verfprod;
import com.elmelia.proisys.db.Verkauf;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.PResElement;
import com.elmelia.proisys.pps.kernel.PZAbschnitt;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.UModell;
import com.elmelia.proisys.pps.kernel.VParameter;
import com.elmelia.proisys.pps.kernel.VerfPElement;
import com.elmelia.proisys.pps.kernel.VerkaufsElement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Diese Klasse ist ein IO-Manager, der das Modell aus der Datenbank des
 * STAUDB-Systems aufbaut und zurückschreibt.
 */

public class IOManager extends Manager {
	/**
	 * DB-Struktur
	 */
	private NEDbManager dbmgr = null;

	private boolean MODSAVE;

	private NEObjectFactory theViewOF;

	private NEObjectFactory theVZOF;

	private NEObjectFactory theOF;

	private int dbReadVerfbkt(){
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
			// Only the first row of the descending order is used, that is the one with the highest
			// beginnpza.
			String myVZQualifier="oe_id = "+dboeidx+" order by beginnpza DESC";
			Vector vzList=theVZOF.getNEObjects(myVZQualifier);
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
			// One query per OE. Its enumeration is shared over all PZAs and shifts of that OE, so
			// it is read once from start to end and never rewound.
			Vector vpList=theOF.getNEObjects(myQualifier);
			System.out.println("\t\t\t\t=> Anzahl DB-S\u00e4tze: "+vpList.size());
			Enumeration en=vpList.elements();
			Verfprod theDBVP=null;
			int dbpza = 0;
			int dbschicht=0;
			// jetzt das Verrechnen
			for(int pzaidx=0;pzaidx<max;pzaidx++){
				pzaid=myKalender.getPZAID(pzaidx);
				PResElement thePR=OE.resource(pzaidx);
				// Erst einmal alle auf Default setzen
				// es kann immer in der Überlappung passieren, daß statt 3 Schichten
				// weniger gefunden werden und deshalb die anderen auf Default bleiben müssen
				Vector theVPList = new Vector();
				// Shifts are numbered 1 to 3. All three get the default first, so a shift without
				// a DB row keeps the VZ_Verfprod values, or 1.0 when there is no such row.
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
					while(en.hasMoreElements()){
						System.out.println("\t\t\t\t=> pzaid: "+pzaid+" f: "+dbpza);
						// The held row is still ahead if its PZA is later, or if it is the same
						// PZA with a shift not below i. Example with rows (10,2) and (11,1): at
						// PZA 10, shift 1 loads (10,2) and keeps it, shift 2 takes it, and shift 3
						// loads (11,1) and keeps it for PZA 11.
						if((pzaid<=dbpza)&&
							((pzaid!=dbpza)||(dbschicht>=i))){
							// die aktuelle DB-Zeile ist noch nicht überschritten:
							// bei einem Treffer wird sie übernommen, sonst ist sie
							// erst in einer späteren Schicht oder PZA an der Reihe
							if((theDBVP!=null)&&
								(pzaid==dbpza)&&(dbschicht==i)){
								System.out.println("\t\t\t\t=> DB-PZA: "+dbpza+" Schichtig: "+dbschicht);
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
		// The loop always runs up to anzOE, so this is always 0.
		return anzOE-oenr;
	}
	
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
			MAT =  myUModell.getMatByDBId(dbmatidx);
			// Articles of the view that have no material in the model get no sales element.
			if(MAT!=null){
				// neues Element dem Verkauf hinzufügen
				tmpVE = new VerkaufsElement(myUModell,MAT,OEV);
				// jetzt die Parameter füllen
				Vector theParameter = new Vector();
				myQualifier="(article_id = "+dbmatidx+
					") and ((pza between "+startpza+" and "+weekpzaend+")"+
					" or (pza between "+limespza+" and "+maxid+"))"+
					" order by pza";
				Vector tmpPara=theOF.getNEObjects(myQualifier);
				Verkauf tmpVK = null;
				VParameter tmpVP = null;
				Enumeration en=tmpPara.elements();
				int pzaid;
				int pza;
				// Every PZA index gets a VParameter, even without a DB row, so the parameter
				// vector always has max entries in calendar order.
				for(int pzaidx=0;pzaidx<max;pzaidx++){
					pzaid=myKalender.getPZAID(pzaidx);
					tmpVP =new VParameter(dbmatidx,dboeidx,pzaid);
					// Rows with a PZA below the current one are consumed and dropped.
					while(en.hasMoreElements()){
						tmpVK = (Verkauf)en.nextElement();
						pza = tmpVK.getPza();
						if(pzaid==pza){
							tmpVP.setAmount(tmpVK.getAmount());
							tmpVP.setExtraamount(tmpVK.getExtraamount());
							tmpVP.setRueck(tmpVK.getRueck());
							break;
						}// pza 
						if(pzaid<=pza) break; // gehört erst zu einer späteren PZA
					} // hasMoreElements
					theParameter.addElement(tmpVP);
				}
				tmpVE.setParameter(theParameter);
			}
		}
		// apidx always reaches anzahl, so this is always 0.
		return anzahl-apidx;
	}

	private int dbWriteEQuellen(){
		return 0;
	}
	
	private int dbWriteKalender(){
		theOF.useForEnterpriseClass("com.elmelia.proisys.db.PZA");
		// erst die Wochen
		int maxweek = myUModell.weekPZA();
		// Here the month block starts at the calendar's maxweek, not at myUModell.limes() as in
		// the readers.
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
			pzaList=theOF.getNEObjects(pzaQualifier);
			times = pzaList.size();
			// An existing PZA row only gets its day count updated; typ, beginn and ende are
			// written only when the row is created.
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
		// dann die Monate ab dem Limes
		for(int i=limes;i<maxpza;i++){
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
		return 0;
	}

	private int dbWritePLager(){
		return 0;
	}
	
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
				double vzqa=1.0;
				// Without a VZ_PQuelle row, VZ stays false and every parameter is written as its
				// own row, whatever its values.
				boolean VZ=false;
				String myVZQualifier="oe_id = "+dboeidx+
					" and article_id = "+dbmatidx+
					" order by beginnpza DESC";
				Vector vzList=theVZOF.getNEObjects(myVZQualifier);
				if(vzList.size()>0){
					VZ_PQuelle tmpVZ = (VZ_PQuelle)vzList.elementAt(0);
					vzmm=tmpVZ.getMinmeng();
					vzqa=tmpVZ.getQuantl();
					VZ=true;
				}
				// jetzt das Verrechnen
				int result;
				for(int pzaidx=0;pzaidx<weekpza;pzaidx++){
					tmpPP=(PParameter)tmpPE.parameter(pzaidx);
					// erst die Wochen
					myValueQualifier = "oe_id = "+dboeidx+
						" and article_id = "+dbmatidx+
						" and pza = "+tmpPP.pza();
					tmpPara=theOF.getNEObjects(myValueQualifier);
					if(tmpPara.size()>0){
						tmpPQ=(PQuelle) tmpPara.elementAt(0);
					}else{
						tmpPQ=null;
					}
					// Exact double comparison: a value that matches the default in both minmeng
					// and quantl removes a stored row, and any other value inserts or updates one.
					if(VZ&&(vzmm==tmpPP.minmeng())&(vzqa==tmpPP.quantl())){
					// hier ist alles default, deshalb brauche ich u.U. einen Eintrag
					// löschen
						if(tmpPQ!=null){
							// löschen;
							result = theOF.deleteNEObjects(myValueQualifier);
							// The first failed delete, insert or update stops the whole write with
							// 1; rows written before that stay in the database.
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

	private int dbWritePRes(){
		return 0;
	}

	private int dbWriteVerfbkt(){
		return 0;
	}

	private int dbWriteVerkauf(){
		return 0;
	}

	/**
	 * Diese Methode baut ein mySTAU-Modell aus der Datenbank des STAUDB-Systems
	 * auf.
	 */
	public int staudbaufmod(Properties p) {
		boolean debug = true;
		
		dbmgr = new NEDbManager();
		
		// The "language" property must be set. DE selects 1, US selects 2, and any other value
		// sets no language.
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
			// 1 means the connection failed and 3 that no connection is reported after connect;
			// any other non-zero value comes from the load step that failed.
			return 1;
		}
		System.out.println(" ==> db is connected");
		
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

		myUModell = new UModell();
		try {

			// Each step runs only while all earlier steps returned 0; the first non-zero code
			// skips the rest and is returned.
			if (fhl == 0) {
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Betriebskalender\t"
								+ nec.getTimestampAsString());
				if (fhl == 0)
					fhl = staudbReadKalender();
			}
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
				fhl = staudbReadOrgEinheiten();
			}
			// Freispeicher sichten
			System.gc();
			
			// The model is configured only after calendar, materials and OEs are loaded, and
			// before PQuellen, plans, part lists or sales are read.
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
				fhl = staudbReadPQuellen();
			}
			
			if (fhl == 0) {
				// lese die Arbeitsplaene
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Arbeitsplaene\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadArbeitsplan();
			}

			if (fhl == 0) {
				// lese die Stuecklisten
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Stuecklisten\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadPartlist();
			}
				
			if (fhl == 0) {
				// lese die EQuellen
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade EQuellen\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadEQuellen();
			}
				
			if (fhl == 0) {
				// lese die Kundenaufträge
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Verkauf\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadVerkauf();
			}
			if (fhl == 0) {
				// lese die Lagereinträge
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Lager\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadLager(1);
			}
			if (fhl == 0) {
				// lese die Lagereinträge
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade PLager\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadLager(2);
			}
			if(fhl==0){
				// lese die PRessourcen
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade PRessourcen\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadPRes();
			}

			if(fhl==0){
				// lese die Verfuegbarkeiten
				nec = new NECalendarDate();
				if (debug)
					System.out.println("\t=> Lade Verfuegbarkeiten\t"
							+ nec.getTimestampAsString());
				fhl = staudbReadVerfbkt();
			}

			if (fhl == 0){
				// sortiere
				if (debug)
					System.out.println("\t=> Sortiere Elemente");
				// The result of toposort is treated like a load error; verknuepfe and
				// buildTopvalue run only on a sorted model.
				fhl = myUModell.toposort();
			}
			if (fhl == 0){
				if (debug)
					System.out.println("\t=> Verknuepfe Elemente");
				myUModell.verknuepfe();
				myUModell.buildTopvalue();
				if (debug)
					System.out.println("\t=> Teste das Modell");
				testMod();
			}

		} catch (Exception e) {
			System.err.println("Exception aufmod: " + e);
		}
		// Cleared after every load, whether it succeeded or not.
		MODSAVE = false;
		if ((fhl == 0) && (debug == true))
			System.out.println("\t=> Modell ist aufgebaut");
		return fhl;
	}


}

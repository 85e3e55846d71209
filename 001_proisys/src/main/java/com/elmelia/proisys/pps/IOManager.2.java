package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.proisys.db.Article;
import com.elmelia.proisys.db.Lager;
import com.elmelia.proisys.db.OE;
import com.elmelia.proisys.db.PQuelle;
import com.elmelia.proisys.db.PRess;
import com.elmelia.proisys.db.Unit;
import com.elmelia.proisys.db.VIEW_ARTICLEOE;
import com.elmelia.proisys.db.VIEW_SL;
import com.elmelia.proisys.db.VZ_Lager;
import com.elmelia.proisys.db.VZ_PQuelle;
import com.elmelia.proisys.db.VZ_PRess;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.PResElement;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.SLElement;
import com.elmelia.proisys.staudb.MAT;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the planning model's materials, organisation units, stock and source parameters, part
 * lists and resources from the database. Each read method rebinds the object factories to its own
 * enterprise classes before querying, so a binding holds only until the next such call.
 */
public class IOManager extends Manager {
    private NEObjectFactory theViewOF;
    private NEObjectFactory theVZOF;
    private NEObjectFactory theOF;

    /**
     * <b>dbReadLager</b>
     * <p>
     * liest die Lagerelemente und ihre Parameter je PZA für alle OE des
     * angegebenen Typs (1 oder 2) aus der DB ein
     * 
     * @return 1 bei nicht unterstütztem Typ
     */
    private int dbReadLager(int typ) {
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

	int anzOE = myUModell.anzahlOE();
	max = myKalender.maxpza();
	weekPZA = myUModell.weekPZA();
	limes = myUModell.limes();
	maxPZA = limes + myUModell.monthPZA();

	startPZAID = myKalender.getPZAID(0);
	weekPZAID = myKalender.getPZAID(weekPZA - 1);
	limesPZAID = myKalender.getPZAID(limes);
	maxPZAID = myKalender.getPZAID(max - 1);

	// The same VIEW_ARTICLEOE class is read from a different table per type. The classes bound for
	// type 2 must be assignable to VZ_Lager and Lager, because the loop below casts to those.
	switch (typ) {
	case 1:
	    theViewOF.useForEnterpriseClass(
		    "com.elmelia.proisys.db.VIEW_ARTICLEOE", true);
	    theViewOF.setTablename("artikellager");
	    theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_Lager",
		    true);
	    theOF.useForEnterpriseClass("com.elmelia.proisys.db.Lager", true);
	    break;
	case 2:
	    theViewOF.useForEnterpriseClass(
		    "com.elmelia.proisys.db.VIEW_ARTICLEOE", true);
	    theViewOF.setTablename("artikelprodlager");
	    theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PLager",
		    true);
	    theOF.useForEnterpriseClass("com.elmelia.proisys.db.PLager", true);
	    break;
	default:
	    System.err
		    .println("\t=> !!!!! unsupported OETyp: " + typ);
	    return 1;
	}

	int a;
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
	    if (OE.oetyp() != typ)
		continue;
	    int dboeidx = OE.oe_id();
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
		// Articles the model holds no material for are skipped, so no LagerElement is built for
		// them.
		Material MAT = myUModell.getMatByDBId(dbmatidx);
		if (MAT == null)
		    continue;
		LagerElement tmpLE = new LagerElement(myUModell, MAT, OE);

		// Sorted by beginnpza descending, so element 0 is the default record with the latest
		// start.
		myVZQualifier = "oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + " order by beginnpza DESC";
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
		    // These fallbacks apply only when no VZ record exists. Hreichw and Maxbest fall back
		    // to -1.0 rather than 0.0.
		    vzrw = 0.0;
		    vzvp = 0.0;
		    vzhrw = -1.0;
		    vzhb = -1.0;
		    vzmrw = 0.0;
		    vzmb = 0.0;
		}

		Vector theParameter = new Vector();
		// Rows are fetched only for two calendar windows. With weekPZA 5, limes 20 and maxpza 30,
		// these are indices 0–4 and 20–29, so indices 5–19 always keep the VZ defaults.
		myValueQualifier = "(oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + ") and ((pza between " + startPZAID
			+ " and " + weekPZAID + ")" + " or (pza between "
			+ limesPZAID + " and " + maxPZAID + ")) order by pza";
		tmpPara = theOF.getNEObjects(myValueQualifier);
		en = tmpPara.elements();
		// f holds the pza of the record read ahead. It starts at 0 with no record read.
		f = 0;
		tmpLager = null;

		// Each PZA first gets the VZ defaults, then is overwritten only by a record with exactly
		// the same pza.
		for (int b = 0; b < max; b++) {
		    pzaid = myKalender.getPZAID(b);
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
			// Records older than the current PZA are dropped for good, and a newer one stays held
			// in tmpLager and f for a later PZA. With ids 10, 11 and 12 and records at 9, 11 and
			// 14: PZA 10 reads 9 (dropped) and 11 (held) and keeps the defaults, PZA 11 takes the
			// held 11, and PZA 12 reads 14 and keeps the defaults. This relies on getPZAID rising
			// with b. nextElement is reached only while records remain, since pzaid > f rules out
			// the second half of the loop condition.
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
			    // tmpLager is still null only when a PZA id equals the initial f of 0 before
			    // anything was read. The defaults then stay.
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
			// The record just read lies beyond this PZA, so it is kept for a following PZA.
			break;
		    }
		    theParameter.addElement(tmpLP);
		}
		((NEElement) tmpLE).setParameter(theParameter);
	    }
	}
	// The loop always runs a up to anzOE, so this is 0. Only an unsupported type returns 1.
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
	Vector myObjects = new Vector();
	Vector matList;
	String myQualifier;
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.Unit");

	Vector unitList = theOF.getNEObjects();
	int anzahl = unitList.size();

	// Unit names are keyed by the unit id as a string, and lookups must build the key the same
	// way. An article whose unit_id has no Unit row gets a null MESchl.
	Hashtable Units = new Hashtable(anzahl);
	int a;
	String key;

	for (a = 0; a < anzahl; a++) {
	    Unit theUnit = (Unit) unitList.elementAt(a);
	    key = "" + theUnit.getUnit_id();
	    Units.put(key, theUnit.getName());
	}

	theOF.useForEnterpriseClass("com.elmelia.proisys.db.Article");
	// Only non-archived articles with a non-negative id are read, in articleno order. setMatidx
	// gives each article its position in this order.
	myQualifier = "article_id >= 0 and archived = 0 order by articleno";
	matList = theOF.getNEObjects(myQualifier);
	anzahl = matList.size();

	for (a = 0; a < anzahl; a++) {
	    Material myMat = new Material();
	    Article theArticle = (Article) matList.elementAt(a);
	    myMat.setArticle_id(theArticle.getArticle_id());
	    myMat.setMatSchl(theArticle.getArticleno());
	    int unit_id = theArticle.getUnit_id();

	    myMat.setUnit_id(unit_id);
	    key = "" + unit_id;
	    myMat.setMESchl((String) Units.get(key));
	    myMat.setMatBez(theArticle.getName());
	    myMat.setMatidx(a);
	    myObjects.addElement(myMat);
	}

	if (a != anzahl)
	    return 1;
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
	Vector myOEs = new Vector();
	Vector oedsList;
	String oeQualifier;

	theOF.useForEnterpriseClass("com.elmelia.proisys.db.OE");
	oeQualifier = "oetyp = 2 order by oeschl";
	oedsList = theOF.getNEObjects(oeQualifier);
	int anzahl;
	int gesanz = anzahl = oedsList.size();
	// e numbers the OEs across all four queries, so an OE's index is its position in the final
	// list: type 2 first, then types 1, 3 and 0.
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
	    myOE.setIndex(e);
	    myOE.setModel(myUModell);
	    myOE.setKalender(myKalender);
	    myOEs.addElement(myOE);
	    e++;
	}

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
	    // Called for every type-3 OE, so the model ends up with the index of the last one. Without
	    // any type-3 OE it is not set here.
	    myUModell.setOEVnr(e);
	    myOEs.addElement(myOE);
	    e++;
	}

	gesanz += anzahl;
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
	    // Same as for type 3: the index of the last type-0 OE remains, and it is not set when
	    // there is none.
	    myUModell.setOEEnr(e);
	    myOEs.addElement(myOE);
	    e++;
	}

	gesanz += anzahl;
	if ((e - gesanz) != 0)
	    return 1;

	myUModell.setOrgEinheiten(myOEs);
	return 0;
    }

    /**
     * <b>dbReadPartlist</b>
     * <p>
     * lese alle Stücklisten für die Produktionselemente des Modells
     */
    private int dbReadPartlist() {
	String myViewQualifier;
	Vector viewList;
	theViewOF.useForEnterpriseClass("com.elmelia.proisys.db.VIEW_SL",
		true);
	theViewOF.setTablename("stuecklisten");
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.Partlist", true);

	int anzOE = myUModell.anzahlOE();
	int a;
	// Creates no production elements itself. It only fills the part lists of those each type-2 OE
	// already holds.
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
	    if (OE.oetyp() != 2)
		continue;
	    int dboeidx = OE.oe_id();
	    int anzahl = OE.pecount();
	    System.out.println("\t\t=> OEP: " + OE.oeschl()
		    + " Anzahl PE: " + anzahl);
	    int apidx;
	    for (apidx = 0; apidx < anzahl; apidx++) {
		ProduktionsElement thePE = OE.produktionselement(apidx);
		int dbomatidx = ((NEElement) thePE).article_id();
		Material MAT = ((NEElement) thePE).getMat();

		/**
		 * zunächst die Stückliste bestimmen
		 */
		myViewQualifier = "superarticle = " + dbomatidx
			+ " order by uarticleno";
		// All components of the element's article, ordered by uarticleno. sleList keeps that
		// order, minus the skipped ones.
		viewList = theViewOF.getNEObjects(myViewQualifier);
		int d = viewList.size();
		Vector sleList = new Vector();
		System.out.println("\t\t\t=> OM: "
			+ MAT.matschl() + " Anzahl UM: " + d);
		for (int b = 0; b < d; b++) {
		    VIEW_SL tmp = (VIEW_SL) viewList.elementAt(b);
		    int dbumatidx = tmp.getArticle_id();
		    Material UMAT = myUModell.getMatByDBId(dbumatidx);
		    /**
		     * Achtung: ein Unter-Material kann durchaus nicht im OE
		     * verfügbar sein
		     */
		    if (UMAT == null)
			continue;
		    // Each component that is kept records the production element whose part list it
		    // belongs to.
		    UMAT.addInStuecklisten(thePE);
		    SLElement theSLE = new SLElement(myUModell, UMAT, MAT, OE);
		    theSLE.setAmount(tmp.getAmount());
		    sleList.addElement(theSLE);
		}
		// An element without components still gets an empty list.
		thePE.setStueckliste(sleList);
	    }
	}
	// Always 0, since a runs up to anzOE.
	return anzOE - a;
    }

    /**
     * <b>dbReadPQuellen</b>
     * <p>
     * Einlesen aller Produktionsquellen
     */
    private int dbReadPQuellen() {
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

	int anzOE = myUModell.anzahlOE();
	max = myKalender.maxpza();
	weekPZA = myUModell.weekPZA();
	limes = myUModell.limes();
	maxPZA = limes + myUModell.monthPZA();

	startPZAID = myKalender.getPZAID(0);
	weekPZAID = myKalender.getPZAID(weekPZA - 1);
	limesPZAID = myKalender.getPZAID(limes);
	maxPZAID = myKalender.getPZAID(max - 1);

	// Builds one ProduktionsElement per article listed for the OE in prodquellen.
	theViewOF.useForEnterpriseClass(
		"com.elmelia.proisys.db.VIEW_ARTICLEOE", true);
	theViewOF.setTablename("prodquellen");
	theVZOF.useForEnterpriseClass("com.elmelia.proisys.db.VZ_PQuelle",
		true);
	theOF.useForEnterpriseClass("com.elmelia.proisys.db.PQuelle", true);

	int a;
	for (a = 0; a < anzOE; a++) {
	    OrganisationsEinheit OE = myUModell.getOEByIndex(a);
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
		Material MAT = myUModell.getMatByDBId(dbmatidx);
		if (MAT == null)
		    continue;
		ProduktionsElement tmpPE = new ProduktionsElement(myUModell,
			MAT, OE);

		myVZQualifier = "oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + " order by beginnpza DESC";
		vzList = theVZOF.getNEObjects(myVZQualifier);

		if (vzList.size() > 0) {
		    // Element 0 is the default record with the latest beginnpza.
		    tmpVZ = (VZ_PQuelle) vzList.elementAt(0);
		    vzmm = tmpVZ.getMinmeng();
		    vzqa = tmpVZ.getQuantl();
		} else {
		    // Fallbacks when no VZ record exists: Minmeng 0.0 and Quantl 1.0.
		    vzmm = 0.0;
		    vzqa = 1.0;
		}

		Vector theParameter = new Vector();
		myValueQualifier = "(oe_id = " + dboeidx + " and article_id = "
			+ dbmatidx + ") and ((pza between " + startPZAID
			+ " and " + weekPZAID + ")" + " or (pza between "
			+ limesPZAID + " and " + maxPZAID + ")) order by pza";
		tmpPara = theOF.getNEObjects(myValueQualifier);
		en = tmpPara.elements();
		f = 0;
		tmpPQ = null;
		for (int b = 0; b < max; b++) {
		    int pzaid = myKalender.getPZAID(b);
		    PParameter tmpPP = new PParameter(dbmatidx, dboeidx, pzaid);
		    tmpPP.setQuantl(vzqa);
		    tmpPP.setMinmeng(vzmm);
		    // Same read-ahead merge as in dbReadLager: a record is taken only for a PZA with an
		    // equal id, and PZA ids must rise with b.
		    while (en.hasMoreElements() || pzaid <= f) {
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
			    // tmpPQ is null only when a PZA id equals 0 before anything was read.
			    if (tmpPQ != null) {
				tmpPP.setQuantl(tmpPQ.getQuantl());
				tmpPP.setMinmeng(tmpPQ.getMinmeng());
			    }
			    break;
			}
			break;
		    }
		    theParameter.addElement(tmpPP);
		}
		((NEElement) tmpPE).setParameter(theParameter);
	    }
	}
	// Always 0.
	return anzOE - a;
    }

    /**
     * <b>dbReadPRes</b>
     * <p>
     * liest die Produktionsressourcen je PZA für alle OE mit oetyp 2 ein
     */
    private int dbReadPRes() {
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
	    if (OE.oetyp() != 2)
		continue;
	    dboeidx = OE.oe_id();
	    System.out.println("\t\t=> OEP: " + OE.oeschl());

	    // Resources are kept per OE, not per article, so both the VZ and the PZA records are
	    // queried by oe_id alone.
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
		// Fallbacks when no VZ record exists: Zah 0.0 and each count 1.
		vzzah = 0.0;
		vzschicht = 1;
		vzanzmasch = 1;
		vzanzmae = 1;
		vzanzfra = 1;
	    }
	    myQualifier = "(oe_id = " + dboeidx + ") and ((pza between "
		    + startPZAID + " and " + weekPZAID + ")"
		    + " or (pza between " + limesPZAID + " and " + maxPZAID
		    + ")) order by pza";
	    prList = theOF.getNEObjects(myQualifier);
	    System.out.println("\t\t\t\t=> Anzahl DB-S\u00e4tze: "
		    + prList.size());
	    en = prList.elements();
	    Vector thePRList = new Vector();
	    f = 0;
	    theDBPR = null;
	    for (int b = 0; b < max; b++) {
		pzaid = myKalender.getPZAID(b);
		thePR = new PResElement(dboeidx, pzaid);
		thePR.setZah(vzzah);
		thePR.setSchicht(vzschicht);
		thePR.setAnzmasch(vzanzmasch);
		thePR.setAnzmae(vzanzmae);
		thePR.setAnzfra(vzanzfra);
		// Same read-ahead merge as in dbReadLager, over the records of the whole OE.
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
	    // One PResElement per calendar PZA, in calendar order.
	    OE.setResourcen(thePRList);
	}
	// Always 0.
	return anzOE - a;
    }
}

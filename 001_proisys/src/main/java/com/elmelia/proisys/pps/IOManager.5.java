package com.elmelia.proisys.pps;
import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.proisys.pps.kernel.EParameter;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.NEParameter;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.PResElement;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.VParameter;
import com.elmelia.proisys.pps.kernel.VerfPElement;
import com.elmelia.proisys.pps.kernel.VerkaufsElement;
import com.elmelia.proisys.staudb.BW_Auslastung;
import com.elmelia.proisys.staudb.BW_Einkauf;
import com.elmelia.proisys.staudb.BW_Lager;
import com.elmelia.proisys.staudb.PROD_QU;
import com.elmelia.proisys.staudb.RESSPROD;
import com.elmelia.proisys.staudb.VERFPROD;
import com.elmelia.proisys.staudb.VERKAUF;
import com.elmelia.proisys.staudb.VIEW_MAT;
import com.elmelia.proisys.staudb.VIEW_MATOE;
import java.util.Vector;

/**
 * Moves planning data between the staudb tables and the model. Every per-period list built here
 * has maxpza entries, and entry i belongs to period myKalender.getPZAID(i). Later code looks
 * periods up by that index, so list order must match the calendar order.
 */
public class IOManager extends Manager {

    private NEObjectFactory theViewOF;
    private NEObjectFactory theOF;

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
		// The qualifier is used as a where condition with the sort appended, so the view rows come
		// back ordered by material key.
		myQualifier = S_OEID + " = " + dboeidx 
		    + " order by " + A_MATNR;
		viewList = theViewOF.getNEObjects(myQualifier);
		anzahl = viewList.size();
		System.out.println("\t\t=> OEP: " + OE.oeschl() + " Anzahl PE: " + anzahl);
		for (apidx = 0; apidx < anzahl; apidx++) {
		    tmp = (VIEW_MATOE) viewList.elementAt(apidx);
		    dbmatidx = ((VIEW_MATOE) tmp).getMatid();
		    Material MAT = myUModell.getMatByDBId(dbmatidx);
		    // Materials the model does not know are skipped. They get no ProduktionsElement at
		    // all, not even one with VZ values.
		    if(MAT != null){
                        tmpPE = new ProduktionsElement(myUModell, MAT, OE);
                        // lese und setze minmeng und quantl
                        myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
                        vzList = theOF.getNEObjects(myVZQualifier);
                        if (vzList.size() > 0) {
                            tmpVZ = (PROD_QU) vzList.elementAt(0);
                            vzmm = tmpVZ.getMINMENG();
                            vzqa = tmpVZ.getQUANTL();
                        } else { // sonst werte nehmen
                            vzmm = 0;
                            vzqa = 1;
                        }

                        // lese Parameter
                        theParameter = new Vector();
                        tmpPQ = null;
                        // This runs one query per period for every material, so the query count
                        // grows as materials times maxpza.
                        for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
                            pzaid = myKalender.getPZAID(pzaIndex);
                            tmpPP = new PParameter(dbmatidx, dboeidx, pzaid);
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
                            theParameter.addElement(tmpPP);
                        }
                        tmpPE.setParameter(theParameter);
			}
		}
	    }
	}
	// The loop has no early exit, so oeIndex equals anzOE here and this always returns 0.
	return anzOE - oeIndex;
    }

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
		// The list has one PResElement per period, in calendar order. staudbReadVerfbkt and the
		// write methods index it by pzaIndex.
		OE.setResourcen(thePRList);
	    }
	}
	return anzOE - oeIndex;
    }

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
		    vzmasch = 1;
		    vzmae = 1;
		    vzfra = 1;
		}

		for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
		    pzaid = myKalender.getPZAID(pzaIndex);
		    // Relies on the resource list that staudbReadPRes set for this OE, built in the same
		    // pzaIndex order. staudbReadPRes must therefore run before this method.
		    thePR = OE.resource(pzaIndex);
		    theVPList = new Vector();

		    // Shifts run 1 to 3, so each resource gets exactly three VerfPElement entries, in
		    // shift order.
		    for (shift = 1; shift < 4; shift++) {
			theVP = new VerfPElement(OE.oe_id(), pzaid, shift);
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
		    thePR.setVerfuegbarkeit(theVPList);
		}
	    }
	}
	return anzOE - oeIndex;
    }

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
	    dbmatidx = ((VIEW_MAT) tmp).getMatid();
	    MAT = myUModell.getMatByDBId(dbmatidx);
	    if(MAT != null){
            	tmpVE = new VerkaufsElement(myUModell, MAT, OEV);
            	theParameter = new Vector();
            	for (pzaIndex = 0; pzaIndex < maxpza; pzaIndex++) {
            	    pzaid = myKalender.getPZAID(pzaIndex);
            	    tmpVP = new VParameter(dbmatidx, dboeidx, pzaid);
            	    // Sales rows are filtered by material and period only, not by OE. All sales go
            	    // to the single sales OE.
            	    myValueQualifier = A_MATID + " = " + dbmatidx + " and "
            		+ A_PZA + " = " + pzaid;
            	    tmpPara = theOF.getNEObjects(myValueQualifier);
            	    // Unlike the other read methods, there is no VZ fallback. A period without a
            	    // row keeps whatever VParameter starts with.
            	    if (tmpPara.size() > 0) {
            		tmpVK = (VERKAUF) tmpPara.elementAt(0);
            		tmpVP.setAmount(tmpVK.getBEDARF());
            		tmpVP.setExtraamount(tmpVK.getZBEDARF());
            		tmpVP.setRueck(tmpVK.getRUECK());
            	    }
            	    theParameter.addElement(tmpVP);
            	}
            	tmpVE.setParameter(theParameter);
	    }
	}
	// The loop has no early exit, so apidx equals anzahl here and this always returns 0.
	return anzahl - apidx;
    }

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
	// Two windows are written: indices 0 to weekpza - 1, and limes to limes + monthPZA - 1. For
	// example, weekpza 4, limes 10 and monthPZA 3 give indices 0 to 3 and 10 to 12, which is 7
	// periods. Periods between the windows are neither deleted nor written.
	maxpza2 = limes + myUModell.monthPZA();
	pzaid = myKalender.getPZAID(0);
	pzaid = myKalender.getPZAID(weekpza - 1);
	pzaid = myKalender.getPZAID(limes);
	pzaid = myKalender.getPZAID(maxpza - 1);

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.BW_Auslastung", false);

	// loesche komplett die Buckets auf der Datenbank
	for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
	    rc = theOF.deleteNEObjects("PZA = " + myKalender.getPZAID(pzaIndex));
	    // A negative count means the delete failed. The method stops at once and returns 1 without
	    // writing anything.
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
	    // Typ 2: Produktions-OE
	    if (OE.oetyp() == 2) {
		dboeidx = OE.oe_id();
		System.out.println("\t\t=> OEP: " + OE.oeschl());
		for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
		    tmpRSP = (PResElement) OE.resource(pzaIndex);
		    tmpRSD = new BW_Auslastung();
		    tmpRSD.setOE_ID(dboeidx);
		    tmpRSD.setPZA(tmpRSP.pza());
		    tmpRSD.setSCHICHT(tmpRSP.schicht());
		    tmpRSD.setZAH(tmpRSP.zah());
		    tmpRSD.setAUSLMASCH(tmpRSP.auslmasch());
		    tmpRSD.setAUSLMAE(tmpRSP.auslmae());
		    tmpRSD.setAUSLFRA(tmpRSP.auslfra());
		    rc = theOF.insertNEObject(tmpRSD);
		    // An insert counts as failed when it returns zero or less. The method returns 1 at the
		    // first failure, and the remaining OEs and periods are not written.
		    if (rc <= 0) {
			return 1;
		    }
		}
		// Same row layout as the weekly window above. Only the index range differs.
		for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
		    tmpRSP = (PResElement) OE.resource(pzaIndex);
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
	// 0 means every delete and insert succeeded.
	return 0;
    }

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
	    // Deletion filters on PZA only, so every purchasing row of the window periods is removed
	    // first.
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
	dboeidx = OE.oe_id();
	anzahl = OE.eecount();
	System.out.println("\t\t=> OEE: " + OE.oeschl() + " Anzahl EE: " + anzahl);
	for (apidx = 0; apidx < anzahl; apidx++) {
	    tmpEE = (EinkaufsElement) OE.einkaufselement(apidx);
	    tmpLE = (LagerElement) ((NEElement)tmpEE).getMat().lagerlagerelement();
	    dbmatidx = ((NEElement)tmpEE).article_id();
	    for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
		tmpEP = (EParameter) ((NEElement)tmpEE).parameter(pzaIndex);

		tmpEQ = new BW_Einkauf();
		tmpEQ.setMAT_ID(dbmatidx);
		tmpEQ.setPZA(((NEParameter)tmpEP).pza());
		tmpEQ.setMINMENG((tmpEP).minmeng());
		tmpEQ.setPRODBEDARF(((NEParameter)tmpEP).output());
		// A material without a stock element gets a gross requirement of 0.0. The row is still
		// written.
		if (tmpLE != null) {
		    tmpEQ.setBRUTTOBEDARF(((NEElement)tmpLE).output(pzaIndex));
		} else {
		    tmpEQ.setBRUTTOBEDARF(0.0);
		}
		rc = theOF.insertNEObject(tmpEQ);
		// An insert counts as failed when it returns zero or less. The method returns 1 at once,
		// and later elements and periods are not written.
		if (rc <= 0) {
		    return 1;
		}
	    }
	    for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
		tmpEP = (EParameter) ((NEElement)tmpEE).parameter(pzaIndex);
		tmpEQ = new BW_Einkauf();
		tmpEQ.setMAT_ID(dbmatidx);
		tmpEQ.setPZA(((NEParameter)tmpEP).pza());
		tmpEQ.setMINMENG(tmpEP.minmeng());
		tmpEQ.setPRODBEDARF(((NEParameter)tmpEP).output());
		if (tmpLE != null) {
		    tmpEQ.setBRUTTOBEDARF(((NEElement)tmpLE).output(pzaIndex));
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
	    // Deletion filters on PZA only, so every stock row of the window periods is removed before
	    // the stock OEs are rewritten.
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
		dboeidx = OE.oe_id();
		anzahl = OE.lecount();
		System.out.println("\t\t=> OEL: " + OE.oeschl() 
		    + " Anzahl LE: " + anzahl);
		for (apidx = 0; apidx < anzahl; apidx++) {
		    tmpLE = (LagerElement) OE.lagerelement(apidx);
		    dbmatidx = ((NEElement)tmpLE).article_id();
		    for (pzaIndex = 0; pzaIndex < weekpza; pzaIndex++) {
			tmpLP = (LParameter) ((NEElement)tmpLE).parameter(pzaIndex);

			tmpLH = new BW_Lager();
			tmpLH.setOE_ID(dboeidx);
			tmpLH.setMAT_ID(dbmatidx);
			tmpLH.setPZA(((NEParameter)tmpLP).pza());
			tmpLH.setIST_REICHW(tmpLP.ist_reichw());
			tmpLH.setREICHW(tmpLP.reichw());
			// SOLL takes the effective target from effSoll, and ISTBEST takes the closing stock
			// from endbest.
			tmpLH.setSOLL(tmpLP.effSoll());
			tmpLH.setISTBEST(tmpLP.endbest());
			tmpLH.setOUTPUT(((NEParameter)tmpLP).output());
			tmpLH.setINPUT(((NEParameter)tmpLP).input());

			rc = theOF.insertNEObject(tmpLH);
			// An insert counts as failed when it returns zero or less. The method returns 1 at
			// once, and the remaining stock elements are not written.
			if (rc <= 0) {
			    return 1;
			}
		    }
		    for (pzaIndex = limes; pzaIndex < maxpza2; pzaIndex++) {
			tmpLP = (LParameter) ((NEElement)tmpLE).parameter(pzaIndex);

			tmpLH = new BW_Lager();
			tmpLH.setOE_ID(dboeidx);
			tmpLH.setMAT_ID(dbmatidx);
			tmpLH.setPZA(((NEParameter)tmpLP).pza());
			tmpLH.setIST_REICHW(tmpLP.ist_reichw());
			tmpLH.setREICHW(tmpLP.reichw());
			tmpLH.setSOLL(tmpLP.effSoll());
			tmpLH.setISTBEST(tmpLP.endbest());
			tmpLH.setOUTPUT(((NEParameter)tmpLP).output());
			tmpLH.setINPUT(((NEParameter)tmpLP).input());

			rc = theOF.insertNEObject(tmpLH);
			if (rc <= 0) {
			    return 1;
			}
		    }
		}
	    }
	}
	// 0 means every delete and insert succeeded.
	return 0;
    }
}

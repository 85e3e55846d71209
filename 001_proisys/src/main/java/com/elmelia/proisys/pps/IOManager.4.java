package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.EParameter;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.SLElement;
import com.elmelia.proisys.staudb.ARBEITSPLAN;
import com.elmelia.proisys.staudb.EINK_QU;
import com.elmelia.proisys.staudb.LAGERLH;
import com.elmelia.proisys.staudb.MAT;
import com.elmelia.proisys.staudb.VIEW_MAT;
import com.elmelia.proisys.staudb.VIEW_MATOE;
import com.elmelia.proisys.staudb.VIEW_STAUSL;
import java.util.Vector;

/**
 * Fills myUModell and myKalender from the staudb tables and views, and can check model materials
 * and units against the database.
 */
public class IOManager extends Manager {

    /**
     * Used for view rows, whose table is chosen with setTablename before each read.
     */
    private NEObjectFactory theViewOF;
    /**
     * Used for base-table rows. Each method points it at its own class first.
     */
    private NEObjectFactory theOF;

    // Returns 2 if the materials in the database do not match the model, otherwise 0.
    private int staudbCheckMaterialien() {

        MAT theDS;
        Material myMat;

        // Only rows with a non-negative MAT_ID are compared, in the same order as
        // staudbReadMaterialien reads them.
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

        // DB rows whose MAT_ID is unknown to the model only raise newcount and do not fail the
        // check. Model materials missing from the database make foundcount smaller than the model
        // count and do fail it.
        if (foundcount != myUModell.anzahlMat()) return 2;
        if (fhlcount > 0) return 2;

        return 0;

    }

    // Returns 2 if the organisational units in the database do not match the model, otherwise 0.
    private int staudbCheckOrgEinheiten() {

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

        // DB units unknown to the model are tolerated. A model unit with no DB row, or a row whose
        // key differs, returns 2.
        if (foundcount != myUModell.anzahlOE()) {
            return 2;
        }
        if (fhlcount > 0) {
            return 2;
        }

        return 0;

    }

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
        
	// theOF is shared, so each reader repoints it to its own table before querying. A query run
	// after another reader without repointing would hit the wrong table.
	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.ARBEITSPLAN",true);
        OrganisationsEinheit OE;
	for(a=0;a<anzOE;a++) {
            OE = myUModell.getOEByIndex(a);
	    if (OE.oetyp() == 2) {
		int dboeidx = OE.oe_id();
		// Relies on each type-2 unit already holding its production elements; a unit with none
		// issues no query.
		anzahl = OE.pecount();
		System.out.println("\t\t=> OEP: "+OE.oeschl()+" Anzahl PE: "+anzahl);
		for(apidx=0; apidx<anzahl; apidx++) {
		    thePE = OE.produktionselement(apidx);
		    int dbmatidx = ((NEElement)thePE).article_id();
                    Material MAT = ((NEElement)thePE).getMat();

			myQualifier = "OE_ID = "+dboeidx+" and MAT_ID = "+dbmatidx+
                                " order by LST_ID";

			theAPDBList = theOF.getNEObjects(myQualifier);
			d = theAPDBList.size();
                        theAPList = new Vector();

			for(b=0; b < d; b++) {
			    tmpAP = new Arbeitsplan(dboeidx,dbmatidx);
			    tmpDBAP = (ARBEITSPLAN) theAPDBList.elementAt(b);
                            tmpAP.setMatidx(MAT.matidx());
                            // The constructor takes database ids, while the setters store model
                            // indices, so both kinds of reference are kept.
                            tmpAP.setOeidx(a);
			    tmpAP.setFra_te(tmpDBAP.getFRA_TE());
			    tmpAP.setMae_te(tmpDBAP.getMAE_TE());
			    tmpAP.setMasch_te(tmpDBAP.getMASCH_TE());
			    tmpAP.setLst_id(tmpDBAP.getLST_ID());
			    tmpAP.setModObjects(myUModell,MAT,OE);
			    theAPList.addElement( tmpAP );
			}
			// Always replaces the element's plans, with an empty list when no ARBEITSPLAN rows
			// match.
			thePE.setArbeitsplaene(theAPList);
		}
	    }
	}

	// The loop always runs to anzOE, so this yields 0 whenever the method returns normally.
	return anzOE - a;
    }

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

        // Needs staudbReadKalender to have run first, because myKalender supplies the period count
        // and ids.
        int max = myKalender.maxpza();
        int pzaid;

	theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MAT");
	theViewOF.setTablename("einkauf");
	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.EINK_QU",true);

        // getOEEinkauf must return a unit here, because its id and key are used without a null
        // check.
        OrganisationsEinheit OEE = myUModell.getOEEinkauf();
        System.gc();
	int dboeidx = OEE.oe_id();
	myQualifier = "matschl";
	Vector viewList = theViewOF.getNEObjectsOrderBy(myQualifier);
	anzahl = viewList.size();
        Material MAT;
	System.out.println("\t\t=> OEE: "+OEE.oeschl()+" Anzahl EE: "+anzahl);
	for(apidx=0; apidx<anzahl; apidx++) {
	    tmp = (VIEW_MAT) viewList.elementAt(apidx);
            int dbmatidx = tmp.getMatid();
            MAT = myUModell.getMatByDBId(dbmatidx);
            // Materials present in the view but unknown to the model are skipped silently.
            if (MAT != null) {
                tmpEE = new EinkaufsElement(myUModell,MAT,OEE);

                double vzmm, vzqa;
                // The row with PZA 0 holds the default for every period that has no row of its
                // own. Without it, MINMENG falls back to 0.0 and QUANTL to 1.0.
                myQualifier = "MAT_ID = "+dbmatidx+" and PZA = 0";
                Vector vzList= theOF.getNEObjects(myQualifier);
                if (vzList.size() > 0) {
                    tmpVZ = (EINK_QU) vzList.elementAt(0);
                    vzmm = tmpVZ.getMINMENG();
                    vzqa = tmpVZ.getQUANTL();
                } else {
                    vzmm = 0.0;
                    vzqa = 1.0;
                }

                Vector theParameter = new Vector();

                for(b=0; b< max; b++) {

                    pzaid = myKalender.getPZAID( b );

                    tmpEP = new EParameter(dbmatidx,dboeidx,pzaid);

                    // Rows are matched on material and period only. The unit id goes into the
                    // EParameter but is not part of the query. Only the first matching row is
                    // used.
                    myQualifier = "MAT_ID = "+dbmatidx+
                                  " and PZA = "+pzaid;

                    Vector tmpPara = theOF.getNEObjects(myQualifier);
                    if (tmpPara.size() > 0) {
                        tmpEQ = (EINK_QU) tmpPara.elementAt(0);
                        tmpEP.setQuantl(tmpEQ.getQUANTL());
                        tmpEP.setMinmeng(tmpEQ.getMINMENG());
                    } else {
		          tmpEP.setQuantl(vzqa);
                          tmpEP.setMinmeng(vzmm);
                    }
                    theParameter.addElement(tmpEP);
                }
                ((NEElement)tmpEE).setParameter(theParameter);
            }
        }
	// Evaluated after the loop has run to anzahl, so this is 0 on every normal return.
	return anzahl - apidx;
    }

    private int staudbReadKalender() {

        com.elmelia.proisys.staudb.PZA thePZA;

	int b;
	Vector pzaList;

        // A new calendar replaces the previous one. Every later reader that calls maxpza or
        // getPZAID, and every unit built in staudbReadOrgEinheiten, needs it to exist first.
        myKalender = new Kalender();
        myKalender.init();

        int maxpza = myKalender.maxpza();
	myKalender.buildCalendar();

	theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PZA");

        String pzaQualifier;
	for (int a = 0 ; a < maxpza; a++ ) {
    	    pzaQualifier = "pza = " + myKalender.getPZAID( a );
	    pzaList = theOF.getNEObjects( pzaQualifier );
	    b = pzaList.size();
	    if (b > 0) {
		thePZA = (com.elmelia.proisys.staudb.PZA) pzaList.elementAt(0);
		// Indexed by period position a, not by the PZA id. A period with no PZA row keeps what
		// buildCalendar set.
		myKalender.setNat( thePZA.getANZTAGE(), a);
	    }
	}
        myUModell.setKalender( myKalender );

	return 0;
    }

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
        // Needs staudbReadKalender to have run first, because myKalender supplies the period count
        // and ids.
        int max = myKalender.maxpza();
        int pzaid;

	// Type 1 reads the lager view and LAGERLH, and type 2 reads the prodlager view and LAGERPROD.
	// Any other type prints an error and returns 1 before anything is read.
	switch (typ) {
	    case 1:
		theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MATOE",true);
		theViewOF.setTablename("lager");
		theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERLH",true);
		break;
	    case 2:
		theViewOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VIEW_MATOE",true);
		theViewOF.setTablename("prodlager");
		theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERPROD",true);
		break;
	    default:
		System.err.println("\t=> !!!!! unsupported OETyp: "+typ);
		return 1;
	}

        OrganisationsEinheit OE;
	for(a=0;a<anzOE;a++) {
            OE = myUModell.getOEByIndex(a);
	    // Only units of the requested type are filled; the rest are skipped.
	    if (OE.oetyp() == typ) {
		int dboeidx = OE.oe_id();
		myQualifier = "oeid = "+dboeidx+" order by matschl";
		Vector viewList = theViewOF.getNEObjects(myQualifier);
		int anzahl = viewList.size();
		System.out.println("\t\t=> OEL: "+OE.oeschl()+" Anzahl LE: "+anzahl);
                Material MAT;
		for(int apidx=0; apidx<anzahl; apidx++) {
		    tmp = (VIEW_MATOE) viewList.elementAt(apidx);
            	    int dbmatidx = tmp.getMatid();
                    MAT = myUModell.getMatByDBId(dbmatidx);
                    if (MAT != null) {
                        tmpLE = new LagerElement(myUModell,MAT,OE);

                        double vzrw,vzvp,vzhb,vzmb,vzmrw,vzhrw;
                        // PZA 0 is the default row for this unit and material. Example: with three
                        // periods and rows for PZA 0 and the second period only, the first and
                        // third periods take the PZA 0 values.
                        myVZQualifier = "OE_ID = "+dboeidx+" and MAT_ID = "+dbmatidx+ " and PZA = 0";
                        Vector vzList= theOF.getNEObjects(myVZQualifier);
                        if (vzList.size() > 0) {
                            tmpVZ = (LAGERLH) vzList.elementAt(0);
                            vzrw = ((LAGERLH)tmpVZ).getREICHW();
                            vzvp = ((LAGERLH)tmpVZ).getVORPROD();
                            vzhb = ((LAGERLH)tmpVZ).getMAXBEST();
                            vzmb = ((LAGERLH)tmpVZ).getMINBEST();
                            vzmrw = ((LAGERLH)tmpVZ).getMINREICHW();
                            vzhrw = ((LAGERLH)tmpVZ).getMAXREICHW();
                        } else {
                            vzrw = 0.0;
                            vzvp = 0.0;
                            // With no default row, the two maxima get -1.0 and not 0, while range,
                            // pre-production and the minima get 0.0.
                            vzhrw = -1.0;
                            vzhb  = -1.0;
                            vzmrw = 0.0;
                            vzmb  = 0.0;
                        }

                        Vector theParameter = new Vector();

                        for(b=0; b< max; b++) {

                            pzaid = myKalender.getPZAID( b );

                            tmpLP = new LParameter(dbmatidx,dboeidx,pzaid);

                            // Only the first matching row is used if several share unit, material
                            // and period.
                            myQualifier = "OE_ID = "+dboeidx+ " and MAT_ID = "+dbmatidx+" and PZA = "+pzaid;

                            Vector tmpPara = theOF.getNEObjects(myQualifier);
                            if (tmpPara.size() > 0) {
                                tmpLager = (LAGERLH) tmpPara.elementAt(0);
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

                            theParameter.addElement(tmpLP);
                        }
                        ((NEElement)tmpLE).setParameter(theParameter);
                    }
    		}
	    }
	}
	// The loop always reaches anzOE, so an OE type of 1 or 2 always ends with 0; only an
	// unsupported type returns 1.
	return anzOE - a;
    }

    private int staudbReadMaterialien() {

        Vector myObjects = new Vector();
        Material myMat;
        MAT theArticle;

	String matQualifier;

        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.MAT");

	// Replaces the model's material list as a whole. Rows with a negative MAT_ID never reach the
	// model.
	matQualifier = "mat_id >= 0 order by matschl";
	Vector matList = theOF.getNEObjects(matQualifier);
	int anzahl = matList.size();

        int a = 0;
	for (a = 0; a <anzahl; a++) {
	    myMat = new Material();
	    theArticle = (MAT) matList.elementAt(a);
	    myMat.setArticle_id( theArticle.getMAT_ID() );
	    myMat.setMatSchl( theArticle.getMATSCHL() );
	    myMat.setMESchl( theArticle.getMESCHL() );
	    myMat.setMatBez( theArticle.getMATBEZ() );
	    // The model index is the row's position in MATSCHL order, not its database id.
	    myMat.setMatidx( a );
	    myObjects.addElement(myMat);
	}

        if (a != anzahl) return 1;

	myUModell.setMaterialien(myObjects);

	return 0;

    }

    private int staudbReadOrgEinheiten() {

        com.elmelia.proisys.staudb.OE theOEDS;
        OrganisationsEinheit myOE;
        String oeQualifier;
	Vector oedsList;

        int e = 0;
        int gesanz = 0;

        Vector myOEs = new Vector();

        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.OE");

        // Units are read type by type in the order 2, 1, 3, 0, and e runs on across all four
        // groups, so the type-2 units get the lowest model indices and each index matches the
        // unit's position in myOEs.
        oeQualifier = "oetyp = 2 order by oeschl";
        oedsList = theOF.getNEObjects(oeQualifier);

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
            // Called for every type-3 row, each time with that row's own index.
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
            // Called for every type-0 row, each time with that row's own index.
            myUModell.setOEEnr(e);
            myOEs.addElement( myOE );
            e++;
        }
	
	gesanz += anzahl;

	if ((e - gesanz) != 0 ) return 1;

	myUModell.setOrgEinheiten(myOEs);

	return 0;
    }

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
                    int dbomatidx = ((NEElement)thePE).article_id();
                    Material MAT = ((NEElement)thePE).getMat();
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
                            int dbumatidx = tmp.getUmat_id();
                            Material UMAT = myUModell.getMatByDBId(dbumatidx);
                            // Components unknown to the model are left out of the parts list and
                            // are not linked back to this production element.
                            if (UMAT != null) {
                                UMAT.addInStuecklisten(thePE);
                                SLElement theSLE = new SLElement(myUModell,UMAT,MAT,OE);
                                theSLE.setAmount(tmp.getUproo());
                                sleList.addElement(theSLE);
                            }
                        }
                        // The parts list is replaced as a whole, and it is empty when the view has
                        // no rows for this parent material.
                        thePE.setStueckliste(sleList);
                }
	    }
        }
        return anzOE - a;
    }
}

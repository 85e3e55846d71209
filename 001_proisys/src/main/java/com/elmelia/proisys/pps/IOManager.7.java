package com.elmelia.proisys.pps;
import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.NEParameter;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.PResElement;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.staudb.LAGERPROD;
import com.elmelia.proisys.staudb.PROD_QU;
import com.elmelia.proisys.staudb.RESSPROD;
import java.util.Vector;

/**
 * Writes the per-period parameters of every OrganisationsEinheit with oetyp 2 into LAGERPROD,
 * PROD_QU and RESSPROD. Periods equal to the default row (PZA 0) are removed; all others are
 * inserted or updated. Each write method returns 0 on success and 1 on the first failed write.
 */
public class IOManager
        extends Manager {

    /**
     * theVZOF only reads the default rows with PZA 0. theOF reads, inserts, updates and deletes
     * the per-period rows.
     */
    private NEObjectFactory theVZOF;
    private NEObjectFactory theOF;

    /*-----------------------------*/
    /* DB-Write-Methoden des Staudb-Manager */
    /*-----------------------------*/

    /** Schreiben der Lagerelemente */
    private int staudbWritePLager() {

        // przae bestimmen
        int anzOE = myUModell.anzahlOE();
        int max = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int limes = myUModell.limes();
        int maxPZA = limes + myUModell.monthPZA();

        myKalender.getPZAID((int) 0);

        myKalender.getPZAID((int) weekPZA - 1);

        myKalender.getPZAID((int) limes);

        myKalender.getPZAID((int) max - 1);

        // setze Objektfabriken auf Klasse
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERPROD", true);
        // Both factories must be set to LAGERPROD before the first query, because the casts below
        // rely on it. Each write method sets its own class again, so the three methods may run in
        // any order.
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERPROD", true);

        // For each stock element of a type-2 OE, the weekly periods and then the monthly periods
        // are compared with the element's default row, keyed by OE_ID and MAT_ID.
        for (int oeIdx = 0; oeIdx < anzOE; oeIdx++) {

            OrganisationsEinheit OE = myUModell.getOEByIndex(oeIdx);

            // nur OE vom Typ 2 (OEP) behandeln
            if (OE.oetyp() != 2) {
                continue;
            }

            int dboeidx = OE.oe_id();

            int anzahl = OE.lecount();

            System.out.println("\t\t=> OEP: " + OE.oeschl() + " Anzahl LE: " + anzahl);

            for (int apidx = 0; apidx < anzahl; apidx++) {

                LagerElement tmpLE = OE.lagerelement(apidx);

                int dbmatidx = ((NEElement) tmpLE).article_id();

                // Vorgabezeile (PZA = 0) lesen
                String myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
                // Only the first row returned is used; further rows with the same key are ignored.
                // The same holds for the period query below.
                Vector vzList = theVZOF.getNEObjects(myVZQualifier);

                double vzmb;
                double vzhb;
                double vzmrw;
                double vzhrw;
                double vzrw;
                double vzvp;
                boolean VZ;

                // Without a default row, the fixed values below serve as the defaults in the
                // comparison.
                if (vzList.size() > 0) {

                    LAGERPROD tmpVZ = (LAGERPROD) vzList.elementAt(0);

                    vzmb = tmpVZ.getMINBEST();
                    vzhb = tmpVZ.getMAXBEST();
                    // vzmrw and vzhrw stay fixed at 0 and -1 even when a default row exists. A
                    // period can therefore only match the defaults if its mreichw is 0 and its
                    // hreichw is -1.
                    vzmrw = (double) 0;
                    vzhrw = (double) -1;
                    vzrw = tmpVZ.getREICHW();
                    vzvp = tmpVZ.getVORPROD();
                    VZ = true;
                } else {
                    vzmb = (double) 0;
                    vzhb = (double) -1;
                    vzmrw = (double) 0;
                    vzhrw = (double) -1;
                    vzrw = (double) 0;
                    vzvp = (double) 0;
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

                    tmpLP = (LParameter) ((NEElement) tmpLE).parameter(pzaIdx);

                    // The row key uses the parameter's own pza(), not the loop index, so the index
                    // and the stored PZA need not be equal.
                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + ((NEParameter) tmpLP).pza();

                    tmpPara = theOF.getNEObjects(myValueQualifier);

                    if (tmpPara.size() > 0) {
                        tmpLH = (LAGERPROD) tmpPara.elementAt(0);
                    } else {
                        tmpLH = null;
                    }

                    // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                    // Daten bei Vergleich

                    if ((vzmb == tmpLP.minbest()) & (vzhb == tmpLP.maxbest()) & (vzrw == tmpLP.reichw()) & (vzvp == tmpLP.vorprod()) & (vzmrw == tmpLP.mreichw()) & (vzhrw == tmpLP.hreichw())) {
                        // A period is not stored when its six values equal the defaults exactly
                        // (double ==). In that case an existing row is deleted and no row is
                        // inserted. ISTBEST, OUTPUT and INPUT are written below but take no part
                        // in this test, so their values go with the deleted row. The single &
                        // evaluates every getter.
                        if (tmpLH != null) {

                            // Lösche Historie-Datensatz
                            result = theOF.deleteNEObjects(myValueQualifier);

                            // The delete only runs after a row was found, so removing zero rows
                            // counts as a failure.
                            if (result <= 0) {
                                // Any delete, insert or update that reports zero or fewer rows
                                // ends the method with 1. Rows already written for earlier
                                // periods, elements and OEs are not undone here, and the remaining
                                // OEs are not processed.
                                return 1;
                            }
                        }
                    }
                    else {

                        if (tmpLH == null) {

                            // einzufügendes Bestandsobjekt
                            tmpLH = new LAGERPROD();

                            // The key fields take the same values as myValueQualifier, so the next
                            // run finds this row with that query.
                            tmpLH.setOE_ID(dboeidx);
                            tmpLH.setMAT_ID(dbmatidx);
                            tmpLH.setPZA(((NEParameter) tmpLP).pza());

                            tmpLH.setMINBEST(tmpLP.minbest());
                            tmpLH.setMAXBEST(tmpLP.maxbest());

                            tmpLH.setREICHW(tmpLP.reichw());
                            tmpLH.setVORPROD(tmpLP.vorprod());
                            tmpLH.setISTBEST(tmpLP.endbest());
                            tmpLH.setOUTPUT(((NEParameter) tmpLP).output());
                            tmpLH.setINPUT(((NEParameter) tmpLP).input());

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

                            tmpLH.setOUTPUT(((NEParameter) tmpLP).output());
                            tmpLH.setINPUT(((NEParameter) tmpLP).input());

                            result = theOF.updateNEObject(tmpLH, myValueQualifier);


                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                }

                // danach monatsgranular
                for (pzaIdx = limes; pzaIdx < maxPZA; pzaIdx++) {

                    // Period indices between weekPZA and limes are skipped. With weekPZA 8, limes
                    // 12 and monthPZA 6, indices 0 to 7 and then 12 to 17 are written. If limes is
                    // below weekPZA, the two ranges overlap and those indices are handled twice.
                    // The second pass then sees what the first one wrote.
                    tmpLP = (LParameter) ((NEElement) tmpLE).parameter(pzaIdx);

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + ((NEParameter) tmpLP).pza();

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
                            tmpLH.setPZA(((NEParameter) tmpLP).pza());

                            tmpLH.setMINBEST(tmpLP.minbest());
                            tmpLH.setMAXBEST(tmpLP.maxbest());

                            tmpLH.setREICHW(tmpLP.reichw());
                            tmpLH.setVORPROD(tmpLP.vorprod());
                            tmpLH.setISTBEST(tmpLP.endbest());
                            tmpLH.setOUTPUT(((NEParameter) tmpLP).output());
                            tmpLH.setINPUT(((NEParameter) tmpLP).input());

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

                            tmpLH.setOUTPUT(((NEParameter) tmpLP).output());
                            tmpLH.setINPUT(((NEParameter) tmpLP).input());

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
        int max = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int limes = myUModell.limes();
        int maxPZA = limes + myUModell.monthPZA();

        myKalender.getPZAID((int) 0);

        myKalender.getPZAID((int) weekPZA - 1);

        myKalender.getPZAID((int) limes);

        myKalender.getPZAID((int) max - 1);

        // setze Objektfabriken auf Klasse
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PROD_QU", true);
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PROD_QU", true);

        // Same scheme as the stock elements, for production elements in PROD_QU. Only MINMENG and
        // QUANTL are compared, and OUTPUT is written along with them.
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

                ProduktionsElement tmpPE = OE.produktionselement(apidx);

                int dbmatidx = ((NEElement) tmpPE).article_id();

                // Vorgabezeile (PZA = 0) lesen
                String myVZQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = 0";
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
                    vzmm = (double) 0;
                    // QUANTL falls back to 1 and MINMENG to 0 when no default row exists.
                    vzqa = (double) 1;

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

                    tmpPP = ((PParameter) ((NEElement) tmpPE).parameter(pzaIdx));

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + ((NEParameter) tmpPP).pza();

                    tmpPara = theOF.getNEObjects(myValueQualifier);

                    if (tmpPara.size() > 0) {
                        tmpPQ = (PROD_QU) tmpPara.elementAt(0);
                    } else {
                        tmpPQ = null;
                    }

                    // teste hier Datentupel identisch P_VZ_ -> Entferne entsprechende
                    // Daten bei Vergleich
                    if (VZ && ((vzmm == tmpPP.minmeng()) & (vzqa == tmpPP.quantl()))) {
                        // Without a default row VZ is false. Every period is then inserted or
                        // updated and nothing is deleted, so the fallback values 0 and 1 never
                        // enter a comparison.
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
                            tmpPQ.setPZA(((NEParameter) tmpPP).pza());

                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(((NEParameter) tmpPP).output());

                            result = theOF.insertNEObject(tmpPQ);

                            if (result <= 0) {
                                return 1;
                            }


                        } else {

                            // Aktualisiere Parametereintrag
                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(((NEParameter) tmpPP).output());

                            result = theOF.updateNEObject(tmpPQ, myValueQualifier);

                            if (result <= 0) {
                                return 1;
                            }

                        }
                    }
                }

                // danach monatsgranular
                for (pzaIdx = limes; pzaIdx < maxPZA; pzaIdx++) {

                    tmpPP = ((PParameter) ((NEElement) tmpPE).parameter(pzaIdx));

                    myValueQualifier = "OE_ID = " + dboeidx + " and MAT_ID = " + dbmatidx + " and PZA = " + ((NEParameter) tmpPP).pza();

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
                            tmpPQ.setPZA(((NEParameter) tmpPP).pza());

                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(((NEParameter) tmpPP).output());

                            result = theOF.insertNEObject(tmpPQ);

                            if (result <= 0) {
                                return 1;
                            }


                        } else {

                            // Aktualisiere Parametereintrag
                            tmpPQ.setMINMENG(tmpPP.minmeng());
                            tmpPQ.setQUANTL(tmpPP.quantl());

                            tmpPQ.setOUTPUT(((NEParameter) tmpPP).output());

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
        int max = myKalender.maxpza();
        int weekPZA = myUModell.weekPZA();
        int limes = myUModell.limes();
        int maxPZA = limes + myUModell.monthPZA();

        myKalender.getPZAID((int) 0);

        myKalender.getPZAID((int) weekPZA - 1);

        myKalender.getPZAID((int) limes);

        myKalender.getPZAID((int) max - 1);

        // setze Objektfabriken auf Klasse
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.RESSPROD", true);
        theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.RESSPROD", true);

        // Resources are kept per OE and period only. The qualifiers carry no MAT_ID, so one
        // default row and one row per period serve the whole OE.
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
            // Only the first default row for the OE is used.
            Vector vzList = theVZOF.getNEObjects(myVZQualifier);

            int vzschicht;
            int vzanzmae;
            int vzanzmasch;
            int vzanzfra;
            double vzzah;
            boolean VZ;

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
                vzzah = (double) 0;
                VZ = false;
            }


            // zunächst wochengranular entsprechend vorzr
            int pzaIdx;
            PResElement tmpRSP;
            String myValueQualifier;
            Vector tmpPara;
            RESSPROD tmpRSD;
            int result;

            // OE.resource is indexed like the element parameters, and its pza() supplies the
            // stored PZA.
            for (pzaIdx = 0; pzaIdx < weekPZA; pzaIdx++) {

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
                    // The VZ guard applies here as well. Without a default row for the OE, every
                    // period is written and the fallback values of 1 and 0 are never compared.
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
                        // The casts to short keep only the low 16 bits, so a count of 40000 is
                        // stored as -25536. The comparison above uses the uncast int.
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
}

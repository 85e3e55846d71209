package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.proisys.pps.kernel.EParameter;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.NEParameter;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.PZAbschnitt;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.staudb.BW_Prodmengen;
import com.elmelia.proisys.staudb.EINK_QU;
import com.elmelia.proisys.staudb.LAGERLH;
import java.util.Vector;

/**
 * Writes the planning model back to the staudb tables: production quantities, purchase sources,
 * calendar sections and stock. Each writer returns 0 on success and 1 as soon as one database call
 * fails. It does no rollback itself, so rows written before the failure stay as they are.
 */
public class IOManager extends Manager {

  // ****** Objektfabriken fuer Datenbank Interaktionen
  private NEObjectFactory theVZOF;
  /**
   * theVZOF only reads the virtual rows (PZA = 0). All reads and writes of period rows go through
   * theOF.
   */
  private NEObjectFactory theOF;

  // »»»» BW Produktionsmengen (PV2) wegschreiben
  private int staudbWriteBWProd() {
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

    // Two index ranges are written: week sections [0, maxweek) and remaining-term sections
    // [minpza, minpza + monthPZA). Example: weekPZA 4, limes 10, monthPZA 3 gives 0..3 and 10..12.
    // Sections 4..9 are not touched.
    maxpza2month = minpza+myUModell.monthPZA();
    // Kalenderabschnitte abfragen, die Ergebnisse werden nicht verwendet
    myKalender.getPZAID(0);
    myKalender.getPZAID(maxweek-1);
    myKalender.getPZAID(minpza);
    myKalender.getPZAID(maxpza-1);

    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.BW_Prodmengen", false);

    // ----- Zuerst erst mal alle dreckigen Daten löschen
    for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
      myQualifier = new StringBuffer("PZA = ").append(myKalender.getPZAID(
          pzaidx)).
          toString();
      // The qualifier holds only the PZA, so rows of every OE and article for that section are
      // removed. A count of 0 counts as success, so an empty section does not stop the run.
      result = theOF.deleteNEObjects(myQualifier);
      if(result < 0) {
        return 1;
      }
    }
        // Same delete step for the remaining-term sections. It must cover the same range as the
        // insert loop below.
        for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
      myQualifier = new StringBuffer("PZA = ").append(myKalender.getPZAID(
          pzaidx)).
          toString();
      result = theOF.deleteNEObjects(myQualifier);
      if(result < 0) {
        return 1;
      }
    }

    // ----- Jetzt alle Produktionselemente durchgehen und dreckige Daten zurückschreiben
    for(oeidx = 0; oeidx < anzOE; oeidx++) {
      OE = myUModell.getOEByIndex(oeidx);
      if(OE.oetyp() == 2) { // Nur die Produktions-OEs
        // dboeidx ist die zugehörige DB ObjektID in (OE)
        dboeidx = OE.oe_id();
        int anzahl = OE.pecount();
        System.out.println(new StringBuffer("\t\t=> OEP: ").append(OE.oeschl()).append(" Anzahl PE: ").append(anzahl).toString());
        for(apidx = 0; apidx < anzahl; apidx++) {
          tmpPE = (ProduktionsElement)OE.produktionselement(apidx);
          //dbmatidx ist die zugehörige DB ObjektID in (Article)
          dbmatidx = tmpPE.article_id();
          // Here inserts must return a positive result, unlike the deletes above.
          for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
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
    OrganisationsEinheit OE;
    EinkaufsElement tmpEE;
    EParameter tmpEP;
    EINK_QU tmpEQ;
    String myVZQualifier, myValueQualifier;
    Vector tmpPara, vzList;
    int result;
    int maxpza, maxweek, minpza, maxpza2month, apidx, pzaidx, dbmatidx;
    boolean VZ;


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

    theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.EINK_QU", true);
    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.EINK_QU", true);

    // ----- die Einkaufs-OE ist sowieso eindeutig,
    // muß also nicht extra rausgesucht werden

    OE = (OrganisationsEinheit)myUModell.getOEEinkauf();
    OE.oe_id();
    int anzahl = OE.eecount();
    System.out.println(new StringBuffer("\t\t=> OEE: ").append(OE.oeschl()).append(" Anzahl EE: ").append(anzahl).toString());
    for(apidx = 0; apidx < anzahl; apidx++) {
      tmpEE = (EinkaufsElement)OE.einkaufselement(apidx);
      dbmatidx = tmpEE.article_id();

      // ----- Virtuelle Zeile herausfischen
      myVZQualifier = new StringBuffer("MAT_ID = ").append(dbmatidx).append(" and PZA = 0").toString();

      vzList = theVZOF.getNEObjects(myVZQualifier);
      double vzmm, vzqa;
      // Only the first virtual row found is used. Without one, VZ is false and every section is
      // written; vzmm and vzqa are then never compared.
      if(vzList.size() > 0) {
        EINK_QU tmpVZ = (EINK_QU)vzList.elementAt(0);
        vzmm = tmpVZ.getMINMENG();
        vzqa = tmpVZ.getQUANTL();
        VZ = true;
      }
      else {
        VZ = false;
        vzmm = 0;
        vzqa = 1;
      }

      // ------ hier werden die Daten reingeschrieben
      // für die Wochenabschnitte ...

      for(pzaidx = 0; pzaidx < maxweek; pzaidx++) {
        tmpEP = (EParameter)tmpEE.parameter(pzaidx);
        myValueQualifier = new StringBuffer("MAT_ID = ").append(dbmatidx).
            append(" and PZA = ").append(tmpEP.pza()).toString();
        // Only the first matching row is read and updated. The delete below uses the qualifier, so
        // it removes all matching rows.
        tmpPara = theOF.getNEObjects(myValueQualifier);
        if(tmpPara.size() > 0) { // gefunden
          tmpEQ = (EINK_QU)tmpPara.elementAt(0);
        }
        else { // kein Treffer
          tmpEQ = null;
        }

        // Only MINMENG and QUANTL are compared, with exact double equality. OUTPUT is ignored, so
        // a row whose output differs is still deleted when these two match. A value that differs
        // only by rounding is written as its own row.
        if(VZ && ((vzmm == tmpEP.minmeng()) & (vzqa == tmpEP.quantl()))) { // Virtuelle Zeile und identische Daten: nichts schreiben
          if(tmpEQ != null) { // Ehemals alter Eintrag überflüssiger Daten
            // -> deleten
            result = theOF.deleteNEObjects(myValueQualifier);
            // Zero deleted rows counts as failure here. This is reached only after a row was
            // found.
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
      // ... und für die Restlaufzeitabschnitte
      for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
        tmpEP = (EParameter)tmpEE.parameter(pzaidx);
        myValueQualifier = new StringBuffer("MAT_ID = ").append(dbmatidx).
            append(" and PZA = ").append(tmpEP.pza()).toString();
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
    String pzaQualifier;
    Vector pzaList;
    PZAbschnitt pza;
    com.elmelia.proisys.staudb.PZA thePZA;
    int pzaIdx, maxweek, listSize, limes,maxpza2month;


    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.PZA");
    maxweek = myUModell.weekPZA();
    // Here the remaining-term range starts at myKalender.maxweek() rather than at
    // myUModell.limes().
    limes = myKalender.maxweek();
    maxpza2month = myKalender.maxweek()+myUModell.monthPZA();


// ------ Wochenabschnitte
    for(pzaIdx = 0; pzaIdx < maxweek; pzaIdx++) {
      pza = (PZAbschnitt)myKalender.pza(pzaIdx);
      pzaQualifier = new StringBuffer("PZA = ").append(pza.pza()).toString();
      pzaList = theOF.getNEObjects(pzaQualifier);
      listSize = pzaList.size();

      if(listSize > 0) {
        thePZA = (com.elmelia.proisys.staudb.PZA)pzaList.elementAt(0);
        // tage() is narrowed to short for ANZTAGE.
        thePZA.setANZTAGE((short)pza.tage());
        theOF.updateNEObject(thePZA, pzaQualifier);
      }
      else {
        thePZA = new com.elmelia.proisys.staudb.PZA();
        thePZA.setPZA(pza.pza());
        thePZA.setANZTAGE((short)pza.tage());
        thePZA.setPZATYP(pza.typ());
      }
    }

// ----- Restlaufzeitabschnitte

    for(pzaIdx =limes ; pzaIdx < maxpza2month; pzaIdx++) {
      pza = (PZAbschnitt)myKalender.pza(pzaIdx);
      pzaQualifier = new StringBuffer("pza = ").append(pza.pza()).toString();
      pzaList = theOF.getNEObjects(pzaQualifier);
      listSize = pzaList.size();
      if(listSize > 0) {
        thePZA = (com.elmelia.proisys.staudb.PZA)pzaList.elementAt(0);
        thePZA.setANZTAGE((short)pza.tage());
        theOF.updateNEObject(thePZA, pzaQualifier);
      }
      else {
        thePZA = new com.elmelia.proisys.staudb.PZA();
        thePZA.setPZA(pza.pza());
        thePZA.setANZTAGE((short)pza.tage());
        thePZA.setPZATYP(pza.typ());
      }
    }
    return 0;
  }

  //     »»»» Lager (PV3) wegschreiben
  private int staudbWriteLager() {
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

    theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERLH", true);
    theOF.useForEnterpriseClass("com.elmelia.proisys.staudb.LAGERLH", true);


    // -----  erst mal die OE, PZA und MAT für die Virtuelle Zeile matchen

    for(oeidx = 0; oeidx < anzOE; oeidx++) {
      OE = (OrganisationsEinheit)myUModell.getOEByIndex(oeidx);
      if(OE.oetyp() == 1) { // Nur die Lager-OEs
        dboeidx = OE.oe_id();
        int anzahl = OE.lecount();

        System.out.println(new StringBuffer("\t\t=> OEL: ").append(OE.oeschl()).append(" Anzahl LE: ").append(anzahl).toString());
        for(apidx = 0; apidx < anzahl; apidx++) {

          tmpLE = (LagerElement)OE.lagerelement(apidx);
          dbmatidx = tmpLE.article_id();

          // ----- Virtuelle Zeile herausfischen
          myVZQualifier = new StringBuffer("OE_ID = ").append(dboeidx).
              append(" and MAT_ID = ").append(dbmatidx).
              append(" and PZA = 0").toString();
          vzList = theVZOF.getNEObjects(myVZQualifier);


          // These defaults are never compared, because VZ is false on this path and && stops
          // before the comparison.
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
            myValueQualifier = new StringBuffer("OE_ID = ").append(dboeidx).
                append(" and MAT_ID = ").append(dbmatidx).
                append(" and PZA = ").append(tmpLP.pza()).toString();
            tmpPara = theOF.getNEObjects(myValueQualifier);

            if(tmpPara.size() > 0) { // gefunden
              tmpLH = (LAGERLH)tmpPara.elementAt(0);
            }
            else { // kein Treffer
              tmpLH = null;
            }
            // Only the six planning limits are compared, each with exact double equality. ISTBEST,
            // INPUT and OUTPUT are not compared, so a matching row is deleted even if those
            // columns carry values. & evaluates every comparison, with the same result as &&.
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
                // ISTBEST is taken from endbest(), not from a field of the same name.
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
                // OE_ID, MAT_ID and PZA are left as read, because the qualifier selects the row by
                // them.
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

          // Same rules as the week loop above, over the remaining-term range.
          for(pzaidx = minpza; pzaidx < maxpza2month; pzaidx++) {
            tmpLP = (LParameter)tmpLE.parameter(pzaidx);
            myValueQualifier = new StringBuffer("OE_ID = ").append(dboeidx).
                append(" and MAT_ID = ").append(dbmatidx).
                append(" and PZA = ").append(tmpLP.pza()).toString();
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
}

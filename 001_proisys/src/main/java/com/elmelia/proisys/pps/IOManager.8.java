package com.elmelia.proisys.pps;

import com.elmelia.dbkit.NEDbManager;
import com.elmelia.dbkit.NEObjectFactory;
import com.elmelia.foundation.NECalendarDate;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.PResElement;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.VParameter;
import com.elmelia.proisys.pps.kernel.VerfPElement;
import com.elmelia.proisys.pps.kernel.VerkaufsElement;
import com.elmelia.proisys.staudb.VERFPROD;
import com.elmelia.proisys.staudb.VERKAUF;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

public class IOManager extends Manager {
    private NEDbManager dbmgr = null;
    private NEObjectFactory theVZOF, theOF;
    private PrintWriter fd;

    /**
     * Writes the availability of every production unit (oetyp 2) for shifts 1 to 3, over the week
     * periods 0..weekPZA-1 and then the month periods pzalimes..pzalimes+monthPZA-1. For example,
     * limes 20 and monthPZA 6 give month periods 20 to 25. Returns 0 on success, or 1 at the first
     * failed write; rows written before that failure stay in the database.
     */
    private int staudbWriteVerfbkt(){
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


        // Both factories must be switched to the VERFPROD table before querying. The base row is
        // read through theVZOF and the per-period rows through theOF.
        theVZOF.useForEnterpriseClass("com.elmelia.proisys.staudb.VERFPROD",true);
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
                tmpPRE = OE.resource(pza);
                for (int schicht = 1; schicht < 4; schicht++) {
                    tmpVPE = tmpPRE.verfuegbarkeit(schicht);
                    // Rows are looked up by the loop's shift number but inserted with
                    // tmpVPE.schichtig(). The two must agree, or the next run will not find the
                    // row it wrote and will insert another.
                    myValueQualifier = "OE_ID = " + dboeidx + " and PZA = " +
                            tmpVPE.pza() + " and SCHICHTIG = " +
                            schicht;
                    myValues = theOF.getNEObjects(myValueQualifier);
                    if (myValues.size() > 0) {
                        tmpVP = (VERFPROD) myValues.elementAt(0);
                    } else {
                        tmpVP = null;
                    }
                    // A period that matches the base exactly is not stored: any existing row for
                    // it is deleted. The doubles are compared with ==, so even a rounding
                    // difference makes the row be written.
                    if (     VZ &&
                            vzmasch == tmpVPE.vmasch() &
                            vzmae == tmpVPE.vmae() &
                            vzfra == tmpVPE.vfra()) {
                        if (tmpVP != null) {
                            // A delete that removes no rows returns 0 here and counts as a
                            // failure.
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

/* Monat */
            for(int pza=pzalimes;pza < pzamax;pza++) {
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
     * Writes the sales demand of every article in the single sales unit, as one row per article
     * and period, keyed by MAT_ID and PZA. Unlike the availability rows, nothing is collapsed into
     * a base row; every period is inserted or updated. Returns 1 at the first failed write.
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


        // Only the unit from getOEVerkauf() is written; no other unit of the model is looked at
        // here.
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
            tmpVE = (VerkaufsElement) OE.verkaufselement(apidx);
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
     * Writes a check protocol to aufmod.log in the working directory, replacing any earlier file.
     * The checks also change the model: controllUFO gives source-less materials placeholder names,
     * and prAPTEZB sets zero time bases to 1. Always returns 1.
     */
    public int testMod() {
        try {
            fd = new PrintWriter(new BufferedOutputStream(
                    new FileOutputStream("aufmod.log")), true);

        } catch (FileNotFoundException efnf) {
            System.err.println(
                    "FileNotFoundException in IOManager");
        }

        if (myUModell != null) {

            fd.println("ElmeLia PPS 5.3");
            fd.println("");
            fd.println("Potokoll PPS-Eingabedatei vom " +
                    myKalender.day() + "." +
                    myKalender.month() + "." +
                    myKalender.year());
            fd.println("");
            fd.flush();

            // controllUFO runs first, so the later listings already show its placeholder names.
            controllUFO();

            prAPTEZB();
            prAPTE();
            prAPUM();
            prNLS();
            prLCHBMB();

            controllQuantl();

            prModell();
        }
        else {
            fd.println("Kein Modell aktiv!");
            fd.println("");
            fd.println("");
        }
        fd.flush();
        fd.close();
        return 1;
    }


    /**
     * Lists the production elements of each production unit that have a work plan with time basis
     * 0, and sets that basis to 1. oehits makes the unit heading print only once, before its first
     * hit; cnt sums the hits over all units.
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
            myOE = (OrganisationsEinheit) myUModell.getOEByIndex(oid);
            if(myOE.oetyp() != 2) continue;

            pecount = myOE.pecount();

            for(int peid=0;peid < pecount;peid++) {
                pe = (ProduktionsElement) myOE.produktionselement(peid);

                apcount = pe.apcount();

                for(int apid=0; apid < apcount;apid++) {
                    ap = pe.arbeitsplan(apid);
                    int zb = ap.zeitbasis();
                    if (zb == 0) {
                        ap.setZeitbasis(1);
                        if (oehits == 0) {
                            fd.println("\n\t" +
                                    myOE.oeschl() + " " + myOE.bezeichnung());
                        }

                        fd.print("\t\t" +
                                pe.articleno() + " " + pe.articlename());
                        oehits++;
                    }
                }
            }
            cnt += oehits;
            oehits = 0;


        }


        fd.println("");
        fd.println("Dieser Fehler ist im Modell "+cnt+" mal vorhanden!");
        fd.println("");
        fd.flush();
    }

    /**
     * Lists materials whose type has neither of the two lowest bits set (mask 0x03), which the
     * header calls materials without a source. It overwrites their name and unit key with
     * placeholder text.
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
       int pattyp = 0x03;
       cnt = 0;

        int mid;
       int matcount = myUModell.matcount();
       for(mid=0;mid < matcount;mid++){
           myMat = myUModell.getMatByIndex(mid);
           if ((myMat.typ() & pattyp) == 0) {

               fd.println("\t\t" + myMat.matschl());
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
    * Mask 56 is 8 + 16 + 32, that is bits 3 to 5. A material with none of them set is listed, as
    * the header says, as having no demand in a production or sales unit.
    */
   private void prNLS() {

       Material myMat;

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
           myMat = (Material) myUModell.getMatByIndex(mid);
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
    * Prints size figures of the model. Each maximum keeps the first index reaching it, because the
    * comparisons are strict. When every count is 0 the index stays 0 and entry 0 is printed, so
    * the model needs at least one material and one unit.
    */
   private void prModell() {

       fd.println("");
       fd.println("===================================================================");
       fd.println("");
       fd.println("Modell-Informationen");
       fd.println("");
       int matcount = myUModell.matcount();

       int oecount = myUModell.oecount();

       fd.println("\t==> Wochenhorizont : "+myKalender.maxweek());
       fd.println("\t==> Monatshorizont : "+myKalender.maxmonth());
       fd.println("\t==> Anzahl Material: "+matcount);
       fd.println("\t==> Anzahl OEs     : "+oecount);

       Material myMat;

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

           if(myMat.islcount() > maxUMat){
               maxUMat = myMat.islcount();
               mmaxUMat = mid;
           }

           if(myMat.pecount() > 0){
               ProduktionsElement tmppu;
               for(int pid=0;pid != myMat.pecount();pid++){
                    tmppu = myMat.produktionselement(pid);
                    // maxSL is measured per production element, but the index stored is that of
                    // the owning material.
                    if(tmppu.slecount() > maxSL){
                        maxSL = tmppu.slecount();
                        mmaxSL = mid;
                    }
                    // Counts every production element of every material, which is printed as the
                    // number of work plans.
                    anzPM++;
               }
           }
           if(myMat.lecount()>0) {
               if(myMat.lagerlagerelement() != null)
                   anzLM++;
           }
       }
       fd.println("\t==> Anzahl APlaene : "+anzPM);
       fd.println("\t==> Anzahl Lagermat: "+anzLM);

       fd.println("\t==> Anzahl Eink.mat: "+myUModell.getOEEinkauf().eecount());
       fd.println("\t==> Anzahl Verk.mat: "+myUModell.getOEVerkauf().vecount());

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
     * Connects with the db* properties and writes results in a fixed order: production,
     * purchasing, stock, load. Each step runs only if the one before returned 0, and the first
     * nonzero code is returned. The "language" property must be present, since getProperty gives
     * null otherwise and the equals call throws. Values other than DE or US leave the manager's
     * language unset.
     */
    public int writeErgToSTAUDB(Properties p){
        boolean debug = true;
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
        } else {
            if (dbmgr.hasError()) {
                System.err.println(dbmgr.getErrorStr());
            }
            // A failed connection returns 1 before any check or write is done.
            return 1;
        }
        int fhl = 0;
        int lauf = 0;

        fhl = staudbCheckOrgEinheiten();
        // A check result of 2 means the model and the database do not match. It stops the run with
        // a dialog, which needs a display, since JOptionPane cannot open one in a headless JVM.
        if (fhl == 2) {
            JOptionPane.showMessageDialog(null,
                    "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
                                      "Modell in DB sichern!",
                                      JOptionPane.WARNING_MESSAGE);
            return 1;
        }
        fhl = staudbCheckMaterialien();
        if (fhl == 2) {
            JOptionPane.showMessageDialog(null,
                    "Modell und Datenbank inkompatibel!\nBreche die Aktion ab!",
                                      "Modell in DB sichern!",
                                      JOptionPane.WARNING_MESSAGE);
            return 1;
        }

        System.out.println("\t=> Schreibe Ergebnisse in DB");
        NECalendarDate nec;
        // Only the material check's result gates the writes. A value of 1 from it skips all writes
        // and is returned unchanged.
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
        if (fhl == 0 && debug)
            System.out.println("\t=> Ergebnisse sind in DB gesichert\n");

        return fhl;
    }

}

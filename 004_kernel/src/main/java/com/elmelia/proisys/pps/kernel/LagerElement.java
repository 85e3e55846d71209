package com.elmelia.proisys.pps.kernel;

/**
 * A stock element. For each period it balances the demand of its customers against the input from
 * its suppliers, and it carries start stock, end stock, stock targets and reach. Weekly periods
 * use indices 0 to currentMaxWeek-1. Monthly periods use maxWeek to currentMaxPZA-1.
 */
public class LagerElement extends NEElement {

    
    /**
     * 
     *  public constructor
     */
    public LagerElement() {
        // This constructor registers with nothing and always marks the element as a stock.
        LAGER = true;
        haveMMSupplier = false;
        ssupplier = null;
    }

    /**
     *  Konstruktor
     * 
     * @param model UModell
     * @param mat Material
     * @param oe OrganisationsEinheit
     */
    public LagerElement(UModell model, Material mat, OrganisationsEinheit oe) {
        super(model, mat, oe);
        // Only an organisation unit of type 1 makes this element a stock.
        if (oe.oetyp() == 1) {
            LAGER = true;
        } else {
            LAGER = false;
        }
        haveMMSupplier = false;
        // The new element registers itself with its material and its organisation unit.
        mat.addLagerelement(this);
        oe.addLagerelement(this);
        ssupplier = null;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  add a supplier: check if it is a MM supplier (there can be only one supplier with MM)
     * 
     * @param supplier NEElement
     */
    public void addSupplier(NEElement supplier) {
        super.addSupplier(supplier);
        // nun noch versuchen den MM Supplier herauszubekommen
        // es darf nur ein MM Supplier geben !!
        if (supplier.isDonator()) {
            haveMMSupplier = true;
            // ssupplier is kept only when a donator arrives while suppliercount is 1. Any later
            // donator clears it, which makes computeStorage take the multi-supplier path. A later
            // non-donator leaves ssupplier as it is.
            if (suppliercount == 1) {
                ssupplier = supplier;
            } else {
                ssupplier = null;
                // ein Lagerelement sollte keine anderen Supplier als MM haben !!
                if (LAGER == false) {
                    // Only elements not flagged as LAGER report more than one supplier next to a
                    // donator. The supplier is still added.
                    System.out.println("\tStrukturfehler Graph: " + myMat.matschl() + " - kein Lager!!\n"); 	
                }

            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double anfbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.anfbest();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  compute values
     */
    public void compute() {
        // ACTIV is cleared at the end of this method, so repeated calls do nothing until the
        // element is activated again.
        if (ACTIV == false) {
            return;
        }
        if (debug > 0) {
            System.out.println("## tv: " + this.topvalue() + " MatSchl: " + myMat.matschl() + " OESchl: " + myOE.oeschl() + " Class: " + this.getClassname());
        }
        // zuerst den aktuellen Output ermitteln
        int i;
        LParameter para;
        NEElement cust;
        double toutput;
        // erst mal die Inputs summieren
        // diese sind in den Customers verteilt
        // zuerst bis MaxWeek
        for (i = 0; i < currentMaxWeek; i++) {
            // A period's output is the sum of all customers' inputs for that period, unless a
            // fixed output is set, in which case the fixed value wins.
            para = (LParameter)Parameter.elementAt(i);
            if (para.isSettingOutput() == false) {
                toutput = 0.0;
                for (int j = 0; j < customercount; j++) {
                    cust = (NEElement)Customers.elementAt(j);
                    toutput = toutput + cust.input(i);
                }
                if (toutput != para.output()) {
                    para.setOutput(toutput);
                }
            } else {
                // nehme den Wert
                para.setOutput(para.settingOutput());
            }
        }
        // bis MaxPZA
        for (i = maxWeek; i < currentMaxPZA; i++) {
            // The monthly periods start at maxWeek, and the indices from currentMaxWeek up to
            // maxWeek are skipped.
            para = (LParameter)Parameter.elementAt(i);
            if (para.isSettingOutput() == false) {
                toutput = 0.0;
                for (int j = 0; j < customercount; j++) {
                    cust = (NEElement)Customers.elementAt(j);
                    toutput = toutput + cust.input(i);
                }
                if (toutput != para.output()) {
                    para.setOutput(toutput);
                }
            } else {
                // nehme den Wert
                para.setOutput(para.settingOutput());
            }
        }
        // nun die Zeitdaten berechnen
        computeTimebuffer();
        computeStorage();
        // This runs last because it reads endbest, which computeStorage writes, and rw_best, which
        // computeTimebuffer writes.
        computeIst_reichw();
        ACTIV = false;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * compute the buffer time respecting the stock level (different to rw_best (see timebuffer))
     */
    public void computeIst_reichw() {
        int i, j;
        LParameter par, next;
        double start;
        double abulenz;
        int abulenzInt;
        int rw_best;
        double ist_reichw;
        
        // compute ist_reichw for all future weeks
        for (i = 0; i < currentMaxWeek; i++) {
            par = (LParameter)Parameter.elementAt(i);
            start = par.endbest();
            abulenz = start;
            abulenzInt = (int)abulenz;
            ist_reichw = 0.0;
            // When the stock and the buffer quantity rw_best agree in whole units, reichw is taken
            // as is instead of walking the outputs.
            rw_best = (int)par.rw_best();
            // This 0 can be overwritten by the walk below unless rw_best also truncates to 0.
            if (abulenzInt == 0) {
                par.setIst_reichw(0.0);
            }
            if (abulenzInt != rw_best) {
                for (j = i + 1; j < currentMaxWeek; j++) {
                    next = (LParameter)Parameter.elementAt(j);
                    // Periods with zero output leave abulenz unchanged, so they only lengthen the
                    // reach.
                    abulenz = abulenz - next.output();
                    if (abulenz < 0.0) {
                        // abulenz is negative here, so the uncovered fraction of period j is
                        // subtracted from the whole count.
                        ist_reichw = j - i + abulenz / next.output();
                        par.setIst_reichw(ist_reichw);
                        break;
                    } else if (abulenz == 0.0) {
                        ist_reichw = j - i;
                        par.setIst_reichw(ist_reichw);
                        break;
                    } 
                }
                // Bestand reicht ueber den Horizont hinaus
                if (j == currentMaxWeek && abulenz > 0.0) {
                    par.setIst_reichw(-1.0);
                }
            } else {
                par.setIst_reichw(par.reichw());
            }
        }
        // compute ist_reichw for all future workingdays
        for (i = maxWeek; i < currentMaxPZA; i++) {
            par = (LParameter)Parameter.elementAt(i);
            start = par.endbest();
            abulenz = start;
            abulenzInt = (int)abulenz;
            ist_reichw = 0.0;
            rw_best = (int)par.rw_best();
            if (abulenzInt == 0) {
                par.setIst_reichw(0.0);
            }
            if (abulenzInt != rw_best) {
                for (j = i + 1; j < currentMaxPZA; j++) {
                    next = (LParameter)Parameter.elementAt(j);
                    abulenz = abulenz - next.output();
                    if (abulenz < 0.0) {
                        ist_reichw = j - i + abulenz / next.output();
                        // The reach is counted in months and converted back to weeks. 1.5 months
                        // at WproM 4 gives 6 weeks.
                        par.setIst_reichw(ist_reichw * WproM);
                        break;
                    } else if (abulenz == 0.0) {
                        ist_reichw = j - i;
                        par.setIst_reichw(ist_reichw * WproM);
                        break;
                    } 
                }
                if (j == currentMaxPZA && abulenz > 0.0) {
                    par.setIst_reichw(-1.0);
                }
            } else {
                par.setIst_reichw(par.reichw());
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  berechnet Input und Endbest fuer jede Woche/PZA und speichert sie.
     */
    public void computeStorage() {
        LParameter para = null;
        LParameter prev = null;
        double soll, out, ist, newist, din;
        // check until maxWeek
        for (int i = 0; i < currentMaxWeek; i++) {
            din = 0.0;
            para = (LParameter)Parameter.elementAt(i);
            if (i != 0) {
                prev = (LParameter)Parameter.elementAt(i - 1);
            } else {
                prev = null;
            }
            soll = para.effSoll();
            out = para.output();
            if (i == 0) {
                ist = para.anfbest();
            } else {
                ist = prev.endbest();
                para.setAnfbest(ist);
            } 

            // input wird gesetzt
            if (para.isSettingInput()) {
            	// A fixed input bypasses the target and all minimum quantity rules.
            	din = para.settingInput();
                para.setInput(din);
                newist = din - out + ist;
                // kann nicht negativ werden
                if (newist < 0.0) {
                	newist = 0.0;
                }
                para.setEndbest(newist);
            } else {
                // Hinweis: kann Negativ werden beim Check
                // Negative bedeutet, das eine Erhoehung des Bedarfs (Soll) noetig ist
                din =  (out - ist) + soll;

                if (haveMMSupplier) {
                    // nun dort den minmeng Check machen
                    if (ssupplier == null) {
                        // erst checken ob uebehaupt ein Check noetig ist
                        int k;
                        NEElement mmsupplier;
                        double mmquantl;
                        double mmeng;
                        double qadin;
                        // The loop stops early at the first supplier with a quota above 0.0001
                        // whose share, din*quantl, falls below its minimum quantity. k <
                        // suppliercount then signals that the minimum quantities need handling.
                        // For example, din 30 with quota 0.6 and minimum 50 gives 18 < 50. When no
                        // share falls short, din stays as computed and the suppliers are not
                        // touched.
                        for (k = 0; k < suppliercount; k++) {
                            mmsupplier = (NEElement)Suppliers.elementAt(k);
                            mmquantl = mmsupplier.quantl(i);
                            mmeng = mmsupplier.minmeng(i);
                            // nur Lieferanten mit nennenswerter Quote
                            if (mmquantl > 0.0001) {
                                // nun die Menge berechnen
                                qadin = din * mmquantl;
                                // Check ob ich den Bedarf irgendwie decken kann
                                if (qadin < mmeng) {
                                    // bedarf zu klein fuer die Mindestmenge
                                    break;
                                }
                            }
                        }
                        // ist ein kleiner Bedarf, muss weitergearbeitet werden
                        if (k < suppliercount) {
                            // nun GrosiMengenSupplier bestimmen
                            // hier nur + mengenmaessige Grosi
                            // ivestition/Amortisierung bleibt unberueckitchtigt
                            // !! selbst wenn der Bedarf klein ist muss geordert werden ueber den GMM-Lieferanten
                            int gmm = 0;
                            // Supplier 0 is the default choice even if its own quota is 0.0001 or
                            // less. A later supplier replaces it only with a larger quota, or with
                            // an equal quota and a larger minimum quantity.
                            NEElement gmmsupplier = (NEElement)Suppliers.elementAt(0);
                            double gmmquantl = gmmsupplier.quantl(i);
                            double gmmeng = gmmsupplier.minmeng(i);

                            for (k = 1; k < suppliercount; k++) {
                                mmsupplier = (NEElement)Suppliers.elementAt(k);
                                mmquantl = mmsupplier.quantl(i);
                                mmeng = mmsupplier.minmeng(i);
                                if (mmquantl > 0.0001) {
                                    // der Lieferant ist im Pool der MM Lieferanten
                                    // hat er die groessere Menge als der gmmquantl
                                    if (mmquantl > gmmquantl) {
                                        gmm = k;
                                        gmmsupplier = (NEElement)Suppliers.elementAt(k);
                                        gmmquantl = mmquantl;
                                        gmmeng = mmeng;
                                    }
                                    // oder hat er den gleichen Vorteil aber bessere Lieferbedinung
                                    if (mmquantl == gmmquantl && mmeng > gmmeng) {
                                        gmm = k;
                                        gmmsupplier = (NEElement)Suppliers.elementAt(k);
                                        gmmquantl = mmquantl;
                                        gmmeng = mmeng;
                                    }
                                }
                            }
                            // hat der GMM-Liferant genug Potent fuer einen Lieferauftrag
                            if ((ist - out) < para.sollmbest()) {
                                // kommt genug an ???
                                if (gmmeng > din) {
                                    qadin = gmmeng;
                                } else {
                                    qadin = din;
                                }
                            } else {
                                // wenn nicht dann wirds nicht gemoegert
                                qadin = 0.0;
                            }
                            // ich gehe davon aus, dass ich mir die Menge bestellen kann
                            din = qadin;
                            // nun der Rest der MM bekommt neuen Bedarf
                            for (k = 0; k < suppliercount; k++) {
                                // The whole quantity is handed to the chosen supplier as its
                                // setting output, and every other supplier gets 0 for this period.
                                mmsupplier = (NEElement)Suppliers.elementAt(k);
                                if (k != gmm) {
                                    mmsupplier.setSettingOutput(0.0, i);
                                } else {
                                    mmsupplier.setSettingOutput(din, i);
                                }
                            }
                        }
                    } else {
                        // ja, es ist nur ein MM-Supplier
                        double mmeng = ssupplier.minmeng(i);
                        // check ob ich in die MM-min-Mengen Linie komme
                        if (din < mmeng) {
                            // ich komme nicht in die Linien
                            // reicht es dennoch um die Sollwerte des Bestand zu bedienen ?? (tja, dann muss ich warten bis es reicht)
                            if ((ist - out) < para.sollmbest()) {
                                // ja, dann hochgefaehrden
                                din =mmeng;
                            } else {
                                // With a single donator, a demand below its minimum is raised to
                                // that minimum while ist - out is below sollmbest. Otherwise it
                                // drops to 0 and the stock runs down. This path sets no setting
                                // output on the supplier.
                                din =0.0;
                            }
                        }
                    }
                }
                // nun endgueltiges setzen, vorher natuerlich negative Antworten unterbinden
                if (din < 0.0) {
                    // A negative demand means the start stock already covers output and target,
                    // and no negative input is stored.
                    din = 0.0;
                }
                para.setInput(din);
                newist = din - out + ist;
                // kann nicht negativ werden
                if (newist < 0.0) {
                    newist = 0.0;
                }
                para.setEndbest(newist);
            }
        }
        // check werktagsbasiert
        for (int i = maxWeek; i < currentMaxPZA; i++) {
            din = 0.0;
            para = (LParameter)Parameter.elementAt(i);
            // The monthly chain starts at maxWeek from its own anfbest. It does not continue from
            // the last week's end stock.
            if (i != maxWeek) {
                prev = (LParameter)Parameter.elementAt(i - 1);
            } else {
                prev = null;
            }
            // wie hoch ist der ueberhaupt der Sollwert
            soll = para.effSoll();
            // der Output
            out = para.output();
            if (i == maxWeek) {
                ist = para.anfbest();
            } else {
                ist = prev.endbest();
                para.setAnfbest(ist);
            } 

            // input wird gesetzt
            if (para.isSettingInput()) {
            	din = para.settingInput();
                para.setInput(din);
                newist = din - out + ist;
                // kann nicht negativ werden
                if (newist < 0.0) {
                	newist = 0.0;
                }
                para.setEndbest(newist);
            } else {
                // Hinweis: kann Negativ werden beim Check
                // Negative bedeutet, das eine Erhoehung des Bedarfs (Soll) noetig ist
                din =  (out - ist) + soll;

                if (haveMMSupplier) {
                    // nun dort den minmeng Check machen
                    if (ssupplier == null) {
                        // erst checken ob uebehaupt ein Check noetig ist
                        int k;
                        NEElement mmsupplier;
                        double mmquantl;
                        double mmeng;
                        double qadin;
                        for (k = 0; k < suppliercount; k++) {
                            mmsupplier = (NEElement)Suppliers.elementAt(k);
                            mmquantl = mmsupplier.quantl(i);
                            mmeng = mmsupplier.minmeng(i);
                            // nur Lieferanten mit nennenswerter Quote
                            if (mmquantl > 0.0001) {
                                // nun die Menge berechnen
                                qadin = din * mmquantl;
                                // Check ob ich den Bedarf irgendwie decken kann
                                if (qadin < mmeng) {
                                    // bedarf zu klein fuer die Mindestmenge
                                    break;
                                }
                            }
                        }
                        // ist ein kleiner Bedarf, muss weitergearbeitet werden
                        if (k < suppliercount) {
                            // nun GrosiMengenSupplier bestimmen
                            // hier nur + mengenmaessige Grosi
                            // ivestition/Amortisierung bleibt unberueckitchtigt
                            int gmm = 0;
                            NEElement gmmsupplier = (NEElement)Suppliers.elementAt(0);
                            double gmmquantl = gmmsupplier.quantl(i);
                            double gmmeng = gmmsupplier.minmeng(i);
                            for (k = 1; k < suppliercount; k++) {
                                mmsupplier = (NEElement)Suppliers.elementAt(k);
                                mmquantl = mmsupplier.quantl(i);
                                mmeng = mmsupplier.minmeng(i);
                                if (mmquantl > 0.0001) {
                                    // der Lieferant ist im Pool der MM Lieferanten
                                    // hat er die groessere Menge als der gmmquantl
                                    if (mmquantl > gmmquantl) {
                                        gmm = k;
                                        gmmsupplier = (NEElement)Suppliers.elementAt(k);
                                        gmmquantl = mmquantl;
                                        gmmeng = mmeng;
                                    }
                                    // oder hat er den gleichen Vorteil aber bessere Lieferbedinung
                                    if (mmquantl == gmmquantl && mmeng > gmmeng) {
                                        gmm = k;
                                        gmmsupplier = (NEElement)Suppliers.elementAt(k);
                                        gmmquantl = mmquantl;
                                        gmmeng = mmeng;
                                    }
                                }
                            }
                            // hat der GMM-Liferant genug Potent fuer einen Lieferauftrag
                            if ((ist - out) < para.sollmbest()) {
                                // kommt genug an ???
                                if (gmmeng > din) {
                                    qadin = gmmeng;
                                } else {
                                    qadin = din;
                                }
                            } else {
                                // wenn nicht dann wirds nicht gemoegert
                                qadin = 0.0;
                            }
                            // ich frage direkt eine LieferMenge an
                            din = qadin;
                            // nun der Rest der MM bekommt neuen Bedarf
                            for (k = 0; k < suppliercount; k++) {
                                mmsupplier = (NEElement)Suppliers.elementAt(k);
                                if (k != gmm) {
                                    mmsupplier.setSettingOutput(0.0, i);
                                } else {
                                    mmsupplier.setSettingOutput(din, i);
                                }
                            }
                        }
                    } else {
                        // ja, es ist nur ein MM-Supplier
                        double mmeng = ssupplier.minmeng(i);
                        // check ob ich in die MM-min-Mengen Linie komme
                        if (din < mmeng) {
                            // ich komme nicht in die Linien
                            // reicht es dennoch um die Sollwerte des Bestand zu bedienen ?? (tja, dann muss ich warten bis es reicht)
                            if ((ist - out) < para.sollmbest()) {
                                // ja, dann hochgefaehrden
                                din =mmeng;
                            } else {
                                din =0.0;
                            }
                        }
                    }
                }
                // nun endgueltiges setzen, vorher natuerlich negative Antworten unterbinden
                if (din < 0.0) {
                    din = 0.0;
                }
                para.setInput(din);
                newist = din - out + ist;
                // kann nicht negativ werden
                if (newist < 0.0) {
                	newist = 0.0;
                }
                para.setEndbest(newist);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  compute the respecting logical time buffer
     */
    public void computeTimebuffer() {
        LParameter par = null;
        LParameter prev = null;
        double rw1, hrw1, mrw1;
        // hrw2 starts at -1, and rw2 and mrw2 start at 0, for the weeks and again for the months.
        // With only one week or one month, prev stays null, and these starting values send every
        // case of the last-period branch past the prev calls.
        double rw2 = 0.0, hrw2 = -1.0, mrw2 = 0.0;
        double rw = 0, hrw = 0, mrw = 0;
        int i, j;
        LParameter next;
        int spaninInt;
        double spaninDouble,spaninDoubleRest;

        // check die Wochen-Parameter
        for (i = 0; i < currentMaxWeek; i++) {
            rw = 0.0;
            hrw = 0.0;
            mrw = 0.0;
            par = (LParameter)Parameter.elementAt(i);
            if (i != 0) {
                prev = (LParameter)Parameter.elementAt(i - 1);
            } else {
                prev = null;
            }
            rw1 = par.reichw();
            hrw1 = par.hreichw();
            mrw1 = par.mreichw();
            // hole die Werte der vorhergehenden Woche
            if (prev != null) {
                rw2 = prev.reichw();
                hrw2 = prev.hreichw();
                mrw2 = prev.mreichw();
            }
            // alle Helfer sind initailisiert, den Wert korrigieren
            if (i != currentMaxWeek-1) {

                // ansonsten den Puffer zusammenbasteln
                spaninDouble = rw1;
                // The reach is split into whole weeks and a fraction. At week 3 with reichw 2.5,
                // weeks 4 and 5 are summed below and the next if adds 0.5 of week 6's output.
                spaninInt = (int)spaninDouble;  
                spaninDoubleRest = spaninDouble - spaninInt;
                for (j = i + 1; j != i + 1 + spaninInt && j != currentMaxWeek; j++) {
                    next = (LParameter)Parameter.elementAt(j);
                    rw = rw + next.output();
                }
                // j stops before the horizon only when all whole weeks fitted, so period j exists
                // to supply the fractional part.
                if (j != currentMaxWeek) {
                    next = (LParameter)Parameter.elementAt(j);
                    rw = rw + spaninDoubleRest * next.output();
                } else {
                    // Horizont erreicht, den Rest hochrechnen
                    spaninDoubleRest = i+1+rw1 - currentMaxWeek;
                    if (spaninDoubleRest > 0) {
                    	rw = rw + (rw/(currentMaxWeek-i-1))*spaninDoubleRest;
                    }
                }
                par.setRw_best(rw);

                // dasgleiche dann fuer die Leichtpuffer
                if (hrw1 < 0.0) {
                    hrw = -1.0;
                } else {
                    spaninDouble = hrw1;
                    spaninInt = (int)spaninDouble;  
                    spaninDoubleRest = spaninDouble - spaninInt;
                    hrw = 0;
                    for (j = i + 1; j != i + 1 + spaninInt && j != currentMaxWeek; j++) {
                        next = (LParameter)Parameter.elementAt(j);
                        hrw = hrw + next.output();
                    }
                    if (j != currentMaxWeek) {
                        next = (LParameter)Parameter.elementAt(j);
                        hrw = hrw + spaninDoubleRest * next.output();
                    } else {
                        // Horizont erreicht, den Rest hochrechnen
                        spaninDoubleRest = i+1+hrw1 - currentMaxWeek;
                        if (spaninDoubleRest > 0) {
                        	hrw = hrw + (hrw/(currentMaxWeek-i-1))*spaninDoubleRest;
                        }
                    }
                }
                par.setHrw_best(hrw);

                // dasgleiche dann fuer die MultiNational-Puffer
                mrw = 0;
                spaninDouble = mrw1;
                spaninInt = (int)spaninDouble;                
                spaninDoubleRest = spaninDouble - spaninInt;
                for (j = i + 1; j != i + 1 + spaninInt && j != currentMaxWeek; j++) {
                    next = (LParameter)Parameter.elementAt(j);
                    mrw = mrw + next.output();
                }
                if (j != currentMaxWeek) {
                    next = (LParameter)Parameter.elementAt(j);
                    mrw = mrw + spaninDoubleRest * next.output();
                } else {
                    // Horizont erreicht, den Rest hochrechnen
                    spaninDoubleRest = i+1+mrw1 - currentMaxWeek;
                	if (spaninDoubleRest > 0) {
                    	mrw = mrw + (mrw/(currentMaxWeek-i-1))*spaninDoubleRest;
                    }
                }
                par.setMrw_best(mrw);
            } else {
                // letzte Woche: aus der Vorwoche skalieren

                if (rw2 == 0D) {
                    rw = 0D;
                } else {
                    rw = prev.rw_best() * rw1 / rw2;
                }
                if (hrw2 == 0D) {
                    hrw = 0D;
                } else {
                    // A -1 marker in either week keeps the light buffer at -1 instead of scaling a
                    // marker.
                    if (hrw2 < 0.0 || hrw1 < 0.0) {
                        hrw = -1.0;
                    } else {
                        hrw = prev.hrw_best() * hrw1 / hrw2;
                    }
                }
                if (mrw2 == 0D) {
                    mrw = 0D;
                } else {
                    mrw = prev.mrw_best() * mrw1 / mrw2;
                }

                par.setRw_best(rw);
                par.setHrw_best(hrw);
                par.setMrw_best(mrw);
            }

        }
         
        // AB HIER PZA
        rw2 = 0.0;
        hrw2 = -1.0;
        mrw2 = 0.0;
        for (i = maxWeek; i < currentMaxPZA; i++) {
            rw = 0.0;
            hrw = 0.0;
            mrw = 0.0;
            par = (LParameter)Parameter.elementAt(i);
            if (i != maxWeek) {
                prev = (LParameter)Parameter.elementAt(i - 1);
            } else {
                prev = null;
            }
            rw1 = par.reichw();
            hrw1 = par.hreichw();
            mrw1 = par.mreichw();
            // hole die Werte der vorhergehenden Periode
            if (prev != null) {
                rw2 = prev.reichw();
                hrw2 = prev.hreichw();
                mrw2 = prev.mreichw();
            }
            // alle Helfer sind initailisiert, den Wert korrigieren
            if (i != currentMaxPZA - 1) {

                // ansonsten den Puffer zusammenbasteln (Reichweite in Wochen, Perioden in Monaten)
                spaninDouble = rw1;
                // The reach is given in weeks, but these periods are months. With WproM 4 and
                // reichw 10, two whole months are summed and the remaining 2 weeks add 2/4 of the
                // third month's output.
                spaninInt = (int)(spaninDouble / WproM);  
                spaninDoubleRest = spaninDouble - spaninInt * WproM;
                for (j = i + 1; j != i + 1 + spaninInt && j != currentMaxPZA; j++) {
                    next = (LParameter)Parameter.elementAt(j);
                    rw = rw + next.output();
                }
                if (j != currentMaxPZA) {
                    next = (LParameter)Parameter.elementAt(j);
                    rw = rw + next.output() * spaninDoubleRest / WproM;
                } else {
                    // Horizont erreicht, den Rest hochrechnen
                    spaninDoubleRest = (i+1+rw1/WproM) - currentMaxPZA;
                    if (spaninDoubleRest > 0) {
                    	rw = rw + (rw/(currentMaxPZA-i-1))*spaninDoubleRest;
                    }
                }
                par.setRw_best(rw);

                // dasgleiche dann fuer die Leichtpuffer
                if (hrw1 < 0.0) {
                    hrw = -1.0;
                } else {
                    spaninDouble = hrw1;
                    spaninInt = (int)(spaninDouble / WproM);  
                    spaninDoubleRest = spaninDouble - spaninInt * WproM;
                    hrw = 0;
                    for (j = i + 1; j != i + 1 + spaninInt && j != currentMaxPZA; j++) {
                        next = (LParameter)Parameter.elementAt(j);
                        hrw = hrw + next.output();
                    }
                    if (j != currentMaxPZA) {
                        next = (LParameter)Parameter.elementAt(j);
                        hrw = hrw + spaninDoubleRest * next.output() / WproM;
                    } else {
                        // Horizont erreicht, den Rest hochrechnen
                        spaninDoubleRest = i+1+hrw1/WproM - currentMaxPZA;
                        if (spaninDoubleRest > 0) {
                        	hrw = hrw + (hrw/(currentMaxPZA-i-1))*spaninDoubleRest;
                        }
                    }
                }
                par.setHrw_best(hrw);

                // dasgleiche dann fuer die MultiNational-Puffer
                mrw = 0;
                spaninDouble = mrw1;
                spaninInt = (int)(spaninDouble / WproM);                
                spaninDoubleRest = spaninDouble - spaninInt * WproM;
                for (j = i + 1; j != i + 1 + spaninInt && j != currentMaxPZA; j++) {
                    next = (LParameter)Parameter.elementAt(j);
                    mrw = mrw + next.output();
                }
                if (j != currentMaxPZA) {
                    next = (LParameter)Parameter.elementAt(j);
                    mrw = mrw + spaninDoubleRest * next.output() / WproM;
                } else {
                    // Horizont erreicht, den Rest hochrechnen
                    spaninDoubleRest = i+1+mrw1/WproM - currentMaxPZA;
                    if (spaninDoubleRest > 0) {
                    	mrw = mrw + (mrw/(currentMaxPZA-i-1))*spaninDoubleRest;
                    }
                }
                par.setMrw_best(mrw);
            } else {
                // letzte Periode: aus der Vorperiode skalieren

                if (rw2 == 0D) {
                    rw = 0D;
                } else {
                    rw = prev.rw_best() * rw1 / rw2;
                }
                if (hrw2 == 0D) {
                    hrw = 0D;
                } else {
                    if (hrw2 < 0.0 || hrw1 < 0.0) {
                        hrw = -1.0;
                    } else {
                        hrw = prev.hrw_best() * hrw1 / hrw2;
                    }
                }
                if (mrw2 == 0D) {
                    mrw = 0D;
                } else {
                    mrw = prev.mrw_best() * mrw1 / mrw2;
                }

                par.setRw_best(rw);
                par.setHrw_best(hrw);
                par.setMrw_best(mrw);
            }

        }
         
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double endbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.endbest();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  return if I have a MMSupplier
     * 
     * @return boolean
     */
    public boolean haveMMSupplier() {
        return haveMMSupplier;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double hreichw(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.hreichw();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double hrw_best(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.hrw_best();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  Init for use again
     */
    public void init() {
        super.init();
        // Resets the month length to 4 weeks, which the monthly reach conversions divide by.
        WproM = 4.0D;
        A_BestandM = 0.0D;
        A_BestandW = 0.0D;
        LAGER = true;
        haveMMSupplier = false;
        ssupplier = null;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 
     * @param model UModell
     * @param mat Material
     * @param oe OrganisationsEinheit
     */
    public void init(UModell model, Material mat, OrganisationsEinheit oe) {
        super.init(model, mat, oe);
        WproM = 4.0D;
        A_BestandM = 0.0D;
        A_BestandW = 0.0D;
        LAGER = true;
        haveMMSupplier = false;
        ssupplier = null;
    }

    //////////////////////////////////////////////////////////////////////////////
    /**
     *  is this a Stock ?
     * 
     * @return boolean
     */
    public boolean isLager() {
        return LAGER;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 
     * getter
     * 
     * @param rPZA int
     * @return double
     */
    public double ist_reichw(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.ist_reichw();
    }

    public void knotenbilanz() {
        // die Logik steckt in compute
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double maxbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.maxbest();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double minbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.minbest();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double mreichw(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.mreichw();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double mrw_best(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.mrw_best();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double reichw(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.reichw();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  not needed (in the moment)
     */
    public void reset() {
        // wird nicht gebraucht
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double rw_best(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.rw_best();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setAnfbest(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setAnfbest(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setEndbest(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setEndbest(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value boolean
     */
    public void setHaveMMSupplier(boolean value) {
        haveMMSupplier = value;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setHreichw(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setHreichw(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value boolean
     */
    public void setLager(boolean value) {
        LAGER = value;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setMaxbest(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setMaxbest(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setMinbest(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setMinbest(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setMreichw(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setMreichw(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setReichw(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setReichw(value);
        if (topvalue > -1) {
            activ();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     *  Vorproduktionsbestand setzen, hebt den Maxbestand bei Bedarf an
     * 
     * @param value double
     * @param rPZA int
     * @param flag boolean
     * @return boolean
     */
    public boolean setSBestand(double value, int rPZA, boolean flag) {
        boolean raised = false;
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        double hb = para.maxbest();
        // A negative maxbest is left alone. Only a nonnegative maximum below the new value is
        // raised to it, and the return value reports whether that raise happened.
        if (hb >= 0.0 && hb < value) {
            // ich setz den MaxBestand hoch
            raised = true;
            para.setMaxbest(value);
        }
        para.setVorprod(value);
        // With flag false the value is stored without reactivating the element.
        if (flag) {
            if (topvalue > -1) {
                activ();
            }
        }
        return raised;
    }

    //////////////////////////////////////////////////////////////////////////
    /**
     *  setter
     * 
     * @param value double
     * @param rPZA int
     */
    public void setVorprod(double value, int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        para.setVorprod(value);
        if (topvalue > -1) {
            activ();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double sollbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.sollbest();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // just the helpmethod for getting/calculating the regred bestand
    public double sollhbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.sollhbest();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // just the helpmethod for getting/calculating the regred bestand
    public double sollmbest(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.sollmbest();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     *  getter
     * 
     * @param rPZA int
     * @return double
     */
    public double vorprod(int rPZA) {
        LParameter para = (LParameter)Parameter.elementAt(rPZA);
        return para.vorprod();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // private attributes:
    /**
     *  weeks per month factor
     */
    private final double WMFaktor = 4.348125;
    /**
     *  weeks per month used for the monthly periods
     */
    private double WproM = 4.0;
    /**
     *  monthly A_Bestand value
     */
    private double A_BestandM = 0.0;
    /**
     *  weekly A_Bestand value
     */
    private double A_BestandW = 0.0;

    /**
     *  is there a MM (donator) supplier ?
     */
    private boolean haveMMSupplier;
    /**
     *  the one and only MM supplier, null if there are several suppliers
     */
    private NEElement ssupplier;
    /**
     *  is this element a stock ?
     */
    private boolean LAGER;
}

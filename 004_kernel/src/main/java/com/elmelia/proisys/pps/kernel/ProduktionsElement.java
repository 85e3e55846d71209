/*
 * Models a producing element for one material and organisational unit within a UModell. It holds a
 * bill of materials of SLElement entries and a list of Arbeitsplan entries. compute turns the
 * summed demand of its customers into output and input per period, using the PParameter stored for
 * that period. It then clears ACTIV, so the work runs once until the element is activated again.
 * Changing minmeng or quantl for a period calls activateCustomers when topvalue is above -1.
 */
package com.elmelia.proisys.pps.kernel;

import java.util.Vector;

public class ProduktionsElement extends NEElement {   
    private Vector Stueckliste;
    private Vector Arbeitsplaene;
    public ProduktionsElement() {
        DONATOR = true;
        Stueckliste = new Vector();
        Arbeitsplaene = new Vector();
    }
    
    /**
     * Registers this element with both the material and the organisational unit, so mat and oe
     * must not be null.
     */
    public ProduktionsElement(UModell model,Material mat,OrganisationsEinheit oe) {
        super(model,mat,oe);
        DONATOR = true;
        mat.addProduktionselement(this);
        oe.addProduktionselement(this);
        Stueckliste = new Vector();
        Arbeitsplaene = new Vector();
    }
    
    public int apcount() {
        return Arbeitsplaene.size();
    }
    
    public Vector Arbeitsplaene() {
        return Arbeitsplaene;
    }
    
    public Arbeitsplan arbeitsplan(int idx) {
        // An index at or past the end yields null instead of an exception.
        if (idx >= Arbeitsplaene.size()) {
            return null;
        }
        Arbeitsplan ap = (Arbeitsplan) Arbeitsplaene.elementAt(idx);
        return ap;
    }
    
    public void compute() {
        if (ACTIV == true) {
            if (debug > 0) {
                System.out.println(
                "## tv: "+topvalue()+" MatSchl: "+myMat.matschl()
                        +" OESchl: "+myOE.oeschl()
                        +" Class: "+this.getClassname()
                        );
            }
            double toutput,qa;
            int period;
            PParameter para;
            NEElement cust;
            // output is the customers' summed demand scaled by quantl, unless a fixed output is set
            for (period = 0; period < currentMaxWeek; period++) {
                // Parameter must hold a PParameter at every period index reached here, or the
                // lookup or cast fails.
                para = (PParameter) Parameter.elementAt(period);
                if (para.isSettingOutput() != true) {
                    toutput = 0;
                    // Every customer's input for the same period is added; for example, inputs 120
                    // and 80 give 200 before scaling.
                    for (int custIdx = 0; custIdx < customercount; custIdx++) {
                        cust = (NEElement) Customers.elementAt(custIdx);
                        toutput += cust.input(period);
                    }
                    qa = para.quantl();
                    // A quantl below 0.01 counts as zero, so output and input become 0. Example:
                    // demand 200 with quantl 0.5 stores 100.
                    if (qa < 0.01) {
                        qa = 0;
                        toutput = 0;
                    } else {
                        toutput = toutput*qa;
                    }
                    // Output and input are set to the same value, so they never differ after
                    // compute.
                    para.setOutput(toutput);
                    para.setInput(toutput);
                } else {
                    if (debug > 0) {
                        System.out.println("\t=> MM-Behandlung OE: "+myOE.oeschl()
                                +" Mat: "+myMat.matschl()
                                +" PZA: "+myUModell.kalender().pzabez(period)
                                );
                    }
                    // A fixed output replaces the demand sum entirely, and quantl is not applied
                    // for this period.
                    toutput = para.settingOutput();
                    para.setOutput(toutput);
                    para.setInput(toutput);
                }
            }
            // The second pass starts at maxWeek rather than currentMaxWeek and runs to
            // currentMaxPZA with the same rule. Periods from currentMaxWeek up to maxWeek are not
            // updated by compute.
            for (period = maxWeek;period < currentMaxPZA; period++) {
                para = (PParameter)Parameter.elementAt(period);
                if (para.isSettingOutput()!=true) {
                    toutput = 0;
                    for (int custIdx = 0; custIdx < customercount; custIdx++) {
                        cust = (NEElement) Customers.elementAt(custIdx);
                        toutput += cust.input(period);
                    }
                    qa = para.quantl();
                    if (qa < 0.01) {
                        qa = 0;
                        toutput = 0;
                    } else {
                        toutput = toutput*qa;
                    }
                    para.setOutput(toutput);
                    para.setInput(toutput);
                } else {
                    if (debug > 0) {
                        System.out.println("\t=> MM-Behandlung OE: "+myOE.oeschl()
                                +" Mat: "+myMat.matschl()
                                +" PZA: "+myUModell.kalender().pzabez(period)
                                );
                    }
                    toutput = para.settingOutput();
                    para.setOutput(toutput);
                    para.setInput(toutput);
                }
            }
            // Cleared only after both passes; while inactive, compute returns at once and the
            // stored values stay as they are.
            this.ACTIV = false;
        }
    }
    
    /**
     * Replaces both lists with new empty vectors, so vectors handed out earlier keep their entries
     * but are no longer attached.
     */
    public void init() {
        super.init();
        DONATOR = true;
        Stueckliste = new Vector();
        Arbeitsplaene = new Vector();
    }
    
    public void init(UModell model,Material mat,OrganisationsEinheit oe) {
        super.init(model,mat,oe);
        DONATOR = true;
        Stueckliste = new Vector();
        Arbeitsplaene = new Vector();
    }
    
    public double minmeng(int rPZA) {
        // rPZA is a 0-based index into Parameter; an index past the end makes elementAt throw.
        PParameter para = (PParameter) Parameter.elementAt(rPZA);
        return para.minmeng();
    }
    
    public double quantl(int rPZA) {
        PParameter para = (PParameter) Parameter.elementAt(rPZA);
        return para.quantl();
    }
    
    public void reset() {
        ;
    }
    
    public void setArbeitsplaene(Vector value) {
        Arbeitsplaene = value;
    }
    
    public void setMinmeng(double value,int rPZA) {
        PParameter para = (PParameter)Parameter.elementAt(rPZA);
        para.setMinmeng(value);
        // Customers are activated only when topvalue is above -1; otherwise only the stored value
        // changes.
        if (topvalue > -1) activateCustomers();
    }
    
    public void setQuantl(double value,int rPZA) {
        PParameter para = (PParameter)Parameter.elementAt(rPZA);
        para.setQuantl(value);
        if (topvalue > -1) activateCustomers();
    }
    
    public void setStueckliste(Vector value) {
        Stueckliste = value;
    }
    
    public int slecount() {
        return Stueckliste.size();
    }
    
    public Vector Stueckliste() {
        return Stueckliste;
    }
    
    public SLElement stuecklistenelement(int idx) {
        // Unlike arbeitsplan, there is no range check here: an index outside the list makes
        // elementAt throw ArrayIndexOutOfBoundsException.
        SLElement stueli = (SLElement) Stueckliste.elementAt(idx);
        return stueli;
    }
}

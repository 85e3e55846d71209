/*
 * Holds one resource record for an organisational unit id and a period id. It stores a shift
 * count, a value zah, the anzfra, anzmae and anzmasch counts with their matching ausl values, an
 * optional calendar section, and a list of per-shift availability entries. The shift accessors map
 * shift number sch to list index sch-1. For a shift beyond the list, reads return 0 or null and
 * writes do nothing. toXMLString serialises the identifiers, the shift count, zah and the three
 * counts.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

import java.util.Vector;

public class PResElement extends NEObject {
    /**
     * The anz counts keep their field initialisers of 0, and oe_id and pza of -1 mark a record not
     * yet bound to a unit or period. The list starts empty, so every shift accessor takes its
     * out-of-range branch until a list is supplied through setVerfuegbarkeit(Vector).
     */
    public PResElement() {
        oe_id = -1;
        pza = -1;
        schicht = 1;
        zah = 0;
        auslfra = 0;
        auslmae = 0;
        auslmasch = 0;
        myKalenderPZA = null;
        Verfuegbarkeit = new Vector();
    }

    private int anzfra = 0;

    private int anzmae = 0;

    private int anzmasch = 0;

    private int oe_id;

    private int pza;

    private int schicht;

    private double zah;

    private double auslfra;

    private double auslmae;

    private double auslmasch;

    private PZAbschnitt myKalenderPZA;

    /**
     * Every accessor casts entries to VerfPElement, so the list must hold only VerfPElement
     * objects; position k holds shift k+1.
     */
    private Vector Verfuegbarkeit;

    public PResElement(int oeid,int pzaid) {
        oe_id = oeid;
        pza = pzaid;
        schicht = 1;
        zah = 0;
        auslfra = 0;
        auslmae = 0;
        auslmasch = 0;
        myKalenderPZA = null;
        Verfuegbarkeit = new Vector();
    }

    public String toXMLString() {
        // Only the identifiers, shift count, zah and the three anz counts are written; the ausl
        // values, the calendar section and the availability list are left out. The tag name comes
        // from getClassname.
        String xml = "<" + this.getClassname() + " oeid=\"" + oe_id + "\" pza=\"" + pza + "\">\n";

        xml = xml + "\t<schicht>" + schicht + "</schicht>\n";

        xml = xml + "\t<zah>" + zah + "</zah>\n";

        xml = xml + "\t<anzmasch>" + anzmasch + "</anzmasch>\n";

        xml = xml + "\t<anzfra>" + anzfra + "</anzfra>\n";

        xml = xml + "\t<anzmae>" + anzmae + "</anzmae>\n";

        xml = xml + "</" + this.getClassname() + ">\n";

        return xml;
    }

    public int anzfra() {
        return anzfra;
    }

    public int anzmae() {
        return anzmae;
    }

    public int anzmasch() {
        return anzmasch;
    }

    public double auslfra() {
        return auslfra;
    }

    public double auslmae() {
        return auslmae;
    }

    public double auslmasch() {
        return auslmasch;
    }

    /**
     * Unlike the constructors, this also resets the three anz counts to 0. It gives the record a
     * fresh empty availability list, so a list obtained earlier from Verfuegbarkeit() is no longer
     * attached.
     */
    public void init() {
        anzfra = 0;
        anzmae = 0;
        anzmasch = 0;
        oe_id = -1;
        pza = -1;
        schicht = 1;
        zah = 0;
        auslfra = 0;
        auslmae = 0;
        auslmasch = 0;
        myKalenderPZA = null;
        Verfuegbarkeit = new Vector();
    }

    public int oe_id() {
        return oe_id;
    }

    public int pza() {
        return pza;
    }

    public int schicht() {
        return schicht;
    }

    public void setAnzfra(int value) {
        anzfra = value;
    }

    public void setAnzmae(int value) {
        anzmae = value;
    }

    public void setAnzmasch(int value) {
        anzmasch = value;
    }

    public void setAuslfra(double value) {
        auslfra = value;
    }

    public void setAuslmae(double value) {
        auslmae = value;
    }

    public void setAuslmasch(double value) {
        auslmasch = value;
    }

    public void setKalenderPZA(PZAbschnitt value) {
        myKalenderPZA = value;
    }

    public void setOe_id(int value) {
        oe_id = value;
    }

    public void setPza(int value) {
        pza = value;
    }

    public void setSchicht(int value) {
        schicht = value;
    }

    // shifts (sch) are numbered from 1
    public void setVerfuegbarkeit(double maschval,double maeval,double fraval,int sch) {
        // Updates all three values of one shift entry in place. For example, with two entries, sch
        // 2 edits element 1 and sch 3 is ignored.
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            obj.setVmae(maeval);
            obj.setVfra(fraval);
            obj.setVmasch(maschval);
        }
    }

    public void setVerfuegbarkeit(Vector value) {
        // Stores the caller's vector itself, so later changes the caller makes to it show up in
        // this record.
        Verfuegbarkeit = value;
    }

    public void setVfra(double value,int sch) {
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            obj.setVfra(value);
        }
    }

    public void setVmae(double value,int sch) {
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            obj.setVmae(value);
        }
    }

    public void setVmasch(double value,int sch) {
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            obj.setVmasch(value);
        }
    }

    public void setZah(double value) {
        zah = value;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect this record.
     */
    public Vector Verfuegbarkeit() {
        return Verfuegbarkeit;
    }

    public VerfPElement verfuegbarkeit(int idx) {
        // Returns null instead of throwing when idx exceeds the list size, so callers must check
        // the result.
        if (Verfuegbarkeit.size() >= idx) {
            return (VerfPElement) Verfuegbarkeit.elementAt(idx - 1);
        } else {
            return null;
        }
    }

    public double vfra(int sch) {
        // Yields 0 for a shift beyond the list, the same value as an entry whose availability is
        // 0, so the two cases can't be told apart from the result.
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            return obj.vfra();
        } else {
            return 0;
        }
    }

    public double vmae(int sch) {
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            return obj.vmae();
        } else {
            return 0;
        }
    }

    public double vmasch(int sch) {
        if (Verfuegbarkeit.size() >= sch) {
            VerfPElement obj = (VerfPElement) Verfuegbarkeit.elementAt(sch - 1);
            return obj.vmasch();
        } else {
            return 0;
        }
    }

    public double zah() {
        return zah;
    }
}

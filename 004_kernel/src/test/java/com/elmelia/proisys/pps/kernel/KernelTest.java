/*
 * Unit tests that build small production models in memory, without a database, and check the
 * computed outputs. setUp() creates the calendar, the materials and four OEs. produce(), buy() and
 * compute() then add the elements, in an order that matches the class comment. compute() finishes
 * the model by linking and computing it. Purchase quantities are then read per period.
 */
package com.elmelia.proisys.pps.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmelia.foundation.NEObject;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;
import java.util.Vector;
import java.util.function.Supplier;

import org.junit.Test;

/**
 * Builds small models in the order of IOManager.staudbaufmod: calendar, materials by key, OEs of
 * type 2, 1, 3 and 0, configure, sources, work plans, part lists, sales, stocks, resources, then
 * toposort, verknuepfe, buildTopvalue and computeMod.
 */
public class KernelTest {

    /**
     * JUnit makes a new instance for each test, so each test starts from an empty model, calendar
     * and OE list.
     */
    private final UModell m = new UModell();
    private final Kalender k = new Kalender();
    private final Vector oes = new Vector();

    /**
     * Must run first; the OE types 2, 1, 3, 0 land at indexes 0 to 3, and OEVnr 2 and OEEnr 3 name
     * the OEs that hold the sales and purchase elements.
     */
    private void setUp(String... keys) {
        k.init();
        k.buildCalendar();
        m.setKalender(k);
        Vector mats = new Vector();
        for (int i = 0; i < keys.length; i++) {
            Material mat = new Material();
            // article_id is one-based while matidx is the zero-based position that getMatByIndex
            // uses.
            mat.setArticle_id(i + 1);
            mat.setMatSchl(keys[i]);
            mat.setMatidx(i);
            mats.addElement(mat);
        }
        m.setMaterialien(mats);
        for (int typ : new int[] { 2, 1, 3, 0 }) {
            OrganisationsEinheit oe = new OrganisationsEinheit();
            oe.setOe_id(oes.size() + 1);
            oe.setOetyp(typ);
            oe.setIndex(oes.size());
            oe.setModel(m);
            oe.setKalender(k);
            oes.addElement(oe);
        }
        m.setOEVnr(2);
        m.setOEEnr(3);
        m.setOrgEinheiten(oes);
        m.configure();
    }

    private OrganisationsEinheit oe(int idx) {
        return (OrganisationsEinheit) oes.elementAt(idx);
    }

    /**
     * Adds one parameter object per period, each a new one from the supplier, so the periods never
     * share a parameter.
     */
    private <T extends NEElement> T params(T e, Supplier<NEParameter> p) {
        Vector v = new Vector();
        for (int i = 0; i < k.maxpza(); i++) {
            v.addElement(p.get());
        }
        e.setParameter(v);
        return e;
    }

    /**
     * Makes mat in oe(0) with one work plan and one part-list line that uses amount of um per
     * unit, and registers that use on um.
     */
    private ProduktionsElement produce(int mat, int um, double amount) {
        Material omat = m.getMatByIndex(mat), umat = m.getMatByIndex(um);
        ProduktionsElement pe = params(new ProduktionsElement(m, omat, oe(0)), PParameter::new);
        Vector v = new Vector();
        v.addElement(new Arbeitsplan(1, omat.article_id()));
        pe.setArbeitsplaene(v);
        umat.addInStuecklisten(pe);
        SLElement sle = new SLElement(m, umat, omat, oe(0));
        sle.setAmount(amount);
        v = new Vector();
        v.addElement(sle);
        pe.setStueckliste(v);
        return pe;
    }

    private EinkaufsElement buy(int mat) {
        return params(new EinkaufsElement(m, m.getMatByIndex(mat), oe(3)), EParameter::new);
    }

    /**
     * Demand is set in period 0 only; each period gets one resource with three availability
     * entries, s = 1 to 3.
     */
    private void compute(int sold, double amount) {
        VerkaufsElement ve = params(new VerkaufsElement(m, m.getMatByIndex(sold), oe(2)), VParameter::new);
        ((VParameter) ve.parameter(0)).setAmount(amount);
        params(new LagerElement(m, m.getMatByIndex(sold), oe(1)), LParameter::new);
        Vector res = new Vector();
        for (int i = 0; i < k.maxpza(); i++) {
            PResElement r = new PResElement(1, k.getPZAID(i));
            Vector vp = new Vector();
            for (int s = 1; s < 4; s++) {
                vp.addElement(new VerfPElement(1, k.getPZAID(i), s));
            }
            r.setVerfuegbarkeit(vp);
            res.addElement(r);
        }
        oe(0).setResourcen(res);
        // toposort must return 0 before linking and computing go ahead.
        assertEquals(0, m.toposort());
        m.verknuepfe();
        m.buildTopvalue();
        m.computeMod();
    }

    @Test
    public void oneSoldProductWithPartListSortsAndComputes() {
        setUp("FP", "RM");
        ProduktionsElement pe = produce(0, 1, 2);
        EinkaufsElement ee = buy(1);
        compute(0, 10);
        // Ten sold gives ten made, and two RM per unit gives 20 bought.
        assertEquals(10, pe.output(0), 0);
        assertEquals(20, ee.output(0), 0);
    }

    @Test
    public void componentIsSortedBelowTheSubAssemblyBeforeIt() {
        setUp("A-FP", "B-SUB", "C-RM");
        produce(0, 1, 1);
        produce(1, 2, 2);
        EinkaufsElement ee = buy(2);
        compute(0, 10);
        // Ten A needs ten B at one each, and each B needs two C, so 20 C are bought.
        assertEquals(20, ee.output(0), 0);
    }

    @Test
    public void productionShareZeroGivesOutputZero() {
        setUp("FP", "RM");
        ProduktionsElement pe = produce(0, 1, 2);
        EinkaufsElement ee = buy(1);
        compute(0, 10);
        // Setting the share after computing already gives zero on the next read of output, for the
        // product and for its bought material.
        pe.setQuantl(0, 0);
        assertEquals(0, pe.output(0), 0);
        assertEquals(0, ee.output(0), 0);
    }

    /** One month after the weeks: the month has no previous month to scale its reach from. */
    @Test
    public void reachBeforeASingleMonthComputes() {
        setUp("FP", "RM");
        // One month follows the weeks.
        m.setMonthPZA(1);
        produce(0, 1, 2);
        buy(1);
        compute(0, 10);
        LagerElement le = m.getMatByIndex(0).lagerlagerelement();
        le.setReichw(1, k.maxweek() - 2);
        assertEquals(0, le.rw_best(k.maxweek()), 0);
        assertEquals(-1, le.hrw_best(k.maxweek()), 0);
    }

    @Test
    public void weeksAcrossTheNewYearHaveRisingIds() {
        k.init();
        k.setYear(2025);
        k.setMonth(12);
        k.setDay(15);
        k.buildCalendar();
        assertEquals(2026001, k.getPZAID(2));
        // The third period falls in the next year's first week, and ids must still rise at every
        // step across the year change.
        for (int i = 1; i < k.maxweek(); i++) {
            assertTrue(k.getPZAID(i) > k.getPZAID(i - 1));
        }
    }

    /** Without kalender.conf on the classpath a calendar is still made and set up from properties. */
    @Test
    public void calendarWithoutItsFileTakesGivenProperties() throws Exception {
        Properties p = new Properties();
        // Loads the real settings through the normal class loader, before the loader below hides
        // the file.
        p.load(Kalender.class.getResourceAsStream("/kalender.conf"));
        URL[] urls = { Kalender.class.getProtectionDomain().getCodeSource().getLocation(),
                NEObject.class.getProtectionDomain().getCodeSource().getLocation() };
        // With a null parent Kalender is loaded afresh from its own code location, and
        // findResource hides kalender.conf from that copy.
        ClassLoader noConf = new URLClassLoader(urls, null) {
            public URL findResource(String name) {
                return name.equals("kalender.conf") ? null : super.findResource(name);
            }
        };
        // Reflection is needed because a class from another loader is not the same type as
        // Kalender, so a cast would fail.
        Class c = noConf.loadClass(Kalender.class.getName());
        Object cal = c.getConstructor().newInstance();
        c.getMethod("initWithProperties", Properties.class).invoke(cal, p);
        c.getMethod("buildCalendar").invoke(cal);
        k.init();
        k.buildCalendar();
        // Both calendars built from the same settings must give the same id for the last period.
        assertEquals(k.getPZAID(k.maxpza() - 1), c.getMethod("getPZAID", int.class).invoke(cal, k.maxpza() - 1));
    }
}

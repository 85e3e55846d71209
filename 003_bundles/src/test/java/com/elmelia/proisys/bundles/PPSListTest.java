package com.elmelia.proisys.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elmelia.appkit.NECheckBox;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;

import java.awt.Font;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Lager, Prod.-Plan, Stückliste and Verkauf buttons of PPSDialog on the computed example
 * model: each opens the list window with the model's figures (the panels show months: 40 a month).
 */
public class PPSListTest {
    static NEMainController mc;
    static PPSDialog dialog;

    @BeforeClass
    public static void start() throws Exception {
	mc = StaudbFixture.start("ppslist");
	dialog = (PPSDialog) mc.controllerWithKey("dialog");
	dialog.getUModell().computeMod(); // as "Rechne!" does
    }

    /** Dialog menu item i, as clicked. */
    static void menu(int i) {
	mc.NEApp().frame.getJMenuBar().getMenu(3).getItem(i).doClick();
    }

    static Object feld(Object o, String name) throws Exception {
	Field f = o.getClass().getDeclaredField(name);
	f.setAccessible(true);
	return f.get(o);
    }

    /** The list window's text once it holds all parts (an HTML list loads in the background). */
    static String liste(String... teile) throws Exception {
	JEditorPane pane = (JEditorPane) feld(mc.controllerWithKey("list"), "painter");
	String text = "";
	for (int i = 0; i < 100; i++, Thread.sleep(50)) {
	    text = pane.getDocument().getText(0, pane.getDocument().getLength());
	    boolean alle = true;
	    for (String t : teile)
		alle &= text.contains(t);
	    if (alle)
		return text;
	}
	throw new AssertionError(String.join(", ", teile) + " not in " + text);
    }

    static String zahl(double x) {
	NumberFormat nf = NumberFormat.getNumberInstance();
	nf.setMinimumFractionDigits(2);
	return nf.format(x);
    }

    @Test(timeout = 20000)
    public void lagerliste() throws Exception {
	menu(2);
	dialog.generateLList(null);
	liste("Lagerliste", "LAGER", "A-FP", "Input", "Endbestand", zahl(40));

	// all options: A-FP has no upper limit in LAGER, shown "unendl." and summed nowhere
	for (String box : new String[] {"myLListOptAllPZA", "myLListOptAllLager", "myLListOptAllPara"})
	    ((AbstractButton) ((NECheckBox) feld(dialog, box)).getComponent()).doClick();
	dialog.generateLList(null);
	String text = liste("Höchstreichweite", "unendl.", "Sollreichweite");
	assertFalse(text.contains(zahl(-1)) || text.contains(zahl(-6)));
    }

    @Test(timeout = 20000)
    public void prodplanAlleOEPAllePZA() throws Exception {
	menu(3);
	for (String box : new String[] {"myPListOptAllOEP", "myPListOptAllPZA"})
	    ((AbstractButton) ((NECheckBox) feld(dialog, box)).getComponent()).doClick();
	dialog.generatePList(null);
	// both products, the 6 months up to the last one and their sum
	String letzter = dialog.getUModell().kalender().pzabez(dialog.currentMaxPZA() - 1);
	liste("Produktionsplan", "FERTIGUNG", "B-BG", "MONTAGE", "A-FP", letzter, zahl(240));
    }

    @Test(timeout = 20000)
    public void stueckliste() throws Exception {
	menu(3);
	dialog.generateSLList(null);
	liste("Stückliste", "FERTIGUNG", "B-BG", "C-RM\tRohr\tm\t2");
    }

    /** With the list font set to bold 12 the list window takes that font. */
    @Test(timeout = 20000)
    public void verkaufsliste() throws Exception {
	Field f = NEController.class.getDeclaredField("strings");
	f.setAccessible(true);
	Properties strings = (Properties) f.get(null);
	menu(4);
	strings.setProperty("font.style", "bold");
	strings.setProperty("font.size", "12");
	try {
	    dialog.generateVList(null);
	} finally {
	    strings.setProperty("font.style", "plain");
	    strings.setProperty("font.size", "10");
	}
	liste("Verkaufsliste", "A-FP", zahl(40));
	Font font = ((JEditorPane) feld(mc.controllerWithKey("list"), "painter")).getFont();
	assertEquals(Font.BOLD, font.getStyle());
	assertEquals(12, font.getSize());
    }
}

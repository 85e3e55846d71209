/*
 * UI tests that start a fixture model for each test, open the three tools through the main frame's
 * menu bar by index, and drive their Swing windows through components found by name. Each test
 * checks the result in the model or in the exported file rather than on screen. The helpers share
 * no state: window() waits for a visible window with a given name, and find() searches it for
 * named components that the tests click, type into or read. rechne() runs a computation before the
 * checks that need computed values.
 */
package com.elmelia.proisys.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.UModell;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.NumberFormat;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The three Werkzeuge items on the example model, opened through the menu as the program does.
 */
public class WerkzeugeTest {

    /**
     * Depth-first search that tests a component's own name before it searches inside it, so the
     * first match in child order wins; returns null when nothing matches. Comparing as
     * name.equals(...) also copes with components that have no name.
     */
    private static Component find(Container c, String name) {
	for (Component k : c.getComponents()) {
	    Component f = name.equals(k.getName()) ? k : k instanceof Container ? find((Container) k, name) : null;
	    if (f != null) return f;
	}
	return null;
    }

    /**
     * Polls every 50 ms with no limit of its own, so only the 60000 ms test timeout ends the wait
     * if the window never appears.
     */
    private static Window window(String name) throws InterruptedException {
	for (;;) {
	    for (Window w : Window.getWindows()) if (w.isVisible() && name.equals(w.getName())) return w;
	    Thread.sleep(50);
	}
    }

    /**
     * Menu and item are positions in the menu bar, so reordering the menus breaks these tests.
     */
    private static void menu(NEMainController mc, int menu, int item) {
	mc.NEApp().frame.getJMenuBar().getMenu(menu).getItem(item).doClick();
    }

    private static void click(Window w, String name) {
	((AbstractButton) find(w, name)).doClick();
    }

    /**
     * postActionEvent fires the field's action listeners as if Enter were pressed; setText alone
     * would leave the panel's value unapplied.
     */
    private static void type(Window w, String name, String text) {
	JTextField f = (JTextField) find(w, name);
	f.setText(text);
	f.postActionEvent();
    }

    /**
     * Parses with the default locale's number format, the same one that is used to format the
     * field's value in the same locale.
     */
    private static double number(Window w, String name) throws Exception {
	return NumberFormat.getNumberInstance().parse(((JTextField) find(w, name)).getText()).doubleValue();
    }

    /** Kontrollfeld > Rechne! */
    private static void rechne(NEMainController mc) throws InterruptedException {
	// Menu 4, item 0 opens the control panel.
	menu(mc, 4, 0);
	Window cp = window("ControlPanel");
	click(cp, "berButton");
	// Disposing the panel keeps a later window("ControlPanel") lookup from finding this instance
	// while it is still visible.
	cp.dispose();
    }

    @Test(timeout = 60000)
    public void auslastungMovesQuantityAndUndoes() throws Exception {
	NEMainController mc = StaudbFixture.start("werkzeugeAusl");
	rechne(mc);
	UModell m = mc.controllerWithKey("auslastung").getUModell();
	OrganisationsEinheit mo = m.getOEByIndex(1);
	ProduktionsElement pe = mo.produktionselement(0);
	LagerElement le = m.getMatByIndex(0).lagerlagerelement();
	// Index z is the first period after the weeks, which is the first month, and a is the month
	// after it.
	int z = m.kalender().maxweek(), a = z + 1;
	// These values are captured before any change, so the move and the undo below can be checked
	// against them.
	double menge = ((NEElement) pe).output(a), end = le.endbest(z), auslZ = mo.auslmasch(z), auslA = mo.auslmasch(a);
	assertEquals(40, menge, 0);

	menu(mc, 5, 0);
	Window w = window("myAPanel");
	JTable t = (JTable) ((JScrollPane) find(w, "myABrowser")).getViewport().getView();
	// the OE titles of the row header line up with their rows
	JList rh = (JList) ((JScrollPane) find(w, "myABrowser")).getRowHeader().getView();
	assertEquals(t.getCellRect(1, 0, true).y, rh.getCellBounds(1, 1).y);
	// a click on MONTAGE in the second month: source a, target z, the first month
	t.setColumnSelectionInterval(1, 1);
	// The row is set while the selection is marked as adjusting, so listeners get the final event
	// only when both row and column are selected.
	t.getSelectionModel().setValueIsAdjusting(true);
	t.setRowSelectionInterval(1, 1);
	t.getSelectionModel().setValueIsAdjusting(false);
	// Moving menge from a to z raises the end stock of z by menge and shifts the machine load that
	// iMsAMat gives for that quantity from a to z.
	click(w, "myAVPButton");
	assertEquals(end + menge, le.endbest(z), 1e-9);
	assertEquals(auslZ + mo.iMsAMat(pe, menge, z), mo.auslmasch(z), 1e-9);
	assertEquals(auslA - mo.iMsAMat(pe, menge, a), mo.auslmasch(a), 1e-9);
	// Undo has to restore all three values exactly.
	click(w, "myAVUndoButton");
	assertEquals(end, le.endbest(z), 1e-9);
	assertEquals(auslZ, mo.auslmasch(z), 1e-9);
	assertEquals(auslA, mo.auslmasch(a), 1e-9);

	// the first month's Anfangsbest. is kept; then a horizon change and a new update go through
	type(w, "myALAB", "5");
	assertEquals(5, le.anfbest(z), 0);

	// a mouse click on MONTAGE in the fourth month, the same row: source z + 3, target z + 2
	Rectangle r = t.getCellRect(1, 3, true);
	for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
	    // Press and release two pixels inside the cell, with click count 1, as a real left click
	    // would send them.
	    t.dispatchEvent(new MouseEvent(t, id, 0, InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
	}
	// The period fields show one-based numbers, so source index z + 3 reads z + 4 and target index
	// z + 2 reads z + 3.
	assertEquals(z + 4, number(w, "myAQPZA"), 0);
	assertEquals(z + 3, number(w, "myAZPZA"), 0);
	assertEquals(m.kalender().pzabez(z + 3), ((JTextField) find(w, "myAQPZABez")).getText());
	assertEquals(((NEElement) pe).output(z + 3), number(w, "myAQOUT"), 0.01);
	// Both update modes run with the panel still open and must not throw.
	mc.update(true);
	mc.update(false);

	((JComboBox) find(w, "myMorW")).setSelectedItem("Wochen");
	// In weeks the table has one column per week, z of them, and the last column carries the label
	// of week z - 1.
	assertEquals(z, t.getColumnCount());
	assertEquals(m.kalender().pzabez(z - 1), t.getColumnName(z - 1));
	w.dispose();
    }

    /**
     * The parameter dialog writes the Anfangsbestand, and a minimum quantity over a week range; it
     * is built again for a new model.
     */
    @Test(timeout = 60000)
    public void paraManipulationSetsAnfangsbestand() throws Exception {
	NEMainController mc = StaudbFixture.start("werkzeugePara");
	UModell m = mc.controllerWithKey("paramanipulation").getUModell();
	int z = m.kalender().maxweek();
	EinkaufsElement ee = m.getOEEinkauf().einkaufselement(0);
	double month = ee.minmeng(z);
	// the dialog is modal, so it is opened on another thread
	new Thread(() -> menu(mc, 5, 1)).start();
	// The test thread waits here while the menu thread stays blocked inside the modal dialog.
	Window d = window("myPanel");
	type(d, "myLABWert", "25");
	// a week end past the weeks ends at the last week and leaves the first month alone
	type(d, "endeWoche", String.valueOf(z + 1));
	type(d, "myEMMWert", "7");
	// Only values whose check box is selected are applied when OK is pressed.
	for (String box : new String[] { "myLAB", "myEMM", "myWPZA", "mySelektion" }) {
	    ((AbstractButton) find(d, box)).setSelected(true);
	}
	click(d, "myOKButton");
	assertEquals(25, m.getMatByIndex(0).lagerlagerelement().anfbest(0), 0);
	// The range was clipped to the last week, z - 1, so it gets 7 and month z keeps its earlier
	// value.
	assertEquals(7, ee.minmeng(z - 1), 0);
	assertEquals(month, ee.minmeng(z), 0);

	// a new model drops the dialog, so the next opening builds it for that model
	menu(mc, 1, 0);
	new Thread(() -> menu(mc, 5, 1)).start();
	Window d2 = window("myPanel");
	assertNotSame(d, d2);
	// Cancelling closes the second modal dialog so its opening thread can return.
	click(d2, "myAbbrButton");
    }

    @Test(timeout = 60000)
    public void xmlExportWritesTheModel() throws Exception {
	// The fixture uses the in-memory database of this name, which DB_CLOSE_DELAY=-1 keeps open
	// between connections.
	NEMainController mc = StaudbFixture.start("werkzeugeXml");
	// a second product in MONTAGE: B-BG, with a work plan of small times
	try (Connection c = DriverManager.getConnection("jdbc:h2:mem:werkzeugeXml;DB_CLOSE_DELAY=-1", "sa", "")) {
	    c.createStatement().execute("INSERT INTO PROD_QU VALUES (4, 2, 0, 0, 0, 0);"
		    + "INSERT INTO ARBEITSPLAN VALUES (4, 2, 1, 1, 0.004, 0.0125, 0);"
		    + "INSERT INTO LAGERLH VALUES (2, 2, 0, 0, -1, 0, -1, 0, 0, 0, 0, 0, 0)");
	}
	// Reopening the model loads it again from the database, so the rows inserted above become part
	// of it.
	menu(mc, 1, 0);
	rechne(mc);
	// Export writes ppsexport.xml into the working directory, which is read and then deleted so
	// later runs start without it.
	menu(mc, 5, 2);
	File f = new File("ppsexport.xml");
	Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
	f.delete();

	XPath x = XPathFactory.newInstance().newXPath();
	// The path ends in '/', so each check appends a child element or attribute of a product in
	// MONTAGE.
	String p = "//Organisationseinheit[@oeschl='MONTAGE']/Sortiment/Erzeugnis[@matschl='%s']/";
	NumberFormat nf = NumberFormat.getNumberInstance();
	// Times are expected with at least four decimals, so 0.5 must appear as 0.5000 in the locale's
	// format.
	nf.setMinimumFractionDigits(4);
	assertEquals(nf.format(0.5), x.evaluate(String.format(p, "A-FP") + "Arbeitsplan/@masch_te", doc));
	assertEquals(nf.format(0.004), x.evaluate(String.format(p, "B-BG") + "Arbeitsplan/@masch_te", doc));
	assertEquals(nf.format(0.0125), x.evaluate(String.format(p, "B-BG") + "Arbeitsplan/@mae_te", doc));
	assertEquals("m", x.evaluate("//Erzeugnis[@matschl='B-BG']/Stueckliste/Untermaterial/@meschl", doc));
	// Period values are expected with exactly two decimals.
	nf.setMaximumFractionDigits(2);
	nf.setMinimumFractionDigits(2);
	UModell m = mc.controllerWithKey("xmlexport").getUModell();
	// The first month's PZA element is chosen by the id the calendar gives for index maxweek.
	String month = String.format(p, "A-FP") + "PZA[@pza='" + m.kalender().getPZAID(m.kalender().maxweek()) + "']/@";
	assertEquals(nf.format(40), x.evaluate(month + "output", doc));
	assertEquals(nf.format(100), x.evaluate(month + "quantl", doc));
    }
}

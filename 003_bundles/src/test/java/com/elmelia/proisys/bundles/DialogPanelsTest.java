/*
 * Each test reloads the model through Modell aus DB..., computes it, opens one Dialog-menu panel,
 * sets one of PPSDialog's private number fields by reflection and posts Enter on it, then checks
 * the model and the panel's other fields. The program and database start once for all tests; the
 * rows inserted then reach the model only at the next load, which every test does first.
 */
package com.elmelia.proisys.bundles;

import static org.junit.Assert.*;

import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NENumberTextField;
import com.elmelia.appkit.NEScrollBar;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.UModell;

import java.lang.reflect.Field;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Dialog menu panels and the Quellenanteile dialog act on the model (period 12 is the first
 * month, which the panels show first). The tube C-RM is also made in FERTIGUNG and MONTAGE (share
 * 0, no components) and kept in LAGER, so it has three sources. The stock OE LAGER2 holds nothing.
 */
public class DialogPanelsTest {

    static NEMainController mc;
    PPSDialog dlg;
    UModell m;
    OrganisationsEinheit fert, mont;

    @BeforeClass
    public static void startProgram() throws Exception {
	mc = StaudbFixture.start("dialogpanels");
	// A second connection to the same named in-memory database, which DB_CLOSE_DELAY=-1 keeps
	// alive after the fixture closed its own.
	DriverManager.getConnection("jdbc:h2:mem:dialogpanels;DB_CLOSE_DELAY=-1", "sa", "").createStatement()
		.execute("INSERT INTO PROD_QU VALUES (3, 3, 0, 0, 0, 0), (4, 3, 0, 0, 0, 0);"
			+ "INSERT INTO ARBEITSPLAN VALUES (3, 3, 1, 1, 0.1, 0.1, 0), (4, 3, 1, 1, 0.1, 0.1, 0);"
			+ "INSERT INTO LAGERLH VALUES (2, 3, 0, 0, -1, 0, -1, 0, 0, 0, 0, 0, 0);"
			+ "INSERT INTO OE VALUES (6, 'LAGER2', 'Leer', 1, 1)");
    }

    /** A fresh model for each test: Modell aus DB..., then computed as "Rechne!" does. */
    @Before
    public void loadModel() {
	// Menu 1 item 0 is Modell aus DB...; the model is read from the dialog only after this click.
	mc.NEApp().frame.getJMenuBar().getMenu(1).getItem(0).doClick();
	dlg = (PPSDialog) mc.controllerWithKey("dialog");
	m = dlg.getUModell();
	m.computeMod();
	fert = m.getOEByIndex(0);
	mont = m.getOEByIndex(1);
    }

    /**
     * Reads a private field declared on o's own class; the unchecked cast means a wrong type fails
     * with ClassCastException where the caller assigns it.
     */
    static <T> T w(Object o, String name) throws Exception {
	Field f = o.getClass().getDeclaredField(name);
	f.setAccessible(true);
	return (T) f.get(o);
    }

    /** Types v into the number field; its text field takes the Enter. */
    static JTextField type(Object o, String name, double v) throws Exception {
	NENumberTextField t = w(o, name);
	t.setDoubleValue(v);
	return (JTextField) t.getComponent();
    }

    void enter(String name, double v) throws Exception {
	type(dlg, name, v).postActionEvent();
    }

    double field(String name) throws Exception {
	return ((NENumberTextField) w(dlg, name)).doubleValue();
    }

    JTable table(Object o, String name) throws Exception {
	return (JTable) ((JScrollPane) ((NETableBrowser) w(o, name)).getComponent()).getViewport().getView();
    }

    /**
     * Menu 3 is Dialog; items 0 to 4 are the PZA, Einkauf, Lager, Produktion and Verkauf panels.
     */
    void open(int item) {
	mc.NEApp().frame.getJMenuBar().getMenu(3).getItem(item).doClick();
    }

    @Test(timeout = 30000)
    public void pzaWorkingDaysRecomputeCapacity() throws Exception {
	double ausl = fert.auslmasch(0);
	open(0);
	// Ten working days instead of five in the first week add capacity, so FERTIGUNG's machine load
	// must fall.
	enter("myNat", 10);
	assertEquals(10, m.kalender().nat(0));
	assertEquals(10, table(dlg, "PZABrowser").getValueAt(0, 2));
	assertTrue(fert.auslmasch(0) < ausl);
    }

    @Test(timeout = 30000)
    public void einkaufMinimumQuantity() throws Exception {
	open(1);
	// The minimum of 1000 exceeds the month's need of 80 tubes, so output rises to it.
	enter("myEMM", 1000);
	EinkaufsElement ee = m.getOEEinkauf().einkaufselement(0);
	assertEquals(1000, ee.minmeng(12), 0);
	assertEquals(1000, ((NEElement) ee).output(12), 0);
	assertEquals(1000, field("myEOut"), 0);
    }

    @Test(timeout = 30000)
    public void lagerMinimumStock() throws Exception {
	open(2);
	// A minimum stock of 100 adds to the month's demand of 40, so MONTAGE makes 140.
	enter("myLMB", 100);
	assertEquals(100, m.getOEByIndex(2).lagerelement(0).minbest(12), 0);
	assertEquals(140, ((NEElement) mont.produktionselement(0)).output(12), 0);
    }

    @Test(timeout = 30000)
    public void produktionMachines() throws Exception {
	double ausl = fert.auslmasch(12);
	open(3);
	// Four machines instead of FERTIGUNG's two halve its machine load; the panel's field is
	// compared with a looser tolerance.
	enter("myMaschAnz", 4);
	assertEquals(4, fert.anzmasch(12));
	assertEquals(ausl / 2, fert.auslmasch(12), 1e-9);
	assertEquals(ausl / 2, field("myMaschAusl"), 0.01);
    }

    void click(String name, int row) throws Exception {
	NETableBrowser b = w(dlg, name);
	// The selection is followed by browserClick, which refills the dependent lists and fields for
	// the chosen row.
	b.selectRows(row, row);
	dlg.browserClick(b);
    }

    /**
     * MONTAGE after FERTIGUNG, then its C-RM without components, where an opening stock typed in
     * the second month is cleared; LAGER2 after LAGER.
     */
    @Test(timeout = 30000)
    public void emptyListsShowEmpty() throws Exception {
	open(3);
	click("OEPBrowser", 1);
	click("OMBrowser", 1);
	assertEquals("A-FP", table(dlg, "OMBrowser").getValueAt(0, 0));
	assertEquals(0, table(dlg, "UMBrowser").getRowCount());
	assertEquals("", ((NENumberTextField) w(dlg, "mySMB")).stringValue());
	// Period 14 is a month, the first being 12; an opening stock typed there is not kept, so the
	// field shows blank again.
	enter("myPrPZA", 14);
	enter("mySAB", 5);
	assertEquals("", ((NENumberTextField) w(dlg, "mySAB")).stringValue());
	open(2);
	click("OELBrowser", 1);
	assertEquals(0, table(dlg, "LMBrowser").getRowCount());
	assertEquals(0, table(dlg, "QBrowser").getRowCount());
	assertEquals("", ((NENumberTextField) w(dlg, "myLMB")).stringValue());
    }

    @Test(timeout = 30000)
    public void verkaufDemand() throws Exception {
	open(4);
	// Demand 100 flows down: MONTAGE makes 100 A-FP, and buying covers 200 tubes, two per frame
	// with one frame per bicycle.
	enter("myVBedarf", 100);
	assertEquals(100, m.getOEVerkauf().verkaufselement(0).amount(12), 0);
	assertEquals(100, ((NEElement) mont.produktionselement(0)).output(12), 0);
	assertEquals(200, ((NEElement) m.getOEEinkauf().einkaufselement(0)).output(12), 0);
    }

    @Test(timeout = 30000)
    public void verkaufSelektion() throws Exception {
	open(4);
	((AbstractButton) ((NEDialogElement) w(dlg, "myVListSelekt")).getComponent()).doClick();
	assertEquals(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, table(dlg, "VBrowser").getSelectionModel().getSelectionMode());
    }

    /** Einkauf panel, share of C-RM: 60 % bought, 30 % from FERTIGUNG, 10 % from MONTAGE. */
    @Test(timeout = 30000)
    public void quellenanteile60_30_10() throws Exception {
	open(1);
	JTextField share = type(dlg, "myEQA", 60);
	// The share listener opens the Quellenanteile dialog and returns only once it closes, so it
	// runs on its own thread while the test polls until the dialog is visible.
	Thread t = new Thread(share::postActionEvent);
	t.start();
	QADialog qa = w(dlg, "myQAContr");
	while (w(qa, "myQAPanel") == null || !((JDialog) w(qa, "myQAPanel")).isVisible()) Thread.sleep(20);
	// The slider starts after the last week, so the dialog offers months only.
	assertEquals(m.kalender().maxweek() + 1, ((NEScrollBar) w(qa, "myQPZASlider")).minValue());
	NETableBrowser q = w(qa, "myQBrowser");
	for (int row = 0; row < 2; row++) {
	    q.selectRows(row, row);
	    qa.browserClick(q);
	    // Rows 0 and 1 get 30 and 10 per cent; with the 60 already typed the shares add to 100.
	    type(qa, "myQA", row == 0 ? 30 : 10).postActionEvent();
	}
	((AbstractButton) ((NEDialogElement) w(qa, "myOKButton")).getComponent()).doClick();
	t.join();
	EinkaufsElement ee = m.getOEEinkauf().einkaufselement(0);
	assertEquals(0.6, ee.quantl(12), 1e-9);
	assertEquals(0.3, fert.produktionselement(1).quantl(12), 1e-9);
	assertEquals(0.1, mont.produktionselement(1).quantl(12), 1e-9);
	// Of the month's 80 tubes, 60 % is 48 bought and 30 % is 24 made in FERTIGUNG.
	assertEquals(48, ((NEElement) ee).output(12), 1e-9);
	assertEquals(24, ((NEElement) fert.produktionselement(1)).output(12), 1e-9);
    }
}

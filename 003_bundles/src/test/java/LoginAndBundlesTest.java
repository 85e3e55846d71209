/*
 * Drives the program through its Swing components: the database login dialog, which writes server,
 * user and password into the shared properties only on Anmelden; addBundle, which registers a
 * bundle class under a given or lower-cased key; and bundle windows, which must work on the model
 * loaded from the example database.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elmelia.proisys.pps.DialogManager;
import com.elmelia.proisys.pps.Manager;
import com.elmelia.proisys.pps.NEApplication;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.bundles.StaudbFixture;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class LoginAndBundlesTest {

    /**
     * Looks only at direct children of the content pane, so a field inside a nested panel gives
     * null.
     */
    private static Component find(JDialog d, String name) {
	for (Component c : d.getContentPane().getComponents()) {
	    if (name.equals(c.getName())) {
		return c;
	    }
	}
	return null;
    }

    private static void type(JDialog d, String name, String text) {
	((JTextComponent) find(d, name)).setText(text);
    }

    @Test
    public void dbloginStoresFieldsOnAnmeldenOnly() {
	Properties p = new Properties();
	p.setProperty("db_url", "jdbc:h2:mem:old");
	p.setProperty("db_user", "sa");
	p.setProperty("db_passwd", "");
	DialogManager dm = new DialogManager(new JFrame(), p);
	dm.openDBLogin(null);
	JDialog d = null;
	// openDBLogin returns nothing, so the dialog is found among all windows by its component name;
	// the later call reuses it with the typed texts still in place.
	for (Window w : Window.getWindows()) {
	    if ("DBLogin".equals(w.getName())) {
		d = (JDialog) w;
	    }
	}
	type(d, "serverTF", "jdbc:h2:mem:neu");
	type(d, "nameTF", "planer");
	type(d, "pwTF", "geheim");
	((AbstractButton) find(d, "abbrechen")).doClick();
	assertFalse(d.isVisible());
	assertEquals("jdbc:h2:mem:old", p.getProperty("db_url"));
	assertEquals("sa", p.getProperty("db_user"));
	assertEquals("", p.getProperty("db_passwd"));

	dm.openDBLogin(null);
	((AbstractButton) find(d, "anmelden")).doClick();
	assertFalse(d.isVisible());
	assertEquals("jdbc:h2:mem:neu", p.getProperty("db_url"));
	assertEquals("planer", p.getProperty("db_user"));
	assertEquals("geheim", p.getProperty("db_passwd"));
	d.dispose();
    }

    @Test
    public void addBundleRegistersAndAddsMenuItem() {
	NEApplication app = new NEApplication();
	app.frame = new JFrame();
	app.configApp();
	NEMainController mc = Manager.getMainController();
	// An empty table makes the size checks count only the bundles added here, while the menu keeps
	// its items, hence the baseline count.
	mc.setBundleArray(new Hashtable());
	JMenu tools = app.frame.getJMenuBar().getMenu(5);
	int items = tools.getItemCount();

	NEController b = mc.addBundle("Auslastung", null);
	assertTrue(b != null && b == mc.controllerWithKey("auslastung"));
	assertEquals(items + 1, tools.getItemCount());
	assertEquals("Auslastungsabgleich", tools.getItem(items).getText());

	// A QADialog under its own key adds no menu item.
	b = mc.addBundle("QADialog", "qa2");
	assertTrue(b != null && b == mc.controllerWithKey("qa2"));
	assertEquals(items + 1, tools.getItemCount());
	// a bundle loaded earlier keeps its own title
	assertEquals("Auslastungsabgleich", mc.controllerWithKey("auslastung").title());
	assertEquals(2, mc.bundleArray().size());

	assertNull(mc.addBundle("Unbekannt", null));
	assertEquals(2, mc.bundleArray().size());
	app.frame.dispose();
    }

    /**
     * Only visible frames count, since Frame.getFrames also lists frames already disposed.
     */
    private static Vector pzaWindows() {
	Vector v = new Vector();
	for (Frame f : Frame.getFrames()) {
	    if (f.isVisible() && "Planungszeitabschnitte (PZA)".equals(f.getTitle())) {
		v.addElement(f);
	    }
	}
	return v;
    }

    @Test(timeout = 60000)
    public void openModuleAndAddedBundleWorkOnTheActiveModel() throws Exception {
	// The fixture has already loaded the model; PZA windows left open earlier are counted first.
	NEMainController mc = StaudbFixture.start("bundlesModule");
	int shown = pzaWindows().size();
	NEController dialog = mc.controllerWithKey("dialog");
	mc.openModule(dialog);
	assertEquals(shown + 1, pzaWindows().size());

	NEController added = mc.addBundle("PPSDialog", "dialog2");
	// The bundle added after loading gets the same model object as the existing dialog bundle.
	assertSame(dialog.getUModell(), added.getUModell());
	added.openWindow();
	Vector windows = pzaWindows();
	assertEquals(shown + 2, windows.size());
	// Every visible PZA window is closed, including any opened before this test.
	for (int i = 0; i < windows.size(); i++) {
	    ((Frame) windows.elementAt(i)).dispose();
	}
    }
}

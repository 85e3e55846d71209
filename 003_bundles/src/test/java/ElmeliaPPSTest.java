/*
 * Starts the program through its main method, finds the main window among all frames by its title,
 * and checks the menu bar, the Werkzeuge menu, the registered bundles and the dialog controller
 * named in system.properties.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmelia.proisys.bundles.PPSDialog;
import com.elmelia.proisys.pps.Manager;
import com.elmelia.proisys.pps.NEMainController;

import java.awt.Frame;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

public class ElmeliaPPSTest {

    @Test
    public void startRegistersBundlesAndMenus() throws Exception {
	ElmeliaPPS.main(new String[0]);
	JFrame frame = null;
	for (Frame f : Frame.getFrames()) {
	    if ("ElmeLia PPS 5.3 Demo".equals(f.getTitle())) {
		frame = (JFrame) f;
	    }
	}
	// If no frame has that exact title, frame is still null and this line throws.
	JMenuBar mb = frame.getJMenuBar();
	String menus = "";
	for (int i = 0; i < mb.getMenuCount(); i++) {
	    menus += mb.getMenu(i).getText() + " ";
	}
	// The loop adds a space after every title, hence the trailing one.
	assertEquals("Info Modell Bearbeiten Dialog Kontrollfeld Werkzeuge Drucken Beenden ", menus);
	JMenu tools = mb.getMenu(5);
	assertEquals(3, tools.getItemCount());
	assertEquals("Auslastungsabgleich", tools.getItem(0).getText());

	NEMainController mc = Manager.getMainController();
	assertEquals(6, mc.bundleArray().size());
	for (String key : new String[] { "list", "qa", "auslastung", "paramanipulation", "xmlexport" }) {
	    assertTrue(key, mc.controllerWithKey(key) != null);
	}
	Properties p = mc.NEApp().systemString();
	assertTrue(mc.controllerWithKey(p.getProperty("diacontroller")) instanceof PPSDialog);
	frame.dispose();
    }
}

package com.elmelia.proisys.pps;

import static org.junit.Assert.assertEquals;

import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.UModell;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Modell aus DB, Modell in DB sichern and Ergebnisse in DB sichern on the README's example model:
 * a bicycle A-FP (10 a week, 40 a month) assembled in MONTAGE from one frame B-BG, made in
 * FERTIGUNG from two bought tubes C-RM, with empty stocks and no PZA rows (5 days a week, 20 a
 * month).
 */
public class StaudbTest {

    private static final String URL = "jdbc:h2:mem:staudbtest;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:staudb.sql'";
    private final Properties props = new Properties();
    private Connection db;

    @Before
    public void setUp() throws Exception {
        props.load(getClass().getResourceAsStream("/system.properties"));
        props.setProperty("db_url", URL);
        db = DriverManager.getConnection(URL, "sa", "");
        db.createStatement().execute("RUNSCRIPT FROM '../example/staudb-data.sql'");
    }

    @After
    public void tearDown() throws Exception {
        db.close();
    }

    private IOManager load() {
        IOManager iom = new IOManager();
        assertEquals(0, iom.staudbaufmod(props));
        return iom;
    }

    private double value(String sql, int pza) throws Exception {
        ResultSet rs = db.createStatement().executeQuery(sql + " and PZA = " + pza);
        rs.next();
        return rs.getDouble(1);
    }

    private int sessions() throws Exception {
        ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void loadComputeAndWriteResults() throws Exception {
        IOManager iom = load();
        UModell m = iom.modell();
        m.computeMod();
        Kalender k = m.kalender();
        int week = k.getPZAID(0), month = k.getPZAID(12);
        // C-RM: 2 tubes per frame, one frame per bicycle
        assertEquals(20, m.getMatByDBId(3).einkaufselement(0).output(0), 0);
        assertEquals(80, m.getMatByDBId(3).einkaufselement(0).output(12), 0);
        // MONTAGE offers 5 * 8 + 8 = 48 hours a week and 20 * 8 + 8 = 168 a month, on 1 machine
        // and 2 men; 10 bicycles take 5 machine and 10 men hours, 40 take 20 and 40.
        OrganisationsEinheit montage = m.getOEByDBId(4);
        assertEquals(100.0 * 5 / 48, montage.auslmasch(0), 1e-9);
        assertEquals(100.0 * 40 / 336, montage.auslmae(12), 1e-9);

        assertEquals(0, iom.writeErgToSTAUDB(props));
        // the load and the write close their connections: the test's own is the only one left
        assertEquals(1, sessions());
        String prod = "select POUTPUT from BW_Prodmengen where MAT_ID = 2";
        assertEquals(10, value(prod, week), 0);
        assertEquals(40, value(prod, month), 0);
        String buy = "select PRODBEDARF from BW_Einkauf where MAT_ID = 3";
        assertEquals(20, value(buy, week), 0);
        assertEquals(80, value(buy, month), 0);
        assertEquals(10, value("select INPUT from BW_Lager where MAT_ID = 1", week), 0);
        // FERTIGUNG: 10 frames take 2.5 machine hours of 2 * 48
        assertEquals(100.0 * 2.5 / 96, value("select AUSLMASCH from BW_Auslastung where OE_ID = 3", week), 1e-9);
    }

    @Test
    public void savedModelComesBack() throws Exception {
        IOManager iom = load();
        UModell m = iom.modell();
        // a production-stock limit (a LAGERPROD row of its own) and the days of two periods
        m.getOEByDBId(3).lagerelement(0).setMaxbest(50, 1);
        m.kalender().setNat(4, 0);
        m.kalender().setNat(19, 13);
        assertEquals(0, iom.writeToSTAUDB(props));
        assertEquals(1, sessions());

        m = load().modell();
        assertEquals(50, m.getOEByDBId(3).lagerelement(0).maxbest(1), 0);
        assertEquals(4, m.kalender().nat(0));
        assertEquals(19, m.kalender().nat(13));
    }

    /** A database with the schema alone holds no model: Modell aus DB reports a failure. */
    @Test
    public void emptyDatabaseIsNoModel() {
        props.setProperty("db_url", "jdbc:h2:mem:staudbleer;INIT=RUNSCRIPT FROM 'classpath:staudb.sql'");
        assertEquals(1, new IOManager().staudbaufmod(props));
    }
}

package com.elmelia.proisys.pps;

import static org.junit.Assert.assertEquals;

import com.elmelia.proisys.pps.kernel.Kalender;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.UModell;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

/**
 * aufmod and writeToDB on a small ProISys database: P2 (sold, stocked in OEL, made in OEP from
 * 2 R1) and P1 (sold, made without parts) ahead of it; R1 is bought and kept in OEP (PLager).
 * Every element has a default (VZ_) row; rows lie on periods 0, 15, 16 and 17 of the 12 weeks
 * and 6 months, whose ids rise from any start date.
 */
public class IOManagerDBTest {

    private static int dbnr = 0;
    private Properties props = new Properties();
    private Connection con;
    private Kalender kal = new Kalender();

    @Before
    public void createDB() throws Exception {
	props.setProperty("language", "DE");
	props.setProperty("dbdriver", "org.h2.Driver");
	props.setProperty("db_url", "jdbc:h2:mem:proisys" + (dbnr++)
		+ ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:proisys.sql'");
	props.setProperty("db_user", "sa");
	props.setProperty("db_passwd", "");
	props.setProperty("db", "");
	con = DriverManager.getConnection(props.getProperty("db_url"), "sa", "");
	// the calendar aufmod builds from today's date
	kal.init();
	kal.buildCalendar();
	for (int i = 0; i < kal.maxpza(); i++) {
	    row("PZA", "pza, typ, tage, beginn, ende", p(i), kal.pza(i).typ(), 5,
		    new Timestamp(kal.beginn(i).getTimeInMillis()), new Timestamp(kal.ende(i).getTimeInMillis()));
	}
	row("Unit", "unit_id, name", 1, "Stk");
	row("Article", "article_id, unit_id, articleno, name", 1, 1, "P1", "Produkt 1");
	row("Article", "article_id, unit_id, articleno, name", 2, 1, "P2", "Produkt 2");
	row("Article", "article_id, unit_id, articleno, name", 3, 1, "R1", "Rohstoff");
	row("OE", "oe_id, oeschl, oetyp", 1, "OEP", 2);
	row("OE", "oe_id, oeschl, oetyp", 2, "OEL", 1);
	row("OE", "oe_id, oeschl, oetyp", 3, "OEV", 3);
	row("OE", "oe_id, oeschl, oetyp", 4, "OEE", 0);
	row("Partlist", "superarticle, article_id, amount", 2, 3, 2.0);
	row("Arbeitsplan", "oe_id, article_id, lst_id, masch_te, mae_te, fra_te", 1, 1, 1, 1.0, 1.0, 1.0);
	row("Arbeitsplan", "oe_id, article_id, lst_id, masch_te, mae_te, fra_te", 1, 2, 1, 1.0, 1.0, 1.0);
	row("VZ_PQuelle", "oe_id, article_id, quantl", 1, 1, 1.0);
	row("VZ_PQuelle", "oe_id, article_id, quantl", 1, 2, 1.0);
	row("VZ_Lager", "oe_id, article_id, maxbest, hreichw", 2, 1, -1.0, -1.0);
	row("VZ_Lager", "oe_id, article_id, maxbest, hreichw", 2, 2, -1.0, -1.0);
	row("VZ_PLager", "oe_id, article_id, maxbest, hreichw", 1, 3, -1.0, -1.0);
	row("VZ_EQuelle", "article_id, quantl", 3, 1.0);
	row("VZ_PRess", "oe_id, schicht, anzmasch, anzmae, anzfra", 1, 1, 1, 1, 1);
	row("VZ_Verfprod", "oe_id, vmasch, vmae, vfra", 1, 1.0, 1.0, 1.0);
	row("Verkauf", "article_id, pza, amount", 2, p(0), 10.0);
	row("Verkauf", "article_id, pza, amount", 2, p(15), 20.0);
	row("Verkauf", "article_id, pza, amount", 2, p(17), 30.0);
	row("Verkauf", "article_id, pza, amount", 1, p(16), 5.0);
	row("Lager", "oe_id, article_id, pza, minbest, maxbest, hreichw", 2, 2, p(15), 4.0, -1.0, -1.0);
	row("PQuelle", "oe_id, article_id, pza, minmeng, quantl", 1, 2, p(17), 50.0, 1.0);
	row("PLager", "oe_id, article_id, pza, minbest, maxbest, hreichw", 1, 3, p(16), 10.0, -1.0, -1.0);
	row("EQuelle", "article_id, pza, minmeng, quantl", 3, p(17), 100.0, 1.0);
	row("PRess", "oe_id, pza, schicht, anzmasch, anzmae, anzfra", 1, p(16), 1, 2, 1, 1);
	row("Verfprod", "oe_id, pza, schichtig, vmasch, vmae, vfra", 1, p(17), 1, 0.5, 1.0, 1.0);
    }

    private int p(int i) {
	return kal.getPZAID(i);
    }

    private void row(String table, String columns, Object... values) throws Exception {
	PreparedStatement ps = con.prepareStatement("INSERT INTO " + table + " (" + columns + ") VALUES (?"
		+ ",?".repeat(values.length - 1) + ")");
	for (int i = 0; i < values.length; i++) {
	    ps.setObject(i + 1, values[i]);
	}
	ps.executeUpdate();
    }

    private int sessions() throws Exception {
	ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
	rs.next();
	return rs.getInt(1);
    }

    private UModell aufmod(IOManager iom) {
	assertEquals(0, iom.aufmod(props));
	return iom.modell();
    }

    /** Sales, the stock in OEP, the last-period purchase and availability rows all load. */
    @Test
    public void aufmodReadsEveryRowAndComputes() {
	UModell mod = aufmod(new IOManager());
	Material p2 = mod.getMatByDBId(2);
	Material r1 = mod.getMatByDBId(3);
	assertEquals(10.0, p2.verkaufselement(0).amount(0), 0);
	assertEquals(20.0, p2.verkaufselement(0).amount(15), 0);
	assertEquals(30.0, p2.verkaufselement(0).amount(17), 0);
	assertEquals(5.0, mod.getMatByDBId(1).verkaufselement(0).amount(16), 0);
	assertEquals(10.0, r1.lagerelement(0).minbest(16), 0);
	assertEquals(100.0, r1.einkaufselement(0).minmeng(17), 0);
	assertEquals(0.5, mod.getOEByDBId(1).resource(17).vmasch(1), 0);
	assertEquals(2, mod.getOEByDBId(1).resource(16).anzmasch());

	// P2 stock: week 0 passes 10 on; month 15 20 + minbest 4; month 17 30 - 4 = 26 raised to the
	// PQuelle minimum 50. R1 needs twice that: 20, 48, 0 + PLager minbest 10, 100 - 10 = 90
	// raised to the EQuelle minimum 100.
	mod.computeMod();
	assertEquals(50.0, p2.produktionselement(0).output(17), 0);
	double[] bought = { 20, 48, 10, 100 };
	int[] at = { 0, 15, 16, 17 };
	for (int i = 0; i < at.length; i++) {
	    assertEquals(bought[i], r1.einkaufselement(0).output(at[i]), 0);
	}
    }

    /**
     * Each kind of parameter comes back after writeToDB; the PZA dates stay as they were, the
     * missing row of the last month is inserted without a description, and no connection is left
     * open.
     */
    @Test
    public void writeToDBKeepsParametersAndDates() throws Exception {
	PreparedStatement del = con.prepareStatement("DELETE FROM PZA WHERE pza = ?");
	del.setInt(1, p(17));
	del.executeUpdate();
	IOManager iom = new IOManager();
	UModell mod = aufmod(iom);
	Material p2 = mod.getMatByDBId(2);
	Material r1 = mod.getMatByDBId(3);
	OrganisationsEinheit oep = mod.getOEByDBId(1);
	mod.kalender().setTage(3, 1);
	r1.einkaufselement(0).setMinmeng(7, 16);
	r1.einkaufselement(0).setMinmeng(0, 17);
	p2.produktionselement(0).setMinmeng(60, 17);
	p2.verkaufselement(0).setAmount(7, 16);
	p2.lagerlagerelement().setMinbest(6, 15);
	r1.lagerelement(0).setMinbest(12, 16);
	oep.resource(16).setAnzmasch(3);
	oep.resource(17).setVmasch(0.25, 1);
	oep.resource(0).setVfra(0.5, 3);
	assertEquals(0, iom.writeToDB(props));
	// aufmod and writeToDB close their connections: the test's own is the only one left
	assertEquals(1, sessions());

	ResultSet rs = con.createStatement().executeQuery("SELECT pza, beginn, ende FROM PZA ORDER BY pza");
	int n = 0;
	while (rs.next()) {
	    int i = kal.getrPZA(rs.getInt(1));
	    assertEquals(kal.beginn(i).getTimeInMillis(), rs.getTimestamp(2).getTime());
	    assertEquals(kal.ende(i).getTimeInMillis(), rs.getTimestamp(3).getTime());
	    n++;
	}
	assertEquals(kal.maxpza(), n);
	rs = con.createStatement().executeQuery("SELECT description FROM PZA WHERE description IS NOT NULL");
	assertEquals(false, rs.next());
	// the purchase row back at its default is deleted, the new one inserted
	rs = con.createStatement().executeQuery("SELECT pza FROM EQuelle");
	rs.next();
	assertEquals(p(16), rs.getInt(1));
	assertEquals(false, rs.next());

	mod = aufmod(new IOManager());
	p2 = mod.getMatByDBId(2);
	r1 = mod.getMatByDBId(3);
	oep = mod.getOEByDBId(1);
	assertEquals(3, mod.kalender().tage(1));
	assertEquals(7.0, r1.einkaufselement(0).minmeng(16), 0);
	assertEquals(0.0, r1.einkaufselement(0).minmeng(17), 0);
	assertEquals(60.0, p2.produktionselement(0).minmeng(17), 0);
	assertEquals(10.0, p2.verkaufselement(0).amount(0), 0);
	assertEquals(7.0, p2.verkaufselement(0).amount(16), 0);
	assertEquals(30.0, p2.verkaufselement(0).amount(17), 0);
	assertEquals(6.0, p2.lagerlagerelement().minbest(15), 0);
	assertEquals(12.0, r1.lagerelement(0).minbest(16), 0);
	assertEquals(3, oep.resource(16).anzmasch());
	assertEquals(0.25, oep.resource(17).vmasch(1), 0);
	assertEquals(0.5, oep.resource(0).vfra(3), 0);
	assertEquals(1.0, oep.resource(0).vfra(2), 0);
    }
}

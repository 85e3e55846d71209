package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

import java.util.Vector;

/**
 * Apart from resource(int), the period methods pass rPZA unchecked to Vector.elementAt, which
 * throws for an index outside Resourcen.
 */
public class OrganisationsEinheit extends NEObject {
  /**
   * The constructor sets neither model nor calendar, yet berechneAusl, letWork, ArbZeitN and
   * RAngebot dereference them, so setModel and setKalender must be called before those.
   */
  private UModell myUModell;
  private Kalender myKalender;
  private String OESchl;
  private String OEBez;

  public OrganisationsEinheit() {
    // All five lists start empty, so the add, count and calculation methods work before any setter
    // replaces a list.
    Lagerelemente = new Vector();
    Produktionselemente = new Vector();
    Resourcen = new Vector();
    Einkaufselemente = new Vector();
    Verkaufselemente = new Vector();
  }

  /**
   * Defaults to 0, and berechneAusl does nothing unless this is 2.
   */
  private int oetyp = 0;
  private Vector Lagerelemente;
  private Vector Produktionselemente;
  private Vector Resourcen;
  private Vector Einkaufselemente;
  private Vector Verkaufselemente;
  /**
   * Both oeidx and DBID stay -1 until setIndex or setOe_id assigns them.
   */
  private int oeidx = -1;
  private int DBID = -1;
  private int zr_id;

  public String toXMLString() {
    // String concatenation writes a null key or name as the text null.
    String xml = "<" + getClassname() + " oeid=\"" + DBID + "\">\n";
    xml = xml + "\t<oeschl>" + OESchl + "</oeschl>\n";
    xml = xml + "\t<oebez>" + OEBez + "</oebez>\n";
    xml = xml + "\t<oetyp>" + oetyp + "</oetyp>\n";
    xml = xml + "</" + getClassname() + ">\n";
    return xml;
  }

  public void addEinkaufselement(EinkaufsElement object) {
     // contains compares with equals, so an object equal to one already listed is not added a
     // second time.
     if(!Einkaufselemente.contains(object)) {Einkaufselemente.addElement(object);}
   }

  public void addLagerelement(LagerElement object) {
    if(!Lagerelemente.contains(object)) {Lagerelemente.addElement(object);}
  }

  public void addProduktionselement(ProduktionsElement object) {
    if(!Produktionselemente.contains(object)) {Produktionselemente.addElement(object);}
  }

  public void addResource(PResElement object) {
    if(!Resourcen.contains(object)) {Resourcen.addElement(object);}
  }

  public void addVerkaufselement(VerkaufsElement object) {
    if(!Verkaufselemente.contains(object)) {Verkaufselemente.addElement(object);}
  }

  /**
   * Behaves exactly like addVerkaufselement, so both spellings add to the same list.
   */
  public void addVerkaufsElement(VerkaufsElement object) {
    if(!Verkaufselemente.contains(object)) {Verkaufselemente.addElement(object);}
  }


  public double allFraZV(int schi, int rPZA) {
    Arbeitsplan ap;
    double z, v, x, y, w, te;
    double menge;

    // b is the shift count, and w = b*v + z is the same hour total that RAngebot computes for the
    // period.
    int b = schi;

    ProduktionsElement pe;
    x = 0;

    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;

    int a;
    int pecount = Produktionselemente.size();
    // With no hours available, any positive running output makes the result -1 at once; zero
    // output over all elements gives 0.
    if (w == 0) {
      for (a = 0; a != pecount; a++) {
        pe = (ProduktionsElement) Produktionselemente.elementAt(a);
        x = x + pe.output(rPZA);
        if (x > 0) {
          return -1;
        }
      }
      return 0;
    }

    for (a = 0; a != pecount; a++) {
      y = 0;
      pe = (ProduktionsElement) Produktionselemente.elementAt(a);
      // Only work plan 0 of each element is used. With z=4, v=40, b=2 you get w=84; te=2 gives
      // y=168 and y/w=2, so an output of 10 at zeitbasis 1 adds 20.
      ap = pe.arbeitsplan(0);
      te = ap.fra_te();
      menge = pe.output(rPZA);
      y = y + (z * te) + (b * v * te);
      x = x + ((menge / ap.zeitbasis()) * (y / w));
    }

    return x;
  }

  /**
   * Same weighting as allFraZV, but it uses each first work plan's mae_te.
   */
  public double allMaeZV(int schi, int rPZA) {
    Arbeitsplan ap;
    double z, v, x, y, w, te;
    double menge;

    int b = schi;

    ProduktionsElement pe;
    x = 0;

    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;

    int a;
    int pecount = Produktionselemente.size();
    if (w == 0) {
      for (a = 0; a != pecount; a++) {
        pe = (ProduktionsElement) Produktionselemente.elementAt(a);
        x = x + pe.output(rPZA);
        if (x > 0) {
          return -1;
        }
      }
      return 0;
    }

    for (a = 0; a != pecount; a++) {
      y = 0;
      pe = (ProduktionsElement) Produktionselemente.elementAt(a);
      ap = pe.arbeitsplan(0);
      te = ap.mae_te();
      menge = pe.output(rPZA);
      y = y + (z * te) + (b * v * te);
      x = x + ((menge / ap.zeitbasis()) * (y / w));
    }

    return x;
  }

  /**
   * Same weighting as allFraZV, but it uses masch_te; bAuslMasch and therefore berechneAusl rely
   * on this result.
   */
  public double allMaschZV(int schi, int rPZA) {
    Arbeitsplan ap;
    double z, v, x, y, w, te;
    double menge;

    int b = schi;

    ProduktionsElement pe;
    x = 0;

    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;

    int a;
    int pecount = Produktionselemente.size();
    if (w == 0) {
      for (a = 0; a != pecount; a++) {
        pe = (ProduktionsElement) Produktionselemente.elementAt(a);
        x = x + pe.output(rPZA);
        if (x > 0) {
          return -1;
        }
      }
      return 0;
    }

    for (a = 0; a != pecount; a++) {
      y = 0;
      pe = (ProduktionsElement) Produktionselemente.elementAt(a);
      ap = pe.arbeitsplan(0);
      te = ap.masch_te();
      menge = pe.output(rPZA);
      y = y + (z * te) + (b * v * te);
      x = x + ((menge / ap.zeitbasis()) * (y / w));
    }

    return x;
  }

  /**
   * The anz* and ausl* readers return values stored on the period's resource; ausl* stays whatever
   * bAusl* last stored.
   */
  public int anzfra(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    return res.anzfra();
  }

  public int anzmae(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    return res.anzmae();
  }

  public int anzmasch(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    return res.anzmasch();
  }

  public double ArbZeitN(int rPZA) {
    // Calendar value for the period times 8; RAngebot multiplies this same product by the shift
    // count.
    return myKalender.nat(rPZA) * 8;
  }

  public double ArbZeitS(int rPZA) {
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    return ress.zah();
  }

  public double auslfra(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    return res.auslfra();
  }

  public double auslmae(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    return res.auslmae();
  }

  public double auslmasch(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    return res.auslmasch();
  }

  /**
   * Recomputes and stores all three utilisation figures for one period; the three calls do not
   * depend on each other.
   */
  public void bAuslastung(int rPZA) {
    bAuslMasch(rPZA);
    bAuslFra(rPZA);
    bAuslMae(rPZA);
  }

  public double bAuslFra(int rPZA) {
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    // Demand time uses the resource's current shift count as b.
    double x = allFraZV(ress.schicht(), rPZA);
    double y = RAngebot(rPZA) * getaktVbkFra(rPZA) * ress.anzfra();
    double ausl;

    // A result of -1 marks demand with no supply. If both are positive the result is a percentage.
    // Anything else, including negative inputs, gives 0. With x=20 and y=84*0.5*1=42 the result is
    // about 47.6.
    if ((y == 0) && (x != 0)) {
      ausl = -1;
    }
    else if ((y>0) && (x>0)) {
      ausl = (x / y) * 100;
    }
    else {ausl = 0;}
    ress.setAuslfra(ausl);
    return ausl;
  }

  public double bAuslMae(int rPZA) {
    // Same rules as bAuslFra, but with the mae demand, mae availability and anzmae.
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double x = allMaeZV(ress.schicht(), rPZA);
    double y = RAngebot(rPZA) * getaktVbkMae(rPZA) * ress.anzmae();
    double ausl;

    if ((y == 0) && (x != 0)) {
      ausl = -1;
    }
    else if ((y>0) && (x>0)) {
      ausl = (x / y) * 100;
    }
    else {ausl = 0;}
    ress.setAuslmae(ausl);
    return ausl;
  }

  public double bAuslMasch(int rPZA) {
    // Same rules as bAuslFra, but with the machine demand, machine availability and anzmasch; the
    // supply here equals ZeitAngebot.
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double x = allMaschZV(ress.schicht(), rPZA);
    double y = RAngebot(rPZA) * getaktVbkMasch(rPZA) * ress.anzmasch();
    double ausl;

    if ((y == 0) && (x != 0)) {
      ausl = -1;
    }
    else if ((y>0) && (x>0)) {
      ausl = (x / y) * 100;
    }
    else {ausl = 0;}
    ress.setAuslmasch(ausl);
    return ausl;
  }

  public void berechneAusl() {
    // Only units with oetyp 2 get utilisation computed.
    if (oetyp != 2) {return;}

    int maxweek = myUModell.weekPZA();
    int maxmonth = myUModell.monthPZA();
    int beginnmonth = myKalender.maxweek();
    int max = beginnmonth + maxmonth;

    int a;

    // Weekly periods are indices 0 to weekPZA-1. Monthly periods start at the calendar's maxweek,
    // so maxweek 52 with monthPZA 12 covers 52 to 63.
    for (a=0;a<maxweek;a++)    {bAuslastung(a);}
    for (a=beginnmonth;a<max;a++)    {bAuslastung(a);}
  }

  public String bezeichnung() {
    return OEBez;
  }

  /**
   * Converts the stored utilisation into a required count at a target load of 1.3: utilisation 130
   * with 2 present gives 130/100*2/1.3 = 2.0. A stored -1 means there is no supply.
   */
  public double BruttoBdFra(int rPZA) {
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double SollLastPers = 1.3;

    if (ress.auslfra() > 0) {return ress.auslfra() / 100 * ress.anzfra() / SollLastPers;}
    else if (ress.auslfra() == 0) {return 0;}
    else if ((ress.anzfra() == 0) && (getaktVbkFra(rPZA)>0) && (RAngebot(rPZA) > 0)) {
      //es wird versucht die Bedarfszahl durch vorübergehendes Setzen
      // der Anzahl auf 1 zu errechnen
      ress.setAnzfra(1);
      // The returned value is not needed; the call stores auslfra on the resource, and the next
      // line reads it.
      double y = bAuslFra(rPZA);
      double x;
      x = ress.auslfra() / 100 * ress.anzfra() / SollLastPers;
      // Restoring the count to 0 and recomputing puts the stored utilisation back to the value for
      // zero staff before the derived figure is returned.
      ress.setAnzfra(0);
      y = bAuslFra(rPZA);
      return x;
    }
    else { return -1;}
  }

  /**
   * Mirrors BruttoBdFra with the mae utilisation and count, including the temporary count of 1 and
   * the recompute that restores it.
   */
  public double BruttoBdMae(int rPZA) {
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double SollLastPers = 1.3;

    if (ress.auslmae() > 0) {return ress.auslmae() / 100 * ress.anzmae() / SollLastPers;}
    else if (ress.auslmae() == 0) {return 0;}
    else if ((ress.anzmae() == 0) && (getaktVbkMae(rPZA)>0) && (RAngebot(rPZA) > 0)) {
      //es wird versucht die Bedarfszahl durch vorübergehendes Setzen
      // der Anzahl auf 1 zu errechnen
      ress.setAnzmae(1);
      double x;
      // Called for its side effect of storing auslmae; the following line reads that stored value.
      double y = bAuslMae(rPZA);
      x = ress.auslmae() / 100 * ress.anzmae() / SollLastPers;
      ress.setAnzmae(0);
      y = bAuslMae(rPZA);
      return x;
    }
    else { return -1;}
  }

  public int eecount() {
    return Einkaufselemente.size();
  }

  public EinkaufsElement einkaufselement(int idx) {
    return (EinkaufsElement) Einkaufselemente.elementAt( idx);
  }

  public Vector Einkaufselemente() {
    return Einkaufselemente;
  }

  /**
   * Average machine time per zeitbasis unit, weighted over shifts and extra hours, for one
   * element. With b=2, v=40, z=4, te=2 and zeitbasis 1: y=80+80+8=168 and w=84, giving 2.
   */
  public double gemTEMasch(int schi, ProduktionsElement prodelement, int rPZA) {
    Arbeitsplan ap;
    double z, v, y, w;
    int b = schi;

    ap = prodelement.arbeitsplan(0);
    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;
    y = 0;

    if (w == 0) {return -1;}

    // The switch adds one v*te term per shift only for b from 1 to 3. For any other b it adds
    // none, while w still includes b*v.
    switch (b) {
      case 3:
        y = y + (v * ap.masch_te());
        y = y + (v * ap.masch_te());
        y = y + (v * ap.masch_te());
        break;
      case 2:
        y = y + (v * ap.masch_te());
        y = y + (v * ap.masch_te());
        break;
      case 1:
        y = y + (v * ap.masch_te());
    }

    y = y + (z * ap.masch_te());

    return y / (w * ap.zeitbasis());
  }

  public double getaktVbkFra(int rPZA) {
    // The getaktVbk* readers return the availability of the shift the resource currently runs; the
    // vbk* readers further down take any shift number instead.
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    int sch = res.schicht();
    VerfPElement ver = res.verfuegbarkeit(sch);
    return ver.vfra();
  }

  public double getaktVbkMae(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    int sch = res.schicht();
    VerfPElement ver = res.verfuegbarkeit(sch);
    return ver.vmae();
  }

  public double getaktVbkMasch(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    int sch = res.schicht();
    VerfPElement ver = res.verfuegbarkeit(sch);
    return ver.vmasch();
  }

/**** Zur Berechnung für die Kapazitätseinlastung - inverse Maschienen - Auslastung ****/
  public double iMsAMat(ProduktionsElement prodelement, double menge,int rPZA) {
    // Uses the same percentage rule as bAuslMasch, but for a quantity the caller supplies for one
    // element; the result is returned and not stored.
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double x, y;

    y = RAngebot(rPZA)*getaktVbkMasch(rPZA)*ress.anzmasch();
    x = mengenMaschZV(prodelement, ress.schicht(), menge, rPZA);
    if ((y == 0) && (x != 0)) {return -1;}
    if ((y>0) && (x>0)) {return (x/y)*100;}
    return 0;
  }

/**** Zur Berechnung für die Kapazitätseinlastung - inverse Maschienen - Auslastung ****/
  public double iMsAusl(ProduktionsElement prodelement,int rPZA) {
    // Like iMsAMat, but the quantity is the element's own output for the period, taken through
    // maschZV.
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double x, y;

    y = RAngebot(rPZA)*getaktVbkMasch(rPZA)*ress.anzmasch();
    x = maschZV(prodelement, ress.schicht(), rPZA);
    if ((y == 0) && (x != 0)) {return -1;}
    if ((y>0) && (x>0)) {return (x/y)*100;}
    return 0;
  }

  /**
   * index and oeidx return the same field.
   */
  public int index() {
    return oeidx;
  }

  public Kalender kalender() {
    return myKalender;
  }

  public LagerElement lagerelement(int idx) {
    return (LagerElement) Lagerelemente.elementAt( idx);
  }

  public Vector Lagerelemente() {
    return Lagerelemente;
  }

  public void lagerelementeMatidxSort() {}

  public int lecount() {
    return Lagerelemente.size();
  }

  public void letWork() {
    // Each sales element gets the week period count, limes, and limes plus monthPZA as the upper
    // period bound, in list order.
    int vcount = Verkaufselemente.size();
    VerkaufsElement ve;
    int a;
    int weekPZA = myUModell.weekPZA();
    int limes = myUModell.limes();
    int maxPZA = limes + myUModell.monthPZA();
    for (a=0;a<vcount;a++) {
      ve = (VerkaufsElement) Verkaufselemente.elementAt(a);
      ve.work(weekPZA, limes, maxPZA);
    }
  }

   /**
    * Single-element form of allMaschZV, with the same -1/0 rule when no hours exist.
    */
   public double maschZV(ProduktionsElement prodelement,int schi, int rPZA) {
    Arbeitsplan ap;
    double z, v, x, y, w, te;
    double menge;
    int b = schi;

    x = 0;
    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;
    menge = prodelement.output(rPZA);

    if (w == 0) {
     if (menge > 0) {return -1;}
     return 0;
    }

    ap = prodelement.arbeitsplan(0);
    te = ap.masch_te();
    y = (b * v * te) + (z * te);
    x = x + ((menge / ap.zeitbasis()) * (y / w));

    return x;
  }

  /**
   * Same as maschZV, except the quantity comes from the caller and not from the element's output.
   */
  public double mengenMaschZV(ProduktionsElement prodelement,int schi, double menge, int rPZA) {
    Arbeitsplan ap;
    double z, v, x, y, w, te;
    int b = schi;

    x = 0;

    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;
    if (w == 0) {if (menge > 0) {x = -1;} return x;}

    ap = prodelement.arbeitsplan(0);
    te = ap.masch_te();
    y = (b * v * te) + (z * te);
    x = x + ((menge / ap.zeitbasis()) * (y / w));

    return x;
  }

  /**
   * Java picks this overload for float arguments; the float quantity is widened to double in the
   * division, and the rest matches the double version.
   */
  public double mengenMaschZV(ProduktionsElement prodelement,int schi, float menge, int rPZA) {
    Arbeitsplan ap;
    double z, v, x, y, w, te;
    int b = schi;

    x = 0;

    z = ArbZeitS(rPZA);
    v = ArbZeitN(rPZA);
    w = b * v + z;
    if (w == 0) {if (menge > 0) {x = -1;} return x;}

    ap = prodelement.arbeitsplan(0);
    te = ap.masch_te();
    y = (b * v * te) + (z * te);
    x = x + ((menge / ap.zeitbasis()) * (y / w));

    return x;
  }

  public UModell model() {
    return myUModell;
  }



  /**
   * Like BruttoBdFra, but also divides by the current availability: utilisation 130, count 2 and
   * availability 0.5 give 130/100*2/(1.3*0.5) = 4.0.
   */
  public double NettoBdFra(int rPZA) {
    PResElement ress = (PResElement) Resourcen.elementAt(rPZA);
    double SollLastPers = 1.3;

    if (ress.auslfra() > 0) {
    return ress.auslfra() / 100 * ress.anzfra() / (SollLastPers * getaktVbkFra(rPZA));
    }
    else if (ress.auslfra() == 0) {
      return 0;
    }
    else if ((ress.anzfra() == 0) && (getaktVbkFra(rPZA)>0) && (RAngebot(rPZA) > 0)) {
      //es wird versucht die Bedarfszahl durch vorübergehendes Setzen
      // der Anzahl auf 1 zu errechnen
      ress.setAnzfra(1);
      double x, y;
      // Called to store auslfra for the temporary count of 1; the next line reads that stored
      // value.
      y = bAuslFra(rPZA);
      x = ress.auslfra() / 100 * ress.anzfra() / (SollLastPers * getaktVbkFra(rPZA));
      ress.setAnzfra(0);
      // Recomputing after setting the count back to 0 leaves the stored utilisation as it was
      // before the temporary change.
      y = bAuslFra(rPZA);
      return x;
    }
    else {return -1;}
  }

  /**
   * Mirrors NettoBdFra with the mae utilisation, count and availability.
   */
  public double NettoBdMae(int rPZA) {
    PResElement ress = (PResElement) Resourcen.elementAt( rPZA);
    double SollLastPers = 1.3;

    if (ress.auslmae() > 0) {
      return ress.auslmae() / 100 * ress.anzmae() / (SollLastPers * getaktVbkMae(rPZA));
    }
    else if (ress.auslmae() == 0) {
      return 0;
    }
    else if ((ress.anzmae() == 0) && (getaktVbkMae(rPZA)>0) && (RAngebot(rPZA) > 0)) {
      //es wird versucht die Bedarfszahl durch vorübergehendes Setzen
      // der Anzahl auf 1 zu errechnen
      ress.setAnzmae(1);
      double x;
      double y = bAuslMae(rPZA);
      x = ress.auslmae() / 100 * ress.anzmae() / (SollLastPers * getaktVbkMae(rPZA));
     ress.setAnzmae(0);
      y = bAuslMae(rPZA);
      return x;
    }
    else {return -1;}
  }

  public EinkaufsElement newEinkaufsElement(EinkaufsElement object) {
    // The new*Element methods append a freshly built element without the duplicate check and
    // return it so the caller can fill in the object that is now listed.
    EinkaufsElement newEE = new EinkaufsElement();
    Einkaufselemente.addElement(newEE);
    return newEE;
  }

  public LagerElement newLagerElement(LagerElement object) {
    LagerElement newLE = new LagerElement();
    Lagerelemente.addElement(newLE);
    return newLE;
  }

  public ProduktionsElement newProduktionsElement(ProduktionsElement object) {
    ProduktionsElement newPE = new ProduktionsElement();
    Produktionselemente.addElement(newPE);
    return newPE;
  }

  public VerkaufsElement newVerkaufsElement(VerkaufsElement object) {
    VerkaufsElement newVE = new VerkaufsElement();
    Verkaufselemente.addElement(newVE);
    return newVE;
  }

  public int oe_id() {
    return DBID;
  }

  public int oeidx() {
    return oeidx;
  }

  public String oeschl() {
    return OESchl;
  }

  public int oetyp() {
    return oetyp;
  }

  public int pecount() {
    return Produktionselemente.size();
  }

  public ProduktionsElement produktionselement(int idx) {
    return (ProduktionsElement) Produktionselemente.elementAt( idx);
  }

  public Vector Produktionselemente() {
    return Produktionselemente;
  }

  public double RAngebot(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    // Available hours in the period: with nat 5, shift 2 and zah 4 this gives 5*8*2 + 4 = 84.
    return (myKalender.nat(rPZA) * 8 * res.schicht()) + res.zah();
  }

  public void reset() {}

  public PResElement resource(int idx) {
    // Only an index at or above the size gives null; a negative index still throws from elementAt.
    if (idx >= Resourcen.size()) {return null;}
    return (PResElement) Resourcen.elementAt( idx);
  }

  public Vector Resourcen() {
    return Resourcen;
  }

  public int schicht(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    return res.schicht();
  }

  /**
   * Each change to count, shift, availability or extra hours is followed by bAuslastung, so the
   * stored utilisation for that period stays current.
   */
  public void setAnzfra(int value, int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    res.setAnzfra(value);
    bAuslastung(rPZA);
  }

  public void setAnzmae(int value, int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    res.setAnzmae(value);
    bAuslastung(rPZA);
  }

  public void setAnzmasch(int value, int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    res.setAnzmasch(value);
    bAuslastung(rPZA);
  }

  public void setBezeichnung(String value) {
    OEBez = value;
  }

  public void setEinkaufselemente(Vector value) {
    // The list setters replace the list reference itself, and the matching getters return the live
    // Vector, so changes made by callers act on this unit's data.
    Einkaufselemente = value;
  }

  public void setIndex(int value) {
    oeidx = value;
  }

  public void setKalender(Kalender value) {
    myKalender = value;
  }

  public void setLagerelemente(Vector value) {
    Lagerelemente = value;
  }

  public void setModel(UModell value) {
    myUModell = value;
  }

  public void setOe_id(int value) {
    DBID = value;
  }

  public void setOeschl(String value) {
    OESchl = value;
  }

  public void setOetyp(int value) {
    oetyp = value;
  }

  public void setProduktionselemente(Vector value) {
    Produktionselemente = value;
  }

  public void setResourcen(Vector value) {
    Resourcen = value;
  }

  public void setSchicht(int value, int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    res.setSchicht(value);
    bAuslastung(rPZA);
  }

  public void setVerkaufselemente(Vector value) {
    Verkaufselemente = value;
  }

  /**
   * The availability of shift sch is changed even when sch is not the current shift, and
   * utilisation is recomputed in either case.
   */
  public void setVfra(double val, int rPZA, int sch) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    VerfPElement ver = res.verfuegbarkeit(sch);
    ver.setVfra(val);
    bAuslastung(rPZA);
  }

  public void setVmae(double val, int rPZA, int sch) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    VerfPElement ver = res.verfuegbarkeit(sch);
    ver.setVmae(val);
    bAuslastung(rPZA);
  }

  public void setVmasch(double val, int rPZA, int sch) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    VerfPElement ver = res.verfuegbarkeit(sch);
    ver.setVmasch(val);
    bAuslastung(rPZA);
  }

  public void setZah(double value, int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    res.setZah(value);
    bAuslastung(rPZA);
  }

  public void setZr_id(int value) {
    zr_id = value;
  }

  public double vbkFra(int rPZA, int sch) {
    // Reads the availability of any given shift, not just the current one.
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    VerfPElement ver = res.verfuegbarkeit(sch);
    return ver.vfra();
  }

  public double vbkMae(int rPZA, int sch) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    VerfPElement ver = res.verfuegbarkeit(sch);
    return ver.vmae();
  }

  public double vbkMasch(int rPZA, int sch) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    VerfPElement ver = res.verfuegbarkeit(sch);
    return ver.vmasch();
  }

  public int vecount() {
    return Verkaufselemente.size();
  }

  public VerkaufsElement verkaufselement(int idx) {
    return (VerkaufsElement) Verkaufselemente.elementAt( idx);
  }

  public Vector Verkaufselemente() {
    return Verkaufselemente;
  }

  public void vreset() {}

  public double zah(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt( rPZA);
    return res.zah();
  }

  public double ZeitAngebot(int rPZA) {
    PResElement res = (PResElement) Resourcen.elementAt(rPZA);
    // The same supply term that bAuslMasch, iMsAusl and iMsAMat divide by.
    return RAngebot(rPZA)*getaktVbkMasch(rPZA)*res.anzmasch();
  }

  public int zr_id() {
    return zr_id;
  }

}

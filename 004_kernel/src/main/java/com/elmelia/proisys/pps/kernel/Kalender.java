package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NECalendarDate;
import com.elmelia.foundation.NEObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * Diese Klasse stellt den Simulationskalender zur Verfuegung.
 * 
 */
public class Kalender extends NEObject {
	/**Der Kalender wird in Planungszeitabschnitte eingeteilt.
	 * Ein PZA ist ein Zeitabschnitt für den ein Ergebnis ausgewiesen wird, der PZA kann ein Tag,
	 * eine Schicht, eine Woche, ein Monat, ein Quartal etc. sein.
	 * Die PZA sind in der Konfigurationsdatei hinterlegt.
	 * */
	private NECalendarDate myCalendar;
	/**
	 * The first maxWeek entries are weekly PZAs and the next maxMonth entries are monthly ones. A
	 * PZA's position in this vector is its rPZA.
	 */
	private Vector PZAbschnitte;

	/**Anzahl der Monate.*/
	private int maxMonth;
	/**Wochenzahl.*/
	private  int maxWeek;
	/**
	 * maxPZA always equals maxWeek+maxMonth after init(), setMaxweek and setMaxmonth, but not
	 * after setMaxpza.
	 */
	private  int maxPZA;

	private  int year;

	/**Anfangswert für den Monat.*/
	private  int month;
	private  int day;

	/**Kalenderwoche.*/
	private  int kw;

	/**MM-Typ.*/
	private  int mtype;

	/**WW-Type.*/
	private  int wtype;

	/**Die Kalender-Konfiguration.*/
	private Properties strings;

	/**
	 * Der Konstruktor richtet einen Kalender ein.
	 */
	public Kalender() {
		strings = new Properties();
		try {
			// The configuration is read from the classpath root. A file that is absent or cannot be
			// read leaves strings an empty but non-null Properties, so init() reads null values
			// and the Integer conversion throws NumberFormatException; initWithProperties still
			// works.
			InputStream in = getClass().getResourceAsStream("/kalender.conf");
			if (in == null)
				throw new IOException("kalender.conf not found");
			strings.load(in);
		}
		catch (IOException e)
		{
			System.err.println("ProISys: cannot load kalender.conf");
		}
		PZAbschnitte = new Vector();
	}

	/**
	 * Neuer Konstruktor für Kalender, bei dem die Anfangsparameter
	 * mit übergeben werden.
	 * @param Properties res, Referenz auf die uebergebenen Properties.
	 */
	public Kalender(Properties res) {
		PZAbschnitte = new Vector();
		strings=res;
	}

	/**Diese Methode nimmt die Objekte des Type PZAbschnitt auf.
	 * Wenn der PZA, x, schon hinterlegt wurde nimmt sie diesen nicht auf.
	 * @param	object, übergebenes PZAbschnitt-Object
	 */
	protected void addPZAbschnitt(PZAbschnitt object) {
		// Vector.contains compares with equals, so an entry equal to one already stored is not
		// added again.
		if (PZAbschnitte.contains(object))
			return;
		PZAbschnitte.addElement(object);
	}

	/**Wann beginnt der PZA x.
	 * @param rPZA, Referenz auf den PZA.
	 * @return Zum referenzierten PZA wird eine NECalendarDate zur Verfuegung gestellt.
	 */
	public NECalendarDate beginn(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.beginn();
	}

	/**Bezeichnung des Planungszeitabschnittes x.
	 * @param rPZA, Referenz auf PZA.
	 * @return	Die Bezeichnung des Planungszeitabschnittes x.
	 */
	public String bezeichnung(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.bezeichnung();
	}

	/**Erzeugen den eigentlichen Kalender.
	 */
	public void buildCalendar()
	{
		// This requires init() to have filled PZAbschnitte with maxPZA entries, with year, month
		// and day as the start date. Weekly PZAs step 7 days from the start date. Monthly PZAs
		// step one month from the same start date, so they overlap the weekly span.
		PZAbschnitt pza;
		int num,jahr,m;
		NECalendarDate tmpcal=new NECalendarDate();
		tmpcal=tmpcal.dateWith(year,month,day,0,0,0);
		kw=tmpcal.weekOfYear();
		for (int i=0;i<maxWeek;i++) {
			num=tmpcal.weekOfYear();
			jahr=tmpcal.yearOfCommonEra();
			m=tmpcal.monthOfYear(); 
			// Week 1 in December belongs to the next year, week 52/53 in January to the previous.
			if(num==1 && m==12) jahr++;
			if(num>=52 && m==1) jahr--;
			pza=(PZAbschnitt)PZAbschnitte.elementAt(i);
			pza.setPzaYear(jahr);
			pza.setPzaWeek(num);
			pza.configure(tmpcal, this);
			tmpcal=tmpcal.dateByAdding(0,0,7,0,0,0);
		}

		// The date is reset to the start date, so the first monthly PZA (index maxWeek) covers the
		// start month.
		tmpcal=tmpcal.dateWith(year,month,day,0,0,0);

		for(int i=maxWeek;i<maxPZA;i++) { 
			num=tmpcal.weekOfYear();
			jahr=tmpcal.yearOfCommonEra();
			m=tmpcal.monthOfYear(); 
			pza=(PZAbschnitt)PZAbschnitte.elementAt(i);
			pza.setPzaYear(jahr);
			pza.setPzaMonth(m);
			pza.setPzaWeek(num);
			pza.configure(tmpcal,this);
			// The date is advanced only after configure, so each monthly PZA is configured with
			// its own month's date.
			tmpcal=tmpcal.dateByAdding(0,1,0,0,0,0);           
		}
	}

	/**Brechnet die PZA ID.
	 * Wird nicht bemutzt.
	 */
	private void buildPZAID()
	{
		PZAbschnitt pza;
		int i,num;
		num=PZAbschnitte.size();
		for (i=0;i!=num;i++) {
			pza=(PZAbschnitt)PZAbschnitte.elementAt(i);
		}
	}

	/**Gesamter Kalender.
	 * @return der Kalender.
	 */
	public NECalendarDate calendar() {
		return myCalendar;
	}

	/**Aktueller Tag.
	 * @return day.
	 */
	public int day() {
		return day;
	}

	/**Wochentag eines Datums als Zahl.
	 * @param dval, uebergebener Tag
	 * @param mval, uebergebernn monat
	 * @param yval, uebergebenes Jahr
	 * @return Zu jedem Tag wird ermittelt welche Wochentag es ist.
	 */
	public int dayFaktor(int dval, int mval, int yval) {
		NECalendarDate tmpcal=new NECalendarDate();
		int df=0;
		tmpcal=tmpcal.dateWith(yval,mval,dval,0,0,0);
		// This returns the dayOfWeek value of NECalendarDate unchanged.
		df=tmpcal.dayOfWeek();
		return df;
	}

	/**Ende des PZA.
	 * @param rPZA, Referenz auf den PZA.
	 * @return Zum uebergebenen PZA wird eine NECalendarDate zurueckgegeben, die sein Ende repraesentiert.
	 */
	public NECalendarDate ende(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.ende();
	}

	/**MM-PZA-Type.
	 * @return Das Monatsmuster.
	 */
	public int getMType() {
		return mtype;
	}

	/**Potentielle Zeit des PZA x.
	 * @param rPZA, Referenz auf den PZA.
	 * @return potentielle Zeit des PZA x.
	 */
	public int getPotZAT(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.getPotZAT();
	}

	/**Die ID des PZA.
	 * @param rPZA, Referenz auf den PZA.
	 * @return die ID des PZA.
	 */
	public int getPZAID(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.pza();
	}

	/**Sucht den Index des PZA mit der uebergebenen ID.
	 * @param pzaid, ID des PZA.
	 * @return der Index des PZA oder -1, wenn keiner gefunden wurde.
	 */
	public int getrPZA(int pzaid)
	{
		int i,num;
		PZAbschnitt pza;
		num=PZAbschnitte.size();
		// This is a linear search that returns the first index whose id matches, or -1 if none
		// does.
		for (i=0;i!=num;i++) {
			pza=(PZAbschnitt)PZAbschnitte.elementAt(i);
			if(pza.pza()==pzaid) {
				return i;
			}
		}
		return -1;
	}

	/** Gets Woche Type.
	 * @return der Wochentyp des PZA x.
	 */
	public int getWType() {
		return wtype;
	}

	/**
	 * Initialisiere einen neuen initialieren Simulationskalender.
	 */
	public void init() {
		// The start date is the current date at the moment of the call. A second call replaces
		// the entries of the first.
		myCalendar=new NECalendarDate();
		kw=myCalendar.weekOfYear();
		day=myCalendar.dayOfMonth();
		month=myCalendar.monthOfYear();
		year=myCalendar.yearOfCommonEra();

		/** Pruefen ob ueberhaupt ein eingelesenes Konfigurtionsfile vorliegt. */
		if(strings==null) {
			// This branch is reached only through Kalender(null). It yields 24 weeks plus 24
			// months, which is 48 PZAs.
			maxMonth=24;
			maxWeek=24;
			mtype=1;
			wtype=0;
		} else {
			// The keys Month, Week, MType and WType must be present and hold integers; otherwise
			// the conversion throws NumberFormatException.
			maxMonth=(new Integer(strings.getProperty("Month"))).intValue();
			maxWeek=(new Integer(strings.getProperty("Week"))).intValue();
			mtype=(new Integer(strings.getProperty("MType"))).intValue();
			wtype=(new Integer(strings.getProperty("WType"))).intValue();
		}
		
		/** Anzahl der PZAs bestimmen.*/
		maxPZA=maxWeek+maxMonth;
		
		/** Anzahl der PZAs bilden.*/
		PZAbschnitte.removeAllElements();
		for(int z=0;z<maxWeek;z++) {
			// Weekly PZAs are created with wtype and monthly ones with mtype, each with its
			// position z as the second argument.
			PZAbschnitt pza=new PZAbschnitt(wtype,z);
			pza.setKalender(this);
			PZAbschnitte.addElement(pza);
		}

		for(int z=maxWeek;z<maxPZA;z++) {
			PZAbschnitt pza=new PZAbschnitt(mtype,z);
			pza.setKalender(this);
			PZAbschnitte.addElement(pza);
		}
	}

	/**
	 * Variante von init(), die den Kalender aus den
	 * uebergebenen Properties initialisiert.
	 * @param res, Referenz auf die uebergebenen Properties.
	 */
	public void initWithProperties(Properties res) {
		myCalendar=new NECalendarDate();
		kw=myCalendar.weekOfYear();
		day=myCalendar.dayOfMonth();
		month=myCalendar.monthOfYear();
		year=myCalendar.yearOfCommonEra();

		/** Pruefen ob Properties vorhanden sind. */
		if(res==null) {
			maxMonth=24;
			maxWeek=24;
			mtype=1;
			wtype=0;
		} else {
			// strings is replaced only when res is not null. With a null res, earlier properties
			// stay in use for stringForKey and Wochentag.
			strings=res;
			maxMonth=(new Integer(strings.getProperty("Month"))).intValue();
			maxWeek=(new Integer(strings.getProperty("Week"))).intValue();
			mtype=(new Integer(strings.getProperty("MType"))).intValue();
			wtype=(new Integer(strings.getProperty("WType"))).intValue();
		}

		/** Anzahl der PZAs bestimmen. */
		maxPZA=maxWeek+maxMonth;

		/** Anzahl der PZAs bilden. */
		PZAbschnitte.removeAllElements();
		for(int z=0;z<maxWeek;z++) {
			PZAbschnitt pza=new PZAbschnitt(wtype,z);
			pza.setKalender(this);
			PZAbschnitte.addElement(pza);
		}

		for(int z=maxWeek;z<maxPZA;z++) {
			PZAbschnitt pza=new PZAbschnitt(mtype,z);
			pza.setKalender(this);
			PZAbschnitte.addElement(pza);
		}
	}

	/**KW.
	 * @return KW.
	 */
	public int kw() {
		return kw;
	}

	/**Anzahl der Monate.
	 * @return Anzahl der Monate.
	 */
	public int maxmonth() {
		return maxMonth;
	}

	/**Anzahl der PZA.
	 * @return Anzahl der PZA.
	 */
	public int maxpza() {
		return maxPZA;
	}

	/**Maximale Anzahl der Wochen.
	 * @return Die Wochenanzahl.
	 */
	public int maxweek() {
		return maxWeek;
	}

	/**Aktueller Monat im Simulationskalender.
	 * @return aktueller Monat im Simulationskalender.
	 */
	public int month() {
		return month;
	}

	/**Natuerliche Tage des PZA x.
	 * @param rPZA, Referenz auf PZA.
	 * @return Die Anzahl der nat. Tage.
	 */
	public int nat(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.tage();
	}

	/**Das Referenzobjekt.
	 * @param rPZA, Referenz auf den PZA.
	 * @return der Referenz auf den PZA.
	 */
	public PZAbschnitt pza(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza;
	}

	/**PZA Bezeichnung des PZA x.
	 * @param rPZA, Referenz auf den PZA.
	 * @return Die PZA Bezeichnung.
	 */
	public String pzabez(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.bezeichnung();
	}

	/**Die komplette Auflistung der PZA.
	 * @return Der Vector der PZAs.
	 */
	public Vector PZAbschnitte() {
		return PZAbschnitte;
	}


	/**Setze den Beginn des PZA x.
	 * @param	value, uebergebener Wert.
	 * @param	rPZA, Referenz auf den PZA.
	 */
	public void setBeginn(NECalendarDate value, int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		pza.setBeginn(value);
	}

	/**Setze die Bezeichnung des PZA x.
	 * @param	value, uebergebener Wert.
	 * @param	rPZA, Referenz auf den PZA.
	 */
	public void setBezeichnung(String value, int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		pza.setBezeichnung(value);
	}

	/**Setzt den uebergebenen Wert als den Kalender.
	 * @param	newCalendar, uebergebener Wert.
	 */
	public void setCalendar(NECalendarDate newCalendar) {
		myCalendar=newCalendar;
	}

	/**Setze den aktuellen Tag.
	 * @param val, ein spezifischer Wert fuer einen Tag.
	 */
	public void setDay(int val) {
		day=val;
	}

	/**Setze das Ende des PZA x.
	 * @param	value, uebergebener Wert.
	 * @param	rPZA, Referenz auf den PZA.
	 */
	public void setEnde(NECalendarDate value, int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		pza.setEnde(value);
	}

	/**Setze KW.
	 * @param val, ein uebergebener KW wert.
	 */
	public void setKw(int val) {
		kw=val;
	}

	/**Setze max.Anzahl der Monate.
	 * @param val, uebergebener Wert.
	 */
	public void setMaxmonth(int val) {
		// Only the counts change. PZAbschnitte is not resized, so larger counts make later index
		// access run past the vector.
		maxMonth=val;
		maxPZA=maxWeek+maxMonth;
	}

	/**Setze Planungszeitabschnitt
	 * @param	val, uebergebener Wert.
	 */
	public void setMaxpza(int val) {
		// This value is not checked against maxWeek+maxMonth. The next setMaxweek or setMaxmonth
		// call overwrites it.
		maxPZA=val;
	}

	/**Setze max. Wochenanzahl.
	 * @param val, uebergebener Wert.
	 */
	public void setMaxweek(int val) {
		maxWeek=val;
		maxPZA=maxWeek+maxMonth;
	}

	/**Setze den aktuellen Monat.
	 * @param val, ein spezifischer wert fuer den Monat.
	 */
	public void setMonth(int val) {
		month=val;
	}

	/**Setzt den uebergebenen Wert als den MM-Type.
	 * @param	value, uebergebener Wert.
	 */
	public void setMType(int value) {
		mtype=value;
	}

	/**Setze die nat. Anzahl der ETs in einem PZA.
	 * @param	valnat, uebergebener Wert.
	 * @param	rPZA, Referenz auf PZA.
	 */
	public void setNat(int valnat, int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		pza.setTage(valnat);
	}

	/**Setze die natuerlichen Tages des PZA.
	 * @param	value, uebergebener Wert.
	 * @param	rPZA, Referenz auf PZA.
	 */
	public void setTage(int value, int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		pza.setTage(value);
	}

	/**Setze den uebergebenen Wert als den WW-Type.
	 * @param	value, uebergebener Wert.
	 */
	public void setWType(int value) {
		wtype=value;
	}

	/**Setze das aktuelle Jahr.
	 * @param val, Das aktuelle Jahr.
	 */
	public void setYear(int val) {
		year=val;
	}

	/**Konfigurationswert zum uebergebenen Schluessel.
	 * @return String des Kalenders.
	 */
	public String stringForKey(String key)
	{
		// This returns null for an unknown key, and for every key if the object was built with
		// Kalender(null) and never given properties.
		if (strings==null)
			return null;
		return strings.getProperty(key);
	}

	/**Natuerliche Anzahl der ET des PZA x.
	 * @param rPZA, Referenz auf PZA.
	 * @return natuerliche Anzahl der ET des PZA x.
	 */
	public int tage(int rPZA) {
		PZAbschnitt pza=(PZAbschnitt)PZAbschnitte.elementAt(rPZA);
		return pza.tage();
	}

	/**Wochentag der uebergebenen Daten.
	 * @param	dval, Tag.
	 * @param	mval, Monat.
	 * @param	yval, Jahr.
	 * @return der Wochentag des Termins.
	 */
	public String Wochentag(int dval, int mval, int yval) {
		int wtag;
		String key;
		wtag=dayFaktor(dval,mval,yval);
		// The key is "0" followed by the weekday number; for example, weekday 3 gives "03".
		key="0"+wtag;
		return stringForKey(key);
	}

	/**Das Jahr.
	 * @return Das Simulationsjahr.
	 */
	public int year() {
		return year;
	}
}

/*
 * Describes one planning period of a Kalender, either a month or a week, chosen by comparing Typ
 * with the calendar's getMType and getWType. setKalender must come first, because configure,
 * setPzaMonth and setPzaWeek read the calendar without a null check. The year, week and month
 * setters must run before configure, which builds the numeric id from pzaYear, Typ and aPZA and
 * the label from pzaWeek or pzaMonth before deriving Beginn, Ende and the month.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NECalendarDate;
import com.elmelia.foundation.NEObject;

public class PZAbschnitt extends NEObject {
	public PZAbschnitt() {
		PZAID = 0;
		Typ = -1;
		Arbeitstage = 5;
		anzElem = 0;
		pzaWeek = 0;
		pzaMonth = 0;
		pzaYear = 0;
		aPZA = 0;
	}

	private int PZAID;

	private int rPZA;

	private Kalender myKalender;

	private String Bezeichnung;

	private NECalendarDate Beginn;

	private NECalendarDate Ende;

	private int Typ;

	private int Arbeitstage;

	private int anzElem;

	private int pzaWeek;

	private int pzaMonth;

	private int pzaYear;

	private int aPZA;

	/**
	 * Typ 1 gets 20 working days and any other type gets 5; the id and period fields start at 0.
	 */
	public PZAbschnitt(int typ,int rpza) {
		rPZA = rpza;
		Typ = typ;
		if (Typ == 1) {
			Arbeitstage = 20;
		} else {
			Arbeitstage = 5;
		}
		PZAID = 0;
		anzElem = 0;
		pzaWeek = 0;
		pzaYear = 0;
		pzaMonth = 0;
		aPZA = 0;
	}

	public int anzElem() {
		return anzElem;
	}

	public NECalendarDate beginn() {
		return Beginn;
	}

	public String bezeichnung() {
		return Bezeichnung;
	}

	public void configure(NECalendarDate value,NEObject sender) {
		NECalendarDate tmp = value;
		// the PZA id combines year, type and period number; its layout depends on PZAMODE
		String mode = myKalender.stringForKey("PZAMODE");
		if (mode != null) {
			if (mode.equals("STAUDB")) {
				// Example with pzaYear 7, Typ 2 and aPZA 15: STAUDB mode gives 7*1000+2*100+15 =
				// 7215, and any other or missing mode gives 2*1000000+7*100+15 = 2000715.
				PZAID = (pzaYear * 1000) + (Typ * 100) + aPZA;
			} else {
				PZAID = (Typ * 1000000) + (pzaYear * 100) + aPZA;
			}
		} else {
			PZAID = (Typ * 1000000) + (pzaYear * 100) + aPZA;
		}
		if (Typ == myKalender.getMType()) {
			// The label uses pzaMonth as it was before this call, looked up as a calendar text
			// key, so setPzaMonth must be called beforehand.
			Bezeichnung = myKalender.stringForKey("" + pzaMonth) + " " + pzaYear;
			// MONAT
			int day = tmp.dayOfMonth();
			// Moving by 1-day days lands on day 1 of the month; for example, day 17 moves back 16
			// days. Ende is then one month later minus one second, the last second of that month.
			tmp = tmp.dateByAdding(0, 0, 1 - day, 0, 0, 0);
			this.setBeginn(tmp);
			tmp = tmp.dateByAdding(0, 1, 0, 0, 0, -1);
			this.setEnde(tmp);
			pzaMonth = tmp.getMonth();
			// pzaMonth is taken from Ende, which lies in the same month as Beginn. The new aPZA
			// only affects a later configure call, since the id and label were already built
			// above.
			aPZA = pzaMonth;
		} else {
			Bezeichnung = pzaWeek + ". " + myKalender.stringForKey("kw") + " " + pzaYear;
			// Day number 1 is treated as 8, so the step 2-day always goes back 0 to 6 days to the
			// nearest day numbered 2. For example, day 5 moves back 3 and day 1 moves back 6; Ende
			// is seven days later minus one second.
			int day = tmp.dayOfWeek();
			if (day == 1) {
				day = 8;
			}
			tmp = tmp.dateByAdding(0, 0, 2 - day, 0, 0, 0);
			this.setBeginn(tmp);
			tmp = tmp.dateByAdding(0, 0, 7, 0, 0, -1);
			this.setEnde(tmp);
			// MONAT
			if (Beginn.getYear() != Ende.getYear()) {
				// A week spanning the turn of the year is assigned 12 if it began in pzaYear, else 1.
				if (Beginn.getYear() == pzaYear) {
					pzaMonth = 12;
				} else {
					pzaMonth = 1;
				}
			} else {
				pzaMonth = Beginn.getMonth();
			}
			// This only affects the id on a later configure call, since PZAID was already computed
			// above.
			aPZA = pzaWeek;
		}
	}

	public NECalendarDate ende() {
		return Ende;
	}

	public int getPotZAT() {
		return -1;
	}

	/**
	 * Does not clear rPZA, the calendar, the label or the dates, so those keep their earlier
	 * values.
	 */
	public void init() {
		PZAID = 0;
		Typ = -1;
		Arbeitstage = 5;
		anzElem = 0;
		pzaWeek = 0;
		pzaMonth = 0;
		pzaYear = 0;
		aPZA = 0;
	}

	public void init(int typ,int rpza) {
		rPZA = rpza;
		Typ = typ;
		if (Typ == 1) {
			Arbeitstage = 20;
		} else {
			Arbeitstage = 5;
		}
		PZAID = 0;
		anzElem = 0;
		pzaWeek = 0;
		pzaYear = 0;
		pzaMonth = 0;
		aPZA = 0;
	}

	private void initWithType(int typ,int rpza) {
		rPZA = rpza;
		Typ = typ;
		if (Typ == 1) {
			Arbeitstage = 20;
		} else {
			Arbeitstage = 5;
		}
		PZAID = 0;
		anzElem = 0;
		pzaWeek = 0;
		pzaYear = 0;
		pzaMonth = 0;
		aPZA = 0;
	}

	public Kalender kalender() {
		return myKalender;
	}

	public int pza() {
		return PZAID;
	}

	public int pzaMonth() {
		return pzaMonth;
	}

	public int pzaWeek() {
		return pzaWeek;
	}

	public int pzaYear() {
		return pzaYear;
	}

	public int rPZA() {
		return rPZA;
	}

	public void setAnzElem(int value) {
		anzElem = value;
	}

	public void setBeginn(NECalendarDate value) {
		Beginn = value;
	}

	public void setBezeichnung(String value) {
		Bezeichnung = value;
	}

	public void setEnde(NECalendarDate value) {
		Ende = value;
	}

	public void setKalender(Kalender value) {
		myKalender = value;
	}

	public void setPza(int value) {
		PZAID = value;
	}

	public void setPzaMonth(int value) {
		pzaMonth = value;
		// aPZA follows the month only for a month-type section; setPzaWeek does the same for the
		// week type, so aPZA holds the period number matching Typ.
		if (Typ == myKalender.getMType()) {
			aPZA = value;
		}
	}

	public void setPzaWeek(int value) {
		pzaWeek = value;
		if (Typ == myKalender.getWType()) {
			aPZA = value;
		}
	}

	public void setPzaYear(int value) {
		pzaYear = value;
	}

	public void setRPZA(int value) {
		rPZA = value;
	}

	public void setTage(int value) {
		Arbeitstage = value;
	}

	public void setTyp(int value) {
		Typ = value;
	}

	public int tage() {
		return Arbeitstage;
	}

	public int typ() {
		return Typ;
	}
}

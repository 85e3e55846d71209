package com.elmelia.proisys.pps.kernel;

/**
 * Diese Klasse beschreibt die Einkaufselemente.
 * Sie sind für die Beschaffung des
 * Eigenbedarfs zustaendig.
 */
public class EinkaufsElement extends NEElement {
	/**
	 * Konstruktor des Einkaufselements.
	 */
	public EinkaufsElement() {
		super();
		// DONATOR is set to true in every constructor and in both init variants.
		DONATOR=true;
	}

	/**
	 * Konstruktor der Klasse.
	 * @param	model, Referenz auf das UModell-Object
	 * @param	mat, Referenz auf ein Material Objekt
	 * @param	oe, Referenz auf eine OE(Arbeitsstation)
	 */
	public EinkaufsElement(UModell model,Material mat, OrganisationsEinheit oe) {
		super(model,mat,oe);
		DONATOR=true;
		// The element registers itself with its material and OE only here, not in
		// init(model,mat,oe). mat and oe must not be null.
		mat.addEinkaufselement(this);
		oe.addEinkaufselement(this);
	}

	/**Berechnet das Einkaufselement und sein Ergebnis.
	 * Ermittlung des Bestellsatzes aus dem Vorgaengerbedarf.
	 * Durch Parametersetzung wird der Bestellsatz an speziellen PZA ueberschrieben.
	 */
	public void compute() {
		/**Das Element darf nur Berechnet werden wenn es aktiviert ist.*/
		if(ACTIV) {

			/**Debug ausgabe.*/
			if(debug > 0)
			System.out.println("## tv: "+topvalue()+" MatSchl: "+myMat.
			matschl()+" OESchl: "+myOE.oeschl()+" Class: "+getClassname());

			/**Berechnung der Wochen-PZA.
			 * Der Bestellsatz ist die Summe der Inputs aller Kunden,
			 * multipliziert mit dem Bestellquantil (unter 0.01 gilt 0).
			 */
			for(int i=0;i<currentMaxWeek;i++) {
				// Every index of Parameter must hold an EParameter, or the cast fails. Week PZAs
				// run from 0 to currentMaxWeek-1.
				EParameter para=(EParameter)Parameter.elementAt(i);
				if(!para.isSettingOutput()) {
					double w=0;
					for(int j=0;j<customercount;j++) {
						NEElement cust=(NEElement)Customers.elementAt(j);
						w+=cust.input(i);
					}
					double quantifizier=para.quantl();
					// A factor below 0.01 counts as 0, so 0.005 gives an order of 0. At 0.01 and
					// above, the demand is multiplied; for example, a demand of 120 with factor
					// 1.5 gives 180.
					if(quantifizier<0.01D) quantifizier=0.0D;
					w*=quantifizier;
					// Output and input both receive the same order value.
					para.setOutput(w);
					para.setInput(w);
				} else {
					if(debug > 0) System.out.println("\t=> MM-Behandlung OE: "+myOE.oeschl()+" Mat: "+myMat.matschl()+" PZA: "+myUModell.kalender().pzabez(i));
					// A set output replaces the computed one. Customer demand and quantl are
					// ignored for this PZA.
					double out=para.settingOutput();
					para.setOutput(out);
					para.setInput(out);
				}
			}
			/**Berechnung der Monats-PZA nach demselben Verfahren.
			 */
			for(int i=maxWeek;i<currentMaxPZA;i++) {
				// The month loop starts at maxWeek, not at currentMaxWeek. Indices from
				// currentMaxWeek up to maxWeek are computed by neither loop.
				EParameter para=(EParameter)Parameter.elementAt(i);
				if(!para.isSettingOutput()) {
					double w=0;
					for(int j=0;j<customercount;j++) {
						NEElement cust=(NEElement)Customers.elementAt(j);
						w+=cust.input(i);
					}
					double quantifizier=para.quantl();
					if(quantifizier<0.01D) quantifizier=0.0D;
					w*=quantifizier;
					para.setOutput(w);
					para.setInput(w);
				} else {
					if(debug > 0) System.out.println("\t=> MM-Behandlung OE: "+myOE.oeschl()+" Mat: "+myMat.matschl()+" PZA: "+myUModell.kalender().pzabez(i));
					double out=para.settingOutput();
					para.setOutput(out);
					para.setInput(out);
				}
			}
			/**Deaktiviere das Element wenn es berechnet wurde.*/
			ACTIV=false;
		}
	}

	/**Initialisiere ein Einkaufselement-Objekt.
	 */
	public void init() {
		super.init();
		DONATOR=true;
	}

	/**Initialisiere ein leeres Einkaufselement-Objekt.
	 * @param	model, Referenz auf das UModell-Object
	 * @param	mat, Referenz auf ein Material Objekt
	 * @param	oe, Referenz auf eine OE(Arbeitsstation)
	 */
	public void init(UModell model, Material mat,OrganisationsEinheit oe) {
		super.init(model,mat,oe);
		DONATOR=true;
	}

	/**Es wird die minimale Bestellmenge zurueckgegeben.
	 * @param	rPZA, Referenz auf den PZA
	 * @return	die minimale Bestellmenge
	 */
	public double minmeng(int rPZA) {
		// rPZA must be a valid index of Parameter.
		EParameter para=(EParameter)Parameter.elementAt(rPZA);
		return para.minmeng();
	}

	/**Es wird die Bestellquantil zurueckgegeben.
	 * @param	rPZA, Referenz auf den PZA
	 * @return	die Bestellquantil zurueckgegeben
	 */
	public double quantl(int rPZA) {
		EParameter para=(EParameter)Parameter.elementAt(rPZA);
		return para.quantl();
	}

	/**
	 * Reset-Methode.
	 */
	public void reset() {}

	/**Setze minmeng.
	 * Bei laufender Berechnung wird das Folgeelement aktiviert.
	 * @param	value, Minimale Bestellmenge der gewaehlten Einkaufstrategie auf value.
	 * @param	rPZA, Referenz auf den PZA.
	 */
	public void setMinmeng(double value,int rPZA) {
		EParameter para=(EParameter)Parameter.elementAt(rPZA);
		para.setMinmeng(value);
		// Customers are reactivated only while topvalue is above -1.
		if(topvalue>-1) activateCustomers();
	}

	/**Setze quantl.
	 * Bei laufender Berechnung wird das folge Element aktiviert.
	 * @param	value, Wert auf den Bestellfaktor der gewaehlten EK-Strategie gesetzt wird.
	 * @param	rPZA, Referenz auf den PZA.
	 */
	public void setQuantl(double value,int rPZA) {
		EParameter para=(EParameter)Parameter.elementAt(rPZA);
		para.setQuantl(value);
		// The same condition as in setMinmeng applies: customers are reactivated only when
		// topvalue is above -1.
		if(topvalue>-1) activateCustomers();
	}
}

package com.elmelia.proisys.pps.kernel;

/**
 * Diese Klasse dient zur Datenhaltung der
 * Parameter und des Bestandes.
 */
public class LParameter extends NEParameter {
	/**
	 * Der Konstruktor setzt Istreichweite auf 0.
	 */
	public LParameter() {
		super();
		// ist_reichw is set to 0 in both constructors and both init variants.
		ist_reichw=0;
	}

	/**Anfangsbestand.*/
	private double anfbest=0;
	/**Endbestand.*/
	private double endbest=0;
	/**Maximalbestand.*/
	private double maxbest=-1;
	/**Minimaler Bestand.*/
	private double minbest=0;
	/**Vorprod.*/
	private double vorprod=0;
	/**Reichweite.*/
	private double reichw=0;
	/**festgelegte (obere) Reichweite.*/
	private double hreichw=-1;
	/**festelegte (untere) Reichweite.*/
	private double mreichw=0;

	/**Die aktuelle Istreichweite.*/
	private double ist_reichw;

	/**Sollbestand.*/
	private double sollbest;
	/**Sollbest, obere Schranke.*/
	private double sollhbest;
	/**Sollbet, untere Schranke.*/
	private double sollmbest;


	/**Reichweitenbestand.*/
	private double rw_best;
	/**Hohe Bestandschranke.*/
	private double hrw_best=-1;
	/**Niedrige Bestandschranke.*/
	private double mrw_best=0;

	/**
	 * Der Konstruktor setzt Werte auf die uebergebenen Parameter
	 * und Istreichweite auf 0.
	 * @param the_article_id, das aktuelle Material.
	 * @param the_oe_id, OE des Materials.
	 * @param the_pza, Planungszeitabschnitt des Materials.
	 */
	public LParameter(int the_article_id, int the_oe_id, int the_pza) {
		super(the_article_id, the_oe_id, the_pza);
		ist_reichw=0;
	}

	/**Der Anfangsbestand.
	 * @return Der Anfangsbestand
	 */
	public double anfbest() {
		return anfbest;
	}

	/**Die effektiven Bestaende berechnen.
	 * @return	die Sollbestandgrenze zurueck
	 */
	public double effSoll() {
		/**Die hohe Bestandgrenze ist die kleinere von maxbest und hrw_best.*/
		if(maxbest<0 && hrw_best<0) {
			// In the stock bounds, a negative value means the bound is not set. When both maxbest
			// and hrw_best are negative, there is no upper bound and sollhbest is -1.
			sollhbest=-1;
		} else if(maxbest>=0 && hrw_best>=0) {
			// When both are set, the smaller one wins; for example, maxbest 500 and hrw_best 300
			// give 300.
			if(maxbest<hrw_best) sollhbest=maxbest; else sollhbest=hrw_best;
		}
		else if(maxbest<0) {
			sollhbest=hrw_best;
		} else {
			sollhbest=maxbest;
		}

		/**Von den Bestandsgrenzen vorprod und rw_best gilt die groessere.*/
		if(vorprod>rw_best) sollbest=vorprod; else sollbest=rw_best;

		/**Von den Bestandsgrenzen minbest und mrw_best gilt die groessere.*/
		if(minbest>mrw_best) sollmbest=minbest; else sollmbest=mrw_best;

		/**Gibt es eine hohe Bestandsgrenze, wird sollbest in die Grenzen gelegt.*/
		if(sollhbest>=0D) {
			/**Liegt die hohe Bestandsgrenze unter der unteren,
			 * wird die untere auf die hohe angeglichen.*/
			if(sollhbest<sollmbest) sollmbest=sollhbest;

			/**Liegt sollbest zwischen den Grenzen, bleibt er unveraendert.*/
			if((sollmbest<sollbest) && (sollhbest>sollbest)) return sollbest;

			// A target above the upper bound is cut down to it. When sollbest equals a bound
			// exactly, it also ends up here and is returned unchanged. Example: vorprod 80,
			// rw_best 120, minbest 50, mrw_best 40, maxbest 100 and hrw_best -1 give sollhbest
			// 100, sollmbest 50, and a result of 100.
			if(sollhbest<sollbest) sollbest=sollhbest;

			/**Das Ziel ist aber mindesten der m-Bestand.*/
			if(sollbest<sollmbest) sollbest=sollmbest;
		}
		else {
			/**Ohne hohe Grenze ist das Ziel mindestens der m-Bestand.*/
			if(sollbest<sollmbest) sollbest=sollmbest;
		}
		// The result is never below sollmbest. The fields sollhbest, sollbest and sollmbest keep
		// the values computed by this call.
		return sollbest;
	}

	/**Der Endbestand der aktuellen Woche.
	 * @return der Endbestand der aktuellen Woche.
	 */
	public double endbest() {
		return endbest;
	}

	/**Die aktuelle obere Reichweite.
	 * @return	Die obere Reichweite der aktuellen Woche.
	 */
	public double hreichw() {
		return hreichw;
	}

	/**Der obere Reichweitenbestand.
	 * @return	Der obere Reichweitenbestand.
	 */
	public double hrw_best() {
		return hrw_best;
	}


	/**Die Initialisierung des aktuellen Zustands.
	 */
	public void init() {
		// sollbest, sollhbest, sollmbest and rw_best are not reset and keep their values until the
		// next effSoll call.
		super.init();
		anfbest=0;
		endbest=0;
		maxbest=-1;
		minbest=0;
		vorprod=0;
		reichw=0;
		hreichw=-1;
		mreichw=0;
		hrw_best=-1;
		mrw_best=0;
		ist_reichw=0;
	}

	/**Initialisiere Member des Parameter-Objektes.
	 * @param the_article_id, Artikelindex.
	 * @param the_oe_id, OE-Index
	 * @param the_pza, Planungszeitabschnitt-Index.
	 */
	public void init(int the_article_id, int the_oe_id,
			int the_pza) {
		super.init(the_article_id,the_oe_id,the_pza);
		anfbest=0;
		endbest=0;
		maxbest=-1;
		minbest=0;
		vorprod=0;
		reichw=0;
		hreichw=-1;
		mreichw=0;
		hrw_best=-1;
		mrw_best=0;
		ist_reichw=0;
	}

	/**Die aktuelle Istreichweite.
	 * @return	Die aktuelle Istreichweite.
	 */
	public double ist_reichw() {
		return ist_reichw;
	}

	/**Der Maximalbestand wird zurueckgegeben.
	 * @return	Gibt den Maximalbestand zurück.
	 */
	public double maxbest() {
		return maxbest;
	}

	/**Gibt den Minimalbestand zurueck.
	 * @return	Minimalbestand.
	 */
	public double minbest() {
		return minbest;
	}

	/**Die aktuelle untere Reichweite.
	 * @return	die untere Reichweite der aktuellen Woche zurueck
	 */
	public double mreichw() {
		return mreichw;
	}

	/**Der untere Reichweitenbestand.
	 * @return	Der untere Reichweitenbestand.
	 */
	public double mrw_best() {
		return mrw_best;
	}

	/**Die Reichweite.
	 * @return Die Reichweite.
	 */
	public double reichw() {
		return reichw;
	}

	/**Der Reichweitenbestand.
	 * @return	der Reichweitenbestand.
	 */
	public double rw_best() {
		return rw_best;
	}

	/**Setze Anfangsbestaende.
	 * @param value
	 */
	public void setAnfbest(double value) {
		anfbest = value;
	}

	/**Setze Endbestand
	 * @param value
	 */
	public void setEndbest(double value) {
		endbest = value;
	}

	/**Setze hreichw(obere Reichweite) auf der uebergebenen Wert.
	 * @param value
	 */
	public void setHreichw(double value) {
		hreichw = value;
	}

	/**Setze den obere Reichweitenbestand.
	 * @param value
	 */
	public void setHrw_best(double value) {
		hrw_best = value;
	}

	/**Eintrag der aktuellen Istreichweite.
	 * @param value
	 */
	public void setIst_reichw(double value) {
		ist_reichw = value;
	}

	/**Setze Maxbestand.
	 * @param value(Maxbestand)
	 */
	public void setMaxbest(double value) {
		// Any negative value removes maxbest as an upper bound in effSoll and sollhbest.
		maxbest = value;
	}

	/**Setze Minimum Bestand.
	 * @param value
	 */
	public void setMinbest(double value) {
		minbest = value;
	}

	/**Setze untere Reichweite.
	 * @param value
	 */
	public void setMreichw(double value) {
		mreichw = value;
	}

	/**Setze Untere Reichweitenbestand.
	 * @param value
	 */
	public void setMrw_best(double value) {
		mrw_best = value;
	}

	/**Setze Reichweite.
	 * @param value
	 */
	public void setReichw(double value) {
		reichw = value;
	}

	/**Setze den Reichweitenbestand.
	 * @param value
	 */
	public void setRw_best(double value) {
		rw_best = value;
	}

	/**Setze vorprod.
	 * @param value
	 */
	public void setVorprod(double value) {
		vorprod = value;
	}

	/**Die effektive Sollbestandsgroesse.
	 * @return	die Sollbestandgroesse zurueck
	 */
	public double sollbest() {
		// This returns the value stored by the last effSoll call and does not recompute it.
		return sollbest;
	}

	/**Die effektive hohe Sollbestandsgroesse.
	 * @return	die Sollbestandgrenze zurueck
	 */
	public double sollhbest() {
		/**Die hohe Bestandgrenze ist die kleinere von maxbest und hrw_best.*/
		if(maxbest<0.0D && hrw_best<0.0D) {
			// This repeats the upper-bound step of effSoll and stores the result in sollhbest.
			sollhbest=-1;
		} else if(maxbest>=0D && hrw_best>=0D) {
			if(maxbest<hrw_best) sollhbest=maxbest; else sollhbest=hrw_best;
		}
		else if(maxbest<0D) {
			sollhbest=hrw_best;
		} else {
			sollhbest=maxbest;
		}
		return sollhbest;
	}

	/**Die effektive untere Sollbestandsgroesse.
	 * @return	die Sollbestandgrenze zurueck
	 */
	public double sollmbest() {
		/**Von den Bestandsgrenzen minbest und mrw_best gilt die groessere.*/
		if(minbest>mrw_best) sollmbest=minbest; else sollmbest=mrw_best;
		// The larger of minbest and mrw_best is stored in sollmbest and returned; for example, 50
		// and 40 give 50.
		return sollmbest;
	}

	/**Voproduzieren im aktuellen PZA.
	 * @return aktuelle voproduzieren.
	 */
	public double vorprod() {
		return vorprod;
	}
}

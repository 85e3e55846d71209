package com.elmelia.proisys.pps.kernel;

/**
 * Diese Klasse dient zur Datenhaltung
 * der Parameter, damit die Einkaufselemente
 * mit der richtigen Bestellmenge arbeiten.
 */
public class EParameter extends NEParameter {
	/**Die gueltige Mindestbestellmenge.*/
	private double minmeng = 0.0D;
	/**Die gültige Bestellquantifizer.
	 * Faktor, der von Eigenbedarf zu Bestellmenge übergeht.
	 */
	private double quantl = 1.0D;

	/**Der Konstruktor des EParameter Objektes.
	 */
	public EParameter() {
		// minmeng starts at 0.0 and quantl at 1.0 from the field initializers.
		super();
	}

	/**
	 * Konstruktor des EParameter Objektes.
	 * @param	the_article_id, gibt Auskunft ueber das aktuelle Material.
	 * @param	the_oe_id, gibt Auskunft ueber die OE.
	 * @param	the_pza, gibt Auskunft ueber den Planungszeitabschnitt.
	 */
	public EParameter(int the_article_id, int the_oe_id, int the_pza) {
		super(the_article_id, the_oe_id, the_pza);
	}

	/**Initialisiere ein EParameter-Objekt.
	 */
	public void init() {
		super.init();
		// These are the same defaults as the field initializers. With quantl 1, the order quantity
		// equals the summed customer demand.
		minmeng=0;
		quantl=1;
	}

	/**Initialisiere ein leeres EParameter-Objekt.
	 * @param	the_article_id, Index des Materials.
	 * @param	the_oe_id, Index des Arbeitssystems(OE).
	 * @param	the_pza, Index des Planungszeitabschnittes.
	 */
	public void init(int the_article_id, int the_oe_id, int the_pza) {
		super.init(the_article_id, the_oe_id, the_pza);
		// After the ids are reset in NEParameter, the order parameters return to minmeng 0 and
		// quantl 1.
		minmeng=0;
		quantl=1;
	}

	/**Zugriff auf minmeng.
	 * @return	Datenfeld minmeng
	 */
	public double minmeng() {
		return minmeng;
	}

	/**Zugriff auf quantl.
	 * @return	Datenfeld quantl
	 */
	public double quantl() {
		return quantl;
	}

	/**
	 * Setze minmeng.
	 * @param	value, Minimale Bestellmenge der gewaehlten Einkaufstrategie auf value.
	 */ 
	public void setMinmeng(double value) {
		minmeng=value;
	}

	/**
	 * Setze quantl.
	 * @param	value, Wert auf den Bestellfaktor der gewaehlten EK-Strategie gesetzt wird.
	 */
	public void setQuantl(double value) {
		quantl=value;
	}
}

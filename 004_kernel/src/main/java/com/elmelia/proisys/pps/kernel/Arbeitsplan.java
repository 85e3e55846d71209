package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

/**Die Klasse ordnet ein Produkt enem Fertigungslos zu.
 * Sie enthaelt weiterhin alle Zeitkennziffern, die für die Werkstatttermienierung benötigt werden.
 */
public class Arbeitsplan extends NEObject {
	/**Ein Zeitbasis.*/
	private int Zeitbasis=1;
	/**Ein FRA-Zeit.*/
	private double fra_te;
	/**Ein LST-ID.*/
	private int lst_id;
	/**Ein Mat. Index.*/
	private int matidx;
	/**Ein Maschienenzeit.*/
	private double masch_te;
	/**Ein OE-Index.*/
	private int oeidx;
	/**Ein MAE-Zeit.*/
	private double mae_te;
	/**Ein OE-ID.*/
	private int oe_id;
	/**Ein ZR-ID.*/
	private int zr_id;
	/**Ein Artikel-ID.*/
	private int article_id;
	/**Referenz auf das UModell-Objekt.*/
	private UModell myUModell;
	/**Referenz auf das OE-Objekt(Arbeitsstation, vgl. MaKonzept).*/
	private OrganisationsEinheit myOE;
	/**Referenz auf das Material-Objekt.*/
	private Material myMat;

	/**Der Konstruktor setzt alle internen Variablen auf ihre default-Werte.
	 */
	public Arbeitsplan() {
		// Unlike the other ids, article_id and oe_id start at -1; lst_id and zr_id start at 0.
		// matidx and oeidx are not set here and keep the Java default 0.
		super();
		Zeitbasis=1;
		article_id=-1;
		lst_id=0;
		fra_te=0.0;
		mae_te=0.0;
		masch_te=0.0;
		oe_id=-1;
		zr_id=0;
		myOE=null;
	}

	/**Der Konstruktor setzt alle internen Variablen auf ihre default-Werte.
	 * article_id und oe_id werden mit uebergebenen Werten initialisiert.
	 * @param	the_oe_id, (ID der uebergebenen OE).
	 * @param	the_article_id, (ID des Artikels).
	 */
	public Arbeitsplan(int the_oe_id, int the_article_id) {
		// This uses the same defaults as the no-argument constructor, except that oe_id and
		// article_id are taken from the arguments.
		super();
		article_id=the_article_id;
		oe_id=the_oe_id;
		Zeitbasis=1;
		lst_id=0;
		fra_te=0.0;
		mae_te=0.0;
		masch_te=0.0;
		zr_id=0;
		myOE=null;
	}

	/**Abfrage des article_id.
	 * @return Die artikel_ID.
	 */
	public int article_id() {
		return article_id;
	}

	/**Abfrage des fra_te.
	 * @return Die Ergebniswert des fra_te.
	 */
	public double fra_te() {
		return fra_te;
	}

	/**Abfrage des myMat.
	 * @return Referenz auf myMat.
	 */
	public Material getMat() {
		return myMat;
	}

	/**Abfrage des myOE.
	 * @return Referenz auf myOE.
	 */
	public OrganisationsEinheit getOE() {
		return myOE;
	}

	/**Die Methode initialisiert die Datenfelder der Klasse auf ihre default-Werte.
	 */
	public void init() {
		// This restores the values of the no-argument constructor. matidx, oeidx, myMat and
		// myUModell are not touched, so a reused object keeps its old indices and material
		// reference.
		Zeitbasis=1;
		article_id=-1;
		lst_id=0;
		fra_te=0.0;
		mae_te=0.0;
		masch_te=0.0;
		oe_id=-1;
		zr_id=0;
		// Only myOE is cleared, so getMat() still returns the material that setModObjects stored
		// before init().
		myOE=null;
	}

	/**Abfrage des lst_id.
	 * @return Die lst_id.
	 */
	public int lst_id() {
		return lst_id;
	}

	/**Abfrage des mae_te.
	 * @return die mae_te.
	 */
	public double mae_te() {
		return mae_te;
	}

	/**Abfrage des masch_te.
	 * @return die masch_te.
	 */
	public double masch_te() {
		return masch_te;
	}

	/**Abfrage des matidx.
	 * @return die matidx.
	 */
	public int matidx() {
		return matidx;
	}

	/**Abfrage des oe_id.
	 * @return die Werte der OE_ID.
	 */
	public int oe_id() {
		return oe_id;
	}

	/**Abfrage des oeidx.
	 * @return die Werte der OE_indx.
	 */
	public int oeidx() {
		return oeidx;
	}

	/**Setzt den article_id auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setArticle_id(int value) {
		article_id = value;
	}

	/**Setzt den fra_te auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setFra_te(double value) {
		fra_te = value;
	}

	/**Setzt den lst_id auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setLst_id(int value) {
		lst_id = value;
	}

	/**Setzt mae_te auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setMae_te(double value) {
		mae_te = value;
	}

	/**Setzt den masch_te auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setMasch_te(double value) {
		masch_te = value;
	}

	/**Setzt den matidx auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setMatidx(int value) {
		matidx = value;
	}

	/**Initialisiert die Objekten.
	 * @param	model, (Referenz auf UModell).
	 * @param	mat, (Referenz auf Material).
	 * @param	oe, (Referenz auf uebergebenes OE).
	 */
	public void setModObjects(UModell model, Material mat, OrganisationsEinheit oe) {
		// The three references are stored as passed, with no null check. This is the only place
		// where myUModell and myMat are assigned.
		myUModell=model;
		myMat=mat;
		myOE=oe;
	}

	/**Setzt den oe_id auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setOe_id(int value) {
		oe_id = value;
	}

	/**Setzt den oeidx auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setOeidx(int value) {
		oeidx = value;
	}

	/**Setzt die Zeitbasis auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setZeitbasis(int value) {
		// Zeitbasis is 1 after every constructor and init(). This setter accepts any value,
		// including 0 and negative ones.
		Zeitbasis = value;
	}

	/**Setzt den zr_id auf uebergebenen Wert.
	 * @param	value, (uebergebenen Wert).
	 */
	public void setZr_id(int value) {
		zr_id = value;
	}

	/**Abfrage des Zeit basis.
	 * @return die Zeitbasis.
	 */
	public int zeitbasis() {
		return Zeitbasis;
	}

	/**Abfrage des zr_id.
	 * @return die ZR_ID.
	 */
	public int zr_id() {
		return zr_id;
	}
}

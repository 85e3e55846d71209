/*
 * Builds and runs a modal Swing dialog that sets or shifts stock, reach and minimum-quantity
 * parameters for the materials of the active model, over a chosen span of week and month periods.
 * openWindow builds the dialog on first use by calling createPanel, loadBrowser and init in that
 * order, because the later two fill widgets that createPanel creates. Every number field calls
 * changeWert, which clamps the input and caches it in a double field. The OK button calls
 * paraManipulation, which copies the checkbox states into boolean flags and writes the cached
 * values into the period parameters of the purchase, production and storage elements of each
 * chosen material. It then recomputes the model and updates the main controller, while
 * updateModell discards the dialog so that the next opening rebuilds it.
 */
package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEButton;
import com.elmelia.appkit.NECheckBox;
import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NENumberTextField;
import com.elmelia.appkit.NEPanel;
import com.elmelia.appkit.NERadioButton;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.kernel.EParameter;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.LParameter;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.PParameter;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.UModell;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Parametermanipulation: Bestände, Reichweiten oder Mindestbestände auf einen Wert setzen oder um einen Wert verändern.
 * Parameter können wochenweise oder monatsweise verändert werden! Es können ALLE Mat. oder auch eine Auswahl!
 */

public class ParaManipulation extends NEController implements NEDialogDelegate {
	/**
	 * Modal dialog. It is null until the first openWindow and again after updateModell, and
	 * openWindow uses that null to decide whether to build it.
	 */
	private JDialog				myPanel;
	/**
	 * Period bounds: each begin is a zero-based inclusive index and each end an exclusive bound.
	 * The fields show begin+1 and end unchanged, so the user sees a 1-based inclusive range; for
	 * example, beginnWeek 0 and endeWeek 10 show 1 and 10 and cover periods 0 to 9.
	 */
	private int					beginnWeek;
	private int					endeWeek;
	/**
	 * Month bounds use the same parameter(period) index range as weeks, starting at super.maxWeek
	 * rather than at 0.
	 */
	private int					beginnMonth;
	private int					endeMonth;

	/**
	 * Row i of the table holds the material at model index i, because loadBrowser fills rows in
	 * getMatByIndex order and paraManipulation tests isRowSelected(i) with the same i.
	 */
	private NETableBrowser		matBrowser;
	private Vector				Elemente;
	/**
	 * "alle Mat." checkbox, copied into ALLMAT; when it is checked, paraManipulation skips the row
	 * selection test.
	 */
	private NECheckBox			mySelektion;

	private NEButton			myOKButton;
	private NEButton			myAbbrButton;
	/**
	 * Period fields; changeWert converts their 1-based begin values to zero-based indices and
	 * checks each bound against the other.
	 */
	private NENumberTextField	beginnMonat;
	private NENumberTextField	endeMonat;
	private NENumberTextField	beginnWoche;
	private NENumberTextField	endeWoche;

	// Check- und RadioButtons für Parameterauswahl
	private NERadioButton		myLRWSet;
	/**
	 * With Add selected instead of Set, Reichweite, Mindestreichweite and Höchstreichweite of
	 * Lager elements are added to each period's current value instead of replacing it.
	 */
	private NERadioButton		myLRWAdd;
	/**
	 * Same Set/Add choice for Senkenlager elements, kept in a separate ButtonGroup so the two
	 * stores choose independently.
	 */
	private NERadioButton		mySLRWSet;
	private NERadioButton		mySLRWAdd;
	/**
	 * Week and month checkboxes; each enables one of the two period loops in paraManipulation, and
	 * both may be on at once.
	 */
	private NECheckBox			myWPZA;
	private NECheckBox			myMPZA;

	// Checkboxen für Lagerparameterauswahl
	private NECheckBox			myLAB;
	/**
	 * Each checkbox decides whether its cached value is written; an unchecked box leaves that
	 * parameter untouched even if its field was edited.
	 */
	private NECheckBox			myLHB;
	private NECheckBox			myLMB;
	private NECheckBox			myLVP;
	private NECheckBox			myLRW;
	private NECheckBox			myLHRW;
	private NECheckBox			myLMRW;

	// TextFields für Lagerparameterwerte
	private NENumberTextField	myLABWert;
	/**
	 * Value fields; changeWert keeps the clamped copy of each field in the double fields below.
	 */
	private NENumberTextField	myLHBWert;
	private NENumberTextField	myLMBWert;
	private NENumberTextField	myLVPWert;
	private NENumberTextField	myLRWWert;
	private NENumberTextField	myLHRWWert;
	private NENumberTextField	myLMRWWert;

	// Checkboxen für SLagerparameterauswahl
	private NECheckBox			mySLAB;
	private NECheckBox			mySLHB;
	private NECheckBox			mySLMB;
	private NECheckBox			mySLVP;
	private NECheckBox			mySLRW;
	private NECheckBox			mySLHRW;
	private NECheckBox			mySLMRW;

	// TextFields für SLagerparameterwerte
	private NENumberTextField	mySLABWert;
	private NENumberTextField	mySLHBWert;
	private NENumberTextField	mySLMBWert;
	private NENumberTextField	mySLVPWert;
	private NENumberTextField	mySLRWWert;
	private NENumberTextField	mySLHRWWert;
	private NENumberTextField	mySLMRWWert;

	// Parameterauswahl Produktion und Einkauf
	private NECheckBox			myEMM;
	/**
	 * Minimum quantity for production and purchase elements; the value fields feed mmh and mme
	 * through changeWert.
	 */
	private NECheckBox			myPMM;
	private NENumberTextField	myEMMWert;
	private NENumberTextField	myPMMWert;

	// Werte für Manipulationsparameter ausgelesen aus den TextFields
	private double				hbl, hbsl, hrwl, hrwsl, mrwl, mrwsl;
	private double				mbl, mbsl, abl, absl;
	private double				vpl, vpsl, pzl, pzsl;
	private double				mme, mmh;
	/**
	 * Copies of the checkbox and radio states, taken at the start of each paraManipulation call.
	 */
	private boolean				HBL, HBSL, HRWL, HRWSL, MRWL, MRWSL;
	private boolean				MBL, MBSL, ABL, ABSL;
	private boolean				VPL, VPSL, PZL, PZSL;
	private boolean				MME, MMH, ADDPZL, ADDPZSL, ALLMAT;
	private boolean				MONAT, WOCHE;

	// Sizefaktoren für Panel
	static int	hp = 30;				// Zusatz zur Panelhöhe
	static int	wp = 5;					// Zusatz zur Panelbreite

	/**
	 * Only passes the resource file on to NEController; the widgets are built later, by
	 * openWindow.
	 */
	public ParaManipulation(String resfile) {
		super(resfile);
	}

	public ParaManipulation(String resfile, NEMainController mc) {
		super(resfile, mc);
	}

	/**
	 * Only hides the dialog. The dialog is not rebuilt, so the entered values and cached fields
	 * are still there at the next opening.
	 */
	public void abbrechen(NEDialogElement sender) {
		myPanel.setVisible(false);
	}

	public void browserClick(NEDialogElement sender) {

	}

	public void changeSelektion(NEDialogElement sender) {
		// Checked allows several rows to be selected, unchecked only one. With the box checked,
		// paraManipulation ignores the selection and takes all materials.
		if (sender == mySelektion) {
			if (mySelektion.isSelected() == true) {
				matBrowser.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			}
			else {
				matBrowser.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			}
		}

	}

	// Änderungen vornehmen
	public void changeWert(NEDialogElement sender) {
		// Ermittelten Wert der Textfelder übernehmen in interne double Werte

		//Produktion
		if (sender == myPMMWert) { // PMM
			// changeWert is the shared handler of all number fields, and the sender selects the
			// branch. Each branch reads the field, clamps the value, stores it and writes it back,
			// so the field shows the value that will be used. Negative minimum quantities become
			// 0, for example -5 becomes 0.0.
			mmh = myPMMWert.doubleValue();
			if (mmh < 0) {
				mmh = 0.0;
			}
			myPMMWert.setDoubleValue(mmh);
		}
		//Einkauf
		else if (sender == myEMMWert) { //EMM
			mme = myEMMWert.doubleValue();
			if (mme < 0) {
				mme = 0.0;
			}
			myEMMWert.setDoubleValue(mme);
		}

		//Zeitraum (Start und Ende Monat bzw. Woche)
		else if (sender == beginnMonat) {
			// The field is 1-based, so 1 is subtracted. A value below super.maxWeek, or not below
			// endeMonth, is reset to maxWeek. If maxWeek were 52 and endeMonth 64, typing 60 keeps
			// index 59 and shows 60, while typing 10 gives 9, which is reset to 52 and shown as
			// 53.
			beginnMonth = beginnMonat.intValue() - 1;
			if ((beginnMonth < super.maxWeek) || (beginnMonth >= endeMonth)) {
				beginnMonth = super.maxWeek;
			}
			beginnMonat.setIntValue(beginnMonth + 1);
		}
		else if (sender == beginnWoche) {
			// For example, 3 becomes index 2. Typing 0, or any value whose index is at or past
			// endeWeek, resets the begin to 0, which shows as 1. The begin is checked against the
			// current end and never moves the end.
			beginnWeek = beginnWoche.intValue() - 1;
			if ((beginnWeek < 0) || (beginnWeek >= endeWeek)) {
				beginnWeek = 0;
			}
			beginnWoche.setIntValue(beginnWeek + 1);
		}
		else if (sender == endeMonat) {
			// The end is kept as typed, because a 1-based inclusive last period equals the
			// zero-based exclusive bound. A value above currentMaxPZA, or not above beginnMonth,
			// becomes currentMaxPZA; with beginnMonth 52, typing 52 is replaced by currentMaxPZA.
			endeMonth = endeMonat.intValue();
			if ((endeMonth > super.currentMaxPZA) || (endeMonth <= beginnMonth)) {
				endeMonth = super.currentMaxPZA;
			}
			endeMonat.setIntValue(endeMonth);
		}
		else if (sender == endeWoche) {
			// An end of 1 or less, one above currentMaxWeek, or one not above the begin, is
			// replaced by currentMaxWeek.
			endeWeek = endeWoche.intValue();
			if ((endeWeek <= 1) || (endeWeek > super.currentMaxWeek) || (endeWeek <= beginnWeek)) {
				endeWeek = super.currentMaxWeek;
			}
			endeWoche.setIntValue(endeWeek);
		}

		// LAGER (Höchstbestand, Reichweite, Mindestreichweite, Mindestb., Vorproduk., Anfangsb.)
		else if (sender == myLHBWert) { //Lager HB 
			// A negative Höchstbestand means unlimited. It is stored as -1 and shown as "unendl.",
			// and paraManipulation passes the -1 on to the parameter.
			hbl = myLHBWert.doubleValue();
			if (hbl < 0) {
				hbl = -1.0;
				myLHBWert.setStringValue("unendl.");
			}
			else {
				myLHBWert.setDoubleValue(hbl);
			}
		}
		else if (sender == mySLHBWert) { //Senkenlager HB
			// Same -1 convention as the Lager Höchstbestand; paraManipulation writes
			// setMaxbest(-1) for any negative hbsl.
			hbsl = mySLHBWert.doubleValue();
			if (hbsl < 0) {
				hbsl = -1.0;
				mySLHBWert.setStringValue("unendl.");
			}
			else {
				mySLHBWert.setDoubleValue(hbsl);
			}
		}
		else if (sender == myLHRWWert) { //Lager HRW
			// Höchstreichweite also uses -1 for unlimited. In Add mode, paraManipulation writes -1
			// when either the step or the current value is negative, so an unlimited reach stays
			// unlimited.
			hrwl = myLHRWWert.doubleValue();
			if (hrwl < 0) {
				hrwl = -1.0;
				myLHRWWert.setStringValue("unendl.");
			}
			else {
				myLHRWWert.setDoubleValue(hrwl);
			}
		}
		else if (sender == mySLHRWWert) { //Senkenlager HRW
			hrwsl = mySLHRWWert.doubleValue();
			if (hrwsl < 0) {
				hrwsl = -1.0;
				mySLHRWWert.setStringValue("unendl.");
			}
			else {
				mySLHRWWert.setDoubleValue(hrwsl);
			}
		}

		else if (sender == myLMBWert) { //Lager MB
			// From here on, the fields floor at 0 instead of -1, so only Höchstbestand and
			// Höchstreichweite can mean unlimited.
			mbl = myLMBWert.doubleValue();
			if (mbl < 0) {
				mbl = 0.0;
			}
			myLMBWert.setDoubleValue(mbl);
		}
		else if (sender == mySLMBWert) { //Senkenlager MB
			mbsl = mySLMBWert.doubleValue();
			if (mbsl < 0) {
				mbsl = 0.0;
			}
			mySLMBWert.setDoubleValue(mbsl);
		}
		else if (sender == myLMRWWert) { //Lager MR
			mrwl = myLMRWWert.doubleValue();
			if (mrwl < 0) {
				mrwl = 0.0;
			}
			myLMRWWert.setDoubleValue(mrwl);
		}
		else if (sender == mySLMRWWert) { //Senkenlager MR
			mrwsl = mySLMRWWert.doubleValue();
			if (mrwsl < 0) {
				mrwsl = 0.0;
			}
			mySLMRWWert.setDoubleValue(mrwsl);
		}

		else if (sender == myLABWert) { //Anfangsbestand Lager
			abl = myLABWert.doubleValue();
			if (abl < 0) {
				abl = 0.0;
			}
			myLABWert.setDoubleValue(abl);
		}

		else if (sender == myLVPWert) { //Vorproduktion Lager
			vpl = myLVPWert.doubleValue();
			if (vpl < 0) {
				vpl = 0.0;
			}
			myLVPWert.setDoubleValue(vpl);
		}

		else if (sender == myLRWWert) { //Reichweite Lager
			// Because reach values are floored at 0, Add mode can only raise or keep a Reichweite,
			// never lower it; for example, typing -2 stores 0, which adds nothing.
			pzl = myLRWWert.doubleValue();
			if (pzl < 0) {
				pzl = 0.0;
			}
			myLRWWert.setDoubleValue(pzl);
		}
		else if (sender == mySLABWert) {//Anfangsbestand Senkenlager
			absl = mySLABWert.doubleValue();
			if (absl < 0) {
				absl = 0.0;
			}
			mySLABWert.setDoubleValue(absl);
		}
		else if (sender == mySLVPWert) {//Vorproduktion Senkenlager
			vpsl = mySLVPWert.doubleValue();
			if (vpsl < 0) {
				vpsl = 0.0;
			}
			mySLVPWert.setDoubleValue(vpsl);
		}

		else if (sender == mySLRWWert) {//Reichweite Senkenlager
			pzsl = mySLRWWert.doubleValue();
			if (pzsl < 0) {
				pzsl = 0.0;
			}
			mySLRWWert.setDoubleValue(pzsl);
		}
	}

	// Fenster erzeugen
	private void createPanel() {
		// Places every widget with absolute bounds inside null layouts and wires the number fields
		// and buttons to handler methods by name. It sets no values; init fills the fields
		// afterwards.
		JLabel LIconLabel = new JLabel();
		LIconLabel.setName("LIconLabel");
		LIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
		LIconLabel.setText("");
		LIconLabel.setBounds(430, 20, 25, 35);

		JLabel myBMLabel = new JLabel();
		myBMLabel.setName("myBMLabel");
		myBMLabel.setFont(new Font("dialog.bold", Font.BOLD, 12));
		myBMLabel.setText("Veränderungen von Monats-PZA:");
		myBMLabel.setBounds(35, 256, 200, 17);
		myBMLabel.setForeground(Color.black);
		myBMLabel.setHorizontalAlignment(JLabel.RIGHT);

		JLabel myBWLabel = new JLabel();
		myBWLabel.setName("myBWLabel");
		myBWLabel.setFont(new Font("dialog.bold", Font.BOLD, 12));
		myBWLabel.setText("Veränderungen von Wochen-PZA:");
		myBWLabel.setBounds(35, 232, 200, 17);
		myBWLabel.setForeground(Color.black);
		myBWLabel.setHorizontalAlignment(JLabel.RIGHT);

		JLabel myEMLabel = new JLabel();
		myEMLabel.setName("myEMLabel");
		myEMLabel.setFont(new Font("dialog.bold", Font.BOLD, 12));
		myEMLabel.setText("bis Monats-PZA:");
		myEMLabel.setBounds(305, 256, 100, 17);
		myEMLabel.setForeground(Color.black);
		myEMLabel.setHorizontalAlignment(JLabel.RIGHT);

		JLabel myEWLabel = new JLabel();
		myEWLabel.setName("myEWLabel");
		myEWLabel.setFont(new Font("dialog.bold", Font.BOLD, 12));
		myEWLabel.setText("bis Wochen-PZA:");
		myEWLabel.setBounds(305, 232, 100, 17);
		myEWLabel.setForeground(Color.black);
		myEWLabel.setHorizontalAlignment(JLabel.RIGHT);

		JLabel myCommentLabel = new JLabel();
		myCommentLabel.setName("myCommentLabel");
		myCommentLabel.setText("Die Parameter werden verändert und das Modell wird neu berechnet!");
		myCommentLabel.setForeground(Color.black);
		myCommentLabel.setVerticalTextPosition(JLabel.CENTER);
		myCommentLabel.setFont(new Font("dialog.bold", Font.BOLD, 12));
		myCommentLabel.setVerticalAlignment(JLabel.TOP);
		myCommentLabel.setBounds(35, 587, 400, 20);
		myCommentLabel.setHorizontalAlignment(JLabel.LEFT);

		// Textfelder und Checkboxen
		beginnMonat = new NENumberTextField("", this, "changeWert");
		beginnMonat.setName("beginnMonat");
		beginnMonat.setBounds(240, 254, 25, 21);
		beginnMonat.setIntegerFormat(false);

		beginnWoche = new NENumberTextField("", this, "changeWert");
		beginnWoche.setName("beginnWoche");
		beginnWoche.setBounds(240, 230, 25, 21);
		beginnWoche.setIntegerFormat(false);

		endeMonat = new NENumberTextField("", this, "changeWert");
		endeMonat.setName("endeMonat");
		endeMonat.setBounds(410, 254, 25, 21);
		endeMonat.setIntegerFormat(false);

		endeWoche = new NENumberTextField("", this, "changeWert");
		endeWoche.setName("endeWoche");
		endeWoche.setBounds(410, 230, 25, 21);
		endeWoche.setIntegerFormat(false);

		// Checkboxes built with a null handler act only through their state, which
		// paraManipulation reads when OK is pressed.
		myMPZA = new NECheckBox("", null);
		myMPZA.setName("myMPZA");
		myMPZA.setBounds(15, 254, 20, 20);

		myWPZA = new NECheckBox("", null);
		myWPZA.setName("myWPZA");
		myWPZA.setBounds(15, 230, 20, 20);

		myEMM = new NECheckBox("Mindestmenge:", null);
		myEMM.setName("myEMM");
		myEMM.setHorizontalTextPosition(SwingConstants.LEFT);
		myEMM.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myEMM.setBounds(10, 15, 110, 20);
		myEMM.setHorizontalAlignment(SwingConstants.RIGHT);

		myEMMWert = new NENumberTextField("", this, "changeWert");
		myEMMWert.setName("myEMMWert");
		myEMMWert.setBounds(125, 15, 80, 21);

		//Optionfelder für Einkauf
		NEPanel myEPane = new NEPanel("Einkauf");
		myEPane.setName("myEPane");
		myEPane.setLayout(null);
		myEPane.setBounds(15, 529, 220, 50);
		myEPane.add(myEMM);
		myEPane.add(myEMMWert);

		myPMM = new NECheckBox("Mindestmenge:", null);
		myPMM.setName("myPMM");
		myPMM.setActionCommand("");
		myPMM.setHorizontalTextPosition(SwingConstants.LEFT);
		myPMM.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myPMM.setBounds(10, 15, 110, 20);
		myPMM.setHorizontalAlignment(SwingConstants.RIGHT);

		myPMMWert = new NENumberTextField("", this, "changeWert");
		myPMMWert.setName("myPMMWert");
		myPMMWert.setBounds(125, 15, 80, 21);

		//Optionfelder für Produktion
		NEPanel myPPane = new NEPanel("Produktion");
		myPPane.setName("myPPane");
		myPPane.setLayout(null);
		myPPane.setBounds(235, 529, 220, 50);
		myPPane.add(myPMM);
		myPPane.add(myPMMWert);

		// Checkboxen für Lager
		myLAB = new NECheckBox("Anfangsbestand:", null);
		myLAB.setName("myLAB");
		myLAB.setHorizontalTextPosition(SwingConstants.LEFT);
		myLAB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLAB.setBounds(10, 15, 110, 20);
		myLAB.setHorizontalAlignment(SwingConstants.RIGHT);

		myLABWert = new NENumberTextField("", this, "changeWert");
		myLABWert.setName("myLABWert");
		myLABWert.setBounds(125, 15, 80, 21);

		myLHB = new NECheckBox("Höchstbestand:", null);
		myLHB.setName("myLHB");
		myLHB.setHorizontalTextPosition(SwingConstants.LEFT);
		myLHB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLHB.setBounds(10, 39, 110, 20);
		myLHB.setHorizontalAlignment(SwingConstants.RIGHT);

		myLHBWert = new NENumberTextField("", this, "changeWert");
		myLHBWert.setName("myLHBWert");
		myLHBWert.setBounds(125, 39, 80, 21);

		myLHRW = new NECheckBox("Höchstreichw.:", null);
		myLHRW.setName("myLHRW");
		myLHRW.setHorizontalTextPosition(SwingConstants.LEFT);
		myLHRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLHRW.setBounds(10, 135, 110, 20);
		myLHRW.setHorizontalAlignment(SwingConstants.RIGHT);

		myLHRWWert = new NENumberTextField("", this, "changeWert");
		myLHRWWert.setName("myLHRWWert");
		myLHRWWert.setBounds(125, 135, 80, 21);

		myLMB = new NECheckBox("Mindestbestand:", null);
		myLMB.setName("myLMB");
		myLMB.setHorizontalTextPosition(SwingConstants.LEFT);
		myLMB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLMB.setBounds(10, 63, 110, 20);
		myLMB.setHorizontalAlignment(SwingConstants.RIGHT);

		myLMBWert = new NENumberTextField("", this, "changeWert");
		myLMBWert.setName("myLMBWert");
		myLMBWert.setBounds(125, 63, 80, 21);

		myLMRW = new NECheckBox("Mindestreichw.:", null);
		myLMRW.setName("myLMRW");
		myLMRW.setHorizontalTextPosition(SwingConstants.LEFT);
		myLMRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLMRW.setBounds(10, 159, 110, 20);
		myLMRW.setHorizontalAlignment(SwingConstants.RIGHT);

		myLMRWWert = new NENumberTextField("", this, "changeWert");
		myLMRWWert.setName("myLMRWWert");
		myLMRWWert.setBounds(125, 159, 80, 21);

		myLRW = new NECheckBox("Reichweite:", null);
		myLRW.setName("myLRW");
		myLRW.setHorizontalTextPosition(SwingConstants.LEFT);
		myLRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLRW.setBounds(10, 111, 110, 20);
		myLRW.setHorizontalAlignment(SwingConstants.RIGHT);

		myLRWWert = new NENumberTextField("", this, "changeWert");
		myLRWWert.setName("myLRWWert");
		myLRWWert.setBounds(125, 111, 80, 21);

		myLVP = new NECheckBox("Vorproduktion:", null);
		myLVP.setName("myLVP");
		myLVP.setHorizontalTextPosition(SwingConstants.LEFT);
		myLVP.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLVP.setBounds(10, 87, 110, 20);
		myLVP.setHorizontalAlignment(SwingConstants.RIGHT);

		myLVPWert = new NENumberTextField("", this, "changeWert");
		myLVPWert.setName("myLVPWert");
		myLVPWert.setBounds(125, 87, 80, 21);

		// Set is selected at the start, so a new dialog replaces reach values unless the user
		// picks Add.
		myLRWSet = new NERadioButton("Reichweiten auf Wert setzen", this, null);
		myLRWSet.setName("myLRWSet");
		myLRWSet.setSelected(true);
		myLRWSet.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLRWSet.setBounds(10, 190, 200, 20);

		//      Reichweite um Wert ändern
		myLRWAdd = new NERadioButton("Reichweiten um Wert verändern", this, null);
		myLRWAdd.setName("myLRWAdd");
		myLRWAdd.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLRWAdd.setBounds(10, 210, 200, 20);

		//		Gruppieren der beiden Radiobuttons
		ButtonGroup group = new javax.swing.ButtonGroup();
		group.add((JRadioButton) myLRWSet.getComponent());
		group.add((JRadioButton) myLRWAdd.getComponent());

		// The Lager panel sits at x 15 and the Senkenlager panel, with the same layout, at x 235.
		NEPanel myLPane = new NEPanel("Lager");
		myLPane.setName("myLPane");
		myLPane.setLayout(null);
		myLPane.setBounds(15, 290, 220, 240);
		myLPane.add(myLAB);
		myLPane.add(myLABWert);
		myLPane.add(myLHB);
		myLPane.add(myLHBWert);
		myLPane.add(myLMB);
		myLPane.add(myLMBWert);
		myLPane.add(myLVP);
		myLPane.add(myLVPWert);
		myLPane.add(myLRW);
		myLPane.add(myLRWWert);
		myLPane.add(myLHRWWert);
		myLPane.add(myLHRW);
		myLPane.add(myLMRWWert);
		myLPane.add(myLMRW);
		myLPane.add(myLRWSet);
		myLPane.add(myLRWAdd);

		// Checkboxen für Senkenlager
		mySLAB = new NECheckBox("Anfangsbestand:", null);
		mySLAB.setName("mySLAB");
		mySLAB.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLAB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLAB.setBounds(10, 15, 110, 20);
		mySLAB.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLABWert = new NENumberTextField("", this, "changeWert");
		mySLABWert.setName("mySLABWert");
		mySLABWert.setBounds(125, 15, 80, 21);

		mySLHB = new NECheckBox("Höchstbestand:", null);
		mySLHB.setName("mySLHB");
		mySLHB.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLHB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLHB.setBounds(10, 39, 110, 20);
		mySLHB.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLHBWert = new NENumberTextField("", this, "changeWert");
		mySLHBWert.setName("mySLHBWert");
		mySLHBWert.setBounds(125, 39, 80, 21);

		mySLHRW = new NECheckBox("Höchstreichw.:", null);
		mySLHRW.setName("mySLHRW");
		mySLHRW.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLHRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLHRW.setBounds(10, 135, 110, 20);
		mySLHRW.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLHRWWert = new NENumberTextField("", this, "changeWert");
		mySLHRWWert.setName("mySLHRWWert");
		mySLHRWWert.setBounds(125, 135, 80, 21);

		mySLMB = new NECheckBox("Mindestbestand:", null);
		mySLMB.setName("mySLMB");
		mySLMB.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLMB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLMB.setBounds(10, 63, 110, 20);
		mySLMB.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLMBWert = new NENumberTextField("", this, "changeWert");
		mySLMBWert.setName("mySLMBWert");
		mySLMBWert.setBounds(125, 63, 80, 21);

		mySLMRW = new NECheckBox("Mindestreichw.:", null);
		mySLMRW.setName("mySLMRW");
		mySLMRW.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLMRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLMRW.setBounds(10, 159, 110, 20);
		mySLMRW.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLMRWWert = new NENumberTextField("", this, "changeWert");
		mySLMRWWert.setName("mySLMRWWert");
		mySLMRWWert.setBounds(125, 159, 80, 21);

		mySLRW = new NECheckBox("Reichweite:", null);
		mySLRW.setName("mySLRW");
		mySLRW.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLRW.setBounds(10, 111, 110, 20);
		mySLRW.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLRWWert = new NENumberTextField("", this, "changeWert");
		mySLRWWert.setName("mySLRWWert");
		mySLRWWert.setBounds(125, 111, 80, 21);

		mySLVP = new NECheckBox("Vorproduktion:", null);
		mySLVP.setName("mySLVP");
		mySLVP.setHorizontalTextPosition(SwingConstants.LEFT);
		mySLVP.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLVP.setBounds(10, 87, 110, 20);
		mySLVP.setHorizontalAlignment(SwingConstants.RIGHT);

		mySLVPWert = new NENumberTextField("", this, "changeWert");
		mySLVPWert.setName("mySLVPWert");
		mySLVPWert.setBounds(125, 87, 80, 21);

		mySLRWSet = new NERadioButton("Reichweiten auf Wert setzen", this, null);
		mySLRWSet.setName("mySLRWSet");
		mySLRWSet.setSelected(true);
		mySLRWSet.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLRWSet.setBounds(10, 190, 200, 20);

		//Reichweite um Wert ändern
		mySLRWAdd = new NERadioButton("Reichweiten um Wert verändern", this, null);
		mySLRWAdd.setName("mySLRWAdd");
		mySLRWAdd.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		mySLRWAdd.setBounds(10, 210, 200, 20);

		// A second group, so that the Senkenlager Set/Add choice does not clear the Lager one.
		ButtonGroup group2 = new javax.swing.ButtonGroup();
		group2.add((JRadioButton) mySLRWSet.getComponent());
		group2.add((JRadioButton) mySLRWAdd.getComponent());

		NEPanel mySLPane = new NEPanel("Senkenlager (OEP)");
		mySLPane.setName("mySLPane");
		mySLPane.setLayout(null);
		mySLPane.setBounds(235, 290, 220, 240);
		mySLPane.add(mySLAB);
		mySLPane.add(mySLABWert);
		mySLPane.add(mySLHB);
		mySLPane.add(mySLHBWert);
		mySLPane.add(mySLMB);
		mySLPane.add(mySLMBWert);
		mySLPane.add(mySLVP);
		mySLPane.add(mySLVPWert);
		mySLPane.add(mySLRW);
		mySLPane.add(mySLRWWert);
		mySLPane.add(mySLHRWWert);
		mySLPane.add(mySLHRW);
		mySLPane.add(mySLMRWWert);
		mySLPane.add(mySLMRW);
		mySLPane.add(mySLRWSet);
		mySLPane.add(mySLRWAdd);

		// Browser für die Materialauswahl
		matBrowser = new NETableBrowser(null);
		matBrowser.setName("matBrowser");
		matBrowser.setBounds(15, 15, 350, 200);

		// The handler is given by name and must match the method paraManipulation; the same holds
		// for "abbrechen" and the "changeWert" fields.
		myOKButton = new NEButton("OK", this, "paraManipulation");
		myOKButton.setName("myOKButton");
		myOKButton.setBounds(355, 620, 100, 25);

		myAbbrButton = new NEButton("Abbrechen", this, "abbrechen");
		myAbbrButton.setName("myAbbrButton");
		myAbbrButton.setBounds(250, 620, 100, 25);

		// Materialselektion 
		mySelektion = new NECheckBox("alle Mat.!!", null);
		mySelektion.setName("mySelektion");
		mySelektion.setBounds(370, 149, 80, 20);

		// Null layout: every child is placed only by its setBounds call.
		NEPanel JDialogContentPane = new NEPanel();
		JDialogContentPane.setName("JDialogContentPane");
		JDialogContentPane.setLayout(null);
		JDialogContentPane.add(LIconLabel);
		JDialogContentPane.add(beginnWoche);
		JDialogContentPane.add(matBrowser);
		JDialogContentPane.add(myWPZA);
		JDialogContentPane.add(myMPZA);
		JDialogContentPane.add(myOKButton);
		JDialogContentPane.add(myCommentLabel);
		JDialogContentPane.add(mySelektion);
		JDialogContentPane.add(myLPane);
		JDialogContentPane.add(mySLPane);
		JDialogContentPane.add(beginnMonat);
		JDialogContentPane.add(endeMonat);
		JDialogContentPane.add(endeWoche);
		JDialogContentPane.add(myBWLabel);
		JDialogContentPane.add(myBMLabel);
		JDialogContentPane.add(myEWLabel);
		JDialogContentPane.add(myEMLabel);
		JDialogContentPane.add(myEPane);
		JDialogContentPane.add(myPPane);
		JDialogContentPane.add(myAbbrButton);

		// Modal and without an owner frame. DO_NOTHING_ON_CLOSE means the title-bar close does not
		// hide it; Abbrechen, OK and updateModell do.
		myPanel = new JDialog((Frame) null, true);
		myPanel.setName("myPanel");
		myPanel.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		// The base size of 470 by 670 is enlarged by wp and hp.
		myPanel.setBounds(250, 10, 470 + wp, 670 + hp);
		myPanel.setTitle("Parametermanipulation Materialfluss");
		myPanel.setContentPane(JDialogContentPane.getComponent());

	}

	public void handleEvent(NEDialogElement ctrl, EventObject ev) {
		JOptionPane.showMessageDialog(null, "Funktion ist noch nicht implementiert");
	}

	//Initialisierung -> Setzen der Start- und Endwerte für Woche und Monat, sowie unendlichen Höchstreichweiten und Höchstbeständen
	private void init() {
		// Resets the ranges to all weeks, 0 up to currentMaxWeek, and all months, super.maxWeek up
		// to currentMaxPZA. openWindow calls it only when it builds the dialog, so values persist
		// between openings.
		beginnWeek = 0;
		endeWeek = super.currentMaxWeek;

		// The month field therefore first shows maxWeek+1.
		beginnMonth = super.maxWeek;
		endeMonth = super.currentMaxPZA;

		beginnWoche.setIntValue(beginnWeek + 1);
		endeWoche.setIntValue(endeWeek);
		beginnMonat.setIntValue(beginnMonth + 1);
		endeMonat.setIntValue(endeMonth);

		// Höchstbestand and Höchstreichweite start as unlimited (-1, shown as "unendl."). Checking
		// one of them without editing its field writes -1 to the parameters.
		hbsl = hrwsl = -1.0;
		hbl = hrwl = -1.0;
		myLHBWert.setStringValue("unendl.");
		mySLHBWert.setStringValue("unendl.");
		myLHRWWert.setStringValue("unendl.");
		mySLHRWWert.setStringValue("unendl.");

		// All other values start at 0, so in Add mode a checked reach box with an untouched field
		// leaves the values unchanged.
		mme = mmh = 0.0;
		pzsl = mrwsl = mbsl = absl = vpsl = 0.0;
		pzl = mrwl = mbl = abl = vpl = 0.0;

		//      Lager: Anfangsbestand, Mindestbestand, Vorproduktion
		myLABWert.setDoubleValue(abl);
		myLMBWert.setDoubleValue(mbl);
		myLVPWert.setDoubleValue(vpl);

		//      Reichweite Lager
		myLRWWert.setDoubleValue(pzl);
		myLMRWWert.setDoubleValue(mrwl);

		//		Senkenlager 
		mySLABWert.setDoubleValue(absl);
		mySLMBWert.setDoubleValue(mbsl);
		mySLVPWert.setDoubleValue(vpsl);

		//      Reichweite Senkenlager
		mySLRWWert.setDoubleValue(pzsl);
		mySLMRWWert.setDoubleValue(mrwsl);

		// Werte für Einkaufselemente
		myEMMWert.setDoubleValue(mme);

		// Werte für Produktionselemente
		myPMMWert.setDoubleValue(mmh);

	}

	// Materialbrowser anzeigen
	public void loadBrowser() {
		// One table row per model material.
		int max = super.myUModell.matcount();
		String smattyp; int mattyp; 
		Material mat;

		// The first call builds a 3-column table; after that, only the row count is adjusted to
		// the current material count.
		if (matBrowser.isDisplayed() == false) {
			matBrowser.setTable(max, 3, true, false);
			matBrowser.setColumnTitle("MatSchl", 0);
			matBrowser.setColumnTitle("Bezeichnung", 1);
			matBrowser.setColumnTitle("Typ", 2);
	    } else {
	        matBrowser.updateTableModelRows(max);	
	    }
		for (int i = 0; i < max; i++) {
			mat = super.myUModell.getMatByIndex(i);

			// Materialtyp als Kürzel aus den Typ-Bits zusammensetzen
			smattyp = "";
			mattyp = mat.typ();

			if ((mattyp & 8) > 0) {
				smattyp += "V";
			}
			if ((mattyp & 4) > 0) {
				smattyp += "L";
			}
			if ((mattyp & 2) > 0) {
				smattyp += "P";
			}
			if ((mattyp & 1) > 0) {
				smattyp += "E";
			}
			matBrowser.setValueAt(mat.matschl(), i, 0);
			matBrowser.setValueAt(mat.matbez(), i, 1);
			matBrowser.setValueAt(smattyp, i, 2);

		}
		
		//Selektion mehrerer Materialien ermöglichen
		matBrowser.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Shows the table after all rows have been written.
		matBrowser.display();
	}

	// Parametermanipulationsfenster anzeigen
	public void openWindow(NEDialogElement sender) {
		// Returns early while the dialog is showing, so a second call neither rebuilds nor
		// re-shows it.
		if ((myPanel != null) && (myPanel.isVisible()))
			return;

		if (super.myUModell != null) {
			// The dialog is built and initialised once per model; updateModell drops it. Later
			// openings show the last entered values, and the material list is not reloaded.
			if (myPanel == null) {
				createPanel();
				loadBrowser();
				init();
			}
			// The dialog is modal, so this call blocks until abbrechen or paraManipulation hides
			// it.
			myPanel.setVisible(true);

		} else {
			// Without an active model, nothing is built and only this message appears.
			JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
		}
	}

	//Ausführen der Parametermanipulation innerhalb der eingebenen Zeitspanne
	public void paraManipulation(NEDialogElement sender) {
		int matcount, ecount, pcount, elem, period;

		// Flags auslesen = Anzuwendende Parameter ermitteln
		HBL = myLHB.isSelected();
		HBSL = mySLHB.isSelected();
		MBL = myLMB.isSelected();
		MBSL = mySLMB.isSelected();
		ABL = myLAB.isSelected();
		ABSL = mySLAB.isSelected();
		VPL = myLVP.isSelected();
		VPSL = mySLVP.isSelected();
		PZL = myLRW.isSelected();
		ADDPZL = myLRWAdd.isSelected();
		PZSL = mySLRW.isSelected();
		ADDPZSL = mySLRWAdd.isSelected();
		HRWL = myLHRW.isSelected();
		HRWSL = mySLHRW.isSelected();
		MRWL = myLMRW.isSelected();
		MRWSL = mySLMRW.isSelected();
		WOCHE = myWPZA.isSelected();
		MONAT = myMPZA.isSelected();
		MMH = myPMM.isSelected();
		MME = myEMM.isSelected();
		ALLMAT = mySelektion.isSelected();

		// EInstellungen checken!
		if ((!WOCHE) && (!MONAT)) {
			myPanel.setVisible(false);
		}
		else if (WOCHE && MONAT) {
			// The printed ranges are zero-based and inclusive (end-1); for example, endeWeek 10
			// prints "0 bis 9".
			System.out.println(" ==> Parametermanipulation " + "Woche:" + beginnWeek + " bis " + (endeWeek - 1) + " und Monat:"
					+ beginnMonth + " bis " + (endeMonth - 1));
		}
		else {
			if (MONAT)
				System.out.println(" ==> Parametermanipulation Monat:" + beginnMonth + " bis " + (endeMonth - 1));
			if (WOCHE)
				System.out.println(" ==> Parametermanipulation Woche:" + beginnWeek + " bis " + (endeWeek - 1));
		}

		if (ALLMAT)
			System.out.println("\t=> Alle Materialien!");
		else
			System.out.println("\t=> Ausgewaehlte Materialien!");

		//Anzeigen der Veränderungen!!!
		if (MMH)
			System.out.println("\t\t=> PE MM = " + mmh);
		if (MME)
			System.out.println("\t\t=> EE MM = " + mme);
		if (MBL)
			System.out.println("\t\t=> LE MB = " + mbl);
		if (HBL)
			System.out.println("\t\t=> LE HB = " + hbl);
		if (VPL)
			System.out.println("\t\t=> LE VP = " + vpl);
		// In Add mode the three reach values print with "+" and otherwise with "="; stock values
		// always print with "=".
		if (ADDPZL) {
			if (HRWL)
				System.out.println("\t\t=> LE HR + " + hrwl);
			if (MRWL)
				System.out.println("\t\t=> LE MR + " + mrwl);
			if (PZL)
				System.out.println("\t\t=> LE RW + " + pzl);
		}
		else {
			if (HRWL)
				System.out.println("\t\t=> LE HR = " + hrwl);
			if (MRWL)
				System.out.println("\t\t=> LE MR = " + mrwl);
			if (PZL)
				System.out.println("\t\t=> LE RW = " + pzl);
		}

		if (ABL)
			System.out.println("\t\t=> LE AB = " + abl);

		if (MBSL)
			System.out.println("\t\t=> SE MB = " + mbsl);
		if (HBSL)
			System.out.println("\t\t=> SE HB = " + hbsl);
		if (VPSL)
			System.out.println("\t\t=> SE VP = " + vpsl);

		if (ADDPZSL) {
			if (HRWSL)
				System.out.println("\t\t=> SE HR + " + hrwsl);
			if (MRWSL)
				System.out.println("\t\t=> SE MR + " + mrwsl);
			if (PZSL)
				System.out.println("\t\t=> SE RW + " + pzsl);

		}
		else {
			if (HRWSL)
				System.out.println("\t\t=> SE HR = " + hrwsl);
			if (MRWSL)
				System.out.println("\t\t=> SE MR = " + mrwsl);
			if (PZSL)
				System.out.println("\t\t=> SE RW = " + pzsl);

		}

		if (ABSL)
			System.out.println("\t\t=> SE AB = " + absl);

		// The materials are taken from the model again, in the same index order loadBrowser used
		// for the rows.
		matcount = super.myUModell.matcount();
		Material mat;

		for (int i = 0; i < matcount; i++) {
			// ALLMAT short-circuits the test, so the table selection matters only when "alle Mat."
			// is unchecked.
			if (ALLMAT || matBrowser.isRowSelected(i) == true) {
				mat = super.myUModell.getMatByIndex(i);
				if (!ALLMAT)
					System.out.println("\t=> Mat: " + mat.matschl());

				// MM Einkaufselement
				if (MME && mat.eecount() > 0) {
					EinkaufsElement ee = mat.einkaufselement(0);
					EParameter ep;
					// With both WOCHE and MONAT set, both ranges of the same element are written,
					// one after the other.
					if (WOCHE) {
						for (period = beginnWeek; period < endeWeek; period++) {
							ep = (EParameter) ee.parameter(period);
							ep.setMinmeng(mme);
						}
					}
					if (MONAT) {
						for (period = beginnMonth; period < endeMonth; period++) {
							ep = (EParameter) ee.parameter(period);
							ep.setMinmeng(mme);
						}
					}
				}

				// MM Produktionselemente
				pcount = mat.pecount();
				if (MMH && pcount > 0) {
					for (elem = 0; elem < pcount; elem++) {
						ProduktionsElement pe = mat.produktionselement(elem);
						PParameter pp;
						if (WOCHE) {
							for (period = beginnWeek; period < endeWeek; period++) {
								pp = (PParameter) pe.parameter(period);
								pp.setMinmeng(mmh);
							}
						}
						if (MONAT) {
							for (period = beginnMonth; period < endeMonth; period++) {
								pp = (PParameter) pe.parameter(period);
								pp.setMinmeng(mmh);
							}
						}
					}
				}

				// Lagerparameter manipulieren Senkenlager
				ecount = mat.lecount();
				LagerElement le;
				LParameter lp;
				// Runs only if at least one Senkenlager box is checked and the material has
				// storage elements; elements are then filtered by oetyp.
				if ((PZSL || VPSL || MBSL || HBSL || MRWSL || HRWSL || ABSL) && (ecount > 0)) {
					for (elem = 0; elem < ecount; elem++) {
						le = mat.lagerelement(elem);
						// OE-Typ 2: Senkenlager
						if (le.getOE().oetyp() == 2) {
							if (WOCHE) {
								for (period = beginnWeek; period < endeWeek; period++) {
									lp = (LParameter) le.parameter(period);
									//Bei ADDPZSL einfach die Reichweite um einen Wert verändern, nicht direkt setzen

									if (ADDPZSL == true) {
										if (PZSL)
											lp.setReichw((le.reichw(period) + pzsl));
										if (MRWSL)
											lp.setMreichw(le.mreichw(period) + mrwsl);
										if (HRWSL) {
											// For example, hreichw 4 plus step 2 gives 6; a
											// current value of -1 stays -1, whatever the step.
											if (hrwsl >= 0 && (le.hreichw(period) >= 0)) {
												lp.setHreichw(le.hreichw(period) + hrwsl);
											}
											else lp.setHreichw(-1);
										}
									}
									else {
										if (PZSL)
											lp.setReichw(pzsl);
										if (MRWSL)
											lp.setMreichw(mrwsl);
										if (HRWSL) {
											if (hrwsl >= 0) {
												lp.setHreichw(hrwsl);
											}
											else lp.setHreichw(-1);
										}
									}
									// Höchstbestand, Mindestbestand and Vorproduktion are always
									// replaced, whatever the Add/Set choice.
									if (HBSL) {
										if (hbsl >= 0) {
											lp.setMaxbest(hbsl);
										}
										else {
											lp.setMaxbest(-1);
										}
									}
									if (MBSL) {
										lp.setMinbest(mbsl);
									}
									if (VPSL) {
										lp.setVorprod(vpsl);
									}
									// The Anfangsbestand is written only in week period 0. If the
									// range starts later, for example beginnWeek 2, no
									// Anfangsbestand is written in the week loop.
									if (ABSL && (period == 0))
										lp.setAnfbest(absl);
								}
							}
							// The month loop repeats the week logic over the month indices.
							if (MONAT) {
								for (period = beginnMonth; period < endeMonth; period++) {
									lp = (LParameter) le.parameter(period);
									if (ADDPZSL) {
										if (PZSL)
											lp.setReichw((le.reichw(period) + pzsl));
										if (MRWSL)
											lp.setMreichw(le.mreichw(period) + mrwsl);
										if (HRWSL) {
											if (hrwsl >= 0 && (le.hreichw(period) >= 0)) {
												lp.setHreichw(le.hreichw(period) + hrwsl);
											}
											else lp.setHreichw(-1);
										}
									}
									else {
										if (PZSL)
											lp.setReichw(pzsl);
										if (MRWSL)
											lp.setMreichw(mrwsl);
										if (HRWSL) {
											if (hrwsl >= 0) {
												lp.setHreichw(hrwsl);
											}
											else lp.setHreichw(-1);
										}
									}
									if (HBSL) {
										if (hbsl >= 0) {
											lp.setMaxbest(hbsl);
										}
										else {
											lp.setMaxbest(-1);
										}
									}
									if (MBSL) {
										lp.setMinbest(mbsl);
									}
									if (VPSL)
										lp.setVorprod(vpsl);
									// In the month loop, the Anfangsbestand belongs to the first
									// month index, super.maxWeek, which is written only if
									// beginnMonth is still at that minimum.
									if (ABSL && (period == super.maxWeek))
										lp.setAnfbest(absl);
								}
							}
						}
					}
				}

				// Lagerparameter manipulieren Lager
				ecount = mat.lecount();
				if ((PZL || VPL || MBL || HBL || MRWL || HRWL || ABL) && (ecount > 0)) {
					for (elem = 0; elem < ecount; elem++) {
						le = mat.lagerelement(elem);
						// OE-Typ 1: Lager
						if (le.getOE().oetyp() == 1) {
							if (WOCHE) {
								for (period = beginnWeek; period < endeWeek; period++) {
									lp = (LParameter) le.parameter(period);
									if (ADDPZL) {
										if (PZL)
											lp.setReichw((le.reichw(period) + pzl));
										if (MRWL)
											lp.setMreichw(le.mreichw(period) + mrwl);
										if (HRWL) {
											if (hrwl >= 0 && (le.hreichw(period) >= 0)) {
												lp.setHreichw(le.hreichw(period) + hrwl);
											}
											else lp.setHreichw(-1);
										}
									}
									else {
										if (PZL)
											lp.setReichw(pzl);
										if (MRWL)
											lp.setMreichw(mrwl);
										if (HRWL) {
											if (hrwl >= 0) {
												lp.setHreichw(hrwl);
											}
											else lp.setHreichw(-1);
										}
									}
									if (HBL) {
										if (hbl >= 0) {
											lp.setMaxbest(hbl);
										}
										else {
											lp.setMaxbest(-1);
										}
									}
									if (MBL) {
										lp.setMinbest(mbl);
									}
									if (VPL)
										lp.setVorprod(vpl);
									if (ABL && (period == 0))
										lp.setAnfbest(abl);
								}
							}
							if (MONAT) {
								for (period = beginnMonth; period < endeMonth; period++) {
									lp = (LParameter) le.parameter(period);
									if (ADDPZL) {
										if (PZL)
											lp.setReichw((le.reichw(period) + pzl));
										if (MRWL)
											lp.setMreichw(le.mreichw(period) + mrwl);
										if (HRWL) {
											if (hrwl >= 0 && (le.hreichw(period) >= 0)) {
												lp.setHreichw(le.hreichw(period) + hrwl);
											}
											else lp.setHreichw(-1);
										}
									}
									else {
										if (PZL)
											lp.setReichw(pzl);
										if (MRWL)
											lp.setMreichw(mrwl);
										if (HRWL) {
											if (hrwl >= 0) {
												lp.setHreichw(hrwl);
											}
											else lp.setHreichw(-1);
										}
									}
									if (HBL) {
										if (hbl >= 0) {
											lp.setMaxbest(hbl);
										}
										else {
											lp.setMaxbest(-1);
										}
									}
									if (MBL) {
										lp.setMinbest(mbl);
									}
									if (VPL)
										lp.setVorprod(vpl);
									if (ABL && (period == super.maxWeek))
										lp.setAnfbest(abl);
								}
							}
						}
					}
				}
			}
		}
		// The model is recomputed once after all writes, then the main controller is updated.
		// Hiding the dialog last lets openWindow's blocking setVisible return only after the
		// recomputation.
		super.myUModell.computeMod();
		super.mainController.update(false);
		myPanel.setVisible(false);
	}

	/**
	 * Der Dialog wird verworfen, damit openWindow ihn für das neue Modell neu aufbaut.
	 */
	public void updateModell(UModell modell) {
		super.updateModell(modell);
		// Hides the dialog before dropping it, so a showing dialog is closed first. The next
		// openWindow then rebuilds it, reloads the material table and resets all values through
		// init.
		if (myPanel != null) {
			myPanel.setVisible(false);
			myPanel = null;
		}
	}
}

/*
 * Shows a modal dialog for editing the shares that a material draws from each of its sources,
 * which are production or purchasing elements, one planning period at a time, and writes them
 * back. openQAPanel loads the chosen period's shares into the QA array, builds the window on first
 * use and blocks until the window is hidden. While it is open, the browser, the share field, the
 * period slider and the period number field call back into the handlers below. setQA changes one
 * share and adjusts SummeQA, and a period change first stores pending shares with updateQA and
 * then rereads the new period with computeSumme. uebernahme stores the result for one period or a
 * whole range and then closes the dialog, and the handlers share the current source index, the
 * current period and the QA array, whose positions follow myMat.quelle order.
 */
package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEButton;
import com.elmelia.appkit.NECheckBox;
import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NENumberTextField;
import com.elmelia.appkit.NEPanel;
import com.elmelia.appkit.NEScrollBar;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.appkit.NETextField;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.QAController;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;

import java.awt.Adjustable;
import java.awt.Font;
import java.awt.Frame;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 *  QAdialogs of the PPS-System.<br>
 */
public class QADialog extends NEController
		implements NEDialogDelegate, QAController {

	// Zuschlaege zur Fenstergroesse
	static int hp = 30;
	static int wp = 5;

	// GUI-Komponenten
	private Material myMat;
	/**
	 * Modal window built once by createQAPanel and reused by every later openQAPanel call.
	 */
	private JDialog myQAPanel;
	private NETableBrowser myQBrowser;
	private NEScrollBar myQPZASlider;
	private NENumberTextField myQrPZA;
	private NETextField myQPZABez;
	private NENumberTextField myQA;
	private NENumberTextField mySummeQA;
	private NEButton myOKButton;
	private NEButton myAbbrButton;
	private NECheckBox myOptAllPZA;
	private JLabel myQMatBez;
	/**
	 * Source passed to openQAPanel; its activateCustomers is called after shares are written.
	 */
	private NEElement currentQuelle;

	private int matidx;
	/**
	 * Browser row of the selected source, which is also its position in QA; set by openQAPanel and
	 * browserClick.
	 */
	private int currentQ;
	/**
	 * Zero-based planning period being edited; the widgets show it plus one.
	 */
	private int currentQPZA;
	/**
	 * Running total of QA for the current period. A change of period and the OK button are only
	 * accepted while it is 100 % at the two decimals the sum field shows.
	 */
	private double SummeQA;

	// Kontrollvariablen
	private double[] QA = new double[100];
	/**
	 * Source vector of the material as fetched by the last openQAPanel call, read by getQid.
	 */
	private Vector Quellen;
	/**
	 * Set when QA may hold shares not yet written for currentQPZA, so that a period change writes
	 * them first. openQAPanel sets it, so the passed value reaches the model on the first period
	 * change.
	 */
	private boolean QAChanged;
	/**
	 * Source count of myMat at opening; it bounds the loops in computeSumme, openQAPanel,
	 * uebernahme and updateQA.
	 */
	private int zcount;

	private NumberFormat numFormatter = NumberFormat.getNumberInstance();

	/**
	 *  Constructor for the QADialog object
	 *
	 *@param  resfile  Ressourcendatei fuer GUI
	 */
	public QADialog(String resfile) {
		super(resfile);
	}


	/**
	 *  Constructor for the QADialog object
	 *
	 *@param  resfile  Ressourcendatei fuer GUI
	 *@param  mc       Zeiger auf Hauptmaske
	 */
	public QADialog(String resfile, NEMainController mc) {
		super(resfile, mc);
	}


	/**
	 *  Dialog-Funktion (nicht besetzt)
	 *
	 *@param  sender  Dialogelement
	 */
	public void abbrechen(NEDialogElement sender) {}


	/**
	 *  aktualisiert die Informationen zum aktuellen PlanungsZeitabschnitt
	 */
	public void aktualisiereQ() {
		// Two period ranges are used. From maxWeek on, the slider runs from maxWeek+1 to
		// currentMaxPZA, otherwise from 1 to currentMaxWeek, so it stays in the range of the
		// current period. Period index 0 is shown as 1.
		if (currentQPZA >= maxWeek) {
			myQPZASlider.setMinMaxValue(maxWeek + 1, currentMaxPZA);
		} else {
			myQPZASlider.setMinMaxValue(1, currentMaxWeek);
		}
		myQPZASlider.setIntValue(currentQPZA + 1);
		myQrPZA.setIntValue(currentQPZA + 1);
		myQPZABez.setStringValue(myKalender.pzabez(currentQPZA));
	}


	/**
	 *  Quellenauswahl mit Mausklick
	 *
	 *@param  sender  Dialogelement
	 */
	public void browserClick(NEDialogElement sender) {
		int index = myQBrowser.selectedRow();
		// Clicking the row that is already selected changes nothing; otherwise the share field
		// shows the new row's fraction as percent, 0.25 as 25.
		if (index == currentQ) {
			return;
		}
		currentQ = index;
		myQA.setDoubleValue(QA[currentQ] * 100.0);
	}


	/**
	 *  Schieber NR PZA Beziehung regulieren
	 *
	 *@param  sender  Dialogelement
	 */
	public void changePZASlider(NEDialogElement sender) {
		// Unless the shares add up to 100 % as shown, the move is undone by putting all three
		// widgets back on the current period.
		if (Math.round(SummeQA * 10000) != 10000) {
			myQrPZA.setIntValue(currentQPZA + 1);
			myQPZABez.setStringValue(myKalender.pzabez(currentQPZA));
			myQPZASlider.setIntValue(currentQPZA + 1);
			return;
		}
		// Pending shares are stored under the old period before currentQPZA moves; otherwise they
		// would be lost or land under the new period.
		if (QAChanged == true) {
			updateQA();
		}
		currentQPZA = myQPZASlider.intValue() - 1;
		myQPZABez.setStringValue(myKalender.pzabez(currentQPZA));
		myQrPZA.setIntValue(currentQPZA + 1);
		// computeSumme adds onto SummeQA, so it is reset first, and QA is then reread from the
		// model for the new period.
		SummeQA = 0;
		computeSumme();
		QAChanged = false;
		myQA.setDoubleValue(QA[currentQ] * 100.0);
		// The browser is refilled with the new period's shares, and the selection is restored on
		// the same row.
		loadBrowser();
		myQBrowser.selectRows(currentQ, currentQ);
	}


	/**
	 *  Textfield NR PZA Beziehung regulieren
	 *
	 *@param  sender  Dialogelement
	 */
	public void changerPZA(NEDialogElement sender) {
		// The field is one-based, so an entry of 5 means period index 4, and an unchanged value
		// does nothing.
		int pza = myQrPZA.intValue() - 1;
		if (pza == currentQPZA) {
			return;
		}
		if (Math.round(SummeQA * 10000) != 10000) {
			myQrPZA.setIntValue(currentQPZA + 1);
			return;
		}
		// Pending shares are written before the entry is range-checked, so they are stored even
		// when the number is then refused.
		if (QAChanged == true) {
			updateQA();
		}
		// The entry must stay in the range of the current period, from maxWeek to below
		// currentMaxPZA or from 0 to below maxWeek. Anything else restores the old number.
		if (currentQPZA >= maxWeek) {
			if (pza < currentMaxPZA && pza >= maxWeek) {
				currentQPZA = pza;
				myQPZABez.setStringValue(myKalender.pzabez(currentQPZA));
				myQPZASlider.setIntValue(currentQPZA + 1);
				SummeQA = 0;
				computeSumme();
				QAChanged = false;
				myQA.setDoubleValue(QA[currentQ] * 100.0);
				loadBrowser();
				myQBrowser.selectRows(currentQ, currentQ);
			} else {
				myQrPZA.setIntValue(currentQPZA + 1);
			}
		} else {
			if (pza < maxWeek && pza >= 0) {
				currentQPZA = pza;
				myQPZABez.setStringValue(myKalender.pzabez(currentQPZA));
				myQPZASlider.setIntValue(currentQPZA + 1);
				SummeQA = 0;
				computeSumme();
				QAChanged = false;
				myQA.setDoubleValue(QA[currentQ] * 100.0);
				loadBrowser();
				myQBrowser.selectRows(currentQ, currentQ);
			} else {
				myQrPZA.setIntValue(currentQPZA + 1);
			}
		}
	}


	/**
	 *  berechnet Summe der Quellenanteile zum aktuellen PlanungsZeitabschnitt
	 */
	private void computeSumme() {
		// SummeQA must be reset by the caller, since each share is added onto it. A source that is
		// not a ProduktionsElement is cast to EinkaufsElement.
		for (int b = 0; b < zcount; b++) {
			NEElement quelle = myMat.quelle(b);
			if (quelle instanceof ProduktionsElement) {
				ProduktionsElement pe = (ProduktionsElement) quelle;
				QA[b] = pe.quantl(currentQPZA);
			} else {
				EinkaufsElement ee = (EinkaufsElement) quelle;
				QA[b] = ee.quantl(currentQPZA);
			}
			SummeQA += QA[b];
		}
		// The sum is shown as percent, so shares of 0.6 and 0.4 display 100.
		mySummeQA.setDoubleValue(SummeQA * 100);
	}


	/**
	 *  GUI wird erzeugt
	 */
	private void createQAPanel() {
		JLabel LIconLabel = new JLabel();
		///////////////
		// IconLabel //
		///////////////
		LIconLabel.setName("LIconLabel");
		// The icon is loaded from the classpath root.
		LIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
		LIconLabel.setText("");
		LIconLabel.setBounds(420, 20, 25, 35);
		////////////////////
		// Labels         //
		////////////////////
		JLabel myLabelQMat = new JLabel();
		myLabelQMat.setName("myLabelQMat");
		myLabelQMat.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
		myLabelQMat.setText("Quellenmaterial:");
		myLabelQMat.setBounds(15, 15, 95, 17);
		myLabelQMat.setForeground(java.awt.Color.black);
		myLabelQMat.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel myLabelQA = new JLabel();
		myLabelQA.setName("myLabelQA");
		myLabelQA.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLabelQA.setText("Quellenanteil:");
		myLabelQA.setBounds(15, 231, 135, 17);
		myLabelQA.setForeground(java.awt.Color.black);
		myLabelQA.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel myLabelSumQA = new JLabel();
		myLabelSumQA.setName("myLabelSumQA");
		myLabelSumQA.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
		myLabelSumQA.setText("Summe Quellenanteile:");
		myLabelSumQA.setBounds(15, 255, 135, 17);
		myLabelSumQA.setForeground(java.awt.Color.black);
		myLabelSumQA.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel myVLabelPZA = new JLabel();
		myVLabelPZA.setName("myVLabelPZA");
		myVLabelPZA.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
		myVLabelPZA.setText("Planungszeitabschnitt");
		myVLabelPZA.setBounds(85, 170, 178, 17);
		myVLabelPZA.setForeground(java.awt.Color.black);
		myVLabelPZA.setHorizontalAlignment(SwingConstants.CENTER);
		////////////////////
		// Textfields     //
		////////////////////
		myQPZABez = new NETextField("", null);
		myQPZABez.setName("myQPZABez");
		myQPZABez.setBounds(15, 190, 80, 21);
		myQPZABez.setEditable(false);

		// The strings passed with this name this class's handler methods that the widget calls
		// back, here changerPZA; renaming a handler means changing the string as well.
		myQrPZA = new NENumberTextField("", this, "changerPZA");
		myQrPZA.setName("myVrPZA");
		myQrPZA.setBounds(100, 190, 25, 21);
		myQrPZA.setIntegerFormat(false);
		////////////////////
		// Slider         //
		////////////////////
		myQPZASlider = new NEScrollBar(this, "changePZASlider");
		myQPZASlider.setName("myVPZASlider");
		myQPZASlider.setBounds(135, 192, 215, 17);
		myQPZASlider.setOrientation(Adjustable.HORIZONTAL);

		myQMatBez = new JLabel();
		myQMatBez.setName("myQMatBez");
		myQMatBez.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
		myQMatBez.setText("");
		myQMatBez.setBounds(115, 15, 250, 17);
		myQMatBez.setForeground(java.awt.Color.black);
		myQMatBez.setHorizontalAlignment(SwingConstants.LEFT);
		////////////////////
		// CheckBox       //
		////////////////////
		myOptAllPZA = new NECheckBox("alle PZA", null, null);
		myOptAllPZA.setName("myOptAllPZA");
		myOptAllPZA.setBounds(380, 105, 70, 20);
		myOptAllPZA.setSelected(false);
		////////////////////
		// Textfields     //
		////////////////////
		mySummeQA = new NENumberTextField("", null, null);
		mySummeQA.setName("mySummeQA");
		mySummeQA.setBounds(155, 254, 60, 21);
		mySummeQA.setEditable(false);

		myQA = new NENumberTextField("", this, "setQA");
		myQA.setName("myQA");
		myQA.setBounds(155, 230, 60, 21);
		////////////////////
		// Browser        //
		////////////////////
		myQBrowser = new NETableBrowser(this, "browserClick", null);
		myQBrowser.setName("myQBrowser");
		myQBrowser.setBounds(15, 35, 350, 130);
		////////////////////
		// Buttons        //
		////////////////////
		myOKButton = new NEButton("OK", this, "uebernahme");
		myOKButton.setName("myOKButton");
		myOKButton.setBounds(345, 245, 100, 25);
		// Both buttons share uebernahme, which tells them apart by comparing the sender with
		// myOKButton.
		myAbbrButton = new NEButton("Abbrechen", this, "uebernahme");
		myAbbrButton.setName("myAbbrButton");
		myAbbrButton.setBounds(245, 245, 100, 25);
		////////////////////
		// Separator       //
		////////////////////
		JSeparator QSeparator1 = new JSeparator();
		QSeparator1.setName("QSeparator1");
		QSeparator1.setBounds(15, 220, 430, 2);

		JSeparator QSeparator2 = new JSeparator();
		QSeparator2.setName("QSeparator2");
		QSeparator2.setBounds(230, 220, 2, 65);
		QSeparator2.setOrientation(SwingConstants.VERTICAL);

		JSeparator QSeparator3 = new JSeparator();
		QSeparator3.setName("QSeparator3");
		QSeparator3.setBounds(15, 285, 430, 2);
		////////////////////
		// Content Pane   //
		////////////////////
		NEPanel JDialogContentPane = new NEPanel();
		JDialogContentPane.setName("QAContentPane");
		// With a null layout, every component is placed by the setBounds calls above.
		JDialogContentPane.setLayout(null);
		JDialogContentPane.add(myQPZABez);
		JDialogContentPane.add(myQPZASlider);
		JDialogContentPane.add(LIconLabel);
		JDialogContentPane.add(myQrPZA);
		JDialogContentPane.add(myQBrowser);
		JDialogContentPane.add(myOptAllPZA);
		JDialogContentPane.add(myAbbrButton);
		JDialogContentPane.add(myQA);
		JDialogContentPane.add(mySummeQA);
		JDialogContentPane.add(QSeparator1);
		JDialogContentPane.add(myVLabelPZA);
		JDialogContentPane.add(myLabelSumQA);
		JDialogContentPane.add(myLabelQA);
		JDialogContentPane.add(myLabelQMat);
		JDialogContentPane.add(myQMatBez);
		JDialogContentPane.add(QSeparator3);
		JDialogContentPane.add(QSeparator2);
		JDialogContentPane.add(myOKButton);
		////////////////
		// Dialog     //
		////////////////
		myQAPanel = new JDialog((Frame) null, true);
		myQAPanel.setName("myQAPanel");
		myQAPanel.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// The size includes the static extras: 460+5 by 300+30 gives 465 by 330.
		myQAPanel.setBounds(525, 10, 460 + wp, 300 + hp);
		myQAPanel.setTitle("Dialog Quellenanteile");
		myQAPanel.setContentPane(JDialogContentPane.getComponent());
	}


	/**
	 *  liefert immer 0
	 *
	 *@param  qidx  Index im Control Array
	 *@return       0
	 */
	public int getEidx(int qidx) {
		// Returns the same value for any index.
		return 0;
	}


	/**
	 *  liefert Quellenanteil
	 *
	 *@param  qidx  Index im Modellarray
	 *@return       der Quellenanteil<br>
	 *      0 = 0% , 1 = 100%
	 */
	public double getQA(int qidx) {
		// The fraction for the period currently shown, not percent; valid for qidx below zcount.
		return QA[qidx];
	}


	/**
	 *  zaehlt anzahl der Quellen
	 *
	 *@return    Anzahl der Q hinter dem MaterialElement
	 */
	public int getQcounter() {
		return zcount;
	}


	/**
	 *  liefert die Quelle zum Index
	 *
	 *@param  qidx  Index im Control Array
	 *@return       das Quellenelement
	 */
	public NEElement getQid(int qidx) {
		return (NEElement) Quellen.elementAt(qidx);
	}


	/**
	 *  globale Ereignisbehandlung
	 *
	 *@param  ctrl  NEDialogElement
	 *@param  ev    EventObject
	 */
	public void handleEvent(NEDialogElement ctrl, EventObject ev) {
		// Every event routed here only raises a message box, and no state changes.
		JOptionPane.showMessageDialog(null, "Funktion ist noch nicht implementiert");
	}


	/**
	 *  Laden des Browsers (Tabellenmenue)
	 */
	public void loadBrowser() {
		// The row count follows myMat's current source count.
		int max = myMat.sourcecount();
		// The first display builds the three-column table; later calls only resize the rows.
		if (!myQBrowser.isDisplayed()) {
			myQBrowser.setTable(max, 3, true, false);
			myQBrowser.setColumnTitle("QOESchl", 0);
			myQBrowser.setColumnTitle("Bezeichnung", 1);
			myQBrowser.setColumnTitle("QA (%)", 2);
		} else {
			myQBrowser.updateTableModelRows(max);
		}
		for (int row = 0; row < max; row++) {
			NEElement quelle = myMat.quelle(row);
			OrganisationsEinheit oe = quelle.getOE();
			myQBrowser.setValueAt(oe.oeschl(), row, 0);
			myQBrowser.setValueAt(oe.bezeichnung(), row, 1);
			// The share is shown as a whole percent, truncated, so 0.257 gives 25.7 and then 25.
			myQBrowser.setValueAt(new Integer((int) (QA[row] * 100)), row, 2);
		}

		myQBrowser.display();

	}


	/**
	 *  QAPanel wird geoeffnet
	 *
	 *@param  qavalue  QA-Wert auf markierten Quelle
	 *@param  rPZA     betrachteter PZA
	 *@param  sender   markierte Quelle
	 */
	public void openQAPanel(double qavalue, int rPZA, NEElement sender) {
		ProduktionsElement pe = null;
		EinkaufsElement ee = null;
		currentQuelle = sender;
		myMat = sender.getMat();
		zcount = myMat.sourcecount();
		// rPZA is zero-based, like currentQPZA.
		currentQPZA = rPZA;
		QAChanged = true;
		SummeQA = 0;

		// The null checks below only print messages and do not stop the method.
		Quellen = myMat.Quellen();
		if (myMat == null) {
			System.out.println("QAController - Kein Material!\n\n");
		}
		if (Quellen == null) {
			System.out.println("QAController - Keine Quellen!\n\n");
		}
		if (myUModell == null) {
			System.out.println("QAController - Kein Modell!\n\n");
		}
		if (myKalender == null) {
			System.out.println("QAController - Kein Kalender!\n\n");
		}
		for (int b = 0; b < zcount; b++) {
			NEElement quelle = myMat.quelle(b);
			if (quelle instanceof com.elmelia.proisys.pps.kernel.ProduktionsElement) {
				pe = (ProduktionsElement) quelle;
			} else {
				ee = (EinkaufsElement) quelle;
			}

			// The chosen source takes qavalue instead of its stored share and becomes the current
			// row, while the others read their stored share for rPZA. With stored shares 0.5 and
			// 0.5 and a qavalue of 0.7 for the first, SummeQA is 1.2, so period changes and OK
			// stay blocked until the shares are fixed.
			if (quelle == sender) {
				currentQ = b;
				QA[b] = qavalue;
			} else {
				if (quelle instanceof com.elmelia.proisys.pps.kernel.ProduktionsElement) {
					QA[b] = pe.quantl(currentQPZA);
				} else {
					QA[b] = ee.quantl(currentQPZA);
				}
			}
			SummeQA += QA[b];
		}
		// The window is built only on the first call.
		if (myQAPanel == null) {
			createQAPanel();
		}
		aktualisiereQ();
		myQMatBez.setText(myMat.matschl() + " " + myMat.matbez());
		myQA.setDoubleValue(qavalue * 100);
		mySummeQA.setDoubleValue(SummeQA * 100);
		loadBrowser();
		myQBrowser.selectRows(currentQ, currentQ);
		// Because the dialog is modal, this call returns only after uebernahme hides it.
		myQAPanel.setVisible(true);
	}


	/**
	 *  Dialog Funktion Textfield setQA
	 *
	 *@param  sender  Dialogelement
	 */
	public void setQA(NEDialogElement sender) {
		// The field is in percent, so 40 becomes 0.4. Unchanged, negative or above-100 entries
		// restore the old value.
		double x = myQA.doubleValue() / 100;
		if (x == QA[currentQ] || x < 0 || x > 1) {
			myQA.setDoubleValue(QA[currentQ] * 100);
			return;
		} else {
			QAChanged = true;
			// The sum is updated by the difference instead of being recomputed, so changing a
			// share from 0.4 to 0.5 adds 0.1.
			SummeQA += (x - QA[currentQ]);
			QA[currentQ] = x;
			mySummeQA.setDoubleValue(SummeQA * 100);
			loadBrowser();
			myQBrowser.selectRows(currentQ, currentQ);
		}
	}


	/**
	 *  Dialog funktion uebernahme updated das Material
	 *
	 *@param  sender  Dialogelement
	 */
	public void uebernahme(NEDialogElement sender) {
		// Cancel goes straight to closing and does not write QA, though shares already stored on a
		// period change stay in the model.
		if (sender == myOKButton) {
			// If the total is not 100 % as shown, OK is ignored and the dialog stays open.
			if (Math.round(SummeQA * 10000) != 10000) {
				return;
			}
			// With the checkbox set, each source's share goes to every period of the range the
			// current period is in: maxWeek up to currentMaxPZA-1, or 0 up to currentMaxWeek-1.
			if (myOptAllPZA.isSelected()) {
				for (int a = 0; a < zcount; a++) {
					NEElement quelle = myMat.quelle(a);
					if (currentQPZA >= maxWeek) {
						if (quelle instanceof com.elmelia.proisys.pps.kernel.ProduktionsElement) {
							ProduktionsElement pe = (ProduktionsElement) quelle;
							for (int b = maxWeek; b < currentMaxPZA; b++) {
								pe.setQuantl(QA[a], b);
							}
						} else {
							EinkaufsElement ee = (EinkaufsElement) quelle;
							for (int b = maxWeek; b < currentMaxPZA; b++) {
								ee.setQuantl(QA[a], b);
							}
						}
					} else {
						if (quelle instanceof ProduktionsElement) {
							ProduktionsElement pe = (ProduktionsElement) quelle;
							for (int b = 0; b < currentMaxWeek; b++) {
								pe.setQuantl(QA[a], b);
							}
						} else {
							EinkaufsElement ee = (EinkaufsElement) quelle;
							for (int b = 0; b < currentMaxWeek; b++) {
								ee.setQuantl(QA[a], b);
							}
						}
					}
				}
				// Called once, after all sources are written.
				currentQuelle.activateCustomers();
			} else {
				// Otherwise only the current period is written, and updateQA makes its own
				// activateCustomers call.
				updateQA();
			}
			// The main view is refreshed after either kind of write.
			mainController.update(false);
		}
		// Cleared on each close here, so the next opening starts with single-period storage.
		myOptAllPZA.setSelected(false);
		myQAPanel.setVisible(false);
	}


	/**
	 *  Material wird aktualisiert
	 */
	public void updateQA() {
		// Writes each share in QA to currentQPZA of its source in myMat.quelle order, which
		// matches how QA was filled.
		for (int e = 0; e < zcount; e++) {
			NEElement quelle = myMat.quelle(e);
			if (quelle instanceof com.elmelia.proisys.pps.kernel.ProduktionsElement) {
				ProduktionsElement pe = (ProduktionsElement) quelle;
				pe.setQuantl(QA[e], currentQPZA);
			} else {
				EinkaufsElement ee = (EinkaufsElement) quelle;
				ee.setQuantl(QA[e], currentQPZA);
			}
		}
		// After the writes, activateCustomers is called once on the source the dialog was opened
		// for.
		currentQuelle.activateCustomers();
	}


	/**
	 *  PZA Basis umstellen
	 *
	 *@param  sender  Dialogelement
	 */
	public void wechselPZABasis(NEDialogElement sender) {
		// Only refreshes the slider range and the period display for currentQPZA.
		aktualisiereQ();
	}
}

/*
 * Shows, in its own frame, a table of utilization for each organisational unit and planning
 * period, and lets the user shift load for one material of the selected unit from a source period
 * to an earlier target period. openWindow builds the frame once through createPanel and fills the
 * table through initBrowser and loadBrowser. A table click in browserClick picks the unit and the
 * source period, places the target one period earlier, rebuilds the material list and refreshes
 * both sides. The source side reads at currentAPZA and the target and stock side at currentZPZA,
 * and the handlers keep the target strictly below the source. loadQMat must run before loadZMat,
 * because its call to testcurrentVMenge computes correctVMenge, which loadZMat reads. plusOutput
 * raises the stock in every period from one before the source down to the target by the shift
 * quantity, and keeps the earlier pre-production values for one undoOutput step.
 */
package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEButton;
import com.elmelia.appkit.NECheckBox;
import com.elmelia.appkit.NEComboBox;
import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NENumberTextField;
import com.elmelia.appkit.NEPanel;
import com.elmelia.appkit.NEScrollBar;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.appkit.NETextField;
import com.elmelia.proisys.pps.ListController;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.QAController;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.UModell;

import java.awt.Color;
import java.awt.Font;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Die Klasse Auslastung liefert ein Bundle, daß die Verwaltung der Auslastung innerhalb einer Planperiode 
 * für Organisationseinheiten und Materialien erlaubt. Das Bundle wird als eigenständiges Frame realisiert.
 */

public class Auslastung extends NEController implements NEDialogDelegate {

/** Liefert die QA Controller Instanz */
	private QAController myQAContr = null;

/** Hält den Verweis zum ListController */
	private ListController myListContr = null;
	
	//Zuschläge zur Anzeigefenstergröße
	static int hp = 30; static int wp = 5;
	
	//QuellenPanel GUIs
	private JFrame myAPanel = null;
	/**
	 * Table with one row per organisational unit and one column per period of the current view;
	 * browserClick reads both its selected row and its selected column.
	 */
	private NETableBrowser myABrowser;
	/**
	 * Lists the selected unit's materials that have a storage element, in the order built by
	 * loadAMatBrowser; a row index equals the entry's position in theAMatList.
	 */
	private NETableBrowser myAMatBrowser;
	/**
	 * Chooses between month view ("Monate", which sets WorM to true) and week view; changeAWMMode
	 * handles the switch.
	 */
	private NEComboBox myMorW;
	/**
	 * Chooses machines, men or women as the utilization kind shown in the table; changeAArt maps
	 * the item text to aart 0, 1 or 2.
	 */
	private NEComboBox myAArt;
	/**
	 * These three check boxes share a ButtonGroup in createPanel, so at most one is selected at a
	 * time; changeAnzeige maps them to listmod 0, 1 and 2.
	 */
	private NECheckBox myAOptAusl;
	private NECheckBox myAOptAuslSchicht;
	private NECheckBox myAOptSchicht;
	private NEButton myAListButton;
	/**
	 * Fields named myAQ... are read and written at currentAPZA and fields named myAZ... at
	 * currentZPZA; the period number fields and scroll bars show the 1-based period, one more than
	 * the stored index.
	 */
	private NETextField myAQPZABez;
	private NETextField myAZPZABez;
	private NENumberTextField myAQPZA;
	private NENumberTextField myAZPZA;
	/**
	 * Their ranges are reset by openWindow, changeAWMMode and update whenever the view or the
	 * period structure changes, and changeAPZA validates typed periods against them.
	 */
	private NEScrollBar myAQPZASlider;
	private NEScrollBar myAZPZASlider;
	private NENumberTextField myAQSchicht;
	private NENumberTextField myAZSchicht;
	private NENumberTextField myAQZAh;
	private NENumberTextField myAZZAh;
	/**
	 * Both scroll bars are limited to 1..3 in createPanel and are kept in step with the shift
	 * count text fields by the two shift handlers.
	 */
	private NEScrollBar myAQSchichtPM;
	private NEScrollBar myAZSchichtPM;
	private NENumberTextField myAQMaschA;
	private NENumberTextField myAZMaschA;
	private NENumberTextField myAQMaeA;
	private NENumberTextField myAZMaeA;
	private NENumberTextField myAQFraA;
	private NENumberTextField myAZFraA;
	private NENumberTextField myAQMM;
	private NENumberTextField myAZMM;
	private NENumberTextField myAQQA;
	private NENumberTextField myAZQA;
	private NENumberTextField myAQmsA;
	private NENumberTextField myAZmsA;
	private NENumberTextField myAQOut;
	private NENumberTextField myAZOut;
	/**
	 * myOEPBez shows key and name of the selected unit, myOELBez key and name of the unit that
	 * holds the stock of the selected material.
	 */
	private JLabel myOEPBez;
	private JLabel myOELBez;
	
	//LagerParameter
	private NENumberTextField myALHB;
	/**
	 * Storage parameters of the selected material, all read and written at currentZPZA; only
	 * myALHB, myALMB, myALVP, myALRW and myALAB have changeALParameter as handler, the others are
	 * display-only.
	 */
	private NENumberTextField myALMB;
	private NENumberTextField myALRWB;
	private NENumberTextField myALIRW;
	private NENumberTextField myALRW;
	private NENumberTextField myALVP;
	private NENumberTextField myALSB;
	private NENumberTextField myALIB;
	private NENumberTextField myALAB;
	private NENumberTextField myALIn;
	private NENumberTextField myALOut;

	/**
	 * The OK button runs plusOutput and the Undo button runs undoOutput.
	 */
	private NEButton myAVPButton;
	private NEButton myAVUndoButton;
	
	/**
	 * Load caused by the shift quantity as computed by iMsAMat: myBelast at the target period,
	 * myEntlast at the source period; a negative result is shown as "unendl.".
	 */
	private NENumberTextField myBelast;
	private NENumberTextField myEntlast;
	/**
	 * Shift quantity and its share of correctVMenge in percent; myVPSlider is limited to 0..100
	 * and mirrors myVProzent.
	 */
	private NENumberTextField myVMenge;
	private NENumberTextField myVProzent;
	private NEScrollBar myVPSlider;

	/**
	 * Utilization kind read by loadBrowser: 0 machines, 1 men, 2 women.
	 */
	private int aart;
	/**
	 * Cell content chosen in loadBrowser: 0 utilization, 1 "shift count / utilization", 2 shift
	 * count only.
	 */
	private int listmod;

	/**
	 * True for month view, where table column c stands for period maxWeek + c; in week view column
	 * c stands for period c.
	 */
	private boolean WorM;
	
	/**
	 * Set to -1 in openWindow and changeAWMMode and compared against the clicked row in
	 * browserClick.
	 */
	private int currentAOE;
	/**
	 * Unit selected in the table; null after the frame is built and after a view switch until a
	 * row is clicked.
	 */
	private OrganisationsEinheit currentOEP;
	private int anzahlOEP;
	/**
	 * 0-based source period index, or -1 when none is selected.
	 */
	private int currentAPZA;
	/**
	 * 0-based target period index; the handlers keep it at least one below currentAPZA, and the
	 * loops in plusOutput, testcurrentVMenge and undoOutput count down from the source and stop at
	 * the target on that basis.
	 */
	private int currentZPZA;
	/**
	 * Row of the selected material in myAMatBrowser, or -1 when the list is empty.
	 */
	private int currentAMat;

	/**
	 * Percentage last chosen in changeVProzent; loadQMat resets it to 100 whenever the shift
	 * quantity is recomputed.
	 */
	private double currentVProzent;
	/**
	 * Quantity that plusOutput adds to the stock; the quantity handlers keep it within
	 * 0..correctVMenge, and loadZMat sets it to -1 when no material is selected.
	 */
	private double currentVMenge;
	/**
	 * Upper limit for the shift quantity from testcurrentVMenge: the source output, cut to the
	 * free room below the maximum stock of each period it passes through.
	 */
	private double correctVMenge;
	
	/**
	 * Pairs a production element of the selected unit with the storage element of its material;
	 * loadAMatBrowser only creates entries whose storage element exists, so le is non-null in
	 * every entry it builds.
	 */
	class AMatData {
		public ProduktionsElement pe = null;
		public LagerElement le = null;
	}
	
	/**
	 * Replaced by a new Vector on each loadAMatBrowser call and sorted by falling
	 * material-specific utilization at the source period.
	 */
	private Vector theAMatList = null;
	/**
	 * Selected entry of theAMatList, or null; the handlers test it before reading pe or le.
	 */
	private AMatData currentAMD = null;
	
	/**
	 * Pre-production values saved by plusOutput, indexed by absolute period; plusOutput replaces
	 * the array with a fresh one of size maxPZA on each run.
	 */
	private double [] undoVP = new double [maxPZA];
	/**
	 * Period range and storage element of the last plusOutput, kept so that undoOutput works on
	 * them even if the selection changed since.
	 */
	private int undoZPZA;
	private int undoAPZA;
	private LagerElement undoLE;
	
	/**
	 * True between a plusOutput and the next undoOutput; a view switch clears it, so at most one
	 * undo step is ever available.
	 */
	private boolean UNDO;
/**
 * Erzeugt eine Auslastung-Instanz
 */
	public Auslastung(String resfile) {
		// Passes the resource file to NEController; no frame or controls exist until openWindow is
		// called.
		super(resfile);
	}

/**
 * Erzeugt eine Auslastung-Instanz mit Verbindung auf die Hauptapplikation
 */
	public Auslastung(String resfile, NEMainController mc) {
		// The main controller given here is used later for update(false) calls and for looking up
		// the QA and list controllers by key.
		super(resfile,mc);
	}

/**
 * Selektieren einer Materialauszeiger -	Quell- und Zielmatrix müssen entsprechend erneuert werden
 */
 	public void amatbrowserClick(NEDialogElement sender) {
 		// Only a click in the material list changes the selection; for any other sender the four
 		// loads still run with the current selection.
 		if (sender == myAMatBrowser) {
			int index = myAMatBrowser.selectedRow();
			// An empty list leaves no material to select, so the selection is cleared and the
			// loads blank the material fields.
			if (theAMatList.size() > 0) {
				currentAMD = (AMatData)theAMatList.elementAt(index);
				currentAMat = index;
				// Selects the row again so the highlighted row matches currentAMat.
				myAMatBrowser.selectRows(currentAMat,currentAMat);
			} else {
				currentAMD = null;
				currentAMat = -1;
			}
		}
		
		// The source side loads first: loadQMat calls testcurrentVMenge, which sets correctVMenge,
		// and loadZMat reads that value to compute the load at the target.
		loadQMat();
		loadQParameter();
		loadZMat();
		loadZParameter();
	}

/**
 * Selektieren einer Organisationseinheit und/oder einer Planelexikon-Zelle - 
 * Quell- und Zielmatrix müssen entsprechend erneuert werden
 */
	public void browserClick(NEDialogElement sender) {
		if (sender == myABrowser) {
			int index = myABrowser.selectedRow();
			if (index != currentAOE) {
				// The row index is used as the unit index in the model, which matches the row
				// order initBrowser takes from getOESchl.
				currentOEP = super.myUModell.getOEByIndex(index);
				myOEPBez.setText(currentOEP.oeschl()+" "+currentOEP.bezeichnung());
			}
			// With no selected column (-1) both periods keep their previous values.
			index = myABrowser.selectedColumn();
			if (index != -1) {
				// Column 0 is treated as column 1 so that the target, one below the source, stays
				// inside the view; in week view a click on column 3 gives source 3 and target 2,
				// shown as 4 and 3.
				if (index == 0) index=1;
				// In month view the column index is offset by maxWeek, because month periods
				// follow all week periods in the period numbering.
				if (WorM) {
					currentAPZA = maxWeek + index;
					currentZPZA = maxWeek + index - 1;
				} else {
					currentAPZA = index;
					currentZPZA = index - 1;
				}
			}
			
			// changePZA pushes the new indexes into the fields and sliders before the material
			// list is rebuilt for the new source period.
			changePZA();
			loadAMatBrowser();
			// Row 0 is the material with the highest utilization at the source period, because
			// loadAMatBrowser sorts in falling order.
			if (theAMatList.size() > 0) {
				currentAMD = (AMatData)theAMatList.elementAt(0);
				currentAMat = 0;
				myAMatBrowser.selectRows(currentAMat,currentAMat);
			} else {
				currentAMD = null;
				currentAMat = -1;
			}
			
			loadQMat();
			loadQParameter();
			loadZMat();
			loadZParameter();
		}
	}

/**
 * Options-Aktion: Wechsel der zu betrachtenden und zu manipulierenden Auslastungsart
 */
	public void changeAArt(NEDialogElement sender) {
		// The item text decides the kind, so these strings must match the combo items built in
		// createPanel; an unknown text leaves aart and the table as they are.
		String mode = (String)myAArt.getSelectedItem();
		if (mode.equals("Maschinen")) {
			aart = 0;
			loadBrowser();
			return;
		}
		if (mode.equals("M\u00E4nner")) {
			aart = 1;
			loadBrowser();
			return;
		}
		if (mode.equals("Frauen")) {
			aart = 2;
			loadBrowser();
			return;
		}
	}

/**
 * Manipulieren von Maximalbestand, Minimalbestand, Reichweite, Vorproduktion oder Anfangsbestand
 */
	public void changeALParameter(NEDialogElement sender) {
		// x holds the typed value, y and z hold limits read from the storage element at the target
		// period.
		double x,y,z;
		
		// Maximum stock: a value of zero or more is raised to at least rw_best and then to at
		// least minbest; with rw_best 50 and minbest 80 an input of 30 becomes 50, then 80, and 80
		// is stored.
		if (sender == myALHB) {
			if (currentAMD != null) {
				x = myALHB.doubleValue();
				if (x >= 0) {
					z = currentAMD.le.vorprod(currentZPZA);
					y = currentAMD.le.rw_best(currentZPZA);
					if (z < y) z = y;
					if (x < y) x = y;
					y = currentAMD.le.minbest(currentZPZA);
					if (x < y) x = currentAMD.le.minbest(currentZPZA);
					currentAMD.le.setMaxbest(x,currentZPZA);
				} else {
					// A negative input stores -1, which loadZMat and testcurrentVMenge treat as
					// having no upper limit, and the field shows "unendl.".
					currentAMD.le.setMaxbest(-1,currentZPZA);
					myALHB.setStringValue("unendl.");
				}
				// Each accepted change is reported to the main controller with update(false),
				// since these edits never change the period structure.
				super.mainController.update(false);
			} else
				myALHB.setStringValue("");
			return;
		}
		// Minimum stock is capped at the maximum only when a maximum exists (zero or more): with
		// maximum 100 an input of 150 stores 100; a negative input puts the stored minimum back
		// into the field.
		if (sender == myALMB) {
			if (currentAMD != null) {
				x = myALMB.doubleValue();
				if (x >= 0) {
					y = currentAMD.le.maxbest(currentZPZA);
					if (y >= 0) if (x > y) x = currentAMD.le.maxbest(currentZPZA);
					currentAMD.le.setMinbest(x,currentZPZA);
					super.mainController.update(false);
				} else {
					myALMB.setDoubleValue(currentAMD.le.minbest(currentZPZA));
				}
			} else
				myALMB.setStringValue("");
			return;
		}
		// Target reach accepts any value of zero or more unchanged; a negative input shows the
		// stored reach again.
		if (sender == myALRW) {
			if (currentAMD != null) {
				x = myALRW.doubleValue();
				if (x >= 0) {
					currentAMD.le.setReichw(x,currentZPZA);
					super.mainController.update(false);
				} else {
					myALRW.setDoubleValue(currentAMD.le.reichw(currentZPZA));
				}
			} else
				myALRW.setStringValue("");
			return;
		}
		// Pre-production is first capped at the maximum stock, if one exists, and then raised to
		// the minimum stock, so the minimum wins when both conflict; with maximum 100 and minimum
		// 20, 150 becomes 100 and 5 becomes 20.
		if (sender == myALVP) {
			if (currentAMD != null) {
				x = myALVP.doubleValue();
				y = currentAMD.le.maxbest(currentZPZA);
				z = currentAMD.le.minbest(currentZPZA);
				if (x >= 0) {
					if (x > y) if (y >= 0) x = y;
					if (x < z) x = z;
					currentAMD.le.setVorprod(x,currentZPZA);
					super.mainController.update(false);
				} else {
					myALVP.setDoubleValue(currentAMD.le.vorprod(currentZPZA));
				}
			} else
				myALVP.setStringValue("");
			return;
		}
		// Initial stock at the target period; loadZMat makes this field editable only when the
		// target is the first period of the current view.
		if (sender == myALAB) {
			if (currentAMD != null) {
				x = myALAB.doubleValue();
				// A negative initial stock restores the stored value.
				if (x >= 0) {
					currentAMD.le.setAnfbest(x,currentZPZA);
					super.mainController.update(false);
				} else {
					myALAB.setDoubleValue(currentAMD.le.anfbest(currentZPZA));
				}
			} else
				myALAB.setStringValue("");
			return;
		}
	}
	
/**
 * Manipulieren der Mindestmenge (Quelle oder Ziel)
 */
	public void changeAMM(NEDialogElement sender) {
		double x;
		
		// Minimum quantity of the selected material at the source period; a negative input puts
		// the stored value back into the field.
		if (sender == myAQMM) {
			if (currentAMD != null) {
				x = myAQMM.doubleValue();
				if (x >= 0) {
					currentAMD.pe.setMinmeng(x,currentAPZA);
					super.mainController.update(false);
				} else {
					myAQMM.setDoubleValue(currentAMD.pe.minmeng(currentAPZA));
				}
			} else
				myAQMM.setStringValue("");
			return;
		}
		// Same rule at the target period; this branch uses currentAMat >= 0 as its selection test.
		if (sender == myAZMM) {
			if (currentAMat >= 0) {
				x = myAZMM.doubleValue();
				if (x >= 0) {
					currentAMD.pe.setMinmeng(x,currentZPZA);
					super.mainController.update(false);
				} else {
					myAZMM.setDoubleValue(currentAMD.pe.minmeng(currentZPZA));
				}
			} else
				myAZMM.setStringValue("");
			return;
		}
	}

/**
 * Options-Aktion: Wechsel des Listenmodus
 */
	public void changeAnzeige(NEDialogElement sender) {
		// The checks run in fixed order and the first selected box decides; as the boxes are
		// grouped, only one can be selected, and with none selected nothing changes.
		if(myAOptAusl.isSelected()) {
			listmod = 0;
			loadBrowser();
			return;
		}
		if(myAOptAuslSchicht.isSelected()) {
			listmod = 1;
			loadBrowser();
			return;
		}
		if(myAOptSchicht.isSelected()) {
			listmod = 2;
			loadBrowser();
			return;
		}
	}

/**
 * Manipulieren der Origin- und Terminal-PZA - 
 * In jedem Fall erfolgt der Rückfall auf einen wohldefinierten Zustand
 */
	public void changeAPZA(NEDialogElement sender) {
		int pza;
		int minPza;
		int maxPza;

		// Without a selected unit both periods are reset to -1 and the period fields blanked,
		// whatever the sender.
		if (currentOEP != null) {
			if (sender == myAQPZA || sender == myAQPZASlider) {
				// The slider value is 1-based, so one is subtracted to get the index; an unchanged
				// value returns at once without reloading.
				if (sender == myAQPZASlider) {
					pza = myAQPZASlider.intValue()-1;
					if (pza == currentAPZA) return;
					currentAPZA = pza;
					// If the source moves onto or below the target, the target is pulled to one
					// below the source and its side reloaded: with target 5 (shown 6), moving the
					// source slider to 5 gives source 4 and target 3 (shown 4).
					if (currentAPZA <= currentZPZA) {
						currentZPZA = currentAPZA - 1;
						myAZPZASlider.setIntValue(currentZPZA + 1);
						myAZPZA.setIntValue(currentZPZA + 1);
						myAZPZABez.setStringValue(super.myKalender.pzabez(currentZPZA));
						loadZMat();
						loadZParameter();
					}
					myAQPZA.setIntValue(currentAPZA+1);
				} else {
					// The typed 1-based value is checked against the slider's range, which holds
					// the valid source periods of the view; an out-of-range value puts the current
					// period back into the field and returns.
					pza = myAQPZA.intValue();
					if (pza-1 == currentAPZA) return;
					minPza = myAQPZASlider.minValue();
					maxPza = myAQPZASlider.maxValue();
					if (pza >= minPza && pza <= maxPza) {
						currentAPZA = pza-1;
						if (currentAPZA <= currentZPZA) {
							currentZPZA = currentAPZA - 1;
							myAZPZA.setIntValue(currentZPZA + 1);
							myAZPZASlider.setIntValue(currentZPZA + 1);
							myAZPZABez.setStringValue(super.myKalender.pzabez(currentZPZA));
							loadZMat();
							loadZParameter();
						}
						myAQPZASlider.setIntValue(currentAPZA+1);
					} else {
						myAQPZA.setIntValue(currentAPZA+1);
						return;
					}
				}
				myAQPZABez.setStringValue(super.myKalender.pzabez(currentAPZA));
				
				// A new source period changes the sort key and load values of the materials, so
				// the list is rebuilt and its top entry selected before the source side reloads.
				loadAMatBrowser();
				if (theAMatList.size() > 0) {
					currentAMD = (AMatData)theAMatList.elementAt(0);
					currentAMat = 0;
					myAMatBrowser.selectRows(currentAMat,currentAMat);
				} else {
					currentAMD = null;
					currentAMat = -1;
				}
				loadQMat();
				loadQParameter();
			}
			
			if (sender == myAZPZA || sender == myAZPZASlider) {
				if (sender == myAZPZA) {
					pza = myAZPZA.intValue();
					minPza = myAZPZASlider.minValue();
					maxPza = myAZPZASlider.maxValue();
					// A typed target inside the slider range but not below the source is pulled to
					// one below the source, so the target always stays strictly earlier.
					if (pza  >= minPza && pza <= maxPza) {
						if (pza - 1 >= currentAPZA) {
							currentZPZA = currentAPZA - 1;
							myAZPZA.setIntValue(currentZPZA+1);
						} else
							currentZPZA = pza-1;
						myAZPZASlider.setIntValue(currentZPZA+1);
					} else {
						myAZPZA.setIntValue(currentZPZA+1);
						return;
					}
				} else {
					// The slider obeys the same rule; each branch syncs only the control the user
					// did not touch.
					pza = myAZPZASlider.intValue();
					if (pza - 1 >= currentAPZA) {
						currentZPZA = currentAPZA - 1;
						myAZPZASlider.setIntValue(currentZPZA+1);
					} else
						currentZPZA = pza-1;
					myAZPZA.setIntValue(currentZPZA+1);
				}
				// Only the target side reloads, as the material list is ordered by the source
				// period alone.
				myAZPZABez.setStringValue(super.myKalender.pzabez(currentZPZA));
				loadZMat();
				loadZParameter();
			}
		} else {
			currentAPZA = -1; currentZPZA = -1;
			changePZA();
		}
	}

/**
 * Manipulieren des Quellenanteils einer Menge - 
 * bei nur einer Quelle wird der bisherige Wert wieder angezeigt
 */
	public void changeAQA(NEDialogElement sender) {
		double x;
		int midx;
		
		// With no material selected both share fields are blanked, whatever the sender.
		if (currentAMD == null) {
			myAQQA.setStringValue("");
			myAZQA.setStringValue("");
			return;
		}
		midx = currentAMD.pe.matidx();
		
		// The share is only changed when the material has more than one source: the typed
		// percentage goes to the QA controller as a fraction, 40 as 0.4, with the period and
		// production element; otherwise the stored share is shown again as a percentage.
		if (sender == myAQQA) {
			if (super.myUModell.sourcecount(midx) > 1) {
				x = myAQQA.doubleValue();
				myQAContr.openQAPanel(x/100,currentAPZA,currentAMD.pe);
				super.mainController.update(false);
			} else {
				myAQQA.setDoubleValue(currentAMD.pe.quantl(currentAPZA)*100);
			}
			return;
		}
		// Same handling for the target period, passing currentZPZA.
		if (sender == myAZQA) {
			if (super.myUModell.sourcecount(midx) > 1) {
				x = myAZQA.doubleValue();
				myQAContr.openQAPanel(x/100,currentZPZA,currentAMD.pe);
				super.mainController.update(false);
			} else {
				myAZQA.setDoubleValue(currentAMD.pe.quantl(currentZPZA)*100);
			}
			return;
		}
	}

/**
 * Manipulieren der Schichtigkeit 
 */
	public void changeAQSchichtig(NEDialogElement sender) {
		int shift = 1;

		if (currentOEP == null) {
			myAQSchicht.setStringValue("");
			return;
		}
		// Typed shift counts are clamped into 1..3, the scroll bar's range, and the scroll bar is
		// synced; 0 becomes 1 and 5 becomes 3.
		if (sender == myAQSchicht) {
			shift = myAQSchicht.intValue();
			if (shift <= 0) { shift = 1; myAQSchicht.setIntValue(shift); }
			if (shift >= 4) { shift = 3; myAQSchicht.setIntValue(shift); }
			myAQSchichtPM.setIntValue(shift);
		}
		// Scroll bar values already lie in 1..3 and are copied into the text field.
		if (sender == myAQSchichtPM) {
			shift = myAQSchichtPM.intValue();
			myAQSchicht.setIntValue(shift);
		}
		
		// The count is written to the unit at the source period without comparing it to the stored
		// value, so every event notifies the main controller.
		currentOEP.setSchicht(shift,currentAPZA);
		
		super.mainController.update(false);
	}

/**
 * Manipulieren der Arbeitszeitanzahl 
 */
	public void changeAQZAh(NEDialogElement sender) {
		int schicht,zah;
		
		if (currentOEP == null) {
			myAQZAh.setStringValue("");
			return;
		}
		
		// The cap depends on the view and on the shift count stored for the source period.
		schicht = currentOEP.schicht(currentAPZA);
		zah = myAQZAh.intValue();
		// In month view the cap is 192 for every shift count; in week view it is 128, 88 or 48 for
		// one, two or three shifts, so two shifts in week view turn an input of 100 into 88.
		// Negative input becomes 0, and a shift count outside 1..3 gets no clamping.
		if (WorM) {
			switch(schicht) {
				case 1:
					if (zah > 192) {zah = 192; myAQZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAQZAh.setIntValue(zah);}
					break;
				case 2:
					if (zah > 192) {zah = 192; myAQZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAQZAh.setIntValue(zah);}
					break;
				case 3:
					if (zah > 192) {zah = 192; myAQZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAQZAh.setIntValue(zah);}
					break;
			}
		} else {
			switch(schicht) {
				case 1:
					if (zah > 128) {zah = 128; myAQZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAQZAh.setIntValue(zah);}
					break;
				case 2:
					if (zah > 88) {zah = 88; myAQZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAQZAh.setIntValue(zah);}
					break;
				case 3:
					if (zah > 48) {zah = 48; myAQZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAQZAh.setIntValue(zah);}
					break;
			}
		}
		// An unchanged value returns without writing to the unit or notifying the main controller.
		if (zah == currentOEP.zah(currentAPZA)) return;
		currentOEP.setZah(zah,currentAPZA);
		
		super.mainController.update(false);
	}

/**
 * Modus Selektion: Wechsel von Wochendarstellung zur Monatsdarstellung und umgekehrt!  
 */
	public void changeAWMMode(NEDialogElement sender) {
		String mode = (String)myMorW.getSelectedItem();
		// Any item text other than "Monate" selects week view.
		WorM = mode.equals("Monate");
		// Slider ranges are 1-based: in month view the source spans maxWeek+2..maxPZA (indexes
		// maxWeek+1..maxPZA-1) and the target maxWeek+1..maxPZA-1, so the source always has an
		// earlier month and the target a later one; week view applies the same rule to 1..maxWeek.
		if (WorM) {
			// Clearing the undo flag makes undoOutput do nothing after a view switch.
			UNDO = false;
			myAQPZASlider.setMinMaxValue(maxWeek+2,maxPZA);
			myAZPZASlider.setMinMaxValue(maxWeek+1,maxPZA-1);
		} else {
			UNDO = false;
			myAQPZASlider.setMinMaxValue(2,maxWeek);
			myAZPZASlider.setMinMaxValue(1,maxWeek-1);
		}
		// The whole selection is dropped, because the period indexes of one view lie outside the
		// range of the other.
		currentAPZA = -1;currentZPZA = -1;
		currentAMD = null; currentAMat = -1;
		currentAOE = -1;currentOEP = null;
		myOEPBez.setText("");
		
		// The table is rebuilt with the columns and titles of the view chosen.
		initBrowser();
		// With currentOEP null, loadAMatBrowser builds an empty list and the loads that follow
		// blank all detail fields.
		loadAMatBrowser();
		changePZA();
		
		loadQMat();
		loadQParameter();
		loadZMat();
		loadZParameter();
	}

/**
 * Manipulieren der Schichtigkeit
 */
	public void changeAZSchichtig(NEDialogElement sender) {
		int shift = 1;
		
		if (currentOEP == null) {
			myAZSchicht.setStringValue("");			
			return;
		}
		// Same clamping to 1..3 as for the source side, applied to the target fields.
		if (sender == myAZSchicht) {
			shift = myAZSchicht.intValue();
			if (shift <= 0) { shift = 1; myAZSchicht.setIntValue(shift);}
			if (shift >= 4) { shift = 3; myAZSchicht.setIntValue(shift);}
			myAZSchichtPM.setIntValue(shift);
		}
		if (sender == myAZSchichtPM) {
			shift = myAZSchichtPM.intValue();
			myAZSchicht.setIntValue(shift);
		}
		
		// The count is written to the unit at the target period, again without a change check.
		currentOEP.setSchicht(shift,currentZPZA);
		
		super.mainController.update(false);
	}

/**
 * Manipulieren der Arbeitszeitanzahl
 */
	public void changeAZZAh(NEDialogElement sender) {
		int schicht,zah;
		
		if (currentOEP == null) {
			myAZZAh.setStringValue("");						
			return;
		}
		
		// Same caps as in changeAQZAh, but using the shift count stored for the target period.
		schicht = currentOEP.schicht(currentZPZA);
		zah = myAZZAh.intValue();
		if (WorM) {
			switch(schicht) {
				case 1:
					if (zah > 192) {zah = 192; myAZZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAZZAh.setIntValue(zah);}
					break;
				case 2:
					if (zah > 192) {zah = 192; myAZZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAZZAh.setIntValue(zah);}
					break;
				case 3:
					if (zah > 192) {zah = 192; myAZZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAZZAh.setIntValue(zah);}
					break;
			}
		} else {
			switch(schicht) {
				case 1:
					if (zah > 128) {zah = 128; myAZZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAZZAh.setIntValue(zah);}
					break;
				case 2:
					if (zah > 88) {zah = 88; myAZZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAZZAh.setIntValue(zah);}
					break;
				case 3:
					if (zah > 48) {zah = 48; myAZZAh.setIntValue(zah);}
					if (zah < 0) {zah = 0; myAZZAh.setIntValue(zah);}
					break;
			}
		}
		// An unchanged value returns without writing or notifying the main controller.
		if (zah == currentOEP.zah(currentZPZA)) return;
		currentOEP.setZah(zah,currentZPZA);
		
		super.mainController.update(false);
	}

/**
 * Synchronisation der FeldLabel mit den aktuellen PlanZeitRaum-Grenzen
 */
	public void changePZA() {
		// Fields and sliders show index + 1; an index of -1 blanks the number and the label but
		// leaves the slider where it was.
		if (currentAPZA != -1) {
			myAQPZASlider.setIntValue(currentAPZA+1);
			myAQPZA.setIntValue(currentAPZA+1);
			myAQPZABez.setStringValue(super.myKalender.pzabez(currentAPZA));
		} else {
			myAQPZA.setStringValue("");
			myAQPZABez.setStringValue("");
		}
		if (currentZPZA != -1) {
			myAZPZASlider.setIntValue(currentZPZA+1);
			myAZPZA.setIntValue(currentZPZA+1);
			myAZPZABez.setStringValue(super.myKalender.pzabez(currentZPZA));
		} else {
			myAZPZA.setStringValue("");
			myAZPZABez.setStringValue("");
		}
	}

/**
 * Manipulieren einer Verschiebemenge 
 */
	public void changeVMenge(NEDialogElement sender) {
		double x,y;
		
		if (currentAMD == null) {
			myVMenge.setStringValue("");
			return;
		}
		
		x = myVMenge.doubleValue();
		// Values outside 0..correctVMenge are replaced by correctVMenge; with correctVMenge 200,
		// 250 becomes 200, while 50 stays and is shown as 25 percent.
		if (x > correctVMenge || x < 0) {
			x = correctVMenge;
			myVMenge.setDoubleValue(correctVMenge);
		}
		myVProzent.setDoubleValue(x/correctVMenge*100);
		myVPSlider.setDoubleValue(x/correctVMenge*100);
		
		// iMsAMat gives the load the quantity adds at the target period and removes at the source
		// period; negative results are shown as "unendl.".
		y = currentOEP.iMsAMat(currentAMD.pe,x,currentZPZA);
		if (y >= 0) myBelast.setDoubleValue(y); else myBelast.setStringValue("unendl.");
		y = currentOEP.iMsAMat(currentAMD.pe,x,currentAPZA);
		if (y >= 0) myEntlast.setDoubleValue(y); else myEntlast.setStringValue("unendl.");
		
		// Only the accepted, clamped value reaches currentVMenge, which plusOutput later adds to
		// the stock.
		currentVMenge = x;
	}

/**
 * Manipulieren einer Verschiebemenge in Prozent
 */
	public void changeVProzent(NEDialogElement sender) {
		double x,y;
		int slider;

		if (currentAMD == null) {
			myVProzent.setStringValue("");
			return;
		}
		
		// Slider values are whole numbers and are copied into the field; typed values above 100 or
		// below 0 fall back to 100.
		if (sender == myVPSlider) {
			slider = myVPSlider.intValue();
			myVProzent.setIntValue(slider);
			x = slider;
		} else {
			x = myVProzent.doubleValue();
			if (x > 100 || x < 0) {x = 100; myVProzent.setDoubleValue(x); }
			myVPSlider.setDoubleValue(x);
		}
		
		// The quantity is that share of correctVMenge: 30 percent of 200 gives 60, which is then
		// written back to myVMenge.
		currentVMenge = correctVMenge*(x/100);
		currentVProzent = x;
		
		y = currentOEP.iMsAMat(currentAMD.pe,currentVMenge,currentZPZA);
		if (y >= 0) myBelast.setDoubleValue(y);else myBelast.setStringValue("unendl.");
		y = currentOEP.iMsAMat(currentAMD.pe,currentVMenge,currentAPZA);
		if (y >= 0) myEntlast.setDoubleValue(y); else myEntlast.setStringValue("unendl.");
		myVMenge.setDoubleValue(currentVMenge);
	}
	
/**
 * Erzeugt das Panel des Bundles - einschließlich GUIs und Fenster
 */
	private void createPanel() {
		// Labels are local, since no handler reads them after the frame is built; every control
		// gets absolute bounds, because the content pane has no layout manager.
		JLabel LIconLabel = new JLabel();
		JLabel myAAFrauenLabel = new JLabel();
		JLabel myAAMaennerLabel = new JLabel();
		JLabel myAAMaschLabel = new JLabel();
		JLabel myAAMMLabel = new JLabel();
		JLabel myAAmsALabel = new JLabel();
		JLabel myAAOUTLabel = new JLabel();
		JLabel myAAProzentLabel1 = new JLabel();
		JLabel myAAProzentLabel2 = new JLabel();
		JLabel myAAProzentLabel3 = new JLabel();
		JLabel myAAPZALabel = new JLabel();
		JLabel myAAQALabel = new JLabel();
		JLabel myAASchichtLabel = new JLabel();
		JLabel myAAuslLabel = new JLabel();
		JLabel myAAZAhLabel = new JLabel();
		JLabel myALHBLabel = new JLabel();
		JLabel myALIBLabel = new JLabel();
		JLabel myALINLabel = new JLabel();
		JLabel myALIRWLabel = new JLabel();
		JLabel myALMBLabel = new JLabel();
		JLabel myOELBezLabel = new JLabel();
		JLabel myALRWBLabel = new JLabel();
		JLabel myALRWLabel = new JLabel();
		JLabel myALVPLabel = new JLabel();
		JLabel myAVBelastLabel = new JLabel();
		JLabel myAVEntlastLabel = new JLabel();
		JLabel myAVerschiebLabel = new JLabel();
		JLabel myAVMengeLabel = new JLabel();
		JLabel myAVProzentLabel = new JLabel();
		
		JLabel myAZFrauenLabel = new JLabel();
		JLabel myAZMaschLabel = new JLabel();
		JLabel myAZMaennerLabel = new JLabel();
		JLabel myAZMMLabel = new JLabel();
		JLabel myAZOUTLabel = new JLabel();
		JLabel myAZProzentLabel1 = new JLabel();
		JLabel myAZProzentLabel2 = new JLabel();
		JLabel myAZProzentLabel3 = new JLabel();
		JLabel myAZPZALabel = new JLabel();
		JLabel myAZQALabel = new JLabel();
		JLabel myAZSchichtLabel = new JLabel();
		JLabel myAZmsALabel = new JLabel();
		JLabel myAZZAhLabel = new JLabel();
		JLabel myALABLabel = new JLabel();
		JLabel myALESBLabel = new JLabel();
		JLabel myALOUTLabel = new JLabel();
		
		NEPanel theJDialogContentPane;
		
		LIconLabel.setName("LIconLabel");
		// The icon is loaded from the root of the class path.
		LIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
		LIconLabel.setText("");
		LIconLabel.setBounds(715,20,26,37);
		
		myAAFrauenLabel.setName("myAAFrauenLabel");
		myAAFrauenLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAFrauenLabel.setText("Frauen:");
		myAAFrauenLabel.setBounds(210,490,80,17);
		myAAFrauenLabel.setForeground(Color.black);
		myAAFrauenLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAAMaennerLabel.setName("myAAMaennerLabel");
		myAAMaennerLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAMaennerLabel.setText("Männer:");
		myAAMaennerLabel.setBounds(210,466,80,17);
		myAAMaennerLabel.setForeground(Color.black);
		myAAMaennerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAAMaschLabel.setName("myAAMaschLabel");
		myAAMaschLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAMaschLabel.setText("Maschinen:");
		myAAMaschLabel.setBounds(210,442,80,17);
		myAAMaschLabel.setForeground(Color.black);
		myAAMaschLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			
		myAAMMLabel.setName("myAAMMLabel");
		myAAMMLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAMMLabel.setText("Mindestmenge:");
		myAAMMLabel.setBounds(195,600,95,17);
		myAAMMLabel.setForeground(Color.black);
		myAAMMLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAAmsALabel.setName("myAAmsALabel");
		myAAmsALabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAmsALabel.setText("mat.-spez. Ausl.:");
		myAAmsALabel.setBounds(195,648,95,17);
		myAAmsALabel.setForeground(Color.black);
		myAAmsALabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAAOUTLabel.setName("myAAOUTLabel");
		myAAOUTLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAOUTLabel.setText("Output:");
		myAAOUTLabel.setBounds(210,672,80,17);
		myAAOUTLabel.setForeground(Color.black);
		myAAOUTLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAAProzentLabel1.setName("myAAProzentLabel1");
		myAAProzentLabel1.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAAProzentLabel1.setText("%");
		myAAProzentLabel1.setBounds(345,442,20,17);
		myAAProzentLabel1.setForeground(Color.black);
		myAAProzentLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAAProzentLabel2.setName("myAAProzentLabel2");
		myAAProzentLabel2.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAAProzentLabel2.setText("%");
		myAAProzentLabel2.setBounds(345,466,20,17);
		myAAProzentLabel2.setForeground(Color.black);
		myAAProzentLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAAProzentLabel3.setName("myAAProzentLabel3");
		myAAProzentLabel3.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAAProzentLabel3.setText("%");
		myAAProzentLabel3.setBounds(345,490,20,17);
		myAAProzentLabel3.setForeground(Color.black);
		myAAProzentLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAAPZALabel.setName("myAAPZALabel");
		myAAPZALabel.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAAPZALabel.setText("Ausgangs-PZA");
		myAAPZALabel.setBounds(222,362,130,17);
		myAAPZALabel.setForeground(Color.black);
		myAAPZALabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAAQALabel.setName("myAAQALabel");
		myAAQALabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAQALabel.setText("Quellenanteil:");
		myAAQALabel.setBounds(210,624,80,17);
		myAAQALabel.setForeground(Color.black);
		myAAQALabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAASchichtLabel.setName("myAASchichtLabel");
		myAASchichtLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAASchichtLabel.setText("Schichtigkeit:");
		myAASchichtLabel.setBounds(210,532,80,17);
		myAASchichtLabel.setForeground(Color.black);
		myAASchichtLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAAuslLabel.setName("myAAuslLabel");
		myAAuslLabel.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAAuslLabel.setText("Auslastung in %");
		myAAuslLabel.setBounds(283,84,178,17);
		myAAuslLabel.setForeground(Color.black);
		myAAuslLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAAZAhLabel.setName("myAAZAhLabel");
		myAAZAhLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAAZAhLabel.setText("ZAh:");
		myAAZAhLabel.setBounds(210,556,80,17);
		myAAZAhLabel.setForeground(Color.black);
		myAAZAhLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALHBLabel.setName("myALHBLabel");
		myALHBLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALHBLabel.setText("Höchstbestand:");
		myALHBLabel.setBounds(385,600,95,17);
		myALHBLabel.setForeground(Color.black);
		myALHBLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALIBLabel.setName("myALIBLabel");
		myALIBLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALIBLabel.setText("Ist-Bestand:");
		myALIBLabel.setBounds(590,600,80,17);
		myALIBLabel.setForeground(Color.black);
		myALIBLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALINLabel.setName("myALINLabel");
		myALINLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALINLabel.setText("Input:");
		myALINLabel.setBounds(590,648,80,17);
		myALINLabel.setForeground(Color.black);
		myALINLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALIRWLabel.setName("myALIRWLabel");
		myALIRWLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALIRWLabel.setText("Ist-Reichw.:");
		myALIRWLabel.setBounds(590,696,80,17);
		myALIRWLabel.setForeground(Color.black);
		myALIRWLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALMBLabel.setName("myALMBLabel");
		myALMBLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALMBLabel.setText("Mindestbestand:");
		myALMBLabel.setBounds(385,624,95,17);
		myALMBLabel.setForeground(Color.black);
		myALMBLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myOELBezLabel.setName("myOELBezLabel");
		myOELBezLabel.setFont(new Font("dialog.bold",Font.PLAIN,12));
		myOELBezLabel.setText("gelagert in OEL:");
		myOELBezLabel.setBounds(385,550,95,17);
		myOELBezLabel.setForeground(Color.black);
		myOELBezLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALRWBLabel.setName("myALRWBLabel");
		myALRWBLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALRWBLabel.setText("Reichw.-best.:");
		myALRWBLabel.setBounds(385,672,95,17);
		myALRWBLabel.setForeground(Color.black);
		myALRWBLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALRWLabel.setName("myALRWLabel");
		myALRWLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALRWLabel.setText("Soll-Reichw.:");
		myALRWLabel.setBounds(400,696,80,17);
		myALRWLabel.setForeground(Color.black);
		myALRWLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALVPLabel.setName("myALVPLabel");
		myALVPLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALVPLabel.setText("Vorproduktion:");
		myALVPLabel.setBounds(400,648,80,17);
		myALVPLabel.setForeground(Color.black);
		myALVPLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAVBelastLabel.setName("myAVBelastLabel");
		myAVBelastLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAVBelastLabel.setText("Belastung:");
		myAVBelastLabel.setBounds(562,487,70,17);
		myAVBelastLabel.setForeground(Color.black);
		myAVBelastLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAVEntlastLabel.setName("myAVEntlastLabel");
		myAVEntlastLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAVEntlastLabel.setText("Entlastung:");
		myAVEntlastLabel.setBounds(562,511,70,17);
		myAVEntlastLabel.setForeground(Color.black);
		myAVEntlastLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAVerschiebLabel.setName("myAVerschiebLabel");
		myAVerschiebLabel.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAVerschiebLabel.setText("Lastabgleich:");
		myAVerschiebLabel.setBounds(390,362,90,17);
		myAVerschiebLabel.setForeground(Color.black);
		myAVerschiebLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		myAVMengeLabel.setName("myAVMengeLabel");
		myAVMengeLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAVMengeLabel.setText("Versch.-Menge:");
		myAVMengeLabel.setBounds(385,487,85,17);
		myAVMengeLabel.setForeground(Color.black);
		myAVMengeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAVProzentLabel.setName("myAVProzentLabel");
		myAVProzentLabel.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAVProzentLabel.setText("%");
		myAVProzentLabel.setBounds(524,511,20,17);
		myAVProzentLabel.setForeground(Color.black);
		myAVProzentLabel.setHorizontalAlignment(SwingConstants.CENTER);

		myAZFrauenLabel.setName("myAZFrauenLabel");
		myAZFrauenLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZFrauenLabel.setText("Frauen:");
		myAZFrauenLabel.setBounds(20,490,80,17);
		myAZFrauenLabel.setForeground(Color.black);
		myAZFrauenLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZMaschLabel.setName("myAZMaschLabel");
		myAZMaschLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZMaschLabel.setText("Maschinen:");
		myAZMaschLabel.setBounds(20,442,80,17);
		myAZMaschLabel.setForeground(Color.black);
		myAZMaschLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZMaennerLabel.setName("myAZMaennerLabel");
		myAZMaennerLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZMaennerLabel.setText("Männer:");
		myAZMaennerLabel.setBounds(20,466,80,17);
		myAZMaennerLabel.setForeground(Color.black);
		myAZMaennerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZMMLabel.setName("myAZMMLabel");
		myAZMMLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZMMLabel.setText("Mindestmenge:");
		myAZMMLabel.setBounds(5,600,95,17);
		myAZMMLabel.setForeground(Color.black);
		myAZMMLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZOUTLabel.setName("myAZOUTLabel");
		myAZOUTLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZOUTLabel.setText("Output:");
		myAZOUTLabel.setBounds(20,672,80,17);
		myAZOUTLabel.setForeground(Color.black);
		myAZOUTLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZProzentLabel1.setName("myAZProzentLabel1");
		myAZProzentLabel1.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAZProzentLabel1.setText("%");
		myAZProzentLabel1.setBounds(155,442,20,17);
		myAZProzentLabel1.setForeground(Color.black);
		myAZProzentLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAZProzentLabel2.setName("myAZProzentLabel2");
		myAZProzentLabel2.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAZProzentLabel2.setText("%");
		myAZProzentLabel2.setBounds(155,466,20,17);
		myAZProzentLabel2.setForeground(Color.black);
		myAZProzentLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAZProzentLabel3.setName("myAZProzentLabel3");
		myAZProzentLabel3.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAZProzentLabel3.setText("%");
		myAZProzentLabel3.setBounds(155,490,20,17);
		myAZProzentLabel3.setForeground(Color.black);
		myAZProzentLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAZPZALabel.setName("myAZPZALabel");
		myAZPZALabel.setFont(new Font("dialog.bold",Font.BOLD,12));
		myAZPZALabel.setText("Ziel-PZA");
		myAZPZALabel.setBounds(50,362,106,17);
		myAZPZALabel.setForeground(Color.black);
		myAZPZALabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		myAZQALabel.setName("myAZQALabel");
		myAZQALabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZQALabel.setText("Quellenanteil:");
		myAZQALabel.setBounds(20,624,80,17);
		myAZQALabel.setForeground(Color.black);
		myAZQALabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZSchichtLabel.setName("myAZSchichtLabel");
		myAZSchichtLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZSchichtLabel.setText("Schichtigkeit:");
		myAZSchichtLabel.setBounds(20,532,80,17);
		myAZSchichtLabel.setForeground(Color.black);
		myAZSchichtLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZmsALabel.setName("myAZmsALabel");
		myAZmsALabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZmsALabel.setText("mat.-spez. Ausl.:");
		myAZmsALabel.setBounds(5,648,95,17);
		myAZmsALabel.setForeground(Color.black);
		myAZmsALabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myAZZAhLabel.setName("myAZZAhLabel");
		myAZZAhLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myAZZAhLabel.setText("ZAh:");
		myAZZAhLabel.setBounds(20,556,80,17);
		myAZZAhLabel.setForeground(Color.black);
		myAZZAhLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		myALABLabel.setName("myALABLabel");
		myALABLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALABLabel.setText("Anfangsbest.:");
		myALABLabel.setBounds(575,624,95,17);
		myALABLabel.setForeground(Color.black);
		myALABLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALESBLabel.setName("myALESBLabel");
		myALESBLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALESBLabel.setText("eff. Soll-Bestand:");
		myALESBLabel.setBounds(570,576,100,17);
		myALESBLabel.setForeground(Color.black);
		myALESBLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		myALOUTLabel.setName("myALOUTLabel");
		myALOUTLabel.setFont(new Font("dialog",Font.PLAIN,12));
		myALOUTLabel.setText("Output:");
		myALOUTLabel.setBounds(575,672,95,17);
		myALOUTLabel.setForeground(Color.black);
		myALOUTLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// The item texts must match the strings changeAArt compares; aart starts at 0 to match the
		// first item.
		String [] titles = {"Maschinen","Männer","Frauen"};
		myAArt = new NEComboBox(titles, this, "changeAArt");
		myAArt.setName("myAArt");
		myAArt.setBounds(15,45,100,21);
		aart = 0;

		// "Monate" is the first item, so month view is the starting state and WorM is set to match
		// it.
		String [] titles2 = {"Monate","Wochen"};
		myMorW = new NEComboBox(titles2, this, "changeAWMMode");
		myMorW.setName("myMorW");
		myMorW.setBounds(15,15,100,21);
		WorM = true;

		myAOptAusl = new NECheckBox("Auslastung", this, "changeAnzeige");
		myAOptAusl.setName("myAOptAusl");
		myAOptAusl.setBounds(150,11,100,20);
		myAOptAusl.setSelected(true);
		// listmod starts at 0 to match the preselected first box.
		listmod = 0;
		
		myAOptAuslSchicht = new NECheckBox("Auslastung / Schichtigkeit", this, "changeAnzeige");
		myAOptAuslSchicht.setName("myAOptAuslSchicht");
		myAOptAuslSchicht.setBounds(150,31,180,20);
		
		myAOptSchicht = new NECheckBox("Schichtigkeit", this, "changeAnzeige");
		myAOptSchicht.setName("myAOptSchicht");
		myAOptSchicht.setBounds(150,51,100,20);
		
		// The group works on the underlying Swing check boxes and makes the three options
		// exclusive.
		ButtonGroup group = new ButtonGroup();
		group.add((JCheckBox)myAOptAusl.getComponent());
		group.add((JCheckBox)myAOptAuslSchicht.getComponent());
		group.add((JCheckBox)myAOptSchicht.getComponent());
		
		// Controls built with this and a method name use that method of this class as handler;
		// those built with null have none and only display values.
		myAListButton = new NEButton("Liste",this,"generateList");
		myAListButton.setName("myAListButton");
		myAListButton.setBounds(600,45,80,25);
		
		myOEPBez = new JLabel();
		myOEPBez.setName("myOEPBez");
		myOEPBez.setFont(new Font("dialog.bold",Font.PLAIN,12));
		myOEPBez.setText("");
		myOEPBez.setBounds(485,362,260,17);
		myOEPBez.setForeground(Color.black);
		myOEPBez.setHorizontalAlignment(SwingConstants.LEFT);
		
		//LagerParameter
		myALAB = new NENumberTextField("", this, "changeALParameter");
		myALAB.setName("myALAB");
		myALAB.setBounds(675,622,80,21);
		myALAB.setEditable(false);

		myALIB = new NENumberTextField("", null, null);
		myALIB.setName("myALIB");
		myALIB.setBounds(675,598,80,21);
		myALIB.setEditable(false);
		myALIn = new NENumberTextField("", null, null);
		myALIn.setName("myALIn");
		myALIn.setBounds(675,646,80,21);
		myALIn.setEditable(false);
		myALIRW = new NENumberTextField("", null, null);
		myALIRW.setName("myALIRW");
		myALIRW.setBounds(675,694,80,21);
		myALIRW.setEditable(false);
		myALHB = new NENumberTextField("", this, "changeALParameter");
		myALHB.setName("myALHB");
		myALHB.setBounds(485,598,80,21);
		myALMB = new NENumberTextField("", this, "changeALParameter");
		myALMB.setName("myALMB");
		myALMB.setBounds(485,622,80,21);
		myALVP = new NENumberTextField("", this, "changeALParameter");
		myALVP.setName("myALVP");
		myALVP.setBounds(485,646,80,21);

		myOELBez = new JLabel();
		myOELBez.setName("myOELBez");
		myOELBez.setText("");
		myOELBez.setForeground(Color.black);
		myOELBez.setHorizontalTextPosition(SwingConstants.RIGHT);
		myOELBez.setFont(new Font("dialog.bold",Font.PLAIN,12));
		myOELBez.setBounds(485,550,260,17);
		myOELBez.setHorizontalAlignment(SwingConstants.LEFT);

		myALOut = new NENumberTextField("", null, null);
		myALOut.setName("myALOut");
		myALOut.setBounds(675,670,80,21);
		myALOut.setEditable(false);
		myALRW = new NENumberTextField("", this, "changeALParameter");
		myALRW.setName("myALRW");
		myALRW.setBounds(485,694,80,21);
		myALRWB = new NENumberTextField("", null, null);
		myALRWB.setName("myALRWB");
		myALRWB.setBounds(485,670,80,21);
		myALRWB.setEditable(false);
		myALSB = new NENumberTextField("", null, null);
		myALSB.setName("myALSB");
		myALSB.setBounds(675,574,80,21);
		myALSB.setEditable(false);

		// Source period number and slider both call changeAPZA, which tells them apart by sender.
		myAQPZA = new NENumberTextField("", this, "changeAPZA");
		myAQPZA.setName("myAQPZA");
		myAQPZA.setBounds(315,400,25,21);
		myAQPZA.setIntegerFormat(false);
		myAQPZABez = new NETextField("", null);
		myAQPZABez.setName("myAQPZABez");
		myAQPZABez.setBounds(230,400,80,21);
		myAQPZABez.setEditable(false);
		myAQPZASlider = new NEScrollBar(this, "changeAPZA");
		myAQPZASlider.setName("myAQPZASlider");
		myAQPZASlider.setBounds(200,380,170,17);
		myAQPZASlider.setOrientation(JScrollBar.HORIZONTAL);
		

		myAQSchicht = new NENumberTextField("", this, "changeAQSchichtig");
		myAQSchicht.setName("myAQSchicht");
		myAQSchicht.setBounds(295,530,39,21);
		myAQSchicht.setIntegerFormat(false);
		myAQSchichtPM = new NEScrollBar(this, "changeAQSchichtig");
		myAQSchichtPM.setName("myAQSchichtPM");
		myAQSchichtPM.setBounds(337,532,38,17);
		// The shift scroll bars are limited to 1..3, the same range the shift text handlers clamp
		// to.
		myAQSchichtPM.setMinMaxValue(1,3);
		myAQSchichtPM.setOrientation(JScrollBar.HORIZONTAL);
		myAQZAh = new NENumberTextField("", this, "changeAQZAh");
		myAQZAh.setName("myAQZAh");
		myAQZAh.setBounds(295,554,40,21);
		myAQFraA = new NENumberTextField("", null);
		myAQFraA.setName("myAQFraA");
		myAQFraA.setBounds(295,488,45,21);
		myAQFraA.setEditable(false);
		myAQMaeA = new NENumberTextField("", null);
		myAQMaeA.setName("myAQMaeA");
		myAQMaeA.setBounds(295,464,45,21);
		myAQMaeA.setEditable(false);
		myAQMaschA = new NENumberTextField("", null);
		myAQMaschA.setName("myAQMaschA");
		myAQMaschA.setBounds(295,440,45,21);
		myAQMaschA.setEditable(false);
		myAQMM = new NENumberTextField("", this, "changeAMM");
		myAQMM.setName("myAQMM");
		myAQMM.setBounds(295,598,80,21);
		myAQmsA = new NENumberTextField("", null);
		myAQmsA.setName("myAQmsA");
		myAQmsA.setBounds(295,646,80,21);
		myAQmsA.setEditable(false);
		myAQOut = new NENumberTextField("", null);
		myAQOut.setName("myAQOUT");
		myAQOut.setBounds(295,670,80,21);
		myAQOut.setEditable(false);
		myAQQA = new NENumberTextField("", this, "changeAQA");
		myAQQA.setName("myAQQA");
		myAQQA.setBounds(295,622,80,21);
		
		
		// Target period number and slider also call changeAPZA.
		myAZPZA = new NENumberTextField("", this, "changeAPZA");
		myAZPZA.setName("myAZPZA");
		myAZPZA.setBounds(125,400,25,21);
		myAZPZA.setIntegerFormat(false);
		myAZPZABez = new NETextField("", null);
		myAZPZABez.setName("myAZPZABez");
		myAZPZABez.setBounds(40,400,80,21);
		myAZPZABez.setEditable(false);
		myAZPZASlider = new NEScrollBar(this, "changeAPZA");
		myAZPZASlider.setName("myAZPZASlider");
		myAZPZASlider.setBounds(10,380,170,17);
		myAZPZASlider.setOrientation(JScrollBar.HORIZONTAL);
		
		myAZSchicht = new NENumberTextField("", this, "changeAZSchichtig");
		myAZSchicht.setName("myAZSchicht");
		myAZSchicht.setBounds(105,530,39,21);
		myAZSchicht.setIntegerFormat(false);
		myAZSchichtPM = new NEScrollBar(this, "changeAZSchichtig");
		myAZSchichtPM.setName("myAZSchichtPM");
		myAZSchichtPM.setBounds(147,532,38,17);
		myAZSchichtPM.setMinMaxValue(1,3);
		myAZSchichtPM.setOrientation(JScrollBar.HORIZONTAL);
		myAZZAh = new NENumberTextField("", this, "changeAZZAh");
		myAZZAh.setName("myAZZAh");
		myAZZAh.setBounds(105,554,40,21);
		myAZFraA = new NENumberTextField("", null);
		myAZFraA.setName("myAZFraA");
		myAZFraA.setBounds(105,488,45,21);
		myAZFraA.setEditable(false);
		myAZMaeA = new NENumberTextField("", null);
		myAZMaeA.setName("myAZMaeA");
		myAZMaeA.setBounds(105,464,45,21);
		myAZMaeA.setEditable(false);
		myAZMaschA = new NENumberTextField("", null);
		myAZMaschA.setName("myAZMaschA");
		myAZMaschA.setBounds(105,440,45,21);
		myAZMaschA.setEditable(false);
		myAZMM = new NENumberTextField("", this, "changeAMM");
		myAZMM.setName("myAZMM");
		myAZMM.setBounds(105,598,80,21);
		myAZmsA = new NENumberTextField("", null);
		myAZmsA.setName("myAZmsA");
		myAZmsA.setBounds(105,646,80,21);
		myAZmsA.setEditable(false);
		myAZOut = new NENumberTextField("", null);
		myAZOut.setName("myAZOUT");
		myAZOut.setBounds(105,670,80,21);
		myAZOut.setEditable(false);
		myAZQA = new NENumberTextField("", this, "changeAQA");
		myAZQA.setName("myAZQA");
		myAZQA.setBounds(105,622,80,21);
		
		myAVPButton = new NEButton("OK!",this,"plusOutput");
		myAVPButton.setName("myAVPButton");
		myAVPButton.setBounds(685,485,65,21);
		
		myAVUndoButton = new NEButton("Undo",this,"undoOutput");
		myAVUndoButton.setName("myAVUndoButton");
		myAVUndoButton.setBounds(685,509,65,21);
		
		myBelast = new NENumberTextField("", null);
		myBelast.setName("myBelast");
		myBelast.setBounds(637,485,45,21);
		myBelast.setEditable(false);
		
		myEntlast = new NENumberTextField("", null);
		myEntlast.setName("myEntlast");
		myEntlast.setBounds(637,509,45,21);
		myEntlast.setEditable(false);
		
		myVMenge = new NENumberTextField("", this, "changeVMenge");
		myVMenge.setName("myVMenge");
		myVMenge.setBounds(475,485,80,21);
		
		myVProzent = new NENumberTextField("", this, "changeVProzent");
		myVProzent.setName("myVProzent");
		myVProzent.setBounds(475,509,45,21);
		myVPSlider = new NEScrollBar(this, "changeVProzent");
		myVPSlider.setName("myVPSlider");
		// The percent slider spans 0..100, matching the range changeVProzent accepts from the text
		// field.
		myVPSlider.setMinMaxValue(0,100);
		myVPSlider.setBounds(390,511,80,17);
		myVPSlider.setOrientation(JScrollBar.HORIZONTAL);

		JSeparator ASeparator1 = new JSeparator();
		ASeparator1.setName("ASeparator1");
		ASeparator1.setBounds(0,80,760,2);
		
		JSeparator ASeparator2 = new JSeparator();
		ASeparator2.setName("ASeparator2");
		ASeparator2.setBounds(0,360,760,2);
		
		JSeparator ASeparator3 = new JSeparator();
		ASeparator3.setName("ASeparator3");
		ASeparator3.setBounds(0,430,380,2);
		
		JSeparator ASeparator4 = new JSeparator();
		ASeparator4.setName("ASeparator4"); 
		ASeparator4.setBounds(0,520,380,2);
	
		JSeparator ASeparator5 = new JSeparator();
		ASeparator5.setName("ASeparator5");
		ASeparator5.setBounds(380,540,380,2);
		
		JSeparator ASeparator6 = new JSeparator();
		ASeparator6.setName("ASeparator6");
		ASeparator6.setBounds(0,585,380,2);
	
		JSeparator ASeperator7 = new JSeparator();
		ASeperator7.setName("ASeperator7");
		ASeperator7.setBounds(190,360,1,360);
		ASeperator7.setOrientation(JSeparator.VERTICAL);
	
		JSeparator ASeperator8 = new JSeparator();
		ASeperator8.setName("ASeperator8");
		ASeperator8.setBounds(380,360,1,360);
		ASeperator8.setOrientation(JSeparator.VERTICAL);
				
		// A click in either table calls the named click handler, which reads the selection.
		myABrowser = new NETableBrowser(this,"browserClick",null);
		myABrowser.setName("myABrowser");
		myABrowser.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		myABrowser.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		myABrowser.setBounds(10,105,740,250);

		myAMatBrowser = new NETableBrowser(this, "amatbrowserClick", null);
		myAMatBrowser.setName("myAMatBrowser");
		myAMatBrowser.setBounds(390, 380, 360, 100);

		//Instanzierung des Meta-Panels und Einhängen der Komponenten
		(theJDialogContentPane = new NEPanel()).setName("AuslContentPane");
		// A null layout is needed for the setBounds calls above to place the controls.
		theJDialogContentPane.setLayout(null);
		
		theJDialogContentPane.add(myAQPZABez);
		theJDialogContentPane.add(LIconLabel);
		theJDialogContentPane.add(myAQPZA);
		theJDialogContentPane.add(myAQMM);
		theJDialogContentPane.add(myAVerschiebLabel);
		theJDialogContentPane.add(myAAMMLabel);
		theJDialogContentPane.add(myAOptAusl);
		theJDialogContentPane.add(myAOptAuslSchicht);
		theJDialogContentPane.add(myAOptSchicht);
		theJDialogContentPane.add(myAListButton);
		theJDialogContentPane.add(myAQQA);
		theJDialogContentPane.add(myAQmsA);
		theJDialogContentPane.add(myAQOut);
		theJDialogContentPane.add(ASeparator3);
		theJDialogContentPane.add(myAAQALabel);
		theJDialogContentPane.add(myAAmsALabel);
		theJDialogContentPane.add(myAAOUTLabel);
		theJDialogContentPane.add(myAAuslLabel);
		theJDialogContentPane.add(myAMatBrowser);
		theJDialogContentPane.add(myAQMaschA);
		theJDialogContentPane.add(myAQMaeA);
		theJDialogContentPane.add(myAQFraA);
		theJDialogContentPane.add(myVPSlider);
		theJDialogContentPane.add(myAQPZASlider);
		theJDialogContentPane.add(myAAProzentLabel1);
		theJDialogContentPane.add(myVMenge);
		theJDialogContentPane.add(myAAProzentLabel2);
		theJDialogContentPane.add(myAAProzentLabel3);
		theJDialogContentPane.add(myAZPZALabel);
		theJDialogContentPane.add(myAAPZALabel);
		theJDialogContentPane.add(ASeparator2);
		theJDialogContentPane.add(ASeperator8);
		theJDialogContentPane.add(ASeparator1);
		theJDialogContentPane.add(ASeperator7);
		theJDialogContentPane.add(myAVPButton);
		theJDialogContentPane.add(myAVUndoButton);
		theJDialogContentPane.add(myAZMMLabel);
		theJDialogContentPane.add(myAZMM);
		theJDialogContentPane.add(myAZQA);
		theJDialogContentPane.add(myAZQALabel);
		theJDialogContentPane.add(myAZmsA);
		theJDialogContentPane.add(myAZmsALabel);
		theJDialogContentPane.add(myAZOUTLabel);
		theJDialogContentPane.add(myAZOut);
		theJDialogContentPane.add(myMorW);
		theJDialogContentPane.add(myAArt);
		theJDialogContentPane.add(myBelast);
		theJDialogContentPane.add(myEntlast);
		theJDialogContentPane.add(myAVBelastLabel);
		theJDialogContentPane.add(myAVEntlastLabel);
		theJDialogContentPane.add(myAQZAh);
		theJDialogContentPane.add(myAQSchicht);
		theJDialogContentPane.add(myAQSchichtPM);
		theJDialogContentPane.add(myAASchichtLabel);
		theJDialogContentPane.add(myAAZAhLabel);
		theJDialogContentPane.add(myAZZAh);
		theJDialogContentPane.add(myAZSchicht);
		theJDialogContentPane.add(myAZSchichtPM);
		theJDialogContentPane.add(myAZSchichtLabel);
		theJDialogContentPane.add(myAZZAhLabel);
		theJDialogContentPane.add(myAAMaschLabel);
		theJDialogContentPane.add(myAAMaennerLabel);
		theJDialogContentPane.add(myAAFrauenLabel);
		theJDialogContentPane.add(myAZPZA);
		theJDialogContentPane.add(myAZPZABez);
		theJDialogContentPane.add(myAZPZASlider);
		theJDialogContentPane.add(myVProzent);
		theJDialogContentPane.add(myAVProzentLabel);
		theJDialogContentPane.add(ASeparator5);
		theJDialogContentPane.add(myALABLabel);
		theJDialogContentPane.add(myALINLabel);
		theJDialogContentPane.add(myALOUTLabel);
		theJDialogContentPane.add(myALIRWLabel);
		theJDialogContentPane.add(myALIRW);
		theJDialogContentPane.add(myALOut);
		theJDialogContentPane.add(myALIn);
		theJDialogContentPane.add(myALAB);
		theJDialogContentPane.add(myALMBLabel);
		theJDialogContentPane.add(myALVPLabel);
		theJDialogContentPane.add(myALRWBLabel);
		theJDialogContentPane.add(myALRWLabel);
		theJDialogContentPane.add(myALRW);
		theJDialogContentPane.add(myALRWB);
		theJDialogContentPane.add(myALVP);
		theJDialogContentPane.add(myALMB);
		theJDialogContentPane.add(myALESBLabel);
		theJDialogContentPane.add(myALIBLabel);
		theJDialogContentPane.add(myALSB);
		theJDialogContentPane.add(myALIB);
		theJDialogContentPane.add(myAVMengeLabel);
		theJDialogContentPane.add(myALHBLabel);
		theJDialogContentPane.add(myALHB);
		theJDialogContentPane.add(myABrowser);
		theJDialogContentPane.add(myAZMaschA);
		theJDialogContentPane.add(myAZMaeA);
		theJDialogContentPane.add(myAZFraA);
		theJDialogContentPane.add(myAZFrauenLabel);
		theJDialogContentPane.add(myAZMaennerLabel);
		theJDialogContentPane.add(myAZMaschLabel);
		theJDialogContentPane.add(myAZProzentLabel1);
		theJDialogContentPane.add(myAZProzentLabel2);
		theJDialogContentPane.add(myAZProzentLabel3);
		theJDialogContentPane.add(myOELBezLabel);
		theJDialogContentPane.add(myOELBez);
		theJDialogContentPane.add(myOEPBez);
		theJDialogContentPane.add(ASeparator6);
		theJDialogContentPane.add(ASeparator4);
				
		// The frame is disposed on close but stays referenced in myAPanel, so openWindow shows the
		// same frame again without rebuilding it.
		this.myAPanel = new JFrame();// Instanzieren des Hauptfensters
		this.myAPanel.setName("myAPanel");
		this.myAPanel.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// The size adds the margins wp and hp to the 760 by 720 content area.
		this.myAPanel.setBounds(10,40,760+wp,720+hp);
		this.myAPanel.setTitle("Auslastungsabgleich - Demonstration Bundles und Werkzeuge");
		this.myAPanel.setResizable(false);
		this.myAPanel.setContentPane(theJDialogContentPane.getComponent());
	}


/**
 * Startet ListController um PZA-Beziehbare Listen zu erzeugen
 */
	public void generateList(NEDialogElement sender) {
		// Vorbereitung des ListControllers
		if (myListContr == null)
			myListContr = (ListController)super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
				
		// The list controller is looked up once by its key from the shared strings properties; if
		// no controller is registered under that key, nothing happens.
		if (myListContr != null) {
			myListContr.generateList(0,0,null);
		}
	}

/**
 * Alle Bundles und Werkzeuge implementieren diese Schnittstelle für eventuelle externe Ereignisse!!!
 */
	public void handleEvent(NEDialogElement ctrl, EventObject ev) {
		// Every external event only shows a message dialog and leaves the state unchanged.
		JOptionPane.showMessageDialog(null, "Funktion ist noch nicht implementiert");
	}

/**
 * Initialisiert die OEP-Auslastungsliste mit Zeilen- und Spaltentiteln
 */
	private void initBrowser() {
		// The row count is read from the model on each rebuild, so the table follows the current
		// model.
		anzahlOEP = super.myUModell.getOEPcount();
		int index;

		// In month view the table has maxMonth columns and column c is titled with the label of
		// period maxWeek + c.
		if (WorM) {
			myABrowser.setTable(anzahlOEP,maxMonth,true,true);
			for (index = 0 ; index != anzahlOEP ; index++)
				myABrowser.setRowTitle(super.myUModell.getOESchl(index), index);
			for (index = maxWeek ; index != maxPZA ; index++)
				myABrowser.setColumnTitle(super.myKalender.pzabez(index), index - maxWeek);
		} else {
			myABrowser.setTable(anzahlOEP, maxWeek, true, true);
			for (index = 0; index != anzahlOEP ; index++)
				myABrowser.setRowTitle(super.myUModell.getOESchl(index), index);
			for (index = 0 ; index != maxWeek ; index++)
				myABrowser.setColumnTitle(super.myKalender.pzabez(index), index);
		}
		// Values are filled in before display; cell selection is enabled so a click yields both
		// row and column for browserClick.
		loadBrowser();
		myABrowser.display();
		myABrowser.setCellSelectionEnabled(true);
	}

/**
 * Initaliesiere/Update der Materialauswahl-Liste
 */
	public void loadAMatBrowser() {
		boolean found = false;
		int x,idx,row,amdcount,pecount;
		double y;
		ProduktionsElement pe;
		LagerElement le;
		AMatData amd,amdneu;

		pe=null; le=null;
		theAMatList = new Vector();

		// Without a selected unit no production elements are read and the list stays empty.
		if (currentOEP != null) pecount = currentOEP.pecount(); else pecount = 0;
		amdcount = 0;
		for(idx=0;idx<pecount;idx++) {
			pe = currentOEP.produktionselement(idx);
			// Materials without a storage element are skipped, because loadZMat and plusOutput
			// read the stock data through le.
			le = pe.getMat().lagerlagerelement();
			if (le==null) continue;
			// The sort key is the material-specific utilization at the source period.
			y = currentOEP.iMsAusl(pe,currentAPZA);
			amdneu = new AMatData();
			amdneu.pe = pe; amdneu.le = le;
			// absteigend nach materialspezifischer Auslastung einsortieren
			for(x=0;x<amdcount&&!found;x++) {
				amd = (AMatData)theAMatList.elementAt(x);
				double z = currentOEP.iMsAusl(amd.pe,currentAPZA);
				if (y>z) {
					found = true;
					theAMatList.insertElementAt(amdneu,x);
					break;
				}
			}
			if (!found) theAMatList.addElement(amdneu);
			amdcount = theAMatList.size();
			// found is reset so the next element starts its search afresh.
			found = false;
		}
		
		// The first call creates the three-column table with its titles; later calls only resize
		// the rows, keeping columns and titles.
		if (!myAMatBrowser.isDisplayed()) {
			myAMatBrowser.setTable(amdcount,3,true,false);
			myAMatBrowser.setColumnTitle("MatSchl",0);
			myAMatBrowser.setColumnTitle("Bezeichnung",1);
			myAMatBrowser.setColumnTitle("MESchl",2);
		} else {
			myAMatBrowser.updateTableModelRows(amdcount);
		}
		
		for (row = 0; row < amdcount; row++) {
			amd = (AMatData)theAMatList.elementAt(row);
			myAMatBrowser.setValueAt(amd.pe.articleno(),row,0);
			myAMatBrowser.setValueAt(amd.pe.articlename(),row,1);
			myAMatBrowser.setValueAt(amd.pe.unit(),row,2);
		}
		// An empty list clears currentAMat; setting currentAMD is left to the caller.
		if (amdcount == 0)
			currentAMat = -1;
		myAMatBrowser.display();
	}

/**
 * Aufbau/Update der OEP-Auslastungsliste in absoluten PZA
 */
	public void loadBrowser() {
		int oe, column, sch, ausl;
		OrganisationsEinheit oep;
		String val;
		
		// In month view period column maps to table column column - maxWeek.
		if (WorM) {
			for (oe = 0 ; oe != anzahlOEP ; oe++) {
				oep = super.myUModell.getOEByIndex(oe);
				for (column = maxWeek ; column != maxPZA ; column++) {
					sch = oep.schicht(column);
					ausl = 0;
					
					switch(aart) {
						case 0:
							// Utilization is truncated to int, so 87.9 is shown as 87.
							ausl = (int)(oep.auslmasch(column));
							break;
						case 1:
							ausl = (int)(oep.auslmae(column));
							break;
						case 2:
							ausl = (int)(oep.auslfra(column));
							break;
					}
					
					switch(listmod) {
						case 0:
							// Only mode 0 shows a negative value as "unendl."; mode 1 prints the
							// number as it is.
							if (ausl >= 0) myABrowser.setValueAt(new Integer(ausl), oe, column-maxWeek);
								else myABrowser.setValueAt("unendl.", oe, column-maxWeek);
							break;
						case 1:
							val = sch+" / "+ausl;
							myABrowser.setValueAt(val, oe, column-maxWeek);
							break;
						case 2:
							myABrowser.setValueAt(new Integer(sch), oe, column-maxWeek);
							break;
					}
				}
			}
		} else {
			for (oe = 0 ; oe != anzahlOEP ; oe++) {
				oep = super.myUModell.getOEByIndex(oe);
				for (column = 0 ; column != maxWeek ; column++) {
					sch = oep.schicht(column);
					ausl = 0;
					
					switch(aart) {
						case 0:
							ausl = (int)(oep.auslmasch(column));
							break;
						case 1:
							ausl = (int)(oep.auslmae(column));
							break;
						case 2:
							ausl = (int)(oep.auslfra(column));
							break;
					}
					
					switch(listmod) {
						case 0:
							if (ausl >= 0) myABrowser.setValueAt(new Integer(ausl), oe, column);
								else myABrowser.setValueAt("unendl.", oe, column);
							break;
						case 1:
							val = sch+" / "+ausl;
							myABrowser.setValueAt(val, oe, column);
							break;
						case 2:
							myABrowser.setValueAt(new Integer(sch), oe, column);
							break;
					}
				}
			}
		}
	}

	/**
	 * Fills the source-side material fields and the shift quantity fields; it reads currentOEP
	 * whenever currentAMD is set.
	 */
	public void loadQMat() {
		double x;
 		
		if (currentAMD != null) {
			myAQMM.setDoubleValue(currentAMD.pe.minmeng(currentAPZA));
			// The share is stored as a fraction and shown as a percentage: 0.25 shows 25.
			myAQQA.setDoubleValue(currentAMD.pe.quantl(currentAPZA)*100);
			
			x = currentOEP.iMsAusl(currentAMD.pe,currentAPZA);
			if (x >= 0) myAQmsA.setDoubleValue(x); else myAQmsA.setStringValue("unendl.");
			
			// testcurrentVMenge resets the quantity to its maximum on each load, replacing any
			// earlier partial quantity, and may show a warning dialog.
			testcurrentVMenge();
			myAQOut.setDoubleValue(currentAMD.pe.output(currentAPZA));
			currentVProzent = 100;
			
			// A quantity of zero or less leaves nothing to shift, so the quantity fields are
			// blanked and the percent slider disabled.
			if (currentVMenge > 0) {
				x = currentOEP.iMsAMat(currentAMD.pe, currentVMenge, currentAPZA);
				if (x >= 0) myEntlast.setDoubleValue(x); else myEntlast.setStringValue("unendl.");
				x = currentOEP.iMsAMat(currentAMD.pe, currentVMenge, currentZPZA);
				if (x >= 0) myBelast.setDoubleValue(x); else myBelast.setStringValue("unendl.");
 			
				myVMenge.setDoubleValue(currentVMenge);
				myVPSlider.setDoubleValue(currentVProzent);
				myVPSlider.setEnabled(true);
				myVProzent.setDoubleValue(currentVProzent);
			} else {
				myVMenge.setStringValue("");
				myVProzent.setStringValue("");
				myBelast.setStringValue("");
				myEntlast.setStringValue("");
				myVPSlider.setDoubleValue(100);
				myVPSlider.setEnabled(false);
			}
		} else {
			myAQMM.setStringValue("");
			myAQQA.setStringValue("");
			myAQmsA.setStringValue("");
			myAQOut.setStringValue("");
		}
	}

	/**
	 * Source-side unit parameters; here only the exact value -1 is shown as "unendl.".
	 */
	public void loadQParameter() {
		double x;
		if (currentAPZA != -1) {
			myAQSchicht.setIntValue(currentOEP.schicht(currentAPZA));
			myAQSchichtPM.setIntValue(currentOEP.schicht(currentAPZA));
			myAQZAh.setDoubleValue(currentOEP.zah(currentAPZA));
			
			x = currentOEP.auslmasch(currentAPZA);
			if (x != -1) myAQMaschA.setDoubleValue(x); else myAQMaschA.setStringValue("unendl.");
			x = currentOEP.auslmae(currentAPZA);
			if (x != -1) myAQMaeA.setDoubleValue(x); else myAQMaeA.setStringValue("unendl.");
			x = currentOEP.auslfra(currentAPZA);
			if (x != -1) myAQFraA.setDoubleValue(x); else myAQFraA.setStringValue("unendl.");
		} else {
			myAQSchicht.setStringValue("");
			myAQZAh.setStringValue("");
			myAQMaschA.setStringValue("");
			myAQMaeA.setStringValue("");
			myAQFraA.setStringValue("");
		}
	}

	/**
	 * Target side and stock data; it reads correctVMenge, which loadQMat must have set first.
	 */
	public void loadZMat() {
		double x,y,irw,z,maxbest;
		
		if(currentAMD != null) {
			// Shows the unit that holds the stock, taken from the storage element rather than from
			// the selected unit.
			myOELBez.setText(currentAMD.le.getOE().oeschl()+" "+currentAMD.le.getOE().bezeichnung());
			myAZMM.setDoubleValue(currentAMD.pe.minmeng(currentZPZA));
			myAZQA.setDoubleValue(currentAMD.pe.quantl(currentZPZA)*100);
			
			x = currentOEP.iMsAusl(currentAMD.pe,currentZPZA);
			if (x >= 0) myAZmsA.setDoubleValue(x); else myAZmsA.setStringValue("unendl.");
			
			myAZOut.setDoubleValue(currentAMD.pe.output(currentZPZA));
			
			maxbest = currentAMD.le.maxbest(currentZPZA);
			if (maxbest >= 0) myALHB.setDoubleValue(maxbest); else myALHB.setStringValue("unendl.");
			irw = currentAMD.le.ist_reichw(currentZPZA);
			// A negative actual reach is shown as "bis ENDE".
			if (irw >= 0) myALIRW.setDoubleValue(irw); else myALIRW.setStringValue("bis ENDE");	
			x = currentAMD.le.minbest(currentZPZA);
			myALMB.setDoubleValue(x);
			y = currentAMD.le.rw_best(currentZPZA);
			myALRWB.setDoubleValue(y);
			z = currentAMD.le.vorprod(currentZPZA);
			myALVP.setDoubleValue(z);
			
			myALRW.setDoubleValue(currentAMD.le.reichw(currentZPZA));
			myALIB.setDoubleValue(currentAMD.le.endbest(currentZPZA));
			// The initial stock is editable only at the first period of the view: maxWeek in month
			// view, 0 in week view.
			if (WorM) {
				if (currentZPZA == maxWeek) myALAB.setEditable(true);
					else myALAB.setEditable(false);
			} else {
				if (currentZPZA == 0) myALAB.setEditable(true);
					else myALAB.setEditable(false);
			}
			myALAB.setDoubleValue(currentAMD.le.anfbest(currentZPZA));
			myALOut.setDoubleValue(currentAMD.le.output(currentZPZA));
			myALIn.setDoubleValue(currentAMD.le.input(currentZPZA));
			myALSB.setDoubleValue(currentAMD.le.sollbest(currentZPZA));
			
			// The target load is shown for the full correctVMenge, not for currentVMenge.
			if (correctVMenge > 0) {
				x = correctVMenge;
				y = currentOEP.iMsAMat(currentAMD.pe, x, currentZPZA);
				if (y >= 0) myBelast.setDoubleValue(y); else myBelast.setStringValue("unendl.");
			} else {
				myVMenge.setStringValue("");
				myVProzent.setStringValue("");
				myBelast.setStringValue("");
				myEntlast.setStringValue("");
				myVPSlider.setDoubleValue(100);
				myVPSlider.setEnabled(false);
			}
		} else {
			myOELBez.setText("");
			myAZMM.setStringValue("");
			myAZQA.setStringValue("");
			myAZmsA.setStringValue("");
			myAZOut.setStringValue("");
			myALHB.setStringValue("");
			myALIRW.setStringValue("");
			myALMB.setStringValue("");
			myALRWB.setStringValue("");
			myALVP.setStringValue("");
			myALRW.setStringValue("");
			myALIB.setStringValue("");
			myALAB.setStringValue("");
			myALOut.setStringValue("");
			myALIn.setStringValue("");
			myALSB.setStringValue("");
			myVMenge.setStringValue("");
			myVProzent.setStringValue("");
			myBelast.setStringValue("");
			myEntlast.setStringValue("");
			myVPSlider.setDoubleValue(100);
			myVPSlider.setEnabled(false);
			// -1 marks that no quantity is available when no material is selected.
			currentVMenge = -1;
		}
	}
	
	/**
	 * Target-side unit parameters, read at currentZPZA; the guard tests the source index
	 * currentAPZA.
	 */
	public void loadZParameter() {
		double x;
		if (currentAPZA != -1) {
			myAZSchicht.setIntValue(currentOEP.schicht(currentZPZA));
			myAZSchichtPM.setIntValue(currentOEP.schicht(currentZPZA));
			myAZZAh.setDoubleValue(currentOEP.zah(currentZPZA));
			
			x = currentOEP.auslmasch(currentZPZA);
			if (x != -1) myAZMaschA.setDoubleValue(x); else myAZMaschA.setStringValue("unendl.");
			x = currentOEP.auslmae(currentZPZA);
			if (x != -1) myAZMaeA.setDoubleValue(x); else myAZMaeA.setStringValue("unendl.");
			x = currentOEP.auslfra(currentZPZA);
			if (x != -1) myAZFraA.setDoubleValue(x); else myAZFraA.setStringValue("unendl.");
		} else {
			myAZSchicht.setStringValue("");
			myAZZAh.setStringValue("");
			myAZMaschA.setStringValue("");
			myAZMaeA.setStringValue("");
			myAZFraA.setStringValue("");
		}
	}
	
	/**
	 * A visible frame is left as it is.
	 */
	public void openWindow(NEDialogElement sender) {
		if (myAPanel != null)
			if (myAPanel.isVisible()) return;
		
		// Laden des QAControllers
		if(myQAContr == null)
			myQAContr = (QAController)super.mainController.controllerWithKey(NEController.strings.getProperty("qacontroller"));
		
		// Without a model only a message is shown and no frame is built or displayed.
		if (super.myUModell != null) {	
			// The frame is built once and reused until updateModell drops it.
			if (myAPanel == null) {
				createPanel();
				if (WorM) {
					myAQPZASlider.setMinMaxValue(maxWeek+2,maxPZA);
					myAZPZASlider.setMinMaxValue(maxWeek+1,maxPZA-1);
				} else {
					myAQPZASlider.setMinMaxValue(2,maxWeek);
					myAZPZASlider.setMinMaxValue(1,maxWeek-1);
				}
				// No unit is selected after the build, so the detail fields stay empty until a
				// table click.
				currentAOE = -1;
				currentOEP = null;
				initBrowser();
			}
			myAPanel.setVisible(true);
		} else
			JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
	}
		
/**
 * Vorproduktion der durch verschobene Menge verursachten Zusatzproduktion und Versuch des Rückbaus
 */
	public void plusOutput(NEDialogElement sender) {
		boolean WARN = false;
		if (currentAMD != null) {
			double anfang;
			double endbest;
			int pza;
			// The quantity added is currentVMenge, which the quantity handlers keep at or below
			// correctVMenge.
			anfang = currentVMenge;
			
			// The range and storage element are saved before any change, so undoOutput can replay
			// the same periods.
			undoZPZA = currentZPZA;
			undoAPZA = currentAPZA;
			undoLE = currentAMD.le;
			// A fresh array per run, so only the last plusOutput can be undone.
			undoVP = new double[maxPZA];
			
			// Walks from one before the source down to the target inclusive: with source 5 and
			// target 2 it touches periods 4, 3 and 2, and only period 2 gets true as the last
			// argument.
			for (pza = currentAPZA - 1 ; pza != currentZPZA-1 ; pza--) {
				endbest = undoLE.endbest(pza);
				// The pre-production value is saved before setSBestand changes that period.
				undoVP[pza] = undoLE.vorprod(pza);

				if (pza != currentZPZA) {
					// Each period's stock is set to its end stock plus the quantity; a true result
					// from any call leads to one warning afterwards, whose text says the maximum
					// stock was raised.
					if (undoLE.setSBestand(( anfang + endbest ),pza,false) && !WARN) WARN = true;
				} else {
					if (undoLE.setSBestand(( anfang + endbest ),pza,true) && !WARN) WARN = true;
				}
			}
			if (WARN) JOptionPane.showMessageDialog(null, "H\u00f6chstbestand wurde erh\u00f6ht!","Achtung!",JOptionPane.WARNING_MESSAGE);
			super.mainController.update(false);
			// Arms exactly one undo step.
			UNDO = true;
		}
	}

	/**
	 * Computes the largest quantity that can be shifted: it starts from the source output and, for
	 * each period from source-1 down to the target that has a maximum (zero or more), cuts it to
	 * the free room below that maximum. Output 100, period 4 with maximum 150 and end stock 80
	 * gives 70, then period 3 with 200 and 190 gives 10. It needs currentAMD to be set.
	 */
	public void testcurrentVMenge() {
		double anfang;
		double endbest;
		double maxBest;
		boolean WARN = false;
		anfang = currentAMD.pe.output(currentAPZA);
		
		for (int pza = currentAPZA - 1 ; pza != currentZPZA-1 ; pza--) {
			endbest = currentAMD.le.endbest(pza);
			maxBest = currentAMD.le.maxbest(pza);
			if (maxBest - endbest < anfang && maxBest >= 0) {
				anfang = maxBest - endbest;
				// The room is negative when the end stock already exceeds the maximum; the
				// quantity then floors at 0.
				if ( anfang < 0 ) anfang = 0;
				WARN = true;
			}
		}
		// One warning per call, however many periods cut the quantity.
		if (WARN) JOptionPane.showMessageDialog(null, "Verschiebemenge durch H\u00f6chstbestand reduziert!","Achtung!",JOptionPane.WARNING_MESSAGE);
		// Both fields get the result, so the shift quantity always restarts at its full value.
		currentVMenge = anfang;
		correctVMenge = anfang;
	}

/**
 * Rückbau der Produktionszusätze aus der letzten Vorproduktion
 */
	public void undoOutput(NEDialogElement sender) {
		// Does nothing unless a plusOutput happened since the last undo or view switch.
		if (UNDO) {
			int pza;
			// Same range and flag pattern as plusOutput, writing the saved pre-production values
			// through the saved storage element.
			for (pza = undoAPZA - 1 ; pza != undoZPZA-1 ; pza--) {
				if (pza != undoZPZA) {
					undoLE.setSBestand(undoVP[pza],pza,false);
				} else {
					undoLE.setSBestand(undoVP[pza],pza,true);
				}
			}
			super.mainController.update(false);
			// Cleared so a second click does nothing.
			UNDO = false;
		}
	}
		
/**
 * Initiiert die Neuaufbereitung des Planelexikons und neuer Strukturen 
 */
	public void update(boolean pzachanged) {
		// Ist das Bundle schon instanziert?
		if (myAPanel == null) return;
		// An unbuilt or hidden frame needs no refresh; the next openWindow shows it as it stands.
		if (!myAPanel.isVisible()) return;
		
		// Behandlung geänderter PlanZeitRäume
		if (pzachanged) {
			// The base class is updated first, then the slider ranges are recomputed from maxWeek
			// and maxPZA for the current view.
			super.update(pzachanged);
			
			if (WorM) {
				myAQPZASlider.setMinMaxValue(maxWeek+2,maxPZA);
				myAZPZASlider.setMinMaxValue(maxWeek+1,maxPZA-1);
			} else {
				myAQPZASlider.setMinMaxValue(2,maxWeek);
				myAZPZASlider.setMinMaxValue(1,maxWeek-1);
			}
			// Only the browser is reloaded after a period change. The selection stays, since the
			// period indexes follow the calendar, not the horizon.
			
			loadBrowser();
			return;
		}
		
		// Full refresh; loadQMat runs before loadZMat so correctVMenge is current when the target
		// load is computed.
		loadBrowser();
		loadQMat();
		loadZMat();
		loadZParameter();
		loadQParameter();
	}
	
/**
 * Initiiert die Neuaufbereitung von Daten für das neue Unternehmensmodell und deaktiviert das Bundle
 */
	public void updateModell(UModell modell) {
		// After the base update the frame is hidden and dropped, so the next openWindow builds a
		// new panel with rows for the new model.
		super.updateModell(modell);
		if (myAPanel != null) {
			myAPanel.setVisible(false);
			myAPanel = null;
		}
	}
}

/*
 * Builds and runs five Swing frames over the planning model held by the base controller: a table
 * of planning periods, and panels for a production unit, a storage unit, the purchasing unit and
 * the sales unit. Each panel has its own selected period and its own week or month mode, plus a
 * chain of tables: picking a row in an upper table reloads the tables below it, then refreshes the
 * detail fields from the model. An edit in a field is checked, written to the model for that
 * panel's period, and announced through mainController.update(false). update then refreshes each
 * panel that has been built. The four unit panels only show a message until updateModell has set
 * the unit counts and the purchasing and sales units.
 */
package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEButton;
import com.elmelia.appkit.NECheckBox;
import com.elmelia.appkit.NEDateTextField;
import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NENumberTextField;
import com.elmelia.appkit.NEPanel;
import com.elmelia.appkit.NERadioButton;
import com.elmelia.appkit.NEScrollBar;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.appkit.NETextField;
import com.elmelia.proisys.pps.DialogManager;
import com.elmelia.proisys.pps.ListController;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.QAController;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.SLElement;
import com.elmelia.proisys.pps.kernel.UModell;
import com.elmelia.proisys.pps.kernel.VerkaufsElement;

import java.awt.Color;
import java.awt.Font;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Controller and basefile for multiple Dialog Panels and Frames 
 * contains code for 
 * 		Panel showing information about the PlanningTimePeriods (PZAPanel) 
 * 		Panel showing information about OE procure the materials (OEEPanel)
 * 		Panel showing information about OE store the materials (OELPanel)
 * 		Panel showing information about OE manufacture products (OEPPanel)
 * 		Panel showing information about OE sell products (OEVPanel)
 * 
 * @see com.elmelia.proisys.pps.NEController
 * @see com.elmelia.appkit.NEDialogDelegate
 */
public class PPSDialog extends NEController implements NEDialogDelegate {

    /**
     * Extra height in pixels added to the content height of each frame in the create methods; wp
     * below does the same for width. For example, the purchasing frame is sized 460 + wp by 355 +
     * hp, so 465 by 385.
     */
    static int hp = 30;
    static int wp = 5;

    private DialogManager myDM;
    /**
     * Looked up by key the first time the production, storage or purchasing panel opens. While it
     * is null, the source-share fields only show the stored share again and open no editor.
     */
    private QAController myQAContr = null;
    /**
     * Looked up by key on the first press of a list button. If the main controller has no list
     * controller, the press does nothing, and the next press tries the lookup again.
     */
    private ListController myListContr = null;

    //PZAPanel:
    private JFrame myPZAPanel;
    private NEDateTextField myDate;
    private NENumberTextField myNat;
    private NENumberTextField myNatf38;
    private NENumberTextField myrPZA;
    private NENumberTextField myPZABez;
    private NEScrollBar myPZASlider;
    /**
     * Period table filled by loadPZABrowser with one row per planning period. Column 2 holds the
     * working-day count, which changeNat rewrites in place so the table needs no reload.
     */
    private NETableBrowser PZABrowser;

    //OEPPanel:
    private JFrame myOEPPanel;
    private NECheckBox myPListOptAllOEP;
    private NECheckBox myPListOptNull;
    private NECheckBox myPListOptAllPZA;
    private NEButton myPListButton;
    private NEButton myPSLButton;
    private NEButton myPAPButton;
    private NERadioButton myPWochen;
    private NERadioButton myPMonate;
    private JLabel myPQOELBez;
    private JLabel myPSOELBez;
    private NETextField myPPZABez;
    private NEScrollBar myPPZASlider;
    private NENumberTextField myPrPZA;
    private NENumberTextField myMaschAnz;
    private NENumberTextField myMaeAnz;
    private NENumberTextField myFraAnz;
    private NENumberTextField mySchicht;
    private NENumberTextField myZAh;
    private NENumberTextField myMaschVbkt;
    private NENumberTextField myMaeVbkt;
    private NENumberTextField myFraVbkt;
    private NEScrollBar myMaschVSlider;
    private NEScrollBar myMaeVSlider;
    private NEScrollBar myFraVSlider;
    private NENumberTextField myMaschAusl;
    private NENumberTextField myMaeAusl;
    private NENumberTextField myFraAusl;
    private NEScrollBar myPSchichtPM;
    private NENumberTextField mySMB;
    private NENumberTextField mySHB;
    private NENumberTextField mySSB;
    private NENumberTextField mySRW;
    private NENumberTextField mySRWB;
    private NENumberTextField mySAB;
    private NENumberTextField mySIST;
    private NENumberTextField mySINPUT;
    private NENumberTextField mySOUTPUT;
    private NENumberTextField mySmsV;
    private NENumberTextField myQMM;
    private NENumberTextField myQQA;
    private NENumberTextField myQMsA;
    private NENumberTextField myQOUTPUT;
    /**
     * Lists the production units. They sit at model indexes 0 to anzahloeh - 1, so a row number
     * here is also the model index handed to getOEByIndex.
     */
    private NETableBrowser OEPBrowser;
    /**
     * Lists the SLElement rows of currentPE. It is loaded with zero rows when currentPE is null.
     */
    private NETableBrowser UMBrowser;
    /**
     * Lists the production elements of myOEP. currentOM is set to -1 when this table is empty.
     */
    private NETableBrowser OMBrowser;

    //OELPanel:
    private JFrame myOELPanel;
    private NECheckBox myLListOptAllLager;
    private NECheckBox myLListOptAllPara;
    private NECheckBox myLListOptAllPZA;
    private NEButton myLListButton;
    private NERadioButton myLWochen;
    private NERadioButton myLMonate;
    /**
     * Lists the storage units. Row r shows model unit anzahloeh + r, because in the model the
     * storage units follow the production units.
     */
    private NETableBrowser OELBrowser;
    /**
     * Lists the storage elements of myOEL. currentLM becomes -1 when myOEL has none.
     */
    private NETableBrowser LMBrowser;
    /**
     * Lists the sources of currentLMat, one row per quelle index. It is empty when no material is
     * selected.
     */
    private NETableBrowser QBrowser;
    private NEScrollBar myLPZASlider;
    private NENumberTextField myLrPZA;
    private NETextField myLPZABez;
    private NENumberTextField myLMB;
    private NENumberTextField myLHB;
    private NENumberTextField myLeffSB;
    private NENumberTextField myLeffHB;
    private NENumberTextField myLeffMB;
    private NENumberTextField myLSB;
    private NENumberTextField myLRW;
    private NENumberTextField myLHRW;
    private NENumberTextField myLMRW;
    private NENumberTextField myLIRW;
    private NENumberTextField myLRWB;
    private NENumberTextField myLHRWB;
    private NENumberTextField myLMRWB;
    private NENumberTextField myLAB;
    private NENumberTextField myLIB;
    private NENumberTextField myLINPUT;
    private NENumberTextField myLOUTPUT;
    private NENumberTextField myLQAus;
    private NENumberTextField myLQms;
    private NENumberTextField myLQQA;
    private NENumberTextField myLQMM;
    private NENumberTextField myLQOUT;

    //OEEPanel:
    private JFrame myOEEPanel;
    private NECheckBox myEListOptAllMat;
    private NECheckBox myEListOptNull;
    private NECheckBox myEListOptAllPZA;
    private NECheckBox myEListSelekt;
    private NEButton myEListButton;
    private NERadioButton myEWochen;
    private NERadioButton myEMonate;
    private JLabel myEOELBez;
    private NETableBrowser EBrowser;
    private NEScrollBar myEPZASlider;
    private NENumberTextField myErPZA;
    private NETextField myEPZABez;
    private NENumberTextField myEQA;
    private NENumberTextField myEMM;
    private NENumberTextField myEOut;

    //OEVPanel:
    private JFrame myOEVPanel;
    private NECheckBox myVListOptAllMat;
    private NECheckBox myVListOptNull;
    private NECheckBox myVListOptAllPZA;
    private NECheckBox myVListSelekt;
    private NEButton myVListButton;
    private NERadioButton myVWochen;
    private NERadioButton myVMonate;
    private JLabel myVOELBez;
    private NETableBrowser VBrowser;
    private NEScrollBar myVPZASlider;
    private NENumberTextField myVrPZA;
    private NETextField myVPZABez;
    private NENumberTextField myVBedarf;
    private NENumberTextField myVZBedarf;
    private NENumberTextField myVAR;

    /**
     * Sales and purchasing unit, both set by updateModell. The open methods for those panels
     * refuse to build while they are null.
     */
    private OrganisationsEinheit myOEV;
    private OrganisationsEinheit myOEE;
    /**
     * Production and storage unit currently shown, fetched from the model whenever the top table
     * of the panel changes row.
     */
    private OrganisationsEinheit myOEP;
    private OrganisationsEinheit myOEL;
    /**
     * Material of currentLE, set in changeLM. loadLBrowser(QBrowser), changeQ and
     * changeLQParameter read their sources from it, so changeLM has to run before any of them.
     */
    private Material currentLMat;
    private EinkaufsElement currentEE;
    private VerkaufsElement currentVE;
    /**
     * Storage element of the selected row in the storage panel, set by changeLM.
     */
    private LagerElement currentLE;
    /**
     * Storage element behind the selected component row of the production panel, set by changeUM.
     * The changeS* handlers edit only while it is non-null and otherwise clear their field.
     */
    private LagerElement currentULE;
    /**
     * Production element of the selected output row. It is reset to null before the output table
     * is reloaded, so an empty output table leaves the component table empty too.
     */
    private ProduktionsElement currentPE;
    /**
     * Number of production units. They take model indexes 0 to anzahloeh - 1, and this count is
     * the offset of the first storage unit.
     */
    private int anzahloeh;
    /**
     * Number of storage units, stored after the production units in the model index range.
     */
    private int anzahloel;
    /**
     * Period index of the period panel only, 0-based; the fields show it plus one. The unit panels
     * each keep their own period in the fields below.
     */
    private int currentPZA;
    /**
     * Period index used by every read and write of the production panel. It lies in 0 to maxWeek -
     * 1 in week mode and in maxWeek to maxPZA - 1 in month mode.
     */
    private int currentOPZA;
    private int currentLPZA;
    private int currentVPZA;
    private int currentEPZA;
    /**
     * Row of OEPBrowser, which is also the model index of myOEP.
     */
    private int currentOEP;
    /**
     * Absolute model index of myOEL, not a table row. With anzahloeh = 4, row 2 of OELBrowser
     * gives currentOEL = 6.
     */
    private int currentOEL;
    private int currentMat;
    /**
     * Selected rows of the detail tables. The load methods set them to -1 when their table is
     * empty, and the matching change method then clears its fields instead of reading the model.
     */
    private int currentLM;
    private int currentUM;
    private int currentOM;
    private int currentQ;
    private int currentEM;
    private int currentVM;
    /**
     * Month mode flags for the four unit panels, true for months. Each create method sets its flag
     * to true together with the "Monate" button.
     */
    private boolean PWorM;
    private boolean LWorM;
    private boolean EWorM;
    private boolean VWorM;
    private boolean[] VLM = new boolean[2];
    private boolean[] ELM = new boolean[2];

    /**
     * Both constructors only pass their arguments on to NEController. No frame exists until one of
     * the open methods runs.
     */
    public PPSDialog(String resfile) {
        super(resfile);
    }

    public PPSDialog(String resfile, NEMainController mc) {
        super(resfile, mc);
    }

    /**
     * Refreshes the purchasing detail fields for the current row and period. The table itself is
     * not reloaded, so its rows stay as loadEBrowser left them.
     */
    public void aktualisiereE() {
        changeEM();
    }

    /**
     * changeLM must run before changeQ: it sets currentLMat, and changeQ reads the sources from
     * that material.
     */
    public void aktualisiereL() {
        changeLM();
        changeQ();
    }

    /**
     * changeOM sets currentPE before changeUM reads the component element from it. changeOEP comes
     * first because it only needs myOEP.
     */
    public void aktualisiereP() {
        changeOEP();
        changeOM();
        changeUM();
    }

    /**
     * Refreshes the sales detail fields for currentVM and currentVPZA only.
     */
    public void aktualisiereV() {
        changeVM();
    }

    /**
     * Shared click handler for every table except the period table, which uses changePZABrowser.
     * Each branch acts only when the selected row differs from the stored one, so clicking the
     * selected row again reloads nothing. After a handled click the method returns, because each
     * sender matches one branch at most.
     */
    public void browserClick(NEDialogElement sender) {
        int index;

        if (sender == OELBrowser) {
            index = OELBrowser.selectedRow();
            // The table row is compared with the absolute index minus the offset. With anzahloeh =
            // 4 and currentOEL = 6, clicking row 2 changes nothing, while clicking row 0 sets
            // currentOEL to 4.
            if (index != currentOEL - anzahloeh) {
                currentOEL = anzahloeh + index;
                myOEL = super.myUModell.getOEByIndex(currentOEL);
                // Start at the first storage row of the new unit. loadLBrowser sets currentLM to
                // -1 if the unit has no storage elements, and changeLM then clears the fields.
                // currentLE and currentLMat are cleared so nothing from the previous unit stays
                // selected.
                currentLM = 0;
                currentLE = null;
                currentLMat = null;
                loadLBrowser(LMBrowser);
                LMBrowser.selectRows(currentLM, currentLM);
                changeLM();
                // The source table is reloaded after changeLM, because loading it reads
                // currentLMat, which changeLM has just set for the new material.
                currentQ = 0;
                loadLBrowser(QBrowser);
                QBrowser.selectRows(currentQ, currentQ);
                changeQ();
            }
            return;
        }

        if (sender == LMBrowser) {
            index = LMBrowser.selectedRow();
            // A new material means a new set of sources, so the source table is reloaded and reset
            // to its first row.
            if (index != currentLM) {
                currentLM = index;
                changeLM();
                currentQ = 0;
                loadLBrowser(QBrowser);
                QBrowser.selectRows(currentQ, currentQ);
                changeQ();
            }
            return;
        }

        if (sender == QBrowser) {
            index = QBrowser.selectedRow();
            if (index != currentQ) {
                currentQ = index;
                changeQ();
            }
            return;
        }

        if (sender == OEPBrowser) {
            index = OEPBrowser.selectedRow();
            // Order matters here: myOEP must be set before the output table loads, and changeOM
            // must set currentPE before the component table loads from it.
            if (index != currentOEP) {
                currentOEP = index;
                myOEP = super.myUModell.getOEByIndex(currentOEP);
                changeOEP();
                currentOM = 0;
                // currentPE is cleared before the reload. If the new unit has no outputs, changeOM
                // leaves it unset, and the component table then loads empty instead of showing
                // parts of the previous unit's element.
                currentPE = null;
                loadPBrowser(OMBrowser);
                OMBrowser.selectRows(currentOM, currentOM);
                changeOM();
                currentUM = 0;
                // currentULE is cleared for the same reason. With no component rows, changeUM does
                // not set it, so the S field handlers clear their fields instead of editing the
                // previous storage element.
                currentULE = null;
                loadPBrowser(UMBrowser);
                UMBrowser.selectRows(currentUM, currentUM);
                changeUM();
            }
            return;
        }

        if (sender == OMBrowser) {
            index = OMBrowser.selectedRow();
            if (index != currentOM) {
                currentOM = index;
                // A new output element has its own component list, so the components are reloaded
                // from row 0 after changeOM has set currentPE.
                currentPE = null;
                changeOM();
                currentUM = 0;
                currentULE = null;
                loadPBrowser(UMBrowser);
                UMBrowser.selectRows(currentUM, currentUM);
                changeUM();
            }
            return;
        }

        if (sender == UMBrowser) {
            index = UMBrowser.selectedRow();
            if (index != currentUM) {
                currentUM = index;
                // Cleared so that changeUM sets it fresh from the newly selected component row.
                currentULE = null;
                changeUM();
            }
            return;
        }

        if (sender == VBrowser) {
            // The sales and purchasing tables have no child tables, so a new row only needs its
            // detail fields refreshed.
            index = VBrowser.selectedRow();
            if (index != currentVM) {
                currentVM = index;
                changeVM();
            }
            return;
        }

        if (sender == EBrowser) {
            index = EBrowser.selectedRow();
            if (index != currentEM) {
                currentEM = index;
                changeEM();
            }
            return;
        }
    }

    /**
     * Handles the three count fields of the production panel. A negative entry is replaced by the
     * stored count, and the method returns before the model update, so nothing else is recomputed.
     * Zero is accepted. After a count is stored, the matching utilisation is read back, and a
     * negative utilisation from the model is shown as "unendl.".
     */
    public void changeAnzRess(NEDialogElement sender) {
        double value = 0.0;
        int count;

        if (sender == myMaschAnz) {
            count = myMaschAnz.intValue();
            if (count < 0) {
                count = myOEP.anzmasch(currentOPZA);
                myMaschAnz.setIntValue(count);
                return;
            }
            // The count is stored for the production panel's period. The utilisation is read only
            // after that, so it reflects the new count.
            myOEP.setAnzmasch(count,currentOPZA);

            value = myOEP.auslmasch(currentOPZA);
            if (value >= 0.0) {
                myMaschAusl.setDoubleValue(value);
            } else {
                myMaschAusl.setStringValue("unendl.");
            }

            // Only a machine count change also refreshes the material-specific utilisation of the
            // selected output element, and only while such an element is selected.
            if (currentPE != null) {
                value = myOEP.iMsAusl(currentPE, currentOPZA);
                if (value < 0.0) {
                    myQMsA.setStringValue("unendl.");
                } else {
                    myQMsA.setDoubleValue(value);
                }
            }
        }

        if (sender == myMaeAnz) {
            count = myMaeAnz.intValue();
            if (count < 0) {
                count = myOEP.anzmae(currentOPZA);
                myMaeAnz.setIntValue(count);
                return;
            }
            myOEP.setAnzmae(count,currentOPZA);

            value = myOEP.auslmae(currentOPZA);
            if (value >= 0.0) {
                myMaeAusl.setDoubleValue(value);
            } else {
                myMaeAusl.setStringValue("unendl.");
            }

        }

        if (sender == myFraAnz) {
            count = myFraAnz.intValue();
            if (count < 0) {
                count = myOEP.anzfra(currentOPZA);
                myFraAnz.setIntValue(count);
                return;
            }
            myOEP.setAnzfra(count,currentOPZA);

            value = myOEP.auslfra(currentOPZA);
            if (value >= 0.0) {
                myFraAusl.setDoubleValue(value);
            } else {
                myFraAusl.setStringValue("unendl.");
            }

        }

        // Reached for any accepted count, and also for a sender that matches none of the three
        // fields.
        super.mainController.update(false);
    }

    /**
     * Loads the purchasing element of row currentEM from myOEE and fills the fields for
     * currentEPZA. The stored share is a fraction shown as a percentage, so 0.25 appears as 25.
     * When the material has no storage element the label reads "Kein Lager!"; otherwise it shows
     * the storage unit's key and name.
     */
    private void changeEM() {
        if (currentEM >= 0) {
            currentEE = myOEE.einkaufselement(currentEM);

            myEMM.setDoubleValue(currentEE.minmeng(currentEPZA));
            myEQA.setDoubleValue(currentEE.quantl(currentEPZA) * 100.0);

            myEOut.setDoubleValue(currentEE.output(currentEPZA));

            LagerElement le = currentEE.getMat().lagerlagerelement();
            if (le == null) {
                myEOELBez.setText("Kein Lager!");
            } else {
                myEOELBez.setText(le.getOE().oeschl() + " " + le.getOE().bezeichnung());
            }
        } else {
            myEMM.setStringValue("");
            myEQA.setStringValue("");
            myEOut.setStringValue("");
        }
    }

    /**
     * Handles the minimum-quantity and share fields of the purchasing panel. With no element
     * selected, both fields are cleared. A negative minimum quantity is replaced by the stored one
     * and nothing is written.
     */
    public void changeEParameter(NEDialogElement sender) {
        double value;

        if (currentEE != null) {
            if (sender == myEMM) {
                value = myEMM.doubleValue();
                if (value >= 0.0) {
                    currentEE.setMinmeng(value, currentEPZA);
                    // The fields are refreshed before the model update, so the output field shows
                    // the value computed after the new minimum quantity.
                    changeEM();
                    super.mainController.update(false);
                } else {
                    myEMM.setDoubleValue(currentEE.minmeng(currentEPZA));
                }
            }

            if (sender == myEQA) {
                // A share can only be split when the material has more than one source. The typed
                // percentage is passed as a fraction, so 40 becomes 0.4, to the share editor,
                // which gets the period and this element. With a single source or no share editor,
                // the field shows the stored share again.
                if (currentEE.getMat().sourcecount() > 1 && myQAContr != null) {
                    value = myEQA.doubleValue();
                    myQAContr.openQAPanel(value / 100.0, currentEPZA, currentEE);
                } else {
                    myEQA.setDoubleValue(currentEE.quantl(currentEPZA) * 100.0);
                }
            }
        } else {
            myEQA.setStringValue("");
            myEMM.setStringValue("");
            }
    }

    /**
     * Resets the purchasing period to the first period of the chosen mode and limits the slider to
     * that mode. With maxWeek = 12 and maxPZA = 18, month mode gives a slider range of 13 to 18
     * and index 12, and week mode gives 1 to 12 and index 0.
     */
    private void changeEPZA() {
        if (EWorM) {
            myEPZASlider.setMinMaxValue(super.maxWeek + 1, super.maxPZA);
            currentEPZA = super.maxWeek;
        } else {
            myEPZASlider.setMinMaxValue(1, super.maxWeek);
            currentEPZA = 0;
        }
        myEPZASlider.setIntValue(currentEPZA + 1);
        myErPZA.setIntValue(currentEPZA + 1);
        myEPZABez.setStringValue(super.myKalender.pzabez(currentEPZA));
    }

    /**
     * The slider works in 1-based numbers within the range set by changeEPZA, so subtracting one
     * gives the index without clamping.
     */
    public void changeEPZASlider(NEDialogElement sender) {
        currentEPZA = myEPZASlider.intValue() - 1;
        myErPZA.setIntValue(currentEPZA + 1);
        myEPZABez.setStringValue(super.myKalender.pzabez(currentEPZA));
        aktualisiereE();
    }

    /**
     * The typed number is clamped to the periods of the current mode, and the field is rewritten
     * when it was out of range. With maxWeek = 12 and maxPZA = 18 in month mode, typing 20 gives
     * index 19, which is cut to 17 and shown as 18. Typing 5 gives index 4, which is raised to 12
     * and shown as 13.
     */
    public void changeErPZA(NEDialogElement sender) {
        currentEPZA = myErPZA.intValue() - 1;
        if (EWorM) {
            if (currentEPZA >= super.maxPZA) {
                currentEPZA = super.maxPZA - 1;
                myErPZA.setIntValue(currentEPZA + 1);
            }
            if (currentEPZA < super.maxWeek) {
                currentEPZA = super.maxWeek;
                myErPZA.setIntValue(currentEPZA + 1);
            }
        } else {
            if (currentEPZA >= super.maxWeek) {
                currentEPZA = super.maxWeek - 1;
                myErPZA.setIntValue(currentEPZA + 1);
            }
            if (currentEPZA < 0) {
                currentEPZA = 0;
                myErPZA.setIntValue(currentEPZA + 1);
            }
        }
        myEPZASlider.setIntValue(currentEPZA + 1);
        myEPZABez.setStringValue(super.myKalender.pzabez(currentEPZA));
        aktualisiereE();
    }

    /**
     * Both radio buttons call this method; the sender tells which was chosen. Switching mode
     * always jumps to the first period of the new mode before the fields are refreshed.
     */
    public void changeEWMMode(NEDialogElement sender) {
        if (sender == myEMonate) {
            EWorM = true;
        } else {
            EWorM = false;
        }
        changeEPZA();
        aktualisiereE();
    }

    /**
     * With the box ticked, the purchasing table allows several ranges of rows to be selected. The
     * same box sets mode bit 8 in generateEList, which also passes this table to the list
     * controller.
     */
    public void changeESelectionMode(NEDialogElement sender) {
        if (sender == myEListSelekt) {
            if (myEListSelekt.isSelected()) {
                EBrowser.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            } else {
                EBrowser.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
        }
    }

    /**
     * Loads the storage element of row currentLM from myOEL, stores its material in currentLMat,
     * and fills all storage fields for currentLPZA. A negative maximum stock, maximum range,
     * effective maximum or maximum-range stock is shown as "unendl.". A negative actual range is
     * shown as "bis ENDE".
     */
    private void changeLM() {
        double value;

        if (currentLM >= 0) {
            currentLE = myOEL.lagerelement(currentLM);
            currentLMat = currentLE.getMat();

            // The opening stock can only be edited in period 0 and period maxWeek, which are the
            // first periods of week and month mode. changeLParameter applies the same rule when
            // the field is edited.
            myLAB.setEditable(currentLPZA == 0 || currentLPZA == super.maxWeek);

            myLMB.setDoubleValue(currentLE.minbest(currentLPZA));
            myLMRW.setDoubleValue(currentLE.mreichw(currentLPZA));
            myLeffMB.setDoubleValue(currentLE.sollmbest(currentLPZA));
            myLMRWB.setDoubleValue(currentLE.mrw_best(currentLPZA));

            value = currentLE.maxbest(currentLPZA);
            if (value >= 0.0) {
                myLHB.setDoubleValue(value);
            } else {
                myLHB.setStringValue("unendl.");
            }

            value = currentLE.hreichw(currentLPZA);
            if (value >= 0.0) {
                myLHRW.setDoubleValue(value);
            } else {
                myLHRW.setStringValue("unendl.");
            }

            value = currentLE.sollhbest(currentLPZA);
            if (value >= 0.0) {
                myLeffHB.setDoubleValue(value);
            } else {
                myLeffHB.setStringValue("unendl.");
            }

            value = currentLE.hrw_best(currentLPZA);
            if (value >= 0.0) {
                myLHRWB.setDoubleValue(value);
            } else {
                myLHRWB.setStringValue("unendl.");
            }

            myLSB.setDoubleValue(currentLE.vorprod(currentLPZA));
            myLeffSB.setDoubleValue(currentLE.sollbest(currentLPZA));
            myLRW.setDoubleValue(currentLE.reichw(currentLPZA));
            myLRWB.setDoubleValue(currentLE.rw_best(currentLPZA));

            value = currentLE.ist_reichw(currentLPZA);
            if (value >= 0.0) {
                myLIRW.setDoubleValue(value);
            } else {
                myLIRW.setStringValue("bis ENDE");
            }

            myLAB.setDoubleValue(currentLE.anfbest(currentLPZA));
            myLIB.setDoubleValue(currentLE.endbest(currentLPZA));

            myLINPUT.setDoubleValue(currentLE.input(currentLPZA));
            myLOUTPUT.setDoubleValue(currentLE.output(currentLPZA));
        } else {
            myLMB.setStringValue("");
            myLHB.setStringValue("");
            myLSB.setStringValue("");
            myLRW.setStringValue("");
            myLRWB.setStringValue("");
            myLIRW.setStringValue("");
            myLAB.setStringValue("");
            myLIB.setStringValue("");
            myLINPUT.setStringValue("");
            myLOUTPUT.setStringValue("");
            myLINPUT.setStringValue("");
        }
    }

    /**
     * One handler for the seven editable storage fields; the sender decides the branch, and each
     * branch returns. While the storage table is empty (currentLM is -1), the edited field is
     * cleared. Each value is read and written for currentLPZA on the storage element of the
     * selected row.
     */
    public void changeLParameter(NEDialogElement sender) {
        double value;
        LagerElement lager;
        double bound;

        if (sender == myLHB) {
            if (currentLM >= 0) {
                value = myLHB.doubleValue();
                lager = myOEL.lagerelement(currentLM);
                if (value >= 0.0) {
                    // The maximum stock cannot go below the minimum stock. With a minimum of 50,
                    // typing 30 stores 50.
                    if (value < lager.minbest(currentLPZA)) {
                        value = lager.minbest(currentLPZA);
                    }
                    lager.setMaxbest(value,currentLPZA);
                } else {
                    // Any negative entry is stored as -1.0 and the field shows "unendl.", the same
                    // text changeLM shows for a negative stored maximum.
                    lager.setMaxbest(-1.0,currentLPZA);
                    myLHB.setStringValue("unendl.");
                }
                super.mainController.update(false);
            } else {
                myLHB.setStringValue("");
            }
            return;
        }

        if (sender == myLHRW) {
            if (currentLM >= 0) {
                value = myLHRW.doubleValue();
                lager = myOEL.lagerelement(currentLM);
                if (value >= 0.0) {
                    // The maximum range is raised to the minimum range in the same way the maximum
                    // stock is raised to the minimum stock.
                    if (value < lager.mreichw(currentLPZA)) {
                        value = lager.mreichw(currentLPZA);
                    }
                    lager.setHreichw(value,currentLPZA);
                } else {
                    lager.setHreichw(-1.0,currentLPZA);
                    myLHRW.setStringValue("unendl.");
                }
                super.mainController.update(false);
            } else {
                myLHRW.setStringValue("");
            }
            return;
        }

        if (sender == myLMB) {
            if (currentLM >= 0) {
                value = myLMB.doubleValue();
                lager = myOEL.lagerelement(currentLM);
                if (value >= 0.0) {
                    // The minimum is capped at the maximum only while the maximum is non-negative.
                    // With a maximum of 200, typing 250 stores 200. With a stored -1, nothing is
                    // capped.
                    bound = lager.maxbest(currentLPZA);
                    if (bound >= 0.0 && value > bound) {
                        value = lager.maxbest(currentLPZA);
                    }
                    lager.setMinbest(value,currentLPZA);
                    super.mainController.update(false);
                } else {
                    myLMB.setDoubleValue(lager.minbest(currentLPZA));
                }
            } else {
                myLMB.setStringValue("");
            }
            return;
        }

        if (sender == myLMRW) {
            if (currentLM >= 0) {
                value = myLMRW.doubleValue();
                lager = myOEL.lagerelement(currentLM);
                if (value >= 0.0) {
                    // The minimum range is capped at a non-negative maximum range, in the same way
                    // as the minimum stock.
                    bound = lager.hreichw(currentLPZA);
                    if (bound >= 0.0 && value > bound) {
                        value = lager.hreichw(currentLPZA);
                    }
                    lager.setMreichw(value,currentLPZA);
                    super.mainController.update(false);
                } else {
                    myLMRW.setDoubleValue(lager.mreichw(currentLPZA));
                }
            } else {
                myLMRW.setStringValue("");
            }
            return;
        }

        if (sender == myLSB) {
            if (currentLM >= 0) {
                double lower;
                value = myLSB.doubleValue();
                lager = myOEL.lagerelement(currentLM);
                bound = lager.maxbest(currentLPZA);
                lower = lager.minbest(currentLPZA);
                if (value >= 0.0) {
                    // && binds tighter than ||, so the warning shows when the value is above a
                    // non-negative maximum, or below the minimum. With a minimum of 10 and a
                    // maximum of 100, typing 150 or 5 shows the message, but the value is stored
                    // anyway.
                    if (value > bound && bound >= 0.0 || value < lower) {
                        JOptionPane.showMessageDialog(null, "Vorproduktion ist nicht im Regelbereich!");
                    }
                    lager.setVorprod(value, currentLPZA);
                    super.mainController.update(false);
                }
                // The field always shows the stored value afterwards, so a negative entry, which
                // is not written, is replaced by the previous one.
                myLSB.setDoubleValue(lager.vorprod(currentLPZA));
            } else {
                myLSB.setStringValue("");
            }
            return;
        }

        if (sender == myLRW) {
            if (currentLM >= 0) {
                value = myLRW.doubleValue();
                lager = myOEL.lagerelement(currentLM);
                if (value >= 0.0) {
                    // The range is stored without checking it against the minimum or maximum
                    // range; only a negative value is refused.
                    lager.setReichw(value,currentLPZA);
                    super.mainController.update(false);
                } else {
                    myLRW.setDoubleValue(lager.reichw(currentLPZA));
                }
            } else {
                myLRW.setStringValue("");
            }
            return;
        }

        if (sender == myLAB) {
            // Outside period 0 and maxWeek the entry is thrown away and the stored opening stock
            // is shown again. changeLM makes the field read-only in those periods anyway.
            lager = currentLM >= 0 ? myOEL.lagerelement(currentLM) : null;
            if (lager != null && currentLPZA != 0 && currentLPZA != super.maxWeek) {
                myLAB.setDoubleValue(lager.anfbest(currentLPZA));
            } else {
                if (currentLM >= 0) {
                    value = myLAB.doubleValue();
                    if (value >= 0.0) {
                        lager.setAnfbest(value,currentLPZA);
                        super.mainController.update(false);
                    } else {
                        myLAB.setDoubleValue(lager.anfbest(currentLPZA));
                    }
                } else {
                    myLAB.setStringValue("");
                }
            }
            return;
        }


    }

    /**
     * Same reset as changeEPZA, for the storage panel's period, slider and period label.
     */
    private void changeLPZA() {
        if (LWorM) {
            myLPZASlider.setMinMaxValue(super.maxWeek + 1, super.maxPZA);
            currentLPZA = super.maxWeek;
        } else {
            myLPZASlider.setMinMaxValue(1, super.maxWeek);
            currentLPZA = 0;
        }
        myLPZASlider.setIntValue(currentLPZA + 1);
        myLrPZA.setIntValue(currentLPZA + 1);
        myLPZABez.setStringValue(super.myKalender.pzabez(currentLPZA));
    }

    /**
     * Slider moves are already limited to the current mode's range, so the index is taken as it is
     * and the storage fields are refreshed.
     */
    public void changeLPZASlider(NEDialogElement sender) {
        currentLPZA = myLPZASlider.intValue() - 1;
        myLrPZA.setIntValue(currentLPZA + 1);
        myLPZABez.setStringValue(super.myKalender.pzabez(currentLPZA));
        aktualisiereL();
    }

    /**
     * Handles the share and minimum-quantity fields for the selected source of currentLMat. A
     * source that is not a ProduktionsElement is cast to EinkaufsElement, so each source is
     * expected to be one of those two types. Like the other handlers, a negative minimum quantity
     * is replaced by the stored one.
     */
    public void changeLQParameter(NEDialogElement sender) {
        double value = 0.0;

        ProduktionsElement pe = null;
        EinkaufsElement ee = null;
        if (currentQ >= 0) {
            NEElement source = currentLMat.quelle(currentQ);

            if (source instanceof ProduktionsElement) {
                pe = (ProduktionsElement) source;
            } else {
                ee = (EinkaufsElement) source;
            }

            if (sender == myLQQA) {
                if (currentLMat.sourcecount() > 1 && myQAContr != null) {
                    value = myLQQA.doubleValue();
                    // As in changeEParameter, the percentage becomes a fraction. Here the editor
                    // receives the source element itself, which may be of either type.
                    myQAContr.openQAPanel(value / 100.0, currentLPZA, currentLMat.quelle(currentQ));
                } else {
                    if (pe != null) {
                        myLQQA.setDoubleValue(pe.quantl(currentLPZA) * 100.0);
                    } else {
                        myLQQA.setDoubleValue(ee.quantl(currentLPZA) * 100.0);
                    }
                }
                return;
            }

            if (sender == myLQMM) {
                value = myLQMM.doubleValue();
                if (value >= 0.0) {
                    if (pe != null) {
                        pe.setMinmeng(value, currentLPZA);
                    } else {
                        ee.setMinmeng(value, currentLPZA);
                    }
                    super.mainController.update(false);
                } else {
                    if (pe != null) {
                        myLQMM.setDoubleValue(pe.minmeng(currentLPZA));
                    } else {
                        myLQMM.setDoubleValue(ee.minmeng(currentLPZA));
                    }
                }
                return;
            }
        } else {
            myLQMM.setStringValue("");
            myLQQA.setStringValue("");
            }
    }
    /**
     * Same clamping as changeErPZA, for the storage panel's period field and slider.
     */
    public void changeLrPZA(NEDialogElement sender) {
        currentLPZA = myLrPZA.intValue() - 1;
        if (LWorM) {
            if (currentLPZA >= super.maxPZA) {
                currentLPZA = super.maxPZA - 1;
                myLrPZA.setIntValue(currentLPZA + 1);
            }
            if (currentLPZA < super.maxWeek) {
                currentLPZA = super.maxWeek;
                myLrPZA.setIntValue(currentLPZA + 1);
            }
        } else {
            if (currentLPZA >= super.maxWeek) {
                currentLPZA = super.maxWeek - 1;
                myLrPZA.setIntValue(currentLPZA + 1);
            }
            if (currentLPZA < 0) {
                currentLPZA = 0;
                myLrPZA.setIntValue(currentLPZA + 1);
            }
        }
        myLPZASlider.setIntValue(currentLPZA + 1);
        myLPZABez.setStringValue(super.myKalender.pzabez(currentLPZA));
        aktualisiereL();
    }

    /**
     * Same as changeEWMMode for the storage panel: switching mode moves to the first period of
     * that mode and refreshes the storage and source fields.
     */
    public void changeLWMMode(NEDialogElement sender) {
        if (sender == myLMonate) {
            LWorM = true;
        } else {
            LWorM = false;
        }
        changeLPZA();
        aktualisiereL();
    }

    /**
     * Accepts day counts from 0 to 23 for the selected period; anything else brings back the
     * stored count. A valid count is written to the calendar, put into column 2 of the period
     * table, and followed by a capacity recalculation before the model update, so the panels
     * refreshed afterwards see the new capacity.
     */
    public void changeNat(NEDialogElement sender) {
        int days = myNat.intValue();

        if (days < 0 || days > 23 || days < 0) {
            myNat.setIntValue(super.myKalender.nat(currentPZA));
        } else {
            super.myKalender.setNat(days, currentPZA);
            PZABrowser.setValueAt(new Integer(days), currentPZA, 2);

            super.myUModell.computeCapacity();

            super.mainController.update(false);
        }
    }

    /**
     * Fills the resource part of the production panel for myOEP and currentOPZA. The shift count
     * is read first, because the three availability values are read for that shift. They are
     * stored as fractions and shown as percentages in both the number field and the slider.
     */
    private void changeOEP() {
        double value;
        int shift;

        myMaschAnz.setIntValue(myOEP.anzmasch(currentOPZA));
        myMaeAnz.setIntValue(myOEP.anzmae(currentOPZA));
        myFraAnz.setIntValue(myOEP.anzfra(currentOPZA));
        myZAh.setDoubleValue(myOEP.zah(currentOPZA));

        shift = myOEP.schicht(currentOPZA);
        mySchicht.setIntValue(shift);
        myPSchichtPM.setIntValue(shift);

        value = myOEP.vbkMasch(currentOPZA, shift) * 100.0;
        myMaschVbkt.setDoubleValue(value);
        myMaschVSlider.setDoubleValue(value);

        value = myOEP.vbkMae(currentOPZA, shift) * 100.0;
        myMaeVbkt.setDoubleValue(value);
        myMaeVSlider.setDoubleValue(value);

        value = myOEP.vbkFra(currentOPZA, shift) * 100.0;
        myFraVbkt.setDoubleValue(value);
        myFraVSlider.setDoubleValue(value);

        value = myOEP.auslfra(currentOPZA);
        if (value >= 0.0) {
            myFraAusl.setDoubleValue(value);
        } else {
            myFraAusl.setStringValue("unendl.");
        }

        value = myOEP.auslmae(currentOPZA);
        if (value >= 0.0) {
            myMaeAusl.setDoubleValue(value);
        } else {
            myMaeAusl.setStringValue("unendl.");
        }


        value = myOEP.auslmasch(currentOPZA);
        if (value >= 0.0) {
            myMaschAusl.setDoubleValue(value);
        } else {
            myMaschAusl.setStringValue("unendl.");
        }

    }

    /**
     * Loads the production element of row currentOM and fills the source-side fields: minimum
     * quantity, share in percent, material-specific utilisation (a negative value shows as
     * "unendl.") and output. The label names the storage unit of the produced material, or reads
     * "Kein Lager!".
     */
    private void changeOM() {
        double value;

        if (currentOM >= 0) {
            currentPE = myOEP.produktionselement(currentOM);

            myQMM.setDoubleValue(currentPE.minmeng(currentOPZA));
            myQQA.setDoubleValue(currentPE.quantl(currentOPZA) * 100);

            value = myOEP.iMsAusl(currentPE, currentOPZA);
            if (value < 0.0) {
                myQMsA.setStringValue("unendl.");
            } else {
                myQMsA.setDoubleValue(value);
            }

            myQOUTPUT.setDoubleValue(currentPE.output(currentOPZA));

            LagerElement le = currentPE.getMat().lagerlagerelement();
            if (le == null) {
                myPQOELBez.setText("Kein Lager!");
            } else {
                myPQOELBez.setText(le.getOE().oeschl() + " " + le.getOE().bezeichnung());
            }
        } else {
            myQMM.setStringValue("");
            myQQA.setStringValue("");
            myQMsA.setStringValue("");
            myQOUTPUT.setStringValue("");
        }
    }

    /**
     * Same reset as changeEPZA, for currentOPZA and the production panel's slider.
     */
    private void changePPZA() {
        if (PWorM) {
            myPPZASlider.setMinMaxValue(super.maxWeek + 1, super.maxPZA);
            currentOPZA = super.maxWeek;
        } else {
            myPPZASlider.setMinMaxValue(1, super.maxWeek);
            currentOPZA = 0;
        }
        myPPZASlider.setIntValue(currentOPZA + 1);
        myPrPZA.setIntValue(currentOPZA + 1);
        myPPZABez.setStringValue(super.myKalender.pzabez(currentOPZA));
    }

    /**
     * Slider values are already within the mode's range, so the index is taken as it is and the
     * whole production panel is refreshed.
     */
    public void changePPZASlider(NEDialogElement sender) {
        currentOPZA = myPPZASlider.intValue() - 1;
        myPrPZA.setIntValue(currentOPZA + 1);
        myPPZABez.setStringValue(super.myKalender.pzabez(currentOPZA));
        aktualisiereP();
    }

    /**
     * Same clamping as changeErPZA, applied to currentOPZA.
     */
    public void changePrPZA(NEDialogElement sender) {
        currentOPZA = myPrPZA.intValue() - 1;
        if (PWorM) {
            if (currentOPZA >= super.maxPZA) {
                currentOPZA = super.maxPZA - 1;
                myPrPZA.setIntValue(currentOPZA + 1);
            }
            if (currentOPZA < super.maxWeek) {
                currentOPZA = super.maxWeek;
                myPrPZA.setIntValue(currentOPZA + 1);
            }
        } else {
            if (currentOPZA >= super.maxWeek) {
                currentOPZA = super.maxWeek - 1;
                myPrPZA.setIntValue(currentOPZA + 1);
            }
            if (currentOPZA < 0) {
                currentOPZA = 0;
                myPrPZA.setIntValue(currentOPZA + 1);
            }
        }
        myPPZASlider.setIntValue(currentOPZA + 1);
        myPPZABez.setStringValue(super.myKalender.pzabez(currentOPZA));
        aktualisiereP();
    }

    /**
     * Switches the production panel between week and month periods, moves to the first period of
     * the mode, and refreshes resources, outputs and components.
     */
    public void changePWMMode(NEDialogElement sender) {
        if (sender == myPMonate) {
            PWorM = true;
        } else {
            PWorM = false;
        }
        changePPZA();
        aktualisiereP();
    }

    /**
     * Shows the day count of currentPZA and moves the table selection only when it differs from
     * the current row, so a selection already made in the table is left alone.
     */
    private void changePZA() {
        int index = PZABrowser.selectedRow();
        myNat.setIntValue(super.myKalender.nat(currentPZA));
        if (index != currentPZA) {
            PZABrowser.selectRows(currentPZA, currentPZA);
        }
    }

    /**
     * Called by the period table. The selected row becomes currentPZA, and the day field, number
     * field and slider follow it. changePZA is not needed because the table is already on that
     * row.
     */
    public void changePZABrowser(NEDialogElement sender) {
        currentPZA = PZABrowser.selectedRow();
        myNat.setIntValue(super.myKalender.nat(currentPZA));
        myrPZA.setIntValue(currentPZA + 1);
        myPZASlider.setIntValue(currentPZA + 1);
    }

    /**
     * The slider range is 1 to maxPZA, as set in openPZAPanel, so the index needs no clamping.
     */
    public void changePZASlider(NEDialogElement sender) {
        currentPZA = myPZASlider.intValue() - 1;
        myrPZA.setIntValue(currentPZA + 1);
        changePZA();
    }

    /**
     * Fills the source fields of the storage panel from source currentQ of currentLMat. The type
     * of the source decides which fields apply. A production source also shows its unit's machine
     * utilisation and material-specific utilisation, read from the source's own unit. For a
     * purchasing source these two fields are emptied.
     */
    private void changeQ() {
        double value;

        if (currentQ >= 0) {
            NEElement source = currentLMat.quelle(currentQ);

            if (source instanceof ProduktionsElement) {
                ProduktionsElement pe = (ProduktionsElement) source;
                myLQMM.setDoubleValue(pe.minmeng(currentLPZA));
                myLQQA.setDoubleValue(pe.quantl(currentLPZA) * 100.0);

                myLQOUT.setDoubleValue(pe.output(currentLPZA));

                value = pe.getOE().auslmasch(currentLPZA);
                if (value < 0.0) {
                    myLQAus.setStringValue("unendl.");
                } else {
                    myLQAus.setDoubleValue(value);
                }

                value = pe.getOE().iMsAusl(pe, currentLPZA);
                if (value < 0.0) {
                    myLQms.setStringValue("unendl.");
                } else {
                    myLQms.setDoubleValue(value);
                }
            }

            if (source instanceof EinkaufsElement) {
                EinkaufsElement ee = (EinkaufsElement) source;
                myLQMM.setDoubleValue(ee.minmeng(currentLPZA));
                myLQQA.setDoubleValue(ee.quantl(currentLPZA) * 100.0);

                myLQOUT.setDoubleValue(ee.output(currentLPZA));

                myLQAus.setStringValue("");
                myLQms.setStringValue("");
            }
        } else {
            myLQMM.setStringValue("");
            myLQQA.setStringValue("");
            myLQOUT.setStringValue("");
            }
    }

    /**
     * Writes the minimum quantity of the selected output element for currentOPZA. A negative value
     * brings back the stored one. With no output element selected, the field is cleared.
     */
    public void changeQMM(NEDialogElement sender) {
        double value;

        if (currentPE != null) {
            value = myQMM.doubleValue();
            if (value >= 0.0) {
                currentPE.setMinmeng(value,currentOPZA);
                // Refreshed before the model update so the output field reflects the new minimum
                // quantity.
                changeOM();
                super.mainController.update(false);
            } else {
                myQMM.setDoubleValue(currentPE.minmeng(currentOPZA));
            }
        } else {
            myQMM.setStringValue("");
            }
    }

    /**
     * The same share routing as in changeEParameter, for the selected output element: with more
     * than one source, the typed percentage goes to the share editor as a fraction. Otherwise the
     * stored share is shown again.
     */
    public void changeQQA(NEDialogElement sender) {
        double value;

        if (currentPE != null && myQAContr != null) {
            if (currentPE.getMat().sourcecount() > 1 && myQAContr != null) {
                value = myQQA.doubleValue();
                myQAContr.openQAPanel(value / 100.0, currentOPZA, currentPE);
            } else {
                myQQA.setDoubleValue(currentPE.quantl(currentOPZA) * 100.0);
            }
        } else {
            myQQA.setStringValue("");
            }
    }

    /**
     * Clamps the typed period to 1 through maxPZA, because this panel covers all periods with no
     * week or month split. With maxPZA = 18, typing 25 gives index 24, which is cut to 17 and
     * shown as 18. Typing 0 gives -1, which is raised to 0 and shown as 1.
     */
    public void changeRPZA(NEDialogElement sender) {
        currentPZA = myrPZA.intValue() - 1;
        if (currentPZA >= super.maxPZA) {
            currentPZA = super.maxPZA - 1;
            myrPZA.setIntValue(currentPZA + 1);
        }
        if (currentPZA < 0) {
            currentPZA = 0;
            myrPZA.setIntValue(currentPZA + 1);
        }
        myPZASlider.setIntValue(currentPZA + 1);
        changePZA();
    }

    public void changeSAB(NEDialogElement sender) {
        double value;
        
        // Outside period 0 and maxWeek the entry is discarded and the stored opening stock is
        // written back. This matches the editable flag set in changeUM. Without a storage
        // element the field is cleared below.
        if (currentULE != null && currentOPZA != 0 && currentOPZA != super.maxWeek) {
            mySAB.setDoubleValue(currentULE.anfbest(currentOPZA));
        } else {
            if (currentULE != null) {
                value = mySAB.doubleValue();
                if (value >= 0.0) {
                    currentULE.setAnfbest(value, currentOPZA);
                    changeUM();
                    super.mainController.update(false);
                } else {
                    mySAB.setDoubleValue(currentULE.anfbest(currentOPZA));
                }
            } else {
                mySAB.setStringValue("");
            }
        }
    }

    /**
     * Both the number field and the small scrollbar call this method. A typed shift count is
     * clamped to 1 through 3, so 0 becomes 1 and 5 becomes 3, and the scrollbar is moved to match.
     * A scrollbar value needs no clamp because its range is set to 1 to 3 in createOEPPanel. The
     * shift is stored before the utilisations are read, so they reflect the new shift.
     */
    public void changeSchicht(NEDialogElement sender) {
        double value;
        int shift = 1;

        if (sender == mySchicht) {
            shift = mySchicht.intValue();
            if (shift <= 0) {
                shift = 1;
                mySchicht.setIntValue(shift);
            }
            if (shift >= 4) {
                shift = 3;
                mySchicht.setIntValue(shift);
            }
            myPSchichtPM.setIntValue(shift);
        }

        if (sender == myPSchichtPM) {
            shift = myPSchichtPM.intValue();
            mySchicht.setIntValue(shift);
        }

        myOEP.setSchicht(shift,currentOPZA);
        // Availability is kept per shift, so after a shift change the three availability fields
        // and sliders are reloaded for the new shift.
        value = myOEP.vbkMasch(currentOPZA, shift) * 100.0;
        myMaschVbkt.setDoubleValue(value);
        myMaschVSlider.setDoubleValue(value);

        value = myOEP.vbkMae(currentOPZA, shift) * 100.0;
        myMaeVbkt.setDoubleValue(value);
        myMaeVSlider.setDoubleValue(value);

        value = myOEP.vbkFra(currentOPZA, shift) * 100.0;
        myFraVbkt.setDoubleValue(value);
        myFraVSlider.setDoubleValue(value);

        value = myOEP.auslmasch(currentOPZA);
        if (value >= 0.0) {
            myMaschAusl.setDoubleValue(value);
        } else {
            myMaschAusl.setStringValue("unendl.");
        }

        value = myOEP.auslmae(currentOPZA);
        if (value >= 0.0) {
            myMaeAusl.setDoubleValue(value);
        } else {
            myMaeAusl.setStringValue("unendl.");
        }

        value = myOEP.auslfra(currentOPZA);
        if (value >= 0.0) {
            myFraAusl.setDoubleValue(value);
        } else {
            myFraAusl.setStringValue("unendl.");
        }

        // As in changeAnzRess, the material-specific utilisation is refreshed only while an output
        // element is selected.
        if (currentPE != null) {
            value = myOEP.iMsAusl(currentPE, currentOPZA);
            if (value < 0.0) {
                myQMsA.setStringValue("unendl.");
            } else {
                myQMsA.setDoubleValue(value);
            }
        }
        super.mainController.update(false);
    }

    /**
     * Writes the maximum stock of the component's storage element. It is raised to the minimum
     * stock when it is below it, and any negative entry is stored as -1.0 with the text "unendl.".
     * changeUM then shows the values as stored, including a raised maximum.
     */
    public void changeSHB(NEDialogElement sender) {
        double value;
        if (currentULE != null) {
            value = mySHB.doubleValue();
            if (value >= 0.0) {
                if (value < currentULE.minbest(currentOPZA)) {
                    value = currentULE.minbest(currentOPZA);
                }
                currentULE.setMaxbest(value,currentOPZA);
            } else {
                currentULE.setMaxbest(-1.0,currentOPZA);
                mySHB.setStringValue("unendl.");
            }
            changeUM();
            super.mainController.update(false);
        } else {
            mySHB.setStringValue("");
            }
    }

    /**
     * Writes the minimum stock of the component's storage element. It is capped at a non-negative
     * maximum stock: with a maximum of 80, typing 100 stores 80. A negative entry brings back the
     * stored minimum.
     */
    public void changeSMB(NEDialogElement sender) {
        double value;
        double bound;
        if (currentULE != null) {
            value = mySMB.doubleValue();
            if (value >= 0.0) {
                bound = currentULE.maxbest(currentOPZA);
                if (bound >= 0.0 && value > bound) {
                    value = currentULE.maxbest(currentOPZA);
                }
                currentULE.setMinbest(value,currentOPZA);
                changeUM();
                super.mainController.update(false);
            } else {
                mySMB.setDoubleValue(currentULE.minbest(currentOPZA));
            }
        } else {
            mySMB.setStringValue("");
            }
    }

    /**
     * Writes the range of the component's storage element with no check against other values; only
     * a negative entry is refused and replaced by the stored range.
     */
    public void changeSRW(NEDialogElement sender) {
        double value;
        if (currentULE != null) {
            value = mySRW.doubleValue();
            if (value >= 0.0) {
                currentULE.setReichw(value,currentOPZA);
                changeUM();
                super.mainController.update(false);
            } else {
                mySRW.setDoubleValue(currentULE.reichw(currentOPZA));
            }
        } else {
            mySRW.setStringValue("");
            }
    }

    /**
     * Same rule as the storage panel's myLSB branch: a value outside the minimum-to-maximum band
     * shows a warning but is still stored with setVorprod. Afterwards the field always shows the
     * stored value, so a negative entry, which is not written, is undone.
     */
    public void changeSSB(NEDialogElement sender) {
        double value;
        double lower = 0.0;
        double bound = 0.0;

        if (currentULE != null) {
            value = mySSB.doubleValue();
            bound = currentULE.maxbest(currentOPZA);
            lower = currentULE.minbest(currentOPZA);
            if (value >= 0.0) {
                if (value > bound && bound >= 0.0 || value < lower) {
                    JOptionPane.showMessageDialog(null, "Sollbestand ist nicht im Regelbereich!");
                }
                currentULE.setVorprod(value, currentOPZA);
                changeUM();
                super.mainController.update(false);
            }
            mySSB.setDoubleValue(currentULE.vorprod(currentOPZA));
        } else {
            mySSB.setStringValue("");
            }
    }

    /**
     * Fills the component side of the production panel. currentULE becomes the storage element
     * that is supplier 0 of the SLElement at currentUM of currentPE, so that supplier must be a
     * LagerElement. The row index is -1 whenever currentPE is null, because loadPBrowser then
     * loads zero component rows; currentPE is therefore not dereferenced without an element.
     */
    private void changeUM() {
        double value;

        if (currentUM >= 0) {
            currentULE = (LagerElement) currentPE.stuecklistenelement(currentUM).supplier(0);

            // As in changeLM, the opening stock can only be edited in period 0 and period maxWeek;
            // changeSAB applies the same rule.
            mySAB.setEditable(currentOPZA == 0 || currentOPZA == super.maxWeek);

            mySMB.setDoubleValue(currentULE.minbest(currentOPZA));

            value = currentULE.maxbest(currentOPZA);
            if (value >= 0.0) {
                mySHB.setDoubleValue(value);
            } else {
                mySHB.setStringValue("unendl.");
            }
            mySSB.setDoubleValue(currentULE.vorprod(currentOPZA));

            mySRW.setDoubleValue(currentULE.reichw(currentOPZA));
            mySRWB.setDoubleValue(currentULE.rw_best(currentOPZA));

            mySAB.setDoubleValue(currentULE.anfbest(currentOPZA));

            mySIST.setDoubleValue(currentULE.endbest(currentOPZA));
            mySOUTPUT.setDoubleValue(currentULE.output(currentOPZA));
            mySINPUT.setDoubleValue(currentULE.input(currentOPZA));

            // This field takes its output from the SLElement itself, not from the storage element
            // behind it.
            mySmsV.setDoubleValue(currentPE.stuecklistenelement(currentUM).output(currentOPZA));

            LagerElement le = currentULE.getMat().lagerlagerelement();
            if (le == null) {
                myPSOELBez.setText("Kein Lager!");
            } else {
                myPSOELBez.setText(le.getOE().oeschl() + " " + le.getOE().bezeichnung());
            }
        } else {
            mySMB.setStringValue("");
            mySHB.setStringValue("");
            mySSB.setStringValue("");
            mySRW.setStringValue("");
            mySRWB.setStringValue("");
            mySIST.setStringValue("");
            mySAB.setStringValue("");
            mySINPUT.setStringValue("");
            mySOUTPUT.setStringValue("");
            mySmsV.setStringValue("");
        }
    }

    /**
     * Clamps the typed availability to 0 through 100 percent, moves the slider, and stores it as a
     * fraction for the current shift. For example, 120 becomes 100 and is stored as 1.0. The
     * utilisation is read only after the store.
     */
    public void changeVFra(NEDialogElement sender) {
        double value;
        int shift = myOEP.schicht(currentOPZA);

        value = myFraVbkt.doubleValue();
        if (value < 0.0) {
            value = 0.0;
            myFraVbkt.setDoubleValue(value);
        }
        if (value > 100.0) {
            value = 100.0;
            myFraVbkt.setDoubleValue(value);
        }
        myFraVSlider.setDoubleValue(value);

        myOEP.setVfra(value / 100.0, currentOPZA, shift);

        value = myOEP.auslfra(currentOPZA);
        if (value >= 0.0) {
            myFraAusl.setDoubleValue(value);
        } else {
            myFraAusl.setStringValue("unendl.");
        }
        super.mainController.update(false);
    }

    /**
     * Loads the sales element of row currentVM from myOEV and shows its amount, extra amount and
     * backlog for currentVPZA. The label names the storage unit of the material, reads "Kein
     * Lager!", or is emptied when the table has no rows.
     */
    private void changeVM() {
        if (currentVM >= 0) {
            currentVE = myOEV.verkaufselement(currentVM);

            // The backlog field can only be edited in period 0 and period maxWeek, the first
            // periods of the two modes.
            myVAR.setEditable(currentVPZA == 0 || currentVPZA == super.maxWeek);

            myVBedarf.setDoubleValue(currentVE.amount(currentVPZA));
            myVZBedarf.setDoubleValue(currentVE.extraamount(currentVPZA));
            myVAR.setDoubleValue(currentVE.rueck(currentVPZA));

            LagerElement le = currentVE.getMat().lagerlagerelement();
            if (le == null) {
                myVOELBez.setText("Kein Lager!");
            } else {
                myVOELBez.setText(le.getOE().oeschl() + " " + le.getOE().bezeichnung());
            }
        } else {
            myVBedarf.setStringValue("");
            myVZBedarf.setStringValue("");
            myVAR.setStringValue("");
            myVOELBez.setText("");
        }
    }

    /**
     * Same clamp to 0 through 100 and fraction store as changeVFra, for the availability field and
     * slider of the "Männer:" row.
     */
    public void changeVMae(NEDialogElement sender) {
        double value;
        int shift = myOEP.schicht(currentOPZA);

        value = myMaeVbkt.doubleValue();
        if (value < 0.0) {
            value = 0.0;
            myMaeVbkt.setDoubleValue(value);
        }
        if (value > 100.0) {
            value = 100.0;
            myMaeVbkt.setDoubleValue(value);
        }
        myMaeVSlider.setDoubleValue(value);

        myOEP.setVmae(value / 100.0, currentOPZA, shift);

        value = myOEP.auslmae(currentOPZA);
        if (value >= 0.0) {
            myMaeAusl.setDoubleValue(value);
        } else {
            myMaeAusl.setStringValue("unendl.");
        }
        super.mainController.update(false);
    }

    /**
     * Same as changeVFra for the machine row. Only machine changes also refresh the
     * material-specific utilisation, as in changeAnzRess and changeVSlider.
     */
    public void changeVMasch(NEDialogElement sender) {
        double value;
        int shift = myOEP.schicht(currentOPZA);

        value = myMaschVbkt.doubleValue();
        if (value < 0.0) {
            value = 0.0;
            myMaschVbkt.setDoubleValue(value);
        }
        if (value > 100.0) {
            value = 100.0;
            myMaschVbkt.setDoubleValue(value);
        }
        myMaschVSlider.setDoubleValue(value);

        myOEP.setVmasch(value / 100.0, currentOPZA, shift);

        value = myOEP.auslmasch(currentOPZA);
        if (value >= 0.0) {
            myMaschAusl.setDoubleValue(value);
        } else {
            myMaschAusl.setStringValue("unendl.");
        }

        if (currentPE != null) {
            value = myOEP.iMsAusl(currentPE, currentOPZA);
            if (value < 0.0) {
                myQMsA.setStringValue("unendl.");
            } else {
                myQMsA.setDoubleValue(value);
            }
        }
        super.mainController.update(false);
    }

    /**
     * Handles the three editable sales fields for currentVPZA. The amount and extra amount refuse
     * negative entries and show the stored values again. Every accepted change refreshes the
     * fields before the model update.
     */
    public void changeVParameter(NEDialogElement sender) {
        double value;
        if (currentVE != null) {
            if (sender == myVBedarf) {
                value = myVBedarf.doubleValue();
                if (value >= 0.0) {
                    currentVE.setAmount(value,currentVPZA);
                    changeVM();
                    super.mainController.update(false);
                } else {
                    myVBedarf.setDoubleValue(currentVE.amount(currentVPZA));
                }
            }
            if (sender == myVZBedarf) {
                value = myVZBedarf.doubleValue();
                if (value >= 0.0) {
                    currentVE.setExtraamount(value,currentVPZA);
                    changeVM();
                    super.mainController.update(false);
                } else {
                    myVZBedarf.setDoubleValue(currentVE.extraamount(currentVPZA));
                }
            }
            if (sender == myVAR) {
                value = myVAR.doubleValue();
                // The backlog is stored as typed, with no sign check, unlike the two amount
                // fields.
                currentVE.setRueck(value,currentVPZA);
                changeVM();
                super.mainController.update(false);
            }
        } else {
            myVBedarf.setStringValue("");
            myVZBedarf.setStringValue("");
            myVAR.setStringValue("");
            }
    }

    /**
     * Same reset as changeEPZA, for the sales panel's period, slider and period label.
     */
    private void changeVPZA() {
        if (VWorM) {
            myVPZASlider.setMinMaxValue(super.maxWeek + 1, super.maxPZA);
            currentVPZA = super.maxWeek;
        } else {
            myVPZASlider.setMinMaxValue(1, super.maxWeek);
            currentVPZA = 0;
        }
        myVPZASlider.setIntValue(currentVPZA + 1);
        myVrPZA.setIntValue(currentVPZA + 1);
        myVPZABez.setStringValue(super.myKalender.pzabez(currentVPZA));
    }

    public void changeVPZASlider(NEDialogElement sender) {
        currentVPZA = myVPZASlider.intValue() - 1;
        myVrPZA.setIntValue(currentVPZA + 1);
        myVPZABez.setStringValue(super.myKalender.pzabez(currentVPZA));
        aktualisiereV();
    }

    /**
     * Same clamping as changeErPZA, applied to currentVPZA.
     */
    public void changeVrPZA(NEDialogElement sender) {
        currentVPZA = myVrPZA.intValue() - 1;
        if (VWorM) {
            if (currentVPZA >= super.maxPZA) {
                currentVPZA = super.maxPZA - 1;
                myVrPZA.setIntValue(currentVPZA + 1);
            }
            if (currentVPZA < super.maxWeek) {
                currentVPZA = super.maxWeek;
                myVrPZA.setIntValue(currentVPZA + 1);
            }
        } else {
            if (currentVPZA >= super.maxWeek) {
                currentVPZA = super.maxWeek - 1;
                myVrPZA.setIntValue(currentVPZA + 1);
            }
            if (currentVPZA < 0) {
                currentVPZA = 0;
                myVrPZA.setIntValue(currentVPZA + 1);
            }
        }
        myVPZASlider.setIntValue(currentVPZA + 1);
        myVPZABez.setStringValue(super.myKalender.pzabez(currentVPZA));
        aktualisiereV();
    }

    public void changeVSelectionMode(NEDialogElement sender) {
        // As changeESelectionMode, for the sales table.
        if (sender == myVListSelekt) {
            if (myVListSelekt.isSelected()) {
                VBrowser.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            } else {
                VBrowser.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
        }
    }

    /**
     * Handles the three availability sliders. Their range is 0 to 100, set in createOEPPanel, so
     * no clamp is needed. The slider value is copied into the number field and stored as a
     * fraction for the current shift. Then only the matching utilisation is refreshed, plus the
     * material-specific one for machines.
     */
    public void changeVSlider(NEDialogElement sender) {
        double value;
        int shift = myOEP.schicht(currentOPZA);
        if (sender == myMaschVSlider) {
            value = myMaschVSlider.doubleValue();
            myMaschVbkt.setDoubleValue(value);
            myOEP.setVmasch(value / 100.0, currentOPZA, shift);

            value = myOEP.auslmasch(currentOPZA);
            if (value >= 0.0) {
                myMaschAusl.setDoubleValue(value);
            } else {
                myMaschAusl.setStringValue("unendl.");
            }

            if (currentPE != null) {
                value = myOEP.iMsAusl(currentPE, currentOPZA);
                if (value < 0.0) {
                    myQMsA.setStringValue("unendl.");
                } else {
                    myQMsA.setDoubleValue(value);
                }
            }
        }

        if (sender == myMaeVSlider) {
            value = myMaeVSlider.doubleValue();
            myMaeVbkt.setDoubleValue(value);
            myOEP.setVmae(value / 100.0, currentOPZA, shift);

            value = myOEP.auslmae(currentOPZA);
            if (value >= 0.0) {
                myMaeAusl.setDoubleValue(value);
            } else {
                myMaeAusl.setStringValue("unendl.");
            }
        }

        if (sender == myFraVSlider) {
            value = myFraVSlider.doubleValue();
            myFraVbkt.setDoubleValue(value);
            myOEP.setVfra(value / 100.0, currentOPZA, shift);

            value = myOEP.auslfra(currentOPZA);
            if (value >= 0.0) {
                myFraAusl.setDoubleValue(value);
            } else {
                myFraAusl.setStringValue("unendl.");
            }
        }
        super.mainController.update(false);
    }

    /**
     * Same as changeEWMMode for the sales panel.
     */
    public void changeVWMMode(NEDialogElement sender) {
        if (sender == myVMonate) {
            VWorM = true;
        } else {
            VWorM = false;
        }
        changeVPZA();
        aktualisiereV();
    }

    /**
     * Clamps the typed hours to a ceiling that depends on the current shift count: 128 for one
     * shift, 88 for two, 48 for three, and never below 0. With two shifts, typing 100 stores 88.
     * For a shift count outside 1 to 3 the switch has no case and the value is stored unclamped.
     */
    public void changeZAh(NEDialogElement sender) {
        double value = 0.0;
        double hours = 0.0;
        int shift = myOEP.schicht(currentOPZA);

        hours = myZAh.doubleValue();

        switch (shift) {
            case 1:
                if (hours > 128.0) {
                    hours = 128.0;
                    myZAh.setDoubleValue(hours);
                }
                if (hours < 0.0) {
                    hours = 0.0;
                    myZAh.setDoubleValue(hours);
                }
                break;
            case 2:
                if (hours > 88.0) {
                    hours = 88.0;
                    myZAh.setDoubleValue(hours);
                }

                if (hours < 0.0) {
                    hours = 0.0;
                    myZAh.setDoubleValue(hours);
                }
                break;
            case 3:
                if (hours > 48.0) {
                    hours = 48.0;
                    myZAh.setDoubleValue(hours);
                }
                if (hours < 0.0) {
                    hours = 0.0;
                    myZAh.setDoubleValue(hours);
                }
                break;
        }

        // The hours are stored before all three utilisations and the material-specific one are
        // read, so each shows the new value.
        myOEP.setZah(hours, currentOPZA);

        value = myOEP.auslmasch(currentOPZA);
        if (value >= 0.0) {
            myMaschAusl.setDoubleValue(value);

        } else {
            myMaschAusl.setStringValue("unendl.");
        }

        if (currentPE != null) {
            value = myOEP.iMsAusl(currentPE, currentOPZA);
            if (value < 0.0) {
                myQMsA.setStringValue("unendl.");
            } else {
                myQMsA.setDoubleValue(value);
            }
        }

        value = myOEP.auslmae(currentOPZA);
        if (value >= 0.0) {
            myMaeAusl.setDoubleValue(value);
        } else {
            myMaeAusl.setStringValue("unendl.");
        }

        value = myOEP.auslfra(currentOPZA);
        if (value >= 0.0) {
            myFraAusl.setDoubleValue(value);
        } else {
            myFraAusl.setStringValue("unendl.");
        }

        super.mainController.update(false);
    }

    /**
     * Builds the purchasing frame with fixed pixel bounds on a panel with no layout manager, and
     * wires each editable element to a handler of this class by method name. It opens in month
     * mode. Filling the table and fields is left to openOEEPanel.
     */
    private void createOEEPanel() {
        JLabel LIconLabel = new JLabel();
        LIconLabel.setName("LIconLabel");
        LIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
        LIconLabel.setText("");
        LIconLabel.setBounds(420, 20, 25, 35);

        JLabel myELabelList = new JLabel();
        myELabelList.setName("myELabelList");
        myELabelList.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myELabelList.setText("Listenoption");
        myELabelList.setBounds(65, 225, 117, 17);
        myELabelList.setForeground(Color.black);
        myELabelList.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myELabelMM = new JLabel();
        myELabelMM.setName("myELabelMM");
        myELabelMM.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myELabelMM.setText("Mindestmenge:");
        myELabelMM.setBounds(260, 265, 100, 17);
        myELabelMM.setForeground(Color.black);
        myELabelMM.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myELabelOut = new JLabel();
        myELabelOut.setName("myELabelOut");
        myELabelOut.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myELabelOut.setText("Output:");
        myELabelOut.setBounds(280, 289, 80, 17);
        myELabelOut.setForeground(Color.black);
        myELabelOut.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myELabelPZA = new JLabel();
        myELabelPZA.setName("myELabelPZA");
        myELabelPZA.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myELabelPZA.setText("Planungszeitabschnitt");
        myELabelPZA.setBounds(85, 170, 178, 17);
        myELabelPZA.setForeground(Color.black);
        myELabelPZA.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myELabelQA = new JLabel();
        myELabelQA.setName("myELabelQA");
        myELabelQA.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myELabelQA.setText("Quellenanteil:");
        myELabelQA.setBounds(280, 241, 80, 17);
        myELabelQA.setForeground(Color.black);
        myELabelQA.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myELabelOEL = new JLabel();
        myELabelOEL.setName("myELabelOEL");
        myELabelOEL.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myELabelOEL.setText("zu OEL:");
        myELabelOEL.setBounds(15, 325, 80, 17);
        myELabelOEL.setForeground(Color.black);
        myELabelOEL.setHorizontalAlignment(SwingConstants.RIGHT);

        myEPZABez = new NETextField("", null);
        myEPZABez.setName("myEPZABez");
        myEPZABez.setBounds(15, 190, 80, 21);
        myEPZABez.setEditable(false);

        // The method name given to each element matches a public handler of this class that takes
        // the sender as its only argument.
        myErPZA = new NENumberTextField("", this, "changeErPZA");
        myErPZA.setName("myErPZA");
        myErPZA.setBounds(100, 190, 25, 21);
        myErPZA.setIntegerFormat(false);

        myEPZASlider = new NEScrollBar(this, "changeEPZASlider");
        myEPZASlider.setName("myEPZASlider");
        myEPZASlider.setBounds(135, 192, 215, 17);
        myEPZASlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myEWochen = new NERadioButton("Wochen", this, "changeEWMMode");
        myEWochen.setName("myEWochen");
        myEWochen.setBounds(380, 105, 80, 20);

        myEMonate = new NERadioButton("Monate", this, "changeEWMMode");
        myEMonate.setName("myEMonate");
        myEMonate.setBounds(380, 125, 80, 20);

        // The radio buttons share one group, so only one can be on. EWorM is set directly to match
        // the selected "Monate" button.
        ButtonGroup group = new ButtonGroup();
        group.add((JRadioButton) myEWochen.getComponent());
        group.add((JRadioButton) myEMonate.getComponent());
        EWorM = true;
        myEMonate.setSelected(true);

        // These boxes have no handler. They are only read when generateEList builds the list mode.
        myEListOptAllMat = new NECheckBox("alle Mat.", null, null);
        myEListOptAllMat.setName("myEListOptAllMat");
        myEListOptAllMat.setBounds(15, 245, 80, 20);

        myEListOptAllPZA = new NECheckBox("alle PZA", null, null);
        myEListOptAllPZA.setName("myEListOptAllPZA");
        myEListOptAllPZA.setBounds(15, 265, 80, 20);

        myEListOptNull = new NECheckBox("nur > 0", null, null);
        myEListOptNull.setName("myEListOptNull");
        myEListOptNull.setBounds(15, 285, 80, 20);

        myEListSelekt = new NECheckBox("Selektion", this, "changeESelectionMode");
        myEListSelekt.setName("myEListSelekt");
        myEListSelekt.setBounds(120, 245, 80, 20);

        myEListButton = new NEButton("Liste", this, "generateEList");
        myEListButton.setName("myEListButton");
        myEListButton.setBounds(120, 280, 80, 25);

        myEQA = new NENumberTextField("", this, "changeEParameter");
        myEQA.setName("myEQA");
        myEQA.setBounds(365, 240, 80, 21);

        myEMM = new NENumberTextField("", this, "changeEParameter");
        myEMM.setName("myEMM");
        myEMM.setBounds(365, 264, 80, 21);

        // The output is computed by the model, so this field is read-only and only changeEM writes
        // to it.
        myEOut = new NENumberTextField("", null);
        myEOut.setName("myEOut");
        myEOut.setBounds(365, 288, 80, 21);
        myEOut.setEditable(false);

        EBrowser = new NETableBrowser(this, "browserClick", null);
        EBrowser.setName("EBrowser");
        EBrowser.setBounds(15, 15, 350, 150);

        JSeparator ESeparator1 = new JSeparator();
        ESeparator1.setName("ESeparator1");
        ESeparator1.setBounds(15, 220, 430, 2);

        JSeparator ESeparator2 = new JSeparator();
        ESeparator2.setName("ESeparator2");
        ESeparator2.setBounds(230, 220, 2, 95);
        ESeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);

        JSeparator ESeparator3 = new JSeparator();
        ESeparator3.setName("ESeparator3");
        ESeparator3.setBounds(15, 315, 430, 2);

        myEOELBez = new JLabel();
        myEOELBez.setName("myEOELBez");
        myEOELBez.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myEOELBez.setText("");
        myEOELBez.setBounds(100, 325, 250, 17);
        myEOELBez.setForeground(Color.black);
        myEOELBez.setHorizontalAlignment(SwingConstants.LEFT);

        // With no layout manager, the setBounds calls above are the final positions.
        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("JDialogContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(LIconLabel);
        theDialogContentPane.add(myELabelList);
        theDialogContentPane.add(myELabelMM);
        theDialogContentPane.add(myELabelOEL);
        theDialogContentPane.add(myELabelOut);
        theDialogContentPane.add(myELabelPZA);
        theDialogContentPane.add(myELabelQA);
        theDialogContentPane.add(myEOELBez);
        theDialogContentPane.add(ESeparator1);
        theDialogContentPane.add(ESeparator2);
        theDialogContentPane.add(ESeparator3);
        theDialogContentPane.add(EBrowser);
        theDialogContentPane.add(myEListOptAllMat);
        theDialogContentPane.add(myEListOptAllPZA);
        theDialogContentPane.add(myEListButton);
        theDialogContentPane.add(myEListOptNull);
        theDialogContentPane.add(myEListSelekt);
        theDialogContentPane.add(myEMonate);
        theDialogContentPane.add(myEQA);
        theDialogContentPane.add(myEMM);
        theDialogContentPane.add(myEOut);
        theDialogContentPane.add(myEPZABez);
        theDialogContentPane.add(myEPZASlider);
        theDialogContentPane.add(myErPZA);
        theDialogContentPane.add(myEWochen);

        // create the frame or window
        myOEEPanel = new JFrame();
        myOEEPanel.setName("myOEEPanel");
        // DISPOSE_ON_CLOSE releases the window but keeps the frame object. openOEEPanel then sees
        // a non-null hidden frame and shows it again with its old selection.
        myOEEPanel.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        myOEEPanel.setResizable(false);
        myOEEPanel.setBounds(525, 425, 460 + wp, 355 + hp);
        myOEEPanel.setTitle("Einkauf");
        myOEEPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Builds the storage frame the same way as the purchasing one: absolute bounds, handlers by
     * method name, month mode preselected. openOELPanel fills the three tables.
     */
    private void createOELPanel() {
        JLabel LIconLabel = new JLabel();
        LIconLabel.setName("LIconLabel");
        LIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
        LIconLabel.setText("");
        LIconLabel.setBounds(530, 20, 25, 35);

        JLabel myLLabelMin = new JLabel();
        myLLabelMin.setName("myLLabelMin");
        myLLabelMin.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myLLabelMin.setText("Mindest");
        myLLabelMin.setBounds(113, 440, 53, 17);
        myLLabelMin.setForeground(Color.black);
        myLLabelMin.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myLLabelEff = new JLabel();
        myLLabelEff.setName("myLLabelEff");
        myLLabelEff.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelEff.setText("effektiv:");
        myLLabelEff.setBounds(15, 462, 80, 17);
        myLLabelEff.setForeground(Color.black);
        myLLabelEff.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelRW = new JLabel();
        myLLabelRW.setName("myLLabelRW");
        myLLabelRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelRW.setText("aus Reichw.:");
        myLLabelRW.setBounds(15, 486, 80, 17);
        myLLabelRW.setForeground(Color.black);
        myLLabelRW.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelAbs = new JLabel();
        myLLabelAbs.setName("myLLabelAbs");
        myLLabelAbs.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelAbs.setText("absolut:");
        myLLabelAbs.setBounds(15, 509, 80, 17);
        myLLabelAbs.setForeground(Color.black);
        myLLabelAbs.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelRW1 = new JLabel();
        myLLabelRW1.setName("myLLabelRW1");
        myLLabelRW1.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelRW1.setText("Reichweite:");
        myLLabelRW1.setBounds(15, 534, 80, 17);
        myLLabelRW1.setForeground(Color.black);
        myLLabelRW1.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelAusl = new JLabel();
        myLLabelAusl.setName("myLLabelAusl");
        myLLabelAusl.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelAusl.setText("Auslastung:");
        myLLabelAusl.setBounds(395, 307, 80, 17);
        myLLabelAusl.setForeground(Color.black);
        myLLabelAusl.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelMs = new JLabel();
        myLLabelMs.setName("myLLabelMs");
        myLLabelMs.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelMs.setText("mat.-spez:");
        myLLabelMs.setBounds(395, 331, 80, 17);
        myLLabelMs.setForeground(Color.black);
        myLLabelMs.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelQA = new JLabel();
        myLLabelQA.setName("myLLabelQA");
        myLLabelQA.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelQA.setText("Qu.-Anteil:");
        myLLabelQA.setBounds(395, 355, 80, 17);
        myLLabelQA.setForeground(Color.black);
        myLLabelQA.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelMM = new JLabel();
        myLLabelMM.setName("myLLabelMM");
        myLLabelMM.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelMM.setText("Min.-Menge:");
        myLLabelMM.setBounds(395, 379, 80, 17);
        myLLabelMM.setForeground(Color.black);
        myLLabelMM.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelOut = new JLabel();
        myLLabelOut.setName("myLLabelOut");
        myLLabelOut.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelOut.setText("Output:");
        myLLabelOut.setBounds(395, 403, 80, 17);
        myLLabelOut.setForeground(Color.black);
        myLLabelOut.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelIRW = new JLabel();
        myLLabelIRW.setName("myLLabelIRW");
        myLLabelIRW.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelIRW.setText("Ist-Reichw.:");
        myLLabelIRW.setBounds(395, 486, 80, 17);
        myLLabelIRW.setForeground(Color.black);
        myLLabelIRW.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelIB = new JLabel();
        myLLabelIB.setName("myLLabelIB");
        myLLabelIB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelIB.setText("Ist-Bestand:");
        myLLabelIB.setBounds(395, 462, 80, 17);
        myLLabelIB.setForeground(Color.black);
        myLLabelIB.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelOut2 = new JLabel();
        myLLabelOut2.setName("myLLabelOut2");
        myLLabelOut2.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelOut2.setText("Output:");
        myLLabelOut2.setBounds(395, 534, 80, 17);
        myLLabelOut2.setForeground(Color.black);
        myLLabelOut2.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelIn = new JLabel();
        myLLabelIn.setName("myLLabelIn");
        myLLabelIn.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelIn.setText("Input:");
        myLLabelIn.setBounds(395, 510, 80, 17);
        myLLabelIn.setForeground(Color.black);
        myLLabelIn.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelAB = new JLabel();
        myLLabelAB.setName("myLLabelAB");
        myLLabelAB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myLLabelAB.setText("Anfangsbest.:");
        myLLabelAB.setBounds(395, 438, 80, 17);
        myLLabelAB.setForeground(Color.black);
        myLLabelAB.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myLLabelSoll = new JLabel();
        myLLabelSoll.setName("myLLabel2");
        myLLabelSoll.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myLLabelSoll.setText("Soll");
        myLLabelSoll.setBounds(200, 440, 53, 17);
        myLLabelSoll.setForeground(Color.black);
        myLLabelSoll.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myLLabelH = new JLabel();
        myLLabelH.setName("myLLabelH");
        myLLabelH.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myLLabelH.setText("Höchst");
        myLLabelH.setBounds(285, 440, 53, 17);
        myLLabelH.setForeground(Color.black);
        myLLabelH.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myLLabelPZA = new JLabel();
        myLLabelPZA.setName("myLLabelPZA");
        myLLabelPZA.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myLLabelPZA.setText("Planungszeitabschnitt");
        myLLabelPZA.setBounds(84, 172, 178, 17);
        myLLabelPZA.setForeground(Color.black);
        myLLabelPZA.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myLLabelQL = new JLabel();
        myLLabelQL.setName("myLLabelQL");
        myLLabelQL.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myLLabelQL.setText("Quelle/Lieferant");
        myLLabelQL.setBounds(410, 205, 117, 17);
        myLLabelQL.setForeground(Color.black);
        myLLabelQL.setHorizontalAlignment(SwingConstants.CENTER);

        myLPZABez = new NETextField("", null);
        myLPZABez.setName("myLPZABez");
        myLPZABez.setBounds(15, 195, 80, 21);
        myLPZABez.setEditable(false);

        myLrPZA = new NENumberTextField("", this, "changeLrPZA");
        myLrPZA.setName("myLrPZA");
        myLrPZA.setBounds(100, 195, 25, 21);
        myLrPZA.setIntegerFormat(false);

        myLPZASlider = new NEScrollBar(this, "changeLPZASlider");
        myLPZASlider.setName("myLPZASlider");
        myLPZASlider.setBounds(135, 197, 215, 17);
        myLPZASlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myLWochen = new NERadioButton("Wochen", this, "changeLWMMode");
        myLWochen.setName("myLWochen");
        myLWochen.setBounds(380, 20, 80, 20);

        myLMonate = new NERadioButton("Monate", this, "changeLWMMode");
        myLMonate.setName("myLMonate");
        myLMonate.setBounds(380, 40, 80, 20);

        // As in the purchasing frame, LWorM is set to true to match the preselected month button.
        ButtonGroup group = new ButtonGroup();
        group.add((JRadioButton) myLWochen.getComponent());
        group.add((JRadioButton) myLMonate.getComponent());
        LWorM = true;
        myLMonate.setSelected(true);

        myLListOptAllLager = new NECheckBox("alle Lager", null, null);
        myLListOptAllLager.setName("myLListOptAllLager");
        myLListOptAllLager.setBounds(380, 80, 110, 20);

        myLListOptAllPara = new NECheckBox("alle Parameter", null, null);
        myLListOptAllPara.setName("myLListOptAllPara");
        myLListOptAllPara.setBounds(380, 120, 100, 20);

        myLListOptAllPZA = new NECheckBox("alle PZA", null, null);
        myLListOptAllPZA.setName("myLListOptAllPZA");
        myLListOptAllPZA.setBounds(380, 100, 100, 20);

        myLListButton = new NEButton("Liste", this, "generateLList");
        myLListButton.setName("myLListButton");
        myLListButton.setBounds(480, 140, 80, 25);

        // Utilisation and output of the selected source are only shown, so these fields are
        // read-only and filled by changeQ.
        myLQAus = new NENumberTextField("", null);
        myLQAus.setName("myLQAus");
        myLQAus.setBounds(480, 305, 80, 21);
        myLQAus.setEditable(false);

        myLQms = new NENumberTextField("", null);
        myLQms.setName("myLQms");
        myLQms.setBounds(480, 329, 80, 21);
        myLQms.setEditable(false);

        myLQQA = new NENumberTextField("", this, "changeLQParameter");
        myLQQA.setName("myLQQA");
        myLQQA.setBounds(480, 353, 80, 21);

        myLQMM = new NENumberTextField("", this, "changeLQParameter");
        myLQMM.setName("myLQMM");
        myLQMM.setBounds(480, 377, 80, 21);

        myLQOUT = new NENumberTextField("", null);
        myLQOUT.setName("myLQOUT");
        myLQOUT.setBounds(480, 401, 80, 21);
        myLQOUT.setEditable(false);

        myLeffMB = new NENumberTextField("", null);
        myLeffMB.setName("myLeffMB");
        myLeffMB.setBounds(100, 460, 80, 21);
        myLeffMB.setEditable(false);

        myLeffSB = new NENumberTextField("", null);
        myLeffSB.setName("myLeffSB");
        myLeffSB.setBounds(185, 460, 80, 21);
        myLeffSB.setEditable(false);

        myLeffHB = new NENumberTextField("", null);
        myLeffHB.setName("myLeffHB");
        myLeffHB.setBounds(270, 460, 80, 21);
        myLeffHB.setEditable(false);

        myLMRWB = new NENumberTextField("", null);
        myLMRWB.setName("myLMRWB");
        myLMRWB.setBounds(100, 484, 80, 21);
        myLMRWB.setEditable(false);

        myLRWB = new NENumberTextField("", null);
        myLRWB.setName("myLRWB");
        myLRWB.setBounds(185, 484, 80, 21);
        myLRWB.setEditable(false);

        myLHRWB = new NENumberTextField("", null);
        myLHRWB.setName("myLHRWB");
        myLHRWB.setBounds(270, 484, 80, 21);
        myLHRWB.setEditable(false);

        // All editable storage fields share changeLParameter, which tells them apart by the
        // sender.
        myLMB = new NENumberTextField("", this, "changeLParameter");
        myLMB.setName("myLMB");
        myLMB.setBounds(100, 508, 80, 21);

        myLSB = new NENumberTextField("", this, "changeLParameter");
        myLSB.setName("myLSB");
        myLSB.setBounds(185, 508, 80, 21);

        myLHB = new NENumberTextField("", this, "changeLParameter");
        myLHB.setName("myLHB");
        myLHB.setBounds(270, 508, 80, 21);

        myLMRW = new NENumberTextField("", this, "changeLParameter");
        myLMRW.setName("myLMRW");
        myLMRW.setBounds(100, 532, 80, 21);

        myLRW = new NENumberTextField("", this, "changeLParameter");
        myLRW.setName("myLRW");
        myLRW.setBounds(185, 532, 80, 21);

        myLHRW = new NENumberTextField("", this, "changeLParameter");
        myLHRW.setName("myLHRW");
        myLHRW.setBounds(270, 532, 80, 21);

        // Editable at creation; changeLM then switches it to read-only outside period 0 and
        // maxWeek.
        myLAB = new NENumberTextField("", this, "changeLParameter");
        myLAB.setName("myLAB");
        myLAB.setBounds(480, 436, 80, 21);

        myLINPUT = new NENumberTextField("", null);
        myLINPUT.setName("myLINPUT");
        myLINPUT.setBounds(480, 508, 80, 21);
        myLINPUT.setEditable(false);

        myLOUTPUT = new NENumberTextField("", null);
        myLOUTPUT.setName("myLOUTPUT");
        myLOUTPUT.setBounds(480, 532, 80, 21);
        myLOUTPUT.setEditable(false);

        myLIRW = new NENumberTextField("", null);
        myLIRW.setName("myLIRW");
        myLIRW.setBounds(480, 484, 80, 21);
        myLIRW.setEditable(false);

        myLIB = new NENumberTextField("", null);
        myLIB.setName("myLIB");
        myLIB.setBounds(480, 460, 80, 21);
        myLIB.setEditable(false);

        // All three storage tables report clicks to browserClick.
        OELBrowser = new NETableBrowser(this, "browserClick", null);
        OELBrowser.setName("OELBrowser");
        OELBrowser.setBounds(15, 15, 350, 150);

        QBrowser = new NETableBrowser(this, "browserClick", null);
        QBrowser.setName("QBrowser");
        QBrowser.setBounds(380, 230, 180, 70);

        LMBrowser = new NETableBrowser(this, "browserClick", null);
        LMBrowser.setName("LMBrowser");
        LMBrowser.setBounds(15, 230, 350, 200);

        JSeparator JSeparator1 = new JSeparator();
        JSeparator1.setName("JSeparator1");
        JSeparator1.setBounds(367, 428, 190, 2);

        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("JDialogContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(LIconLabel);
        theDialogContentPane.add(myLLabelMin);
        theDialogContentPane.add(myLLabelEff);
        theDialogContentPane.add(myLLabelRW);
        theDialogContentPane.add(myLLabelAbs);
        theDialogContentPane.add(myLLabelRW1);
        theDialogContentPane.add(myLLabelAusl);
        theDialogContentPane.add(myLLabelMs);
        theDialogContentPane.add(myLLabelQA);
        theDialogContentPane.add(myLLabelMM);
        theDialogContentPane.add(myLLabelOut);
        theDialogContentPane.add(myLLabelIRW);
        theDialogContentPane.add(myLLabelIB);
        theDialogContentPane.add(myLLabelOut2);
        theDialogContentPane.add(myLLabelIn);
        theDialogContentPane.add(myLLabelAB);
        theDialogContentPane.add(myLLabelSoll);
        theDialogContentPane.add(myLLabelH);
        theDialogContentPane.add(myLLabelPZA);
        theDialogContentPane.add(myLLabelQL);
        theDialogContentPane.add(JSeparator1);
        theDialogContentPane.add(myLWochen);
        theDialogContentPane.add(myLMonate);
        theDialogContentPane.add(myLListOptAllLager);
        theDialogContentPane.add(myLListOptAllPara);
        theDialogContentPane.add(myLListOptAllPZA);
        theDialogContentPane.add(myLListButton);
        theDialogContentPane.add(myLPZABez);
        theDialogContentPane.add(myLrPZA);
        theDialogContentPane.add(myLPZASlider);
        theDialogContentPane.add(myLQAus);
        theDialogContentPane.add(myLQms);
        theDialogContentPane.add(myLQQA);
        theDialogContentPane.add(myLQMM);
        theDialogContentPane.add(myLQOUT);
        theDialogContentPane.add(myLeffMB);
        theDialogContentPane.add(myLeffSB);
        theDialogContentPane.add(myLeffHB);
        theDialogContentPane.add(myLMRWB);
        theDialogContentPane.add(myLRWB);
        theDialogContentPane.add(myLHRWB);
        theDialogContentPane.add(myLMB);
        theDialogContentPane.add(myLSB);
        theDialogContentPane.add(myLHB);
        theDialogContentPane.add(myLMRW);
        theDialogContentPane.add(myLRW);
        theDialogContentPane.add(myLHRW);
        theDialogContentPane.add(myLAB);
        theDialogContentPane.add(myLINPUT);
        theDialogContentPane.add(myLOUTPUT);
        theDialogContentPane.add(myLIRW);
        theDialogContentPane.add(myLIB);
        theDialogContentPane.add(OELBrowser);
        theDialogContentPane.add(QBrowser);
        theDialogContentPane.add(LMBrowser);

        // create the frame or window
        myOELPanel = new JFrame();
        myOELPanel.setName("myOELPanel");
        myOELPanel.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        myOELPanel.setResizable(false);
        myOELPanel.setBounds(25, 50, 570 + wp, 565 + hp);
        myOELPanel.setTitle("Lager");
        myOELPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Builds the production frame: resource rows with count, availability in percent, slider and
     * utilisation; the shift and hour fields; the output and component tables; and the three list
     * buttons. PWorM starts in month mode. openOEPPanel fills the tables.
     */
    private void createOEPPanel() {
        JLabel PIconLabel = new JLabel();
        PIconLabel.setName("PIconLabel");
        PIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
        PIconLabel.setText("");
        PIconLabel.setBounds(560, 20, 25, 35);

        JLabel myPAnliefLabel = new JLabel();
        myPAnliefLabel.setName("myPAnliefLabel");
        myPAnliefLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPAnliefLabel.setText("Anlieferung");
        myPAnliefLabel.setBounds(362, 301, 178, 17);
        myPAnliefLabel.setForeground(Color.black);
        myPAnliefLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPAnzLabel = new JLabel();
        myPAnzLabel.setName("myPAnzLabel");
        myPAnzLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPAnzLabel.setText("Anzahl");
        myPAnzLabel.setBounds(94, 202, 53, 17);
        myPAnzLabel.setForeground(Color.black);
        myPAnzLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPAusliefLabel = new JLabel();
        myPAusliefLabel.setName("myPAusliefLabel");
        myPAusliefLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPAusliefLabel.setText("Auslieferung");
        myPAusliefLabel.setBounds(61, 301, 178, 17);
        myPAusliefLabel.setForeground(Color.black);
        myPAusliefLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPAuslLabel = new JLabel();
        myPAuslLabel.setName("myPAuslLabel");
        myPAuslLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPAuslLabel.setText("Auslastung");
        myPAuslLabel.setBounds(383, 202, 80, 17);
        myPAuslLabel.setForeground(Color.black);
        myPAuslLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPFrauenLabel = new JLabel();
        myPFrauenLabel.setName("myPFrauenLabel");
        myPFrauenLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPFrauenLabel.setText("Frauen:");
        myPFrauenLabel.setBounds(15, 273, 80, 17);
        myPFrauenLabel.setForeground(Color.black);
        myPFrauenLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPMaennerLabel = new JLabel();
        myPMaennerLabel.setName("myPMaennerLabel");
        myPMaennerLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPMaennerLabel.setText("Männer:");
        myPMaennerLabel.setBounds(15, 250, 80, 17);
        myPMaennerLabel.setForeground(Color.black);
        myPMaennerLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPMaschLabel = new JLabel();
        myPMaschLabel.setName("myPMaschLabel");
        myPMaschLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPMaschLabel.setText("Maschinen:");
        myPMaschLabel.setBounds(15, 226, 80, 17);
        myPMaschLabel.setForeground(Color.black);
        myPMaschLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPProzentLabel = new JLabel();
        myPProzentLabel.setName("myPProzentLabel");
        myPProzentLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPProzentLabel.setText("%");
        myPProzentLabel.setBounds(457, 226, 15, 17);
        myPProzentLabel.setForeground(Color.black);
        myPProzentLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPProzentLabel1 = new JLabel();
        myPProzentLabel1.setName("myPProzentLabel1");
        myPProzentLabel1.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPProzentLabel1.setText("%");
        myPProzentLabel1.setBounds(457, 250, 15, 17);
        myPProzentLabel1.setForeground(Color.black);
        myPProzentLabel1.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPProzentLabel11 = new JLabel();
        myPProzentLabel11.setName("myPProzentLabel11");
        myPProzentLabel11.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPProzentLabel11.setText("%");
        myPProzentLabel11.setBounds(199, 250, 15, 17);
        myPProzentLabel11.setForeground(Color.black);
        myPProzentLabel11.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPProzentLabel2 = new JLabel();
        myPProzentLabel2.setName("myPProzentLabel2");
        myPProzentLabel2.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPProzentLabel2.setText("%");
        myPProzentLabel2.setBounds(457, 275, 15, 17);
        myPProzentLabel2.setForeground(Color.black);
        myPProzentLabel2.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPProzentLabel21 = new JLabel();
        myPProzentLabel21.setName("myPProzentLabel21");
        myPProzentLabel21.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPProzentLabel21.setText("%");
        myPProzentLabel21.setBounds(199, 275, 15, 17);
        myPProzentLabel21.setForeground(Color.black);
        myPProzentLabel21.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPProzentLabel3 = new JLabel();
        myPProzentLabel3.setName("myPProzentLabel3");
        myPProzentLabel3.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPProzentLabel3.setText("%");
        myPProzentLabel3.setBounds(199, 226, 15, 17);
        myPProzentLabel3.setForeground(Color.black);
        myPProzentLabel3.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPPZALabel = new JLabel();
        myPPZALabel.setName("myPPZALabel");
        myPPZALabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPPZALabel.setText("Planungszeitabschnitt");
        myPPZALabel.setBounds(84, 146, 178, 17);
        myPPZALabel.setForeground(Color.black);
        myPPZALabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPQMMLabel = new JLabel();
        myPQMMLabel.setName("myPQMMLabel");
        myPQMMLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPQMMLabel.setText("Mindestmenge:");
        myPQMMLabel.setBounds(92, 457, 100, 17);
        myPQMMLabel.setForeground(Color.black);
        myPQMMLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPmsALabel = new JLabel();
        myPmsALabel.setName("myPmsALabel");
        myPmsALabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPmsALabel.setText("mat.-spez. Ausl.:");
        myPmsALabel.setBounds(97, 505, 95, 17);
        myPmsALabel.setForeground(Color.black);
        myPmsALabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPQOUTLabel = new JLabel();
        myPQOUTLabel.setName("myPQOUTLabel");
        myPQOUTLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPQOUTLabel.setText("Output:");
        myPQOUTLabel.setBounds(112, 529, 80, 17);
        myPQOUTLabel.setForeground(Color.black);
        myPQOUTLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPQQALabel = new JLabel();
        myPQQALabel.setName("myPQQALabel");
        myPQQALabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPQQALabel.setText("Quellenanteil:");
        myPQQALabel.setBounds(112, 481, 80, 17);
        myPQQALabel.setForeground(Color.black);
        myPQQALabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSABLabel = new JLabel();
        myPSABLabel.setName("myPSABLabel");
        myPSABLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSABLabel.setText("AB:");
        myPSABLabel.setBounds(465, 481, 40, 17);
        myPSABLabel.setForeground(Color.black);
        myPSABLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSchichtLabel = new JLabel();
        myPSchichtLabel.setName("myPSchichtLabel");
        myPSchichtLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSchichtLabel.setText("Schichtigkeit:");
        myPSchichtLabel.setBounds(465, 250, 80, 17);
        myPSchichtLabel.setForeground(Color.black);
        myPSchichtLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSHBLabel = new JLabel();
        myPSHBLabel.setName("myPSHBLabel");
        myPSHBLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSHBLabel.setText("HB:");
        myPSHBLabel.setBounds(310, 457, 40, 17);
        myPSHBLabel.setForeground(Color.black);
        myPSHBLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSINLabel = new JLabel();
        myPSINLabel.setName("myPSINLabel");
        myPSINLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSINLabel.setText("IN:");
        myPSINLabel.setBounds(465, 505, 40, 17);
        myPSINLabel.setForeground(Color.black);
        myPSINLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSISTLabel = new JLabel();
        myPSISTLabel.setName("myPSISTLabel");
        myPSISTLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSISTLabel.setText("IST:");
        myPSISTLabel.setBounds(465, 457, 40, 17);
        myPSISTLabel.setForeground(Color.black);
        myPSISTLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSMBLabel = new JLabel();
        myPSMBLabel.setName("myPSMBLabel");
        myPSMBLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSMBLabel.setText("MB:");
        myPSMBLabel.setBounds(310, 481, 40, 17);
        myPSMBLabel.setForeground(Color.black);
        myPSMBLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSmsVLabel = new JLabel();
        myPSmsVLabel.setName("myPSmsVLabel");
        myPSmsVLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSmsVLabel.setText("mat.-sp. Verbr.:");
        myPSmsVLabel.setBounds(404, 562, 100, 17);
        myPSmsVLabel.setForeground(Color.black);
        myPSmsVLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSOUTLabel = new JLabel();
        myPSOUTLabel.setName("myPSOUTLabel");
        myPSOUTLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSOUTLabel.setText("Verbr.:");
        myPSOUTLabel.setBounds(465, 529, 40, 17);
        myPSOUTLabel.setForeground(Color.black);
        myPSOUTLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSRWBLabel = new JLabel();
        myPSRWBLabel.setName("myPSRWBLabel");
        myPSRWBLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSRWBLabel.setText("RWB:");
        myPSRWBLabel.setBounds(310, 529, 40, 17);
        myPSRWBLabel.setForeground(Color.black);
        myPSRWBLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSRWLabel = new JLabel();
        myPSRWLabel.setName("myPSRWLabel");
        myPSRWLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSRWLabel.setText("RW:");
        myPSRWLabel.setBounds(309, 562, 40, 17);
        myPSRWLabel.setForeground(Color.black);
        myPSRWLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPSSBLabel = new JLabel();
        myPSSBLabel.setName("myPSSBLabel");
        myPSSBLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPSSBLabel.setText("SB:");
        myPSSBLabel.setBounds(310, 505, 40, 17);
        myPSSBLabel.setForeground(Color.black);
        myPSSBLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPVbktLabel = new JLabel();
        myPVbktLabel.setName("myPVbktLabel");
        myPVbktLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myPVbktLabel.setText("Verfügbarkeit (%)");
        myPVbktLabel.setBounds(162, 202, 117, 17);
        myPVbktLabel.setForeground(Color.black);
        myPVbktLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myPZAhLabel = new JLabel();
        myPZAhLabel.setName("myPZAhLabel");
        myPZAhLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myPZAhLabel.setText("ZAh:");
        myPZAhLabel.setBounds(465, 276, 80, 17);
        myPZAhLabel.setForeground(Color.black);
        myPZAhLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPLabelQOEL = new JLabel();
        myPLabelQOEL.setName("myPLabelQOEL");
        myPLabelQOEL.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myPLabelQOEL.setText("zu OEL:");
        myPLabelQOEL.setBounds(15, 593, 60, 17);
        myPLabelQOEL.setForeground(Color.black);
        myPLabelQOEL.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myPLabelSOEL = new JLabel();
        myPLabelSOEL.setName("myPLabelSOEL");
        myPLabelSOEL.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myPLabelSOEL.setText("von OEL:");
        myPLabelSOEL.setBounds(315, 593, 60, 17);
        myPLabelSOEL.setForeground(Color.black);
        myPLabelSOEL.setHorizontalAlignment(SwingConstants.RIGHT);

        myPPZABez = new NETextField("", null);
        myPPZABez.setName("myPPZABez");
        myPPZABez.setBounds(15, 168, 80, 21);
        myPPZABez.setEditable(false);

        myPrPZA = new NENumberTextField("", this, "changePrPZA");
        myPrPZA.setName("myPrPZA");
        myPrPZA.setBounds(100, 168, 25, 21);
        myPrPZA.setIntegerFormat(false);

        myPPZASlider = new NEScrollBar(this, "changePPZASlider");
        myPPZASlider.setName("myPPZASlider");
        myPPZASlider.setBounds(135, 170, 215, 17);
        myPPZASlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myPWochen = new NERadioButton("Wochen", this, "changePWMMode");
        myPWochen.setName("myPWochen");
        myPWochen.setBounds(380, 20, 70, 20);

        myPMonate = new NERadioButton("Monate", this, "changePWMMode");
        myPMonate.setName("myPMonate");
        myPMonate.setBounds(380, 40, 70, 20);

        ButtonGroup group = new ButtonGroup();
        group.add((JRadioButton) myPWochen.getComponent());
        group.add((JRadioButton) myPMonate.getComponent());
        PWorM = true;
        myPMonate.setSelected(true);

        myPListOptAllOEP = new NECheckBox("alle OEP", null, null);
        myPListOptAllOEP.setName("myPListOptAllOEP");
        myPListOptAllOEP.setBounds(455, 20, 80, 20);

        myPListOptAllPZA = new NECheckBox("alle PZA", null, null);
        myPListOptAllPZA.setName("myPListOptAllPZA");
        myPListOptAllPZA.setBounds(455, 40, 80, 20);

        myPListOptNull = new NECheckBox("nur > 0", null, null);
        myPListOptNull.setName("myPListOptNull");
        myPListOptNull.setBounds(455, 60, 80, 20);

        myPAPButton = new NEButton("Arbeitsplan", this, "generateAPList");
        myPAPButton.setName("myPAPButton");
        myPAPButton.setBounds(455, 155, 100, 27);

        myPListButton = new NEButton("Prod.-Plan", this, "generatePList");
        myPListButton.setName("myPListButton");
        myPListButton.setBounds(455, 90, 100, 25);

        myPSLButton = new NEButton("Stückliste", this, "generateSLList");
        myPSLButton.setName("myPSLButton");
        myPSLButton.setBounds(455, 125, 100, 27);

        // Its range of 1 to 3 matches the clamp changeSchicht applies to the typed shift count.
        myPSchichtPM = new NEScrollBar(this, "changeSchicht");
        myPSchichtPM.setName("myPSchichtPM");
        myPSchichtPM.setBounds(550, 225, 40, 17);
        myPSchichtPM.setMinMaxValue(1, 3);
        myPSchichtPM.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        // Edits go to changeZAh, which caps the hours by the current shift count.
        myZAh = new NENumberTextField("", this, "changeZAh");
        myZAh.setName("myZAh");
        myZAh.setBounds(550, 272, 40, 21);

        mySchicht = new NENumberTextField("", this, "changeSchicht");
        mySchicht.setName("mySchicht");
        mySchicht.setBounds(550, 248, 40, 21);
        mySchicht.setIntegerFormat(false);

        myFraAusl = new NENumberTextField("", null);
        myFraAusl.setName("myFraAusl");
        myFraAusl.setBounds(395, 272, 60, 21);
        myFraAusl.setEditable(false);

        myFraAnz = new NENumberTextField("", this, "changeAnzRess");
        myFraAnz.setName("myFraAnz");
        myFraAnz.setBounds(100, 272, 40, 21);
        myFraAnz.setIntegerFormat(false);

        myFraVbkt = new NENumberTextField("", this, "changeVFra");
        myFraVbkt.setName("myFraVbkt");
        myFraVbkt.setBounds(152, 272, 45, 21);

        // The 0-to-100 range matches the percent clamp of the number fields, so changeVSlider
        // needs no clamp of its own.
        myFraVSlider = new NEScrollBar(this, "changeVSlider");
        myFraVSlider.setName("myFraVSlider");
        myFraVSlider.setMinMaxValue(0, 100);
        myFraVSlider.setBounds(220, 274, 165, 17);
        myFraVSlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myMaeAnz = new NENumberTextField("", this, "changeAnzRess");
        myMaeAnz.setName("myMaeAnz");
        myMaeAnz.setBounds(100, 248, 40, 21);
        myMaeAnz.setIntegerFormat(false);

        myMaeAusl = new NENumberTextField("", null);
        myMaeAusl.setName("myMaeAusl");
        myMaeAusl.setBounds(395, 248, 60, 21);
        myMaeAusl.setEditable(false);

        myMaeVbkt = new NENumberTextField("", this, "changeVMae");
        myMaeVbkt.setName("myMaeVbkt");
        myMaeVbkt.setBounds(152, 248, 45, 21);

        myMaeVSlider = new NEScrollBar(this, "changeVSlider");
        myMaeVSlider.setName("myMaeVSlider");
        myMaeVSlider.setMinMaxValue(0, 100);
        myMaeVSlider.setBounds(220, 250, 165, 17);
        myMaeVSlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myMaschAnz = new NENumberTextField("", this, "changeAnzRess");
        myMaschAnz.setName("myMaschAnz");
        myMaschAnz.setBounds(100, 224, 40, 21);
        myMaschAnz.setIntegerFormat(false);

        myMaschAusl = new NENumberTextField("", null);
        myMaschAusl.setName("myMaschAusl");
        myMaschAusl.setBounds(395, 224, 60, 21);
        myMaschAusl.setEditable(false);

        myMaschVbkt = new NENumberTextField("", this, "changeVMasch");
        myMaschVbkt.setName("myMaschVbkt");
        myMaschVbkt.setBounds(152, 224, 45, 21);

        myMaschVSlider = new NEScrollBar(this, "changeVSlider");
        myMaschVSlider.setName("myMaschVSlider");
        myMaschVSlider.setMinMaxValue(0, 100);
        myMaschVSlider.setBounds(220, 226, 165, 17);
        myMaschVSlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myQMM = new NENumberTextField("", this, "changeQMM");
        myQMM.setName("myQMM");
        myQMM.setBounds(197, 455, 80, 21);

        myQQA = new NENumberTextField("", this, "changeQQA");
        myQQA.setName("myQQA");
        myQQA.setBounds(197, 479, 80, 21);

        myQMsA = new NENumberTextField("", null);
        myQMsA.setName("myQMsA");
        myQMsA.setBounds(197, 503, 80, 21);
        myQMsA.setEditable(false);

        myQOUTPUT = new NENumberTextField("", null);
        myQOUTPUT.setName("myQOUTPUT");
        myQOUTPUT.setBounds(197, 527, 80, 21);
        myQOUTPUT.setEditable(false);

        // Edits to the opening stock go to changeSAB. changeUM decides whether the field can be
        // edited in the current period.
        mySAB = new NENumberTextField("", this, "changeSAB");
        mySAB.setName("mySAB");
        mySAB.setBounds(510, 479, 80, 21);
        mySHB = new NENumberTextField("", this, "changeSHB");
        mySHB.setName("mySHB");
        mySHB.setBounds(355, 455, 80, 21);
        mySINPUT = new NENumberTextField("", null);
        mySINPUT.setName("mySINPUT");
        mySINPUT.setBounds(510, 503, 80, 21);
        mySINPUT.setEditable(false);
        mySIST = new NENumberTextField("", null);
        mySIST.setName("mySIST");
        mySIST.setBounds(510, 455, 80, 21);
        mySIST.setEditable(false);
        mySMB = new NENumberTextField("", this, "changeSMB");
        mySMB.setName("mySMB");
        mySMB.setBounds(355, 479, 80, 21);
        mySmsV = new NENumberTextField("", null);
        mySmsV.setName("mySmsV");
        mySmsV.setBounds(509, 560, 80, 21);
        mySmsV.setEditable(false);
        mySOUTPUT = new NENumberTextField("", null);
        mySOUTPUT.setName("mySOUTPUT");
        mySOUTPUT.setBounds(510, 527, 80, 21);
        mySOUTPUT.setEditable(false);
        mySRW = new NENumberTextField("", this, "changeSRW");
        mySRW.setName("mySRW");
        mySRW.setBounds(354, 560, 40, 21);
        mySRWB = new NENumberTextField("", null);
        mySRWB.setName("mySRWB");
        mySRWB.setBounds(355, 527, 80, 21);
        mySRWB.setEditable(false);
        mySSB = new NENumberTextField("", this, "changeSSB");
        mySSB.setName("mySSB");
        mySSB.setBounds(355, 503, 80, 21);

        OEPBrowser = new NETableBrowser(this, "browserClick", null);
        OEPBrowser.setName("OEPBrowser");
        OEPBrowser.setBounds(15, 15, 350, 125);

        // The output and component tables both report clicks to browserClick, which reloads the
        // component table whenever the output row changes.
        OMBrowser = new NETableBrowser(this, "browserClick", null);
        OMBrowser.setName("OMBrowser");
        OMBrowser.setBounds(15, 320, 280, 125);

        UMBrowser = new NETableBrowser(this, "browserClick", null);
        UMBrowser.setName("UMBrowser");
        UMBrowser.setBounds(310, 320, 280, 125);

        myPQOELBez = new JLabel();
        myPQOELBez.setName("myPQOELBez");
        myPQOELBez.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myPQOELBez.setText("");
        myPQOELBez.setBounds(85, 593, 180, 17);
        myPQOELBez.setForeground(Color.black);
        myPQOELBez.setHorizontalAlignment(SwingConstants.LEFT);

        myPSOELBez = new JLabel();
        myPSOELBez.setName("myPSOELBez");
        myPSOELBez.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myPSOELBez.setText("");
        myPSOELBez.setBounds(385, 593, 180, 17);
        myPSOELBez.setForeground(Color.black);
        myPSOELBez.setHorizontalAlignment(SwingConstants.LEFT);

        JSeparator JSeparator11 = new JSeparator();
        JSeparator11.setName("JSeparator11");
        JSeparator11.setBounds(15, 194, 575, 2);

        JSeparator JSeparator111 = new JSeparator();
        JSeparator111.setName("JSeparator111");
        JSeparator111.setBounds(15, 299, 575, 2);

        JSeparator JSeparator4 = new JSeparator();
        JSeparator4.setName("JSeparator4");
        JSeparator4.setBounds(15, 585, 575, 2);

        JSeparator JSeparator1 = new JSeparator();
        JSeparator1.setName("JSeparator1");
        JSeparator1.setBounds(302, 300, 2, 310);
        JSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("JDialogContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(PIconLabel);
        theDialogContentPane.add(myPVbktLabel);
        theDialogContentPane.add(myPmsALabel);
        theDialogContentPane.add(myPAuslLabel);
        theDialogContentPane.add(myPAnzLabel);
        theDialogContentPane.add(myPQQALabel);
        theDialogContentPane.add(myPQMMLabel);
        theDialogContentPane.add(myPQOUTLabel);
        theDialogContentPane.add(myPPZALabel);
        theDialogContentPane.add(myPSOUTLabel);
        theDialogContentPane.add(myPSINLabel);
        theDialogContentPane.add(myPSABLabel);
        theDialogContentPane.add(myPSISTLabel);
        theDialogContentPane.add(myPFrauenLabel);
        theDialogContentPane.add(myPMaennerLabel);
        theDialogContentPane.add(myPMaschLabel);
        theDialogContentPane.add(myPZAhLabel);
        theDialogContentPane.add(myPSchichtLabel);
        theDialogContentPane.add(myPProzentLabel);
        theDialogContentPane.add(myPSHBLabel);
        theDialogContentPane.add(myPSMBLabel);
        theDialogContentPane.add(myPSRWLabel);
        theDialogContentPane.add(myPSmsVLabel);
        theDialogContentPane.add(myPSRWBLabel);
        theDialogContentPane.add(myPSSBLabel);
        theDialogContentPane.add(myPProzentLabel1);
        theDialogContentPane.add(myPProzentLabel2);
        theDialogContentPane.add(myPProzentLabel21);
        theDialogContentPane.add(myPProzentLabel11);
        theDialogContentPane.add(myPProzentLabel3);
        theDialogContentPane.add(myPAusliefLabel);
        theDialogContentPane.add(myPAnliefLabel);
        theDialogContentPane.add(JSeparator11);
        theDialogContentPane.add(JSeparator111);
        theDialogContentPane.add(JSeparator1);
        theDialogContentPane.add(JSeparator4);
        theDialogContentPane.add(myPLabelQOEL);
        theDialogContentPane.add(myPLabelSOEL);
        theDialogContentPane.add(myPQOELBez);
        theDialogContentPane.add(myPSOELBez);
        theDialogContentPane.add(myPPZABez);
        theDialogContentPane.add(myPPZASlider);
        theDialogContentPane.add(myPrPZA);
        theDialogContentPane.add(myQMsA);
        theDialogContentPane.add(OEPBrowser);
        theDialogContentPane.add(OMBrowser);
        theDialogContentPane.add(myPWochen);
        theDialogContentPane.add(myPMonate);
        theDialogContentPane.add(myPListOptAllOEP);
        theDialogContentPane.add(myPListOptAllPZA);
        theDialogContentPane.add(myPListOptNull);
        theDialogContentPane.add(myQQA);
        theDialogContentPane.add(myQMM);
        theDialogContentPane.add(myQOUTPUT);
        theDialogContentPane.add(myPListButton);
        theDialogContentPane.add(mySIST);
        theDialogContentPane.add(mySAB);
        theDialogContentPane.add(mySINPUT);
        theDialogContentPane.add(mySOUTPUT);
        theDialogContentPane.add(UMBrowser);
        theDialogContentPane.add(myMaschAnz);
        theDialogContentPane.add(myMaeAnz);
        theDialogContentPane.add(myFraAnz);
        theDialogContentPane.add(myMaschVbkt);
        theDialogContentPane.add(myMaeVbkt);
        theDialogContentPane.add(myFraVbkt);
        theDialogContentPane.add(myMaschAusl);
        theDialogContentPane.add(myMaeAusl);
        theDialogContentPane.add(myFraAusl);
        theDialogContentPane.add(myMaschVSlider);
        theDialogContentPane.add(myMaeVSlider);
        theDialogContentPane.add(myFraVSlider);
        theDialogContentPane.add(mySchicht);
        theDialogContentPane.add(myZAh);
        theDialogContentPane.add(mySHB);
        theDialogContentPane.add(mySMB);
        theDialogContentPane.add(mySSB);
        theDialogContentPane.add(mySRWB);
        theDialogContentPane.add(mySRW);
        theDialogContentPane.add(mySmsV);
        theDialogContentPane.add(myPSLButton);
        theDialogContentPane.add(myPAPButton);
        theDialogContentPane.add(myPSchichtPM);

        // create the frame or window
        myOEPPanel = new JFrame();
        myOEPPanel.setName("myOEPPanel");
        myOEPPanel.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        myOEPPanel.setResizable(false);
        myOEPPanel.setBounds(200, 250, 605 + wp, 625 + hp);
        myOEPPanel.setTitle("Produktion");
        myOEPPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Builds the sales frame the same way as the purchasing one: one table, list options, period
     * controls, and the amount, extra amount and backlog fields.
     */
    private void createOEVPanel() {
        JLabel LIconLabel = new JLabel();
        LIconLabel.setName("LIconLabel");
        LIconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
        LIconLabel.setText("");
        LIconLabel.setBounds(420, 20, 25, 35);

        JLabel myVLabelAR = new JLabel();
        myVLabelAR.setName("myVLabelAR");
        myVLabelAR.setToolTipText("Test");
        myVLabelAR.setText("Anfangsrückstand:");
        myVLabelAR.setForeground(Color.black);
        myVLabelAR.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myVLabelAR.setBounds(240, 289, 120, 17);
        myVLabelAR.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myVLabelBedarf = new JLabel();
        myVLabelBedarf.setName("myVLabelBedarf");
        myVLabelBedarf.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myVLabelBedarf.setText("Bedarf:");
        myVLabelBedarf.setBounds(280, 241, 80, 17);
        myVLabelBedarf.setForeground(Color.black);
        myVLabelBedarf.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myVLabelList = new JLabel();
        myVLabelList.setName("myVLabelList");
        myVLabelList.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myVLabelList.setText("Listenoption");
        myVLabelList.setBounds(65, 225, 117, 17);
        myVLabelList.setForeground(Color.black);
        myVLabelList.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myVLabelOEL = new JLabel();
        myVLabelOEL.setName("myVLabelOEL");
        myVLabelOEL.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myVLabelOEL.setText("von OEL:");
        myVLabelOEL.setBounds(15, 325, 80, 17);
        myVLabelOEL.setForeground(Color.black);
        myVLabelOEL.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel myVLabelPZA = new JLabel();
        myVLabelPZA.setName("myVLabelPZA");
        myVLabelPZA.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myVLabelPZA.setText("Planungszeitabschnitt");
        myVLabelPZA.setBounds(85, 170, 178, 17);
        myVLabelPZA.setForeground(Color.black);
        myVLabelPZA.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel myVLabelZB = new JLabel();
        myVLabelZB.setName("myVLabelZB");
        myVLabelZB.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myVLabelZB.setText("Zusatzbedarf:");
        myVLabelZB.setBounds(280, 265, 80, 17);
        myVLabelZB.setForeground(Color.black);
        myVLabelZB.setHorizontalAlignment(SwingConstants.RIGHT);

        myVPZABez = new NETextField("", null);
        myVPZABez.setName("myVPZABez");
        myVPZABez.setBounds(15, 190, 80, 21);
        myVPZABez.setEditable(false);

        myVrPZA = new NENumberTextField("", this, "changeVrPZA");
        myVrPZA.setName("myVrPZA");
        myVrPZA.setBounds(100, 190, 25, 21);
        myVrPZA.setIntegerFormat(false);

        myVPZASlider = new NEScrollBar(this, "changeVPZASlider");
        myVPZASlider.setName("myVPZASlider");
        myVPZASlider.setBounds(135, 192, 215, 17);
        myVPZASlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        myVWochen = new NERadioButton("Wochen", this, "changeVWMMode");
        myVWochen.setName("myVWochen");
        myVWochen.setBounds(380, 105, 80, 20);

        myVMonate = new NERadioButton("Monate", this, "changeVWMMode");
        myVMonate.setName("myVMonate");
        myVMonate.setBounds(380, 125, 80, 20);

        ButtonGroup group = new ButtonGroup();
        group.add((JRadioButton) myVWochen.getComponent());
        group.add((JRadioButton) myVMonate.getComponent());
        VWorM = true;
        myVMonate.setSelected(true);

        myVListOptAllMat = new NECheckBox("alle Mat.", null, null);
        myVListOptAllMat.setName("myVListOptAllMat");
        myVListOptAllMat.setBounds(15, 245, 80, 20);

        myVListOptAllPZA = new NECheckBox("alle PZA", null, null);
        myVListOptAllPZA.setName("myVListOptAllPZA");
        myVListOptAllPZA.setBounds(15, 265, 80, 20);

        myVListOptNull = new NECheckBox("nur > 0", null, null);
        myVListOptNull.setName("myVListOptNull");
        myVListOptNull.setBounds(15, 285, 80, 20);

        myVListSelekt = new NECheckBox("Selektion", this, "changeVSelectionMode");
        myVListSelekt.setName("myVListSelekt");
        myVListSelekt.setBounds(120, 245, 80, 20);

        myVListButton = new NEButton("Liste", this, "generateVList");
        myVListButton.setName("myVListButton");
        myVListButton.setBounds(120, 280, 80, 25);

        myVBedarf = new NENumberTextField("", this, "changeVParameter");
        myVBedarf.setName("myVBedarf");
        myVBedarf.setBounds(365, 240, 80, 21);

        myVZBedarf = new NENumberTextField("", this, "changeVParameter");
        myVZBedarf.setName("myVZBedarf");
        myVZBedarf.setBounds(365, 264, 80, 21);

        myVAR = new NENumberTextField("", this, "changeVParameter");
        myVAR.setName("myVAR");
        myVAR.setBounds(365, 288, 80, 21);

        VBrowser = new NETableBrowser(this, "browserClick", null);
        VBrowser.setName("VBrowser");
        VBrowser.setBounds(15, 15, 350, 150);

        JSeparator VSeparator1 = new JSeparator();
        VSeparator1.setName("VSeparator1");
        VSeparator1.setBounds(15, 220, 430, 2);

        JSeparator VSeparator2 = new JSeparator();
        VSeparator2.setName("VSeparator2");
        VSeparator2.setBounds(230, 220, 2, 95);
        VSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);

        JSeparator VSeparator3 = new JSeparator();
        VSeparator3.setName("VSeparator3");
        VSeparator3.setBounds(15, 315, 430, 2);

        myVOELBez = new JLabel();
        myVOELBez.setName("myVOELBez");
        myVOELBez.setFont(new java.awt.Font("dialog.bold", Font.PLAIN, 12));
        myVOELBez.setText("");
        myVOELBez.setBounds(100, 325, 250, 17);
        myVOELBez.setForeground(Color.black);
        myVOELBez.setHorizontalAlignment(SwingConstants.LEFT);

        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("JDialogContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(LIconLabel);
        theDialogContentPane.add(myVLabelList);
        theDialogContentPane.add(myVLabelAR);
        theDialogContentPane.add(myVLabelZB);
        theDialogContentPane.add(myVLabelOEL);
        theDialogContentPane.add(myVLabelPZA);
        theDialogContentPane.add(myVLabelBedarf);
        theDialogContentPane.add(myVOELBez);
        theDialogContentPane.add(VSeparator1);
        theDialogContentPane.add(VSeparator2);
        theDialogContentPane.add(VSeparator3);
        theDialogContentPane.add(VBrowser);
        theDialogContentPane.add(myVListOptAllMat);
        theDialogContentPane.add(myVListOptAllPZA);
        theDialogContentPane.add(myVListButton);
        theDialogContentPane.add(myVListOptNull);
        theDialogContentPane.add(myVListSelekt);
        theDialogContentPane.add(myVMonate);
        theDialogContentPane.add(myVBedarf);
        theDialogContentPane.add(myVZBedarf);
        theDialogContentPane.add(myVAR);
        theDialogContentPane.add(myVPZABez);
        theDialogContentPane.add(myVPZASlider);
        theDialogContentPane.add(myVrPZA);
        theDialogContentPane.add(myVWochen);

        // create the frame or window
        myOEVPanel = new JFrame();
        myOEVPanel.setName("myOEVPanel");
        // This frame hides on close instead of disposing. Either way the frame object stays and
        // openOEVPanel shows it again.
        myOEVPanel.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        myOEVPanel.setResizable(false);
        myOEVPanel.setBounds(525, 40, 460 + wp, 355 + hp);
        myOEVPanel.setTitle("Verkauf");
        myOEVPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Builds the period frame: a read-only model date, a period number field with a slider, the
     * day-count field, and the period table. openPZAPanel fills in the values and the slider range
     * each time it shows the frame.
     */
    private void createPZAPanel() {
        //myPZAPanel
        JLabel IconLabel = new JLabel();
        IconLabel.setName("IconLabel");
        IconLabel.setIcon(new ImageIcon(getClass().getResource("/dia.gif")));
        IconLabel.setText("");
        IconLabel.setBounds(360, 10, 25, 35);

        // The date is shown in the dd.MM.yyyy pattern and cannot be edited here.
        myDate = new NEDateTextField("dd.MM.yyyy", null);
        myDate.setName("myDate");
        myDate.setBounds(15, 20, 80, 21);
        myDate.setEditable(false);

        JLabel myModDatLabel = new JLabel();
        myModDatLabel.setName("myModDatLabel");
        myModDatLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 12));
        myModDatLabel.setText("Modell-Datum");
        myModDatLabel.setBounds(114, 23, 92, 17);
        myModDatLabel.setForeground(Color.black);

        // The initial texts of this field and myNat are replaced by openPZAPanel before the frame
        // is shown.
        myrPZA = new NENumberTextField("0", this, "changeRPZA");
        myrPZA.setName("myrPZA");
        myrPZA.setBounds(15, 50, 25, 21);
        myrPZA.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        myrPZA.setIntegerFormat(false);

        myPZASlider = new NEScrollBar(this, "changePZASlider");
        myPZASlider.setName("myPZASlider");
        myPZASlider.setBounds(57, 52, 200, 17);
        myPZASlider.setOrientation(javax.swing.JScrollBar.HORIZONTAL);

        JLabel myRPZALabel = new JLabel();
        myRPZALabel.setName("myRPZALabel");
        myRPZALabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myRPZALabel.setText("relativer PZA");
        myRPZALabel.setBounds(271, 52, 78, 17);
        myRPZALabel.setForeground(Color.black);

        myNat = new NENumberTextField("20", this, "changeNat");
        myNat.setName("myNat");
        myNat.setBounds(15, 80, 25, 21);
        myNat.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        myNat.setIntegerFormat(false);

        JLabel myATLabel = new JLabel();
        myATLabel.setName("myATLabel");
        myATLabel.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
        myATLabel.setText("Arbeitstage im PZA");
        myATLabel.setBounds(57, 82, 117, 17);
        myATLabel.setForeground(Color.black);

        // The period table uses its own handler, changePZABrowser, not browserClick.
        PZABrowser = new NETableBrowser(this, "changePZABrowser", null);
        PZABrowser.setName("PZABrowser");
        PZABrowser.setBounds(15, 125, 370, 310);

        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("JDialogContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(IconLabel);
        theDialogContentPane.add(myDate);
        theDialogContentPane.add(myModDatLabel);
        theDialogContentPane.add(myrPZA);
        theDialogContentPane.add(myPZASlider);
        theDialogContentPane.add(myRPZALabel);
        theDialogContentPane.add(myNat);
        theDialogContentPane.add(myATLabel);
        theDialogContentPane.add(PZABrowser);

        // create the frame or window
        myPZAPanel = new JFrame();
        myPZAPanel.setName("myPZAPanel");
        myPZAPanel.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        myPZAPanel.setResizable(false);
        myPZAPanel.setBounds(265, 276, 400 + wp, 450 + hp);
        myPZAPanel.setTitle("Planungszeitabschnitte (PZA)");
        myPZAPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Fetches the list controller once, by the key stored under "listcontroller", then asks for
     * list type 1 with mode 0 for the selected output element. currentPE is passed as it is,
     * including when no output element is selected.
     */
    public void generateAPList(NEDialogElement sender) {
        if (myListContr == null) {
            myListContr = (ListController) super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
        }

        if (myListContr != null) {
            Vector arg = new Vector();
            arg.addElement(currentPE);
            myListContr.generateList(1, 0, arg);
        }

    }

    /**
     * Mode bits: 1 for all periods, 2 for all materials, 4 for values above zero only, 8 for the
     * multi-row selection; they are set by hand here in the same order listModus uses. The
     * arguments are the period index, the selected purchasing element and the table itself.
     */
    public void generateEList(NEDialogElement sender) {
        if (myListContr == null) {
            myListContr = (ListController) super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
        }

        if (myListContr != null) {
            int modus = 0;

            if (myEListOptAllPZA.isSelected()) {
                modus |= 1;
            }

            if (myEListOptAllMat.isSelected()) {
                modus |= 2;
            }

            if (myEListOptNull.isSelected()) {
                modus |= 4;
            }

            if (myEListSelekt.isSelected()) {
                modus |= 8;
            }

            Vector arg = new Vector();
            arg.addElement(new Integer(currentEPZA));
            arg.addElement(currentEE);
            arg.addElement(EBrowser);
            myListContr.generateList(2, modus, arg);
        }
    }

    /**
     * Same lookup as generateAPList. List type 5 receives the storage panel's period index and the
     * shown storage unit.
     */
    public void generateLList(NEDialogElement sender) {
        if (myListContr == null) {
            myListContr = (ListController) super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
        }

        if (myListContr != null) {
            // Mode bits: 1 all PZA, 2 all storage OEs, 4 all parameters.
            Vector arg = new Vector();
            arg.addElement(new Integer(currentLPZA));
            arg.addElement(myOEL);
            myListContr.generateList(5, listModus(myLListOptAllPZA, myLListOptAllLager, myLListOptAllPara), arg);
        }
    }

    /**
     * Same lookup as generateAPList. List type 4 receives the production panel's period and unit.
     */
    public void generatePList(NEDialogElement sender) {
        if (myListContr == null) {
            myListContr = (ListController) super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
        }

        if (myListContr != null) {
            // Mode bits: 1 all PZA, 2 all production OEs, 4 only > 0.
            Vector arg = new Vector();
            arg.addElement(new Integer(currentOPZA));
            arg.addElement(myOEP);
            myListContr.generateList(4, listModus(myPListOptAllPZA, myPListOptAllOEP, myPListOptNull), arg);
        }
    }

    /**
     * Same lookup as generateAPList.
     */
    public void generateSLList(NEDialogElement sender) {
        if (myListContr == null) {
            myListContr = (ListController) super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
        }

        if (myListContr != null) {
            // Like the Arbeitsplan list: list type 3 takes only the selected production element.
            Vector arg = new Vector();
            arg.addElement(currentPE);
            myListContr.generateList(3, 0, arg);
        }
    }

    /**
     * Same lookup as generateAPList; the sales list is type 6.
     */
    public void generateVList(NEDialogElement sender) {
        if (myListContr == null) {
            myListContr = (ListController) super.mainController.controllerWithKey(NEController.strings.getProperty("listcontroller"));
        }

        if (myListContr != null) {
            // Mode bits and arguments as in generateEList, for the sales table.
            Vector arg = new Vector();
            arg.addElement(new Integer(currentVPZA));
            arg.addElement(currentVE);
            arg.addElement(VBrowser);
            myListContr.generateList(6, listModus(myVListOptAllPZA, myVListOptAllMat, myVListOptNull, myVListSelekt), arg);
        }
    }

    /**
     * The list options of a panel as mode bits: the first box gives 1, the next 2, 4 and 8.
     */
    private int listModus(NECheckBox... boxes) {
        int modus = 0;
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isSelected()) {
                modus |= 1 << i;
            }
        }
        return modus;
    }

    public void handleEvent(NEDialogElement ctrl, EventObject ev) {
        JOptionPane.showMessageDialog(null, "Funktion ist noch nicht implementiert");
    }

    /**
     * Builds the table columns the first time it is displayed; later loads only resize it to the
     * current row count. Each row holds article number, name and unit of one purchasing element,
     * in index order.
     */
    private void loadEBrowser(NETableBrowser browser) {
        if (browser == EBrowser) {
            int max = myOEE.eecount();

            if (!EBrowser.isDisplayed()) {
                EBrowser.setTable(max, 3, true, false);
                EBrowser.setColumnTitle("MatSchl", 0);
                EBrowser.setColumnTitle("Bezeichnung", 1);
                EBrowser.setColumnTitle("MESchl", 2);
            } else {
                EBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                EinkaufsElement ee = myOEE.einkaufselement(row);
                EBrowser.setValueAt(ee.articleno(), row, 0);
                EBrowser.setValueAt(ee.articlename(), row, 1);
                EBrowser.setValueAt(ee.unit(), row, 2);
            }
            // An empty list sets the index to -1, as for the production tables.
            if (max == 0) {
                currentEM = -1;
            }
            EBrowser.display();
            return;
        }
    }

    /**
     * Loads one of the three storage tables, picked by the argument, into the same kind of
     * three-step fill: set up or resize, fill rows, display.
     */
    private void loadLBrowser(NETableBrowser browser) {
        int max;

        if (browser == OELBrowser) {
            int offset = anzahloeh;
            max = offset + anzahloel;

            if (!OELBrowser.isDisplayed()) {
                OELBrowser.setTable(anzahloel, 2, true, false);
                OELBrowser.setColumnTitle("OELSchl", 0);
                OELBrowser.setColumnTitle("Bezeichnung", 1);
            } else {
                OELBrowser.updateTableModelRows(max);
            }

            // Model indexes start at the offset and rows start at 0. With anzahloeh = 4 and
            // anzahloel = 3, model units 4, 5 and 6 fill rows 0, 1 and 2.
            for (int index = offset; index < max; index++) {
                int row = index - offset;
                OrganisationsEinheit oe = super.myUModell.getOEByIndex(index);
                OELBrowser.setValueAt(oe.oeschl(), row, 0);
                OELBrowser.setValueAt(oe.bezeichnung(), row, 1);
            }

            OELBrowser.display();
            return;
        }

        // Rows are the storage elements of myOEL, so myOEL must be set first, as browserClick and
        // openOELPanel do.
        if (browser == LMBrowser) {
            max = myOEL.lecount();

            if (!LMBrowser.isDisplayed()) {
                LMBrowser.setTable(max, 3, true, false);
                LMBrowser.setColumnTitle("MatSchl", 0);
                LMBrowser.setColumnTitle("Bezeichnung", 1);
                LMBrowser.setColumnTitle("MESchl", 2);
            } else {
                LMBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                LagerElement le = myOEL.lagerelement(row);
                LMBrowser.setValueAt(le.articleno(), row, 0);
                LMBrowser.setValueAt(le.articlename(), row, 1);
                LMBrowser.setValueAt(le.unit(), row, 2);
            }

            if (max == 0) {
                currentLM = -1;
            }

            LMBrowser.display();
            return;
        }

        if (browser == QBrowser) {
            max = (currentLMat == null) ? 0 : currentLMat.sourcecount();

            // The source table lists the sources of currentLMat, so currentLMat must be set before
            // this runs. Without a material (an empty storage list) it is empty.
            if (!QBrowser.isDisplayed()) {
                QBrowser.setTable(max, 2, true, false);
                QBrowser.setColumnTitle("QOESchl", 0);
                QBrowser.setColumnTitle("Bezeichnung", 1);
            } else {
                QBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                // Each row shows the unit that owns the source, not the source element.
                OrganisationsEinheit oe = currentLMat.quelle(row).getOE();
                QBrowser.setValueAt(oe.oeschl(), row, 0);
                QBrowser.setValueAt(oe.bezeichnung(), row, 1);
            }

            if (max == 0) {
                currentQ = -1;
            }

            QBrowser.display();
            return;
        }
    }

    /**
     * Loads one of the three production tables, picked by the argument. The top table needs only
     * the count; the other two need myOEP and currentPE to be set first.
     */
    private void loadPBrowser(NETableBrowser browser) {
        int max;

        if (browser == OEPBrowser) {
            max = anzahloeh;

            if (!OEPBrowser.isDisplayed()) {
                OEPBrowser.setTable(anzahloeh, 2, true, false);
                OEPBrowser.setColumnTitle("OEPSchl", 0);
                OEPBrowser.setColumnTitle("Bezeichnung", 1);
            } else {
                OEPBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                // Production units take the first model indexes, so the row number and the model
                // index are the same here.
                OrganisationsEinheit oe = super.myUModell.getOEByIndex(row);
                OEPBrowser.setValueAt(oe.oeschl(), row, 0);
                OEPBrowser.setValueAt(oe.bezeichnung(), row, 1);
            }

            OEPBrowser.display();
            return;
        }

        if (browser == OMBrowser) {
            max = myOEP.pecount();

            if (!OMBrowser.isDisplayed()) {
                OMBrowser.setTable(max, 3, true, false);
                OMBrowser.setColumnTitle("OMatSchl", 0);
                OMBrowser.setColumnTitle("Bezeichnung", 1);
                OMBrowser.setColumnTitle("MESchl", 2);
            } else {
                OMBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                ProduktionsElement pe = myOEP.produktionselement(row);
                OMBrowser.setValueAt(pe.articleno(), row, 0);
                OMBrowser.setValueAt(pe.articlename(), row, 1);
                OMBrowser.setValueAt(pe.unit(), row, 2);
            }

            if (max == 0) {
                currentOM = -1;
            }

            OMBrowser.display();
            return;
        }

        if (browser == UMBrowser) {
            // With no selected output element the table gets zero rows, and currentUM becomes -1
            // below.
            max = (currentPE == null) ? 0 : currentPE.slecount();

            if (!UMBrowser.isDisplayed()) {
                UMBrowser.setTable(max, 3, true, false);
                UMBrowser.setColumnTitle("UMatSchl", 0);
                UMBrowser.setColumnTitle("Bezeichnung", 1);
                UMBrowser.setColumnTitle("MESchl", 2);
            } else {
                UMBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                SLElement sle = currentPE.stuecklistenelement(row);
                UMBrowser.setValueAt(sle.articleno(), row, 0);
                UMBrowser.setValueAt(sle.articlename(), row, 1);
                UMBrowser.setValueAt(sle.unit(), row, 2);
            }

            if (max == 0) {
                currentUM = -1;
            }

            UMBrowser.display();
            return;
        }
    }

    /**
     * Fills one row per planning period with its 1-based number, name, working days, and start and
     * end dates as strings.
     */
    private void loadPZABrowser(NETableBrowser browser) {
        if (browser == PZABrowser) {
            int index;
            if (!PZABrowser.isDisplayed()) {
                PZABrowser.setTable(super.maxPZA, 5, true, false);
                PZABrowser.setColumnTitle("rPZA", 0);
                PZABrowser.setColumnTitle("Bezeichnung", 1);
                PZABrowser.setColumnTitle("AT", 2);
                PZABrowser.setColumnTitle("Anfang", 3);
                PZABrowser.setColumnTitle("Ende", 4);
            } else {
                PZABrowser.updateTableModelRows(super.maxPZA);
            }

            for (index = 0; index != super.maxPZA; index++) {
                PZABrowser.setValueAt(new Integer(index + 1), index, 0);
                PZABrowser.setValueAt(super.myKalender.bezeichnung(index), index, 1);
                PZABrowser.setValueAt(new Integer(super.myKalender.nat(index)), index, 2);
                PZABrowser.setValueAt(super.myKalender.beginn(index).getDateAsString(), index, 3);
                PZABrowser.setValueAt(super.myKalender.ende(index).getDateAsString(), index, 4);
            }

            PZABrowser.display();
            return;
        }
    }

    /**
     * Fills the sales table from myOEV in the same way as loadEBrowser, and sets currentVM to -1
     * when there are no sales elements.
     */
    private void loadVBrowser(NETableBrowser browser) {
        if (browser == VBrowser) {
            int max = myOEV.vecount();

            if (!VBrowser.isDisplayed()) {
                VBrowser.setTable(max, 3, true, false);
                VBrowser.setColumnTitle("MatSchl", 0);
                VBrowser.setColumnTitle("Bezeichnung", 1);
                VBrowser.setColumnTitle("MESchl", 2);
            } else {
                VBrowser.updateTableModelRows(max);
            }

            for (int row = 0; row < max; row++) {
                VerkaufsElement ve = myOEV.verkaufselement(row);
                VBrowser.setValueAt(ve.articleno(), row, 0);
                VBrowser.setValueAt(ve.articlename(), row, 1);
                VBrowser.setValueAt(ve.unit(), row, 2);
            }

            if (max == 0) {
                currentVM = -1;
            }

            VBrowser.display();
            return;
        }
    }

    /**
     * Opens the purchasing frame. An already visible frame is left as it is. A hidden frame is
     * shown again with its old selection. Only the first open builds it, titles it with the unit
     * key, sets the period to the first month and selects the first row.
     */
    public void openOEEPanel() {
        if (myOEEPanel != null && myOEEPanel.isVisible()) return;
        if (myQAContr == null) {
            myQAContr = (QAController) super.mainController.controllerWithKey(NEController.strings.getProperty("qacontroller"));
        }

        // Both the model and the purchasing unit must be present. Otherwise only "Kein Modell
        // aktiv!" appears.
        if (super.myUModell != null && myOEE != null) {
            if (myOEEPanel == null) {
                createOEEPanel();
                myOEEPanel.setTitle(myOEE.oeschl() + " Einkauf");
                changeEPZA();
                currentEM = 0;
                currentEE = null;
                loadEBrowser(EBrowser);
                EBrowser.selectRows(0, 0);
                changeEM();
            }
            myOEEPanel.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
        }
    }

    /**
     * Opens the storage frame, building it and selecting the first storage unit, element and
     * source on the first open. The message "Kein Modell aktiv!" also appears when a model has no
     * storage units.
     */
    public void openOELPanel() {
        if (myOELPanel != null && myOELPanel.isVisible()) return;
        if (myQAContr == null) {
            myQAContr = (QAController) super.mainController.controllerWithKey(NEController.strings.getProperty("qacontroller"));
        }

        if (super.myUModell != null && anzahloel != 0) {
            if (myOELPanel == null) {
                createOELPanel();
                changeLPZA();
                // The first storage unit sits right after the production units, at model index
                // anzahloeh, which is also what row 0 of OELBrowser shows.
                currentOEL = anzahloeh;
                loadLBrowser(OELBrowser);
                OELBrowser.selectRows(0, 0);
                myOEL = super.myUModell.getOEByIndex(currentOEL);
                currentLM = 0;
                currentLE = null;
                currentLMat = null;
                loadLBrowser(LMBrowser);
                LMBrowser.selectRows(currentLM, currentLM);
                changeLM();
                currentQ = 0;
                loadLBrowser(QBrowser);
                changeQ();
            }
            myOELPanel.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
        }
    }

    /**
     * Opens the production frame. On the first open it follows the same chain as a click in
     * OEPBrowser: first unit, its first output element, that element's first component.
     */
    public void openOEPPanel() {
        if (myOEPPanel != null && myOEPPanel.isVisible()) return;
        if (myQAContr == null) {
            myQAContr = (QAController) super.mainController.controllerWithKey(NEController.strings.getProperty("qacontroller"));
        }

        if (super.myUModell != null && anzahloeh != 0) {
            if (myOEPPanel == null) {
                createOEPPanel();
                changePPZA();
                currentOEP = 0;
                loadPBrowser(OEPBrowser);
                OEPBrowser.selectRows(0, 0);
                myOEP = super.myUModell.getOEByIndex(currentOEP);
                changeOEP();
                currentOM = 0;
                currentPE = null;
                loadPBrowser(OMBrowser);
                OMBrowser.selectRows(currentOM, currentOM);
                changeOM();
                currentUM = 0;
                currentULE = null;
                loadPBrowser(UMBrowser);
                UMBrowser.selectRows(currentUM, currentUM);
                changeUM();
            }
            myOEPPanel.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
        }
    }

    /**
     * The sales panel has no share fields, so unlike the other unit panels it does not look up the
     * share editor.
     */
    public void openOEVPanel() {
        if (myOEVPanel != null && myOEVPanel.isVisible()) return;
        if (super.myUModell != null && myOEV != null) {
            if (myOEVPanel == null) {
                createOEVPanel();
                myOEVPanel.setTitle(myOEV.oeschl() + " Verkauf");
                changeVPZA();
                currentVM = 0;
                currentVE = null;
                loadVBrowser(VBrowser);
                VBrowser.selectRows(0, 0);
                changeVM();
            }
            myOEVPanel.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
        }
    }

    /**
     * Unlike the unit panels, this one reloads its table and goes back to period 1 on every open
     * of a hidden frame, not only the first.
     */
    public void openPZAPanel() {
        if (myPZAPanel != null && myPZAPanel.isVisible()) return;
        if (super.myKalender != null) {
            if (myPZAPanel == null) {
                createPZAPanel();
            }
            currentPZA = 0;
            loadPZABrowser(PZABrowser);
            myDate.setDateValue(super.myKalender.calendar());
            myNat.setIntValue(super.myKalender.nat(currentPZA));
            myrPZA.setIntValue(currentPZA + 1);
            myPZAPanel.setVisible(true);
            // The slider range is set on each open, so it follows the current number of periods.
            myPZASlider.setMinMaxValue(1, super.maxPZA);
            myPZASlider.setIntValue(currentPZA + 1);
        } else {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
        }
    }

    /**
     * Opening this controller's window means opening the period panel.
     */
    public void openWindow() {
        openPZAPanel();
    }

    /**
     * Refreshes the detail fields of each unit panel that has been built, visible or not. Only
     * when the periods changed does super.update run first, so the panels read the model after it.
     */
    public void update(boolean pzachanged) {
        if (pzachanged) {
            super.update(pzachanged);
            if (myOEPPanel != null) aktualisiereP();
            if (myOELPanel != null) aktualisiereL();
            if (myOEEPanel != null) aktualisiereE();
            if (myOEVPanel != null) aktualisiereV();
        } else {
            if (myOEPPanel != null) aktualisiereP();
            if (myOELPanel != null) aktualisiereL();
            if (myOEEPanel != null) aktualisiereE();
            if (myOEVPanel != null) aktualisiereV();
        }
    }

    /**
     * Takes over a new model: stores the unit counts and the purchasing and sales units the open
     * methods check, then drops every panel. The selection indexes are not reset here; each open
     * method sets them again when it builds its panel.
     */
    public void updateModell(UModell modell) {
        super.updateModell(modell);
        anzahloeh = super.myUModell.getOEPcount();
        anzahloel = super.myUModell.getOELcount();
        myOEV = super.myUModell.getOEVerkauf();
        myOEE = super.myUModell.getOEEinkauf();

        // Panel references are dropped so the next open builds fresh panels against the new model
        // instead of showing data from the old one. The old frames are disposed to release their
        // windows.
        if (myPZAPanel != null) {
            myPZAPanel.setVisible(false);
            myPZAPanel.dispose();
            myPZAPanel = null;
        }

        if (myOEEPanel != null) {
            myOEEPanel.setVisible(false);
            myOEEPanel.dispose();
            myOEEPanel = null;
        }

        if (myOELPanel != null) {
            myOELPanel.setVisible(false);
            myOELPanel.dispose();
            myOELPanel = null;
        }

        if (myOEPPanel != null) {
            myOEPPanel.setVisible(false);
            myOEPPanel.dispose();
            myOEPPanel = null;
        }

        if (myOEVPanel != null) {
            myOEVPanel.setVisible(false);
            myOEVPanel.dispose();
            myOEVPanel = null;
        }
    }
}

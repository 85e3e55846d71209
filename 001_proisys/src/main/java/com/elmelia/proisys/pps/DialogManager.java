/*
 * Builds the main window's menu bar and several Swing dialogs: an info box, a login form, a
 * database login form and a control panel. It handles their actions in the public methods here,
 * whose names the appkit element constructors receive as strings, for example "changeCPParameter"
 * or "login". Each dialog is built by a create method the first time it is opened and then shown
 * again. The exception is the control panel, which updateModell drops so that the next open
 * rebuilds it. Model loading and saving go through an IOManager that newModell creates from the
 * Properties passed to the constructor, and dblogin writes the database settings into those same
 * Properties. The Dialog menu entries forward by reflection to a controller found through the
 * "diacontroller" property.
 */
package com.elmelia.proisys.pps;

import com.elmelia.appkit.NEButton;
import com.elmelia.appkit.NECheckBox;
import com.elmelia.appkit.NEDateTextField;
import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NEMenu;
import com.elmelia.appkit.NEMenuItem;
import com.elmelia.appkit.NENumberTextField;
import com.elmelia.appkit.NEPanel;
import com.elmelia.appkit.NEPasswordField;
import com.elmelia.appkit.NETextField;
import com.elmelia.proisys.pps.kernel.UModell;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class DialogManager extends Manager implements NEDialogDelegate {
    /**
     * Added to the height of every dialog set up below. With wp added to the width, the control
     * panel becomes 310 + 5 = 315 pixels wide and 150 + 30 = 180 pixels high.
     */
    static int hp = 30;

    static int wp = 5;
    private NEApplication NEApp = null;
    /**
     * Stays null until newModell succeeds, and newModell resets it to null when loading fails.
     * writeModToDB and writeErgToDB refuse to run while it is null.
     */
    private IOManager myIOM;
    private JFrame frame;
    /**
     * Shared settings object. dblogin writes db_url, db_user and db_passwd into it, the IOManager
     * calls receive it as a whole, and the open methods for the Dialog menu read the
     * "diacontroller" key from it.
     */
    private Properties systemString;

    /**
     * The three dialog fields stay null until their open method first calls the matching create
     * method.
     */
    private JDialog theInfoDialog = null;

    private JDialog theLoginPanel = null;

    private JDialog theDBLoginPanel = null;

    /**
     * The "Werkzeuge" menu created by createMenu, which getBundleMenu hands out so controllers can
     * add their own items; it is null before createMenu runs.
     */
    private NEMenu bundleMenu;
    
    
    /**
     * Looked up on the first call of any Dialog menu action and cached afterwards. If the lookup
     * yields null, the field stays null and the next action tries the lookup again.
     */
    private NEController myDialog = null;

    // Kontroll-Panel

    private JDialog theControlPanel = null;

    /**
     * The control panel's widgets are only assigned inside createControlPanel, so openControlPanel
     * must create the panel before it writes values into them.
     */
    private NECheckBox weekCB = null;

    private NECheckBox monthCB = null;

    private NEDateTextField moddatTF = null;

    private NENumberTextField maxWeekTF = null;

    private NENumberTextField maxMonthTF = null;

    private NEButton berButton = null;

    private String name;

    private String realName;

    private String fullName;

    private boolean[] Option = new boolean[3];

    private boolean QuestionAnswer;

    private float PZ;

    private float PZF;

    private float SMax;

    private float SMin;

    /**
     * The frame is the parent for error dialogs and receives the menu bar built by createMenu.
     */
    public DialogManager(JFrame f, Properties p) {
        this.frame = f;
        this.systemString = p;
    }

    /**
     * Called by all four control panel widgets, which are told apart by identity. Each branch
     * stores the value that the model's setter returns, which can differ from the value passed in,
     * and shows that returned value in the field. Each branch also asks the main controller to
     * update.
     */
    public void changeCPParameter(NEDialogElement sender) {
        int x;
        if (sender == this.maxMonthTF) {
            x = this.maxMonthTF.intValue();
            // Because && binds tighter than ||, this reads as (2 <= x < maxMonth) or checkbox off.
            // With maxMonth 12 and the box checked, 5 is accepted, while 1 or 12 is rejected and
            // the field is reset to the model's current value. With the box unchecked, any entry
            // writes 0.
            if ((x >= 2) && (x < this.maxMonth) || (!this.monthCB.isSelected())) {
                if (!this.monthCB.isSelected())
                    this.currentMaxMonth = this.myUModell.setMonthPZA(0);
                else
                    this.currentMaxMonth = this.myUModell.setMonthPZA(x);
                this.mainController.update(true);
            } else {
                this.currentMaxMonth = this.myUModell.monthPZA();
                this.maxMonthTF.setIntValue(this.currentMaxMonth);
            }
            // After either branch the field shows the value the model actually holds, so a value
            // the model has clamped is never left displayed.
            this.maxMonthTF.setIntValue(this.currentMaxMonth);
        }
        if (sender == this.maxWeekTF) {
            x = this.maxWeekTF.intValue();
            // Same rule as for months, with maxWeek as the exclusive upper bound and weekCB
            // deciding whether 0 is forced.
            if ((x >= 2) && (x < this.maxWeek) || (!this.weekCB.isSelected())) {
                if (!this.weekCB.isSelected())
                    this.currentMaxWeek = this.myUModell.setWeekPZA(0);
                else
                    this.currentMaxWeek = this.myUModell.setWeekPZA(x);
                this.mainController.update(true);
            } else {
                this.currentMaxWeek = this.myUModell.weekPZA();
                this.maxWeekTF.setIntValue(this.currentMaxWeek);
            }
            this.maxWeekTF.setIntValue(this.currentMaxWeek);
        }
        // Checking the box sets the model to the full month range from the calendar's maxmonth();
        // unchecking it sets 0. The text field then shows the result.
        if (sender == this.monthCB) {
            if (!this.monthCB.isSelected())
                this.currentMaxMonth = this.myUModell.setMonthPZA(0);
            else
                this.currentMaxMonth = this.myUModell
                        .setMonthPZA(this.myKalender.maxmonth());
            this.maxMonthTF.setIntValue(this.currentMaxMonth);
            this.mainController.update(true);
        }
        // Week counterpart of the month checkbox, using the calendar's maxweek() when checked.
        if (sender == this.weekCB) {
            if (!this.weekCB.isSelected())
                this.currentMaxWeek = this.myUModell.setWeekPZA(0);
            else
                this.currentMaxWeek = this.myUModell
                        .setWeekPZA(this.myKalender.maxweek());
            this.maxWeekTF.setIntValue(this.currentMaxWeek);
            this.mainController.update(true);
        }
    }

    /**
     * Uses absolute positioning, because the content pane has a null layout and each widget is
     * placed by setBounds. The checkboxes and number fields report to changeCPParameter, and the
     * icon button reports to rechneMod.
     */
    private void createControlPanel() {
        JLabel datLabel = new JLabel();
        datLabel.setName("datLabel");
        datLabel.setText("Datum:");
        datLabel.setBounds(15, 17, 45, 17);
        datLabel.setForeground(Color.black);
        // Read-only display of the calendar date, which openControlPanel fills each time the panel
        // is opened.
        this.moddatTF = new NEDateTextField("dd.MM.yyyy HH:mm:ss", this);
        this.moddatTF.setName("moddatTF");
        this.moddatTF.setBounds(65, 15, 150, 21);
        this.moddatTF.setEditable(false);
        this.weekCB = new NECheckBox("Wochen", this, "changeCPParameter");
        this.weekCB.setName("weekCB");
        // Both boxes start checked, but openControlPanel overrides this on every open from the
        // model's current values.
        this.weekCB.setSelected(true);
        this.weekCB.setBounds(115, 60, 100, 21);
        this.monthCB = new NECheckBox("Monate", this, "changeCPParameter");
        this.monthCB.setName("monthCB");
        this.monthCB.setSelected(true);
        this.monthCB.setBounds(115, 85, 100, 21);
        this.maxWeekTF = new NENumberTextField("", this, "changeCPParameter");
        this.maxWeekTF.setName("maxWeekTF");
        this.maxWeekTF.setBounds(65, 60, 35, 21);
        // Integer format, because changeCPParameter reads these fields with intValue().
        this.maxWeekTF.setIntegerFormat(true);
        this.maxMonthTF = new NENumberTextField("", this, "changeCPParameter");
        this.maxMonthTF.setName("maxMonthTF");
        this.maxMonthTF.setBounds(65, 85, 35, 21);
        this.maxMonthTF.setIntegerFormat(true);
        // The label under this button is a separate JLabel, so the button itself carries only the
        // icon loaded from the classpath root.
        this.berButton = new NEButton("", this, "rechneMod");
        this.berButton.setName("berButton");
        this.berButton.setIcon(new ImageIcon(this.getClass().getResource(
                "/dia.gif")));
        this.berButton.setTitle("");
        this.berButton.setBounds(220, 15, 50, 50);
        JLabel berLabel = new JLabel();
        berLabel.setName("berLabel");
        berLabel.setText("Rechne!");
        berLabel.setBounds(225, 70, 50, 17);
        berLabel.setForeground(Color.black);
        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("CtrlContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(this.weekCB);
        theDialogContentPane.add(this.monthCB);
        theDialogContentPane.add(this.moddatTF);
        theDialogContentPane.add(this.maxWeekTF);
        theDialogContentPane.add(this.maxMonthTF);
        theDialogContentPane.add(this.berButton);
        theDialogContentPane.add(datLabel);
        theDialogContentPane.add(berLabel);
        this.theControlPanel = new JDialog();
        this.theControlPanel.setName("ControlPanel");
        // Disposed on close, the JDialog still stays in its field, so the open methods show the
        // same instance again with setVisible(true).
        this.theControlPanel.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Fixed screen position; its size includes the wp and hp additions.
        this.theControlPanel.setBounds(568, 208, 310 + wp, 150 + hp);
        this.theControlPanel.setTitle("Kontrollfeld");
        this.theControlPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Builds the database login form. Its text fields get no delegate, so typing triggers nothing;
     * dblogin finds them later by name.
     */
    private void createDBLoginPanel() {
        JLabel IconLabel = new JLabel();
        IconLabel.setName("IconLabel");
        IconLabel.setIcon(new ImageIcon(this.getClass()
                .getResource("/dia.gif")));
        IconLabel.setText("");
        IconLabel.setBounds(300, 10, 25, 35);
        NETextField serverTF = new NETextField("", null);
        // The names "serverTF", "nameTF" and "pwTF" must match the strings dblogin compares
        // against, or the entered value is never copied.
        serverTF.setName("serverTF");
        serverTF.setBounds(90, 65, 150, 21);
        NETextField nameTF = new NETextField("", null);
        nameTF.setName("nameTF");
        nameTF.setBounds(90, 90, 150, 21);
        NEPasswordField pwTF = new NEPasswordField("", null);
        pwTF.setName("pwTF");
        pwTF.setBounds(90, 115, 150, 21);
        JLabel theSRVLabel = new JLabel();
        theSRVLabel.setName("theSRVLabel");
        theSRVLabel.setText("Server:");
        theSRVLabel.setBounds(35, 66, 42, 17);
        theSRVLabel.setForeground(Color.black);
        JLabel theUserLabel = new JLabel();
        theUserLabel.setName("theUserLabel");
        theUserLabel.setText("Name:");
        theUserLabel.setBounds(39, 89, 42, 17);
        theUserLabel.setForeground(Color.black);
        JLabel theTitle = new JLabel();
        theTitle.setName("theTitle");
        theTitle.setFont(new Font("sansserif.bold", Font.BOLD, 36));
        theTitle.setText("Datenbank");
        theTitle.setBounds(61, 5, 209, 45);
        theTitle.setForeground(SystemColor.textHighlight);
        theTitle.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel thePasswdLabel = new JLabel();
        thePasswdLabel.setName("thePasswdLabel");
        thePasswdLabel.setText("Passwort:");
        thePasswdLabel.setBounds(17, 114, 62, 17);
        thePasswdLabel.setForeground(Color.black);
        // Both buttons call dblogin, which tells them apart only by getName, so these setName
        // calls decide which button logs in.
        NEButton anmelden = new NEButton("anmelden", this, "dblogin");
        anmelden.setName("anmelden");
        anmelden.setBounds(145, 145, 95, 27);
        NEButton abbrechen = new NEButton("abbrechen", this, "dblogin");
        abbrechen.setName("abbrechen");
        abbrechen.setBounds(241, 145, 95, 27);
        // dblogin scans only the direct children of the content pane, so the three fields must be
        // added here and not inside a nested panel.
        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("DBLContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(IconLabel);
        theDialogContentPane.add(serverTF);
        theDialogContentPane.add(theSRVLabel);
        theDialogContentPane.add(nameTF);
        theDialogContentPane.add(theUserLabel);
        theDialogContentPane.add(pwTF);
        theDialogContentPane.add(theTitle);
        theDialogContentPane.add(abbrechen);
        theDialogContentPane.add(anmelden);
        theDialogContentPane.add(thePasswdLabel);
        this.theDBLoginPanel = new JDialog();
        this.theDBLoginPanel.setName("DBLogin");
        this.theDBLoginPanel.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.theDBLoginPanel.setResizable(false);
        // 340 + 5 by 180 + 30, i.e. 345 by 210 pixels; setResizable(false) keeps the absolute
        // layout from being stretched.
        this.theDBLoginPanel.setBounds(568, 208, 340 + wp, 180 + hp);
        this.theDBLoginPanel.setTitle("Datenbank-Anmeldung");
        this.theDBLoginPanel.setContentPane(theDialogContentPane
                .getComponent());
    }

    /**
     * Static about box made only of labels and an image, with no callbacks; it is built on the
     * first openInfo and reused afterwards.
     */
    private void createInfo() {
        JLabel theLabel1 = new JLabel();
        theLabel1.setName("JLabel1");
        theLabel1.setFont(new Font("sansserif.bolditalic", Font.BOLD | Font.ITALIC, 24));
        theLabel1.setText("ElmeLia PPS 5.3 JAVA");
        theLabel1.setBounds(45, 12, 290, 45);
        theLabel1.setForeground(SystemColor.textHighlight);
        JLabel theLabel2 = new JLabel();
        theLabel2.setName("JLabel2");
        theLabel2.setFont(new Font("dialog.bolditalic", Font.BOLD | Font.ITALIC, 18));
        theLabel2.setText("PPS-Programm");
        theLabel2.setBounds(118, 49, 169, 45);
        theLabel2.setForeground(Color.black);
        JLabel theLabel3 = new JLabel();
        theLabel3.setName("JLabel3");
        theLabel3.setText("Materialflußorientiertes PPS-Programm nach");
        theLabel3.setBounds(54, 91, 265, 31);
        theLabel3.setForeground(Color.black);
        JLabel theLabel4 = new JLabel();
        theLabel4.setName("JLabel4");
        theLabel4.setText("\"Stauseesystem\" der TIP GmbH Teltow");
        theLabel4.setBounds(66, 112, 265, 31);
        theLabel4.setForeground(Color.black);
        JLabel theLabel7 = new JLabel();
        theLabel7.setName("JLabel7");
        theLabel7.setText("email: contact@vendor.example");
        theLabel7.setBounds(103, 200, 169, 31);
        theLabel7.setForeground(Color.black);
        JLabel theLabel5 = new JLabel();
        theLabel5.setName("JLabel5");
        theLabel5.setText("Max Mustermann  -   ElmeLia Informationsysteme  -  2001");
        theLabel5.setBounds(24, 240, 330, 31);
        theLabel5.setForeground(Color.black);
        JLabel theLabel6 = new JLabel();
        theLabel6.setName("JLabel6");
        theLabel6.setIcon(new ImageIcon(this.getClass().getResource(
                "/elmelia.gif")));
        theLabel6.setText("");
        theLabel6.setBounds(94, 142, 176, 66);
        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("InfoContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(theLabel1);
        theDialogContentPane.add(theLabel2);
        theDialogContentPane.add(theLabel3);
        theDialogContentPane.add(theLabel4);
        theDialogContentPane.add(theLabel5);
        theDialogContentPane.add(theLabel6);
        theDialogContentPane.add(theLabel7);
        this.theInfoDialog = new JDialog();
        this.theInfoDialog.setName("JDialog1");
        this.theInfoDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.theInfoDialog.setResizable(false);
        // 380 + 5 by 300 + 30, i.e. 385 by 330 pixels, at a fixed screen position.
        this.theInfoDialog.setBounds(114, 379, 380 + wp, 300 + hp);
        this.theInfoDialog.setTitle("Info");
        this.theInfoDialog.setContentPane(theDialogContentPane.getComponent());
    }

    /**
     * Same layout as the database form without the server row. Here the fields do take this as
     * their delegate, and both buttons call login.
     */
    private void createLoginPanel() {
        JLabel IconLabel = new JLabel();
        IconLabel.setName("IconLabel");
        IconLabel.setIcon(new ImageIcon(this.getClass()
                .getResource("/dia.gif")));
        IconLabel.setText("");
        IconLabel.setBounds(300, 10, 25, 35);
        NETextField nameTF = new NETextField("", this);
        nameTF.setName("nameTF");
        nameTF.setBounds(90, 60, 150, 21);
        NEPasswordField pwTF = new NEPasswordField("", this);
        pwTF.setName("pwTF");
        pwTF.setBounds(90, 85, 150, 21);
        JLabel theUserLabel = new JLabel();
        theUserLabel.setName("theUserLabel");
        theUserLabel.setText("Name:");
        theUserLabel.setBounds(39, 59, 42, 17);
        theUserLabel.setForeground(Color.black);
        JLabel theTitle = new JLabel();
        theTitle.setName("theTitle");
        theTitle.setFont(new Font("sansserif.bold", Font.BOLD, 36));
        theTitle.setText("ProISys");
        theTitle.setBounds(61, 5, 209, 45);
        theTitle.setForeground(SystemColor.textHighlight);
        theTitle.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel thePasswdLabel = new JLabel();
        thePasswdLabel.setName("thePasswdLabel");
        thePasswdLabel.setText("Passwort:");
        thePasswdLabel.setBounds(17, 86, 62, 17);
        thePasswdLabel.setForeground(Color.black);
        NEButton anmelden = new NEButton("anmelden", this, "login");
        anmelden.setName("anmelden");
        anmelden.setBounds(145, 115, 95, 27);
        // Shares the login callback with the button above, so closing the dialog does not depend
        // on which one is pressed.
        NEButton abbrechen = new NEButton("abbrechen", this, "login");
        abbrechen.setName("abbrechen");
        abbrechen.setBounds(241, 115, 95, 27);
        NEPanel theDialogContentPane = new NEPanel();
        theDialogContentPane.setName("JDialogContentPane");
        theDialogContentPane.setLayout(null);
        theDialogContentPane.add(IconLabel);
        theDialogContentPane.add(nameTF);
        theDialogContentPane.add(theUserLabel);
        theDialogContentPane.add(pwTF);
        theDialogContentPane.add(theTitle);
        theDialogContentPane.add(abbrechen);
        theDialogContentPane.add(anmelden);
        theDialogContentPane.add(thePasswdLabel);
        this.theLoginPanel = new JDialog();
        this.theLoginPanel.setName("Login");
        this.theLoginPanel.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.theLoginPanel.setResizable(false);
        this.theLoginPanel.setBounds(568, 208, 340 + wp, 150 + hp);
        this.theLoginPanel.setTitle("Anmeldung");
        this.theLoginPanel.setContentPane(theDialogContentPane.getComponent());
    }

    /*
     * Menu wird außerhalb der Nutzung von AppKit eingebunden!
     */
    public void createMenu() {
        NEMenuItem item = null;
        JMenuBar mb = new JMenuBar();
        // Menus are created with a null delegate; only the items carry a target and a method name.
        NEMenu info = new NEMenu("Info", null);
        // Each item receives its parent menu in the constructor and is never added separately. item
        // is reused only to set accelerators and names.
        item = new NEMenuItem(info, "Info...", this, "openInfo");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I,
                ActionEvent.ALT_MASK));
        // The appkit wrapper holds the Swing menu, which getComponent returns; the cast lets it be
        // added to the JMenuBar.
        mb.add((JMenu) info.getComponent());
        NEMenu modell = new NEMenu("Modell", null);
        item = new NEMenuItem(modell, "Modell aus DB...", this, "newModell");
        item.setName("newModell");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(modell, "Modell in DB sichern...", this,
                "writeModToDB");
        item.setName("writeModToDB");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W,
                ActionEvent.ALT_MASK));
        // This item gets no accelerator, unlike the two DB actions above it.
        item = new NEMenuItem(modell, "Ergebnisse in DB sichern...", this,
                "writeErgToDB");
        item = new NEMenuItem(modell, "Modell öffnen...", this, "openModell");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(modell, "Modell speichern...", this, "saveModell");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(modell, "Modell speichern unter...", this,
                "saveAsModell");
        mb.add((JMenu) modell.getComponent());
        NEMenu edit = new NEMenu("Bearbeiten", null);
        // The edit items name no method, only this delegate.
        item = new NEMenuItem(edit, "Ausschneiden", this);
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(edit, "Kopieren", this);
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(edit, "Einsetzen", this);
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(edit, "alles auswählen", this);
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
                ActionEvent.ALT_MASK));
        mb.add((JMenu) edit.getComponent());
        NEMenu dialog = new NEMenu("Dialog", null);
        item = new NEMenuItem(dialog, "PZA", this, "openPZA");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(dialog, "Einkauf", this, "openOEE");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(dialog, "Lager", this, "openOEL");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(dialog, "Produktion", this, "openOEP");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
                ActionEvent.ALT_MASK));
        item = new NEMenuItem(dialog, "Verkauf", this, "openOEV");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U,
                ActionEvent.ALT_MASK));
        mb.add((JMenu) dialog.getComponent());
        NEMenu kf = new NEMenu("Kontrollfeld", null);
        item = new NEMenuItem(kf, "Kontrollfeld...", this, "openControlPanel");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K,
                ActionEvent.ALT_MASK));
        mb.add((JMenu) kf.getComponent());
        //---------------------------
        // alle Controller haben die Möglichkeit selbst Menuelement hinzuzufügen.
        //---------------------------
        this.bundleMenu = new NEMenu("Werkzeuge", null);
        mb.add((JMenu) this.bundleMenu.getComponent());
        // The print items likewise name no method.
        NEMenu druck = new NEMenu("Drucken", null);
        item = new NEMenuItem(druck, "Seitenlayout...", this);
        item = new NEMenuItem(druck, "Drucken...", this);
        mb.add((JMenu) druck.getComponent());
        NEMenu quit = new NEMenu("Beenden", null);
        item = new NEMenuItem(quit, "Beenden", this, "exitApp");
        mb.add((JMenu) quit.getComponent());
        // Installs the new bar on the frame. Calling createMenu again builds a new bundleMenu, so
        // items that controllers added to the earlier one no longer appear.
        this.frame.setJMenuBar(mb);
    }

    public void dblogin(NEDialogElement sender) {
        // "abbrechen" only hides the dialog; "anmelden" first copies the fields, found by their
        // names, into the system properties the database calls read.
        if (sender.getName().equals("anmelden")) {
            // A field whose name is not found leaves the matching property at its previous value.
            // The password char array is turned into a String because Properties holds strings
            // only.
            Component[] c = this.theDBLoginPanel.getContentPane().getComponents();
            for (int i = 0; i < c.length; i++) {
                if ("serverTF".equals(c[i].getName()))
                    this.systemString.setProperty("db_url", ((JTextField) c[i]).getText());
                if ("nameTF".equals(c[i].getName()))
                    this.systemString.setProperty("db_user", ((JTextField) c[i]).getText());
                if ("pwTF".equals(c[i].getName()))
                    this.systemString.setProperty("db_passwd",
                            new String(((JPasswordField) c[i]).getPassword()));
            }
        }
        // The dialog is hidden, not disposed, so on the next openDBLogin the fields still show
        // what was typed before.
        this.theDBLoginPanel.setVisible(false);
    }

    public void exitApp(NEDialogElement sender) {
        // "Nein" is the default button, so pressing Enter keeps the application running.
        Object[] opt = { "Ja", "Nein" };
        // Returns 0 for "Ja", 1 for "Nein" and -1 if the dialog window is closed, so only an
        // explicit "Ja" ends the program.
        int n = JOptionPane
                .showOptionDialog(null, "Wollen Sie ElmeLia PPS wirklich verlassen?",
                        "Frage??", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opt, opt[1]);
        if (n == 0)
            System.exit(0);
    }
    
    /**
     * Returns null if createMenu has not run yet.
     */
    public NEMenu getBundleMenu() {
    	return(this.bundleMenu);
    }

    public IOManager getIOMid() {
        return this.myIOM;
    }

    public void handleEvent(NEDialogElement ctrl, EventObject ev) {
        JOptionPane.showMessageDialog(null, "Funktion ist noch nicht implementiert");
    }

    public void login(NEDialogElement sender) {
        // Stand-in: no user store exists, so nothing is checked and both buttons just close the
        // dialog.
        this.theLoginPanel.setVisible(false);
    }

    public void newModell(NEDialogElement sender) {
        boolean newMod = false;
        int d = 0;
        if (this.myIOM!=null) newMod = true;
        // A new IOManager replaces any previous one before loading. If loading fails, the earlier
        // model's IOManager is therefore lost as well, and the save actions report that no model
        // is active.
        this.myIOM = new IOManager();
        // A return value of 0 means success; any other value is treated as failure.
        d = this.myIOM.staudbaufmod(this.systemString);
        if (d!=0) {
                this.myIOM = null;
                JOptionPane.showMessageDialog(this.frame, "Aufau des Modells aus DB fehlgeschlagen!",
                                    "Achtung!", JOptionPane.ERROR_MESSAGE);
                return;
        }
        // On success the loaded model goes to the main controller, which passes it on to the
        // bundles.
        this.mainController.updateBundles(this.myIOM.modell());
    }


    public void openControlPanel(NEDialogElement sender) {
        // Requires a model; unlike the Dialog menu actions, this check uses myUModell rather than
        // myKalender.
        if (this.myUModell == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        if (this.theControlPanel == null)
            createControlPanel();
        // Reloads the fields from the model on every open, so the panel always shows the model's
        // current limits and never values from an earlier session.
        this.currentMaxMonth = this.myUModell.monthPZA();
        this.maxMonthTF.setIntValue(this.currentMaxMonth);
        this.currentMaxWeek = this.myUModell.weekPZA();
        this.maxWeekTF.setIntValue(this.currentMaxWeek);
        // A limit of 0 or 1 shows the box unchecked, and any larger value shows it checked; for
        // example, monthPZA 0 leaves Monate unchecked and 6 checks it.
        this.monthCB.setSelected((this.currentMaxMonth > 1));
        this.weekCB.setSelected((this.currentMaxWeek > 1));
        this.moddatTF.setDateValue(this.myKalender.calendar());
        this.theControlPanel.setVisible(true);
    }

    public void openDBLogin(NEDialogElement sender) {
        if (this.theDBLoginPanel == null)
            createDBLoginPanel();
        this.theDBLoginPanel.setVisible(true);
    }

    public void openInfo(NEDialogElement sender) {
        if (this.theInfoDialog == null)
            createInfo();
        this.theInfoDialog.setVisible(true);
    }

    public void openLogin(NEDialogElement sender) {
        if (this.theLoginPanel == null)
            createLoginPanel();
        this.theLoginPanel.setVisible(true);
    }

    public void openModell(NEDialogElement sender) {
        JOptionPane.showMessageDialog(null, "Demo!");
    }

    /**
     * The five Dialog menu actions share this pattern and differ only in the reflected method
     * name. They check myKalender for an active model, resolve and cache the controller, then call
     * a public no-argument method on it.
     */
    public void openOEE(NEDialogElement sender) {
        if (myKalender == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        if (this.myDialog == null) {
        	// The controller is found by the key stored in the "diacontroller" property.
        	this.myDialog = this.mainController.controllerWithKey(this.systemString.getProperty(
                    "diacontroller"));
	        if(this.myDialog == null) return;
	    }
	    Class c = this.myDialog.getClass();
	    try {
            // A null parameter-type array is treated as empty, so this looks up a public
            // no-argument method.
            Method openMethod = c.getMethod("openOEEPanel", null);
            Object[] args = null;
            // Any exception thrown inside the invoked method arrives wrapped in
            // InvocationTargetException and is reported only by the generic message below.
            openMethod.invoke(this.myDialog, args);
        } catch (NoSuchMethodException e) {
            JOptionPane.showMessageDialog(null, "NoSuchMethodException DialogController!");
        } catch (IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "IllegalAccessException DialogController!");
        } catch (InvocationTargetException e) {
            JOptionPane.showMessageDialog(null, "InvocationTargetException DialogController!");
        }
    }

    public void openOEL(NEDialogElement sender) {
        if (myKalender == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        if (this.myDialog == null) {
            this.myDialog = this.mainController.controllerWithKey(this.systemString.getProperty(
                    "diacontroller"));
            if (this.myDialog==null) return;
        }
        Class c = this.myDialog.getClass();
        try {
            Method openMethod = c.getMethod("openOELPanel", null);
            Object[] args = null;
            openMethod.invoke(myDialog, args);
        } catch (NoSuchMethodException e) {
            JOptionPane.showMessageDialog(null, "NoSuchMethodException DialogController!");
        } catch (IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "IllegalAccessException DialogController!");
        } catch (InvocationTargetException e) {
            JOptionPane.showMessageDialog(null, "InvocationTargetException DialogController!");
        }
    }

    public void openOEP(NEDialogElement sender) {
        if (this.myKalender == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        if (this.myDialog == null) {
            this.myDialog = this.mainController.controllerWithKey(this.systemString.getProperty(
                    "diacontroller"));
            // Unlike the other Dialog menu actions, a failed lookup here also writes a note to
            // standard error.
            if (this.myDialog == null) {
                System.err.println("DialogManager: Kein DialogController geladen!");
                return;
            }
	    }
	    Class c = this.myDialog.getClass();
	    try {
            Method openMethod = c.getMethod("openOEPPanel", null);
            Object[] args = null;
            openMethod.invoke(myDialog, args);
        } catch (NoSuchMethodException e) {
            JOptionPane.showMessageDialog(null, "NoSuchMethodException DialogController!");
        } catch (IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "IllegalAccessException DialogController!");
        } catch (InvocationTargetException e) {
            JOptionPane.showMessageDialog(null, "InvocationTargetException DialogController!");
        }
    }

    public void openOEV(NEDialogElement sender) {
        if (this.myKalender == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        if (this.myDialog == null) {
            this.myDialog = this.mainController.controllerWithKey(this.systemString.getProperty(
                    "diacontroller"));
            if (this.myDialog==null) return;
        }
        Class c = this.myDialog.getClass();
        try {
            Method openMethod = c.getMethod("openOEVPanel", null);
            Object[] args = null;
            openMethod.invoke(this.myDialog, args);
        } catch (NoSuchMethodException e) {
            JOptionPane.showMessageDialog(null, "NoSuchMethodException DialogController!");
        } catch (IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "IllegalAccessException DialogController!");
        } catch (InvocationTargetException e) {
            JOptionPane.showMessageDialog(null, "InvocationTargetException DialogController!");
        }
    }

    public void openPZA(NEDialogElement sender) {
        if (this.myKalender == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        if (this.myDialog == null) {
            this.myDialog = this.mainController.controllerWithKey(
                    this.systemString.getProperty("diacontroller"));
            if (this.myDialog == null)
                return;
	    }
	    Class c = myDialog.getClass();
	    try {
            Method openMethod = c.getMethod("openPZAPanel", null);
            Object[] args = null;
            openMethod.invoke(this.myDialog, args);
        } catch (NoSuchMethodException e) {
            JOptionPane.showMessageDialog(null, "NoSuchMethodException DialogController!");
        } catch (IllegalAccessException e) {
            JOptionPane.showMessageDialog(null, "IllegalAccessException DialogController!");
        } catch (InvocationTargetException e) {
            JOptionPane.showMessageDialog(null, "InvocationTargetException DialogController!");
        }
    }

    /**
     * Linked to the icon button on the control panel. It runs the model computation and then calls
     * update with false, whereas changeCPParameter passes true.
     */
    public void rechneMod(NEDialogElement sender) {
        if (this.myUModell == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        this.myUModell.computeMod();
        this.mainController.update(false);
    }

    public void saveAsModell(NEDialogElement sender) {
        JOptionPane.showMessageDialog(null, "Demo!");
    }

    public void saveModell(NEDialogElement sender) {
        JOptionPane.showMessageDialog(null, "Demo!");
    }

    public void updateModell(UModell modell) {
        // The superclass call runs first so that the new model is in place before the control
        // panel is dropped.
        super.updateModell(modell);
        // The panel is hidden and its reference cleared. The next openControlPanel then builds
        // fresh widgets and reloads them from the new model.
        if (this.theControlPanel != null) {
            this.theControlPanel.setVisible(false);
            this.theControlPanel = null;
        }
    }

    public void writeErgToDB(NEDialogElement sender) {
        int d = 0;
        // Saving needs the IOManager from a successful newModell; a model obtained any other way
        // does not count here.
        if (this.myIOM == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        // A return value of 0 means success; any other value shows an error dialog over the main
        // frame.
        d = this.myIOM.writeErgToSTAUDB(this.systemString);
        if (d!=0) {
            JOptionPane.showMessageDialog(this.frame, "Speichern der Ergebnisse in DB fehlgeschlagen!",
                                  "Achtung!", JOptionPane.ERROR_MESSAGE);
            return;
        }
    }

    public void writeModToDB(NEDialogElement sender) {
        int d = 0;
        if (this.myIOM == null) {
            JOptionPane.showMessageDialog(null, "Kein Modell aktiv!");
            return;
        }
        // Writes the model through the same IOManager and Properties that newModell used to load
        // it; a non-zero result shows an error dialog over the main frame.
        d = this.myIOM.writeToSTAUDB(this.systemString);
        if (d !=0) {
           JOptionPane.showMessageDialog(this.frame, "Speichern des Modells in DB fehlgeschlagen!",
                                 "Achtung!", JOptionPane.ERROR_MESSAGE);
           return;
        }
    }

}

/*
 * Builds and shows the PPS list windows. generateList opens a frame with a menu and a
 * PrintableEditorPane, then fills the pane according to the list type. For Arbeitsplan and
 * Stückliste it appends plain text to the pane; for the other lists it builds an HTML table. The
 * HTML lists share one pipeline: htmlKopf writes the head and header row and sets the fields min,
 * max, summe and numFormatter, zeile reads those fields for each row (elementZeilen calls it for
 * purchase and sales lists), and htmlZeigen closes the document, writes it to a file and loads it
 * back through openFile. The mode argument is a bit set: 1 selects a block of periods plus a sum
 * column, 2 all matching units or elements, 4 a zero-row filter or the extra Lager values, and 8
 * only the selected browser rows.
 */
package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NEMenu;
import com.elmelia.appkit.NEMenuItem;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.proisys.pps.ListController;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.SLElement;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.JobAttributes;
import java.awt.PageAttributes;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

public class PPSList extends NEController implements ListController, NEDialogDelegate {
        
        /**
         * Pane and window of the most recent generateList call; each call replaces both, and print
         * and openFile always use the current values.
         */
        private PrintableEditorPane painter = null;
        private JFrame  frame = null;

	/**
	 * Chooser filter that shows directories and files with one of the six extensions in accept;
	 * openFile also uses its getExtension to pick the editor kit.
	 */
	public static class NEFileFilter extends FileFilter
	{
		public boolean accept(File f)
		{
			// Directories pass so the user can move into them in the chooser.
			if (f.isDirectory())
				return (true);

			String extension = getExtension(f);

			// getExtension has already lower-cased the ending, so "LISTE.HTML" passes as "html"; a
			// name without a usable extension gives null and falls through to the final false.
			if (extension != null)
				if ((extension.equals("html")) || 
                                    (extension.equals("xml")) ||
                                    (extension.equals("htm")) ||
                                    (extension.equals("rtf")) ||
                                    (extension.equals("txt")) ||
                                    (extension.equals("lst")))
					return (true);
				else
					return (false);
			return (false);
		}

		public String getDescription()
		{ return("XML, HTML, HTM, RTF, TXT, LST"); }

		public String getExtension(File f)
		{
			String	ext = null;
			String	s = f.getName();
			int	i = s.lastIndexOf('.');

			// The dot must be neither the first nor the last character: "a.rtf" gives "rtf", while
			// ".rtf", "a." and a name without a dot (i is -1) give null.
			if (i > 0 && (i < s.length()-1))
				ext = s.substring(i+1).toLowerCase();
			return (ext);
		}

                public NEFileFilter(PPSList owner)
                {this.owner=owner;}
		private final PPSList owner;

	} // NEFileFilter

	/**
	 * Shared by the open dialog and by openFile, which uses only its getExtension.
	 */
	private NEFileFilter ff = new NEFileFilter(this);
        /**
         * Writer of the HTML file; htmlZeigen reassigns it on each call.
         */
        private PrintWriter   fd;        
        // period range, sum column and number format of the current HTML list (htmlKopf)
        private int min, max;
        private boolean summe;
        private NumberFormat numFormatter;

	/**
	* PPSList()
	**/
	public PPSList(String resfile) 
          {
            super(resfile);
          }

	/**
	* generateList()
      * - construct JFrame
     		**/
	public void generateList(int type, int mode, Vector arglist)
  	{
          // font.style, font.size and font.name must be present: a missing style makes equals
          // throw NullPointerException, and a size that is not an integer string makes new Integer
          // throw NumberFormatException.
          String fontstyle = strings.getProperty("font.style");

          // frame must be assigned before createMenu, which sets the menu bar on it.
          frame = new JFrame("ElmeLia PPS - Listenausgabe");
          frame.setSize(600, 450);

          createMenu();

          painter = new PrintableEditorPane();
                  
          Integer fsize = new Integer(strings.getProperty("font.size"));
          // Style "bold" or "italic" sets the matching flag; any other value leaves the font
          // plain.
          int fls = 0;
          if (fontstyle.equals("bold"))
            fls |= Font.BOLD;
          else
            if (fontstyle.equals("italic"))
              fls |= Font.ITALIC;
          Font fnt = new Font(strings.getProperty("font.name"), fls, fsize.intValue());
          painter.setFont(fnt);
          painter.repaint();          
          painter.setEditable(false);
          
          JScrollPane ps = new JScrollPane(painter);
          frame.getContentPane().add(ps, BorderLayout.CENTER);
          // The window is shown first; the generators below fill the pane afterwards.
          frame.setVisible(true);
          
					// type also fixes the layout of arglist: for 1 and 3 element 0 is a
					// ProduktionsElement; for 2, 4, 5 and 6 element 0 is the current period as an
					// Integer and element 1 the chosen unit or element, and for 2 and 6 element 2
					// is the NETableBrowser. Any other type leaves the window empty, and the
					// generators' return values are not used.
					switch (type)
						{
              case 1:
                generateArbeitsplan(arglist);
                break;
                            
              case 2:
                generateEinkaufsliste(mode, arglist);
                break;

              case 3:
                generateStueckliste(arglist);
                break;

              case 4:
                generateProdplan(mode, arglist);
                break;

              case 5:
                generateLagerliste(mode, arglist);
                break;

              case 6:
                generateVerkaufsliste(mode, arglist);
                break;
                
              default:
              break;
            }
           
		}
	
	/**
	* generateArbeitsplan()
	**/
	private int generateArbeitsplan(Vector arglist)
          {
            // The pane is new and no editor kit has been set on it, so this list is plain text
            // with columns aligned by tabs.
            painter.println(strings.getProperty("firma"));
            
            ProduktionsElement  pe = (ProduktionsElement)arglist.elementAt(0);
            
            if (pe != null)
              {
                // Local formatter with exactly four fraction digits; it hides the field that the
                // HTML lists use.
                NumberFormat numFormatter = NumberFormat.getNumberInstance();
						    numFormatter.setMinimumFractionDigits(4);
						    numFormatter.setMaximumFractionDigits(4);
                                
                Material  mat = pe.getMat();
                OrganisationsEinheit    oe = pe.getOE();
                String text = "\nArbeitsplan\n\n";
                text += "OE:\t\t"+oe.oeschl()+"\t"+oe.bezeichnung();
                text += "\nMaterial:\t"+mat.matschl()+"\t"+mat.matbez()+"\t"+mat.meschl()+"\n\n";
                text += "\t\tZB\tLST\tMasch\tMaenner\tFrauen\n";
                // One row for each Arbeitsplan entry, indices 0 to apcount() - 1.
                int a = pe.apcount();
                for (int e = 0; e < a; e++)
                  {
                    Arbeitsplan ap = pe.arbeitsplan(e);
                    text += "\t\t" + ap.zeitbasis() + "\t" + ap.lst_id() + "\t";
                    text += numFormatter.format(ap.masch_te()) + "\t";
                    text += numFormatter.format(ap.mae_te()) + "\t";
                    text += numFormatter.format(ap.fra_te()) + "\n";
                  }
                painter.println(text);
                return 0;
              } else {
                // With a null element the pane shows only the firma line, and the message goes to
                // standard output.
                System.out.println("ElmeLia PPS: AP-Liste: kein gültiges PE");
                return 0;
              }
          }
	
	/**
	* generateStueckliste()
	**/
	private int generateStueckliste(Vector arglist)
          {
            painter.println(strings.getProperty("firma"));
            
            ProduktionsElement  pe = (ProduktionsElement)arglist.elementAt(0);
            
            if (pe != null)
              {
                Material  mat = pe.getMat();
                OrganisationsEinheit    oe = pe.getOE();
                String text = "\nStückliste\n\n";
                text += "OE:\t\t"+oe.oeschl()+"\t"+oe.bezeichnung();
                text += "\nMaterial:\t"+mat.matschl()+"\t"+mat.matbez()+"\t"+mat.meschl()+"\n\n";
                text += "\t\tMatSchl\tMat.-Bez.\tMESchl\tMenge\n";
                for (int e = 0; e < pe.slecount(); e++)
                  {
                    SLElement sl = pe.stuecklistenelement(e);
                    text += "\t\t" + sl.articleno() + "\t" + sl.articlename() + "\t" + sl.unit() + "\t";
                    // Amounts use a fresh default-locale number format, which shows at most three
                    // fraction digits, unlike the fixed four in generateArbeitsplan.
                    text += NumberFormat.getNumberInstance().format(sl.amount()) + "\n";
                  }
                painter.println(text);
              } else {
                System.out.println("ElmeLia PPS: SL-Liste: kein gültiges PE");
              }
            return 0;
          }
	
	/**
	* generateProdplan()
      * production output per product of the OEP in arglist element 1, of every OEP with bit 2
	**/
	private int generateProdplan(int mode, Vector arglist)
          {
            // htmlKopf must run first, because it sets min, max, summe and numFormatter, which
            // zeile reads.
            String htmltext = htmlKopf("Produktionsplan", mode, arglist, "OE", "MatSchl", "Mat.-Bezeichnung", "MESchl");
            for (int i = 0; i < super.myUModell.oecount(); i++)
              {
                OrganisationsEinheit oe = super.myUModell.getOEByIndex(i);
                // With bit 2, every unit whose oetyp is 2 is listed; otherwise only the unit that
                // is the same object as arglist element 1, compared by reference rather than
                // equals.
                if ((mode & 2) == 2 ? oe.oetyp() == 2 : oe == arglist.elementAt(1))
                  for (int a = 0; a < oe.pecount(); a++)
                    {
                      ProduktionsElement pe = oe.produktionselement(a);
                      // Writes value 1 (output) for each period; with bit 4, products whose output
                      // sums to 0.0 are left out.
                      htmltext += zeile((mode & 4) == 4, pe, 1, oe.oeschl(), pe.articleno(), pe.articlename(), pe.unit());
                    }
              }
            return htmlZeigen(htmltext, "pplist.htm");
          }
	
	/**
	* generateLagerliste()
      * input, output and end stock of the materials of the OEL in arglist element 1 (of every OEL
      * with bit 2), with bit 4 also their planning limits
	**/
	private int generateLagerliste(int mode, Vector arglist)
          {
            // Labels in the same order as the indices of wert, so werte[w] names value w.
            String[] werte = {"Input", "Output", "Endbestand", "Mindestbestand", "Mindestreichweite",
                              "Höchstbestand", "Höchstreichweite", "Sollbestand", "Sollreichweite"};
            String htmltext = htmlKopf("Lagerliste", mode, arglist, "OE", "MatSchl", "Mat.-Bezeichnung", "MESchl", "Wert");
            for (int i = 0; i < super.myUModell.oecount(); i++)
              {
                OrganisationsEinheit oe = super.myUModell.getOEByIndex(i);
                // With bit 2, every unit of oetyp 1; otherwise only the unit identical to arglist
                // element 1.
                if ((mode & 2) == 2 ? oe.oetyp() == 1 : oe == arglist.elementAt(1))
                  for (int a = 0; a < oe.lecount(); a++)
                    {
                      LagerElement le = oe.lagerelement(a);
                      // One row per element and value: the first three values always, all nine
                      // with bit 4. skip is false, so rows that are zero stay in.
                      for (int w = 0; w < ((mode & 4) == 4 ? werte.length : 3); w++)
                        htmltext += zeile(false, le, w, oe.oeschl(), le.articleno(), le.articlename(), le.unit(), werte[w]);
                    }
              }
            return htmlZeigen(htmltext, "lglist.htm");
          }
	
	/**
	* generateEinkaufsliste()
      * contruct HTML print
**/
	private int generateEinkaufsliste(int mode, Vector arglist)
          {
            String htmltext = htmlKopf("Einkaufsliste", mode, arglist, "MatSchl", "Mat.-Bezeichnung", "MESchl");
            // input is false, so purchase elements get value 1 (output).
            htmltext += elementZeilen(super.myUModell.getOEEinkauf().Einkaufselemente(), mode, arglist, false);
            return htmlZeigen(htmltext, "eklist.htm");
          }
	
	/**
	* generateVerkaufsliste()
      * demand per sold material
	**/
	private int generateVerkaufsliste(int mode, Vector arglist)
          {
            String htmltext = htmlKopf("Verkaufsliste", mode, arglist, "MatSchl", "Mat.-Bezeichnung", "MESchl");
            // input is true, so sales elements get value 0 (input).
            htmltext += elementZeilen(super.myUModell.getOEVerkauf().Verkaufselemente(), mode, arglist, true);
            return htmlZeigen(htmltext, "vklist.htm");
          }

	/**
	* htmlKopf()
      * HTML head, title and header row of a list table with the given first columns, then one
      * column per period: the current block with bit 1 (and a sum column), else the period in
      * arglist element 0
	**/
	private String htmlKopf(String titel, int mode, Vector arglist, String... spalten)
          {
            // The header date comes from the model calendar, not from the system clock.
            SimpleDateFormat    dateFormatter = new SimpleDateFormat("dd.MM.yyyy");
            // Sets the shared field that gives every zeile cell two fraction digits; for example,
            // 1234.5 shows as 1.234,50 in a German default locale.
            numFormatter = NumberFormat.getNumberInstance();
						numFormatter.setMinimumFractionDigits(2);
						numFormatter.setMaximumFractionDigits(2);
                                  
            	HTMLEditorKit htmlKit = new HTMLEditorKit();
		// The HTML kit and scaled printing are set before the text is built; openFile sets them
		// again when htmlZeigen loads the .htm file.
		painter.setEditorKit(htmlKit);
		painter.setSCALE(true);
            
            // arglist element 0 must be an Integer, or the cast throws ClassCastException.
            int currentPZA = ((Integer)arglist.elementAt(0)).intValue();
            
            String htmltext = "<HTML>\n";
            htmltext += "<HEAD>\n";
            htmltext += "<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=iso-8859-1\">\n";
            htmltext += "<META NAME=\"Generator\" CONTENT=\"ElmeLia\">\n";
            htmltext += "<TITLE>ElmeLia PPS - " + titel + "</TITLE>\n";
            htmltext += "</HEAD>\n";
            htmltext += "<BODY>\n";
            htmltext += "<P>\n";
            
            // Kopfzeile
            htmltext += "<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\">"; 
            htmltext += "<tr>";
            htmltext += "<td>" + "ElmeLia PPS" + "</td>";
            htmltext += "<td>" + dateFormatter.format(super.myKalender.calendar().getAsDate()) ;
            htmltext += "</td>" + "</tr>";
            htmltext += "</table>";
            
            htmltext += "<p align=\"center\"><font color=\"#000080\"><strong>" + titel + "</strong></" + "font></p>\n";

            // With bit 1 the columns run from 0 to currentMaxWeek - 1 while the current period is
            // below maxWeek, otherwise from maxWeek to currentMaxPZA - 1; without it only the
            // current period, e.g. currentPZA 3 gives min 3, max 4, one column.
            if ((mode & 1) == 1)
              if (currentPZA < super.maxWeek)
                {
                  min = 0;
                  max = super.currentMaxWeek;
                } else {
                  min = super.maxWeek;
                  max = super.currentMaxPZA;
                }
            else
              {min = currentPZA; max = min + 1;}                      
            // Only block mode gets a sum column; a single period has none.
            summe = (mode & 1) == 1;

            htmltext += "<table align=\"center\" border=\"3\" cellpadding=\"2\" cellspacing=\"0\">\n";
            htmltext += "<tr>\n";
            // The fixed text columns come first; callers pass zeile the same number of cells in
            // the same order.
            for (int i = 0; i < spalten.length; i++)
              htmltext += "<td align=\"center\"><strong>" + spalten[i] + "</" + "strong></td>\n";
            
            // Runs max - min times, one header cell per period; the rows use the same range so
            // cells line up with headers.
            for (int b = min; b != max; b++)
              {
                htmltext += "<td align=\"center\"><strong>";
                htmltext += super.myKalender.pzabez(b) + "</" + "strong></td>\n";
              }
            
            // This header matches the sum cell that zeile adds under the same summe flag.
            if (summe)
              {
                htmltext += "<td align=\"center\"><strong>Summe</" + "strong></td>\n";
              }     
                  
            
            htmltext += "</tr>\n";
            return htmltext;
          }

	/**
	* elementZeilen()
      * rows of a purchase or sales list, with their output or input (demand): with bit 2 one per
      * element (with bit 8 only the rows selected in the table in arglist element 2, with bit 4
      * only those that do not sum to 0), else only the element in arglist element 1
	**/
	private String elementZeilen(Vector elemente, int mode, Vector arglist, boolean input)
          {
            // Read in every mode, so arglist needs at least three elements, or elementAt throws
            // ArrayIndexOutOfBoundsException.
            NETableBrowser theBrowser = (NETableBrowser)arglist.elementAt(2);
            String htmltext = "";
            if ((mode & 2) != 2)
              {
                // Without bit 2, the list becomes the single element in arglist element 1, and
                // mode is cleared so bits 4 and 8 no longer apply.
                elemente = new Vector();
                elemente.addElement(arglist.elementAt(1));
                mode = 0;
              }
            for (int a = 0; a < elemente.size(); a++)
              {
                NEElement e = (NEElement)elemente.elementAt(a);
                // Index a is used as the browser row, so browser rows must be in the same
                // order as the OE's elements.
                if ((mode & 8) == 8) // selektierte
                  if (!theBrowser.isRowSelected(a))
                    continue;
                // With bit 4, rows whose values sum to 0.0 are dropped.
                htmltext += zeile((mode & 4) == 4, e, input ? 0 : 1, e.articleno(), e.articlename(), e.unit());
              }
            return htmltext;
          }

	/**
	* wert()
      * value w of element e in period b: 0 input, 1 output, from 2 on the values of a LagerElement
      * in the order of the rows of generateLagerliste
	**/
	private double wert(NEElement e, int w, int b)
          {
            if (w < 2)
              return w == 0 ? e.input(b) : e.output(b);
            // Values from 2 on need a LagerElement. Only generateLagerliste passes such a w; any
            // other element makes this cast fail.
            LagerElement le = (LagerElement)e;
            switch (w)
              {
                case 2: return le.endbest(b);
                case 3: return le.minbest(b);
                case 4: return le.mreichw(b);
                case 5: return le.maxbest(b);
                case 6: return le.hreichw(b);
                case 7: return le.vorprod(b);
                // Every w from 8 on returns reichw.
                default: return le.reichw(b);
              }
          }

	/**
	* zeile()
      * one table row: the cells, value w of element e (see wert) for each period and with
      * "alle PZA" their sum; with skip nothing if the values sum to exactly 0.0
	**/
	private String zeile(boolean skip, NEElement e, int w, String... zellen)
          {
            // y sums the row's values that are printed as numbers; x is the value of the current
            // period.
            double  y = 0.0, x = 0.0;
            String htmltext = "<tr>\n";
            for (int i = 0; i < zellen.length; i++)
              htmltext += "<td align=\"left\">" + zellen[i] + "</" + "td>\n";
            
            for (int b = min; b != max; b++)
              {
                x = wert(e, w, b);
                // A negative Höchstbestand or Höchstreichweite is unbounded, as the Lager panel
                // shows it, and is not summed.
                if ((w == 5 || w == 6) && x < 0.0)
                  {
                    htmltext += "<td align=\"right\">unendl.</" + "td>\n";
                    continue;
                  }
                y += x;
                htmltext += "<td align=\"right\">" + numFormatter.format(x) + "</" + "td>\n";
              }
            
            // Written only when htmlKopf set summe, matching its Summe header cell.
            if (summe)
              htmltext += "<td align=\"right\">" + numFormatter.format(y) + "</" + "td>\n";
            
            // The test runs after the row is built and uses the raw sum. Values 1.5 and -1.5 drop
            // the row, while a single 0.001 keeps it even though it shows as 0.00.
            if (skip && y == 0.0)
              return "";
            return htmltext + "</tr>\n";
          }

	/**
	* htmlZeigen()
      * closes the table and the document, writes it to the file and loads it into the pane
	**/
	private int htmlZeigen(String htmltext, String datei)
          {
            // Closes the data table opened in htmlKopf.
            htmltext += "</" + "table>\n";
            
            htmltext += "</" + "P></" + "BODY>\n";
            htmltext += "</" + "HTML>";
            
            try
							{
								// Overwrites the file on every call, in the charset its META line names.
								fd = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(
																					       new FileOutputStream(datei)), StandardCharsets.ISO_8859_1), true);
							}
						catch (FileNotFoundException e) { System.err.println("FileNotFoundException in PPSList (" + datei + ")"); }                                                
            
            // The whole document is written at once, then flushed and closed before the file is
            // read back.
            fd.print(htmltext);
						fd.flush();
						fd.close();

            // The pane is filled by reading the written file back. Its .htm name makes openFile
            // choose the HTML kit and scaled printing.
            File file = new File(datei);
						openFile(file);
                        
            return 0;
          }

	/**
	* createMenu()
      * create menu and submenus
      * - "Liste"
      * - "Drucken"
		**/
	private void createMenu()
  	{
			/** DialogHandling **/
			JMenuBar mb = new JMenuBar();

			/** LIST
		*
		*   Open...				Alt + N
		*   Save as...			Alt + W
		**/
			NEMenu liste = new NEMenu("Liste", null);

			// open ...
			NEMenuItem item = new NEMenuItem(liste, "Liste öffnen...", this, "open");
			item.setName("openList");
			// Alt+N opens and Alt+W saves; the print item below has no accelerator.
			item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.Event.ALT_MASK));

			// save ...
			item = new NEMenuItem(liste, "Liste sichern...", this,
				"save");
			item.setName("saveList");
			item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, java.awt.Event.ALT_MASK));

			mb.add((JMenu)liste.getComponent());

			/** DRUCKEN
		**/
			NEMenu druck = new NEMenu("Drucken", null);

			// drucken ...
			item = new NEMenuItem(druck, "Drucken...", this, "print");
			item.setName("printList");

			mb.add((JMenu)druck.getComponent());

			// The bar goes on the current frame, so each generateList window gets its own menu.
			frame.setJMenuBar(mb);
  	}

	/**
	* handleEvent()
		**/
	public void handleEvent(NEDialogElement ctr, EventObject ev)
  	{
			
		}

	/**
	* print()
		**/
	public void print(NEDialogElement sender)
          {
            // These attributes are passed only to the Toolkit dialog below.
            JobAttributes jobAttributes = new JobAttributes();
            PageAttributes pageAttributes = new PageAttributes();
            PrinterJob prnJob = PrinterJob.getPrinterJob();
            
            jobAttributes.setDialog(JobAttributes.DialogType.COMMON);            
            pageAttributes.setOrigin(PageAttributes.OriginType.PRINTABLE);
            pageAttributes.setPrintQuality(PageAttributes.PrintQualityType.HIGH);
            
            // Cancelled in the print dialog: nothing is printed.
            if (Toolkit.getDefaultToolkit().getPrintJob(frame, "ElmeLia PPS", jobAttributes, pageAttributes) == null)
              return;
            
            // The default PageFormat gives the imageable area that PrintableEditorPane.print uses
            // to split the pane into pages. The page count is the pane height times the scale over
            // the imageable height, rounded up: a pane 1500 high at scale 1.0 with an area 648
            // high gives 3 pages.
            PageFormat  pf = new PageFormat();
            
            try {
                  prnJob.setJobName("ElmeLia");
                  prnJob.setPrintable(painter, pf);
                  // Any exception, including PrinterException, is only reported on standard
                  // output.
                  prnJob.print();
            } catch (Exception e) { System.out.println("ElmeLia print list: Exception occurred: "+e); }
          }

	/**
	* open()
		**/
	public void open(NEDialogElement sender)
  	{
				JFileChooser	fc = new JFileChooser();
				// The filter limits the listing; openFile still picks the kit from the chosen
				// file's extension.
				fc.setFileFilter(ff);

				int returnVal = fc.showDialog(frame, "open file");
				// If the dialog is cancelled or fails, the pane stays unchanged.
				if (returnVal == JFileChooser.APPROVE_OPTION)
					{
						File file = fc.getSelectedFile();

						openFile(file);
					}
		}

	/**
	* save()
		**/
	public void save(NEDialogElement sender)
  	{
			JOptionPane.showMessageDialog(null, "Demo!");
  	}
    
	/**
	* openFile()
		**/
	private void openFile(File file)
  	{
			// fileURL stays null when the URL cannot be built; setPage then throws IOException,
			// and the catch below reports it.
			URL fileURL = null;

			String prefix = "file:" + file.getPath() +
								System.getProperty("file.separator");
			try { fileURL = new URL( prefix); }
			catch (MalformedURLException e) { System.err.println("Attempted to create a path "+
																							 "with a bad URL: "+fileURL); }

			try {
 					// choose the editor kit by file ending
		      String ext = ff.getExtension(file);
		      // A name without an extension takes the text branch below.
		      if (ext == null) ext = "";
		      // Only HTML files print scaled, so an RTF or text file opened after an HTML list
		      // prints at screen size.
		      painter.setSCALE(false);

 					if (ext.equals("html") || ext.equals("htm"))
						{
							HTMLEditorKit htmlKit = new HTMLEditorKit();
							painter.setEditorKit(htmlKit);
							painter.setSCALE(true);
						} else if (ext.equals("rtf"))
  							{
		  						RTFEditorKit rtfKit = new RTFEditorKit();
									painter.setEditorKit(rtfKit);
  							} else {
	  								// reg. text
										painter.setEditorKit(null);
  							}
					// Loads the file into the pane with the kit chosen above.
					painter.setPage(fileURL);
				}
			catch (IOException e) { System.err.println("Attempted to read a bad URL: "+ fileURL); }
		}

	} // PPSList

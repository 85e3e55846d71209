package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEDialogDelegate;
import com.elmelia.appkit.NEDialogElement;
import com.elmelia.appkit.NEMenu;
import com.elmelia.appkit.NEMenuItem;
import com.elmelia.appkit.NETableBrowser;
import com.elmelia.proisys.pps.ListController;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.NEElement;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;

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
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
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

/**
 * Controller for one list window: each generateList call builds a frame whose PrintableEditorPane
 * shows the list, with menus to open a file, save and print it.
 */
public class PPSList extends NEController implements ListController, NEDialogDelegate {
        
        private PrintableEditorPane painter = null;
        private JFrame  frame = null;

	/**
	 * File chooser filter for the list formats the window can show; openFile also uses
	 * getExtension to pick the editor kit.
	 */
	public static class NEFileFilter extends FileFilter
	{
		/**
		 * Directories are always accepted so the chooser can still browse; a file without an
		 * extension is rejected.
		 */
		public boolean accept(File f)
		{
			if (f.isDirectory())
				return (true);

			String extension = getExtension(f);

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

		/**
		 * Returns the lowercased text after the last dot, e.g. "Liste.HTM" gives "htm"; null for
		 * "Liste", ".profile" (dot at index 0) or "Liste." (trailing dot).
		 */
		public String getExtension(File f)
		{
			String	ext = null;
			String	s = f.getName();
			int	i = s.lastIndexOf('.');

			if (i > 0 && (i < s.length()-1))
				ext = s.substring(i+1).toLowerCase();
			return (ext);
		}

                public NEFileFilter(PPSList owner)
                {this.owner=owner;}
		private final PPSList owner;

	} // NEFileFilter

	private NEFileFilter ff = new NEFileFilter(this);
        private PrintWriter   fd;        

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
          // font.style and font.size must be present: a null style fails at equals and a missing
          // or non-numeric size throws NumberFormatException.
          String fontstyle = strings.getProperty("font.style");

          frame = new JFrame("ElmeLia PPS - Listenausgabe");
          frame.setSize(600, 450);

          // Must run after frame is assigned, since createMenu installs its bar on that frame.
          createMenu();

          painter = new PrintableEditorPane();
                  
          Integer fsize = new Integer(strings.getProperty("font.size"));
          int fls = 0;
          if (fontstyle.equals("bold"))
            fls |= Font.BOLD;
          else
            if (fontstyle.equals("italic"))
              fls |= Font.ITALIC;
          Font fnt = new Font(strings.getProperty("font.name"), 0, 10);
          painter.setFont(fnt);
          painter.repaint();          
          painter.setEditable(false);
          
          JScrollPane ps = new JScrollPane(painter);
          frame.getContentPane().add(ps, BorderLayout.CENTER);
          // The window is shown before content is added; the generators below append to painter
          // afterwards.
          frame.setVisible(true);
          
					switch (type)
						{
              case 1:
                generateArbeitsplan(arglist);
                break;
                            
              case 2:
                generateEinkaufsliste(mode, arglist);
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
            painter.println(strings.getProperty("firma"));
            
            ProduktionsElement  pe = (ProduktionsElement)arglist.elementAt(0);
            
            if (pe != null)
              {
                // Times are shown with exactly four decimals in the default locale, e.g. 1.5
                // becomes "1,5000" under a German locale.
                NumberFormat numFormatter = NumberFormat.getNumberInstance();
						    numFormatter.setMinimumFractionDigits(4);
						    numFormatter.setMaximumFractionDigits(4);
                                
                Material  mat = pe.getMat();
                OrganisationsEinheit    oe = pe.getOE();
                String text = "\nArbeitsplan\n\n";
                text += "OE:\t\t"+oe.oeschl()+"\t"+oe.bezeichnung();
                text += "\nMaterial:\t"+mat.matschl()+"\t"+mat.matbez()+"\t"+mat.meschl()+"\n\n";
                // Column order must match the per-row order below: zeitbasis, lst_id, then
                // machine, men and women times.
                text += "\t\tZB\tLST\tMasch\tMaenner\tFrauen\n";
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
                System.out.println("ElmeLia PPS: AP-Liste: kein gültiges PE");
                return 0;
              }
          }
	
	/**
	* generateStueckliste()
	**/
	private int generateStueckliste()
          {
            
            return 0;
          }
	
	/**
	* generateProdplan()
	**/
	private int generateProdplan()
          {
            
            return 0;
          }
	
	/**
	* generateLagerliste()
	**/
	private int generateLagerliste()
          {
            
            return 0;
          }
	
	/**
	* generateEinkaufsliste()
      * contruct HTML print
**/
	private int generateEinkaufsliste(int mode, Vector arglist)
          {
            double  y = 0.0, x = 0.0;
            // Element 2 is read whatever the mode, so arglist must always hold at least three
            // entries.
            NETableBrowser theEBrowser = (NETableBrowser)arglist.elementAt(2);
            
            SimpleDateFormat    dateFormatter = new SimpleDateFormat("dd.MM.yyyy");
            NumberFormat numFormatter = NumberFormat.getNumberInstance();
						numFormatter.setMinimumFractionDigits(2);
						numFormatter.setMaximumFractionDigits(2);
                                  
            	HTMLEditorKit htmlKit = new HTMLEditorKit();
		painter.setEditorKit(htmlKit);
		// HTML lists are scaled to the page width when printed.
		painter.setSCALE(true);
            
            Integer tmp = (Integer)arglist.elementAt(0);
            int currentEPZA = tmp.intValue();
            int min, max, b;
            
            try
							{
								// Overwrites eklist.htm on every call.
								fd = new PrintWriter(new BufferedOutputStream(
																					       new FileOutputStream("eklist.htm")), true);
							}
						catch (FileNotFoundException e) { System.err.println("FileNotFoundException in PPSList (EK)"); }                                                
            
            String htmltext = "<HTML>\n";
            htmltext += "<HEAD>\n";
            htmltext += "<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=iso-8859-1\">\n";
            htmltext += "<META NAME=\"Generator\" CONTENT=\"ElmeLia\">\n";
            htmltext += "<TITLE>ElmeLia PPS - Einkaufsliste</TITLE>\n";
            htmltext += "</HEAD>\n";
            htmltext += "<BODY>\n";
            htmltext += "<P>\n";
            
            // Kopfzeile
            htmltext += "<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%%\" "; 
            htmltext += "<tr>";
            htmltext += "<td>" + "ElmeLia PPS" + "</td>";
            htmltext += "<td>" + dateFormatter.format(super.myKalender.calendar().getAsDate()) ;
            htmltext += "</td>" + "</tr>";
            htmltext += "</table>";
            
            htmltext += "<p align=\"center\"><font color=\"#000080\"><strong>Einkaufsliste</strong></" + "font></p>\n";

            // With bit 1 the columns run from 0 to currentMaxWeek - 1 while the current period is
            // below maxWeek, otherwise from maxWeek to currentMaxPZA - 1; without it only the
            // current period, e.g. currentEPZA 3 gives min 3, max 4, one column.
            if ((mode & 1) == 1)
              if (currentEPZA < super.maxWeek)
                {
                  min = 0;
                  max = super.currentMaxWeek;
                } else {
                  min = super.maxWeek;
                  max = super.currentMaxPZA;
                }
            else
              {min = currentEPZA; max = min + 1;}                      

            htmltext += "<table align=\"center\" border=\"3\" cellpadding=\"2\" cellspacing=\"0\"\n";
            htmltext += "<tr>\n";
            htmltext += "<td align=\"center\"><strong>MatSchl</" + "strong></td>\n";
            htmltext += "<td align=\"center\"><strong>Mat.-Bezeichnung</" + "strong></td>\n";
            htmltext += "<td align=\"center\"><strong>MESchl</" + "strong></td>\n";
                        
            
            
            // Runs max - min times, one header cell per period; the row loops below use the same
            // range so cells line up with headers.
            for (b = min; b != max; b++)
              {
                htmltext += "<td align=\"center\"><strong>";
                htmltext += super.myKalender.pzabez(b) + "</" + "strong></td>\n";
              }
            
            if ((mode & 1) == 1)
              {
                htmltext += "<td align=\"center\"><strong>Summe</" + "strong></td>\n";
              }     
                  
            
            htmltext += "</tr>\n";
            
            OrganisationsEinheit oe = super.myUModell.getOEEinkauf();
            int ematcount;
            EinkaufsElement ee;
            
            if ((mode & 2) == 2)
              {
                ematcount = oe.eecount();
                for (int a = 0; a < ematcount; a++)
									{
										ee = oe.einkaufselement(a);
                    
                    // Index a is used as the browser row, so browser rows must be in the same
                    // order as the OE's purchase elements.
                    if ((mode & 8) == 8) // selektierte
                      if (!theEBrowser.isRowSelected(a))
                        continue;
                    
                    // skip rows whose total is 0
                    if ((mode & 4) == 4)
                      {
                        y = 0.0;
                        for (b = min; b != max; b++)
                          y += ee.output(b);
                        
                        // Exact comparison: only rows whose outputs sum to exactly 0.0 are
                        // dropped.
                        if (y == 0.0)
                          continue;
                      }
                                                                               
                    htmltext += "<tr>\n";
                    
                    htmltext += "<td align=\"left\">" + ee.articleno() + "</" + "td>\n";
                    htmltext += "<td align=\"left\">" + ee.articlename() + "</" + "td>\n";
                    htmltext += "<td align=\"left\">" + ee.unit() + "</" + "td>\n";
                    
                    y = 0.0;
                    for (b = min; b != max; b++)
                      {
                        x = ee.output(b);
                        y += x;
                        htmltext += "<td align=\"right\">" + numFormatter.format(x) + "</" + "td>\n";
                      }
                    
                    if ((mode & 1) == 1)
                      htmltext += "<td align=\"right\">" + numFormatter.format(y) + "</" + "td>\n";
                    
                    htmltext += "</tr>\n";
                  }
              } else {
                // Single-element mode ignores bits 4 and 8 and always prints the one row.
                ee = (EinkaufsElement)arglist.elementAt(1);
                
                htmltext += "<tr>\n";
                
                htmltext += "<td align=\"left\">" + ee.articleno() + "</" + "td>\n";
                htmltext += "<td align=\"left\">" + ee.articlename() + "</" + "td>\n";
                htmltext += "<td align=\"left\">" + ee.unit() + "</" + "td>\n";
                
                y = 0.0;
                for (b = min; b != max; b++)
                  {
                    x = ee.output(b);
                    y += x;
                    htmltext += "<td align=\"right\">" + numFormatter.format(x) + "</" + "td>\n";
                  }
                
                if ((mode & 1) == 1)
                  htmltext += "<td align=\"right\">" + numFormatter.format(y) + "</" + "td>\n";
                
                htmltext += "</tr>\n";
              }
            
            htmltext += "</" + "table>\n";
            
            htmltext += "</" + "P></" + "BODY>\n";
            htmltext += "</" + "HTML>";
            
            // The writer is closed before openFile so the complete document is on disk when it is
            // read back.
            fd.print(htmltext);
						fd.flush();
						fd.close();

            // The .htm ending makes openFile choose the HTML kit.
            File file = new File("eklist.htm");
						openFile(file);
                        
            return 0;
          }
	
	/**
	* generateVerkaufsliste()
	**/
	private int generateVerkaufsliste()
          {
            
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
			NEMenu modell = new NEMenu("Liste", null);

			// open ...
			NEMenuItem tmp = new NEMenuItem(modell, "Liste öffnen...", this, "open");
			tmp.setName("openList");
			tmp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.Event.ALT_MASK));

			// save ...
			tmp = new NEMenuItem(modell, "Liste sichern...", this,
				"save");
			tmp.setName("saveList");
			tmp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, java.awt.Event.ALT_MASK));

			mb.add((JMenu)modell.getComponent());

			/** DRUCKEN
		**/
			NEMenu druck = new NEMenu("Drucken", null);

			// drucken ...
			tmp = new NEMenuItem(druck, "Drucken...", this, "print");
			tmp.setName("printList");

			mb.add((JMenu)druck.getComponent());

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
            JobAttributes jobAttributes = new JobAttributes();
            PageAttributes pageAttributes = new PageAttributes();
            PrinterJob prnJob = PrinterJob.getPrinterJob();
            
            jobAttributes.setDialog(JobAttributes.DialogType.COMMON);            
            pageAttributes.setOrigin(PageAttributes.OriginType.PRINTABLE);
            pageAttributes.setPrintQuality(PageAttributes.PrintQualityType.HIGH);
            
            // Cancelled in the print dialog: nothing is printed.
            if (Toolkit.getDefaultToolkit().getPrintJob(frame, "ElmeLia PPS", jobAttributes, pageAttributes) == null)
              return;
            
            PageFormat  pf = new PageFormat();
            
            try {
                  prnJob.setJobName("ElmeLia");
                  prnJob.setPrintable(painter, pf);
                  prnJob.print();
            } catch (Exception e) { System.out.println("ElmeLia print list: Exception occurred: "+e); }
          }

	/**
	* open()
		**/
	public void open(NEDialogElement sender)
  	{
				JFileChooser	fc = new JFileChooser();
				fc.setFileFilter(ff);

				// Only an approved choice loads a file; cancel leaves the pane as it is.
				int returnVal = fc.showDialog(frame, "open file");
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
			// Saving only shows a message; nothing is written.
			JOptionPane.showMessageDialog(null, "Demo!");
  	}
    
	/**
	* openFile()
		**/
	private void openFile(File file)
  	{
			URL fileURL = null;

			String prefix = "file:" + file.getPath() +
								System.getProperty("file.separator");
			try { fileURL = new URL( prefix); }
			catch (MalformedURLException e) { System.err.println("Attempted to create a path "+
																							 "with a bad URL: "+fileURL); }

			try {
 					// choose the editor kit by file ending
		      String ext = ff.getExtension(file);

 					if (ext.equals("html") || ext.equals("htm"))
						{
							HTMLEditorKit htmlKit = new HTMLEditorKit();
							painter.setEditorKit(htmlKit);
							// The scale flag is only ever set here, so after an HTML list later
							// RTF or text files also print scaled.
							painter.setSCALE(true);
						} else if (ext.equals("rtf"))
  							{
		  						RTFEditorKit rtfKit = new RTFEditorKit();
									painter.setEditorKit(rtfKit);
  							} else {
	  								// reg. text
										painter.setEditorKit(null);
  							}
					painter.setPage(fileURL);
				}
			catch (IOException e) { System.err.println("Attempted to read a bad URL: "+ fileURL); }
		}

	} // PPSList

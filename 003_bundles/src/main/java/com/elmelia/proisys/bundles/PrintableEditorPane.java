package com.elmelia.proisys.bundles;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.Serializable;

import javax.swing.JEditorPane;

/**
 * JEditorPane that can be printed, optionally scaled to the page width.
 *
 * special note: the print method can scale up or scale down, but the following composite functions aren't implemented:
 *  - support for cover pages
 *  - support for two-sided printing
 */

public class PrintableEditorPane extends JEditorPane implements Printable, Serializable {

	/**
	 * When false, pages print at screen size and content wider than the page is cut off.
	 */
	private boolean SCALE = false;

	/**
	 * Example: pane 800x2000, imageable page 400x600 with SCALE: scale 0.5, scaled height 1000,
	 * ceil(1000/600) = 2 pages.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
		throws PrinterException {

			Graphics2D g2 = (Graphics2D)g;

			// black and white print
			g2.setColor(Color.black);

			Dimension d = getSize() ; //get size of document

			double panelWidth = d.width;
			double panelHeight = d.height;

			// get the dimensions of the page itself
			double pageHeight = pf.getImageableHeight();
			double pageWidth = pf.getImageableWidth();

			// scale factor for the height and width
			// (no scaling)
			double scale = 1.0;

			if (SCALE)
				scale = pageWidth / panelWidth;

			// how many pages to print
			int totalNumPages =
				(int)Math.ceil((scale*panelHeight)/pageHeight);

			// Page indices start at 0; the page shift is applied before scaling, so it is in page
			// units.
			if (pageIndex >= totalNumPages) {
				// pages start with 0
				return Printable.NO_SUCH_PAGE;
   			} else {
				// move to the printable area of the page
				g2.translate(pf.getImageableX(),pf.getImageableY());

				// shift up to the part belonging to this page
				g2.translate(0.0, -pageIndex*pageHeight);

				// scaling
				g2.scale(scale, scale);

				// the whole panel
				paint(g2);

				return Printable.PAGE_EXISTS;
			}
		}

	public void setSCALE(boolean sc)
		{
			SCALE = sc;
		}

	/**
	 * Rebuilds the whole text on each call; under the HTML kit getText returns markup, not plain
	 * text.
	 */
	public void print(String text)
	{
		this.setText(this.getText() + text);
		this.repaint();
	}
        
        public void println(String text)
	{
		this.setText(this.getText() + text + "\n");
		this.repaint();
	}

} // PrintableEditorPane

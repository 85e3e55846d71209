/*
 * Builds an XML tree from the active planning model and writes it to ppsexport.xml. openWindow
 * first checks that a model is present. It then walks the organisational units by index, giving
 * each unit an element whose children depend on its numeric type code: purchase, store, production
 * or sales items, each with per-period PZA rows. A second branch gets one element per model
 * material, and the whole document is written with JDOM's XMLOutputter. The model, calendar and
 * period bounds come from fields inherited from NEController, and one NumberFormat is reused
 * throughout, so its precision depends on the order of the setter calls.
 */
package com.elmelia.proisys.bundles;

import com.elmelia.appkit.NEDialogElement;
import com.elmelia.proisys.pps.NEController;
import com.elmelia.proisys.pps.NEMainController;
import com.elmelia.proisys.pps.kernel.Arbeitsplan;
import com.elmelia.proisys.pps.kernel.EinkaufsElement;
import com.elmelia.proisys.pps.kernel.LagerElement;
import com.elmelia.proisys.pps.kernel.Material;
import com.elmelia.proisys.pps.kernel.OrganisationsEinheit;
import com.elmelia.proisys.pps.kernel.ProduktionsElement;
import com.elmelia.proisys.pps.kernel.SLElement;
import com.elmelia.proisys.pps.kernel.VerkaufsElement;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;

import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 *	The Implementation of NEController for exporting NE's Kernel as XML tree.
 */
public class XMLExport extends NEController
{

		private static final String DEFAULT_DOM_ADAPTER_CLASS = 
				"org.jdom.adapters.XercesDOMAdapter";
		private String domAdapterClass;

  /**
   * Only forwards the resource file name to NEController; no export state is prepared here.
   */
  public XMLExport( String resfile )
  {
  	super( resfile );
  }
  
  /**
   * Same as the single-argument constructor, but also hands the main controller to NEController.
   */
  public XMLExport( String resfile, NEMainController mc )
  {
  	super( resfile, mc );
  }
  
  /**
   * Builds the complete tree in memory before any file is opened. A model with no units and no
   * materials still produces a file containing the root and two empty branch elements.
   */
  public void openWindow ( NEDialogElement sender )
  {
  	// Every later step reads super.myUModell, so without a model the method shows a message and
  	// returns before any element or file is created.
  	if ( super.myUModell == null )
  	{
  		JOptionPane.showMessageDialog( null, "Kein Modell aktiv!" );
  		return;
  	}
  	
  	// getNumberInstance follows the default locale, so separators in the output depend on it. For
  	// example, 1234.5 at two digits becomes "1.234,50" under a German locale and "1,234.50" under
  	// an English one.
  	NumberFormat numFormatter = NumberFormat.getNumberInstance();
		
		
		// The root element's name is looked up under the key "document" in the shared strings
		// properties, so it comes from the resource file rather than from this code.
		Element root = new Element( NEController.strings.getProperty( "document" ) );
		Document doc = new Document( root );
	
		// First branch: one child per organisational unit, in model index order.
		Element abo = new Element( "Aubauorganisation" );
	
		root.addContent( abo );
	
		Element xmloe;
		Element xmle;
		Element xmlslec;
		Element xmlpza;

		int oecount = super.myUModell.oecount();
  	for ( int i = 0; i < oecount; i ++ )
  	{
  		OrganisationsEinheit oe = super.myUModell.getOEByIndex( i );
			xmloe = new Element( "Organisationseinheit" );
			xmloe.addAttribute( "oeschl", oe.oeschl() );
			xmloe.addAttribute( "oebez", oe.bezeichnung() );
			
  		// Maps type codes 0 to 3 to a type attribute. Any other code gets no type attribute.
  		// Because the second switch has no default either, such a unit is still appended with only
  		// its keys, db_id and index.
  		switch( oe.oetyp() )
  		{
  			case 0:
  				xmloe.addAttribute( "type", "Einkauf" );
  				break;

  			case 1:
  				xmloe.addAttribute( "type", "Lager" );
  				break;

  			case 2:
  				xmloe.addAttribute( "type", "Produktion" );
  				break;

  			case 3:
  				xmloe.addAttribute( "type", "Verkauf" );
  				break;
  		}

  		// The concatenation with "" turns the int into its decimal string, because attribute
  		// values are written as strings.
  		String text = "" + oe.oe_id();
			xmloe.addAttribute( "db_id", text );
  			
  		// index is the loop position i, so it records the unit's place in the model list, not a
  		// database key.
  		text = "" + i;
			xmloe.addAttribute( "index", text );

			// The formatter is shared by every loop below, so each setter call changes the
			// precision of every later format call until the next one.

  		Element xmlsort;

  		// A second switch on the same code chooses the child structure. Each case builds its own
  		// Sortiment element and attaches it to xmloe before breaking.
  		switch( oe.oetyp() )
  		{
  			case 0:
  				xmlsort = new Element( "Sortiment" );

		  		// Purchase unit: one Einkaufsmaterial per purchase element, each carrying PZA rows
		  		// with output, minimum quantity and quantl.
		  		int eecount = oe.eecount();
		  		for ( int j = 0; j < eecount; j ++ )
		  		{
		  			EinkaufsElement ee = oe.einkaufselement( j );
		  			xmle = new Element( "Einkaufsmaterial" );
		  			xmle.addAttribute( "matschl", ee.articleno() );
		  			xmle.addAttribute( "matbez", ee.articlename() );
		  			xmle.addAttribute( "meschl", ee.unit() );
		  			
		  			text = "" + ee.article_id();
		  			xmle.addAttribute( "db_id", text );
		
		  			text = "" + ee.matidx();
		  			xmle.addAttribute( "index", text );
		
						// This sets the shared formatter to two digits for the PZA rows.
						numFormatter.setMinimumFractionDigits( 2 );
						// Two fraction digits with minimum two means 3 is written as "3.00", not
						// "3".
						numFormatter.setMaximumFractionDigits( 2 );
		
		  			int h;
		
		  			// The first loop covers indices 0 to currentMaxWeek-1, and the second covers
		  			// maxWeek to currentMaxPZA-1. For example, with currentMaxWeek 4, maxWeek 52
		  			// and currentMaxPZA 55, rows for indices 0-3 and 52-54 are written: seven PZA
		  			// elements.
		  			for ( h = 0; h < super.currentMaxWeek; h++ )
		  			{
		  				text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "output", numFormatter.format( ee.output( h ) ) );
							xmlpza.addAttribute( "minmeng", numFormatter.format( ee.minmeng( h ) ) );
							// quantl is scaled by 100 before formatting, so a stored 0.125 is
							// written as "12.50" (separator per locale).
							xmlpza.addAttribute( "quantl", numFormatter.format( ee.quantl( h ) * 100 ) );
							xmle.addContent( xmlpza );
		  			}
		
		  			// Same attributes as the loop above, for the index range starting at maxWeek.
		  			for ( h = super.maxWeek; h < super.currentMaxPZA; h++ )
		  			{
		  				text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "output", numFormatter.format( ee.output( h ) ) );
							xmlpza.addAttribute( "minmeng", numFormatter.format( ee.minmeng( h ) ) );
							xmlpza.addAttribute( "quantl", numFormatter.format( ee.quantl( h ) * 100 ) );
							xmle.addContent( xmlpza );
		  			}
		
		  			xmlsort.addContent( xmle );
		  		}
		
		  		xmloe.addContent( xmlsort );
  				break;



  			case 1:
  				// Store unit: its items are named Material here, unlike the Einkaufsmaterial and
  				// Erzeugnis names used by the other cases.
  				Element xmlle;
  				xmlsort = new Element( "Sortiment" );
  				int lecount = oe.lecount();

		  		for ( int j = 0; j < lecount; j ++ )
		  		{
		  			LagerElement le = oe.lagerelement( j );
		  			xmlle = new Element( "Material" );
		  			xmlle.addAttribute( "matschl", le.articleno() );
		  			xmlle.addAttribute( "matbez", le.articlename() );
		  			xmlle.addAttribute( "meschl", le.unit() );
		  			
		  			text = "" + le.article_id();
		  			xmlle.addAttribute( "db_id", text );
		
		  			text = "" + le.matidx();
		  			xmlle.addAttribute( "index", text );
		
						numFormatter.setMinimumFractionDigits( 2 );
						// The formatter starts with the locale's default precision, and the
						// production case sets it to four digits at one point. Resetting it here
						// keeps store rows at two digits whichever unit came before.
						numFormatter.setMaximumFractionDigits( 2 );
		
		  			int h;
		
		  			for ( h = 0; h < super.currentMaxWeek; h++ )
		  			{
		  				text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "output", numFormatter.format( le.output( h ) ) );
							xmlpza.addAttribute( "input", numFormatter.format( le.input( h ) ) );
							xmlpza.addAttribute( "anfbest", numFormatter.format( le.anfbest( h ) ) );
							xmlpza.addAttribute( "endbest", numFormatter.format( le.endbest( h ) ) );
							xmlpza.addAttribute( "reichw", numFormatter.format( le.reichw( h ) ) );
							xmlpza.addAttribute( "ist_reichw", numFormatter.format( le.ist_reichw( h ) ) );
							// Attribute names differ from the getters: minreichw comes from
							// mreichw and maxreichw from hreichw. Readers of the XML see only the
							// attribute names.
							xmlpza.addAttribute( "minreichw", numFormatter.format( le.mreichw( h ) ) );
							xmlpza.addAttribute( "maxreichw", numFormatter.format( le.hreichw( h ) ) );
							xmlpza.addAttribute( "vorprod", numFormatter.format( le.vorprod( h ) ) );
							xmlpza.addAttribute( "sollbest", numFormatter.format( le.sollbest( h ) ) );
							xmlpza.addAttribute( "minbest", numFormatter.format( le.minbest( h ) ) );
							xmlpza.addAttribute( "maxbest", numFormatter.format( le.maxbest( h ) ) );
		
							xmlle.addContent( xmlpza );
		  			}
		
		  			for ( h = super.maxWeek; h < super.currentMaxPZA; h++ )
		  			{
		  				text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "output", numFormatter.format( le.output( h ) ) );
							xmlpza.addAttribute( "input", numFormatter.format( le.input( h ) ) );
							xmlpza.addAttribute( "anfbest", numFormatter.format( le.anfbest( h ) ) );
							xmlpza.addAttribute( "endbest", numFormatter.format( le.endbest( h ) ) );
							xmlpza.addAttribute( "reichw", numFormatter.format( le.reichw( h ) ) );
							xmlpza.addAttribute( "ist_reichw", numFormatter.format( le.ist_reichw( h ) ) );
							xmlpza.addAttribute( "minreichw", numFormatter.format( le.mreichw( h ) ) );
							xmlpza.addAttribute( "maxreichw", numFormatter.format( le.hreichw( h ) ) );
							xmlpza.addAttribute( "vorprod", numFormatter.format( le.vorprod( h ) ) );
							xmlpza.addAttribute( "sollbest", numFormatter.format( le.sollbest( h ) ) );
							xmlpza.addAttribute( "minbest", numFormatter.format( le.minbest( h ) ) );
							xmlpza.addAttribute( "maxbest", numFormatter.format( le.maxbest( h ) ) );
		
							xmlle.addContent( xmlpza );
		  			}
		
		  			xmlsort.addContent( xmlle );
		  		}
		
		  		xmloe.addContent( xmlsort );
		  		break;
      
  			// Production unit: each product gets its work plans, its bill of materials and its PZA
  			// rows. After all products, a unit-level Ressourcen block is added.
  			case 2:
	  			xmlsort = new Element( "Sortiment" );
	  			int pecount = oe.pecount();
	
				  for ( int j = 0; j < pecount; j ++ )
				  {
				  		ProduktionsElement pe = oe.produktionselement( j );
				  		xmle = new Element( "Erzeugnis" );
				  
				  		xmle.addAttribute( "matschl", pe.articleno() );
				  		xmle.addAttribute( "matbez", pe.articlename() );
				  		xmle.addAttribute( "meschl", pe.unit() );
	
				  		text = "" + pe.article_id();
				  		xmle.addAttribute( "db_id", text );
	
				  		text = "" + pe.matidx();
				  		xmle.addAttribute( "index", text );
	
	  				// h is reused as the loop index for the work plans, the bill of materials and
	  				// both PZA ranges of the same product.
	  				int h;
	
				  		// Every product's Arbeitsplan times take four digits.
						numFormatter.setMinimumFractionDigits( 4 );
						numFormatter.setMaximumFractionDigits( 4 );
				  		// This loop runs over the product's work plans, not over periods.
				  		int apcount = pe.apcount();
				  		for ( h = 0; h < apcount ; h++ )
				  		{
				  				Arbeitsplan ap = pe.arbeitsplan( h );
				  				Element xmlap = new Element( "Arbeitsplan" );
	
				  				// zeitbasis and lst_id are plain string conversions, not passed
				  				// through the formatter, so the four-digit setting does not touch
				  				// them.
				  				text = "" + ap.zeitbasis();
				  				xmlap.addAttribute( "zeitbasis", text );
	
				  				text = "" + ap.lst_id();
				  				xmlap.addAttribute( "lst_id", text );
	
				  				xmlap.addAttribute( "masch_te", numFormatter.
	  				 				format( ap.masch_te() ) );
				  				xmlap.addAttribute( "mae_te", numFormatter.
	  				 				format( ap.mae_te() ) );
				  				xmlap.addAttribute( "fra_te", numFormatter.
	  				 				format( ap.fra_te() ) );
	
				  				xmle.addContent( xmlap );
				  		}
	
	
				  		// The bill of materials carries only each sub-material's keys and index,
				  		// no quantities, in the product's own element order.
				  		Element xmlsl = new Element( "Stueckliste" );
				  		int slecount = pe.slecount();
	
	
				  		for ( h = 0; h < slecount; h++ )
				  		{
				  				SLElement sle = pe.stuecklistenelement( h );
				  				Element xmlsle = new Element( "Untermaterial" );
	
				  				xmlsle.addAttribute( "matschl", sle.articleno() );
				  				xmlsle.addAttribute( "matbez", sle.articlename() );
				  				xmlsle.addAttribute( "meschl", sle.unit() );
	
				  				text = "" + sle.article_id();
				  				xmlsle.addAttribute( "db_id", text );
	
				  				text = "" + sle.matidx();
				  				xmlsle.addAttribute( "index", text );
	
				  				xmlsl.addContent( xmlsle );
				  		}
	
				  		xmle.addContent( xmlsl );
	
	
						// This must be restored after the work plans. Otherwise this product's PZA
						// rows would use four digits, for example output 3.5 as "3.5000" instead
						// of "3.50".
						numFormatter.setMinimumFractionDigits( 2 );
						numFormatter.setMaximumFractionDigits( 2 );
	
				  		for ( h = 0; h < super.currentMaxWeek; h++ )
				  		{
				  			text = "" + super.myKalender.getPZAID( h );
								xmlpza = new Element( "PZA" );
								xmlpza.addAttribute( "pza", text );
								xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
								xmlpza.addAttribute( "output", numFormatter.format( pe.output( h ) ) );
								xmlpza.addAttribute( "minmeng", numFormatter.format( pe.minmeng( h ) ) );
								xmlpza.addAttribute( "quantl", numFormatter.format( pe.quantl( h ) * 100 ) );
								xmle.addContent( xmlpza );
				  		}
	
				  		for ( h = super.maxWeek; h < super.currentMaxPZA; h++ )
				  		{
				  			text = "" + super.myKalender.getPZAID( h );
								xmlpza = new Element( "PZA" );
								xmlpza.addAttribute( "pza", text );
								xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
								xmlpza.addAttribute( "output", numFormatter.format( pe.output( h ) ) );
								xmlpza.addAttribute( "minmeng", numFormatter.format( pe.minmeng( h ) ) );
								xmlpza.addAttribute( "quantl", numFormatter.format( pe.quantl( h ) * 100 ) );
								xmle.addContent( xmlpza );
				  		}
	
				  		xmlsort.addContent( xmle );
				  }
	
				  // Sortiment has to be attached here, before xmlsort is reassigned to the
				  // Ressourcen element below. Otherwise the product list would not reach the tree.
				  xmloe.addContent( xmlsort );
	
				/**
				*
				*	The ressouce breakdown
				*
				*/
	
					xmlsort = new Element( "Ressourcen" );
	
					numFormatter.setMinimumFractionDigits( 2 );
					// Two digits apply to every resource figure, including the availability
					// percentages below.
					numFormatter.setMaximumFractionDigits( 2 );
	
				  Element xmlvbk;
	
					int i2;
	
				  // One PZA row per period with unit-level shift, headcount and utilisation
				  // figures. This h is local to the for statement and is separate from the product
				  // loop's h.
				  for ( int h = 0; h < super.currentMaxWeek; h++ )
				  {
				  		text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "schicht", numFormatter.
	  						format( oe.schicht( h ) ) );
							xmlpza.addAttribute( "anzmasch", numFormatter.
	  						format( oe.anzmasch( h ) ) );
							xmlpza.addAttribute( "anzmae", numFormatter.
	  						format( oe.anzmae( h ) ) );
							xmlpza.addAttribute( "anzfra", numFormatter.
	  						format( oe.anzfra( h ) ) );
							xmlpza.addAttribute( "auslmasch", numFormatter.
	  						format( oe.auslmasch( h ) ) );
							xmlpza.addAttribute( "auslmae", numFormatter.
	  						format( oe.auslmae( h ) ) );
							xmlpza.addAttribute( "auslfra", numFormatter.
	  						format( oe.auslfra( h ) ) );
	
				  		xmlvbk = new Element( "Verfuegbarkeit" );
	
				  		// i2 takes the values 1, 2 and 3, so each period gets exactly three
				  		// Schichtigkeit children. Their availability fractions are scaled by 100,
				  		// so 0.8 is written as "80.00".
				  		for ( i2 = 1; i2 < 4; i2++ )
				  		{
				  			xmlslec = new Element( "Schichtigkeit" );
	  							
  							text = "" + i2;
				  			xmlslec.addAttribute( "schichtig", text );
				  			
				  			xmlslec.addAttribute( "vbkmasch", numFormatter.
				  				format( oe.vbkMasch( h, i2 ) * 100 ) );

	  						xmlslec.addAttribute( "vbkmae", numFormatter.
				  				format( oe.vbkMae( h, i2 ) * 100 ) );

	  						xmlslec.addAttribute( "vbkfra", numFormatter.
				  				format( oe.vbkFra( h, i2 ) * 100 ) );
	
	  						xmlvbk.addContent (xmlslec);
				  		}
	
				  		xmlpza.addContent( xmlvbk );
				  		xmlsort.addContent( xmlpza );
				  }
				  
				  // Repeats the resource row for the index range from maxWeek to currentMaxPZA-1,
				  // with the same attributes and three shift entries.
				  for ( int h = super.maxWeek; h < super.currentMaxPZA; h++ )
				  {
				  		text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "schicht", numFormatter.
	  						format( oe.schicht( h ) ) );
							xmlpza.addAttribute( "anzmasch", numFormatter.
	  						format( oe.anzmasch( h ) ) );
							xmlpza.addAttribute( "anzmae", numFormatter.
	  						format( oe.anzmae( h ) ) );
							xmlpza.addAttribute( "anzfra", numFormatter.
	  						format( oe.anzfra( h ) ) );
							xmlpza.addAttribute( "auslmasch", numFormatter.
	  						format( oe.auslmasch( h ) ) );
							xmlpza.addAttribute( "auslmae", numFormatter.
	  						format( oe.auslmae( h ) ) );
							xmlpza.addAttribute( "auslfra", numFormatter.
	  						format( oe.auslfra( h ) ) );
	
				  		xmlvbk = new Element( "Verfuegbarkeit" );
	
				  		for ( i2 = 1; i2 < 4; i2++ )
				  		{
				  			xmlslec = new Element( "Schichtigkeit" );
	  							
  							text = "" + i2;
				  			xmlslec.addAttribute( "schichtig", text );
				  			
				  			xmlslec.addAttribute( "vbkmasch", numFormatter.
				  				format( oe.vbkMasch( h, i2 ) * 100 ) );

	  						xmlslec.addAttribute( "vbkmae", numFormatter.
				  				format( oe.vbkMae( h, i2 ) * 100 ) );

	  						xmlslec.addAttribute( "vbkfra", numFormatter.
				  				format( oe.vbkFra( h, i2 ) * 100 ) );
	
	  						xmlvbk.addContent ( xmlslec );
				  		}
	
				  		xmlpza.addContent( xmlvbk );
				  		xmlsort.addContent( xmlpza );
				  }
	
				  xmloe.addContent( xmlsort );
	
	
				  break;

  			// Sales unit: amount, extraamount and rueck are written under the attribute names
  			// bedarf, extra and rueck.
  			case 3:
  				xmlsort = new Element( "Sortiment" );
	  			int vecount = oe.vecount();
  				for ( int j = 0; j < vecount; j ++ )
		  		{
		  			VerkaufsElement ve = oe.verkaufselement( j );
		  			xmle = new Element( "Verkaufsmaterial" );
		  			xmle.addAttribute( "matschl", ve.articleno() );
		  			xmle.addAttribute( "matbez", ve.articlename() );
		  			xmle.addAttribute( "meschl", ve.unit() );
		  			
		  			text = "" + ve.article_id();
		  			xmle.addAttribute( "db_id", text );
		
		  			text = "" + ve.matidx();
		  			xmle.addAttribute( "index", text );
		
						numFormatter.setMinimumFractionDigits( 2 );
						// Reset per item for the same reason as in the store case: the precision
						// left by earlier units must not carry over.
						numFormatter.setMaximumFractionDigits( 2 );
		
		  			int h;
		
		  			for ( h = 0; h < super.currentMaxWeek; h++ )
		  			{
		  				text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "bedarf", numFormatter.format( ve.amount( h ) ) );
							xmlpza.addAttribute( "extra", numFormatter.format( ve.extraamount( h ) ) );
							xmlpza.addAttribute( "rueck", numFormatter.format( ve.rueck( h ) ) );
							xmle.addContent( xmlpza );
		  			}
		
		  			for ( h = super.maxWeek; h < super.currentMaxPZA; h++ )
		  			{
		  				text = "" + super.myKalender.getPZAID( h );
							xmlpza = new Element( "PZA" );
							xmlpza.addAttribute( "pza", text );
							xmlpza.addAttribute( "pzabez", super.myKalender.pzabez( h ) );
							xmlpza.addAttribute( "bedarf", numFormatter.format( ve.amount( h ) ) );
							xmlpza.addAttribute( "extra", numFormatter.format( ve.extraamount( h ) ) );
							xmlpza.addAttribute( "rueck", numFormatter.format( ve.rueck( h ) ) );
							xmle.addContent( xmlpza );
		  			}
		
		  			xmlsort.addContent( xmle );
		  		}
		
		  		xmloe.addContent( xmlsort );
  				break;

  		}

  		abo.addContent( xmloe );	 // Anhaengen der neuen Organisationseinheit

  	}

  	//	Hier beginnt der Bereich fuer Verweise auf die OEs
  	
  	Element alo = new Element( "Ablauforganisation" );
		// Second branch: one element per model material, independent of the units above.
		root.addContent( alo );
  	
  	// Materials are visited in model index order, and index stores that position.
  	int matcount = super.myUModell.matcount();
  	for ( int i = 0; i < matcount; i++ )
  	{
  		Material mat = super.myUModell.getMatByIndex( i );
  		Element xmlmat1 = new Element( "Material" );
  		xmlmat1.setText( "Hier erfolgt mit XPath zukuenftig der Verweis zur den OEs" );
  		xmlmat1.addAttribute( "matschl", mat.matschl() );
  		xmlmat1.addAttribute( "matbez", mat.matbez() );
  		xmlmat1.addAttribute( "meschl", mat.meschl() );
  		
  		// A new text variable is declared because the earlier one is scoped to the unit loop's
  		// body.
  		String text = "" + mat.article_id();
  		xmlmat1.addAttribute( "db_id", text );

  		text = "" + i;
  		xmlmat1.addAttribute( "index", text );

  		// The material type is written as its raw string conversion, not mapped to names the way
  		// unit types are.
  		text = "" + mat.typ();
  		xmlmat1.addAttribute( "type", text );

  		alo.addContent( xmlmat1 );
  	}

  	//	Der neue Baum wurde erstellt und muss nun nur noch gespeichert werden

		FileOutputStream out = null;
		try
		{
				// The relative name resolves against the process's working directory, and
				// FileOutputStream replaces any existing file of that name.
				out = new FileOutputStream( "ppsexport.xml" );
		
		
				XMLOutputter ser = new XMLOutputter();
				// Serialises the finished tree to the stream. flush and close here run only when
				// output succeeds; the catch handles the failing path.
				ser.output(doc, out);
		
				out.flush();
				out.close();
		}
		catch (IOException exc)
		{
			// The exception text goes to standard error only; the dialog shown afterwards carries
			// no details.
			System.err.println
			("ElmeLia PPS: XMLExport: " + exc);
			// A failed write still releases the file and is reported to the user.
			if ( out != null )
			{
				// A failure while closing is ignored, so the user still sees the error dialog.
				try { out.close(); }
				catch (IOException e) {}
			}
			JOptionPane.showMessageDialog( null, "XML-Export fehlgeschlagen!" );
		}
  }
  
}

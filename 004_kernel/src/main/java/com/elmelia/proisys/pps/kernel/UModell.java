package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

import java.util.Vector;

/**
 * Holds the materials, the OEs and the queue of elements waiting to be computed. The code needs
 * this setup order: setKalender, setMaterialien and setOrgEinheiten, configure, configureModel,
 * then toposort before buildTopvalue, which reads the layers.
 */
public class UModell extends NEObject
{



	private Kalender myKalender;
	
	private Vector Materialien;
	private Vector OE;
	private Vector Messages; //Warteschlange der zu berechnenden Elemente
	private int matcount; //Anzahl der Datensätze des Materials
	private int elementcount;
	private int toproot;
	private int oecount; //Anzahl der Datensätze der OE
	private int oehcount; //Anzahl der OEs vom Typ 2
	private int oelcount; //Anzahl der OEs vom Typ 1
	private int oeenr;
	private int oevnr;
	private int maxWeek; //Anzahl der kalendarischen Wochen
	private int maxMonth; //Anzahl Monate
	private int maxPZA;
	private int currentMaxWeek; //Anzahl der bearbeiteten Wochen, weniger möglich
	private int currentMaxMonth; //Anzahl der bearb. Monate
	private int currentMaxPZA;
	private int debug = 0;
	

	/** 
	 * Clears all data of this model (keeps only the allocation of the PZA and the weeks). 
	 *
	 */
	public void init(){
		// These counters are rebuilt only by configure or the setters. Until then, cycle and
		// computeCapacity visit no OE and the material lookups find nothing.
		oecount = 0;
		matcount = 0;
		elementcount = 0;;
		OE = new Vector(); 
		Materialien = new Vector();
		Messages = new Vector();
	}


	public UModell() {
		super();
		oecount = 0;
		matcount = 0;
		elementcount = 0;;
		OE = new Vector(); 
		Materialien = new Vector();
		Messages = new Vector();
	}

	public int anzahlMat()
	{
		return matcount;
		
	}

	
	public int anzahlOE()
	{
		return oecount;
		
	}
	

	
	/**
	 * Setzt den Topvalue aller Elemente des Modells anhand der Layer der Materialien.
	 *
	 */
	public void buildTopvalue()
	{
		//Für alle Objekte des Modells den Topvalue setzen!
		Material currentMat;
		ProduktionsElement currentPE;
		SLElement currentSLE;
			elementcount = 0;
		//Alle Materialien des Modells durchlaufen
		for (int i = 0; i < matcount; i++)
		{
			int currentLayer = 0;
			currentMat = (Material)Materialien.elementAt(i);
			// A topvalue is layer*100 plus an offset of at most 3, so a material's elements never
			// reach the next layer. Example, layer 3 with sales flags and stock in OEs of type 2
			// and 1: sales and matching BOM elements get 300, type-2 stocks 301, type-1/5 stocks
			// 302, production and purchase elements 303.
			currentLayer = currentMat.layer()*100;
			//	Je nach Mattyp Layer erhoehen!
			int typeFlags = currentMat.typ() & 0x18; //00011000
			if (typeFlags != 0)
			{
				int pecount = 0;;
				pecount = currentMat.Verkaufselemente().size();
				for (int j = 0; j < pecount; j ++)
				{
					currentMat.verkaufselement(j).setTopvalue(currentLayer);
					//Verwaltungsdaten.
					elementcount++;	
				}
					pecount = currentMat.inStuecklisten().size();
				for (int j = 0; j < pecount; j ++)
				{
					currentPE = currentMat.inStueckliste(j);
					int sleCount = currentPE.Stueckliste().size();
					for (int k = 0; k < sleCount; k++)
					{
						currentSLE = currentPE.stuecklistenelement(k);
						// A PE's BOM holds elements of several materials, and only those of
						// material i take this value.
						if (i == currentSLE.matidx())
						{
							currentSLE.setTopvalue(currentLayer);
							//Verwaltungsdaten.
							elementcount++;		
						}	
					}
				}		
			// The offset moves past the sales value only when typ has a bit of 0x18 set. Otherwise
			// the stocks start at layer*100.
			currentLayer++;
			}

			//	Lagerelemente-Topvalues setzen (auf Original-LE)
			int lecount = currentMat.Lagerelemente().size();
			int pecount = currentMat.Produktionselemente().size();
			int eecount = currentMat.Einkaufselemente().size();
			// Zwecks Ersparnis von Layern - erst die Bestände in Handels-OEs
			if (lecount != 0) //Kommt überhaupt ein Lagerelement vor?
			{
				boolean isSet = false;
				for (int j = 0; j < lecount; j++)
				{
					int oeType = currentMat.lagerelement(j).getOE().oetyp();
					//	Nur in Handels-OEs
					if (oeType == 2)
					{
						currentMat.lagerelement(j).setTopvalue(currentLayer);
						elementcount++;	
						isSet = true;
					}
				}
				// The next value is used only if at least one stock got this one, so an empty
				// stage takes no offset.
				if (isSet) //Nur wenn LE in OE des Typs 2 existieren
				{
					currentLayer++;
				}
			}
			//	Alle andere LEs - komplett gleich!
			if (lecount != 0) //Kommt überhaupt ein Lagerelement vor?
			{
				boolean isSet = false; //Nur einmal pro Layer
				for (int j = 0; j < lecount; j++)
				{
					int oeType = currentMat.lagerelement(j).getOE().oetyp();
					// Stocks in OEs of any other type keep their previous topvalue.
					if (oeType == 1 || oeType == 5) //Handels OE, und Roh-OE
					{
						currentMat.lagerelement(j).setTopvalue(currentLayer);	
						elementcount++;
						isSet = true;
					}
				}
				if (isSet) //Nur wenn LE in OE des Typs 1,5 existieren
				{
					currentLayer++;
				}
			}
			//	Alle Einkaufs- und Produktionselemente, nach Abfolge
			if (pecount != 0)
			{
			// Production and purchase elements share one value, and the offset is not raised after
			// them.
			for (int j = 0; j < pecount; j++)
			{
				currentMat.produktionselement(j).setTopvalue(currentLayer);
				elementcount++;
			}
			}
			if (eecount != 0)
			{
				for (int j = 0; j < eecount; j++)
				{
				currentMat.einkaufselement(j).setTopvalue(currentLayer);
				elementcount++;
				}
			}
		}
	}
	
	/**
	 * Die Auslastung aller OEs der PPS berechnen.
	 *
	 */	
	public void computeCapacity() {
		// This loop is bounded by oecount, so OEs added to the Vector after configure or
		// setOrgEinheiten are skipped.
		for (int j=0;j!=oecount;j++){
		    OrganisationsEinheit oe = (OrganisationsEinheit)OE.elementAt(j);
		    oe.berechneAusl();
		}	
	}
	
	/**
	 * Ab hier wird erst einmal ungeregelt durchgerechnet!!!!
	 */
	public void computeMod() {
		System.out.println("\n## Starte Modellberechnung\n");
		OrganisationsEinheit org;
	    // oevnr must be set through setOEVnr first. After the OE from getOEVerkauf is started,
	    // cycle computes whatever is queued.
	    org = (OrganisationsEinheit)OE.elementAt(oevnr);
	    org.letWork();
	    cycle();
	}


	/**
	 * Indexes the materials and OEs and counts the OEs of type 1 and 2.
	 *
	 */
	public void configure() {
		// matidx and the OE index are set to the Vector position. getMatByIndex and getOEByIndex
		// rely on that match.
		oecount = OE.size();
		matcount = Materialien.size();		
		Material mat;
		OrganisationsEinheit org;
		for (int i = 0; i < matcount; i++){
			mat = (Material)Materialien.elementAt(i);
			mat.setMatidx(i);
		}
		oelcount = 0;
		oehcount = 0;
		for (int i=0;i<oecount;i++) {
		    org = (OrganisationsEinheit)OE.elementAt(i);
		    org.setIndex(i);
		    // OEs of other types are counted in neither total. getOEPcount returns the type-2
		    // count.
		    if (org.oetyp() == 2){oehcount++;}
		    if (org.oetyp() == 1){oelcount++;}
		}
	}


	public void configureModel() {
			// Elements reach their material through matidx. An index at or past the material count
			// makes getMatByIndex return null, and the add call after it throws.
			oecount = OE.size();
	        Material mat;
	        ProduktionsElement pelement;
	        SLElement sle;
	        LagerElement lelement;
	        VerkaufsElement velement;
	        EinkaufsElement eelement;
	        Arbeitsplan ap;
	        OrganisationsEinheit oe;
			for (int i=0;i<oecount;i++) {
	            oe = (OrganisationsEinheit)OE.elementAt(i);
	            oe.setModel(this);
	            // myKalender must already be set, and verknuepfe reads it too.
	            oe.setKalender(myKalender);
	            Vector elemente = oe.Produktionselemente();
	            int ecount = elemente.size();
	            for (int j=0;j<ecount;j++) {
	                pelement = (ProduktionsElement)elemente.elementAt(j);
	                mat = getMatByIndex(pelement.matidx());
	                mat.addProduktionselement(pelement);
	                pelement.setModObjects(this,mat,oe);
	                Vector sl = pelement.Stueckliste();
	                int slcount = sl.size();
	                for (int k=0;k<slcount;k++) {
	                    sle = (SLElement)sl.elementAt(k);
	                    Material slmat = getMatByIndex(sle.matidx()) ;
	                    slmat.addInStuecklisten(pelement);
	                    sle.setModObjects(this,slmat,oe);
	                }
	                sl = pelement.Arbeitsplaene();
	                slcount = sl.size();
	                for (int k=0;k<slcount;k++) {
	                    ap = (Arbeitsplan)sl.elementAt(k);
	                    // Work plans get the producing material, not a BOM material.
	                    ap.setModObjects(this,mat,oe);	                    
	                }
	            }
	            elemente = oe.Lagerelemente();
	            ecount = elemente.size();
	            for (int j=0;j<ecount;j++) {
	                lelement = (LagerElement)elemente.elementAt(j);
	                mat = getMatByIndex(lelement.matidx());
	                mat.addLagerelement(lelement);
	                lelement.setModObjects(this,mat,oe);
	            }
	            elemente = oe.Verkaufselemente();
	            ecount = elemente.size();
	            for (int j=0;j<ecount;j++) {
	                velement = (VerkaufsElement)elemente.elementAt(j);
	                mat = getMatByIndex(velement.matidx());
	                mat.addVerkaufselement(velement);
	                velement.setModObjects(this,mat,oe);
	            }
	            elemente = oe.Einkaufselemente();
	            ecount = elemente.size();
	            for (int j=0;j<ecount;j++) {
	                eelement = (EinkaufsElement)elemente.elementAt(j);
	                mat = getMatByIndex(eelement.matidx());
	                mat.addEinkaufselement(eelement);
	                eelement.setModObjects(this,mat,oe);
	            }
			}
	        // Linking reads each material's element lists, so it can run only after all of them
	        // are attached.
	        verknuepfe();
		}


	/**
	 *
	 *	Berechnet alle wartenden Elemente und danach die Auslastung der OEs.
	 */
	public void cycle() {
		System.out.println("## Berechne "+Messages.size() +" Elemente\n");
		// The count is taken once before the loop. Afterwards the queue is replaced by an empty
		// Vector, so the next cycle starts empty.
		int msgcount = Messages.size();
		NEElement nee;
		for (int i=0;i!=msgcount;i++) {
		    nee = (NEElement)Messages.elementAt(i);
		    nee.compute();
		}
		Messages = new Vector();
		OrganisationsEinheit oe;
		// Capacity is computed only after all queued elements have run.
		for (int i=0;i!=oecount;i++) {
		    oe = (OrganisationsEinheit)OE.elementAt(i);
		    oe.berechneAusl();
		}
		System.out.println("\n## Fertig !!\n\n");

	}
	
	
	public int elementcount()
	{
		return elementcount;	
	}

	
	public int getDebug() {
		return debug;
	}

	public int getEIndex(int midx) {
		// Returns -1 for an index at or past matcount; a negative index throws.
		if (midx >= matcount){return -1;}
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.EIndex();
	}
	
	public LagerElement getLagerelementByMatIndex(int midx) {
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.lagerlagerelement();
	}

	public String getMatBez(int midx) {
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.matbez();
	}

	/**
	 * Linear search: the first material with the id wins, and null is returned if none has it.
	 */
	public Material getMatByDBId(int matid){
		Material mat;
		for (int i=0;i<matcount;i++) {
		    mat = (Material)Materialien.elementAt(i);
		    if (mat.article_id() == matid) {
		        return mat;
		    }
		}
		return null;		
	}

	public Material getMatByIndex(int matidx){
		int count = Materialien.size();
		// The bound is the Vector size, not matcount; a negative index throws.
		if (matidx >= count) {return null;}
	    return (Material)Materialien.elementAt(matidx);
	}

	public int getMatIdxByDBId(int matid){
		Material mat;
		for (int i=0;i<matcount;i++) {
		    mat = (Material)Materialien.elementAt(i);
		    if (mat.article_id() == matid) {
		        return i ;
		    }
		}
		return -1;		
	}

	public String getMatSchl(int midx) {
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.matschl();
	}

	public int getMattyp(int midx) {
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.typ();
	}

	public String getMESchl(int midx) {
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.meschl();
	}

	public String getOEBez(int oeidx) {
		OrganisationsEinheit org = (OrganisationsEinheit) OE.elementAt(oeidx);
		return org.bezeichnung();
	}

	public OrganisationsEinheit getOEByDBId(int oeid){
		OrganisationsEinheit org;
		for (int i=0;i<oecount;i++) {
		    org = (OrganisationsEinheit)OE.elementAt(i);
		    if (org.oe_id() == oeid) {
		        return org;
		    }	
		}
		return null;
	}

	public OrganisationsEinheit getOEByIndex(int oeidx){
		// Returns null at or past oecount.
		if (oeidx >= oecount) {return null;}
	    return (OrganisationsEinheit)OE.elementAt(oeidx);
	}

	public int getOEEIndex() {return oeenr;}
	
	public OrganisationsEinheit getOEEinkauf() {
		return (OrganisationsEinheit) OE.elementAt(oeenr);
	}

	public int getOEIdxByDBId(int oeid){
		OrganisationsEinheit org;
		for (int i=0;i<oecount;i++) {
		    org = (OrganisationsEinheit)OE.elementAt(i);
		    if (org.oe_id() == oeid){
		        return i ;
		    }
		}
		return -1;
	}
	

	public int getOELcount() {
		return oelcount;
	}

	public int getOEPcount() {
		return oehcount;
	}


	public String getOESchl(int oeidx) {
		OrganisationsEinheit org = (OrganisationsEinheit) OE.elementAt(oeidx);
		return org.oeschl();
	}

	public int getOEtyp(int oeidx) {
		OrganisationsEinheit org = (OrganisationsEinheit) OE.elementAt(oeidx);
		return org.oetyp();
	}

	public OrganisationsEinheit getOEVerkauf() {
		return (OrganisationsEinheit) OE.elementAt(oevnr);
	}

	public int getOEVIndex() {return oevnr;}
	
	public Kalender kalender() {
	    return myKalender;
	}

	public int limes() {
	    return maxWeek;
	}

	public int matcount(){
		return Materialien.size();	
	}

	public Vector Materialien() {
		return Materialien;
	}

	public int maxPZA() {
		return currentMaxPZA;
	}

	public int monthPZA() {
	    return currentMaxMonth;
	}


	public int oecount() {
		return OE.size();	
	}

	// Accessor methods

	public Vector OrgEinheiten() {
	    return OE;
	}

	public void printdebug(String msg) {
	    if (debug != 0) {System.out.println(msg);}
	}

	public void setDebug(int newDebug) {
	    debug = newDebug;
	}

	public void setKalender(Kalender value) {
		myKalender = value;
		// Resets the week and month limits to the whole calendar, overriding earlier setWeekPZA
		// and setMonthPZA calls. Example: 52 weeks and 12 months give maxPZA 64.
		currentMaxWeek = maxWeek = myKalender.maxweek();
		currentMaxMonth = myKalender.maxmonth();
		currentMaxPZA = currentMaxWeek + currentMaxMonth;
	}

	public void setMaterialien(Vector value) {
		// The count is taken at assignment, so materials added to the Vector later are not counted
		// until configure.
		Materialien = value;
		matcount = Materialien.size();
	}
	
	
	/**
	 * Sets monthPZA. Must not be greater than the available months in Kalender.
	 * Will automatically be truncated.
	 * 
	 * @param value requested number of months
	 * @return the number of months actually set
	 */
	public int setMonthPZA(int value) {
		// Any value up to maxmonth is kept as it is, negative ones included.
		if (value <= myKalender.maxmonth()) {
			currentMaxMonth = value;
		} else {
			currentMaxMonth = myKalender.maxmonth();
		}
		
		// Automatically fix currentMaxPZA
		currentMaxPZA = myKalender.maxweek() + currentMaxMonth;
		return currentMaxMonth;
	}
	
	public void setOEEnr(int value){oeenr = value;}
	public void setOEVnr(int value){oevnr = value;}

	public void setOrgEinheiten(Vector value) {
		// The count is taken at assignment, as in setMaterialien.
		OE = value;
		oecount = OE.size();
	}
	
	public int setWeekPZA(int value) {
		// currentMaxPZA is not recomputed here.
		maxWeek = myKalender.maxweek();
		if (value <= maxWeek) {
		    currentMaxWeek = value;
		} else {
		    currentMaxWeek = maxWeek;
		}
		return currentMaxWeek;
	}


	/* 
	 * Returns the source count of the material at the given index
	 */
	public int sourcecount(int midx) {
		Material mat = (Material)Materialien.elementAt(midx);
		return mat.sourcecount();
	}

	/**
	 * Diese Methode weist den embedded Objekten Materialien eine Layer zu!
	 * 
	 * 
	 * @return	0 for success
	 * 					1 for errors		
	 */
	public int toposort()
	{
		// Materials are chained through linkto in placement order. Each placed material points to
		// the next placed one, and the last points to matcount. -1 means not yet placed.
		int counter = 0;
		int controll = 0;
		int maxdepth = 20; // Hardcodierter Wert
		int depth = 0;
		int lastgraph = 0;
		Material mat,lmat,smat;
		int count = 0;
		int i;
		//Hauptloop: Klein anfangen - oberste Ebene sortieren
		if (debug != 0) {System.out.println("\t+++ oberste Ebene Sortierung +++\n");}
		for (i = 0; i != matcount; i++)
		{
			mat = (Material)Materialien.elementAt(i);
			// Every material starts unplaced, and the sub-level test below reads this mark.
			mat.setLinkto(-1); //Reset
			int typeFlags = mat.typ() & 0x18;
			if (typeFlags == 8) //Endprodukte 
			{
				if (counter == 0)
				{
					if (debug != 0) {System.out.println("\t\t=> MatSchl: "+mat.matschl() +"\n");}
					// toproot is the first end product; it gets layer 0 and a self link like the others.
					toproot = i;
					mat.setLayer(depth);
					mat.setLinkto(i);
					counter++;
					lastgraph = i;
				}
				else
				{
					if (debug != 0) {System.out.println("\t\t=> MatSchl: "+mat.matschl() +"\n");}
					lmat = (Material)Materialien.elementAt(lastgraph);
					lmat.setLinkto(i);
					mat.setLayer(depth);
					// The self link marks it placed until the next placed material overwrites it
					// with its own index.
					mat.setLinkto(i);
					lastgraph = i;
					counter++;
				}
			}
			int eMask = 56; //00111000
			typeFlags = mat.typ() & eMask; 
			// Materials with none of the bits in 56 are marked placed without a layer. count and
			// counter are summed below, so the split between them does not change the total.
			if (typeFlags == 0)
			{
				mat.setLinkto(i);
				//Erstmal die Handelsware in "count" speichern...
				if(counter == 0)
				{
				count++;
				//Im Zweifel später hinzuaddieren
				}		
				else
				{
					counter++;	
				}
			}
		}
		counter += count; //Ohne Verbindungselemente sind nicht verkaufte Rohwaren unwichtig
		//Weiter geht's mit der Unterebene!
		depth = 1;
		// Each pass places one layer. Every material must be counted in some branch: one with bit
		// 32 but neither 8 nor 16 is never counted, and the method then ends with 1.
		while (counter != matcount)
		{
			if (debug != 0) {System.out.println("\t+++ "+depth+". Ebene Sortierung +++\n");}
			
			for (i = 0; i != matcount;i++)
			{
				mat = (Material)Materialien.elementAt(i);
				//bei UMs suchen und einspeichern, akzeptieren nur, wenn alle Calculatoren graphed.
				//nicht alle UMS müssen, z.B. UMs von UMs
				int typeFlags = mat.typ() & 16;
				// A material with bit 16 is placed only when every material whose PE lists it in a
				// BOM was placed in an earlier pass; one placed in this pass has layer depth.
				if (typeFlags != 0 && mat.linkto() == -1)
				{
					int umcount = mat.inStuecklisten().size();
					//Check ob alle Calculatoren schon in der queue sind! Sonst überspringen 
					for (int j = 0; j < umcount; j++)
					{
						smat = (Material)Materialien.elementAt(mat.inStueckliste(j).matidx());
						if (smat.linkto() == -1 || smat.layer() == depth)
						{
							//doch nicht alle Produktionselemente geordnet, daher Abbruch!
							controll = 1;
						}
					}
					if (controll == 0)
					{
						if (debug != 0) {System.out.println("\t\t=> MatSchl: "+mat.matschl() +"\n");}
						lmat = (Material)Materialien.elementAt(lastgraph);
						lmat.setLinkto(i);
						mat.setLayer(depth);
						mat.setLinkto(i);
						lastgraph = i;
						counter++;	
					}
					else
					{
						// Reset so the next material is checked on its own.
						controll = 0;
					}
				}
			}
			// Wenn die Dekomposition länger läuft als maxdepth Iterationen, dann
			//	ist etwas faul!
			depth++;
	
			// Passes for depths 1 to 19 run before giving up. A cycle in the BOM structure keeps
			// some material unplaced and ends here.
			if (depth == maxdepth) {
				System.out.println("\t -> Fehler - topologische Sortierung nicht vollstaendig moeglich!\n");
				System.out.println("\t\tEntweder Fertigungstiefe > "+maxdepth+" oder Kurzschlusz in der Struktur des Modellls! \n");
				return 1;
			}
		}
		lmat = (Material)Materialien.elementAt(lastgraph);
	    // i equals matcount here and terminates the chain.
	    lmat.setLinkto(i);
	    return 0;	
	}

	
	
	/**
	 * Elemente des Modells verknüpfen.
	 *
	 */
	public void verknuepfe()
	{
		Material currentMat;
		ProduktionsElement currentPE;
		SLElement currentSLE;
		LagerElement currentLE,newLE;
		VerkaufsElement currentVE;
		EinkaufsElement currentEE;
		boolean NEWLE = false;

		Vector sortOE = new Vector();;
		// One LParameter is created per PZA index from 0 to maxweek+maxmonth-1, independent of
		// setWeekPZA and setMonthPZA.
		int max = myKalender.maxweek() + myKalender.maxmonth();
		
		for (int i = 0; i != matcount; i++)
		{
			currentMat = (Material)Materialien.elementAt(i);
			//Alle (Stuecklistenelemente) sammeln und alle Lagerelemente verbinden!
			int typeFlags = currentMat.typ() & 2;
			// Only materials with bit 2 link their PEs to BOM elements.
			if (typeFlags == 2) //UM überhauptVerknüpfen
			{
				int pecount = currentMat.pecount();
				for (int j = 0; j != pecount; j++)
				{
					currentPE = currentMat.produktionselement(j);
					int sleCount = currentPE.slecount();
					for (int k = 0; k != sleCount; k++)
					{
						currentSLE = currentPE.stuecklistenelement(k);
						int midx = currentSLE.matidx();
						//Verknüpfen!
						currentPE.addSupplier(currentSLE);
						currentSLE.addCustomer(currentPE);
						Material currentUMat = (Material)Materialien.elementAt(midx);
						//Einführung des dezentralen Lagers!!!!!
						int lecount = currentUMat.lecount();
						OrganisationsEinheit currentOE = currentPE.getOE();
						//Suche nach passendem LE
						int lIdx;
						// Each BOM element is fed by a stock of its material in the PE's own OE,
						// and the first match wins.
						for (lIdx = 0; lIdx < lecount; lIdx++)
						{
							currentLE = currentUMat.lagerelement(lIdx);
							if (currentLE.getOE() == currentOE)
							{
								//Verknüpfen!
								currentSLE.addSupplier(currentLE);
								currentLE.addCustomer(currentSLE);
								break;
							}
						}
						// With no stock there yet, one is created and added to both material and
						// OE, so later materials and the second loop see it.
						if (lIdx == lecount)
						{
							newLE = new LagerElement(this,currentUMat, currentOE);
							currentUMat.addLagerelement(newLE);
							// Erstelle Parameter e.g. leere Eingänge für LagerElement
							Vector Parameter = new Vector();
							for (int pIdx = 0; pIdx < max; pIdx++) 
							{
							        LParameter newLP = new LParameter(currentUMat.article_id(),
							                            currentOE.oe_id(), myKalender.getPZAID(pIdx));
							        Parameter.addElement(newLP);
							}
							newLE.setParameter(Parameter);
							//Verknüpfen!
							currentSLE.addSupplier(newLE);
							newLE.addCustomer(currentSLE);
							currentOE.addLagerelement(newLE);
							if (!sortOE.contains(currentOE)) {
								//Nicht doppelt einspeichern!	
								sortOE.addElement(currentOE);
							}
						}
					}
				}
			}
		}
		
		//Alle Materialien des Modells durchlaufen
		//Verkaufs-, Lager-, Produktions- und Einkaufselemente je Material verknüpfen
		for (int i = 0; i != matcount; i++)
		{
			currentMat = (Material)Materialien.elementAt(i);
			int typeFlags = currentMat.typ() & 15;
			int lecount = currentMat.lecount();
			//	Kommt ein Inventar- und Verkaufselement vor?
			int pecount = currentMat.pecount();
			// For 14 and 15, the first sales element is fed by lagerlagerelement, which is fed by
			// every PE and, for 15, by the first purchase element. Nothing is linked when it is
			// null.
			if (typeFlags == 14 || typeFlags == 15) 
			{
				for (int j = 0; j != lecount; j++)
				{
					currentLE = currentMat.lagerlagerelement();
					if (currentLE != null)
					{
						currentVE = currentMat.verkaufselement(0);
						currentVE.addSupplier(currentLE);//Verknüpfen!
						currentLE.addCustomer(currentVE);
						for (int peIdx = 0; peIdx != pecount; peIdx++) 
						{
							currentPE = currentMat.produktionselement(peIdx);
							currentLE.addSupplier(currentPE); //Verknüpfen!
							currentPE.addCustomer(currentLE);
						}
						if (typeFlags == 15)
						{
							currentEE = currentMat.einkaufselement(0);
							currentLE.addSupplier(currentEE); //Verknüpfen!
							currentEE.addCustomer(currentLE);
						}
					}
				}
			}
			//Lagerlager mit Produktions- und ggf. Einkaufselementen verbinden
			if (typeFlags == 7 || typeFlags == 6 || typeFlags == 5)
			{
				// Bit 4 set and bit 8 clear: lagerlagerelement is fed by every PE and, if bit 1 is
				// set, by the first purchase element.
				currentLE = currentMat.lagerlagerelement();
				if (currentLE != null)
				{
					for (int peIdx = 0; peIdx != pecount; peIdx++)
					{
						currentPE = currentMat.produktionselement(peIdx);
						//Verknüpfen!
						currentLE.addSupplier(currentPE);
						currentPE.addCustomer(currentLE);
					}
					int bit = typeFlags & 1; //einkauf noch möglich??
					if (bit != 0)
					{
					currentEE = currentMat.einkaufselement(0);
					//Verknüpfen!
					currentLE.addSupplier(currentEE);
					currentEE.addCustomer(currentLE);
					}	
				}		
			}
			
			//Lagerelemente, die kein Lagerlager sind, verknüpfen
			typeFlags = currentMat.typ() & 39;
			// With bit 32, stocks whose isLager is false are linked. With bit 4 they are fed only
			// by lagerlagerelement, and the PE and purchase branches are skipped. Otherwise every
			// PE feeds them under bit 2, and the first purchase element under bit 1.
			if (typeFlags >= 32)
			{
				int bit = typeFlags & 4; //lager noch möglich??
				if (bit != 0)
				{
					newLE = currentMat.lagerlagerelement();
					for (int j = 0; j != lecount; j++)
					{
						if (!currentMat.lagerelement(j).isLager())
						{
							currentLE = currentMat.lagerelement(j);
							//Verknüpfen!
							currentLE.addSupplier(newLE);
							newLE.addCustomer(currentLE);
						}
					}
					continue;
				}
				bit = typeFlags & 2; //pe noch möglich??
				if (bit != 0)
				{
					for (int j = 0; j != lecount; j++)
					{
						if (!currentMat.lagerelement(j).isLager())
						{
							currentLE = currentMat.lagerelement(j);
							for (int peIdx = 0; peIdx != pecount; peIdx++)
							{
								currentPE = currentMat.produktionselement(peIdx);	
								currentLE.addSupplier(currentPE);
								currentPE.addCustomer(currentLE);
							}
						}
					}
				}
				bit = typeFlags & 1; //einkauf noch möglich??
				if (bit != 0)
				{
					for (int j = 0; j != lecount; j++)
					{
						if (!currentMat.lagerelement(j).isLager())
						{
							currentEE = currentMat.einkaufselement(0);
							currentLE = currentMat.lagerelement(j);
							//Verknüpfen!
							currentLE.addSupplier(currentEE);
							currentEE.addCustomer(currentLE);
						}
					}
				}	
			}
		}	
	}
	
	public int weekPZA()
	{
		return currentMaxWeek;
	}

	/** 
	 * Inserts the sender into the queue of elements waiting to be computed.
	 * The order is organized by the outputs(topvalue) of the objects.
	 * @param sender==Object waiting for sending its data
	 */ 
	 public void willCompute(NEElement sender){
	     //Liste aller Subjekte nach Top sortiert. Einfuegen an der richtigen
	     //Stelle
	     
	     boolean found = false;
	     int i = 0, msgSize = Messages.size();
	     NEElement elem = null;
	     //Messages = messege Vector, enthaelt alle Objekte, die warten ihre Daten zu senden
	     //sender = Objekt, welches seine Daten verschicken will
	     for (i=0;i<msgSize && !found;i++){
	         elem = (NEElement) Messages.elementAt(i);
	         //instanzeigene Methode -- true maskiert
	         if (!sender.isBefore(elem.topvalue())){
	             found = true;
	             Messages.insertElementAt(sender,i);
	             break;
	         }
	     }
	     if (!found){
	    		Messages.addElement(sender);
	     }
	 }
}

/*
 * Collects, for one material, the elements that supply, consume, store or sell it, plus routing
 * plans and descriptive data such as keys, weight and price. Each add method ignores an object the
 * list already holds (checked with Vector.contains, so by equals), appends it otherwise, and ORs a
 * category bit into typ, so typ summarises which kinds of element refer to the material. Purchase
 * and production elements are also recorded as sources in Quellen, and storage elements as buffers
 * in Puffer. The index accessors, counts and whole-vector setters read and replace these lists
 * directly.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

import java.util.Vector;

public class Material extends NEObject {

  private String MatSchl;

  private String MatBez;

  private String MESchl;

  private Vector Produktionselemente = new Vector();

  private Vector Quellen;

  private Vector Einkaufselemente = new Vector();

  private Vector Verkaufselemente = new Vector();

  private Vector Lagerelemente = new Vector();

  private Vector inStuecklisten = new Vector();

  private Vector Arbeitsplaene = new Vector();

  private Vector Preise;

  private Vector Puffer;

  private NEObject Units;

  private double Gewicht;

  private double Preis;

  private int unit_id;

  private int archived;

  private int DBID;

  private int matidx;

  private int layer;

  private int linkto;

  /**
   * Bit set of attached element kinds: 1 purchase, 2 production, 4 storage element whose isLager()
   * is true, 8 sales, 0x10 used in a bill of materials, 0x20 storage element whose isLager() is
   * false. The add methods and addTyp only add bits; only setTyp can clear them. Example: one
   * purchase element and one isLager storage element give 1|4 = 5.
   */
  private int typ;

  private UModell myUModell;
  private Kalender myKalender;

  private int VIndex;
  private int EIndex;


	/**
	 * Quellen and Puffer are created only here, so addQuelle and addPuffer need this constructor
	 * to have run. The unit key keeps this placeholder until setMESchl replaces it.
	 */
	public Material() 
	{
		Arbeitsplaene=new Vector();
		Quellen=new Vector();
		Puffer=new Vector();
    MESchl="????";
	}


	public void addArbeitsplan(Arbeitsplan object)
	{ 
		if (!Arbeitsplaene.contains(object))
			Arbeitsplaene.addElement(object);
	}

	public void addEinkaufselement(EinkaufsElement object)
	{ 
		if (!Einkaufselemente.contains(object))
		{
			// The source entry and the bit are added only on first insertion, so a repeated call
			// with the same object changes nothing.
			Einkaufselemente.addElement(object);
      typ |= 1;
			addQuelle(object);
		}
	}

	public void addInStuecklisten(ProduktionsElement object)
	{ 
		if (!inStuecklisten.contains(object))
    {
			inStuecklisten.addElement(object);
      typ |= 0x10;
    }
	}

	public void addLagerelement(LagerElement object)
	{ 
		if (!Lagerelemente.contains(object))
		{
			Lagerelemente.addElement(object);
      // A storage element goes into Puffer either way; isLager() decides only which bit, 4 or
      // 0x20, is set.
      if (object.isLager())
        typ |= 4;
      else
        typ |= 0x20;
			addPuffer(object);
		}
	}

	public void addProduktionselement(ProduktionsElement object)
	{ 
		if (!Produktionselemente.contains(object))
		{
			Produktionselemente.addElement(object);
      typ |= 2;
			addQuelle(object);
		}
	}

	public void addPuffer(LagerElement object)
	{ 
		if (!Puffer.contains(object))
			 Puffer.addElement(object);
	}

	/**
	 * Can also be called directly, so Quellen can hold entries beyond the purchase and production
	 * elements that sourcecount counts.
	 */
	public void addQuelle(NEElement object)
	{ 
		if (!Quellen.contains(object))
			 Quellen.addElement(object);
	}

  public void addTyp(int value)
  {
    typ |= value;
  }

	public void addVerkaufselement(VerkaufsElement object)
	{ 
		if (!Verkaufselemente.contains(object))
    {
			 Verkaufselemente.addElement(object);
       typ |= 8;
    }
	}


	public Vector Arbeitsplaene()             {return Arbeitsplaene;}
	public int article_id()                   {return DBID;}
  public int archived()                     {return archived;}
	/**
	 * Index accessors like this one cast the result of elementAt and throw
	 * ArrayIndexOutOfBoundsException outside 0..size-1.
	 */
	public EinkaufsElement einkaufselement(int idx) {return (EinkaufsElement)Einkaufselemente.elementAt(idx);}
	public Vector Einkaufselemente()          {return Einkaufselemente;}
	public int eecount()                      {return Einkaufselemente.size();}
  public int EIndex()                       {return EIndex;}
	public double Gewicht()                   {return Gewicht;}
	public ProduktionsElement inStueckliste(int idx) {return (ProduktionsElement)inStuecklisten.elementAt(idx);}
  public int islcount()                     {return inStuecklisten.size();}
	public Vector inStuecklisten()            {return inStuecklisten;}
	public Kalender kalender()          {return myKalender;}
	/**
	 * Unlike the other index accessors, an index at or past the end yields null instead of an
	 * exception; a negative index still makes elementAt throw.
	 */
	public LagerElement lagerelement(int idx)       
	{
		if (idx < Lagerelemente.size())
			return (LagerElement)Lagerelemente.elementAt(idx);
    else
      return null;
	}
	public Vector Lagerelemente()             {return Lagerelemente;}
  /**
   * Linear scan returning the first storage element whose isLager() is true, or null if there is
   * none; when several qualify, insertion order decides.
   */
  public LagerElement lagerlagerelement()
  {
   int count = Lagerelemente.size();
   for (int i = 0; i < count ; i++)
   {
      LagerElement le = (LagerElement)Lagerelemente.elementAt(i);
        if (le.isLager())
          return le;
   }
    return null;
  }
  public int layer()                        {return layer;}
  public int lecount()                      {return Lagerelemente.size();}
  public int linkto()                       {return linkto;}
	public String matbez()                    {return MatBez;}
  public int matidx()                       {return matidx;}
	public String matschl()                   {return MatSchl;}
  public String meschl()                    {return MESchl;}
	public UModell model()               {return myUModell;}
	public int pecount()                      {return Produktionselemente.size();}
	public double Preis()                     {return Preis;}
	public ProduktionsElement produktionselement(int idx)     {return (ProduktionsElement)Produktionselemente.elementAt(idx);}
	public Vector Produktionselemente()       {return Produktionselemente;}
	public Vector Puffer()                    {return Puffer;}
	public NEElement quelle(int idx)          {return (NEElement)Quellen.elementAt(idx);}
	public Vector Quellen()                   {return Quellen;}
	/**
	 * The collection setters install the caller's vector as it is, without recomputing typ or
	 * adding entries to Quellen or Puffer. The getters hand out the live vectors, so edits made
	 * through them also bypass that bookkeeping.
	 */
	public void setArbeitsplaene(Vector value){Arbeitsplaene=value;}
  public void setArchived(int value)        {archived=value;}
	public void setArticle_id(int value)      {DBID=value;}
	public void setEIndex(int value)          {EIndex = value;}
	public void setEinkaufselemente(Vector value)        {Einkaufselemente=value;}
	public void setGewicht(double value)      {Gewicht=value;}
	public void setInStuecklisten(Vector value)        {inStuecklisten=value;}
	public void setKalender(Kalender value)       {myKalender=value;}
	public void setLagerelemente(Vector value)        {Lagerelemente=value;}
  public void setLayer(int value)           {layer=value;}
  public void setLinkto(int value)          {linkto=value;}
	public void setMatBez(String value)       {MatBez=value;}
  public void setMatidx(int value)          {matidx = value;}
	public void setMatSchl(String value)      {MatSchl=value;}
	public void setMESchl(String value)       {MESchl=value;}
	public void setModel(UModell value)  {myUModell=value;}
	public void setPreis(double value)        {Preis=value;}
	public void setProduktionselemente(Vector value)        {Produktionselemente=value;}
	public void setPuffer(Vector value)        {Puffer=value;}
	public void setQuellen(Vector value)        {Quellen=value;}
  public void setTyp(int value)             {typ = value;}
	public void setUnit_id(int value)         {unit_id = value;}
	public void setVerkaufselemente(Vector value)        {Verkaufselemente=value;}
	public void setVIndex(int value)          {VIndex = value;}
	/**
	 * Counts production plus purchase elements from their own lists rather than using
	 * Quellen.size(), so entries added only through addQuelle are not counted.
	 */
	public int sourcecount()                     {return Produktionselemente.size()+Einkaufselemente.size();}
  public int typ()                          {return typ;}
  public int unit_id()                      {return unit_id;}
	public int vecount()                      {return Verkaufselemente.size();}
	public VerkaufsElement verkaufselement(int idx)             {return (VerkaufsElement)Verkaufselemente.elementAt(idx);}
	public Vector Verkaufselemente()          {return Verkaufselemente;}
	public int VIndex()                       {return VIndex;}
}

/*
 * Base for a planning node that links one material to one organisational unit within a model. It
 * holds per-period parameters indexed by rPZA and keeps supplier and customer links to other
 * nodes. Activation walks from a node through its suppliers, registering each with the model via
 * willCompute before marking it ACTIV. activ() and activateCustomers() also call the model's
 * cycle() afterwards, and compute() or deactivate() clear the flag for the next run. Planning
 * horizons are tracked as weeks plus months, with a maximum value and a current value.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

import java.util.Vector;

public abstract class NEElement extends NEObject
{
	protected int article_id;

	protected int oe_id;

  protected int matidx;

  protected int oeidx;

  protected int topvalue;


	protected Material myMat;

	protected OrganisationsEinheit myOE;

	protected UModell myUModell;


  /**
   * Horizon in periods: weeks and months are counted separately, and PZA is their sum. The
   * no-argument and id-only paths default both to 12, giving 24.
   */
  protected int maxWeek,maxMonth,maxPZA;

	protected int currentMaxWeek, currentMaxMonth, currentMaxPZA;


  /**
   * Cached sizes of Customers and Suppliers, refreshed by addCustomer and addSupplier. The
   * activation loops iterate up to these counts, so the vectors must change only through those
   * methods for the loops to match them.
   */
  protected int suppliercount;

  protected int customercount;

	protected Vector Customers;

	protected Vector Suppliers;

	protected Vector Parameter;


  protected boolean ACTIV;

  protected boolean DONATOR;

  protected int debug = 0;



	public NEElement()
	{
		article_id=-1; oe_id=-1; topvalue=-1;
    	maxWeek = 12; maxMonth = 12; maxPZA = maxWeek + maxMonth;
    	currentMaxWeek = 12; currentMaxMonth = 12; currentMaxPZA = currentMaxWeek + currentMaxMonth;
    	suppliercount = 0; customercount = 0;

    	ACTIV = false; DONATOR = false;

		Customers = new Vector();
		Suppliers = new Vector();
		Parameter = new Vector();

    myMat=null;
    myOE=null;
    myUModell=null;
	}
  public NEElement(int oeid,int articleid)
  {
    article_id=articleid;
    oe_id=oeid;
    topvalue=-1;
    maxWeek=12; maxMonth = 12; maxPZA = maxWeek + maxMonth;
    currentMaxWeek=12; currentMaxMonth = 12; currentMaxPZA = currentMaxWeek + currentMaxMonth;
    suppliercount = 0; customercount = 0;

    ACTIV = false; DONATOR = false;

		Customers = new Vector();
		Suppliers = new Vector();
		Parameter = new Vector();

    myMat=null;
    myOE=null;
    myUModell=null;
  }

  /**
   * Takes ids, indexes and horizons from the material, the unit and the model's calendar, so all
   * three arguments and model.kalender() must be non-null. The current horizon comes from the
   * model's weekPZA and monthPZA.
   */
  public NEElement(UModell model,Material mat, OrganisationsEinheit oe)
  {
    myUModell=model;
    myMat=mat;
    myOE=oe;
    article_id=myMat.article_id();
    matidx = myMat.matidx();

    oe_id=myOE.oe_id();
    oeidx = myOE.oeidx();
    topvalue=-1;

    maxWeek=myUModell.kalender().maxweek(); maxMonth=myUModell.kalender().maxmonth(); maxPZA = maxWeek + maxMonth;
    currentMaxWeek=myUModell.weekPZA(); currentMaxMonth=myUModell.monthPZA(); currentMaxPZA = currentMaxWeek + currentMaxMonth;
    suppliercount = 0; customercount = 0;

    ACTIV = false; DONATOR = false;

		Customers = new Vector();
		Suppliers = new Vector();
		Parameter = new Vector();

    debug=model.getDebug();
  }

	/**
	 * Same walk as activate(), followed by a call to the model's cycle(). The supplier recursion
	 * uses activate(), so cycle() runs once, for this starting node.
	 */
	public void activ()
	{
		if (!ACTIV)
		{
			// Registration happens before the suppliers are visited, so the model receives this
			// node ahead of its suppliers; ACTIV is set only after the whole supplier subtree is
			// done.
			myUModell.willCompute(this);
			for (int a=0; a!=suppliercount; a++) 
			{
				NEElement supplier =(NEElement)Suppliers.elementAt(a);
				supplier.activate();
			}

			ACTIV=true;
			myUModell.cycle();
		}
	}

	public void activate() 
	{
		if (!ACTIV)
		{
			myUModell.willCompute(this);
			for (int a=0; a!=suppliercount; a++) 
			{
				NEElement supplier =(NEElement)Suppliers.elementAt(a);
				supplier.activate();
			}

			ACTIV=true;
		}	
	}

	/**
	 * Walks downstream instead: each customer is activated along with its own supplier subtree,
	 * but this node itself is not passed to willCompute, only flagged ACTIV.
	 */
	public void activateCustomers()
	{
		if (!ACTIV)
		{
			for (int a=0; a<customercount; a++) 
			{
				NEElement customer =(NEElement)Customers.elementAt(a);
				customer.activate();
			}

			ACTIV = true;
			myUModell.cycle();
		}
	}

	/**
	 * A duplicate customer is ignored, but the count is refreshed on every call.
	 */
	public void addCustomer(NEElement customer)
	{
		if (!Customers.contains(customer))
			Customers.addElement(customer);

		customercount = Customers.size();
	}

	public void addSupplier(NEElement supplier)
	{
		if (!Suppliers.contains(supplier))
			Suppliers.addElement(supplier);

		suppliercount = Suppliers.size();
	}

	public int article_id()  {return article_id;}

  public String articlename()
  {
    if (myMat!=null)
      return myMat.matbez();
    else
      return null;
  }

  public String articleno()
  {
    if (myMat!=null)
      return myMat.matschl();
    else
      return null;
  }

	public void compute()
	{
		if (ACTIV)
			ACTIV=false;
	}

	public void deactivate()
	{
		if (ACTIV)
			ACTIV=false;
	}

	 public Material getMat()     {return myMat;}

	 public OrganisationsEinheit getOE()     {return myOE;}

	 /**
	  * The init overloads repeat the matching constructors so an existing object can be reset and
	  * reused. Each one replaces the three vectors with new empty ones, dropping all links and
	  * parameters.
	  */
	 public void init()
	 {
		 article_id = -1; oe_id = -1; topvalue = -1;
		 maxWeek = 12; maxMonth = 12; maxPZA = maxWeek + maxMonth;
		 currentMaxWeek = 12; currentMaxMonth = 12; currentMaxPZA = currentMaxWeek + currentMaxMonth;
		 suppliercount = 0; customercount = 0;

		 ACTIV = false; DONATOR = false;

		 Customers = new Vector();
		 Suppliers = new Vector();
		 Parameter = new Vector();

		 myMat = null; myOE = null; myUModell = null;
	 }

	 public void init(int oeid, int articleid)
	 {
		 article_id = articleid;
		 oe_id = oeid;
		 topvalue = -1;
		 maxWeek = 12; maxMonth = 12; maxPZA = maxWeek + maxMonth;
		 currentMaxWeek = 12; currentMaxMonth = 12; currentMaxPZA = currentMaxWeek + currentMaxMonth;
		 suppliercount = 0; customercount = 0;

		 ACTIV = false; DONATOR = false;

		 Customers = new Vector();
		 Suppliers = new Vector();
		 Parameter = new Vector();

		 myMat = null;
		 myOE = null;
		 myUModell = null;
	 }

	 public void init(UModell model,Material mat, OrganisationsEinheit oe)
	 {
		 myUModell = model;
		 myMat = mat;
		 myOE = oe;
		 article_id = myMat.article_id();
		 matidx = myMat.matidx();
		 oe_id = myOE.oe_id();
		 oeidx = myOE.oeidx();
		 topvalue = -1;

		 maxWeek = myUModell.kalender().maxweek();
		 maxMonth = myUModell.kalender().maxmonth(); maxPZA =maxWeek+ maxMonth;
		 currentMaxWeek = myUModell.weekPZA();
		 currentMaxMonth = myUModell.monthPZA();
		 currentMaxPZA = currentMaxWeek + currentMaxMonth;
		 suppliercount = 0;
		 customercount = 0;

		 ACTIV = false;
		 DONATOR = false;

		 Customers = new Vector();
		 Suppliers = new Vector();
		 Parameter = new Vector();

		 debug = model.getDebug();
	 }

	 /**
	  * rPZA indexes Parameter directly, so it must lie within 0..Parameter.size()-1; the same
	  * holds for output and the parameter setters below.
	  */
	 public double input(int rPZA)
	 {
		 NEParameter para = (NEParameter)Parameter.elementAt(rPZA);
		 return para.input();
	 }

	 /**
	  * Strict comparison with topvalue; with the default topvalue of -1, this is true only for
	  * values below -1.
	  */
	 public boolean isBefore(int value)
	 {
		 if (value < topvalue)
			return true;
		 else
			return false;
	 }

	 public boolean isDonator()
	 { return DONATOR;}

	  public int matidx() {return matidx;}

    /**
     * Comparison in the style of Comparator.compare that ignores this object and orders two nodes
     * by matidx; for example, 3 against 7 gives -1.
     */
    public int matidxSort(NEElement num1,NEElement num2)
    {
        int v1 = num1.matidx();
        int v2 = num2.matidx();

        if (v1 < v2) return -1;
        if (v1 > v2) return  1;
        return 0;
    }

	 /**
	  * Base defaults: minimum quantity 0 and quantl 1, with the matching setters doing nothing
	  * here.
	  */
	 public double minmeng(int rPZA) {return 0;}

	 public int oe_id() {return oe_id;}

	 public String oebez()
	 {
		 if (myOE!=null)
			return myOE.bezeichnung();
		 else
			return null;
	 }

	 public int oeidx() {return oeidx;}

	 public String oeschl()
	 {
		 if (myOE!=null)
			return myOE.oeschl();
		 else
			return null;
	 }

	 public double output(int rPZA)
	 {
		 NEParameter para = (NEParameter)Parameter.elementAt(rPZA);
		 return para.output();
	 }

	 public Vector Parameter()     {return Parameter;}

	 public NEParameter parameter(int rPZA)
	 {
		 return (NEParameter)Parameter.elementAt(rPZA);
	 }

	 public double quantl(int rPZA)  {return 1;}

	 public void setArticle_id(int value) {article_id = value;}

	 /**
	  * Clamps each requested value to its maximum. For example, with maxima 12 and 12, a call with
	  * 20 and 6 sets currentMaxWeek to 12 and currentMaxMonth to 6.
	  */
	 public void setCurrentHorizont(int week, int month)
	 {
		 if (week <= maxWeek)
			currentMaxWeek = week;
		 else
			currentMaxWeek = maxWeek;

		 if (month <= maxMonth)
			currentMaxMonth = month;
		 else
			currentMaxMonth = maxMonth;

		 currentMaxPZA = maxWeek + currentMaxMonth;
	 }

	 public void setInput(double value, int rPZA)
	 {
		 NEParameter para = (NEParameter)Parameter.elementAt(rPZA);
		 para.setInput(value);
	 }

	  public void setMatidx(int value) {matidx = value;}


  /**
   * Sets new maxima and lowers the current week and month values when they now exceed them; it
   * never raises the current values.
   */
  public void setMaxHorizont(int week, int month)
  {
    maxWeek = week;
    maxMonth = month;
    maxPZA = maxWeek + maxMonth;

    if (maxWeek < currentMaxWeek)
      currentMaxWeek = maxWeek;

    if (maxMonth < currentMaxMonth)
      currentMaxMonth = maxMonth;

    currentMaxPZA = maxWeek + currentMaxMonth;
  }

	 public void setMinmeng()  {}

	 public void setMinmeng(double val,int rPZA) {}

	 public void setModObjects(UModell model,Material mat, OrganisationsEinheit oe)
	 {
		 myUModell = model;
		 myMat = mat;
		 myOE = oe;
	 }

	 public void setOe_id(int value) {oe_id=value;}

	 public void setOeidx(int value) {oeidx=value;}

	 public void setOutput(double value, int rPZA)
	 {
		 NEParameter para = (NEParameter)Parameter.elementAt(rPZA);
		 para.setOutput(value);
	 }

	 public void setParameter(Vector value) {Parameter = value;}

	 public void setQuantl(double val, int rPZA) { }

	 public void setSettingInput(double value, int rPZA)
	 {
		 NEParameter para = (NEParameter)Parameter.elementAt(rPZA);
		 para.setSettingInput(value);
	 }

	 public void setSettingOutput(double value, int rPZA)
	 {
		 NEParameter para = (NEParameter)Parameter.elementAt(rPZA);
		 para.setSettingOutput(value);
	 }

	 public void setTopvalue(int value)
	 {
		 topvalue = value;
	 }

	 public NEElement supplier(int idx) 
	 { return (NEElement)Suppliers.elementAt(idx);}

	 public int topvalue() {return topvalue;}

	 public int topvalueSort(NEElement num1,NEElement num2)
	 {
		 int v1 = num1.topvalue();
		 int v2 = num2.topvalue();

		 if (v1 < v2) return -1;
		 if (v1 > v2) return  1;
		 return 0;
	 }

	 public String unit()
	 {
		 if (myMat!=null)
			return myMat.meschl();
		 else
			return null;
	 }
}

/*
 * Ties a model, a Material and an OrganisationsEinheit to per-index VParameter entries held in the
 * inherited Parameter collection. Readers and setters address one entry by index, and setters
 * store the value and then call activ() when topvalue > -1. compute recalculates two index ranges
 * only while ACTIV is set and then clears it, whereas work recalculates ranges given by the caller
 * every time and then activates each supplier.
 */
package com.elmelia.proisys.pps.kernel;

/**
 * The class VerkaufsElement is part of the package com.elmelia.proisys.pps.kernel.
 *
 */

public class VerkaufsElement extends NEElement
{
public VerkaufsElement()
{
}

public VerkaufsElement(UModell model, Material mat, OrganisationsEinheit oe)
{
  super(model, mat, oe);
  // Registration happens only in this constructor; init(model, mat, oe) does not add the element
  // to mat or oe.
  mat.addVerkaufselement(this);
  oe.addVerkaufselement(this);
  }

public double amount(int rPZA)
{
VParameter para;
// Every entry in Parameter is expected to be a VParameter; otherwise the cast fails.
para = (VParameter)Parameter.elementAt(rPZA);
  return para.amount();
  }

public void compute()
{
int i;
VParameter para;
  if(ACTIV)
   {
    for(i=0;i<currentMaxWeek;i++)
     {
      para = (VParameter)Parameter.elementAt(i);
      para.computeInput();
      }
    // The gap from currentMaxWeek up to maxWeek is skipped. With currentMaxWeek 3, maxWeek 5 and
    // currentMaxPZA 7, entries 0, 1, 2, 5 and 6 are recomputed.
    for(i=maxWeek;i<currentMaxPZA;i++)
     {
      para = (VParameter)Parameter.elementAt(i);
      para.computeInput();
      }
    // Clearing the flag makes later compute calls do nothing until it is set again.
    ACTIV = false;
    }
  }

public double extraamount(int rPZA)
{
VParameter para;
para = (VParameter)Parameter.elementAt(rPZA);
  return para.extraamount();
  }

public void init()
{
  super.init();
  }

public void init(UModell model, Material mat, OrganisationsEinheit oe)
{
  super.init(model, mat, oe);
  }

public double rueck(int rPZA)
{
VParameter para;
para = (VParameter)Parameter.elementAt(rPZA);
  return para.rueck();
  }

public void setAmount(double value, int rPZA)
{
VParameter para;
para = (VParameter)Parameter.elementAt(rPZA);
  para.setAmount(value);
  // When topvalue is -1 or below, the value is still stored but activ() is not called.
  if(topvalue > -1) activ();
  }

public void setExtraamount(double value, int rPZA)
{
VParameter para;
para = (VParameter)Parameter.elementAt(rPZA);
  para.setExtraamount(value);
  if(topvalue > -1) activ();
  }

public void setRueck(double value, int rPZA)
{
VParameter para;
para = (VParameter)Parameter.elementAt(rPZA);
  para.setRueck(value);
  if(topvalue > -1) activ();
  }

public void work(int weeks, int beginnmonth, int endmonth)
{
int i;
VParameter para;
NEElement supplier;
  for(i=0;i<weeks;i++) 
    {
    para = (VParameter)Parameter.elementAt(i);
    para.computeInput();
    }
  // Unlike compute, work neither tests nor clears ACTIV.
  for(i=beginnmonth;i<endmonth;i++)
    {
    para = (VParameter)Parameter.elementAt(i);
    para.computeInput();
    }
  // notify all suppliers that their input has changed
  for(i=0;i!=suppliercount;i++)
    {
    supplier = (NEElement)Suppliers.elementAt(i);
    supplier.activate();
    }
  }
}

/*
 * Carries three int values (article_id, beginnpza, oe_id) and two doubles (minmeng, quantl), each
 * with a reader named like the field and a setX writer; no value is derived or checked.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

/**
 * The class VZPParameter is part of the package com.elmelia.proisys.pps.kernel.
 *
 */

public class VZPParameter extends NEObject
{
/**
 * All fields begin at 0 or 0.0 because there is no constructor, so an unset minmeng or quantl
 * reads as zero.
 */
private int article_id;
private int beginnpza;
private double minmeng;
private int oe_id;
private double quantl;

  public int article_id()
  {
  return article_id;
  }

  public int beginnpza()
  {
  return beginnpza;
  }

  public double minmeng()
  {
  return minmeng;
  }

  public int oe_id()
  {
  return oe_id;
  }

  public double quantl()
  {
  return quantl;
  }

  public void setArticle_id(int value)
  {
  article_id = value;
  }

  public void setBeginnpza(int value)
  {
  beginnpza = value;
  }

  public void setMinmeng(double value)
  {
  minmeng = value;
  }

  public void setOe_id(int value)
  {
  oe_id = value;
  }

  public void setQuantl(double value)
  {
  quantl = value;
  }
}

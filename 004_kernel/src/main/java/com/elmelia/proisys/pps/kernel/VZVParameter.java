/*
 * Carries two int values (article_id, beginnpza) and three doubles (amount, extraamount, rueck)
 * through plain readers and setX writers, with no derivation or validation.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

/**
 * The class VZVParameter is part of the package com.elmelia.proisys.pps.kernel.
 *
 */

public class VZVParameter extends NEObject
{
/**
 * Without a constructor every field starts at 0 or 0.0, so reading amount, extraamount or rueck
 * before setting it yields 0.0 rather than an error.
 */
private double amount;
private int article_id;
private int beginnpza;
private double extraamount;
private double rueck;

  public double amount()
  {
  return amount;
  }

  public int article_id()
  {
  return article_id;
  }

  public int beginnpza()
  {
  return beginnpza;
  }

  public double extraamount()
  {
  return extraamount;
  }

  public double rueck()
  {
  return rueck;
  }

  public void setAmount(double value)
  {
  amount = value;
  }

  public void setArticle_id(int value)
  {
  article_id = value;
  }

  public void setBeginnpza(int value)
  {
  beginnpza = value;
  }

  public void setExtraamount(double value)
  {
  extraamount = value;
  }

  public void setRueck(double value)
  {
  rueck = value;
  }
}

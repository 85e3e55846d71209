/*
 * Holds three int values (article_id, beginnpza, oe_id) and six doubles (maxbest, minbest, reichw,
 * hreichw, mreichw, vorprod). Each field has a reader named like the field and a setX writer.
 * Nothing is computed here, so the object only carries values between the code that fills it and
 * the code that reads it.
 */
package com.elmelia.proisys.pps.kernel;

import com.elmelia.foundation.NEObject;

/**
 * The class VZLParameter is part of the package com.elmelia.proisys.pps.kernel.
 *
 */

public class VZLParameter extends NEObject
{
/**
 * There is no constructor, so every field starts at Java's default of 0 or 0.0 until its setter
 * runs. The setters accept any value, including negatives, without checks.
 */
private int article_id;
private int beginnpza;
private double maxbest;
private double minbest;
private int oe_id;
private double reichw;
private double hreichw;
private double mreichw;
private double vorprod;

  public int article_id()
  {
  return article_id;
  }

  public int beginnpza()
  {
  return beginnpza;
  }

  public double hreichw()
  {
  return hreichw;
  }

  public double maxbest()
  {
  return maxbest;
  }

  public double minbest()
  {
  return minbest;
  }

  public double mreichw()
  {
  return mreichw;
  }

  public int oe_id()
  {
  return oe_id;
  }

  public double reichw()
  {
  return reichw;
  }

  public void setArticle_id(int value)
  {
  article_id = value;
  }

  public void setBeginnpza(int value)
  {
  beginnpza = value;
  }

  public void setHreichw(double value)
  {
  hreichw = value;
  }

  public void setMaxbest(double value)
  {
  maxbest = value;
  }

  public void setMinbest(double value)
  {
  minbest = value;
  }

  public void setMreichw(double value)
  {
  mreichw = value;
  }

  public void setOe_id(int value)
  {
  oe_id = value;
  }

  public void setReichw(double value)
  {
  reichw = value;
  }

  public void setVorprod(double value)
  {
  vorprod = value;
  }

  /**
   * The reader for vorprod sits after the setters but works like the others, returning whatever
   * setVorprod last stored.
   */
  public double vorprod()
  {
  return vorprod;
  }
}

package com.elmelia.proisys.db;

import com.elmelia.dbkit.NEEnterpriseObject;
import com.elmelia.foundation.NECalendarDate;

/**
 * Entity row with public fields. The date setters store the reference they receive.
 */
public class PZA extends NEEnterpriseObject
{
	public int pza;
	/**
	 * typ and tage are shorts, so an int argument needs a cast, which wraps above 32767.
	 */
	public short typ;
	public short tage;
	public String description;
	/**
	 * beginn and ende are null until set. No code here checks their order or that tage matches the
	 * span between them.
	 */
	public NECalendarDate beginn, ende;
	
	
	/**
	 * @return the beginn
	 */
	public NECalendarDate getBeginn()
	{
		return beginn;
	}

	/**
	 * @return the description
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @return the ende
	 */
	public NECalendarDate getEnde()
	{
		return ende;
	}

	/**
	 * @return the pza
	 */
	public int getPza()
	{
		return pza;
	}

	/**
	 * @return the tage
	 */
	public short getTage()
	{
		return tage;
	}

	/**
	 * @return the typ
	 */
	public short getTyp()
	{
		return typ;
	}

	/**
	 * @param newBeginn the beginn to set
	 */
	public void setBeginn(NECalendarDate newBeginn)
	{
		beginn = newBeginn;
	}

	/**
	 * @param newDescription the description to set
	 */
	public void setDescription(String newDescription)
	{
		description = newDescription;
	}

	/**
	 * @param newEnde the ende to set
	 */
	public void setEnde(NECalendarDate newEnde)
	{
		ende = newEnde;
	}

	/**
	 * @param newPza the pza to set
	 */
	public void setPza(int newPza)
	{
		pza = newPza;
	}

	/**
	 * @param newTage the tage to set
	 */
	public void setTage(short newTage)
	{
		tage = newTage;
	}

	/**
	 * @param newTyp the typ to set
	 */
	public void setTyp(short newTyp)
	{
		typ = newTyp;
	}
}

/*
 * Holds an neuser_id with name, email, phone, nesign and nepassword strings, a float neprovision
 * and a short nearchived.
 */
package com.elmelia.proisys.db;

public class neuser
{
	public short nearchived;
	public String neemail;
	public String nefirstname;
	public String nelastname;
	public String nename;
	public String nepassword;
	public String nephone;
	public float neprovision;
	public String nesign;
	public int neuser_id;

	public neuser()
	{
	}

}

/*
 * A base class that gives subclasses a simple class name, an int status field, and reflective
 * listings of the runtime class's declared fields and their values, plus boolean and ordering
 * constants.
 */
package com.elmelia.foundation;

import java.lang.reflect.Field;

public class NEObject {
	/**
	 * Defaults to 0; only the getter and setter touch it.
	 */
	private int Instancestatus = 0;
	public static final boolean YES = true;
	public static final boolean NO = false;	
	public static final int NSOrderedAscending = -1;
	public static final int NSOrderedDescending = 1;
	public static final int NSOrderedSame = 0;
	
	public String getClassname(){
	      String classname = getClass().getName();
	      // With no package dot, lastIndexOf gives -1, so the increment leaves index 0 and the
	      // whole name is returned; a nested class keeps its Outer$Inner form.
	      int index = classname.lastIndexOf(".");
	      index++;
	      return classname.substring(index);
	}
    public int getInstancestatus(){
    	return Instancestatus;	
    }
	public String getKeys(){
		// getDeclaredFields covers only the runtime class, so inherited fields, including
		// Instancestatus when called on a subclass, are not listed, and their order is not
		// guaranteed.
		Field Felder[] = getClass().getDeclaredFields();
		int count = Felder.length;
		if(count==0){
		  return "keine Attribute!";
		}
		String result = "";
		for(int i=0; i<count;i++){
		   result+=("Attribute: "+Felder[i].getName()+"\t");      	
		   result+=("Typ: "+Felder[i].getType().getName());
		   result+=(";\n");
		}				
		return result;
	}	
	public String getObjectValues(){
		Field Felder[] = getClass().getDeclaredFields();
		int count = Felder.length;
		if(count==0){
		  return  "keine Attribute!";
		}
		String result = "";
		for(int i=0; i<count;i++){
		   result+=("Attribute: "+Felder[i].getName()+"\t");      	
		   result+=("Type: "+Felder[i].getType().getName()+"\t");
		   // The subclass's private fields are made readable here. If a field still can't be read,
		   // the error goes to stderr and its entry ends without a value or line break.
		   try{
		   Felder[i].setAccessible(true);
		   result+=("Value: "+Felder[i].get(this)+";"+"\n" );
		   }catch(IllegalAccessException e){
			   System.err.print("IllegalAccessException: ");
			   System.err.println(e.getMessage());
		   }
		}				
		return result;
	}    	    	   
	public void setInstancestatus(int newInstancestatus){
		Instancestatus=newInstancestatus;
	}
}

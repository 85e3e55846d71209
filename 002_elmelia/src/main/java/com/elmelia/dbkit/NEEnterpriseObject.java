/*
 * An abstract base for domain objects. It carries a Hashtable of attributes and an integer
 * instance status, and it builds text dumps of the concrete subclass through reflection. getKeys
 * lists each declared field's name and type, and getObjectValues adds each field's current value.
 */
package com.elmelia.dbkit;

import java.lang.reflect.Field;
import java.util.Hashtable;



public abstract class NEEnterpriseObject
{
    private Hashtable NEAttributes;

    private Hashtable ChangedAttributes;

    /**
     * Starts at 0; this class gives its values no meaning.
     */
    private int Instancestatus = 0;

    public NEEnterpriseObject()
    {
        NEAttributes = new Hashtable();
    }

    public int getInstancestatus()
    {
        return Instancestatus;
    }

    public String getKeys()
    {
        // getDeclaredFields covers only fields declared by the runtime class, not inherited ones,
        // and their order is not guaranteed. Each field yields a line such as "Attribute:
        // name\tTyp: java.lang.String;\n".
        Field[] Felder = getClass().getDeclaredFields();
        String result = "";
        int count = Felder.length;

        if( count == 0 )
            return "keine Attribute!";


        for( int i = 0; i < count; i++ )
        {
            result += "Attribute: " + Felder[ i ].getName() + "\t";
            result += "Typ: " + Felder[ i ].getType().getName();
            result += ";\n";
        }
        return result;
    }

    public Hashtable getNEAttributes()
    {
        // Returns the table itself, so a caller's changes to it affect this object.
        return NEAttributes;
    }

    public String getObjectValues()
    {
        Field[] Felder = getClass().getDeclaredFields();
        String result = "";
        int count = Felder.length;

        if( count == 0 )
            return "keine Attribute!";

        for( int i = 0; i < count; i++ )
        {
            result += "Attribute: " + Felder[ i ].getName() + "\t";
            result += "Type: " + Felder[ i ].getType().getName() + "\t";
            try
            {
                // Private fields are made accessible first; a field that still can't be read has
                // no value and no ";" terminator.
                Felder[ i ].setAccessible( true );
                result += "Value: " + Felder[ i ].get( this ) + ";\n";
            } catch( IllegalAccessException e )
            {
                System.err.print( "IllegalAccessException: ");
                System.err.println( e.getMessage() );
            }
        }
        return result;
    }

    public void setInstancestatus( int newInstancestatus )
    {
        Instancestatus = newInstancestatus;
    }

    public void setNEAttributes( Hashtable newNEAttributes )
    {
        NEAttributes = newNEAttributes;
    }
}

/*
 * A plain mutable holder for one attribute: a type code, a position, a primary-key flag, a key,
 * and the value kept both as a String and as an Object. The setters store what they are given
 * without checks, and the two value fields are not kept in step with each other.
 */
package com.elmelia.dbkit;


public class NEAttribute
{
    private int Type;
    private int Position;
    /**
     * False until setPK sets it.
     */
    private boolean PK = false;
    private String StringValue;
    private Object ObjValue;
    private String Key;

    public String getKey()
    {
        return Key;
    }

    public Object getObjValue()
    {
        return ObjValue;
    }

    public int getPosition()
    {
        return Position;
    }

    public String getStringValue()
    {
        return StringValue;
    }

    public int getType()
    {
        return Type;
    }

    public boolean isPK()
    {
        return PK;
    }

    public void setKey(String newKey)
    {
        Key = newKey;
    }

    public void setObjValue(Object newObjValue)
    {
        ObjValue = newObjValue;
    }

    public void setPK(boolean newPK)
    {
        PK = newPK;
    }

    public void setPosition(int newPosition)
    {
        Position = newPosition;
    }

    public void setStringValue(String newStringValue)
    {
        StringValue = newStringValue;
    }

    public void setType(int newType)
    {
        Type = newType;
    }
}

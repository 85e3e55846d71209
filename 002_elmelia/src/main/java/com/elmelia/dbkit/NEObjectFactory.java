/*
 * Maps the public fields of one reflected entity class onto the columns of a database table,
 * building SELECT, INSERT, UPDATE and DELETE text by reflection and running it through an
 * NEDbManager. Reads go through produceNEObjects, which creates or reuses instances of clazz and
 * fills each public field from the result column of the same name, dispatching on the string that
 * getTypeName returns. Writes turn each field value into an SQL literal, with date and timestamp
 * text shaped by the language value copied from the manager. Overloads without a manager argument
 * use the DBManager field, so it must be set, either by a constructor or by setDBManager, before
 * they are called.
 */
package com.elmelia.dbkit;

import com.elmelia.foundation.NECalendarDate;

import java.lang.reflect.Field;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.HexFormat;
import java.util.Vector;

public class NEObjectFactory {

    /**
     * Entity class whose public fields define the column list; stays null if the class name could
     * not be loaded.
     */
    protected Class clazz;

    /**
     * Table name put into every generated statement except getSQLSelect(obj), which uses the
     * object's short class name instead.
     */
    protected String Tablename;

    /**
     * Stored and returned only; no statement in this class reads it.
     */
    protected String Entityname;

    /**
     * Manager used by every overload that takes no NEDbManager argument.
     */
    protected NEDbManager DBManager;

    /**
     * Chooses the date layout in formateNETimestamp, formateSQLDate and formateSQLTimestamp: 0
     * gives year-day-month, 1 gives year-month-day, and any other value gives day.month.year.
     */
    protected int language = 0;

    /**
     * When true, produceNEObjects prints each record number and each field name with its type.
     */
    protected boolean debug = false;

    /**
     * Instances handed out by produceNEObjects for reuse; null means caching is off, and isCache
     * tests exactly that.
     */
    protected Vector cache;

    /**
     * Constructor for NEObjectFactory.
     */
    public NEObjectFactory(String theClass) {
        // Leaves DBManager null and caching off, so the manager-less overloads need setDBManager
        // before use.
        super();
        try {
            // On a failed lookup clazz stays null, so getClassname returns null and both names
            // below become null.
            clazz = java.lang.Class.forName(theClass);
        }
        catch (ClassNotFoundException e) {
            System.err.print("ClassNotFoundException: ");
            System.err.println(e.getMessage());
        }
        // The short class name without its package serves as the default for both names, for
        // example a class a.b.Customer maps to table Customer.
        Entityname = getClassname();
        Tablename = getClassname();
        DBManager = null;
    }

    public NEObjectFactory(String theClass, NEDbManager dbmgr) {
        // Delegates with caching off.
        this(theClass, dbmgr, false);
    }

    public NEObjectFactory(String theClass, NEDbManager dbmgr, boolean caching) {
        // dbmgr must be non-null here because its debug flag and language are read below.
        super();
        try {
            clazz = Class.forName(theClass);
        }
        catch (ClassNotFoundException e) {
            System.err.print("ClassNotFoundException: ");
            System.err.println(e.getMessage());
        }
        Entityname = getClassname();
        Tablename = getClassname();
        DBManager = dbmgr;
        debug = dbmgr.isDebug();
        language = dbmgr.getLanguage();
        // A fresh empty Vector switches caching on; null switches it off.
        if (caching)
            cache = new Vector();
        else
            cache = null;
    }

    public NEObjectFactory(String Entity, String Table, String theClass,
            NEDbManager dbmgr) {
        // The chained constructor first derives both names from the class, and the two assignments
        // below then override them.
        this(theClass, dbmgr, false);
        Entityname = Entity;
        Tablename = Table;
    }

    /**
     * Deletes the rows matched by qualifier through the given manager and returns the affected row
     * count, or -1 when the manager is not connected, the qualifier is null or empty, or the
     * update fails.
     */
    public int deleteNEObjects(NEDbManager dbmgr, NEEnterpriseObject obj,
            String qualifier) {
        int updcount;
        if (!dbmgr.isConnected())
            return -1;
        // Rejecting an empty qualifier here keeps this method from building an unfiltered delete;
        // deleteTable is the way to clear a whole table.
        if (qualifier == null || qualifier.equals(""))
            return -1;
        String sqlstmt = getSQLDelete(obj, qualifier);
        updcount = dbmgr.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(dbmgr.getErrorStr());
            return -1;
        }
        // The object's status is set to 4 only after the statement reports success.
        obj.setInstancestatus(4);
        return updcount;
    }

    /**
     * Same flow as the overload above, but run through the DBManager field.
     */
    public int deleteNEObjects(NEEnterpriseObject obj, String qualifier) {
        int updcount;
        if (!DBManager.isConnected())
            return -1;
        if (qualifier == null || qualifier.equals(""))
            return -1;
        String sqlstmt = getSQLDelete(obj, qualifier);
        updcount = DBManager.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(DBManager.getErrorStr());
            return -1;
        }
        obj.setInstancestatus(4);
        return updcount;
    }

    /**
     * Deletes by qualifier alone, with no object whose status would be changed.
     */
    public int deleteNEObjects(String qualifier) {
        int updcount;
        if (!DBManager.isConnected())
            return -1;
        if (qualifier == null || qualifier.equals(""))
            return -1;
        String sqlstmt = getSQLDelete(qualifier);
        updcount = DBManager.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(DBManager.getErrorStr());
            return -1;
        }
        return updcount;
    }

    /**
     * Issues the delete with no WHERE clause, so every row of Tablename is affected; returns the
     * row count or -1.
     */
    public int deleteTable() {
        int updcount;
        if (!DBManager.isConnected())
            return -1;
        String sqlstmt = getSQLDelete();
        updcount = DBManager.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(DBManager.getErrorStr());
            return -1;
        }
        return updcount;
    }

    /**
     * Whole-table delete through an explicitly given manager.
     */
    public int deleteTable(NEDbManager dbmgr) {
        int updcount;
        if (!dbmgr.isConnected())
            return -1;
        String sqlstmt = getSQLDelete();
        updcount = dbmgr.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(dbmgr.getErrorStr());
            return -1;
        }
        return updcount;
    }

    /**
     * Builds dd.mm.yyyy from the deprecated Date getters: getYear counts from 1900 and getMonth
     * from 0, so both are offset here.
     */
    protected String formateDate(java.sql.Date date) {

        String dayString, monthString, yearString;

        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = date.getDate();

        yearString = Integer.toString(year);

        // Pads single digits, for example month 3 becomes "03" and day 7 becomes "07".
        if (month < 10)
            monthString = "0" + month;
        else
            monthString = Integer.toString(month);
        if (day < 10)
            dayString = "0" + day;
        else
            dayString = Integer.toString(day);
        return dayString + "." + monthString + "." + yearString;
    }

    /**
     * Same arithmetic as above, but the result is laid out year-month-day with dashes.
     */
    protected String formateDate(java.util.Date date) {

        String dayString, monthString, yearString;

        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = date.getDate();

        yearString = Integer.toString(year);

        if (month < 10)
            monthString = "0" + month;
        else
            monthString = Integer.toString(month);
        if (day < 10)
            dayString = "0" + day;
        else
            dayString = Integer.toString(day);
        return yearString + "-" + monthString + "-" + dayString;
    }

    /**
     * NECalendarDate values are used without any offset, unlike the java.util.Date getters above,
     * and are laid out day.month.year.
     */
    protected String formateNEDate(NECalendarDate date) {

        String dayString, monthString, yearString;

        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDate();

        yearString = Integer.toString(year);

        if (month < 10)
            monthString = "0" + month;
        else
            monthString = Integer.toString(month);
        if (day < 10)
            dayString = "0" + day;
        else
            dayString = Integer.toString(day);
        return dayString + "." + monthString + "." + yearString;
    }

    /**
     * Pads every component to at least two digits and then orders them by language, for example
     * hour 9, minute 5 and second 0 give "09:05:00" after the date part.
     */
    public String formateNETimestamp(NECalendarDate ts) {

        String dayString, monthString, yearString;
        String hourString, minuteString, secondString;

        int year = ts.getYear();
        int month = ts.getMonth();
        int day = ts.getDate();
        int hour = ts.getHour();
        int minute = ts.getMinute();
        int second = ts.getSecond();

        yearString = Integer.toString(year);

        if (month < 10)
            monthString = "0" + month;
        else
            monthString = Integer.toString(month);
        if (day < 10)
            dayString = "0" + day;
        else
            dayString = Integer.toString(day);
        if (hour < 10)
            hourString = "0" + hour;
        else
            hourString = Integer.toString(hour);
        if (minute < 10)
            minuteString = "0" + minute;
        else
            minuteString = Integer.toString(minute);
        if (second < 10)
            secondString = "0" + second;
        else
            secondString = Integer.toString(second);

        // Language 0 puts the day before the month, so day 7 and month 3 become yyyy-07-03.
        if (language == 0) {
            return yearString + "-" + dayString + "-" + monthString + " " + hourString + ":" + minuteString + ":" + secondString;
        } else if (language == 1) {
            return yearString + "-" + monthString + "-" + dayString + " " + hourString + ":" + minuteString + ":" + secondString;
        } else {
            return dayString + "." + monthString + "." + yearString + " " + hourString + ":" + minuteString + ":" + secondString;
        }
    }

    /**
     * Used by getSQLInsert and getSQLUpdate for java.sql.Date fields; the layout depends on
     * language in the same way as the timestamp formats.
     */
    public String formateSQLDate(java.sql.Date date) {

        String dayString, monthString, yearString;

        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = date.getDate();

        yearString = Integer.toString(year);

        if (month < 10)
            monthString = "0" + month;
        else
            monthString = Integer.toString(month);
        if (day < 10)
            dayString = "0" + day;
        else
            dayString = Integer.toString(day);

        // Same three-way choice as formateNETimestamp, without the time part.
        if (language == 0) {
            return yearString + "-" + dayString + "-" + monthString;
        } else if (language == 1)
            return yearString + "-" + monthString + "-" + dayString;
        else
            return dayString + "." + monthString + "." + yearString;
    }

    /**
     * Converts the deprecated Timestamp getters (year from 1900, month from 0) and drops the
     * fractional seconds.
     */
    public String formateSQLTimestamp(java.sql.Timestamp ts) {

        String dayString, monthString, yearString;
        String hourString, minuteString, secondString;

        int year = ts.getYear() + 1900;
        int month = ts.getMonth() + 1;
        int day = ts.getDate();
        int hour = ts.getHours();
        int minute = ts.getMinutes();
        int second = ts.getSeconds();

        yearString = Integer.toString(year);

        if (month < 10)
            monthString = "0" + month;
        else
            monthString = Integer.toString(month);
        if (day < 10)
            dayString = "0" + day;
        else
            dayString = Integer.toString(day);
        if (hour < 10)
            hourString = "0" + hour;
        else
            hourString = Integer.toString(hour);
        if (minute < 10)
            minuteString = "0" + minute;
        else
            minuteString = Integer.toString(minute);
        if (second < 10)
            secondString = "0" + second;
        else
            secondString = Integer.toString(second);

        // The time part is the same in all three layouts; only the order and separators of the
        // date part change.
        if (language == 0) {
            return yearString + "-" + dayString + "-" + monthString + " " + hourString + ":" + minuteString + ":" + secondString;
        } else if (language == 1) {
            return yearString + "-" + monthString + "-" + dayString + " " + hourString + ":" + minuteString + ":" + secondString;
        } else {
            return dayString + "." + monthString + "." + yearString + " " + hourString + ":" + minuteString + ":" + secondString;
        }
    }

    /**
     * Strips the package prefix: lastIndexOf returns -1 when there is no dot, so the increment
     * makes substring start at 0 and keep the whole name.
     */
    public String getClassname() {

        if (clazz != null) {
            String classname = clazz.getName();
            int c = classname.lastIndexOf(".");
            c++;
            return classname.substring(c);
        } else
            return null;
    }

    /**
     * Same stripping as above, applied to the runtime class of a given object.
     */
    public String getClassname(NEEnterpriseObject obj) {

        String classname = obj.getClass().getName();
        int c = classname.lastIndexOf(".");
        c++;
        return classname.substring(c);
    }

    public NEDbManager getDBManager() {
        return DBManager;
    }

    public String getEntityname() {
        return Entityname;
    }

    /**
     * Returns the loaded class, or null when the constructor or useForEnterpriseClass could not
     * load it.
     */
    public Class getEOClass() {
        if (clazz != null)
            return clazz;
        else
            return null;
    }

    /**
     * Selects every row of Tablename through the DBManager field.
     */
    public Vector getNEObjects() {
        return getNEObjects(DBManager, null);
    }

    /**
     * A null or empty qualifier selects all rows; otherwise it is appended after WHERE as given.
     */
    public Vector getNEObjects(NEDbManager dbmgr, String qualifier) {
        String sqlstmt = getSQLSelect(qualifier);
        return produceNEObjects(dbmgr, sqlstmt);
    }

    /**
     * Qualifier and order are each optional; see getSQLSelect(String, String).
     */
    public Vector getNEObjects(NEDbManager dbmgr, String qualifier, String order) {
        String sqlstmt = getSQLSelect(qualifier, order);
        return produceNEObjects(dbmgr, sqlstmt);
    }

    public Vector getNEObjects(String qualifier) {
        return getNEObjects(DBManager, qualifier);
    }

    public Vector getNEObjects(String qualifier, String order) {
        return getNEObjects(DBManager, qualifier, order);
    }

    /**
     * Selects all rows, appending ORDER BY only when order is non-empty.
     */
    public Vector getNEObjectsOrderBy(NEDbManager dbmgr, String order) {
        String sqlstmt = getSQLOrderSelect(order);
        return produceNEObjects(dbmgr, sqlstmt);
    }

    /**
     * The argument here is passed on as the order text, not as a WHERE condition.
     */
    public Vector getNEObjectsOrderBy(String qualifier) {
        return getNEObjectsOrderBy(DBManager, qualifier);
    }

    /**
     * Unqualified delete statement for the whole table.
     */
    private String getSQLDelete() {

        String sqlstmt;

        sqlstmt = "DELETE " + Tablename;

        return sqlstmt;
    }

    /**
     * The object argument is not read; the table comes from Tablename.
     */
    private String getSQLDelete(NEEnterpriseObject obj) {

        String sqlstmt;

        sqlstmt = "DELETE " + Tablename;
        return sqlstmt;
    }

    /**
     * Adds WHERE only for a non-empty qualifier, otherwise the statement covers the whole table.
     */
    private String getSQLDelete(NEEnterpriseObject obj, String qualifier) {

        if (qualifier == null || qualifier.equals("")) {
            return getSQLDelete(obj);
        } else {
            return getSQLDelete(obj) + " WHERE " + qualifier;
        }
    }

    private String getSQLDelete(String qualifier) {

        if (qualifier == null || qualifier.equals("")) {
            return getSQLDelete();
        } else {
            return getSQLDelete() + " WHERE " + qualifier;
        }
    }

    /**
     * Lists every public field of clazz as a column and renders each field value from obj as a
     * literal, producing INSERT INTO T (a, b) VALUES (x, y) ; with no public fields it returns an
     * empty string.
     */
    private String getSQLInsert(NEEnterpriseObject obj) {

        String sqlstmt = "";
        String wert;
        String sqlstmt1 = "";
        int c;

        Field[] Felder = clazz.getFields();
        int count = Felder.length;

        if (count == 0)
            return sqlstmt;

        sqlstmt = "INSERT INTO " + Tablename + " (";

        // The same Felder array drives both loops, so the column list and the value list stay in
        // the same order.
        for (c = 0; c < count; c++) {
            sqlstmt = sqlstmt + Felder[c].getName();
            if (c != (count - 1))
                sqlstmt = sqlstmt + ", ";
            else
                sqlstmt = sqlstmt + ") VALUES (";
        }
        for (c = 0; c < count; c++) {
            try {
                sqlstmt1 = "";
                // Each branch below matches one type name; for a type that no branch matches,
                // sqlstmt1 stays empty.
                String Typename = getTypeName(Felder[c].getType());
                if (Typename.equals("java.lang.String")) {
                    sqlstmt1 = quoteSQLString(Felder[c].get(obj));
                }
                if (Typename.equals("int")) {
                    sqlstmt1 = sqlstmt1 + Felder[c].getInt(obj);
                }
                if (Typename.equals("float")) {
                    sqlstmt1 = sqlstmt1 + Felder[c].getFloat(obj);
                }
                if (Typename.equals("double")) {
                    sqlstmt1 = sqlstmt1 + Felder[c].getDouble(obj);
                }
                if (Typename.equals("boolean")) {
                    sqlstmt1 = sqlstmt1 + Felder[c].getBoolean(obj);
                }
                if (Typename.equals("long")) {
                    sqlstmt1 = sqlstmt1 + Felder[c].getLong(obj);
                }
                if (Typename.equals("short")) {
                    sqlstmt1 = sqlstmt1 + Felder[c].getShort(obj);
                }
                // String concatenation turns a null reference into the text "null", which serves
                // as the null test; a null field then writes the bare word null into the
                // statement.
                if (Typename.equals("com.elmelia.foundation.NECalendarDate")) {
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = "'" + formateNETimestamp((NECalendarDate) Felder[c].get(obj)) + "'";
                    }
                }
                if (Typename.equals("java.sql.Date")) {
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = "'" + formateSQLDate((java.sql.Date) Felder[c].get(obj)) + "'";
                    }
                }
                if (Typename.equals("java.sql.Timestamp")) {
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = "'" + formateSQLTimestamp((java.sql.Timestamp) Felder[c].get(obj)) + "'";
                    }
                }
                // getTypeName reports a byte array as "byte[]", which is why this comparison
                // matches.
                if (Typename.equals("byte[]")) {
                    sqlstmt1 = quoteSQLBytes(Felder[c].get(obj));
                }
            } catch (IllegalAccessException e) {
                System.err.print("IllegalAccessException: ");
                System.err.println(e.getMessage());
                sqlstmt1 = "NULL";
            }
            // A comma follows every value but the last, which closes the list instead.
            if (c != (count - 1))
                sqlstmt = sqlstmt + sqlstmt1 + ", ";
            else
                sqlstmt = sqlstmt + sqlstmt1 + ") ";
        }
        return sqlstmt;
    }

    /**
     * The order text is appended after a single space with no keyword, so it must carry its own
     * ORDER BY.
     */
    private String getSQLOrderSelect(NEEnterpriseObject obj, String order) {

        if (order == null || order.equals(""))
            return getSQLSelect(obj);
        else {
            return getSQLSelect(obj) + " " + order;
        }
    }

    /**
     * Unlike the overload above, this one adds the ORDER BY keyword itself.
     */
    private String getSQLOrderSelect(String order) {

        if (order == null || order.equals(""))
            return getSQLSelect();
        else {
            return getSQLSelect() + " ORDER BY " + order;
        }
    }

    /**
     * Builds SELECT a, b FROM T over all public fields of clazz; an entity with fields id and name
     * and table Item gives "SELECT id, name FROM Item", and no fields gives an empty string.
     */
    private String getSQLSelect() {

        String sqlstmt = "";
        int c, count;

        Field[] Felder = clazz.getFields();
        count = Felder.length;
        if (count == 0)
            return sqlstmt;
        sqlstmt = "SELECT ";
        for (c = 0; c < count; c++) {
            sqlstmt = sqlstmt + Felder[c].getName();
            if (c != (count - 1))
                sqlstmt = sqlstmt + ", ";
            else
                sqlstmt = sqlstmt + " ";
        }
        sqlstmt = sqlstmt + "FROM " + Tablename;

        return sqlstmt;
    }

    /**
     * Takes columns from the object's runtime class and uses its short class name as the table,
     * ignoring Tablename.
     */
    private String getSQLSelect(NEEnterpriseObject obj) {

        String sqlstmt = "";
        int c, count;

        Field[] Felder = obj.getClass().getFields();
        count = Felder.length;
        if (count == 0)
            return sqlstmt;
        sqlstmt = "SELECT ";
        for (c = 0; c < count; c++) {
            sqlstmt = sqlstmt + Felder[c].getName();
            if (c != (count - 1))
                sqlstmt = sqlstmt + ", ";
            else
                sqlstmt = sqlstmt + " ";
        }
        sqlstmt = sqlstmt + "FROM " + getClassname(obj);

        return sqlstmt;
    }

    private String getSQLSelect(NEEnterpriseObject obj, String qualifier) {

        if (qualifier == null || qualifier.equals("")) {
            return getSQLSelect(obj);
        } else {
            return getSQLSelect(obj) + " WHERE " + qualifier;
        }
    }

    /**
     * The WHERE part is added first so that ORDER BY always follows it.
     */
    private String getSQLSelect(
            NEEnterpriseObject obj,
            String qualifier,
            String order) {

        String sql = getSQLSelect(obj);

        if (qualifier != null && !qualifier.equals(""))
            sql = sql + " WHERE " + qualifier;
        if (order != null && !order.equals(""))
            return sql + " ORDER BY " + order;

        return sql;
    }

    /**
     * Select over clazz with an optional WHERE clause.
     */
    private String getSQLSelect(String qualifier) {

        if (qualifier == null || qualifier.equals("")) {
            return getSQLSelect();
        } else {
            return getSQLSelect() + " WHERE " + qualifier;
        }
    }

    /**
     * Either part may be empty on its own; with only an order the result is "SELECT ... FROM T
     * ORDER BY o".
     */
    private String getSQLSelect(String qualifier, String order) {

        String sql = getSQLSelect();

        if (qualifier != null && !qualifier.equals(""))
            sql = sql + " WHERE " + qualifier;
        if (order != null && !order.equals(""))
            return sql + " ORDER BY " + order;

        return sql;
    }

    /**
     * Builds UPDATE T SET col = value, ... over the public fields of clazz, skipping any field
     * whose type has no branch below or that cannot be read; with no public fields it returns an
     * empty string.
     */
    private String getSQLUpdate(NEEnterpriseObject obj) {

        String sqlstmt = "";
        String wert;
        String sqlstmt1 = "";
        int c, count;

        Field[] Felder = clazz.getFields();
        count = Felder.length;
        if (count == 0)
            return sqlstmt;
        sqlstmt = "UPDATE " + Tablename + " SET ";

        for (c = 0; c < count; c++) {
            try {
                sqlstmt1 = "";
                String Typename = getTypeName(Felder[c].getType());
                if (Typename.equals("java.lang.String")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    // A null String becomes the bare word null through concatenation;
                    // quoteSQLString would produce NULL for it too.
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = sqlstmt1 + quoteSQLString(Felder[c].get(obj));
                    }
                }
                if (Typename.equals("int")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].getInt(obj);
                }
                if (Typename.equals("float")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].getFloat(obj);
                }
                if (Typename.equals("double")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].getDouble(obj);
                }
                if (Typename.equals("boolean")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].getBoolean(obj);
                }
                if (Typename.equals("long")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].getLong(obj);
                }
                if (Typename.equals("short")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].getShort(obj);
                }
                if (Typename.equals("byte[]")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + quoteSQLBytes(Felder[c].get(obj));
                }
                // A Byte field is written through its toString, so a null value comes out as the
                // word null.
                if (Typename.equals("java.lang.Byte")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                }
                if (Typename.equals("com.elmelia.foundation.NECalendarDate")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = sqlstmt1 + "'" + formateNETimestamp((NECalendarDate) Felder[c].get(obj)) + "'";
                    }
                }
                if (Typename.equals("java.sql.Date")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = sqlstmt1 + "'" + formateSQLDate((java.sql.Date) Felder[c].get(obj)) + "'";
                    }
                }
                if (Typename.equals("java.sql.Timestamp")) {
                    sqlstmt1 = Felder[c].getName() + " = ";
                    wert = "";
                    wert = wert + Felder[c].get(obj);
                    if (wert.equals("null")) {
                        sqlstmt1 = sqlstmt1 + Felder[c].get(obj);
                    } else {
                        sqlstmt1 = sqlstmt1 + "'" + formateSQLTimestamp((java.sql.Timestamp) Felder[c].get(obj)) + "'";
                    }
                }
            } catch (IllegalAccessException e) {
                System.err.print("IllegalAccessException: ");
                System.err.println(e.getMessage());
                // A field that cannot be read is left out of the SET list entirely rather than
                // written as NULL.
                continue;
            }
            // a field of a type not handled above is left out of the SET list
            if (sqlstmt1.equals(""))
                continue;
            // The separator is chosen by position among all fields, not among those kept, so a
            // skipped last field leaves a trailing comma behind.
            if (c != (count - 1))
                sqlstmt = sqlstmt + sqlstmt1 + ", ";
            else
                sqlstmt = sqlstmt + sqlstmt1 + " ";
        }
        // Trims that trailing comma: fields id = 5, name = 'a' followed by a skipped last field
        // give "id = 5, name = 'a', ", which becomes "id = 5, name = 'a' ".
        if (sqlstmt.endsWith(", "))
            sqlstmt = sqlstmt.substring(0, sqlstmt.length() - 2) + " ";
        return sqlstmt;
    }

    /**
     * Without a qualifier the statement has no WHERE clause and so covers every row of the table.
     */
    private String getSQLUpdate(NEEnterpriseObject obj, String qualifier) {

        if (qualifier == null || qualifier.equals("")) {
            return getSQLUpdate(obj);
        } else {
            return getSQLUpdate(obj) + " WHERE " + qualifier;
        }
    }

    public String getTablename() {
        return Tablename;
    }

    /**
     * Doubles each single quote inside the text, for example it's becomes 'it''s'; null becomes
     * the SQL keyword NULL.
     */
    private String quoteSQLString(Object value) {
        if (value == null)
            return "NULL";
        String text = String.valueOf(value);
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * Renders a byte array as a hexadecimal literal in the lower-case digits of HexFormat.of(),
     * for example bytes 0x01 and 0xAB give X'01ab'.
     */
    private String quoteSQLBytes(Object value) {
        if (value == null)
            return "NULL";
        return "X'" + HexFormat.of().formatHex((byte[]) value) + "'";
    }

    /**
     * Class.getName reports arrays in descriptor form such as [B, so arrays are rebuilt as element
     * name plus one [] per dimension, for example int[][] stays "int[][]"; other types return
     * getName unchanged.
     */
    protected String getTypeName(Class type) {
        if (type.isArray()) {
            try {
                Class cl = type;
                int dimensions = 0;
                while (cl.isArray()) {
                    dimensions++;
                    cl = cl.getComponentType();
                }
                StringBuffer sb = new StringBuffer();
                sb.append(cl.getName());
                for (int i = 0; i < dimensions; i++) {
                    sb.append("[]");
                }
                return sb.toString();
            } catch (Throwable e) { /* FALLTHRU */
            }
        }
        return type.getName();
    }

    /**
     * Inserts one row built from obj through the given manager, sets the object's status to 1 on
     * success and returns the inserted row count, or -1 when not connected or on failure.
     */
    public int insertNEObject(
            NEDbManager dbmgr,
            com.elmelia.dbkit.NEEnterpriseObject obj) {
        String sqlstmt;
        int inscount;

        if (!dbmgr.isConnected())
            return -1;
        sqlstmt = getSQLInsert(obj);
        inscount = dbmgr.executeUpdate(sqlstmt);
        if (inscount == -1) {
            System.out.println(dbmgr.getErrorStr());
            return -1;
        } else {
            obj.setInstancestatus(1);
            return inscount;
        }
    }

    /**
     * Same as the overload above, through the DBManager field.
     */
    public int insertNEObject(NEEnterpriseObject obj) {
        String sqlstmt;
        int inscount;

        if (!DBManager.isConnected())
            return -1;
        sqlstmt = getSQLInsert(obj);
        inscount = DBManager.executeUpdate(sqlstmt);
        if (inscount == -1) {
            System.out.println(DBManager.getErrorStr());
            return -1;
        } else {
            obj.setInstancestatus(1);
            return inscount;
        }
    }

    public int insertNEObjects(NEEnterpriseObject[] objs) {
        return 0;
    }

    /**
     * True exactly when a cache Vector exists, whether or not it holds any instances.
     */
    public boolean isCache() {

        if (cache == null)
            return false;
        return true;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Runs selectstmt and returns one entity per row, with fields filled by matching column names;
     * returns null when the manager is not connected, the statement is null or clazz has no public
     * fields, and otherwise a possibly partial Vector when an error occurs.
     */
    private java.util.Vector produceNEObjects(
            NEDbManager dbmgr,
            String selectstmt) {

        // The non-short-circuit | evaluates both tests before the result is combined.
        if (!dbmgr.isConnected() | selectstmt == null)
            return null;

        boolean CACHE = isCache();

        Vector vec = new Vector();

        int recordNo, c, count;
        NEEnterpriseObject obj;

        if (dbmgr.executeQuery(selectstmt)) {
            try {
                Statement statement = dbmgr.getStatement();
                ResultSet rs = statement.getResultSet();
                recordNo = 1;
                Enumeration e = null;
                int cachesize = 0;
                int cachecount = 0;

                // Columns are read by field name, so each public field needs a column of the same
                // name in the result set.
                Field[] Felder = clazz.getFields();
                count = Felder.length;
                if (count == 0)
                    return null;

                // The cache size is read once before the loop, so only instances already cached at
                // the start are reused during this query.
                if (CACHE) {
                    cachesize = cache.size();
                    cachecount = 0;
                }

                while (rs.next()) {
                    if (debug) {
                        System.out
                                .println("Satznummer: ====> " + recordNo);
                        recordNo++;
                    }
                    // reuse cached instances first, create and cache new ones beyond that
                    if (CACHE) {
                        // With caching on, earlier instances are overwritten in place, so the same
                        // objects returned by a previous query receive this query's values.
                        if (cachecount < cachesize)
                            obj = (NEEnterpriseObject) cache
                                    .elementAt(cachecount++);
                        else {
                            // clazz.newInstance needs an accessible no-argument constructor; any
                            // failure here falls into the general catch below.
                            obj = (NEEnterpriseObject) clazz.newInstance();
                            cache.addElement(obj);
                        }
                    } else
                        obj = (NEEnterpriseObject) clazz.newInstance();
                    for (c = 0; c < count; c++) {
                        String Typename = getTypeName(Felder[c].getType());
                        if (debug) {
                            System.out
                                    .println("SFeld: " + Felder[c].getName() + "\tType: " + Typename);
                        }
                        if (Typename.equals("int")) {
                            Felder[c].setInt(obj, rs
                                    .getInt(Felder[c].getName()));
                        } else if (Typename.equals("float")) {
                            Felder[c].setFloat(obj, rs.getFloat(Felder[c]
                                    .getName()));
                        } else if (Typename.equals("double")) {
                            Felder[c].setDouble(obj, rs.getDouble(Felder[c]
                                    .getName()));
                        } else if (Typename.equals("boolean")) {
                            Felder[c].setBoolean(obj, rs.getBoolean(Felder[c]
                                    .getName()));
                        } else if (Typename.equals("long")) {
                            Felder[c]
                                    .setLong(obj, rs.getLong(Felder[c].getName()));
                        } else if (Typename.equals("short")) {
                            Felder[c].setShort(obj, rs
                                    .getShort(Felder[c].getName()));
                        } else if (Typename.equals("java.lang.String")) {
                            Felder[c].set(obj, rs.getString(Felder[c].getName()));
                        } else if (Typename.equals("byte[]")) {
                            Felder[c].set(obj, rs.getBytes(Felder[c].getName()));
                        } else if (Typename
                                .equals("com.elmelia.foundation.NECalendarDate")) {
                            // A NECalendarDate is built from the column read as a Timestamp, with
                            // the year offset from 1900 and the month passed as the zero-based
                            // value getMonth returns.
                            Timestamp ts = rs
                                    .getTimestamp(Felder[c].getName());
                            if (ts != null) {
                                int year = ts.getYear() + 1900;
                                int month = ts.getMonth();
                                int day = ts.getDate();
                                int hour = ts.getHours();
                                int minute = ts.getMinutes();
                                int second = ts.getSeconds();
                                NECalendarDate nec = new NECalendarDate(year,
                                        month, day, hour, minute, second);
                                Felder[c].set(obj, nec);
                            } else
                                Felder[c].set(obj, null);
                        } else if (Typename.equals("java.sql.Timestamp")) {
                            Felder[c].set(obj, rs
                                    .getTimestamp(Felder[c].getName()));
                        } else if (Typename.equals("java.sql.Date")) {
                            Felder[c].set(obj, rs.getDate(Felder[c].getName()));
                        } else if (Typename.equals("java.lang.Byte")) {
                            Felder[c].set(obj, rs.getObject(Felder[c]
                                    .getName(), Byte.class));
                        } else {
                            // For any other type the raw column object is assigned directly, which
                            // works only if it fits the field's type; a null column sets
                            // non-primitive fields to null and leaves primitive fields unchanged.
                            System.out
                                    .println("NEObjectFactory - unsupported field: " + Felder[c].getName() + "\tType: " + Typename);
                            Object rsobj = rs.getObject(Felder[c].getName());
                            if (rsobj != null) {
                                Class rsclass = rsobj.getClass();
                                System.out.println("Class: " + rsclass.getName());
                                Felder[c].set(obj, rs.getObject(Felder[c]
                                        .getName()));
                            } else if (!Felder[c].getType().isPrimitive())
                                Felder[c].set(obj, null);
                        }
                    }
                    // Each loaded object is marked with status 1 before it is added to the result.
                    obj.setInstancestatus(1);
                    vec.addElement(obj);
                }
                return vec;
            } catch (SQLException sqle) {
                dbmgr.catchSQLEx(sqle);
                System.out.println(dbmgr.getErrorStr());
                return vec;
            } catch (Exception e) {
                dbmgr.catchEx(e);
                System.out.println(dbmgr.getErrorStr());
                return vec;
            }
        } else {
            // A failed query yields an empty Vector, unlike the null returned for a disconnected
            // manager.
            System.out.println(dbmgr.getErrorStr());
            return vec;
        }
    }

    /**
     * Switching on always starts with an empty cache, dropping any instances held before.
     */
    public void setCache(boolean val) {

        if (val)
            cache = new Vector();
        else
            cache = null;
    }

    public void setDBManager(NEDbManager newDBManager) {
        DBManager = newDBManager;
    }

    public void setDebug(boolean newDebug) {
        debug = newDebug;
    }

    public void setEntityname(String newEntityname) {
        Entityname = newEntityname;
    }

    public void setTablename(String newTablename) {
        Tablename = newTablename;
    }

    /**
     * Updates the rows matched by qualifier with every handled field of obj, sets its status to 1
     * on success and returns the row count, or -1 when not connected or on failure; an empty
     * qualifier updates all rows.
     */
    public int updateNEObject(
            NEDbManager dbmgr,
            NEEnterpriseObject obj,
            String qualifier) {
        String sqlstmt;
        int updcount;

        if (!dbmgr.isConnected())
            return -1;
        sqlstmt = getSQLUpdate(obj, qualifier);
        updcount = dbmgr.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(dbmgr.getErrorStr());
            return -1;
        } else {
            obj.setInstancestatus(1);
            return updcount;
        }
    }

    /**
     * Same flow as the overload above, through the DBManager field.
     */
    public int updateNEObject(NEEnterpriseObject obj, String qualifier) {
        String sqlstmt;
        int updcount;

        if (!DBManager.isConnected())
            return -1;
        sqlstmt = getSQLUpdate(obj, qualifier);
        updcount = DBManager.executeUpdate(sqlstmt);
        if (updcount == -1) {
            System.out.println(DBManager.getErrorStr());
            return -1;
        } else {
            obj.setInstancestatus(1);
            return updcount;
        }
    }

    /**
     * Switches the factory to another entity class and resets both names to its short class name;
     * the cache is cleared so that instances of the previous class are not handed out again.
     */
    public void useForEnterpriseClass(String theClass) {
        try {
            clazz = Class.forName(theClass);
        } catch (ClassNotFoundException e) {
            System.err.print("ClassNotFoundException: ");
            System.err.println(e.getMessage());
        }
        Entityname = getClassname();
        Tablename = getClassname();
        cache = null;
    }

    /**
     * Like the overload above, but caching may be kept on with a fresh, empty cache.
     */
    public void useForEnterpriseClass(String theClass, boolean caching) {
        try {
            clazz = Class.forName(theClass);
        } catch (ClassNotFoundException e) {
            System.err.print("ClassNotFoundException: ");
            System.err.println(e.getMessage());
        }
        Entityname = getClassname();
        Tablename = getClassname();
        if (caching) {
            cache = new Vector();
        } else {
            cache = null;
        }
    }

}

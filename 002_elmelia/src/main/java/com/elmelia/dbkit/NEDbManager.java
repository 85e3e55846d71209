/*
 * Manages one JDBC Connection and one shared Statement for running SQL text. Callers set url,
 * user, password and database, call connect, then run executeQuery or executeUpdate and read
 * results through getStatement. Failures are not thrown: each operation records error and errorStr
 * and returns false or -1, and most operations clear that state first, so hasError reflects only
 * the latest call. needReconnect tracks changes to the connection settings, so connect reuses the
 * open connection only while nothing has changed. Status text is printed only when debug is on.
 */
package com.elmelia.dbkit;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class NEDbManager
{
    /**
     * The driver class loaded by the no-argument loadDriver.
     */
    static final String DEFAULT_JDBCDRIVER = "oracle.jdbc.driver.OracleDriver";

    /**
     * Used in seconds, both as the login timeout and, when timeout is true, as the query timeout.
     */
    static final int DEFAULT_TIMEOUT = 100 ;


    private Connection connection = null;
    private Statement statement = null;

    private boolean error = false;
    private String errorStr = "";
    private String url = "";
    private String user = "";
    private String password = "";
    private String database = "";
    /**
     * Starts true, and is set again by disconnect or by any setter whose new value differs
     * ignoring case; only a successful connect clears it.
     */
    private boolean needReconnect = true;

    public boolean debug = false;
    public boolean timeout = false ;
    /**
     * Stays 0 unless the properties give "DE" (1) or "US" (2).
     */
    private int language = 0;



    public NEDbManager()
    {
    }


    public NEDbManager( Properties p )
    {
        // The properties must contain a "language" key, or equals is called on null; they also
        // name the driver class under "dbdriver", but they supply no URL or credentials.
        if( p.getProperty("language").equals("DE") )  language = 1 ;
        if( p.getProperty("language").equals("US") )  language = 2 ;

        loadDriver( p.getProperty("dbdriver") );

    }

   public void catchEx( Exception e )
   {
      e.printStackTrace();
      error = true;
      errorStr = "Unexpected Exception: " + e.toString();
   }

    public void catchSQLEx( SQLException sqle )
    {
        error = true;
        // Cancels the running statement; if cancelling fails, errorStr is replaced by both
        // messages. Its callers call it only after checking that statement is non-null.
        errorStr = sqle.toString() + " Cancelling...";
        try
        {
            statement.cancel();
        } catch( SQLException sqle2)
        {
            errorStr = sqle2.toString() + " after " + sqle.toString();
        }
    }

   public boolean closeStatement()
   {
      try
      {
         // Clears the error state even when nothing is closed; the connection stays open.
         error = false;
         errorStr = null;
         if( statement != null )
         {
            statement.close();
            statement = null;
         }
         return true;
      } catch( Exception e )
      {
        catchEx( e );
        return false;
      }
   }

    public boolean connect()
    {

        try
        {
            // An open connection is reused only when no setting has changed; otherwise it is
            // closed first, and a failed close ends the attempt.
            if( isConnected() && !needReconnect )
            {
                return true;
            } else if( isConnected() )
            {
                if( !disconnect() )
                {
                    return false;
                }
            }

            String urlStr = url;
            // Example: url U with database D gives U + "/" + D, except that when url equals
            // "jdbc:odbc" ignoring case the two are joined with a colon; an empty database leaves
            // url as it is.
            if( database.length() > 0 )
            {
                if( (url.equalsIgnoreCase("jdbc:odbc")) )
                    urlStr += ":";
                else
                    urlStr += "/";
                urlStr += database;
            }

            Properties props = new Properties();
            props.put("user", user);
            props.put("password", password);

            error = false;
            errorStr = null;
            showStatus( " ==> Connecting to: " + urlStr + "..." );
            // DriverManager.setLoginTimeout is a static setting, so it also applies to other
            // connections opened in the same JVM.
            DriverManager.setLoginTimeout( DEFAULT_TIMEOUT );
            connection = DriverManager.getConnection( urlStr, props );
            // One Statement serves every later query; under JDBC, executing it again closes the
            // ResultSet it produced before.
            statement = connection.createStatement();
            needReconnect = false;
            return true;

        } catch( SQLException sqle )
        {
            error = true;
            errorStr = sqle.toString() + ".  Restart connection.";
            // a connection opened before the statement failed is closed, not dropped
            try
            {
                if( connection != null )
                    connection.close();
            } catch( SQLException sqle2 )
            {
            }
            connection = null;
            return false;
        } catch( Exception e )
        {
            // The reference is cleared without closing, and catchEx records the failure.
            connection = null;
            catchEx( e );
            return false;
        }
    }

   public boolean disconnect()
   {

      try
      {
         error = false;
         errorStr = null;
         // closeStatement handles its own failure, so the connection is still closed after it.
         closeStatement();
         if( connection != null )
         {
            connection.close();
            connection = null;
         }
         // Forces the next connect to open a fresh connection.
         needReconnect = true;
         return true;
      } catch( Exception e )
      {
         catchEx( e );
         return false;
      }
   }

   /**
    * Returns Statement.execute's result, where true means getStatement().getResultSet() holds the
    * rows. False also comes back with no statement, for an update count, or on failure, so
    * hasError tells these apart.
    */
   public boolean executeQuery( String query )
   {
      if( statement != null )
      {
        try
        {
            error = false;
            errorStr = null;
            showStatus( " ==> Executing query: " + query );

            if( timeout )
                statement.setQueryTimeout( DEFAULT_TIMEOUT );

            boolean restype = statement.execute( query );

            return restype ;
        } catch( SQLException sqle )
        {
            catchSQLEx( sqle );
            return false ;

        } catch( Exception e )
        {
            catchEx( e );
            return false ;
        }
      } else
      {
         return false ;
      }
    }

    /**
     * Returns the affected row count, where 0 is a valid result, or -1 with no statement or on
     * failure.
     */
    public int executeUpdate( String query )
    {
        if( statement != null )
        {
            try
            {
                error = false;
                errorStr = null;
                showStatus( " ==> Executing updatequery: " + query );
                if( timeout )
                    statement.setQueryTimeout( DEFAULT_TIMEOUT );
                int updcount = statement.executeUpdate( query );
                return updcount;

            } catch( SQLException sqle )
            {
                catchSQLEx( sqle );
                return -1;

            } catch( Exception e )
            {
                catchEx( e );
                return -1;
            }
        }
        else
        {
            return -1;
        }
    }

    public Connection getConnection()
    {
        return connection ;
    }

   public String getDatabase()
   {
      return database;
   }

   public String getErrorStr()
   {
      return errorStr;
   }

    public int getLanguage()
    {
        return language;
    }

   public String getPassword()
   {
      return password;
   }

   public Statement getStatement()
   {
      return statement;
   }

   public String getUrl()
   {
      return url;
   }

   public String getUser()
   {
      return user;
   }

   public boolean hasError()
   {
      return error;
   }

   public boolean isConnected()
   {
      // Checks only that a connection object is held, not that it is still usable.
      if( connection != null )
      {
         return true;
      } else
      {
         return false;
      }
   }

   public boolean isDebug()
   {
      return debug;
   }

   public boolean loadDriver()
   {

      try
      {
         error = false;
         errorStr = null;
         String status = "Loading the JDBC driver: " + DEFAULT_JDBCDRIVER + "...";
         showStatus( status );
         // Class.forName runs the driver's static initialiser, which is how JDBC drivers register
         // with DriverManager.
         Class.forName( DEFAULT_JDBCDRIVER );
         return true;

      } catch( Exception e )
      {
         error = true;
         errorStr = "Unable to load the JDBC driver " + DEFAULT_JDBCDRIVER + ".  " + e.toString();
         e.printStackTrace( System.out );
         return false;
      }
   }

   public boolean loadDriver( String drv )
   {

      try
      {
         error = false;
         errorStr = null;
         String status = "Loading the JDBC driver: " + drv + "...";
         showStatus( status );
         Class.forName( drv );
         return true;

      } catch( Exception e )
      {
         error = true;
         errorStr = "Unable to load the JDBC driver " + drv + ".  " + e.toString();
         e.printStackTrace( System.out );
         return false;
      }
   }

   public void setDatabase( String newDatabase )
   {
      // The comparison ignores case, so a change in case alone keeps needReconnect as it is while
      // still replacing the value; a null argument throws.
      if( !newDatabase.equalsIgnoreCase( database ) )
      {
         needReconnect = true;
      }
      database = newDatabase;
   }

   public void setDebug( boolean newDebug )
   {
      debug = newDebug;
   }

    public void setLanguage( int newLanguage )
    {
        this.language = newLanguage ;
    }

   public void setPassword( String newPassword )
   {
      // Example: changing the password from "abc" to "ABC" stores "ABC" but does not force a
      // reconnect.
      if( !newPassword.equalsIgnoreCase( password ) )
      {
         needReconnect = true;
      }
      password = newPassword;
   }

   public void setUrl( String newUrl )
   {
      if( !newUrl.equalsIgnoreCase( url ) )
      {
         needReconnect = true;
      }
      url = newUrl;
   }

   public void setUser( String newUser )
   {
      if( !newUser.equalsIgnoreCase( user ) )
      {
         needReconnect = true;
      }
      user = newUser;
   }

   private void showStatus( String s )
   {
      if( debug )
      {
         System.out.println( s );
      }
   }

}

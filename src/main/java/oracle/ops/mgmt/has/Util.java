package oracle.ops.mgmt.has;

/**
 * Facts about the CRS installation and the current user.
 */
public class Util {
  /**
   * Get the CRS home from the system property CRS_HOME
   *
   * @exception UtilException when CRS_HOME is not set
   */
  public String getCRSHome()
    throws UtilException
  {
    String crsHome = System.getProperty( "CRS_HOME" );
    if ( crsHome == null )
    {
      throw new UtilException( "CRS_HOME is not set" );
    }
    return crsHome;
  }

  /**
   * True when the current user is root
   */
  public boolean hasHAPrivilege()
    throws UtilException
  {
    return "root".equals( System.getProperty( "user.name" ) );
  }
}

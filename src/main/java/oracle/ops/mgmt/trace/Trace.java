package oracle.ops.mgmt.trace;

/**
 * Writes trace lines to standard error.
 */
public class Trace {
  /**
   * Trace a message
   */
  public static void out( String message )
  {
    System.err.println( message );
  }

  /**
   * Trace an exception with its stack
   */
  public static void out( Throwable t )
  {
    t.printStackTrace( System.err );
  }
}

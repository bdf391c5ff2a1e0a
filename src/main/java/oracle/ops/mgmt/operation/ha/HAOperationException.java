package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Thrown when a CRS command operation cannot be created.
 */
public class HAOperationException extends Exception {
  static final long serialVersionUID = 1L;

  /**
   * Creates an exception with a message of the Prka facility.
   *
   * @param    id       message id
   * @param    cause    the error behind it
   */
  public HAOperationException( String id, Throwable cause )
  {
    super( MessageBundle.getMessageBundle( "Prka" ).getMessage( id, true, null ), cause );
  }

  /**
   * Creates an exception whose message is the given lines.
   */
  public HAOperationException( String[] messages )
  {
    super( String.join( System.lineSeparator(), messages ) );
  }
}

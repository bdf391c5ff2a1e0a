package oracle.ops.mgmt.has;

/**
 * Thrown when Util cannot give what is asked of it.
 */
public class UtilException extends Exception {
  static final long serialVersionUID = 1L;

  public UtilException( String message )
  {
    super( message );
  }
}

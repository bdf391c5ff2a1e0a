package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.operation.OperationResult;

/**
 * What a CRS command printed, or why it could not be started.
 */
public class HAOperationResult extends OperationResult {
  static final long serialVersionUID = 1L;

  private String[] m_output;
  private String m_error;

  /**
   * Creates a new <code>HAOperationResult</code> instance.
   *
   * @param    output    lines on standard output, null when the command did not start
   * @param    error     standard error, null when empty
   */
  public HAOperationResult( String[] output, String error )
  {
    m_output = output;
    m_error = error;
  }

  /**
   * Get the lines the command printed on standard output
   */
  public String[] getOutput()
  {
    return m_output;
  }

  /**
   * Get what the command printed on standard error, or why it could not be started
   */
  public String getError()
  {
    return m_error;
  }
}

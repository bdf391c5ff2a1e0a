package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;

/**
 * Base of all operations.
 */
abstract public class Operation implements Serializable {
  static final long serialVersionUID = 1L;

  protected boolean m_flag;
  protected Version m_version;

  /**
   * Creates a new <code>Operation</code> instance.
   *
   * @param    flag       flag given by the subclass
   * @param    version    version the operation is for
   */
  public Operation( boolean flag, Version version )
  {
    m_flag = flag;
    m_version = version;
  }
}

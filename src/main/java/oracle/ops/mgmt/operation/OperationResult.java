package oracle.ops.mgmt.operation;

import java.io.Serializable;

/**
 * Base of what an operation's run() returns.
 */
public class OperationResult implements Serializable {
  static final long serialVersionUID = 1L;
}

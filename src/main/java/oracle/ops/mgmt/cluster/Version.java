package oracle.ops.mgmt.cluster;

import java.io.Serializable;

/**
 * The version that an operation is created for.
 */
public class Version implements Serializable {
  static final long serialVersionUID = 1L;
}

package oracle.ops.mgmt.operation.ha;

/**
 * Literals shared by the CRS command operations.
 */
public interface HALiterals {
}

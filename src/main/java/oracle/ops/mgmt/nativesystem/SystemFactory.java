package oracle.ops.mgmt.nativesystem;

/**
 * Gives the NativeSystem of the running operating system.
 */
public class SystemFactory {
  public NativeSystem CreateSystem()
  {
    return new NativeSystem();
  }
}

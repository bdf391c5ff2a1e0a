package oracle.ops.mgmt.nativesystem;

/**
 * The conventions of the operating system that runs this program.
 */
public class NativeSystem {
  /**
   * Add ".exe" to a command path on Windows; elsewhere return it unchanged
   */
  public String getExeName( String path )
  {
    if ( System.getProperty( "os.name" ).startsWith( "Windows" ) )
    {
      return path + ".exe";
    }
    return path;
  }
}

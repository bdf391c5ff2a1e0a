/*
 * Checks how a setperm operation locates its CRS commands when it is constructed. The home comes
 * from CRS_HOME, and the commands sit under its bin folder. Construction fails with PRKA-1060 when
 * no home is set and PRKA-2019 when the command file is missing. On Windows the .exe file is
 * looked for, and the profile home depends on whether the user is root. Tests change global system
 * properties, so the originals are captured per instance and restored after each test.
 */
package oracle.ops.mgmt.operation.ha;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.UtilException;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HAOperationTest {
  static final String HOME = new File( "stubs/crs" ).getAbsolutePath();
  /**
   * JUnit makes a new instance for each test, so these hold the values from before that test ran.
   */
  final String m_osName = System.getProperty( "os.name" );
  final String m_userName = System.getProperty( "user.name" );

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  @After
  public void restore()
  {
    System.clearProperty( "CRS_HOME" );
    System.setProperty( "os.name", m_osName );
    System.setProperty( "user.name", m_userName );
  }

  /**
   * The property must be set before construction, because the constructor reads the home.
   */
  HASetPermOperation setperm( String home ) throws HAOperationException
  {
    System.setProperty( "CRS_HOME", home );
    return new HASetPermOperation( "db1.inst1", "-u", "alice", new Version() );
  }

  @Test
  public void locatesTheCommandUnderTheHome() throws Exception
  {
    HASetPermOperation op = setperm( HOME );
    assertEquals( HOME, op.getCrsHome() );
    assertEquals( HOME + "/bin/crs_setperm", op.getVerb() );
    assertEquals( HOME + "/bin/crs_stat", op.getCrsStatusVerb() );
    // writeObject throws if any field of the operation cannot be serialized.
    new ObjectOutputStream( new ByteArrayOutputStream() ).writeObject( op );
  }

  @Test
  public void unsetHomeFailsWith1060()
  {
    // CRS_HOME is not set here; this relies on the @After of earlier tests having cleared it.
    try {
      new HASetPermOperation( "db1.inst1", "-u", "alice", new Version() );
      fail();
    }
    catch ( HAOperationException e ) {
      assertEquals( "PRKA-1060: The CRS home could not be found.", e.getMessage() );
      // The cause is expected to be the UtilException thrown when CRS_HOME is missing.
      assertTrue( e.getCause() instanceof UtilException );
    }
  }

  @Test
  public void missingCommandFailsWith2019()
  {
    // A fresh temporary root has no bin folder, so the command is missing and the message quotes
    // its full path.
    String home = m_tmp.getRoot().getPath();
    try {
      setperm( home );
      fail();
    }
    catch ( HAOperationException e ) {
      assertEquals( "PRKA-2019: The CRS command " + home + "/bin/crs_setperm does not exist.",
                    e.getMessage() );
    }
  }

  @Test
  public void windowsLooksForTheExeButKeepsTheVerb() throws Exception
  {
    m_tmp.newFolder( "bin" );
    m_tmp.newFile( "bin/crs_setperm.exe" );
    System.setProperty( "os.name", "Windows 10" );
    String home = m_tmp.getRoot().getPath();
    // Only crs_setperm.exe exists, so construction succeeding shows the .exe name was checked,
    // while the verb keeps the plain path.
    assertEquals( home + "/bin/crs_setperm", setperm( home ).getVerb() );
  }

  @Test
  public void profileHomeDependsOnRoot() throws Exception
  {
    HASetPermOperation op = setperm( HOME );
    // The profile home is recomputed on each call, so changing user.name after construction
    // changes the result.
    System.setProperty( "user.name", "root" );
    assertEquals( HOME + "/crs/profile", op.getProfileHome() );
    System.setProperty( "user.name", "alice" );
    assertEquals( HOME + "/crs/public", op.getProfileHome() );
  }
}

/*
 * Runs real commands from the stub CRS home through HASetPermOperation and HARacgWrapOperation.
 * Each test checks the result that comes back: standard output lines, standard error, a command
 * that cannot start, and flags that are left out. CRS_HOME is set before each test and cleared
 * after it, because the operations read the property when they are constructed.
 */
package oracle.ops.mgmt.operation.ha;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.cluster.Version;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HAOperationImplTest {
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  @Before
  public void setHome()
  {
    // The absolute path keeps the command paths independent of the working directory.
    System.setProperty( "CRS_HOME", new File( "stubs/crs" ).getAbsolutePath() );
  }

  @After
  public void clearHome()
  {
    System.clearProperty( "CRS_HOME" );
  }

  HAOperationResult setperm( String resource, String mode, String user ) throws Exception
  {
    return (HAOperationResult) new HASetPermOperation( resource, mode, user, new Version() ).run();
  }

  List<String> racgwrap( String db, String inst, String serv ) throws Exception
  {
    HAOperationResult result = (HAOperationResult) new HARacgWrapOperation(
      "startorp", db, inst, serv, null, new Version() ).run();
    // Every racgwrap call here is expected to leave standard error empty, so racgwrap returns only
    // the output lines.
    assertNull( result.getError() );
    return Arrays.asList( result.getOutput() );
  }

  @Test
  public void setsPermissions() throws Exception
  {
    HAOperationResult result = setperm( "db1.inst1", "-u", "alice" );
    assertArrayEquals( new String[] { "resource db1.inst1: permission -u user:alice:r-x" },
                       result.getOutput() );
    assertNull( result.getError() );
    assertEquals( "resource db1.inst1: permission -o bob",
                  setperm( "db1.inst1", "-o", "bob" ).getOutput()[ 0 ] );
  }

  @Test
  public void commandErrorComesBack() throws Exception
  {
    // An empty resource is not null, so execute still passes it as an argument, and the stub
    // prints its usage on standard error. The process did start, so output is an empty array, not
    // null.
    HAOperationResult result = setperm( "", "-u", "alice" );
    assertEquals( 0, result.getOutput().length );
    assertTrue( result.getError().startsWith( "crs_setperm: usage:" ) );
  }

  @Test
  public void commandThatCannotStartGivesTheReason() throws Exception
  {
    // An empty file under bin lets construction find the command. The test then expects the start
    // to fail, which gives a null output and an error message.
    m_tmp.newFolder( "bin" );
    m_tmp.newFile( "bin/crs_setperm" );
    System.setProperty( "CRS_HOME", m_tmp.getRoot().getPath() );
    HAOperationResult result = setperm( "db1.inst1", "-u", "alice" );
    assertNull( result.getOutput() );
    assertNotNull( result.getError() );
  }

  @Test
  public void runsRacgwrap() throws Exception
  {
    assertEquals( Arrays.asList( "action: startorp", "database: db1", "instance: inst1",
                                 "service: svc1" ),
                  racgwrap( "db1", "inst1", "svc1" ) );
  }

  @Test
  public void nullValueLeavesOutItsFlag() throws Exception
  {
    // A null instance makes racgwrap pass null for both "-i" and the value, so execute drops both.
    assertEquals( Arrays.asList( "action: startorp", "database: db1", "service: svc1" ),
                  racgwrap( "db1", null, "svc1" ) );
  }
}

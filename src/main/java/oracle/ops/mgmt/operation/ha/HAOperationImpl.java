package oracle.ops.mgmt.operation.ha;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the CRS commands of the operations and collects what they print.
 */
public class HAOperationImpl {
  /**
   * Run crs_setperm: verb, resource, mode and user string
   */
  public static HAOperationResult setperm( HASetPermOperation op )
  {
    return execute( op.getVerb(), op.getResourceName(), op.getMode(), op.getUserString() );
  }

  /**
   * Run racgwrap: verb, operation type, then -d database, -i instance and -s service
   */
  public static HAOperationResult racgwrap( HARacgWrapOperation op )
  {
    return execute( op.getVerb(), op.getOpType(),
                    op.getDatabaseName() == null ? null : "-d", op.getDatabaseName(),
                    op.getInstanceName() == null ? null : "-i", op.getInstanceName(),
                    op.getServiceName() == null ? null : "-s", op.getServiceName() );
  }

  /**
   * Run a command line, leaving out null values, and wait for it to end
   */
  private static HAOperationResult execute( String... args )
  {
    List<String> command = new ArrayList<String>();
    for ( String arg : args )
    {
      if ( arg != null )
      {
        command.add( arg );
      }
    }
    try {
      Process process = new ProcessBuilder( command ).start();
      String[] output = new BufferedReader( new InputStreamReader( process.getInputStream() ) )
        .lines().toArray( String[]::new );
      String error = new String( process.getErrorStream().readAllBytes() ).trim();
      process.waitFor();
      return new HAOperationResult( output, error.isEmpty() ? null : error );
    }
    catch ( IOException e )
    {
      return new HAOperationResult( null, e.getMessage() );
    }
    catch ( InterruptedException e )
    {
      Thread.currentThread().interrupt();
      return new HAOperationResult( null, e.getMessage() );
    }
  }
}

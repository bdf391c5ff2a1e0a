/*
 * Builds one CRS command operation from the command-line words and runs it. The first word picks
 * setperm or racgwrap, and the remaining words fill that operation's values in order; any word not
 * given becomes null through arg. Before running, it prints the operation's status command and
 * profile home. It then prints each line of standard output and the error text. A failure while
 * building the operation is reported by its message.
 */
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.ha.HAOperation;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HARacgWrapOperation;
import oracle.ops.mgmt.operation.ha.HASetPermOperation;

/**
 * Runs one CRS command operation:
 *   setperm <resource> <mode> <user>
 *   racgwrap <opType> <db> <instance> <service>
 * A value left off the end is null.
 */
public class HAExample {
  public static void main( String[] args )
  {
    try {
      HAOperation op;
      // With no arguments, arg gives null and equals returns false, so the usage text is printed
      // instead of an exception being thrown.
      if ( "setperm".equals( arg( args, 0 ) ) )
      {
        op = new HASetPermOperation( arg( args, 1 ), arg( args, 2 ), arg( args, 3 ), new Version() );
      }
      else if ( "racgwrap".equals( arg( args, 0 ) ) )
      {
        op = new HARacgWrapOperation( arg( args, 1 ), arg( args, 2 ), arg( args, 3 ), arg( args, 4 ),
                                      null, new Version() );
      }
      else
      {
        System.out.println( "usage: setperm <resource> <mode> <user>"
                            + " | racgwrap <opType> <db> <instance> <service>" );
        return;
      }
      System.out.println( "status command: " + op.getCrsStatusVerb() );
      System.out.println( "profile home: " + op.getProfileHome() );
      HAOperationResult result = (HAOperationResult) op.run();
      // Output is null when the command could not be started, so it is checked before looping.
      if ( result.getOutput() != null )
      {
        for ( String line : result.getOutput() )
        {
          System.out.println( line );
        }
      }
      // This prints "error: null" when the command wrote nothing to standard error.
      System.out.println( "error: " + result.getError() );
    }
    catch ( HAOperationException e )
    {
      System.out.println( e.getMessage() );
    }
  }

  private static String arg( String[] args, int i )
  {
    // For example, with {"setperm", "r1"}, index 3 is past the end, so the user is null.
    return i < args.length ? args[ i ] : null;
  }
}

/*
 * Describes one racgwrap request for a database, instance and service, and runs it through
 * HAOperationImpl.racgwrap, tracing the returned output lines and error text before returning the
 * result. The base constructor finds the CRS home, builds the verb as the path to bin/racgwrap
 * under that home, and throws HAOperationException if that executable does not exist. It does this
 * before any field here is set.
 */
package oracle.ops.mgmt.operation.ha;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

public class HARacgWrapOperation extends HAOperation
    implements Serializable {

  /**
   * A stub for racgwrap operation. 
   */
  
  static final long serialVersionUID = 8025830119548957015L;  
  
  /**
   * These are the known operation types, but the constructor stores opType as given without
   * checking it against them.
   */
  public static final String TYPE_STARTORP = "startorp";
  public static final String TYPE_FAILSRVSA = "failsrvsa";

  private String m_opType = null;
  private String m_dbName = null;
  private String m_instName = null;
  private String m_servName = null;
  /** 
   * Creates a new <code>HARacgWrapOperation</code> instance. 
   *
   * @param    opType    Operation type
   * @param    dbName    Database
   * @param    instName  Instance
   * @param    servName  Service
   *
   * @exception HAOperationException 
   */
  public HARacgWrapOperation( String opType, 
                              String dbName, 
                              String instName, 
                              String servName, 
                              String ohome,
                              Version version )
    throws HAOperationException
  {
    // No resource name is passed, so m_resourceName stays null unless setResourceName is called
    // later.
    super( HAOperation.HA_RACGWRAP, version );
    m_opType = opType;
    m_dbName = dbName;
    m_instName = instName;
    m_servName = servName;
  }

  public String getOpType()
  {
    return m_opType;
  }
  
  public String getDatabaseName()
  {
    return m_dbName;
  }
  
  public String getInstanceName()
  {
    return m_instName;
  }
  
  public String getServiceName()
  {
    return m_servName;
  }

  /**
   * Run the operation
   */
  public OperationResult run()
  {
    Trace.out("Executing the HA operation "+m_verb+" "+m_resourceName);

    // This call does the execution; the rest of run only traces what came back and returns the
    // same result object.
    HAOperationResult result = HAOperationImpl.racgwrap(this);
   
    Trace.out("Returned from executing the HA Operation");

    /**
     * Print the output and error
     */
    
    String[] output = result.getOutput();
    // A null output array is traced as one message instead of being looped over.
    if (output != null)
    {
      for (int i = 0; i < output.length; i++)
      {
        Trace.out("OUTPUT> "+output[i]);
      }
    }
    else
    {
      Trace.out("No output from the HA Operation");
    }

    String error = result.getError();
    // A null error is treated as no error and is traced as such.
    if (error != null)
    {
      Trace.out("ERROR> "+error);
    }
    else
    {
      Trace.out("No error from the HA Operation");
    }
    
    return result;
 
  }
  
}

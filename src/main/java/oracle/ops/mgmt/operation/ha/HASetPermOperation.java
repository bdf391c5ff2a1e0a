/*
 * Holds a crs_setperm request for one resource, with a mode flag and a user value, and runs it
 * through HAOperationImpl.setperm. It traces the output lines and error text and then returns the
 * result. Construction fails with HAOperationException if the CRS home cannot be read or the
 * resolved crs_setperm executable does not exist.
 */
package oracle.ops.mgmt.operation.ha;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

public class HASetPermOperation extends HAOperation implements Serializable {
  static final long serialVersionUID = 8025830119548957015L;
  
  String m_mode       = null;
  String m_user       = null;
  
  /** 
   * Creates a new <code>HASetPermOperation</code> instance. 
   *
   * @param    resourceName  Resource name
   * @param    mode mode
   * @param    user combined
   *
   * @exception HAOperationException 
   */
  public HASetPermOperation( String resourceName, 
                              String mode,
                              String user,
                              Version version )
    throws HAOperationException
  {
    super( HAOperation.HA_SETPERM, resourceName, version );
    m_mode  = mode;
    m_user  = user;
  }

  public String getMode() 
  {
    return m_mode;
  }
  
  public String getUserString()
  {
    String userString = m_user;

    // Only the "-u" mode wraps the user into an entry granting read and execute. For example, user
    // "u1" with mode "-u" gives "user:u1:r-x", while any other mode, including null, returns
    // m_user unchanged.
    if( "-u".equals(m_mode) ) {
      userString = "user:"+m_user+":r-x";
    }
    Trace.out("User String for setPerm = "+userString);
    return userString;
  }

  /**
   * Run the operation
   */
  public OperationResult run()
  {
    Trace.out("Executing the HA operation "+m_verb+" "+m_resourceName);

    HAOperationResult result = HAOperationImpl.setperm(this);
   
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

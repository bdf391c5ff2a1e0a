package oracle.ops.mgmt.operation.ha;

import java.io.File;
import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Shared base for CRS command operations: resolves the CRS home and turns a bare command name into
 * a full path under its bin directory.
 */
abstract public class HAOperation extends Operation
    implements Serializable, HALiterals {
 /**
   * This class contains common code for several functions.
   *
   * - Access CRS home
   * - Build the HA binary name.
   *
   */

  static final long serialVersionUID = 8025830119548957015L;

  /**
   * Negative return codes reported by the CRS commands.
   */
  public static final int HA_RES_NOT_EXIST_ERR      = -46;
  public static final int HA_RES_ALREADY_REGISTERED = -45;
  public static final int HA_RES_NOT_REGISTERED     = -44;
  public static final int HA_CANNOT_STOP_RES        = -40;

  
  /*------------------------------------------------------------------
   * CONSTANTS AND INSTANCE VARIABLES
   *------------------------------------------------------------------
   */
  protected static final String HA_START = "crs_start";
  protected static final String HA_STOP = "crs_stop";
  protected static final String HA_REGISTER = "crs_register";
  protected static final String HA_UNREGISTER = "crs_unregister";
  protected static final String HA_STATUS = "crs_stat";
  protected static final String HA_RELOCATE = "crs_relocate";
  protected static final String HA_PROFILE = "crs_profile";
  protected static final String HA_SETPERM = "crs_setperm";
  protected static final String HA_RACGWRAP = "racgwrap";
  
  protected String m_verb;
  protected String m_resourceName;
  protected String[] m_param;
  protected String m_crsHome;

  private MessageBundle m_aMesgBdle  = 
    MessageBundle.getMessageBundle("Prka");


  
  /** 
   * Creates a new <code>HAOperation</code> instance without a resource name.
   *
   * @param    verb    CRS command
   *
   * @exception HAOperationException 
   */  
  public HAOperation( String verb, Version version )   throws HAOperationException
  {
    this( verb, null, version );
  }
  
  
  /** 
   * Creates a new <code>HAOperation</code> instance. 
   *
   * @param    verb    CRS command
   * @param    resourceName       CRS Resource Name
   *
   * @exception HAOperationException 
   */
  public HAOperation( String verb,
		      String resourceName, Version version )
    throws HAOperationException
  {
    // Order matters: the CRS home must be resolved before the verb is qualified, or the path would
    // begin with "null". The command file is checked only once m_verb holds the full path.
    super( false, version );  
    this.m_verb = verb;
    this.m_resourceName = resourceName;
    setCRSHome();
    this.m_verb = getFullyQualifiedVerb(verb);
    checkCommandVerb();
  }

  /**
   * Set CRS HOME
   */
  private void setCRSHome()
    throws HAOperationException		 
  {
    try { 
      Util hasUtil = new Util();
      m_crsHome = hasUtil.getCRSHome();
    }
    catch( UtilException ue )
    {
      // A failure to find the CRS home aborts construction with message 1060.
      throw new HAOperationException("1060", ue);
    }
    Trace.out( "CRS_HOME: " + m_crsHome );
  }

  /**
   * Generate the fully qualified name of the command verb
   */
  private String getFullyQualifiedVerb(String verb)
  {
    // For example, a home of "/crs" and the verb "crs_stat" give "/crs/bin/crs_stat" on a system
    // whose separator is "/".
    return m_crsHome + File.separator + "bin" + File.separator + verb;
  }

  /**
   * get CRS Home
   */
  public String getCrsHome()
  {
    return m_crsHome;
  }

  /**
   * get CRS Status Verb
   */
  public String getCrsStatusVerb()
  {
    return getFullyQualifiedVerb(HA_STATUS);
  }

  public String getProfileHome() 
  {
    String dirForRoot = m_crsHome + File.separator + "crs" + File.separator + "profile";
    String dirForOrclUser = m_crsHome + File.separator + "crs" + File.separator + "public";
    try {    
      Util hasUtl = new Util();
      // The public directory is chosen only when the privilege check returns false. If the check
      // throws, the error is traced and the root profile directory is used.
      if (!hasUtl.hasHAPrivilege()) {
       return dirForOrclUser;
      }
    }
    catch (UtilException e) {
       Trace.out(e);
    }
    return dirForRoot;
  }

  /**
   *  get the resource name
   */
  public String getResourceName()
  {
    return m_resourceName;
  }

  /**
   *  set the resource name
   */
  public void setResourceName(String res)
  {
    m_resourceName = res;
  }

  /**
   * Get CRS Verb
   */
  public String getVerb()
  {
    return m_verb;
  }

  /**
   * Get the parameters
   */
  public String[] getParam()
  {
    return m_param;
  }
  
  /**
   * Run the operation
   */
  public abstract OperationResult run();

 /**
   * Check command verb
   *
   * @exception HAOperationException 
   */
  protected void checkCommandVerb()
    throws HAOperationException
  {
    String command = m_verb;

    /**
     * Adjust command extension, if necessary
     */
    NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
    // The platform-adjusted name is used only for the existence check. m_verb keeps the unadjusted
    // path.
    command = nativeSystem.getExeName(command);

    Trace.out("Checking an existence of CRS command");
    File cmdFile = new File( command );
    if ( !cmdFile.exists() )
    {
      String[] args = { command };
      String[] errMsg = { m_aMesgBdle.getMessage( "2019", true, args ) };
      // The message names the full command path that was not found.
      throw new HAOperationException( errMsg );  
    }
  }
  
}

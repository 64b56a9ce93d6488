package mvod.client;

/**
 * This class is abstract and holds only static constants, so it is never instantiated and its
 * values are read as DefaultValues.NAME.
 */
public abstract class DefaultValues {
 // ORB Properties

  /* This contains the fixed starting characters of a valid ORB-URL.*/ 
  public static final String DEFAULT_ORB_PROTOCOL = "idl:sunw.door";
  /**
   * This contains the default ORB-PORT <b>4465</b>.
   */
  public static final String DEFAULT_ORB_PORT = "4465";
  /**
   * This contains the default ORB service name <b>MVoDServer</b>.
   */
  public static final String DEFAULT_ORB_NAME = "MVoDServer";

 // Session properties

  /**
   * This contains the default session group <b>public</b>.
   */
  public static final String DEFAULT_SESSION_GROUP = "public";
  /**
   * This contains the default session rights <b>rwd r r</b>, meaning completely restored rights
   * for the producer and only read-rights for a consumer and a member.
   */
  public static final String [] DEFAULT_SESSION_RIGHTS = {
    "rwd",
    "r",
    "r"
  };

  /**
   * This contains the default network type <b>IN</b>.
   * IN means <i>Internet</i>
   */
  public static final String DEFAULT_NETWORK_TYPE = "IN";
  /**
   * This contains the default address type <b>IP4</b>.
   * IP4 means <i>Version 4 IP Address.</i>
   */
  public static final String DEFAULT_ADDRESS_TYPE = "IP4";

 // String for not initialised value information
  public static final String NOT_SET_IDENTIFIER = new String("not set");
  
 // Constants for MultiCast 
 
   public static final String MULTICAST_GROUP    = "224.0.1.52";
   public static final int    MULTICAST_PORT     = 5152;

 // Constants for List Handling
 
  public static final long SERVER_ANNOUNCEMENTS_UPDATE_MANAGER_SLEEP = 20000; // in msec
  public static final long SERVER_ANNOUNCEMENTS_UPDATE_MANAGER_TIMEOUT = 60000;

  /**
   * ListReceiver sleeps this long only when a poll brought no new item or version; while items
   * keep arriving it polls without pause.
   */
  public static final long LIST_RECEIVER_SLEEP = 10000; // in msec
  public static final long PARTICIPANTS_LIST_RECEIVER_SLEEP = 10000; // in msec
 
 // Default setup values 
 
  public static final int DEFAULT_LOOP_MODE = 0; 
  public static final int DEFAULT_REC_MODE = 0; 
  public static final int DEFAULT_REC_TIMEOUT = 5; 

}

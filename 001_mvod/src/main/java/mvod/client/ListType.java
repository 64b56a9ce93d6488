package mvod.client;

/**
 This class defines the list types of the Client.<p>
 */
public abstract class ListType {

  /**
   * These codes are compared with ListReceiver's type and the owner's active list. ListReceiver
   * handles only 2 to 5, and any other value ends its thread.
   */
  public final static int NO_LIST = 0;
  public final static int SERVER_LIST = 1;
  public final static int ANNOUNCEMENT_LIST= 2;
  public final static int RECORDED_LIST= 3;
  public final static int OWN_SESSION_LIST =4;
  public final static int OTHERS_SESSION_LIST= 5;
  public final static int MEDIA_LIST =6;

} // end class ListType

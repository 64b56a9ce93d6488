package mvod.client;

/**
 * A class to store the MVoD Client status.
 */

public abstract class ClientStatus {

  /**
   * Indicates that the client is in status idle
   */
    public final static int IDLE                             = 0;
    /**
     * Indicates that the client is in status connecting to server
     */
    public final static int CONNECTING_TO_SERVER             = 1;
    /**
     * Indicates that the client is in status connecting to session
     */
    public final static int CONNECTING_TO_SESSION            = 2;
    /**
     * Indicates that the client is in status connected to server
     */
    public final static int CONNECTED_TO_SERVER              = 3;
    /**
     * Indicates that the client is in status connected to session
     */
    public final static int CONNECTED_TO_SESSION             = 4;
    /**
     * Indicates that the client is in status disconnecting from server
     */
    public final static int DISCONNECTING_FROM_SERVER        = 5;
    /**
     * Indicates that the client is in status disconnecting from session
     */
    public final static int DISCONNECTING_FROM_SESSION       = 6;
    /**
     * Indicates that the client is handling a broken connection
     */
    public final static int HANDLE_CONNECTION_BROKEN         = 7;

}

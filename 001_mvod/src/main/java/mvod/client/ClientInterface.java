package mvod.client;

import java.awt.Container;
import java.util.Date;

import mvod.rdcp.RdcpStreamCtrlCmd;

/**
 * A interface for control the MVoD Client.
 */

public interface ClientInterface extends StatusInterface {

    /**
     * Do a rdcpPlay on the MVoD Client.
     * @return Returns true when all sessions returned true.
     * @param date The date when to start playing out.
     * @param duration The duration of the session in seconds.
     */
    public boolean rdcpPlay(Date date, long duration);

    /**
     * Do a rdcpRec on the MVoD Client.
     * @return Returns true when all sessions returned true.
     * @param date The date when to start recording.
     * @param duration The duration of the session in seconds.
     */
    public boolean rdcpRec(Date date, long duration);

    /**
     * Do a rdcpCtrl on the MVoD Client.
     * @return Returns true when successful.
     * @param streamControlCommand The control command in RdcpStreamControlCommand style.
     * @param position The position according to the streamControlCommand.
     */
    public boolean rdcpCtrl(RdcpStreamCtrlCmd streamControlCommand,
                            String position);

    /**
     * Connect the MVoD Client to a server.
     * @param id the user id.
     * @param password the hashed password, or the e-mail address of a guest.
     * @param orbUrl the ORB URL of the server's service access interface.
     * @param host the server host, for the messages.
     * @param item the server from the server list, or null for a manual connect.
     */
    public void connectToServer(String         id,
                                String         password,
                                String         orbUrl,
                                String         host,
                                ServerItem     item);

    /**
     * Get the parent for the object.
     * @return Returns the parent for the object.
     */
    public Container getParent();

    /**
     * Enables a element of the MVoD Clients graphical user interface.
     * @param enableItems Array of items to enable.
     * @see #disableElements(Object[])
     */
    public void enableElements(Object[] enableItems);

    /**
     * Disables a element of the MVoD Clients graphical user interface.
     * @param disableItems Array of items to disable.
     * @see #enableElements(Object[])
     */
    public void disableElements(Object[] disableItems);

    /**
     * Deletes items of lists reperesented on the MVoD Clients graphical user interface.
     * @param id The id of the item that should be deleted.
     * @param listType The list the item is in, as defined in the class ListType.
     */
    public void deleteListItem(String id, int listType);

    /**
     * Get the status of the MVoD Client.
     * @return Returns the status as integer. The integer values are defined in the class ClientStatus
     * @see mvod.client.ClientStatus ClientStatus
     */
    public int getClientStatus();

    /**
     * Get the active list of the MVoD Client.
     * @return Returns the active list of the the MVOD Client.
     */
    public int getActiveList();

    /**
     * Return the user identifer of the currently logged in user.
     * @return Returns the username the MVoD Client is logged in with.
     */
    public String getLoggedInId();

    /**
     * Return the ip adress the MVoD Client is running on.
     * @return Returns the local ip adress the MVoD Cleint is running on.
     */
    public String getLocalIpAddress();
}

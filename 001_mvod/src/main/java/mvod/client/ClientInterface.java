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
     * @param duration The duration of the session in milli seconds.
     */
    public boolean rdcpPlay(Date date, long duration);

    /**
     * Do a rdcpRec on the MVoD Client.
     * @return Returns true when all sessions returned true.
     * @param date The date when to start recording.
     * @param duration The duration of the session in milli seconds.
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
     * @param serverAddress the serveradress the MVoD Client should connect to.
     * @param serverUsername the username the MVoD connect to the server.
     * @param serverGroup the server group the MVoD connect to the server.
     * @param serverSignature the server signature the MVoD should use.
     * @param idleServer the idle server.
     */
    public void connectToServer(String         serverAddress,
                                String         serverUsername,
                                String         serverGroup,
                                String         serverSignature,
                                ServerItem     idleServer);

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
     * @param indexTypeNameOfList A string that contains the type name of the list to update.
     * @param element The index of the element that should be deleted.
     */
    public void deleteListItem(String indexTypeNameOfList, int element);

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

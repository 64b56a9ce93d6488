/*
 * Servant-facing interface that redeclares the five event operations without SystemException, so
 * implementations need not declare it.
 */
package mvod.client.roj;

import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpStreamCtrlCmdRef;

public interface ClientEventInterface extends ClientEventInterfaceServant {
    void alive();
    void event(RdcpEventRef ev);
    void cmd(RdcpStreamCtrlCmdRef cmd, String id);
    void forceLogout();
    String getId();
}

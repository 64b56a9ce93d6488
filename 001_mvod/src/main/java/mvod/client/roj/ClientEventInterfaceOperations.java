/*
 * Declares the five remote operations shared by the stub, skeleton and servant sides; each may
 * throw SystemException when the remote call fails.
 */
package mvod.client.roj;

import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpStreamCtrlCmdRef;

import sunw.corba.SystemException;

public interface ClientEventInterfaceOperations {
    void alive() throws SystemException;
    void event(RdcpEventRef ev) throws SystemException;
    void cmd(RdcpStreamCtrlCmdRef cmd, String id) throws SystemException;
    void forceLogout() throws SystemException;
    String getId() throws SystemException;
}

/*
 * Declares the four read-only getters that the local command and the remote stub both implement.
 */
package mvod.rdcp;

import sunw.corba.SystemException;

public interface RdcpStreamCtrlCmdOperations {
    int getType() throws SystemException;
    String[] getArguments() throws SystemException;
    String getStartTime() throws SystemException;
    String getDuration() throws SystemException;
}

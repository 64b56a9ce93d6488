/*
 * Pairs the four getters with an object reference for remote access.
 */
package mvod.rdcp;

import sunw.corba.ObjectRef;

public interface RdcpStreamCtrlCmdRef extends ObjectRef, RdcpStreamCtrlCmdOperations
{
	
}

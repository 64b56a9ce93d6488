/*
 * Declares the remote access-point operations: reading the access point's descriptor, logging in
 * with a client event callback to obtain a service reference, logging out, and signalling liveness
 * by id.
 */
package mvod.server.roj;

import mvod.client.roj.ClientEventInterfaceRef;
import mvod.descr.MvodApRef;

import sunw.corba.SystemException;

public interface ServiceAccessInterfaceOperations {
	public MvodApRef getMvodApAttr() throws SystemException;
	public ServiceInterfaceRef login(ClientEventInterfaceRef cl, String id, String pass, double client_version, boolean force) throws SystemException, PermissionDeniedException, AlreadyLoggedInException;
	public void logout(String id) throws SystemException;
	public void alive(String id) throws SystemException;
}

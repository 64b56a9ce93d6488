/*
 * Remote object on the admin client's host that AdminServerCheckTimeout looks up to ask whether
 * the tool is logged in and to log it out.
 */
package mvod.admintool;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AdminRmiTimeoutInterface extends Remote {
	boolean AdminToolLoggedIn() throws RemoteException;

	void KillAdminTool() throws RemoteException;

	void LogoutAdminTool() throws RemoteException;
}

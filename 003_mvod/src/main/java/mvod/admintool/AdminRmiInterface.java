/*
 * Declares the remote operations an admin client can call on the server: Login and Logout, a check
 * whether a path of a given type exists, read and write pairs for Mvod, Sap and Mvodap objects,
 * and create, read, rewrite and delete calls for PasswdUser records and groups. Besides
 * RemoteException, each write, create, rewrite or delete call declares the checked exceptions the
 * server may raise.
 */
package mvod.admintool;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface AdminRmiInterface extends Remote {
	void Login(String userid, String passwd) throws RemoteException,
			LoginFailedException, PermissionDeniedException,
			AdminStillLoggedInException, FileAccessException,
			FileCorruptException;

	void Logout() throws RemoteException;

	boolean PathExists(String type, String path) throws RemoteException;

	Mvod readMVOD() throws RemoteException;

	void writeMVOD(Mvod updateObj) throws RemoteException,
			UpdateParameterException, FileAccessException;

	Sap readSAP() throws RemoteException;

	void writeSAP(Sap updateObj) throws RemoteException,
			UpdateParameterException, FileAccessException;

	Mvodap readMVODAP() throws RemoteException;

	void writeMVODAP(Mvodap updateObj) throws RemoteException,
			UpdateParameterException, FileAccessException;

	Vector readUSERSallids() throws RemoteException;

	PasswdUser readUSERSuserinfo(String id) throws RemoteException;

	void createUSERSuserinfo(PasswdUser userinfo) throws RemoteException,
			UserExistsException, FileAccessException;

	void rewriteUSERSuserinfo(PasswdUser userinfo) throws RemoteException,
			FileAccessException;

	void deleteUSERSuserinfo(PasswdUser userinfo) throws RemoteException,
			FileAccessException;

	Groups readGROUPSall() throws RemoteException;

	/**
	 * MemberIds is one String, so every member id of the group travels together in a single value.
	 */
	void createGROUP(String GROUPid, String MemberIds) throws RemoteException,
			GroupExistsException, FileAccessException;

	void modifyGROUP(String GROUPid, String MemberIds) throws RemoteException,
			FileAccessException;

	void deleteGROUP(String GROUPid, String pswd) throws RemoteException,
			FileAccessException;

	String GetDeleteGroupInfo(String GroupID) throws RemoteException;
}

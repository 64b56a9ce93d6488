/*
 * Client-side proxy for the admin service: each public method turns one local call into one remote
 * call through the inherited RemoteRef. Every method opens a call with ref.newCall, passing its
 * own index into the operations table and the shared interface hash. It then writes its arguments
 * in parameter order, runs ref.invoke, reads any return value, and releases the call with
 * ref.done. Argument write failures become MarshalException and result read failures become
 * UnmarshalException. Declared application exceptions pass through unchanged, and anything else
 * becomes UnexpectedException.
 */
package mvod.admintool;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Holds no per-call state of its own: each method creates a fresh RemoteCall from ref and finishes
 * with it before returning.
 */
public final class AdminServer_Stub extends RemoteStub implements AdminRmiInterface, Remote {
    /**
     * The index in this table is the operation number each method passes to newCall; for example,
     * readMVOD sends 10 and writeSAP sends 18. Reordering or inserting an entry changes which
     * operation the receiving side runs, so this order must stay in step with it. The strings are
     * the full method signatures.
     */
    private static Operation operations[] = {
	new Operation("java.lang.String GetDeleteGroupInfo(java.lang.String)"),
	new Operation("void Login(java.lang.String, java.lang.String)"),
	new Operation("void Logout()"),
	new Operation("boolean PathExists(java.lang.String, java.lang.String)"),
	new Operation("void createGROUP(java.lang.String, java.lang.String)"),
	new Operation("void createUSERSuserinfo(mvod.admintool.PasswdUser)"),
	new Operation("void deleteGROUP(java.lang.String, java.lang.String)"),
	new Operation("void deleteUSERSuserinfo(mvod.admintool.PasswdUser)"),
	new Operation("void modifyGROUP(java.lang.String, java.lang.String)"),
	new Operation("mvod.admintool.Groups readGROUPSall()"),
	new Operation("mvod.admintool.Mvod readMVOD()"),
	new Operation("mvod.admintool.Mvodap readMVODAP()"),
	new Operation("mvod.admintool.Sap readSAP()"),
	new Operation("java.util.Vector readUSERSallids()"),
	new Operation("mvod.admintool.PasswdUser readUSERSuserinfo(java.lang.String)"),
	new Operation("void rewriteUSERSuserinfo(mvod.admintool.PasswdUser)"),
	new Operation("void writeMVOD(mvod.admintool.Mvod)"),
	new Operation("void writeMVODAP(mvod.admintool.Mvodap)"),
	new Operation("void writeSAP(mvod.admintool.Sap)")
    };
    
    /**
     * Sent with every call so the receiving side can reject a stub built against a different
     * interface; it must equal the value the receiving side checks.
     */
    private static final long interfaceHash = -38121565311133162L;
    /**
     * Leaves the inherited ref to be set elsewhere; every remote method below calls through ref,
     * so it must be in place before the first call.
     */
    public AdminServer_Stub()
    {
	super();
    }
    /**
     * Wraps an existing remote reference; all traffic of the methods below goes through it.
     */
    public AdminServer_Stub(RemoteRef ref)
    {
	super(ref);
    }
    /**
     * Sends ProcessID as operation 0 and returns the String written back. A reply of another type
     * fails the cast with ClassCastException, which the last catch turns into UnexpectedException.
     */
    public String GetDeleteGroupInfo(String ProcessID)
	throws RemoteException
    {
	try {
	    // Opens the call for operation 0; the argument stream is used only between here and
	    // invoke.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(ProcessID);
	    } catch (IOException ioexception) {
		// An IOException while writing arguments is wrapped as MarshalException, itself a
		// RemoteException, so callers see only the declared exception type.
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		// Caught first so that transport failures, including MarshalException or
		// UnmarshalException, keep their own type instead of falling into the general Exception
		// clause below.
		throw remoteexception;
	    } catch (Exception exception) {
		// Reached for any other checked or runtime exception from invoke, since this operation
		// declares no application exceptions.
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		// The result is read only after invoke has returned normally.
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (String) obj;
	    } catch (IOException ioexception1) {
		throw new UnmarshalException("Error unmarshaling return", ioexception1);
	    } catch (ClassNotFoundException classnotfoundexception) {
		// Raised when the class of the returned object cannot be loaded on this side.
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		// In finally, so the call is released whether the result was read or reading failed.
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    /**
     * Sends UserId then Passwd as operation 1, and the receiving side must read them in this same
     * order. The five application exceptions arrive through invoke and are rethrown with their own
     * types.
     */
    public void Login(String UserId, String Passwd)
	throws RemoteException, AdminStillLoggedInException, FileAccessException, FileCorruptException, LoginFailedException, PermissionDeniedException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(UserId);
		objectoutput.writeObject(Passwd);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (AdminStillLoggedInException adminstillloggedinexception) {
		throw adminstillloggedinexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (FileCorruptException filecorruptexception) {
		throw filecorruptexception;
	    } catch (LoginFailedException loginfailedexception) {
		throw loginfailedexception;
	    } catch (PermissionDeniedException permissiondeniedexception) {
		throw permissiondeniedexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    // Releases the call once invoke returns normally; void operations read no result.
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 2 takes no arguments, so no output stream is opened before invoke.
     */
    public void Logout()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 3 sends Host then Path and reads back a primitive boolean.
     */
    public boolean PathExists(String Host, String Path)
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(Host);
		objectoutput.writeObject(Path);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		// readBoolean reads a primitive rather than an object, so unlike the object readers there
		// is no ClassNotFoundException case.
		boolean flag = objectinput.readBoolean();
		return flag;
	    } catch (IOException ioexception1) {
		throw new UnmarshalException("Error unmarshaling return", ioexception1);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    /**
     * Operation 4 sends ProcessID then LinuxGid. FileAccessException and GroupExistsException pass
     * through from the remote side; any other unlisted exception becomes UnexpectedException.
     */
    public void createGROUP(String ProcessID, String LinuxGid)
	throws RemoteException, FileAccessException, GroupExistsException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(ProcessID);
		objectoutput.writeObject(LinuxGid);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (GroupExistsException groupexistsexception) {
		throw groupexistsexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 5 serializes the whole PasswdUser object, so PasswdUser must be serializable and
     * loadable on the receiving side. UserExistsException and FileAccessException pass through.
     */
    public void createUSERSuserinfo(PasswdUser user)
	throws RemoteException, FileAccessException, UserExistsException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		// A PasswdUser that cannot be serialized throws NotSerializableException, an IOException,
		// which the clause below turns into MarshalException before invoke is reached.
		objectoutput.writeObject(user);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (UserExistsException userexistsexception) {
		throw userexistsexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 6 uses the same two-string layout as createGROUP (4) and modifyGROUP (8), so these
     * three calls are told apart only by their operation index.
     */
    public void deleteGROUP(String ProcessID, String LinuxGid)
	throws RemoteException, FileAccessException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(ProcessID);
		objectoutput.writeObject(LinuxGid);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 7 declares only FileAccessException, so any other application exception from the
     * remote side arrives as UnexpectedException.
     */
    public void deleteUSERSuserinfo(PasswdUser user)
	throws RemoteException, FileAccessException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(user);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 8 uses the same two-string argument order as createGROUP and deleteGROUP.
     */
    public void modifyGROUP(String ProcessID, String LinuxGid)
	throws RemoteException, FileAccessException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(ProcessID);
		objectoutput.writeObject(LinuxGid);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operation 9 sends no arguments and returns the deserialized Groups object; a reply of any
     * other type fails the cast and surfaces as UnexpectedException.
     */
    public Groups readGROUPSall()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (Groups) obj;
	    } catch (IOException ioexception) {
		throw new UnmarshalException("Error unmarshaling return", ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    /**
     * Operations 10 to 12 share this shape: no arguments, then one object read back and cast to
     * the declared type.
     */
    public Mvod readMVOD()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (Mvod) obj;
	    } catch (IOException ioexception) {
		throw new UnmarshalException("Error unmarshaling return", ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    public Mvodap readMVODAP()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (Mvodap) obj;
	    } catch (IOException ioexception) {
		throw new UnmarshalException("Error unmarshaling return", ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    public Sap readSAP()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (Sap) obj;
	    } catch (IOException ioexception) {
		throw new UnmarshalException("Error unmarshaling return", ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    /**
     * Operation 13 returns a raw Vector; the cast checks only that the reply is a Vector, so its
     * elements are whatever the remote side serialized.
     */
    public Vector readUSERSallids()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (Vector) obj;
	    } catch (IOException ioexception) {
		throw new UnmarshalException("Error unmarshaling return", ioexception);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    /**
     * Operation 14 sends Login and returns the PasswdUser read from the reply.
     */
    public PasswdUser readUSERSuserinfo(String Login)
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(Login);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    try {
		ObjectInput objectinput = call.getInputStream();
		Object obj = objectinput.readObject();
		return (PasswdUser) obj;
	    } catch (IOException ioexception1) {
		throw new UnmarshalException("Error unmarshaling return", ioexception1);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("Return value class not found", classnotfoundexception);
	    } catch (Exception exception1) {
		throw new UnexpectedException("Unexpected exception", exception1);
	    } finally {
		ref.done(call);
	    } 
	} finally {
	} 
    } 
    /**
     * Operation 15 sends a full PasswdUser, as create and delete do, and expects no result.
     */
    public void rewriteUSERSuserinfo(PasswdUser user)
	throws RemoteException, FileAccessException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(user);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Operations 16 to 18 each send one configuration object. FileAccessException and
     * UpdateParameterException from the remote side are rethrown with their own types.
     */
    public void writeMVOD(Mvod mvod)
	throws RemoteException, FileAccessException, UpdateParameterException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(mvod);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (UpdateParameterException updateparameterexception) {
		throw updateparameterexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    public void writeMVODAP(Mvodap mvodap)
	throws RemoteException, FileAccessException, UpdateParameterException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(mvodap);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (UpdateParameterException updateparameterexception) {
		throw updateparameterexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
    /**
     * Index 18 is the last entry in operations, so a new operation appended to the table would
     * take index 19.
     */
    public void writeSAP(Sap sap)
	throws RemoteException, FileAccessException, UpdateParameterException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
	    try {
		ObjectOutput objectoutput = call.getOutputStream();
		objectoutput.writeObject(sap);
	    } catch (IOException ioexception) {
		throw new MarshalException("Error marshaling arguments", ioexception);
	    } 
	    try {
		ref.invoke(call);
	    } catch (RemoteException remoteexception) {
		throw remoteexception;
	    } catch (FileAccessException fileaccessexception) {
		throw fileaccessexception;
	    } catch (UpdateParameterException updateparameterexception) {
		throw updateparameterexception;
	    } catch (Exception exception) {
		throw new UnexpectedException("Unexpected exception", exception);
	    } 
	    ref.done(call);
	} finally {
	} 
    } 
}

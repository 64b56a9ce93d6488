/*
 * Unpacks remote calls for an AdminServer: dispatch checks the caller's interface hash, uses the
 * operation number to pick a case, reads each argument from the call's input stream, calls the
 * matching AdminServer method and writes any return value to the result stream. The operations
 * table and the case numbers share one order, sorted by method name, so entry n describes case n.
 * Every case frees the input stream before calling the server, and a server exception leaves
 * dispatch before any result stream is opened, so the RMI runtime returns it to the caller as an
 * exceptional return.
 */
package mvod.admintool;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.Remote;
import java.util.Vector;

public final class AdminServer_Skel implements java.rmi.server.Skeleton {
	/**
	 * Signatures indexed by operation number; the caller must use the same positions, so inserting
	 * or reordering an entry shifts every later case and routes calls to the wrong method.
	 */
	private static java.rmi.server.Operation operations[] = {
			new java.rmi.server.Operation(
					"java.lang.String GetDeleteGroupInfo(java.lang.String)"),
			new java.rmi.server.Operation(
					"void Login(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation("void Logout()"),
			new java.rmi.server.Operation(
					"boolean PathExists(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation(
					"void createGROUP(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation(
					"void createUSERSuserinfo(mvod.admintool.PasswdUser)"),
			new java.rmi.server.Operation(
					"void deleteGROUP(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation(
					"void deleteUSERSuserinfo(mvod.admintool.PasswdUser)"),
			new java.rmi.server.Operation(
					"void modifyGROUP(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation("mvod.admintool.Groups readGROUPSall()"),
			new java.rmi.server.Operation("mvod.admintool.Mvod readMVOD()"),
			new java.rmi.server.Operation("mvod.admintool.Mvodap readMVODAP()"),
			new java.rmi.server.Operation("mvod.admintool.Sap readSAP()"),
			new java.rmi.server.Operation("java.util.Vector readUSERSallids()"),
			new java.rmi.server.Operation(
					"mvod.admintool.PasswdUser readUSERSuserinfo(java.lang.String)"),
			new java.rmi.server.Operation(
					"void rewriteUSERSuserinfo(mvod.admintool.PasswdUser)"),
			new java.rmi.server.Operation("void writeMVOD(mvod.admintool.Mvod)"),
			new java.rmi.server.Operation(
					"void writeMVODAP(mvod.admintool.Mvodap)"),
			new java.rmi.server.Operation("void writeSAP(mvod.admintool.Sap)") };

	/**
	 * Compared with the hash the caller sends; a caller built against a different set of methods
	 * is rejected with SkeletonMismatchException before any argument is read.
	 */
	private static final long interfaceHash = -38121565311133162L;

	public java.rmi.server.Operation[] getOperations() {
		return operations;
	}

	public void dispatch(Remote obj, java.rmi.server.RemoteCall call, int opnum,
			long hash)
			throws java.rmi.RemoteException, Exception {
		if (hash != interfaceHash)
			throw new java.rmi.server.SkeletonMismatchException(
					"Hash mismatch");
		// The cast requires the exported object to be an AdminServer; any other object fails here
		// with ClassCastException.
		AdminServer server = (AdminServer) obj;
		switch (opnum) {
			// GetDeleteGroupInfo: one String in and one String out, written with writeObject so a
			// null result reaches the caller as null.
			case 0: {
				String s0;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					// Released in finally so the input is freed even when reading fails and
					// UnmarshalException is thrown.
					call.releaseInputStream();
				}
				String s1 = server.GetDeleteGroupInfo(s0);
				try {
					// Passing true opens the stream as a normal return; an IOException while
					// writing becomes a MarshalException.
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(s1);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// Login: the user id is read before the password, the same order in which the caller
			// must write them.
			case 1: {
				String s0;
				String s1;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
					s1 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.Login(s0, s1);
				try {
					// Void methods still open the result stream, because that is what tells the
					// caller the call ended without an exception; nothing is written to it.
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// Logout takes no arguments, so the input stream is released at once without reading.
			case 2: {
				call.releaseInputStream();
				server.Logout();
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 3: {
				String s0;
				String s1;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
					s1 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				boolean flag0 = server.PathExists(s0, s1);
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					// The boolean goes out as a primitive with writeBoolean rather than as an
					// object, so the reading side must use readBoolean.
					out.writeBoolean(flag0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// createGROUP: group id, then member ids; a GroupExistsException or
			// FileAccessException from the server propagates out of dispatch with no result
			// written.
			case 4: {
				String s0;
				String s1;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
					s1 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.createGROUP(s0, s1);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// createUSERSuserinfo: the single PasswdUser argument is read as an object, and the
			// cast fails with ClassCastException if the caller sent another type.
			case 5: {
				PasswdUser passwduser0;
				try {
					ObjectInput in = call.getInputStream();
					passwduser0 = (PasswdUser) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.createUSERSuserinfo(passwduser0);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// deleteGROUP: the second String is handed to the server as its pswd parameter.
			case 6: {
				String s0;
				String s1;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
					s1 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.deleteGROUP(s0, s1);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 7: {
				PasswdUser passwduser0;
				try {
					ObjectInput in = call.getInputStream();
					passwduser0 = (PasswdUser) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.deleteUSERSuserinfo(passwduser0);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// modifyGROUP uses the same two-String layout as createGROUP; only the server method
			// differs.
			case 8: {
				String s0;
				String s1;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
					s1 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.modifyGROUP(s0, s1);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// Cases 9 to 13 take no arguments: the input stream is released, the server method
			// supplies the data, and the returned object is serialized whole with writeObject.
			case 9: {
				call.releaseInputStream();
				Groups groups0 = server.readGROUPSall();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(groups0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 10: {
				call.releaseInputStream();
				Mvod mvod0 = server.readMVOD();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(mvod0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 11: {
				call.releaseInputStream();
				Mvodap mvodap0 = server.readMVODAP();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(mvodap0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 12: {
				call.releaseInputStream();
				Sap sap0 = server.readSAP();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(sap0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 13: {
				call.releaseInputStream();
				Vector vector0 = server.readUSERSallids();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(vector0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// readUSERSuserinfo: the id string is passed to the server, and whatever PasswdUser it
			// returns, null included, is serialized back.
			case 14: {
				String s0;
				try {
					ObjectInput in = call.getInputStream();
					s0 = (String) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				PasswdUser passwduser0 = server.readUSERSuserinfo(s0);
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(passwduser0);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// rewriteUSERSuserinfo reads the same single PasswdUser as cases 5 and 7; a
			// FileAccessException from the server propagates with no result written.
			case 15: {
				PasswdUser passwduser0;
				try {
					ObjectInput in = call.getInputStream();
					passwduser0 = (PasswdUser) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.rewriteUSERSuserinfo(passwduser0);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// Cases 16 to 18 mirror 10 to 12: the Mvod, Mvodap or Sap object arrives as the only
			// argument and nothing is returned; an UpdateParameterException or FileAccessException
			// from the server propagates out of dispatch.
			case 16: {
				Mvod mvod0;
				try {
					ObjectInput in = call.getInputStream();
					mvod0 = (Mvod) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.writeMVOD(mvod0);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 17: {
				Mvodap mvodap0;
				try {
					ObjectInput in = call.getInputStream();
					mvodap0 = (Mvodap) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.writeMVODAP(mvodap0);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			case 18: {
				Sap sap0;
				try {
					ObjectInput in = call.getInputStream();
					sap0 = (Sap) in.readObject();
				} catch (IOException e) {
					throw new java.rmi.UnmarshalException(
							"Error unmarshaling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.writeSAP(sap0);
				try {
					call.getResultStream(true);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("Error marshaling return", e);
				}

				break;
			}
			// Any opnum outside 0 to 18, the positions of the 19 table entries, ends the call with
			// a RemoteException.
			default:
				throw new java.rmi.RemoteException("Method number out of range");
		}
	}
}

/*
 * Client-side proxy for the timeout object. Each method opens a call with its index into
 * operations and the shared interface hash, then invokes it through the inherited RemoteRef.
 * AdminToolLoggedIn also reads back a boolean, and every method then releases the call. The table
 * order and hash equal those in AdminToolTimeout_Skel, which dispatches by the same numbers.
 */
package mvod.admintool;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class AdminToolTimeout_Stub extends RemoteStub implements AdminRmiTimeoutInterface, Remote {
    private static Operation operations[] = {
	new Operation("boolean AdminToolLoggedIn()"),
	new Operation("void KillAdminTool()"), 
	new Operation("void LogoutAdminTool()")
    };
    
    /**
     * Must stay equal to the value AdminToolTimeout_Skel compares against, or every call fails
     * there with SkeletonMismatchException.
     */
    private static final long interfaceHash = 825617151162110591L;

    public AdminToolTimeout_Stub()
    {
	super();
    }

    public AdminToolTimeout_Stub(RemoteRef ref)
    {
	super(ref);
    }

    public boolean AdminToolLoggedIn()
	throws RemoteException
    {
	try {
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
	        ref.invoke(call);
	    } catch (RemoteException e) { 
		throw e;
	    } catch (java.lang.Exception e) {
	        throw new UnexpectedException("Unexpected exception", e);
	    }
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Read as a primitive, matching the writeBoolean in the skeleton's case 0.
		boolean _result = in.readBoolean();
		return _result;
	    } catch (IOException ex) {
		throw new UnmarshalException("Error unmarshaling return", ex);
	    } catch (java.lang.Exception e) {
		throw new UnexpectedException("Unexpected exception", e);
	    } finally {
		// Runs whether or not the read succeeded.
		ref.done(call);
	    }
	} finally {
	}
    }
    
    public void KillAdminTool()
	throws RemoteException
    {
        try {
            RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
            try {
                ref.invoke(call);
            } catch (RemoteException e) {
                throw e;
            } catch (java.lang.Exception e) {
                throw new UnexpectedException("Unexpected exception", e);
            }
            // No result to read; the call is released once invoke returns.
            ref.done(call);
        }
        finally {
        }
    }
    
    public void LogoutAdminTool()
	throws RemoteException
    {
        try {
            RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
            try {
                ref.invoke(call);
            } catch (RemoteException e) {
                throw e;
            } catch (java.lang.Exception e) {
                throw new UnexpectedException("Unexpected exception", e);
            }
            ref.done(call);
        }
        finally {
        }
    }

}

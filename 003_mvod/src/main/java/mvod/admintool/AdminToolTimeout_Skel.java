/*
 * Server-side dispatcher for the timeout object. The runtime hands it an operation number and an
 * interface hash, and it calls the matching method on an AdminToolTimeout and writes any result
 * back. Operation numbers 0 to 2 follow the order of the operations table, which matches
 * AdminToolTimeout_Stub.
 */
package mvod.admintool;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class AdminToolTimeout_Skel implements Skeleton {
    private static Operation operations[] = {
	new Operation("boolean AdminToolLoggedIn()"),
	new Operation("void KillAdminTool()"),
	new Operation("void LogoutAdminTool()")
    };
    
    private static final long interfaceHash = 825617151162110591L;

    public Operation[] getOperations() {
	return operations;
    }

    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws RemoteException, Exception
    {
	// Checked before anything else, so a caller built against a different interface is refused
	// without running any method.
	if (hash != interfaceHash)
	    throw new SkeletonMismatchException("Hash mismatch");

	// Fails with ClassCastException if the runtime passes any other object.
	AdminToolTimeout server = (AdminToolTimeout) obj;
	
	switch(opnum) {
	case 0: // AdminToolLoggedIn()
	    {
        	// No operation takes arguments, so the input stream is released before the server
        	// method runs.
        	call.releaseInputStream();
        	boolean _result = server.AdminToolLoggedIn();
        	try {            	    
		    // true marks a normal return; the void cases still request the stream so the caller
		    // receives a success reply.
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean(_result);
		} catch (IOException ex) {
		    throw new MarshalException("Error marshaling return", ex);
		}
		break;
	    }
	case 1: // KillAdminTool()
	    {
		call.releaseInputStream();
		server.KillAdminTool();
		try {
		    call.getResultStream(true);
            	}
            	catch (IOException ex) {
            	    throw new MarshalException("Error marshaling return", ex);
             	}
            	break;
       	    }
	case 2: // LogoutAdminTool()
	    {
            	call.releaseInputStream();
            	server.LogoutAdminTool();
            	try {
		    call.getResultStream(true);
            	}
            	catch (IOException ex) {
            	    throw new MarshalException("Error marshaling return", ex);
             	}
            	break;
       	    }
    	default:
            // Reached for any opnum outside 0 to 2.
            throw new RemoteException("Method number out of range");
	}
    }
}

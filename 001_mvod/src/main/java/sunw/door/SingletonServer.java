/*
 * Serves incoming door calls for one object and hands out Singleton representations that share its
 * door. doorCall answers predefined methods itself; any other method number is matched by wire id
 * to an operation and passed to the skeleton installed by setSkeleton. Results and exceptions go
 * back in the same MarshalBuffer, along with a status code from Subcontract. A lock-guarded count
 * of active calls defers an unreferenced notification until the last call in progress finishes.
 */
package sunw.door;

import sunw.corba.SystemException;
import sunw.corba.UserException;
import sunw.orb.ExceptionDescriptor;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Representation;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class SingletonServer implements Server, DoorTarget {

    public Representation getRepresentation() {	
	try {
	    // Each representation gets its own duplicate of the server's door identifier; a bad
	    // identifier is turned into an Error.
	    DoorIdentifier cdi = sdi.duplicate();
	    return new Singleton(cdi);
	} catch (BadDoorIdentifierException e)  {
	    throw new Error("getRepresentation on invalid SingletonServer");
	}
    }
    
    public void setSkeleton(Skeleton s,
			    OperationDescriptor[] ops,
			    String[] typeStrs) {
	skel = s;
	methods = ops;
	typeStrings = typeStrs;
    }

    public int doorCall(MarshalBuffer mb, int method)
	throws ORBException {
	// The count is raised before dispatch so that the finally block's decrement matches it. The
	// lock is static, so a single lock guards the count of every instance.
	invokeLock.lock();
	invokeCount++;
	invokeLock.unlock();
	
	try {
	    int methodIndex;
	    
	    // Numbers with all four top bits set are predefined: for example 0xf0000559 & 0xf0000000
	    // equals the mask, so that call is handled here and not looked up in methods.
	    if ((method & Subcontract.predefinedMethodMask)
		== Subcontract.predefinedMethodMask) {
		switch (method) {
		case Subcontract.objectTypeIdMethod: {
		    mb.reset();
		    // typeStrings must be set by setSkeleton first; element 0 is the only one returned
		    // here.
		    mb.putString(typeStrings[0]);
		    return Subcontract.successReturn;
		}
		
		case Subcontract.hasBaseTypeMethod: {
		    String s = mb.getString();
		    boolean result = false;
		    
		    for (int i=0; i<typeStrings.length; i++) {
			if (s.equals(typeStrings[i])) {
			    result = true;
			    break;
			} 
		    }
		    
		    mb.reset();
		    mb.putBoolean(result);
		    
		    return Subcontract.successReturn;
		}
		
		case Subcontract.unreferencedMethod: {
		    invokeLock.lock();
		    // This only records the request. The handler runs in the finally block once
		    // invokeCount drops to zero, so it waits for any other calls still executing.
		    needUnreferenced = true;
		    invokeLock.unlock();
		    mb.reset();
		    return Subcontract.successReturn;
		}
		
		default: {
		    System.err.println("SingletonServer bad method: " + method);
		    return Subcontract.badMethodReturn;
		}
		}
	    } else {
		methodIndex = -1;
		// A linear search compares each operation's cached wire id with the requested number, and
		// the first match wins.
		for (int i = 0; i < methods.length; i++)
		    if (Subcontract.wireId(methods[i]) == method) {
			methodIndex = i;
			break;
		    }
		
		if (methodIndex < 0) {
		    System.err.println("SingletonServer bad method: " + method);
		    return Subcontract.badMethodReturn;
		}
	    }
	    
	    // Only user operations reach this point, because every predefined case returns above.
	    try  {
		skel.invoke(mb, methodIndex);
		return Subcontract.successReturn;
	    } catch (UserException ue) {
		// A user exception is marshaled back only when its class name appears in the operation's
		// raises list. Its wire id then becomes the return code for the caller to decode.
		ExceptionDescriptor ex[] = methods[methodIndex].raises();
		int      idx = -1;
		ExceptionDescriptor exd = null;
		String   name = ue.getClass().getName();
		
		for (int i = 0; i < ex.length; i++) {
		    if (ex[i].className().equals(name)) {
			idx = i;
			exd = ex[i];
			break;
		    }
		}
		
		if (idx < 0) {
		    System.err.println("SingletonServer: while executing " +
				       methods[methodIndex].shortName() +
				       " got exception not in signature: " + ue);
		    
		    ue.printStackTrace();
		    return Subcontract.serverContractFailure;
		} else {
		    mb.reset();
		    ue.marshalRelease(mb);
		    return Subcontract.wireId(exd);
		}
	    } catch (SystemException se) {
		// The buffer is cleared first so that the reply holds only the marshaled exception.
		mb.reset();
		se.marshalRelease(mb);
		return Subcontract.corbaSystemException;
	    } catch (RuntimeException re) {
		System.err.println("SingletonServer: while executing " +
				   methods[methodIndex].scopedName() +
				   " got a RuntimeException.");
		// After logging, the exception propagates out of doorCall, but the finally block still
		// adjusts the count.
		throw re;
	    } catch (java.lang.Exception e) {
		System.err.println("SingletonServer: while executing " +
				   methods[methodIndex].scopedName() +
				   " expected java.lang.Exception, got " + e);
		return Subcontract.serverContractFailure;
	    }
	} finally {
	    invokeLock.lock();
	    invokeCount--;
	    // The flag is cleared under the lock so that each request fires the handler once, and the
	    // handler is then called outside the lock.
	    boolean runUnreferenced = (invokeCount == 0 && needUnreferenced);
	    if (runUnreferenced)
		needUnreferenced = false;
	    invokeLock.unlock();
	    
	    if (runUnreferenced) {
		sendUnreferenced();
	    }
	}
    }

    public void setUnreferencedHandler(Unreferenced u) {
	unreferencedHandler = u;
    }

    /**
     * Any exception from the handler is discarded so it cannot escape doorCall's finally block;
     * with no handler set, nothing happens.
     */
    private void sendUnreferenced() {
	try {
	    if (unreferencedHandler != null)
		unreferencedHandler.__unreferenced();
	}  catch (Exception e) {
	    // do nothing
	}
    }

    Door getDoor() {
	try {
	    return DoorTable.lookup(sdi);
	} catch (BadDoorIdentifierException e) {
	    throw new Error("SingletonServer.getDoor failed");
	}
    }

    /**
     * This identifier is created when the server is constructed, registering it in DoorTable;
     * getDoor and getRepresentation both depend on it.
     */
    private DoorIdentifier sdi  = DoorTable.createDoor(this);
    
    String[] typeStrings;
    OperationDescriptor[] methods;
    Skeleton skel;

    private int invokeCount;
    private boolean needUnreferenced=false;
    private static Lock invokeLock = new Lock();

    Unreferenced unreferencedHandler; 
}

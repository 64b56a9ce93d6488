/*
 * Dispatches remote calls on the ServiceInterface IDL type to a servant object. createRef
 * registers a new skeleton with a server, together with the operation table and the type id, and
 * turns the server's representation into a client stub reference. For each incoming request,
 * invoke reads the arguments from the marshal buffer according to the operation index. It then
 * resets the buffer, calls the matching servant method and writes the result back into the same
 * buffer. Failures are mapped to user, system or unknown exceptions.
 */
package mvod.server.roj;

import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementStub;
import mvod.descr.SessionRef;
import mvod.descr.SessionStub;
import mvod.descr.UserRef;
import mvod.descr.UserStub;

import sunw.corba.BadOperationException;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.RemoteObjectRef;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class ServiceInterfaceSkeleton implements Skeleton {

    /**
     * The position of each descriptor is the opIndex that invoke switches on; for example, entry 1
     * is selectAn and is handled by case 1. Reordering this table without reordering the cases
     * would route calls to the wrong servant method.
     */
    private static OperationDescriptor[] operations = {
	ServiceInterfaceStub.__selectOperationDescriptorInstance,
    	ServiceInterfaceStub.__selectAnOperationDescriptorInstance,
	ServiceInterfaceStub.__getSessionOperationDescriptorInstance,
	ServiceInterfaceStub.__getRecordedSessionsOperationDescriptorInstance,
	ServiceInterfaceStub.__getOthersSessionsOperationDescriptorInstance,
	ServiceInterfaceStub.__getOwnSessionsOperationDescriptorInstance,
	ServiceInterfaceStub.__getAnnouncementsOperationDescriptorInstance,
	ServiceInterfaceStub.__getUserOperationDescriptorInstance,
	ServiceInterfaceStub.__changePasswdOperationDescriptorInstance,
	ServiceInterfaceStub.__getUsersOperationDescriptorInstance};

    /**
     * Repository id under which the server advertises objects served by this skeleton.
     */
    private static String[] typeStrings = {
	"IDL:mvod/server/roj/ServiceInterface:1.0"};

    /**
     * Receives every call dispatched by invoke; it is fixed at construction.
     */
    private ServiceInterfaceOperations theServant;

    protected ServiceInterfaceSkeleton(ServiceInterfaceOperations
			   servant) {
	theServant = servant;
    }

    public static ServiceInterfaceRef createRef(ServiceInterfaceServant
		   servant) {
        // Each call gets its own SingletonServer, so every servant is exported through a separate
        // server.
        Server server = new SingletonServer();
	return createRef(server, servant);
    }

    public static ServiceInterfaceRef createRef(Server server,
		   ServiceInterfaceServant servant) {
	ServiceInterfaceSkeleton s = new
	    ServiceInterfaceSkeleton(servant);
	// The skeleton and its tables must be registered before the representation is taken, so that
	// calls arriving through the returned stub reach this skeleton.
	server.setSkeleton(s, operations, typeStrings);
	ServiceInterfaceRef result = ServiceInterfaceStub.createRef
					(server.getRepresentation());
	return result;
    }

    public void invoke(MarshalBuffer mb, int opIndex)
        throws SystemException, UserException {

        try {
	switch (opIndex) {

	case 0: { // select
		String temp_id;
		temp_id = (String) mb.getString();
if (temp_id != null) {int __length = temp_id.length(); for (int __at = 0; __at < __length;
__at += 1) {temp_id.charAt(__at);};}
		boolean recordable;
		// Arguments are read in the order the client wrote them: the id first, then the recordable
		// flag.
		recordable = (boolean) mb.getBoolean();
		// All arguments are read before the reset; after it, the same buffer carries the reply.
		mb.reset();
		SessionInterfaceRef __$result;
		__$result = theServant.select(temp_id, recordable);
// A servant result of null is still sent as an empty stub reference, so the client always receives
// a reference to unmarshal.
if (__$result == null) {
SessionInterfaceRef aNull = SessionInterfaceStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 1: { // selectAn
		String temp_id;
		temp_id = (String) mb.getString();
if (temp_id != null) {int __length = temp_id.length(); for (int __at = 0; __at < __length;
__at += 1) {temp_id.charAt(__at);};}
		mb.reset();
		SessionInterfaceRef __$result;
		__$result = theServant.selectAn(temp_id);
if (__$result == null) {
SessionInterfaceRef aNull = SessionInterfaceStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 2: { // getSession
		String id;
		id = (String) mb.getString();
if (id != null) {int __length = id.length(); for (int __at = 0; __at < __length;
__at += 1) {id.charAt(__at);};}
		mb.reset();
		SessionRef __$result;
		__$result = theServant.getSession(id);
// ServiceInterface.getSession throws instead of returning null, but the null branch is kept so
// every reply has the same shape.
if (__$result == null) {
SessionRef aNull = SessionStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 3: { // getRecordedSessions
		String id;
		id = (String) mb.getString();
if (id != null) {int __length = id.length(); for (int __at = 0; __at < __length;
__at += 1) {id.charAt(__at);};}
		mb.reset();
		SessionRef __$result;
		__$result = theServant.getRecordedSessions(id);
// getRecordedSessions, getOthersSessions, getOwnSessions and getAnnouncements return null when
// nothing matches; the client then receives an empty stub.
if (__$result == null) {
SessionRef aNull = SessionStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 4: { // getOthersSessions
		String id;
		id = (String) mb.getString();
if (id != null) {int __length = id.length(); for (int __at = 0; __at < __length;
__at += 1) {id.charAt(__at);};}
		mb.reset();
		SessionRef __$result;
		__$result = theServant.getOthersSessions(id);
if (__$result == null) {
SessionRef aNull = SessionStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 5: { // getOwnSessions
		String id;
		id = (String) mb.getString();
if (id != null) {int __length = id.length(); for (int __at = 0; __at < __length;
__at += 1) {id.charAt(__at);};}
		mb.reset();
		SessionRef __$result;
		__$result = theServant.getOwnSessions(id);
if (__$result == null) {
SessionRef aNull = SessionStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 6: { // getAnnouncements
		String id;
		id = (String) mb.getString();
if (id != null) {int __length = id.length(); for (int __at = 0; __at < __length;
__at += 1) {id.charAt(__at);};}
		mb.reset();
		AnnouncementRef __$result;
		__$result = theServant.getAnnouncements(id);
if (__$result == null) {
AnnouncementRef aNull = AnnouncementStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 7: { // getUser
		String id;
		id = (String) mb.getString();
if (id != null) {int __length = id.length(); for (int __at = 0; __at < __length;
__at += 1) {id.charAt(__at);};}
		mb.reset();
		UserRef __$result;
		__$result = theServant.getUser(id);
if (__$result == null) {
UserRef aNull = UserStub.createRef();
	((RemoteObjectRef) aNull).marshalDuplicate(mb);
}
else {
	((RemoteObjectRef) __$result).marshalDuplicate(mb);
}

		break;
	}

	case 8: { // changePasswd
		String userId;
		userId = (String) mb.getString();
if (userId != null) {int __length = userId.length(); for (int __at = 0; __at < __length;
__at += 1) {userId.charAt(__at);};}
		String old_pass;
		old_pass = (String) mb.getString();
if (old_pass != null) {int __length = old_pass.length(); for (int __at = 0; __at < __length;
__at += 1) {old_pass.charAt(__at);};}
		String new_pass;
		new_pass = (String) mb.getString();
if (new_pass != null) {int __length = new_pass.length(); for (int __at = 0; __at < __length;
__at += 1) {new_pass.charAt(__at);};}
		mb.reset();
		// changePasswd has no result, so after the reset nothing is written as a reply body; a
		// wrong old password surfaces as a PermissionDeniedException.
		theServant.changePasswd(userId, old_pass, new_pass);
		break;
	}

	case 9: { // getUsers
		mb.reset();
		UserRef[] __$result;
		__$result = theServant.getUsers();
// The element count is written before the elements. A null array would throw here, and the generic
// catch would turn that into an UnknownException.
mb.putSequencePreamble(__$result.length);
for (int __index = 0; __index < __$result.length; __index++) {
	// Null entries are sent as empty stubs, so the number of marshalled references always matches
	// the count written in the preamble.
	if (__$result[__index] == null) {
		UserRef aNull = UserStub.createRef();
		((RemoteObjectRef) aNull).marshalDuplicate(mb);
	}
	else {
		((RemoteObjectRef) __$result[__index]).marshalDuplicate(mb);
	}
}

		break;
	}

	default:
	    // Reached for any opIndex outside 0 to 9, meaning the table above has no entry for it.
	    throw new BadOperationException(0, 2);
	}
	} catch (UserException ex) {
	    // Declared exceptions that extend UserException, such as the servant's permission or
	    // not-found errors, reach the client unchanged.
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    // Failures inside the ORB layer are converted into the matching system exception.
	    throw SystemException.fromORBException(ex);
	} catch (java.lang.Exception e) {
	    // Any other exception, including runtime errors thrown by the servant, is replaced by an
	    // UnknownException, and its message is not sent.
	    throw new UnknownException(0, 2);
	}
    }
}

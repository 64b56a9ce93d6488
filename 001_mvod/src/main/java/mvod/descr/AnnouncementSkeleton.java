/*
 * Dispatches incoming remote calls on an announcement to a local AnnouncementOperations object.
 * createRef registers a new skeleton with a server along with the operation table and type
 * strings, then wraps the server's representation in a client stub. invoke is later called with
 * the position of the requested operation in that table and writes the servant's answer into the
 * marshal buffer, so the array order and the switch cases must match.
 */
package mvod.descr;

import sunw.corba.BadOperationException;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class AnnouncementSkeleton implements Skeleton {
    /*
     * Table of operations for this interface.
     */
    private static OperationDescriptor operations[] = {
	DescriptionStub.__getIdOperationDescriptorInstance,
	AnnouncementStub.__getLastHeardOperationDescriptorInstance,
	AnnouncementStub.__getHeardFromOperationDescriptorInstance,
	AnnouncementStub.__getSapOperationDescriptorInstance,
	AnnouncementStub.__getDeOperationDescriptorInstance,
	AnnouncementStub.__getMediaOperationDescriptorInstance,
    };

    /**
     * Names both the announcement interface and its Description parent, so the object is
     * registered under both types.
     */
    private static String[] typeStrings = {
	"IDL:mvod/descr/Announcement:1.0",
	"IDL:mvod/descr/Description:1.0"
    };

    private AnnouncementOperations theServant;
    protected AnnouncementSkeleton(AnnouncementOperations servant) {
	theServant = servant;
    }
    public static AnnouncementRef createRef(
	AnnouncementServant servant
    )
    {
	// Each call makes a fresh SingletonServer, so every reference made this way gets its own
	// server holding one skeleton.
	Server server = new SingletonServer();
	return(createRef(server, servant));
    }

    public static AnnouncementRef createRef(
	Server server,
	AnnouncementServant servant
    )

    {
	AnnouncementSkeleton s = new AnnouncementSkeleton(servant);
	// The skeleton must be registered before the representation is taken, since the returned stub
	// forwards calls through it.
	server.setSkeleton(s, operations, typeStrings);
	AnnouncementRef result =
	    AnnouncementStub.createRef(server.getRepresentation());
	return(result);
    }
    public void invoke(
	MarshalBuffer mb,
	int opIndex
    ) throws SystemException, UserException
    {
	try {
	    switch (opIndex) {
	    case 0: // ::mvod::descr::Description::_get_Id
		    {
			// The buffer is reset before the result is written into it, as in each case below.
			mb.reset();
			java.lang.String __result = theServant.getId();
			if (__result != null) {
			    for (int __at = 0; __at < __result.length(); ++__at) {
				char __c;
				__c = __result.charAt(__at);
				if ((__c < 0x0001) || (__c > 0x00ff)) {
				}
			    }
			}
			mb.putString(__result);
		    }
		    break;
	    case 1: // ::mvod::descr::Announcement::_get_LastHeard
		    {
			mb.reset();
			java.lang.String __result = theServant.getLastHeard();
			if (__result != null) {
			    for (int __at = 0; __at < __result.length(); ++__at) {
				char __c;
				__c = __result.charAt(__at);
				if ((__c < 0x0001) || (__c > 0x00ff)) {
				}
			    }
			}
			mb.putString(__result);
		    }
		    break;
	    case 2: // ::mvod::descr::Announcement::_get_HeardFrom
		    {
			mb.reset();
			java.lang.String __result = theServant.getHeardFrom();
			if (__result != null) {
			    for (int __at = 0; __at < __result.length(); ++__at) {
				char __c;
				__c = __result.charAt(__at);
				if ((__c < 0x0001) || (__c > 0x00ff)) {
				}
			    }
			}
			mb.putString(__result);
		    }
		    break;
	    case 3: // ::mvod::descr::Announcement::_get_Sap
		    {
			mb.reset();
			mvod.descr.SapHeaderRef __result = theServant.getSap();
			// A null result is sent as a nil reference, which AnnouncementStub turns back into
			// null.
			if (__result == null) {
			    SapHeaderRef aNull = SapHeaderStub.createRef();
			    aNull.marshalDuplicate(mb);
			} else {
			    __result.marshalDuplicate(mb);
			}
		    }
		    break;
	    case 4: // ::mvod::descr::Announcement::_get_De
		    {
			mb.reset();
			mvod.descr.SdpSessionRef __result = theServant.getDe();
			if (__result == null) {
			    SdpSessionRef aNull = SdpSessionStub.createRef();
			    aNull.marshalDuplicate(mb);
			} else {
			    __result.marshalDuplicate(mb);
			}
		    }
		    break;
	    case 5: // ::mvod::descr::Announcement::_get_Media
		    {
			mb.reset();
			mvod.descr.SdpMediaRef[] __result = theServant.getMedia();
			// The count goes first so the reader knows how many references follow; a null array
			// fails here and ends as UnknownException.
			mb.putSequencePreamble(__result.length);
			for (int __index = 0; __index < __result.length; ++__index) {
			    if (__result[__index] == null) {
				SdpMediaRef aNull = SdpMediaStub.createRef();
				aNull.marshalDuplicate(mb);
			    } else {
				__result[__index].marshalDuplicate(mb);
			    }
			}
		    }
		    break;
	    default:
		    throw new BadOperationException(0, 2);
	    }
	} catch (SystemException ex) {
	    // SystemException passes through, ORBException is converted, and any other exception, such
	    // as a runtime failure in the servant, becomes UnknownException.
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (Exception e) {
	    throw new UnknownException(0, 2);
	}
    }
}

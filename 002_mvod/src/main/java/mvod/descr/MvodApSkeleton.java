/*
 * Serves remote reads of fifteen read-only MvodAp attributes by passing each request to a local
 * servant. createRef registers a new skeleton with a server, together with the operation table and
 * type id, and returns a stub reference built from that server's representation. When a call
 * arrives, the server hands invoke an operation index and a buffer. invoke resets the buffer,
 * calls the matching servant getter and writes the single result into it. Failures leave invoke as
 * CORBA system exceptions only.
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

public class MvodApSkeleton 
    implements Skeleton 
{
    /**
     * The position of each descriptor is the opIndex that invoke receives: 0 is version, 8 is
     * serverSending and 14 is sessionsActive. Reordering this array without reordering the switch
     * cases would send each call to the wrong getter.
     */
    private static OperationDescriptor[] operations = {
	MvodApStub.__getVersionOperationDescriptorInstance,
	MvodApStub.__getIdentifierOperationDescriptorInstance,
	MvodApStub.__getNameOperationDescriptorInstance,
	MvodApStub.__getHostNameOperationDescriptorInstance,
	MvodApStub.__getDescriptionOperationDescriptorInstance,
	MvodApStub.__getUrlOperationDescriptorInstance,
	MvodApStub.__getEmailAddressOperationDescriptorInstance,
	MvodApStub.__getPhoneNumberOperationDescriptorInstance,
	MvodApStub.__getServerSendingOperationDescriptorInstance,
	MvodApStub.__getTtlOperationDescriptorInstance,
	MvodApStub.__getMaxSessionsOperationDescriptorInstance,
	MvodApStub.__getMaxUsersOperationDescriptorInstance,
	MvodApStub.__getUsersConnectedOperationDescriptorInstance,
	MvodApStub.__getSessionsRecordedOperationDescriptorInstance,
	MvodApStub.__getSessionsActiveOperationDescriptorInstance
    };
    /**
     * Repository id that the server advertises for objects exported through this skeleton.
     */
    private static String[] typeStrings = {
        "IDL:mvod/descr/MvodAp:1.0"
    };
    /**
     * Stored as the operations interface, while both createRef overloads accept only an
     * MvodApServant.
     */
    private MvodApOperations theServant;
    
    protected MvodApSkeleton(MvodApOperations servant) {
        theServant = servant;
    }
    
    /**
     * Each call builds a new SingletonServer, so every servant exported this way gets a server of
     * its own.
     */
    public static MvodApRef createRef(MvodApServant servant) {
        Server server = new SingletonServer();
        return createRef(server, servant);
    }
    
    /**
     * The skeleton is registered with its descriptor table before the server's representation is
     * read, and the stub reference is built from that representation.
     */
    public static MvodApRef createRef(Server server, MvodApServant servant) {
        MvodApSkeleton s = new MvodApSkeleton(servant);
        server.setSkeleton(s, operations, typeStrings);
        MvodApRef result = MvodApStub.createRef(server.getRepresentation());
        return result;
    }
    
    public void invoke(MarshalBuffer mb, int opIndex)
        throws SystemException, UserException
    {
	try {
	    // Every case resets the buffer first and then writes exactly one value. Integer attributes
	    // go out through putInt, serverSending through putLong and the seven text attributes
	    // through putString.
	    switch (opIndex) {
	    case 0:	// readonly attribute version
	    {
		mb.reset();
		int result = theServant.getVersion();
		mb.putInt(result);
		break;
	    }
	    case 1:	// readonly attribute identifier
	    {
		mb.reset();
		String result = theServant.getIdentifier();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		// A null result from the servant is passed to putString unchanged.
		mb.putString(result);
		break;
	    }
	    case 2:	// readonly attribute name
	    {
		mb.reset();
		String result = theServant.getName();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 3:	// readonly attribute hostName
	    {
		mb.reset();
		String result = theServant.getHostName();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 4:	// readonly attribute description
	    {
		mb.reset();
		String result = theServant.getDescription();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 5:	// readonly attribute url
	    {
		mb.reset();
		String result = theServant.getUrl();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 6:	// readonly attribute emailAddress
	    {
		mb.reset();
		String result = theServant.getEmailAddress();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 7:	// readonly attribute phoneNumber
	    {
		mb.reset();
		String result = theServant.getPhoneNumber();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			char c = result.charAt(at);
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 8:	// readonly attribute serverSending
	    {
		mb.reset();
		long result = theServant.getServerSending();
		mb.putLong(result);
		break;
	    }
	    case 9:	// readonly attribute ttl
	    {
		mb.reset();
		int result = theServant.getTtl();
		mb.putInt(result);
		break;
	    }
	    case 10:	// readonly attribute maxSessions
	    {
		mb.reset();
		int result = theServant.getMaxSessions();
		mb.putInt(result);
		break;
	    }
	    case 11:	// readonly attribute maxUsers
	    {
		mb.reset();
		int result = theServant.getMaxUsers();
		mb.putInt(result);
		break;
	    }
	    case 12:	// readonly attribute usersConnected
	    {
		mb.reset();
		int result = theServant.getUsersConnected();
		mb.putInt(result);
		break;
	    }
	    case 13:	// readonly attribute sessionsRecorded
	    {
		mb.reset();
		int result = theServant.getSessionsRecorded();
		mb.putInt(result);
		break;
	    }
	    case 14:	// readonly attribute sessionsActive
	    {
		mb.reset();
		int result = theServant.getSessionsActive();
		mb.putInt(result);
		break;
	    }
	    // Any opIndex outside 0 to 14 is rejected here.
	    default:
		throw new BadOperationException(0, 2);
	    }
	} 
	catch (SystemException ex) {
	    throw ex;
	} 
	catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        }
	catch (Exception e) {
	    throw new UnknownException(0, 2);
	}
    }
}

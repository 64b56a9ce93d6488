/*
 * Serves remote reads of a participant's id and active attributes from a local servant. createRef
 * registers a skeleton and its descriptor table with a server and returns a stub reference. invoke
 * dispatches on the operation index, and the exception mapping works the same way as in the other
 * skeletons.
 */
package mvod.descr;

import sunw.corba.BadOperationException;
import sunw.corba.CharacterRangeException;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class ParticipantSkeleton 
    implements Skeleton 
{
    /**
     * Index 0 is id and index 1 is active, which matches the switch cases in invoke.
     */
    private static OperationDescriptor[] operations = {
	ParticipantStub.__getIdOperationDescriptorInstance,
	ParticipantStub.__getActiveOperationDescriptorInstance
    };
    private static String[] typeStrings = {
        "IDL:mvod/descr/Participant:1.0"
    };
    private ParticipantOperations theServant;
    
    protected ParticipantSkeleton(ParticipantOperations servant) {
        theServant = servant;
    }
    
    /**
     * Builds a new SingletonServer on every call. Session.getParticipants calls this once for each
     * participant each time it runs.
     */
    public static ParticipantRef createRef(ParticipantServant servant) {
        Server server = new SingletonServer();
        return createRef(server, servant);
    }
    
    public static ParticipantRef createRef(Server server, ParticipantServant servant) {
        ParticipantSkeleton s = new ParticipantSkeleton(servant);
        server.setSkeleton(s, operations, typeStrings);
        ParticipantRef result = ParticipantStub.createRef(server.getRepresentation());
        return result;
    }
    
    public void invoke(MarshalBuffer mb, int opIndex)
        throws SystemException, UserException
    {
	try {
	    switch (opIndex) {
	    case 0:	// readonly attribute id
	    {
		mb.reset();
		String result = theServant.getId();
		if (result != null) {
		    for (int at=0; at < result.length(); at++) {
			// The id is checked before anything is written. One character above 0xff, for example
			// U+0100, raises CharacterRangeException, and no string is marshalled.
			if (result.charAt(at) > 0xff) {
			    throw new CharacterRangeException();
			}
		    }
		}
		mb.putString(result);
		break;
	    }
	    case 1:	// readonly attribute active
	    {
		mb.reset();
		boolean result = theServant.getActive();
		mb.putBoolean(result);
		break;
	    }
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

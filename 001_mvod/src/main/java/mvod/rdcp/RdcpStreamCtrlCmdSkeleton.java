/*
 * Serves a stream control command to remote callers. A skeleton wraps one servant, and createRef
 * registers it with a server together with the stub's operation descriptors and the interface type
 * id. It then hands back a client stub over that server's representation. Incoming calls reach
 * invoke with an operation index. Each case resets the reply buffer, asks the servant for one
 * value and writes it in the layout the stub reads back.
 */
package mvod.rdcp;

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

public class RdcpStreamCtrlCmdSkeleton implements Skeleton {
    /** operation descriptors */
    private static OperationDescriptor[] operations = {
	    RdcpStreamCtrlCmdStub.__getTypeOperationDescriptorInstance,
	    RdcpStreamCtrlCmdStub.__getArgumentsOperationDescriptorInstance,
	    RdcpStreamCtrlCmdStub.__getStartTimeOperationDescriptorInstance,
	    RdcpStreamCtrlCmdStub.__getDurationOperationDescriptorInstance    
    };

    /** type IDs */
    private static String[] typeStrings = {
	"IDL:mvod/rdcp/RdcpStreamCtrlCmd:1.0"
    };

    /** servant */
    private RdcpStreamCtrlCmdOperations theServant;

    /** constructor
     */
    protected RdcpStreamCtrlCmdSkeleton (RdcpStreamCtrlCmdOperations servant) {
	theServant = servant;
    }

    /** create reference for the communication object
     */
    public static RdcpStreamCtrlCmdRef createRef (RdcpStreamCtrlCmdServant servant){
	// Each call builds a new server, so every reference made this way has its own server holding
	// just this servant.
	Server server = new SingletonServer ();
	return createRef (server, servant);
    }

    /** create reference. */    
    public static RdcpStreamCtrlCmdRef createRef (Server server, RdcpStreamCtrlCmdServant servant) {
	RdcpStreamCtrlCmdSkeleton s = new RdcpStreamCtrlCmdSkeleton (servant);
	// The case numbers in invoke line up with the order of the operations array: 0 type, 1
	// arguments, 2 start time, 3 duration. Reordering either one requires reordering the other.
	server.setSkeleton (s, operations, typeStrings);
	// The result is a stub over this server's representation, so callers holding it reach the
	// servant only through invoke.
	RdcpStreamCtrlCmdRef result = RdcpStreamCtrlCmdStub.createRef (server.getRepresentation ());
	return result;
    }
    

    /** invoke on marshal buffer
     */
    public void invoke(MarshalBuffer mb, int opIndex) 
	throws SystemException, UserException {
	try {
	    switch (opIndex) {
	    	case 0: {// get Type
		    // The buffer is reset before the servant is called, so the reply carries only this
		    // result.
		    mb.reset();
		    int result = theServant.getType();
		    
		    mb.putInt (result);
		    break;
		}
	    case 1: { // get arguments
		mb.reset ();
		String[] result = theServant.getArguments ();
		// The element count goes first, then each string in order, matching how the stub reads
		// them back. A null array from the servant would throw here and come back as
		// UnknownException.
		mb.putSequencePreamble (result.length);
		for (int index = 0; index < result.length; index++) {
		    if (result[index] != null)
		    	{
		    		int at;
		    		for (at = 0; at < result[index].length (); at++)
		    			result[index].charAt(at);
		    	}
		    mb.putString (result[index]);
		}
		break;
	    }
	    case 2: { // get StartTime
	    	mb.reset();
	    	String result = theServant.getStartTime();
		    if (result != null)
		    	{
		    		int at;
		    		for (at = 0; at < result.length (); at++)
		    			result.charAt(at);
		    	}
		    mb.putString (result);
		    break;	
	    }
	    case 3: { // get Duration
			mb.reset();
			String result = theServant.getDuration();
			if (result != null)
			{
				int at;
				for (at = 0; at < result.length (); at++)
					result.charAt(at);
			}
			mb.putString (result);
			break;			
	    } 
	    
	    default:
		// Any index outside 0 to 3 is rejected.
		throw new BadOperationException(0, 2);
	    }
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    // ORB failures become system exceptions, and any other exception, including runtime errors
	    // raised by the servant, becomes UnknownException.
	    throw SystemException.fromORBException (ex);
	} catch (Exception e) {
	    throw new UnknownException(0, 2);
	}
    }
}

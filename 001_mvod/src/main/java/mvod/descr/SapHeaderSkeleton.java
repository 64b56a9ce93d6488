/*
 * Dispatches server-side calls for SAP header attributes. createRef wraps a servant in a skeleton
 * and registers that skeleton with a server, along with the operation table and type strings. It
 * then returns a stub built on the server's representation. invoke uses the operation index to
 * pick a servant getter, resets the buffer and writes the result back into it. Failures are mapped
 * onto CORBA system exceptions.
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

public class SapHeaderSkeleton implements Skeleton {

public static SapHeaderRef createRef(SapHeaderServant servant) {
    // Without a server of its own, the servant gets a new SingletonServer.
    Server server = new SingletonServer();
    return createRef(server, servant);
}

public static SapHeaderRef createRef(Server server, SapHeaderServant servant) {
    SapHeaderSkeleton s = new SapHeaderSkeleton(servant);
    // The case numbers in invoke line up with positions in operations, so the array and the switch
    // must be reordered together.
    server.setSkeleton(s, operations, typeStrings);
    SapHeaderRef result = SapHeaderStub.createRef(
	server.getRepresentation());
    return result;
}

protected SapHeaderSkeleton(SapHeaderOperations servant) {
    theServant = servant;
}

public void invoke(MarshalBuffer mb, int opIndex)
	throws SystemException, UserException {
    int __result;
    String ___result;
    try {
    	switch (opIndex) {

	    case 0:
		// The buffer is reset before the reply value is written into it.
		mb.reset();
		___result = theServant.getId();
		if(___result != null) {
		    for(int __at=0; __at<(___result).length(); __at++) {
			___result.charAt(__at);
		    }
		}
		// A null string is passed to putString unchanged.
		mb.putString(___result);
		break;

	    case 1:
		mb.reset();
		__result = theServant.getMessageType();
		mb.putInt(__result);
		break;

	    case 2:
		mb.reset();
		___result = theServant.getHeardFrom();
		if(___result != null) {
		    for(int __at=0; __at<(___result).length(); __at++) {
			___result.charAt(__at);
		    }
		}
		mb.putString(___result);
		break;

	    case 3:
		mb.reset();
		___result = theServant.getMsgIdHash();
		if(___result != null) {
		    for(int __at=0; __at<(___result).length(); __at++) {
			___result.charAt(__at);
		    }
		}
		mb.putString(___result);
		break;

	    case 4:
		mb.reset();
		__result = theServant.getEncryptionBit();
		mb.putInt(__result);
		break;

	    case 5:
		mb.reset();
		__result = theServant.getPaddingBit();
		mb.putInt(__result);
		break;

	    case 6:
		mb.reset();
		__result = theServant.getAuthLen();
		mb.putInt(__result);
		break;

	    case 7:
		mb.reset();
		___result = theServant.getAuthHeader();
		if(___result != null) {
		    for(int __at=0; __at<(___result).length(); __at++) {
			___result.charAt(__at);
		    }
		}
		mb.putString(___result);
		break;

	    default:
		// An index outside 0..7 has no matching operation and is rejected.
		throw new BadOperationException(0, 2);
	}
    } catch (SystemException ex) {
	throw ex;
    } catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    } catch (Exception e) {
	// Any other exception the servant throws, including runtime ones, is reported as
	// UnknownException.
	throw new UnknownException(0, 2);
    }
}

private static OperationDescriptor[] operations = {

	   DescriptionStub.__getIdOperationDescriptorInstance,

	   SapHeaderStub.__getMessageTypeOperationDescriptorInstance,

	   SapHeaderStub.__getHeardFromOperationDescriptorInstance,

	   SapHeaderStub.__getMsgIdHashOperationDescriptorInstance,

	   SapHeaderStub.__getEncryptionBitOperationDescriptorInstance,

	   SapHeaderStub.__getPaddingBitOperationDescriptorInstance,

	   SapHeaderStub.__getAuthLenOperationDescriptorInstance,

	   SapHeaderStub.__getAuthHeaderOperationDescriptorInstance};

/**
 * Lists the repository ids of SapHeader and its base type Description.
 */
private static String[] typeStrings = {
    "IDL:mvod/descr/SapHeader:1.0",
    "IDL:mvod/descr/Description:1.0"};

private SapHeaderOperations theServant;
}

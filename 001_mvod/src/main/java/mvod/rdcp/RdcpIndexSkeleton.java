/*
 * Server-side dispatcher that serves an RdcpIndexOperations servant through the ORB. createRef
 * registers a new skeleton with a server, together with the three index operation descriptors and
 * the index repository id, and returns a stub built on that server's representation. When a call
 * arrives, invoke receives the position of the requested operation in the descriptor array. It
 * resets the buffer, calls the matching servant getter and writes the result into the same buffer.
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

public class RdcpIndexSkeleton implements Skeleton {
	/**
	 * The array order fixes the opIndex values: 0 is getIndexType, 1 getTimestamp, 2
	 * getDescription. The cases in invoke must follow the same order.
	 */
	private static OperationDescriptor[] operations = {
		RdcpIndexStub.__getIndexTypeOperationDescriptorInstance,
		RdcpIndexStub.__getTimestampOperationDescriptorInstance,
		RdcpIndexStub.__getDescriptionOperationDescriptorInstance
	};

	private static String[] typeStrings = {
		"IDL:mvod/rdcp/RdcpIndex:1.0"
	};

	private RdcpIndexOperations theServant;

	protected RdcpIndexSkeleton(RdcpIndexOperations servant) {

		theServant = servant;
	}

	/**
	 * Each call builds its own SingletonServer, so every servant passed here gets a separate
	 * server.
	 */
	public static RdcpIndexRef createRef(RdcpIndexServant servant) {

		Server server = new SingletonServer();

		return createRef(server, servant);
	}

	public static RdcpIndexRef createRef(Server server, RdcpIndexServant servant) {

		RdcpIndexSkeleton s = new RdcpIndexSkeleton(servant);
		server.setSkeleton(s, operations, typeStrings);
		// The returned reference is a client stub, so callers reach the servant through the ORB
		// rather than directly.
		RdcpIndexRef result = RdcpIndexStub.createRef(server.getRepresentation());

		return result;
	}

	public void invoke(MarshalBuffer mb, int opIndex) throws SystemException, UserException {

		try {
			switch (opIndex) {
			  case 0: {
				mb.reset();

				int __result = theServant.getIndexType();
				mb.putInt(__result);
				};
				break;
			  case 1: {
				mb.reset();

				long __result = theServant.getTimestamp();
				// The timestamp is written as a long, matching what the stub's getTimestamp reads
				// back.
				mb.putLong(__result);
				};
				break;
			  case 2: {
				mb.reset();

				java.lang.String __result = theServant.getDescription();
				if (__result != null) {
					for (int __at = 0; __at < __result.length(); __at++) {
						__result.charAt(__at);
					}
				}
				// The description is written as a single string into the reply buffer.
				mb.putString(__result);
				};
				break;
			  default:
				// Any opIndex outside 0 to 2 raises BadOperationException.
				throw new BadOperationException(0, 2);
			}
		} catch (SystemException e) {
			throw e;
		} catch (ORBException e) {
			throw SystemException.fromORBException(e);
		} catch (Exception e) {
			throw new UnknownException(0, 2);
		} 
	}
}

/*
 * Dispatches incoming ORB requests for a media description to a servant. createRef wraps a servant
 * in this skeleton and registers it with a Server, together with the operation table and the
 * repository type ids. It then turns the server's representation into a SdpMediaRef stub. When a
 * request arrives, invoke receives the operation index, calls the matching getter on the servant
 * and marshals the returned string or string array into the buffer. The position of each
 * descriptor in operations is the index invoke switches on, so the table and the switch must
 * change together.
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

public class SdpMediaSkeleton implements Skeleton {

	/**
	 * Entry i here is case i in invoke: 0 is the Description id, 1 to 7 are the Sdp getters, and 8
	 * to 13 are the media getters.
	 */
	private static OperationDescriptor [] operations = { 
		DescriptionStub.__getIdOperationDescriptorInstance,
		SdpStub.__getConnectionNetworkTypeOperationDescriptorInstance,
		SdpStub.__getConnectionAddressTypeOperationDescriptorInstance,
		SdpStub.__getConnectionConnectionAddressOperationDescriptorInstance,
		SdpStub.__getConnectionTtlOperationDescriptorInstance,
		SdpStub.__getBandwithOperationDescriptorInstance,
		SdpStub.__getEncryptionKeyOperationDescriptorInstance,
		SdpStub.__getSdpAttributesOperationDescriptorInstance,
		SdpMediaStub.__getMediaOperationDescriptorInstance,
		SdpMediaStub.__getPortOperationDescriptorInstance,
		SdpMediaStub.__getTransportOperationDescriptorInstance,
		SdpMediaStub.__getFmtListOperationDescriptorInstance,
		SdpMediaStub.__getMediaTitleOperationDescriptorInstance,
		SdpMediaStub.__getRdcpIdOperationDescriptorInstance
	};

	/**
	 * Repository ids for this interface and its two base interfaces, most derived first.
	 */
	private static String [] typeStrings = {
		"IDL:mvod/descr/SdpMedia:1.0",
		"IDL:mvod/descr/Sdp:1.0",
		"IDL:mvod/descr/Description:1.0"
	};
	/**
	 * Target of every dispatched call, set once by the constructor.
	 */
	private SdpMediaOperations theServant;

	protected SdpMediaSkeleton(SdpMediaOperations servant) {
		theServant = servant;
	}

	public static SdpMediaRef createRef(SdpMediaServant servant) {
		// Creates a new SingletonServer on each call, so every call registers the servant with a
		// server of its own.
		Server server = new SingletonServer();
		return createRef(server, servant);
	}

	public static SdpMediaRef createRef(Server server, SdpMediaServant servant) {
		SdpMediaSkeleton s = new SdpMediaSkeleton(servant);
		// The skeleton is registered before the representation is read, because the stub is built
		// from the representation of the server that now holds this skeleton.
		server.setSkeleton(s, operations, typeStrings);
		SdpMediaRef result = SdpMediaStub.createRef(server.getRepresentation());
		return result;
	}

	/**
	 * Every case clears the buffer before writing, so only the return value of the chosen getter
	 * is sent back.
	 */
	public void invoke(MarshalBuffer mb, int opIndex) 
		throws SystemException, UserException {
		
		try {
			switch (opIndex) {
				case 0: {
					mb.reset();
					String __result = theServant.getId();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 1: {
					mb.reset();
					String __result = theServant.getConnectionNetworkType();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 2: {
					mb.reset();
					String __result = theServant.getConnectionAddressType();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 3: {
					mb.reset();
					String __result = theServant.getConnectionConnectionAddress();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 4: {
					mb.reset();
					String __result = theServant.getConnectionTtl();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 5: {
					mb.reset();
					String __result = theServant.getBandwith();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 6: {
					mb.reset();
					String __result = theServant.getEncryptionKey();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 7: {
					mb.reset();
					String[]  __result = theServant.getSdpAttributes();
					// An array result is sent as a length preamble followed by each element; a
					// null array fails here and ends up as UnknownException.
					mb.putSequencePreamble(__result.length);
					for(int __index = 0; __index < __result.length; __index++) {
						if (__result[__index] != null) {
							for(int __at = 0; __at < __result[__index].length(); __at++) {
								__result[__index].charAt(__at);
							}
						}
					mb.putString (__result[__index]);
					}
					}
				break;
				case 8: {
					mb.reset();
					String __result = theServant.getMedia();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 9: {
					mb.reset();
					String __result = theServant.getPort();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 10: {
					mb.reset();
					String __result = theServant.getTransport();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 11: {
					mb.reset();
					String __result = theServant.getFmtList();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 12: {
					mb.reset();
					String __result = theServant.getMediaTitle();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				case 13: {
					mb.reset();
					String __result = theServant.getRdcpId();
					if (__result != null) {
						for(int __at = 0; __at < __result.length(); __at++) {
							__result.charAt(__at);
						}
					}
					mb.putString (__result);
					}
				break;
				default:
					// An index outside 0 to 13 has no operation and is reported as
					// BadOperationException.
					throw new BadOperationException(0, 2); 
			}
		} catch (SystemException ex) {
			// A SystemException passes through unchanged, an ORB failure is converted to its
			// SystemException form, and any other exception, including a runtime error from the
			// servant, becomes UnknownException.
			throw ex;
		} catch (ORBException ex) {
			throw SystemException.fromORBException(ex);
		} catch (Exception e) {
			throw new UnknownException(0, 2);
		}
	}
}

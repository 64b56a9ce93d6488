/*
 * Serves remote calls on an SDP session description by forwarding each one to a local servant and
 * marshalling its answer. createRef wraps a servant in a skeleton, registers it with a server
 * together with the operation descriptor table and the type ids, and returns a client reference
 * built from the server's representation. The server later calls invoke with an operation index.
 * invoke runs the matching no-argument getter and writes the result back into the same
 * MarshalBuffer, either as one string or as a length-prefixed sequence of strings. The order of
 * the operations table and the switch cases in invoke must stay in step.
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

public class SdpSessionSkeleton implements Skeleton {

    /**
     * Position in this array is the operation index that invoke switches on. For example, index 7
     * holds the getSdpAttributes descriptor and case 7 calls getSdpAttributes. The 23 entries
     * cover indices 0 to 22, so adding, removing or reordering a descriptor means changing the
     * matching case too.
     */
    private static 
    OperationDescriptor[] operations = { 
    DescriptionStub.__getIdOperationDescriptorInstance,
    SdpStub.__getConnectionNetworkTypeOperationDescriptorInstance,
    SdpStub.__getConnectionAddressTypeOperationDescriptorInstance,
    SdpStub.__getConnectionConnectionAddressOperationDescriptorInstance,
    SdpStub.__getConnectionTtlOperationDescriptorInstance,

    SdpStub.__getBandwithOperationDescriptorInstance,
    SdpStub.__getEncryptionKeyOperationDescriptorInstance,
    SdpStub.__getSdpAttributesOperationDescriptorInstance,


    SdpSessionStub.__getProtocolVersionOperationDescriptorInstance,
    SdpSessionStub.__getOriginUsernameOperationDescriptorInstance,
    SdpSessionStub.__getOriginSessionIdOperationDescriptorInstance,
    SdpSessionStub.__getOriginVersionOperationDescriptorInstance,
    SdpSessionStub.__getOriginNetworkTypeOperationDescriptorInstance,
    SdpSessionStub.__getOriginAddressTypeOperationDescriptorInstance,
    SdpSessionStub.__getOriginAddressOperationDescriptorInstance,
    SdpSessionStub.__getSessionNameOperationDescriptorInstance,
    SdpSessionStub.__getSessionDescriptionOperationDescriptorInstance,
    SdpSessionStub.__getUriOperationDescriptorInstance,
    SdpSessionStub.__getEmailAddressOperationDescriptorInstance,
    SdpSessionStub.__getPhoneNumberOperationDescriptorInstance,

    SdpSessionStub.__getTimesOperationDescriptorInstance,
    SdpSessionStub.__getRepeatTimesOperationDescriptorInstance,
    SdpSessionStub.__getTimeZonesOperationDescriptorInstance,
  };

    /**
     * Type ids registered with the skeleton: SdpSession itself plus Sdp and Description, whose
     * getters also appear at the start of the operations table.
     */
    private static String[] typeStrings = {
	"IDL:mvod/descr/SdpSession:1.0",
	"IDL:mvod/descr/Sdp:1.0",
	"IDL:mvod/descr/Description:1.0"
    };

    
    /**
     * Set once by the constructor; every case in invoke calls its getter on this object.
     */
    private SdpSessionOperations theServant;

    /**
     * Protected, so outside subclasses the skeleton is only built through createRef, which also
     * registers it with a server.
     */
    protected SdpSessionSkeleton(SdpSessionOperations servant) {
	theServant = servant;
    }
    
    /**
     * Convenience form that creates a new SingletonServer for each call, so each servant passed
     * here gets its own server.
     */
    public static SdpSessionRef createRef(SdpSessionServant servant) {
	Server server = new SingletonServer();
	return SdpSessionSkeleton.createRef(server, servant);
    }

    /**
     * The servant is handed to a constructor that takes SdpSessionOperations, so an
     * SdpSessionServant must be usable as that type.
     */
    public static SdpSessionRef createRef(Server server, SdpSessionServant servant)
    {
	SdpSessionSkeleton s = new SdpSessionSkeleton(servant);
	// Registration happens before getRepresentation is read, so the reference returned below
	// points at a server that already knows this skeleton, its operations and its type ids.
	server.setSkeleton(s, operations, typeStrings);
	SdpSessionRef result = SdpSessionStub.createRef(server.getRepresentation());
	return result;
    }

    /**
     * Dispatches one call: opIndex selects the getter, and the same buffer is reused to carry the
     * reply. No case reads arguments from mb, because every operation here takes none.
     */
    public void
        invoke(MarshalBuffer mb, int opIndex)
        throws SystemException, UserException
    {
        try {
            switch(opIndex) {
            case 0: {
                // The buffer is reset before the servant is called, so the reply is written into a
                // buffer that starts from its reset state.
                mb.reset();
		String __result;
		__result = theServant.getId();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                // A single-string reply is the string alone, with no preamble.
                mb.putString(__result);
                break;
            }
            case 1: {
                mb.reset();
		String __result;
		__result = theServant.getConnectionNetworkType();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 2: {
                mb.reset();
		String __result;
		__result = theServant.getConnectionAddressType();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 3: {
                mb.reset();
		String __result;
		__result = theServant.getConnectionConnectionAddress();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 4: {
                mb.reset();
		String __result;
		__result = theServant.getConnectionTtl();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 5: {
                mb.reset();
		String __result;
		__result = theServant.getBandwith();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 6: {
                mb.reset();
		String __result;
		__result = theServant.getEncryptionKey();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 7: {
                mb.reset();
		String __result[];
		__result = theServant.getSdpAttributes();
	// Sequence replies write the element count first and then each element as a string. For
	// example, an array of two attributes becomes a preamble of 2 followed by two strings, and an
	// empty array becomes a preamble of 0 with nothing after it.
	mb.putSequencePreamble(__result.length);
		for (int __index=0; __index<__result.length; __index++) { { if (__result[__index] != null) { for (int __at = 0; __at < __result[__index].length(); __at++) { __result[__index].charAt(__at); } ; }; };
	mb.putString(__result[__index]); };
                break;
            }
            case 8: {
                mb.reset();
		String __result;
		// Cases 8 to 22 are the operations that only SdpSession adds, in the same order as the
		// SdpSessionStub descriptors in the table.
		__result = theServant.getProtocolVersion();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 9: {
                mb.reset();
		String __result;
		__result = theServant.getOriginUsername();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 10: {
                mb.reset();
		String __result;
		__result = theServant.getOriginSessionId();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 11: {
                mb.reset();
		String __result;
		__result = theServant.getOriginVersion();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 12: {
                mb.reset();
		String __result;
		__result = theServant.getOriginNetworkType();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 13: {
                mb.reset();
		String __result;
		__result = theServant.getOriginAddressType();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 14: {
                mb.reset();
		String __result;
		__result = theServant.getOriginAddress();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 15: {
                mb.reset();
		String __result;
		__result = theServant.getSessionName();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 16: {
                mb.reset();
		String __result;
		__result = theServant.getSessionDescription();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 17: {
                mb.reset();
		String __result;
		__result = theServant.getUri();
		if (__result != null) { for (int __at = 0; __at < __result.length(); __at++) { __result.charAt(__at); } ; }
                mb.putString(__result);
                break;
            }
            case 18: {
                mb.reset();
		String __result[];
		__result = theServant.getEmailAddress();
	// Email addresses are sent as a sequence, using the same preamble-then-strings layout as case
	// 7.
	mb.putSequencePreamble(__result.length);
		for (int __index=0; __index<__result.length; __index++) { { if (__result[__index] != null) { for (int __at = 0; __at < __result[__index].length(); __at++) { __result[__index].charAt(__at); } ; }; };
	mb.putString(__result[__index]); };
                break;
            }
            case 19: {
                mb.reset();
		String __result[];
		__result = theServant.getPhoneNumber();
	mb.putSequencePreamble(__result.length);
		for (int __index=0; __index<__result.length; __index++) { { if (__result[__index] != null) { for (int __at = 0; __at < __result[__index].length(); __at++) { __result[__index].charAt(__at); } ; }; };
	mb.putString(__result[__index]); };
                break;
            }
            case 20: {
                mb.reset();
		String __result[];
		// Cases 20 to 22 (times, repeat times and time zones) each return a string array, so each
		// reply is a sequence.
		__result = theServant.getTimes();
	mb.putSequencePreamble(__result.length);
		for (int __index=0; __index<__result.length; __index++) { { if (__result[__index] != null) { for (int __at = 0; __at < __result[__index].length(); __at++) { __result[__index].charAt(__at); } ; }; };
	mb.putString(__result[__index]); };
                break;
            }
            case 21: {
                mb.reset();
		String __result[];
		__result = theServant.getRepeatTimes();
	mb.putSequencePreamble(__result.length);
		for (int __index=0; __index<__result.length; __index++) { { if (__result[__index] != null) { for (int __at = 0; __at < __result[__index].length(); __at++) { __result[__index].charAt(__at); } ; }; };
	mb.putString(__result[__index]); };
                break;
            }
            case 22: {
                mb.reset();
		String __result[];
		__result = theServant.getTimeZones();
	mb.putSequencePreamble(__result.length);
		for (int __index=0; __index<__result.length; __index++) { { if (__result[__index] != null) { for (int __at = 0; __at < __result[__index].length(); __at++) { __result[__index].charAt(__at); } ; }; };
	mb.putString(__result[__index]); };
                break;
            }
            default:
                // Any index outside 0 to 22 has no operation in the table, so it is reported as a
                // bad operation rather than ignored.
                throw new BadOperationException(0, 2);

            }
        } catch (SystemException e) {
            // SystemExceptions, including any thrown by the servant, pass through unchanged. This
            // handler sits before the general Exception handler so they are not replaced by an
            // UnknownException.
            throw e;
        } catch (ORBException e) {
            // ORB-level failures, such as errors while writing to the buffer, are converted into
            // the matching SystemException, so callers only see the exception types that invoke
            // declares.
            throw SystemException.fromORBException(e);
        } catch (Exception e) {
            // Any other exception, including a runtime exception from the servant, is reduced to
            // an UnknownException, and its original type and message are not passed on.
            throw new UnknownException(0, 2);
        }
    }
}

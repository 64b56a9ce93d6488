/*
 * Acts as the client-side proxy for a remote SdpMedia object. Each getter sends a fixed operation
 * that takes no arguments through the object's Representation, then decodes the reply from a
 * marshal buffer: a string for most getters, a string sequence for getSdpAttributes. Static
 * OperationDescriptor fields name each remote operation. A shared InterfaceNameDescriptor supplies
 * the repository identifier used for type checks. The static factories narrow and duplicate wrap a
 * duplicate of the source's representation in a new stub, while createRef wraps the given
 * representation as is. Every remote getter follows the same order: get a buffer, run the
 * preamble, invoke, read the reply, release the buffer.
 */
package mvod.descr;

import sunw.corba.NarrowCoercionException;
import sunw.corba.ObjectImpl;
import sunw.corba.ObjectRef;
import sunw.corba.SystemException;
import sunw.orb.ExceptionDescriptor;
import sunw.orb.InterfaceNameDescriptor;
import sunw.orb.MarshalBuffer;
import sunw.orb.Null;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Representation;
import sunw.orb.SequenceHeader;

/**
 * Implements SdpMediaRef by forwarding every getter to the Representation kept by ObjectImpl; the
 * stub declares no instance fields, so all per-object state lives in that representation and
 * everything else is static.
 */
public class SdpMediaStub extends ObjectImpl implements SdpMediaRef {
    /**
     * Fetches the Id attribute, whose descriptor is scoped to Description, so this stub also
     * answers attributes SdpMedia inherits.
     */
    public String getId() throws SystemException {
        try  {
            // One buffer serves the whole call: the request is prepared in it, and after invoke
            // returns the reply is read from the same buffer.
            MarshalBuffer mb = representation().getMarshalBuffer();
            // The preamble must come before invoke, and both receive the same descriptor, so the
            // operation named in the preamble is the one invoked.
            representation().invokePreamble(mb, __getIdOperationDescriptorInstance);
            representation().invoke(mb, __getIdOperationDescriptorInstance);
            // The reply is a single string; a null result is returned unchanged to the caller.
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            // The buffer is released only after the result has been read out of it, since reading
            // depends on the buffer's contents.
            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                // SystemException passes through untouched, which keeps the ORB's own failure type
                // visible to callers.
                throw ex;
        } catch(ORBException ex) {
                // Lower-level ORBException is converted so that only SystemException leaves the
                // method, matching its throws clause.
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            // The descriptor declares no user exceptions, so any other exception is treated as
            // impossible and surfaces as an Error that carries its text.
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    /**
     * Empty because _get_Id declares no user exceptions. It sits above the descriptor because
     * static fields initialise in textual order; placed below, the descriptor would receive null.
     */
    private static ExceptionDescriptor[] getIdExceptionDescriptors = new ExceptionDescriptor[0];

    /**
     * Arguments are the scoped name, the operation name, the repository identifier, the exception
     * list and a boolean that is false for every operation in this stub.
     */
    public static OperationDescriptor __getIdOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Description::_get_Id", "_get_Id", "IDL:mvod/descr/Description/_get_Id:1.0", getIdExceptionDescriptors, false);

    /**
     * Same request/reply sequence as getId, for a Connection attribute declared by Sdp rather than
     * SdpMedia.
     */
    public String getConnectionNetworkType() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getConnectionNetworkTypeOperationDescriptorInstance);
            representation().invoke(mb, __getConnectionNetworkTypeOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getConnectionNetworkTypeExceptionDescriptors = new ExceptionDescriptor[0];

    /**
     * Scoped to Sdp, like every Connection descriptor, Bandwith, EncryptionKey and SdpAttributes.
     */
    public static OperationDescriptor __getConnectionNetworkTypeOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionNetworkType", "_get_ConnectionNetworkType", "IDL:mvod/descr/Sdp/_get_ConnectionNetworkType:1.0", getConnectionNetworkTypeExceptionDescriptors, false);

    public String getConnectionAddressType() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getConnectionAddressTypeOperationDescriptorInstance);
            representation().invoke(mb, __getConnectionAddressTypeOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getConnectionAddressTypeExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionAddressTypeOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionAddressType", "_get_ConnectionAddressType", "IDL:mvod/descr/Sdp/_get_ConnectionAddressType:1.0", getConnectionAddressTypeExceptionDescriptors, false);

    /**
     * The doubled Connection in the name matches the remote operation
     * _get_ConnectionConnectionAddress, and the two names must stay in step.
     */
    public String getConnectionConnectionAddress() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getConnectionConnectionAddressOperationDescriptorInstance);
            representation().invoke(mb, __getConnectionConnectionAddressOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getConnectionConnectionAddressExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionConnectionAddressOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionConnectionAddress", "_get_ConnectionConnectionAddress", "IDL:mvod/descr/Sdp/_get_ConnectionConnectionAddress:1.0", getConnectionConnectionAddressExceptionDescriptors, false);

    /**
     * The TTL comes back as a string; callers that need a number parse it themselves and must
     * allow for null.
     */
    public String getConnectionTtl() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getConnectionTtlOperationDescriptorInstance);
            representation().invoke(mb, __getConnectionTtlOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getConnectionTtlExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionTtlOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionTtl", "_get_ConnectionTtl", "IDL:mvod/descr/Sdp/_get_ConnectionTtl:1.0", getConnectionTtlExceptionDescriptors, false);

    /**
     * The spelling Bandwith is part of the remote operation name and repository identifier, so
     * renaming the method alone would not change what is requested.
     */
    public String getBandwith() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getBandwithOperationDescriptorInstance);
            representation().invoke(mb, __getBandwithOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getBandwithExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getBandwithOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_Bandwith", "_get_Bandwith", "IDL:mvod/descr/Sdp/_get_Bandwith:1.0", getBandwithExceptionDescriptors, false);

    /**
     * Returns the key string exactly as received; the stub applies no decoding or checking of its
     * own.
     */
    public String getEncryptionKey() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getEncryptionKeyOperationDescriptorInstance);
            representation().invoke(mb, __getEncryptionKeyOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getEncryptionKeyExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getEncryptionKeyOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_EncryptionKey", "_get_EncryptionKey", "IDL:mvod/descr/Sdp/_get_EncryptionKey:1.0", getEncryptionKeyExceptionDescriptors, false);

    /**
     * Unlike the other getters, this reply is a sequence: a preamble gives the element count, then
     * that many strings follow in order.
     */
    public String[] getSdpAttributes() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getSdpAttributesOperationDescriptorInstance);
            representation().invoke(mb, __getSdpAttributesOperationDescriptorInstance);
        // The sequence preamble has to be read before any element so that the following reads
        // start at the first string.
        SequenceHeader header = mb.getSequencePreamble();
            // The array size comes from the header, so a length of 0 yields an empty array rather
            // than null.
            String[] result = new String[header.length()];
                 // Example: a header length of 3 means three getString calls that fill result[0],
                 // result[1] and result[2] in reply order; any element may itself be null.
                 for(int index = 0; index < result.length; index++) {        result[index] = mb.getString();
                            if(result[index] != null)
                                for(int at = 0; at < result[index].length(); at++)
                                    result[index].charAt(at);

         }

            // Released after the loop, once every element has been taken from the buffer.
            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getSdpAttributesExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getSdpAttributesOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::Sdp::_get_SdpAttributes", "_get_SdpAttributes", "IDL:mvod/descr/Sdp/_get_SdpAttributes:1.0", getSdpAttributesExceptionDescriptors, false);

    /**
     * The first attribute SdpMedia declares itself; its descriptor and those that follow are
     * scoped to SdpMedia.
     */
    public String getMedia() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getMediaOperationDescriptorInstance);
            representation().invoke(mb, __getMediaOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getMediaExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getMediaOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::SdpMedia::_get_Media", "_get_Media", "IDL:mvod/descr/SdpMedia/_get_Media:1.0", getMediaExceptionDescriptors, false);

    /**
     * The port arrives as a string, not a number; a caller wanting an int must parse it and handle
     * a null reply.
     */
    public String getPort() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getPortOperationDescriptorInstance);
            representation().invoke(mb, __getPortOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getPortExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getPortOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::SdpMedia::_get_Port", "_get_Port", "IDL:mvod/descr/SdpMedia/_get_Port:1.0", getPortExceptionDescriptors, false);

    public String getTransport() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getTransportOperationDescriptorInstance);
            representation().invoke(mb, __getTransportOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getTransportExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getTransportOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::SdpMedia::_get_Transport", "_get_Transport", "IDL:mvod/descr/SdpMedia/_get_Transport:1.0", getTransportExceptionDescriptors, false);

    /**
     * The format list is returned as one unsplit string; any splitting is left to the caller.
     */
    public String getFmtList() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getFmtListOperationDescriptorInstance);
            representation().invoke(mb, __getFmtListOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getFmtListExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getFmtListOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::SdpMedia::_get_FmtList", "_get_FmtList", "IDL:mvod/descr/SdpMedia/_get_FmtList:1.0", getFmtListExceptionDescriptors, false);

    public String getMediaTitle() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getMediaTitleOperationDescriptorInstance);
            representation().invoke(mb, __getMediaTitleOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getMediaTitleExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getMediaTitleOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::SdpMedia::_get_MediaTitle", "_get_MediaTitle", "IDL:mvod/descr/SdpMedia/_get_MediaTitle:1.0", getMediaTitleExceptionDescriptors, false);

    /**
     * Same sequence as the other SdpMedia getters; its descriptor is the last operation this stub
     * declares.
     */
    public String getRdcpId() throws SystemException {
        try  {
            MarshalBuffer mb = representation().getMarshalBuffer();
            representation().invokePreamble(mb, __getRdcpIdOperationDescriptorInstance);
            representation().invoke(mb, __getRdcpIdOperationDescriptorInstance);
            String result = mb.getString();
                        if(result != null)
                            for(int at = 0; at < result.length(); at++)
                                result.charAt(at);


            representation().releaseMarshalBuffer(mb);
            return result;
        } catch(SystemException ex) {
                throw ex;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        } catch(Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] getRdcpIdExceptionDescriptors = new ExceptionDescriptor[0];

    public static OperationDescriptor __getRdcpIdOperationDescriptorInstance = new OperationDescriptor("::mvod::descr::SdpMedia::_get_RdcpId", "_get_RdcpId", "IDL:mvod/descr/SdpMedia/_get_RdcpId:1.0", getRdcpIdExceptionDescriptors, false);

    /**
     * The instance form of the static identifier, so every stub of this class reports the same
     * SdpMedia repository identifier.
     */
    public String getRepositoryIdentifier() {
        return getInterfaceRepositoryIdentifier();
    }

    /**
     * Delegates to the static duplicate, which builds a new stub around a duplicated
     * representation of this one.
     */
    public ObjectRef duplicate() throws SystemException {
        return duplicate(this);
    }

    /**
     * Asks ObjectImpl whether that supports the SdpMedia repository identifier; narrow relies on
     * this check.
     */
    public static boolean isA(ObjectRef that) throws SystemException {
        return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
    }

    /**
     * Converts a generic reference into an SdpMediaRef. A failed type check throws
     * NarrowCoercionException before the representation is touched.
     */
    public static SdpMediaRef narrow(ObjectRef that) throws NarrowCoercionException, SystemException {
        if(!isA(that))
            throw new NarrowCoercionException();

        try  {
            // The new stub is built around the representation's duplicate rather than that's own
            // object; an ORBException while duplicating becomes a SystemException.
            Representation dup = that.representation().duplicate();
            SdpMediaRef result = new SdpMediaStub(dup);
            return result;
        } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
        }
    }

    /**
     * Returns null for a null argument. Otherwise it wraps a duplicated representation without a
     * type check, because the argument is already typed as SdpMediaRef.
     */
    public static SdpMediaRef duplicate(SdpMediaRef that) throws SystemException {
        SdpMediaRef result = null;
        if(that != null)
            try  {
                Representation dup = that.representation().duplicate();
                result = new SdpMediaStub(dup);
            } catch(ORBException ex) {
                    throw SystemException.fromORBException(ex);
            }

        return result;
    }

    /**
     * Read from the shared descriptor, so this identifier always matches what __interfaceName and
     * __classInterfaceName return.
     */
    public static String getInterfaceRepositoryIdentifier() {
        return interfaceNameInstance.repositoryIdentifier();
    }

    /**
     * Builds a stub through the protected constructor that takes no arguments, so it starts with a
     * new Null representation.
     */
    public static SdpMediaRef createRef() {
        return new SdpMediaStub();
    }

    /**
     * Wraps src directly without duplicating it, unlike narrow and duplicate, so the stub and the
     * caller hold the same representation object.
     */
    public static SdpMediaRef createRef(Representation src) {
        return new SdpMediaStub(src);
    }

    /**
     * Supplies a new Null representation, so a stub created without a source still passes a
     * representation to ObjectImpl.
     */
    protected SdpMediaStub() {
        this(new Null());
    }

    /**
     * Hands the representation to ObjectImpl; every getter reaches it again through
     * representation().
     */
    protected SdpMediaStub(Representation src) {
        super(src);
    }

    /**
     * A single descriptor shared by the identifier methods and both interface-name accessors, with
     * repository identifier IDL:mvod/descr/SdpMedia:1.0.
     */
    private static final InterfaceNameDescriptor interfaceNameInstance = new InterfaceNameDescriptor("::mvod::descr::SdpMedia", "SdpMedia", "IDL:mvod/descr/SdpMedia:1.0");

    /**
     * The instance and static accessors return the same object, so checks made through either
     * agree.
     */
    public InterfaceNameDescriptor __interfaceName() {
        return interfaceNameInstance;
    }

    public static InterfaceNameDescriptor __classInterfaceName() {
        return interfaceNameInstance;
    }
}

/*
 * Client-side proxy for a remote Sdp object, fetching its read-only attributes through the sunw
 * ORB and returning them as Java strings or string arrays. Every getter follows the same sequence:
 * take a marshal buffer from representation(), run invokePreamble and then invoke with that
 * getter's static OperationDescriptor, read the reply out of the same buffer, then release the
 * buffer before returning. The static narrow, duplicate and createRef methods build new stubs
 * around a representation. The static InterfaceNameDescriptor supplies the repository identifier
 * used for type checks.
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
 * The stub keeps no attribute values in fields, so each getter call makes a fresh remote round
 * trip through the representation held by ObjectImpl.
 */
public class SdpStub
        extends ObjectImpl
        implements SdpRef {


    /**
     * Unlike the other getters, this one uses a descriptor whose scoped name and repository id
     * belong to the Description interface rather than to Sdp.
     */
    public String getId()
            throws SystemException {
        try {
            // The reply is read from this same buffer after invoke, so the release further down
            // comes only after the result has been extracted.
            MarshalBuffer __mb = representation().getMarshalBuffer();
            // Preamble and invoke receive the same descriptor, so the request that is prepared and
            // the call that is sent both name _get_Id.
            representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);
            representation().invoke(__mb, __getIdOperationDescriptorInstance);

            // A null string in the reply is passed through and returned as null.
            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            // A SystemException is rethrown unchanged, so its original type reaches the caller.
            throw ex;
        } catch (ORBException ex) {
            // ORB-level failures are converted so that callers only ever see the SystemException
            // declared in the signature.
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            // The operation's exception descriptor array is empty, so any other checked exception
            // here has no declared mapping and is raised as an Error instead of being returned.
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    /**
     * Empty array, so _get_Id declares no user exceptions; this is why the catch blocks only
     * distinguish system and ORB failures.
     */
    private static ExceptionDescriptor[] __getIdExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    /**
     * Built once at class initialization and shared by all stub instances; it takes the IDL scoped
     * name, the short operation name, the repository id, the exception list and a false flag.
     */
    public static OperationDescriptor __getIdOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Description::_get_Id", "_get_Id", "IDL:mvod/descr/Description/_get_Id:1.0", __getIdExceptionDescriptorInstance, false);

    /**
     * Same call sequence as getId, but against the Sdp-scoped _get_ConnectionNetworkType
     * descriptor.
     */
    public String getConnectionNetworkType()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getConnectionNetworkTypeOperationDescriptorInstance);
            representation().invoke(__mb, __getConnectionNetworkTypeOperationDescriptorInstance);

            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] __getConnectionNetworkTypeExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionNetworkTypeOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionNetworkType", "_get_ConnectionNetworkType", "IDL:mvod/descr/Sdp/_get_ConnectionNetworkType:1.0", __getConnectionNetworkTypeExceptionDescriptorInstance, false);

    public String getConnectionAddressType()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getConnectionAddressTypeOperationDescriptorInstance);
            representation().invoke(__mb, __getConnectionAddressTypeOperationDescriptorInstance);

            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] __getConnectionAddressTypeExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionAddressTypeOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionAddressType", "_get_ConnectionAddressType", "IDL:mvod/descr/Sdp/_get_ConnectionAddressType:1.0", __getConnectionAddressTypeExceptionDescriptorInstance, false);

    /**
     * The repeated "Connection" in the name matches the IDL attribute ConnectionConnectionAddress,
     * as recorded in its descriptor.
     */
    public String getConnectionConnectionAddress()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getConnectionConnectionAddressOperationDescriptorInstance);
            representation().invoke(__mb, __getConnectionConnectionAddressOperationDescriptorInstance);

            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] __getConnectionConnectionAddressExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionConnectionAddressOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionConnectionAddress", "_get_ConnectionConnectionAddress", "IDL:mvod/descr/Sdp/_get_ConnectionConnectionAddress:1.0", __getConnectionConnectionAddressExceptionDescriptorInstance, false);

    /**
     * The TTL arrives as a String, exactly as marshalled; no numeric parsing happens in the stub.
     */
    public String getConnectionTtl()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getConnectionTtlOperationDescriptorInstance);
            representation().invoke(__mb, __getConnectionTtlOperationDescriptorInstance);

            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] __getConnectionTtlExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getConnectionTtlOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_ConnectionTtl", "_get_ConnectionTtl", "IDL:mvod/descr/Sdp/_get_ConnectionTtl:1.0", __getConnectionTtlExceptionDescriptorInstance, false);

    /**
     * The remote operation is chosen by the descriptor's _get_Bandwith name, not by this method
     * name, so renaming the method alone would not change what is requested.
     */
    public String getBandwith()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getBandwithOperationDescriptorInstance);
            representation().invoke(__mb, __getBandwithOperationDescriptorInstance);

            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] __getBandwithExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getBandwithOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_Bandwith", "_get_Bandwith", "IDL:mvod/descr/Sdp/_get_Bandwith:1.0", __getBandwithExceptionDescriptorInstance, false);

    /**
     * The key is returned as the marshalled String; the stub neither transforms nor caches it.
     */
    public String getEncryptionKey()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getEncryptionKeyOperationDescriptorInstance);
            representation().invoke(__mb, __getEncryptionKeyOperationDescriptorInstance);

            String __result = (String) __mb.getString();
            if (__result != null) {
                for (int __at = 0;
                        __at < __result.length();
                        __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    private static ExceptionDescriptor[] __getEncryptionKeyExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getEncryptionKeyOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_EncryptionKey", "_get_EncryptionKey", "IDL:mvod/descr/Sdp/_get_EncryptionKey:1.0", __getEncryptionKeyExceptionDescriptorInstance, false);

    /**
     * The only getter that returns a sequence: it reads a count first and then that many strings.
     */
    public String[] getSdpAttributes()
            throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getSdpAttributesOperationDescriptorInstance);
            representation().invoke(__mb, __getSdpAttributesOperationDescriptorInstance);

            // The sequence preamble carries the element count and fixes the array size before any
            // element is read. For example, a header length of 3 leads to three getString calls,
            // while 0 yields an empty array rather than null.
            SequenceHeader __header = __mb.getSequencePreamble();
            String[] __result = new String[__header.length()];
            for (int __index = 0;
                    __index < __result.length;
                    __index++) {
                // Elements are read in the order they were marshalled, so each index matches its
                // position in the remote sequence. An individual element may be null.
                __result[__index] = __mb.getString();
                if (__result[__index] != null) {
                    for (int __at = 0;
                            __at < __result[__index].length();
                            __at++) {
                        __result[__index].charAt(__at);
                    }
                }
            }

            representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: " + ex);
        }
    }
    /**
     * Empty, like the other getters' lists, so _get_SdpAttributes declares no user exceptions
     * either.
     */
    private static ExceptionDescriptor[] __getSdpAttributesExceptionDescriptorInstance =
            new ExceptionDescriptor[0];

    public static OperationDescriptor __getSdpAttributesOperationDescriptorInstance =
            new OperationDescriptor("::mvod::descr::Sdp::_get_SdpAttributes", "_get_SdpAttributes", "IDL:mvod/descr/Sdp/_get_SdpAttributes:1.0", __getSdpAttributesExceptionDescriptorInstance, false);

    /**
     * Binds the stub to a Null representation; the no-argument createRef uses this constructor.
     */
    protected SdpStub() {
        this(new Null());
    }
    /**
     * Wraps the given representation as is. Callers that need an independent reference duplicate
     * it first, as narrow and duplicate do.
     */
    protected SdpStub(Representation src) {
        super(src);
    }

    /**
     * Always returns the Sdp id from the static descriptor, whatever the remote object behind the
     * representation is.
     */
    public String getRepositoryIdentifier() {
        return getInterfaceRepositoryIdentifier();
    }

    /**
     * Produces a second stub over a duplicated representation by passing this stub to the static
     * duplicate overload below.
     */
    public ObjectRef duplicate()
            throws SystemException {
        return duplicate(this);
    }

    /**
     * Checks whether that reference supports the Sdp repository id. narrow calls this before it
     * builds any stub.
     */
    public static boolean isA(ObjectRef that)
            throws SystemException {
        return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
    }

    /**
     * The type check comes first, so a non-Sdp reference raises NarrowCoercionException before its
     * representation is touched. On success the new stub gets a duplicate of the representation,
     * and the reference passed in keeps its own.
     */
    public static SdpRef narrow(ObjectRef that)
            throws NarrowCoercionException,
            SystemException {
        if (!isA(that)) {
            throw new NarrowCoercionException();
        } else {
            try {
                Representation dup = that.representation().duplicate();
                SdpRef result = new SdpStub(dup);
                return result;
            } catch (ORBException ex) {
                throw SystemException.fromORBException(ex);
            }
        }
    }

    /**
     * A null argument returns null instead of throwing. Otherwise the result is a fresh stub over
     * a duplicated representation.
     */
    public static SdpRef duplicate(SdpRef that)
            throws SystemException {
        SdpRef result = null;

        if (that != null) {
            try {
                Representation dup = that.representation().duplicate();
                result = new SdpStub(dup);
            } catch (ORBException ex) {
                throw SystemException.fromORBException(ex);
            }
        }
        return result;
    }

    public static String getInterfaceRepositoryIdentifier() {
        return __interfaceNameInstance.repositoryIdentifier();
    }

    /**
     * Unlike narrow, the createRef methods perform no type check and no duplication. The stub
     * takes the representation supplied, or a Null one.
     */
    public static SdpRef createRef() {
        return new SdpStub();
    }

    public static SdpRef createRef(Representation src) {
        return new SdpStub(src);
    }
    /**
     * A single descriptor for the Sdp interface, shared by the instance and static accessors and
     * by every isA check.
     */
    private final static InterfaceNameDescriptor __interfaceNameInstance =
            new InterfaceNameDescriptor("::mvod::descr::Sdp", "Sdp", "IDL:mvod/descr/Sdp:1.0");

    public InterfaceNameDescriptor __interfaceName() {
        return __interfaceNameInstance;
    }

    /**
     * Returns the same descriptor as __interfaceName, and can be called without a stub instance.
     */
    public static InterfaceNameDescriptor __classInterfaceName() {
        return __interfaceNameInstance;
    }
}

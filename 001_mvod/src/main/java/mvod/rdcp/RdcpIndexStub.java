/*
 * Client-side proxy for a remote RdcpIndex object. Each of its three attribute getters takes a
 * MarshalBuffer from the stub's Representation, sends the matching _get_ operation through
 * invokePreamble and then invoke, reads one reply value and releases the buffer. Static
 * OperationDescriptor fields name each remote operation and are shared by every instance. The
 * static narrow, duplicate and createRef helpers wrap a Representation in a new stub, and isA and
 * the repository identifier both come from the one InterfaceNameDescriptor declared at the end of
 * the class.
 */
package mvod.rdcp;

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

/**
 * Implements RdcpIndexRef on top of ObjectImpl, whose representation() supplies the connection
 * state every getter uses. The stub keeps no attribute values of its own, so each getter call is a
 * fresh round trip.
 */
public class RdcpIndexStub extends ObjectImpl implements RdcpIndexRef  {

    // const getIndexType ----------------------------------------------------
    // no user exceptions

    public int getIndexType()
        throws SystemException
    {
        // One try covers taking the buffer, the call and the decode, so a failure in any step goes
        // through the same three catch clauses below.
        try {

            // The same buffer is passed to invoke and then read for the reply, so it carries both
            // the request and the answer.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();

            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getIndexTypeOperationDescriptorInstance
            );

            // Invoke.
            this.representation().invoke(
                __mb,
                __getIndexTypeOperationDescriptorInstance
            );

            // Read the return value.
            int __result
            = __mb.getInt();

            // Called only after getInt, because the reply value is read out of this buffer.
            this.representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException __systemException) {
            // SystemException is rethrown unchanged; it is caught ahead of the broader Exception
            // clause so it is not wrapped into an Error.
            throw __systemException;
        } catch (ORBException __orbException) {
            // Lower-level ORB failures are converted to the SystemException that the method
            // signature declares.
            throw SystemException.fromORBException(__orbException);
        } catch (Exception __exception) {
            // Any other exception becomes an unchecked Error whose message is the fixed prefix
            // followed by the exception's toString, so it escapes outside the declared
            // SystemException.
            throw new Error(
                new StringBuffer("Inconsistent exceptions in invoke: ")
                .append(__exception)
                .toString()
            );
        } // end catch (Exception)
    }

    /**
     * Static fields initialise in text order, so this empty array has to stay above the descriptor
     * that reads it; moved below, the descriptor would receive null.
     */
    private static ExceptionDescriptor[] 
    __getIndexTypeExceptionDescriptorInstance = {
        // No user exceptions.
    };

    /**
     * Descriptor for the IDL attribute getter _get_IndexType, given as scoped name, operation name
     * and repository id. The same static instance is passed to both invokePreamble and invoke by
     * every stub.
     */
    public static OperationDescriptor
    __getIndexTypeOperationDescriptorInstance
    = new OperationDescriptor(
        "::mvod::rdcp::RdcpIndex::_get_IndexType",
        "_get_IndexType",
        "IDL:mvod/rdcp/RdcpIndex/_get_IndexType:1.0",
        __getIndexTypeExceptionDescriptorInstance, 
        false /*mayCachePropertyValue*/
    );

    // const getTimestamp -----------------------------------------------------
    // no user exceptions

    public long getTimestamp()
        throws SystemException
    {
        try {

            // Same request flow as getIndexType, but the reply is decoded with getLong as a 64-bit
            // value.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();

            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getTimestampOperationDescriptorInstance
            );

            // Invoke.
            this.representation().invoke(
                __mb,
                __getTimestampOperationDescriptorInstance
            );

            // Read the return value.
            long __result
            = __mb.getLong();

            this.representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException __systemException) {
            throw __systemException;
        } catch (ORBException __orbException) {
            throw SystemException.fromORBException(__orbException);
        } catch (Exception __exception) {
            throw new Error(
                new StringBuffer("Inconsistent exceptions in invoke: ")
                .append(__exception)
                .toString()
            );
        } // end catch (Exception)
    }

    private static ExceptionDescriptor[] 
    __getTimestampExceptionDescriptorInstance = {
        // No user exceptions.
    };

    public static OperationDescriptor
    __getTimestampOperationDescriptorInstance
    = new OperationDescriptor(
        "::mvod::rdcp::RdcpIndex::_get_Timestamp",
        "_get_Timestamp",
        "IDL:mvod/rdcp/RdcpIndex/_get_Timestamp:1.0",
        __getTimestampExceptionDescriptorInstance, 
        false /*mayCachePropertyValue*/
    );

    // const getDescription --------------------------------------------------
    // no user exceptions

    public String getDescription()
        throws SystemException
    {
        try {

            // The reply is decoded with getString and may be null; the null check below lets a
            // null result reach the caller unchanged.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();

            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getDescriptionOperationDescriptorInstance
            );

            // Invoke.
            this.representation().invoke(
                __mb,
                __getDescriptionOperationDescriptorInstance
            );

            // Read the return value.
            String __result
            = __mb.getString();

            // Touch every character of the received string.
            if (__result != null) {
                for (int __at = 0; __at < __result.length(); ++__at) {
                    __result.charAt(__at);
                }
            }

            // Released only after the string has been read from the buffer.
            this.representation().releaseMarshalBuffer(__mb);

            return __result;
        } catch (SystemException __systemException) {
            throw __systemException;
        } catch (ORBException __orbException) {
            throw SystemException.fromORBException(__orbException);
        } catch (Exception __exception) {
            throw new Error(
                new StringBuffer("Inconsistent exceptions in invoke: ")
                .append(__exception)
                .toString()
            );
        } // end catch (Exception)
    }

    private static ExceptionDescriptor[] 
    __getDescriptionExceptionDescriptorInstance = {
        // No user exceptions.
    };

    /**
     * Descriptor for _get_Description, initialised after its exception array for the same
     * text-order reason as the others.
     */
    public static OperationDescriptor
    __getDescriptionOperationDescriptorInstance
    = new OperationDescriptor(
        "::mvod::rdcp::RdcpIndex::_get_Description",
        "_get_Description",
        "IDL:mvod/rdcp/RdcpIndex/_get_Description:1.0",
        __getDescriptionExceptionDescriptorInstance, 
        false /*mayCachePropertyValue*/
    );

    /**
     * Return the interface repository identifier of the most derived
     * interface supported by this object reference.
     */
    public String getRepositoryIdentifier() {

        // Always the static RdcpIndex repository id, so every stub of this class reports the same
        // value whatever Representation it holds.
        return getInterfaceRepositoryIdentifier();
    }

    public ObjectRef duplicate()
        throws SystemException
    {
        // Because this is an RdcpIndexRef, the call resolves to the static duplicate(RdcpIndexRef)
        // below and returns a new stub around a duplicated Representation.
        return duplicate(this);
    }

    //
    // Narrow and duplicate static methods.
    //

    public static boolean isA(ObjectRef object_ref) 
        throws SystemException 
    {
        // Delegates the type check to ObjectImpl.isA with this interface's repository id.
        return ObjectImpl.isA(object_ref, getInterfaceRepositoryIdentifier());
    }

    public static RdcpIndexRef narrow(ObjectRef object_ref) 
        throws NarrowCoercionException, SystemException 
    {
        // Narrowing is refused with NarrowCoercionException when the reference does not report
        // this interface. In that case no Representation is duplicated.
        if (!isA(object_ref)) {
            throw new NarrowCoercionException();
        }

        try {
            // The new stub wraps the result of representation().duplicate() rather than the
            // argument's own Representation, so the returned reference is a different stub object
            // from object_ref.
            Representation duplicate
            = object_ref.representation().duplicate();

            RdcpIndexRef stub
            = new RdcpIndexStub(duplicate);

            return stub;
        } catch (ORBException __orbException) {
            throw SystemException.fromORBException(__orbException);
        }
    }

    public static RdcpIndexRef duplicate(RdcpIndexRef object_ref) 
        throws SystemException 
    {
        RdcpIndexRef stub = null;

        // A null reference yields null without any ORB call.
        if (object_ref != null) {
            try {
                Representation duplicate
                = object_ref.representation().duplicate();

                stub
                = new RdcpIndexStub(duplicate);
            } catch (ORBException __orbException) {
                throw SystemException
                .fromORBException(__orbException);
            }
        }
        return stub;
    }

    public static String getInterfaceRepositoryIdentifier() {

        return __interfaceNameInstance.repositoryIdentifier();
    }

    //
    // Static create methods.
    //
    public static RdcpIndexRef createRef() {
        // Stub built on a Null representation. RdcpReturnStub.getRdcpIndexList creates list
        // elements this way and then fills each one with unmarshal.
        return new RdcpIndexStub();
    }

    public static RdcpIndexRef createRef(Representation representation) {
        return new RdcpIndexStub(representation);
    }

    /**
     * Default constructor for stubs.
     */
    protected RdcpIndexStub() {
        this(new Null());
    }


    /**
     * Protected constructor which assigns a representation.
     *
     * @param r Representation to assign to this instance.
     */
    protected RdcpIndexStub(Representation r) {
        super(r);
    }

    /**
     * The single descriptor behind getInterfaceRepositoryIdentifier, isA, __interfaceName and
     * __classInterfaceName. It is read only by methods, so declaring it last does not affect class
     * initialisation.
     */
    private static final InterfaceNameDescriptor __interfaceNameInstance
    = new InterfaceNameDescriptor(
        "::mvod::rdcp::RdcpIndex",
        "RdcpIndex",
        "IDL:mvod/rdcp/RdcpIndex:1.0"
    );

    /**
     * Instance access to the same descriptor that __classInterfaceName returns statically.
     */
    public InterfaceNameDescriptor __interfaceName() {
        return __interfaceNameInstance;
    }

    public static InterfaceNameDescriptor __classInterfaceName() {
        return __interfaceNameInstance;
    }

}

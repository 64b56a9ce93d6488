/*
 * Client-side proxy for a remote RdcpReturn. Each of its seven attribute getters takes a
 * MarshalBuffer from the stub's Representation, sends its _get_ operation with invokePreamble
 * followed by invoke, decodes one reply value of the matching type and releases the buffer. Static
 * OperationDescriptor fields name the operations and are shared by all instances, and
 * getRdcpIndexList decodes a sequence into RdcpIndexStub objects. The static narrow, duplicate and
 * createRef helpers wrap a Representation in a new stub, and type checks rely on the single
 * InterfaceNameDescriptor at the end of the class.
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
import sunw.orb.SequenceHeader;

/**
 * Holds no reply data itself; every getter goes to the remote object. As a result, the
 * RdcpReturn(RdcpReturnRef) constructor, which calls all of them, costs one round trip per
 * attribute.
 */
public class RdcpReturnStub extends ObjectImpl implements RdcpReturnRef  {
	
    // const getReturnCode ---------------------------------------------------
    // no user exceptions
	
    public int getReturnCode()
        throws SystemException
    {
        // One try covers buffer setup, the call and the decode, so any failure goes through the
        // same three catch clauses.
        try {
			
            // This buffer is used first for the outgoing request and then for the reply that
            // getInt reads.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getReturnCodeOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getReturnCodeOperationDescriptorInstance
											   );
			
            // Read the return value.
            int __result
                = __mb.getInt();
			
            // Released only after the reply value is out of the buffer.
            this.representation().releaseMarshalBuffer(__mb);
			
            return __result;
        } catch (SystemException __systemException) {
            // SystemException passes through unchanged; it is caught ahead of Exception so that it
            // is not wrapped.
            throw __systemException;
        } catch (ORBException __orbException) {
            // ORBException is mapped to the SystemException the signature declares.
            throw SystemException.fromORBException(__orbException);
        } catch (Exception __exception) {
            // Any other exception becomes an Error carrying the fixed prefix plus the exception's
            // toString, outside the declared exception type.
            throw new Error(
                new StringBuffer("Inconsistent exceptions in invoke: ")
                .append(__exception)
                .toString()
							);
        } // end catch (Exception)
    }
	
    /**
     * Static fields initialise in text order, so this array has to stay above the descriptor that
     * reads it; otherwise the descriptor would receive null.
     */
    private static ExceptionDescriptor[]
        __getReturnCodeExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for the IDL attribute getter _get_ReturnCode. One static instance serves both
     * invokePreamble and invoke for every stub.
     */
    public static OperationDescriptor
        __getReturnCodeOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_ReturnCode",
            "_get_ReturnCode",
            "IDL:mvod/rdcp/RdcpReturn/_get_ReturnCode:1.0",
            __getReturnCodeExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
										  );
	
    // const getStatus -------------------------------------------------------
    // no user exceptions
	
    public int getStatus()
        throws SystemException
    {
        // Same flow as getReturnCode; the reply is decoded as an int with getInt.
        try {
			
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getStatusOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getStatusOperationDescriptorInstance
											   );
			
            // Read the return value.
            int __result
                = __mb.getInt();
			
            // Released after getInt has taken the status out of the buffer.
            this.representation().releaseMarshalBuffer(__mb);
			
            return __result;
        } catch (SystemException __systemException) {
            throw __systemException;
        } catch (ORBException __orbException) {
            // Converted to SystemException as in every getter of this stub.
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
        __getStatusExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for _get_Status, built after its empty exception array.
     */
    public static OperationDescriptor
        __getStatusOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_Status",
            "_get_Status",
            "IDL:mvod/rdcp/RdcpReturn/_get_Status:1.0",
            __getStatusExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
									  );
	
    // const getTime ---------------------------------------------------------
    // no user exceptions
	
    public long getTime()
        throws SystemException
    {
        try {
			
            // Same flow, but the reply is decoded with getLong, matching the long returned by
            // RdcpReturn.getTime.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getTimeOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getTimeOperationDescriptorInstance
											   );
			
            // Read the return value.
            long __result
                = __mb.getLong();
			
            // Released only after the 64-bit value has been read.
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
        __getTimeExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for _get_Time.
     */
    public static OperationDescriptor
        __getTimeOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_Time",
            "_get_Time",
            "IDL:mvod/rdcp/RdcpReturn/_get_Time:1.0",
            __getTimeExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
									  );
	
    // const getTimeIsSet ----------------------------------------------------
    // no user exceptions
	
    public boolean getTimeIsSet()
        throws SystemException
    {
        // The flag is fetched in a separate remote call from getTime, so reading both takes two
        // round trips.
        try {
			
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getTimeIsSetOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getTimeIsSetOperationDescriptorInstance
											   );
			
            // Read the return value.
            boolean __result
                = __mb.getBoolean();
			
            // Released after the boolean has been read.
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
        __getTimeIsSetExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for _get_TimeIsSet.
     */
    public static OperationDescriptor
        __getTimeIsSetOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_TimeIsSet",
            "_get_TimeIsSet",
            "IDL:mvod/rdcp/RdcpReturn/_get_TimeIsSet:1.0",
            __getTimeIsSetExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
										  );
	
    // const getMessage ------------------------------------------------------
    // no user exceptions
	
    public String getMessage()
        throws SystemException
    {
        try {
			
            // The reply is read with getString and may be null; the null check below keeps the
            // loop from dereferencing it.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getMessageOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getMessageOperationDescriptorInstance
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
			
            // Release follows the loop, after the string has been read from the buffer.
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
        __getMessageExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for _get_Message.
     */
    public static OperationDescriptor
        __getMessageOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_Message",
            "_get_Message",
            "IDL:mvod/rdcp/RdcpReturn/_get_Message:1.0",
            __getMessageExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
									  );
	
    // const getArgument -----------------------------------------------------
    // no user exceptions
	
    public String getArgument()
        throws SystemException
    {
        // Returns the raw argument string. Turning it into a number, as RdcpReturn.getIntArgument
        // does, is left to the caller.
        try {
			
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getArgumentOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getArgumentOperationDescriptorInstance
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
			
            // Released after the string has been read.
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
        __getArgumentExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for _get_Argument.
     */
    public static OperationDescriptor
        __getArgumentOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_Argument",
            "_get_Argument",
            "IDL:mvod/rdcp/RdcpReturn/_get_Argument:1.0",
            __getArgumentExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
									  );
	
    // const getRdcpIndexList ------------------------------------------------
    // no user exceptions
	
    public RdcpIndexRef[] getRdcpIndexList()
        throws SystemException
    {
        try {
			
            // The reply here is a sequence of object references rather than a single value.
            MarshalBuffer __mb = this.representation().getMarshalBuffer();
			
            // Invoke preamble.
            this.representation().invokePreamble(
                __mb,
                __getRdcpIndexListOperationDescriptorInstance
												 );
			
            // Invoke.
            this.representation().invoke(
                    __mb,
                    __getRdcpIndexListOperationDescriptorInstance
											   );
			
            // Read the return value.
            RdcpIndexRef[] __result;
            // The sequence preamble carries the element count, and the array is sized from it
            // before any element is decoded. For example, a header of length 3 gives a 3-slot
            // array that is filled in order.
            SequenceHeader __header
                = __mb.getSequencePreamble();
			
            __result = new RdcpIndexRef[__header.length()];
            for (int __index = 0;
                 __index < __result.length;
                 ++__index
			) {
                // Each element starts as an RdcpIndexStub with a Null representation and is then
                // filled from the buffer by unmarshal, in sequence order.
                __result[__index]
                    = RdcpIndexStub.createRef();
                __result[__index].unmarshal(__mb);
                // A nil reference is stored as null, so callers must expect null slots. For a
                // reply of three entries whose second one is nil, the result is [stub, null,
                // stub].
                if (__result[__index].isNil()) {
                    __result[__index] = null;
                }
            }
			
            // Released after every element is unmarshalled, since unmarshal reads from this same
            // buffer.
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
        __getRdcpIndexListExceptionDescriptorInstance = {
			// No user exceptions.
        };
	
    /**
     * Descriptor for _get_RdcpIndexList.
     */
    public static OperationDescriptor
        __getRdcpIndexListOperationDescriptorInstance
        = new OperationDescriptor(
            "::mvod::rdcp::RdcpReturn::_get_RdcpIndexList",
            "_get_RdcpIndexList",
            "IDL:mvod/rdcp/RdcpReturn/_get_RdcpIndexList:1.0",
            __getRdcpIndexListExceptionDescriptorInstance,
            false /*mayCachePropertyValue*/
									  );
	
    /**
     * Return the interface repository identifier of the most derived
     * interface supported by this object reference.
     */
    public String getRepositoryIdentifier() {
		
        // Always the static RdcpReturn repository id, whatever Representation the stub holds.
        return getInterfaceRepositoryIdentifier();
    }
	
    public ObjectRef duplicate()
        throws SystemException
    {
        // Because this is an RdcpReturnRef, the call resolves to the static
        // duplicate(RdcpReturnRef) overload below.
        return duplicate(this);
    }
	
    //
    // Narrow and duplicate static methods.
    //
	
    public static boolean isA(ObjectRef object_ref)
        throws SystemException
    {
        // Delegates to ObjectImpl.isA with this interface's repository id.
        return ObjectImpl.isA(object_ref, getInterfaceRepositoryIdentifier());
    }
	
    public static RdcpReturnRef narrow(ObjectRef object_ref)
        throws NarrowCoercionException, SystemException
    {
        // A reference that does not report this interface is rejected before any Representation is
        // duplicated.
        if (!isA(object_ref)) {
            throw new NarrowCoercionException();
        }
		
        try {
            // The new stub wraps the result of representation().duplicate(), not the argument's
            // own Representation, so it is a separate object from object_ref.
            Representation duplicate
                = object_ref.representation().duplicate();
			
            RdcpReturnRef stub
                = new RdcpReturnStub(duplicate);
			
            return stub;
        } catch (ORBException __orbException) {
            throw SystemException.fromORBException(__orbException);
        }
    }
	
    public static RdcpReturnRef duplicate(RdcpReturnRef object_ref)
        throws SystemException
    {
        RdcpReturnRef stub = null;
		
        // A null reference yields null without any ORB call.
        if (object_ref != null) {
            try {
                Representation duplicate
                    = object_ref.representation().duplicate();
				
                stub
                    = new RdcpReturnStub(duplicate);
            } catch (ORBException __orbException) {
                throw SystemException
                    .fromORBException(__orbException);
            }
        }
        return stub;
    }
	
    public static String getInterfaceRepositoryIdentifier() {
		
        // Reads the descriptor declared at the end of the class. It is used only inside methods,
        // so its position does not matter for initialisation.
        return __interfaceNameInstance.repositoryIdentifier();
    }
	
    //
    // Static create methods.
    //
    public static RdcpReturnRef createRef() {
        // Stub on a Null representation, to be filled later, for example by unmarshal.
        return new RdcpReturnStub();
    }
	
    public static RdcpReturnRef createRef(Representation representation) {
        return new RdcpReturnStub(representation);
    }
	
    /**
     * Default constructor for stubs.
     */
    protected RdcpReturnStub() {
        // Delegates to the Representation constructor with a fresh Null.
        this(new Null());
    }
	
	
    /**
     * Protected constructor which assigns a representation.
     *
     * @param r Representation to assign to this instance.
     */
    protected RdcpReturnStub(Representation r) {
        super(r);
    }
	
    /**
     * The single descriptor behind the repository id, isA, __interfaceName and
     * __classInterfaceName.
     */
    private static final InterfaceNameDescriptor __interfaceNameInstance
        = new InterfaceNameDescriptor(
            "::mvod::rdcp::RdcpReturn",
            "RdcpReturn",
            "IDL:mvod/rdcp/RdcpReturn:1.0"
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

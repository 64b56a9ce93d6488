/*
 * Client-side proxy that turns each read-only attribute of a remote MvodAp object into a call
 * through the object's representation. Every getter runs the same sequence: take a marshal buffer,
 * run the invocation preamble and then the invocation with that attribute's static descriptor,
 * read one int, long or String reply, release the buffer, and return the value. Each getter is
 * paired with two static fields built once at class load: an empty exception-descriptor array and
 * an OperationDescriptor naming its _get_ operation. The static helpers at the end check
 * references against the interface's repository id, narrow or duplicate them into new stubs, and
 * expose the one InterfaceNameDescriptor assigned in the static block.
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

/**
 *  Client stub for the MvodAp interface.  Each attribute getter
 *  performs a remote invocation through the object's representation.
 */
public class MvodApStub extends ObjectImpl implements MvodApRef {
    /**
     * Fetches the remote Version attribute as an int. The order is fixed: the preamble and invoke
     * take the same buffer and descriptor, the reply is read with getInt only after invoke
     * returns, and the buffer goes back through releaseMarshalBuffer only once the value is out of
     * it.
     */
    public int getVersion() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getVersionOperationDescriptorInstance);
            representation().invoke(__mb, __getVersionOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            // A SystemException from any step is rethrown unchanged, so callers see the ORB's own
            // error rather than a wrapped one.
            throw __ex;
        } catch(ORBException __ex) {
            // Other ORB-level failures are converted by SystemException.fromORBException, which
            // lets the method declare only SystemException.
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            // Anything else that reaches this clause becomes an Error whose message ends with the
            // caught exception's toString text.
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    /**
     * Empty because _get_Version lists no user exceptions. It sits above the descriptor because
     * static initializers run in textual order; declared later, it would still be null when passed
     * to the constructor below.
     */
    private static ExceptionDescriptor[] __getVersionExceptionDescriptorInstance = {
        };
    
    /**
     * Names _get_Version three ways: scoped IDL name, plain operation name and repository id. It
     * is public and static, so every stub instance and every call shares this one object.
     */
    public static OperationDescriptor __getVersionOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_Version",
        "_get_Version",
        "IDL:mvod/descr/MvodAp/_get_Version:1.0",
        __getVersionExceptionDescriptorInstance,
        false);
    
    /**
     * Same call sequence as getVersion, but the reply is read with getString and returned as the
     * Identifier attribute.
     */
    public String getIdentifier() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getIdentifierOperationDescriptorInstance);
            representation().invoke(__mb, __getIdentifierOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            // Release comes after the string has been read, so the returned value no longer
            // depends on the buffer.
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    /**
     * No user exceptions are declared for _get_Identifier, hence the empty array.
     */
    private static ExceptionDescriptor[] __getIdentifierExceptionDescriptorInstance = {
        };
    
    /**
     * The repository id is the interface id IDL:mvod/descr/MvodAp:1.0 with /_get_Identifier
     * inserted before the :1.0 suffix.
     */
    public static OperationDescriptor __getIdentifierOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_Identifier",
        "_get_Identifier",
        "IDL:mvod/descr/MvodAp/_get_Identifier:1.0",
        __getIdentifierExceptionDescriptorInstance,
        false);
    
    /**
     * Reads the remote Name attribute as a String using the shared buffer, preamble, invoke, read,
     * release order.
     */
    public String getName() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getNameOperationDescriptorInstance);
            representation().invoke(__mb, __getNameOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getNameExceptionDescriptorInstance = {
        };
    
    /**
     * Descriptor passed to both invokePreamble and invoke in getName; the two calls must use the
     * same instance.
     */
    public static OperationDescriptor __getNameOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_Name",
        "_get_Name",
        "IDL:mvod/descr/MvodAp/_get_Name:1.0",
        __getNameExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote HostName attribute; only the descriptor differs from the other String
     * getters.
     */
    public String getHostName() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getHostNameOperationDescriptorInstance);
            representation().invoke(__mb, __getHostNameOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getHostNameExceptionDescriptorInstance = {
        };
    
    /**
     * Built after its exception array for the same initialization-order reason noted for
     * _get_Version.
     */
    public static OperationDescriptor __getHostNameOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_HostName",
        "_get_HostName",
        "IDL:mvod/descr/MvodAp/_get_HostName:1.0",
        __getHostNameExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote Description attribute, read from the reply with getString.
     */
    public String getDescription() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getDescriptionOperationDescriptorInstance);
            representation().invoke(__mb, __getDescriptionOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getDescriptionExceptionDescriptorInstance = {
        };
    
    /**
     * Scoped name ::mvod::descr::MvodAp::_get_Description is the interface scope plus the
     * operation name.
     */
    public static OperationDescriptor __getDescriptionOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_Description",
        "_get_Description",
        "IDL:mvod/descr/MvodAp/_get_Description:1.0",
        __getDescriptionExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote Url attribute as a String through the same invocation steps.
     */
    public String getUrl() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getUrlOperationDescriptorInstance);
            representation().invoke(__mb, __getUrlOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getUrlExceptionDescriptorInstance = {
        };
    
    public static OperationDescriptor __getUrlOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_Url",
        "_get_Url",
        "IDL:mvod/descr/MvodAp/_get_Url:1.0",
        __getUrlExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote EmailAddress attribute as a String.
     */
    public String getEmailAddress() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getEmailAddressOperationDescriptorInstance);
            representation().invoke(__mb, __getEmailAddressOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getEmailAddressExceptionDescriptorInstance = {
        };
    
    /**
     * Describes _get_EmailAddress; renaming the attribute means changing all three strings here
     * together.
     */
    public static OperationDescriptor __getEmailAddressOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_EmailAddress",
        "_get_EmailAddress",
        "IDL:mvod/descr/MvodAp/_get_EmailAddress:1.0",
        __getEmailAddressExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote PhoneNumber attribute as a String.
     */
    public String getPhoneNumber() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getPhoneNumberOperationDescriptorInstance);
            representation().invoke(__mb, __getPhoneNumberOperationDescriptorInstance);
            final String __result = __mb.getString();
            {
                for(int __at = 0; (__result != null) && (__at < __result.length()); __at++) {
                    __result.charAt(__at);
                }
            }
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getPhoneNumberExceptionDescriptorInstance = {
        };
    
    public static OperationDescriptor __getPhoneNumberOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_PhoneNumber",
        "_get_PhoneNumber",
        "IDL:mvod/descr/MvodAp/_get_PhoneNumber:1.0",
        __getPhoneNumberExceptionDescriptorInstance,
        false);
    
    /**
     * The only getter that reads a long: the reply is taken with getLong, so the read call and the
     * return type have to change together if the attribute type does.
     */
    public long getServerSending() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getServerSendingOperationDescriptorInstance);
            representation().invoke(__mb, __getServerSendingOperationDescriptorInstance);
            final long __result = __mb.getLong();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getServerSendingExceptionDescriptorInstance = {
        };
    
    /**
     * Descriptor for _get_ServerSending, paired with the empty array above it.
     */
    public static OperationDescriptor __getServerSendingOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_ServerSending",
        "_get_ServerSending",
        "IDL:mvod/descr/MvodAp/_get_ServerSending:1.0",
        __getServerSendingExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote Ttl attribute, read with getInt like getVersion.
     */
    public int getTtl() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getTtlOperationDescriptorInstance);
            representation().invoke(__mb, __getTtlOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getTtlExceptionDescriptorInstance = {
        };
    
    /**
     * For example, this id is IDL:mvod/descr/MvodAp/_get_Ttl:1.0, built from the interface path
     * mvod/descr/MvodAp, the operation _get_Ttl and the version 1.0.
     */
    public static OperationDescriptor __getTtlOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_Ttl",
        "_get_Ttl",
        "IDL:mvod/descr/MvodAp/_get_Ttl:1.0",
        __getTtlExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote MaxSessions attribute as an int.
     */
    public int getMaxSessions() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getMaxSessionsOperationDescriptorInstance);
            representation().invoke(__mb, __getMaxSessionsOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getMaxSessionsExceptionDescriptorInstance = {
        };
    
    public static OperationDescriptor __getMaxSessionsOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_MaxSessions",
        "_get_MaxSessions",
        "IDL:mvod/descr/MvodAp/_get_MaxSessions:1.0",
        __getMaxSessionsExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote MaxUsers attribute as an int.
     */
    public int getMaxUsers() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getMaxUsersOperationDescriptorInstance);
            representation().invoke(__mb, __getMaxUsersOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getMaxUsersExceptionDescriptorInstance = {
        };
    
    public static OperationDescriptor __getMaxUsersOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_MaxUsers",
        "_get_MaxUsers",
        "IDL:mvod/descr/MvodAp/_get_MaxUsers:1.0",
        __getMaxUsersExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote UsersConnected attribute as an int. Each call is a separate remote round
     * trip, so reading this together with MaxUsers makes two independent calls.
     */
    public int getUsersConnected() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getUsersConnectedOperationDescriptorInstance);
            representation().invoke(__mb, __getUsersConnectedOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getUsersConnectedExceptionDescriptorInstance = {
        };
    
    public static OperationDescriptor __getUsersConnectedOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_UsersConnected",
        "_get_UsersConnected",
        "IDL:mvod/descr/MvodAp/_get_UsersConnected:1.0",
        __getUsersConnectedExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote SessionsRecorded attribute as an int.
     */
    public int getSessionsRecorded() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getSessionsRecordedOperationDescriptorInstance);
            representation().invoke(__mb, __getSessionsRecordedOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getSessionsRecordedExceptionDescriptorInstance = {
        };
    
    public static OperationDescriptor __getSessionsRecordedOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_SessionsRecorded",
        "_get_SessionsRecorded",
        "IDL:mvod/descr/MvodAp/_get_SessionsRecorded:1.0",
        __getSessionsRecordedExceptionDescriptorInstance,
        false);
    
    /**
     * Returns the remote SessionsActive attribute as an int; like every getter here it takes no
     * arguments and writes nothing into the buffer before invoke.
     */
    public int getSessionsActive() throws SystemException {
        try {
            final MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getSessionsActiveOperationDescriptorInstance);
            representation().invoke(__mb, __getSessionsActiveOperationDescriptorInstance);
            final int __result = __mb.getInt();
            
            representation().releaseMarshalBuffer(__mb);
            
            return __result;
        } catch(SystemException __ex) {
            throw __ex;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        } catch(Exception __ex) {
            throw new Error("Inconsistent exceptions in invoke: " + __ex);
        }
    }
    
    private static ExceptionDescriptor[] __getSessionsActiveExceptionDescriptorInstance = {
        };
    
    /**
     * Last operation descriptor; like the others it is shared by all instances.
     */
    public static OperationDescriptor __getSessionsActiveOperationDescriptorInstance = new OperationDescriptor(
        "::mvod::descr::MvodAp::_get_SessionsActive",
        "_get_SessionsActive",
        "IDL:mvod/descr/MvodAp/_get_SessionsActive:1.0",
        __getSessionsActiveExceptionDescriptorInstance,
        false);
    
    /**
     * Instance form of the class-wide id, so every stub reports the same value whatever its
     * representation.
     */
    public String getRepositoryIdentifier() {
        return getInterfaceRepositoryIdentifier();
    }
    
    /**
     * Produces a new reference by passing this stub to a static duplicate overload.
     */
    public ObjectRef duplicate() throws SystemException {
        return duplicate(this);
    }
    
    /**
     * Tests any reference against this interface's repository id, delegating the check to
     * ObjectImpl.isA.
     */
    public static boolean isA(final ObjectRef that) throws SystemException {
        return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
    }
    
    /**
     * Converts a generic ObjectRef into an MvodApRef stub. The check comes first, so a reference
     * of another interface fails with NarrowCoercionException before its representation is touched
     * or duplicated.
     */
    public static MvodApRef narrow(final ObjectRef that) throws NarrowCoercionException, SystemException {
        if(!isA(that)) {
            throw new NarrowCoercionException();
        }
        
        try {
            // The new stub is built around the duplicated representation, not around the
            // representation object held by that.
            final Representation dup = that.representation().duplicate();
            final MvodApRef result = new MvodApStub(dup);
            return result;
        } catch(ORBException __ex) {
            throw SystemException.fromORBException(__ex);
        }
    }
    
    /**
     * Makes a new stub over a duplicate of the given reference's representation. A null argument
     * gives null back without touching the ORB.
     */
    public static MvodApRef duplicate(final MvodApRef that) throws SystemException {
        MvodApRef result = null;
        
        // Guards the representation() call, which would throw NullPointerException on a null
        // reference.
        if(that != null) {
            try {
                final Representation dup = that.representation().duplicate();
                result = new MvodApStub(dup);
            } catch(ORBException __ex) {
                throw SystemException.fromORBException(__ex);
            }
        }
        
        return result;
    }
    
    /**
     * Reads the id from the descriptor set in the static block; isA and getRepositoryIdentifier
     * both rely on it.
     */
    public static String getInterfaceRepositoryIdentifier() {
        return __interfaceNameInstance.repositoryIdentifier();
    }
    
    /**
     * Makes a stub with no remote binding by way of the protected no-argument constructor.
     */
    public static MvodApRef createRef() {
        return new MvodApStub();
    }
    
    /**
     * Wraps the given representation as passed, without the duplicate step that narrow and
     * duplicate perform.
     */
    public static MvodApRef createRef(Representation src) {
        return new MvodApStub(src);
    }
    
    /**
     * Passes a new Null representation to the other constructor instead of a null reference.
     */
    protected MvodApStub() {
        this(new Null());
    }
    
    /**
     * Hands the representation to ObjectImpl, which supplies representation() to every getter.
     */
    protected MvodApStub(final Representation src) {
        super(src);
    }
    
    /**
     * Final and static: assigned exactly once, in the static block, and then shared by all
     * instances.
     */
    private static final InterfaceNameDescriptor __interfaceNameInstance;
    
    /**
     * Instance accessor for the same descriptor that __classInterfaceName returns.
     */
    public InterfaceNameDescriptor __interfaceName() {
        return __interfaceNameInstance;
    }
    
    /**
     * Static accessor, usable without an instance.
     */
    public static InterfaceNameDescriptor __classInterfaceName() {
        return __interfaceNameInstance;
    }
    
    static {
        // The three arguments are the scoped name, the simple name and the repository id of the
        // interface. repositoryIdentifier() on this descriptor supplies the id used by isA and
        // getRepositoryIdentifier.
        __interfaceNameInstance = new InterfaceNameDescriptor("::mvod::descr::MvodAp", "MvodAp", "IDL:mvod/descr/MvodAp:1.0");
    } 
}

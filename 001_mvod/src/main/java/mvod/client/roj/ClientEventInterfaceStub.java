/*
 * Client-side proxy for the event interface. Each call borrows a marshal buffer from the object's
 * representation, writes a preamble naming the operation, and marshals the arguments in declared
 * order. It then sends them with invoke, reads any reply value and hands the buffer back. The
 * public static operation descriptors are also listed in ClientEventInterfaceSkeleton's dispatch
 * table, so both ends name operations through the same objects. A stub built without a
 * representation is nil, over a Null representation, while narrow and duplicate build new stubs
 * over duplicated representations.
 */
package mvod.client.roj;

import mvod.rdcp.RdcpEventRef;
import mvod.rdcp.RdcpEventStub;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.rdcp.RdcpStreamCtrlCmdStub;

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

public class ClientEventInterfaceStub extends ObjectImpl implements ClientEventInterfaceRef {

    /**
     * No arguments and no reply value: only the preamble goes into the buffer.
     */
    public void alive() throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __aliveOperationDescriptorInstance);
            representation().invoke(__mb, __aliveOperationDescriptorInstance);
            representation().releaseMarshalBuffer(__mb);
            return ;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: "+ex);
        }
    }
    /**
     * Empty because alive declares no user exceptions.
     */
    private static ExceptionDescriptor[] __aliveExceptionDescriptorInstance = 
        new ExceptionDescriptor[0];
    /**
     * Public so the skeleton's operations table can reference it. It bundles the scoped name, bare
     * name and repository ID of alive with its exception list.
     */
    public static OperationDescriptor __aliveOperationDescriptorInstance = 
        new OperationDescriptor("::mvod::client::roj::ClientEventInterface::alive",
                                "alive",
                                "IDL:mvod/client/roj/ClientEventInterface/alive:1.0",
                                __aliveExceptionDescriptorInstance,
                                false);

    public void event(RdcpEventRef ev) throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __eventOperationDescriptorInstance);
            // marshalDuplicate is called on the reference itself, so a null argument is sent as a
            // freshly created nil stub. The skeleton turns that nil reference back into null.
            if (ev == null) {
                RdcpEventRef __nullObjectInstance = 
                    RdcpEventStub.createRef();
                __nullObjectInstance.marshalDuplicate(__mb);
            }
            else {
                ev.marshalDuplicate(__mb);
            }
            representation().invoke(__mb, __eventOperationDescriptorInstance);
            representation().releaseMarshalBuffer(__mb);
            return ;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: "+ex);
        }
    }
    private static ExceptionDescriptor[] __eventExceptionDescriptorInstance = 
        new ExceptionDescriptor[0];
    /**
     * Same shape as the alive descriptor; the skeleton lists it at index 1.
     */
    public static OperationDescriptor __eventOperationDescriptorInstance = 
        new OperationDescriptor("::mvod::client::roj::ClientEventInterface::event",
                                "event",
                                "IDL:mvod/client/roj/ClientEventInterface/event:1.0",
                                __eventExceptionDescriptorInstance,
                                false);

    /**
     * The command reference goes into the buffer first and id second, the order in which the
     * skeleton reads them back.
     */
    public void cmd(RdcpStreamCtrlCmdRef cmd, String id) throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __cmdOperationDescriptorInstance);
            // Same null-to-nil substitution as in event.
            if (cmd == null) {
                RdcpStreamCtrlCmdRef __nullObjectInstance = 
                    RdcpStreamCtrlCmdStub.createRef();
                __nullObjectInstance.marshalDuplicate(__mb);
            }
            else {
                cmd.marshalDuplicate(__mb);
            }
            if (id != null) {
                for (int __at = 0; __at < id.length(); __at++) {
                    id.charAt(__at);
                }
            }
            // id is written whether or not it is null.
            __mb.putString(id);
            representation().invoke(__mb, __cmdOperationDescriptorInstance);
            representation().releaseMarshalBuffer(__mb);
            return ;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: "+ex);
        }
    }
    private static ExceptionDescriptor[] __cmdExceptionDescriptorInstance = 
        new ExceptionDescriptor[0];
    /**
     * Listed at index 2 in the skeleton's operations table.
     */
    public static OperationDescriptor __cmdOperationDescriptorInstance = 
        new OperationDescriptor("::mvod::client::roj::ClientEventInterface::cmd",
                                "cmd",
                                "IDL:mvod/client/roj/ClientEventInterface/cmd:1.0",
                                __cmdExceptionDescriptorInstance,
                                false);

    /**
     * Like alive, it sends only the preamble and reads nothing back.
     */
    public void forceLogout() throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __forceLogoutOperationDescriptorInstance);
            representation().invoke(__mb, __forceLogoutOperationDescriptorInstance);
            representation().releaseMarshalBuffer(__mb);
            return ;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: "+ex);
        }
    }
    private static ExceptionDescriptor[] __forceLogoutExceptionDescriptorInstance = 
        new ExceptionDescriptor[0];
    /**
     * Listed at index 3 in the skeleton's operations table.
     */
    public static OperationDescriptor __forceLogoutOperationDescriptorInstance = 
        new OperationDescriptor("::mvod::client::roj::ClientEventInterface::forceLogout",
                                "forceLogout",
                                "IDL:mvod/client/roj/ClientEventInterface/forceLogout:1.0",
                                __forceLogoutExceptionDescriptorInstance,
                                false);

    /**
     * Sends no arguments; once invoke returns, the same buffer holds the reply, and the string
     * result is read from it.
     */
    public String getId() throws SystemException {
        try {
            MarshalBuffer __mb = representation().getMarshalBuffer();
            representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);
            representation().invoke(__mb, __getIdOperationDescriptorInstance);
            String __result = null;
            // The reply lives in the buffer, so this read must come before releaseMarshalBuffer
            // hands the buffer back.
            __result = __mb.getString();
            if (__result != null) {
                for (int __at = 0; __at < __result.length(); __at++) {
                    __result.charAt(__at);
                }
            }
            representation().releaseMarshalBuffer(__mb);
            return __result;
        } catch (SystemException ex) {
            throw ex;
        } catch (ORBException ex) {
            throw SystemException.fromORBException(ex);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new Error("Inconsistent exceptions in invoke: "+ex);
        }
    }
    private static ExceptionDescriptor[] __getIdExceptionDescriptorInstance = 
        new ExceptionDescriptor[0];
    /**
     * Listed at index 4 in the skeleton's operations table.
     */
    public static OperationDescriptor __getIdOperationDescriptorInstance = 
        new OperationDescriptor("::mvod::client::roj::ClientEventInterface::getId",
                                "getId",
                                "IDL:mvod/client/roj/ClientEventInterface/getId:1.0",
                                __getIdExceptionDescriptorInstance,
                                false);
    /**
     * Every stub reports the same ID as the static getInterfaceRepositoryIdentifier, whatever
     * representation it wraps.
     */
    public String getRepositoryIdentifier() {
        return getInterfaceRepositoryIdentifier();
    }
    /**
     * Delegates to the static duplicate with this, which is never null, so a new stub comes back
     * unless duplicating the representation throws.
     */
    public ObjectRef duplicate() throws SystemException {
        return duplicate(this);
    }

    /*
     * Checks whether the given object supports this interface's
     * repository identifier.
     */
    public static boolean isA(ObjectRef that) throws SystemException {
        return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
    }

    /*
     * Returns a stub over a duplicate of the object's representation,
     * or throws NarrowCoercionException if the object doesn't support
     * this interface.
     */
    public static ClientEventInterfaceRef narrow(ObjectRef that) throws NarrowCoercionException, SystemException {
        ClientEventInterfaceRef result;
        // The type check runs first, so no representation is duplicated for an object that fails
        // it.
        if (!isA(that)) {
            throw new NarrowCoercionException();
        }

        try {
            // The new stub gets its own duplicated representation rather than sharing the one held
            // by that.
            Representation dup = that.representation().duplicate();
            result = new ClientEventInterfaceStub(dup);
        } catch(ORBException ex) {
            throw SystemException.fromORBException(ex);
        }
        return result;
    }

    /*
     * Returns a stub over a duplicate of the given reference's
     * representation; a null reference gives null.
     */
    public static ClientEventInterfaceRef duplicate(ClientEventInterfaceRef that) throws SystemException {
        ClientEventInterfaceRef result = null;
        if (that != null) {
            try {
                Representation dup = that.representation().duplicate();
                result = new ClientEventInterfaceStub(dup);
            } catch(ORBException ex) {
                throw SystemException.fromORBException(ex);
            }
        }
        return result;
    }
    /*
     * Returns the Interface Repository Identifier for this interface
     * without creating an instance.
     */
    public static String getInterfaceRepositoryIdentifier() {
        return __interfaceNameInstance.repositoryIdentifier();
    }
    /*
     * Creates a nil stub.
     */
    public static ClientEventInterfaceRef createRef() {
        return new ClientEventInterfaceStub();
    }
    /*
     * Creates a stub over the specified Representation.
     */
    public static ClientEventInterfaceRef createRef(Representation src) {
        return new ClientEventInterfaceStub(src);
    }
    /*
     * Constructs a nil object. Used only by the createRef static method
     */
    protected ClientEventInterfaceStub() {
        // The Null representation makes this a nil reference rather than a stub with no
        // representation at all.
        this(new Null());
    }
    protected ClientEventInterfaceStub(Representation src) {
        super(src);
    }

    /**
     * Names the interface in scoped, bare and repository-ID form. Its repository ID matches the
     * single entry in the skeleton's typeStrings.
     */
    private final static InterfaceNameDescriptor 
        __interfaceNameInstance = new InterfaceNameDescriptor("::mvod::client::roj::ClientEventInterface",
                                                       "ClientEventInterface",
                                                       "IDL:mvod/client/roj/ClientEventInterface:1.0");

    /**
     * Instance accessor returning the same shared descriptor as __classInterfaceName.
     */
    public InterfaceNameDescriptor __interfaceName() {
        return __interfaceNameInstance;
    }

    /*
     * Returns the InterfaceNameDescriptor without creating an instance.
     */
    public static InterfaceNameDescriptor __classInterfaceName() {
        return __interfaceNameInstance;
    }
}

/*
 * Client-side proxy for the remote SessionInterface object: each instance method turns one Java
 * call into one ORB request over the Representation held by the ObjectImpl superclass. Every call
 * follows the same sequence: take a MarshalBuffer, write the request header with invokePreamble
 * and the operation's static OperationDescriptor, marshal the arguments in declaration order,
 * invoke, read any result back from the same buffer, then release it. The static descriptor fields
 * name each operation and the user exceptions it may raise. The static factories narrow, duplicate
 * and createRef build stubs around a Representation. ORBException is converted to SystemException,
 * while PermissionDeniedException is rethrown unchanged.
 */
package mvod.server.roj;

import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementStub;
import mvod.descr.SessionRef;
import mvod.descr.SessionStub;
import mvod.rdcp.RdcpReturnRef;
import mvod.rdcp.RdcpReturnStub;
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

/**
 * Implements SessionInterfaceRef by sending all transport through representation(); apart from
 * static descriptors the class declares no fields, so the inherited Representation is the only
 * per-instance state.
 */
public class SessionInterfaceStub
    extends ObjectImpl
    implements SessionInterfaceRef
{

    /**
     * Sends _get_Se with no arguments and unmarshals the reply into a SessionStub reference; a nil
     * reply is returned as Java null, so callers test for null rather than calling isNil().
     */
    public SessionRef getSe() throws SystemException {
	try {
	    SessionRef __result;
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __getSeOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __getSeOperationDescriptorInstance);
	    // unmarshal fills an existing reference in place, so an empty one has to be created before
	    // reading from the buffer.
	    __result = (SessionRef) SessionStub.createRef();
	    __result.unmarshal(__mb);
            if (__result.isNil()) __result = null;
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    // ORBException is not in the throws clause, so SystemException.fromORBException converts
	    // it into the declared type.
	    throw SystemException.fromORBException(ex);
	} catch (Exception ex) {
	    // Anything arriving here is an exception the operation does not declare, so it is
	    // escalated to Error instead of being swallowed.
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    /**
     * Empty because _get_Se declares no user exceptions, which matches the method's throws clause.
     */
    private static ExceptionDescriptor[] __getSeExceptionDescriptorInstance = new ExceptionDescriptor[0];
    /**
     * Gives the scoped IDL name, operation name and repository id; the same instance is passed to
     * both invokePreamble and invoke, so the header and the dispatch refer to one operation.
     */
    public static OperationDescriptor __getSeOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::_get_Se", 
					"_get_Se",
					"IDL:mvod/server/roj/SessionInterface/_get_Se:1.0",
				__getSeExceptionDescriptorInstance, false);

    /**
     * Writes the announcement reference and then mode as an int; the write order has to match the
     * operation's signature, because the arguments are positional in the buffer.
     */
    public void setAnnouncement(
	AnnouncementRef an,
	int mode)
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __setAnnouncementOperationDescriptorInstance);
	    // A null argument cannot marshal itself, so a freshly created AnnouncementStub reference
	    // is written in its place. This means the buffer always carries exactly one reference
	    // entry for this argument.
	    if (an == null) {
		AnnouncementRef aNull;
		aNull = AnnouncementStub.createRef();
		aNull.marshalDuplicate(__mb);
	    } else {
		an.marshalDuplicate(__mb);
	    }
	    __mb.putInt(mode);
	    representation().invoke(__mb,
		 __setAnnouncementOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    // The declared user exception is rethrown as itself, before the broader clauses below
	    // could convert or wrap it.
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    // Runtime exceptions pass through unwrapped, so they never reach the Error clause.
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    /**
     * Lists PermissionDeniedException by scoped name, short name, repository id and Java class
     * name. Every non-empty descriptor array in this class repeats these same four values.
     */
    private static ExceptionDescriptor[] __setAnnouncementExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __setAnnouncementOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::setAnnouncement", 
					"setAnnouncement",
					"IDL:mvod/server/roj/SessionInterface/setAnnouncement:1.0",
				__setAnnouncementExceptionDescriptorInstance, false);

    /**
     * Writes rights as a sequence, meaning a length preamble followed by each string, and then
     * writes group. For rights = {"read", "write"} the buffer gets a count of 2 followed by the
     * two strings.
     */
    public void setRights(
	String[] rights,
	String group)
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __setRightsOperationDescriptorInstance);
	    // rights must be non-null, because rights.length is read here first; a null array raises
	    // NullPointerException, which leaves through the RuntimeException clause. An empty array
	    // writes a count of 0 and no strings.
	    __mb.putSequencePreamble(rights.length);
	    for (int __index = 0; __index < rights.length; __index++) {  
		// characters are only walked here, no range check is applied
		if (rights[__index] != null) {
		    for(int __at = 0; __at < rights[__index].length(); __at++) {
			rights[__index].charAt(__at);
		    }
		}
		__mb.putString(rights[__index]);
	    }
	    // group may be null; the check guards only the character walk, and null itself is still
	    // handed to putString.
	    if (group != null) {
		for(int __at = 0; __at < group.length(); __at++) {
		    group.charAt(__at);
		}
	    }
	    __mb.putString(group);
	    representation().invoke(__mb,
		 __setRightsOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __setRightsExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __setRightsOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::setRights", 
					"setRights",
					"IDL:mvod/server/roj/SessionInterface/setRights:1.0",
				__setRightsExceptionDescriptorInstance, false);

    /**
     * Sends in one request what setAnnouncement and setRights send separately: the reference, the
     * rights sequence, group, and then mode, in that order.
     */
    public void setSession(
	AnnouncementRef an,
	String[] rights,
	String group,
	int mode)
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __setSessionOperationDescriptorInstance);
	    // Null handling for the reference matches setAnnouncement: a freshly created
	    // AnnouncementStub reference is written when an is null.
	    if (an == null) {
		AnnouncementRef aNull;
		aNull = AnnouncementStub.createRef();
		aNull.marshalDuplicate(__mb);
	    } else {
		an.marshalDuplicate(__mb);
	    }
	    // As in setRights, rights must be non-null, because its length is read before any element
	    // is written.
	    __mb.putSequencePreamble(rights.length);
	    for (int __index = 0; __index < rights.length; __index++) {  
		// characters are only walked here, no range check is applied
		if (rights[__index] != null) {
		    for(int __at = 0; __at < rights[__index].length(); __at++) {
			rights[__index].charAt(__at);
		    }
		}
		__mb.putString(rights[__index]);
	    }
	    if (group != null) {
		for(int __at = 0; __at < group.length(); __at++) {
		    group.charAt(__at);
		}
	    }
	    __mb.putString(group);
	    // Here mode comes last, after group, whereas in setAnnouncement it follows the reference
	    // directly.
	    __mb.putInt(mode);
	    representation().invoke(__mb,
		 __setSessionOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __setSessionExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __setSessionOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::setSession", 
					"setSession",
					"IDL:mvod/server/roj/SessionInterface/setSession:1.0",
				__setSessionExceptionDescriptorInstance, false);

    /**
     * Sends one stream-control command reference and returns the reply as an RdcpReturnRef. A null
     * command is sent as a freshly created RdcpStreamCtrlCmdStub reference, and a nil reply is
     * returned as null.
     */
    public RdcpReturnRef rdcpCtrl(
	RdcpStreamCtrlCmdRef cmd)
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    RdcpReturnRef __result;
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __rdcpCtrlOperationDescriptorInstance);
	    if (cmd == null) {
		RdcpStreamCtrlCmdRef aNull;
		aNull = RdcpStreamCtrlCmdStub.createRef();
		aNull.marshalDuplicate(__mb);
	    } else {
		cmd.marshalDuplicate(__mb);
	    }
	    representation().invoke(__mb,
		 __rdcpCtrlOperationDescriptorInstance);
	    // As in getSe, the result reference is created empty and then filled from the reply
	    // buffer.
	    __result = (RdcpReturnRef) RdcpReturnStub.createRef();
	    __result.unmarshal(__mb);
            if (__result.isNil()) __result = null;
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __rdcpCtrlExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __rdcpCtrlOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::rdcpCtrl", 
					"rdcpCtrl",
					"IDL:mvod/server/roj/SessionInterface/rdcpCtrl:1.0",
				__rdcpCtrlExceptionDescriptorInstance, false);

    /**
     * cancel, delete and exit write no arguments and read no result: they only write the header,
     * invoke and release. They differ only in their descriptor, so the operation name is all the
     * request carries, and each may raise PermissionDeniedException.
     */
    public void cancel()
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __cancelOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __cancelOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __cancelExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __cancelOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::cancel", 
					"cancel",
					"IDL:mvod/server/roj/SessionInterface/cancel:1.0",
				__cancelExceptionDescriptorInstance, false);

    /**
     * Same shape as cancel, sending the delete operation instead.
     */
    public void delete()
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __deleteOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __deleteOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __deleteExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __deleteOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::delete", 
					"delete",
					"IDL:mvod/server/roj/SessionInterface/delete:1.0",
				__deleteExceptionDescriptorInstance, false);

    /**
     * Same shape as cancel, sending the exit operation instead.
     */
    public void exit()
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __exitOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __exitOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __exitExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __exitOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::exit", 
					"exit",
					"IDL:mvod/server/roj/SessionInterface/exit:1.0",
				__exitExceptionDescriptorInstance, false);

    /**
     * Reads a single boolean from the reply after invoke. The initial false only satisfies
     * definite assignment and is replaced on every normal return.
     */
    public boolean isRecordable()
	throws
	    SystemException {
	try {
	    boolean __result = false;
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __isRecordableOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __isRecordableOperationDescriptorInstance);
	    __result = __mb.getBoolean();
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    /**
     * Empty: isRecordable declares no user exceptions, and the same holds for isWritable,
     * isDeletable and isReadable.
     */
    private static ExceptionDescriptor[] __isRecordableExceptionDescriptorInstance = new ExceptionDescriptor[0];
    public static OperationDescriptor __isRecordableOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::isRecordable", 
					"isRecordable",
					"IDL:mvod/server/roj/SessionInterface/isRecordable:1.0",
				__isRecordableExceptionDescriptorInstance, false);

    /**
     * Writes the flag with putBoolean as the only argument and reads nothing back from the reply.
     */
    public void setRecordable(
	boolean recordable)
	throws
	    SystemException,
	    PermissionDeniedException {
	try {
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __setRecordableOperationDescriptorInstance);
	    __mb.putBoolean(recordable);
	    representation().invoke(__mb,
		 __setRecordableOperationDescriptorInstance);
	    representation().releaseMarshalBuffer(__mb);
	    return;
	} catch (PermissionDeniedException ex) {
	    throw ex;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __setRecordableExceptionDescriptorInstance = new ExceptionDescriptor[] {
	new ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
    };
    public static OperationDescriptor __setRecordableOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::setRecordable", 
					"setRecordable",
					"IDL:mvod/server/roj/SessionInterface/setRecordable:1.0",
				__setRecordableExceptionDescriptorInstance, false);

    /**
     * Same request shape as isRecordable, differing only in its descriptor.
     */
    public boolean isWritable()
	throws
	    SystemException {
	try {
	    boolean __result = false;
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __isWritableOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __isWritableOperationDescriptorInstance);
	    __result = __mb.getBoolean();
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __isWritableExceptionDescriptorInstance = new ExceptionDescriptor[0];
    public static OperationDescriptor __isWritableOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::isWritable", 
					"isWritable",
					"IDL:mvod/server/roj/SessionInterface/isWritable:1.0",
				__isWritableExceptionDescriptorInstance, false);

    /**
     * Same request shape as isRecordable, differing only in its descriptor.
     */
    public boolean isDeletable()
	throws
	    SystemException {
	try {
	    boolean __result = false;
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __isDeletableOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __isDeletableOperationDescriptorInstance);
	    __result = __mb.getBoolean();
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __isDeletableExceptionDescriptorInstance = new ExceptionDescriptor[0];
    public static OperationDescriptor __isDeletableOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::isDeletable", 
					"isDeletable",
					"IDL:mvod/server/roj/SessionInterface/isDeletable:1.0",
				__isDeletableExceptionDescriptorInstance, false);

    /**
     * Same request shape as isRecordable, differing only in its descriptor.
     */
    public boolean isReadable()
	throws
	    SystemException {
	try {
	    boolean __result = false;
	    MarshalBuffer __mb;
	    __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb,
		 __isReadableOperationDescriptorInstance);
	    representation().invoke(__mb,
		 __isReadableOperationDescriptorInstance);
	    __result = __mb.getBoolean();
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    private static ExceptionDescriptor[] __isReadableExceptionDescriptorInstance = new ExceptionDescriptor[0];
    public static OperationDescriptor __isReadableOperationDescriptorInstance =
	new OperationDescriptor("::mvod::server::roj::SessionInterface::isReadable", 
					"isReadable",
					"IDL:mvod/server/roj/SessionInterface/isReadable:1.0",
				__isReadableExceptionDescriptorInstance, false);

    /**
     * Gives instance access to the id that the static getInterfaceRepositoryIdentifier reads from
     * __interfaceNameInstance.
     */
    public String getRepositoryIdentifier() {
	return getInterfaceRepositoryIdentifier();
    }

    /**
     * Delegates to the static duplicate, which returns a new stub over a duplicated
     * Representation.
     */
    public ObjectRef duplicate() throws SystemException {
	return (ObjectRef)duplicate(this);
    }
    
    /**
     * Asks ObjectImpl.isA whether that supports this interface's repository id; narrow depends on
     * this check.
     */
    public static boolean isA(ObjectRef that) throws SystemException {
	return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
    }

    /**
     * Checked conversion from a generic ObjectRef. It throws NarrowCoercionException when isA
     * returns false; otherwise it wraps a duplicate of that's Representation, so the new stub does
     * not hold the same Representation object as that.
     */
    public static SessionInterfaceRef narrow(ObjectRef that)
	throws NarrowCoercionException, SystemException {
	if (!isA(that)) {
	    throw (NarrowCoercionException)(new NarrowCoercionException());
	}
	try {
	    Representation dup =that.representation().duplicate();
	    SessionInterfaceRef result = new SessionInterfaceStub(dup);
	    return result;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	}
    }

    /**
     * Returns null for a null argument; otherwise it returns a new stub over a duplicated
     * Representation.
     */
    public static SessionInterfaceRef duplicate(SessionInterfaceRef that)
	throws
	    SystemException {
	SessionInterfaceRef result = null;
	if (that != null) {
	    try {
		Representation dup = that.representation().duplicate();
                result = new SessionInterfaceStub(dup);
	    } catch (ORBException ex) {
		throw SystemException.fromORBException(ex);
	    }
	}
	return result;
    }

    public static String getInterfaceRepositoryIdentifier()  {
	return __interfaceNameInstance.repositoryIdentifier();
    }

    /**
     * Returns a stub whose Representation is a new Null, exactly as the no-argument constructor
     * builds it.
     */
    public static SessionInterfaceRef createRef() {
	return new SessionInterfaceStub();
    }

    /**
     * Wraps src as given, without duplicating it, unlike narrow and duplicate.
     */
    public static SessionInterfaceRef createRef(Representation src) {
	return new SessionInterfaceStub(src);
    }

    protected SessionInterfaceStub() {
	this(new Null());
    }

    protected SessionInterfaceStub(Representation src) {
	super(src);
    }

    /**
     * This single descriptor is the source of every repository-id lookup in this class.
     */
    private static final InterfaceNameDescriptor __interfaceNameInstance = new InterfaceNameDescriptor(
	    "::mvod::server::roj::SessionInterface",
	    "SessionInterface", "IDL:mvod/server/roj/SessionInterface:1.0");

    /**
     * Returns the same shared descriptor as __classInterfaceName, but through an instance.
     */
    public InterfaceNameDescriptor __interfaceName() {
	return __interfaceNameInstance;
    }

    public static InterfaceNameDescriptor __classInterfaceName() {
	return __interfaceNameInstance;
    }
}

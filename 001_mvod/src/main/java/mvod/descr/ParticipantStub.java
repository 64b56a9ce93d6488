/*
 * Client-side proxy for a remote Participant object. Each attribute getter borrows a marshal
 * buffer from the stub's representation, runs the preamble and the call, reads the reply value and
 * releases the buffer. ORB failures reach callers as SystemException. The static isA, narrow and
 * duplicate methods check or copy references: narrow and duplicate build a new stub around a
 * duplicated representation. The shared interface descriptor supplies the repository identifier
 * that isA checks against.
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

public class ParticipantStub extends ObjectImpl implements ParticipantRef {

/**
 * local method: getId()
 */
public String getId() throws SystemException {
	try {
	    MarshalBuffer __mb = representation().getMarshalBuffer();
	    // The preamble has to run on the buffer before invoke sends the request with the same
	    // operation descriptor.
	    representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);
	    representation().invoke(__mb, __getIdOperationDescriptorInstance);
	    // The reply string is read from the same buffer after invoke returns.
	    String __result = __mb.getString();
	    if(__result != null) {
		for(int __at=0; __at<(__result).length(); __at++) {
		    __result.charAt(__at);
		}
	    }
	    // The buffer is released only after the result has been read out of it.
	    representation().releaseMarshalBuffer(__mb);
	    return __result;
	} catch (SystemException ex) {
	    throw ex;
	} catch (ORBException ex) {
	    // ORB-level failures are turned into SystemException so callers only see the declared
	    // exception.
	    throw SystemException.fromORBException(ex);
	} catch (Exception ex) {
	    // The operation's exception list is empty, so any other checked exception here is
	    // unexpected and ends up as an Error rather than being returned.
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
}

private static ExceptionDescriptor[] __getIdExceptionDescriptorInstance = {

};
/**
 * Names the server-side attribute getter _get_Id together with its repository id. The final false
 * is passed to every descriptor in this stub.
 */
public static OperationDescriptor __getIdOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Participant::_get_Id", "_get_Id",
    "IDL:mvod/descr/Participant/_get_Id:1.0",
    __getIdExceptionDescriptorInstance, false);




/**
 * local method: getActive()
 */
public boolean getActive() throws SystemException {
	try {
	    MarshalBuffer __mb = representation().getMarshalBuffer();
	    representation().invokePreamble(__mb, __getActiveOperationDescriptorInstance);
	    representation().invoke(__mb, __getActiveOperationDescriptorInstance);
	    // Same call sequence as getId, but the reply is a boolean.
	    boolean __result = __mb.getBoolean();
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

private static ExceptionDescriptor[] __getActiveExceptionDescriptorInstance = {

};
public static OperationDescriptor __getActiveOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Participant::_get_Active", "_get_Active",
    "IDL:mvod/descr/Participant/_get_Active:1.0",
    __getActiveExceptionDescriptorInstance, false);




/**
 * local method: getRepositoryIdentifier()
 */
public String getRepositoryIdentifier() {
    return getInterfaceRepositoryIdentifier();
}

/**
 * local method: duplicate()
 */
public ObjectRef duplicate() throws SystemException {
    return duplicate(this);
}

/**
 * class method: isA(p)
 */
public static boolean isA(ObjectRef that) throws SystemException {
    // Passes only when the object's type matches the repository id in __interfaceNameInstance.
    return ObjectImpl.isA(that, ParticipantStub.getInterfaceRepositoryIdentifier());
}

/**
 * class method: narrow(p)
 */
public static ParticipantRef narrow(ObjectRef that)
	throws NarrowCoercionException, SystemException {
    // A reference of the wrong type throws NarrowCoercionException; it never yields null.
    if (isA(that)) {
	try {
	    // The new stub gets its own duplicate of the representation instead of sharing the
	    // caller's.
	    Representation dup = that.representation().duplicate();
	    ParticipantRef result = new ParticipantStub(dup);
	    return result;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	}
    } else {
	throw new NarrowCoercionException();
    }
}

/**
 * class method: duplicate(p)
 */
public static ParticipantRef duplicate(ParticipantRef that) throws SystemException {
    // A null reference comes back as null and no ORB call is made.
    ParticipantRef result = null;
    if(that != null) {
	try {
	    Representation dup = that.representation().duplicate();
	    result = new ParticipantStub(dup);
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	}
    }
    return result;
}


/**
 * class method: getInterfaceRepositoryIdentifier()
 */
public static String getInterfaceRepositoryIdentifier() {
    return __interfaceNameInstance.repositoryIdentifier();
}


public static ParticipantRef createRef() {
    return new ParticipantStub();
}

public static ParticipantRef createRef(Representation src) {
    return new ParticipantStub(src);
}
protected ParticipantStub() {
    // With no representation given, the stub sits on a Null representation.
    this(new Null());
}

protected ParticipantStub(Representation src) {
    super(src);
}

/**
 * isA and getRepositoryIdentifier both read their id from here.
 */
private static final InterfaceNameDescriptor __interfaceNameInstance =
    new InterfaceNameDescriptor(
    "::mvod::descr::Participant", "Participant",
    "IDL:mvod/descr/Participant:1.0");

public InterfaceNameDescriptor __interfaceName() {
    return __interfaceNameInstance;
}

public static InterfaceNameDescriptor __classInterfaceName() {
    return __interfaceNameInstance;
}

}

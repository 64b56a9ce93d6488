/*
 * Client proxy for a remote announcement. Each attribute getter borrows a marshal buffer from its
 * representation, sends the request with invokePreamble and then invoke using a static operation
 * descriptor, decodes the reply and hands the buffer back. Strings are read directly; references
 * are unmarshalled into fresh nil stubs and become null when the server sent nil. Static helpers
 * create, duplicate and narrow references, and the descriptors defined here also fill
 * AnnouncementSkeleton's dispatch table, so names and ids must agree on both sides.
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

public class AnnouncementStub extends ObjectImpl implements AnnouncementRef {

// ---------------------------------------------------------------
// IDL ATTRIBUTE FUNCTION IMPLEMENTATION
// ---------------------------------------------------------------
    public java.lang.String
getId() throws SystemException
{
	// The reply is read from the same buffer only after invoke returns, so the three calls must
	// keep this order.
	try {

		MarshalBuffer __mb = representation().getMarshalBuffer();

		representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);

		representation().invoke(__mb, __getIdOperationDescriptorInstance);

		String __result = __mb.getString();
		if (__result != null) {
		    for (int __at = 0; __at < __result.length(); ++__at) {
			char __c;
			__c = __result.charAt(__at);
			if ((__c < 0x0001) || (__c > 0x00ff)) {
			}
		    }
		}
		// The buffer is handed back once the string has been read out of it.
		representation().releaseMarshalBuffer(__mb);
		return(__result);
		} catch (SystemException ex) {
		    // SystemException passes through unchanged and ORBException is converted; any other
		    // exception is unexpected here and is raised as an Error instead of being declared.
		    throw ex;
		} catch (ORBException ex) {
		    throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
		    Error __error = new Error(
			"Inconsistent exceptions in invoke: " + ex);
		    throw __error;
		}
}
/**
 * The attribute raises no user exceptions, so its exception list is empty.
 */
private static ExceptionDescriptor[] __getIdExceptionDescriptorInstance = new ExceptionDescriptor[] {
};

/**
 * Gives the ORB the scoped name, wire name and repository id of the operation;
 * AnnouncementSkeleton fills index 0 of its table from DescriptionStub instead.
 */
static public OperationDescriptor __getIdOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Description::_get_Id",
    "_get_Id",
    "IDL:mvod/descr/Description/_get_Id:1.0",
    __getIdExceptionDescriptorInstance, false
);

    /**
     * Same request and reply order as getId, for the last-heard string.
     */
    public java.lang.String
getLastHeard() throws SystemException
{
	try {

		MarshalBuffer __mb = representation().getMarshalBuffer();

		representation().invokePreamble(__mb, __getLastHeardOperationDescriptorInstance);

		representation().invoke(__mb, __getLastHeardOperationDescriptorInstance);

		String __result = __mb.getString();
		if (__result != null) {
		    for (int __at = 0; __at < __result.length(); ++__at) {
			char __c;
			__c = __result.charAt(__at);
			if ((__c < 0x0001) || (__c > 0x00ff)) {
			}
		    }
		}
		representation().releaseMarshalBuffer(__mb);
		return(__result);
		} catch (SystemException ex) {
		    throw ex;
		} catch (ORBException ex) {
		    throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
		    Error __error = new Error(
			"Inconsistent exceptions in invoke: " + ex);
		    throw __error;
		}
}
private static ExceptionDescriptor[] __getLastHeardExceptionDescriptorInstance = new ExceptionDescriptor[] {
};

/**
 * AnnouncementSkeleton lists this descriptor at index 1 of its table.
 */
static public OperationDescriptor __getLastHeardOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Announcement::_get_LastHeard",
    "_get_LastHeard",
    "IDL:mvod/descr/Announcement/_get_LastHeard:1.0",
    __getLastHeardExceptionDescriptorInstance, false
);

    /**
     * Same request and reply order as getId, for the heard-from string.
     */
    public java.lang.String
getHeardFrom() throws SystemException
{
	try {

		MarshalBuffer __mb = representation().getMarshalBuffer();

		representation().invokePreamble(__mb, __getHeardFromOperationDescriptorInstance);

		representation().invoke(__mb, __getHeardFromOperationDescriptorInstance);

		String __result = __mb.getString();
		if (__result != null) {
		    for (int __at = 0; __at < __result.length(); ++__at) {
			char __c;
			__c = __result.charAt(__at);
			if ((__c < 0x0001) || (__c > 0x00ff)) {
			}
		    }
		}
		representation().releaseMarshalBuffer(__mb);
		return(__result);
		} catch (SystemException ex) {
		    throw ex;
		} catch (ORBException ex) {
		    throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
		    Error __error = new Error(
			"Inconsistent exceptions in invoke: " + ex);
		    throw __error;
		}
}
private static ExceptionDescriptor[] __getHeardFromExceptionDescriptorInstance = new ExceptionDescriptor[] {
};

/**
 * AnnouncementSkeleton lists this descriptor at index 2.
 */
static public OperationDescriptor __getHeardFromOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Announcement::_get_HeardFrom",
    "_get_HeardFrom",
    "IDL:mvod/descr/Announcement/_get_HeardFrom:1.0",
    __getHeardFromExceptionDescriptorInstance, false
);

    /**
     * Returns null when the server marshalled a nil reference, such as for a null SAP header.
     */
    public mvod.descr.SapHeaderRef
getSap() throws SystemException
{
	try {

		MarshalBuffer __mb = representation().getMarshalBuffer();

		representation().invokePreamble(__mb, __getSapOperationDescriptorInstance);

		representation().invoke(__mb, __getSapOperationDescriptorInstance);

		// The reply is decoded into a new nil stub; if what arrived is nil, the stub stays nil and
		// null is returned, matching how the skeleton encodes a null result.
		SapHeaderRef __result = SapHeaderStub.createRef();
		__result.unmarshal(__mb);
		if (__result.isNil()) {
		    __result = null;
		}
		representation().releaseMarshalBuffer(__mb);
		return(__result);
		} catch (SystemException ex) {
		    throw ex;
		} catch (ORBException ex) {
		    throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
		    Error __error = new Error(
			"Inconsistent exceptions in invoke: " + ex);
		    throw __error;
		}
}
private static ExceptionDescriptor[] __getSapExceptionDescriptorInstance = new ExceptionDescriptor[] {
};

/**
 * AnnouncementSkeleton lists this descriptor at index 3.
 */
static public OperationDescriptor __getSapOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Announcement::_get_Sap",
    "_get_Sap",
    "IDL:mvod/descr/Announcement/_get_Sap:1.0",
    __getSapExceptionDescriptorInstance, false
);

    public mvod.descr.SdpSessionRef
getDe() throws SystemException
{
	try {

		MarshalBuffer __mb = representation().getMarshalBuffer();

		representation().invokePreamble(__mb, __getDeOperationDescriptorInstance);

		representation().invoke(__mb, __getDeOperationDescriptorInstance);

		// Same decoding as getSap: a nil reply becomes null.
		SdpSessionRef __result = SdpSessionStub.createRef();
		__result.unmarshal(__mb);
		if (__result.isNil()) {
		    __result = null;
		}
		representation().releaseMarshalBuffer(__mb);
		return(__result);
		} catch (SystemException ex) {
		    throw ex;
		} catch (ORBException ex) {
		    throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
		    Error __error = new Error(
			"Inconsistent exceptions in invoke: " + ex);
		    throw __error;
		}
}
private static ExceptionDescriptor[] __getDeExceptionDescriptorInstance = new ExceptionDescriptor[] {
};

/**
 * AnnouncementSkeleton lists this descriptor at index 4.
 */
static public OperationDescriptor __getDeOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Announcement::_get_De",
    "_get_De",
    "IDL:mvod/descr/Announcement/_get_De:1.0",
    __getDeExceptionDescriptorInstance, false
);

    public mvod.descr.SdpMediaRef[]
getMedia() throws SystemException
{
	try {

		MarshalBuffer __mb = representation().getMarshalBuffer();

		representation().invokePreamble(__mb, __getMediaOperationDescriptorInstance);

		representation().invoke(__mb, __getMediaOperationDescriptorInstance);

		// Reads the count the skeleton wrote with putSequencePreamble, then one reference per
		// slot; each nil entry becomes null, so callers must expect null elements. A count of zero
		// gives an empty array.
		SequenceHeader __header = __mb.getSequencePreamble();
		SdpMediaRef[] __result = new SdpMediaRef[__header.length()];
		for (int __index = 0; __index < __result.length; ++__index) {
		    __result[__index] = SdpMediaStub.createRef();
		    __result[__index].unmarshal(__mb);
		    if (__result[__index].isNil()) {
			__result[__index] = null;
		    }
		}
		representation().releaseMarshalBuffer(__mb);
		return(__result);
		} catch (SystemException ex) {
		    throw ex;
		} catch (ORBException ex) {
		    throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
		    Error __error = new Error(
			"Inconsistent exceptions in invoke: " + ex);
		    throw __error;
		}
}
private static ExceptionDescriptor[] __getMediaExceptionDescriptorInstance = new ExceptionDescriptor[] {
};

/**
 * AnnouncementSkeleton lists this descriptor at index 5.
 */
static public OperationDescriptor __getMediaOperationDescriptorInstance = new OperationDescriptor(
    "::mvod::descr::Announcement::_get_Media",
    "_get_Media",
    "IDL:mvod/descr/Announcement/_get_Media:1.0",
    __getMediaExceptionDescriptorInstance, false
);


// ---------------------------------------------------------------
// end of required IDL ATTRIBUTE FUNCTIONS
// ---------------------------------------------------------------


    /*
     * return the shared-representation repository identifier
     */
    public String
    getRepositoryIdentifier() {
	// Each instance reports the same id as the class-level descriptor below.
	return(getInterfaceRepositoryIdentifier());
    }

    /*
     * created duplicate representation
     */
    public ObjectRef
    duplicate() throws SystemException {
	// Delegates to the static duplicate, giving a new stub over a duplicated representation.
	return (ObjectRef) duplicate(this);
    }

    /*
     * return true if the shared representation is of the given type
     */
    public static boolean
    isA(ObjectRef that) throws SystemException {
	// Checks the object's type against this interface's repository id,
	// "IDL:mvod/descr/Announcement:1.0".
	return (ObjectImpl.isA(that, getInterfaceRepositoryIdentifier()));
    }

    /*
     * narrow to the given type
     */
    public static AnnouncementRef
    narrow(ObjectRef that) throws NarrowCoercionException, SystemException {
	// Throws NarrowCoercionException if the object is not an announcement; otherwise the new stub
	// holds its own duplicate of the representation, not the argument's.
	AnnouncementRef result;
	if (!isA(that)) {
	    throw new NarrowCoercionException();
	}
	try {
	    Representation dup = that.representation().duplicate();
	    result = new AnnouncementStub(dup);
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	}
	return result;
    }

    /*
     * Create a duplicate of the given reference
     */
    public static AnnouncementRef
    duplicate(AnnouncementRef that) throws SystemException {
	AnnouncementRef result;
	// A null reference duplicates to null instead of failing.
	if (that == null) {
	    result = null;
	} else {
	    try {
		Representation dup = that.representation().duplicate();
		result = new AnnouncementStub(dup);
	    } catch (ORBException ex) {
		throw SystemException.fromORBException(ex);
	    }
	}
	return result;
    }

    public static String
    getInterfaceRepositoryIdentifier() {
	return(__interfaceNameInstance.repositoryIdentifier());
    }

    /**
     * Makes a nil stub over a Null representation; the getters use such stubs as targets for
     * unmarshal.
     */
    public static AnnouncementRef createRef() {
	return(new AnnouncementStub());
    }

    public static AnnouncementRef createRef(Representation src) {
	return(new AnnouncementStub(src));
    }

    protected AnnouncementStub() {
	this(new Null());
    }

    protected AnnouncementStub(Representation src) {
	super(src);
    }


    /**
     * Holds the scoped name, short name and repository id shared by isA, the repository-id getters
     * and both __interfaceName methods.
     */
    private static final InterfaceNameDescriptor
	__interfaceNameInstance = new InterfaceNameDescriptor(
	    "::mvod::descr::Announcement",
	    "Announcement",
	    "IDL:mvod/descr/Announcement:1.0"
	);

    public InterfaceNameDescriptor
    __interfaceName() {
	return (__interfaceNameInstance);
    }

    public static InterfaceNameDescriptor
    __classInterfaceName() {
	return (__interfaceNameInstance);
    }


}

/*
 * Acts as the client-side proxy for a remote Session object, turning each read of a remote
 * attribute into a request sent through the ORB. Every getter follows one order: it takes a
 * marshal buffer from the inherited representation, writes the request preamble for its static
 * OperationDescriptor, invokes, reads the reply values from the same buffer and then releases the
 * buffer. Replies may be strings, integers, longs, booleans, string sequences, or object
 * references that are wrapped in new Announcement or Participant stubs. Static helpers check,
 * narrow, duplicate and create Session references, all keyed to one interface descriptor that
 * holds the Session repository identifier.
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
 * Holds no state of its own beyond the Representation kept by ObjectImpl, so each getter
 * re-fetches the value from the remote object on every call, and two stubs over duplicated
 * representations address the same remote object.
 */
public
class SessionStub extends ObjectImpl implements SessionRef

{

/**
 * Fetches the remote Id attribute as a string; unlike the other getters, its descriptor uses the
 * Description interface's names rather than Session's.
 */
public 
String 
getId()
    throws SystemException
{
    try {

	// The buffer belongs to this call from here until it is released below, and request and reply
	// both pass through it.
	MarshalBuffer __mb = representation().getMarshalBuffer();

	// The preamble writes the operation header for this descriptor; since an attribute getter
	// sends no arguments, the invoke follows directly with nothing marshalled in between.
	representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);

	// After invoke returns, the same buffer holds the reply, positioned for the result reads that
	// follow.
	representation().invoke(__mb, __getIdOperationDescriptorInstance);

	String __result;
	// The string read from the reply can be null, so the result is checked before any use of its
	// characters.
	__result = __mb.getString();
	if (__result != null) {
	    for (int __at = 0; __at < __result.length(); __at++) {
		char __body = __result.charAt(__at);
	    }
	}

	// The buffer is handed back only after every reply value has been read out of it; on the
	// exception paths below this line is not reached.
	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	// SystemException is caught first and rethrown unchanged, so the ORBException clause does not
	// rewrap it; the narrower clauses must stay ahead of the general Exception clause.
	throw ex;
    }
    catch (ORBException ex) {
	// Lower-level ORB failures are converted so that callers only ever see the SystemException
	// this method declares.
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

/**
 * Empty because the operation declares no user exceptions, so only system-level failures can come
 * back from the call.
 */
private static 
ExceptionDescriptor [] 
__getIdExceptionDescriptorInstance = {
};

/**
 * One shared descriptor per operation, used for both the preamble and the invoke in getId; the
 * corba name, method name and repository identifier together tell the ORB which remote operation
 * to call.
 */
public static 
OperationDescriptor 
__getIdOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Description::_get_Id",
    /* methodName */		"_get_Id",
    /* repositoryIdentifier */	"IDL:mvod/descr/Description/_get_Id:1.0",
    /* exceptionDescriptor */   __getIdExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Name attribute using the same buffer, preamble, invoke, read, release order as getId,
 * returning the string as sent, null included.
 */
public 
String 
getName()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getNameOperationDescriptorInstance);

	representation().invoke(__mb, __getNameOperationDescriptorInstance);

	String __result;
	__result = __mb.getString();
	if (__result != null) {
	    for (int __at = 0; __at < __result.length(); __at++) {
		char __body = __result.charAt(__at);
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getNameExceptionDescriptorInstance = {
};

/**
 * Identifies the Session _get_Name operation to the ORB for getName's preamble and invoke.
 */
public static 
OperationDescriptor 
__getNameOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Name",
    /* methodName */		"_get_Name",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Name:1.0",
    /* exceptionDescriptor */   __getNameExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Owner attribute as a string, null included, following the shared request order.
 */
public 
String 
getOwner()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getOwnerOperationDescriptorInstance);

	representation().invoke(__mb, __getOwnerOperationDescriptorInstance);

	String __result;
	__result = __mb.getString();
	if (__result != null) {
	    for (int __at = 0; __at < __result.length(); __at++) {
		char __body = __result.charAt(__at);
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getOwnerExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getOwnerOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Owner",
    /* methodName */		"_get_Owner",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Owner:1.0",
    /* exceptionDescriptor */   __getOwnerExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Group attribute as a string with the same request sequence and exception mapping as
 * the other string getters.
 */
public 
String 
getGroup()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getGroupOperationDescriptorInstance);

	representation().invoke(__mb, __getGroupOperationDescriptorInstance);

	String __result;
	__result = __mb.getString();
	if (__result != null) {
	    for (int __at = 0; __at < __result.length(); __at++) {
		char __body = __result.charAt(__at);
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getGroupExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getGroupOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Group",
    /* methodName */		"_get_Group",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Group:1.0",
    /* exceptionDescriptor */   __getGroupExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Rights attribute, a sequence of strings, from the reply.
 */
public 
String[] 
getRights()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getRightsOperationDescriptorInstance);

	representation().invoke(__mb, __getRightsOperationDescriptorInstance);

	SequenceHeader __header;
	// The sequence preamble carries the element count, which must be read before any element
	// because it fixes how many strings follow in the buffer.
	__header = __mb.getSequencePreamble();

	// The array is sized exactly from the header; a length of 0 gives an empty array, never null.
	String[] __result = new String[__header.length()];
	for (int __index = 0; __index < __result.length; __index++) {
	    // Elements are read in wire order, so for a header length of 3 this runs three times and
	    // fills indexes 0, 1 and 2; each entry may be null.
	    __result[__index] = __mb.getString();
	    if (__result[__index] != null) {
		for (int __at = 0; __at < __result[__index].length(); __at++) {
		    char __body = __result[__index].charAt(__at);
		}
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getRightsExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getRightsOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Rights",
    /* methodName */		"_get_Rights",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Rights:1.0",
    /* exceptionDescriptor */   __getRightsExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the An attribute, an object reference, and wraps it in an Announcement stub.
 */
public 
AnnouncementRef 
getAn()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getAnOperationDescriptorInstance);

	representation().invoke(__mb, __getAnOperationDescriptorInstance);

	AnnouncementRef __result;
	// createRef gives a blank stub that unmarshal then fills from the reply with the remote
	// reference's data.
	__result = AnnouncementStub.createRef();
	__result.unmarshal(__mb);
	// A nil reference from the server reaches the caller as Java null, so callers test for null
	// instead of calling isNil.
	if (__result.isNil()) __result = null;

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getAnExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getAnOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_An",
    /* methodName */		"_get_An",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_An:1.0",
    /* exceptionDescriptor */   __getAnExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the RecordDate attribute as a long; its unit and epoch are set by the server, not by this
 * stub.
 */
public 
long 
getRecordDate()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getRecordDateOperationDescriptorInstance);

	representation().invoke(__mb, __getRecordDateOperationDescriptorInstance);

	long __result;
	// A long result is read straight from the buffer with no null case, unlike the string and
	// reference results.
	__result = __mb.getLong();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getRecordDateExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getRecordDateOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_RecordDate",
    /* methodName */		"_get_RecordDate",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_RecordDate:1.0",
    /* exceptionDescriptor */   __getRecordDateExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the LastChanged attribute as a long, using the same preamble, invoke, read and release
 * order.
 */
public 
long 
getLastChanged()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getLastChangedOperationDescriptorInstance);

	representation().invoke(__mb, __getLastChangedOperationDescriptorInstance);

	long __result;
	__result = __mb.getLong();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getLastChangedExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getLastChangedOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_LastChanged",
    /* methodName */		"_get_LastChanged",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_LastChanged:1.0",
    /* exceptionDescriptor */   __getLastChangedExceptionDescriptorInstance,
    /* outcalls */          false
);

// attribute AddressChanged
public 
boolean 
getAddressChanged()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getAddressChangedOperationDescriptorInstance);

	representation().invoke(__mb, __getAddressChangedOperationDescriptorInstance);

	boolean __result;
	// The boolean reply value is read directly; there is no null case to map.
	__result = __mb.getBoolean();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}


private static 
ExceptionDescriptor [] 
__getAddressChangedExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getAddressChangedOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_AddressChanged",
    /* methodName */		"_get_AddressChanged",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_AddressChanged:1.0",
    /* exceptionDescriptor */   __getAddressChangedExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the TmpOwner attribute as a string, which may be null.
 */
public 
String 
getTmpOwner()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getTmpOwnerOperationDescriptorInstance);

	representation().invoke(__mb, __getTmpOwnerOperationDescriptorInstance);

	String __result;
	__result = __mb.getString();
	if (__result != null) {
	    for (int __at = 0; __at < __result.length(); __at++) {
		char __body = __result.charAt(__at);
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getTmpOwnerExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getTmpOwnerOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_TmpOwner",
    /* methodName */		"_get_TmpOwner",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_TmpOwner:1.0",
    /* exceptionDescriptor */   __getTmpOwnerExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Participants attribute, a sequence of object references, each wrapped in a Participant
 * stub.
 */
public 
ParticipantRef[] 
getParticipants()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getParticipantsOperationDescriptorInstance);

	representation().invoke(__mb, __getParticipantsOperationDescriptorInstance);

	SequenceHeader __header;
	__header = __mb.getSequencePreamble();

	// The array length comes from the sequence header; for a header of 2 there are exactly two
	// reference reads below.
	ParticipantRef[] __result = new ParticipantRef[__header.length()];
	for (int __index = 0; __index < __result.length; __index++) {
	    // Each element gets its own new stub so that no two entries share a representation, and it
	    // is filled by unmarshal on the next line.
	    __result[__index] = ParticipantStub.createRef();
	    __result[__index].unmarshal(__mb);
	    // Nil entries become null while keeping their position, so the array can mix live stubs
	    // and nulls; callers must check each entry.
	    if (__result[__index].isNil()) __result[__index] = null;
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getParticipantsExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getParticipantsOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Participants",
    /* methodName */		"_get_Participants",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Participants:1.0",
    /* exceptionDescriptor */   __getParticipantsExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Status attribute as an int; the stub attaches no meaning to the value.
 */
public 
int 
getStatus()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getStatusOperationDescriptorInstance);

	representation().invoke(__mb, __getStatusOperationDescriptorInstance);

	int __result;
	// Read directly from the reply; any int, negative values included, is passed through
	// unchanged.
	__result = __mb.getInt();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getStatusExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getStatusOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Status",
    /* methodName */		"_get_Status",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Status:1.0",
    /* exceptionDescriptor */   __getStatusExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Time attribute as a long with the shared request order.
 */
public 
long 
getTime()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getTimeOperationDescriptorInstance);

	representation().invoke(__mb, __getTimeOperationDescriptorInstance);

	long __result;
	__result = __mb.getLong();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getTimeExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getTimeOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Time",
    /* methodName */		"_get_Time",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Time:1.0",
    /* exceptionDescriptor */   __getTimeExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the StartDate attribute as a long.
 */
public 
long 
getStartDate()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getStartDateOperationDescriptorInstance);

	representation().invoke(__mb, __getStartDateOperationDescriptorInstance);

	long __result;
	__result = __mb.getLong();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getStartDateExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getStartDateOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_StartDate",
    /* methodName */		"_get_StartDate",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_StartDate:1.0",
    /* exceptionDescriptor */   __getStartDateExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the StopDate attribute as a long.
 */
public 
long 
getStopDate()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getStopDateOperationDescriptorInstance);

	representation().invoke(__mb, __getStopDateOperationDescriptorInstance);

	long __result;
	__result = __mb.getLong();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getStopDateExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getStopDateOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_StopDate",
    /* methodName */		"_get_StopDate",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_StopDate:1.0",
    /* exceptionDescriptor */   __getStopDateExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the Length attribute as a long.
 */
public 
long 
getLength()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getLengthOperationDescriptorInstance);

	representation().invoke(__mb, __getLengthOperationDescriptorInstance);

	long __result;
	__result = __mb.getLong();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getLengthExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getLengthOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_Length",
    /* methodName */		"_get_Length",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_Length:1.0",
    /* exceptionDescriptor */   __getLengthExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the LoopMode attribute as an int, passed through without checks.
 */
public 
int 
getLoopMode()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getLoopModeOperationDescriptorInstance);

	representation().invoke(__mb, __getLoopModeOperationDescriptorInstance);

	int __result;
	__result = __mb.getInt();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getLoopModeExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getLoopModeOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_LoopMode",
    /* methodName */		"_get_LoopMode",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_LoopMode:1.0",
    /* exceptionDescriptor */   __getLoopModeExceptionDescriptorInstance,
    /* outcalls */          false
);

//recording flags
public 
int 
getRecMode()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getRecModeOperationDescriptorInstance);

	representation().invoke(__mb, __getRecModeOperationDescriptorInstance);

	int __result;
	// The RecMode value is returned as received; the stub does no flag decoding.
	__result = __mb.getInt();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getRecModeExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getRecModeOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_RecMode",
    /* methodName */		"_get_RecMode",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_RecMode:1.0",
    /* exceptionDescriptor */   __getRecModeExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the RecTimeout attribute as an int.
 */
public 
int 
getRecTimeout()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getRecTimeoutOperationDescriptorInstance);

	representation().invoke(__mb, __getRecTimeoutOperationDescriptorInstance);

	int __result;
	__result = __mb.getInt();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getRecTimeoutExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getRecTimeoutOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_RecTimeout",
    /* methodName */		"_get_RecTimeout",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_RecTimeout:1.0",
    /* exceptionDescriptor */   __getRecTimeoutExceptionDescriptorInstance,
    /* outcalls */          false
);

// datacasting blanking and media monitoring attributes
public 
String 
getBlankSkipMedia()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getBlankSkipMediaOperationDescriptorInstance);

	representation().invoke(__mb, __getBlankSkipMediaOperationDescriptorInstance);

	String __result;
	// The BlankSkipMedia reply is a single string, unlike MutedMedia below, which is a sequence.
	__result = __mb.getString();
	if (__result != null) {
	    for (int __at = 0; __at < __result.length(); __at++) {
		char __body = __result.charAt(__at);
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getBlankSkipMediaExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getBlankSkipMediaOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_BlankSkipMedia",
    /* methodName */		"_get_BlankSkipMedia",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_BlankSkipMedia:1.0",
    /* exceptionDescriptor */   __getBlankSkipMediaExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the BlankSkipTimeout attribute as an int.
 */
public 
int 
getBlankSkipTimeout()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getBlankSkipTimeoutOperationDescriptorInstance);

	representation().invoke(__mb, __getBlankSkipTimeoutOperationDescriptorInstance);

	int __result;
	__result = __mb.getInt();

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getBlankSkipTimeoutExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getBlankSkipTimeoutOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_BlankSkipTimeout",
    /* methodName */		"_get_BlankSkipTimeout",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_BlankSkipTimeout:1.0",
    /* exceptionDescriptor */   __getBlankSkipTimeoutExceptionDescriptorInstance,
    /* outcalls */          false
);

/**
 * Reads the MutedMedia attribute as a sequence of strings, in the same way as getRights.
 */
public 
String[] 
getMutedMedia()
    throws SystemException
{
    try {

	MarshalBuffer __mb = representation().getMarshalBuffer();

	representation().invokePreamble(__mb, __getMutedMediaOperationDescriptorInstance);

	representation().invoke(__mb, __getMutedMediaOperationDescriptorInstance);

	SequenceHeader __header;
	// The count must come off the buffer before the strings, which follow it in the reply.
	__header = __mb.getSequencePreamble();

	// A zero count yields an empty array; each later slot holds the string read at that position,
	// which may be null.
	String[] __result = new String[__header.length()];
	for (int __index = 0; __index < __result.length; __index++) {
	    __result[__index] = __mb.getString();
	    if (__result[__index] != null) {
		for (int __at = 0; __at < __result[__index].length(); __at++) {
		    char __body = __result[__index].charAt(__at);
		}
	    }
	}

	representation().releaseMarshalBuffer(__mb);

	return __result;
    }
    catch (SystemException ex) {
	throw ex;
    }
    catch (ORBException ex) {
	throw SystemException.fromORBException(ex);
    }
    catch (Exception ex) {
	// Can't happen
	throw new Error("Inconsistent exceptions in invoke: " + ex);
    }
}

private static 
ExceptionDescriptor [] 
__getMutedMediaExceptionDescriptorInstance = {
};

public static 
OperationDescriptor 
__getMutedMediaOperationDescriptorInstance = new OperationDescriptor(
    /* corbaName */		"::mvod::descr::Session::_get_MutedMedia",
    /* methodName */		"_get_MutedMedia",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session/_get_MutedMedia:1.0",
    /* exceptionDescriptor */   __getMutedMediaExceptionDescriptorInstance,
    /* outcalls */          false
);

// CORBA-defined operations
public String getRepositoryIdentifier() {
    // Returns the class-wide Session identifier from the interface descriptor, so every instance
    // reports the same value.
    return SessionStub.getInterfaceRepositoryIdentifier();
}

/**
 * Delegates to the static duplicate, giving a new stub over a duplicated representation rather
 * than this same object.
 */
public ObjectRef duplicate()
    throws SystemException
{
	// Because this is non-null, the static overload never returns null here.
	return SessionStub.duplicate(this);
}

public static boolean isA(ObjectRef that)
    throws SystemException
{
    // Asks whether that object supports the Session repository identifier; narrow relies on this
    // answer.
    return ObjectImpl.isA(that, SessionStub.getInterfaceRepositoryIdentifier());
}

public static SessionRef narrow(ObjectRef that)
    throws NarrowCoercionException, SystemException
{
    // Rejects references that are not Sessions before touching their representation, so a failed
    // narrow creates no stub.
    if (! isA(that)) throw new NarrowCoercionException();

    try {
	    // The representation is duplicated so the new stub has its own copy instead of sharing
	    // that reference's; ORB failures here are mapped to SystemException.
	    Representation dup = that.representation().duplicate();
	    SessionRef result = new SessionStub(dup);
	    return result;
    } catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
    }
}

/**
 * A null argument returns null without contacting the ORB; otherwise the result is a new stub over
 * a duplicated representation.
 */
public static SessionRef duplicate(SessionRef that)
    throws SystemException
{
    SessionRef result = null;
    if (that != null) {
	    try {
	        Representation dup = that.representation().duplicate();
	        result = new SessionStub(dup);
	    } catch (ORBException ex) {
	        throw SystemException.fromORBException(ex);
	    }
    }
    return result;
}

/**
 * Reads the identifier out of the shared interface descriptor, so isA, narrow and
 * getRepositoryIdentifier all use the same string.
 */
public static String getInterfaceRepositoryIdentifier() { return __interfaceNameInstance.repositoryIdentifier(); }

/**
 * Creates a stub backed by a Null representation, meant to be filled later by unmarshal in the way
 * getAn does with AnnouncementStub.
 */
public static SessionRef createRef() { return new SessionStub(); }

/**
 * Wraps the given representation directly, without duplicating it.
 */
public static SessionRef createRef(Representation src) { return new SessionStub(src); }


// Stub constructors
protected SessionStub() { this(new Null()); }

/**
 * Passes the representation to ObjectImpl, which every getter reaches through representation().
 */
protected SessionStub(Representation src) { super(src); }


/**
 * Names the Session interface for this stub class; the repository identifier here is the one used
 * in the type checks by isA and narrow.
 */
private static final InterfaceNameDescriptor __interfaceNameInstance = new InterfaceNameDescriptor(
    /* cxxName */		"::mvod::descr::Session",
    /* javaName */		"Session",
    /* repositoryIdentifier */	"IDL:mvod/descr/Session:1.0"
);

/**
 * Instance access to the same shared descriptor that the static accessor below returns.
 */
public InterfaceNameDescriptor __interfaceName() { return __interfaceNameInstance; }

/**
 * Lets code read the interface name without a stub instance; it returns the same object as
 * __interfaceName.
 */
public static InterfaceNameDescriptor __classInterfaceName() { return __interfaceNameInstance; }

}

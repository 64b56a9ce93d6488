/*
 * Client-side proxy that reads the attributes of a remote SapHeader object through the sunw ORB,
 * with one remote call per attribute. Every getter follows the same sequence: take a MarshalBuffer
 * from the representation, run invokePreamble and then invoke with that operation's static
 * descriptor, read one String or int from the reply, release the buffer and return the value. The
 * static helpers check a reference against the interface repository identifier and wrap a
 * duplicated Representation in a new stub.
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

public class SapHeaderStub extends ObjectImpl implements SapHeaderRef {
	
/**
 * Reads the Id attribute; its descriptor uses the Description scope rather than SapHeader, so the
 * call is dispatched as the attribute inherited from Description.
 */
public String getId() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
// invokePreamble has to run on the same buffer before invoke, and the reply is read back from that
// buffer, so the release can only come after the result has been taken.
representation().invokePreamble(__mb, __getIdOperationDescriptorInstance);
representation().invoke(__mb, __getIdOperationDescriptorInstance);

{
String __result;
{
__result = __mb.getString();
if (__result != null) {
for (int __at=0; __at<__result.length(); __at++) {
		int ignore = (int) __result.charAt(__at);
}
}
}
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

/**
 * Empty because the operation declares no user exceptions; the descriptor below bundles the scoped
 * name, the operation name used for the call, the repository id and this array.
 */
private static ExceptionDescriptor[] __getIdExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getIdOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::Description::_get_Id", "_get_Id", "IDL:mvod/descr/Description/_get_Id:1.0", __getIdExceptionDescriptorInstance, false);
/**
 * Same call sequence as getId, but the reply holds an int read with getInt instead of a string.
 */
public int getMessageType() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getMessageTypeOperationDescriptorInstance);
representation().invoke(__mb, __getMessageTypeOperationDescriptorInstance);

{
int __result;
__result = __mb.getInt();
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getMessageTypeExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getMessageTypeOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_MessageType", "_get_MessageType", "IDL:mvod/descr/SapHeader/_get_MessageType:1.0", __getMessageTypeExceptionDescriptorInstance, false);
/**
 * Reads the HeardFrom attribute as a string; a null string in the reply is returned as null.
 */
public String getHeardFrom() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getHeardFromOperationDescriptorInstance);
representation().invoke(__mb, __getHeardFromOperationDescriptorInstance);

{
String __result;
{
__result = __mb.getString();
if (__result != null) {
for (int __at=0; __at<__result.length(); __at++) {
		int ignore = (int) __result.charAt(__at);
}
}
}
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getHeardFromExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getHeardFromOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_HeardFrom", "_get_HeardFrom", "IDL:mvod/descr/SapHeader/_get_HeardFrom:1.0", __getHeardFromExceptionDescriptorInstance, false);
/**
 * Reads the MsgIdHash attribute, which arrives as a string rather than a number.
 */
public String getMsgIdHash() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getMsgIdHashOperationDescriptorInstance);
representation().invoke(__mb, __getMsgIdHashOperationDescriptorInstance);

{
String __result;
{
__result = __mb.getString();
if (__result != null) {
for (int __at=0; __at<__result.length(); __at++) {
		int ignore = (int) __result.charAt(__at);
}
}
}
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getMsgIdHashExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getMsgIdHashOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_MsgIdHash", "_get_MsgIdHash", "IDL:mvod/descr/SapHeader/_get_MsgIdHash:1.0", __getMsgIdHashExceptionDescriptorInstance, false);
/**
 * Reads EncryptionBit as a full int; no range check is applied to the value on this side.
 */
public int getEncryptionBit() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getEncryptionBitOperationDescriptorInstance);
representation().invoke(__mb, __getEncryptionBitOperationDescriptorInstance);

{
int __result;
__result = __mb.getInt();
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getEncryptionBitExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getEncryptionBitOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_EncryptionBit", "_get_EncryptionBit", "IDL:mvod/descr/SapHeader/_get_EncryptionBit:1.0", __getEncryptionBitExceptionDescriptorInstance, false);
/**
 * Reads PaddingBit as a full int, and like every getter it opens a separate remote call.
 */
public int getPaddingBit() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getPaddingBitOperationDescriptorInstance);
representation().invoke(__mb, __getPaddingBitOperationDescriptorInstance);

{
int __result;
__result = __mb.getInt();
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getPaddingBitExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getPaddingBitOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_PaddingBit", "_get_PaddingBit", "IDL:mvod/descr/SapHeader/_get_PaddingBit:1.0", __getPaddingBitExceptionDescriptorInstance, false);
/**
 * AuthLen and AuthHeader come from two separate remote calls, so nothing on the client side ties
 * the length to the header string that is returned.
 */
public int getAuthLen() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getAuthLenOperationDescriptorInstance);
representation().invoke(__mb, __getAuthLenOperationDescriptorInstance);

{
int __result;
__result = __mb.getInt();
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getAuthLenExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getAuthLenOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_AuthLen", "_get_AuthLen", "IDL:mvod/descr/SapHeader/_get_AuthLen:1.0", __getAuthLenExceptionDescriptorInstance, false);
public String getAuthHeader() throws SystemException {
try {
MarshalBuffer __mb = representation().getMarshalBuffer();
representation().invokePreamble(__mb, __getAuthHeaderOperationDescriptorInstance);
representation().invoke(__mb, __getAuthHeaderOperationDescriptorInstance);

{
String __result;
{
__result = __mb.getString();
if (__result != null) {
for (int __at=0; __at<__result.length(); __at++) {
		int ignore = (int) __result.charAt(__at);
}
}
}
representation().releaseMarshalBuffer(__mb);

return __result;
}
} catch (SystemException ex) {
throw ex;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
} catch (Exception ex) {
throw new Error("Inconsistent exceptions in invoke: " + ex);
}
}

private static ExceptionDescriptor[] __getAuthHeaderExceptionDescriptorInstance = new ExceptionDescriptor[] {
};
public static OperationDescriptor __getAuthHeaderOperationDescriptorInstance
= new OperationDescriptor("::mvod::descr::SapHeader::_get_AuthHeader", "_get_AuthHeader", "IDL:mvod/descr/SapHeader/_get_AuthHeader:1.0", __getAuthHeaderExceptionDescriptorInstance, false);
/**
 * Instance form of getInterfaceRepositoryIdentifier, giving the SapHeader repository id.
 */
public String getRepositoryIdentifier()
{
return getInterfaceRepositoryIdentifier();
}

/**
 * Resolves to the static duplicate(SapHeaderRef) because this stub is a SapHeaderRef, so the
 * caller gets a new stub built on a duplicated representation.
 */
public ObjectRef duplicate() throws SystemException
{
return duplicate(this);
}

/**
 * Asks whether the referenced object supports the SapHeader repository id.
 */
public static boolean isA(ObjectRef that) throws SystemException
{
return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
}

/**
 * Example: a reference whose object supports IDL:mvod/descr/SapHeader:1.0 passes isA and comes
 * back as a new SapHeaderStub over a duplicate of its representation; any other reference raises
 * NarrowCoercionException before anything is duplicated.
 */
public static SapHeaderRef narrow(ObjectRef that)
throws NarrowCoercionException, SystemException
{
if (!isA(that)) {
throw new NarrowCoercionException();
}
try {
Representation dup = that.representation().duplicate();
SapHeaderRef result = new SapHeaderStub(dup);
return result;
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
}
}

/**
 * A null argument yields null instead of an exception; otherwise the stub is built on a duplicate
 * of the argument's representation, and an ORB failure during duplication becomes a
 * SystemException.
 */
public static SapHeaderRef duplicate(SapHeaderRef that) throws SystemException
{
SapHeaderRef result = null;
if (that != null) {
try {
Representation dup = that.representation().duplicate();
result = new SapHeaderStub(dup);
} catch (ORBException ex) {
throw SystemException.fromORBException(ex);
}
}
return result;
}

public static String getInterfaceRepositoryIdentifier()
{
return __interfaceNameInstance.repositoryIdentifier();
}

/**
 * Builds a stub over a Null representation, which is not yet bound to any remote object.
 */
public static SapHeaderRef createRef()
{
return new SapHeaderStub();
}

/**
 * Wraps the given representation as it is, with no duplication and no isA check.
 */
public static SapHeaderRef createRef(Representation src)
{
return new SapHeaderStub(src);
}

protected SapHeaderStub()
{
this(new Null());
}

protected SapHeaderStub(Representation src)
{
super(src);
}

/**
 * The one source of the repository id used by isA, getInterfaceRepositoryIdentifier and both name
 * accessors.
 */
private static final InterfaceNameDescriptor __interfaceNameInstance
= (InterfaceNameDescriptor) new InterfaceNameDescriptor("::mvod::descr::SapHeader", "SapHeader", "IDL:mvod/descr/SapHeader:1.0");

public InterfaceNameDescriptor __interfaceName()
{
return __interfaceNameInstance;
}

public static InterfaceNameDescriptor __classInterfaceName()
{
return __interfaceNameInstance;
}
}

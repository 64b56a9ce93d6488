/*
 * Client-side proxy for the Description interface: getId runs a remote call through the object's
 * Representation, reads back a string and turns ORB failures into SystemException. Static helpers
 * check an object against the interface's repository identifier, narrow it, or copy a reference by
 * duplicating its Representation into a new stub. The interface and operation descriptors are
 * static, so all instances share them.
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
 * Local stub class.
 */
public class DescriptionStub extends ObjectImpl implements DescriptionRef {
    //
    // IDL operations
    //
    public String getId() throws SystemException {
	try {
	    MarshalBuffer mb = representation().getMarshalBuffer();

	    // The preamble runs on the same buffer and descriptor before invoke, and the reply string
	    // is then read from that buffer.
	    representation().invokePreamble(mb, __getIdOperationDescriptorInstance);
	    representation().invoke(mb, __getIdOperationDescriptorInstance);

	    String result = mb.getString();
	    
	    if (result != null) {
		for (int at = 0; at < result.length(); at++) {
		    char ch = result.charAt(at);
		}
	    }
	    
	    // The buffer goes back to the representation only after the result has been read out of
	    // it.
	    representation().releaseMarshalBuffer(mb);

	    return result;
	} catch (SystemException ex) {
	    // Caught first so it passes through unchanged instead of reaching the broader handlers
	    // below.
	    throw ex;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	} catch (Exception ex) {
	    // Any other exception falls outside what invoke is expected to throw, so it becomes an
	    // Error.
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }
    
    /**
     * Empty: the Id getter declares no user exceptions.
     */
    private static ExceptionDescriptor getIdExceptionDescriptor[] =
    { };
    
    public static OperationDescriptor __getIdOperationDescriptorInstance =
	new OperationDescriptor(
				"::mvod::descr::Description::_get_Id",
				"_get_Id",
				"IDL:mvod/descr/Description/_get_Id:1.0",
				getIdExceptionDescriptor,
				false);
    
    //
    // Object and ObjectRef operations
    //
    public String getRepositoryIdentifier() {
	return getInterfaceRepositoryIdentifier();
    }

    public ObjectRef duplicate() throws SystemException {
	return duplicate(this);
    }

    public static boolean isA(ObjectRef that) throws SystemException {
	return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
    }

    public static DescriptionRef narrow(ObjectRef that)
	throws NarrowCoercionException, SystemException {
	// A reference whose type fails the repository identifier check cannot be narrowed.
	if (!isA(that))
	    throw new NarrowCoercionException();

	try {
	    // The new stub gets its own duplicated representation rather than sharing the caller's.
	    Representation dup = that.representation().duplicate();
	    DescriptionRef result = new DescriptionStub(dup);
	    return result;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	}
    }

    public static DescriptionRef duplicate(DescriptionRef that)
	throws SystemException {
	DescriptionRef result = null;

	// A null reference gives back null instead of a stub.
	if (that != null) {
	    try {
		Representation dup = that.representation().duplicate();
		result = new DescriptionStub(dup);
	    } catch (ORBException ex) {
		throw SystemException.fromORBException(ex);
	    }
	}

	return result;
    }

    public static String getInterfaceRepositoryIdentifier() {
	return interfaceNameDescriptor.repositoryIdentifier();
    }

    public static DescriptionRef createRef() {
	return new DescriptionStub();
    }

    public static DescriptionRef createRef(Representation src) {
	return new DescriptionStub(src);
    }

    protected DescriptionStub() {
	// A stub built without a source starts on a Null representation.
	this(new Null());
    }

    protected DescriptionStub(Representation src) {
	super(src);
    }

    /**
     * Supplies the repository identifier used by isA and narrow, and is what both interface-name
     * accessors return.
     */
    private static final InterfaceNameDescriptor interfaceNameDescriptor =
    new InterfaceNameDescriptor(
		    "::mvod::descr::Description",
		    "Description",
		    "IDL:mvod/descr/Description:1.0");
    
    public InterfaceNameDescriptor __interfaceName() {
	return interfaceNameDescriptor;
    }

    public static InterfaceNameDescriptor __classInterfaceName() {
	return interfaceNameDescriptor;
    }

};

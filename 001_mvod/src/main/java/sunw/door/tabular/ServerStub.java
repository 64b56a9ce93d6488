/*
 * Client-side proxy for the Server interface. getTabularInfo writes the flag into a buffer taken
 * from the representation, invokes the operation, then reads the returned Info sequence back from
 * that buffer and releases it. Static helpers build stubs: narrow checks the remote type before
 * wrapping a duplicated representation, and duplicate does the same without the check and returns
 * null for null. createRef wraps either a given representation or a sunw.orb.Null one. The
 * interface name and operation descriptor are static tables, and ServerSkeleton also refers to the
 * descriptor.
 */
package sunw.door.tabular;

public class ServerStub
    extends sunw.corba.ObjectImpl
    implements ServerRef {
    public Info[] getTabularInfo(boolean make_listing)
	throws sunw.corba.SystemException {
	try {
	    sunw.orb.MarshalBuffer out;
	    out = representation().getMarshalBuffer();
	    representation().invokePreamble(out,
		__getTabularInfoOperationDescriptorInstance);
	    // The boolean is the only argument, written after the preamble and in the order the
	    // skeleton reads it.
	    out.putBoolean(make_listing);
	    representation().invoke(out,
		__getTabularInfoOperationDescriptorInstance);
	    // After invoke returns, the reply is read from the same buffer object.
	    sunw.orb.MarshalBuffer in = out;
	    Info _return[] = null;
	    // The sequence preamble gives the element count. Each Info starts empty and is filled by
	    // unmarshal in that order, so a count of 0 yields an empty array.
	    _return = new Info[in.getSequencePreamble().length()];
	    for( int i = 0; i < _return.length; ++i ) {
		_return[i] = new Info();
		_return[i].unmarshal(in);
	    }
	    representation().releaseMarshalBuffer(in);
	    return _return;
	} catch( sunw.corba.SystemException ex ) {
	    throw ex;
	} catch( sunw.orb.ORBException ex ) {
	    throw sunw.corba.SystemException.fromORBException(ex);
	} catch( RuntimeException ex ) {
	    throw ex;
	} catch( Exception ex ) {
	    // Checked exceptions other than ORB ones are not expected here, so they surface as an
	    // Error that includes the exception text.
	    throw new Error("Inconsistent exceptions in invoke: " + ex);
	}
    }

    protected ServerStub(sunw.orb.Representation representation) {
	super(representation);
    }

    protected ServerStub() {
	// The no-argument stub is backed by sunw.orb.Null instead of a remote representation.
	this(new sunw.orb.Null());
    }

    public String getRepositoryIdentifier() {
	return getInterfaceRepositoryIdentifier();
    }

    public sunw.corba.ObjectRef duplicate()
	throws sunw.corba.SystemException {
	return duplicate(this);
    }

    public static boolean isA(sunw.corba.ObjectRef object)
	throws sunw.corba.SystemException {
	return sunw.corba.ObjectImpl.isA(object,getInterfaceRepositoryIdentifier());
    }

    public static ServerRef narrow(sunw.corba.ObjectRef object)
	throws sunw.corba.NarrowCoercionException, sunw.corba.SystemException {
	// The type check runs before the representation is touched, so a mismatch throws
	// NarrowCoercionException without creating a stub.
	if( !isA(object) )
	    throw new sunw.corba.NarrowCoercionException();
	try {
	    sunw.orb.Representation rep = object.representation();
	    rep = rep.duplicate();
	    return new ServerStub(rep);
	} catch( sunw.orb.ORBException ex ) {
	    throw sunw.corba.SystemException.fromORBException(ex);
	}
    }

    public static ServerRef duplicate(ServerRef object)
	throws sunw.corba.SystemException {
	ServerStub res = null;
	// A null reference yields null instead of an exception.
	if( object != null ) {
	    try {
		sunw.orb.Representation rep = object.representation();
		rep = rep.duplicate();
		res = new ServerStub(rep);
	    } catch( sunw.orb.ORBException ex ) {
		throw sunw.corba.SystemException.fromORBException(ex);
	    }
	}
	return res;
    }

    public static String getInterfaceRepositoryIdentifier() {
	return __interfaceNameInstance.repositoryIdentifier();
    }

    public static ServerRef createRef() {
	return new ServerStub();
    }

    public static ServerRef createRef(sunw.orb.Representation representation) {
	return new ServerStub(representation);
    }

    private static final sunw.orb.InterfaceNameDescriptor
	__interfaceNameInstance = new sunw.orb.InterfaceNameDescriptor
	(
	    "::sunw::door::tabular::Server",
	    "Server",
	    "IDL:JavaSoft.COM/sunw/door/tabular/Server:1.0"
	);

    public sunw.orb.InterfaceNameDescriptor __interfaceName() {
	return __interfaceNameInstance;
    }

    public static sunw.orb.InterfaceNameDescriptor __classInterfaceName() {
	return __interfaceNameInstance;
    }

    private static sunw.orb.ExceptionDescriptor[]
	__getTabularInfoExceptionDescriptorInstance = new sunw.orb.ExceptionDescriptor[]
    {
    };

    /**
     * Public so that ServerSkeleton's operations table can reference it. The empty exception array
     * means no user exceptions are declared for getTabularInfo.
     */
    public static sunw.orb.OperationDescriptor __getTabularInfoOperationDescriptorInstance
	= new sunw.orb.OperationDescriptor(
			"::sunw::door::tabular::Server::getTabularInfo",
			"getTabularInfo",
			"IDL:JavaSoft.COM/sunw/door/tabular/Server/getTabularInfo:1.0",
			__getTabularInfoExceptionDescriptorInstance,
			false
	);
}

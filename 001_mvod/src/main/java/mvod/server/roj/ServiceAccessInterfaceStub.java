/*
 * A client-side proxy that forwards each access-point operation to the ORB through its
 * Representation. Every call takes a marshal buffer, runs invokePreamble, writes the arguments in
 * IDL order, calls invoke, reads any result from the same buffer and then releases it. createRef,
 * duplicate and narrow build stubs. duplicate and narrow give each new stub its own duplicated
 * Representation. Static operation descriptors name each operation and the user exceptions it may
 * raise.
 */
package mvod.server.roj;

import mvod.client.roj.ClientEventInterfaceRef;
import mvod.client.roj.ClientEventInterfaceStub;
import mvod.descr.MvodApRef;
import mvod.descr.MvodApStub;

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

public class ServiceAccessInterfaceStub extends ObjectImpl implements ServiceAccessInterfaceRef {
	
	/**
	 * With no representation given, the stub is built over a Null representation.
	 */
	protected ServiceAccessInterfaceStub() {
	this(new Null());
	}
	protected ServiceAccessInterfaceStub(Representation repr) {
	super(repr);
	}

	public static ServiceAccessInterfaceRef createRef() {
	ServiceAccessInterfaceStub newStub = new ServiceAccessInterfaceStub();
	return newStub;
	}

	public static ServiceAccessInterfaceRef createRef(Representation repr) {
	ServiceAccessInterfaceStub newStub = new ServiceAccessInterfaceStub(repr);
	return newStub;
	}

	/**
	 * Holds the scoped IDL name, the short name and the repository id. isA and narrow check
	 * references against the repository id.
	 */
	private static final InterfaceNameDescriptor _interfaceName = new InterfaceNameDescriptor("::mvod::server::roj::ServiceAccessInterface", "ServiceAccessInterface", "IDL:mvod/server/roj/ServiceAccessInterface:1.0");

	public InterfaceNameDescriptor __interfaceName() {
	return _interfaceName;
	}
	public static InterfaceNameDescriptor __classInterfaceName() {
	return _interfaceName;
	}

	public String getRepositoryIdentifier() {
	return getInterfaceRepositoryIdentifier();
	}
	public static String getInterfaceRepositoryIdentifier() {
	return _interfaceName.repositoryIdentifier();
	}

	public ObjectRef duplicate() throws SystemException {
	return duplicate(this);
	}
	/**
	 * A null proxy yields null. Otherwise the new stub wraps a duplicate of the proxy's
	 * representation, and an ORBException from that becomes a SystemException.
	 */
	public static ServiceAccessInterfaceRef duplicate(ServiceAccessInterfaceRef proxy) throws SystemException {
	ServiceAccessInterfaceRef actualProxy = null;
	if (proxy!=null) {
		try {
			Representation newRepresentation = proxy.representation().duplicate();
			actualProxy = new ServiceAccessInterfaceStub(newRepresentation);
		} catch (ORBException e) {
			throw SystemException.fromORBException(e);
		}
	}	return actualProxy;
	}

	public static boolean isA(ObjectRef ref) throws SystemException {
	return ObjectImpl.isA(ref, getInterfaceRepositoryIdentifier());
	}

	/**
	 * narrow asks the ORB whether ref supports this interface's repository id and throws
	 * NarrowCoercionException if not. On success it returns a new stub over a duplicated
	 * representation rather than casting ref.
	 */
	public static ServiceAccessInterfaceRef narrow(ObjectRef ref) throws NarrowCoercionException, SystemException {
	if (!isA(ref))
		throw new NarrowCoercionException();
	try {
		Representation newRepresentation = ref.representation().duplicate();
		ServiceAccessInterfaceRef newRef = new ServiceAccessInterfaceStub(newRepresentation);
		return newRef;
	} catch (ORBException e) {
		throw SystemException.fromORBException(e);
	}}
/** Implements IDL attribute getter _get_MvodApAttr. */
	public MvodApRef getMvodApAttr()
 throws SystemException {
	try {
		// Every step here uses the same buffer, so the preamble must come before invoke and the
		// result is read after invoke returns.
		MarshalBuffer _marshal_buf = representation().getMarshalBuffer();
		representation().invokePreamble(_marshal_buf, getMvodApAttrOperationDescriptor );
		representation().invoke(_marshal_buf, getMvodApAttrOperationDescriptor );
		// An empty descriptor stub is created first so that unmarshal can fill it from the reply.
		MvodApRef _res = MvodApStub.createRef();
		_res.unmarshal(_marshal_buf);
		// A nil reference in the reply reaches the caller as null.
		if (_res.isNil()) {
		_res = null;
		}
		representation().releaseMarshalBuffer(_marshal_buf);

		return _res;
	} catch (SystemException e) {
		throw e;
	} catch (ORBException e) {
		// ORB-level failures are converted to SystemException. Any other checked exception is
		// unexpected here and is raised as an Error.
		throw SystemException.fromORBException(e);
	} catch (Exception e) {
		throw new Error("Inconsistent exceptions in invoke: " + e);
	}

}
	/**
	 * The getter declares no user exceptions, so its descriptor array is empty.
	 */
	private static ExceptionDescriptor[] getMvodApAttrExceptionDescriptor = new ExceptionDescriptor[0];
	public static OperationDescriptor getMvodApAttrOperationDescriptor = new OperationDescriptor("::mvod::server::roj::ServiceAccessInterface::_get_MvodApAttr", "_get_MvodApAttr", "IDL:mvod/server/roj/ServiceAccessInterface/_get_MvodApAttr:1.0", getMvodApAttrExceptionDescriptor, false);

/** Implements IDL operation login. */
	public ServiceInterfaceRef login(ClientEventInterfaceRef cl,String id,String pass,double client_version,boolean force)
 throws SystemException,PermissionDeniedException,AlreadyLoggedInException {
	try {
		MarshalBuffer _marshal_buf = representation().getMarshalBuffer();
		representation().invokePreamble(_marshal_buf, loginOperationDescriptor );
		// A null callback is replaced by a freshly created stub, so a reference is still written
		// at this position and the argument layout stays fixed.
		if (cl == null) {
		ClientEventInterfaceRef proxy = ClientEventInterfaceStub.createRef();
		proxy.marshalDuplicate(_marshal_buf);
		} else {
		cl.marshalDuplicate(_marshal_buf);
		}
		if (id != null) {
			for (int i=0; i<id.length(); i++) {
				if (id.charAt(i)>255) {
				} else {
				}
		}	}
		// Arguments are written in the IDL order cl, id, pass, client_version, force. The server
		// reads them in that sequence, so this order must not change.
		_marshal_buf.putString(id);
		if (pass != null) {
			for (int i=0; i<pass.length(); i++) {
				if (pass.charAt(i)>255) {
				} else {
				}
		}	}
		_marshal_buf.putString(pass);
		_marshal_buf.putDouble(client_version);
		_marshal_buf.putBoolean(force);
		representation().invoke(_marshal_buf, loginOperationDescriptor );
		ServiceInterfaceRef _res = null;
		// The service reference is filled from the reply, and a nil reply becomes null just as in
		// the getter.
		_res = ServiceInterfaceStub.createRef();
		_res.unmarshal(_marshal_buf);
		if (_res.isNil()) {
		_res = null;
		}
		representation().releaseMarshalBuffer(_marshal_buf);
		return _res;
	} catch (PermissionDeniedException e) {
		throw e;
	} catch (AlreadyLoggedInException e) {
		throw e;
	} catch (SystemException e) {
		throw e;
	} catch (ORBException e) {
		throw SystemException.fromORBException(e);
	} catch (RuntimeException e) {
		throw e;
	} catch (Exception e) {
		throw new Error("Inconsistent exceptions in invoke: " + e);
	}

}
	/**
	 * Lists the two user exceptions login declares. Each is given by scoped name, short name,
	 * repository id and Java class name.
	 */
	private static ExceptionDescriptor[] loginExceptionDescriptor = new ExceptionDescriptor[] {
new ExceptionDescriptor("::mvod::server::roj::PermissionDeniedException", "PermissionDeniedException", "IDL:mvod/server/roj/PermissionDeniedException:1.0","mvod.server.roj.PermissionDeniedException"), 
new ExceptionDescriptor("::mvod::server::roj::AlreadyLoggedInException", "AlreadyLoggedInException", "IDL:mvod/server/roj/AlreadyLoggedInException:1.0","mvod.server.roj.AlreadyLoggedInException"), 
};
	public static OperationDescriptor loginOperationDescriptor = new OperationDescriptor("::mvod::server::roj::ServiceAccessInterface::login", "login", "IDL:mvod/server/roj/ServiceAccessInterface/login:1.0", loginExceptionDescriptor, false);

/** Implements IDL operation logout. */
	public void logout(String id)
 throws SystemException {
	try {
		MarshalBuffer _marshal_buf = representation().getMarshalBuffer();
		representation().invokePreamble(_marshal_buf, logoutOperationDescriptor );
		if (id != null) {
			for (int i=0; i<id.length(); i++) {
				if (id.charAt(i)>255) {
				} else {
				}
		}	}
		// Only the id is sent. The call has no result, so nothing is read back before the buffer
		// is released.
		_marshal_buf.putString(id);
		representation().invoke(_marshal_buf, logoutOperationDescriptor );
		representation().releaseMarshalBuffer(_marshal_buf);
		return ;
	} catch (SystemException e) {
		throw e;
	} catch (ORBException e) {
		throw SystemException.fromORBException(e);
	} catch (RuntimeException e) {
		throw e;
	} catch (Exception e) {
		throw new Error("Inconsistent exceptions in invoke: " + e);
	}

}
	private static ExceptionDescriptor[] logoutExceptionDescriptor = new ExceptionDescriptor[0];
	public static OperationDescriptor logoutOperationDescriptor = new OperationDescriptor("::mvod::server::roj::ServiceAccessInterface::logout", "logout", "IDL:mvod/server/roj/ServiceAccessInterface/logout:1.0", logoutExceptionDescriptor, false);

/** Implements IDL operation alive. */
	public void alive(String id)
 throws SystemException {
	try {
		MarshalBuffer _marshal_buf = representation().getMarshalBuffer();
		representation().invokePreamble(_marshal_buf, aliveOperationDescriptor );
		if (id != null) {
			for (int i=0; i<id.length(); i++) {
				if (id.charAt(i)>255) {
				} else {
				}
		}	}
		// Like logout, alive sends just the id and expects no reply value.
		_marshal_buf.putString(id);
		representation().invoke(_marshal_buf, aliveOperationDescriptor );
		representation().releaseMarshalBuffer(_marshal_buf);
		return ;
	} catch (SystemException e) {
		throw e;
	} catch (ORBException e) {
		throw SystemException.fromORBException(e);
	} catch (RuntimeException e) {
		throw e;
	} catch (Exception e) {
		throw new Error("Inconsistent exceptions in invoke: " + e);
	}

}
	private static ExceptionDescriptor[] aliveExceptionDescriptor = new ExceptionDescriptor[0];
	public static OperationDescriptor aliveOperationDescriptor = new OperationDescriptor("::mvod::server::roj::ServiceAccessInterface::alive", "alive", "IDL:mvod/server/roj/ServiceAccessInterface/alive:1.0", aliveExceptionDescriptor, false);

}

/*
 * Client-side proxy that implements RdcpEventRef by sending each read to a remote event through
 * the ORB representation it wraps. Every getter takes a marshal buffer, runs invokePreamble and
 * then invoke with that attribute's operation descriptor, decodes the reply from the buffer, and
 * releases the buffer before returning. The static members create, narrow and duplicate references
 * by building a new stub over a representation. They also expose the operation descriptors and the
 * repository id "IDL:mvod/rdcp/RdcpEvent:1.0", which identify this interface to the ORB.
 */
package mvod.rdcp;

public class RdcpEventStub extends sunw.corba.ObjectImpl implements RdcpEventRef {

	public String getSessionId() throws sunw.corba.SystemException {

		try {
			sunw.orb.MarshalBuffer __mb =
				representation().getMarshalBuffer();
			// The preamble must run before invoke, and the reply can only be read from the buffer
			// after invoke returns.
			representation().invokePreamble(__mb, __getSessionIdOperationDescriptorInstance);
			representation().invoke(__mb, __getSessionIdOperationDescriptorInstance);
			java.lang.String __result;
			__result = __mb.getString();
			if (__result != null) {
				for (int __at = 0; __at < __result.length(); __at++) {
					__result.charAt(__at);
				}
			}
			representation().releaseMarshalBuffer(__mb);
			return __result;
		}
		catch (sunw.corba.SystemException ex) {
			throw ex;
		}
		catch (sunw.orb.ORBException ex) {
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (Exception ex) {
			throw new Error(
				"Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * Empty because the attribute read declares no user exceptions.
	 */
	private static sunw.orb.ExceptionDescriptor[] __getSessionIdExceptionDescriptorInstance =
		{
		};

	/**
	 * Public and static so that other code can name this operation. The strings give the scoped
	 * name, the operation name and the repository id of the remote attribute read.
	 */
	public static sunw.orb.OperationDescriptor __getSessionIdOperationDescriptorInstance =
		new sunw.orb.OperationDescriptor(
			"::mvod::rdcp::RdcpEvent::_get_SessionId",
			"_get_SessionId",
			"IDL:mvod/rdcp/RdcpEvent/_get_SessionId:1.0",
			__getSessionIdExceptionDescriptorInstance,
			false);

	public int getType() throws sunw.corba.SystemException {

		try {
			sunw.orb.MarshalBuffer __mb =
				representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getTypeOperationDescriptorInstance);
			representation().invoke(__mb, __getTypeOperationDescriptorInstance);
			int __result;
			// The integer is read straight from the reply; no other values are decoded.
			__result = __mb.getInt();
			representation().releaseMarshalBuffer(__mb);
			return __result;
		}
		catch (sunw.corba.SystemException ex) {
			throw ex;
		}
		catch (sunw.orb.ORBException ex) {
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (Exception ex) {
			throw new Error(
				"Inconsistent exceptions in invoke: " + ex);
		}
	}

	private static sunw.orb.ExceptionDescriptor[] __getTypeExceptionDescriptorInstance =
		{
		};

	public static sunw.orb.OperationDescriptor __getTypeOperationDescriptorInstance =
		new sunw.orb.OperationDescriptor(
			"::mvod::rdcp::RdcpEvent::_get_Type",
			"_get_Type",
			"IDL:mvod/rdcp/RdcpEvent/_get_Type:1.0",
			__getTypeExceptionDescriptorInstance,
			false);

	public int getStatus() throws sunw.corba.SystemException {

		try {
			sunw.orb.MarshalBuffer __mb =
				representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getStatusOperationDescriptorInstance);
			representation().invoke(__mb, __getStatusOperationDescriptorInstance);
			int __result;
			__result = __mb.getInt();
			representation().releaseMarshalBuffer(__mb);
			return __result;
		}
		catch (sunw.corba.SystemException ex) {
			throw ex;
		}
		catch (sunw.orb.ORBException ex) {
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (Exception ex) {
			throw new Error(
				"Inconsistent exceptions in invoke: " + ex);
		}
	}

	private static sunw.orb.ExceptionDescriptor[] __getStatusExceptionDescriptorInstance =
		{
		};

	public static sunw.orb.OperationDescriptor __getStatusOperationDescriptorInstance =
		new sunw.orb.OperationDescriptor(
			"::mvod::rdcp::RdcpEvent::_get_Status",
			"_get_Status",
			"IDL:mvod/rdcp/RdcpEvent/_get_Status:1.0",
			__getStatusExceptionDescriptorInstance,
			false);

	public long getTime() throws sunw.corba.SystemException {

		try {
			sunw.orb.MarshalBuffer __mb =
				representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getTimeOperationDescriptorInstance);
			representation().invoke(__mb, __getTimeOperationDescriptorInstance);
			long __result;
			// Time travels as a long, matching the long field in RdcpEvent.
			__result = __mb.getLong();
			representation().releaseMarshalBuffer(__mb);
			return __result;
		}
		catch (sunw.corba.SystemException ex) {
			throw ex;
		}
		catch (sunw.orb.ORBException ex) {
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (Exception ex) {
			throw new Error(
				"Inconsistent exceptions in invoke: " + ex);
		}
	}

	private static sunw.orb.ExceptionDescriptor[] __getTimeExceptionDescriptorInstance =
		{
		};

	public static sunw.orb.OperationDescriptor __getTimeOperationDescriptorInstance =
		new sunw.orb.OperationDescriptor(
			"::mvod::rdcp::RdcpEvent::_get_Time",
			"_get_Time",
			"IDL:mvod/rdcp/RdcpEvent/_get_Time:1.0",
			__getTimeExceptionDescriptorInstance,
			false);

	public java.lang.String[] getArguments() throws sunw.corba.SystemException {

		try {
			sunw.orb.MarshalBuffer __mb =
				representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getArgumentsOperationDescriptorInstance);
			representation().invoke(__mb, __getArgumentsOperationDescriptorInstance);
			// The reply starts with a sequence header whose length sizes the array. The strings
			// that follow are then read one per slot, in order.
			sunw.orb.SequenceHeader __header = __mb.getSequencePreamble();
			java.lang.String[] __result = new java.lang.String[__header.length()];
			for (int __index = 0; __index < __result.length; __index++) {
				__result[__index] = __mb.getString();
				if (__result[__index] != null) {
					for (int __at = 0; __at < __result[__index].length(); __at++) {
						__result[__index].charAt(__at);
					}
				}
			}
			representation().releaseMarshalBuffer(__mb);
			return __result;
		}
		catch (sunw.corba.SystemException ex) {
			throw ex;
		}
		catch (sunw.orb.ORBException ex) {
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (Exception ex) {
			throw new Error(
				"Inconsistent exceptions in invoke: " + ex);
		}
	}

	private static sunw.orb.ExceptionDescriptor[] __getArgumentsExceptionDescriptorInstance =
		{
		};

	public static sunw.orb.OperationDescriptor __getArgumentsOperationDescriptorInstance =
		new sunw.orb.OperationDescriptor(
			"::mvod::rdcp::RdcpEvent::_get_Arguments",
			"_get_Arguments",
			"IDL:mvod/rdcp/RdcpEvent/_get_Arguments:1.0",
			__getArgumentsExceptionDescriptorInstance,
			false);

	/**
	 * Each instance reports the same class-wide repository id.
	 */
	public java.lang.String getRepositoryIdentifier() {
		return getInterfaceRepositoryIdentifier();
	}

	public sunw.corba.ObjectRef duplicate() throws sunw.corba.SystemException {
		// Calls the static duplicate(RdcpEventRef), which wraps a duplicated representation in a
		// new stub.
		return duplicate(this);
	}

	public static boolean isA(sunw.corba.ObjectRef that) throws sunw.corba.SystemException {
		// Asks ObjectImpl whether the reference supports this interface's repository id.
		return sunw.corba.ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
	}

	/**
	 * Throws NarrowCoercionException if isA fails; otherwise returns a new stub over a duplicate
	 * of the reference's representation. ORB errors become SystemException.
	 */
	public static RdcpEventRef narrow(sunw.corba.ObjectRef that)
		throws sunw.corba.NarrowCoercionException, sunw.corba.SystemException {

		if (!isA(that)) {
			throw new sunw.corba.NarrowCoercionException();
		}

		try {
			sunw.orb.Representation dup = that.representation().duplicate();
			RdcpEventRef result = new RdcpEventStub(dup);
			return result;
		}
		catch (sunw.orb.ORBException ex) {
			throw sunw.corba.SystemException.fromORBException(ex);
		}
	}

	/**
	 * A null reference gives null rather than an exception.
	 */
	public static RdcpEventRef duplicate(RdcpEventRef that)
		throws sunw.corba.SystemException {
		RdcpEventRef result = null;
		if (that != null) {
			try {
				sunw.orb.Representation dup = that.representation().duplicate();
				result = new RdcpEventStub(dup);
			}
			catch (sunw.orb.ORBException ex) {
				throw sunw.corba.SystemException.fromORBException(ex);
			}
		}
		return result;
	}

	public static java.lang.String getInterfaceRepositoryIdentifier() {
		return __interfaceNameInstance.repositoryIdentifier();
	}

	/**
	 * Without a representation, the stub is built on sunw.orb.Null through the protected
	 * constructor.
	 */
	public static RdcpEventRef createRef() {
		return new RdcpEventStub();
	}

	public static RdcpEventRef createRef(sunw.orb.Representation src) {
		return new RdcpEventStub(src);
	}

	protected RdcpEventStub() {
		this(new sunw.orb.Null());
	}

	protected RdcpEventStub(sunw.orb.Representation src) {
		super(src);
	}

	/**
	 * The single interface descriptor read by getInterfaceRepositoryIdentifier, __interfaceName
	 * and __classInterfaceName.
	 */
	private static final sunw.orb.InterfaceNameDescriptor __interfaceNameInstance =
		new sunw.orb.InterfaceNameDescriptor(
			"::mvod::rdcp::RdcpEvent",
			"RdcpEvent",
			"IDL:mvod/rdcp/RdcpEvent:1.0");

	public sunw.orb.InterfaceNameDescriptor __interfaceName() {
		return __interfaceNameInstance;
	}

	public static sunw.orb.InterfaceNameDescriptor __classInterfaceName() {
		return __interfaceNameInstance;
	}
}

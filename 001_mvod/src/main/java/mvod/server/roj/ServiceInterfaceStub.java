/*
 * Client-side proxy for the remote ServiceInterface. Each operation borrows a marshal buffer from
 * the representation held by ObjectImpl, writes a preamble naming its operation descriptor, then
 * writes its arguments in declaration order and invokes. It then reads the reply from that same
 * buffer into a fresh reference and turns a nil reply into null. Each operation has its own static
 * exception-descriptor array and operation descriptor. Errors reach the caller as the declared
 * user exceptions, as SystemException or RuntimeException, or wrapped in Error.
 */
package mvod.server.roj;

public class ServiceInterfaceStub extends sunw.corba.ObjectImpl
	implements mvod.server.roj.ServiceInterfaceRef
{
	/**
	 * Sends temp_id and then recordable, in that order. The receiving side must read them in the
	 * same order, because the buffer carries no field names.
	 */
	public mvod.server.roj.SessionInterfaceRef select(String temp_id, boolean recordable)
		throws sunw.corba.SystemException, DescrNotExistsException, PermissionDeniedException
	{
		mvod.server.roj.SessionInterfaceRef __result = null;
		try
		{
			// A single buffer serves the whole call: arguments go in before invoke, and the reply
			// is read out of it after invoke returns.
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			// The preamble has to be written before any argument, since it puts the operation
			// descriptor at the head of the request.
			representation().invokePreamble(__mb, __selectOperationDescriptorInstance);
			if (temp_id != null)
			{
				for (int __at = 0; __at < temp_id.length(); __at++)
				{
					char __c = temp_id.charAt(__at);
				}
			}
			__mb.putString(temp_id);
			__mb.putBoolean(recordable);
			// After this returns, __mb holds the reply, so the reads below come from what the
			// remote side sent back.
			representation().invoke(__mb, __selectOperationDescriptorInstance);
			// An empty reference is made first and then filled by unmarshal; the reference type
			// has to match what the remote operation returns.
			__result = mvod.server.roj.SessionInterfaceStub.createRef();
			__result.unmarshal(__mb);
			// A nil object reference in the reply is handed to the caller as Java null, so callers
			// test for null rather than calling isNil.
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			// The declared user exceptions, SystemException and RuntimeException are rethrown
			// unchanged, so the specific catches have to stay ahead of the general ones.
			throw ex;
		}
		catch (PermissionDeniedException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			// A low-level ORB failure is converted into a SystemException, so callers only ever
			// see the exception types declared in the throws clause.
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other checked exception cannot be declared by this method, so it is wrapped in
			// an Error with the original text appended.
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	/**
	 * Lists the user exceptions that select may raise. Each entry gives the scoped IDL name, the
	 * simple name, the repository id and the Java class name.
	 */
	private static sunw.orb.ExceptionDescriptor[] __selectExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException"),
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
	};
	/**
	 * This must be declared after its exception array. Static fields initialise in textual order,
	 * so an array declared further down would still be null when this descriptor is built.
	 */
	public static sunw.orb.OperationDescriptor __selectOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::select",
		"select",
		"IDL:mvod/server/roj/ServiceInterface/select:1.0",
		mvod.server.roj.ServiceInterfaceStub.__selectExceptionDescriptorInstance,
		false);
	
	/**
	 * Same sequence as select, but only temp_id is written, so the request body holds a single
	 * string.
	 */
	public mvod.server.roj.SessionInterfaceRef selectAn(String temp_id)
		throws sunw.corba.SystemException, DescrNotExistsException, PermissionDeniedException
	{
		mvod.server.roj.SessionInterfaceRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __selectAnOperationDescriptorInstance);
			if (temp_id != null)
			{
				for (int __at = 0; __at < temp_id.length(); __at++)
				{
					char __c = temp_id.charAt(__at);
				}
			}
			__mb.putString(temp_id);
			representation().invoke(__mb, __selectAnOperationDescriptorInstance);
			__result = mvod.server.roj.SessionInterfaceStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			throw ex;
		}
		catch (PermissionDeniedException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	/**
	 * Holds the same two user exceptions as select's array, kept as a separate instance for
	 * selectAn's descriptor.
	 */
	private static sunw.orb.ExceptionDescriptor[] __selectAnExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException"),
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
	};
	public static sunw.orb.OperationDescriptor __selectAnOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::selectAn",
		"selectAn",
		"IDL:mvod/server/roj/ServiceInterface/selectAn:1.0",
		mvod.server.roj.ServiceInterfaceStub.__selectAnExceptionDescriptorInstance,
		false);
	
	/**
	 * Writes one string and reads back a single session reference built by SessionStub. Only
	 * DescrNotExistsException is declared as a user exception.
	 */
	public mvod.descr.SessionRef getSession(String id)
		throws sunw.corba.SystemException, DescrNotExistsException
	{
		mvod.descr.SessionRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getSessionOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			representation().invoke(__mb, __getSessionOperationDescriptorInstance);
			// The session reference comes from the mvod.descr stubs, not this package, because the
			// return type is mvod.descr.SessionRef.
			__result = mvod.descr.SessionStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	private static sunw.orb.ExceptionDescriptor[] __getSessionExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException")
	};
	public static sunw.orb.OperationDescriptor __getSessionOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getSession",
		"getSession",
		"IDL:mvod/server/roj/ServiceInterface/getSession:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getSessionExceptionDescriptorInstance,
		false);
	
	/**
	 * Has the same shape as getSession and differs only in the operation descriptor sent, so the
	 * remote side tells the two calls apart by that descriptor alone.
	 */
	public mvod.descr.SessionRef getRecordedSessions(String id)
		throws sunw.corba.SystemException, DescrNotExistsException
	{
		mvod.descr.SessionRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getRecordedSessionsOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			representation().invoke(__mb, __getRecordedSessionsOperationDescriptorInstance);
			__result = mvod.descr.SessionStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	private static sunw.orb.ExceptionDescriptor[] __getRecordedSessionsExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException")
	};
	public static sunw.orb.OperationDescriptor __getRecordedSessionsOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getRecordedSessions",
		"getRecordedSessions",
		"IDL:mvod/server/roj/ServiceInterface/getRecordedSessions:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getRecordedSessionsExceptionDescriptorInstance,
		false);
	
	/**
	 * Same request and reply layout as getSession: one id string out, one SessionRef in, with nil
	 * turned into null.
	 */
	public mvod.descr.SessionRef getOthersSessions(String id)
		throws sunw.corba.SystemException, DescrNotExistsException
	{
		mvod.descr.SessionRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getOthersSessionsOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			representation().invoke(__mb, __getOthersSessionsOperationDescriptorInstance);
			__result = mvod.descr.SessionStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	private static sunw.orb.ExceptionDescriptor[] __getOthersSessionsExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException")
	};
	public static sunw.orb.OperationDescriptor __getOthersSessionsOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getOthersSessions",
		"getOthersSessions",
		"IDL:mvod/server/roj/ServiceInterface/getOthersSessions:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getOthersSessionsExceptionDescriptorInstance,
		false);
	
	/**
	 * Same layout as getSession; only __getOwnSessionsOperationDescriptorInstance identifies it on
	 * the wire.
	 */
	public mvod.descr.SessionRef getOwnSessions(String id)
		throws sunw.corba.SystemException, DescrNotExistsException
	{
		mvod.descr.SessionRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getOwnSessionsOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			representation().invoke(__mb, __getOwnSessionsOperationDescriptorInstance);
			__result = mvod.descr.SessionStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	private static sunw.orb.ExceptionDescriptor[] __getOwnSessionsExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException")
	};
	public static sunw.orb.OperationDescriptor __getOwnSessionsOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getOwnSessions",
		"getOwnSessions",
		"IDL:mvod/server/roj/ServiceInterface/getOwnSessions:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getOwnSessionsExceptionDescriptorInstance,
		false);
	
	/**
	 * Writes one id string and unmarshals an announcement reference through AnnouncementStub; a
	 * nil reply becomes null.
	 */
	public mvod.descr.AnnouncementRef getAnnouncements(String id)
		throws sunw.corba.SystemException, DescrNotExistsException
	{
		mvod.descr.AnnouncementRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getAnnouncementsOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			representation().invoke(__mb, __getAnnouncementsOperationDescriptorInstance);
			__result = mvod.descr.AnnouncementStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (DescrNotExistsException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	private static sunw.orb.ExceptionDescriptor[] __getAnnouncementsExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::DescrNotExistsException",
		"DescrNotExistsException",
		"IDL:mvod/server/roj/DescrNotExistsException:1.0",
		"mvod.server.roj.DescrNotExistsException")
	};
	public static sunw.orb.OperationDescriptor __getAnnouncementsOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getAnnouncements",
		"getAnnouncements",
		"IDL:mvod/server/roj/ServiceInterface/getAnnouncements:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getAnnouncementsExceptionDescriptorInstance,
		false);
	
	/**
	 * Like the session lookups, but the declared user exception is UserNotExistsException, and the
	 * reply is unmarshalled as a UserRef.
	 */
	public mvod.descr.UserRef getUser(String id)
		throws sunw.corba.SystemException, UserNotExistsException
	{
		mvod.descr.UserRef __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getUserOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			representation().invoke(__mb, __getUserOperationDescriptorInstance);
			__result = mvod.descr.UserStub.createRef();
			__result.unmarshal(__mb);
			if (__result.isNil()) __result = null;
			representation().releaseMarshalBuffer(__mb);
		}
		catch (UserNotExistsException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	/**
	 * The only user exception listed for getUser, so the catch clause for UserNotExistsException
	 * below matches this array.
	 */
	private static sunw.orb.ExceptionDescriptor[] __getUserExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::UserNotExistsException",
		"UserNotExistsException",
		"IDL:mvod/server/roj/UserNotExistsException:1.0",
		"mvod.server.roj.UserNotExistsException")
	};
	public static sunw.orb.OperationDescriptor __getUserOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getUser",
		"getUser",
		"IDL:mvod/server/roj/ServiceInterface/getUser:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getUserExceptionDescriptorInstance,
		false);
	
	/**
	 * Writes id, old_pass and new_pass in that order and reads nothing back. A normal return from
	 * invoke means the call completed; a refusal arrives as PermissionDeniedException.
	 */
	public void changePasswd(String id, String old_pass, String new_pass)
		throws sunw.corba.SystemException, PermissionDeniedException
	{
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __changePasswdOperationDescriptorInstance);
			if (id != null)
			{
				for (int __at = 0; __at < id.length(); __at++)
				{
					char __c = id.charAt(__at);
				}
			}
			__mb.putString(id);
			if (old_pass != null)
			{
				for (int __at = 0; __at < old_pass.length(); __at++)
				{
					char __c = old_pass.charAt(__at);
				}
			}
			__mb.putString(old_pass);
			if (new_pass != null)
			{
				for (int __at = 0; __at < new_pass.length(); __at++)
				{
					char __c = new_pass.charAt(__at);
				}
			}
			__mb.putString(new_pass);
			representation().invoke(__mb, __changePasswdOperationDescriptorInstance);
			// There is no reply value to unmarshal here, so the buffer goes back to the
			// representation right after invoke.
			representation().releaseMarshalBuffer(__mb);
		}
		catch (PermissionDeniedException ex)
		{
			throw ex;
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
	}
	
	private static sunw.orb.ExceptionDescriptor[] __changePasswdExceptionDescriptorInstance =
	{
	new sunw.orb.ExceptionDescriptor(
		"::mvod::server::roj::PermissionDeniedException",
		"PermissionDeniedException",
		"IDL:mvod/server/roj/PermissionDeniedException:1.0",
		"mvod.server.roj.PermissionDeniedException")
	};
	public static sunw.orb.OperationDescriptor __changePasswdOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::changePasswd",
		"changePasswd",
		"IDL:mvod/server/roj/ServiceInterface/changePasswd:1.0",
		mvod.server.roj.ServiceInterfaceStub.__changePasswdExceptionDescriptorInstance,
		false);
	
	/**
	 * Takes no arguments, so the request carries only the preamble, and the reply is a sequence of
	 * user references.
	 */
	public mvod.descr.UserRef[] getUsers()
		throws sunw.corba.SystemException
	{
		mvod.descr.UserRef[] __result = null;
		try
		{
			sunw.orb.MarshalBuffer __mb = representation().getMarshalBuffer();
			representation().invokePreamble(__mb, __getUsersOperationDescriptorInstance);
			representation().invoke(__mb, __getUsersOperationDescriptorInstance);
			// The sequence preamble gives the element count; it has to be read before any element,
			// because the elements follow it in the buffer.
			sunw.orb.SequenceHeader __header = __mb.getSequencePreamble();
			// A count of zero gives an empty array, not null. For example, a header length of 3
			// gives an array of 3 slots, filled in the loop below.
			__result = new mvod.descr.UserRef[__header.length()];
			for (int __index = 0; __index < __result.length; __index++)
			{
				// Each slot gets its own fresh UserStub before unmarshal, so no two elements share
				// a reference object.
				__result[__index] = mvod.descr.UserStub.createRef();
				__result[__index].unmarshal(__mb);
				// A nil element becomes a null entry, so the array can hold nulls even though its
				// length matches the header.
				if (__result[__index].isNil()) __result[__index] = null;
			}
			representation().releaseMarshalBuffer(__mb);
		}
		catch (sunw.corba.SystemException ex)
		{
			throw ex;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new Error("Inconsistent exceptions in invoke: " + ex);
		}
		return __result;
	}
	
	/**
	 * Empty because getUsers declares no user exceptions; only system-level failures can come out
	 * of it.
	 */
	private static sunw.orb.ExceptionDescriptor[] __getUsersExceptionDescriptorInstance =
	{
	};
	public static sunw.orb.OperationDescriptor __getUsersOperationDescriptorInstance =
	new sunw.orb.OperationDescriptor(
		"::mvod::server::roj::ServiceInterface::getUsers",
		"getUsers",
		"IDL:mvod/server/roj/ServiceInterface/getUsers:1.0",
		mvod.server.roj.ServiceInterfaceStub.__getUsersExceptionDescriptorInstance,
		false);
	
	/**
	 * Per-instance access to the class-wide repository id; every ServiceInterfaceStub reports the
	 * same value.
	 */
	public String getRepositoryIdentifier()
	{
		return getInterfaceRepositoryIdentifier();
	}
	
	/**
	 * Delegates to the static duplicate, which builds a new stub over a duplicated representation
	 * rather than returning this.
	 */
	public sunw.corba.ObjectRef duplicate()
		throws sunw.corba.SystemException
	{
		return duplicate(this);
	}
	
	/**
	 * Checks the given reference against ServiceInterface's repository id, using the check
	 * implemented in ObjectImpl.
	 */
	public static boolean isA(sunw.corba.ObjectRef that) throws sunw.corba.SystemException
	{
		return sunw.corba.ObjectImpl.isA(that, getInterfaceRepositoryIdentifier());
	}
	
	/**
	 * Turns a general object reference into a ServiceInterfaceRef, but only after isA has
	 * confirmed the type.
	 */
	public static ServiceInterfaceRef narrow(sunw.corba.ObjectRef that)
		throws sunw.corba.NarrowCoercionException, sunw.corba.SystemException
	{
		// A reference that fails isA is rejected before its representation is touched.
		if (!isA(that)) { throw new sunw.corba.NarrowCoercionException(); }
		try
		{
			// The new stub wraps a duplicate of the representation, so the narrowed reference and
			// the original each hold their own copy.
			sunw.orb.Representation dup = that.representation().duplicate();
			ServiceInterfaceRef result = new mvod.server.roj.ServiceInterfaceStub(dup);
			return result;
		}
		catch (sunw.orb.ORBException ex)
		{
			throw sunw.corba.SystemException.fromORBException(ex);
		}
	}
	
	/**
	 * Null in gives null out; otherwise the result is a new stub over a duplicate of that
	 * reference's representation.
	 */
	public static ServiceInterfaceRef duplicate(ServiceInterfaceRef that)
		throws sunw.corba.SystemException
	{
		ServiceInterfaceRef result = null;
		if (that != null)
		{
			try
			{
				sunw.orb.Representation dup = that.representation().duplicate();
				result = new mvod.server.roj.ServiceInterfaceStub(dup);
			}
			catch (sunw.orb.ORBException ex)
			{
				throw sunw.corba.SystemException.fromORBException(ex);
			}
		}
		return result;
	}
	
	/**
	 * Reads the IDL repository id from the interface name descriptor; isA and
	 * getRepositoryIdentifier both depend on it.
	 */
	public static String getInterfaceRepositoryIdentifier()
	{
		return __interfaceNameInstance.repositoryIdentifier();
	}
	
	/**
	 * Builds a stub over a Null representation. Callers fill it by unmarshal, which is how other
	 * stubs obtain an empty target of this type.
	 */
	public static ServiceInterfaceRef createRef()
	{
		return new ServiceInterfaceStub();
	}
	
	public static ServiceInterfaceRef createRef(sunw.orb.Representation src)
	{
		return new ServiceInterfaceStub(src);
	}
	
	/**
	 * Uses sunw.orb.Null as the representation, so a stub built this way has a representation
	 * object to work with before unmarshal fills it.
	 */
	protected ServiceInterfaceStub()
	{
		this(new sunw.orb.Null());
	}
	
	protected ServiceInterfaceStub(sunw.orb.Representation src)
	{
		super(src);
	}
	
	/**
	 * Holds the scoped IDL name, the simple name and the repository id of ServiceInterface; it is
	 * the single source for the id returned above.
	 */
	private final static sunw.orb.InterfaceNameDescriptor __interfaceNameInstance =
	new sunw.orb.InterfaceNameDescriptor(
		"::mvod::server::roj::ServiceInterface",
		"ServiceInterface",
		"IDL:mvod/server/roj/ServiceInterface:1.0");
	
	/**
	 * The instance accessor and the static __classInterfaceName return the same descriptor object.
	 */
	public sunw.orb.InterfaceNameDescriptor __interfaceName()
	{
		return __interfaceNameInstance;
	}
	
	public static sunw.orb.InterfaceNameDescriptor __classInterfaceName()
	{
		return __interfaceNameInstance;
	}
}

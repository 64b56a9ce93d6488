/*
 * Acts as the client-side stub for the IDL interface User: eight getters each read one string
 * attribute through the Representation held by ObjectImpl. Every getter runs the same sequence:
 * take a marshal buffer, run the preamble and the invoke with that attribute's static
 * OperationDescriptor, read one string from the buffer, release the buffer, and return the string.
 * The static helpers isA, narrow and duplicate build new stubs around a reference's duplicated
 * Representation. isA decides by the repository id held in the single InterfaceNameDescriptor.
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
 * Each public method delegates the wire work to the Representation held by ObjectImpl; the stub
 * only chooses the descriptor and reads the reply.
 */
public class UserStub extends ObjectImpl implements UserRef {

	/**
	 * Sends the _get_Id operation with no arguments and returns the single string read from the
	 * reply buffer, which may be null.
	 */
	public String getId() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getIdOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getIdOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			// The reply carries exactly one string, so one getString call reads the whole result.
			__result = __mb.getString ();
			// A null string from the buffer is not replaced and is returned as null.
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			// SystemException is caught first so it leaves unchanged rather than falling into the
 			// broader clauses below.
 			throw ex;
 		} catch (ORBException ex) {
 			// ORB-level failures reach callers only as SystemException, matching the throws
 			// clause.
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * Empty because the operation declares no user exceptions, so any exception other than
	 * SystemException or ORBException ends in the Error below.
	 */
	private static ExceptionDescriptor [] __getIdExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	/**
	 * Public and static, so all stubs share one descriptor; the same instance must be passed to
	 * invokePreamble and invoke for the call to match its operation.
	 */
	public static OperationDescriptor __getIdOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Id",
		     "_get_Id",
		     "IDL:mvod/descr/User/_get_Id:1.0",
		     __getIdExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Name.
	 */
	public String getName() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getNameOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getNameOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			// One string is read from the reply; nothing else is unmarshalled.
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			// Rethrown as is, before the ORBException and Exception handlers can catch it.
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Name.
	 */
	private static ExceptionDescriptor [] __getNameExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	/**
	 * Passed to both the preamble and the invoke in getName.
	 */
	public static OperationDescriptor __getNameOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Name",
		     "_get_Name",
		     "IDL:mvod/descr/User/_get_Name:1.0",
		     __getNameExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Group.
	 */
	public String getGroup() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getGroupOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getGroupOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Group.
	 */
	private static ExceptionDescriptor [] __getGroupExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	public static OperationDescriptor __getGroupOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Group",
		     "_get_Group",
		     "IDL:mvod/descr/User/_get_Group:1.0",
		     __getGroupExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Email.
	 */
	public String getEmail() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getEmailOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getEmailOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Email.
	 */
	private static ExceptionDescriptor [] __getEmailExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	public static OperationDescriptor __getEmailOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Email",
		     "_get_Email",
		     "IDL:mvod/descr/User/_get_Email:1.0",
		     __getEmailExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Rights; the value arrives as a string.
	 */
	public String getRights() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getRightsOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getRightsOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Rights.
	 */
	private static ExceptionDescriptor [] __getRightsExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	public static OperationDescriptor __getRightsOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Rights",
		     "_get_Rights",
		     "IDL:mvod/descr/User/_get_Rights:1.0",
		     __getRightsExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Phone.
	 */
	public String getPhone() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getPhoneOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getPhoneOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Phone.
	 */
	private static ExceptionDescriptor [] __getPhoneExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	public static OperationDescriptor __getPhoneOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Phone",
		     "_get_Phone",
		     "IDL:mvod/descr/User/_get_Phone:1.0",
		     __getPhoneExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Ttl; the value comes back as a string, not a
	 * number.
	 */
	public String getTtl() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getTtlOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getTtlOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Ttl.
	 */
	private static ExceptionDescriptor [] __getTtlExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	public static OperationDescriptor __getTtlOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Ttl",
		     "_get_Ttl",
		     "IDL:mvod/descr/User/_get_Ttl:1.0",
		     __getTtlExceptionDescriptorInstance,
		     false);

	/**
	 * Same sequence as getId, but it sends _get_Host.
	 */
	public String getHost() throws SystemException {
		try {
			// Get marshal buffer
			MarshalBuffer __mb = representation ().getMarshalBuffer ();
			// Invoke preamble
			representation ().invokePreamble (__mb,
											  __getHostOperationDescriptorInstance);

 			// Invoke
 			representation ().invoke (__mb,
									  __getHostOperationDescriptorInstance);
 			// Unmarshal results
 			String __result;
			__result = __mb.getString ();
			if (__result != null)
			    for (int __at = 0; __at < __result.length (); __at++)
				__result.charAt (__at);


			// Release marshal buffer
			representation ().releaseMarshalBuffer (__mb);
 			// Return result
 			return __result;
 		} catch (SystemException ex) {
 			throw ex;
 		} catch (ORBException ex) {
 			throw SystemException.fromORBException (ex);
 		} catch (Exception ex) {
 			// Should not get application exceptions
			throw new Error
				("Inconsistent exceptions in invoke: " + ex);
		}
	}

	/**
	 * No user exceptions are declared for _get_Host.
	 */
	private static ExceptionDescriptor [] __getHostExceptionDescriptorInstance =
		new ExceptionDescriptor [0];
	public static OperationDescriptor __getHostOperationDescriptorInstance =
		new OperationDescriptor
		    ("::mvod::descr::User::_get_Host",
		     "_get_Host",
		     "IDL:mvod/descr/User/_get_Host:1.0",
		     __getHostExceptionDescriptorInstance,
		     false);

	/**
	 * Returns the class-wide id, so every instance reports the same value whatever Representation
	 * it wraps.
	 */
	public String getRepositoryIdentifier () {
		return getInterfaceRepositoryIdentifier ();
	}

	/**
	 * Goes through the static duplicate(UserRef), so the result is a new stub and never this
	 * object itself.
	 */
	public ObjectRef duplicate() throws SystemException {
		return duplicate(this);
	}

	/**
	 * Checks the reference against the id "IDL:mvod/descr/User:1.0" taken from
	 * __interfaceNameInstance, by way of ObjectImpl.isA.
	 */
	public static boolean isA (ObjectRef that) throws SystemException {
		return ObjectImpl.isA (that, getInterfaceRepositoryIdentifier ());
	}

	/**
	 * Converts a generic reference into a UserRef, refusing references that do not pass isA.
	 */
	public static UserRef narrow (ObjectRef that)
		throws NarrowCoercionException, SystemException {
		// The id check comes before any duplication, so a rejected reference costs no
		// Representation copy.
		if (! isA (that)) throw new NarrowCoercionException ();
		try {
			// The new stub wraps what duplicate() returns, not the source reference's
			// Representation object.
			Representation dup = that.representation ().duplicate ();
			UserRef result;
			result = new UserStub (dup);
			return result;
		} catch (ORBException ex) {
			// A failed duplicate becomes a SystemException, so callers see only the two declared
			// exceptions.
			throw SystemException.fromORBException (ex);
		}
	}

	/**
	 * Returns a fresh stub over a duplicated Representation of that; a null argument yields null
	 * without any ORB call.
	 */
	public static UserRef duplicate (UserRef that)
		throws SystemException {
		UserRef result = null;
		// This guard is the only null handling here; narrow has no such check.
		if (that != null) {
			try {
				// Duplication is done before the stub is built, the same order narrow uses.
				Representation dup = that.representation ().duplicate ();
				result = new UserStub (dup);
			} catch (ORBException ex) {
				// A failed duplicate is converted in the same way as in narrow.
				throw SystemException.fromORBException (ex);
			}
		}
		// Still null when that was null.
		return result;
	}

	/**
	 * Reads the id from the static descriptor, so no instance is needed.
	 */
	public static String getInterfaceRepositoryIdentifier () {
		return __interfaceNameInstance.repositoryIdentifier ();
	}

	/**
	 * Builds a stub over a new Null representation rather than over a duplicate of an existing
	 * reference.
	 */
	public static UserRef createRef () {
		return new UserStub ();
	}

	/**
	 * Wraps src as given; unlike narrow and duplicate, it makes no duplicate first.
	 */
	public static UserRef createRef (Representation src) {
		return new UserStub (src);
	}

	/**
	 * Protected, so outside the package and subclasses stubs are made through createRef, narrow or
	 * duplicate.
	 */
	protected UserStub () {
		// Delegates to the Representation constructor with a fresh Null.
		this (new Null ());
	}

	/**
	 * Hands src to ObjectImpl, which supplies it through representation() to every getter.
	 */
	protected UserStub (Representation src) {
		super (src);
	}

	/**
	 * The single descriptor behind getInterfaceRepositoryIdentifier, __interfaceName and
	 * __classInterfaceName.
	 */
	private static final InterfaceNameDescriptor __interfaceNameInstance
		= new InterfaceNameDescriptor("::mvod::descr::User","User", 
		"IDL:mvod/descr/User:1.0");

	/**
	 * Per-instance access to the same static descriptor that __classInterfaceName returns.
	 */
	public InterfaceNameDescriptor __interfaceName () {
		return __interfaceNameInstance;
	}

	/**
	 * Static form for use without an instance, for example before narrowing.
	 */
	public static InterfaceNameDescriptor __classInterfaceName () {
		return __interfaceNameInstance;
	}
    // End of interface stub
}

/*
 * Acts as the client-side proxy for a remote stream control command. Each getter takes a marshal
 * buffer from its representation and writes the call preamble with that operation's descriptor. It
 * then invokes the call and reads the reply in exactly the order the skeleton wrote it, releasing
 * the buffer before returning. The four static descriptors are shared with the skeleton, which
 * lists them in the order that fixes each operation's index. Static helpers build stubs: narrow
 * checks the remote type, duplicate copies a reference, and createRef wraps a given or Null
 * representation.
 */
package mvod.rdcp;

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

public class RdcpStreamCtrlCmdStub extends ObjectImpl
	implements RdcpStreamCtrlCmdRef {
	public int getType() throws SystemException {
		try {
			MarshalBuffer mb = representation().getMarshalBuffer();
			// The preamble must be written with the same descriptor that invoke then uses. Once
			// invoke returns, the reply is read from this same buffer.
			representation().invokePreamble(mb, __getTypeOperationDescriptorInstance);
			representation().invoke(mb, __getTypeOperationDescriptorInstance);
			
			// Reads the single int that skeleton case 0 wrote with putInt.
			int result = mb.getInt ();
			representation().releaseMarshalBuffer(mb);
			return result;
		} catch (SystemException ex) {
			throw ex; 
		} catch (ORBException ex) {
			throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
			// Anything that is neither a system nor an ORB exception is reported as an internal
			// error rather than a remote failure.
			throw new Error("Inconsistent exceptions in invoke: "+ex);
		}
	}
	private static ExceptionDescriptor[] getTypeExceptionDescriptor = {
	};
	/**
	 * Holds the scoped name, the attribute getter name and the repository id. The empty exception
	 * list means this operation declares no user exceptions.
	 */
	public static OperationDescriptor __getTypeOperationDescriptorInstance
	    = new OperationDescriptor("::mvod::rdcp::RdcpStreamCtrlCmd::_get_Type", "_get_Type", "IDL:mvod/rdcp/RdcpStreamCtrlCmd/_get_Type:1.0", getTypeExceptionDescriptor, false);
	public String[] getArguments () throws SystemException {
		try {
			MarshalBuffer mb = representation().getMarshalBuffer();
			representation().invokePreamble(mb, __getArgumentsOperationDescriptorInstance);
			representation().invoke(mb, __getArgumentsOperationDescriptorInstance);
			// The count written by the skeleton's putSequencePreamble sizes the array, and that
			// many strings follow. For example, a command made by ff(2) arrives as count 1
			// followed by the string 2.
			SequenceHeader header = mb.getSequencePreamble ();
			
			String[] result = new String[header.length ()];
			for (int index = 0; index < result.length; index++) {
				result[index] = mb.getString ();
				
				if (result[index] != null) {
					int at;
					for (at = 0; at < result[index].length (); at++)
						result[index].charAt(at);
				}
			}
	
			representation().releaseMarshalBuffer(mb);
			return result;
		} catch (SystemException ex) {
			throw ex;
		} catch (ORBException ex) {
			throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
			throw new Error("Inconsistent exceptions in invoke: "+ex);
		}
	}
	private static ExceptionDescriptor[] getArgumentsExceptionDescriptor = {
	};
	public static OperationDescriptor __getArgumentsOperationDescriptorInstance
	    = new OperationDescriptor("::mvod::rdcp::RdcpStreamCtrlCmd::_get_Arguments", "_get_Arguments", "IDL:mvod/rdcp/RdcpStreamCtrlCmd/_get_Arguments:1.0", getArgumentsExceptionDescriptor, false);
	
	public String getStartTime() throws SystemException {
		try {
			MarshalBuffer mb = representation().getMarshalBuffer();
			representation().invokePreamble(mb, __getStartTimeOperationDescriptorInstance);
			representation().invoke(mb, __getStartTimeOperationDescriptorInstance);
			
			// Matches the putString in skeleton case 2 and returns whatever start time the servant
			// held.
			String result = mb.getString ();
			
			if (result != null) {
				int at;
				for (at = 0; at < result.length (); at++)
					result.charAt(at);
			}
	
			representation().releaseMarshalBuffer(mb);
			return result;
		} catch (SystemException ex) {
			throw ex;
		} catch (ORBException ex) {
			throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
			throw new Error("Inconsistent exceptions in invoke: "+ex);
		}
	}
	private static ExceptionDescriptor[] getStartTimeExceptionDescriptor = {
	};
	public static OperationDescriptor __getStartTimeOperationDescriptorInstance
	    = new OperationDescriptor("::mvod::rdcp::RdcpStreamCtrlCmd::_get_StartTime", "_get_StartTime", "IDL:mvod/rdcp/RdcpStreamCtrlCmd/_get_StartTime:1.0", getStartTimeExceptionDescriptor, false);
		
	public String getDuration() throws SystemException {
		try {
			MarshalBuffer mb = representation().getMarshalBuffer();
			representation().invokePreamble(mb, __getDurationOperationDescriptorInstance);
			representation().invoke(mb, __getDurationOperationDescriptorInstance);
			
			// Matches the putString in skeleton case 3 and returns the servant's duration string.
			String result = mb.getString ();
			
			if (result != null) {
				int at;
				for (at = 0; at < result.length (); at++)
					result.charAt(at);
			}
	
			representation().releaseMarshalBuffer(mb);
			return result;
		} catch (SystemException ex) {
			throw ex;
		} catch (ORBException ex) {
			throw SystemException.fromORBException(ex);
		} catch (Exception ex) {
			throw new Error("Inconsistent exceptions in invoke: "+ex);
		}
	}
	private static ExceptionDescriptor[] getDurationExceptionDescriptor = {
	};
	public static OperationDescriptor __getDurationOperationDescriptorInstance
	    = new OperationDescriptor("::mvod::rdcp::RdcpStreamCtrlCmd::_get_Duration", "_get_Duration", "IDL:mvod/rdcp/RdcpStreamCtrlCmd/_get_Duration:1.0", getDurationExceptionDescriptor, false);
	
	
    public String getRepositoryIdentifier () {
	return getInterfaceRepositoryIdentifier ();
    }
    public ObjectRef duplicate() throws SystemException {
	// Delegates to the static overload, which wraps a duplicate of this stub's representation in a
	// new stub.
	return duplicate(this);
    }
    public static boolean isA(ObjectRef that) throws SystemException {
	return ObjectImpl.isA(that, getInterfaceRepositoryIdentifier ());
    }
    public static RdcpStreamCtrlCmdRef narrow (ObjectRef that) throws NarrowCoercionException, SystemException {
	// The remote type is checked first, so a reference of another interface fails before any
	// representation is duplicated.
	if (!isA(that))
	    throw new NarrowCoercionException();
	try {
	    // The new stub wraps a duplicate of the given reference's representation, not the
	    // representation itself.
	    Representation dup = that.representation().duplicate();
	    RdcpStreamCtrlCmdRef result = new RdcpStreamCtrlCmdStub(dup);
	    return result;
	} catch (ORBException ex) {
	    throw SystemException.fromORBException(ex);
	}
    }
    public static RdcpStreamCtrlCmdRef duplicate(RdcpStreamCtrlCmdRef that) throws SystemException {
	RdcpStreamCtrlCmdRef result = null;
	// A null reference yields null rather than an exception.
	if (that != null) {
	    try {
		Representation dup = that.representation().duplicate();
		result = new RdcpStreamCtrlCmdStub(dup);
	    } catch (ORBException ex) {
		throw SystemException.fromORBException(ex);
	    }
	}
	return result;
    }
    public static String getInterfaceRepositoryIdentifier() {
	return interfaceNameDescriptor.repositoryIdentifier();
    }
    public static RdcpStreamCtrlCmdRef createRef() {
	// Builds a stub over a new Null representation instead of one supplied by a server.
	return new RdcpStreamCtrlCmdStub();
    }
    public static RdcpStreamCtrlCmdRef createRef(Representation src) {
	return new RdcpStreamCtrlCmdStub(src);
    }
    protected RdcpStreamCtrlCmdStub() {
	this(new Null());
    }
    protected RdcpStreamCtrlCmdStub(Representation src) {
	super(src);
    }
    /**
     * This repository id equals the skeleton's typeStrings entry and is the id that isA and narrow
     * check against.
     */
    private final static InterfaceNameDescriptor interfaceNameDescriptor = new InterfaceNameDescriptor(
	"::mvod::rdcp::RdcpStreamCtrlCmd",
	"RdcpStreamCtrlCmd",
	"IDL:mvod/rdcp/RdcpStreamCtrlCmd:1.0");
    /**
     * Returns the same shared descriptor as the static __classInterfaceName, for callers holding
     * an instance.
     */
    public InterfaceNameDescriptor __interfaceName() {
	return interfaceNameDescriptor;
    }
    public static InterfaceNameDescriptor __classInterfaceName() {
	return interfaceNameDescriptor;
    }
}

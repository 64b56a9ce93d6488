/*
 * Server-side dispatcher for RdcpReturn. createRef wraps a servant in this skeleton, registers it
 * with an ORB server along with the operation table and IDL type id, and returns a client
 * reference made from the server's representation. invoke receives an operation index, resets the
 * marshal buffer, calls the matching getter on the servant and writes the result into the buffer.
 * Failures are mapped to CORBA system exceptions before they leave invoke.
 */
package mvod.rdcp;

public class RdcpReturnSkeleton implements sunw.orb.Skeleton {
    public static RdcpReturnRef createRef(RdcpReturnServant si
	) {
	// Each call builds a new SingletonServer, so every servant passed here gets its own server.
	sunw.orb.Server sv = new sunw.door.SingletonServer();
	return createRef(sv, si);
    }
    public static RdcpReturnRef createRef(sunw.orb.Server sv, RdcpReturnServant si
	) {
	RdcpReturnSkeleton so = new RdcpReturnSkeleton(si);
	// Registration must come before the representation is read, because the returned reference is
	// built from the server that now holds this skeleton.
	sv.setSkeleton(so, operations, typeStrings);
	RdcpReturnRef result = RdcpReturnStub.createRef(sv.getRepresentation());
	return result;
    }
    protected RdcpReturnSkeleton(RdcpReturnOperations s) { theServant = s; }

    private RdcpReturnOperations theServant;
    public void invoke(sunw.orb.MarshalBuffer _mb, int _operationIndex)
	throws
	sunw.corba.SystemException, sunw.corba.UserException {
	try {
	    // Case numbers are positions in the operations array below, and an index outside 0 to 6
	    // hits the default branch.
	    switch (_operationIndex) {
		case 0:
		{
		    _mb.reset();
    		int _result = theServant.getReturnCode();
		    _mb.putInt(_result);
		}
		break;
		case 1:
		{
		    _mb.reset();
    		int _result = theServant.getStatus();
		    _mb.putInt(_result);
		}
		break;
		case 2:
		{
		    _mb.reset();
    		long _result = theServant.getTime();
		    _mb.putLong(_result);
		}
		break;
		case 3:
		{
		    _mb.reset();
    		boolean _result = theServant.getTimeIsSet();
		    _mb.putBoolean(_result);
		}
		break;
		case 4:
		{
		    _mb.reset();
    		java.lang.String _result = theServant.getMessage();
		    if (_result != null) {
			for (int _i = 0; _i < _result.length(); _i++) {
			    _result.charAt(_i);
			}
		    }
		    _mb.putString(_result);
		}
		break;
		case 5:
		{
		    _mb.reset();
    		java.lang.String _result = theServant.getArgument();
		    if (_result != null) {
			for (int _i = 0; _i < _result.length(); _i++) {
			    _result.charAt(_i);
			}
		    }
		    _mb.putString(_result);
		}
		break;
		case 6:
		{
		    _mb.reset();
    		mvod.rdcp.RdcpIndexRef [] _result = theServant.getRdcpIndexList();
		    // The index list is written as its length followed by each reference.
		    _mb.putSequencePreamble(_result.length);
		    for (int _ix = 0; _ix < _result.length; _ix++) {
			// A null element is replaced by a reference from RdcpIndexStub.createRef() so that
			// every slot in the sequence is written.
			if (_result[_ix] == null) {
			    mvod.rdcp.RdcpIndexRef _objRef = mvod.rdcp.RdcpIndexStub.createRef();
			    ((sunw.orb.RemoteObjectRef) _objRef).marshalDuplicate(_mb);
			} else {
			    ((sunw.orb.RemoteObjectRef) (_result[_ix])).marshalDuplicate(_mb);
			}
		    }
		}
		break;
		default:
		    // completion status 2
		    throw new sunw.corba.BadOperationException(0
			, 2);
	    }
	    } catch (sunw.corba.SystemException _se) {
		// System exceptions pass through unchanged and ORB errors are converted. Any other
		// exception, for instance one thrown by the servant, becomes UnknownException with
		// completion status 2.
		throw _se;
	    } catch (sunw.orb.ORBException _oe) {
		throw sunw.corba.SystemException.fromORBException(_oe);
	    } catch (java.lang.Exception _e) {
		throw new sunw.corba.UnknownException(0
		    , 2);
	    }
	}
    /**
     * Keep this in the same order as the cases in invoke, since one index selects both the
     * descriptor and the case. The descriptors are the instances defined by RdcpReturnStub.
     */
    private static sunw.orb.OperationDescriptor [] operations =
    {
	mvod.rdcp.RdcpReturnStub.__getReturnCodeOperationDescriptorInstance,
	mvod.rdcp.RdcpReturnStub.__getStatusOperationDescriptorInstance,
	mvod.rdcp.RdcpReturnStub.__getTimeOperationDescriptorInstance,
	mvod.rdcp.RdcpReturnStub.__getTimeIsSetOperationDescriptorInstance,
	mvod.rdcp.RdcpReturnStub.__getMessageOperationDescriptorInstance,
	mvod.rdcp.RdcpReturnStub.__getArgumentOperationDescriptorInstance,
	mvod.rdcp.RdcpReturnStub.__getRdcpIndexListOperationDescriptorInstance
    };

    /**
     * Repository id registered with setSkeleton alongside the operation table.
     */
    private static java.lang.String [] typeStrings =
    {
	"IDL:mvod/rdcp/RdcpReturn:1.0"
    };

}

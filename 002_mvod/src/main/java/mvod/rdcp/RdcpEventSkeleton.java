/*
 * Server-side dispatcher for RdcpEvent. createRef wraps a servant in this skeleton, registers it
 * with an ORB server along with the operation table and IDL type id, and returns a client
 * reference built from the server's representation. Each incoming call reaches invoke with an
 * operation index. invoke then calls the matching getter on the servant and writes the result into
 * the marshal buffer.
 */
package mvod.rdcp;

public class RdcpEventSkeleton implements sunw.orb.Skeleton {
    public static RdcpEventRef createRef(RdcpEventServant si
	) {
	// Each call creates a new SingletonServer, so every servant passed here gets its own server.
	sunw.orb.Server sv = new sunw.door.SingletonServer();
	return createRef(sv, si);
    }
    public static RdcpEventRef createRef(sunw.orb.Server sv, RdcpEventServant si
	) {
	// Registration must happen before the representation is read, because the reference is built
	// from the server that now holds this skeleton.
	RdcpEventSkeleton so = new RdcpEventSkeleton(si);
	sv.setSkeleton(so, operations, typeStrings);
	RdcpEventRef result = RdcpEventStub.createRef(sv.getRepresentation());
	return result;
    }
    protected RdcpEventSkeleton(RdcpEventOperations s) { theServant = s; }

    private RdcpEventOperations theServant;
    public void invoke(sunw.orb.MarshalBuffer _mb, int _operationIndex)
	throws
	sunw.corba.SystemException, sunw.corba.UserException {
	try {
	    // Case numbers are positions in the operations array below, and an index outside 0 to 4
	    // falls to the default branch.
	    switch (_operationIndex) {
		case 0:
		{
		    _mb.reset();
    		java.lang.String _result = theServant.getSessionId();
		    if (_result != null) {
			for (int _i = 0; _i < _result.length(); _i++) {
			    _result.charAt(_i);
			}
		    }
		    _mb.putString(_result);
		}
		break;
		case 1:
		{
		    _mb.reset();
    		int _result = theServant.getType();
		    _mb.putInt(_result);
		}
		break;
		case 2:
		{
		    _mb.reset();
    		int _result = theServant.getStatus();
		    _mb.putInt(_result);
		}
		break;
		case 3:
		{
		    _mb.reset();
    		long _result = theServant.getTime();
		    _mb.putLong(_result);
		}
		break;
		case 4:
		{
		    _mb.reset();
    		java.lang.String [] _result = theServant.getArguments();
		    // Arguments are written as a sequence, with the length first and then each string. A
		    // null array makes the length read throw, and the generic catch turns that into
		    // UnknownException.
		    _mb.putSequencePreamble(_result.length);
		    for (int _ix = 0; _ix < _result.length; _ix++) {
			if (_result[_ix] != null) {
			    for (int _i = 0; _i < _result[_ix].length(); _i++) {
				_result[_ix].charAt(_i);
			    }
			}
			_mb.putString(_result[_ix]);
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
		// exception, including one thrown by the servant, becomes UnknownException with completion
		// status 2.
		throw _se;
	    } catch (sunw.orb.ORBException _oe) {
		throw sunw.corba.SystemException.fromORBException(_oe);
	    } catch (java.lang.Exception _e) {
		throw new sunw.corba.UnknownException(0
		    , 2);
	    }
	}
    /**
     * Keep this in the same order as the cases in invoke, since one index selects both. The
     * descriptors are the instances defined by RdcpEventStub.
     */
    private static sunw.orb.OperationDescriptor [] operations =
    {
	mvod.rdcp.RdcpEventStub.__getSessionIdOperationDescriptorInstance,
	mvod.rdcp.RdcpEventStub.__getTypeOperationDescriptorInstance,
	mvod.rdcp.RdcpEventStub.__getStatusOperationDescriptorInstance,
	mvod.rdcp.RdcpEventStub.__getTimeOperationDescriptorInstance,
	mvod.rdcp.RdcpEventStub.__getArgumentsOperationDescriptorInstance
    };

    private static java.lang.String [] typeStrings =
    {
	"IDL:mvod/rdcp/RdcpEvent:1.0"
    };

}

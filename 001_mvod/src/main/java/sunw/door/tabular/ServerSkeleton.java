/*
 * Server-side dispatcher for the Server interface. createRef registers a skeleton wrapping the
 * servant with an orb.Server, together with the operation and type tables below, and returns a
 * ServerStub over that server's representation. invoke then reads the arguments for operation
 * number opnum from the buffer, calls the servant, and writes the result back into that same
 * buffer.
 */
package sunw.door.tabular;

public class ServerSkeleton implements sunw.orb.Skeleton {
    private ServerOperations theServant;

    protected ServerSkeleton(ServerOperations theServant) {
	this.theServant = theServant;
    }

    public static ServerRef createRef(ServerServant theServant) {
	return createRef(new sunw.door.SingletonServer(), theServant);
    }

    public static ServerRef createRef(sunw.orb.Server server,
				      ServerServant theServant) {
	server.setSkeleton(new ServerSkeleton(theServant), operations,
			   typeStrings);
	return ServerStub.createRef(server.getRepresentation());
    }

    public void invoke(sunw.orb.MarshalBuffer in, int opnum)
	throws sunw.corba.SystemException, sunw.corba.UserException {
	try {
	    switch( opnum ) {
	    case 0:
		// getTabularInfo
		{
		    int n;
		    boolean make_listing;
		    make_listing = in.getBoolean();
		    // The flag has already been read, so the buffer is cleared to hold the reply written
		    // below.
		    in.reset();
		    Info _return[];
		    _return = theServant.getTabularInfo(make_listing);
		    // The reply is a sequence: its length preamble comes first, then each Info in array
		    // order.
		    n = _return.length;
		    in.putSequencePreamble(n);
		    for( int i = 0; i < n; ++i )
			_return[i].marshalDuplicate(in);
		}
		break;
	    
	    default:
		// Only opnum 0 is handled, which lines up with the single entry in operations.
		throw new sunw.corba.BadOperationException(0, 2);
	    }
	} catch( sunw.corba.UserException ex ) {
	    throw ex;
	} catch( sunw.corba.SystemException ex ) {
	    throw ex;
	} catch( sunw.orb.ORBException ex ) {
	    throw sunw.corba.SystemException.fromORBException(ex);
	} catch( Exception ex ) {
	    // Any other exception becomes UnknownException, so callers only see CORBA exception types.
	    throw new sunw.corba.UnknownException(0, 2);
	}
    }

    private static String[] typeStrings = {
	"IDL:JavaSoft.COM/sunw/door/tabular/Server:1.0"
    };

    /**
     * Its single entry lines up with case 0 in invoke.
     */
    private static sunw.orb.OperationDescriptor[] operations = {
	sunw.door.tabular.ServerStub.__getTabularInfoOperationDescriptorInstance
    };

}

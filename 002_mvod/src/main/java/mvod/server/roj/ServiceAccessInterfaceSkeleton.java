/*
 * Receives marshalled calls for the service access interface and forwards them to a servant.
 * createRef wraps a servant in a skeleton, registers it with a server together with the operation
 * table and type string, and returns a stub reference built from that server's representation.
 * invoke then selects the operation by index, reads the arguments from the buffer, resets it,
 * calls the servant and writes any result back into the same buffer. Failures other than user and
 * system exceptions are converted into system exceptions.
 */
package mvod.server.roj;

import mvod.client.roj.ClientEventInterfaceRef;
import mvod.client.roj.ClientEventInterfaceStub;
import mvod.descr.MvodApRef;
import mvod.descr.MvodApStub;

import sunw.corba.BadOperationException;
import sunw.corba.ObjectRef;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.RemoteObjectRef;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public class ServiceAccessInterfaceSkeleton implements Skeleton {
    /**
     * The order of this array fixes opIndex: 0 is getMvodApAttr, 1 login, 2 logout and 3 alive,
     * matching the cases in invoke.
     */
    private static OperationDescriptor[] operations = new OperationDescriptor[] {
	ServiceAccessInterfaceStub.getMvodApAttrOperationDescriptor,
	ServiceAccessInterfaceStub.loginOperationDescriptor,
	ServiceAccessInterfaceStub.logoutOperationDescriptor,
	ServiceAccessInterfaceStub.aliveOperationDescriptor
    };
    private static String[] typeStrings = {
	"IDL:mvod/server/roj/ServiceAccessInterface:1.0"
    };
    private ServiceAccessInterfaceOperations theServant;

    protected ServiceAccessInterfaceSkeleton( ServiceAccessInterfaceOperations servant ) {
	theServant = servant;
    }

    /**
     * Each call creates a new SingletonServer for the servant.
     */
    public static ServiceAccessInterfaceRef createRef( ServiceAccessInterfaceServant servant ) {
	Server server = new SingletonServer();
	return( createRef( server, servant ) );
    }

    public static ServiceAccessInterfaceRef createRef( Server server, ServiceAccessInterfaceServant servant ) {
	ServiceAccessInterfaceSkeleton s = new ServiceAccessInterfaceSkeleton( servant );
	server.setSkeleton( s, operations, typeStrings );
	sunw.orb.Representation representation = server.getRepresentation();
	ServiceAccessInterfaceRef result = ServiceAccessInterfaceStub.createRef( representation );
	return( result );
    }

    public void invoke( MarshalBuffer mb, int opIndex ) throws SystemException, UserException {
	try {
	    switch( opIndex ) {

		case 0:
		    {
			MvodApRef __result;

			mb.reset();
			__result = theServant.getMvodApAttr();
			// A null result is sent as a nil reference from a fresh stub instead of being left out
			// of the reply.
			if( __result == null ) {
			    MvodApRef aNull = MvodApStub.createRef();
			    ((RemoteObjectRef)aNull).marshalDuplicate( mb );
			} else
			    ((RemoteObjectRef)__result).marshalDuplicate( mb );
		    }

		    break;
		case 1:
		    {
			ClientEventInterfaceRef cl;
			java.lang.String id;
			java.lang.String pass;
			double client_version;
			boolean force;

			// Arguments are read in the order they were marshalled: client reference, id,
			// password, client version, then the force flag.
			cl = ClientEventInterfaceStub.createRef();
			((RemoteObjectRef)cl).unmarshal( mb );
			// A nil client reference is passed to the servant as null.
			if( ((ObjectRef)cl).isNil() )
			    cl = null;
			id = mb.getString();
			if( id != null ) {
			    for( int __at = 0; __at < id.length(); __at++ )
				id.charAt( __at );
			}
			pass = mb.getString();
			if( pass != null ) {
			    for( int __at = 0; __at < pass.length(); __at++ )
				pass.charAt( __at );
			}
			client_version = mb.getDouble();
			force = mb.getBoolean();
			// The buffer is reset only after all arguments are read, so that it can carry the
			// reply.
			mb.reset();
			ServiceInterfaceRef __result;
			__result = theServant.login( cl, id, pass, client_version, force );
			if( __result == null ) {
			    ServiceInterfaceRef aNull = ServiceInterfaceStub.createRef();
			    ((RemoteObjectRef)aNull).marshalDuplicate( mb );
			} else
			    ((RemoteObjectRef)__result).marshalDuplicate( mb );
		    }

		    break;
		case 2:
		    {
			java.lang.String id;

			id = mb.getString();
			if( id != null ) {
			    for( int __at = 0; __at < id.length(); __at++ )
				id.charAt( __at );
			}
			mb.reset();
			theServant.logout( id );
		    }

		    break;
		case 3:
		    {
			java.lang.String id;

			id = mb.getString();
			if( id != null ) {
			    for( int __at = 0; __at < id.length(); __at++ )
				id.charAt( __at );
			}
			mb.reset();
			theServant.alive( id );
		    }

		    break;
		default:
		    throw new BadOperationException( 0, 2 );
	    }
	} catch( UserException ex ) {
	    throw ex;
	} catch( SystemException ex ) {
	    throw ex;
	} catch( ORBException ex ) {
	    throw SystemException.fromORBException( ex );
	} catch( java.lang.Exception e ) {
	    // Any other exception, including a runtime exception from the servant, reaches the caller
	    // as an UnknownException without its message.
	    throw new UnknownException( 0, 2 );
	}
    }

}

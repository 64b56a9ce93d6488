/*
 * Server-side dispatcher for the naming interface. createRef registers it with a Server together
 * with the operation table and type string, then returns a client stub built on that server's
 * representation. When a request arrives, invoke reads the arguments for the numbered operation
 * from the buffer, checks each name, calls the servant and writes any result back into the same
 * buffer. User and system exceptions from the servant pass through unchanged, ORB-layer exceptions
 * are converted, and any other Exception is replaced by UnknownException.
 */
package sunw.door.naming;

import sunw.corba.BadOperationException;
import sunw.corba.CharacterRangeException;
import sunw.corba.SystemException;
import sunw.corba.UnknownException;
import sunw.corba.UserException;
import sunw.door.SingletonServer;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;
import sunw.orb.Server;
import sunw.orb.Skeleton;

public
class ContextSkeleton
  implements Skeleton
{
    protected ContextSkeleton(ContextOperations theServant)
	{
	    this.theServant = theServant;
	}

    private ContextOperations theServant;

    /**
     * Builds a new SingletonServer on each call, so each servant registered this way gets its own
     * server.
     */
    public static ContextRef createRef(ContextServant servant)
    {
	return createRef(new SingletonServer(), servant);
    }

    public static ContextRef createRef(Server server, ContextServant servant)
    {
	server.setSkeleton(new ContextSkeleton(servant),
			   operations, typeStrings);
	//
	// NOTE: Since there is only one type in a stub, we can simply create
	//       it without going through other types.
	//
	return ContextStub.createRef(server.getRepresentation());
    }

    /**
     * Entries sit in the same order as the case numbers in invoke: 0 resolve, 1 bind, 2 rebind, 3
     * unbind. Keep both aligned when adding or moving an operation.
     */
    private static OperationDescriptor[] operations = {
	ContextStub.__resolveOperationDescriptorInstance,
	ContextStub.__bindOperationDescriptorInstance,
	ContextStub.__rebindOperationDescriptorInstance,
	ContextStub.__unbindOperationDescriptorInstance
    };

    private static String[] typeStrings = {
	"IDL:JavaSoft.COM/sunw/door/naming/Context:1.0"
    };

    public void invoke(MarshalBuffer inputBuffer, int id)
      throws SystemException, UserException
    {
	
	try
	  {
	    switch (id)
	      {
		
	      case 0: {
		  String name;
		  
		  name = inputBuffer.getString();
		  // Names may only hold characters 0–255. For example, "café" passes because é is 233, but
		  // a name containing the euro sign (8364) raises CharacterRangeException before the
		  // servant is called. A null name skips the check.
		  for (int __i = 0; (name != null) && (__i < name.length()); __i++)
		    {
		    if (name.charAt(__i) > 255)
		      {
			throw new CharacterRangeException();
		      }
		    }
		  // Reset only after every argument is read, because the same buffer then carries the
		  // reply that resolve writes below.
		  inputBuffer.reset();
		  sunw.door.naming.NamedRef __result = theServant.resolve(name);
		  if (__result == null)
		    {
		      //
		      // NOTE: Since the return type cannot be determined until runtime,
		      //       simply ask for a nil reference to put on the input/output buffer.
		      //       The orb writes something out that tells the client that a nil
		      //       reference is returned.
		      //
		      sunw.door.naming.NamedStub.createRef().marshalDuplicate(inputBuffer);
		    }
		  else
		    {
		      __result.marshalDuplicate(inputBuffer);
		    }
		}
		return;
		
	      case 1: {
		  String name;
		  sunw.door.naming.NamedRef object;
		  
		  name = inputBuffer.getString();
		  for (int __i = 0; (name != null) && (__i < name.length()); __i++)
		    {
		    if (name.charAt(__i) > 255)
		      {
			throw new CharacterRangeException();
		      }
		    }
		  // The reference argument is read into a fresh NamedStub after the name. A nil reference
		  // is handed to the servant as null.
		  object = sunw.door.naming.NamedStub.createRef();
		  object.unmarshal(inputBuffer);
		  if (object.isNil())
		    {
		      object = null;
		    }
		  inputBuffer.reset();
		  theServant.bind(name, object);
		}
		return;
		
	      case 2: {
		  String name;
		  sunw.door.naming.NamedRef object;
		  
		  name = inputBuffer.getString();
		  for (int __i = 0; (name != null) && (__i < name.length()); __i++)
		    {
		    if (name.charAt(__i) > 255)
		      {
			throw new CharacterRangeException();
		      }
		    }
		  object = sunw.door.naming.NamedStub.createRef();
		  object.unmarshal(inputBuffer);
		  if (object.isNil())
		    {
		      object = null;
		    }
		  inputBuffer.reset();
		  theServant.rebind(name, object);
		}
		return;
		
	      case 3: {
		  String name;
		  
		  name = inputBuffer.getString();
		  for (int __i = 0; (name != null) && (__i < name.length()); __i++)
		    {
		    if (name.charAt(__i) > 255)
		      {
			throw new CharacterRangeException();
		      }
		    }
		  inputBuffer.reset();
		  theServant.unbind(name);
		}
		return;
		
	      // Any id outside 0–3 is rejected without touching the servant.
	      default:
		throw new BadOperationException(0, 2);
		
	      }
	  }
	catch (UserException _e)
	  {
	    throw _e;
	  }
	catch (SystemException _e)
	  {
	    throw _e;
	  }
	catch (ORBException _e)
	  {
	    throw SystemException.fromORBException(_e);
	  }
	catch (Exception _e)
	  {
	    throw new UnknownException(0, 2);
	  }
    }
}

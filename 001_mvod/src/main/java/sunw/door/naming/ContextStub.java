/*
 * Client-side proxy for the naming interface. Each of the four operations borrows a marshal buffer
 * from the object's representation, writes the operation preamble and arguments, invokes the
 * remote call, reads any result, then releases the buffer. The static operation and exception
 * descriptors defined here are shared with ContextSkeleton, which registers them with its server,
 * so both ends describe the same calls. Utility methods duplicate, narrow and create stubs over a
 * Representation; a stub made without one uses a Null representation. Failure, SystemException and
 * runtime exceptions reach the caller unchanged, ORB errors become SystemException, and any other
 * checked exception becomes an Error.
 */
package sunw.door.naming;

import sunw.corba.CharacterRangeException;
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

public
class ContextStub
  extends ObjectImpl
  implements ContextRef
{
    //
    // Operations.
    //

    public NamedRef resolve(String name)
      throws SystemException, Failure
    {
	try
	    {
		// Each call takes its own buffer from the representation and returns it once the reply has
		// been read.
		MarshalBuffer inputBuffer = representation().getMarshalBuffer();
		
		// Called before the name is put, so the name is the first item the skeleton reads with
		// getString.
		representation().invokePreamble(inputBuffer, __resolveOperationDescriptorInstance);
		
		// Enforces the same 0–255 character rule as the skeleton, checked here so a bad name fails
		// before invoke is reached. A null name skips the check and is passed to putString as is.
		for (int i = 0; (name != null) && (i < name.length()); i++)
		    {
		    if (name.charAt(i) > 255)
			{
			throw new CharacterRangeException();
			}
		    }
		inputBuffer.putString(name);
		
		// After invoke returns, the reply is read from the same buffer that carried the request.
		representation().invoke(inputBuffer, __resolveOperationDescriptorInstance);
		
		sunw.door.naming.NamedRef __result = null;
		
		// The returned reference is read into a fresh NamedStub. A nil reference is reported to
		// the caller as null.
		__result = sunw.door.naming.NamedStub.createRef();
		__result.unmarshal(inputBuffer);
		if (__result.isNil())
		    {
		    __result = null;
		    }
		
		representation().releaseMarshalBuffer(inputBuffer);
		return __result;
	    }
	catch (Failure _e)
	    {
	    // Failure is caught first so a naming failure from the server reaches the caller as itself
	    // and is not handled by a broader clause.
	    throw _e;
	    }
	catch (SystemException _e)
	    {
	    throw _e;
	    }
	catch (ORBException _e)
	    {
	    // ORB-level errors are mapped onto the CORBA system exception type.
	    throw SystemException.fromORBException(_e);
	    }
	catch (RuntimeException _e)
	    {
	    throw _e;
	    }
	catch (Exception _e)
	    {
	    //
	    // NOTE: Something is wrong with exception handling in invoke in the target method,
	    //       (i.e. it didn't catch all the exceptions). Report this as a fatal error.
	    //
	    throw new Error("Inconsistent exceptions in invoke: " + _e);
	    }
    }

    /**
     * Lists Failure as the only user exception resolve may raise. It must be declared above the
     * operation descriptor: static fields initialise in text order, and otherwise the descriptor
     * would receive null.
     */
    private static ExceptionDescriptor[] __resolveExceptionDescriptorInstance = {
	new ExceptionDescriptor("::sunw::door::naming::Failure", "Failure", "IDL:JavaSoft.COM/sunw/door/naming/Failure:1.0", "sunw.door.naming.Failure")
    };

    /**
     * Public so that ContextSkeleton can place it in its operation table.
     */
    public static OperationDescriptor __resolveOperationDescriptorInstance = new OperationDescriptor("::sunw::door::naming::Context::resolve", "resolve", "IDL:JavaSoft.COM/sunw/door/naming/Context/resolve:1.0", __resolveExceptionDescriptorInstance, false);
;

    public void bind(String name, NamedRef object)
      throws SystemException, Failure
    {
	try
	    {
		MarshalBuffer inputBuffer = representation().getMarshalBuffer();
		
		representation().invokePreamble(inputBuffer, __bindOperationDescriptorInstance);
		
		for (int i = 0; (name != null) && (i < name.length()); i++)
		    {
		    if (name.charAt(i) > 255)
			{
			throw new CharacterRangeException();
			}
		    }
		inputBuffer.putString(name);
		// A null object is still written, as a fresh NamedStub's reference, so the skeleton always
		// finds a reference after the name.
		if (object == null)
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
		    // For a NamedStub this marshals a copy, leaving the caller's inner buffer in place.
		    object.marshalDuplicate(inputBuffer);
		    }
		
		// bind has no result to read, so the buffer is released as soon as the call returns.
		representation().invoke(inputBuffer, __bindOperationDescriptorInstance);
		
		
		representation().releaseMarshalBuffer(inputBuffer);
	    }
	catch (Failure _e)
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
	catch (RuntimeException _e)
	    {
	    throw _e;
	    }
	catch (Exception _e)
	    {
	    //
	    // NOTE: Something is wrong with exception handling in invoke in the target method,
	    //       (i.e. it didn't catch all the exceptions). Report this as a fatal error.
	    //
	    throw new Error("Inconsistent exceptions in invoke: " + _e);
	    }
    }

    /**
     * Same single-Failure list as resolve, kept as a separate array for each operation.
     */
    private static ExceptionDescriptor[] __bindExceptionDescriptorInstance = {
	new ExceptionDescriptor("::sunw::door::naming::Failure", "Failure", "IDL:JavaSoft.COM/sunw/door/naming/Failure:1.0", "sunw.door.naming.Failure")
    };

    public static OperationDescriptor __bindOperationDescriptorInstance = new OperationDescriptor("::sunw::door::naming::Context::bind", "bind", "IDL:JavaSoft.COM/sunw/door/naming/Context/bind:1.0", __bindExceptionDescriptorInstance, false);
;

    /**
     * Sends exactly what bind sends and differs only in its descriptor, which is what separates
     * the two calls on the server side.
     */
    public void rebind(String name, NamedRef object)
      throws SystemException, Failure
    {
	try
	    {
		MarshalBuffer inputBuffer = representation().getMarshalBuffer();
		
		representation().invokePreamble(inputBuffer, __rebindOperationDescriptorInstance);
		
		for (int i = 0; (name != null) && (i < name.length()); i++)
		    {
		    if (name.charAt(i) > 255)
			{
			throw new CharacterRangeException();
			}
		    }
		inputBuffer.putString(name);
		if (object == null)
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
		    object.marshalDuplicate(inputBuffer);
		    }
		
		representation().invoke(inputBuffer, __rebindOperationDescriptorInstance);
		
		
		representation().releaseMarshalBuffer(inputBuffer);
	    }
	catch (Failure _e)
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
	catch (RuntimeException _e)
	    {
	    throw _e;
	    }
	catch (Exception _e)
	    {
	    //
	    // NOTE: Something is wrong with exception handling in invoke in the target method,
	    //       (i.e. it didn't catch all the exceptions). Report this as a fatal error.
	    //
	    throw new Error("Inconsistent exceptions in invoke: " + _e);
	    }
    }

    /**
     * Must also precede its operation descriptor, for the same static-initialisation-order reason
     * as resolve.
     */
    private static ExceptionDescriptor[] __rebindExceptionDescriptorInstance = {
	new ExceptionDescriptor("::sunw::door::naming::Failure", "Failure", "IDL:JavaSoft.COM/sunw/door/naming/Failure:1.0", "sunw.door.naming.Failure")
    };

    public static OperationDescriptor __rebindOperationDescriptorInstance = new OperationDescriptor("::sunw::door::naming::Context::rebind", "rebind", "IDL:JavaSoft.COM/sunw/door/naming/Context/rebind:1.0", __rebindExceptionDescriptorInstance, false);
;

    /**
     * Sends just the name and reads no result.
     */
    public void unbind(String name)
      throws SystemException, Failure
    {
	try
	    {
		MarshalBuffer inputBuffer = representation().getMarshalBuffer();
		
		representation().invokePreamble(inputBuffer, __unbindOperationDescriptorInstance);
		
		for (int i = 0; (name != null) && (i < name.length()); i++)
		    {
		    if (name.charAt(i) > 255)
			{
			throw new CharacterRangeException();
			}
		    }
		inputBuffer.putString(name);
		
		representation().invoke(inputBuffer, __unbindOperationDescriptorInstance);
		
		
		representation().releaseMarshalBuffer(inputBuffer);
	    }
	catch (Failure _e)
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
	catch (RuntimeException _e)
	    {
	    throw _e;
	    }
	catch (Exception _e)
	    {
	    //
	    // NOTE: Something is wrong with exception handling in invoke in the target method,
	    //       (i.e. it didn't catch all the exceptions). Report this as a fatal error.
	    //
	    throw new Error("Inconsistent exceptions in invoke: " + _e);
	    }
    }

    private static ExceptionDescriptor[] __unbindExceptionDescriptorInstance = {
	new ExceptionDescriptor("::sunw::door::naming::Failure", "Failure", "IDL:JavaSoft.COM/sunw/door/naming/Failure:1.0", "sunw.door.naming.Failure")
    };

    public static OperationDescriptor __unbindOperationDescriptorInstance = new OperationDescriptor("::sunw::door::naming::Context::unbind", "unbind", "IDL:JavaSoft.COM/sunw/door/naming/Context/unbind:1.0", __unbindExceptionDescriptorInstance, false);
;

    //
    // Utility methods.
    //

    public String getRepositoryIdentifier()
    {
      // Instance form of the static identifier lookup, giving the interface repository id.
      return getInterfaceRepositoryIdentifier();
    }

    public ObjectRef duplicate()
      throws SystemException
    {
      // Delegates to the static duplicate, which wraps a duplicate of this stub's representation
      // in a new stub.
      return duplicate(this);
    }

    public static boolean isA(ObjectRef object)
      throws SystemException
    {
	// Compares the object against this interface's repository identifier through ObjectImpl.isA.
	return ObjectImpl.isA(object, getInterfaceRepositoryIdentifier());
    }

    public static ContextRef narrow(ObjectRef object)
      throws NarrowCoercionException, SystemException
    {
	// Rejects any object that fails isA before building a stub.
	if (!isA(object))
	  {
	    throw new NarrowCoercionException();
	  }
	try
	  {
	    // The new stub gets a duplicate of the representation instead of sharing the original one.
	    Representation rep =
		object.representation().duplicate();
	    return new ContextStub(rep);
	  }
	catch (ORBException _e)
	  {
            throw SystemException.fromORBException(_e);
          }
    }

    public static ContextRef duplicate(ContextRef object)
      throws SystemException
    {
	// A null input yields null rather than an exception.
	ContextRef result = null;
	if (object != null)
	  {
	    try
	      {
		Representation rep =
		    object.representation().duplicate();
		result = new ContextStub(rep);
	      }
	    catch (ORBException _e)
	      {
		throw SystemException.fromORBException(_e);
	      }
	  }
	return result;
    }

    public static String getInterfaceRepositoryIdentifier()
      {
        return __interfaceNameInstance.repositoryIdentifier();
      }

    public static ContextRef createRef()
      {
	return new ContextStub();
      }

    public static ContextRef createRef(Representation rep)
      {
	// Wraps rep directly, without duplicating it, so the stub shares that representation.
	// ContextSkeleton uses this with the server's representation.
	return new ContextStub(rep);
      }

    protected ContextStub()
      {
	this(new Null());
      }

    protected ContextStub(Representation objRep)
      {
	super(objRep);
      }

    /**
     * One descriptor is shared by every stub. It supplies the repository identifier that isA and
     * narrow use.
     */
    private static final InterfaceNameDescriptor __interfaceNameInstance = new InterfaceNameDescriptor("::sunw::door::naming::Context", "Context", "IDL:JavaSoft.COM/sunw/door/naming/Context:1.0");

    public InterfaceNameDescriptor __interfaceName()
      {
        return __interfaceNameInstance;
      }

    public static InterfaceNameDescriptor __classInterfaceName()
      {
        return __interfaceNameInstance;
      }
}

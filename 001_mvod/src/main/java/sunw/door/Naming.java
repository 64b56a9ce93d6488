package sunw.door;

import sunw.corba.SystemException;
import sunw.door.naming.ContextRef;
import sunw.door.naming.Failure;
import sunw.door.naming.NamedRef;
import sunw.door.naming.NamedStub;
import sunw.orb.RemoteObjectRef;

/*
 * Naming operations that wrap object references in named objects
 * before handing them to a naming context.
 */
public class Naming {

    /*
     * Work with any context's resolve() function; "name" syntax depends on
     * context implementation.
     */
     public static void resolve(
         RemoteObjectRef ref, ContextRef ctxt, String name)
						throws Failure, SystemException {
        // The context returns a named wrapper; unwrap puts the wrapped reference into ref.
        NamedRef nmd = ctxt.resolve(name);
	NamedStub.unwrap(nmd, ref);
     }

     /*
      * Work with any context's bind() function
      */
      public static void bind(ContextRef ctxt, String name, RemoteObjectRef ref)
						throws Failure, SystemException {
		// A new wrapper is made on every call; the context stores the wrapper, not ref itself.
		NamedRef nmd = NamedStub.createRef();
		nmd.wrap(ref);
		ctxt.bind(name, nmd);
      }

      /*
       * Work with any context's rebind() function
       */
       public static void rebind(ContextRef ctxt, String name, RemoteObjectRef ref)
						throws Failure, SystemException {
		// Same wrapping as bind; only the context operation is different.
		NamedRef nmd = NamedStub.createRef();
		nmd.wrap(ref);
	        ctxt.rebind(name, nmd);
       }

       /*
        * Work with any context's unbind() function
        */
       public static void unbind(ContextRef ctxt, String name)
						throws Failure, SystemException {

		// Needs no wrapper because only the name is passed.
		ctxt.unbind(name);
       }

}

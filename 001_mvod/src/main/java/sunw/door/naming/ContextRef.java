/*
 * Joins the naming operations with the ORB object reference type that ContextStub implements.
 */
package sunw.door.naming;

public
interface ContextRef
  extends sunw.corba.ObjectRef,
	  ContextOperations
{
}

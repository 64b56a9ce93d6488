/*
 * Combines the ORB object reference type with wrap. ContextOperations passes and returns values of
 * this type.
 */
package sunw.door.naming;

public
interface NamedRef
  extends sunw.corba.ObjectRef,
	  NamedOperations
{
}

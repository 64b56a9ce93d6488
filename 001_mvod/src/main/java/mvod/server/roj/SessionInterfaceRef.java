/*
 * A session reference type: an ORB object reference that also carries SessionInterfaceOperations.
 */
package mvod.server.roj;

public interface SessionInterfaceRef
	extends sunw.corba.ObjectRef, SessionInterfaceOperations
{
}

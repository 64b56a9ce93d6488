/*
 * Declares wrap, which NamedStub implements by storing the given remote reference in marshalled
 * form with its repository identifier.
 */
package sunw.door.naming;

public
interface NamedOperations
{
    void	wrap	(sunw.orb.RemoteObjectRef value)
	throws sunw.corba.SystemException;

}

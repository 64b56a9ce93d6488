/*
 * Declares the four naming calls (resolve, bind, rebind and unbind). Each is keyed by a string
 * name and can fail with Failure or SystemException.
 */
package sunw.door.naming;

public
interface ContextOperations
{
    sunw.door.naming.NamedRef	resolve	(String name)
	throws sunw.corba.SystemException, sunw.door.naming.Failure;

    void	bind	(String name, sunw.door.naming.NamedRef object)
	throws sunw.corba.SystemException, sunw.door.naming.Failure;

    void	rebind	(String name, sunw.door.naming.NamedRef object)
	throws sunw.corba.SystemException, sunw.door.naming.Failure;

    void	unbind	(String name)
	throws sunw.corba.SystemException, sunw.door.naming.Failure;

}

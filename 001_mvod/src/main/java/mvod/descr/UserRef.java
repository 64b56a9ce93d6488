/*
 * Reference type joining ObjectRef with UserOperations; it adds no members of its own.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface UserRef
        extends ObjectRef,
        UserOperations
{

}

/*
 * Combines ObjectRef, DescriptionRef and SessionOperations into one reference type with no members
 * of its own.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface SessionRef
        extends ObjectRef,
        DescriptionRef,
        SessionOperations
{

}

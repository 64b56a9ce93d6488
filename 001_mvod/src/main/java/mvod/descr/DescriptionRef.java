/*
 * Client-side remote reference to a description, exposing only its id.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface DescriptionRef extends ObjectRef , DescriptionOperations {
}

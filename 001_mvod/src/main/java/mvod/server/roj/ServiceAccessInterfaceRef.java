/*
 * Joins the ORB object reference type with the access operations.
 */
package mvod.server.roj;

import sunw.corba.ObjectRef;

public interface ServiceAccessInterfaceRef extends ObjectRef, ServiceAccessInterfaceOperations {
}

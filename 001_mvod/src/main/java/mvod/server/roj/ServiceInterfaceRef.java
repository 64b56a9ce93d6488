/*
 * Joins the ORB object reference type with the service operations.
 */
package mvod.server.roj;

import sunw.corba.ObjectRef;

public interface ServiceInterfaceRef extends ObjectRef, ServiceInterfaceOperations{
}

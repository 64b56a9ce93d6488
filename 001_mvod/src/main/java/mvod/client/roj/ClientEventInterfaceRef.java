/*
 * Client-side reference type: an ObjectRef that also offers the event operations.
 */
package mvod.client.roj;

import sunw.corba.ObjectRef;

public interface ClientEventInterfaceRef extends ObjectRef, ClientEventInterfaceOperations {}

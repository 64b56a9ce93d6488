/*
 * Reference type joining ObjectRef and SdpRef with the media operations.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface SdpMediaRef extends ObjectRef, SdpRef, SdpMediaOperations {
}

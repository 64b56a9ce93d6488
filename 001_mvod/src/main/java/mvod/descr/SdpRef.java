/*
 * Joins ObjectRef, DescriptionRef and SdpOperations into a single reference type for Sdp objects.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface SdpRef extends ObjectRef, DescriptionRef, SdpOperations {
}

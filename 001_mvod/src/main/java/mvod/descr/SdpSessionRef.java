/*
 * Combines the CORBA object reference with the session accessors; the SdpSession(SdpSessionRef)
 * constructor reads a session through it.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface SdpSessionRef 
	extends ObjectRef, 
		SdpRef, 
		SdpSessionOperations {

}

/*
 * Servant side of the session accessors, implemented by SdpSession.
 */
package mvod.descr;

public interface SdpSessionServant 
	extends SdpServant, 
		SdpSessionOperations {

}

/*
 * The client-side reference type for a remote SAP header.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface SapHeaderRef extends ObjectRef, DescriptionRef, SapHeaderOperations {

}// SapHeaderRef

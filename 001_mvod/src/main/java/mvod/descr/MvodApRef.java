/*
 * Client-side reference type for an access point, combining ObjectRef with the MvodApOperations
 * getters.
 */
package mvod.descr;

import sunw.corba.ObjectRef;

public interface MvodApRef extends ObjectRef, MvodApOperations {
}

/*
 * Servant-side type for an access point, carrying the MvodApOperations getters without ObjectRef.
 */
package mvod.descr;

public interface MvodApServant extends MvodApOperations {
}

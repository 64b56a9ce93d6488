/*
 * Type that SdpMedia implements so a skeleton can dispatch media operations to it.
 */
package mvod.descr;

public interface SdpMediaServant extends SdpServant, SdpMediaOperations {
}

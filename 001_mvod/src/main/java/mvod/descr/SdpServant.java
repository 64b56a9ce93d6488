/*
 * Joins DescriptionServant with SdpOperations, so a servant implements both sets of operations
 * together.
 */
package mvod.descr;

public interface SdpServant extends DescriptionServant, SdpOperations {
}

/*
 * Marks a local implementation of the index read operations, such as RdcpIndex.
 */
package mvod.rdcp;

public interface RdcpIndexServant extends RdcpIndexOperations {
}

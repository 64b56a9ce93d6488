/*
 * Marks a local implementation of the event read operations, such as RdcpEvent.
 */
package mvod.rdcp;

public interface RdcpEventServant extends RdcpEventOperations {
}

/*
 * Server-side contract for the RdcpReturn getters, implemented by RdcpReturn.
 */
package mvod.rdcp;

public interface RdcpReturnServant extends RdcpReturnOperations {

}

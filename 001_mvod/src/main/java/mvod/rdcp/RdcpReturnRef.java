/*
 * Remote reference type joining ObjectRef with the RdcpReturn getters.
 */
package mvod.rdcp;

import sunw.corba.ObjectRef;

public interface RdcpReturnRef
extends
    ObjectRef,
    RdcpReturnOperations
{
}

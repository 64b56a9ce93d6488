/*
 * Types an ORB object reference offering the index read operations.
 */
package mvod.rdcp;

public interface RdcpIndexRef extends sunw.corba.ObjectRef, RdcpIndexOperations {
}

/*
 * Types an ORB object reference through which an event's read operations are called.
 */
package mvod.rdcp;

public interface RdcpEventRef extends sunw.corba.ObjectRef, RdcpEventOperations {
}

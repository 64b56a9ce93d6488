/*
 * Declares the servant type that session interface skeletons dispatch calls to.
 */
package mvod.server.roj;

public interface SessionInterfaceServant extends SessionInterfaceOperations {
}

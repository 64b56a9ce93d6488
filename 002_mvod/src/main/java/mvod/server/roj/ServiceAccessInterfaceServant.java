/*
 * Servant type accepted by the skeleton's createRef, adding no operations of its own.
 */
package mvod.server.roj;

public interface ServiceAccessInterfaceServant extends ServiceAccessInterfaceOperations {
}

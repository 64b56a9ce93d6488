/*
 * Declares the servant type that ServiceInterface implements and ServiceInterfaceSkeleton
 * dispatches to.
 */
package mvod.server.roj;

public interface ServiceInterfaceServant extends ServiceInterfaceOperations {
}

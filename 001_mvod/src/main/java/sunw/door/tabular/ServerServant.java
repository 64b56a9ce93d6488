/*
 * Implementation type for ServerOperations that ServerSkeleton accepts and exposes to callers.
 */
package sunw.door.tabular;

public interface ServerServant extends ServerOperations {
}

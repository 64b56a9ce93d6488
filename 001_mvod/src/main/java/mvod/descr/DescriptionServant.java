/*
 * Server-side type for description implementations, adding nothing beyond the id operation.
 */
package mvod.descr;

public interface DescriptionServant extends DescriptionOperations {
}

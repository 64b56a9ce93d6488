/*
 * Lets a server install its skeleton, operation descriptors and scoped names, and expose its
 * representation.
 */
package sunw.orb;

public interface Server {
    public void setSkeleton(Skeleton imp, OperationDescriptor[]
        operations, String[] scopedName);

    public Representation getRepresentation();
}

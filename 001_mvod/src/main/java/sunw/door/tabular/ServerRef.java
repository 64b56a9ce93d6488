/*
 * Client-side reference type that combines a remote object reference with ServerOperations.
 */
package sunw.door.tabular;

public interface ServerRef
    extends sunw.corba.ObjectRef, ServerOperations {
}

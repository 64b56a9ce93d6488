/*
 * Lets a remote object hold a replaceable Representation, read itself from a MarshalBuffer, and
 * write itself in duplicating or releasing form.
 */
package sunw.orb;

public interface RemoteObjectRef {
  public Representation representation();
  public void setRepresentation(Representation rep);
  public void marshalDuplicate(MarshalBuffer mb) throws ORBException;
  public void marshalRelease(MarshalBuffer mb) throws ORBException;
  public void unmarshal(MarshalBuffer mb) throws ORBException;
  public InterfaceNameDescriptor __interfaceName();
}

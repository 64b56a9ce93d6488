package sunw.orb;

/**
 * An abstract implementation class for remote objects.  This class contains
 * a reference to the value which represents the object.
 */
public abstract class RemoteObjectImpl implements RemoteObjectRef {

  public final Representation representation() {
    return theRepresentation;
  }
  
  public final void setRepresentation(Representation rep) {
    theRepresentation = rep;
  }

  public abstract InterfaceNameDescriptor __interfaceName();

  protected RemoteObjectImpl(Representation representation) {
    theRepresentation = representation;
  }

  /**
   * Passes this object to the buffer, which can then replace its representation through
   * setRepresentation.
   */
  public void unmarshal(MarshalBuffer mb) throws ORBException {
    mb.unmarshalObject(this);
  }

  /**
   * Both marshal calls go through representation(), so an object holding Null writes a nil
   * reference.
   */
  public void marshalDuplicate(MarshalBuffer mb) throws ORBException {
    representation().marshalDuplicate(mb);
  }

  public void marshalRelease(MarshalBuffer mb) throws ORBException {
    representation().marshalRelease(mb);
  }

  protected Representation theRepresentation;

}

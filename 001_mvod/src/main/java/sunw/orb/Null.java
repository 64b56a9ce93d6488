/*
 * Represents a nil object reference. Every method that needs a buffer or a call throws an
 * ORBException with the unknown code, while duplicate() and getNull() return this same instance
 * and both release methods do nothing.
 */
package sunw.orb;

public class Null implements Representation {
  public Null() {}

  public MarshalBuffer getMarshalBuffer() throws ORBException {
    throw new ORBException();
  }

  public void invokePreamble(MarshalBuffer mb, OperationDescriptor op)
    throws ORBException {
    throw new ORBException();
  }

  public void invoke(MarshalBuffer mb, OperationDescriptor op)
    throws ORBException {
    throw new ORBException();
  }

  public void epilogue(MarshalBuffer mb, OperationDescriptor op)
    throws ORBException {
    throw new ORBException();
  }

  public void releaseMarshalBuffer(MarshalBuffer mb) {
  }

  public Representation duplicate() {
    return this;
  }

  public void release() {
  }

  /**
   * Answers true for any name, so a nil reference passes every isA check.
   */
  public boolean isA(String dest) {
    return true;
  }

  public boolean isNil() {
    return true;
  }

  public Representation getNull() {
    return this;
  }

  public void marshalDuplicate(MarshalBuffer mb)
    throws ORBException {
    mb.putNull();
  }

  public void marshalRelease(MarshalBuffer mb)
    throws ORBException {
    mb.putNull();
  } 

  /**
   * Ignores the buffer and gives the reference a fresh Null as its representation.
   */
  public static void unmarshal(MarshalBuffer mb, RemoteObjectRef obj)
    throws ORBException {
    obj.setRepresentation(new Null());
  }
}

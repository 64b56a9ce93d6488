/*
 * Abstracts the transport behind a remote reference. It lends and takes back MarshalBuffers, runs
 * an operation in preamble, invoke and epilogue steps keyed by an OperationDescriptor, answers
 * type and nil queries, and duplicates, releases or marshals the reference itself.
 */
package sunw.orb;

public interface Representation {
    public MarshalBuffer getMarshalBuffer() throws ORBException;

    public void releaseMarshalBuffer(MarshalBuffer mb) throws ORBException;

    public void invokePreamble(MarshalBuffer mb, OperationDescriptor op) 
        throws ORBException;

    public void invoke(MarshalBuffer mb, OperationDescriptor op) throws Exception;

    public void epilogue(MarshalBuffer mb, OperationDescriptor op) throws ORBException;

    public Representation duplicate() throws ORBException;

    public void release() throws ORBException;

    public boolean isA(String dest) throws ORBException;

    public boolean isNil() throws ORBException;

    public Representation getNull() throws ORBException;

    public void marshalDuplicate(MarshalBuffer mb) throws ORBException;

    public void marshalRelease(MarshalBuffer mb) throws ORBException;
}

/*
 * Dispatches an incoming call, chosen by an integer operation index, against a MarshalBuffer.
 */
package sunw.orb;

public interface Skeleton {
    public void invoke(MarshalBuffer mb, int opIndex) throws Exception;
}

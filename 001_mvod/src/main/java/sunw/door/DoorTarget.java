package sunw.door;

import sunw.orb.ORBException;

/**
 * Doors are primitive objects used to communicate between ORBs.
 * Door identifiers provide a level of indirection to a Door.
 * The door identifier is used by an object reference at a particular ORB.
 * Doors call DoorTarget's.
 */

public interface DoorTarget {

/**
 * Assume the caller has already configured the buffer for the call.
 * If an exception is raised, the buffer should be cancelled by the
 * caller, otherwise the buffer gets reused.
 * The doorCall() method may return with the buffer having been re-configured
 * for outrgoing travel.
 * NOTE: doorCall should always throw an ORBException for error conditions
 * rather than other random exceptions to preserve known exception use.
 * @param mb marshal buffer for call
 * @param method the method number to invoke
 */
public int doorCall(MarshalBuffer mb, int method) throws ORBException ;

}

package sunw.door;

/** 
 * Doors are primitive objects used to communicate between ORBs.
 * Door identifiers provide a level of indirection to a Door.
 * The door identifier is used by an object reference at a particulr ORB.
 * Duplicating a door identifier yields a new identifier for the same Door.
 */
public class DoorIdentifier {
/** 
 * Constructor for a Door Identifier with a NULL Value.
 * To be used only when no associated Door is desired.
 */
   public DoorIdentifier() {
      // Value 0 is the null identifier; DoorTable hands out values starting at 1.
      bits = 0;
   }
/** 
 * Constructor for a Door Identifier with a non-NULL Value.
 * @param x value of door ID
 */
   public DoorIdentifier(int x) {
      bits = x;
   }
/** 
 * Returns the integer value representing this mess of a DoorIdentifier
 */
public int value() {
    return bits;
}
/** 
 * Returns true if the mess of bits representing a DoorIdentifier is NULL.
 */
   public boolean isNull() {
      return (bits == 0);
   }
/** 
 * Invalidates a DoorIdentifier.
 * This throws away the Identifier, potentially deallocating the door.
 */
   public void invalidate() throws BadDoorIdentifierException {
      // After this call the identifier no longer maps to a Door, and later lookups through it
      // throw BadDoorIdentifierException.
      DoorTable.invalidate(this);
   }
/** 
 * Revoke a DoorIdentifier.
 * Revoking a door indicates that calls of this Door Identifier should fail.
 */
   public void revoke() throws BadDoorIdentifierException {
      DoorTable.revoke(this);
   }
/** 
 * Return a new DoorIdentifier that represents the 
 * same Door as this DoorIdentifier.  The new DoorIdentifier's
 * value will be different than the original.
 */
   public DoorIdentifier duplicate() throws BadDoorIdentifierException {
      // Throws if this identifier is not in the table; the copy gets a fresh value and adds one
      // reference to the same Door.
      Door d = DoorTable.lookup(this);
      return DoorTable.insert(d);
   }
   public Object /* DoorTarget */ getTarget() throws BadDoorIdentifierException {
      return DoorTable.lookup(this).getTarget();
   }
   /**
    * hashCode and equals use only bits, so a new DoorIdentifier with the same value finds the same
    * DoorTable entry.
    */
   public int hashCode() {
      return bits;
   }
   public boolean equals(Object o) {
      DoorIdentifier x = (DoorIdentifier)o;
      if (x.bits == bits) return true;
      return false;
   }
   public String toString() {
      return String.valueOf(bits);
   }
private int bits;
}

/*
 * Checked exception for door identifier failures, defaulting to message "Bad Door ID".
 */
package sunw.door;

public class BadDoorIdentifierException extends Exception {
   public BadDoorIdentifierException(String s) {
      super(s);
   }
   public BadDoorIdentifierException() {
      super("Bad Door ID");
   }
}

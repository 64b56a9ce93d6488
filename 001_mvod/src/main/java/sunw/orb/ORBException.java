/*
 * Carries an integer failure code for ORB operations; the no-argument constructor uses unknown,
 * and toString maps codes 0 to 3 to names in codeString.
 */
package sunw.orb;

public class ORBException extends Exception {
  public ORBException() {
    this(unknown);
  }

  public ORBException(int code) {
    theCode = code;
  }

  public int getCode() {
    return theCode;
  }

  public String toString() {
    String code = codeString[unknown];
    switch(theCode) {
    case unknown:
    case invalidObjRef:
    case communicationFailure:
    case badOperation:
      code = codeString[theCode];
      break;
    // Any other code prints as "code" followed by its digits, so code 7 gives
    // "sunw.orb.ORBException: code7".
    default:
      code = "code" + Integer.toString(theCode);
    }
    return "sunw.orb.ORBException: " + code;
  }

  public static final int unknown = 0;
  public static final int invalidObjRef = 1;
  public static final int communicationFailure = 2;
  public static final int badOperation = 3;

  public static final String[] codeString = {
    "unknown", "invalidObjRef", "communicationFailure", "badOperation"
  };
  
  private int theCode;
}

/*
 * Names the five payload kinds of Value as the ints 0 through 4. narrow returns its argument
 * unchanged when it lies in that range, and throws EnumerationRangeException otherwise, for
 * example for -1 or 5.
 */
package sunw.door.tabular;

public class ValueTag {
      public static final int stringValue = 0;
    public static final int intValue = 1;
    public static final int realValue = 2;
    public static final int boolValue = 3;
    public static final int voidValue = 4;

    public static final int narrow(int value)
	throws sunw.corba.EnumerationRangeException {
	if (value < 0 || value > 4)
	    throw new sunw.corba.EnumerationRangeException();
	return value;
    }
}

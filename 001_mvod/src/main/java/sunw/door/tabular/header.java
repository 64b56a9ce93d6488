/*
 * Named int constant 11, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class header {
    public final static int value = 11;
}

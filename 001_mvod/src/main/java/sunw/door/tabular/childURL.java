/*
 * Named int constant 8, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class childURL {
    public final static int value = 8;
}

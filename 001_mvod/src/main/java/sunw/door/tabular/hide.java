/*
 * Named int constant 6, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class hide {
    public final static int value = 6;
}

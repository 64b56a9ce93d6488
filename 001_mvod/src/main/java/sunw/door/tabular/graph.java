/*
 * Named int constant 2, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class graph {
    public final static int value = 2;
}

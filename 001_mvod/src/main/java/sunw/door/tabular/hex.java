/*
 * Named int constant 10, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class hex {
    public final static int value = 10;
}

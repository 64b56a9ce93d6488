/*
 * Named int constant 12, the highest of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class relative {
    public final static int value = 12;
}

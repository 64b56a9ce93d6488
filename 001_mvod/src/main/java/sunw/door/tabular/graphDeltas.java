/*
 * Named int constant 4, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class graphDeltas {
    public final static int value = 4;
}

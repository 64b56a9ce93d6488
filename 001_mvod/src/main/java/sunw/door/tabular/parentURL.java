/*
 * Named int constant 9, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class parentURL {
    public final static int value = 9;
}

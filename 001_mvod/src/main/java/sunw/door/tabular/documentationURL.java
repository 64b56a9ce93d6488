/*
 * Named int constant 7, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class documentationURL {
    public final static int value = 7;
}

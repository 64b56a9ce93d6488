/*
 * Named int constant 3, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class graphToo {
    public final static int value = 3;
}

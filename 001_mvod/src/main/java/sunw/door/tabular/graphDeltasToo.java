/*
 * Named int constant 5, one of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class graphDeltasToo {
    public final static int value = 5;
}

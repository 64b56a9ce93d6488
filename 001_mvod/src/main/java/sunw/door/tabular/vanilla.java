/*
 * Named int constant 1, the lowest of the constants 1 through 12 in this package.
 */
package sunw.door.tabular;

public final class vanilla {
    public final static int value = 1;
}

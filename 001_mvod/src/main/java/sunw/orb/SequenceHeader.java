/*
 * Holds the inclusive lower and upper bounds of a sequence; bounds 1 and 42 give length 42.
 */
package sunw.orb;

public class SequenceHeader {
  public SequenceHeader(int lb, int ub) {
    lowerBound = lb;
    upperBound = ub;
  }

  public int length() {
    return upperBound - lowerBound + 1;
  }

  public int lowerBound;
  public int upperBound;
}

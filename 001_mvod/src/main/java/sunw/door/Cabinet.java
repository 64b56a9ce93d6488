package sunw.door;

import java.util.Hashtable;

/** 
 * A Cabinet is similar to a queue, but allows access to the elements.
 * A cabinet is implemented over a Hashtable keyed by element index, so
 * a Cabinet can be used like a stack instead of just a queue.
 */

public class Cabinet {
/** Constructor, creates a Cabinet with lower index 0
 */
   public Cabinet() {
      this(0);
   }
/** Constructor, creates a Cabinet with the presumtion that the caller
 * will add to the high end (addh)
 * @param lower The lowest index of the new Cabinet.
 */
   public Cabinet(int lower) {
      lowerBound = lower;
      // An empty Cabinet has upper one below lower, so size() is 0; for example, Cabinet(5) gives
      // lower 5 and upper 4.
      upperBound = lower - 1;
   }
/** get the ith element.  i can range from lower to upper.
 * @param i element index
 */
   public Object get(int i) {
      if ((i < lowerBound) || (i > upperBound)) {
	 throw new ArrayIndexOutOfBoundsException("bounds error on Cabinet::get");
      }
      // An in-range slot that was added as null has no table entry, so this returns null.
      Integer k = new Integer(i);
      return data.get(k);
   }
/** put the ith element.
 * @param i element index
 * @param x The object to be put into the Cabinet
 */
   public void put(int i, Object x) {
      if ((i < lowerBound) || (i > upperBound)) {
	 throw new ArrayIndexOutOfBoundsException("bounds error on Cabinet::put");
      }
      Integer k = new Integer(i);
      // put can fill a slot left null by addl or addh, but it never moves the bounds.
      data.put(k, x);
   }
/** add to the low end of the Cabinet.
 * If x is NULL, just decrement the lower bound, such that the next
 * object to be added is given the successive element number.
 * This allows an ordering of elements even when null elements are present.
 * @param x The object to be added.
 */
   public void addl(Object x) {
      // The bound moves even when x is null, so the slot still counts in size() and later indices
      // stay consecutive.
      lowerBound--;
      Integer k = new Integer(lowerBound);
      if (x != null)
	 data.put(k, x);
   }
/** add to the high end of the Cabinet.
 * If x is NULL, just increment the upper bound, such that the next
 * object to be added is given the successive element number.
 * This allows an ordering of elements even when null elements are present.
 * @param x The object to be added.
 */
   public void addh(Object x) {
      upperBound++;
      Integer k = new Integer(upperBound);
      if (x != null)
	 data.put(k, x);
   }
/** remove the low element from the Cabinet.
 */
   public Object reml() {
      // The Cabinet is empty when upper < lower; otherwise the low slot is consumed and yields
      // null if it was added as null.
      if (upperBound < lowerBound) {
	 throw new ArrayIndexOutOfBoundsException("reml on empty Cabinet");
      }
      Integer k = new Integer(lowerBound);
      lowerBound++;
      Object o = data.remove(k);
      return o;
   }
/** remove the high element from the Cabinet.
 */
   public Object remh() {
      if (upperBound < lowerBound) {
	 throw new ArrayIndexOutOfBoundsException("remh on empty Cabinet");
      }
      Integer k = new Integer(upperBound);
      upperBound--;
      Object o = data.remove(k);
      return o;
   }
/** return the upper bound of the Cabinet. addh sets this bound.
 */
   public int upper() {
      return upperBound;
   }
/** return the lower bound of the Cabinet. addl sets this bound.
 */
   public int lower() {
      return lowerBound;
   }
/** return the number of elements in the Cabinet.
 */
   public int size() {
      return upperBound - lowerBound + 1;
   }

   /**
    * Both constructors overwrite this initial value.
    */
   int upperBound = -1;
   int lowerBound;
   Hashtable data = new Hashtable();
}

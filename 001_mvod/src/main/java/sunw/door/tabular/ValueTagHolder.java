/*
 * Box for a ValueTag int, range-checked by narrow. Its default, 0, is stringValue.
 */
package sunw.door.tabular;

public class ValueTagHolder {
    public int value;

    public ValueTagHolder() {
	this(0);
    }

    public ValueTagHolder(int value) {
	this.value = ValueTag.narrow(value);
    }

}

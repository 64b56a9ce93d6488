/*
 * Mutable box holding one Value reference, null by default.
 */
package sunw.door.tabular;

public final class ValueHolder {
    public Value value;

    public ValueHolder() {
	this(null);
    }

    public ValueHolder(Value value) {
	this.value = value;
    }

}

/*
 * Mutable box holding one Info reference, null by default, replaceable by callees.
 */
package sunw.door.tabular;

public final class InfoHolder {
    public Info value;

    public InfoHolder() {
	this(null);
    }

    public InfoHolder(Info value) {
	this.value = value;
    }

}

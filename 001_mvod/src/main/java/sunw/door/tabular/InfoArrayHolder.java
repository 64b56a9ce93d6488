/*
 * Mutable box holding an Info array, so callees can replace it.
 */
package sunw.door.tabular;

public class InfoArrayHolder {
    public Info value[];

    public InfoArrayHolder() {
	this(null);
    }

    public InfoArrayHolder(Info value[]) {
	this.value = value;
    }

}

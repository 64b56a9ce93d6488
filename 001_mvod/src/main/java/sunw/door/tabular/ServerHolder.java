/*
 * Mutable box holding one ServerRef, null by default, replaceable by callees.
 */
package sunw.door.tabular;

public final class ServerHolder {
    public ServerRef value;

    public ServerHolder() {
	this(null);
    }

    public ServerHolder(ServerRef value) {
	this.value = value;
    }

}

/*
 * Mutable box for one ContextRef, null unless a reference is passed in.
 */
package sunw.door.naming;

public final class ContextHolder {
    public ContextHolder() {
	this(null);
    }
    
    public ContextHolder(ContextRef value) {
	this.value = value;
    }
    
    public ContextRef value;
}

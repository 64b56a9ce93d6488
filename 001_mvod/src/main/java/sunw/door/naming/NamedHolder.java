package sunw.door.naming;

/**
 * Mutable slot for a NamedRef; the no-argument constructor leaves it null.
 */
public final class NamedHolder {
    public NamedHolder() {
	this(null);
    }
    
    public NamedHolder(NamedRef value) {
	this.value = value;
    }
    
    public NamedRef value;
}

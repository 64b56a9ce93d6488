package sunw.door;

/**
 * Callback interface for objects that want to be notified
 * when they are no longer referenced.
 */
public interface Unreferenced {
    /**
     * SingletonServer calls this after its last call finishes and ignores any exception thrown.
     */
    void __unreferenced();
}

/*
 * Declares one call that returns an Info array for a boolean flag.
 */
package sunw.door.tabular;

public interface ServerOperations {
    public Info[] getTabularInfo(boolean make_listing)
	throws sunw.corba.SystemException;

}

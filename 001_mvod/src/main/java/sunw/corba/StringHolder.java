package sunw.corba;

/**
 * Holder class for Java String
 */

public
class StringHolder {
    /**
     * Public field containing the string
     */
    public String value;

    /**
     * Construct a holder with an empty String as the starting value
     */
	public StringHolder() { this("");}

    /**
     * Construct a holder with a specified starting value
     */
	public StringHolder(String init) { value = init;}

}

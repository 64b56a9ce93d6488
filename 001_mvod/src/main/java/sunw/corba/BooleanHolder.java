package sunw.corba;

/**
 * Holder class for Java Boolean
 */

public
class BooleanHolder {
    /**
     * Public field containing the boolean
     */
    public boolean value;


    /**
     * Construct a holder with a default starting value of "false"
     */
	public BooleanHolder() { this(false);}

    /**
     * Construct a holder with a specified starting value
     */
	public BooleanHolder(boolean init) { value = init;}

}

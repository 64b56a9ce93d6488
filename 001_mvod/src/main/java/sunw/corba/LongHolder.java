package sunw.corba;

/**
 * Holder class for Java int
 */

public
class LongHolder {
    /**
     * Public field containing the int
     */
    public int value;


    /**
     * Construct a holder with a default starting value of "0"
     */
	public LongHolder() { this(0);}

    /**
     * Construct a holder with a specified starting value
     */
	public LongHolder(int init) { value = init;}

}

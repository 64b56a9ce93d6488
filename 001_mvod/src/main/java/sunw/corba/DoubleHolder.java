package sunw.corba;

/**
 * Holder class for Java double
 */

public
class DoubleHolder {
    /**
     * Public field containing the double
     */
    public double value;


    /**
     * Construct a holder with a default starting value of "0.0"
     */
	public DoubleHolder() { this(0.0);}

    /**
     * Construct a holder with a specified starting value
     */
	public DoubleHolder(double init) { value = init;}

}

package sunw.door;

/*
 * Wrapper for ID values.
 */
class Mutt {

    int value;

    /**
     * Wraps an int so it can serve as a hashtable key.
     */
    Mutt(int x) {
        value = x;
    }

    public boolean equals(Object obj) {
	if (obj == null || !(obj instanceof Mutt)) {
	    return false;
	} else {
	    return value == ((Mutt) obj).value;
	}
    }

    /* so hashtables work correctly */
    public int hashCode() {
	// Equal values give equal hash codes, matching equals.
	return value;
    }

}

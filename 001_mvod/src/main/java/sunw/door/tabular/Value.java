/*
 * Tagged union that holds exactly one of five payload kinds: a string, an int, a double, a
 * boolean, or a "void" kind that also carries an int. Each kind has a factory, a getter, an
 * untagged setter, and a setter that takes an explicit tag. A getter throws
 * UnionDiscriminantException unless the union has been set and the stored tag matches its kind. An
 * untagged setter picks the tag itself, while a tagged setter accepts only that kind's own tag.
 * marshalDuplicate and marshalRelease write the tag as an int followed by the payload, and
 * unmarshal reads them back in the same order, storing them through the tagged setters.
 */
package sunw.door.tabular;

import sunw.corba.BooleanHolder;
import sunw.corba.DoubleHolder;
import sunw.corba.LongHolder;
import sunw.corba.StringHolder;

public class Value {

    /**
     * False until a setter runs. While it is false, every getter, discriminator() and both marshal
     * methods throw UnionDiscriminantException.
     */
    private boolean __initialized = false;
    /**
     * Holds one of the ValueTag constants, and decides which holder class __value is cast to.
     */
    private int __discriminator;
    /**
     * Payload box: a StringHolder, a LongHolder for both the int and void kinds, a DoubleHolder,
     * or a BooleanHolder.
     */
    private Object __value = null;

    /**
     * A freshly constructed Value has no tag yet, so this throws until a setter or unmarshal has
     * run.
     */
    public int discriminator() throws sunw.corba.UnionDiscriminantException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	return __discriminator;
    }

    public static Value createStringValue(String arg) {
	Value tmp = new Value();
	tmp.setStringValue(arg);
	return tmp;
    }

    public String getStringValue()
	throws sunw.corba.UnionDiscriminantException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	switch (__discriminator) {
	case ValueTag.stringValue:
	    // The cast matches the setters, which store a StringHolder under this tag.
	    return ((StringHolder)__value).value;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    /**
     * Replaces whatever payload was held before, of any kind. A null arg is stored as given.
     */
    public void setStringValue(String arg) {
	__initialized = true;
	__discriminator = ValueTag.stringValue;
	__value = new StringHolder(arg);
    }

    /**
     * Only discrim equal to ValueTag.stringValue is accepted. For example, discrim 1 throws and
     * leaves the stored tag and payload as they were.
     */
    public void setStringValue(int discrim, String arg)
	throws sunw.corba.UnionDiscriminantException {
	__initialized = true;
	switch (discrim) {
	case ValueTag.stringValue:
	    __discriminator = discrim;
	    __value = new StringHolder(arg);
	    return;
	}
	throw new sunw.corba.UnionDiscriminantException();
    }

    public static Value createIntValue(int arg) {
	Value tmp = new Value();
	tmp.setIntValue(arg);
	return tmp;
    }

    public int getIntValue()
	throws sunw.corba.UnionDiscriminantException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	switch (__discriminator) {
	case ValueTag.intValue:
	    // Int payloads are kept in a LongHolder, and its value is returned as an int.
	    return ((LongHolder)__value).value;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    /**
     * For example, setIntValue(5) followed by getRealValue() throws, because the tag is then 1 and
     * not 2.
     */
    public void setIntValue(int arg) {
	__initialized = true;
	__discriminator = ValueTag.intValue;
	__value = new LongHolder(arg);
    }

    public void setIntValue(int discrim, int arg)
	throws sunw.corba.UnionDiscriminantException {
	__initialized = true;
	switch (discrim) {
	case ValueTag.intValue:
	    __discriminator = discrim;
	    __value = new LongHolder(arg);
	    return;
	}
	throw new sunw.corba.UnionDiscriminantException();
    }

    public static Value createRealValue(double arg) {
	Value tmp = new Value();
	tmp.setRealValue(arg);
	return tmp;
    }

    public double getRealValue()
	throws sunw.corba.UnionDiscriminantException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	switch (__discriminator) {
	case ValueTag.realValue:
	    // Only a Value whose tag is realValue (2) reaches this cast.
	    return ((DoubleHolder)__value).value;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    public void setRealValue(double arg) {
	__initialized = true;
	__discriminator = ValueTag.realValue;
	__value = new DoubleHolder(arg);
    }

    public void setRealValue(int discrim, double arg)
	throws sunw.corba.UnionDiscriminantException {
	__initialized = true;
	switch (discrim) {
	case ValueTag.realValue:
	    __discriminator = discrim;
	    __value = new DoubleHolder(arg);
	    return;
	}
	throw new sunw.corba.UnionDiscriminantException();
    }

    public static Value createBoolValue(boolean arg) {
	Value tmp = new Value();
	tmp.setBoolValue(arg);
	return tmp;
    }

    public boolean getBoolValue()
	throws sunw.corba.UnionDiscriminantException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	switch (__discriminator) {
	case ValueTag.boolValue:
	    // Only a Value whose tag is boolValue (3) reaches this cast.
	    return ((BooleanHolder)__value).value;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    public void setBoolValue(boolean arg) {
	__initialized = true;
	__discriminator = ValueTag.boolValue;
	__value = new BooleanHolder(arg);
    }

    public void setBoolValue(int discrim, boolean arg)
	throws sunw.corba.UnionDiscriminantException {
	__initialized = true;
	switch (discrim) {
	case ValueTag.boolValue:
	    __discriminator = discrim;
	    __value = new BooleanHolder(arg);
	    return;
	}
	throw new sunw.corba.UnionDiscriminantException();
    }

    /**
     * The void kind carries an int stored in the same way as intValue but under tag 4. Calling
     * getIntValue on such a Value therefore throws, and getVoidValue must be used.
     */
    public static Value createVoidValue(int arg) {
	Value tmp = new Value();
	tmp.setVoidValue(arg);
	return tmp;
    }

    public int getVoidValue()
	throws sunw.corba.UnionDiscriminantException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	switch (__discriminator) {
	case ValueTag.voidValue:
	    return ((LongHolder)__value).value;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    public void setVoidValue(int arg) {
	__initialized = true;
	__discriminator = ValueTag.voidValue;
	__value = new LongHolder(arg);
    }

    public void setVoidValue(int discrim, int arg)
	throws sunw.corba.UnionDiscriminantException {
	__initialized = true;
	switch (discrim) {
	case ValueTag.voidValue:
	    __discriminator = discrim;
	    __value = new LongHolder(arg);
	    return;
	}
	throw new sunw.corba.UnionDiscriminantException();
    }

    /**
     * Writes the same sequence as marshalDuplicate: the tag first, then the payload encoded
     * according to its kind.
     */
    public void marshalRelease(sunw.orb.MarshalBuffer _m)
	throws sunw.corba.UnionDiscriminantException, sunw.orb.ORBException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	// narrow rejects any tag outside 0..4 before anything is written to the buffer.
	_m.putInt(ValueTag.narrow(__discriminator));
	switch (__discriminator) {
	case ValueTag.stringValue:
	    // Every char must lie in 0..255. For example, a string containing char 256 throws
	    // CharacterRangeException after the tag has already been written. A null string skips this
	    // check and goes straight to putString.
	    if (((StringHolder)__value).value != null) {
		for (int _i0 = 0; _i0 < ((StringHolder)__value).value.length(); ++_i0)
		    if (((StringHolder)__value).value.charAt(_i0) > 255)
			throw new sunw.corba.CharacterRangeException();
	    }
	    _m.putString(((StringHolder)__value).value);
	    break;
	case ValueTag.intValue:
	    _m.putInt(((LongHolder)__value).value);
	    break;
	case ValueTag.realValue:
	    _m.putDouble(((DoubleHolder)__value).value);
	    break;
	case ValueTag.boolValue:
	    _m.putBoolean(((BooleanHolder)__value).value);
	    break;
	case ValueTag.voidValue:
	    // The void payload is written exactly like an int; only the tag written earlier tells the
	    // two apart.
	    _m.putInt(((LongHolder)__value).value);
	    break;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    public void marshalDuplicate(sunw.orb.MarshalBuffer _m)
	throws sunw.corba.UnionDiscriminantException, sunw.orb.ORBException {
	if (!__initialized)
	    throw new sunw.corba.UnionDiscriminantException();
	// The layout written here must match what unmarshal reads: first the tag int, then one payload
	// field.
	_m.putInt(ValueTag.narrow(__discriminator));
	switch (__discriminator) {
	case ValueTag.stringValue:
	    if (((StringHolder)__value).value != null) {
		for (int _i0 = 0; _i0 < ((StringHolder)__value).value.length(); ++_i0)
		    if (((StringHolder)__value).value.charAt(_i0) > 255)
			throw new sunw.corba.CharacterRangeException();
	    }
	    _m.putString(((StringHolder)__value).value);
	    break;
	case ValueTag.intValue:
	    _m.putInt(((LongHolder)__value).value);
	    break;
	case ValueTag.realValue:
	    _m.putDouble(((DoubleHolder)__value).value);
	    break;
	case ValueTag.boolValue:
	    _m.putBoolean(((BooleanHolder)__value).value);
	    break;
	case ValueTag.voidValue:
	    _m.putInt(((LongHolder)__value).value);
	    break;
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }

    /**
     * Reads the tag and then the payload, in the order the marshal methods write them, replacing
     * any earlier content of this Value.
     */
    public void unmarshal(sunw.orb.MarshalBuffer _m)
	throws sunw.corba.UnionDiscriminantException, sunw.orb.ORBException {
	// A wire tag outside 0..4 makes narrow throw EnumerationRangeException, and in that case
	// __discriminator keeps its previous value.
	__discriminator = ValueTag.narrow(_m.getInt());
	switch (__discriminator) {
	case ValueTag.stringValue:
	    {
		java.lang.String _t0;
		_t0 = _m.getString();
		// Incoming strings get the same 0..255 range check as outgoing ones. A null string is
		// passed on to the setter unchanged.
		if (_t0 != null) {
		    for (int _i0 = 0; _i0 < _t0.length(); ++_i0)
			if (_t0.charAt(_i0) > 255)
			    throw new sunw.corba.CharacterRangeException();
		}
		// Passing the tag just read into the tagged setter both stores the payload and marks the
		// union as initialized.
		setStringValue(__discriminator, _t0);
		return;
	    }
	case ValueTag.intValue:
	    {
		int _t0;
		_t0 = _m.getInt();
		setIntValue(__discriminator, _t0);
		return;
	    }
	case ValueTag.realValue:
	    {
		double _t0;
		_t0 = _m.getDouble();
		setRealValue(__discriminator, _t0);
		return;
	    }
	case ValueTag.boolValue:
	    {
		boolean _t0;
		_t0 = _m.getBoolean();
		setBoolValue(__discriminator, _t0);
		return;
	    }
	case ValueTag.voidValue:
	    {
		int _t0;
		_t0 = _m.getInt();
		setVoidValue(__discriminator, _t0);
		return;
	    }
	default:
	    throw new sunw.corba.UnionDiscriminantException();
	}
    }
}

package sunw.door.tabular;

/**
 * One row of a tabular listing: a tag, its value and the kind of display (vanilla .. relative).
 * Marshalled in field order: tag, value, kind.
 */
public class Info {
    public String tag;
    public Value value;
    public int kind;

    public Info() {
    }

    public Info(String tag, Value value, int kind) {
	this.tag = tag;
	this.value = value;
	this.kind = kind;
    }

    public void marshalRelease(sunw.orb.MarshalBuffer _m)
	throws sunw.corba.SystemException, sunw.orb.ORBException {
	marshalDuplicate(_m);
    }

    public void marshalDuplicate(sunw.orb.MarshalBuffer _m)
	throws sunw.corba.SystemException, sunw.orb.ORBException {
	if (tag != null) {
	    for (int _i0 = 0; _i0 < tag.length(); ++_i0)
		if (tag.charAt(_i0) > 255)
		    throw new sunw.corba.CharacterRangeException();
	}
	_m.putString(tag);
	value.marshalDuplicate(_m);
	_m.putInt(kind);
    }

    public void unmarshal(sunw.orb.MarshalBuffer _m)
	throws sunw.corba.SystemException, sunw.orb.ORBException {
	tag = _m.getString();
	value = new Value();
	value.unmarshal(_m);
	kind = _m.getInt();
    }
}

package sunw.corba;

/**
 * Argument not in the legal range
 */
public
class CharacterRangeException extends CORBARuntimeException {
}

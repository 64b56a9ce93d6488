package sunw.corba;

/**
 * Enumerated value out of range
 */
public
class EnumerationRangeException extends CORBARuntimeException {
}

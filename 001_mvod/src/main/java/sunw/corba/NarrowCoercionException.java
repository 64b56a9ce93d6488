package sunw.corba;

/**
 * Passed object does not implement the requested type.
 */

public
class NarrowCoercionException extends CORBARuntimeException {
}

package sunw.corba;

/**
 * This is an exception that CORBA defines as a subclass of
 * RuntimeException.
 */

public
class CORBARuntimeException extends RuntimeException {
}

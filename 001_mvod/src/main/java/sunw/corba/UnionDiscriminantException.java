package sunw.corba;

/**
 * Union discriminant doesn't contain the required value
 */

public
class UnionDiscriminantException extends CORBARuntimeException {
}

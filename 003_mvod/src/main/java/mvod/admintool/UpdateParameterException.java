package mvod.admintool;

/**
 * An attempt to change some parameter was rejected. Generally a bad value
 * will cause this to occur.
 * 
 */
class UpdateParameterException extends Exception {
	/**
	 * Package-private constructors; only mvod.admintool classes can throw it.
	 */
	UpdateParameterException() {
		super();
	}

	UpdateParameterException(String str) {
		super(str);
	}
}

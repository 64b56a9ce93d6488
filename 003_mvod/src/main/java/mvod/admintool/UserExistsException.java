package mvod.admintool;

/**
 * An attempt was made to add a user which already exists.
 * 
 */
class UserExistsException extends Exception {
	/**
	 * Package-private constructors; only mvod.admintool classes can throw it.
	 */
	UserExistsException() {
		super();
	}

	UserExistsException(String str) {
		super(str);
	}
}

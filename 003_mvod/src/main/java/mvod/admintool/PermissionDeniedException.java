package mvod.admintool;

/**
 * Thrown when the user doesn't have sufficient administration privileges to
 * perform an action.
 * 
 */
class PermissionDeniedException extends Exception {
	/**
	 * Package-private constructors, so only mvod.admintool classes can create it.
	 */
	PermissionDeniedException() {
		super();
	}

	PermissionDeniedException(String str) {
		super(str);
	}
}

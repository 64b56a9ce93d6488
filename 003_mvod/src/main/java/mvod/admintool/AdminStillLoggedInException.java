/*
 * Checked exception carrying an optional message; the admin stub's Login declares it.
 */
package mvod.admintool;

class AdminStillLoggedInException extends Exception {

    AdminStillLoggedInException () {
    }

    AdminStillLoggedInException (String message) {
        super(message);
    }
	
}

/*
 * Checked exception visible only inside this package, with an optional message.
 */
package mvod.admintool;

class LoginFailedException extends Exception
{
    LoginFailedException () {super();}
    LoginFailedException (String s) {super(s);}
}

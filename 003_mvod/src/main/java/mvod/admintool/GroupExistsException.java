/*
 * Package-private checked exception, created with or without a message.
 */
package mvod.admintool;

class GroupExistsException extends Exception
{
    GroupExistsException () {super();}
    GroupExistsException (String s) {super(s);}
}

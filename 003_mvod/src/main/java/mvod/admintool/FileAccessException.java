/*
 * Checked exception, with or without a message; only this package can construct it.
 */
package mvod.admintool;

public class FileAccessException extends Exception
{
    FileAccessException () {super();}
    FileAccessException (String s) {super(s);}
}

/*
 * Checked exception carrying an optional message; its constructors are package-private.
 */
package mvod.admintool;

public class FileCorruptException extends Exception
{
    FileCorruptException () {super();}
    FileCorruptException (String s) {super(s);}
}

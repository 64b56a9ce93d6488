/*
 * Checked exception raised when announcement text cannot be parsed.
 */
package mvod.descr;

public class BadAnnouncementException extends Exception
{
   public BadAnnouncementException() {}
   public BadAnnouncementException(String s) {super(s);}
}

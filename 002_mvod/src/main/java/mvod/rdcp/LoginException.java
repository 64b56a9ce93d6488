/*
 * Checked exception that takes an optional detail message and adds no fields or behavior.
 */
package mvod.rdcp;

public class LoginException extends java.lang.Exception 
{
	public LoginException() 
	{
	}

	public LoginException(String s)
	{
		super(s);
	}
}

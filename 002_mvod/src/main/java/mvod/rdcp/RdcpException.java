/*
 * Checked exception with no added state, built with or without a message.
 */
package mvod.rdcp;

public class RdcpException extends java.lang.Exception 
{
	public RdcpException() {
	}

	public RdcpException(String s)
	{
		super(s);
	}
}

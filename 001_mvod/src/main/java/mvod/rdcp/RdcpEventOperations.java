/*
 * Declares the five read operations on an event: session id, type, status, time and arguments.
 * Each may throw a CORBA SystemException.
 */
package mvod.rdcp;

public interface RdcpEventOperations {
	public String	getSessionId() throws sunw.corba.SystemException;
	public int	getType() throws sunw.corba.SystemException;
	public int	getStatus() throws sunw.corba.SystemException;
	public long	getTime() throws sunw.corba.SystemException;
	public String[]	getArguments() throws sunw.corba.SystemException;
}

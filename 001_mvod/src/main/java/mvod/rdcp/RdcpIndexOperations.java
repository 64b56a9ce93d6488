/*
 * Declares the three index read operations, each able to throw SystemException.
 */
package mvod.rdcp;

public interface RdcpIndexOperations {
	public int	getIndexType() throws sunw.corba.SystemException;
	public long	getTimestamp() throws sunw.corba.SystemException;
	public String	getDescription() throws sunw.corba.SystemException;
}

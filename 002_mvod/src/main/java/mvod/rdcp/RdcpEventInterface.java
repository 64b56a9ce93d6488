/*
 * Callback contract with a single method that is handed an RdcpEvent.
 */
package mvod.rdcp;

public interface RdcpEventInterface 
{
	public abstract void event(RdcpEvent e);
}

/*
 * Type a servant implements so the skeleton's createRef can register it.
 */
package mvod.client.roj;

public interface ClientEventInterfaceServant extends ClientEventInterfaceOperations {}

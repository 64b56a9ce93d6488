/*
 * Callback for RecoverManager; returning true ends its retry loop.
 */
package mvod.server;

public interface RecoverManagerInterface
{
  public boolean recover();
}

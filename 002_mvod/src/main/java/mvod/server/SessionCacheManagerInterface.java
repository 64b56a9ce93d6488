package mvod.server;

/**
 * Interface implemented by objects that are written periodically
 * to the cache file by a SessionCacheManager.
 */
public interface SessionCacheManagerInterface {


  /**
   * Returns false when writing failed, which stops the SessionCacheManager.
   */
  public boolean write_cache();

}

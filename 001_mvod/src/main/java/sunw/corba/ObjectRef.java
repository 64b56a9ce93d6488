package sunw.corba;

import sunw.orb.RemoteObjectRef;

/**
 * The base class for all object references.
 * All client stubs (proxies) must implement this interface.  The stub
 * provides the client with the interface of the remote object.
 *
 * @see sunw.corba.ObjectImpl
 */

public interface
ObjectRef extends RemoteObjectRef {

  /**
   * Find out whether this object reference is an instance of the
   * object with a specified repository id.
   *
   * @param repositoryIdentifier   A fully qualified repository id.
   * @return true iff the object reference is an instance of the object
   *        with the specified repository id.
   * @exception SystemException Thrown for all other system errors.
   */
  public  boolean 
      isA(String repositoryIdentifier)
      throws SystemException;
      

  /**
   * This duplicates an ObjectRef.  This is sometimes necessary to
   * avoid pass by reference.  As an example, suppose the object
   * reference "that" is passed into a body implementation as an "in"
   * or "inout" (i.e., by reference).  If the intention is that the
   * body will keep a reference to "that" for use in some possibly
   * asynchronous operation, that reference is likely to be modified
   * by subsequent calls, and may even suffer an invalidating
   * "release", rather than the "duplicate" or "narrow" called for by
   * the user intent.  This method returns an ObjectRef that the body
   * may save, with (subsequent) explicit "release" calls on the
   * reference this function returns, if necessary to free the used
   * system resources.
   *
   * @return      a reference
   * @exception SystemException Thrown for all other system errors.
   */
  public  ObjectRef 
      duplicate()
      throws SystemException;


  /**
   * Release the underlying system resources required by this object reference.
   * Note that this does not currently support garbage collection, so for now
   * you have to explicitly release object references, or end up consuming
   * underlying resources.
   *
   * @exception SystemException Thrown for all other system errors.
   */
  public  void 
      release()
      throws SystemException;
      

  /**
   * Find out whether this object reference is a "nil" object reference
   * or not.  An object reference can be either a pointer to an object
   * or "no object" (nil).
   */
  public  boolean 
      isNil() throws SystemException;

  /**
   * Return the repository identifier for this object type.
   */
  public abstract String
      getRepositoryIdentifier();
}

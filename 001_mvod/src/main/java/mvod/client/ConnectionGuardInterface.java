package mvod.client;

/**
 This interface defines the method which should be implemented to be given as argument
 to the constructor of a <em>ConnectionGuard</em> object.
 */
public interface ConnectionGuardInterface {


  /**
    Method to check the connection.

    @return <code>True</code> the connection is alive.<br> <code>False</code> the connection is broken.
  */
  public boolean checkServer();

}

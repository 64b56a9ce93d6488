/*
 * Describes one remote operation that a Representation receives with each call: its names, its
 * repository identifier, the exceptions it may raise and whether it is one-way, all fixed at
 * construction.
 */
package sunw.orb;

public class OperationDescriptor {

  public OperationDescriptor(String scopedName, 
			     String shortName, 
			     String repositoryIdentifier,
			     ExceptionDescriptor[] raises,
			     boolean oneWay) {
    theScopedName = scopedName;
    theShortName = shortName;
    theRepositoryIdentifier = repositoryIdentifier;
    theRaises = raises;
    theOneWay = oneWay;
  }

  /**
   * Sets the scoped name and repository identifier to "???" and marks the operation as not
   * one-way.
   */
  public OperationDescriptor(String shortName, ExceptionDescriptor[] raises) {
    theScopedName = "???";	// APPROXIMATION
    theShortName = shortName;
    theRepositoryIdentifier="???"; // APPROXIMATION
    theRaises = raises;
    theOneWay = false; // APPROXIMATION
  }

  public String scopedName()                   { return theScopedName; }
  public String shortName()                    { return theShortName; }
  public String repositoryIdentifier()         { return theRepositoryIdentifier; }
  /**
   * Returns the stored array itself, so a caller's changes to its elements show in this
   * descriptor.
   */
  public ExceptionDescriptor[] raises()        { return theRaises; }
  public boolean oneWay()                      { return theOneWay; }

  private String theScopedName;
  private String theShortName;
  private String theRepositoryIdentifier;
  private ExceptionDescriptor[] theRaises;
  private boolean theOneWay;
}

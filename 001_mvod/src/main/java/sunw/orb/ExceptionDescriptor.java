/*
 * Holds the fixed naming data for one exception that an operation can raise: scoped name, short
 * name, repository identifier, class name and an optional marshaler name. A constructor sets them
 * all once, and they are read back through getters; there are no setters.
 */
package sunw.orb;

public class ExceptionDescriptor {

  public ExceptionDescriptor(String scopedName, 
			     String shortName, 
			     String repositoryIdentifier,
			     String className,
			     String marshalerName) {
    theScopedName = scopedName;
    theShortName = shortName;
    theRepositoryIdentifier = repositoryIdentifier;
    theClassName = className;
    theMarshalerName = marshalerName;
  }

  /**
   * Leaves the marshaler name null, so callers of marshalerName() must handle a missing marshaler.
   */
  public ExceptionDescriptor(String scopedName, 
			     String shortName, 
			     String repositoryIdentifier,
			     String className) {
    theScopedName = scopedName;
    theShortName = shortName;
    theRepositoryIdentifier = repositoryIdentifier;
    theClassName = className;
    theMarshalerName = null;
  }

  /**
   * Sets the scoped name and repository identifier to the literal "???" instead of taking them as
   * arguments.
   */
  public ExceptionDescriptor(String shortName, 
			     String className,
			     String marshalerName) {
    theScopedName = "???";	// APPROXIMATION
    theShortName = shortName;
    theRepositoryIdentifier="???"; // APPROXIMATION
    theClassName = className;
    theMarshalerName = marshalerName;
  }

  public String scopedName()          { return theScopedName; }
  public String shortName()           { return theShortName; }
  public String repositoryIdentifier(){ return theRepositoryIdentifier; }
  public String className()           { return theClassName; }
  public String marshalerName()       { return theMarshalerName; }

  private String theScopedName;
  private String theShortName;
  private String theRepositoryIdentifier;
  private String theClassName;
  private String theMarshalerName;
}

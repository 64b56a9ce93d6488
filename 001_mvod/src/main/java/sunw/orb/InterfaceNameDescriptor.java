/*
 * Carries the scoped name, short name and repository identifier of an interface, fixed at
 * construction and read through final getters.
 */
package sunw.orb;

public class InterfaceNameDescriptor {
  public InterfaceNameDescriptor(String scopedName, 
				 String shortName, 
				 String repositoryIdentifier) {
    theScopedName = scopedName;
    theShortName = shortName;
    theRepositoryIdentifier = repositoryIdentifier;
  }

  /**
   * Copies the one short name into all three fields, so scopedName() and repositoryIdentifier()
   * return it too.
   */
  public InterfaceNameDescriptor(String shortName) {
    // APPROXIMATIONS
    theScopedName = shortName;
    theShortName = shortName;
    theRepositoryIdentifier = shortName;
  }

  public final String scopedName()          { return theScopedName; }
  public final String shortName()           { return theShortName; }
  public final String repositoryIdentifier(){ return theRepositoryIdentifier; }
  public String toString() {
    return "scope: " + theScopedName +
      "shortName: " + theShortName +
	"repository: " + theRepositoryIdentifier;
  }

  private String theScopedName;
  private String theShortName;
  private String theRepositoryIdentifier;
}

package sunw.corba;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

/**
 * All CORBA exceptions that relate to run-time errors (as opposed to
 * user-defined error conditions) extend the SystemException class.
 */

public class SystemException extends CORBAException {

    /**
     * CompletedYes implies that the method has completed its job.
     */
    public static final int CompletedYes = 0;

    /**
     * CompletedNo implies that the method has not made any progress at
     * all toward completion.
     */
    public static final int CompletedNo = 1;

    /**
     * CompletedMaybe implies that the method has made some
     * (unspecified) progress toward completing its task.
     */
    public static final int CompletedMaybe = 2;

    /**
     * Constructs a new SystemException of the requested type.
     *
     * @param id     the exception id
     * @param minorCode      the system minor code
     * @param completed         the completed indicator
     */
    protected SystemException(String id, int minorCode, int completed) {
	// The type is always System; subclasses choose only the id, minor code and completion.
	super(CORBAException.System, id);
	theMinorCode = minorCode;
	// An unknown completion value is stored as Maybe, the same rule setCompleted applies.
	switch (completed) {
	case CompletedYes:
	case CompletedNo:
	case CompletedMaybe:
	    theCompleted = completed;
	    break;
	default:
	    theCompleted = CompletedMaybe;
	    break;
	}
	// The repository id comes from the runtime class name, so a class absent from the table gets
	// null, which marshalRelease then passes to putString.
	String className = this.getClass().getName();
	theRepositoryId = (String)exceptionRepositoryIds.get(className);
    }

    /**
     * @param that The internal ORB exception.
     * @return The equivalent SystemException instance.
     */

    public static SystemException
    fromORBException(ORBException that) {
	// An existing SystemException is returned as is, not wrapped.
	if (that instanceof SystemException)
	    return (SystemException)that;
	SystemException result = null;

	// ORB code 0 maps to unknown, 1 to invalid reference, 2 to communication failure, 3 to bad
	// operation, and any other code to unknown; each result has minor code 0 and completion Maybe.
	switch(that.getCode()) {
	case ORBException.communicationFailure:
	    result = new CommunicationFailureException();
	    break;
	case ORBException.unknown:
	    result = new UnknownException();
	    break;
	case ORBException.invalidObjRef:
	    result = new InvalidObjRefException();
	    break;
	case ORBException.badOperation:
	    result = new BadOperationException();
	    break;
	default:
	    result = new UnknownException();
	    break;
	}
	return result;
    }

    /**
     * Answer a diagnostic String
     */

    public String
    toString() {
	// MarshalingException with minor 5 and Maybe prints as "corba.MarshalingException  minor code:
	// 5 completed: Maybe".
	String superString = super.toString();
	String minorCodeString =
	  "  minor code: " + Integer.toString(theMinorCode);
	String completedString = null;

	switch(theCompleted) {
	case CompletedYes:
	    completedString = "  completed: Yes";
	    break;
	case CompletedNo:
	    completedString = "  completed: No";
	    break;
	default:
	    completedString = " completed: Maybe";
	    break;
	}
	return superString + minorCodeString + completedString;
    }

    /**
     * Answers the value of the termination status
     * @return the value of the termination status
     */
    public int
    getCompleted() { return theCompleted; }

    /**
     * Change the completed instance variable
     * @param completed the value of the termination status
     */
    public void
    setCompleted(int completed) {
	switch (completed) {
	case CompletedYes:
	case CompletedNo:
	case CompletedMaybe:
	    theCompleted = completed;
	    break;
	default:
	    theCompleted = CompletedMaybe;
	    break;
	}
    }

    /**
     * Answers the value of the minor code
     * @return the minor code
     */
    public int
    getMinorCode() { return theMinorCode; }

    /**
     * Change the minor code
     * @param minorCode the minor code
     */
    public void
    setMinorCode(int minorCode) { theMinorCode = minorCode; }

    /**
     * Answers the repository id
     * @return the repository id
     */
    public String
    repositoryId() { return theRepositoryId; }

    /**
     * Writes repository id, completion, then minor code; unmarshal reads them in the same order,
     * so both must change together.
     */
    public void
    marshalRelease(MarshalBuffer mb)
      throws SystemException
    {
	try {
	    mb.putString(theRepositoryId);
	    mb.putInt(theCompleted);
	    mb.putInt(theMinorCode);
	}
	catch (ORBException e) {
	    throw new MarshalingException();
	}
    }

    public static SystemException
    unmarshal(MarshalBuffer mb)
      throws SystemException
    {
	SystemException result = null;
	// Shown in the error message if reading the id itself fails.
	String repId = "TooSoonToTell";

	try {
	    repId = mb.getString();
	    // An id missing from the table gives a null class name; Class.forName then throws, and the
	    // catch turns that into MarshalingException.
	    String className = classNameOf(repId);
	    Class c = Class.forName(className);
	    // Needs a public no-argument constructor, which sets minor 0 and Maybe until the values
	    // read below overwrite them.
	    result = (SystemException)c.newInstance();
	    int completed = mb.getInt();
	    // setCompleted folds an out-of-range wire value to Maybe.
	    result.setCompleted(completed);
	    int minorCode = mb.getInt();
	    result.setMinorCode(minorCode);
	}
	catch (Exception e) {
	    // the inherited int field "System" hides java.lang.System here
	    java.lang.System.err.println(
		"sunw.corba.SystemException: " +
		"Couldn't instantiate system exception for " +
		repId);
	    // The cause is reported only through the printed repository id and then dropped.
	    throw new MarshalingException();
	}
	return result;
    }

    /**
     * @serial
     */
    private int theCompleted;

    /**
     * @serial
     */
    private int theMinorCode;

    /**
     * @serial
     */
    private String theRepositoryId;

    /**
     * Maps repository id to class name; unmarshal uses it to pick the class to instantiate.
     */
    private static Hashtable exceptionClassNames;

    /**
     * Maps class name to repository id, the inverse of exceptionClassNames, filled once in the
     * static block.
     */
    private static Hashtable exceptionRepositoryIds;


  static {
    // Initialize the Hashtable exceptionClassNames
    exceptionClassNames = new Hashtable();
    // Each class named here must extend SystemException and have a public no-argument constructor,
    // or unmarshal fails for that id.
    exceptionClassNames.put("IDL:omg.org/CORBA/BAD_CONTEXT:1.0",
			      "sunw.corba.BadContextException");
    exceptionClassNames.put("IDL:omg.org/CORBA/BAD_INV_ORDER:1.0",
			      "sunw.corba.BadInvocationOrderException");
    exceptionClassNames.put("IDL:omg.org/CORBA/BAD_OPERATION:1.0",
			      "sunw.corba.BadOperationException");
    exceptionClassNames.put("IDL:omg.org/CORBA/BAD_PARAM:1.0",
			      "sunw.corba.BadParameterException");
    exceptionClassNames.put("IDL:omg.org/CORBA/BAD_TYPECODE:1.0",
			      "sunw.corba.BadTypeCodeException");
    exceptionClassNames.put("IDL:omg.org/CORBA/COMM_FAILURE:1.0",
			      "sunw.corba.CommunicationFailureException");
    exceptionClassNames.put("IDL:omg.org/CORBA/DATA_CONVERSION:1.0",
			      "sunw.corba.DataConversionException");
    exceptionClassNames.put("IDL:omg.org/CORBA/IMP_LIMIT:1.0",
			      "sunw.corba.ImplementationLimitException");
    exceptionClassNames.put("IDL:omg.org/CORBA/INTF_REPOS:1.0",
			      "sunw.corba.InterfaceRepositoryException");
    exceptionClassNames.put("IDL:omg.org/CORBA/INTERNAL:1.0",
			      "sunw.corba.InternalException");
    exceptionClassNames.put("IDL:omg.org/CORBA/INV_FLAG:1.0",
			      "sunw.corba.InvalidFlagException");
    exceptionClassNames.put("IDL:omg.org/CORBA/INV_IDENT:1.0",
			      "sunw.corba.InvalidIdentiferException");
    exceptionClassNames.put("IDL:omg.org/CORBA/INV_OBJREF:1.0",
			      "sunw.corba.InvalidObjRefException");
    exceptionClassNames.put("IDL:omg.org/CORBA/MARSHAL:1.0",
			      "sunw.corba.MarshalingException");
    exceptionClassNames.put("IDL:omg.org/CORBA/NO_MEMORY:1.0",
			      "sunw.corba.MemoryAllocationException");
    exceptionClassNames.put("IDL:omg.org/CORBA/FREE_MEM:1.0",
			      "sunw.corba.MemoryDeallocationException");
    exceptionClassNames.put("IDL:omg.org/CORBA/NO_IMPLEMENT:1.0",
			      "sunw.corba.NoImplementationException");
    exceptionClassNames.put("IDL:omg.org/CORBA/NO_PERMISSION:1.0",
			      "sunw.corba.NoPermissionException");
    exceptionClassNames.put("IDL:omg.org/CORBA/NO_RESOURCES:1.0",
			      "sunw.corba.NoResourcesException");
    exceptionClassNames.put("IDL:omg.org/CORBA/NO_RESPONSE:1.0",
			      "sunw.corba.NoResponseException");
    exceptionClassNames.put("IDL:omg.org/CORBA/OBJ_ADAPTER:1.0",
			      "sunw.corba.ObjectAdapterException");
    exceptionClassNames.put("IDL:omg.org/CORBA/INITIALIZE:1.0",
			      "sunw.corba.OrbInitializationException");
    exceptionClassNames.put("IDL:omg.org/CORBA/PERSIST_STORE:1.0",
			      "sunw.corba.PersistentStorageException");
    exceptionClassNames.put("IDL:omg.org/CORBA/TRANSIENT:1.0",
			      "sunw.corba.TransientException");
    exceptionClassNames.put("IDL:omg.org/CORBA/UNKNOWN:1.0",
			      "sunw.corba.UnknownException");
    exceptionClassNames.put("IDL:omg.org/CORBA/OBJECT_NOT_EXIST:1.0",
			      "sunw.corba.NonexistentObjectException");
    // Initialize the Hashtable exceptionRepositoryIds
    exceptionRepositoryIds = new Hashtable();
    // The inversion loses nothing because every class name appears once in the table.
    Enumeration keys = exceptionClassNames.keys();
    try {
      while (keys.hasMoreElements()) {
	String rId = (String)keys.nextElement();
	String cName = (String)exceptionClassNames.get(rId);
	exceptionRepositoryIds.put(cName, rId);
      }
    }
    catch (NoSuchElementException e) { /* ignore */ }
  }

  /**
   * Returns null for a repository id not in the table.
   */
  public static String
  classNameOf(String repositoryId)
  {
    return (String)exceptionClassNames.get(repositoryId);
  }

}

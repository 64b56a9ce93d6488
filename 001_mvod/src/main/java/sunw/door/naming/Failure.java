/*
 * Naming error carried as a CORBA user exception, with a name and a reason string that are both
 * sent over the wire. Both marshalling methods write name then reason and reject any character
 * above 255. unmarshal reads them back in the same order and applies the same check, so the write
 * and read order must stay matched.
 */
package sunw.door.naming;

import sunw.corba.CharacterRangeException;
import sunw.corba.UserException;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

public
class Failure
  extends UserException
{
    //
    // Members.
    //

    public String name;
    public String reason;

    //
    // Constructors.
    //

    public Failure()
    {
      // The repository identifier passed to the superclass names this exception type.
      super("IDL:JavaSoft.COM/sunw/door/naming/Failure:1.0");
    }

    public Failure(String name, String reason)
    {
      super("IDL:JavaSoft.COM/sunw/door/naming/Failure:1.0");
      this.name = name;
      this.reason = reason;
    }

    //
    // Marshalling methods.
    //

    public void marshalRelease(MarshalBuffer buffer)
  	throws ORBException
    {
	// For example, a name with the euro sign (8364) raises CharacterRangeException before anything
	// is put. A null string skips the check.
	for (int i = 0; (name != null) && (i < name.length()); i++)
	    {
	    if (name.charAt(i) > 255)
		{
		throw new CharacterRangeException();
		}
	    }
	buffer.putString(name);
	for (int i = 0; (reason != null) && (i < reason.length()); i++)
	    {
	    if (reason.charAt(i) > 255)
		{
		throw new CharacterRangeException();
		}
	    }
	buffer.putString(reason);
    }

    public void marshalDuplicate(MarshalBuffer buffer)
  	throws ORBException
    {
	// Writes exactly what marshalRelease writes; neither changes the fields.
	for (int i = 0; (name != null) && (i < name.length()); i++)
	    {
	    if (name.charAt(i) > 255)
		{
		throw new CharacterRangeException();
		}
	    }
	buffer.putString(name);
	for (int i = 0; (reason != null) && (i < reason.length()); i++)
	    {
	    if (reason.charAt(i) > 255)
		{
		throw new CharacterRangeException();
		}
	    }
	buffer.putString(reason);
    }

    public void unmarshal(MarshalBuffer buffer)
  	throws ORBException
    {
	// Each field is assigned before its check, so a rejected string is still left in the field
	// when CharacterRangeException is thrown.
	name = buffer.getString();
	for (int i = 0; (name != null) && (i < name.length()); i++)
	    {
	    if (name.charAt(i) > 255)
		{
		throw new CharacterRangeException();
		}
	    }
	reason = buffer.getString();
	for (int i = 0; (reason != null) && (i < reason.length()); i++)
	    {
	    if (reason.charAt(i) > 255)
		{
		throw new CharacterRangeException();
		}
	    }
    }
}

/*
 * A CORBA user exception for a refused login that carries one reason string. marshalRelease and
 * marshalDuplicate write the reason with putString, and unmarshal reads it with getString. All
 * three paths reject any character above 255 by throwing CharacterRangeException.
 */
package mvod.server.roj;

import sunw.corba.CharacterRangeException;
import sunw.corba.UserException;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

public class AlreadyLoggedInException
	extends UserException
{
    public String reason;
    
    public AlreadyLoggedInException() {
	// The repository id passed to UserException names this exception's IDL type.
	super("IDL:mvod/server/roj/AlreadyLoggedInException:1.0");
    }
    
    public AlreadyLoggedInException(String _reason) {
	super("IDL:mvod/server/roj/AlreadyLoggedInException:1.0");
	reason = _reason;
    }
    
    public void marshalRelease(MarshalBuffer marshal_buf) throws ORBException {
	if (reason != null) {
	    for (int i=0; i<reason.length(); i++) {
		// The check runs before putString, so a string that fails it is not written to the buffer.
		if (reason.charAt(i)>255) {
		    throw new CharacterRangeException();
		}
	    }
	}
	marshal_buf.putString(reason);
    }
    
    public void marshalDuplicate(MarshalBuffer marshal_buf) throws ORBException {
	if (reason != null) {
	    for (int i=0; i<reason.length(); i++) {
		if (reason.charAt(i)>255) {
		    throw new CharacterRangeException();
		}
	    }
	}
	marshal_buf.putString(reason);
    }

    public void unmarshal(MarshalBuffer marshal_buf) throws ORBException {
	// The reason is assigned before the check, so a rejected string stays in the field when the
	// exception is thrown.
	reason = marshal_buf.getString();
	if (reason != null) {
	    for (int i=0; i<reason.length(); i++) {
		if (reason.charAt(i)>255) {
		    throw new CharacterRangeException();
		}
	    }
	}
    }
}

/*
 * Carries an optional reason string for the user exception with repository id
 * IDL:mvod/server/roj/UserNotExistsException:1.0, and writes or reads that string on a
 * MarshalBuffer.
 */
package mvod.server.roj;

import sunw.corba.CharacterRangeException;
import sunw.corba.UserException;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

public class UserNotExistsException extends UserException {

    public String reason;

    public UserNotExistsException() {
	super("IDL:mvod/server/roj/UserNotExistsException:1.0");
    }

    public UserNotExistsException(
	String __reason) {
	super("IDL:mvod/server/roj/UserNotExistsException:1.0");
	reason = __reason;
    }

    public void marshalRelease(MarshalBuffer mb) throws ORBException {
	if (reason != null) {
	    for(int __at = 0; __at < reason.length(); __at++) {
	        if (reason.charAt(__at) > '\u00ff') {
		    throw new CharacterRangeException();
		}
	    }
	}
	mb.putString(reason);
    }

    public void marshalDuplicate(MarshalBuffer mb) throws ORBException {
	if (reason != null) {
	    for(int __at = 0; __at < reason.length(); __at++) {
	        if (reason.charAt(__at) > '\u00ff') {
		    throw new CharacterRangeException();
		}
	    }
	}
	mb.putString(reason);
    }

    /**
     * reason is assigned before the range check runs, so if the check throws, the field already
     * holds the rejected string.
     */
    public void unmarshal(MarshalBuffer mb) throws ORBException {
	reason = mb.getString();
	if (reason != null) {
	    for(int __at = 0; __at < reason.length(); __at++) {
	        if (reason.charAt(__at) > '\u00ff') {
		    throw new CharacterRangeException();
		}
	    }
	}
    }
}

/*
 * A CORBA user exception with one reason string, identified to the ORB by its repository id. Both
 * marshal methods write the field with putString, and unmarshal overwrites it with getString.
 */
package mvod.server.roj;

import sunw.corba.UserException;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

public class PermissionDeniedException
	extends UserException
{
	public String reason;

	/**
	 * This form leaves reason null until unmarshal or a direct assignment sets it.
	 */
	public PermissionDeniedException() {
	super("IDL:mvod/server/roj/PermissionDeniedException:1.0");
	}

	public PermissionDeniedException(String _reason) {
	super("IDL:mvod/server/roj/PermissionDeniedException:1.0");
	reason = _reason;
	}

	public void marshalRelease(MarshalBuffer marshal_buf) throws ORBException {
	if (reason != null) {
		for (int i=0; i<reason.length(); i++) {
			if (reason.charAt(i)>255) {
			} else {
			}
		}
	}
	marshal_buf.putString(reason);
	}

	public void marshalDuplicate(MarshalBuffer marshal_buf) throws ORBException {
	if (reason != null) {
		for (int i=0; i<reason.length(); i++) {
			if (reason.charAt(i)>255) {
			} else {
			}
		}
	}
	marshal_buf.putString(reason);
	}

	/**
	 * The read must match the single string the marshal methods write.
	 */
	public void unmarshal(MarshalBuffer marshal_buf) throws ORBException {
	reason = marshal_buf.getString();
	if (reason != null) {
		for (int i=0; i<reason.length(); i++) {
			if (reason.charAt(i)>255) {
			} else {
			}
		}
	}
	}
}

/*
 * A CORBA user exception with one reason string, identified to the ORB by its repository id.
 * marshalRelease and marshalDuplicate write the same value with putString, and unmarshal fills the
 * field from getString.
 */
package mvod.server.roj;

import sunw.corba.UserException;
import sunw.orb.MarshalBuffer;
import sunw.orb.ORBException;

public class DescrNotExistsException
	extends UserException
{
	public String reason;

	/**
	 * This form leaves reason null until unmarshal or a direct assignment sets it.
	 */
	public DescrNotExistsException() {
	super("IDL:mvod/server/roj/DescrNotExistsException:1.0");
	}

	public DescrNotExistsException(String _reason) {
	super("IDL:mvod/server/roj/DescrNotExistsException:1.0");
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

	public void unmarshal(MarshalBuffer marshal_buf) throws ORBException {
	// unmarshal replaces any reason set through the constructor.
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

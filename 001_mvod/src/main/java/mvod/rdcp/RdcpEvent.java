/*
 * Holds one event record: an integer type, a status, a long time, a session id and an array of
 * string arguments. It can be built from explicit values, copied from another local event, or
 * loaded from a remote RdcpEventRef by calling that reference's getters. The getters serve
 * RdcpEventServant. parse refills the record from tagged text lines whose tags t, s, p and a must
 * come in that order. The static factories build common event kinds with status 0 and time 0, and
 * toString(int) turns a type code into a name, with "UNKNOWN" for any code it does not list.
 */
package mvod.rdcp;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.io.StringBufferInputStream;
import java.util.Vector;

import sunw.corba.SystemException;

public class RdcpEvent implements RdcpEventServant {

	protected int Type;
	protected int Status;
	protected long Time;
	protected String SessionId;

	/**
	 * The constructors, setArguments and parse each replace this array with a new one rather than
	 * resizing it; getArguments and getArgument also cope with it being null.
	 */
	protected String Arguments[];

	public RdcpEvent() {

		Type = 0;
		Status = 0;
		Time = 0;

		SessionId = "";

		Arguments = new String[0];
	}

	/**
	 * Copies into a fresh array of the same length, so later writes to the elements of one event's
	 * array do not show in the other.
	 */
	public RdcpEvent(RdcpEvent ve) {

		Type = ve.Type;
		Status = ve.Status;
		Time = ve.getTime();

		SessionId = ve.SessionId;

		Arguments = new String[ve.Arguments.length];

		try {
			System.arraycopy(ve.Arguments, 0, Arguments, 0, ve.Arguments.length);
		} catch (ArrayIndexOutOfBoundsException e) {
			Arguments = new String[0];
		} catch (ArrayStoreException e) {
			Arguments = new String[0];
		}
	}

	/**
	 * Reads each field through its own getter on the reference; if any of them throws
	 * SystemException, no event is built.
	 */
	public RdcpEvent(RdcpEventRef ve) throws SystemException {

		Type = ve.getType();
		Status = ve.getStatus();
		Time = ve.getTime();

		SessionId = ve.getSessionId();

		Arguments = ve.getArguments();
	}

	/**
	 * Time is 0 and the argument list is empty.
	 */
	public RdcpEvent(int t, String id, int st) {

		Type = t;

		SessionId = id;

		Status = st;

		Time = 0;

		Arguments = new String[0];
	}

	public RdcpEvent(int t, String id, int st, long ti) {

		Type = t;

		SessionId = id;

		Status = st;

		Time = ti;

		Arguments = new String[0];
	}

	/**
	 * Wraps the single argument in a one-element array, so getArgument(0) returns arg.
	 */
	public RdcpEvent(int t, String id, int st, String arg) {

		Type = t;

		SessionId = id;

		Status = st;

		Time = 0;

		Arguments = new String[1];

		Arguments[0] = arg;
	}

	public RdcpEvent(int t, String id, int st, long ti, String arg) {

		Type = t;

		SessionId = id;

		Status = st;

		Time = ti;

		Arguments = new String[1];

		Arguments[0] = arg;
	}

	/**
	 * The caller's array is copied, so changing it afterwards does not change this event.
	 */
	public RdcpEvent(int t, String id, int st, long ti, String args[]) {

		Type = t;

		SessionId = id;

		Status = st;

		Time = ti;

		Arguments = new String[args.length];

		try {
			System.arraycopy(args, 0, Arguments, 0, args.length);
		} catch (ArrayIndexOutOfBoundsException e) {
			Arguments = new String[0];
		} catch (ArrayStoreException e) {
			Arguments = new String[0];
		}
	}

 	// The following methods are used to get the
	// ve data fields. All but getArgument are part of the public IDL interface

	public int getType() {

		return Type;
	}

	public int getStatus() {

		return Status;
	}

	public long getTime() {

		return Time;
	}

	public String getSessionId() {

		return SessionId;
	}

	/**
	 * A non-empty list is returned as the internal array itself, so writes into it change this
	 * event; a null or empty list gives a new empty array.
	 */
	public String[] getArguments() {
		if (Arguments == null || Arguments.length == 0)
			return new String[0];

		return Arguments;
	}

	/**
	 * Out-of-range indexes give "" rather than throwing. For example, with two arguments, both
	 * getArgument(2) and getArgument(-1) return "".
	 */
	public String getArgument(int i) {
		if (Arguments == null || Arguments.length <= i || i < 0)
			return "";

		return Arguments[i];
	}

	// The five following methods are used to modify the
	// ve data fields. They are not part of the public
	// IDL interface

	public void setType(int t) {

		Type = t;
	}

	public void setStatus(int s) {

		Status = s;
	}

	public void setTime(long t) {

		Time = t;
	}

	public void setSessionId(String id) {

		SessionId = id;
	}

	/**
	 * Copies element by element into a new array; the caller keeps its own array.
	 */
	public void setArguments(String[] args) {

		int length = args.length;

		Arguments = new String[length];

		for (int i = 0; i < length; i++) {
			Arguments[i] = args[i];
		}
	}

	/**
	 * Each line starts with a one-character tag, then one separator character, then the value. For
	 * example, "t=3\ns=0\np=100\na=x\na=y\n" gives type 3, status 0, time 100 and arguments x and
	 * y. Type, status, session id and arguments are reset first; Time keeps its old value unless a
	 * p line is read. Empty input leaves the reset values.
	 */
	public void parse(String data) throws java.io.IOException {
		
		StringBufferInputStream in = new StringBufferInputStream(data);
	        DataInputStream din = new DataInputStream(in);
		// The tag byte is read through pin and the rest of its line through din; pin wraps din, so
		// both see the bytes in order as long as nothing has been pushed back.
		PushbackInputStream pin = new PushbackInputStream(din);

		// pos is the last tag accepted: 0 none, 1 t, 2 s, 3 p, 4 a. Each branch checks it to
		// enforce the order.
		int pos = 0;
		Type = 0;
		Arguments = new String[0];
		Status = 0;
		SessionId = "";
		
		String str,v;
		Vector argv = new Vector();
		
		int c = pin.read();
		// The loop ends at end of input, where read returns -1, or on a zero byte.
		while (c > 0) {
			
			if (c == (int)'t') {
				
				if (pos != 0) throw new IOException("invalid RdcpEvent");
	        			
		        	str = din.readLine();
				// substring(1) drops the separator after the tag; in "t=3", readLine returns "=3"
				// and v is "3".
				v = str.substring(1);
					
				try {
					setType(Integer.parseInt(v));
				} catch (NumberFormatException ex) {
					throw new IOException("RdcpEvent: invalid Type value");
				}
					
				pos = 1;
								
			} else if (c == (int)'s') {
				
				if (pos != 1) throw new IOException("invalid RdcpEvent");
	        			
		        	str = din.readLine();
				v = str.substring(1);
					
				try {
					setStatus(Integer.parseInt(v));
				} catch (NumberFormatException ex) {					
					throw new IOException("RdcpEvent: invalid Status value");
				}
					
				pos = 2;
								
			} else if (c == (int)'p') {

		        	if (pos != 2) throw new IOException("invalid RdcpEvent");
			            	        			
			       	str = din.readLine();
				v = str.substring(1);

				try {
					setTime(Long.parseLong(v));
				} catch (NumberFormatException ex) {
					throw new IOException("RdcpEvent: invalid Time value");
				}
					
				pos = 3;
				
			} else if (c == (int)'a') {

		        	// Arguments may follow the status directly or the time, and may repeat; each
		        	// one is added to argv in the order read.
		        	if ((pos != 2) && (pos != 3) && (pos != 4)) throw new IOException("invalid RdcpEvent");
			            	        			
			       	str = din.readLine();
	        		v = str.substring(1);

		        	argv.addElement(v);
					
				pos = 4;

			} else {

				// Any other leading byte ends parsing without an error; the fields read up to that
				// point stay set.
				pin.unread(c);
				c = 0;
			}

			if (c != 0) c = pin.read();
		}

		// argv's elements are copied into an array in reading order and then stored through
		// setArguments.
		String[] array = new String[argv.size()];
		
		for(int i=0; i < argv.size(); i++) {
			
			array[i] = (String)argv.elementAt(i);
		}
		
		setArguments(array);
	}

	public static String toString(int Type) {

		switch (Type) {
		
		case RDCP.RDCP_EVENT_EXCEPTION:
			return "EXCEPTION";
		case RDCP.RDCP_EVENT_UPDATE_STATUS:
			return "UPDATE_STATUS";
		case RDCP.RDCP_EVENT_DISPLAY_WARNING:
			return "DISPLAY_WARNING";
		case RDCP.RDCP_EVENT_DISPLAY_MESSAGE:
			return "DISPLAY_MESSAGE";
		case RDCP.RDCP_EVENT_UPDATE_TIME:
			return "UPDATE_TIME";
		case RDCP.RDCP_EVENT_EXIT_CLIENT:
			return "EXIT_CLIENT";
		case RDCP.RDCP_EVENT_CONNECT_CLIENT:
			return "CONNECT_CLIENT";
		case RDCP.RDCP_EVENT_EXIT_OWNER:
			return "EXIT_OWNER";
		case RDCP.RDCP_EVENT_SESSION_CHANGED:
			return "SESSION_CHANGED";
		case RDCP.RDCP_EVENT_SESSION_DELETED:
			return "SESSION_DELETED";
		case RDCP.RDCP_EVENT_ANNOUNCEMENT_DELETED:
			return "ANNOUNCEMENT_DELETED";
		case RDCP.RDCP_EVENT_CANCEL:
			return "CANCEL";
		default:
			return "UNKNOWN";
		}
	}

	public static RdcpEvent sessionChanged(String id,int mode)
	{
		// The mode travels as its decimal text, so mode 2 becomes the single argument "2".
		return new RdcpEvent(RDCP.RDCP_EVENT_SESSION_CHANGED,id,0,
				new Integer(mode).toString());
	}

	public static RdcpEvent sessionDeleted(String id)
	{
		return new RdcpEvent(RDCP.RDCP_EVENT_SESSION_DELETED,id,0);
	}

	public static RdcpEvent announcementDeleted(String id)
	{
		return new RdcpEvent(RDCP.RDCP_EVENT_ANNOUNCEMENT_DELETED,id,0);
	}

	public static RdcpEvent exitClient(String id,String user)
	{
		// The user is carried as the only argument; connectClient below does the same.
		return new RdcpEvent(RDCP.RDCP_EVENT_EXIT_CLIENT,id,0,user);
	}

	public static RdcpEvent connectClient(String id,String user)
	{

		return new RdcpEvent(RDCP.RDCP_EVENT_CONNECT_CLIENT,id,0,user);
	}

	public static RdcpEvent exitOwner(String id)
	{
		return new RdcpEvent(RDCP.RDCP_EVENT_EXIT_OWNER,id,0);
	} 

	public static RdcpEvent cancel(String id)
	{
		return new RdcpEvent(RDCP.RDCP_EVENT_CANCEL,id,0);
	}
}

package mvod.rdcp;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;

import sunw.corba.SystemException;

/** class defining a stream control command.
 */
public class RdcpStreamCtrlCmd implements RdcpStreamCtrlCmdServant, Serializable {
	// variables
	/** Type of control command. */
	protected int Type;
	/** Command arguments. */
	protected String[] Arguments;
	/** start time, default "" **/
	private String StartTime;
	/** duration , default "" **/
	private String Duration;

	// constructor
	/** default constructor 
     */
	public RdcpStreamCtrlCmd() {
		// default values
		Type=0;
		// Arguments starts as an empty array rather than null, so getNumberOfArguments and print
		// can read its length directly.
		Arguments = new String[0];	
		StartTime = "";
		Duration = "";
	}
	
	/** copy constructor */
	public RdcpStreamCtrlCmd(RdcpStreamCtrlCmd vcc) {
		// vcc must not be null. The argument array is copied, so later changes to either command's
		// list stay separate.
		Type = vcc.Type;
		StartTime = vcc.StartTime;
		Duration = vcc.Duration;
		Arguments = new String[vcc.Arguments.length];
		try {
			System.arraycopy(vcc.Arguments,0,Arguments,0,vcc.Arguments.length);
		} catch (ArrayIndexOutOfBoundsException|ArrayStoreException e) {
			Arguments= new String[0];
		}
	}
	
	
	/** constructor
	 */
	public RdcpStreamCtrlCmd(int type) {
		Type = type;
		Arguments= new String[0];
		StartTime = "";
		Duration = "";
	}
	
	/** constructor
	 */
	public RdcpStreamCtrlCmd(int type, String args[]) {
		Type = type;
		StartTime = "";
		Duration = "";
		// args must not be null, since args.length throws NullPointerException first. The array is
		// copied, so the caller may reuse it.
		Arguments= new String[args.length];
		try {
			System.arraycopy(args,0,Arguments,0,args.length);
		} catch (ArrayIndexOutOfBoundsException|ArrayStoreException e) {
			Arguments= new String[0];
		}
	}
	
	/** constructor
	 */
	public RdcpStreamCtrlCmd(int type, String stime, String dura, String args[]) {
		Type = type;
		StartTime = stime;
		Duration  = dura;
		// stime and dura are stored as given; a null here makes print() return an empty string.
		Arguments= new String[args.length];
		try {
			System.arraycopy(args,0,Arguments,0,args.length);
		} catch (ArrayIndexOutOfBoundsException|ArrayStoreException e) {
			Arguments= new String[0];
		}
	}
	
	/** constructor
	 */
	public RdcpStreamCtrlCmd(RdcpStreamCtrlCmdRef v)
		throws SystemException {
		// Each getter is a separate remote call through the reference; a SystemException from any
		// of them aborts construction.
		Type=v.getType();
		StartTime = v.getStartTime();
		Duration  = v.getDuration();
		String[] args = v.getArguments();
		Arguments=new String[args.length];
		try {
			System.arraycopy(args,0,Arguments,0,args.length);
		} catch (ArrayIndexOutOfBoundsException|ArrayStoreException e) {
			Arguments= new String[0];
		}
	}
	
    // IDL access methods
    /** get Control Command type 
     */
    public int getType() { return Type; }
    /** get complete list of arguments  
     */
	public String[] getArguments() { 
		// When non-empty, the internal array itself is returned, so writes into the result change
		// this command.
		if ( Arguments!=null && Arguments.length!=0 )
			return Arguments; 
		else
			return new String[0];
	}
	/** get arguments at index \c i
	 */
	public String getArgument(int i) {
		// A negative or too large index gives an empty string instead of an exception.
		if ( Arguments==null || Arguments.length <= i || i < 0 )
			return new String("");
		else
			return Arguments[i];
	}

	/** set Type of Command.
	 *  @param t Type Value to set.
	 */
	public void setType (int t) {
		Type=t;
	}

	/** set arguments
	 */
	public void setArguments (String [] args) {
		int i,len;
		// The array is copied element by element, so later changes to the caller's array do not
		// reach this command; null args throws NullPointerException.
		len = args.length;
		Arguments = new String[len];
		for (i=0; i< len; i++)
			Arguments[i] = args[i];
	}

    /** get number of arguments
	 */
	public int getNumberOfArguments()  { return Arguments.length; }  

 	/** get the only argument.
	 */
	public String getArgument()  {
		// Only a list of exactly one argument counts; with zero or two arguments this returns an
		// empty string.
		if (Arguments.length==1)
			return Arguments[0];
		else
			return "";
	}
	
	/** set only argument
	 */
	public void setArgument(String arg) {
		// Replaces any existing arguments with a list of one.
		Arguments = new String[1];	
		Arguments[0]=arg;
	}
	
	/** set only argument
	 */
	public void setArgument(int arg) {
		Arguments = new String[1];	
		Arguments[0]=Integer.toString(arg);
	}
	
	/** get start time
	 */
	public String getStartTime() { return StartTime; }
	
	/** set start time
	 */
	public void setStartTime(String s) {
		StartTime=s;
	}
	
	/** get duration
	 */
	public String getDuration() { return Duration;  }
	/* set duration
	 */
	public void setDuration(String d) { Duration=d; }
	
	// Helper functions
	/** does client need to inform others about change in data?
	 */
	public boolean notifyOthers() {
		// True for commands that move the position or change mute, mode or index state. The codes
		// must match those in toString; queries and play, stop, rec, ff, rew give false.
		switch (Type) {
			case 20: // GOTO_NPT
			case 21: // GOTO_START
			case 22: // GOTO_END
			case 50: // MUTE
			case 51: // UNMUTE
			case 40: // SET_LOOP_MODE
			case 41: // SET_BLANK_SKIP
			case 42: // SET_REC_MODE
			case 43: // SET_REC_TIMEOUT
			case 61: // SET_INDEX
			case 62: // GOTO_NEXT_INDEX
			case 63: // GOTO_PREV_INDEX
				return true;
			default:
				return false;
		}
	}
	
	/** convert number to commandtype string. 
     */
	public static String toString(int Type) {
		// Static lookup, not an override of Object.toString. Codes are grouped by tens: 0-5
		// transport, 10s length and position, 20s seeking, 30s mode queries, 40s mode setters, 50s
		// mute, 60s index, 70s events, 80 delete. Any other value gives UNKNOWN.
		switch (Type) {
			case 0:
				return "NOP";
			case 1:
				return "STOP";
			case 2:
				return "PLAY";
			case 3:
				return "REC";
			case 4:
				return "FF";
			case 5:
				return "REW";
			case 80:
				return "DELETE_DATA";
			case 20:
				return "GOTO_NPT";
			case 21:
				return "GOTO_START";
			case 22:
				return "GOTO_END";
			case 62:
				return "GOTO_NEXT_INDEX";
			case 63:
				return "GOTO_PREV_INDEX";
			case 10:
				return "GET_LENGTH";
			case 11:
				return "GET_NPT";
			case 60:
				return "GET_INDEX";
			case 30:
				return "GET_LOOP_MODE";
			case 31:
				return "GET_BLANK_SKIP_MEDIA";
			case 32:
				return "GET_BLANK_SKIP_TIMEOUT";
			case 33:
				return "GET_REC_MODE";
			case 34:
				return "GET_REC_TIMEOUT";
			case 61:
				return "SET_INDEX";
			case 50:
				return "MUTE";
			case 51:
				return "UNMUTE";
			case 52:
				return "GET_MUTE";
			case 40:
				return "SET_LOOP_MODE";
			case 42:
				return "SET_REC_MODE";
			case 43:
				return "SET_REC_TIMEOUT";
			case 41:
				return "SET_BLANK_SKIP";
			case 70:
				return "SUBSCRIBE_EVENT";
			case 71:
				return "UNSUBSCRIBE_EVENT";
			default :
				return "UNKNOWN";
		}
	}
	
	// factory methods for the API commands.
	/** stop */
	public static RdcpStreamCtrlCmd stop(){ 
		return new RdcpStreamCtrlCmd(1);
	}
	/** stop at time */
	public static RdcpStreamCtrlCmd stop(String stopUTC){ 
		// The stop time goes into StartTime, not into the arguments.
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(1, stopUTC, "",c);
	}
	/** play */ 
	public static RdcpStreamCtrlCmd play(){ 
		return new RdcpStreamCtrlCmd(2);
	}
	/** play */
	public static RdcpStreamCtrlCmd play(String startUTC, String durationUTC) { 
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(2, startUTC, durationUTC, c);
	}
	/** record */
	public static RdcpStreamCtrlCmd rec() { 
		return new RdcpStreamCtrlCmd(3);
	}
	/** record */
	public static RdcpStreamCtrlCmd rec(String startUTC, String durationUTC) { 
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(3, startUTC, durationUTC, c);
	}
	/** fast forward */
	public static RdcpStreamCtrlCmd ff() { 
		return new RdcpStreamCtrlCmd(4);
	}
	/** fast forward */
	public static RdcpStreamCtrlCmd ff(int factor) { 
		// The factor travels as its decimal string, e.g. ff(2) carries the single argument "2".
		String [] c = { Integer.toString(factor) } ;
		return new RdcpStreamCtrlCmd(4, c);
	}
	/** rewind */
	public static RdcpStreamCtrlCmd rew() { 
		return new RdcpStreamCtrlCmd(5);
	}
	/** rewind */
	public static RdcpStreamCtrlCmd rew(int factor) { 
		String [] c = { Integer.toString(factor) } ;
		return new RdcpStreamCtrlCmd(5, c);
	}
	/** delete recoring */
	public static RdcpStreamCtrlCmd delete () { 
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(80, c);
	}
	/** goto npt */
	public static RdcpStreamCtrlCmd gotoTime (long time) { 
		// The position is sent as the decimal form of the long, e.g. gotoTime(1500) carries
		// "1500".
		String [] c = { Long.toString(time) };
		return new RdcpStreamCtrlCmd(20, c);
	}
	/** goto start */
	public static RdcpStreamCtrlCmd gotoStart() { 
		return new RdcpStreamCtrlCmd(21);
	}
	/** goto end */
	public static RdcpStreamCtrlCmd gotoEnd() { 
		return new RdcpStreamCtrlCmd(22);
	}
	/** goto next index point */
	public static RdcpStreamCtrlCmd gotoNextIndex(int type) { 
		String [] c = { Integer.toString(type) };
		return new RdcpStreamCtrlCmd(62,c);
	}
	/** goto prev index point */
	public static RdcpStreamCtrlCmd gotoPrevIndex(int type) { 
		String [] c = { Integer.toString(type) };
		return new RdcpStreamCtrlCmd(63,c);
	}
	/** get npt */
	public static RdcpStreamCtrlCmd getTime() { 
		return new RdcpStreamCtrlCmd(11);
	}
	/** get length of recorded material */
	public static RdcpStreamCtrlCmd getLength() { 
		return new RdcpStreamCtrlCmd(10);
	}
	/** get index points */
	public static RdcpStreamCtrlCmd getIndexList(int type) { 
		String [] c = { Integer.toString(type) };
		return new RdcpStreamCtrlCmd(60,c);
	}
	/** get loop mode for playback */
	public static RdcpStreamCtrlCmd getLoopMode() { 
		return new RdcpStreamCtrlCmd(30);
	}
	/** get BlankSkip media */
	public static RdcpStreamCtrlCmd getBlankSkipMedia() { 
		return new RdcpStreamCtrlCmd(31);
	}
	/** get BlankSkip timeout */
	public static RdcpStreamCtrlCmd getBlankSkipTimeout() { 
		return new RdcpStreamCtrlCmd(32);
	}
	/** get recording mode */
	public static RdcpStreamCtrlCmd getRecMode() { 
		return new RdcpStreamCtrlCmd(33);
	}
	/** get recording mode timeout */
	public static RdcpStreamCtrlCmd getRecTimeout() { 
		return new RdcpStreamCtrlCmd(34);
	}
	/** set one or more index points */
	public static RdcpStreamCtrlCmd setIndex(String descr, String time ) { 
		// Two arguments, description then time; the one-argument form below sends only the
		// description.
		String [] c = {descr, time};
		return new RdcpStreamCtrlCmd(61,c);
	}
	/** set index point at current time */
	public static RdcpStreamCtrlCmd setIndex(String descr) { 
		String [] c = { descr };
		return new RdcpStreamCtrlCmd(61,c);
	}
	/** mute media type */
	public static RdcpStreamCtrlCmd mute(String media) { 
		String [] c = { media };
		return new RdcpStreamCtrlCmd(50,c);
	}
	/** unmute media type */
	public static RdcpStreamCtrlCmd unMute(String media) { 
		String [] c = { media };
		return new RdcpStreamCtrlCmd(51,c);
	}
	/** get mute state of media type */
	public static RdcpStreamCtrlCmd getMute(String media) { 
		String [] c = { media };
		return new RdcpStreamCtrlCmd(52,c);
	}
	/** set loop mode for playback */
	public static RdcpStreamCtrlCmd setLoopMode(int mode) { 
		String [] c = { Integer.toString(mode) } ;
		return new RdcpStreamCtrlCmd(40,c);
	}
	/** set timeout for recording mode */
	public static RdcpStreamCtrlCmd setRecTimeout(int sec) { 
		String [] c = { Integer.toString(sec) } ;
		return new RdcpStreamCtrlCmd(43,c);
	}
	/** set recording mode */
	public static RdcpStreamCtrlCmd setRecMode(int mode) { 
		String [] c = { Integer.toString(mode) } ;
		return new RdcpStreamCtrlCmd(42,c);
	}
	/** set BlankSkip for a media type */
	public static RdcpStreamCtrlCmd setBlankSkip(String media, int time) {
		// Same code 41 as the one-argument form; the two are told apart only by the number of
		// arguments.
		String [] c = { media, Integer.toString(time) } ;
		return new RdcpStreamCtrlCmd(41,c);
	}
	/** general BlankSkip setting */
	public static RdcpStreamCtrlCmd setBlankSkip(String off) {
		String [] c = { off };
		return new RdcpStreamCtrlCmd(41,c);
	}	
	/** subscribe an event for asynchronous messaging
	 */
	public static RdcpStreamCtrlCmd subscribeEvent(int event) {
		String [] c ={ Integer.toString(event) };
		return new RdcpStreamCtrlCmd(70, c);
	}
	/** unsubscribe from event
	 */
	public static RdcpStreamCtrlCmd unsubscribeEvent(int event) {
		String [] c ={ Integer.toString(event) };
		return new RdcpStreamCtrlCmd(71, c);
	}
	
	/** print the object.
	 */
	public String print() {
		// One key=value line per field, e.g. play("10","5") gives t=2, s=10, d=5. Empty start
		// time, duration and arguments are left out. A null field or argument ends in an empty
		// result through the catch.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(bos);
		try {
			pw.println("t="+Integer.toString(this.getType()));
			if (this.getStartTime().length()>0) pw.println("s="+this.getStartTime());
			if (this.getDuration().length()>0) pw.println("d="+this.getDuration());
			for (int i=0; i<this.Arguments.length; i++)
				if ( Arguments[i].length()>0 )
					pw.println("a="+Arguments[i]);
		} catch (Exception e) { return "";}
		// PrintWriter buffers its output; without the flush the byte stream may still be empty.
		pw.flush();
		return bos.toString();
	}
		
}// end class

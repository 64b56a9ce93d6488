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
			case RDCP.RDCP_GOTO_NPT:
			case RDCP.RDCP_GOTO_START:
			case RDCP.RDCP_GOTO_END:
			case RDCP.RDCP_MUTE:
			case RDCP.RDCP_UNMUTE:
			case RDCP.RDCP_SET_LOOP_MODE:
			case RDCP.RDCP_SET_BLANK_SKIP:
			case RDCP.RDCP_SET_REC_MODE:
			case RDCP.RDCP_SET_REC_TIMEOUT:
			case RDCP.RDCP_SET_INDEX:
			case RDCP.RDCP_GOTO_NEXT_INDEX:
			case RDCP.RDCP_GOTO_PREV_INDEX:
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
			case RDCP.RDCP_NOP:
				return "NOP";
			case RDCP.RDCP_STOP:
				return "STOP";
			case RDCP.RDCP_PLAY:
				return "PLAY";
			case RDCP.RDCP_REC:
				return "REC";
			case RDCP.RDCP_FF:
				return "FF";
			case RDCP.RDCP_REW:
				return "REW";
			case RDCP.RDCP_DELETE_DATA:
				return "DELETE_DATA";
			case RDCP.RDCP_GOTO_NPT:
				return "GOTO_NPT";
			case RDCP.RDCP_GOTO_START:
				return "GOTO_START";
			case RDCP.RDCP_GOTO_END:
				return "GOTO_END";
			case RDCP.RDCP_GOTO_NEXT_INDEX:
				return "GOTO_NEXT_INDEX";
			case RDCP.RDCP_GOTO_PREV_INDEX:
				return "GOTO_PREV_INDEX";
			case RDCP.RDCP_GET_LENGTH:
				return "GET_LENGTH";
			case RDCP.RDCP_GET_NPT:
				return "GET_NPT";
			case RDCP.RDCP_GET_INDEX:
				return "GET_INDEX";
			case RDCP.RDCP_GET_LOOP_MODE:
				return "GET_LOOP_MODE";
			case RDCP.RDCP_GET_BLANK_SKIP_MEDIA:
				return "GET_BLANK_SKIP_MEDIA";
			case RDCP.RDCP_GET_BLANK_SKIP_TIMEOUT:
				return "GET_BLANK_SKIP_TIMEOUT";
			case RDCP.RDCP_GET_REC_MODE:
				return "GET_REC_MODE";
			case RDCP.RDCP_GET_REC_TIMEOUT:
				return "GET_REC_TIMEOUT";
			case RDCP.RDCP_SET_INDEX:
				return "SET_INDEX";
			case RDCP.RDCP_MUTE:
				return "MUTE";
			case RDCP.RDCP_UNMUTE:
				return "UNMUTE";
			case RDCP.RDCP_GET_MUTE:
				return "GET_MUTE";
			case RDCP.RDCP_SET_LOOP_MODE:
				return "SET_LOOP_MODE";
			case RDCP.RDCP_SET_REC_MODE:
				return "SET_REC_MODE";
			case RDCP.RDCP_SET_REC_TIMEOUT:
				return "SET_REC_TIMEOUT";
			case RDCP.RDCP_SET_BLANK_SKIP:
				return "SET_BLANK_SKIP";
			case RDCP.RDCP_SUBSCRIBE_EVENT:
				return "SUBSCRIBE_EVENT";
			case RDCP.RDCP_UNSUBSCRIBE_EVENT:
				return "UNSUBSCRIBE_EVENT";
			default :
				return "UNKNOWN";
		}
	}
	
	// factory methods for the API commands.
	/** stop */
	public static RdcpStreamCtrlCmd stop(){ 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_STOP);
	}
	/** stop at time */
	public static RdcpStreamCtrlCmd stop(String stopUTC){ 
		// The stop time goes into StartTime, not into the arguments.
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(RDCP.RDCP_STOP, stopUTC, "",c);
	}
	/** play */ 
	public static RdcpStreamCtrlCmd play(){ 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_PLAY);
	}
	/** play */
	public static RdcpStreamCtrlCmd play(String startUTC, String durationUTC) { 
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(RDCP.RDCP_PLAY, startUTC, durationUTC, c);
	}
	/** record */
	public static RdcpStreamCtrlCmd rec() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_REC);
	}
	/** record */
	public static RdcpStreamCtrlCmd rec(String startUTC, String durationUTC) { 
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(RDCP.RDCP_REC, startUTC, durationUTC, c);
	}
	/** fast forward */
	public static RdcpStreamCtrlCmd ff() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_FF);
	}
	/** fast forward */
	public static RdcpStreamCtrlCmd ff(int factor) { 
		// The factor travels as its decimal string, e.g. ff(2) carries the single argument "2".
		String [] c = { Integer.toString(factor) } ;
		return new RdcpStreamCtrlCmd(RDCP.RDCP_FF, c);
	}
	/** rewind */
	public static RdcpStreamCtrlCmd rew() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_REW);
	}
	/** rewind */
	public static RdcpStreamCtrlCmd rew(int factor) { 
		String [] c = { Integer.toString(factor) } ;
		return new RdcpStreamCtrlCmd(RDCP.RDCP_REW, c);
	}
	/** delete recoring */
	public static RdcpStreamCtrlCmd delete () { 
		String [] c = new String[0];
		return new RdcpStreamCtrlCmd(RDCP.RDCP_DELETE_DATA, c);
	}
	/** goto npt */
	public static RdcpStreamCtrlCmd gotoTime (long time) { 
		// The position is sent as the decimal form of the long, e.g. gotoTime(1500) carries
		// "1500".
		String [] c = { Long.toString(time) };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GOTO_NPT, c);
	}
	/** goto start */
	public static RdcpStreamCtrlCmd gotoStart() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GOTO_START);
	}
	/** goto end */
	public static RdcpStreamCtrlCmd gotoEnd() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GOTO_END);
	}
	/** goto next index point */
	public static RdcpStreamCtrlCmd gotoNextIndex(int type) { 
		String [] c = { Integer.toString(type) };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GOTO_NEXT_INDEX,c);
	}
	/** goto prev index point */
	public static RdcpStreamCtrlCmd gotoPrevIndex(int type) { 
		String [] c = { Integer.toString(type) };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GOTO_PREV_INDEX,c);
	}
	/** get npt */
	public static RdcpStreamCtrlCmd getTime() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_NPT);
	}
	/** get length of recorded material */
	public static RdcpStreamCtrlCmd getLength() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_LENGTH);
	}
	/** get index points */
	public static RdcpStreamCtrlCmd getIndexList(int type) { 
		String [] c = { Integer.toString(type) };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_INDEX,c);
	}
	/** get loop mode for playback */
	public static RdcpStreamCtrlCmd getLoopMode() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_LOOP_MODE);
	}
	/** get BlankSkip media */
	public static RdcpStreamCtrlCmd getBlankSkipMedia() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_BLANK_SKIP_MEDIA);
	}
	/** get BlankSkip timeout */
	public static RdcpStreamCtrlCmd getBlankSkipTimeout() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_BLANK_SKIP_TIMEOUT);
	}
	/** get recording mode */
	public static RdcpStreamCtrlCmd getRecMode() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_REC_MODE);
	}
	/** get recording mode timeout */
	public static RdcpStreamCtrlCmd getRecTimeout() { 
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_REC_TIMEOUT);
	}
	/** set one or more index points */
	public static RdcpStreamCtrlCmd setIndex(String descr, String time ) { 
		// Two arguments, description then time; the one-argument form below sends only the
		// description.
		String [] c = {descr, time};
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_INDEX,c);
	}
	/** set index point at current time */
	public static RdcpStreamCtrlCmd setIndex(String descr) { 
		String [] c = { descr };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_INDEX,c);
	}
	/** mute media type */
	public static RdcpStreamCtrlCmd mute(String media) { 
		String [] c = { media };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_MUTE,c);
	}
	/** unmute media type */
	public static RdcpStreamCtrlCmd unMute(String media) { 
		String [] c = { media };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_UNMUTE,c);
	}
	/** get mute state of media type */
	public static RdcpStreamCtrlCmd getMute(String media) { 
		String [] c = { media };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_GET_MUTE,c);
	}
	/** set loop mode for playback */
	public static RdcpStreamCtrlCmd setLoopMode(int mode) { 
		String [] c = { Integer.toString(mode) } ;
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_LOOP_MODE,c);
	}
	/** set timeout for recording mode */
	public static RdcpStreamCtrlCmd setRecTimeout(int sec) { 
		String [] c = { Integer.toString(sec) } ;
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_REC_TIMEOUT,c);
	}
	/** set recording mode */
	public static RdcpStreamCtrlCmd setRecMode(int mode) { 
		String [] c = { Integer.toString(mode) } ;
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_REC_MODE,c);
	}
	/** set BlankSkip for a media type */
	public static RdcpStreamCtrlCmd setBlankSkip(String media, int time) {
		// Same code as the one-argument form; the two are told apart only by the number of
		// arguments.
		String [] c = { media, Integer.toString(time) } ;
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_BLANK_SKIP,c);
	}
	/** general BlankSkip setting */
	public static RdcpStreamCtrlCmd setBlankSkip(String off) {
		String [] c = { off };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SET_BLANK_SKIP,c);
	}	
	/** subscribe an event for asynchronous messaging
	 */
	public static RdcpStreamCtrlCmd subscribeEvent(int event) {
		String [] c ={ Integer.toString(event) };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_SUBSCRIBE_EVENT, c);
	}
	/** unsubscribe from event
	 */
	public static RdcpStreamCtrlCmd unsubscribeEvent(int event) {
		String [] c ={ Integer.toString(event) };
		return new RdcpStreamCtrlCmd(RDCP.RDCP_UNSUBSCRIBE_EVENT, c);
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

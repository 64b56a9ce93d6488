package mvod.rdcp;

/**
 * Constants of the RDCP protocol plus two lookup helpers. Every member is static and the class is
 * abstract, so it is never instantiated. Values are grouped by context: commands, data pump
 * states, control codes, return codes, properties, event bits and content types. The groups reuse
 * the same numbers, so 1 is RDCP_LIST as a command, RDCP_IDLE as a state and RDCP_STOP as a
 * control code. A number is only meaningful once its group is known. RDCP_STATE is indexed by
 * state code, so RDCP_STATE[RDCP_PLAYING] is "playing" and RDCP_STATE[RDCP_WAITING_FOR_DATA] is
 * "waiting for data". Its order must follow codes 0 to 8, and any code outside that range throws
 * ArrayIndexOutOfBoundsException. Event codes are single bits so they can be ORed into masks.
 * ALL_RDCP_EVENTS is 1|2|4|8 = 15, and ALL_RDCP_DATA_PUMP_EVENTS adds 16 for 31.
 * ALL_RDCP_SERVER_EVENTS adds 64 through 4096 for 8143. That still fits the short these masks are
 * declared as, but a bit of 32768 or more would not.
 */
public abstract class RDCP {
    public static final int DEBUG = 0;

// Version

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_VERSION
 * 
 * @ctindex @dfn
 * Version of Real-time Control Protocol */
public static final int RDCP_VERSION = 1;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_MINOR_VERSION
 * 
 * @ctindex @dfn
 * Minor version of Real-time Control Protocol
 * */
public static final int RDCP_MINOR_VERSION = 0;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_VERSION_STRING
 * 
 * @ctindex @dfn
 * Version of Real-time Control Protocol as string */
public static final String RDCP_VERSION_STRING =
    "RDCP/" +
    Integer.toString(RDCP_VERSION) + "." + Integer.toString(RDCP_MINOR_VERSION);

/**
 * Built at class load from the version constants. With 1 and 0 it reads "RDCP/1.0 spoken here.",
 * and RDCP_VERSION_STRING alone is "RDCP/1.0".
 */
public static final String RDCP_SPOKEN_HERE_STRING =
    RDCP_VERSION_STRING + " spoken here.";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_UNKNOWN
 * 
 * @ctindex @dfn
 * Unknown RDCP command or identifier */
public static final int RDCP_UNKNOWN = 0;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_LIST
 * 
 * @ctindex @dfn
 * RDCP command identifier: Get list of available resources */
public static final int RDCP_LIST = 1;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_LIST_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Get list of available resources (string
 * representation) */
public static final String RDCP_LIST_STRING = "LIST";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_SHOW
 * 
 * @ctindex @dfn
 * RDCP command identifier: Get description of resource(s) */
public static final int RDCP_SHOW = 2;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_SHOW_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Get description of resource(s) (string
 * representation) */
public static final String RDCP_SHOW_STRING = "SHOW";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_SUPPORTED
 * 
 * @ctindex @dfn
 * RDCP Extension: command identifier: Get supported RDCP commands from host */
public static final int RDCP_SUPPORTED = 3;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_SUPPORTED_STRING
 * 
 * @ctindex @dfn
 * RDCP Extension: command identifier: Get supported RDCP commands from host
 * (string representation)
 */
public static final String RDCP_SUPPORTED_STRING = "SUPPORTED";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_REMOVE
 * 
 * @ctindex @dfn
 * RDCP command identifier: Remove resource */
public static final int RDCP_REMOVE = 4;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_REMOVE_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Remove resource (string representation) */
public static final String RDCP_REMOVE_STRING = "REMOVE";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_INIT
 * 
 * @ctindex @dfn
 * RDCP command identifier: Initialize data pump resources */
public static final int RDCP_INIT = 5;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_INIT_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Initialize data pump resources (string representation)
 * */
public static final String RDCP_INIT_STRING = "INIT";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_CTRL
 * 
 * @ctindex @dfn
 * RDCP command identifier: Control command */
public static final int RDCP_CTRL = 6;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_CTRL_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Control command (string representation) */
public static final String RDCP_CTRL_STRING = "CTRL";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_TEARDOWN
 * 
 * @ctindex @dfn
 * RDCP command identifier: Free data pump resources */
public static final int RDCP_TEARDOWN = 7;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_TEARDOWN_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Free data pump resources (string representation) */
public static final String RDCP_TEARDOWN_STRING = "TEARDOWN";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_EVENT
 * 
 * @ctindex @dfn
 * RDCP command identifier: Server/Data Pump event */
public static final int RDCP_EVENT = 8;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_EVENT_STRING
 * 
 * @ctindex @dfn
 * RDCP command identifier: Server/Data Pump event (string representation) */
public static final String RDCP_EVENT_STRING = "EVENT";

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_UNDEFINED
 * 
 * @ctindex @dfn
 */
public static final int RDCP_UNDEFINED = 0;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_IDLE
 * 
 * @ctindex @dfn
 * Data pump is in idle mode */
public static final int RDCP_IDLE = 1;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_PLAYING
 * 
 * @ctindex @dfn
 * Data pump is playing */
public static final int RDCP_PLAYING = 2;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_RECORDING
 * 
 * @ctindex @dfn
 * Data pump is recording */
public static final int RDCP_RECORDING = 3;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_FF_ING
 * 
 * @ctindex @dfn
 */
public static final int RDCP_FF_ING = 4;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_REW_ING
 * 
 * @ctindex @dfn
 */
public static final int RDCP_REW_ING = 5;

/* @deftypevr {Constant} RDCP_WAITING_TO_PLAY
 * 
 * @ctindex @dfn
 * Data pump is waiting for data required to play */
public static final int RDCP_WAITING_TO_PLAY = 6;

/* @deftypevr {Constant} RDCP_WAITING_TO_REC
 * 
 * @ctindex @dfn
 * Data pump is waiting for data required to record */
public static final int RDCP_WAITING_TO_REC = 7;

/* @deftypevr {Constant} RDCP_WAITING_FOR_DATA
 * 
 * @ctindex @dfn
 * Data pump is waiting for data (should be displayed only) */
public static final int RDCP_WAITING_FOR_DATA = 8;

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_STATE
 * 
 * @ctindex @dfn
 * Data pump states as strings */
public static final String[] RDCP_STATE = { "undefined", "idle", "playing",
    "recording", "forwarding", "rewinding", "waiting to play",
    "waiting to record", "waiting for data" };

/* @deftypevr {Constant} {@code mvod::rdcp::RDCP} RDCP_NOP ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: No Operation */
public static final int RDCP_NOP = 0;

/* @deftypevr {Constant} RDCP_STOP ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Stop */
public static final int RDCP_STOP = 1;

/* @deftypevr {Constant} RDCP_PLAY ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Play */
public static final int RDCP_PLAY = 2;

/* @deftypevr {Constant} RDCP_REC ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Record */
public static final int RDCP_REC = 3;

/* @deftypevr {Constant} RDCP_FF ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Forward */
public static final int RDCP_FF = 4;

/* @deftypevr {Constant} RDCP_REW ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Rewind */
public static final int RDCP_REW = 5;

/* @deftypevr {Constant} RDCP_GET_LENGTH ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Get length (=duration) of resource in seconds */
public static final int RDCP_GET_LENGTH = 10;

/* @deftypevr {Constant} RDCP_GET_NPT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Normal play time */
public static final int RDCP_GET_NPT = 11;

/* @deftypevr {Constant} RDCP_GOTO_NPT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set normal play time (to time given as argument) */
public static final int RDCP_GOTO_NPT = 20;

/* @deftypevr {Constant} RDCP_GOTO_START ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set play pointer at begin of resource */
public static final int RDCP_GOTO_START = 21;

/* @deftypevr {Constant} RDCP_GOTO_END ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set play pointer at end of resource */
public static final int RDCP_GOTO_END = 22;

/* @deftypevr {Constant} RDCP_GET_LOOP_MODE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Get status of loop mode of data pump */
public static final int RDCP_GET_LOOP_MODE = 30;

/* @deftypevr {Constant} RDCP_GET_BLANK_SKIP_MEDIA ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Get status of blank skip mode of media data pump
 * (ignoring start of session!) */
public static final int RDCP_GET_BLANK_SKIP_MEDIA = 31;

/* @deftypevr {Constant} RDCP_GET_BLANK_SKIP_TIMEOUT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Get blank skip threshold time of media data pump
 * (ignoring start of session!) */
public static final int RDCP_GET_BLANK_SKIP_TIMEOUT = 32;

/* @deftypevr {Constant} RDCP_GET_REC_MODE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 */
public static final int RDCP_GET_REC_MODE = 33;

/* @deftypevr {Constant} RDCP_GET_REC_TIMEOUT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Control code: Get timeout in seconds before stop record due no length
 * increase (without signal) */
public static final int RDCP_GET_REC_TIMEOUT = 34;

/* @deftypevr {Constant} RDCP_SET_LOOP_MODE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set loop mode of data pump */
public static final int RDCP_SET_LOOP_MODE = 40;

/* @deftypevr {Constant} RDCP_SET_BLANK_SKIP ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set blank skip threshold time of (media) data pump */
public static final int RDCP_SET_BLANK_SKIP = 41;

/* @deftypevr {Constant} RDCP_SET_REC_MODE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set record mode of data pump */
public static final int RDCP_SET_REC_MODE = 42;

/* @deftypevr {Constant} RDCP_SET_REC_TIMEOUT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Control code: Set Timeout in seconds before stop record due no length
 * increase (without signal) */
public static final int RDCP_SET_REC_TIMEOUT = 43;

/* @deftypevr {Constant} RDCP_MUTE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Switch off IPC data output */
public static final int RDCP_MUTE = 50;

/* @deftypevr {Constant} RDCP_UNMUTE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Switch on IPC data output */
public static final int RDCP_UNMUTE = 51;

/* @deftypevr {Constant} RDCP_GET_MUTE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Get mute status of data pump */
public static final int RDCP_GET_MUTE = 52;

/* @deftypevr {Constant} RDCP_GET_INDEX ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Get current index of index group */
public static final int RDCP_GET_INDEX = 60;

/* @deftypevr {Constant} RDCP_SET_INDEX ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set current index of index group */
public static final int RDCP_SET_INDEX = 61;

/* @deftypevr {Constant} RDCP_GOTO_NEXT_INDEX ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set next index point; for default index group
 * without argument! */
public static final int RDCP_GOTO_NEXT_INDEX = 62;

/* @deftypevr {Constant} RDCP_GOTO_PREV_INDEX ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Set previous index point; for default index group
 * without argument! */
public static final int RDCP_GOTO_PREV_INDEX = 63;

/* @deftypevr {Constant} RDCP_SUBSCRIBE_EVENT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Subscribe to events */
public static final int RDCP_SUBSCRIBE_EVENT = 70;

/* @deftypevr {Constant} RDCP_UNSUBSCRIBE_EVENT ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Unsubscribe from events */
public static final int RDCP_UNSUBSCRIBE_EVENT = 71;

/* @deftypevr {Constant} RDCP_DELETE_DATA ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Data Pump Control code: Delete data associated with this descriptor. */
public static final int RDCP_DELETE_DATA = 80;

/* @deftypevr {Constant} RDCP_CONTINUE ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Code for Continue (currently not used by real-time multimedia) */
public static final int RDCP_CONTINUE = 100;

/* @deftypevr {Constant} RDCP_OK ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Code for Success: List; Show; Remove; Subscribe; Unsubscribe; delete */
public static final int RDCP_OK = 200;

/* @deftypevr {Constant} RDCP_CREATED ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Code for Success: Init */
public static final int RDCP_CREATED = 201;

/* @deftypevr {Constant} RDCP_CHANGED ;@c RDCP_CTRL 
 * 
 * @ctindex @dfn
 * Code for Success: Modify; Control (though this response is currently not
 * supported by real-time multimedia) */
public static final int RDCP_CHANGED = 202;

/* @deftypevr {Constant} RDCP_MULTIPLE_CHOICE
 * 
 * @ctindex @dfn
 * Code for Success (though this response is currently not used by real-time
 * multimedia) */
public static final int RDCP_MULTIPLE_CHOICE = 300;

/* @deftypevr {Constant} RDCP_BAD_REQUEST
 * 
 * @ctindex @dfn
 * Code for Error: General */
public static final int RDCP_BAD_REQUEST = 400;

/* @deftypevr {Constant} RDCP_NOT_FOUND
 * 
 * @ctindex @dfn
 * Code for Error: General */
public static final int RDCP_NOT_FOUND = 401;

/* @deftypevr {Constant} RDCP_NOT_ALLOWED
 * 
 * @ctindex @dfn
 * Code for Error: General */
public static final int RDCP_NOT_ALLOWED = 402;

/* @deftypevr {Constant} RDCP_IS_READ_ONLY
 * 
 * @ctindex @dfn
 * Code for Error: This request is (currently) not supported by the server */
public static final int RDCP_IS_READ_ONLY = 403;

/* @deftypevr {Constant} RDCP_CANNOT_CREATE
 * 
 * @ctindex @dfn
 * Code for Error: Init */
public static final int RDCP_CANNOT_CREATE = 404;

/* @deftypevr {Constant} RDCP_PATH_NOT_ALLOWED
 * 
 * @ctindex @dfn
 * Code for Error: Init */
public static final int RDCP_PATH_NOT_ALLOWED = 405;

/* @deftypevr {Constant} RDCP_PATH_MISSING
 * 
 * @ctindex @dfn
 * Code for Error: Init */
public static final int RDCP_PATH_MISSING = 406;

/* @deftypevr {Constant} RDCP_INVALID_ANNOUNCEMENT
 * 
 * @ctindex @dfn
 * Code for Error: Init */
public static final int RDCP_INVALID_ANNOUNCEMENT = 407;

/* @deftypevr {Constant} RDCP_INVALID_RDCP_CTRL
 * 
 * @ctindex @dfn
 * Code for Error: Control (not used within real-time multimedia) */
public static final int RDCP_INVALID_RDCP_CTRL = 408;

/* @deftypevr {Constant} RDCP_WRONG_NUMBER_OF_ARG
 * 
 * @ctindex @dfn
 * Code for Error: Control (not used within real-time multimedia) */
public static final int RDCP_WRONG_NUMBER_OF_ARG = 409;

/* @deftypevr {Constant} RDCP_MEDIA_NOT_SUPPORTED
 * 
 * @ctindex @dfn
 * Code for Error: Initialize */
public static final int RDCP_MEDIA_NOT_SUPPORTED = 410;

/* @deftypevr {Constant} RDCP_NOT_INITIALIZED
 * 
 * @ctindex @dfn
 * Code for Error: Control data pump command (violating protocol) */
public static final int RDCP_NOT_INITIALIZED = 411;

/* @deftypevr {Constant} RDCP_ALREADY_INITIALIZED
 * 
 * @ctindex @dfn
 * Code for Error: Control data pump command (violating protocol) */
public static final int RDCP_ALREADY_INITIALIZED = 412;

/* @deftypevr {Constant} RDCP_INVALID_STATE
 * 
 * @ctindex @dfn
 * Code for Error: Control data pump command (right now) */
public static final int RDCP_INVALID_STATE = 413;

/* @deftypevr {Constant} RDCP_BEGIN_OF_SESSION
 * 
 * @ctindex @dfn
 * Code for Response: Data pump is at begin of session (at the beginning,
 * extra warning when rewinding) */
public static final int RDCP_BEGIN_OF_SESSION = 414;

/* @deftypevr {Constant} RDCP_END_OF_SESSION
 * 
 * @ctindex @dfn
 * Code for Response: Data pump is at end of session (at the end, extra
 * warning when forwarding) */
public static final int RDCP_END_OF_SESSION = 415;

/* @deftypevr {Constant} RDCP_INDEX_NOT_FOUND
 * 
 * @ctindex @dfn
 * Code for Error: Given index does not exist */
public static final int RDCP_INDEX_NOT_FOUND = 416;

/* @deftypevr {Constant} RDCP_CMD_TOO_LATE
 * 
 * @ctindex @dfn
 * Code for Error: Command was given too late */
public static final int RDCP_CMD_TOO_LATE = 417;

/* @deftypevr {Constant} RDCP_CANNOT_SCHEDULE
 * 
 * @ctindex @dfn
 * Code for Error: Server should schedule the required resources but it
 * cannot, e.g. because of insufficient resources. */
public static final int RDCP_CANNOT_SCHEDULE = 418;

/* @deftypevr {Constant} RDCP_RECORD_ONLY_AT_END
 * 
 * @ctindex @dfn
 * Code for information: Recording is only allowed at end of resource/session */
public static final int RDCP_RECORD_ONLY_AT_END = 419;

/* @deftypevr {Constant} RDCP_INTERNAL_SERVER_ERROR
 * 
 * @ctindex @dfn
 * Code for server error */
public static final int RDCP_INTERNAL_SERVER_ERROR = 500;

/* @deftypevr {Constant} RDCP_NOT_IMPLEMENTED
 * 
 * @ctindex @dfn
 * Code for server error */
public static final int RDCP_NOT_IMPLEMENTED = 501;

/* @deftypevr {Constant} RDCP_VERSION_NOT_SUPPORTED
 * 
 * @ctindex @dfn
 * Code for server error */
public static final int RDCP_VERSION_NOT_SUPPORTED = 502;

/* @deftypevr {Constant} RDCP_TEMPORARY
 * 
 * @ctindex @dfn
 * Session/Resource property: Resource is temporary on disk or in memory
 * */
public static final int RDCP_TEMPORARY = 0;

/* @deftypevr {Constant} RDCP_TEMPORARY_STRING
 * 
 * @ctindex @dfn
 * Session/Resource property as string: Resource is temporary on disk or in memory
 * */
public static String RDCP_TEMPORARY_STRING = "temp";

/* @deftypevr {Constant} RDCP_PERMANENT
 * 
 * @ctindex @dfn
 * Session/Resource property: Session/Resource is permanent on disk */
public static final int RDCP_PERMANENT = 1;

/* @deftypevr {Constant} RDCP_PERMANENT_STRING
 * 
 * @ctindex @dfn
 * Session/Resource property as string: Session/Resource is permanent on disk */
public static String RDCP_PERMANENT_STRING = "perm";

/* @deftypevr {Constant} RDCP_READ_ONLY
 * 
 * @ctindex @dfn
 * Session/Resource property: Resource is read only = cannot record */
public static final int RDCP_READ_ONLY = 0;

/* @deftypevr {Constant} RDCP_READ_ONLY_STRING
 * 
 * @ctindex @dfn
 * Session/Resource property as string: Resource is read only = cannot record */
public static String RDCP_READ_ONLY_STRING = "ro";

/* @deftypevr {Constant} RDCP_READ_WRITE
 * 
 * @ctindex @dfn
 * Session/Resource property: Resource is read write = can record */
public static final int RDCP_READ_WRITE = 1;

/* @deftypevr {Constant} RDCP_READ_WRITE_STRING
 * 
 * @ctindex @dfn
 * Session/Resource property as string: Resource is read write = can record */
public static String RDCP_READ_WRITE_STRING = "rw";

/* @deftypevr {Constant} RDCP_LOOP_MODE_OFF
 * 
 * @ctindex @dfn
 * Code for loop mode: off */
public static final int RDCP_LOOP_MODE_OFF = 0;

/* @deftypevr {Constant} RDCP_LOOP_MODE_ON
 * 
 * @ctindex @dfn
 * Code for loop mode: on */
public static final int RDCP_LOOP_MODE_ON = 1;

/* @deftypevr {Constant} RDCP_BLANK_SKIP_OFF
 * 
 * @ctindex @dfn
 * Code for blank skip mode: off */
public static final int RDCP_BLANK_SKIP_OFF = 0;

/* @deftypevr {Constant} RDCP_BLANK_SKIP_ON
 * 
 * @ctindex @dfn
 * Code for blank skip mode: on */
public static final int RDCP_BLANK_SKIP_ON = 1;

/* @deftypevr {Constant} RDCP_REC_WITH_SIGNAL
 * 
 * @ctindex @dfn
 * Code for record mode: Recording is only done when a signal is present
 * */
public static final int RDCP_REC_WITH_SIGNAL = 0;

/* @deftypevr {Constant} RDCP_REC_WITHOUT_SIGNAL
 * 
 * @ctindex @dfn
 * Code for record mode: Recording is done continuously */
public static final int RDCP_REC_WITHOUT_SIGNAL = 1;

/* @deftypevr {Constant} RDCP_EVENT_EXCEPTION
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_EXCEPTION = 1;

/* @deftypevr {Constant} RDCP_EVENT_UPDATE_STATUS
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_UPDATE_STATUS = 2;

/* @deftypevr {Constant} RDCP_EVENT_DISPLAY_WARNING
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_DISPLAY_WARNING = 4;

/* @deftypevr {Constant} RDCP_EVENT_DISPLAY_MESSAGE
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_DISPLAY_MESSAGE = 8;

/* @deftypevr {Constant} RDCP_EVENT_UPDATE_TIME
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_UPDATE_TIME = 16;

/* @deftypevr {Constant} RDCP_EVENT_EXIT_CLIENT
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_EXIT_CLIENT = 64;

/* @deftypevr {Constant} RDCP_EVENT_CONNECT_CLIENT
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_CONNECT_CLIENT = 128;

/* @deftypevr {Constant} RDCP_EVENT_EXIT_OWNER
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_EXIT_OWNER = 256;

/* @deftypevr {Constant} RDCP_EVENT_SESSION_CHANGED
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_SESSION_CHANGED = 512;

/* @deftypevr {Constant} RDCP_EVENT_SESSION_DELETED
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_SESSION_DELETED = 1024;

/* @deftypevr {Constant} RDCP_EVENT_ANNOUNCEMENT_DELETED
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_ANNOUNCEMENT_DELETED = 2048;

/* @deftypevr {Constant} RDCP_EVENT_CANCEL
 * 
 * @ctindex @dfn
 * Code for event which can be subscribed by subscribe */
public static final int RDCP_EVENT_CANCEL = 4096;

/* @deftypevr {Constant} ALL_RDCP_EVENTS
 * 
 * @ctindex @dfn
 */
public static final short ALL_RDCP_EVENTS = RDCP_EVENT_EXCEPTION
    | RDCP_EVENT_UPDATE_STATUS
    | RDCP_EVENT_DISPLAY_WARNING
    | RDCP_EVENT_DISPLAY_MESSAGE;

/* @deftypevr {Constant} ALL_RDCP_DATA_PUMP_EVENTS
 * 
 * @ctindex @dfn
 */
public static final short ALL_RDCP_DATA_PUMP_EVENTS =
    ALL_RDCP_EVENTS |
    RDCP_EVENT_UPDATE_TIME;

/* @deftypevr {Constant} ALL_RDCP_SERVER_EVENTS
 * 
 * @ctindex @dfn
 */
public static final short ALL_RDCP_SERVER_EVENTS =
    ALL_RDCP_EVENTS |
    RDCP_EVENT_EXIT_CLIENT | 
    RDCP_EVENT_EXIT_OWNER | 
    RDCP_EVENT_CONNECT_CLIENT | 
    RDCP_EVENT_SESSION_CHANGED | 
    RDCP_EVENT_SESSION_DELETED |
    RDCP_EVENT_ANNOUNCEMENT_DELETED |
    RDCP_EVENT_CANCEL;

/* @deftypevr {Constant} RDCP_USER_DEFINED
 * 
 * @ctindex @dfn
 * Code for event given to data pump to identify user search */
public static final int RDCP_USER_DEFINED = 1;

/* @deftypevr {Constant} RDCP_NEW_SENDER
 * 
 * @ctindex @dfn
 * Code for event given to data pump to identify a change in the senders for a
 * sdp session */
public static final int RDCP_NEW_SENDER = 2;

/* @deftypevr {Constant} RDCP_PT_CHANGED
 * 
 * @ctindex @dfn
 * Code for event given to data pump to identify a change in the payload type
 * for a rtp stream */
public static final int RDCP_PT_CHANGED = 4;

/* @deftypevr {Constant} RDCP_SENDER_CHANGED
 * 
 * @ctindex @dfn
 * Code for event given to data pump to identify a change in the selected senders */
public static final int RDCP_SENDER_CHANGED = 0x08;

/* @deftypevr {Constant} RDCP_CONTENT_UNKNOWN
 * 
 * @ctindex @dfn
 * Content type code: unknown */
public static final int RDCP_CONTENT_UNKNOWN = 0;

/* @deftypevr {Constant} RDCP_CONTENT_SD
 * 
 * @ctindex @dfn
 * Content type code: session descriptor */
public static final int RDCP_CONTENT_SD = 1;

/* @deftypevr {Constant} RDCP_CONTENT_SD_STRING
 * 
 * @ctindex @dfn
 * Content type string: session descriptor */
public static final String RDCP_CONTENT_SD_STRING = "application/rdcp-sd";

/* @deftypevr {Constant} RDCP_CONTENT_LIST
 * 
 * @ctindex @dfn
 * Content type code: list of resources */
public static final int RDCP_CONTENT_LIST = 2;

/* @deftypevr {Constant} RDCP_CONTENT_LIST_STRING
 * 
 * @ctindex @dfn
 * Content type string: list of resources */
public static final String RDCP_CONTENT_LIST_STRING = "application/rdcp-list";

/* @deftypevr {Constant} RDCP_CONTENT_CTRL
 * 
 * @ctindex @dfn
 * Content type code: control command */
public static final int RDCP_CONTENT_CTRL = 3;

/* @deftypevr {Constant} RDCP_CONTENT_CTRL_STRING
 * 
 * @ctindex @dfn
 * Content type string: control command */
public static final String RDCP_CONTENT_CTRL_STRING = "application/rdcp-ctrl";

/* @deftypevr {Constant} RDCP_CONTENT_RETURN
 * 
 * @ctindex @dfn
 * Content type code: return code */
public static final int RDCP_CONTENT_RETURN = 4;

/* @deftypevr {Constant} RDCP_CONTENT_RETURN_STRING
 * 
 * @ctindex @dfn
 * Content type string: return code */
public static final String RDCP_CONTENT_RETURN_STRING =
    "application/rdcp-return";

/* @deftypevr {Constant} RDCP_CONTENT_EVENT
 * 
 * @ctindex @dfn
 * Content type code: event from server */
public static final int RDCP_CONTENT_EVENT = 5;

/* @deftypevr {Constant} RDCP_CONTENT_EVENT_STRING
 * 
 * @ctindex @dfn
 * Content type string: event from server */
public static final String RDCP_CONTENT_EVENT_STRING =
    "application/rdcp-event";


/* @deftypefun public static String cmdString (int cmd)
 * Get a string representation of the value <jvar>cmd</jvar> which represents a
 * real-time multimedia RDCP command.
 * */
public static String cmdString(int cmd)
{
  // Maps a control code, the argument of RDCP_CTRL from RDCP_NOP to RDCP_DELETE_DATA, to its
  // constant name without the "RDCP_" prefix. Command identifiers are not covered, so cmdString(1)
  // is "STOP", not "LIST".
  switch (cmd) {
    case RDCP_NOP:
      return  "NOP"; 
    case RDCP_STOP:
      return  "STOP";
    case RDCP_PLAY:                               
      return  "PLAY"; 
    case RDCP_REC:                                 
      return "REC";
    case RDCP_FF:                       
      return "FF"; 
    case RDCP_REW:                              
      return "REW";  
    case RDCP_GET_LENGTH:                     
      return "GET_LENGTH"; 
    case RDCP_GET_NPT:                               
      return "GET_NPT";  
    case RDCP_GOTO_NPT: 
      return "GOTO_NPT"; 
    case RDCP_GOTO_START: 
      return "GOTO_START";  
    case RDCP_GOTO_END:   
      return "GOTO_END";  
    case RDCP_GET_LOOP_MODE:                                 
      return "GET_LOOP_MODE";  
    case RDCP_GET_BLANK_SKIP_MEDIA:                                     
      return "GET_BLANK_SKIP_MEDIA"; 
    case RDCP_GET_BLANK_SKIP_TIMEOUT:                                      
      return "GET_BLANK_SKIP_TIMEOUT"; 
    case RDCP_GET_REC_MODE:   
      return "GET_REC_MODE";   
    case RDCP_GET_REC_TIMEOUT:  
      return "GET_REC_TIMEOUT"; 
    case RDCP_SET_LOOP_MODE:  
      return "SET_LOOP_MODE";  
    case RDCP_SET_BLANK_SKIP:   
      return "SET_BLANK_SKIP";
    case RDCP_SET_REC_MODE:  
      return "SET_REC_MODE"; 
    case RDCP_SET_REC_TIMEOUT:   
      return "SET_REC_TIMEOUT"; 
    case RDCP_MUTE:  
      return "MUTE"; 
    case RDCP_UNMUTE:     
      return "UNMUTE";    
    case RDCP_GET_MUTE:    
      return "GET_MUTE";
    case RDCP_GET_INDEX:   
      return "GET_INDEX"; 
    case RDCP_SET_INDEX:   
      return "SET_INDEX"; 
    case RDCP_GOTO_NEXT_INDEX:   
      return "GOTO_NEXT_INDEX"; 
    case RDCP_GOTO_PREV_INDEX:  
      return "GOTO_PREV_INDEX"; 
    case RDCP_SUBSCRIBE_EVENT:        
      return "SUBSCRIBE_EVENT";  
    case RDCP_UNSUBSCRIBE_EVENT:            
      return "UNSUBSCRIBE_EVENT";  
    case RDCP_DELETE_DATA:               
      return "DELETE_DATA";   
    // Any value without a label, such as 6 to 9 or a negative number, gives "<unknown>" rather
    // than an exception, so the result is never null.
    default:
      return "<unknown>";
    }
  }
  
  
  /* @deftypefun public static String returnString (int ret) 
   * Get a string representation of the RDCP return code <jvar>ret</jvar>.
   * */
 public static String returnString(int ret)
  {
  // Maps a return code to its constant name without the "RDCP_" prefix.
  switch (ret) {
    // The hundreds digit gives the class of the code: 1xx continue, 2xx success, 3xx multiple
    // choice, 4xx errors and session responses, 5xx server errors.
    case RDCP_CONTINUE:
      return  "CONTINUE"; 
    case RDCP_OK:
      return  "OK";
    case RDCP_CREATED:
      return  "CREATED";
    case RDCP_CHANGED:                               
      return  "CHANGED"; 
    case RDCP_MULTIPLE_CHOICE:                                 
      return "MULTIPLE_CHOICE";
    case RDCP_BAD_REQUEST:                       
      return "BAD_REQUEST"; 
    case RDCP_NOT_FOUND:
      return "NOT_FOUND";
    case RDCP_NOT_ALLOWED:                              
      return "NOT_ALLOWED";  
    case RDCP_IS_READ_ONLY:
      return "IS_READ_ONLY";
    case RDCP_CANNOT_CREATE:                     
      return "CANNOT_CREATE"; 
    case RDCP_PATH_NOT_ALLOWED:
      return "PATH_NOT_ALLOWED";
    case RDCP_PATH_MISSING:                               
      return "PATH_MISSING";  
    case RDCP_INVALID_ANNOUNCEMENT:
      return "INVALID_ANNOUNCEMENT"; 
    case RDCP_INVALID_RDCP_CTRL:
      return "INVALID_RDCP_CTRL";  
    case RDCP_WRONG_NUMBER_OF_ARG:   
      return "WRONG_NUMBER_OF_ARG";  
    case RDCP_MEDIA_NOT_SUPPORTED:  
      return "MEDIA_NOT_SUPPORTED"; 
    case RDCP_NOT_INITIALIZED:  
      return "NOT_INITIALIZED";    
    case RDCP_ALREADY_INITIALIZED:   
      return "ALREADY_INITIALIZED";
    case RDCP_INVALID_STATE:  
      return "INVALID_STATE"; 
    case RDCP_BEGIN_OF_SESSION:   
      return "BEGIN_OF_SESSION"; 
    case RDCP_END_OF_SESSION:
      return "END_OF_SESSION";
    case RDCP_INDEX_NOT_FOUND:   
      return "INDEX_NOT_FOUND";   
    case RDCP_CMD_TOO_LATE:                                          
      return "CMD_TOO_LATE";
    case RDCP_CANNOT_SCHEDULE:    
      return "CANNOT_SCHEDULE";   
    case RDCP_RECORD_ONLY_AT_END:   
      return "RECORD_ONLY_AT_END";    
    case RDCP_INTERNAL_SERVER_ERROR:   
      return "INTERNAL_SERVER_ERROR";
    case RDCP_NOT_IMPLEMENTED:                               
      return "NOT_IMPLEMENTED";
    case RDCP_VERSION_NOT_SUPPORTED:   
      return "VERSION_NOT_SUPPORTED";
    // A code without a label, such as 999, returns "<unknown>", so the result is never null.
    default:
      return "<unknown>";
    }
  }
}

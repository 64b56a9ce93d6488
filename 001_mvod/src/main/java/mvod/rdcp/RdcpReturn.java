/*
 * Local, by-value holder of an RDCP reply: return code, status, an optional issue time with a flag
 * telling whether it was set, message, argument string and a list of RdcpIndex entries. It answers
 * the RdcpReturnServant getters straight from its fields. It can be built from defaults, from
 * another instance, or from a remote RdcpReturnRef, and parse_arguments fills the time, argument
 * and index list from text. Index arrays are copied entry by entry whenever they are stored.
 */
package mvod.rdcp;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.io.StringBufferInputStream;
import java.util.Vector;

import sunw.corba.SystemException;

/********************************************************************
 * class RdcpReturn
 ********************************************************************/

public class RdcpReturn implements RdcpReturnServant {

    /** returncode of an operation */
    protected int ReturnCode;

    /** status of an operation */
    protected int Status;

    /** issue time of a request */
    protected long Time;

    /** flag if Time is really set */
    protected boolean TimeIsSet;

    /** human readable message as an addition to the ReturnCode */
    protected String Message;

    /** additional argument for some rdcp requests */
    protected String Argument;

    /** list of indexes */
    protected RdcpIndex[] RdcpIndexList;

    /**
     * Defaults are RDCP_OK, zero status and time with TimeIsSet false, empty strings and an empty
     * index list, so no field starts out null.
     */
    public RdcpReturn() {
        this.ReturnCode = RDCP.RDCP_OK;
        this.Status = 0;
        this.Time = 0L;
        this.TimeIsSet = false;
        this.Message = "";
        this.Argument = "";
        this.RdcpIndexList = new RdcpIndex[0];
    }

    /**
     * Strings are shared, which is harmless because String is immutable. Each index entry is
     * rebuilt with new RdcpIndex, so the two objects share neither the array nor its entries.
     */
    public RdcpReturn(RdcpReturn vr) {
        this.ReturnCode = vr.ReturnCode;
        this.Status = vr.Status;
        this.Time = vr.Time;
        this.TimeIsSet = vr.TimeIsSet;
        this.Message = vr.Message;
        this.Argument = vr.Argument;
        int length = vr.RdcpIndexList.length;
        this.RdcpIndexList = new RdcpIndex[length];
        for ( int i = 0; i < length; i++ ) {
            RdcpIndexList[i] = new RdcpIndex(vr.RdcpIndexList[i]);
        }
    }

    public RdcpReturn(int rc) {
        this.ReturnCode = rc;
        this.Status = 0;
        this.Time = 0L;
        this.TimeIsSet = false;
        this.Message = "";
        this.Argument = "";
        this.RdcpIndexList = new RdcpIndex[0];
    }

    public RdcpReturn(String msg) {
        this.ReturnCode = RDCP.RDCP_OK;
        this.Status = 0;
        this.Time = 0L;
        this.TimeIsSet = false;
        this.Message = msg;
        this.Argument = "";
        this.RdcpIndexList = new RdcpIndex[0];
    }

    public RdcpReturn(int rc, String msg) {
        this.ReturnCode = rc;
        this.Status = 0;
        this.Time = 0L;
        this.TimeIsSet = false;
        this.Message = msg;
        this.Argument = "";
        this.RdcpIndexList = new RdcpIndex[0];
    }

    /**
     * Pulls each attribute through the reference's getters. With an RdcpReturnStub behind it, that
     * makes seven separate remote calls, and a SystemException from any of them aborts
     * construction.
     */
    public RdcpReturn(RdcpReturnRef ref) throws SystemException {
        this.setReturnCode(ref.getReturnCode());
        this.setStatus(ref.getStatus());
        this.setMessage(ref.getMessage());
        this.setTime(ref.getTime());
        this.setTimeIsSet(ref.getTimeIsSet());
        this.setArgument(ref.getArgument());
        this.setRdcpIndexList(ref.getRdcpIndexList());
    }

    public int getReturnCode() {
        return this.ReturnCode;
    }

    public int getStatus() {
        return this.Status;
    }

    public long getTime() {
        return this.Time;
    }

    public boolean getTimeIsSet() {
        return this.TimeIsSet;
    }

    public String getMessage() {
        return this.Message;
    }

    public String getArgument() {
        return this.Argument;
    }

    /**
     * Parses Argument as a decimal int and falls back to 0 on any NumberFormatException. For
     * example, "42" gives 42, while "", "4x" or a null Argument give 0, so a stored 0 cannot be
     * told apart from a failed parse.
     */
    public int getIntArgument() {
        int retval = 0;
        try {
            retval = Integer.parseInt(Argument);
        } catch ( NumberFormatException xc ) {
            retval = 0;
        }
        return retval;
    }

    /**
     * Builds a fresh array on each call, wrapping every stored entry with
     * RdcpIndexSkeleton.createRef.
     */
    public RdcpIndexRef[] getRdcpIndexList() {
        int s = RdcpIndexList.length;
        RdcpIndexRef[] ref_feld = new RdcpIndexRef[s];
        for( int i = 0; i < s; i++ ) {
            ref_feld[i] = RdcpIndexSkeleton.createRef(RdcpIndexList[i]);
        }
        return ref_feld;
    }


    public void setReturnCode(int rc) {
        this.ReturnCode = rc;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setTime(long time) {
        this.Time = time;
    }

    public void setTimeIsSet(boolean b) {
        this.TimeIsSet = b;
    }

    public void setMessage(String msg) {
        this.Message = msg;
    }

    public void setArgument(String arg) {
        this.Argument = arg;
    }

    /**
     * Replaces the list with copies of the given entries. list must not be null, since its length
     * is read first.
     */
    public void setRdcpIndexList(RdcpIndex[] list) {
        int length = list.length;
        this.RdcpIndexList = new RdcpIndex[length];
        for ( int i = 0; i < length; i++ ) {
            RdcpIndexList[i] = new RdcpIndex(list[i]);
        }
    }

    /**
     * Same as above, but each entry is built from a remote reference, so a SystemException from
     * any element propagates to the caller.
     */
    public void setRdcpIndexList(RdcpIndexRef[] list) throws SystemException {
        int length = list.length;
        this.RdcpIndexList = new RdcpIndex[length];
        for ( int i = 0; i < length; i++ ) {
            RdcpIndexList[i] = new RdcpIndex(list[i]);
        }
    }

    /**
     * Reads a line-oriented text form: an optional 'p' line with the time, then 'a' lines with the
     * argument, then entries starting with 'i' that RdcpIndex.parse consumes. pos records the last
     * kind seen (0 none, 1 p, 2 a, 3 i) and enforces that order.
     */
    public void parse_arguments(String data) throws Exception {
        // Argument is cleared but Time and TimeIsSet are not, so without a 'p' line they keep
        // their previous values.
        Argument = "";
        Vector idxv = new Vector();
        StringBufferInputStream in  = new StringBufferInputStream(data);
        DataInputStream din= new DataInputStream(in);
        // readLine goes straight to din, while single-byte reads and unread go through pin, which
        // alone holds pushed-back bytes.
        PushbackInputStream pin = new PushbackInputStream(din);
        String str;
        String value;
        int pos = 0;
        // The loop ends when read returns -1 at the end of the data, or on a 0 byte.
        int code = pin.read();
        
        while ( code > 0 ) {
            switch ( code ) {
            // 'p' is legal only as the first entry. Example: for "p 100", readLine returns " 100",
            // substring(1) drops the separator, and Time becomes 100 with TimeIsSet true. A
            // non-numeric value sets 0 and false but still advances pos.
            case 'p' : if ( pos == 0 ) {
                str = din.readLine();
                value = str.substring(1);
                try {
                    setTime(Long.parseLong(value));
                    setTimeIsSet(true);
                } catch ( NumberFormatException xc ) {
                    setTime(0L);
                    setTimeIsSet(false);
                }
                pos = 1;
            } else {
                throw new IOException("invalid RdcpReturn");
            }
            break;
        // 'a' may follow nothing, 'p' or another 'a'. A later 'a' overwrites the earlier value,
        // and an 'a' after an index entry throws.
        case 'a' : if ( (pos == 0) || (pos == 1) || (pos == 2) ) {
            str = din.readLine();
            value = str.substring(1);
            setArgument(value);
            pos = 2;
        } else {
            throw new IOException("invalid RdcpReturn");
        }
        break;
        // The 'i' is pushed back before parsing, so RdcpIndex.parse, reading through pin, sees the
        // entry from its first byte.
        case 'i' : pin.unread(code);
        if ( (pos == 0) || (pos == 1) || (pos == 2) ||
             (pos == 3) ) {
            RdcpIndex idx = new RdcpIndex();
            idx.parse(new DataInputStream(pin));
            idxv.addElement(idx);
            pos = 3;
        } else {
            throw new IOException("invalid RdcpReturn");
        }
        break;
        // Any other byte is pushed back and code is set to 0, which ends the loop and leaves the
        // rest of the data unread.
        default: pin.unread(code); code = 0; break;
        }
        // Skips the next read after the default case, so the loop condition sees 0 and stops.
        if ( code != 0 ) {
            code = pin.read();
        }
    }
    // Copies the Vector into an array, then setRdcpIndexList copies each entry once more. The list
    // is replaced even when no 'i' entry was found, which leaves it empty.
    RdcpIndex[] array = new RdcpIndex[idxv.size()];
    for ( int i = 0; i < idxv.size(); i++ ) {
        array[i] = (RdcpIndex)idxv.elementAt(i);
    }
    setRdcpIndexList(array);
}

}

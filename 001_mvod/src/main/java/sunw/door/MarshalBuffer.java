package sunw.door;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import sunw.orb.ORBException;
import sunw.orb.RemoteObjectRef;
import sunw.orb.SequenceHeader;

/*
 * Marshals and unmarshals values to and from a byte array, together
 * with a list of door identifiers.
 */
public final class MarshalBuffer extends sunw.orb.MarshalBuffer {
    /**
     * Never read in this class; no output depends on it.
     */
    private static final boolean debuggingPrint = false;

    /*
     * Door identifiers carried by this buffer.
     */
    private Vector doorIds;

    /*
     * the index for the next doorIdentifier to be read from doorIds 
     * OR the index to put the next doorIdentifier in doorIds[]
     */
    private int doorIdsOffset; 


    /*
     * Where we are in the marshaling/unmarshaling process.
     */

    private byte [] data;   // array of marshaled bytes
    /**
     * Bytes below dataOffset are the marshaled data so far; ensure copies only this prefix when it
     * grows the array.
     */
    private int dataOffset;

    public MarshalBuffer() {
        // reset leaves data null, so the first put allocates it through ensure.
        reset();
    }

    /*
     * getX(): reads big-endian values from the data array, starting
     * at dataOffset
     */

    public byte getByte() throws ORBException {
	// Any failure, such as reading past the end of data or data still null, is reported as
	// ORBException.
	try {
	    byte result = data[dataOffset];
	    dataOffset++;
	    return result;
	} catch (Exception e) {
	    throw new ORBException();
	}
    }

    public short getShort() throws ORBException {
	try {
	    // The sign-extended high bits of b0 are dropped by the cast to short.
	    int b0 = data[dataOffset] << 8;
	    int b1 =  data[dataOffset + 1] & 0xff;
	    dataOffset += 2;
	    short result =  (short) (b0 | b1);
	    return result;
	} catch (Exception e) {
	    throw new ORBException();
	}
    }

    public int getInt() throws ORBException {
	try {
            // The first byte needs no mask because the shift by 24 pushes any sign extension out
            // of the int.
            int b0 = data[dataOffset] << 24;
            int b1 = (data[dataOffset + 1] & 0xff) << 16;
            int b2 = (data[dataOffset + 2] & 0xff) << 8;
	    int b3 =  data[dataOffset + 3] & 0xff;
	    dataOffset += 4;
            int result = b0 | b1 | b2 | b3;
	    return result;
	} catch (Exception e) {
	    throw new ORBException();
	}
    }

    public long getLong() throws ORBException {
        long high = (long)getInt() << 32;
        // The mask stops a negative low int from sign-extending over the high word; -1 becomes
        // 0x00000000FFFFFFFFL.
        long low  = getInt() & 0x0ffffffffL;
        long result = high | low;
	return result;
    }

    public char getChar() throws ORBException {
	try {
	    byte result = data[dataOffset]; 
	    dataOffset++;
	    // Masking with 0xff makes bytes 0x80 to 0xFF come back as chars 128 to 255, not as
	    // negative values.
	    return (char) (result & 0xff);
	} catch (Exception e) {
	    throw new ORBException();
	}
    }

    public String getString() throws ORBException {
        int len = this.getInt();
        // -1 is the length putString writes for a null string.
        if (len == -1) {
          return null;
        }
        // Rejects a length larger than the bytes left before it allocates the char array.
        if (len < 0 || len > data.length - dataOffset) {
          throw new ORBException();
        }
        char [] buff = new char [len];
        for (int i = 0; i < len; i++) {
            buff[i] = getChar();
        }
        return new String(buff);
    }

    public boolean getBoolean() throws ORBException {
	try {
	    byte x = data[dataOffset]; 
	    dataOffset++;
	    // Any nonzero byte reads as true.
	    if (x == 0) {
		return false;
	    } else {
		return true;
	    }
	} catch (Exception e) {
	    throw new ORBException();
	}
    }

    public float getFloat() throws ORBException {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble() throws ORBException {
        return Double.longBitsToDouble(getLong());
    }

    /*
     * putX(): writes big-endian values into the data array, starting
     * at dataOffset
     */

    public void putByte(byte arg) throws ORBException {
	// Grows data before the write; every put goes through putByte, so this is the only growth
	// point.
	ensure(1);
	data[dataOffset] = arg;
	dataOffset ++;
    }

    public void putShort(short arg) throws ORBException {
	byte b = (byte) (arg >>> 8);
	putByte(b);
	b = (byte) arg;
	putByte(b);
    }

    public void putInt(int arg) throws ORBException {
	byte b = (byte) (arg >>> 24);
	putByte(b);
	b = (byte) (arg >>> 16);
	putByte(b);
	b = (byte) (arg >>> 8);
	putByte(b);
	b = (byte) arg;
	putByte(b);
    }

    public void putLong(long arg) throws ORBException {
	int top = (int) (arg >>> 32);
	putInt(top);
	int low = (int) arg;
	putInt(low);
    }

    public void putChar(char arg) throws ORBException {
	// Only the low eight bits are written; chars above 255 do not survive a round trip through
	// getChar.
	putByte((byte) arg);
    }

    public void putString(String arg) throws ORBException {
	if (arg != null) {
	    int len = arg.length();
	    putInt(len);
	    for (int i = 0; i < len; i++) {
		putByte((byte) arg.charAt(i));
	    }
	} else
	    putInt(-1);
    }


    public void putBoolean(boolean arg) throws ORBException {
	if (arg) {
	    putByte((byte) 1);
	} else {
	    putByte((byte) 0);
	}
    }

    public void putFloat(float arg) throws ORBException {
	putInt(Float.floatToIntBits(arg));
    }

    public void putDouble(double arg) throws ORBException {
	putLong(Double.doubleToLongBits(arg));
    }
  
    /*
     * getSequencePreamble(): reads the lower and upper bounds of a sequence.
     */
    public SequenceHeader getSequencePreamble() throws ORBException {
      int lowerBound = getInt();
      int upperBound = getInt();
      return new SequenceHeader(lowerBound,upperBound);
    }

    /*
     * putSequencePreamble(): writes the bounds of a sequence of the
     * given length.
     */

    public void putSequencePreamble(int length) throws ORBException {
      putInt(0);     // lower
      // For length 3 this writes bounds 0 and 2; for length 0 the upper bound is -1.
      putInt(length - 1); // upper
    }

    public void release() {
	// Identifiers that are already invalid are skipped silently. A second release does nothing
	// because doorIds is null by then.
	if (doorIds != null) {

	    // invalidate all door identifiers
	    Enumeration e = doorIds.elements();
	    while (e.hasMoreElements()) {
		DoorIdentifier di = (DoorIdentifier) e.nextElement();
		try {
		    di.invalidate();
		} catch (BadDoorIdentifierException ex) {
		}
	    }
	    doorIds = null;
	}
    }

    public void reset() {
	// The data array is kept for reuse; later puts overwrite it from offset 0.
	doorIds = null;
	doorIdsOffset = 0;
	dataOffset = 0;
    }

    /*
     * Duplicate buffer.
     */
    public static MarshalBuffer duplicate(MarshalBuffer src) 
	throws ORBException {

	MarshalBuffer dest = new MarshalBuffer();

	// Each identifier is duplicated, not shared, so src and dest can be released on their own.
	if (src.doorIds != null) {
	dest.doorIds = new Vector(src.doorIds.size());
	dest.doorIds.setSize(src.doorIds.size());
	for (int i=0; i<src.doorIds.size();i++) {
	    try {
		dest.doorIds.setElementAt 
		    (((DoorIdentifier) src.doorIds.elementAt(i)).duplicate(), 
		     i);
	    } catch (BadDoorIdentifierException x) {
		throw new ORBException(ORBException.invalidObjRef);
	    }
	}
	}
	dest.doorIdsOffset = src.doorIdsOffset;
	// dest.dataOffset is still 0 here, so the array grows to hold all of src.data.
	dest.ensure(src.data.length);
 	System.arraycopy(src.data, 0, dest.data, 0,
                         src.data.length);
 	dest.dataOffset = src.dataOffset;

	return dest;
    }

    /*
     * Turn the buffer around: rewind both offsets so that what was
     * written can be read back.
     */
    public void makeOutIn() {
	dataOffset = 0;
	doorIdsOffset = 0;
    }

    /*
     * Execute a door call on the door named by 'di', either locally
     * through its target or remotely through its connection.
     * Returns -1 if the door identifier is not known.
     */
    public int executeCall(int method, DoorIdentifier di) 
         throws ORBException {

	Door  d;

	try {
	    d = DoorTable.lookup(di);
	} catch (BadDoorIdentifierException e) {
	    return Subcontract.badTargetReturn;
	}

	int rc;
	DoorTarget target = d.getTarget();
    
        if (target != null) {
            // Rewinds so the target reads the arguments from the start and writes its reply over
            // them.
            makeOutIn();
            rc = target.doorCall(this, method);
            // Rewinds again so the caller reads the reply from the start.
            makeOutIn();
        } else {
            try {
                rc =
                    d.getConnection().executeCall(this, d, method);
            } catch (IOException e) {
                throw new ORBException(ORBException.invalidObjRef);
            }
	}

	return rc;
    }

    /*
     * Extract the next door identifier from the door identifiers array.
     * Identifiers are read in the order in which 'putDoorIdentifier'
     * added them.
     */

    public DoorIdentifier getDoorIdentifier() throws ORBException {
    try {  
      // Throws if doorIds is null or no identifiers remain; every such failure is logged and
      // rethrown as ORBException.
      DoorIdentifier di = (DoorIdentifier) doorIds.elementAt(doorIdsOffset);
      doorIdsOffset++;
      return di;
    } catch (Exception ex) {
      System.err.println("MarshalBuffer.getDoorIdentifier failed at offset "+
                         doorIdsOffset);
      ex.printStackTrace();
      throw(new ORBException());
    }
  }

    /*
     * Put a door identifier on the door identifiers array
     */
    public void putDoorIdentifier(DoorIdentifier di) throws ORBException { 
    if (doorIds == null) {
      doorIds = new Vector();
    }
    doorIds.addElement (di);
    // While writing, this keeps doorIdsOffset equal to the number of identifiers added.
    doorIdsOffset++;
  }

    /*
     * This op is useful for servers that want to keep a door
     * identifier while it sends it. The bits have to be duped.
     */

    public void putDoorIdentifierDuplicate(DoorIdentifier di)
							  throws ORBException {
        try {
	    // The duplicate goes into the buffer and the caller keeps di.
	    this.putDoorIdentifier(di.duplicate());
	} catch (BadDoorIdentifierException e) {
	    throw new ORBException();
	}
    }

    //
    // putNull():  Stores the int marker Subcontract.nullMagic that stands for null.
    //

    public void putNull() throws ORBException {
      // Written as an ordinary int; a reader must know where a null marker can occur.
      this.putInt(Subcontract.nullMagic);
    }

    // 
    // unmarshalObject():
    //
    public void unmarshalObject(RemoteObjectRef obj)throws ORBException {

	Subcontract.unmarshal(this, obj);
    }

    /**
     * For marshalling arguments.
     * @see sunw.orb.MarshalBuffer#marshalObjectDuplicate
     **/

    public void marshalObjectDuplicate(RemoteObjectRef ref)
				throws ORBException {
	ref.representation().marshalDuplicate(this);
    }

    /**
     * For marshalling arguments.
     * @see sunw.orb.MarshalBuffer#marshalObjectRelease
     **/

    public void marshalObjectRelease(RemoteObjectRef ref)
			throws ORBException {
	ref.representation().marshalRelease(this);
    }

    /*
     * Read a buffer that marshalRelease embedded in 'mb' into this
     * buffer: its data bytes and its door identifiers.
     */

    public void unmarshal (MarshalBuffer mb) throws ORBException {
        // The fields are read in the order marshalRelease writes them: magic, byte count, door
        // count, then the bytes.
        int magic = mb.getInt();
        if (magic != wrappedMagic) {
            System.err.println("Bad magic while unmarshalling marshal buffer");
            throw new ORBException();
        }

        int nbytes = mb.getInt();
        int doors = mb.getInt();

        // The byte count is checked against what remains in mb before anything is copied.
        if (nbytes < 0 || nbytes > mb.data.length - mb.dataOffset) {
            System.err.println("Bad embedded data size while unmarshalling marshal buffer");
            throw new ORBException();
        }

        // Grows the array measured from the current dataOffset, so it also holds nbytes copied to
        // offset 0.
        ensure(nbytes);

        System.arraycopy(mb.data, mb.dataOffset, this.data, 0, nbytes);
        mb.dataOffset += nbytes;

        // Any positive door count needs that many unread identifiers left in mb.
        if (doors < 0 || (doors > 0 && (mb.doorIds == null
                || doors > mb.doorIds.size() - mb.doorIdsOffset))) {
            System.err.println("Bad embedded door count while unmarshalling marshal buffer");
            throw new ORBException();
        }
        doorIds = new Vector(doors);
        doorIds.setSize(doors);

        for (int i = 0; i < doors; i++) {
            // Identifiers are taken in order from mb's current door position.
            doorIds.setElementAt(mb.getDoorIdentifier(), i);
        }
       
 	// Rewinds so the embedded contents can be read from the start.
 	dataOffset = 0;
 	doorIdsOffset = 0;
     }

    /**
     * Marks the start of an embedded buffer; unmarshal rejects any other value.
     */
    private static final int wrappedMagic = -1411389036;

    public void marshalRelease(MarshalBuffer mb)
							    throws ORBException {
        mb.putInt(wrappedMagic);

        int dataSize = dataOffset;
        // A zero offset with data present means the buffer was already rewound, so the whole array
        // is sent.
        if (dataOffset == 0 && data != null) {
            dataSize = data.length;
        }
        mb.putInt(dataSize);

        int doorCount = doorIdsOffset;
        // Same rule for identifiers: a rewound buffer sends every identifier it holds.
        if (doorCount == 0 && doorIds != null) {
            doorCount = doorIds.size();
        }
        mb.putInt(doorCount);

	if (dataSize != 0) {
	    mb.ensure(dataSize);
            System.arraycopy(this.data, 0, mb.data, mb.dataOffset, dataSize);
            mb.dataOffset += dataSize;
	}

        // pass the door identifiers on to the enclosing buffer
        for (int i=0;i < doorCount;i++) {
            // Identifiers move to mb without duplication; mb now carries them.
            mb.putDoorIdentifier((DoorIdentifier) doorIds.elementAt(i));
        }
	dataOffset = 0;
	doorIdsOffset = 0;
    }


    /**
     * Fill the data array with 'nbytes' bytes copied out of packet 'pp'
     * and rewind both offsets.
     **/

    void copyin(Packet pp, int nbytes) {
        // Reset first so that ensure measures the room needed from offset 0.
        dataOffset = 0;
        ensure(nbytes);
	pp.copyout (this.data, 0, nbytes);
	doorIdsOffset = 0; 
    }

    void copyout (Packet pp) {
	// Only bytes written so far are copied; nothing is copied for an empty buffer.
	if (dataOffset > 0)
	    pp.copyin(this.data, 0, dataOffset); 
    }

    /*
     * Returns the door identifier at position x; x is not range-checked.
     */
    DoorIdentifier getDoorIdentifier(int x) {
	return (DoorIdentifier)doorIds.elementAt(x);
    }

    // Number of bytes and door identifiers marshalled so far
    int marshalledBytesCount () {
        return dataOffset;
    }
    int marshalledDoorsCount () { 
        return doorIdsOffset;
    }

    /**
     * Allocates 100 bytes, or x + 10 if x is larger; for x = 250 that is 260. When full, a
     * 100-byte array grows to 200, or to 100 + x when x exceeds 100.
     */
    private void ensure(int x) {
        if (data != null && dataOffset + x < data.length) {
	    return;
        }
        if (data == null) {
            int len = 100;
            if (x > len) {
                len = x + 10;
            }
            data = new byte[len];
        } else {
            int newLength = 2*data.length;
            if (x > data.length) newLength = data.length + x;
            byte[] newData = new byte[newLength];
            System.arraycopy(data, 0, newData, 0, dataOffset);
            data = newData;
        }
    }


    private void report(String mess) {
        System.err.print ("MarshalBuffer::readPackets : ");
        System.err.print (mess);
        System.err.print ("\n");
    }
    /*
     * Generate a printable description of the status of this object
     */

    public String toString() {

	String doors = "0";
	if (doorIds != null)
	    doors = String.valueOf(doorIds.size());

	// A null data array is reported as length 0.
	return "MarshalBuffer" +
	    "[data=" + (data == null ? 0 : data.length) + 
	    ", doors=" + doors + 
	    ", dataOffset=" + dataOffset +
	    ", doorIdsOffset= " + doorIdsOffset;
    }
}

/*
 * Defines the abstract buffer that stubs read values from and write values to. Subclasses supply
 * single-value get and put methods for each primitive type and String, plus sequence headers,
 * nulls, object references, release and reset. This class builds the array versions on top of
 * those by calling the single-value method once per element in index order, and a subclass may
 * override them for speed. resultsBeforeOuts() reports whether results come before out arguments,
 * and it returns false unless a subclass overrides it.
 */
package sunw.orb;

/**
 * A MarshalBuffer is used when turning value representations into client or server
 * stubs and vice versa.
 */
public abstract class MarshalBuffer {

  /**
   * Gets the next byte from the marshal Buffer.
   *  For an array of bytes the following method can be used
   *  to reduce call overhead:
   * <p>void getBytes(byte[] b);
   */
  public abstract byte getByte() throws ORBException;

  public abstract short getShort() throws ORBException;

  public abstract int getInt() throws ORBException;

  public abstract long getLong() throws ORBException;

  public abstract char getChar() throws ORBException;

  public abstract String getString() throws ORBException;

  public abstract boolean getBoolean() throws ORBException;

  public abstract float getFloat() throws ORBException;

  public abstract double getDouble() throws ORBException;

  public abstract void putByte(byte b) throws ORBException;

  public abstract void putShort(short i) throws ORBException;

  public abstract void putInt(int i) throws ORBException;

  public abstract void putLong(long l) throws ORBException;

  public abstract void putChar(char c) throws ORBException;

  public abstract void putString(String s) throws ORBException;

  public abstract void putBoolean(boolean b) throws ORBException;

  public abstract void putFloat(float f) throws ORBException;

  public abstract void putDouble(double d) throws ORBException;

  /**
   * Gets the logical bounds (e.g. 1..42) of a sequence.
   */
  public abstract SequenceHeader getSequencePreamble() throws ORBException;

  /**
   * Takes only a length, whereas getSequencePreamble returns a SequenceHeader with lower and upper
   * bounds whose length() gives the element count.
   */
  public abstract void putSequencePreamble(int length) throws ORBException;

  /**
   * Fills every slot of the caller-sized array from index 0 up with one getByte() call each. An
   * empty array reads nothing, and if a call throws partway, the earlier slots keep the values
   * already read; the other get array helpers work the same way.
   */
  public void getBytes(byte[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getByte();
    }
  }

  public void getShorts(short[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getShort();
    }
  }

  public void getInts(int[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getInt();
    }
  }

  public void getLongs(long[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getLong();
    }
  }

  public void getChars(char[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getChar();
    }
  }

  public void getStrings(String[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getString();
    }
  }

  public void getBooleans(boolean[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getBoolean();
    }
  }

  public void getFloats(float[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getFloat();
    }
  }

  public void getDoubles(double[] result) throws ORBException {
    for (int i = 0; i < result.length; i++) {
      result[i] = getDouble();
    }
  }

  /**
   * Writes every element in index order through putByte(), and the other put array helpers follow
   * the same loop. A null array throws NullPointerException when its length is read.
   */
  public void putBytes(byte[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putByte(values[i]);
    }
  }

  public void putShorts(short[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putShort(values[i]);
    }
  }

  public void putInts(int[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putInt(values[i]);
    }
  }

  public void putLongs(long[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putLong(values[i]);
    }
  }

  public void putChars(char[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putChar(values[i]);
    }
  }

  public void putStrings(String[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putString(values[i]);
    }
  } 

  public void putBooleans(boolean[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putBoolean(values[i]);
    }
  }

  public void putFloats(float[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putFloat(values[i]);
    }
  }

  public void putDoubles(double[] values) throws ORBException {
    for (int i = 0; i < values.length; i++) {
      putDouble(values[i]);
    }
  }  

  /**
   * Null.marshalDuplicate and Null.marshalRelease call this to write a nil reference in place of
   * an object.
   */
  public abstract void putNull() throws ORBException;

  /**
   * Reads an object reference and stores it into the given handle instead of returning it;
   * RemoteObjectImpl.unmarshal passes itself as that handle.
   */
  public abstract void unmarshalObject(RemoteObjectRef objHandle) 
    throws ORBException; // result

  public abstract void marshalObjectDuplicate(RemoteObjectRef objHandle) 
    throws ORBException;

  public abstract void marshalObjectRelease(RemoteObjectRef objHandle)
    throws ORBException;

  public abstract void release();

  public abstract void reset() throws ORBException;

 /**
  * Tells whether results are placed before the out arguments.
  * The default is false.
  */
  public boolean resultsBeforeOuts() { 
    return false; 
  }  
}

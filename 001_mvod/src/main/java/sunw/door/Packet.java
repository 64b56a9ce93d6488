package sunw.door;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/*
 * A class used to allocate, release, read and write packets.
 *
 * Standard sized packets are recycled through a single shared freelist.
 */

final public
class Packet
{
	/*
	 * Kinds of OPEN, CLOSE, CALL, REPLY, ALERT, NOOP, DISCARD and
	 * RECYCLE messages used by the door protocol, together with the
	 * offsets required to access the fields of these packet types.
	 */

	/**
	 * Header size of an OPEN packet as read from the stream
	 */
	public static final int doorSize = 12;

	/**
	 * Equivalent to <var>kind</var> argument to getters and setters
	 */
	public static int KIND = 0;

	/**
	 * Kind code for OPEN packets
	 */
	public static final int OPEN = 39169;

	public static final int CLOSE = 39170;

	public static final int CALL = 39171;

	public static final int REPLY = 39172;

	public static final int ALERT = 39173;

	public static final int NOOP = 39174;

	public static final int DISCARD = 39175;

	public static final int RECYCLE = 39176;


	/*
	 * Offsets/lengths
	 */

	/**
	 * Offset to magic number in OPEN header
	 */
	public static final int OPEN_MAGIC = 4;

	/**
	 * Offset to length of complete open request
	 */
	public static final int OPEN_LENGTH = 8;

	/**
	 * Requested protocol version
	 */
	public static final int OPEN_VERSION = 12;

	public static final int OPEN_FROMADDR = 16;

	public static final int OPEN_FROMPORT = 20;

	public static final int OPEN_TIMESTAMP = 24;

	public static final int OPEN_HANDSHAKE_SECONDS = 28;

	public static final int OPEN_FLAGS = 32;

	/**
	 * Open header size
	 */
	public static final int OPEN_SIZE = OPEN_FLAGS+4;

	/**
	 * If the PURE_CLIENT flag is set in the OPEN_FLAGS field
	 */
	public static final int OPEN_FLAGS_PURE_CLIENT = 1;

	/**
	 * Offset to status field in CLOSE header
	 */
	public static final int CLOSE_STATUS = 4;

	/**
	 * Size of close header
	 */
	public static final int CLOSE_SIZE = CLOSE_STATUS+4;

	/**
	 * Offset to CALL message's payload size
	 */
	public static final int CALL_NBYTES = 4;

	/**
	 * Offset to CALL message's nDelegatedDoors field
	 */
	public static final int CALL_NDOORS = 8;

	/**
	 * Offset of call identifier
	 */
	public static final int CALL_ID = 12;

	/**
	 * Offset to CALL message's method
	 */
	public static final int CALL_METHOD = 16;

	/**
	 * Offset of the target door identifier
	 */
	public static final int CALL_TARGET = 20;

	/**
	 * Header size
	 */
	public static final int CALL_SIZE = CALL_TARGET+4;

	/*
	 * Offset to REPLY message's nBytes
	 */
	public static final int REPLY_NBYTES = 4;

	/*
	 * Offset to REPLY message's nDoors
	 */
	public static final int REPLY_NDOORS = 8;

	/*
	 * Offset of call identifier
	 */
	public static final int REPLY_ID = 12;

	/*
	 * Offset to REPLY message's status
	 */
	public static final int REPLY_STATUS = 16;

	/*
	 * Header size
	 */
	public static final int REPLY_SIZE = REPLY_STATUS+4;

	/*
	 * Offset of ID field in ALERT identifier
	 */
	public static final int ALERT_ID = 4;

	/*
	 * Alert Identifier Size
	 */
	public static final int ALERT_SIZE = ALERT_ID+4;

	/*
	 * Header size
	 */
	public static final int NOOP_SIZE = 4;

	/*
	 * Offset of count in DISCARD message
	 */
	public static final int DISCARD_COUNT = 4;

	/*
	 * Header size
	 *
	 * Discarded door list follow
	 */
	public static final int DISCARD_SIZE = DISCARD_COUNT+4;

	/*
	 * Header size
	 */
	public static final int RECYCLE_SIZE = 4;


	/**
	 * Magic number for proxy OPEN packets
	 */
	public static final int PROXY_OPEN_MAGIC = 1736620611;


	/**
	 * Status values
	 */
	public static final int STATUS_NORMAL_CLOSE = 0;
	public static final int STATUS_BAD_OPEN = -15;
	public static final int STATUS_BAD_MAGIC = -16;
	public static final int STATUS_BAD_OPEN_PORT = -17;
	public static final int STATUS_BAD_VERSION = -18;
	public static final int STATUS_OPEN_ERROR = -20;
	public static final int STATUS_READ_ERROR = -30;
	public static final int STATUS_WRITE_ERROR = -40;
	public static final int STATUS_BAD_REPLY = -50;
	public static final int STATUS_BAD_TIMESTAMP = -54;
	public static final int STATUS_BAD_PACKET_TYPE = -60;
	public static final int STATUS_DUPLICATE = -70;
	public static final int STATUS_TOO_MANY_CONNECTIONS = -80;


	/*
	 * Data here
	 */

	private byte data[];		/* Actual packet data */
	private int nextOffset;		/* Offset for next get/set */
	private int dataLength;
	private Packet next;		/* Freelist chain */


	/*
	 * Allocation/Deallocation
	 */


	private static final int stdPacketSize = 200;
	private static Packet freeChain;


	/**
	 * Allocate a packet with at least size bytes in it
	 */
	synchronized static Packet allocate (int size) {
		if (size <= stdPacketSize) {
			size = stdPacketSize;
			Packet result = freeChain;
			if (result != null) {
				freeChain = result.next;
				return result;
			}
		}
		return new Packet (size);
	}


	/**
	 * Deallocate the given packet for re-use
	 */
	synchronized private static void deallocate (Packet p) {
		if (p.data.length == stdPacketSize) {
			p.nextOffset = 0;
			p.dataLength = -1;
			p.next = freeChain;
			freeChain = p;
		}
	}


	/**
	 * Deallocate this packet
	 */
	void free () {
		deallocate (this);
	}

	/**
	 * Internal allocation function
	 */
	private Packet (int packetSize) {
		data = new byte[packetSize];
		nextOffset = 0;
		dataLength = -1;
	}


	/*
	 * write
	 *
	 * Write <len> bytes of this packet to the stream, retrying while
	 * the stream reports "Resource temporarily unavailable".
	 *
	 * returns nothing
	 */
	void
	write (OutputStream strm, int len)
		throws IOException
	{
		for (;;) {
			try {
				strm.write (data, 0, len);
			} catch (IOException ix) {
				String mm = ix.getMessage ();
				if (mm.equals ("Resource temporarily unavailable")) continue;
				else throw ix;
			}
			break;
		}
	}
	

	/*
	 * read
	 *
	 * Reads a packet from the stream: first the kind, then the rest of
	 * the header for that kind, then the data whose size the header
	 * describes.  Throws IOException on end of file or read error.
	 */
	static Packet
	read (InputStream strm)
		throws IOException
	{
		
		try {
			int headerSize;
			int dataSize;
			int dataOffset;
			int kind;
			int nbytes;
			Packet pp = allocate (stdPacketSize);

			dataSize = 0;
			headerSize = 0;
			pp.readBytes (strm, 0, 4);
			kind = pp.getInt (0);

			switch (kind) {
			case OPEN:
				headerSize = doorSize;
				break;
			case CALL:
				headerSize = CALL_SIZE;
				break;
			case REPLY:
				headerSize = REPLY_SIZE;
				break;
			case CLOSE:
				headerSize = CLOSE_SIZE;
				break;
			case ALERT:
				headerSize = ALERT_SIZE;
				break;
			case NOOP:
				headerSize = NOOP_SIZE;
				break;
			case DISCARD:
				headerSize = DISCARD_SIZE;
				break;
			case RECYCLE:
				headerSize = RECYCLE_SIZE;
				break;
			}

			pp.readBytes (strm, 4, headerSize-4);
			if (kind == OPEN) {
				nbytes = pp.getInt (OPEN_LENGTH);
				dataSize = checkedSize ((long) nbytes - doorSize);
				dataOffset = headerSize;
			} else if (kind == CALL) {
				nbytes = pp.getInt (CALL_NBYTES);
				int ndoors = pp.getInt (CALL_NDOORS);
				if (nbytes < 0 || ndoors < 0) {
					throw new IOException ("Bad packet size");
				}
				dataSize = checkedSize ((long) nbytes + 12L*ndoors);
				dataOffset = headerSize;
			} else if (kind == REPLY) {
				nbytes = pp.getInt (REPLY_NBYTES);
				int ndoors = pp.getInt (REPLY_NDOORS);
				if (nbytes < 0 || ndoors < 0) {
					throw new IOException ("Bad packet size");
				}
				dataSize = checkedSize ((long) nbytes + 12L*ndoors);
				dataOffset = headerSize;
			} else if (kind == CLOSE) {
				dataSize = 0;
				dataOffset = headerSize;
			} else if (kind == ALERT) {
				dataSize = 0;
				dataOffset = headerSize;
			} else if (kind == NOOP) {
				dataSize = 0;
				dataOffset = headerSize;
			} else if (kind == DISCARD) {
				int nDoors = pp.getInt (DISCARD_COUNT);
				dataSize = checkedSize (4L*nDoors);
				dataOffset = headerSize;
			} else if (kind == RECYCLE) {
				dataSize = 0;
				dataOffset = headerSize;
			} else {
				dataSize = 0;
				dataOffset = headerSize;
			}
	
			int totalLength = checkedSize ((long) dataOffset + dataSize);
			int filled = dataOffset;
			while (filled < totalLength) {
				if (filled == pp.data.length) {
					byte[] newData  = new byte[(int) Math.min ((long) totalLength, 2L * pp.data.length)];
					System.arraycopy (pp.data, 0, newData, 0, filled);
					pp.data = newData;
				}
				int chunk = Math.min (totalLength, pp.data.length) - filled;
				pp.readBytes (strm, filled, chunk);
				filled += chunk;
			}
			pp.nextOffset = 0;
			pp.dataLength = totalLength;
			
			return pp;
		} catch (IOException ex) {
			throw ex;
		}
			
	}

	/**
	 * Return <var>size</var> as an int if it is a usable packet size
	 */
	private static int checkedSize (long size)
		throws IOException
	{
		if (size < 0 || size > Integer.MAX_VALUE) {
			throw new IOException ("Bad packet size");
		}
		return (int) size;
	}


	/*
	 * Generic getters/setters
	 */
	
	/**
	 * Convert a 32 bit integer to a series of four bytes.  For
	 * reasons of implementation portability, we should not use "ntohl".
	 */
	void putInt (int offset, int x) {
		data[offset] = (byte)((x >> 24) & 0xFF);
		data[offset + 1] = (byte)((x >> 16) & 0xFF);
		data[offset + 2] = (byte)((x >> 8) & 0xFF);
		data[offset + 3] = (byte)(x & 0xFF);
	}

	/**
	 * Convert a 32 bit integer to a series of four bytes.  For
	 * reasons of implementation portability, we should not use "ntohl".
	 */
	void putInt (int x) {
		putInt (nextOffset, x);
		nextOffset += 4;
	}

	/**
	 * Return the 32 bit integer stored in the four bytes of <tt>data</tt>
	 * beginning with <tt>offset</tt>
	 */
	int getInt (int offset) {
		/* This avoids use of the ntoh function */
		int b0 = (data[offset] << 24) & 0xFFFFFF00;
		int b1 = (data[offset + 1] << 16) & 0xFF0000;
		int b2 = (data[offset + 2] << 8) & 0xFF00;
		int b3 = (data[offset + 3]) & 0xFF;
		return b0 | b1 | b2 | b3;
	}

	/**
	 * Return the 32 bit integer stored in the four bytes of <tt>data</tt>
	 * beginning with the current offset
	 */
	int getInt () {
		int r = getInt (nextOffset);
		nextOffset += 4;
		return r;
	}

	/**
	 * Copy <var>size</var> bytes from the current packet offset into
	 * <var>dst</var> starting at <var>offset</var>
	 */
	void copyout (byte[] dst, int offset, int size) {

		System.arraycopy (data, nextOffset, dst, offset, size);
		nextOffset += size;
	}


	/**
	 * Copy <var>size</var> bytes from <var>src</var> to the current
	 * packet offset
	 */
	void copyin (byte[] src, int offset, int size) {
		System.arraycopy (src, offset, data, nextOffset, size);
		nextOffset += size;
	}

	/**
	 * Put the literal <var>b</var> into the next packet location
	 */
	void putByte (byte b) {
		data[nextOffset] = b;
		nextOffset++;
	}

	/**
	 * Return a byte from the current offset
	 */
	byte getByte () {
		byte obj = data[nextOffset];
		nextOffset++;
		return obj;
	}

	/**
	 * Skip over <var>x</var> bytes
	 */
	void skip (int x) {
		nextOffset += x;
	}

	/**
	 * Set the offset for the next get/put
	 */
	void setOffset (int off) {
		nextOffset = off;
	}

	/**
	 * Size of the packet buffer
	 */
	int length () {
		return data.length;
	}

	void printPacket (PrintStream err, int len) {
		int numCols = 10;
		if (len <= 0) len = dataLength;
		err.print ("len = "+len+", kind = ");
		int kind = getInt (0);
		if (kind == OPEN) err.print ("  OPEN");
		else if (kind == CLOSE) err.print (" CLOSE");
		else if (kind == CALL) err.print (" CALL");
		else if (kind == REPLY) err.print (" REPLY");
		else if (kind == ALERT) err.print (" ALERT");
		else if (kind == NOOP) err.print (" NOOP");
		else if (kind == RECYCLE) err.print (" RECYCLE");
		else if (kind == DISCARD) err.print (" DISCARD");
		else err.print ("??????");
		err.print (" ");
		for (int i = 4; i < len; i++) {
			err.print (" "+Integer.toString ((int)data[i]&0xFF, 16));
			if (((i%4) == 3)) {
				err.print (" ");
				if (--numCols <= 0 && (len-i)>6) {
					err.println ("");
					numCols = 20;
				}
			}
		}
		err.println ("");
	}

	/**
	 * Read exactly <var>count</var> bytes into <tt>data</tt> at
	 * <var>offset</var>, retrying while the stream reports
	 * "Resource temporarily unavailable"
	 */
	private void readBytes (InputStream strm, int offset, int count)
		throws IOException
	{
		int rlen = 0;
		int len;
		while (rlen < count) {
			try {
				len = strm.read (data, offset + rlen, count-rlen);
				if (len <= 0) {
					throw new IOException ("EOF");
				}
			} catch (IOException ix) {
				String mm = ix.getMessage ();
				if (mm.equals ("Resource temporarily unavailable")) continue;
				else throw ix;
			}
			rlen += len;
		}
	}
}

package mvod.crypt;

/** This is SHA hash value - it has a specialised constructor
 *  and ToString().
 *
 */

public final class HashSHA extends MessageHash
{

public HashSHA(SHA md)
{
	super(md.digest());
}

public HashSHA(byte[] hash)
{
	super(checkHash(hash));
}

public String toString()
{
	return "SHA:"+super.toString();
}

private final static byte[] checkHash(byte[] hash)
{
  // Only 20-byte arrays are accepted; any other length throws an unchecked RuntimeException before
  // the superclass gets the array.
  if (hash.length!=20) throw new RuntimeException("Hash length incorrect "+hash.length);
  return hash;
}

}

package mvod.crypt;

/** A message hash value; toString gives it in hex.
 *
 */

public class MessageHash
{

private byte[] hash;

public MessageHash(byte[] hash)
{
	this.hash = hash;
}

public String toString()
{
	return SHA.toString(hash);
}

}

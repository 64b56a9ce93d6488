/*
 * Wraps a SHA-1 MessageDigest: update feeds bytes, digest returns the hash, and toString renders a
 * hash as lowercase hex, two digits per byte.
 */
package mvod.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-1 message digest, done by java.security.MessageDigest.
 *
 */

public final class SHA
{

private MessageDigest md;

public SHA()
{
	try {
		md = MessageDigest.getInstance("SHA-1");
	} catch (NoSuchAlgorithmException e) {
		throw new RuntimeException(e.toString());
	}
}

public void update(byte[] data)
{
	md.update(data);
}

public byte[] digest()
{
	return md.digest();
}

public static byte[] hash(String s)
{
	SHA sha = new SHA();
	// getBytes uses the platform default charset, so non-ASCII text can hash differently across
	// platforms.
	sha.update(s.getBytes());
	return sha.digest();
}

public static String toString(byte[] hash)
{
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < hash.length; i++) {
		// Masking with 0x0f drops sign extension, so byte 0xA5 gives the digits a then 5.
		buf.append(Character.forDigit((hash[i] >> 4) & 0x0f, 16));
		buf.append(Character.forDigit(hash[i] & 0x0f, 16));
	}
	return buf.toString();
}

}

/*
 * Hashes a password prefixed with the user id and compares its string form against a stored value.
 */
package mvod.tools;

import mvod.crypt.SHA;

public class Passwd {
	
	
	private static final String KEY = 
		"CHANGE_ME_KEY";
		
		
	public static String encrypt(String pass) {
		return pass;
	}
	
	public static String decrypt(String pass) {
		return pass;
	}
	

	/**
	 * Throws if stored is null, since equals is called on it.
	 */
	public static boolean check(String pass, String uid, String stored) {
		return stored.equals(hash(pass, uid));
	}

	/**
	 * Prefixing uid makes equal passwords hash differently for different users.
	 */
	public static String hash(String pass, String uid) {
		byte[] hash = SHA.hash(uid + pass);
		return SHA.toString(hash);
	}
	
}

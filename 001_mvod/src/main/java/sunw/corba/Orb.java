/*
 * Resolves "idl:" URLs by taking the sub-protocol between the first and second colons, loading the
 * class named after it plus ".Orb" by reflection, and handing the URL and reference to that
 * instance's doResolve.
 */
package sunw.corba;

import java.net.MalformedURLException;

import sunw.orb.RemoteObjectRef;

/**
 * The base class for per-ORB initialization.
 *
 */

public
class Orb {
    public static void resolve(String url, RemoteObjectRef ref)
	throws MalformedURLException, SystemException
    {
	if (!url.startsWith("idl:"))
	    throw new MalformedURLException("not \"idl:\"");
	// Searching from index 4 skips the "idl:" prefix; for "idl:foo:rest" secondColon is 7 and
	// subProtocol is "foo".
	int secondColon = url.indexOf(':', 4);
	if (secondColon < 0)
	    throw new MalformedURLException("missing second \":\"");
	String subProtocol = url.substring(4, secondColon);
        Orb orb = getOrb(subProtocol);
	if (orb == null) {
	    System.err.println(
		"No ORB for SubProtocol = "+subProtocol);
	    throw new NonexistentObjectException();
	}
	orb.doResolve(url, ref);
    }

    public static Orb
    getOrb(String orbName) {
	// A null or empty name falls back to "sunw.door", so "idl::rest" loads sunw.door.Orb.
	if (orbName == null || orbName.equals(""))
	    orbName = "sunw.door";
	String orbClassName = orbName + ".Orb";
	try {
		Class target = Class.forName(orbClassName);
		return (Orb) target.newInstance();
	}
	catch(Exception e) {
		return null;
	}
    }

    /**
     * Create string representation of an object reference
     */
    public String 
    objectToString(ObjectRef obj) {
	throw new Error("unimplemented: sunw.corba.Orb.objectToString");
    }
    
    /**
     * Create object reference from string representation
     */
    public ObjectRef 
    stringToObject(String str) {
	throw new Error("unimplemented: sunw.corba.Orb.stringToObject");
    }

    protected void
    doResolve(String url, RemoteObjectRef ref)
	throws MalformedURLException, SystemException
    {
	throw new Error("unimplemented: sunw.corba.Orb.doResolve");
    }
}

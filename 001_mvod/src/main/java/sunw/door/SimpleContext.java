/*
 * Keeps an in-memory table from names to object references for the naming service. resolve hands
 * out duplicates of stored references, bind refuses names already present, rebind overwrites, and
 * unbind removes; a missing name raises Failure.
 */
package sunw.door;

import java.util.Hashtable;

import sunw.door.naming.ContextServant;
import sunw.door.naming.Failure;
import sunw.door.naming.NamedRef;
import sunw.door.naming.NamedStub;

public class SimpleContext implements ContextServant {
	private Hashtable table;
	private static boolean debug = false;

	public static void
	SetDebug (boolean enable)
	{
		debug = enable;
	}

	public
	SimpleContext ()
	{
		table = new Hashtable ();
	}

	public void
	makeWorldWritable ()
	{
		worldWritable = true;
	}

	public synchronized NamedRef
	resolve (String name) throws Failure
	{
		dprint ("SimpleContext.resolve: "+name);
		NamedRef o = (NamedRef)table.get (name);
		if (o == null) {
			dprint ("SimpleContext.resolve: not found");
			throw new Failure (name, "not found");
		} else {
			NamedRef result;
			try {
			// The caller gets a duplicated reference, so the stored one stays usable for later
			// lookups; any failure to duplicate becomes a Failure for this name.
			result = NamedStub.dup(o);
			} catch (Exception e) {
				throw new Failure (name, "couldn't duplicate object reference");
			}
			dprint ("SimpleContext.resolve: OK : "+result);			
			return result;
		}
	}

	public synchronized void
	bind (String name, NamedRef obj) throws Failure
	{
		dprint ("SimpleContext.bind: "+name);
		if (table.get (name) != null) {
			throw new Failure (name, "already bound");
		} else
			table.put (name, obj);
	}
	

	public synchronized void
	rebind (String name, NamedRef obj) throws Failure
	{
		dprint ("SimpleContext.rebind: "+name);
		// Unlike bind, an existing entry is silently replaced.
		table.put (name, obj);
	}


	public void
	unbind (String name) throws Failure
	{
		dprint ("SimpleContext.unbind: "+name);
		Object o = table.remove (name);
		// Hashtable.remove returns null when the name had no entry.
		if (o == null) throw new Failure (name, "not found");
	}
	
	private boolean worldWritable = false;

	/* Write access is not checked */
	private void
	checkWriteAccess ()
		throws Failure
	{
	}

	private static void
	dprint (String mess)
	{
		if (debug) System.err.println (mess);
	}

}

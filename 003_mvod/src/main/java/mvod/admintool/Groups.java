/*
 * Serializable holder of two public Vectors, both created empty by the constructor.
 */
package mvod.admintool;

import java.io.Serializable;
import java.util.Vector;

public class Groups implements Serializable 
{
	public Vector g;
	public Vector n;

	public Groups ()
	{
		this.g = new Vector();
		this.n = new Vector();
	}
}

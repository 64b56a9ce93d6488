/*
 * Base for the server's description lists: a Vector of Description objects searched by id. Every
 * method locks on the list instance.
 */
package mvod.server;

import java.util.Vector;

import mvod.descr.Description;

public class List {

/* synchronized list interface */

Vector	content=new Vector ();

public synchronized void removeAllElements () { content.removeAllElements (); }

public synchronized boolean contains (String temp) {

	boolean bool=false;
	int s=content.size ();

	for (int i=0; i<s; i++)
	    if (temp.compareTo ( ((Description) content.elementAt (i)).getId () ) == 0)
	    {
		bool = true;
		break;
	    }
	return bool;
}

public synchronized int size () { return content.size (); }

/**
 * Gives the position of the first entry whose id equals id. It is -1 when nothing matches or the
 * list is empty.
 */
public synchronized int indexOf (String id) {

int result=-1;
int s=content.size ();

for (int i=0; i<s; i++)
    if (((Description) content.elementAt (i)).getId ().compareTo (id) == 0)
    {
	result = i;
	break;
    }
return result;
}

}	// List

package mvod.tools;

import java.util.Vector;

public class SortVector extends Vector {
    // Case-insensitive lookup of a VectorElement by name; null if none matches.
    public synchronized Object getElementByName(String name) {
		int i = 0;
		
		// Returns null when the index runs past the end, an element is not a VectorElement, or a
		// name is null.
		try {
			while (name.toUpperCase().compareTo(((VectorElement) elementAt(i)).name.toUpperCase()) != 0)
				i++;
			}
		catch (Exception e) {
			return null;
			}
		return elementAt(i);
		}
	}

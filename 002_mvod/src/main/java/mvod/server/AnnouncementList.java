/*
 * Stores announcements in the Vector inherited from List and lets a caller step through them by
 * id. Each method locks on the list object.
 */
package mvod.server;

import mvod.descr.Announcement;
import mvod.server.roj.DescrNotExistsException;

public class AnnouncementList extends List {

/**
 * synchronized methods
 */

public synchronized void addElement (Announcement an) {
	content.addElement (an);
}

public synchronized void removeElement (Announcement s) {
	content.removeElement (s);
}

public synchronized Announcement elementAt (int i) { 
	return (content.size() == 0) ? null
	  : (Announcement) content.elementAt (i);
}

public synchronized Announcement getAnnouncement(String temp_id)
				throws DescrNotExistsException{
	int res;
	if(content.size() == 0) return null;
	if(temp_id.compareTo("first") == 0) {
		if(content.size() > 0)
			return (Announcement) content.elementAt (0);
		else
			return null;
	} else {
		res = indexOf(temp_id);
		if(res == -1)
			throw new DescrNotExistsException("Description does not exist.");
		// The entry after temp_id is returned, so repeated calls walk forward. The last entry
		// keeps returning itself: with three entries, the id at index 2 yields index 2 again.
		if(res + 1 == content.size())
			return (Announcement) content.elementAt (res);
		else
			return (Announcement) content.elementAt (res+1);
	}
}

// getAnnouncement


}	// AnnouncementList

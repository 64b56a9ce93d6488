package mvod.server;

import mvod.descr.Session;
import mvod.descr.User;
import mvod.server.roj.DescrNotExistsException;

/**
 * List of all active mvod sessions
 */
public class SessionList extends List {

  /**
   * adds a Session to the List
   *
   * @param s Session
   */
  public synchronized void addElement(Session s) 
  { content.addElement(s); }

  /**
   * removes a Session from the List
   *
   * @param s Session
   */
  public synchronized void removeElement(Session s) 
  {
    for (int i=0; i < content.size(); i++)
    {
      if ( ((Session) content.elementAt(i)).getId().compareTo(s.getId()) == 0)
      {
        content.removeElementAt(i);
        break;
      };
    };
  }

  /**
   * return the ith mvod session
   */
  public synchronized Session elementAt(int i) 
  {
    return ((content.size() == 0) ? null : (Session) content.elementAt(i));
  }

  /**
   * return the next Session after temp_id that the user may read, or the
   * session temp_id itself if there is none (or return the first readable
   * one if temp_id equals 'first')
   *
   * @param temp_id the id of the session
   * @param user the user that is asking for the session (needed for security)
   * @exception DescrNotExistsException session with id not longer exists
   */
  public synchronized Session getSession(String temp_id, User user)
                                            throws DescrNotExistsException 
  {
    boolean found = false;
    int i=0;
    int s = content.size();

    if (temp_id.compareTo("first") == 0) {
      // first session
      for (i=0; i < s; i++)
      {
        if ( ((Session) content.elementAt(i)).checkRights(user, "r") ) {
          found = true;
          break;
        };
      };
      return ((found) ? (Session) content.elementAt(i) : null);
    };
    int res = indexOf(temp_id);
    if ( res == -1 ) 
      throw new DescrNotExistsException("Description not longer exists");
    if ( (res+1) == content.size() )
      return (Session) content.elementAt(res);

    for (i=res+1; i < s; i++)
    {
      if ( ((Session) content.elementAt(i)).checkRights(user, "r") ) {
        found = true;
        break;
      };
    };
    return ((found) ? (Session) content.elementAt(i) : 
             (Session) content.elementAt(res) );
  }
}

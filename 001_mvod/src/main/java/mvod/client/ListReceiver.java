package mvod.client;

import mvod.descr.AnnouncementRef;
import mvod.descr.SessionRef;
import mvod.server.roj.DescrNotExistsException;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.tools.SortVector;
import mvod.tools.VectorElement;

import sunw.corba.SystemException;

/**
 * This class receives in the background items for one of the client's lists.
 * The items are requested one after another from the given
 * <i>ServiceInterfaceRef</i>.
 * <p>
 * The list that will be updated is selected by one of the <i>ListType</i> constants:
 * <ul>
 * <li>ANNOUNCEMENT_LIST</li>
 * <li>RECORDED_LIST</li>
 * <li>OWN_SESSION_LIST</li>
 * <li>OTHERS_SESSION_LIST</li>
 * </ul>
 */
public class ListReceiver extends Thread implements Runnable {

  public static final int RDCP_DEBUG = 0;

 // object variables
  SortVector updateVector;
  ServiceInterfaceRef updateRef;
  ListBox updateList;
  ClientInterface owner;
  private int type;
  private Boolean active= Boolean.TRUE;
  private Boolean sleeping = Boolean.FALSE;
  private final Object lock = new Object();
  private boolean alive= true;

  /**
   * The constructor of this Thread handles announcements and all sessions of the owner
   * except that are hosted by the user.
   */
  public ListReceiver(ClientInterface owner, ServiceInterfaceRef ref,SortVector vector, int listType, ListBox list) {
	 super();
	 this.updateVector = vector;
	 this.updateRef = ref;
	 this.owner = owner;
	 this.updateList = list;
	 this.type = listType;
  }

  /**
   * The work horse method of this Thread.
   * <p>
   * This method loops the following <b>Receive</b> cycle:
   * <ul>
   * <li>takes the id of the last element of the vector (or "first" if the vector is empty)</li>
   * <li>requests the item following this id from the service interface,
   *     depending on the list type</li>
   * <li>if a new item or a new version of the last item was received, any element with
   *     the same id is removed and the item is added to the vector and,
   *     if this list is active, to the displayed list</li>
   * <li>otherwise the thread sleeps for a while</li>
   * <li>if the last item does not exist any longer, the owner is told to delete it</li>
   * <li>if this receiver was passivated, the thread suspends itself</li>
   * </ul>
   */
  public void run() {
	 // These hold the previous pass's id and version for comparison, and they are reset before
	 // each poll.
	 String name = "";
	 Object newRef = null;
	 String lastId = "";
	 String currentId = "";
	 String tmpOwner = "";
	 String currentVersion = "";
	 String lastVersion = "";

	 while(alive) { 
	   newRef = null;
	   currentId = "";
	   currentVersion = "";

	   // "first" asks the server for the first item. Otherwise the id of the last vector element
	   // asks for the item that follows it.
	   if(this.updateVector.isEmpty()) {
	     lastId = "first";
	   }
	   else {
         lastId = ((VectorElement)this.updateVector.elementAt(this.updateVector.size()-1)).id;
	   }
	   try {
	     switch(this.type) {
	       case ListType.ANNOUNCEMENT_LIST:
           newRef = this.updateRef.getAnnouncements(lastId);
           break;
         case ListType.RECORDED_LIST:
           newRef = this.updateRef.getRecordedSessions(lastId);
           break;
         case ListType.OWN_SESSION_LIST:
           newRef = this.updateRef.getOwnSessions(lastId);
           break;
         case ListType.OTHERS_SESSION_LIST:
           newRef = this.updateRef.getOthersSessions(lastId);
           break;
	     // An unknown list type ends the thread at once.
	     default: return;
	   }

       if (newRef != null) {
         tmpOwner = "";
         // Session lists return SessionRef and carry a temporary owner. Anything else is cast to
         // AnnouncementRef.
         if (newRef instanceof SessionRef) {
           name = ((SessionRef)newRef).getAn().getDe().getSessionName();
           currentId = ((SessionRef)newRef).getId();
           currentVersion = ((SessionRef)newRef).getAn().getDe().getOriginVersion();
           tmpOwner = ((SessionRef)newRef).getTmpOwner();
         }
         else {
           name = ((AnnouncementRef)newRef).getDe().getSessionName();
           currentId = ((AnnouncementRef)newRef).getId();
           currentVersion = ((AnnouncementRef)newRef).getDe().getOriginVersion();
         }
       }
     } 
     catch (DescrNotExistsException e) {
       // The last known item no longer exists on the server, so the owner deletes it unless it is
       // the "first" placeholder. currentId stays empty, so this pass sleeps.
       if(lastId != null && !lastId.equals("first"))
         owner.deleteListItem(lastId, type);
     }
     catch (SystemException se) {
       // if the server is down
       newRef = null;
       // The server cannot be reached, so this pass counts as receiving nothing and the thread
       // sleeps and retries.
       currentId = "";
       lastId = "first";
     }

     // && binds tighter than ||. The block runs for a non-empty id that differs from lastId, or
     // for the same id with a version different from the previous pass.
     if ((!currentId.equals("")) && (!currentId.equals(lastId))
		     || (!currentId.equals("")) && currentId.equals(lastId) 
		     && !(currentVersion.equals(lastVersion))) {
       synchronized (this.updateVector) {
         synchronized(this.updateList) {
    	   // Any stored element with the same id is dropped before the new one is appended. The
    	   // shown list changes only while this list is the owner's active one.
    	   for (int t = 0; t < this.updateVector.size(); t++) {
    	     if(((VectorElement)this.updateVector.elementAt(t)).id.equals(currentId)) {
    	       this.updateVector.removeElementAt(t);
    	       if(owner.getActiveList() == this.type)
    	         this.updateList.removeVectorIndex(t);
    	     }
    	   }
    	   // The new element is appended at the end, so its id becomes lastId on the next pass and
    	   // the successor is requested.
    	   this.updateVector.addElement(new VectorElement(newRef, name, currentId, true));
    	   if(owner.getActiveList() == this.type)
    	     this.updateList.addSortItem(name);
    	 }
       }
     } // end if ((!currentId.equals("")) && (!currentId.equals(lastId)))
     else {
	   try {
         // The sleeping flag lets passivate interrupt this sleep, so the thread reaches the
         // suspend check without waiting the full sleep time.
         synchronized(lock) {
           sleeping = Boolean.TRUE;
         }
	     sleep(DefaultValues.LIST_RECEIVER_SLEEP);
         synchronized(lock) {
           sleeping = Boolean.FALSE;
         }
       } catch(InterruptedException ex) {
         synchronized(lock) {
           sleeping = Boolean.FALSE;
         }
       }
	 } // end else if ((!currentId.equals("")) && (!currentId.equals(lastId)))

     // A passivated receiver waits here until activate wakes it. kill takes effect
     // only at the loop test, so a waiting thread must be activated first.
     synchronized(lock) {
       while(alive && !active) {
         try {
           lock.wait();
         } catch(InterruptedException ie) {
         }
       }
     }
	   // The version from this pass is what the next pass compares against to detect a changed
	   // item.
	   lastVersion = currentVersion;	
     } // end while(alive)
   } // end run()

  public void kill()
  {
    this.alive= false;
  }

  public void passivate()
  {
    synchronized (lock)
    {
      active=Boolean.FALSE;   
    }
    synchronized(lock)
    {
      // Only a thread that is sleeping is interrupted, so a poll in progress is not cut short.
      if(sleeping)
        interrupt();
    }
  }
 
  public void activate()
  {
    synchronized (lock)
    {
      active=Boolean.TRUE;  
    }
    synchronized (lock)
    {
      lock.notifyAll();
    }
  }

} // end class ListReceiver

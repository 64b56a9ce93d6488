package mvod.client;

import java.util.Date;

import mvod.tools.SortVector;
import mvod.tools.VectorElement;

/**
 * Background loop that every 20 seconds drops servers unheard for 60 seconds from the shared
 * vector and the list box.
 */
public class ServerAnnouncementsUpdateManager extends Thread implements Runnable {

    static final int RDCP_DEBUG = 0;
    SortVector updateVector;
    ListBox updateList;
    ClientInterface owner;

    public ServerAnnouncementsUpdateManager(ClientInterface _owner, SortVector _updateVector, ListBox _updateList) {
        updateVector = _updateVector;
        updateList = _updateList;
        owner = _owner;
    }

    public void run() {
        boolean deleted;
        int i;

        while (true) {

            deleted = false;
            synchronized (updateVector) {
                int updateVector_size = updateVector.size();
                long current_time = new Date().getTime();

                // stop after the first item removed from the list, the indices have shifted
                for (i=0; (i<updateVector_size) && !deleted; i++) {
                    // A failure on one element, such as a non-ServerItem cast, skips only that
                    // element.
                    try {
                        ServerItem myserveritem = (ServerItem) ((VectorElement) updateVector.elementAt(i)).obj;

                        long last_heard = myserveritem.getLastHeard();

                        // The timeout is 60 seconds. Manual items always report the current time as
                        // last heard, so they never pass this test.
                        if (current_time >= last_heard + DefaultValues.SERVER_ANNOUNCEMENTS_UPDATE_MANAGER_TIMEOUT) {

                            if (myserveritem.getDeleteableAfterTimeOut()) {

                                owner.showStatus(new StringBuffer("Server \"").append(myserveritem.getName()).append("\" timed out. Deleted from server list.").toString(), 30000);
                                updateVector.removeElementAt(i);
                                deleted = true;
                                // List row i is taken to match vector index i. The row is removed
                                // only while the server list is active.
                                if (owner.getActiveList() == ListType.SERVER_LIST) {
                                    synchronized(updateList) {
                                        updateList.delItem(i);
                                        deleted = true;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {}
                }
            }
            // now, lets "sleep" some time
            // and work again
            try {
                // 20 sec.
                // inactivity time
                sleep(DefaultValues.SERVER_ANNOUNCEMENTS_UPDATE_MANAGER_SLEEP);
            } catch (Exception e) {}
            // while - work loop
        }
    }

}

package mvod.client;

import java.awt.List;

import mvod.descr.ParticipantRef;
import mvod.descr.SessionRef;
import mvod.server.roj.ServiceInterfaceRef;

/**
 * Polls the session's participants every ten seconds into the shared AWT list. It stops when
 * killed, when interrupted, or on the first failed fetch.
 */
public class ParticipantsListReceiver extends Thread {
    List participantsList;
    SessionRef seRef;
    ServiceInterfaceRef siRef;
    boolean alive = true;

    public ParticipantsListReceiver(List list, SessionRef seRef, ServiceInterfaceRef siRef) {
	this.participantsList = list;
	this.seRef = seRef;
	this.siRef = siRef;
    }

    public void run() {
	int listLength = 0;
	while (alive) {

	  // get participants...
	  ParticipantRef[] participants = null;
	  try {
	    participants = seRef.getParticipants();
          }
          catch(Exception e) {
              System.out.println("Error getting participants :"+e.getMessage());
          	  return; // leave this thread
          }
          int participantsLength = participants.length;

          // only rebuild the list when the number of participants or the readable ids changed
          java.util.Vector ids = new java.util.Vector();
          for (int i = 0; i < participantsLength; i ++) {
	  	  try {
		      // Entries whose id cannot be read are skipped and looked at again on the next poll.
		      ids.addElement(participants[i].getId());
	  	  }
	    	  catch (Exception e) {
	    	  }
          }
	  if (listLength != participantsLength || !ids.equals(java.util.Arrays.asList(participantsList.getItems()))) {
              participantsList.clear();
              for (int i = 0; i < ids.size(); i ++) {
		      participantsList.addItem((String) ids.elementAt(i));
              }
              listLength = participantsLength;
          }

	  try {
	    	Thread.sleep(DefaultValues.PARTICIPANTS_LIST_RECEIVER_SLEEP);
	  }
	  catch (InterruptedException e) {
             break; // leave thread
          }
	}
    }

    public void kill() {
	this.alive = false;
    }

}

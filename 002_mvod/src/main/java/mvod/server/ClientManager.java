package mvod.server;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Vector;

import mvod.client.roj.ClientEventInterfaceRef;
import mvod.descr.Session;
import mvod.descr.User;
import mvod.descr.UserRef;
import mvod.descr.UserSkeleton;
import mvod.rdcp.RdcpEvent;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.SessionInterface;
import mvod.tools.ParserInputStream;

public class ClientManager implements MvodInfo, MvodConfigFiles {

private final static int RDCP_DEBUG = 0;

/**
 * Static, so every instance reads users from the file named by the most recently built
 * ClientManager.
 */
static String passwdFile = "";

Vector  users = new Vector ();

public ClientManager () { passwdFile = passwd_file.getFileName (); }

public int getNbOfUsers() {
	synchronized (users) {
		return users.size();
	}
}

public UserRef[] getUsers() {
	synchronized(users) {
		UserRef[] ua = new UserRef[users.size()];
		for(int i=0; i<users.size(); i++)
			ua[i] = UserSkeleton.createRef((User) users.elementAt(i));
		return ua;
	}
}

public synchronized void addClient (User user) {

	if (user != null) {
		synchronized (users) {
			users.addElement(user);
			mvod_file.log (MvodConfigFile.LOG_SERVER, "ADDED "+user.getId()+" to client list.");
		}
	}
}

/**
 * Re-adds a user whose id is missing from the list, with its failure count reset. A present id is
 * left untouched.
 */
public synchronized void checkClient (User user) {

boolean found = false;

	if (user != null) {
		synchronized (users) {
			for(int i=0; i<users.size(); i++) {
				if(((User) users.elementAt(i)).getId().compareTo(user.getId()) == 0) {
					found = true;
					break;
				}
			}
			if(found == false) {
				// user client is already checked, so none of those tests will fail
				user.resetCheck();
				users.addElement(user);
				mvod_file.log (MvodConfigFile.LOG_SERVER, "CLIENT "+user.getId()+
						" WAS REMOVED BUT SEEMS TO BE STILL ALIVE, ADDED IT AGAIN.");
			}
		}
	}
}

/**
 * Every session of this user is exited before the user entry goes. A refused exit is ignored. Only
 * the first entry with the id is removed.
 */
public synchronized void removeClient (String id) {

SessionInterface si;
Enumeration e;

	/** try to logout all still logged on SIs.
	 */
	e = si_list.keys();
	while(e.hasMoreElements()) {
		si = (SessionInterface) si_list.get(e.nextElement());
		try { if(si.getUserId().equals(id))
			si.exit();
		} catch (PermissionDeniedException exc) {}
	}
	synchronized (users) {
		for(int i=0; i<users.size(); i++) {
			if(((User) users.elementAt(i)).getId().compareTo(id) == 0) {
				users.removeElementAt(i);
				mvod_file.log (MvodConfigFile.LOG_SERVER, "REMOVED "+id+" from client list.");
				break;
			}
		}
	}
}

/**
 * Users are checked one after another with up to 20 s per client, so a pass can take 20 s for each
 * unreachable client. The list is not locked here.
 */
public void checkClients () {
int tries;

	/** try to notify all event interfaces and gather all
	 *  that are not valid anymore. if availible, these
	 *  clients have crashed or were already destroyed
	 *  (for any reason) and should be removed from the
	 *  user list.
	 */
	for (int i=0; i<users.size(); i++) {
	try {

		User user = (User) users.elementAt(i);
		String userid=((User) users.elementAt(i)).getId();
		ClientEventInterfaceRef ref = ((User) users.elementAt(i)).getEvtIf();
		ClientChecker cc = new ClientChecker(ref);
		try { cc.join(20000); }
		catch (InterruptedException e) { return; }
		tries = user.getCheck();
		switch (cc.getClientState()) {

			case ClientChecker.EXCEPTION:
				mvod_file.log (MvodConfigFile.LOG_SERVER, "MAY HAVE LOST CONNECTION TO CLIENT "+userid+
					" (tried "+tries+" times already)");
				// A client is removed only once getCheck reports more than 5.
				if(tries > 5) { removeClient(userid); i--; }
				break;

			case ClientChecker.CLIENT_ALIVE:
				if(tries > 1) {
					mvod_file.log (MvodConfigFile.LOG_SERVER, "CLIENT "+userid+
						" RECOVERED after "+tries+" times.");
				}
				user.resetCheck();
				break;

			// No answer within the join timeout counts as a failure, the same as an exception.
			case ClientChecker.UNDEFINED:
				mvod_file.log (MvodConfigFile.LOG_SERVER, "MAY HAVE LOST CONNECTION TO CLIENT "+userid+
					" (tried "+tries+" times already)");
				if(tries > 5) { removeClient(userid); i--; }
				break;

			default:
				break;

		} // switch

	// catch exceptions if object was removed during getEvtIf, saveNotify...
	} catch (ArrayIndexOutOfBoundsException e) {}
	} // for
}

/**
 * The client is removed whether or not it acknowledged the logout; the outcome is only logged.
 */
public void forceLogout (String id) {

ClientRemover cr;

	for (int i=0; i<users.size(); i++) {
		User user = (User) users.elementAt(i);
		String userid=((User) users.elementAt(i)).getId();
		ClientEventInterfaceRef ref = ((User) users.elementAt(i)).getEvtIf();

		if (userid.compareTo(id) == 0) {

			cr = new ClientRemover(ref);

			try { cr.join(20000); }
			catch (InterruptedException e) { return; }

			user.getCheck();
			switch (cr.getClientState()) {

				case ClientRemover.UNDEFINED:
					mvod_file.log (MvodConfigFile.LOG_SERVER, "LOST CONNECTION TO CLIENT "+id);
					break;

				case ClientRemover.EXCEPTION:
					mvod_file.log (MvodConfigFile.LOG_SERVER, "LOST CONNECTION TO CLIENT "+id);
					break;

				case ClientRemover.WAITING_FOR_CLIENT:
				case ClientRemover.CLIENT_DONE:
				default:
					break;
			} // switch

			// remove client anyway
			removeClient(id);
			return;
		}
	}
}

/**
 * Notifications go out one user at a time, each waiting up to 20 s.
 */
public void sendEvent (RdcpEvent evt) {

	for (int i=0; i<users.size(); i++) {
		User u = (User) users.elementAt(i);
		saveNotify(i, evt, "");
		if (!users.contains(u)) i--;
	}
}

/** as less events to clients as possible, less network traffic.
 */
public void sendEvent (RdcpEvent evt, Session se, boolean check_active) {

String	id;
User	user;

	for (int i=0; i<users.size(); i++) {
		user = (User) users.elementAt(i);
		id = user.getId();

		// this user at least has to have read permission
		if(se.checkRights(user, "r")) {
			// Read permission is required first. check_active then narrows delivery to active
			// participants, otherwise to anyone who is or could be a participant.
			if(check_active) {
				// this user has actively participated
				if(se.checkActiveParticipant(id))
					saveNotify(i, evt, "");
			} else {
				// this user has or could have participated
				if(se.checkParticipant(id))
					saveNotify(i, evt, "");
			}
		}
		if (!users.contains(user)) i--;
	}
}

/** as less events to clients as possible, less network traffic.
 *  each notify waits a certain time for the client to answer.
 */
public void sendCmd (RdcpStreamCtrlCmd c, Session se) {

String	id;

	for (int i=0; i<users.size(); i++) {
		User u = (User) users.elementAt(i);
		id = u.getId();

		// only active participants need command info for stream control
		if(se.checkActiveParticipant(id))
			saveNotify(i, c, se.getId());
		if (!users.contains(u)) i--;
	}
}

/**
 * obj is an RdcpEvent or an RdcpStreamCtrlCmd; id is the session id for commands and empty for
 * events.
 */
private void saveNotify (int i, Object obj, String id) {

ClientNotifier	cn = null;
String		userid = "";
int		tries;
User		user;

	/** try to notify all event interfaces and gather all
	 *  clients that are not valid anymore. if availible, these
	 *  clients have crashed or were already destroyed
	 *  (for any reason) and should be removed from the
	 *  user list.
	 */
	try {
		user = (User) users.elementAt(i);
		userid=((User) users.elementAt(i)).getId();
		ClientEventInterfaceRef ref = ((User) users.elementAt(i)).getEvtIf();
		cn = new ClientNotifier(ref, obj, id);
	// catch exceptions if object was removed during getEvtIf, saveNotify...
	} catch (ArrayIndexOutOfBoundsException e) {
		return;
	}

	// wait for client 'answering' the event call
	try { cn.join(20000); }
	catch (InterruptedException e) { return; }

	/** get check state of client. removes user only after
	 *  more than 5 failed checks.
	 */
	tries = user.getCheck();
	switch (cn.getClientState()) {

		case ClientNotifier.EXCEPTION:
			mvod_file.log (MvodConfigFile.LOG_SERVER, "MAY HAVE LOST CONNECTION TO CLIENT "+userid+
				" (tried "+tries+" times already)");
			if(tries > 5) removeClient(userid);
			break;

		case ClientNotifier.CLIENT_DONE:
			if(tries > 1) {
				mvod_file.log (MvodConfigFile.LOG_SERVER, "CLIENT "+userid+
					" RECOVERED after "+tries+" times.");
			}
			user.resetCheck();
			break;

		case ClientNotifier.UNDEFINED:
			mvod_file.log (MvodConfigFile.LOG_SERVER, "MAY HAVE LOST CONNECTION TO CLIENT "+userid+
				" (tried "+tries+" times already)");
			if(tries > 5) removeClient(userid);
			break;

		// The client answered the ping but not the call within 20 s; this is neither counted nor
		// reset.
		case ClientNotifier.WAITING_FOR_CLIENT:
		default:
			break;
	} // switch
}

public User getUser (String id) {

synchronized (users) {

	for (int i = 0; i < users.size (); i++) {
		if (((User) users.elementAt (i)).getId ().compareTo (id) == 0) {
			return (User) users.elementAt (i);
		}
	}

	return null;
}
}

/**
 * Returns null if the file cannot be opened, the id is not reached, or any field fails to parse.
 */
public User readUser (String id) {

String		current_token;
ParserInputStream pis;
User		user = null;

String  	ttl, rights, groups, phone, email, name, password, userid;

	current_token = "unknown";

	try { pis = new ParserInputStream (new FileInputStream (passwdFile)); }
	catch (Exception e) {
		System.out.println (passwdFile + " not found. ClientManager: Can't read clients.");
		return null;
	}

	// read config file
	//
	ttl = rights = groups = phone = email = name = password = userid = "";
	current_token = "u";
	try { while (pis.available() > 0) {
		// Tested before reading the next u= value, so the stream stops just past the matching
		// entry. Its l, n, e, p, g, r and t fields must follow in that order.
		if(userid.equals(id))
			break;
		userid = pis.get (current_token + "=");
	}
	if (!userid.equals(id)) { pis.close(); return null; }
	} catch (Exception e) { try { pis.close(); } catch (Exception ce) {} return null; }

	try { current_token = "l";
	      password = pis.get (current_token + "=");
	      current_token = "n";
	      name = pis.get (current_token + "=");
	      current_token = "e";
	      email = pis.get (current_token + "=");
	      current_token = "p";
	      phone = pis.get (current_token + "=");
	      current_token = "g";
	      groups = pis.get (current_token + "=");
	      current_token = "r";
	      rights = pis.get (current_token + "=");
	      current_token = "t";
	      ttl = pis.get (current_token + "=");
	      pis.close ();
		user = new User();

		user.setId(userid);
		user.setPassword(password);
		user.setName(name);
		user.setEmail(email);
		user.setPhone(phone);
		user.setGroup(groups);
		user.setRights(rights);
		user.setTtl(ttl);

	}

	// catch expection during value parsing
	//
	catch (Exception e) {
		if (e.getMessage () == null) {
			System.out.println ("token \"" + current_token + "\" expected but not not found.");
		} else {
			System.out.println ("error parsing token \""+current_token+"\": "+e.getMessage());
		}
		try { pis.close(); } catch (Exception ce) {}
		return null;
	}

	// return new container descriptor
	return user;

} // readUser

} // ClientManager

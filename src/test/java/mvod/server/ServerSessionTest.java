/*
 * Drives the server's session interface the way a client does. Helpers log users in, wait until a
 * SAP announcement is listed, page through recorded sessions and send RDCP commands that must
 * return 200. record() has alice record an announcement and then leave it, so each test starts
 * from a fresh recorded session with no temporary owner. Tests then play, share, edit, cancel and
 * delete sessions and change a password. All tests share the class's stack, so files, logins and
 * the changed admin password outlast the test that made them.
 */
package mvod.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.ClassRule;
import org.junit.Test;

import mvod.MvodStack;
import mvod.MvodStack.Callback;
import mvod.descr.Announcement;
import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementSkeleton;
import mvod.descr.ParticipantRef;
import mvod.descr.SessionRef;
import mvod.rdcp.RdcpReturnRef;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.rdcp.RdcpStreamCtrlCmdSkeleton;
import mvod.server.roj.DescrNotExistsException;
import mvod.server.roj.PermissionDeniedException;
import mvod.server.roj.ServiceInterfaceRef;
import mvod.server.roj.SessionInterfaceRef;
import mvod.tools.Passwd;

/** Recording, playing and sharing sessions through the DataPump stand-in, as the client does it. */
public class ServerSessionTest {
    @ClassRule
    public static MvodStack stack = new MvodStack();

    static ServiceInterfaceRef login(Callback cb) throws Exception {
	// The password is the hash of the id with itself. force = true takes over any login that an
	// earlier test left open.
	return MvodStack.login(cb, cb.id, Passwd.hash(cb.id, cb.id), true);
    }

    /** The id of the announcement with this name, once the server has heard it. */
    static String announced(ServiceInterfaceRef si, String name) throws Exception {
	MvodStack.announce(name, 1);
	// Polls up to 100 times, 100 ms apart, so it gives up after about 10 s.
	for (int i = 0; i < 100; i++) {
	    String id = "first";
	    // getAnnouncements(id) gives the entry after id, starting from "first". The name is
	    // checked before the end test, so the last entry is matched too. The same id coming back
	    // again means the end of the list.
	    for (AnnouncementRef an = si.getAnnouncements(id); an != null; an = si.getAnnouncements(id)) {
		if (an.getDe().getSessionName().equals(name))
		    return an.getId();
		if (an.getId().equals(id))
		    break;
		id = an.getId();
	    }
	    Thread.sleep(100);
	}
	throw new AssertionError("announcement " + name + " not listed");
    }

    /** The ids of the recorded sessions the server lists. */
    static Vector<String> recorded(ServiceInterfaceRef si) throws Exception {
	Vector<String> ids = new Vector<String>();
	String id = "first";
	// The repeated id that marks the end of the list is caught in the loop condition, so it is
	// never added twice.
	for (SessionRef se = si.getRecordedSessions(id); se != null && !se.getId().equals(id); se = si.getRecordedSessions(id))
	    ids.addElement(id = se.getId());
	return ids;
    }

    static RdcpReturnRef ctrl(SessionInterfaceRef s, RdcpStreamCtrlCmd cmd) throws Exception {
	RdcpReturnRef ret = s.rdcpCtrl(RdcpStreamCtrlCmdSkeleton.createRef(cmd));
	// A non-200 return fails the test, with the server's message as the assertion text.
	assertEquals(ret.getMessage(), 200, ret.getReturnCode());
	return ret;
    }

    /**
     * alice records the announcement name for about ms milliseconds and leaves it; the session id.
     * ms stays off whole seconds: an UPDATE_TIME event the server handles after the STOP sets the
     * status back to recording (SessionInterface.event is not synchronized with rdcpCtrl).
     */
    static String record(String name, long ms) throws Exception {
	ServiceInterfaceRef si = login(new Callback("alice"));
	SessionInterfaceRef s = si.selectAn(announced(si, name));
	ctrl(s, RdcpStreamCtrlCmd.rec());
	// Status 3 is what a session shows right after rec().
	assertEquals(3, s.getSe().getStatus());
	Thread.sleep(ms);
	ctrl(s, RdcpStreamCtrlCmd.stop());
	String id = s.getSe().getId();
	// Leaving the session drops alice as its temporary owner; recordAnnouncement checks that the
	// owner is empty afterwards.
	s.exit();
	return id;
    }

    @Test
    public void recordAnnouncement() throws Exception {
	ServiceInterfaceRef bob = login(new Callback("bob"));
	try {
	    // bob may not select an announcement for recording, so the empty catch is the expected
	    // path.
	    bob.selectAn(announced(bob, "Rec Refused"));
	    fail("read-only user may record");
	} catch (PermissionDeniedException e) {
	}
	String id = record("Rec One", 1500);
	assertTrue(new File(stack.home, "sessions/" + id + ".mvod").exists());
	assertTrue(recorded(bob).contains(id));
	long length = bob.getSession(id).getLength();
	// A recording of about 1500 ms must report a length from 1000 up to just under 3000, so the
	// length is in milliseconds.
	assertTrue("length " + length, length >= 1000 && length < 3000);
	assertEquals("", bob.getSession(id).getTmpOwner());     // nobody uses it now
	AnnouncementRef an = bob.getSession(id).getAn();
	assertEquals("224.2.1.1", an.getDe().getConnectionConnectionAddress()); // the line after the empty i=
	assertEquals("0 8", an.getMedia()[0].getFmtList());
    }

    @Test
    public void playRecordedSession() throws Exception {
	String id = record("Play One", 1500);
	ServiceInterfaceRef bob = login(new Callback("bob"));
	SessionInterfaceRef s = bob.select(id, false);
	SessionRef se = s.getSe();
	long length = se.getLength();
	ctrl(s, RdcpStreamCtrlCmd.play());
	// Playing gives status 2, and stop gives 1 again.
	assertEquals(2, se.getStatus());
	MvodStack.waitFor("time to move", () -> { try { return se.getTime() > 0; } catch (Exception e) { return false; } }, 5);
	ctrl(s, RdcpStreamCtrlCmd.stop());
	assertEquals(1, se.getStatus());
	// fast forward from the start and rewind from the end, each stopped before it gets there
	ctrl(s, RdcpStreamCtrlCmd.gotoStart());
	// gotoStart sets the time to 0 and gotoEnd sets it to the full length. Each is checked right
	// after the call, before ff or rew moves the time.
	assertEquals(0, se.getTime());
	ctrl(s, RdcpStreamCtrlCmd.ff());
	assertEquals(4, se.getStatus());
	ctrl(s, RdcpStreamCtrlCmd.stop());
	ctrl(s, RdcpStreamCtrlCmd.gotoEnd());
	assertEquals(length, se.getTime());
	ctrl(s, RdcpStreamCtrlCmd.rew());
	assertEquals(5, se.getStatus());
	ctrl(s, RdcpStreamCtrlCmd.stop());
	assertEquals(1, se.getStatus());
	ctrl(s, RdcpStreamCtrlCmd.gotoTime(1000));
	assertEquals(1000, se.getTime());
	ctrl(s, RdcpStreamCtrlCmd.setLoopMode(1));
	assertEquals(1, se.getLoopMode());
	ctrl(s, RdcpStreamCtrlCmd.mute("audio"));
	assertEquals("audio", se.getMutedMedia()[0]);
	ctrl(s, RdcpStreamCtrlCmd.unMute("audio"));
	assertEquals(0, se.getMutedMedia().length);
	s.exit();
    }

    @Test
    public void secondClientParticipates() throws Exception {
	String id = record("Shared One", 1500);
	Callback a = new Callback("alice"), b = new Callback("bob");
	ServiceInterfaceRef alice = login(a), bob = login(b);
	SessionInterfaceRef sa = alice.select(id, false);
	SessionInterfaceRef sb = bob.select(id, false);
	// Participants are listed in the order they selected the session, so alice comes before bob.
	ParticipantRef[] p = sa.getSe().getParticipants();
	assertEquals(2, p.length);
	assertEquals("alice", p[0].getId());
	assertEquals("bob", p[1].getId());
	assertTrue(a.events.contains(128));     // CONNECT_CLIENT
	ctrl(sa, RdcpStreamCtrlCmd.play());
	// The play that alice sends reaches bob's callback as command 2.
	assertTrue(b.cmds.contains(2));
	MvodStack.waitFor("time and end of play at bob", () -> b.events.contains(16) && b.events.contains(2), 10);
	Announcement an = new Announcement(sa.getSe().getAn());
	an.getDe(0).setSessionName("Shared Two");
	// A change sent with 0 still reaches the other participant, both as event 512 and in the name
	// bob reads.
	sa.setAnnouncement(AnnouncementSkeleton.createRef(an), 0);
	assertTrue(b.events.contains(512));     // SESSION_CHANGED
	assertEquals("Shared Two", sb.getSe().getName());
	sb.exit();
	assertTrue(a.events.contains(64));      // EXIT_CLIENT
	assertEquals(1, sa.getSe().getParticipants().length);
	sa.exit();
    }

    @Test
    public void ownerEditsSession() throws Exception {
	String id = record("Edit One", 1500);
	ServiceInterfaceRef alice = login(new Callback("alice")), bob = login(new Callback("bob"));
	SessionInterfaceRef sa = alice.select(id, true);
	SessionRef se = sa.getSe();
	Announcement an = new Announcement(se.getAn());
	an.getDe(0).setSessionName("Edit Two");
	// With 1, the changed name is written to the session's .mvod file as well as to the server's
	// copy.
	sa.setAnnouncement(AnnouncementSkeleton.createRef(an), 1);
	assertEquals("Edit Two", bob.getSession(id).getName());
	assertTrue(new String(Files.readAllBytes(new File(stack.home, "sessions/" + id + ".mvod").toPath())).contains("name=Edit Two"));
	// The three rights entries with group users. The third entry is empty here, and setSession
	// below sets it to "r".
	sa.setRights(new String[] { "rwd", "r", "" }, "users");
	assertEquals("users", se.getGroup());
	assertEquals("", se.getRights()[2]);
	an.getDe(0).setSessionName("Edit Three");
	sa.setSession(AnnouncementSkeleton.createRef(an), new String[] { "rwd", "r", "r" }, "users", 1);
	assertEquals("Edit Three", se.getName());
	assertEquals("r", se.getRights()[2]);
	// a temporary change, then saved permanently as the session holds it, reaches the file
	an.getDe(0).setSessionName("Edit Four");
	// The name is first changed only with 0. The session's own announcement, read back and saved
	// with 1, still carries that change, so the file ends up with Edit Four.
	sa.setAnnouncement(AnnouncementSkeleton.createRef(an), 0);
	sa.setAnnouncement(AnnouncementSkeleton.createRef(new Announcement(se.getAn())), 1);
	assertTrue(new String(Files.readAllBytes(new File(stack.home, "sessions/" + id + ".mvod").toPath())).contains("name=Edit Four"));
	assertTrue(sa.isRecordable());
	sa.setRecordable(false);
	assertFalse(sa.isRecordable());
	ctrl(sa, RdcpStreamCtrlCmd.setBlankSkip("audio", 5));
	assertEquals("audio", se.getBlankSkipMedia());
	assertEquals(5, se.getBlankSkipTimeout());
	ctrl(sa, RdcpStreamCtrlCmd.setRecTimeout(7));
	assertEquals(7, se.getRecTimeout());
	ctrl(sa, RdcpStreamCtrlCmd.setRecMode(1));
	assertEquals(1, se.getRecMode());

	// bob reads the session through group users, joins it, and may change nothing
	SessionInterfaceRef sb = bob.select(id, false);
	try {
	    sb.setRights(new String[] { "rwd", "rwd", "rwd" }, "users");
	    fail("participant changed the rights");
	} catch (PermissionDeniedException e) {
	}
	try {
	    sb.setAnnouncement(AnnouncementSkeleton.createRef(an), 1);
	    fail("participant changed the announcement");
	} catch (PermissionDeniedException e) {
	}
	try {
	    sb.setRecordable(true);
	    fail("participant made the session recordable");
	} catch (PermissionDeniedException e) {
	}
	// A participant's RDCP setting is refused with a code other than 200 and changes nothing; the
	// timeout stays at the owner's 7.
	RdcpReturnRef ret = sb.rdcpCtrl(RdcpStreamCtrlCmdSkeleton.createRef(RdcpStreamCtrlCmd.setRecTimeout(9)));
	assertTrue(ret.getReturnCode() != 200);
	assertEquals(7, se.getRecTimeout());
	assertEquals("r", se.getRights()[1]);
	// the owner leaves and selects the changed session again while bob is still in it
	sa.exit();
	// Having selected again with false while bob is still in the session, alice can still change
	// the record timeout.
	sa = alice.select(id, false);
	ctrl(sa, RdcpStreamCtrlCmd.setRecTimeout(8));
	sa.exit();
	sb.exit();
    }

    @Test
    public void cancelExitDelete() throws Exception {
	String id = record("Delete One", 1500);
	Callback a = new Callback("alice"), b = new Callback("bob");
	ServiceInterfaceRef alice = login(a), bob = login(b);
	SessionInterfaceRef s = alice.selectAn(announced(alice, "Wait One"));
	String wid = s.getSe().getId();
	// rec with "60" and "0" leaves the session in status 7, not the 3 that rec() gives.
	ctrl(s, RdcpStreamCtrlCmd.rec("60", "0"));
	assertEquals(7, s.getSe().getStatus());
	// Cancelling removes the session from alice's selection and from bob's list of others'
	// sessions; both lookups then throw DescrNotExistsException.
	s.cancel();
	try {
	    alice.getSession(wid);
	    fail("cancelled session still selected");
	} catch (DescrNotExistsException e) {
	}
	try {
	    bob.getOthersSessions(wid);     // the last active session leaves the lists
	    fail("cancelled session still listed");
	} catch (DescrNotExistsException e) {
	}

	SessionInterfaceRef sa = alice.select(id, false), sb = bob.select(id, false);
	// alice leaving while bob still participates sends bob event 256.
	sa.exit();
	assertTrue(b.events.contains(256));     // EXIT_OWNER
	sb.exit();
	// Once both have left, the next select makes alice the temporary owner again.
	sa = alice.select(id, false);
	assertEquals("alice", sa.getSe().getTmpOwner());
	sb = bob.select(id, false);
	try {
	    // Only the owner may delete. After alice deletes, the file and the list entry are gone and
	    // both callbacks got event 1024.
	    sb.delete();
	    fail("bob deleted alice's session");
	} catch (PermissionDeniedException e) {
	}
	sa.delete();
	assertFalse(new File(stack.home, "sessions/" + id + ".mvod").exists());
	assertFalse(recorded(bob).contains(id));
	assertTrue(a.events.contains(1024) && b.events.contains(1024));   // SESSION_DELETED
    }

    /** alice logs out while her recording goes on; another user's logout does not bring her back. */
    @Test
    public void ownerLogsOutWhileRecording() throws Exception {
	// bob's login only serves to wait for the announcement; alice is the one who selects it for
	// recording.
	SessionInterfaceRef s = login(new Callback("alice")).selectAn(announced(login(new Callback("bob")), "Rec Away"));
	ctrl(s, RdcpStreamCtrlCmd.rec());
	MvodStack.access().logout("alice");
	MvodStack.access().logout("bob");
	// After both logouts, alice logs in again without force. The old session reference must still
	// accept stop with code 200.
	MvodStack.login(new Callback("alice"), "alice", Passwd.hash("alice", "alice"), false);
	ctrl(s, RdcpStreamCtrlCmd.stop());
	s.exit();
    }

    @Test
    public void changePassword() throws Exception {
	ServiceInterfaceRef si = MvodStack.login(new Callback("admin"), "admin", Passwd.hash("admin", "admin"), true);
	try {
	    // The old password must match before a change is accepted.
	    si.changePasswd("admin", Passwd.hash("wrong", "admin"), Passwd.hash("secret", "admin"));
	    fail("changed with a wrong old password");
	} catch (PermissionDeniedException e) {
	}
	si.changePasswd("admin", Passwd.hash("admin", "admin"), Passwd.hash("secret", "admin"));
	String passwd = new String(Files.readAllBytes(new File(stack.home, ".mvod_passwd").toPath()));
	// The password file now holds the new hash on an "l=" line.
	assertTrue(passwd, passwd.contains("l=" + Passwd.hash("secret", "admin") + "\n"));
	MvodStack.access().logout("admin");
	try {
	    // After the change, the old password is refused and the new one logs in. admin keeps the
	    // new password for the rest of this stack's run.
	    MvodStack.login(new Callback("admin"), "admin", Passwd.hash("admin", "admin"), false);
	    fail("old password accepted");
	} catch (PermissionDeniedException e) {
	}
	MvodStack.login(new Callback("admin"), "admin", Passwd.hash("secret", "admin"), false);
    }
}

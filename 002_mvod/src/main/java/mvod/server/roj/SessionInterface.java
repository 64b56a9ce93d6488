/*
 * Controls one user's use of a media session by driving a remote RTP DataPump through an
 * RtpDataPumpStub. init logs into the pump, negotiates the announcement and persists the session.
 * rdcpCtrl then checks each stream-control command against rights and session state, runs it on
 * the pump and copies the reply into the Session. event handles incoming RdcpEvents, validates
 * status transitions and forwards them to clients while active. After changes the object
 * serializes itself into a cache file, and restart rebuilds the pump connection, replaying the
 * last play or record command with its remaining schedule.
 */
package mvod.server.roj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import mvod.descr.Announcement;
import mvod.descr.AnnouncementRef;
import mvod.descr.Participant;
import mvod.descr.Sdp;
import mvod.descr.SdpMedia;
import mvod.descr.Session;
import mvod.descr.SessionRef;
import mvod.descr.SessionSkeleton;
import mvod.descr.User;
import mvod.rdcp.LoginException;
import mvod.rdcp.RDCP;
import mvod.rdcp.RdcpEvent;
import mvod.rdcp.RdcpEventInterface;
import mvod.rdcp.RdcpException;
import mvod.rdcp.RdcpReturn;
import mvod.rdcp.RdcpReturnRef;
import mvod.rdcp.RdcpReturnSkeleton;
import mvod.rdcp.RdcpStreamCtrlCmd;
import mvod.rdcp.RdcpStreamCtrlCmdRef;
import mvod.rdcp.RtpDataPumpStub;
import mvod.server.MvodConfigFile;
import mvod.server.MvodConfigFiles;
import mvod.server.MvodInfo;
import mvod.server.RecoverManager;
import mvod.server.RecoverManagerInterface;
import mvod.server.SapSender;
import mvod.server.SessionCacheManager;
import mvod.server.SessionCacheManagerInterface;
import mvod.tools.Passwd;

import sunw.corba.CORBAException;
import sunw.corba.SystemException;

/**
 * Instances are written whole to the cache by write_cache, so every non-transient field is part of
 * the cached state. The pump stub, SAP sender and the two manager fields are transient: restart
 * rebuilds the pump by calling init again, and init recreates the cache manager. The unqualified
 * names cl_man, mvod_file, se_list, sel_list and si_list are not declared in this class, so they
 * are fields inherited from the implemented interfaces and shared by all instances.
 */
public class SessionInterface
        implements SessionInterfaceServant, MvodInfo, MvodConfigFiles,
        RdcpEventInterface, SessionCacheManagerInterface, RecoverManagerInterface, Serializable {

    private final static int RDCP_DEBUG        = 0;

    /**
     * The controlled session. The same object is placed into sel_list and, after permanent
     * changes, se_list, so status, time, length, schedule dates and participants set here are seen
     * through those lists too.
     */
    private Session            session;
    /**
     * Null until init succeeds, and again after any teardown or lost connection. While it is null,
     * rdcpCtrl answers with an internal error instead of dispatching; the command helpers assume
     * it is set.
     */
    private transient RtpDataPumpStub pump;
    /**
     * Created on the first multicast play when SAP announcements are enabled; setSession either
     * updates it or stops it when the announcement changes.
     */
    private transient SapSender sender;
    private User               user;
    /**
     * Stays true until the SAP sender has been created, so play creates at most one sender per
     * instance.
     */
    private boolean            first_play;
    /**
     * Only while true are pump events and recovery messages forwarded to the session's clients. It
     * is set by activate and passivate and recomputed by restart from the count of active
     * participants.
     */
    private boolean            active;
    private boolean            recordable;
    /**
     * Holds RDCP_READ_ONLY or RDCP_READ_WRITE and is handed to every pump.init. isRecordable
     * reports it, and setRecordable changes it only after the pump accepts.
     */
    private int                fileStatus;
    /**
     * The temporary or permanent mode that init passes to pump.init; setSession takes its mode
     * from the caller instead.
     */
    private int                effectMode;
    /**
     * A copy of the last PLAY or REC command, kept by save_cmd so restart can send it again. It is
     * set to null by a STOP arriving in a state that is neither running nor waiting.
     */
    private RdcpStreamCtrlCmd  lastCmd;
    /**
     * Absolute start time of a scheduled command, or null when the command started immediately;
     * restart turns it back into a relative delay.
     */
    private Date               cmdStart;
    /**
     * Absolute end time of the saved command, or null when open-ended; restart turns it into the
     * remaining duration and gives up once it has passed.
     */
    private Date               cmdStop;
    /**
     * Created once at the end of a successful init; delete_cache kills and clears it.
     */
    private transient SessionCacheManager scm;
    /**
     * Non-null only while a RecoverManager is retrying after a lost pump connection. exit and
     * restart kill it when giving up, and restart clears it after success.
     */
    private transient RecoverManager rcm;

    /**
     * Set when a temporary announcement change has been applied and cleared by a permanent one.
     * While it is set, setSession skips its second early return, so an unchanged request is still
     * carried out, for example in permanent mode to save the temporary state.
     */
    private boolean tmp_changes_made;


    /**
     * Starts read-only and temporary with no pump, sender or user. init must run before the other
     * methods, since most of them dereference user and session.
     */
    public SessionInterface() {
        active     = false;
        recordable = false;
        pump       = null;
        sender     = null;
        user       = null;

        first_play  = true;
        active      = false;
        fileStatus  = RDCP.RDCP_READ_ONLY;
        effectMode  = RDCP.RDCP_TEMPORARY;
        scm         = null;
        rcm         = null;
    }

    /**
     * Reports whether a RecoverManager is currently running for this session.
     */
    public boolean isRecovering() {
        return (rcm != null);
    }

    /**
     * Callers other than the session's temporary owner only join: a connect event goes to the
     * session's clients and no pump connection is made. For the owner, write right plus a
     * recordable request upgrades to read-write and permanent, and missing write right forces
     * read-only and temporary. The TTLs are then capped, the pump is logged into and initialized
     * with the announcement, and the session is written and a cache manager started. Failures are
     * thrown as Exceptions.
     */
    public synchronized void init(User u, Session s, boolean r) throws Exception {
        user        = u;
        session     = s;
        Announcement   announcement = session.getAn(0);
        recordable  = r;
        if (!user.getId().equals(session.getTmpOwner())) {
            RdcpEvent ev = RdcpEvent.connectClient(session.getId(), user.getId());
            cl_man.sendEvent(ev, session, true);
            return;
        }
        // With write right but recordable false, fileStatus and effectMode keep their current
        // values. A repeated init from restart therefore keeps a read-write state set earlier
        // through setRecordable.
        if (session.checkRights(user, "w")) {
            if (recordable) {
                fileStatus = RDCP.RDCP_READ_WRITE;
                effectMode = RDCP.RDCP_PERMANENT;
            }
        }
        else {
            recordable = false;
            fileStatus = RDCP.RDCP_READ_ONLY;
            effectMode = RDCP.RDCP_TEMPORARY;
        }

        // limit ttl's to the user's max ttl
        int ttl = Integer.parseInt(user.getTtl());
        // Example: with a user TTL of "16", a connection TTL of "127" in the session description
        // is rewritten to "16", while "8" is left alone. Each media entry is capped the same way.
        // A non-numeric value throws NumberFormatException out of init.
        if (Integer.parseInt(((Sdp)announcement.getDe(0)).getConnectionTtl()) > ttl) {
            ((Sdp)announcement.getDe(0)).setConnectionTtl(Integer.toString(ttl));
        }
        for (int i=0; i < announcement.getMedia(0).size(); i++) {
            if (Integer.parseInt(((SdpMedia)announcement.getMedia(0).elementAt(i)).getConnectionTtl()) > ttl) {
                ((SdpMedia)announcement.getMedia(0).elementAt(i)).setConnectionTtl(Integer.toString(ttl));
            }
        }

        // Each of the three login failures becomes an Exception naming the pump host, with pump
        // left null.
        try {
            pump = new RtpDataPumpStub(mvod_file.getDataPumpHost(),
                                 mvod_file.getDataPumpUserid(),
                                 Passwd.decrypt(mvod_file.getDataPumpPasswd()),
                                 this,
                                 session.getId(),
                                 "MVoD Service");
        } catch (LoginException ex) {
            pump = null;
            throw new Exception("Could not login to RTP DataPump on host " + mvod_file.getDataPumpHost() + ": " + ex.getMessage());
        } catch (UnknownHostException e) {
            pump = null;
            throw new Exception("Could not contact RTP DataPump on host " + mvod_file.getDataPumpHost() + ": host unknown");
        } catch (IOException io) {
            pump = null;
            throw new Exception("Could not contact RTP DataPump on host " +
                                mvod_file.getDataPumpHost() + ":\n" + io.getMessage() + "\n(RTP DataPump may be down)");
        }
        pump.start();

        RdcpReturn ret = new RdcpReturn();
        // The owner's email and phone, when non-empty, go into the description at index 1 of the
        // announcement before it is sent to the pump.
        if (user.getEmail().length() > 0) {
            String em[] = new String[1];
            em[0] = user.getEmail();
            announcement.getDe(1).setEmailAddress(em);
        }

        if (user.getPhone().length() > 0) {
            String ph[] = new String[1];
            ph[0] = user.getPhone();
            announcement.getDe(1).setPhoneNumber(ph);
        }
        // The pump returns the announcement it accepted in ann_out. On RDCP_MEDIA_NOT_SUPPORTED,
        // pump.supported is asked for a reduced announcement; when that answers RDCP_OK, init is
        // repeated with it and the reduced one is stored in the session. For any other first
        // answer, the pump's output replaces the session announcement.
        Announcement ann_out = new Announcement();
        try {
            ret = pump.init(session.getFileBase(),
                            announcement,
                            ann_out,
                            fileStatus,
                            effectMode);
        } catch (RdcpException ex) {
            throw new Exception(ex.getMessage());
        }

        if (ret.getReturnCode() == RDCP.RDCP_MEDIA_NOT_SUPPORTED) {
            try {
                ret = pump.supported(
                          announcement,
                          ann_out);
            } catch (RdcpException ex) {
                throw new Exception(ex.getMessage());
            }
            if (ret.getReturnCode() == RDCP.RDCP_OK) {
                announcement = ann_out;
                ann_out      = new Announcement();
                try {
                    ret = pump.init(session.getFileBase(),
                            announcement,
                            ann_out,
                            fileStatus,
                            effectMode);
                } catch (RdcpException ex) {
                    throw new Exception(ex.getMessage());
                }
                session.setAn(announcement);
            }
        } else {
            announcement = ann_out;
            session.setAn(announcement);
        }

        // Codes of 300 and above are failures and abort init with PermissionDeniedException. This
        // covers a failed supported check, whose reply is the one tested here.
        if (ret.getReturnCode() >= 300) {
            throw new PermissionDeniedException(ret.getMessage());
        }

        // A write failure marks the session undefined through write_failed, but init still
        // completes.
        write_session();
        // Created only the first time, so a repeated init from restart keeps the existing cache
        // manager unless delete_cache cleared it.
        if (scm == null)
            scm     = new SessionCacheManager(this);

    }

    /**
     * Returns the Session object itself without the client check; the argument only selects this
     * overload and is ignored.
     */
    public Session getSe(int dummy) {
        return (session);
    }

    /**
     * Hands the session out as a remote reference, after the client check.
     */
    public SessionRef getSe() {
        cl_man.checkClient(user);
        return SessionSkeleton.createRef(session);
    }

    public String getUserId() {
        return user.getId();
    }

    /**
     * Entry point for stream-control commands from the owner's client. Without a pump it answers
     * RDCP_INTERNAL_SERVER_ERROR, saying whether recovery is still running. Otherwise the command
     * is copied from the remote reference, checked by checkRights, dispatched, and the cache
     * rewritten. Permission and CORBA errors are logged and rethrown. Any other exception becomes
     * an internal error reply, with the session marked undefined. Every completed call is logged
     * with the session time.
     */
    public synchronized RdcpReturnRef rdcpCtrl(RdcpStreamCtrlCmdRef cmdRef) throws SystemException, PermissionDeniedException {

        cl_man.checkClient(user);
        RdcpStreamCtrlCmd cmd = null;
        RdcpReturn ret                = null;
        if (pump == null) {
            ret = new RdcpReturn();
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            if (rcm != null) {
                ret.setStatus(session.getStatus());
                ret.setMessage("\nMVoD Server lost connection to the RTP DataPump\n"+
                               "and could not yet recover, still trying...\n");
            } else {
                ret.setStatus(RDCP.RDCP_UNDEFINED);
                ret.setMessage("\nMVoD Server lost connection to the RTP DataPump.\n"+
                               "Cannot recover.\n");
            }
            return RdcpReturnSkeleton.createRef(ret);
        }

        try {
            cmd = new RdcpStreamCtrlCmd( cmdRef );
        } catch ( SystemException ex ) {
            throw ex;
        }
        try {
            // Rights failures of any kind reach the client as PermissionDeniedException carrying
            // the original message.
            checkRights(cmd.getType());
        } catch (Exception ex) {
            throw new PermissionDeniedException(ex.getMessage());
        }

        session.getStatus();
        try {
            // STOP, PLAY and REC are recorded by save_cmd after they ran, so save_cmd sees the
            // status the command left. An immediate stop, or one the pump already reports as IDLE,
            // has gone through do_stop, so the saved command is dropped; a delayed stop leaves the
            // run going and only sets the stop time. FF and REW are not recorded; everything else
            // goes to ctrlCmd.
            switch (cmd.getType()) {
                // NOP is rejected with code 409 without contacting the pump.
                case RDCP.RDCP_NOP:          ret = new RdcpReturn(409, "No command specified");
                                             break;
                case RDCP.RDCP_STOP:         ret = stop(cmd);
                                             save_cmd(cmd);
                                             break;
                case RDCP.RDCP_PLAY:         ret = play(cmd);
                                             save_cmd(cmd);
                                             break;
                case RDCP.RDCP_REC:          ret = rec(cmd);
                                             save_cmd(cmd);
                                             break;
                case RDCP.RDCP_FF:           ret = ff(cmd);
                                             break;
                case RDCP.RDCP_REW:          ret = rew(cmd);
                                             break;
                default:                     ret = ctrlCmd(cmd);
            }

            // Written after every dispatched command, so the on-disk copy follows each state
            // change.
            write_cache();
        } catch (PermissionDeniedException pex) {
            mvod_file.log(MvodConfigFile.LOG_CMDS,
                "CTRL_CMD " +  user.getId() + "/" + session.getId() + " " + RDCP.cmdString(cmd.getType()) +
                ((cmd.getArguments().length > 0) ? " ("+cmd.getArguments()[0]+")" : "") +
                " permission denied exception ("+pex.reason+").");
            throw pex;
        } catch (SystemException cex) {
            mvod_file.log(MvodConfigFile.LOG_CMDS,
                "CTRL_CMD " +  user.getId() + "/" + session.getId() + " " + RDCP.cmdString(cmd.getType()) +
                ((cmd.getArguments().length > 0) ? " ("+cmd.getArguments()[0]+")" : "") +
                " corba exception: ("+cex.toString()+").");
            throw cex;
        } catch (Exception ex) {
            // Any other exception, such as a start time that fails to parse in stop or save_cmd,
            // leaves the session RDCP_UNDEFINED and turns the reply into an internal error
            // carrying the exception message.
            session.setStatus(RDCP.RDCP_UNDEFINED);
            if (ret == null) ret = new RdcpReturn();
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage("rdcpCtrl failed: "+ex.getMessage());
        }

        String time = "";
        // The session time is divided by 1000 into seconds and shown as hh:mm:ss, with hours taken
        // modulo 99. Example: 3723500 gives 3723 seconds, shown as 01:02:03.
        long x = session.getTime() / 1000;
        time = (x / 3600 % 99 < 10 ? "0" : "") + Long.toString(x / 3600 % 99);
        time = time + ":" + (x / 60 % 60 < 10 ? "0" : "") + Long.toString(x / 60 % 60);
        time = time + ":" + (x % 60 < 10 ? "0" : "") + Long.toString(x % 60);

        // The start delay and duration appear only when they are set and not "0"; the state name
        // comes from RDCP_STATE indexed by the current status.
        mvod_file.log(MvodConfigFile.LOG_CMDS,
                "CTRL_CMD " +  user.getId() + "/" + session.getId() + " " +
                RDCP.cmdString(cmd.getType()) +
                ((cmd.getArguments().length > 0) ? " ("+cmd.getArguments()[0]+")" : "") +
                ((cmd.getStartTime().length() > 0 && !cmd.getStartTime().equals("0")) ? (" in " + cmd.getStartTime() + " seconds") : "") +
                ((cmd.getDuration().length() > 0 && !cmd.getDuration().equals("0")) ? (" for " + cmd.getDuration() + " seconds") : "") +
                " " + RDCP.returnString(ret.getReturnCode()) +
                ((ret.getArgument().length() > 0) ? " ("+ret.getArgument()+")" : "") +
                " " + RDCP.RDCP_STATE[session.getStatus()] + " at " + time + ".");
        return RdcpReturnSkeleton.createRef( ret );
    }

    /**
     * Changes the announcement, the rights and group, or both, in temporary or permanent mode.
     * Only idle or undefined sessions may be changed, and permanent mode needs write right. Rights
     * changes are checked against ownership and group membership. An announcement change is
     * validated by buildAnnouncement and must be accepted by the pump before the session is
     * touched. Afterwards the session lists, the SAP sender, the clients and the cache are
     * updated.
     */
    public synchronized void setSession(AnnouncementRef anRef, String[] rights, String group, int mode)
        throws PermissionDeniedException {
        cl_man.checkClient(user);
        if (mode != RDCP.RDCP_TEMPORARY && mode != RDCP.RDCP_PERMANENT) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "SET_SESSION "+user.getId()+"/"+session.getId()+" invalid mode "+mode+".");
            throw new PermissionDeniedException("invalid mode.");
        }
        if (session.getStatus() != RDCP.RDCP_UNDEFINED &&
            session.getStatus() != RDCP.RDCP_IDLE) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "SET_SESSION "+user.getId()+"/"+session.getId()+" invalid state "+session.getStatus()+".");
            throw new PermissionDeniedException("Invalid session state, must be idle to change.");
        }
        if (mode == RDCP.RDCP_PERMANENT &&
            !session.checkRights(user, "w")) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "SET_SESSION "+user.getId()+"/"+session.getId()+" invalid rights.");
            throw new PermissionDeniedException("you are not allowed to change the session permanently.");
        }

        // rights[0] together with the group decides usame; rights[1] and rights[2] decide gsame.
        // Each pair is compared as a set of letters by compare_rights. When rights or group is
        // null, as from setAnnouncement, both flags stay true and the rights are left alone.
        // Changing the first entry or the group requires the session owner, and any change
        // requires membership in the new group.
        boolean usame = true, gsame = true, asame = true;
        if (rights != null && group != null) {
            if (!session.getGroup().equals(group)) usame = false;
            if (!compare_rights(session.getRights()[0],
                                rights[0])) usame = false;
            if (!compare_rights(session.getRights()[1],
                                rights[1])) gsame = false;
            if (!compare_rights(session.getRights()[2],
                                rights[2])) gsame = false;

            if (usame == false && !user.getId().equals(session.getOwner())) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_SESSION "+user.getId()+"/"+session.getId()+" not owner.");
                throw new PermissionDeniedException("You are not owner of the session");
            }
            if ((usame == false || gsame == false) &&
                 !isGroupMember(group)) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_SESSION "+user.getId()+"/"+session.getId()+" not a member of group \""+group+"\".");
                throw new PermissionDeniedException("You are not a member of group \"" +
                                                    group+"\"");
            }

        }

        // Nothing to do when the rights are unchanged and no announcement was sent.
        if (gsame == true && usame == true && anRef == null) return;

        Announcement an = null;
        if (anRef != null) {
            try {
                an = new Announcement(anRef);
            } catch (CORBAException e) {
                throw new PermissionDeniedException(e+":Access of Remote Object failed");
            }

            // Only a differing announcement is validated and completed; an equal one leaves asame
            // true and is never sent to the pump.
            asame = an.equals(session.getAn(0));
            if (! asame) {
                try {
                    buildAnnouncement(an);
                } catch (Exception ex) {
                    mvod_file.log(MvodConfigFile.LOG_SERVER,
                        "SET_SESSION "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                    throw new PermissionDeniedException(ex.getMessage());
                }
            }
        }
        // Returns when nothing differs, unless a temporary change is pending.
        if (usame == true && gsame == true && asame == true && tmp_changes_made == false) return;


/* Try to set the announcement at the DataPump, abort setSession if failed */
        if (!asame) {
            // The pump must accept the new announcement in the requested mode; its output replaces
            // an before the return code is checked. On RDCP_MEDIA_NOT_SUPPORTED, the supported
            // check runs on that output and init is repeated when it answers below 300. A final
            // code of 300 or more aborts with nothing in the session changed yet.
            Announcement ann_out = new Announcement();
            RdcpReturn ret = null;
            if (pump == null) {
                throw new PermissionDeniedException("No RTP DataPump present?");
            }
            try {
                ret = pump.init(an,
                                ann_out,
                                fileStatus,
                                mode);
            } catch (RdcpException ex) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_SESSION "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                throw new PermissionDeniedException(ex.getMessage());
            }

            an = ann_out;
            ann_out  = new Announcement();

            if (ret.getReturnCode() == RDCP.RDCP_MEDIA_NOT_SUPPORTED) {
                try {
                    ret = pump.supported(
                          an,
                          ann_out);
                } catch (RdcpException ex) {
                    mvod_file.log(MvodConfigFile.LOG_SERVER,
                        "SET_SESSION "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                    throw new PermissionDeniedException(ex.getMessage());
                }
                if (ret.getReturnCode() < 300) {
                    try {
                        ret = pump.init(an,
                                        ann_out,
                                        fileStatus,
                                        mode);
                    } catch (RdcpException ex) {
                        mvod_file.log(MvodConfigFile.LOG_SERVER,
                            "SET_SESSION "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                        throw new PermissionDeniedException(ex.getMessage());
                    }
                }
            }
            if (ret.getReturnCode() >= 300) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET SESSION "+user.getId()+"/"+session.getId()+" returns ("+ret.getMessage()+").");
                throw new PermissionDeniedException(ret.getMessage());
            }
        }


        // Permanent changes take the se_list lock and then the sel_list lock, in that order; any
        // other code needing both should keep that order to avoid deadlock. The session is taken
        // out of both lists, changed and appended again, to se_list only when indexOf reported it
        // there. The session file is rewritten afterwards and the temporary flag cleared.
        if (mode == RDCP.RDCP_PERMANENT) {
            tmp_changes_made = false;
            synchronized (se_list) {
                synchronized (sel_list) {
                    int found = se_list.indexOf(session.getId());
                    if (found > -1) {
                        se_list.removeElement(session);
                    }
                    sel_list.removeElement(session);
                    if (usame == false || gsame == false) {
                        // A rights or group change stamps the session with the current time as its
                        // last change.
                        session.setLastChanged(new Date().getTime());
                        try {
                            session.setRights(rights);
                            session.setGroup(group);
                        } catch (Exception ex) {
                            mvod_file.log(MvodConfigFile.LOG_SERVER,
                                "SET_SESSION "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                            throw new PermissionDeniedException(ex.getMessage());
                        }
                    }
                    if (asame == false) {
                        session.setAn(an);
                    }
                    if (found > -1) {
                        se_list.addElement(session);
                    }
                    sel_list.addElement(session);
                }
            }

            write_session();
            if (session.getAddressChanged())
                session.setAddressChanged(true);
        } else {
            // Temporary changes touch only sel_list, are not written to the session file, and set
            // tmp_changes_made when the announcement changed.
            synchronized (sel_list) {
                sel_list.removeElement(session);
                if (usame == false || gsame == false) {
                    session.setLastChanged(new Date().getTime());
                    try {
                        session.setRights(rights);
                        session.setGroup(group);
                    } catch (Exception ex) {
                        mvod_file.log(MvodConfigFile.LOG_SERVER,
                            "SET_SESSION "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                        throw new PermissionDeniedException(ex.getMessage());
                    }
                }
                if (asame == false) {
                    session.setAn(an);
                    tmp_changes_made = true;
                }
                sel_list.addElement(session);
            }
        }
        // A running SAP sender receives a new multicast announcement. A change to a non-multicast
        // one stops and drops the sender, and since first_play is already false, play will not
        // create another.
        if (!asame && sender != null) {
            if (session.getAn(0).isMulticast())
                sender.setAnnouncement(an);
            else {
                sender.stop_sending();
                sender = null;
            }
        }

        // Permanent changes are announced with the sendEvent call that takes no session; temporary
        // ones use the session-scoped call.
        RdcpEvent ev = RdcpEvent.sessionChanged(session.getId(), mode);
        if (mode == RDCP.RDCP_PERMANENT) {
            cl_man.sendEvent(ev);
        } else {
            cl_man.sendEvent(ev, session, false);
        }
        write_cache();

        if (mode == RDCP.RDCP_PERMANENT)
            mvod_file.log(MvodConfigFile.LOG_CMDS,
                "SET_SESSION "+user.getId()+"/"+session.getId()+" DONE PERM.");
        else
            mvod_file.log(MvodConfigFile.LOG_CMDS,
                "SET_SESSION "+user.getId()+"/"+session.getId()+" DONE TEMP.");

    }

    /**
     * An announcement-only change: passing null rights and group to setSession skips the rights
     * comparison.
     */
    public synchronized void setAnnouncement(AnnouncementRef anRef, int mode) throws PermissionDeniedException {
        cl_man.checkClient(user);
        if (mode == RDCP.RDCP_PERMANENT)
            mvod_file.log(MvodConfigFile.LOG_CMDS,
                "SET_ANNOUNCEMENT "+user.getId()+"/"+session.getId()+" (PERM) called.");
        else
            mvod_file.log(MvodConfigFile.LOG_CMDS,
                "SET_ANNOUNCEMENT "+user.getId()+"/"+session.getId()+" (TEMP) called.");
        setSession(anRef, null, null, mode);
    }

    /**
     * A rights-only change, always permanent, so setSession also requires write right.
     */
    public synchronized void setRights(String[] rights, String group) throws PermissionDeniedException {
        cl_man.checkClient(user);
        mvod_file.log(MvodConfigFile.LOG_CMDS,
                "SET_RIGHTS " +  user.getId() + "/" + session.getId() + " called.");
        setSession(null, rights, group, RDCP.RDCP_PERMANENT);

    }

    /**
     * Each of these queries checks the client, then tests one letter right on the session: w, d or
     * r.
     */
    public boolean isWritable() {
        cl_man.checkClient(user);
        return session.checkRights(user, "w");
    }

    public boolean isDeletable() {
        cl_man.checkClient(user);
        return session.checkRights(user, "d");
    }

    public boolean isReadable() {
        cl_man.checkClient(user);
        return session.checkRights(user, "r");
    }

    /**
     * Reports the file status negotiated with the pump, not the recordable flag passed to init.
     */
    public boolean isRecordable() {
        cl_man.checkClient(user);
        return (fileStatus == RDCP.RDCP_READ_WRITE);
    }
    /**
     * Switches the pump file between read-only and read-write. A request matching the current
     * state returns at once, and any real change needs write right. The pump is re-initialized
     * with the current announcement, the target status and permanent mode. fileStatus and the
     * cache change only when the pump answers below 300; otherwise, or without a pump,
     * PermissionDeniedException is thrown.
     */
    public synchronized void setRecordable(boolean r) throws PermissionDeniedException {
        cl_man.checkClient(user);
        int fs = fileStatus;
        if (fileStatus == RDCP.RDCP_READ_ONLY && r == true) {
            if (session.checkRights(user, "w")) {
                fs = RDCP.RDCP_READ_WRITE;
            } else {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_RECORDABLE "+user.getId()+"/"+session.getId()+" not allowed.");
                throw new PermissionDeniedException("sorry, you are not allowed to change the session.");
            }
        } else if (fileStatus == RDCP.RDCP_READ_WRITE && r == false) {
            if (session.checkRights(user, "w")) {
                fs = RDCP.RDCP_READ_ONLY;
            } else {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_RECORDABLE "+user.getId()+"/"+session.getId()+" not allowed.");
                throw new PermissionDeniedException("sorry, you are not allowed to change the session.");
            }
        } else
            return;

        RdcpReturn ret = null;
        Announcement ann_out = new Announcement();

        if (pump != null) {
            try {
                ret = pump.init(
                          session.getAn(0),
                          ann_out,
                          fs,
                          RDCP.RDCP_PERMANENT);
            } catch (RdcpException ex) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_RECORDABLE "+user.getId()+"/"+session.getId()+" exception ("+ex.getMessage()+").");
                throw new PermissionDeniedException(ex.getMessage());
            }
            if (ret.getReturnCode() < 300) {
                fileStatus = fs;
                write_cache();
                mvod_file.log(MvodConfigFile.LOG_CMDS,
                    "SET_RECORDABLE "+user.getId()+"/"+session.getId()+
                        " session set to " + ((fileStatus == RDCP.RDCP_READ_WRITE) ? "read-write" : "read-only"));
            } else {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "SET_RECORDABLE "+user.getId()+"/"+session.getId()+" returns: "+ret.getMessage()+").");
                throw new PermissionDeniedException(ret.getMessage());
            }
        } else {
            throw new PermissionDeniedException("No RTP DataPump present?");
        }
    }

    /**
     * Aborts a scheduled command before it starts; only WAITING_TO_PLAY or WAITING_TO_REC sessions
     * qualify. The pump is torn down and closed, and it is closed even when teardown fails. The
     * session then leaves si_list and sel_list, its cache file and manager go, it becomes
     * undefined, and a cancel event reaches its clients.
     */
    public synchronized void cancel() throws PermissionDeniedException {
        cl_man.checkClient(user);

        if (session.getStatus() != RDCP.RDCP_WAITING_TO_PLAY &&
            session.getStatus() != RDCP.RDCP_WAITING_TO_REC) {
            throw new PermissionDeniedException("Call only allowed for WAITING Sessions");
        }

        if (pump != null) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
        }

        si_list.remove(session.getId());
        sel_list.removeElement(session);
        delete_cache();
        session.setStatus(RDCP.RDCP_UNDEFINED);
        RdcpEvent ev = RdcpEvent.cancel(session.getId());
        cl_man.sendEvent(ev, session, true);

    }

    /**
     * Handles a user leaving. A participant who is not the temporary owner is removed and
     * announced as gone. For the owner there are three cases. A guest, or an idle or undefined
     * session, ends the session entirely. A looping playback gets its loop turned off so it
     * finishes by itself. Anything else keeps running, with the owner only marked inactive.
     * Whenever no participant is active any more, the interface registered in si_list is
     * passivated.
     */
    public synchronized void exit() throws PermissionDeniedException {
        RdcpEvent ev = null;

        cl_man.checkClient(user);

        if (!user.getId().equals(session.getTmpOwner())) {
            session.removeParticipant(user.getId());
            ev = RdcpEvent.exitClient(session.getId(), user.getId());
            cl_man.sendEvent(ev, session, true);
            session.inactivateParticipant(user.getId());
            if (session.getActiveParticipants() == 0) {
                ((SessionInterface)si_list.get(session.getId())).passivate();
            }
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "EXIT "+user.getId()+"/"+session.getId()+" (was passive participant).");
            return;
        }
        // Ids starting with "guest" take this branch in any session state, so a guest leaving a
        // RECORDING session ends it here.
        if (user.getId().indexOf("guest") == 0 ||
                (session.getStatus() == RDCP.RDCP_IDLE) ||
                (session.getStatus() == RDCP.RDCP_UNDEFINED)) {

            if (rcm != null) {
                rcm.kill();
                rcm.interrupt();
                rcm = null;
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "EXIT "+user.getId()+"/"+session.getId()+" gave up recovering, tmpOwner leaves.");
            }

            session.setStatus(RDCP.RDCP_UNDEFINED);

            RdcpReturn ret = null;
            long length    = 0;
            // A session whose stored length is not positive asks the pump for the recorded length.
            // A zero, negative or unparsable answer means nothing was recorded, and delete removes
            // the session, which also closes the pump; if delete is refused, the session is only
            // dropped from sel_list. A positive length, a known stored length or a pump error only
            // drops it from sel_list and keeps the stored session.
            if (pump != null && session.getLength() <= 0) {
                try {
                    ret    = pump.rdcpCtrl(RdcpStreamCtrlCmd.getLength());
                    try {
                        length = Long.parseLong(ret.getArgument());
                    } catch (NumberFormatException e) {
                        length = 0;
                    }
                    if (length <= 0) {
                        try {
                            delete();
                        } catch (PermissionDeniedException ex) {
                            sel_list.removeElement(session);
                        }
                    } else {
                         // do not delete -> do remove from session list
                        sel_list.removeElement(session);
                    }
                } catch (RdcpException e) {
                    sel_list.removeElement(session);
                }
            } else {
                 // do not delete -> do remove from session list
                sel_list.removeElement(session);
            }

            if (pump != null) {
                try {
                    pump.teardown();
                    pump.close();
                    pump = null;
                } catch (RdcpException e) {
                    pump.close();
                    pump = null;
                }
            }

            // The owner is inactivated and removed, and the si_list entry and cache are dropped,
            // so this object is no longer reachable through si_list.
            session.inactivateParticipant(user.getId());
            session.removeParticipant(user.getId());
            if (session.getActiveParticipants() == 0 && si_list.get(session.getId()) != null) {
                ((SessionInterface)si_list.get(session.getId())).passivate();
            }
            si_list.remove(session.getId());
            delete_cache();

            ev = RdcpEvent.exitOwner(session.getId());
            cl_man.sendEvent(ev, session, true);

            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "EXIT "+user.getId()+"/"+session.getId()+" (was tmpOwner).");

        } else if (session.getLoopMode() == RDCP.RDCP_LOOP_MODE_ON &&
                 (session.getStatus() == RDCP.RDCP_PLAYING ||
                 session.getStatus() == RDCP.RDCP_WAITING_TO_PLAY)) {
            // Turning loop mode off lets the playback end instead of repeating without its owner;
            // a pump error here only drops the pump reference.
            session.setLoopMode(RDCP.RDCP_LOOP_MODE_OFF);
            if (active) {
                RdcpEvent evt = new RdcpEvent(RDCP.RDCP_EVENT_DISPLAY_MESSAGE, session.getId(), session.getStatus(),
                                              session.getTime(), "To prevent from endless playing, loop mode was turned off!");
                cl_man.sendEvent(evt, session, true);
            }
            if (pump != null) {
                try {
                    pump.rdcpCtrl(RdcpStreamCtrlCmd.setLoopMode(RDCP.RDCP_LOOP_MODE_OFF));
                } catch (RdcpException ex) {
                    pump = null;
                }
            }
            session.inactivateParticipant(user.getId());
            if (session.getActiveParticipants() == 0) {
                ((SessionInterface)si_list.get(session.getId())).passivate();
            }

            write_cache();

            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "EXIT "+user.getId()+"/"+session.getId()+
                " (is tmpOwner, session still "+RDCP.RDCP_STATE[session.getStatus()]+").");

        } else {
            // The session keeps running on the pump; only the owner's participation becomes
            // inactive, and the state is cached.
            session.inactivateParticipant(user.getId());
            if (session.getActiveParticipants() == 0) {
                ((SessionInterface)si_list.get(session.getId())).passivate();
            }

            write_cache();

            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "EXIT "+user.getId()+"/"+session.getId()+
                " (is tmpOwner, session still "+RDCP.RDCP_STATE[session.getStatus()]+").");
        }

    }

    /**
     * Removes a session permanently and needs delete right and an idle or undefined session. The
     * list entries and the session file are removed first. The pump is then asked to remove the
     * recording, tear down and close. A pump error is rethrown as PermissionDeniedException after
     * the file is already gone. Success is announced through the sendEvent call that takes no
     * session, and the cache is deleted.
     */
    public synchronized void delete() throws PermissionDeniedException {

        cl_man.checkClient(user);

        if (!session.checkRights(user, "d")) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "DELETE "+user.getId()+"/"+session.getId() + " not allowed.");
            throw new PermissionDeniedException("Delete not allowed");
        }
        if ((session.getStatus() != RDCP.RDCP_IDLE) &&
                (session.getStatus() != RDCP.RDCP_UNDEFINED)) {
            throw new PermissionDeniedException("Only idle Sessions can be deleted");
        }

        se_list.removeElement(session);
        sel_list.removeElement(session);
        session.setStatus(RDCP.RDCP_UNDEFINED);
        File f = new File(mvod_file.getSessionDirectory(), session.getFileName());
        f.delete();

        if (pump != null) {
            try {
                pump.remove();
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException ex) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                    "DELETE "+user.getId()+"/"+session.getId() + " exception ("+ex.getMessage()+").");
                throw new PermissionDeniedException(ex.getMessage());
            }
        }

        RdcpEvent ev = RdcpEvent.sessionDeleted(session.getId());
        mvod_file.log(MvodConfigFile.LOG_SERVER,
            "DELETE "+user.getId()+"/"+session.getId() + " deleted.");
        cl_man.sendEvent(ev);
        ev = null;

        delete_cache();

    }

//-----------------------------------------------------//
//                Check the Rights
//
//-----------------------------------------------------//

    private synchronized void checkRights(int action) throws Exception {
        int status = session.getStatus();
        if (user.getId().compareTo(session.getTmpOwner()) != 0)
            throw new Exception("You don't have the right to call this function");

        switch(action){
        case RDCP.RDCP_STOP:             if(status == RDCP.RDCP_UNDEFINED)
                                             throw new Exception("Session is not selected");
                                         break;
        case RDCP.RDCP_PLAY:             if (status != RDCP.RDCP_IDLE &&
                                             status != RDCP.RDCP_WAITING_TO_PLAY &&
                                             status != RDCP.RDCP_FF_ING &&
                                             status != RDCP.RDCP_REW_ING)
                                             throw new Exception("Invalid session state");
                                         if (!session.checkRights(user, "r"))
                                             throw new Exception(
                                                 "You don't have the right to call this function");
                                         break;
        case RDCP.RDCP_REC:              if (status != RDCP.RDCP_UNDEFINED &&
                                             status != RDCP.RDCP_IDLE)
                                             throw new Exception("Invalid session state");
                                         if(user.getRights().compareTo("read-only") == 0)
                                             throw new Exception(
                                              "You are not allowed to record sessions");
                                         if(!session.checkRights(user, "w"))
                                             throw new PermissionDeniedException("Session is read-only");
                                         break;
        case RDCP.RDCP_FF:               if(status != RDCP.RDCP_IDLE &&
                                            status != RDCP.RDCP_PLAYING &&
                                            status != RDCP.RDCP_REW_ING)
                                            throw new Exception("Invalid session state");
                                         break;
        case RDCP.RDCP_REW:              if(status != RDCP.RDCP_IDLE &&
                                            status != RDCP.RDCP_PLAYING &&
                                            status != RDCP.RDCP_FF_ING)
                                             throw new Exception("Invalid session state");
                                         break;
        default:                         if(user.getId().compareTo(session.getTmpOwner()) != 0)
                                             throw new Exception("Not allowed");
        }
    }

    /**
     * Handles an incoming RdcpEvent. An exception event reporting an undefined state starts
     * recovery. Status updates are checked against the allowed transitions and may stop the
     * session or exit. Time updates advance the session time and, while recording, its length.
     * After handling, the event goes to the session's clients only when active; the branches that
     * return early skip this.
     */
    public void event(RdcpEvent event) {
        String time = "";
        long y = session.getTime() / 1000;
        time = (y / 3600 % 99 < 10 ? "0" : "") + Long.toString(y / 3600 % 99);
        time = time + ":" + (y / 60 % 60 < 10 ? "0" : "") + Long.toString(y / 60 % 60);
        time = time + ":" + (y % 60 < 10 ? "0" : "") + Long.toString(y % 60);

        switch (event.getType()) {
        case RDCP.RDCP_EVENT_EXCEPTION: mvod_file.log(MvodConfigFile.LOG_SERVER,
                                           "EVENT    "  + user.getId() + "/" + session.getId() +
                                           " EXCEPTION at " + time + " (" + event.getArguments()[0] + ")." );

                                       // An exception event acts only when its status differs from
                                       // the session's and the session is defined. If it reports
                                       // RDCP_UNDEFINED, the pump connection counts as lost and up
                                       // to 10 restart attempts follow, 2 seconds apart, each
                                       // announced to active clients with its attempt number. The
                                       // loop ends early when the session becomes undefined or the
                                       // thread is interrupted. Any other status is simply
                                       // adopted.
                                       if (event.getStatus() != session.getStatus() &&
                                           session.getStatus() != RDCP.RDCP_UNDEFINED) {
                                           if (event.getStatus() == RDCP.RDCP_UNDEFINED) {
                                               RdcpEvent evt = null;
                                               int wait = 0;
                                               boolean recovered = false;
                                               while (wait < 10 && recovered == false) {
                                                   wait ++;
                                                   if (session.getStatus() == RDCP.RDCP_UNDEFINED) {
                                                       // Setting wait to 10 ends the loop at its next
                                                       // check, without another attempt.
                                                       wait = 10;
                                                       continue;
                                                   }

                                                   evt  = new RdcpEvent(RDCP.RDCP_EVENT_DISPLAY_MESSAGE, session.getId(), session.getStatus(),
                                                                        session.getTime(), "MVoD Server lost connection to the RTP DataPump, trying to recover ("+wait+")...");
                                                   if (active) {
                                                       cl_man.sendEvent(evt, session, true);
                                                   }
                                                   recovered = restart(true);
                                                   try { Thread.sleep(2000); }
                                                   catch (InterruptedException e) { recovered = false; break; }
                                               }
                                               // When every attempt fails on a still-defined
                                               // session, a RecoverManager takes over the retries
                                               // and pump is cleared, so rdcpCtrl answers that
                                               // recovery is still running. The triggering event is
                                               // not forwarded.
                                               if (session.getStatus() != RDCP.RDCP_UNDEFINED &&
                                                                          recovered == false) {
                                                   rcm  = new RecoverManager(this);
                                                   if (active) {
                                                       evt  = new RdcpEvent(RDCP.RDCP_EVENT_DISPLAY_WARNING, session.getId(), session.getStatus(),
                                                                            session.getTime(), "\nMVoD Server lost connection to the RTP DataPump\n"+
                                                                            "and could not recover yet (tried "+wait+" times).\n" +
                                                                            "A RecoverManager will continue to try to recover\n" +
                                                                            "in the background, stay tuned...\n \n" +
                                                                            "You may want to ask your MVoD administrator to restart\n" +
                                                                            "the RTP DataPump.\n \n");
                                                       cl_man.sendEvent(evt, session, true);
                                                   }
                                                   pump = null;
                                               } else if (active) {
                                                   evt  = new RdcpEvent(RDCP.RDCP_EVENT_DISPLAY_MESSAGE, session.getId(), session.getStatus(),
                                                                        session.getTime(), "MVoD Server successfuly recovered!");
                                                   cl_man.sendEvent(evt, session, true);
                                               }
                                               return;
                                           } else {
                                               session.setStatus(event.getStatus());
                                           }
                                       }
                                       break;

        case RDCP.RDCP_EVENT_DISPLAY_WARNING: mvod_file.log(MvodConfigFile.LOG_PUMP,
                                           "EVENT    "  + user.getId() + "/" + session.getId() +
                                           " DISPLAY WARNING at " + time + " (" + event.getArguments()[0] + ")." );
                                       break;

        case RDCP.RDCP_EVENT_DISPLAY_MESSAGE: mvod_file.log(MvodConfigFile.LOG_PUMP_ALL,
                                           "EVENT    "  + user.getId() + "/" + session.getId() +
                                           " DISPLAY MESSAGE at " + time + " (" + event.getArguments()[0] + ")." );
                                       break;

        case RDCP.RDCP_EVENT_UPDATE_STATUS: String msg = "EVENT    " +  user.getId() + "/" + session.getId() +
                                           " UPDATE STATUS at " + time + " " +
                                           RDCP.RDCP_STATE[session.getStatus()] + " -> " +
                                           RDCP.RDCP_STATE[event.getStatus()];

                                       if (event.getArguments().length > 0) {
                                           msg = msg + " (" + event.getArguments()[0] + ").";
                                       }
                                       msg = msg + ".";

                                       mvod_file.log(MvodConfigFile.LOG_PUMP, msg);

                                       // Allowed transitions: PLAYING only from WAITING_TO_PLAY;
                                       // RECORDING only from WAITING_TO_REC or WAITING_FOR_DATA;
                                       // WAITING_FOR_DATA only from RECORDING or WAITING_TO_REC.
                                       // Any other move into these states stops the session, exits
                                       // and leaves it undefined. UNDEFINED exits at once. IDLE
                                       // runs do_stop and then exits when the interface is not
                                       // active. Other states are adopted as reported.
                                       switch (event.getStatus()) {
                                       case RDCP.RDCP_UNDEFINED:
                                              mvod_file.log(MvodConfigFile.LOG_PUMP,
                                                                 ("EVENT    " +  user.getId() + "/" + session.getId() +
                                                                  "UPDATE STATUS, UNDEFINED, exiting..."));
                                           session.setStatus(RDCP.RDCP_UNDEFINED);
                                           try {
                                               exit();
                                           } catch (Exception e) {}
                                           return;
                                       case RDCP.RDCP_IDLE:
                                           // do_stop records the final length of a recording, if
                                           // any, before clients are told.
                                           do_stop();
                                           if (!active) {
                                               mvod_file.log(MvodConfigFile.LOG_PUMP,
                                                          "EVENT    " +  user.getId() + "/" + session.getId() +
                                                          " UPDATE STATUS, session not active anymore, trying to exit");
                                               try {
                                                 exit();
                                               } catch (Exception e) {}

                                               return;
                                           }
                                           break;
                                       case RDCP.RDCP_PLAYING:
                                           if (session.getStatus() != RDCP.RDCP_WAITING_TO_PLAY) {
                                               mvod_file.log(MvodConfigFile.LOG_PUMP,
                                                   "EVENT    " +  user.getId() + "/" + session.getId() +
                                                   "UPDATE STATUS, invalid state transition, exiting...");
                                               do_stop();
                                               try {
                                                   exit();
                                               } catch (Exception e) {}
                                               session.setStatus(RDCP.RDCP_UNDEFINED);
                                               return;
                                           }
                                           session.setStatus(event.getStatus());
                                           break;
                                       case RDCP.RDCP_RECORDING:
                                           if (session.getStatus() != RDCP.RDCP_WAITING_TO_REC &&
                                               session.getStatus() != RDCP.RDCP_WAITING_FOR_DATA) {
                                               mvod_file.log(MvodConfigFile.LOG_PUMP,
                                                   "EVENT    " +  user.getId() + "/" + session.getId() +
                                                   "UPDATE STATUS, invalid state transition, exiting...");
                                               do_stop();
                                               try {
                                                   exit();
                                               } catch (Exception e) {}
                                               session.setStatus(RDCP.RDCP_UNDEFINED);
                                               return;
                                           }
                                           session.setStatus(event.getStatus());
                                           break;
                                       case RDCP.RDCP_WAITING_FOR_DATA:
                                           if (session.getStatus() != RDCP.RDCP_RECORDING &&
                                               session.getStatus() != RDCP.RDCP_WAITING_TO_REC) {
                                               mvod_file.log(MvodConfigFile.LOG_PUMP,
                                                   "EVENT    " +  user.getId() + "/" + session.getId() +
                                                   "UPDATE STATUS, invalid state transition, exiting...");
                                               do_stop();
                                               session.setStatus(RDCP.RDCP_UNDEFINED);
                                               try {
                                                   exit();
                                               } catch (Exception e) {}
                                               return;
                                           }
                                           session.setStatus(event.getStatus());
                                           break;
                                       default:
                                           if (event.getStatus() != session.getStatus()) {
                                               session.setStatus(event.getStatus());
                                           }
                                       }
                                       write_cache();
                                       break;

        case RDCP.RDCP_EVENT_UPDATE_TIME: mvod_file.log(MvodConfigFile.LOG_PUMP_ALL,
                                           "EVENT    " +  user.getId() + "/" + session.getId() +
                                           " UPDATE TIME " + event.getTime() + "." );
                                       // Time updates set the session time. While recording or
                                       // waiting for data, a time beyond the stored length becomes
                                       // the new length and the session file is rewritten: a
                                       // length of 60000 and a time of 61000 give a length of
                                       // 61000. Errors here are ignored, so the status and cache
                                       // are still updated.
                                       try {
                                           session.setTime(event.getTime());
                                           if (((session.getStatus() == RDCP.RDCP_RECORDING) ||
                                               (session.getStatus() == RDCP.RDCP_WAITING_FOR_DATA)) &&
                                               (session.getTime() > session.getLength())) {
                                               session.setLength(session.getTime());
                                               write_session();
                                           }
                                       } catch (Exception ex) {}
                                       session.setStatus(event.getStatus());
                                       write_cache();
                                       break;

        default:                       mvod_file.log(MvodConfigFile.LOG_PUMP_ALL,
                                           "EVENT    " +  user.getId() + "/" + session.getId() +
                                           " EVENT at " + time + " TYPE: " + event.getType() + "." );

        }

        if (active)
            cl_man.sendEvent(event, session, true);
    }

    /**
     * Runs every command other than NOP, STOP, PLAY, REC, FF and REW. A pump exception tears down
     * and closes the connection, marks the session undefined, calls exit and returns an internal
     * error. Only an RDCP_OK reply changes the session: the command's effect is copied into it,
     * then the pump's status and, when set, its time are adopted.
     */
    private synchronized RdcpReturn ctrlCmd(RdcpStreamCtrlCmd cmd) {
        RdcpReturn ret;
        ret = new RdcpReturn();

        try {
            ret = pump.rdcpCtrl(cmd);
        } catch (RdcpException ex) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage(ex.getMessage());
            try {
                session.setStatus(RDCP.RDCP_UNDEFINED);
                exit();
            } catch (PermissionDeniedException e) {}
        }

        if (ret.getReturnCode() != RDCP.RDCP_OK) {
            return ret;
        }

        try {
            switch (cmd.getType()) {
                // GOTO_NPT takes its first argument as the new time. SET_BLANK_SKIP with "off"
                // clears the medium and timeout; otherwise it takes the medium and timeout from
                // the two arguments. Parse errors anywhere in this switch are ignored, so the
                // status and time below are still adopted.
                case RDCP.RDCP_GOTO_NPT:   session.setTime(Integer.parseInt(cmd.getArgument(0)));
                                       break;
                case RDCP.RDCP_GOTO_START: session.setTime(0);
                                       break;
                case RDCP.RDCP_GOTO_END:   session.setTime(session.getLength());
                                       break;
                case RDCP.RDCP_SET_LOOP_MODE: session.setLoopMode(Integer.parseInt(cmd.getArgument(0)));
                                       break;
                case RDCP.RDCP_SET_BLANK_SKIP: if (cmd.getArgument(0).equals("off")) {
                                               session.setBlankSkipMedia("");
                                               session.setBlankSkipTimeout(0);
                                           } else {
                                               session.setBlankSkipMedia(cmd.getArgument(0));
                                               session.setBlankSkipTimeout(Integer.parseInt(cmd.getArgument(1)));
                                           }
                                       break;
                case RDCP.RDCP_SET_REC_MODE: session.setRecMode(Integer.parseInt(cmd.getArgument(0)));
                                       break;
                case RDCP.RDCP_SET_REC_TIMEOUT: session.setRecTimeout(Integer.parseInt(cmd.getArgument(0)));
                                       break;
                // Mute appends the medium only if it is absent, which keeps the list free of
                // duplicates: ["audio"] muted with "video" becomes ["audio","video"], and muting
                // "audio" again changes nothing. Unmute relies on that when it sizes its result
                // one shorter: ["audio","video"] unmuted with "audio" becomes ["video"].
                case RDCP.RDCP_MUTE:       String a[] = session.getMutedMedia();
                                           boolean mute = true;
                                           for (int i=0;i < a.length;i++) {
                                               if (a[i].equals(cmd.getArgument(0))) {
                                                   mute = false;
                                               }
                                           }
                                           if (mute == true) {
                                               String b[] = new String[a.length + 1];
                                               for (int i=0;i < a.length;i++)
                                                   b[i] = a[i];
                                               b[a.length] = cmd.getArgument(0);
                                               session.setMutedMedia(b);
                                           }
                                       break;
                case RDCP.RDCP_UNMUTE:     String a1[] = session.getMutedMedia();
                                           boolean unmute = false;
                                           for (int i=0;i < a1.length;i++) {
                                               if (a1[i].equals(cmd.getArgument(0))) {
                                                   unmute = true;
                                               }
                                           }
                                           if (unmute == true) {
                                               String b1[] = new String[a1.length - 1];
                                               int j=0;
                                               for (int i=0;i < a1.length;i++) {
                                                   if (!a1[i].equals(cmd.getArgument(0))) {
                                                       b1[j++] = a1[i];
                                                   }
                                               }
                                               session.setMutedMedia(b1);
                                           }
                                       break;
            }
        } catch (Exception ex) {}

        // Relayed through cl_man.sendCmd only when the command asks for it.
        if (cmd.notifyOthers()) {
            cl_man.sendCmd(cmd, session);
         }
        if (ret.getStatus() != session.getStatus())
            session.setStatus(ret.getStatus());

        if (ret.getTimeIsSet())
            session.setTime(ret.getTime());

        return ret;
    }

    /**
     * Sends a REC command. Pump errors are handled as in ctrlCmd. On RDCP_OK, the pump's status
     * and time are adopted and the command is relayed with cl_man.sendCmd.
     */
    private synchronized RdcpReturn rec(RdcpStreamCtrlCmd cmd) {
        RdcpReturn ret = new RdcpReturn();

        try {
            ret = pump.rdcpCtrl(cmd);
        } catch (RdcpException ex) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage(ex.getMessage());
            try {
                session.setStatus(RDCP.RDCP_UNDEFINED);
                exit();
            } catch (PermissionDeniedException e) {}
        }

        if (ret.getReturnCode() != RDCP.RDCP_OK) {
            return ret;
        }

        session.setStatus(ret.getStatus());

        if (ret.getTimeIsSet())
            session.setTime(ret.getTime());

        cl_man.sendCmd(cmd, session);
        return ret;
    }

    /**
     * Sends a PLAY command. Unlike the other helpers, a pump error does not call exit: the
     * connection is closed, the session is marked undefined and the error reply is returned. The
     * first successful play of a multicast announcement, with SAP sending enabled, creates the SAP
     * sender.
     */
    private synchronized RdcpReturn play(RdcpStreamCtrlCmd cmd) throws Exception {

        RdcpReturn ret  = new RdcpReturn();

        try {
            ret = pump.rdcpCtrl(cmd);
        } catch (RdcpException ex) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
            session.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage(ex.getMessage());
        }

        if (ret.getReturnCode() != RDCP.RDCP_OK) {
            return ret;
        }

        if (first_play && MvodConfigFiles.sap_file.getSendAnnouncements()
                                && session.getAn(0).isMulticast()) {
            sender = new SapSender(session.getAn(0), session);
            first_play = false;
        }

        session.setStatus(ret.getStatus());

        if (ret.getTimeIsSet())
            session.setTime(ret.getTime());

        cl_man.sendCmd(cmd, session);
        return ret;

    }

    /**
     * Sends a STOP. After an OK reply the time is adopted. do_stop runs when the pump already
     * reports IDLE or the stop was immediate, with a start time of 0 or less. A stop scheduled for
     * later leaves the run going, and an IDLE status event then runs do_stop through event.
     */
    private synchronized RdcpReturn stop(RdcpStreamCtrlCmd cmd) {
        RdcpReturn ret = new RdcpReturn();

        try {
            ret = pump.rdcpCtrl(cmd);
        } catch (RdcpException ex) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage(ex.getMessage());
            try {
                session.setStatus(RDCP.RDCP_UNDEFINED);
                exit();
            } catch (PermissionDeniedException e) {}
        }

        if (ret.getReturnCode() != RDCP.RDCP_OK) {
            return ret;
        }

        if (ret.getTimeIsSet())
            session.setTime(ret.getTime());

        // suppress Stop on certain stati if called within an scheduled command
        if ((ret.getStatus() == RDCP.RDCP_IDLE) ||
            (Long.parseLong(cmd.getStartTime()) <= 0)) {
            do_stop();
        }
        return ret;
    }

    /**
     * Ends a run by clearing the schedule in the fields and the session and setting IDLE. For a
     * recording, it then asks the pump for the recorded length. A failed query closes the
     * connection and exits, and a non-OK reply returns without notifying clients. An unparsable or
     * negative length counts as 0. The length also becomes the current time, which puts the
     * position at the end. Finally a STOP is relayed to the session's clients.
     */
    private synchronized void do_stop() {
        cmdStart = null;
        cmdStop  = null;
        session.setStartDate(0);
        session.setStopDate(0);

        if (session.getStatus() != RDCP.RDCP_RECORDING &&
            session.getStatus() != RDCP.RDCP_WAITING_FOR_DATA) {
            session.setStatus(RDCP.RDCP_IDLE);
        } else {
            session.setStatus(RDCP.RDCP_IDLE);
            RdcpReturn ret = new RdcpReturn();
            try {
                ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.getLength());
            } catch (RdcpException e) {
                try {
                    pump.teardown();
                    pump.close();
                    pump = null;
                } catch (RdcpException e1) {
                    pump.close();
                    pump = null;
                }
                ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
                try {
                    session.setStatus(RDCP.RDCP_UNDEFINED);
                    exit();
                } catch (PermissionDeniedException e1) {}
            }

            if (ret.getReturnCode() != RDCP.RDCP_OK) {
                return;
            }
            long l = 0;
            try {
                l = Long.parseLong(ret.getArgument());
            } catch (NumberFormatException e) {
                l = 0;
            }
            if (l<0)
                l = 0;
            session.setLength(l);
            session.setTime(l);
            // Only a positive length is persisted. se_list then gets its entry's length updated,
            // or a copy of the session added, without this session's participants.
            if (l > 0) {
                write_session();
                synchronized (se_list) {
                    int i = se_list.indexOf(session.getId());
                    if (i == -1) {
                        Session recorded = new Session(session);
                        recorded.removeAllClients();
                        se_list.addElement(recorded);
                    } else
                        se_list.elementAt(i).setLength(session.getLength());
                }
            }
        }
        cl_man.sendCmd(RdcpStreamCtrlCmd.stop(), session);
    }

    /**
     * Sends FF. On RDCP_OK the session becomes FF_ING whatever status the reply carries, and the
     * command is relayed. Errors are handled as in ctrlCmd.
     */
    private synchronized RdcpReturn ff(RdcpStreamCtrlCmd cmd) {
        RdcpReturn ret = new RdcpReturn();

        try {
            ret = pump.rdcpCtrl(cmd);
        } catch (RdcpException ex) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage(ex.getMessage());
            try {
                session.setStatus(RDCP.RDCP_UNDEFINED);
                exit();
            } catch (PermissionDeniedException e) {}
        }

        if (ret.getReturnCode() != RDCP.RDCP_OK) {
            return ret;
        }

        session.setStatus(RDCP.RDCP_FF_ING);

        cl_man.sendCmd(cmd, session);
        return ret;
    }

    /**
     * Sends REW. On RDCP_OK the session becomes REW_ING whatever status the reply carries, and the
     * command is relayed. Errors are handled as in ctrlCmd.
     */
    private synchronized RdcpReturn rew(RdcpStreamCtrlCmd cmd) {
        RdcpReturn ret = new RdcpReturn();

        try {
            ret = pump.rdcpCtrl(cmd);
        } catch (RdcpException ex) {
            try {
                pump.teardown();
                pump.close();
                pump = null;
            } catch (RdcpException e) {
                pump.close();
                pump = null;
            }
            ret.setReturnCode(RDCP.RDCP_INTERNAL_SERVER_ERROR);
            ret.setStatus(RDCP.RDCP_UNDEFINED);
            ret.setMessage(ex.getMessage());
            try {
                session.setStatus(RDCP.RDCP_UNDEFINED);
                exit();
            } catch (PermissionDeniedException e) {}
        }

        if (ret.getReturnCode() != RDCP.RDCP_OK) {
            return ret;
        }

        session.setStatus(RDCP.RDCP_REW_ING);

        cl_man.sendCmd(cmd, session);
        return ret;
    }

    /**
     * Acts only on idle or undefined sessions. If cl_man no longer knows the temporary owner, the
     * session leaves sel_list and si_list, becomes undefined, and loses its cache and its pump.
     * Otherwise participants whose users are gone are removed, starting at index 1 of the
     * participant list.
     */
    public void alive(String id) {
        Vector participants = session.getParticipants(0);
        if ((session.getStatus() == RDCP.RDCP_IDLE) || (session.getStatus() == RDCP.RDCP_UNDEFINED)) {
            boolean is_alive = cl_man.getUser(session.getTmpOwner())!=null;
            if (!is_alive) {
                sel_list.removeElement(session);
                session.setStatus(RDCP.RDCP_UNDEFINED);
                si_list.remove(session.getId());
                delete_cache();
                if (pump != null) {
                    try {
                        pump.teardown();
                        pump.close();
                        pump = null;
                    } catch (RdcpException e) {
                        pump.close();
                        pump = null;
                    }
                }
                return;
            }

            for (int i=1;i < participants.size();i++) {
                is_alive = cl_man.getUser(((Participant)participants.elementAt(i)).getId())!=null;
                if (!is_alive) {
                    session.removeParticipant(((Participant)participants.elementAt(i)).getId());
                }
            }
        }
    }

    /**
     * Validates and completes an announcement for setSession. Unlike init, which caps TTLs, it
     * rejects any TTL above the user's maximum: with a user TTL of 16, a requested 32 throws. It
     * then keeps the current announcement's id, fills the origin with version "0", "IN", "IP4" and
     * this host's address, and copies the user's email and phone into description 0.
     */
    private synchronized void buildAnnouncement(Announcement an) throws Exception {
        int ttl = Integer.parseInt(user.getTtl());
                Announcement se_an = session.getAn(0);
                // reject ttl's above the user's max ttl
                if (Integer.parseInt(((Sdp)an.getDe(0)).getConnectionTtl()) > ttl) {
                    throw new Exception("Sorry, you can't set the ttl to "+((Sdp)an.getDe(0)).getConnectionTtl()+ " your maximum allowed ttl is: "+ ttl);
                }
                for (int i=0; i < an.getMedia(0).size(); i++) {
                    if (Integer.parseInt(((SdpMedia)an.getMedia(0).elementAt(i)).getConnectionTtl()) > ttl) {
                        throw new Exception("Sorry, you can't set the ttl to "+((Sdp)an.getDe(0)).getConnectionTtl()+" your maximum allowed ttl is: "+ ttl);
                    }
                }

                String local_host = null;
                try {
                    local_host = InetAddress.getLocalHost().toString();
                    // InetAddress.toString gives "name/address", so the text after the slash is
                    // the numeric address; if the lookup fails, "-" is used.
                    local_host = local_host.substring(local_host.indexOf("/") + 1);
                } catch (Exception ex) {}
                an.setId(se_an.getId());
                an.getDe(0).setProtocolVersion("0");
                an.getDe(0).setOriginNetworkType("IN");
                an.getDe(0).setOriginAddressType("IP4");
                an.getDe(0).setOriginAddress(local_host==null ? "-" : local_host);

                if (user.getEmail().length() > 0) {
                    String em[] = new String[1];
                    em[0] = user.getEmail();
                    an.getDe(0).setEmailAddress(em);
                }

                if (user.getPhone().length() > 0) {
                    String ph[] = new String[1];
                    ph[0] = user.getPhone();
                    an.getDe(0).setPhoneNumber(ph);
                }
    }

    /**
     * While passive, events are still handled but are no longer forwarded to clients.
     */
    public synchronized void passivate() {
        this.active = false;
    }

    public synchronized void activate() {
        this.active = true;
    }

    /**
     * Serializes this whole object, without its transient fields, to <cache directory>/<session
     * id>.se, replacing any earlier file. Returns false when the directory is missing, is not a
     * directory, or writing fails; the calls in this class ignore the result.
     */
    public synchronized boolean write_cache() {
        try {
            File f = new File(mvod_file.getCacheDirectory());
            if (f.exists() == false) {
                System.out.println("SapReceiver::write_cache() Directory " +
                                    mvod_file.getCacheDirectory() + " does not exist.");
                return false;
            } else if (f.isDirectory() == false) {
                System.out.println("SapReceiver::write_cache() " +
                                   mvod_file.getCacheDirectory() + " is not a directory.");
                return false;

            }

            FileOutputStream fos = new FileOutputStream(mvod_file.getCacheDirectory() + "/" + session.getId() + ".se");
            try {
                ObjectOutputStream out = new ObjectOutputStream(fos);
                out.writeObject(this);
                out.flush();
                out.close();
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Kills and interrupts the cache manager, then removes the cache file; errors are only
     * printed.
     */
    private synchronized void delete_cache() {
        try {
            if (scm != null) {
                scm.kill();
                scm.interrupt();
                scm = null;
            }
            File f = new File(mvod_file.getCacheDirectory() + "/" + session.getId() + ".se");
            f.delete();
        } catch (Exception ex) {
            System.out.println("SessionInterface::delete_cache() EXCEPTION: " + ex.getMessage());
        }

    }

    /**
     * Deletes the old session file before writing, so a failed write leaves no earlier file
     * behind. The failure marks the session undefined and removes it from sel_list through
     * write_failed, whose exception is swallowed, and the method returns false.
     */
    public synchronized boolean write_session() {
        File f = new File(mvod_file.getSessionDirectory(), session.getFileName());
        f.delete();
        try {
            session.write(mvod_file.getSessionDirectory());
            return true;
        } catch (IOException e) {
            try {
                write_failed();
            } catch (Exception e1) {}
            return false;
        }
    }

    /**
     * One recovery step: informs active clients, logs, and attempts restart(true), which skips the
     * state-based shortcuts of restart(false).
     */
    public boolean recover() {
        if (active) {
            RdcpEvent evt  = new RdcpEvent(RDCP.RDCP_EVENT_DISPLAY_MESSAGE, session.getId(), session.getStatus(),
                                           session.getTime(), "MVoD Server lost connection to RTP DataPump, still trying to recover...");
            cl_man.sendEvent(evt, session, true);
        }
        mvod_file.log(MvodConfigFile.LOG_SERVER,
            "RECOVER "+user.getId()+"/"+session.getId()+" still trying...");
        return restart(true);
    }

    public synchronized boolean restart() {
        return restart(false);
    }

    /**
     * Rebuilds the pump connection and state. An undefined session is given up and recovery is
     * stopped. With always false, idle, fast-forwarding or rewinding sessions are dropped, a
     * looping playback loses its loop, and an open-ended recording is limited to 1800 seconds, so
     * cmdStop is 1800000 ms ahead. Then init logs in again, the modes and mutes are replayed, and
     * vanished participants are dropped. The position is restored and the last command resent with
     * its remaining schedule. Any failure deletes the cache and returns false.
     */
    public synchronized boolean restart(boolean always) {
        String msg="";
        if (session.getStatus() == RDCP.RDCP_UNDEFINED) {
            delete_cache();
            if (rcm != null) {
                rcm.kill();
                rcm.interrupt();
                rcm = null;
            }
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                "RESTART "+user.getId()+"/"+session.getId()+" giving up.");
            return false;
        }
        int status = session.getStatus();
        if (!always) {
            if ((status == RDCP.RDCP_IDLE) ||
                (status == RDCP.RDCP_UNDEFINED) ||
                (status == RDCP.RDCP_FF_ING) ||
                (status == RDCP.RDCP_REW_ING)) {

                si_list.remove(session.getId());
                sel_list.removeElement(session);
                delete_cache();
                return false;
            } else if (lastCmd != null) {
                if (lastCmd.getType() == RDCP.RDCP_PLAY &&
                    session.getLoopMode() == RDCP.RDCP_LOOP_MODE_ON) {
                    session.setLoopMode(RDCP.RDCP_LOOP_MODE_OFF);
                } else if (lastCmd.getType() == RDCP.RDCP_REC && cmdStop == null) {
                    // limit an open-ended recording to 30 minutes
                    cmdStop = new Date(new Date().getTime() + 1800*1000);
                    lastCmd.setDuration(Long.toString(1800));
                }
            } else {
                cmdStart = null;
                cmdStop  = null;
            }
        }

        RdcpReturn ret;
        // The position is taken before init and formatted like the log times in rdcpCtrl.
        long pos = session.getTime();
        String pos_str = "";
        long x = pos / 1000;
        pos_str = (x / 3600 % 99 < 10 ? "0" : "") + Long.toString(x / 3600 % 99);
        pos_str = pos_str + ":" + (x / 60 % 60 < 10 ? "0" : "") + Long.toString(x / 60 % 60);
        pos_str = pos_str + ":" + (x % 60 < 10 ? "0" : "") + Long.toString(x % 60);


        try {
            init(user, session, recordable);
        } catch (Exception ex) {
            delete_cache();
            return false;
        }

        // The session's settings go to the new pump connection in this order: loop mode, record
        // mode, record timeout, blank skip when both medium and timeout are set, then one MUTE per
        // muted medium.
        try {
            ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.setLoopMode(session.getLoopMode()));
            ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.setRecMode(session.getRecMode()));
            ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.setRecTimeout(session.getRecTimeout()));
            if (!session.getBlankSkipMedia().equals("") &&
                session.getBlankSkipTimeout() > 0) {
            ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.setBlankSkip(session.getBlankSkipMedia(),
                                                               session.getBlankSkipTimeout()));
            }
            String a[] = session.getMutedMedia();

            for (int i=0;i < a.length;i++) {
                ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.mute(a[i]));
            }
        } catch (Exception ex) {
            System.out.println("SessionInterface::restart() EXCEPTION: " + ex.getMessage());
            delete_cache();
            return false;
        }

        // Participants whose users cl_man no longer knows are dropped. The temporary owner is only
        // inactivated, so the session keeps its owner.
        Vector p = session.getParticipants(0);
        for (int i = 0; i < p.size(); i++) {
            String userid = ((Participant)p.elementAt(i)).getId();
            if (cl_man.getUser(userid) == null) {
                 if (session.getTmpOwner().equals(userid))
                     session.inactivateParticipant(userid);
                 else
                     session.removeParticipant(userid);
            }
        }
        // active ends up true exactly when some participant is active. It is first set to the
        // opposite so that activate or passivate makes the change.
        active = session.getActiveParticipants() > 0;
        if (active) {
            active = false;
            activate();
        }
        else {
            active = true;
            passivate();
        }

        // Recording states, WAITING_TO_REC included, resume at the end of the file; other states
        // go back to the saved position.
        try {
            if (status == RDCP.RDCP_RECORDING || status == RDCP.RDCP_WAITING_FOR_DATA) {
                ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.gotoEnd());
            } else if (status == RDCP.RDCP_WAITING_TO_REC){
                ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.gotoEnd());
            } else {
                ret = pump.rdcpCtrl(RdcpStreamCtrlCmd.gotoTime(pos));
            }
                Date now = new Date();
                // The saved start becomes a delay from now: a start 90000 ms ahead gives a start
                // time of "90", and a start already past gives "0". The saved stop becomes the
                // remaining duration the same way, and if it has passed, recovery is abandoned.
                // Without a stop time, the last command is resent unchanged apart from its start.
                if (lastCmd != null && cmdStart != null) {
                    long s = cmdStart.getTime() - now.getTime();
                    if (s < 0) {
                        System.out.println("SessionInterface::restart() too late, start anyway: "+s);
                        lastCmd.setStartTime("0");
                    } else {
                        System.out.println("SessionInterface::restart() scheduledCmd due in: "+s/1000+" secs");
                        lastCmd.setStartTime(Long.toString(s/1000));
                    }
                }
                if (lastCmd != null && cmdStop != null) {
                    long s = cmdStop.getTime() - now.getTime();
                    if (s <= 0) {
                        System.out.println("SessionInterface::restart() time is up, sorry...");
                        msg = "-> too late to recover \""+session.getName()+"\" for "+session.getTmpOwner()+" (session was <"+RDCP.RDCP_STATE[status]+">)";
                        delete_cache();
                        return false;
                    } else {
                        lastCmd.setDuration(Long.toString(s/1000));
                    }
                    ret = pump.rdcpCtrl(lastCmd);
                    msg = "-> reacovered \""+session.getName()+"\" for "+session.getTmpOwner()+" (session is <"+RDCP.RDCP_STATE[status]+"> at "+pos_str+")";
                }
                else
                {
                    if (lastCmd != null) ret = pump.rdcpCtrl(lastCmd);
                    msg = "-> recovered \""+session.getName()+"\" for "+session.getTmpOwner()+" (session is <"+RDCP.RDCP_STATE[status]+"> at "+pos_str+")";
                }
        } catch (Exception ex) {
            System.out.println("SessionInterface::restart() EXCEPTION: " + ex.getMessage());
            delete_cache();
            return false;
        }
        // The status of the last pump reply becomes the session status, and the recovery reference
        // is cleared.
        session.setStatus(ret.getStatus());

        if (active) {
            RdcpEvent stat = new RdcpEvent(RDCP.RDCP_EVENT_UPDATE_STATUS, session.getId(), session.getStatus(),
                                           session.getTime(), "session sucessfully recovered.");
            cl_man.sendEvent(stat, session, true);
        }

        rcm    = null;
        System.out.println(msg);

        mvod_file.log(MvodConfigFile.LOG_SERVER,
            "RESTART "+user.getId()+"/"+session.getId()+" "+msg);
        return true;
    }

    /**
     * Records PLAY and REC with absolute start and stop times: start "60" and duration "300" give
     * cmdStart now+60 s and cmdStop now+360 s, and "0" or empty means immediate or open-ended. A
     * STOP during a run sets cmdStop to now plus its delay. During a wait it shortens the pending
     * run, or clears its schedule when the run would end before starting. In other states the
     * saved command is dropped. The times are then copied to the session, where 0 means none.
     */
    private synchronized void save_cmd(RdcpStreamCtrlCmd cmd) {
        if (cmd.getType() == RDCP.RDCP_REC || cmd.getType() == RDCP.RDCP_PLAY) {
            lastCmd = new RdcpStreamCtrlCmd(cmd);

            if (cmd.getStartTime().equals("0") || cmd.getStartTime().equals(""))
                cmdStart = null;
            else
                cmdStart = new Date(new Date().getTime() + Long.parseLong(cmd.getStartTime())*1000);
            if (cmd.getDuration().equals("0") || cmd.getDuration().equals(""))
                cmdStop  = null;
            else
                cmdStop  = new Date(new Date().getTime() + Long.parseLong(cmd.getStartTime())*1000 + Long.parseLong(cmd.getDuration())*1000);

        } else if (cmd.getType() == RDCP.RDCP_STOP) {
            if (session.getStatus() == RDCP.RDCP_RECORDING ||
                session.getStatus() == RDCP.RDCP_WAITING_FOR_DATA ||
                session.getStatus() == RDCP.RDCP_PLAYING) {
                cmdStart = null;
                cmdStop = new Date(new Date().getTime() + Long.parseLong(cmd.getStartTime())*1000);
            } else if (session.getStatus() == RDCP.RDCP_WAITING_TO_PLAY ||
                       session.getStatus() == RDCP.RDCP_WAITING_TO_REC) {
                if (!cmd.getStartTime().equals("0") && !cmd.getStartTime().equals("")) {
                    // Example: a play scheduled 60 s ahead with a stop in 90 s gives a duration of
                    // 30 s, so cmdStop is cmdStart plus 30 s. A stop in 30 s gives -30 s and
                    // clears both times.
                    long duration = (new Date().getTime() + Long.parseLong(cmd.getStartTime()) * 1000) - cmdStart.getTime();
                    if (duration > 0)
                        cmdStop = new Date(cmdStart.getTime() + duration);
                    else {
                        cmdStop = null;
                        cmdStart = null;
                    }
                }
            } else {
                lastCmd = null;
            }
        }
        if (cmdStart != null)
            session.setStartDate(cmdStart.getTime());
        else
            session.setStartDate(0);
        if (cmdStop != null)
            session.setStopDate(cmdStop.getTime());
        else
            session.setStopDate(0);

    }

    /**
     * Always throws, after marking the session undefined and removing it from sel_list.
     */
    private synchronized void write_failed() throws PermissionDeniedException {
        session.setStatus(RDCP.RDCP_UNDEFINED);
        sel_list.removeElement(session);
        throw new PermissionDeniedException("Write of Session Information to local disk failed.");
    }

    /**
     * The user's group field may list several groups separated by spaces, tabs, commas or
     * semicolons, so "staff, video;admin" matches "video". Null on either side gives false.
     */
    private boolean isGroupMember(String group) {
        String groups = user.getGroup();
        if (groups == null || group == null) return false;
        StringTokenizer st = new StringTokenizer(groups, " \t,;");
        while (st.hasMoreTokens()) {
            if (st.nextToken().equals(group)) return true;
        }
        return false;
    }

    /**
     * Compares two rights strings as sets of letters, ignoring spaces, order and repeats. "rw d"
     * equals "dwr" and "rrw" equals "rw", but "rw" and "r" differ because 'w' is missing from the
     * second. Both strings are trimmed first.
     */
    private synchronized boolean compare_rights(String a, String b) {
        a = a.trim();
        b = b.trim();

        for (int i=0;i<a.length();i++) {
            if (!a.substring(i, i+1).equals(" ") && b.indexOf(a.substring(i, i+1)) == -1)
                return false;
        }
        for (int i=0;i<b.length();i++) {
            if (!b.substring(i, i+1).equals(" ") && a.indexOf(b.substring(i, i+1)) == -1)
                return false;
        }
        return true;
    }
}

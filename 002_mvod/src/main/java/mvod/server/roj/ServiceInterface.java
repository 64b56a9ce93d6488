package mvod.server.roj;

import mvod.admintool.AdminServer;
import mvod.admintool.PasswdUser;
import mvod.descr.Announcement;
import mvod.descr.AnnouncementRef;
import mvod.descr.AnnouncementSkeleton;
import mvod.descr.Sdp;
import mvod.descr.Session;
import mvod.descr.SessionRef;
import mvod.descr.SessionSkeleton;
import mvod.descr.User;
import mvod.descr.UserRef;
import mvod.descr.UserSkeleton;
import mvod.rdcp.RDCP;
import mvod.server.MvodConfigFile;
import mvod.server.MvodConfigFiles;
import mvod.server.MvodInfo;

import sunw.corba.SystemException;

/** this class implements the server-side, client-invokable functions for the description
  * and (recorded) session administration of one user.
  */
public class ServiceInterface implements ServiceInterfaceServant, MvodInfo, MvodConfigFiles {
   private static final int RDCP_DEBUG = 0;
   User user;
   AdminServer admin;

   /** creates a ServiceInterface object for the given user that holds a reference to the
     * AdminServer.
     */
   public ServiceInterface(User user, AdminServer admin) {
     this.user = user;
     this.admin = admin;
   }


   /** creates an UserReference for the specified id
     *  or for the calling user if the id is null or empty
     */
   public UserRef getUser(String id) throws UserNotExistsException {
     cl_man.checkClient(user);
     User u = null;
     if (id == null || id.length() == 0)
       u = user;
     else {
       u = cl_man.getUser(id);
       if (u == null)
         u = cl_man.readUser(id);
     }
     if (u == null) {
       mvod_file.log(MvodConfigFile.LOG_SERVER, "GET_USER error, user \""+id+"\" does not exist.");
       throw new UserNotExistsException(id);
     } else {
       mvod_file.log(MvodConfigFile.LOG_CMDS, "GET_USER for user "+u.getId()+" called.");
       return UserSkeleton.createRef(u);
     }
   }


   /** returns the UserReferences of all users
     */
   public UserRef[] getUsers() {
     cl_man.checkClient(user);
     mvod_file.log(MvodConfigFile.LOG_CMDS, "GET_USERS called.");
     return cl_man.getUsers();
   }

   public User getUser() {
     return user;
   }


   /** creates and return an AnnouncementReference for the AnnouncementObject that is specified
     * by the passed id string
     */
   public AnnouncementRef getAnnouncements(String id) throws DescrNotExistsException {
     cl_man.checkClient(user);
     Announcement an = null;
     AnnouncementRef ref = null;

     an = an_list.getAnnouncement(id);
     if (an != null) {
       ref = AnnouncementSkeleton.createRef(an);
     }

     return ref;
   }


   /** creates and return an SessionReference for the SessionObject that is specified
     * by the passed id string.
     */
   public SessionRef getRecordedSessions(String id) throws DescrNotExistsException {
     cl_man.checkClient(user);
     Session se = null;
     SessionRef ref = null;

     se = se_list.getSession(id, user);
     if (se != null) {
       ref = SessionSkeleton.createRef(se);
     }

     return ref;
   }


   /** creates and return a SessionReference for a SessionObject  which is currently selected
     * by another client (indicated by the tmpOwner field).
     */
   public SessionRef getOthersSessions(String id) throws DescrNotExistsException {
     cl_man.checkClient(user);
     Session se = null;
     SessionRef ref = null;
     String last_id;

     do {
       last_id = id;
       se = sel_list.getSession(id, user);
       if (se != null)
         id = se.getId();
     } while (se != null && !last_id.equals(id) && se.getTmpOwner().equals(user.getId()));

     // got the searched session or null
     if (se != null && se.getTmpOwner().equals(user.getId()))
       se = null;

     if (se != null) {
       ref = SessionSkeleton.createRef(se);
     }

     return ref;
   }


   /** creates and return a SessionReference for a SessionObject  which is currently selected
     * by this client (indicated by the tmpOwnerField).
     */
   public SessionRef getOwnSessions(String id) throws DescrNotExistsException {
     cl_man.checkClient(user);
     Session se = null;
     SessionRef ref = null;
     String last_id;

     do {
       last_id = id;
       se = sel_list.getSession(id, user);
       if (se != null)
         id = se.getId();
     } while (se != null && !last_id.equals(id) && !se.getTmpOwner().equals(user.getId()));

     // got the searched session or null
     if (se != null && !se.getTmpOwner().equals(user.getId()))
       se = null;

     if (se != null) {
       ref = SessionSkeleton.createRef(se);
     }

     return ref;
   }


   /** returns a SessionReference for the session with the given id. The selected sessions
     * list is searched first, then the sessions list; if neither contains the id a
     * DescrNotExistsException is thrown.
     */
   public SessionRef getSession(String id) throws DescrNotExistsException {
     cl_man.checkClient(user);
     Session se = null;
     SessionRef ref = null;

     synchronized(se_list) {
       synchronized(sel_list) {
         int i = sel_list.indexOf(id);
         if (i >= 0)
           ref = SessionSkeleton.createRef( sel_list.elementAt(i) );
         else {
           i = se_list.indexOf(id);
           if (i >= 0)
             ref = SessionSkeleton.createRef( se_list.elementAt(i) );
           else
             throw new DescrNotExistsException("Session "+id+" does not exist.");
         }
       }
     }

     return ref;
   }
  
   
   /** tries to select the Session that is specified by the passed id string.
     * If the session is not selected yet, the maximum number of sessions from the
     * configuration must not be reached and the user needs read rights for the session.
     * Then a copy of the Session with the status "ACTIVE" is created, added to the
     * selected sessions list, and a new SessionInterface object is created and added to
     * the SessionInterfaces list (indexed by the same id string).
     * If the session is already selected, the temporary owner reconnects to its existing
     * SessionInterface; other users join as passive participants unless the owner has
     * specified a unicast address or the server is still recovering.
     * A SessionInterfaceReference is returned to the client.
     */
   public SessionInterfaceRef select(String temp_id, boolean recordable) throws DescrNotExistsException, PermissionDeniedException {
     cl_man.checkClient(user);
  
     String temp_id1 = new String(temp_id);
     Session selected;
     SessionInterface temp;
     int i = 0;
     synchronized(se_list) {
       synchronized(sel_list) {
         if (se_list.indexOf(temp_id) == -1 && 
             sel_list.indexOf(temp_id) == -1) {
           mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+" descr not exists.");
           throw new DescrNotExistsException("ServiceInterface::select(): Description not longer exists :"+temp_id);
         }
         if (!sel_list.contains(temp_id1)) {
           if (se_list.size() == mvod_file.getMaxSessions())
             throw new PermissionDeniedException("Max Number of Sessions reached");
           i = se_list.indexOf(temp_id);
           if (!se_list.elementAt(i).checkRights(user, "r")) {
             mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+" no rights.");
             throw new PermissionDeniedException("You don't have the right to select this Session");
           }

           // create a modified (selected) session-object, without the participants of earlier selections
           selected = new Session( se_list.elementAt(i) );
           selected.removeAllClients();
           // activate this modified (selected) session
           selected.setStatus(RDCP.RDCP_IDLE);
           // make this client the temporary owner of this session (for management reasons)
           selected.addParticipant(user.getId(), true);
   
           // create a SessionInterface Object for this new instance of a selected session
           temp = new SessionInterface();
           try {
             temp.init(user, selected, recordable);
           }
           catch(Exception ex) {
             mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+" exception ("+ex.getMessage()+").");
             throw new PermissionDeniedException( ex.getMessage() );
           }

           sel_list.addElement(selected);
           synchronized(si_list) {
             si_list.put(selected.getId(), temp);
           }
           mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+
             " (new tmpOwner for \""+selected.getName()+"\").");
         }
         else {
           selected = sel_list.elementAt( sel_list.indexOf(temp_id) );
           if (((SessionInterface)si_list.get(temp_id)).getUserId().compareTo(user.getId()) == 0) {
             temp = (SessionInterface)si_list.get(temp_id);
             mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+
               " (tmpOwner reconnect to \""+selected.getName()+"\", session still "+
               RDCP.RDCP_STATE[selected.getStatus()]+").");
           }
           else {
             // passive participants are refused if the owner specified a unicast address
             // (first octet below 224)
             String address = ((Sdp)selected.getAn(0).getDe(0)).getConnectionConnectionAddress();
             int dot = address.indexOf('.');
             String firstOctet = dot >= 0 ? address.substring(0, dot) : address;
             if ( Integer.parseInt(firstOctet) < 224 ) {
               mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+
                 " owner specified unicast address, access denied.");
               throw new PermissionDeniedException( "You are not allowed to participate: Owner has specified a Unicast Address" );
             }
             // refuse while the SessionInterface of this session is still recovering
             if ( ((SessionInterface)si_list.get(temp_id)).isRecovering() ) {
               String msg = "MVoD Server lost connection to the RTP DataPump\n"+
                            "and is still trying to recover, try again later\n"+
                            "\n"+
                            "\n";
               mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+
                 " still trying to recover, access denied.");
                 throw new PermissionDeniedException(msg);
             }

             temp = new SessionInterface();
             try {
               temp.init(user, selected, recordable);
             }
             catch(Exception ex) {
               mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+" exception ("+ex.getMessage()+").");
               throw new PermissionDeniedException( ex.getMessage() );
             }
             mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT "+user.getId()+"/"+temp_id+
               " (passive participant in \""+selected.getName()+"\").");
           }
         }
       }
     } // + synchronized end

     if (selected.checkParticipant(user.getId())) {
       selected.activateParticipant(user.getId());
     }
     else
       selected.addParticipant(user.getId(), true);

     if (selected.getParticipants(0).size() == 1) {
       // initial activation of the SessionInterface, do not activate again
       ((SessionInterface)si_list.get(temp_id)).activate();
     }

     return SessionInterfaceSkeleton.createRef(temp);
   }


   /** tries to select the Announcement that is specified by the passed id string for
     * recording. Only users with "record" rights may do this. A copy of the Announcement
     * with this user as origin username is converted into a new SessionObject, which is
     * activated, added to the selected sessions list together with a new SessionInterface
     * and returned as a SessionInterfaceReference.
     */
   public SessionInterfaceRef selectAn(String temp_id) throws PermissionDeniedException, DescrNotExistsException {
     cl_man.checkClient(user);

     Announcement an = null;
     Session selected;
     SessionInterface temp;
     if (!user.getRights().equals("record")) {
       mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT_AN "+user.getId()+"/"+temp_id+" not allowed to record, access denied.");
       throw new PermissionDeniedException("Sorry, you are not allowed to record sessions.\nPlease contact your MVoD administrator.");
     }

     int i = an_list.indexOf(temp_id);
     if (i == -1) {
       mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT_AN "+user.getId()+"/"+temp_id+" descr not exists.");
       throw new DescrNotExistsException("Selected Announcement "+temp_id+" does not exist.");
     }

     // create a copy of the Announcement with this user as origin username
     an = new Announcement( an_list.elementAt(i) );
     an.getDe(0).setOriginUsername( user.getId() );

     // create a new Session object from the copied Announcement
     selected = new Session( an, user.getId() );
     // activate this modified (selected) session
     selected.setStatus(RDCP.RDCP_IDLE);
     // make this client the temporary owner of this session (for management reasons)
     selected.addParticipant(user.getId(), true);

     // create a SessionInterface Object for this new instance of a selected session
     try {
       temp = new SessionInterface();
       temp.init(user, selected, true);
     }
     catch(PermissionDeniedException pex) {
       selected.setStatus(RDCP.RDCP_UNDEFINED);
       selected.removeParticipant(user.getId());
       mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT_AN "+user.getId()+"/"+temp_id+
         " permission denied ("+pex.reason+").");
       throw pex;
     }
     catch(Exception ex) {
       selected.setStatus(RDCP.RDCP_UNDEFINED);
       selected.removeParticipant(user.getId());
       mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT_AN "+user.getId()+"/"+temp_id+" exception ("+ex.getMessage()+").");
       throw new PermissionDeniedException( ex.getMessage() );
     }
     sel_list.addElement(selected);
     synchronized(si_list) {
       si_list.put(selected.getId(), temp);
       temp.activate();
     }
     mvod_file.log(MvodConfigFile.LOG_SERVER, "SELECT_AN "+user.getId()+"/"+temp_id+
       " (new tmpOwner for \""+selected.getName()+"\").");
     return SessionInterfaceSkeleton.createRef(temp);
   }


   /** compares the old_pass argument with the password of the user specified by the id argument.
     * If the old and current password do not match, then no new password is set, the user is
     * notified with an PermissionDeniedException ("not changed").
     * If the specified user cannot be read, then a PermissionDeniedException is thrown.
     * Otherwise the new password is written back through the AdminServer.
     */
   public synchronized void changePasswd(String id, String old_pass, String new_pass) throws SystemException, PermissionDeniedException {
     cl_man.checkClient(this.user);
     // fetch user informations from the AdminServer
     PasswdUser user = new PasswdUser();
     try {
       user = admin.readUser(id);
     }
     catch(Exception ex) {
       throw new PermissionDeniedException( ex.getMessage() );
     }
     if (!user.password.equals(old_pass)) {
       mvod_file.log(MvodConfigFile.LOG_SERVER, "CHANGE_PASSWD invalid password for user "+id+", password not changed.");
       throw new PermissionDeniedException("invalid password, password not changed.");
     }

     user.password = new_pass;
     try {
       admin.rewriteUser(user);
     }
     catch(Exception ex) {
       throw new PermissionDeniedException( ex.getMessage() );
     }
     
     mvod_file.log(MvodConfigFile.LOG_CMDS, "CHANGE_PASSWD password for user "+id+", changed.");
   }
}

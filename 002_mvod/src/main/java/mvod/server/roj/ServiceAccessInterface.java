package mvod.server.roj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

import mvod.admintool.AdminServer;
import mvod.descr.MvodAp;
import mvod.descr.Session;
import mvod.descr.User;
import mvod.rdcp.RtpDataPumpStub;
import mvod.server.MvodConfigFile;
import mvod.server.MvodConfigFiles;
import mvod.server.MvodInfo;
import mvod.server.Server;
import mvod.tools.EndsWithFilter;
import mvod.tools.ParserInputStream;
import mvod.tools.Passwd;

import sunw.corba.SystemException;
import sunw.door.Orb;

public class ServiceAccessInterface implements ServiceAccessInterfaceServant,
                                               MvodInfo,
                                               MvodConfigFiles {

  private static final int RDCP_DEBUG = 0;
  MvodAp mvodap;
  AdminServer admin;

  /**
   * creates a new ServiceAccessInterface
   *
   * @param mvodap the mvodap description
   */
  public ServiceAccessInterface(MvodAp mvodap, AdminServer admin) 
  { 
    this.mvodap = mvodap; 
    this.admin = admin;
  }

  /**
   * set the MvodAp
   */
  public void setMvodAp(MvodAp mvodap) { this.mvodap = mvodap; }

  /**
   * read the session files (*.mvod) from the session directory
   */
  public synchronized int read_sessions() 
      throws Exception {

    FileInputStream fis;
    ParserInputStream pis = null;
    EndsWithFilter fi =  new EndsWithFilter(".mvod");
    String content[];
    RtpDataPumpStub pump = null;

    // clear the se_list
    se_list.removeAllElements();
 
    // now get all the session files
    File f = new File(mvod_file.getSessionDirectory());
    if (!f.exists()) 
      throw new Exception("directory " + mvod_file.getSessionDirectory() + 
                          " does not exist.");
    if (!f.isDirectory()) 
      throw new Exception(mvod_file.getSessionDirectory() + 
                          "is not a directory.");
    content = f.list(fi);
    if (content.length > 0) {
      try {
        pump = new RtpDataPumpStub( mvod_file.getDataPumpHost(),
                                    mvod_file.getDataPumpUserid(),
                                    Passwd.decrypt(mvod_file.getDataPumpPasswd()),
                               null, "dummy");
      } catch (Exception e) {
        throw new Exception(e.getMessage());
      };
      if (pump == null) throw new Exception("No RTP DataPump present?");
      
      for (int i=0; i < content.length; i++) {
        try {
          fis = new FileInputStream(mvod_file.getSessionDirectory() + "/"
                                  + content[i]);
          pis = new ParserInputStream(fis);
        } catch (FileNotFoundException e) {
          System.out.println("File not found: " + 
                             mvod_file.getSessionDirectory() + "/" + content[i]);
          continue;
        };
        // read the file
        Session se = new Session();
        try {
          se.readFile(pis, pump);
          int found = se_list.indexOf(se.getId());
          if (found == -1) {
	    System.out.print(".");
            se_list.addElement(se);
          } else {
            System.out.println("Warning dupplicate session id in: " + 
                               content[i] );
          }
          pis.close();
        } catch (IOException e) {
          System.out.println("Error getting session information for " +
                             content[i]);
          System.out.println("(IOException: " + e.getMessage() + ")");
        } catch ( java.lang.NullPointerException e) { 
          System.out.println("Error getting session information for " +
                             content[i]);
          System.out.println(
                             "(probably due to a syntax error in the session file)");
        } catch (Exception e) {
          System.out.println("Error getting session information for " +
                             content[i]);
          System.out.println("(RTP DataPump returns: " +
                             e.getMessage() +
                             ")");
        } finally {
          try {
            pis.close();
          } catch (IOException e) {}
        };
      }; // for...
      try {
        pump.close();
      } catch (Exception e) {}
    };
    return se_list.size();
  }

  /**
   * sets the MvodAp information
   *
   * @param mvodap MvodAp description
   */
  public synchronized void setMvodApAttr(MvodAp mvodap) {
    this.mvodap = mvodap;
  }

  /**
   * returns the MvodAp 
   *
   * @return the mvodap description
   */
  public synchronized mvod.descr.MvodApRef getMvodApAttr() 
               throws SystemException {
    mvodap.setUsersConnected( new Integer(cl_man.getNbOfUsers()) ); 
    mvodap.setSessionsRecorded( new Integer(se_list.size()) );
    mvodap.setSessionsActive( new Integer(sel_list.size()) );
    return mvod.descr.MvodApSkeleton.createRef(mvodap);
  }

  /**
   * keep-alive call of a client; does nothing
   *
   * @param id the userid
   */
  public void alive(String id) {
  }

  /** 
   * logs in a registered user, or a guest who sends his email address
   * as password
   */
  public synchronized ServiceInterfaceRef 
                       login(mvod.client.roj.ClientEventInterfaceRef cl_evt_if, 
                             String id, String pass, 
                             double client_version,
                             boolean force)  
                             throws SystemException, 
                                    mvod.server.roj.PermissionDeniedException,
                                    mvod.server.roj.AlreadyLoggedInException {
    User user = null;

    // this is needed in order that the ORB knows that
    // the new ref. is different from the one used on 
    // other accesses from the same management interface
    if (Orb.inDoorCall()) {
      Orb.enableRecycling(false);
      if (client_version < Server.REQUIRED_CLIENT_VERSION) {
        mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                id + "/" + Orb.getCallerHostName() +
                " wrong client version " + client_version);
        throw new PermissionDeniedException(
                  "Your MVoD Client Version " + client_version +
                               " is not valid with this server,\n" + 
                  "please upgrade to " + Server.LATEST_CLIENT_VERSION);
      };
      boolean allready_logged_in = false;
      User logged_in = cl_man.getUser(id);
      if (logged_in != null) allready_logged_in = true;
      if ( !(allready_logged_in && force == true) && 
            (cl_man.getNbOfUsers() == mvod_file.getMaxUsers()) ) {
        mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                id + "/" + Orb.getCallerHostName() +
                " too many users already logged in.");
        throw new PermissionDeniedException("sorry, too many users already logged on");
      };
      if (id.indexOf("guest") != 0) {
        // try if id and password are correct
        user = cl_man.readUser(id);
        if (user != null) {
          if (user.getPassword().equals(pass)) {
            if (allready_logged_in && force) {
              mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                      id + "/" + Orb.getCallerHostName() +
                      " logout forced on " + logged_in.getHost() ); 
              cl_man.forceLogout(id);
              allready_logged_in = false;
            };
            if (allready_logged_in) {
              mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                      id + "/" + Orb.getCallerHostName() +
                      " already logged in from " + logged_in.getHost()); 
                throw new 
                          AlreadyLoggedInException("User " + id + 
                                           " already logged in from host:\n" + 
                                           logged_in.getHost()); 
            }; 
            mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                    id + "/" + Orb.getCallerHostName());
            user.setHost(Orb.getCallerHostName());
            user.setEvtIf(cl_evt_if);
            // add this user to the cl_man list
            cl_man.addClient(user);
            // send back the ref to the managent if
            return ServiceInterfaceSkeleton.createRef( 
                              new ServiceInterface( user, admin) ); 
          } else {
            // password is wrong
            mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                    id + "/" + Orb.getCallerHostName() + " (invalid password).");
            throw new PermissionDeniedException("wrong userid or password");
          }
        } else {
          mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                  id + "/" + Orb.getCallerHostName() + " (userid unknown).");
          throw new PermissionDeniedException("wrong userid or password");
        }
      } else  {
        if (mvod_file.getGuestLoginAllowed()) {
          if ( (pass.indexOf("@") != 0) &&
               (pass.indexOf("@") != pass.length()-1) &&
               (pass.indexOf("@") != -1) &&
               (pass.indexOf(".") != -1) ) {
            // create a user for the guest
            user = cl_man.readUser("guest");
            if (user == null) {
              user = new User();
              user.setName("guest login");
              user.setRights("read-only");
              user.setTtl("15");
            };
            user.setId(id);
            user.setEmail(pass);
            user.setPhone("not available");
            user.setHost(Orb.getCallerHostName());
            user.setEvtIf(cl_evt_if);
            // add this user to the active users list
   	    cl_man.addClient(user);
            mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                    id + "/" + Orb.getCallerHostName());
            // send back the ref to the managent if
            return ServiceInterfaceSkeleton.createRef( 
                              new ServiceInterface( user, admin ) ); 
          } else {
            // no '@' check violated
            mvod_file.log(MvodConfigFile.LOG_USER, "LOGIN "+
                    id + " from " + Orb.getCallerHostName() +
	            " no valid password sent (" + pass + ")."); 
            throw new PermissionDeniedException(
              "guests need to send their full email address as password");
          }
        } else {
          throw new PermissionDeniedException(
                   "sorry, guest login is not allowed on this server");
        }
      }
    };
    return null;
  }
 
  /** 
   * removes user from the cl_man list
   *
   * @param id the userid
   */
  public synchronized void logout(String id) 
                           throws SystemException {
    // remove user from the user list
    User user = cl_man.getUser(id);
    if (user == null) return;
    mvod_file.log(MvodConfigFile.LOG_USER, "LOGOUT "+
  	          id + "/" + user.getHost());
    cl_man.removeClient(id);
  }

  /**
   * read all the cached session descriptions (each session has a file 
   * SessionName.se in which the SessionInterface is stored), or delete
   * them if clean is set
   * 
   * @return number of deleted cache files or of restarted sessions
   */
  public int read_cache(boolean read, boolean clean) {

    if (!clean && !read) return 0;
    ObjectInputStream oin;
    int nb = 0;
    String current = "";

    try {
      File f = new File(mvod_file.getCacheDirectory());
      if (!f.exists()) return 0;
      if (!f.isDirectory()) return 0;
      EndsWithFilter fi =  new EndsWithFilter(".se");
      String[] content = f.list(fi);
      if (content.length > 0) {
        for (int i=0; i < content.length; i++) {
          try {
          current = mvod_file.getCacheDirectory()+"/"+
                    content[i];
          if (clean) {
            f = new File( current );
            f.delete();
            ++nb;
          } else if (read) {
            mvod_file.log(MvodConfigFile.LOG_SERVER, "READ_CACHE " +
                          current);
            oin = new ObjectInputStream(
                        new FileInputStream(
                            mvod_file.getCacheDirectory()+"/"+
                            content[i]) );
            // read the sessionInterface and add it to the sessionInterface list
            SessionInterface si;
            try {
              si = (SessionInterface) oin.readObject();
            } finally {
              oin.close();
            }
	    si_list.put( si.getSe(0).getId(), si);
            // add the Session description to the active session list
            sel_list.addElement(si.getSe(0));
            // start the changemaster
            if (si.restart()) ++nb;
          } else {
            ++nb;
          };
          } catch (Exception e) {
            // remove the cache file that could not be handled
            try {
              File fc = new File( current );
              fc.delete();
            } catch (Exception e1) {
            };
          };
        }
        return nb;
      };
    } catch (Exception e) {
      // remove the cache file that could not be handled
      if (current.length() > 0) {
        try {
          File f = new File( current );
          f.delete();
        } catch (Exception e1) { 
        };
      };
    };
    return nb;
  }
}

/*
 * Starts and runs the video-on-demand server process: main builds a Server, init sets it up, and
 * start launches the thread loop that checks for idle clients every minute. init parses options,
 * reads the main config file, optionally registers the admin server, reads the SAP, AP, passwd and
 * group files from the root directory named in the main config, then sets up the ORB, binds the
 * service access object, loads recorded sessions, cached announcements and active sessions, and
 * starts the receiver and sender threads. The order matters: the root directory, the log and the
 * ORB port are only known after the matching files are read, and most failures call System.exit.
 * The admin callbacks log changes under the userid cached by login_event, re-read config files
 * from disk, and rebuild the threads that depend on them.
 */
package mvod.server;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Date;

import mvod.admintool.AdminServer;
import mvod.admintool.FileAccessException;
import mvod.admintool.FileCorruptException;
import mvod.admintool.Mvod;
import mvod.admintool.MvodAdminInterface;
import mvod.admintool.Mvodap;
import mvod.admintool.PasswdUser;
import mvod.admintool.Sap;
import mvod.server.roj.ServiceAccessInterface;
import mvod.server.roj.ServiceAccessInterfaceRef;
import mvod.server.roj.ServiceAccessInterfaceSkeleton;

import sunw.door.Naming;
import sunw.door.Orb;
import sunw.door.SingletonServer;
import sunw.door.naming.ContextRef;

/**
 * The MVoD Server main thread.
 */
public class Server extends Thread implements MvodConfigFiles,MvodInfo, 
  MvodAdminInterface
{

  /** Server version number	 */
  static public final double SERVER_VERSION = 0.9;
  /** Full server version string	 */
  static public final String SERVER_VERSION_STRING = "v" + SERVER_VERSION + "a";
  /** required MVoD Client version */
  static public final double REQUIRED_CLIENT_VERSION = 0.9;
  /** latest MVoD Client version */
  static public final double LATEST_CLIENT_VERSION = 0.9;
  /** debugging info on standard output */
  private static final int RDCP_DEBUG = 0;
  /** default mvod config file name */
  private String mvodConfigFile = ".mvod";
  /** default passwd file name */
  private String passwdFile = ".mvod_passwd";
  /** default group file name */
  private String groupFile = ".mvod_groups";
  /** default mvodap config file name */
  private String mvodapConfigFile = ".mvodap";
  /** default sap config file name */
  private String sapConfigFile = ".sap";

  /** RMI Port 	*/
  String rmi_port = AdminServer.DEFAULT_PORT;


  /** RMI Server object */
  static AdminServer admin = null;

  /** ServiceAccessInterface*/
  private ServiceAccessInterface service_access_interface;
  /** reference to the ServiceAccessInterface */
  private ServiceAccessInterfaceRef service_access_interface_ref;
  /** SAPlistener (thread) */
  private SapReceiver sap_receiver;
  /** MVoD AP server info */
  private MvodApServer mvodap_server; 
  /** MvodApSender(thread) */
  private MvodApSender mvodap_sender;
  /** AnnouncementTimeout(thread) */
  private AnnouncementTimeout announcement_timeout;
  /** Door Server object */
  private sunw.orb.Server orb_server;

  /** verbose flag */
  boolean verbose = false;
  /** flag if cached announcemens should be cleaned */
  boolean clean_cached_announcements = false; 
  /** flag if cached sessions should be cleaned */
  boolean clean_cached_sessions = false; 
  /** flag if cached sessions should be read if available */
  boolean read_cached_sessions = true; 
  /** flag to control start of RMI MVoD AdminInterface */
  boolean no_admin = false;

  /** login event user id cache */
  private String userid;

  /**
   * Initializes the MVoD Server.
   */
  private void init(String argv[]) {
    // The banner goes to standard error, while most later status messages go to standard output.
    System.err.println("");
    System.err.println("* * * * * * * * * * * * * * * * * * * * * * *");
    System.err.print(  "* MBone VCR on Demand Server " + 
		       SERVER_VERSION_STRING);
    // Pads the version string so the closing asterisk lines up with the frame. For example, "v" +
    // 0.9 + "a" gives "v0.9a", which is 5 characters long, so 15 - 5 = 10 spaces are printed.
    for(int i=0; i<15-SERVER_VERSION_STRING.length(); i++)
      System.err.print(" ");
    System.err.println("*");
    System.err.println("* Copyright (c) 1997 Example Research Group *");
    System.err.println("* * * * * * * * * * * * * * * * * * * * * * *");

    // parse arguments
    for( int i=0; i<argv.length; i++) {
      // Options are matched in order and each one sets a field. A repeated option simply sets the
      // field again. Any argument without a leading dash becomes the config file name, so if
      // several are given, the last one wins.
      if( argv[i].equals("-v") ) 
	verbose = true;
      else if( argv[i].equals("-a") ) 
	clean_cached_announcements = true;
      else if( argv[i].equals("-s") ) 
	clean_cached_sessions = true;
      else if( argv[i].equals("-r") ) 
	read_cached_sessions = false;
      else if( argv[i].equals("-n") ) 
	no_admin = true;
      else if( argv[i].equals("-p") ) {
	// "-p" as the last argument has no port to take. The process exits with status 0 even in this
	// error case.
	if( i+1 >= argv.length ) {
	  System.err.println("MVoD Server: option \"-p\" requires <rmi_port>, use -h for details.");
	  System.err.println("");
	  System.exit(0);
	}
	// The pre-increment consumes the following argument so the loop does not parse it as an option
	// or a file name. The port string is not checked here. The next branch accepts the joined
	// form, so "-p1099" sets rmi_port to "1099".
	rmi_port = argv[++i];
      }
      else if( argv[i].startsWith("-p") && !argv[i].equals("-p") ) 
	rmi_port = argv[i].substring(2);
      else if( argv[i].equals("-h") ) {
	// Help is printed and the process exits without starting anything.
	System.err.println("\nMVoD Server Help");
	System.err.println("Options:");
	System.err.println(" -a:\tclean cached announcements");
	System.err.println(" -h:\tthis help");
	System.err.println(" -n:\tdo not start the RMI MVoD Admin Interface");
	System.err.println(" -p <rmi_port>:\tuse <rmi_port> to contact the RMI registry");
	System.err.println(" -r:\tdo not try to restart cached active sessions");
	System.err.println(" -s:\tclean cached active sessions");
	System.err.println(" -v:\tverbose mode, displays connection information");
	System.err.println(" <filename>:\tfull path of the mvod config file, default ./.mvod");
	System.err.println("");
	System.exit(0);
      } else if( argv[i].indexOf("-")==0 ) {
	// Any other argument starting with "-" is rejected, including a lone "-" and unknown flags
	// such as "-x".
	System.err.println("MVoD Server: invalid option \"" + argv[i] + 
			   "\", use -h for details.");
	System.err.println("");
	System.exit(0);
      } else 
	mvodConfigFile=argv[i];
    }
    // check consistency of option combination
    if(!read_cached_sessions && clean_cached_sessions) {
      // -r turns off reading cached active sessions and -s asks to clean them, so the code refuses
      // to combine the two.
      System.err.println("MVoD Server: invalid option combination:");
      System.err.println("             -s and -r may not be specified together.");
      System.err.println("");
      System.exit(0);
   }     

    // The existence check uses f, which was built from the name as given, so a relative name is
    // resolved against the working directory. If getCanonicalPath throws, mvodConfigFile keeps the
    // original name.
    File f = new File(mvodConfigFile);
    try {
      // get canonical path
      mvodConfigFile = f.getCanonicalPath();
    } catch(IOException e1) {
      // no solution, f.getPath() is ok
    }
    // A missing config file ends the process with status 1, unlike the option errors above, which
    // exit with 0.
    if(!f.exists()) {
      System.out.println("");
      System.out.println("MVoD config file " + mvodConfigFile + " not found.");
      System.out.println("");
      System.exit(1);
    }

    try {
      if(verbose) System.out.println("Reading MVoD config (" + mvodConfigFile + ")...");
      // mvod_file is the shared object reached through MvodConfigFiles. It must be read before
      // anything else, because the root directory, log, session, cache and data pump settings used
      // below all come from it.
      MvodConfigFiles.mvod_file.read(mvodConfigFile);
    } catch (Exception ex) {
      System.out.println("");
      System.out.println("Error reading " + mvodConfigFile + ":\n" + 
			 ex.getMessage());
      System.out.println("");
      System.exit(1);
    }

    // write server start to logfile
    MvodConfigFiles.mvod_file.log(MvodConfigFile.LOG_SERVER,"----------------------------------------------------------");
    MvodConfigFiles.mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server " + 
	     SERVER_VERSION_STRING + " coming up...");
    MvodConfigFiles.mvod_file.log(MvodConfigFile.LOG_SERVER,"----------------------------------------------------------");

    // Without -n the admin server is built. With -n, admin stays null and is passed on as null to
    // ServiceAccessInterface below.
    if(no_admin == false) {
      // RMI MVoD Admin Interface
      try {
	if(verbose) 
	  System.out.print("Creating RMI MVoD AdminInterface... ");
	else
	  System.out.print(".");
	mvod_file.log(MvodConfigFile.LOG_SERVER,"Creating RMI MVoD AdminInterface... ");
	// The AdminServer receives this Server as its callback object, so admin actions arrive later
	// through login_event, the user and group events, and the set methods. It uses the port given
	// by -p, or AdminServer.DEFAULT_PORT otherwise.
	admin = new AdminServer(this, 
	 			MvodConfigFiles.mvod_file.getRootDirectory(),
	 			rmi_port);
	if(verbose) 
	  System.out.println("done.");
	else
	  System.out.print(".");
      } catch(FileAccessException e2) {
	// A FileAccessException or FileCorruptException is reported as a config file problem and ends
	// the process.
	mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + e2.getMessage());
        System.out.println("MVoD Server error: could not read MVoD config files:");
        System.out.println(e2.getMessage());
	System.exit(1);
      } catch(FileCorruptException e3) {
	mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + e3.getMessage());
        System.out.println("MVoD Server error: could not read MVoD config files:");
        System.out.println(e3.getMessage());
	System.exit(1);
      } catch(Exception e4) {
	// Any other exception is treated as a failure to bind in the RMI registry, and a setup guide
	// is printed before exiting.
	mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + e4.getMessage());
        System.out.println("MVoD Server error: ");
        System.out.println(e4.getMessage());
        System.out.println("");
        System.out.println("Could not bind RMI MVoD AdminInterface in RMI naming context.");
        System.out.println("Make sure that rmiregistry is running (e.g. you can start it");
        System.out.println("with the command \"mvod reg\" in $MVOD_HOME/bin). If you didn't");
        System.out.println("start rmiregistry with the \"mvod\" script, make sure that");
        System.out.println("the MVoD admin classes (in $MVOD_HOME/bin/mvod-admin.jar)");  
        System.out.println("are added to the CLASSPATH before starting rmiregistry.");
        System.out.println("");
        System.out.println("If the rmiregistry is allready running but listening on a different");
        System.out.println("port than the standard port (1099), you may specify the portnumber");
        System.out.println("when starting the MVoD Server with \"-p <rmi_port>\".");
        System.out.println("");
        System.out.println("If you don't want to start the MVoD server with the RMI MVoD Admin-");
        System.out.println("Interface, you may start the MVoD Server with the otion \"-n\".");
        System.out.println("However, be aware that in this case you may not change any of the");
        System.out.println("configuration parameters during runtime.");
        System.out.println("");
        System.exit(1);
      }
    } else {
      System.out.println("Note: MVoD Server starts without RMI MVoD AdminInterface.");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server starts without RMI MVoD AdminInterface.");
    } // if ! no_admin

    // now we know the MVoD root directory from .mvod, 
    // compute absolute path for .sap
    sapConfigFile = mvod_file.getRootDirectory() + "/" + sapConfigFile;

    // The path is built by joining the root directory, "/" and the default name, so a root of
    // /opt/mvod gives /opt/mvod/.sap. The absolute path stays in the field because setSAP re-reads
    // it later.
    try {
      if(verbose) System.out.println("Reading SAP/SDP config (" +
				     sapConfigFile + ")...");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading SAP/SDP config (" + sapConfigFile + ")...");
      MvodConfigFiles.sap_file.read(sapConfigFile);

    } catch (Exception ex) {
      System.out.println("");
      System.out.println("Error reading " + sapConfigFile + ":\n" + 
			 ex.getMessage());
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + ex.getMessage());
      System.exit(1);
    }

    // now we know the MVoD root directory from .mvod, 
    // compute absolute path for .mvodap
    mvodapConfigFile = mvod_file.getRootDirectory() + "/" + mvodapConfigFile;

    // The AP config must be read before the ORB setup, because the ORB port, the object name and
    // the final server name all come from it. setMVODAP later re-reads the same absolute path.
    try {
      if(verbose) System.out.println("Reading MVoD AP config (" +
				     mvodapConfigFile + ")...");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading MVoD AP config (" + mvodapConfigFile + ")...");
      MvodConfigFiles.mvodap_file.read(mvodapConfigFile);

    } catch (Exception ex) {
      System.out.println("");
      System.out.println("Error reading " + mvodapConfigFile + ":\n" + 
			 ex.getMessage());
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + ex.getMessage());
      System.exit(1);
    }

    // now we know the MVoD root directory from .mvod, 
    // compute absolute path for .passwd
    passwdFile = mvod_file.getRootDirectory() + "/" + passwdFile;

    // The passwd file is read from the root directory in the same way. A read error ends the
    // process with status 1.
    try {
      if(verbose) System.out.println("Reading passwd file (" +
				     passwdFile + ")...");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading passwd file (" + passwdFile + ")...");
      MvodConfigFiles.passwd_file.read(passwdFile);

    } catch (Exception ex) {
      System.out.println("");
      System.out.println("Error reading " + passwdFile + ":\n" + 
			 ex.getMessage());
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + ex.getMessage());
      System.exit(1);
    }

    // now we know the MVoD root directory from .mvod, 
    // compute absolute path for .groups
    groupFile = mvod_file.getRootDirectory() + "/" + groupFile;

    // The group file is the last config file read before network setup. Like the others, a failure
    // logs the message and exits.
    try {
      if(verbose) System.out.println("Reading group file (" +
				     groupFile + ")...");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading group file (" + groupFile + ")...");
      MvodConfigFiles.group_file.read(groupFile);

    } catch (Exception ex) {
      System.out.println("");
      System.out.println("Error reading " + groupFile + ":\n" + 
			 ex.getMessage());
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + ex.getMessage());
      System.exit(1);
    }

    if(verbose) 
      System.out.println("Initializing CORBA ORB on port " +
             MvodConfigFiles.mvodap_file.getOrbPort() + "...");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"Initializing CORBA ORB on port " + 
		  MvodConfigFiles.mvodap_file.getOrbPort() + "...");
    // Opening and closing a ServerSocket on the configured ORB port checks that the port is free
    // before Orb.initialize is called. Without this check, a port already in use would not be
    // reported with this message.
    try {
      // try to create a ServerSocket to check if port is available
      ServerSocket ss = new ServerSocket(MvodConfigFiles.mvodap_file.getOrbPort());
      ss.close(); // close it
      ss = null;
    } catch (Exception ex) {
      System.out.println("");
      System.out.println("Initialisation of the CORBA ORB failed: " + 
			 ex.getMessage());
      System.out.println("(another process on this machine may allready use port " +
			 MvodConfigFiles.mvodap_file.getOrbPort() + ")");
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + ex.getMessage());
      System.exit(1);
    }
    // The ORB is set up on the same port that was just probed, and connection logging follows the
    // -v flag.
    Orb.initialize(MvodConfigFiles.mvodap_file.getOrbPort());
    Orb.logConnections(verbose);
    Orb.enableRecycling (false);

    if(verbose) System.out.println("Creating MVoD Server info...");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"Creating MVoD Server info...");
    // The AP server info is created with the current time in milliseconds as its start value.
    mvodap_server = new MvodApServer(new Date().getTime()); // start counter

    if(verbose) 
      System.out.println("Creating CORBA object ServiceAccessInterface ...");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"Creating CORBA object ServiceAccessInterface...");
    // The service access object shares mvodap_server and admin. setMVODAP later replaces its AP
    // server through setMvodAp.
    service_access_interface = new ServiceAccessInterface(mvodap_server,admin);
    orb_server = new SingletonServer ();
    service_access_interface_ref = 
      ServiceAccessInterfaceSkeleton.
	createRef(orb_server,service_access_interface);
    // rebind registers the reference under the object name from the AP config, replacing any entry
    // already bound under that name. A failure exits the process.
    try {
      ContextRef context = Orb.getOurContext();
      Naming.rebind(context, MvodConfigFiles.mvodap_file.getOrbObjectName(), service_access_interface_ref);
    } catch (Exception ex) {
      System.err.println("Couldn't bind " + 
			 MvodConfigFiles.mvodap_file.getOrbObjectName() + 
			 " in naming context: " + ex.getMessage());
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + ex.getMessage());
      System.exit(1);
    }

    // nb is reused to hold three separate counts: recorded sessions, cached announcements and
    // active sessions.
    int nb=0;
    try {
      if(verbose) System.out.println("Reading recorded sessions (" +
       	      mvod_file.getSessionDirectory() + "/)... ");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading recorded sessions (" + 
			  mvod_file.getSessionDirectory() + "/)... ");
      // An exception while reading recorded sessions is reported as a failure to reach the RTP
      // DataPump host named in the main config.
      nb = service_access_interface.read_sessions();
      if(verbose)
	if(nb>0)
	  System.out.println("\n" + nb + " recorded session(s) read.");
	else
	  System.out.println("no recorded sessions found.");
      mvod_file.log(MvodConfigFile.LOG_SERVER,nb + " recorded session(s) read.");

    } catch(Exception e) {
      System.out.println("");
      System.out.println("MVoD Server error: " + e.getMessage());
      System.out.println("");
      System.out.println("Could not connect to RTP DataPump on host: " +
			 mvod_file.getDataPumpHost());
      System.out.println("Make sure that the RTP DataPump is running on the specified host");
      System.out.println("(you can start it with the command \"mvod pump\" in $MVOD_HOME/bin)");
      System.out.println("and that the RTP DataPump host/userid/password are set correctly.");
      System.out.println("");
      mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD Server error: " + e.getMessage());
      System.exit(1);
    }

    // The announcement timeout object is created before the cached announcements are read and the
    // SAP receiver is built. setSAP later rebuilds both of them together.
    announcement_timeout = new AnnouncementTimeout();

    if(verbose) System.out.println("Reading cached announcements (" + 
				   mvod_file.getCacheDirectory() + "/)... ");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading cached announcements (" + 
		  mvod_file.getCacheDirectory() + "/)... ");
    // read_cache is a static SapReceiver method. With -a it cleans the cache instead of loading
    // it, and the returned count is logged either way.
    nb = SapReceiver.read_cache(clean_cached_announcements);
    mvod_file.log(MvodConfigFile.LOG_SERVER,nb + " cached anouncement(s) read.");
    if(verbose)
      if(nb>0)
	System.out.println("\n" + nb + " cached announcement(s) read.");
      else
	if(!clean_cached_announcements)
	  System.out.println("no cached announcement found.");
	else
	  System.out.println("cached announcements cleaned.");

    if(verbose) System.out.println("Starting Session Announcement Protocol Receiver...");
    // The receiver is only created after the cache has been read.
    sap_receiver = new SapReceiver();

    if(!verbose) System.err.println("");
    if(verbose) System.out.println("Reading active sessions (" + 
				   mvod_file.getCacheDirectory() + "/)... ");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"Reading active sessions (" +
		  mvod_file.getCacheDirectory() + "/)... ");
    // Both flags are passed through. The messages below choose their wording by flag: with -s, nb
    // counts cleaned sessions; by default, recovered ones; with -r, sessions left in the cache.
    // For example, -r with nb = 3 prints "no active session recoverd, 3 still dumped."
    nb = service_access_interface.read_cache(read_cached_sessions,clean_cached_sessions);
    mvod_file.log(MvodConfigFile.LOG_SERVER,nb + " active sessions found.");
    if(verbose)
      if(clean_cached_sessions) 
	if(nb>0)
	  System.out.println(nb + " active session(s) cleaned.");
	else
	  System.out.println("no active sessions to clean.");
      else
	if(read_cached_sessions)
	  if(nb>0)
	    System.out.println(nb + " active session(s) recovered.");
	  else
	    System.out.println("no active sessions recovered.");
	else
	  if(nb>0)
	    System.out.println("no active session recoverd, " + 
			       nb + " still dumped.");
	  else
	    System.out.println("no active sessions recovered.");

    if(verbose)
      System.out.println("Starting MVoD Announcement Protocol Sender...");
    // The AP sender is started last and shares the same mvodap_server instance as the service
    // access object.
    mvodap_sender = new MvodApSender(mvodap_server);
    mvod_file.log(MvodConfigFile.LOG_SERVER,"MVoD AP sender started.");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"----------------------------------------------------------");
    mvod_file.log(MvodConfigFile.LOG_SERVER,MvodConfigFiles.mvodap_file.getName() + 
		  " sucessfully started.");
    mvod_file.log(MvodConfigFile.LOG_SERVER,"----------------------------------------------------------");
    // The success line goes to standard error, matching the banner, and uses the server name from
    // the AP config.
    System.err.println(MvodConfigFiles.mvodap_file.getName() + 
		       " sucessfully started.");
  } 

  /**
   * Thread run() method.
   */
  public void run() {
    
    // must run forever
    while(true) {
      
      // The loop never ends. Each pass sleeps one minute (60000 ms) and then checks for idle
      // clients.
      try {
	// If the sleep is interrupted, a message is printed and the client check runs right away
	// instead of waiting out the minute.
	Thread.sleep(60000); //  1    minute
      } catch (InterruptedException e){System.out.println(
			    	      "Server::run() interrupted.");
      }

      // check for idle clients
      MvodInfo.cl_man.checkClients();

    }
  }

  /**
   * Main method.
   * @param <argv> Command line arguments
   */
  static public void main(String[] argv) {

    // Everything is configured on the main thread before the server thread starts.
    Server server = new Server();

    // init calls System.exit on most failures, so start is reached only after setup finishes.
    server.init(argv);     

    // start runs run() on a new thread, and main returns while that loop keeps the process alive.
    server.start();

  } 

  /**
   * Finalize() method, simply prints a message on standard output.
   */
  protected void finalize() throws Throwable {
    // The superclass finalize runs before the message is printed.
    super.finalize();
    System.out.println("Server::finalize()");
  }

  /**
   * Login event notification.
   * @param <userid> username
   * @see MvodAdminInterface#login_event
   */
  public void login_event(String userid) {
    // Only one userid is kept, so a later login replaces it in every following admin log line.
    // Before any login it is null, and Java string concatenation prints it as "null".
    this.userid = userid;
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN user " + userid + " logged in.");
  }

  /**
   * Logout event notification.
   * @see MvodAdminInterface#logout_event
   */
  public void logout_event() {
    // The cached userid is kept after logout, so later events still log the last name.
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN user " + this.userid + " logged out.");
  }

  /**
   * User Creation event notification.
   * @param <user> new user record
   * @see MvodAdminInterface#create_user_event  
   */
  public void create_user_event(PasswdUser user) {
    // The full record is logged through its toString, after the user id and the acting admin.
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN user " + user.id + " was created by " + 
	       this.userid + ":\n" + user.toString());
  }

  /**
   * User Modification event notification.
   * @param <user> modified user record
   * @see MvodAdminInterface#modify_user_event  
   */
  public void modify_user_event(PasswdUser user) {
    // Logged the same way as a creation, with the record text after the acting admin.
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN user " + user.id + " was changed by " + 
	this.userid + ":\n" + user.toString());
  }


  /**
   * User Deletion event notification.
   * @param <user> deleted user record
   * @see MvodAdminInterface#delete_user_event 
   */
  public void delete_user_event(PasswdUser user) {
    // The deleted user's clients are logged out through the shared client manager before the
    // deletion is logged.
    cl_man.forceLogout(user.id);
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN user " + user.id + " was deleted by " + 
		  this.userid + ".");

  }

  /**
   * Group Creation event notification.
   * @param <group> id of new group
   * @param <name> name of new group
   * @see MvodAdminInterface#create_group_event
   */
  public void create_group_event(String group, String name){
    // Only the group id and the acting admin appear in this log line.
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN group " + group + " was created by " + 
		  this.userid + ".");
  }

  /**
   * Group Modification event notification.
   * @param <group> id of modified group
   * @param <name> name of modified group
   * @see MvodAdminInterface#modify_group_event  
   */
  public void modify_group_event(String group, String name){
    // Logged like a group creation, with the group id and the last logged-in admin.
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN group " + group + " was changed by " + 
		  this.userid + ".");
  }

  /**
   * Group Deletion event notification.
   * @param <group> id of deleted group
   * @param <name> name of deleted group
   * @see MvodAdminInterface#delete_group_event
   */
  public void delete_group_event(String group, String name){
    // The same log pattern is used for group deletion.
    mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN group " + group + " was deleted by " + 
		  this.userid + ".");
  }

  /**
   * MVoD config changed event notification.
   * @param <data> MVoD config data
   * @see MvodAdminInterface#setMVOD
   */
  public void setMVOD(Mvod data) {
      // The data object is only logged. The running config is reloaded from mvodConfigFile on
      // disk, and no threads are restarted.
      mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN MVoD configuration was changed by " + 
		         this.userid + ":\n" + data.toString());
      // If the re-read fails, only a console message is printed and nothing is logged.
      try {
        mvod_file.read(mvodConfigFile);
      } catch(Exception ex) {
	System.out.println("MVoD Server: setMVOD() failed, should never happen...");
      }
  }

  /**
   * SAP config changed event notification.
   * @param <data> SAP config data
   * @see MvodAdminInterface#setSAP
   */
  public void setSAP(Sap data) {
      mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN SAP configuration was changed by " + 
		         this.userid + ":\n" + data.toString());
      // If the re-read fails, the method returns and the old receiver and timeout threads keep
      // running.
      try {
        sap_file.read(sapConfigFile);
      } catch(Exception ex) {
        System.out.println("MVoD Server: setSAP() failed, should never happen...");
	return;
      }
      // The old receiver is killed and then interrupted to wake it. A new receiver is then built,
      // so it runs with the newly read SAP settings.
      sap_receiver.kill();
      sap_receiver.interrupt();
      sap_receiver = new SapReceiver();
      // The announcement timeout is replaced the same way, so both threads are rebuilt after each
      // SAP change.
      announcement_timeout.kill();
      announcement_timeout.interrupt();
      announcement_timeout = new AnnouncementTimeout();
  }

  /**
   * MVoD AP config changed event notification.
   * @param <data> MVoD AP config data
   * @see MvodAdminInterface#setMVODAP
   */
  public void setMVODAP(Mvodap data) {
      mvod_file.log(MvodConfigFile.LOG_SERVER,"ADMIN MVoD AP configuration was changed by " + 
		         this.userid + ":\n" + data.toString());
      // On a failed re-read the method returns early, leaving the current sender and AP server
      // unchanged.
      try {
        mvodap_file.read(mvodapConfigFile);
      } catch(Exception ex) {
	System.out.println("MVoD Server: setMVOD() failed, should never happen...");
	return;
      }
    // The old sender is stopped and interrupted before anything is replaced.
    mvodap_sender.kill();
    mvodap_sender.interrupt();
    // This call is made on the old AP server instance before it is replaced.
    mvodap_server.getServerSending();
    // The new AP server gets a fresh start time from the current clock.
    mvodap_server = new MvodApServer(new Date().getTime()); // start counter
    // The service access object receives the new instance first, and the new sender is then built
    // on that same instance.
    service_access_interface.setMvodAp(mvodap_server);
    mvodap_sender = new MvodApSender(mvodap_server);
  }

}

package mvod.admintool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.AccessException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.util.StringTokenizer;
import java.util.Vector;

/** AdminTool Server
  * 
  * A RMI Object listening on HOST:PORT/AdminServer.
  * Normally only one should exist.
  */

public class AdminServer extends UnicastRemoteObject implements AdminRmiInterface {

    public static final String NAME = "/AdminServer";
    public static final String DEFAULT_PORT="1099";
    String port=DEFAULT_PORT;
    private Boolean user_logged_in;
    private String host;
    private String client_host="";
    AdminServerCheckTimeout ClientTimeout;
    private MvodAdminInterface mvodServer; // mvod methods
    private String mvod_path; // dir of .mvod
    private String ini_path; // dir of passwd file

    private String passwd_filename;
    private Vector passwd_file=new Vector();
    private String mvod_filename;
    private Vector mvod_file=new Vector();
    private String sap_filename;
    private Vector sap_file=new Vector();
    private String mvodap_filename;
    private Vector mvodap_file=new Vector();
    private String groups_filename;
    private Vector groups_file=new Vector();

    /** Constructor
      *
      * Connects To RMI NameService on HOST: Port.
      * Reads file .mvod and checks its content.
      *  Exception if integrity failed.
      * Gets directory of .mvod_passwd file from .mvod file.
      */
    public AdminServer(MvodAdminInterface mvodServer, String mvod_path, String new_port) throws RemoteException, UnknownHostException, ConnectException, MalformedURLException, FileAccessException, FileCorruptException {
	super();        
	host = (InetAddress.getLocalHost()).getHostAddress();
        user_logged_in = Boolean.FALSE; // no admin logged in
        this.mvodServer = mvodServer; // useful for mvod methods
	this.mvod_path = mvod_path;
	mvod_filename = mvod_path+"/.mvod";
	read_textfile(mvod_filename, mvod_file); // read .mvod
	check_mvod_file();
	ini_path = getValueofId(mvod_file, getIndexofId(mvod_file, "root_directory=", 0)); // get directory of .mvod_passwd
	passwd_filename=ini_path+"/.mvod_passwd";
	sap_filename=ini_path+"/.sap";
	mvodap_filename=ini_path+"/.mvodap";
	groups_filename=ini_path+"/.mvod_groups";
	if (new_port.length()>0) port=new_port;
	System.setSecurityManager(new RMISecurityManager());
	Naming.rebind("//"+host+":"+port+NAME, this);
    }

    /** Login
      * 
      * Description:
      * A Check will be made if username and password are correct and if
      * user is in group admin. Function mvodServer.login_event is called.
      * To register a receiver which can check if Client is still alive
      * 'AdminServerCheckTimeout' is started.
      *
      * Exceptions:
      *  LoginFailedException indicates also that username or password are
      *   not correct.
      *  PermissionDeniedException indicates that user is not in group
      *   admin but username and login are ok.
      *  AdminStillLoggedInException indicates that no User can be logged
      *   in because admin is still logged in on other host.
      *  FileAccessException is only thrown if a not distinguishable 
      *   reading err occured which should not happened in real usage.
      *  FileCorruptException is only thrown if a synchronisation err
      *   occured which should not happened in real usage.
      */
    public synchronized void Login(String login, String password) throws RemoteException, LoginFailedException, PermissionDeniedException, AdminStillLoggedInException, FileAccessException, FileCorruptException {
	int ind;
	String client_host;
	try {
	    client_host = RemoteServer.getClientHost();
	}
	catch (Exception e) {
	    throw new LoginFailedException("Login failed.");
	}
        read_textfile(passwd_filename, passwd_file); // allow last minute changes
        check_passwd_file();
	read_textfile(mvod_filename, mvod_file); // allow last minute changes
	check_mvod_file();
	read_textfile(sap_filename, sap_file); // allow last minute changes
	check_sap_file();
	read_textfile(mvodap_filename, mvodap_file); // allow last minute changes
	check_mvodap_file();
	read_textfile(groups_filename, groups_file); // allow last minute changes
	check_groups_file();
	ind=0;
	ind=getIndexofSet(passwd_file, "u=", login, ind); //find user
	if (ind==-1) throw new LoginFailedException("Login failed."); // no user
	ind++;
	ind=getIndexofId(passwd_file, "l=", ind);
	if (ind==-1) throw new FileCorruptException("File contents of file '"+passwd_filename+"' is not valid."); // no password
	if (!getValueofId(passwd_file, ind).equals(password)) throw new LoginFailedException("Login failed."); // wrong password
	ind++;
	ind=getIndexofId(passwd_file, "g=", ind);
	if (ind==-1) throw new FileCorruptException("File contents of file '"+passwd_filename+"' is not valid.");
	String h=getValueofId(passwd_file, ind);
	StringTokenizer tok = new StringTokenizer(h, ",");
	boolean found=false;
	int z=tok.countTokens();
 	int i=1;
        for (i=1;i<=z;i++) {
            try {
                if (tok.nextToken().trim().equals("admin")) {
		    i=z+1;
		    found=true;
                }
            }
            catch (Exception e) { }
        }
	if (!found) { // no admin
	    throw new PermissionDeniedException("Permission denied.");       
	}
	// Test if other host with admin exists
	user_logged_in = Boolean.FALSE;
	if (!this.client_host.equals("")) {
	    synchronized (this) {
		try {
		    AdminTimeoutObj = (AdminRmiTimeoutInterface)Naming.lookup("//"+this.client_host+":"+port+AdminToolTimeout.NAME);
		    if (AdminTimeoutObj.AdminToolLoggedIn()) {
			user_logged_in = Boolean.TRUE;
		    }
		}
		catch (Exception e) {
		    // ClientTimeout thread dead, because we are new admin...             
		    user_logged_in = Boolean.FALSE;
		}
	    }
	}
	if (user_logged_in == Boolean.FALSE) {
	    this.client_host = client_host;
	    if (ClientTimeout!=null) ClientTimeout.ExitCheck(); // the admin before has gone without Logout
	    ClientTimeout = new AdminServerCheckTimeout(this.client_host+":"+port);
	    mvodServer.login_event(login); // Events informations are copied to Server Object
	}
	else throw new AdminStillLoggedInException("Admin still logged in.");
    }

    
    AdminRmiTimeoutInterface AdminTimeoutObj;
    
    /** Logout
      * 
      * Description:
      * Init of User_logged_in, running ClientTimeout Client is shutdown
      * and functions mvodServer.logout_event is called.
      *
      * Exceptions:
      */
    public void Logout() throws RemoteException {
	synchronized (this) {
	    user_logged_in = Boolean.FALSE;
	    client_host="";
	    if (ClientTimeout!=null) ClientTimeout.ExitCheck();
	    ClientTimeout=null;
	    mvodServer.logout_event();
	}
    }

    /** PathExists
      * 
      * Description:
      * Returns true if path '.'.File.separator.path_part1.File.separator.path_part2'
      * (seperator-char is dependent on host sytem)
      * exists and points to a directory.
      *
      * Exceptions:
      */
    public boolean PathExists(String path_part1, String path_part2) throws RemoteException {
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
        File test;
	path_part1=path_part1.trim();
	path_part2=path_part2.trim();
	String path;
	if (!path_part2.equals("")) path=new StringBuffer(".").append(File.separator).append(path_part1).append(File.separator).append(path_part2).toString();
	else path=new StringBuffer(".").append(File.separator).append(path_part1).toString();
        try {
            test=new File(path);
            return(test.isDirectory());
        }
        catch (NullPointerException e) { return(false); }

    }

    /** check_admin
      *
      * Description:
      * A remote call is served only for the admin logged in from client_host;
      * the server's own calls (no remote call) pass.
      *
      * Exceptions:
      *  AccessException if no admin is logged in or the call comes from another host.
      */
    private void check_admin() throws RemoteException {
	try {
	    if (!RemoteServer.getClientHost().equals(client_host)) // "" when no admin is logged in
		throw new AccessException("Permission denied.");
	}
	catch (ServerNotActiveException e) { } // not a remote call: the server itself
    }

    /** Function belongs to Interface */
    public Mvod readMVOD() throws RemoteException {
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	Mvod data = new Mvod();
	data.max_users=getValueofId(mvod_file, getIndexofId(mvod_file, "max_users=", 0));
	data.max_sessions=getValueofId(mvod_file, getIndexofId(mvod_file, "max_sessions=", 0));
	data.root_directory=getValueofId(mvod_file, getIndexofId(mvod_file, "root_directory=", 0));
	data.session_directory=getValueofId(mvod_file, getIndexofId(mvod_file, "session_directory=", 0));
	data.cache_directory=getValueofId(mvod_file, getIndexofId(mvod_file, "cache_directory=", 0));
	data.datapump_host=getValueofId(mvod_file, getIndexofId(mvod_file, "datapump_host=", 0));
	data.datapump_userid=getValueofId(mvod_file, getIndexofId(mvod_file, "datapump_userid=", 0));
	data.datapump_passwd=getValueofId(mvod_file, getIndexofId(mvod_file, "datapump_passwd=", 0));
	data.log_file=getValueofId(mvod_file, getIndexofId(mvod_file, "log_file=", 0));
	data.log_level=getValueofId(mvod_file, getIndexofId(mvod_file, "log_level=", 0));
	data.guest_login_allowed=getValueofId(mvod_file, getIndexofId(mvod_file, "guest_login_allowed=", 0));
	return data;
    }

    /** Function belongs to Interface */
    public void writeMVOD(Mvod data) throws RemoteException, FileAccessException {
	int i;
	int j;
	Vector old_mvod=new Vector();
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	j=mvod_file.size()-1;
	for (i=0;i<=j;i++) old_mvod.addElement(mvod_file.elementAt(i).toString());
	setValueofId(mvod_file, "max_users=", data.max_users, 0);
	setValueofId(mvod_file, "max_sessions=", data.max_sessions, 0);
	setValueofId(mvod_file, "root_directory=", data.root_directory, 0);
	setValueofId(mvod_file, "session_directory=", data.session_directory, 0);
	setValueofId(mvod_file, "cache_directory=", data.cache_directory, 0);
	setValueofId(mvod_file, "datapump_host=", data.datapump_host, 0);
	setValueofId(mvod_file, "datapump_userid=", data.datapump_userid, 0);
	setValueofId(mvod_file, "datapump_passwd=", data.datapump_passwd, 0);
	setValueofId(mvod_file, "log_file=", data.log_file, 0);
	setValueofId(mvod_file, "log_level=", data.log_level, 0);
	setValueofId(mvod_file, "guest_login_allowed=", data.guest_login_allowed, 0);
	try { write_textfile(mvod_filename, mvod_file); // write new to disk
	}
	catch (FileAccessException e) { // reset mvod_file if error
	    mvod_file.removeAllElements();
	    j=old_mvod.size()-1;
	    for (i=0;i<=j;i++) mvod_file.addElement(old_mvod.elementAt(i).toString());
	    throw new FileAccessException(e.getMessage());
	}
	mvodServer.setMVOD(data);
    }

    /** Function belongs to Interface */
    public Sap readSAP() throws RemoteException {
	Sap data = new Sap();
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	data.filter=getValueofId(sap_file, getIndexofId(sap_file, "filter=", 0));
	data.sap_version=getValueofId(sap_file, getIndexofId(sap_file, "sap_version=", 0));
	data.send_announcements=getValueofId(sap_file, getIndexofId(sap_file, "send_announcements=", 0));
	data.announcement_timeout=getValueofId(sap_file, getIndexofId(sap_file, "announcement_timeout=", 0));
	data.sap_address=getValueofId(sap_file, getIndexofId(sap_file, "sap_address=", 0));
	data.sap_port=getValueofId(sap_file, getIndexofId(sap_file, "sap_port=", 0));
	data.tool_name=getValueofId(sap_file, getIndexofId(sap_file, "tool_name=", 0));
	data.max_sap_ttl=getValueofId(sap_file, getIndexofId(sap_file, "max_sap_ttl=", 0));
	return data;
    }

    /** Function belongs to Interface */
    public void writeSAP(Sap data) throws RemoteException, FileAccessException {
	Vector old_sap=new Vector();
	int i;
	int j;
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	j=sap_file.size()-1;
	for (i=0;i<=j;i++) old_sap.addElement(sap_file.elementAt(i).toString());
	setValueofId(sap_file, "filter=", data.filter, 0);
	setValueofId(sap_file, "sap_version=", data.sap_version, 0);
	setValueofId(sap_file, "send_announcements=", data.send_announcements, 0);
	setValueofId(sap_file, "announcement_timeout=", data.announcement_timeout, 0);
	setValueofId(sap_file, "sap_address=", data.sap_address, 0);
	setValueofId(sap_file, "sap_port=", data.sap_port, 0);
	setValueofId(sap_file, "tool_name=", data.tool_name, 0);
	setValueofId(sap_file, "max_sap_ttl=", data.max_sap_ttl, 0);
	try { write_textfile(sap_filename, sap_file);
	}
	catch (FileAccessException e) { // reset sap_file if error
	    sap_file.removeAllElements();
	    j=old_sap.size()-1;
	    for (i=0;i<=j;i++) sap_file.addElement(old_sap.elementAt(i).toString());
	    throw new FileAccessException(e.getMessage());
	}
	mvodServer.setSAP(data);
    }

    /** Function belongs to Interface */
    public Mvodap readMVODAP() throws RemoteException {
	Mvodap data = new Mvodap();
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	data.name=getValueofId(mvodap_file, getIndexofId(mvodap_file, "name=", 0));
	data.localize=getValueofId(mvodap_file, getIndexofId(mvodap_file, "localize=", 0));
	data.description=getValueofId(mvodap_file, getIndexofId(mvodap_file, "description=", 0));
	data.url=getValueofId(mvodap_file, getIndexofId(mvodap_file, "url=", 0));
	data.email=getValueofId(mvodap_file, getIndexofId(mvodap_file, "email=", 0));
	data.phone=getValueofId(mvodap_file, getIndexofId(mvodap_file, "phone=", 0));
	data.mvodap_ttl=getValueofId(mvodap_file, getIndexofId(mvodap_file, "mvodap_ttl=", 0));
	data.sleep=getValueofId(mvodap_file, getIndexofId(mvodap_file, "sleep=", 0));
	data.orb=getValueofId(mvodap_file, getIndexofId(mvodap_file, "orb=", 0));
	data.orb_port=getValueofId(mvodap_file, getIndexofId(mvodap_file, "orb_port=", 0));
	data.orb_object_name=getValueofId(mvodap_file, getIndexofId(mvodap_file, "orb_object_name=", 0));
	data.mvodap_version=getValueofId(mvodap_file, getIndexofId(mvodap_file, "mvodap_version=", 0));
	data.mvodap_address=getValueofId(mvodap_file, getIndexofId(mvodap_file, "mvodap_address=", 0));
	data.mvodap_port=getValueofId(mvodap_file, getIndexofId(mvodap_file, "mvodap_port=", 0));
	return data;
    }

    /** Function belongs to Interface */
    public void writeMVODAP(Mvodap data) throws RemoteException, FileAccessException {
	Vector old_mvodap=new Vector();
	int i;
	int j;
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	j=mvodap_file.size()-1;
	for (i=0;i<=j;i++) old_mvodap.addElement(mvodap_file.elementAt(i).toString());
	setValueofId(mvodap_file, "name=", data.name, 0);
	setValueofId(mvodap_file, "localize=", data.localize, 0);
	setValueofId(mvodap_file, "description=", data.description, 0);
	setValueofId(mvodap_file, "url=", data.url, 0);
	setValueofId(mvodap_file, "email=", data.email, 0);
	setValueofId(mvodap_file, "phone=", data.phone, 0);
	setValueofId(mvodap_file, "mvodap_ttl=", data.mvodap_ttl, 0);
	setValueofId(mvodap_file, "sleep=", data.sleep, 0);
	setValueofId(mvodap_file, "orb=", data.orb, 0);
	setValueofId(mvodap_file, "orb_port=", data.orb_port, 0);
	setValueofId(mvodap_file, "orb_object_name=", data.orb_object_name, 0);
	setValueofId(mvodap_file, "mvodap_version=", data.mvodap_version, 0);
	setValueofId(mvodap_file, "mvodap_address=", data.mvodap_address, 0);
	setValueofId(mvodap_file, "mvodap_port=", data.mvodap_port, 0);
	try { write_textfile(mvodap_filename, mvodap_file);
	}
	catch (FileAccessException e) { // reset mvodap_file if error
	    mvodap_file.removeAllElements();
	    j=old_mvodap.size()-1;
	    for (i=0;i<=j;i++) mvodap_file.addElement(old_mvodap.elementAt(i).toString());
	    throw new FileAccessException(e.getMessage());
	}
	mvodServer.setMVODAP(data);
    }

    /** Function belongs to Interface */
    public synchronized Vector readUSERSallids() throws RemoteException {
	int j;
	String temp;
	Vector data = new Vector();
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	j=0;
	while (true) {
	    j=getIndexofId(passwd_file, "u=", j);
	    if (j==-1) return(data);
	    temp=getValueofId(passwd_file, j);
	    data.addElement(temp);
	    j++;
	}
    }

    /** Function belongs to Interface */
    public synchronized PasswdUser readUSERSuserinfo(String id) throws RemoteException {
	PasswdUser user = new PasswdUser();
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	int j;
	user.id=id.toString(); // make a copy
	j=getIndexofSet(passwd_file, "u=", user.id, 0);
	if (j==-1) return(user); // no such user: fields stay empty
	j++;
	j=getIndexofId(passwd_file, "l=", j);
	user.password=getValueofId(passwd_file, j);
	j++;
	j=getIndexofId(passwd_file, "n=", j);
	user.name=getValueofId(passwd_file, j);
	j++;
	j=getIndexofId(passwd_file, "e=", j);
	user.email=getValueofId(passwd_file, j);
	j++;
	j=getIndexofId(passwd_file, "p=", j);
	user.phone=getValueofId(passwd_file, j);
	j++;
	j=getIndexofId(passwd_file, "g=", j);
	user.group=getValueofId(passwd_file, j);
	j++;
	j=getIndexofId(passwd_file, "r=", j);
	user.rights=getValueofId(passwd_file, j);
	j++;
	j=getIndexofId(passwd_file, "t=", j);
	user.ttl=getValueofId(passwd_file, j);
	return(user);
    }

    /** Function belongs to Interface */
    public synchronized void createUSERSuserinfo(PasswdUser user) throws RemoteException, UserExistsException, FileAccessException {
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	int h;
	String temp;
	h=getIndexofSet(passwd_file, "u=", user.id, 0);
	if (h>=0) throw new UserExistsException("User is already existing.");
	h=passwd_file.size();
	temp=new StringBuffer("u=").append(user.id).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("l=").append(user.password).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("n=").append(user.name).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("e=").append(user.email).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("p=").append(user.phone).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("g=").append(user.group).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("r=").append(user.rights).toString();
	passwd_file.addElement(temp);
	temp=new StringBuffer("t=").append(user.ttl).toString();
	passwd_file.addElement(temp);
	passwd_file.addElement("###############################################################################");
        try { write_textfile(passwd_filename, passwd_file);
	       mvodServer.create_user_event(user);
        }
        catch (FileAccessException e) { // remove the appended entry again
	    int i;
	    int j;
	    i=h;
	    j=passwd_file.size()-h;
	    for (int t=1;t<=j;t++) passwd_file.removeElementAt(i);
            throw new FileAccessException(e.getMessage());
        }
    }

    /** Function belongs to Interface */
    public synchronized void rewriteUSERSuserinfo(PasswdUser user) throws RemoteException, FileAccessException {
	Vector old = new Vector();
	int user_index; // index of id=
	int user_end_index; // index of t=
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	user_index=getIndexofSet(passwd_file, "u=", user.id, 0);
	int ind;
	String temp;
	user_end_index=getIndexofId(passwd_file, "t=", user_index);
	if (passwd_file.size()>user_end_index) if (((String)passwd_file.elementAt(user_end_index+1)).indexOf("#")>=0) user_end_index++; // remove traling # line
	for (int i=user_index;i<=user_end_index;i++) old.addElement(passwd_file.elementAt(i).toString()); // backup
	for (int i=user_index;i<=user_end_index;i++) passwd_file.removeElementAt(user_index); //remove user
	ind=user_index;
	try {
	    temp=new StringBuffer("u=").append(user.id).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("l=").append(user.password).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("n=").append(user.name).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("e=").append(user.email).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("p=").append(user.phone).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("g=").append(user.group).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("r=").append(user.rights).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    temp=new StringBuffer("t=").append(user.ttl).toString();
	    passwd_file.insertElementAt(temp, ind);
	    ind++;
	    if (passwd_file.size()<ind) passwd_file.addElement("###############################################################################");
	    else                                    passwd_file.insertElementAt("###############################################################################", ind);
	}
	catch (ArrayIndexOutOfBoundsException e) {
	}
	try { write_textfile(passwd_filename, passwd_file);
	       mvodServer.modify_user_event(user);
	}
	catch (FileAccessException e) { // restore vector if write failed
	    for (int i=user_index;i<=ind;i++) passwd_file.removeElementAt(user_index);
	    for (int i=0, j=old.size()-1;i<=j;i++) 
		try { passwd_file.insertElementAt(old.elementAt(i).toString(), user_index+i); }
	    catch (ArrayIndexOutOfBoundsException e1) { }
	    throw new FileAccessException(e.getMessage());
	}
    }

    /** Function belongs to Interface */
    public synchronized void deleteUSERSuserinfo(PasswdUser user) throws RemoteException, FileAccessException {
	int user_index;  // index of id=
	int user_end_index; // index of t=
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	user_index=getIndexofSet(passwd_file, "u=", user.id, 0);
	int ind;
	String temp;
	user_end_index=getIndexofId(passwd_file, "t=", user_index);
	if (passwd_file.size()>user_end_index) if (((String)passwd_file.elementAt(user_end_index+1)).indexOf("#")>=0) user_end_index++;  // remove traling # line

	for (int i=user_index;i<=user_end_index;i++) passwd_file.removeElementAt(user_index); //remove user
	try { write_textfile(passwd_filename, passwd_file);
	       mvodServer.delete_user_event(user);
	}
	catch (FileAccessException e) { // insert old entries if error
	    ind=user_index;
	    try {
		temp=new StringBuffer("u=").append(user.id).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("l=").append(user.password).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("n=").append(user.name).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("e=").append(user.email).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("p=").append(user.phone).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("g=").append(user.group).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("r=").append(user.rights).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		temp=new StringBuffer("t=").append(user.ttl).toString();
		passwd_file.insertElementAt(temp, ind);
		ind++;
		passwd_file.insertElementAt("###############################################################################", ind);
	    }
	    catch (ArrayIndexOutOfBoundsException e1) {
	    }
	    throw new FileAccessException(e.getMessage());
	}
    }

    /** Function belongs to Interface */
    public Groups readGROUPSall() throws RemoteException {
	Groups data = new Groups();
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	int j=0;
	String temp;
	while (true) {
	    j=getIndexofId(groups_file, "g=", j);
	    if (j==-1) return(data);
	    temp=getValueofId(groups_file, j);
	    data.g.addElement(temp);
	    j++;
	    j=getIndexofId(groups_file, "n=", j);
	    temp=getValueofId(groups_file, j);
	    data.n.addElement(temp);
	    if (j==-1) return(data); // last group has no name line
	    j++;
	}
    }

    /** Function belongs to Interface */
    public void createGROUP(String group, String name) throws RemoteException, GroupExistsException, FileAccessException {
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	int h;
	String temp;
	h=getIndexofSet(groups_file, "g=", group, 0);
	if (h>=0) throw new GroupExistsException("Group is already existing !");
	h=groups_file.size();
	temp=new StringBuffer("g=").append(group).toString();
	groups_file.addElement(temp);
	temp=new StringBuffer("n=").append(name).toString();
	groups_file.addElement(temp);
	groups_file.addElement("###############################################################################");
	try { write_textfile(groups_filename, groups_file);
	       mvodServer.create_group_event(group, name);
	}
	catch (FileAccessException e) { // remove the appended entry again
	    int i;
	    int j;
	    i=h;
	    j=groups_file.size()-h;
	    for (int t=1;t<=j;t++) groups_file.removeElementAt(i);
	    throw new FileAccessException(e.getMessage());
	}
    }

    /** Function belongs to Interface */
    public void modifyGROUP(String group, String new_name) throws RemoteException, FileAccessException {
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	int ind;
	String temp;
	ind=getIndexofSet(groups_file, "g=", group, 0);
	if (ind==-1) return; // no such group
	ind++;
	ind=getIndexofId(groups_file, "n=", ind);
	temp=getValueofId(groups_file, ind);
	setValueofId(groups_file, "n=", new_name, ind);
	try { write_textfile(groups_filename, groups_file);
	       mvodServer.modify_group_event(group, new_name);
	}
	catch (FileAccessException e) { // reset old group_file if write failed
	    setValueofId(groups_file, "n=", temp, ind);
	    throw new FileAccessException(e.getMessage());
	}
    }

    /** Function belongs to Interface
      *
      * All users which are in the desired group will be removed
      * from that group and of course the group will be really 
      * deleted. At the end mvodServer.delete_group_event is 
      * called.
      *
      * If any I/O is impossible Exception will be thrown.
      * Vectors passwd_file and groups_file must not be lost.
      *
      */
    public synchronized void deleteGROUP(String group, String name) throws RemoteException, FileAccessException {
	Vector old_passwd=new Vector();
	String sep=null;
	int ind;
	String groups;
	check_admin();
	if (ClientTimeout!=null) ClientTimeout.SetNewEndTime();
	// Backup Users list
	int i;
	for (i=0;i<=passwd_file.size()-1;i++) old_passwd.addElement(passwd_file.elementAt(i).toString());
	int group_index;  // index of g=
	int group_end_index; // index of n=
	group_index=getIndexofSet(groups_file, "g=", group, 0);
	group_end_index=getIndexofId(groups_file, "n=", group_index);
	if (groups_file.size()>group_end_index) if (((String)groups_file.elementAt(group_end_index+1)).indexOf("#")>=0) { group_end_index++; sep=(String)groups_file.elementAt(group_end_index); }  // remove traling # line

	for (i=group_index;i<=group_end_index;i++) groups_file.removeElementAt(group_index); //remove group
	ind=0;
	// change users /def groups
	while (true) {
	    ind=getIndexofId(passwd_file, "g=", ind);  // search for groups =
	    if (ind<0) break;
	    groups=getValueofId(passwd_file, ind);
	    groups=DeleteGroupFromString(group, groups);
	    setValueofId(passwd_file, "g=", groups, ind);
	    ind++;
	}

	try { // passwd and group file must be ok at the same time !!
	    write_textfile(passwd_filename, passwd_file);
	    write_textfile(groups_filename, groups_file);
	    mvodServer.delete_group_event(group, name);
	}
	catch (FileAccessException e) { // insert old entries if not ok
	    ind=group_index;
	    try {
		groups=new StringBuffer("g=").append(group).toString();
		groups_file.insertElementAt(groups, ind);
		ind++;
		groups=new StringBuffer("n=").append(name).toString();
		groups_file.insertElementAt(groups, ind);
		ind++;
		if (sep!=null) groups_file.insertElementAt(sep, ind);
		passwd_file.removeAllElements();
		for (int t=0;t<=old_passwd.size()-1;t++) passwd_file.addElement(old_passwd.elementAt(t).toString());
	    }
	    catch (ArrayIndexOutOfBoundsException e1) {
	    }
	    try { write_textfile(passwd_filename, passwd_file); } // put old passwd file back on disk
	    catch (FileAccessException e2) { }
	    throw new FileAccessException(e.getMessage());
	}
    }

    /** GetDeleteGroupInfo
      * 
      * Description:
      * String will be returned which contains all usernames
      * seperated by comma which are in the desired group.
      *
      * Exceptions:
      */
    public synchronized String GetDeleteGroupInfo(String group) throws RemoteException {
	check_admin();
	int ind=0;
	String groups;
	String user;
	String back="";
	while (true) { // collect users of the group
	    ind=getIndexofId(passwd_file, "u=", ind);  // search for user name
	    if (ind<0) break;
	    user=getValueofId(passwd_file, ind);
	    ind++;
	    ind=getIndexofId(passwd_file, "g=", ind);  // search for groups
	    groups=getValueofId(passwd_file, ind);
	    ind++;
	    if (GroupExistsInString(group, groups)) {
		if (back.equals("")) back=user;
		else back=new StringBuffer(back).append(", ").append(user).toString();
	    }
	}
	return(back);
    }

    // helper for GetDeleteGroupInfo
    public boolean GroupExistsInString(String group, String str) {
	StringTokenizer tok = new StringTokenizer(str,",");
	boolean found=false;
	int j=tok.countTokens();
	for (int i=1;i<=j;i++) {
	    try {
		if (tok.nextToken().trim().equals(group)) {
		    i=j+1;
		    found=true;
		}
	    }
	    catch (Exception e) {
	    }
	}
	return(found);
    }

    // helper for deleteGROUP
    public String DeleteGroupFromString(String group, String str) {
	String back="";
	StringTokenizer tok = new StringTokenizer(str,",");
	int j=tok.countTokens();
	for (int i=1;i<=j;i++) {
	    try {
		String temp = tok.nextToken().trim();
		if (!temp.equals(group)) {
		    if (back.equals("")) back = temp;
		    else back=new StringBuffer(back).append(", ").append(temp).toString();
		}
	    }
	    catch (Exception e) {
	    }
	}
	return(back);
    }

    /** read_textfile
      * 
      * The content of a logical textfile 'filename'
      * is copied to a desired Vector vec, line by line.
      * The content of vec is lost!
      *
      * Exceptions:
      *  To solve IO problems, FileAccessException is thrown.
      *  Only if an exception is thrown vec is lost !
      */
    private void read_textfile(String filename, Vector vec) throws FileAccessException, FileCorruptException {
	String line;
	String last_line="";
	vec.removeAllElements();
	FileInputStream f;
	try { f=new FileInputStream(filename); }
	catch (Exception e) { throw new FileAccessException("File access err: "+filename); }
	BufferedReader d = new BufferedReader(new InputStreamReader(f));
	while (true) {
	    try { line=d.readLine(); }
	    catch (Exception e) {
		vec.removeAllElements(); // empty buffer
		try { f.close(); } catch (Exception e1) { } // should not happen !
		throw new FileAccessException("File access err: "+filename);
	    }
	    if (line==null) {
		if (last_line.trim().equals("")) { }
		else vec.addElement(""); // send new line in if required
		try { f.close(); } catch (Exception e) { }
		return;
	    }
	    last_line=line;
	    vec.addElement(line);
	}
    }

    /** write_textfile
      * 
      * The content of a class Vector vec is copied
      * to a logical textfile 'filename',
      * but the content of vec remains.
      *
      * Exceptions:
      *  To solve IO problems, FileAccessException is thrown.
      */
    private void write_textfile(String filename, Vector vec) throws FileAccessException {
	FileOutputStream f;
	try { f=new FileOutputStream(filename); }
	catch (Exception e) {
	    throw new FileAccessException("File access err: "+filename);
	}
	try {
	    PrintWriter d = new PrintWriter(f, true);
	    for (int i=0, j=vec.size()-1;i<=j;i++) d.println(vec.elementAt(i).toString());
	    if (d.checkError()) throw new IOException("File access err: "+filename);
	    f.close();
	}
	catch (IOException e) {
	    try { f.close(); } catch (Exception e1) { }
	    throw new FileAccessException("File access err: "+filename);
	}
    }

    /** check_passwd_file
      *
      * Some checks on file contends of Vektor passpwd_file
      * will be made to verify integrity.
      *
      * Exceptions:
      *  If something is wrong FileCorruptException is thrown.
      *  The continues usage of this file would be dangerous!
      *  This exception should not be thrown.
      */
    private void check_passwd_file() throws FileCorruptException {
	int j;
	int i;
	for (i=0, j=passwd_file.size()-1;i<=j;i++) { // to first / #
	    String check=passwd_file.elementAt(i).toString().trim();
	    if (check.length()>0) {
		String sub=check.substring(0, 1);
		if (!sub.equals("/"))
		    if (!sub.equals("#")) {
			if (check.length()>1) {
			    sub=check.substring(0, 2);
			    if (sub.equals("u=")) { }
			    else
				if (sub.equals("l=")) { }
				else
				    if (sub.equals("n=")) { }
				    else
					if (sub.equals("e=")) { }
					else
					    if (sub.equals("p=")) { }
					    else
						if (sub.equals("g=")) { }
						else
						    if (sub.equals("r=")) { }
						    else
							if (sub.equals("t=")) { }
							else {
							    passwd_file.removeAllElements();
							    throw new FileCorruptException("File contents of file '"+passwd_filename+"' is not valid.");
							}
			}
			else {
			    passwd_file.removeAllElements();
			    throw new FileCorruptException("File contents of file '"+passwd_filename+"' is not valid.");
			}
		    }
	    }
	}
	int p1;
	int p2;
	int p3;
	int p4;
	int p5;
	int p6;
	int p7;
	j=0;
	String sub;
	boolean err=false;
	do {
	    j=getIndexofId(passwd_file, "u=", j);
	    if (j==-1) return;
	    sub=getValueofId(passwd_file, j).trim();
	    if (sub.equals("")) err=true;
	    j++;
	    p1=getIndexofId(passwd_file, "l=", j);
	    if (p1==-1) err=true;
	    j++;
	    p2=getIndexofId(passwd_file, "n=", j);
	    if (p2==-1) err=true;
	    j++;
	    p3=getIndexofId(passwd_file, "e=", j);
	    if (p3==-1) err=true;
	    j++;
	    p4=getIndexofId(passwd_file, "p=", j);
	    if (p4==-1) err=true;
	    j++;
	    p5=getIndexofId(passwd_file, "g=", j); // may be empty: deleteGROUP takes a user's last group
	    if (p5==-1) err=true;
	    j++;
	    p6=getIndexofId(passwd_file, "r=", j);
	    if (p6==-1) err=true;
	    else {
		sub=getValueofId(passwd_file, p6).trim();
		if (sub.equals("")) err=true;
	    }
	    j++;
	    p7=getIndexofId(passwd_file, "t=", j);
	    if (p7==-1) err=true;
	    else {
		sub=getValueofId(passwd_file, p7).trim();
		if (sub.equals("")) err=true;
	    }
	    if (err) {
		passwd_file.removeAllElements();
		throw new FileCorruptException("File contents of file '"+passwd_filename+"' is not valid.");
	    }
	}
	while ((p1<p2) && (p2<p3) && (p3<p4) && (p4<p5) && (p5<p6) && (p6<p7));
	System.out.println("sort err in .passwd");
	passwd_file.removeAllElements();
	throw new FileCorruptException("File contents of file '"+passwd_filename+"' is not valid.");
    }

    /** check_mvod_file
      * 
      * Some checks on file contends of Vektor mvod_file
      * will be made to verify integrity.
      *
      * Exceptions:
      *  If something is wrong FileCorruptException is thrown.
      *  This exception should not be thrown.
      */
    private void check_mvod_file() throws FileCorruptException {
	int val_count=8;
	String[] t = {"max_users=", "max_sessions=", "root_directory=", "session_directory=", "cache_directory=", "datapump_host=", "datapump_userid=", "datapump_passwd="};
	int[] b = {0, 0, 0, 0, 0, 0, 0, 0};
	int i;
	int j;
	for (i=0, j=mvod_file.size()-1;i<=j;i++) { // to first / #
	    String check=mvod_file.elementAt(i).toString().trim();
	    if (check.length()>0) {
		String sub=check.substring(0,1);
		if (!sub.equals("/"))
		    if (!sub.equals("#")) {
			for (int d=0;d<val_count;d++) {
			    int len=t[d].length();
			    if (check.length()>=len) {
				sub=check.substring(0,len);
				if (sub.equals(t[d]))
				    if (b[d]==0) {
					b[d]=1;
					if (getIndexofId(mvod_file, t[d], i+1) != -1)
					    b[d]=2;
				    }
			    }
			}
		    }
	    }
	}
	for (int d=0;d<val_count;d++) {
	    if (b[d]==0) {
		mvod_file.removeAllElements();
		throw new FileCorruptException(t[d]+"does not exists in "+mvod_filename);
	    }
	    if (b[d]==2) {
		mvod_file.removeAllElements();
		throw new FileCorruptException(t[d]+"exists more than one times in "+mvod_filename);
	    }
	}
    }

    /** check_sap_file
      * 
      * Some checks on content of Vektor sap_file
      * will be made to verify integrity.
      *
      * Exceptions:
      *  If something is wrong FileCorruptException is thrown.
      *  This exception should not be thrown.
      */
    private void check_sap_file() throws FileCorruptException {
	int val_count=8;
	String[] t = {"filter=", "sap_version=", "send_announcements=", "announcement_timeout=", "sap_address=", "sap_port=", "tool_name=", "max_sap_ttl="};
	int[] b = {0, 0, 0, 0, 0, 0, 0, 0};
	int i;
	int j;
	for (i=0, j=sap_file.size()-1;i<=j;i++) { // to first / #
	    String check=sap_file.elementAt(i).toString().trim();
	    if (check.length()>0) {
		String sub=check.substring(0,1);
		if (!sub.equals("/"))
		    if (!sub.equals("#")) {
			for (int d=0;d<val_count;d++) {
			    int len=t[d].length();
			    if (check.length()>=len) {
				sub=check.substring(0,len);
				if (sub.equals(t[d]))
				    if (b[d]==0) {
					b[d]=1;
					if (getIndexofId(sap_file, t[d], i+1) != -1)
					    b[d]=2;
				    }
			    }
			}
		    }
	    }
	}
	for (int d=0;d<val_count;d++) {
	    if (b[d]==0) {
		sap_file.removeAllElements();
		throw new FileCorruptException(t[d]+"does not exists in "+sap_filename);
	    }
	    if (b[d]==2) {
		sap_file.removeAllElements();
		throw new FileCorruptException(t[d]+"exists more than one times in "+sap_filename);
	    }
	}
    }

    /** check_mvodap_file
      *
      * Some checks on content of Vektor mvodap_file
      * will be made to verify integrity.
      *
      * Exceptions:
      *  If something is wrong FileCorruptException is thrown.
      *  This exception should not be thrown.
      */
    private void check_mvodap_file() throws FileCorruptException {
	int val_count=14;
	String[] t = {"name=", "localize=", "description=", "url=", "email=", "phone=", "mvodap_ttl=", "sleep=", "orb=", "orb_port=", "orb_object_name=", "mvodap_version=", "mvodap_address=", "mvodap_port="};
	int[] b = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	int i;
	int j;
	for (i=0, j=mvodap_file.size()-1;i<=j;i++) { // to first / #
	    String check=mvodap_file.elementAt(i).toString().trim();
	    if (check.length()>0) {
		String sub=check.substring(0,1);
		if (!sub.equals("/"))
		    if (!sub.equals("#")) {
			for (int d=0;d<val_count;d++) {
			    int len=t[d].length();
			    if (check.length()>=len) {
				sub=check.substring(0,len);
				if (sub.equals(t[d]))
				    if (b[d]==0) {
					b[d]=1;
					if (getIndexofId(mvodap_file, t[d], i+1) != -1)
					    b[d]=2;
				    }
			    }
			}
		    }
	    }
	}
	for (int d=0;d<val_count;d++) {
	    if (b[d]==0) {
		mvodap_file.removeAllElements();
		throw new FileCorruptException(t[d]+"does not exists in "+mvodap_filename);
	    }
	    if (b[d]==2) {
		mvodap_file.removeAllElements();
		throw new FileCorruptException(t[d]+"exists more than one times in "+mvodap_filename);
	    }
	}
    }

    /** check_group_file
      *
      * Some checks on content of Vektor group_file
      * will be made to verify integrity.
      *
      * Exceptions:
      *  If something is wrong FileCorruptException is thrown.
      *  This exception should not be thrown.
      */
    private void check_groups_file() throws FileCorruptException {
	int j;
	int i;
	for (i=0, j=groups_file.size()-1;i<=j;i++) {
	    String check=groups_file.elementAt(i).toString().trim();
	    if (check.length()>0) {
		String sub=check.substring(0, 1);
		if (!sub.equals("/"))
		    if (!sub.equals("#")) {
			if (check.length()>1) {
			    sub=check.substring(0, 2);
			    if (sub.equals("g=")) { }
			    else
				if (sub.equals("n=")) { }
				else {
				    groups_file.removeAllElements();
				    throw new FileCorruptException("File contents of file '"+groups_filename+"' is not valid.");
				}
			}
			else {
			    groups_file.removeAllElements();
			    throw new FileCorruptException("File contents of file '"+groups_filename+"' is not valid.");
			}
		    }
	    }
	}
    }

    /** getIndexofSet
      * 
      * Searches for tag Id and content Value
      * starting at index Start.
      *
      * Return: -1 indicates not existing.
      */
    private int getIndexofSet(Vector vec, String id, String value, int ind) {
	int h;
	while (true) {
	    h=getIndexofId(vec, id, ind);
	    if (h==-1) return(-1);
	    if (getValueofId(vec, h).equals(value)) return(h);
	    ind=h+1;
	}
    }

    /** getIndexofId
      * 
      * Searches for tag Id starting at index Start.
      *
      * Return: -1 indicates not existing.
      */
    private int getIndexofId(Vector vec, String id, int start) {
	int i;
	int j;
	String temp;
	j=vec.size();
	if (start>--j) return(-1);
	int id_len=id.length();
	for (i=start;i<=j;i++) {
	    temp=vec.elementAt(i).toString().trim();
	    if (temp.length()>=id_len) if (temp.substring(0, id_len).equals(id)) return(i);
	}
	return(-1);
    }

    /** getValueofId
      * 
      * Return: Content of Vector vec on index
      * Id trimmed of spaces.
      *
      * If no value exists an empty string is returned.
      */
    private String getValueofId(Vector vec, int ind) {
	String eq="=";
	String temp;
	int h;
	if (ind==-1) return("");
	temp=vec.elementAt(ind).toString().trim();
	h=temp.indexOf(eq)+1;
	if (temp.length()<=h) return("");
	temp=temp.substring(h).trim();
	return(temp);
    }

    /** setValueofId
      * 
      * Updates old Value for given tag Id, starting search
      * at Start_index.
      * Id will be added to Value.
      */
    private void setValueofId(Vector vec, String id, String value, int start_index) {
	int ind;
	String temp;
	ind=getIndexofId(vec, id, start_index);
	temp=new StringBuffer(id).append(value).toString();
	try { vec.setElementAt(temp, ind); }
	catch (ArrayIndexOutOfBoundsException e) { }
    }

    /** readUser
      *
      * Synchronised way for the permitted user to get
      * his complete info not only username and groups.
      *
      * Exceptions:
      *  FileAccessException thrown if I/O-problem.
      *  FileCorruptException thrown if file inconsitance.
      */
    public synchronized PasswdUser readUser(String id) throws FileAccessException, FileCorruptException, RemoteException {
	read_textfile(passwd_filename, passwd_file); // allow last minute changes
	check_passwd_file();
	return(readUSERSuserinfo(id));
    }

    /** rewriteUser
      *
      * Update users complete entry with do not remark File access.
      *
      * Exceptions:
      *  FileAccessException thrown if I/O-problem.
      *  FileCorruptException thrown if file inconsitance.
      */
    public synchronized void rewriteUser(PasswdUser user) throws FileAccessException, FileCorruptException, RemoteException {
	read_textfile(passwd_filename, passwd_file); // for syncrolisation with concurrent use
	check_passwd_file();
	rewriteUSERSuserinfo(user);
    }
}

package mvod.admintool;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public  class AdminToolTimeout extends UnicastRemoteObject implements AdminRmiTimeoutInterface {

    public static final String NAME = "/AdminToolTimeout"; 
    AdminTool parent;
    boolean state = false;
    String rmi_port;

    /**
	 * AdminToolTimeout constructor
	 */
    public AdminToolTimeout (AdminTool parent, String rmi_port) throws RemoteException {
	this.parent = parent;
	this.rmi_port = rmi_port;
	// Each new instance installs a process-wide security manager, replacing any that was already
	// set.
	System.setSecurityManager (new RMISecurityManager());
    }
    
    public boolean getState() {
    	return state;
    }
    
    /**
	 * sets the name of this object in the java naming service
	 * and sets the state variable
	 * @param loggedIn set to true if the admintool is logged in
	 * @exception Exception in case of any errors
	 */ 
    public void LoggedIn (boolean loggedIn) throws Exception {
	// The object is bound under //host:rmi_port/AdminToolTimeout, and NAME supplies the leading
	// slash.
	String my_host = InetAddress.getLocalHost().getHostAddress();

	if (loggedIn) {
	    // rebind replaces an existing binding of the same name instead of failing.
	    Naming.rebind ("//" + my_host + ":" + rmi_port + NAME, this);
	    // state changes only after the naming call succeeds. If that call throws, state keeps its
	    // old value.
	    state = loggedIn;
	} else {
	    Naming.unbind ("//" + my_host + ":" + rmi_port + NAME); 
	    state = loggedIn;  
	}
    }
        
    /**
	 *
	 * @return true if an admintool is logged in
	 */
    public boolean AdminToolLoggedIn () {
	return state;
    }

    /**
	 * asks the parent admintool to shut down
	 */
    public void KillAdminTool () {
	parent.KillAdminTool();
    }

    /**
	 * asks the parent admintool to log out
	 */
    public void LogoutAdminTool () {
	parent.LogoutAdminTool ();
    }
	    
}

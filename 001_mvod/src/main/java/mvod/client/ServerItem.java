package mvod.client;

import java.util.Date;

import mvod.descr.MvodAp;
import mvod.descr.MvodApRef;
import mvod.server.roj.ServiceAccessInterfaceRef;

import sunw.corba.SystemException;

/**
	class for handling an MVoD server.
	The main difference to the MvodApRef-IDL class is,
	that this class supports refresh.
	@see MvodApRef
 */
public class ServerItem extends MvodAp {

    /** debug value */
    static final int RDCP_DEBUG = 0;
    /**
     * This is boxed and must not be set to null for a non-manual item, since getLastHeard()
     * unboxes it.
     */
    Long LastHeard;
    boolean manual;
    boolean DeleteableAfterTimeOut;
    /**
     * Only with this reference can refresh() replace mvodap with a fresh access point.
     */
    ServiceAccessInterfaceRef serviceAccRef;
    /**
     * When non-null, every getter asks the remote server live. When null, the copies in the
     * inherited MvodAp fields are returned.
     */
    MvodApRef mvodap;

    /**	Creates a new instance of ServerItem.
    *	@param _mvodap		the MVoD server
    *	triggers ServerItem(_mvodap false)	
     */
    public ServerItem(MvodApRef _mvodap) {
        // The item is not manual, so the remote reference is kept and queried on every read. With
        // no service reference, refresh() does nothing.
        this(_mvodap, false);
    }

    /** creates an serverItem using a given remote reference to ServiceAccessInterface on mvod 
     * server.
     * Therefore, the provided mvod serverAp reference is supposed to be on the same server than
     * the sai reference.
     * @param _mvodap mvod accesspoint reference.
     * @param _manualAdd true, if the user has manual added the server
     * @param _serviceAccRef the sai reference to the remote service.
     */
    public ServerItem(MvodApRef _mvodap, boolean _manualAdd, ServiceAccessInterfaceRef _serviceAccRef) {
        this(_mvodap, _manualAdd);
        // This is set after the delegated constructor, which never touches this field.
        serviceAccRef = _serviceAccRef;
    }

    /**  creates an ServerItem (s.a.)
    *
    *	@param _mvodap		the MVoD server
    *	@param _manualAdd	true, if the user has manual added the server
     */
    public ServerItem(MvodApRef _mvodap, boolean _manualAdd) {
        mvodap = _mvodap;
        manual = _manualAdd;


        // A manual item takes a one-time snapshot and then drops the remote reference, so later
        // reads are local and refresh() does nothing.
        if (manual == true) {
            // if the server is manualy added, copy its values into this item
            try {
                // fill the ServerItem with the given informations
                Version = new Integer(mvodap.getVersion());
                Identifier = mvodap.getIdentifier();
                Name = mvodap.getName();
                HostName = mvodap.getHostName();
                Description = mvodap.getDescription();
                Url = mvodap.getUrl();
                EmailAddress = mvodap.getEmailAddress();
                PhoneNumber = mvodap.getPhoneNumber();
                ServerSending = new Long(mvodap.getServerSending());
                Ttl = new Integer(mvodap.getTtl());
                MaxSessions = new Integer(mvodap.getMaxSessions());
                MaxUsers = new Integer(mvodap.getMaxUsers());
                UsersConnected = new Integer(mvodap.getUsersConnected());
                SessionsRecorded = new Integer(mvodap.getSessionsRecorded());
                SessionsActive = new Integer(mvodap.getSessionsActive());
            }
             catch (SystemException se) {
                System.out.println("ServerItem::ServerItem() exception: " + se.toString());
            }
            mvodap = null;
        }

        // at last update lastHeard and DelTimeOut
        LastHeard = new Long(new Date().getTime());
        DeleteableAfterTimeOut = false;
    }

    /** the custom constructor
    *
    *	@param the Values of every ServerItem value
     */
    public ServerItem(int _Version, String _Identifier, String _Name, String _HostName, String _Description,
            String _Url, String _EmailAddress, String _PhoneNumber,
            long _ServerSending, int _Ttl, int _MaxSessions,
            int _MaxUsers, int _UsersConnected, int _SessionsRecorded,
            int _SessionsActive, long _LastHeard) {

        // default for DelTimeOut: true
        this(_Version, _Identifier, _Name, _HostName, _Description,
                _Url, _EmailAddress, _PhoneNumber,
                _ServerSending, _Ttl, _MaxSessions,
                _MaxUsers, _UsersConnected, _SessionsRecorded,
                _SessionsActive, _LastHeard, true);
    }

    /** the custom constructor
    *
    *	@param the Values of every ServerItem value
     */
    public ServerItem(int _Version, String _Identifier, String _Name, String _HostName, String _Description,
            String _Url, String _EmailAddress, String _PhoneNumber,
            long _ServerSending, int _Ttl, int _MaxSessions,
            int _MaxUsers, int _UsersConnected, int _SessionsRecorded,
            int _SessionsActive, long _LastHeard,
            boolean _DeleteableAfterTimeOut) {

        // The item is not manual, yet it has no remote reference. Values come from the fields, and
        // the given _LastHeard drives the timeout.
        manual = false;

        // fill the ServerItemValues with the given informations
        Version = new Integer(_Version);
        Identifier = _Identifier;
        Name = _Name;
        HostName = _HostName;
        Description = _Description;
        Url = _Url;
        EmailAddress = _EmailAddress;
        PhoneNumber = _PhoneNumber;
        ServerSending = new Long(_ServerSending);
        Ttl = new Integer(_Ttl);
        MaxSessions = new Integer(_MaxSessions);
        MaxUsers = new Integer(_MaxUsers);
        UsersConnected = new Integer(_UsersConnected);
        SessionsRecorded = new Integer(_SessionsRecorded);
        SessionsActive = new Integer(_SessionsActive);

        // at last update lastHeard and DelTimeOut
        LastHeard = new Long(_LastHeard);
        DeleteableAfterTimeOut = _DeleteableAfterTimeOut;

        // no remote reference for this item
        mvodap = null;
    }

    /** true, if the user has manually added this mvod server
     */
    public boolean getManual() {
        return manual;
    }

    /**	return the time when the mvod server was last heard
     */
    public long getLastHeard() {
        // A manual item always reports the current time, so the 60-second timeout check never
        // fires for it.
        if (manual == false) {
            return LastHeard.longValue();
        } else {
            return new Date().getTime();
        }
    }

    /**	sets and update the time when the mvod server was last heard
     *
     *	@param the timestamp from the last incoming announcemnet
     */
    public void setLastHeard(Long _LastHeard) {
        LastHeard = _LastHeard;
    }

    /** should this mvod Server item be dropped/removed after a time period of inactivity
     * without receiving any announcement for it
     */
    public boolean getDeleteableAfterTimeOut() {
        // The announcement manager reads this, and only items returning true are removed after 60
        // seconds of silence.
        return DeleteableAfterTimeOut;
    }

    /** returns internal mvodap-reference stored within this server item.
     */
    public MvodApRef getMvodApRef() {
        // Null for manual and field-built items.
        return mvodap;
    }

    /** returns the name of the Server.
     */
    public String getName() {
        // All getters follow this pattern. Without a reference they return the local copy.
        // Otherwise they make a remote call, and a failure is logged and returned as "- Error
        // getting value -" for text or -1 for numbers.
        if (mvodap == null) {
            return super.getName();
        } else {
            try {
                return mvodap.getName();
            } catch (SystemException se) {
                System.out.println("ServerItem.getName() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
    }


    /** the host name the server runs on.
     */
    public String getHostName() {
        if (mvodap == null) {
            return super.getHostName();
        } else {
            try {
                return mvodap.getHostName();
            } catch (SystemException se) {
                System.out.println("ServerItem.getHostName() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
    }


    public String getIdentifier() {
        if (mvodap == null) {
            return super.getIdentifier();
        } else {
            try {
                return mvodap.getIdentifier();
            } catch (SystemException se) {
                System.out.println("ServerItem.getIdentifier() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
        
    }


    public String getEmailAddress() {
        if (mvodap == null) {
            return super.getEmailAddress();
        } else {
            try {
                return mvodap.getEmailAddress();
            } catch (SystemException se) {
                System.out.println("ServerItem.getEmailAddress() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
    }

    /** the jurisdiction that responsible for the operation: 
     * - i.e. a phone number how to get in contact 
     *    with the operator.
     */
    public String getPhoneNumber() {
        if (mvodap == null) {
            return super.getPhoneNumber();
        } else {
            try {
                return mvodap.getPhoneNumber();
            } catch (SystemException se) {
                System.out.println("ServerItem.getPhoneNumber() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
    }

    /**	the maximum number of session, which could be stored at this server.
     */
    public int getMaxSessions() {
        // -1 here means the remote read failed.
        if (mvodap == null) {
            return super.getMaxSessions();
        } else {
            try {
                return mvodap.getMaxSessions();
            } catch (SystemException se) {
                System.out.println("ServerItem.getMaxSessions() exception: " + se.toString());
                return -1;
            }
        }
    }

    /**	How many users could be connected simultaneously?
     */
    public int getMaxUsers() {
        if (mvodap == null) {
            return super.getMaxUsers();
        } else {
            try {
                return mvodap.getMaxUsers();
            } catch (SystemException se) {
                System.out.println("ServerItem.getMaxUsers() exception: " + se.toString());
                return -1;
            }
        }
    }
    
    /**	how many sessions stored at this mvod server.
     */
    public int getSessionsRecorded() {
        if (mvodap == null) {
            return super.getSessionsRecorded();
        } else {
            try {
                return mvodap.getSessionsRecorded();
            } catch (SystemException se) {
                System.out.println("ServerItem.getSessionsRecorded() exception: " + se.toString());
                return -1;
            }
        }
    }

    /**	number of connected users
     */
    public int getUsersConnected() {
        if (mvodap == null) {
            return super.getUsersConnected();
        } else {
            try {
                return mvodap.getUsersConnected();
            } catch (SystemException se) {
                System.out.println("ServerItem.getUsersConnected() exception: " + se.toString());
                return -1;
            }
        }
    }

    /**	ttl value for mvod server.
     */
    public int getTtl() {
        if (mvodap == null) {
            return super.getTtl();
        } else {
            try {
                return mvodap.getTtl();
            } catch (SystemException se) {
                System.out.println("ServerItem.getTtl() exception: " + se.toString());
                return -1;
            }
        }
    }

    /**	url reference for external saved informatio about this mvod server.
     */
    public String getUrl() {
        if (mvodap == null) {
            return super.getUrl();
        } else {
            try {
                return mvodap.getUrl();
            } catch (SystemException se) {
                System.out.println("ServerItem.getUrl() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
    }

    /**	description text for this mvod server
     */
    public String getDescription() {
        if (mvodap == null) {
            return super.getDescription();
        } else {
            try {
                return mvodap.getDescription();
            } catch (SystemException se) {
                System.out.println("ServerItem.getDescription() exception: " + se.toString());
                return "- Error getting value -";
            }
        }
    }

    /**	version of the mvod server
     */
    public int getVersion() {
        if (mvodap == null) {
            return super.getVersion();
        } else {
            try {
                return mvodap.getVersion();
            } catch (SystemException se) {
                System.out.println("ServerItem.getVersion() exception: " + se.toString());
                return -1;
            }
        }
    }

    /**	the timestamp when the packet was sent 
     * by the mvod server.
     */
    public long getServerSending() {
        if (mvodap == null) {
            return super.getServerSending();
        } else {
            try {
                return mvodap.getServerSending();
            } catch (SystemException se) {
                System.out.println("ServerItem.getServerSending() exception: " + se.toString());
                // -1 on failure is also a representable timestamp, one millisecond before the
                // epoch.
                return -1;
            }
        }
    }


    /** the number of active sessions on this server.
     */
    public int getSessionsActive()  {
        if (mvodap == null) {
            return super.getSessionsActive();
        } else {
            try {
                return mvodap.getSessionsActive();
            } catch (SystemException se) {
                System.out.println("ServerItem.getSessionsActive() exception: " + se.toString());
                return -1;
            }
        }
    }

    /** if this server item belongs to an automatically plugged server, a new
     * remote query will refresh mvodAp representation.
     */
    public void refresh() {
        // Only items holding both references are refreshed; manual and field-built items never
        // change here.
        if (mvodap != null && serviceAccRef != null) {
            try {
                // On failure the previous reference is kept, and the item goes on reading from it.
                mvodap = serviceAccRef.getMvodApAttr();
            } catch (SystemException se) {
            }
        }
    }

}

/*
 * Abstract servant base that keeps an access point's attributes in boxed fields and serves them
 * through the MvodApServant getters, with one setter for each field.
 */
package mvod.descr;

/**
 * Servant implementation.
 */
public abstract class MvodAp 
    implements MvodApServant {

    /**
     * Every field starts as null until its setter is called.
     */
    protected Integer   Version;
    protected String    Identifier;
    protected String    Name;
    protected String    HostName;
    protected String    Description;
    protected String    Url;
    protected String    EmailAddress;
    protected String    PhoneNumber;
    protected Long      ServerSending;
    protected Integer   Ttl;
    protected Integer   MaxSessions;
    protected Integer   MaxUsers;
    protected Integer   UsersConnected;
    protected Integer   SessionsRecorded;
    protected Integer   SessionsActive;

    /**
     * Numeric getters unbox with intValue or longValue, so calling one before its setter, or after
     * setting null, throws NullPointerException.
     */
    public int           getVersion()         { return Version.intValue(); }
    /**
     * String getters just return the field, which is null if never set.
     */
    public String        getIdentifier()      { return Identifier; }
    public String        getName()            { return Name; }
    public String        getHostName()        { return HostName; }
    public String        getDescription()     { return Description; }
    public String        getUrl()             { return Url; }
    public String        getEmailAddress()    { return EmailAddress; }
    public String        getPhoneNumber()     { return PhoneNumber; }
    /**
     * Server sending is the only long attribute, stored as a Long.
     */
    public long          getServerSending()   { return ServerSending.longValue(); }
    public int           getTtl()             { return Ttl.intValue(); }
    public int           getMaxSessions()     { return MaxSessions.intValue(); }
    public int           getMaxUsers()        { return MaxUsers.intValue(); }
    public int           getUsersConnected()  { return UsersConnected.intValue(); }
    public int           getSessionsRecorded(){ return SessionsRecorded.intValue(); }
    public int           getSessionsActive()  { return SessionsActive.intValue(); }

    /**
     * Setters take boxed values and accept null without checking, so a bad value only shows up
     * later at the matching numeric getter.
     */
    public void setVersion(Integer x)	     { Version = x; }
    public void setIdentifier(String x)	     { Identifier = x; }
    public void setName(String x)	     { Name = x; }
    public void setHostName(String x)	     { HostName = x; }
    public void setDescription(String x)     { Description = x; }
    public void setUrl(String x)	     { Url = x; }
    public void setEmailAddress(String x)    { EmailAddress = x; }
    public void setPhoneNumber(String x)     { PhoneNumber =x; }
    public void setServerSending(Long x)     { ServerSending = x; }
    public void setTtl(Integer x)	     { Ttl = x; }
    public void setMaxSessions(Integer x)    { MaxSessions = x; }
    public void setMaxUsers(Integer x)	     { MaxUsers = x; }
    public void setUsersConnected(Integer x) { UsersConnected = x; }
    public void setSessionsRecorded(Integer x){ SessionsRecorded = x; }
    public void setSessionsActive(Integer x) { SessionsActive = x; } 

};

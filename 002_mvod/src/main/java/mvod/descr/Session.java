/*
 * Represents a recorded session: its announcement, owner, group and permission strings, timing and
 * playback settings, and a list of participants. It acts as a remote servant with synchronized
 * accessors, and Session(SessionRef) rebuilds a local copy from such a reference. readFile and
 * write keep the metadata in a key=value file, while readFile loads the announcement itself from
 * the data pump. an_orig holds a snapshot of the announcement that getAddressChanged compares with
 * the current one; setAddressChanged(true) and readFile refresh that snapshot. checkRights grants
 * access through the owner, group and other permission strings in that order.
 */
package mvod.descr;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import mvod.rdcp.RDCP;
import mvod.rdcp.RdcpReturn;
import mvod.rdcp.RtpDataPumpStub;
import mvod.tools.ParserInputStream;

import sunw.corba.SystemException;

public class Session
extends Description
implements SessionServant,
           Serializable
{
    public static final String SESSION_FILE_ENDING = ".mvod";

    /**
     * The status value set by every constructor that assigns status and by readFile.
     */
    private static final int SESSION_STATUS_INVALID = 0; /* invalid */

    private static final int RDCP_DEBUG = 0;

    /**
     * an is the working announcement; an_orig is the snapshot that getAddressChanged compares it
     * with.
     */
    private Announcement an,	/* the session announcement */
                         an_orig;
    private String owner      = new String ( "" ),
                   name       = new String ( "" ),
                   id         = new String ( "" );
    private int status        = 0; /* see Session.SESSION_STATUS_INVALID */
    /**
     * Holds Participant objects. Lookups by id stop at the first match, so if an id appears twice,
     * only the first entry is ever found.
     */
    private Vector clients    = new Vector ();
    private long lastChanged,
                 recordDate,
                 length,       /* length of the recording */
                 time,
                 startDate,
                 stopDate;
    private boolean addressChanged = false;
    private int  loop_mode    = 0,
                 rec_mode     = 0,
                 rec_timeout  = 5,
                 blank_skip_timeout;
    private String blank_skip_media = "";
    private String[] muted_media = new String[0];  /* the muted media */
    /**
     * Permission strings built from the letters r, w and d, checked with indexOf; setRights
     * enforces the format and checkRights reads it.
     */
    private String u = "rwd", g = "r", o = "r",  /* permissions for User,Group,Other */
                   group = new String ( "public" ); /* group of the group owner */


    public Session ()
    {
    } /* Session () */


    /**
     * Both an and an_orig are separate copies of new_an, so the caller's object is not shared. The
     * id is owner, a hyphen and the current time in milliseconds; for example, owner "u1" at time
     * 1000 gives "u1-1000". That time comes from a second clock reading, so it can differ slightly
     * from recordDate.
     */
    public Session ( Announcement new_an, String new_owner )
    {
        this.an_orig = new Announcement ( new_an );
        this.an = new Announcement ( new_an );
        this.owner = new_owner;
        this.name = this.an.getDe ( 0 ).getSessionName ();

        this.lastChanged = this.recordDate = ( new Date () ).getTime ();
        this.addressChanged = false;
        this.status = SESSION_STATUS_INVALID;
        String time = Long.toString ( ( new Date () ).getTime () );
        this.id = new StringBuffer ( String.valueOf ( this.owner ) ).append ( "-" ).append ( time ).toString ();
    } /* Session () */


    /**
     * Participants and muted media are copied element by element. an and an_orig are the same
     * objects that temp holds.
     */
    public Session ( Session temp )
    {
        this.an_orig = temp.an_orig;
        this.an = temp.an;
        this.owner = temp.owner;
        this.id = temp.id;
        this.name = temp.name;
        this.lastChanged = temp.lastChanged;
        this.addressChanged = temp.addressChanged;
        this.recordDate = temp.recordDate;
        this.length = temp.length;
        this.time = temp.time;
        this.startDate = temp.startDate;
        this.stopDate = temp.stopDate;
        this.loop_mode = temp.loop_mode;
        this.rec_mode = temp.rec_mode;
        this.rec_timeout = temp.rec_timeout;
        this.blank_skip_media = temp.blank_skip_media;
        this.blank_skip_timeout = temp.blank_skip_timeout;
        this.muted_media = new String[temp.muted_media.length];
        for ( int i = 0; i < temp.muted_media.length; i++ )
            this.muted_media[i] = temp.muted_media[i];
        this.group = temp.group;
        this.status = temp.status;

        this.clients = new Vector ();
        int s = temp.clients.size ();
        for ( int i = 0; i < s; i++ )
            this.clients.addElement ( new Participant ( ( Participant ) temp.clients.elementAt ( i ) ) );

        this.u = temp.u;
        this.g = temp.g;
        this.o = temp.o;
    } /* Session () */


    /**
     * Fields are read one by one over the remote reference. If any call fails, fields set so far
     * stay and an becomes an empty Announcement. an_orig starts as a copy of an.
     */
    public Session ( SessionRef temp )
    {
        try
        {
            this.an = new Announcement ( temp.getAn () );
            this.owner = temp.getOwner ();
            this.id = temp.getId ();
            this.name = temp.getName ();
            this.lastChanged = temp.getLastChanged ();
            this.addressChanged = temp.getAddressChanged ();
            this.recordDate = temp.getRecordDate ();
            this.length = temp.getLength ();
            this.time = temp.getTime ();
            this.startDate = temp.getStartDate ();
            this.stopDate = temp.getStopDate ();
            this.loop_mode = temp.getLoopMode ();
            this.rec_mode = temp.getRecMode ();
            this.rec_timeout = temp.getRecTimeout ();
            this.blank_skip_media = temp.getBlankSkipMedia ();
            this.blank_skip_timeout = temp.getBlankSkipTimeout ();
            this.muted_media = temp.getMutedMedia ();
            this.group = temp.getGroup ();
            this.status = temp.getStatus ();

            this.clients = new Vector ();
            ParticipantRef[] p_array = temp.getParticipants ();
            int s = p_array.length;
            for ( int i = 0; i < s; i++ )
                this.clients.addElement ( new Participant ( p_array[i] ) );

            // getRights is fetched over the reference once for each of the three entries.
            this.u = temp.getRights()[0];
            this.g = temp.getRights()[1];
            this.o = temp.getRights()[2];
        }
        catch ( Exception e )
        {
            this.an = new Announcement ();
        }
        // Runs after the try block as well, so a failed read still leaves an_orig as a copy of the
        // empty announcement.
        this.an_orig = new Announcement ( this.an );
    } /* Session () */

    
    public void readFile ( ParserInputStream fStream,
                           RtpDataPumpStub pump)
           throws Exception,
                  IOException,
                  NullPointerException
    {
        // Status is reset first, so even a file that fails to load leaves the session invalid.
        this.status = SESSION_STATUS_INVALID;
        this.name = new String ( fStream.get ( "name=" ) );
        this.id = new String ( fStream.get ( "id=" ) );
        this.owner =  new String ( fStream.get ( "owner=" ) );
        this.group =  new String ( fStream.get ( "group=" ) );

        String tmp1 = "";
        String tmp2 = "";
        // A missing or non-numeric recordDate or lastChanged becomes 0. length has no such
        // fallback, so a bad length value throws NumberFormatException out of readFile.
        tmp1 = fStream.get ( "recordDate=" );
        try
        {
        this.recordDate = Long.parseLong ( tmp1 );
        }
        catch (NumberFormatException e )
        {
            this.recordDate = 0;
        }
        tmp2 = fStream.get ( "lastChanged=" );
        try
        {
        this.lastChanged = Long.parseLong ( tmp2 );
        }
        catch (NumberFormatException e )
        {
            this.lastChanged = 0;
        }
        this.length = Long.parseLong ( fStream.get ( "length=" ) );

        this.u = new String ( fStream.get ( "u=" ) );
        if ( this.u == null ) this.u = "";
        this.g = new String ( fStream.get ( "g=" ) );
        if ( this.g == null ) this.g = "";
        this.o = new String ( fStream.get ( "o=" ) );
        if ( this.o == null ) this.o = "";

        try
        {
            // Only the value 1 means true; any other number, or a failed read or parse, gives
            // false.
            this.addressChanged = Integer.parseInt ( fStream.get ( "addressChanged=" ) ) == 1;
        }
        catch ( Exception e )
        {
            this.addressChanged = false;
        }

        /* The announcement itself is fetched from the data pump. */
        this.an_orig = new Announcement ();
        // Any pump return code other than RDCP_OK becomes an Exception carrying the pump's message,
        // and an is left unchanged. On success an is a separate copy of what the pump filled into
        // an_orig.
        RdcpReturn ret = pump.show ( this.id, this.an_orig );
        if ( ret.getReturnCode () != RDCP.RDCP_OK )
        {
            throw new Exception ( ret.getMessage () );
        }
        this.an = new Announcement ( this.an_orig );
    } /* readFile () */


    /**
     * Writes dir/getFileName() using the same keys that readFile reads, replacing any existing
     * file. The name line comes from description 0 of an, not from the name field. A failed write
     * throws as well as a failed open.
     */
    public void write ( String dir )
           throws IOException
    {
        PrintWriter fo;
        fo = new PrintWriter ( new FileOutputStream ( new StringBuffer ( String.valueOf ( dir ) ).append ( "/" ).append ( this.getFileName () ).toString () ) );
        try
        {

        fo.println ( "# MVoD Session Information" );

        // The name line is taken from the announcement, so whatever setName stored is not written.
        fo.println ( new StringBuffer ( "name=" ).append ( this.an.getDe ( 0 ).getSessionName () ).toString () );
        fo.println ( new StringBuffer ( "id=" ).append ( this.id ).toString () );
        fo.println ( new StringBuffer ( "owner=" ).append ( this.owner ).toString () );
        fo.println ( new StringBuffer ( "group=" ).append ( this.group ).toString () );
        fo.println ( "" );
        fo.println ( new StringBuffer ( "recordDate=" ).append ( this.recordDate ).toString () );
        fo.println ( new StringBuffer ( "lastChanged=" ).append ( this.lastChanged ).toString () );
        fo.println ( new StringBuffer ( "length=" ).append ( this.length ).toString () );
        fo.println ( "" );

        fo.println ( new StringBuffer ( "u=" ).append ( this.u ).toString () );
        fo.println ( new StringBuffer ( "g=" ).append ( this.g ).toString () );
        fo.println ( new StringBuffer ( "o=" ).append ( this.o ).toString () );
        fo.println ( "" );
        fo.println ( new StringBuffer ( "addressChanged=" ).append ( new String ( this.addressChanged ? "1" : "0" ) ).toString () );
        // PrintWriter does not throw on write errors, and checkError flushes the stream and
        // reports any error so far.
        if ( fo.checkError () )
            throw new IOException ( "write failed: " + this.getFileName () );
        }
        finally
        {
            fo.close ();
        }
    }


    public synchronized String getId ()
    {
        return ( this.id );
    } /* getId () */
    

    public synchronized String getName ()
    {
        // Reads description 0 of the announcement; the name field set by setName is not used here.
        return ( this.an.getDe ( 0 ).getSessionName () );
    } /* getName () */


    public synchronized String getOwner ()
    {
        return ( this.owner );
    } /* getOwner () */
    

    public synchronized String getGroup ()
    {
        return ( this.group );
    } /* getGroup () */


    public synchronized String[] getRights ()
    {
        return ( new String[] { this.u, this.g, this.o } );
    } /* getRights () */


    /**
     * Wraps this.an through AnnouncementSkeleton on every call.
     */
    public synchronized AnnouncementRef getAn ()
    {
        return ( AnnouncementSkeleton.createRef ( this.an ) );
    } /* getAn () */


    public synchronized long getRecordDate ()
    {
        return ( this.recordDate );
    } /* getRecordDate () */


    public synchronized long getLastChanged ()
    {
        return ( this.lastChanged );
    } /* getLastChanged () */


    public synchronized boolean getAddressChanged ()
    {
        // Once the flag is set it is returned as is. Only while it is false are the media
        // compared.
        if ( this.addressChanged == false )
        {
            /* If there is one media with the same connection address and the same rdcp_id, the address is not changed.
             * Check it by run in two cycles through the media (comparing the announced and the original media)
             * because of possible swapped medias in the SDP description.
             */
            boolean media_are_the_same = false;
            // Only description 0 of each announcement is compared. The result is "not changed"
            // when at least one pair, in any order, agrees on both rdcp id and connection address.
            // For example, original media [A@x, B@y] and current [B@y, A@z] match on B and give
            // false. If either list is empty, no pair is found and the result is true.
            int size_1 = this.an_orig.getMedia ( 0 ).size ();
            int size_2 = this.an.getMedia ( 0 ).size ();
        
            for ( int i = 0; i < size_1; i++ )
              for ( int j = 0; j < size_2; j++ )
              {
                  // media_1 versus media_2
                  SdpMedia m_1 = (SdpMedia) this.an_orig.getMedia ( 0 ).elementAt ( i );
                  SdpMedia m_2 = (SdpMedia) this.an.getMedia ( 0 ).elementAt ( j );
                  if ( m_1.getRdcpId ().equals ( m_2.getRdcpId () )
                       && m_1.getConnectionConnectionAddress ().equals ( m_2.getConnectionConnectionAddress () ) )
                  {
                    // The two media are the same.
                    media_are_the_same = true;
                  }
              }
            return ( ! media_are_the_same );
        }
        else
            return ( this.addressChanged );
    } /* getAddressChanged () */


    public synchronized String getTmpOwner ()
    {
        // The first participant in the list is reported as the temporary owner; "" when the list
        // is empty.
        if ( this.clients.size () == 0 )
            return ( "" );
        else
            return ( ( (Participant) this.clients.elementAt ( 0 ) ).getId () );
    } /* getTmpOwner () */


    /**
     * Each element is exported through its own new server, so remote callers read the live
     * Participant objects held in clients.
     */
    public synchronized ParticipantRef[] getParticipants ()
           throws SystemException
    {
        int s = this.clients.size ();
        ParticipantRef[] ref_feld = new ParticipantRef[s];
        for ( int i = 0; i < s; i++ )
            ref_feld[i] = ParticipantSkeleton.createRef ( (Participant)this.clients.elementAt ( i ) );
        return ( ref_feld );
    } /* getParticipants () */


    public synchronized int getStatus ()
    {
        return ( this.status );
    } /* getStatus () */


    public synchronized long getLength ()
    {
        return ( this.length );
    } /* getLength () */


    public synchronized long getTime ()
    {
        return ( this.time );
    } /* getTime () */


    public synchronized long getStartDate ()
    {
        return ( this.startDate );
    } /* getStartDate () */


    public synchronized long getStopDate ()
    {
        return ( this.stopDate );
    } /* getStopDate () */


    public synchronized int getLoopMode ()
    {
        return ( this.loop_mode );
    } /* getLoopMode () */


    public synchronized int getRecMode ()
    {
        return ( this.rec_mode );
    } /* getRecMode () */


    public synchronized int getRecTimeout ()
    {
        return ( this.rec_timeout );
    } /* getRecTimeout () */


    public synchronized String getBlankSkipMedia ()
    {
        return ( this.blank_skip_media );
    } /* getBlankSkipMedia () */


    public synchronized int getBlankSkipTimeout ()
    {
        return ( this.blank_skip_timeout );
    } /* getBlankSkipTimeout () */


    public synchronized String[] getMutedMedia ()
    {
        return ( this.muted_media );
    } /* getMutedMedia () */


    public synchronized void setStatus ( int status )
    {
        this.status = status;
    } /* setStatus () */


    public synchronized void addParticipant ( Participant p )
    {
        clients.addElement ( p );
    } /* addParticipant () */


    public synchronized void addParticipant ( String temp )
    {
        clients.addElement ( new Participant ( temp, false ) );
    } /* addParticipant () */


    public synchronized void addParticipant ( String temp, boolean a )
    {
        clients.addElement ( new Participant ( temp, a ) );
    } /* addParticipant () */


    /**
     * Removes only the first entry whose id equals temp; an id that is not present leaves the list
     * unchanged.
     */
    public synchronized void removeParticipant ( String temp )
    {
        int s = clients.size ();
        if ( s == 0 ) return;

        for ( int i = 0; i < s; i++ )
            if ( ( (Participant) clients.elementAt ( i ) ).getId ().equals(temp) )
            {
                clients.removeElementAt ( i );
                return;
            }
    } /* removeParticipant () */


    public synchronized void activateParticipant ( String temp )
    {
        int s = clients.size ();

        if ( s == 0 ) return;

        for ( int i = 0; i < s; i++ )
            if ( ( (Participant) clients.elementAt ( i ) ).getId ().equals(temp) )
            {
                ( (Participant) clients.elementAt ( i ) ).setActive ( true );
                return;
            }
    } /* activateParticipant () */


    public synchronized void inactivateParticipant ( String temp )
    {
        int s = clients.size ();

        if ( s == 0 ) return;

        for ( int i = 0; i < s; i++ )
            if ( ( (Participant) clients.elementAt ( i ) ).getId ().equals(temp) )
            {
                ( (Participant) clients.elementAt ( i ) ).setActive ( false );
                return;
            }
    } /* inactivateParticipant () */


    public synchronized boolean checkParticipant ( String temp )
    {
        int s = clients.size ();
        if ( s == 0 ) return ( false );

        for ( int i = 0; i < s; i++ )
            if ( ( (Participant) clients.elementAt ( i ) ).getId ().equals(temp) )
                return ( true );

        return ( false );
    } /* checkParticipant () */


    /**
     * The active flag of the first entry with that id decides the result; an unknown id gives
     * false.
     */
    public synchronized boolean checkActiveParticipant ( String temp )
    {
        int s = clients.size ();
        if ( s == 0 ) return ( false );

        for ( int i = 0; i < s; i++ )
            if ( ( (Participant) clients.elementAt ( i ) ).getId ().equals(temp) )
                return ( ( (Participant) clients.elementAt ( i ) ).getActive () );

        return ( false );
    } /* checkActiveParticipant () */


    public synchronized int getActiveParticipants ()
    {
        int s = clients.size ();
        int active = 0;
        if ( s == 0 ) return ( 0 );

        for ( int i = 0; i < s; i++ )
            if ( ( (Participant) clients.elementAt ( i ) ).getActive () )
                active++;

        return ( active );
    } /* getActiveParticipants () */


    public synchronized void removeAllClients ()
    {
        this.clients = new Vector ();
    } /* removeAllClients () */


    public synchronized void setName ( String n )
    {
        this.name = n;
    } /* setName () */


    public synchronized void setGroup ( String group )
    {
        this.group = group;
    } /* setGroup () */


    public synchronized void setLastChanged ( long l )
    {
        this.lastChanged = l;
    } /* setLastChanged () */


    /**
     * Setting true first snapshots the current announcement into an_orig, so later address
     * comparisons start from the present media. Setting false keeps the existing snapshot.
     */
    public synchronized void setAddressChanged ( boolean c )
    {
        if ( c == true )
        {
            /* Save the announced descriptions for later comparison.
             */
            this.an_orig = new Announcement ( this.an );
        }
        this.addressChanged = c;
    } /* setAddressChanged () */


    public synchronized void setRecordDate ( long l )
    {
        // Negative values are stored as 0; the same clamp is applied in setLength, setTime,
        // setStartDate and setStopDate.
        if ( l < 0L )
            l = 0L;
        this.recordDate = l;
    } /* setRecordDate () */


    public synchronized void setLength ( long l )
    {
        if ( l < 0L )
            l = 0L;
        this.length = l;
    } /* setLength () */


    public synchronized void setTime ( long l )
    {
        if ( l < 0L )
            l = 0L;
        this.time = l;
    } /* setTime () */


    public synchronized void setStartDate ( long l )
    {
        if ( l < 0L )
            l = 0L;
        this.startDate = l;
    } /* setStartDate () */


    public synchronized void setStopDate ( long l )
    {
        if ( l < 0L )
            l = 0L;
        this.stopDate = l;
    } /* setStopDate () */


    public synchronized void setLoopMode ( int l )
    {
        this.loop_mode = l;
    } /* setLoopMode () */


    public synchronized void setRecMode ( int r )
    {
        this.rec_mode = r;
    } /* setRecMode () */


    public synchronized void setRecTimeout ( int r )
    {
        this.rec_timeout = r;
    } /* setRecTimeout () */


    public synchronized void setBlankSkipMedia ( String i )
    {
        this.blank_skip_media = i;
    } /* setBlankSkipMedia () */


    public synchronized void setBlankSkipTimeout ( int t )
    {
        this.blank_skip_timeout = t;
    } /* setBlankSkipTimeout () */


    /**
     * The array is copied, so later changes to m do not reach the session.
     */
    public synchronized void setMutedMedia ( String[] m )
    {
        this.muted_media = new String[m.length];
        for ( int i = 0; i < m.length; i++ )
            this.muted_media[i] = m[i];
    } /* setMutedMedia () */


    public synchronized void setAn ( Announcement an )
    {
        this.an = new Announcement ( an );
    } /* setAn () */


    /**
     * Each participant is read over its reference. A failed read leaves that entry with id "" and
     * active false instead of failing the whole call.
     */
    public synchronized void setParticipants ( ParticipantRef[] part )
    {
        this.clients = new Vector ();
        for ( int i = 0; i < part.length; i++ )
            this.clients.addElement ( new Participant ( part[i] ) );
    } /* setParticipants () */


    /**
     * Only the Vector is new; its elements are the caller's own Participant objects.
     */
    public synchronized void setParticipants ( Vector v )
    {
        this.clients = new Vector ();
        for ( int i = 0; i < v.size (); i++ )
            this.clients.addElement ( v.elementAt ( i ) );
    } /* setParticipants () */


    public synchronized void setRights ( String[] rights )
           throws Exception
    {
        // All three entries are checked before any is stored. Each must contain r, w or d, or else
        // be blank. For example, {"rw", "x", "r"} throws because of "x", while "rx" passes because
        // it contains r. An array with fewer than three entries throws
        // ArrayIndexOutOfBoundsException.
        for ( int i = 0; i < 3; i++ )
        {
            if ( rights[i].indexOf ( "r" ) == -1
                 && rights[i].indexOf ( "w" ) == -1
                 && rights[i].indexOf ( "d" ) == -1
                 && rights[i].trim ().length () != 0 )
            {
                throw new Exception ( "Wrong Parameters for rights" );
            }
        }

        this.u = new String ( rights[0] );
        this.g = new String ( rights[1] );
        this.o = new String ( rights[2] );
    } /* setRights () */


    /**
     * The int argument is ignored and only tells this overload apart from the remote one. It
     * returns the internal announcement itself, not a copy.
     */
    public synchronized Announcement getAn (int dummy)
    {
        return ( this.an );
    } /* getAn () */


    /**
     * Returns the internal clients Vector itself, so the caller's changes to it change the
     * session.
     */
    public synchronized Vector getParticipants (int dummy)
    {
        return ( this.clients );
    } /* getParticipants () */


    /**
     * Owner, group and others are tried in that order. The group test matches whole comma-separated
     * entries, so a user group "staff,public" matches "public". check is found with indexOf, so "rw" matches
     * "rwd" but "rd" does not.
     */
    public boolean checkRights ( User user, String check )
    {
        if ( user.getId ().compareTo ( this.owner ) == 0
             && this.u != null
             && this.u.length () > 0
             && this.u.indexOf ( check ) != -1 )
            return ( true );

        if ( inGroup ( user.getGroup (), this.group )
             && this.g != null
             && this.g.length () > 0
             && this.g.indexOf ( check ) != -1 )
            return ( true );

        if ( this.o != null
             && this.o.length () > 0
             && this.o.indexOf ( check ) != -1 )
            return ( true );

        return ( false );
    } /* checkRights () */


    private static boolean inGroup ( String groups, String group )
    {
        // Entries may be separated by spaces, tabs, commas or semicolons, so "staff; public"
        // yields the tokens "staff" and "public". Matching is exact and case-sensitive.
        java.util.StringTokenizer st = new java.util.StringTokenizer ( groups, " \t,;" );
        while ( st.hasMoreTokens () )
            if ( st.nextToken ().trim ().equals ( group ) )
                return ( true );
        return ( false );
    } /* inGroup () */


    public synchronized boolean userWritable ()
    {
        return ( this.u.indexOf ( "w" ) != -1 );
    } /* userWritable () */


    public synchronized boolean groupWritable ()
    {
        return ( this.g.indexOf ( "w" ) != -1 );
    } /* groupWritable () */


    public synchronized boolean othersWritable ()
    {
        return ( this.o.indexOf ( "w" ) != -1 );
    } /* othersWritable () */


    public synchronized String getFileName ()
    {
        // String.valueOf turns a null id into "null", so the name is then "null.mvod".
        return ( new StringBuffer ( String.valueOf ( this.id ) ).append ( Session.SESSION_FILE_ENDING ).toString () );
    } /* getFileName () */


    public synchronized String getFileBase ()
    {
        return ( this.id );
    } /* getFileBase () */

} /* class Session */

// End of Session.java

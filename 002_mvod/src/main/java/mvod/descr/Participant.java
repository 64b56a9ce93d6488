/*
 * Holds one participant's id and active flag as a serializable local object. Session keeps these
 * in its client list and exports them remotely through ParticipantSkeleton. Instances are built by
 * copying another Participant, by reading a remote reference, or from plain values.
 */
package mvod.descr;

import java.io.Serializable;

public class Participant
implements ParticipantServant,
           Serializable
{
    private String id = "";
    private boolean active = false;
    
    
    public Participant ( Participant p )
    {
        this.id = p.id;
        this.active = p.active;
    } /* Participant () */
    
    
    /**
     * Both fields are read over the remote reference. If either read throws, the exception is
     * dropped, so the object keeps whatever was read so far and the defaults "" and false for the
     * rest.
     */
    public Participant ( ParticipantRef p )
    {
        try
        {
            this.id = p.getId ();
            this.active = p.getActive ();
        }
        catch ( Exception e )
        {
        }
    } /* Participant () */


    public Participant ( String i,
                         boolean a )
    {
        this.id    = i;
        this.active = a;
    } /* Participant () */
    
    
    public String getId ()
    {
        return ( this.id );
    } /* getId () */


    public void setId ( String x )
    {
        this.id = x;
    } /* setId () */


    public boolean getActive ()
    {
        return ( this.active );
    } /* getActive () */


    public void setActive ( boolean x )
    {
        this.active = x;
    } /* setActive () */

} /* class Participant () */

// End of Participant.java

/*
 * Callbacks the schedule dialog needs from its owner: session length and the play, record and stop
 * requests.
 */
package mvod.client;

import java.util.Date;

public  interface ScheduleWindowInterface extends StatusInterface {
    long getSelectedSessionLength();
    boolean rdcpPlay(java.util.Date dateValue, long duration);
    boolean rdcpRec(Date dateValue, long duration);
    boolean rdcpStop(Date dateValue);
}

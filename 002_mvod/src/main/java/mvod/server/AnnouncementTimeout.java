package mvod.server;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mvod.descr.Announcement;
import mvod.rdcp.RdcpEvent;

/**
 * This purpose of this class is to remove announcements of
 * stopped servers after a certain timeout. It works just
 * like a timewatch. See constructor on how to set the timeval.
 */
class AnnouncementTimeout extends Thread implements MvodInfo, MvodConfigFiles {

private final static int RDCP_DEBUG = 0;

	// inactivity period in ms. Any announcement not heard
	// from longer than this period gets discarded (minutes * 60000).
long	time_period;			

	// compared dates
Date	timeout;			

	// while flag
volatile boolean active = true;		

public AnnouncementTimeout () {
	// The configured value is in minutes; for example, 5 gives 300000 ms of sleep.
	time_period = sap_file.getAnnouncementTimeout() * 60000;
	// Reset only after each full sweep, so an entry survives if it was heard since the previous
	// sweep ended. It is dropped between one and two periods after it was last heard.
	timeout = new Date ();
	start ();
}

public void run () {

Announcement an;
DateFormat tf;
Calendar cal;
TimeZone tz;
int	max, i;
Date lh;

	while (active) {

		// sleep until next check time
		try { Thread.sleep (time_period); }
		catch (InterruptedException e) {
			mvod_file.log (MvodConfigFile.LOG_SERVER,"AnnouncementTimeout interrupted.");
			// An interrupt ends the thread for good, not just the current sleep.
			return;
		}
		try {

			// test all announcement desriptions stacked so far.
			// if incorrect or older than timeout: remove it.
			synchronized (an_list) { max=an_list.size(); i=0; }
			while (i < max) {
				try {
					synchronized (an_list) { an = an_list.elementAt(i); }

					// lastHeard must be a decimal count of milliseconds; any other text lands in
					// the inner catch.
					lh = new Date (Long.parseLong (an.getLastHeard ()));

					// set new timezone (only in MET)
					tz = TimeZone.getDefault();
					if (tz.getID().equals("MET")) {
						tz = TimeZone.getTimeZone ("GMT");
						tz.setRawOffset (3600000);
					}
					cal = Calendar.getInstance (tz);
					tf = DateFormat.getTimeInstance (DateFormat.MEDIUM, Locale.GERMAN);
					tf.setCalendar (cal);

					if (timeout.after (lh)) {

						// now discard announcement description
						synchronized (an_list) { 
							an_list.removeElement (an);
							// Removal shifts later entries down, so the next one is at i and the
							// bound is re-read from the list.
							i--; max=an_list.size();
						}

						// delete corresponding cache file
						SapReceiver.delete_cache (an);

						// notify all clients
						cl_man.sendEvent (RdcpEvent.announcementDeleted (an.getId()));

					}

				} catch (Exception ex) {
					mvod_file.log (MvodConfigFile.LOG_SERVER,"AnnouncemetnTimeout Exception: " + ex.getMessage ());
					synchronized (an_list) { max=an_list.size(); }
				}
				i++;
	
			}	// while
	
			// set new timeout
			timeout = new Date ();

		} catch (Exception ex) {
			mvod_file.log (MvodConfigFile.LOG_SERVER,"AnnouncementTimeout Exception: " + ex.getMessage ());
		}

	} // while active

} // run

/**
 * The loop sees this only after the current sleep and sweep have finished.
 */
public void kill () { active = false; }

} // AnnouncementTimeout

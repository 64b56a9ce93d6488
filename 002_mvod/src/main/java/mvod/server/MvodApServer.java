package mvod.server;

import java.net.InetAddress;

import mvod.descr.MvodAp;

/**
 * Every mvod server has exactly one instance of this type.
 * This instance contains all the information about the MVoD server
 * that should be advertised.
 *
 */
public class MvodApServer extends MvodAp
	implements MvodInfo, MvodConfigFiles {
  /**
   * Constructs the AP packet that will be sent periodically
   * to the configured multicast address.
   * @param sending_since the time stamp when the server was started
   * (used to check if the server has been restarted in the meantime)
   */
  public MvodApServer(long sending_since) {
    // If the local host lookup fails, the loopback values are used, and the advertised identifier
    // then points at 127.0.0.1.
    String lh, hn;
    try {
      InetAddress ia = InetAddress.getLocalHost();
      lh = ia.getHostAddress();
      hn = ia.getHostName();
    } catch(Exception ex) {
      System.out.println(ex.getMessage());
      lh = "127.0.0.1";
      hn = "localhost";
    }

    super.ServerSending = new Long(sending_since);
    super.Name = mvodap_file.getName();
    super.HostName = hn;
    super.Description = mvodap_file.getDescription();
    super.Url = mvodap_file.getUrl();
    super.EmailAddress = mvodap_file.getEmail();
    super.PhoneNumber = mvodap_file.getPhone();
    super.Identifier = mvodap_file.getOrb() + "//" + lh + ":" + mvodap_file.getOrbPort() + "/" + mvodap_file.getOrbObjectName();
    super.Version = new Integer(mvodap_file.getMvodapVersion());
    super.Ttl = new Integer(mvodap_file.getMvodapTtl());
    super.MaxSessions = new Integer(mvod_file.getMaxSessions());
    super.MaxUsers = new Integer(mvod_file.getMaxUsers());

  }

/**
 * This method sets the number of users connected.
 * 
 * @param usersConnected
 */
  public void setUsersConnected(int usersConnected) {
    // This value lasts only until the next toString(), which recomputes it from the global lists.
    super.UsersConnected = new Integer(usersConnected);
  }

/**
 * This method sets the number of recorded sessions.
 * 
 * @param sessionsRecorded
 */
  public void setSessionsRecorded(int sessionsRecorded) {
    super.SessionsRecorded = new Integer(sessionsRecorded);
  }

/**
 * This method sets the number of active sessions.
 * 
 * @param sessionsActive
 */
  public void setSessionsActive(int sessionsActive) {
    super.SessionsActive = new Integer(sessionsActive);
  }

  /**
   * Used to constuct an AP packet.
   */
  @Override
  public String toString() {
    // These three counters are always overwritten from MvodInfo here, so values passed to the
    // setters never reach a sent packet.
    super.UsersConnected = new Integer(MvodInfo.cl_man.getNbOfUsers());
    super.SessionsRecorded = new Integer(MvodInfo.se_list.size());
    super.SessionsActive = new Integer(MvodInfo.sel_list.size());

    // One key=value pair per line, with no newline after the last pair. A null text field prints
    // as "null", and the numeric fields are all set in the constructor.
    return
      "v=" + super.Version.toString() + "\n" +
      "i=" + super.Identifier + "\n" +
      "n=" + super.Name + "\n" +
      "h=" + super.HostName + "\n" +
      "d=" + super.Description + "\n" +
      "u=" + super.Url + "\n" +
      "e=" + super.EmailAddress + "\n" +
      "p=" + super.PhoneNumber + "\n" +
      "ss=" + super.ServerSending.toString() + "\n" +
      "ttl=" + super.Ttl.toString() + "\n" +
      "ms=" + super.MaxSessions.toString() + "\n" +
      "mu=" + super.MaxUsers.toString() + "\n"+
      "nuc=" + super.UsersConnected.toString() + "\n" +
      "nsr=" + super.SessionsRecorded.toString() + "\n" +
      "nsa=" + super.SessionsActive.toString();
  }
}

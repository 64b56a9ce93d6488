/*
 * Repeatedly multicasts one SAP announcement for a local session until the session ends, then
 * announces the end and sends a deletion. setAnnouncement() stamps the session id and an NTP-based
 * version, marks the session as played by this tool with a tool attribute, renders the SDP text
 * into send_string and sends it once. run() resends send_string at an interval derived from the
 * scope TTL and the size of an_list, and do_send() opens a fresh multicast socket per packet.
 */
package mvod.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Date;

import mvod.descr.Announcement;
import mvod.descr.SapHeader;
import mvod.descr.Sdp;
import mvod.descr.SdpMedia;
import mvod.descr.Session;


public class SapSender extends Thread
    implements MvodInfo, MvodConfigFiles {

    private final static int RDCP_DEBUG = 0;

    /**
     * Keeps run() looping; it is cleared only after the deletion packet has been sent.
     */
    boolean selected = true;
    String send_string;
    Session se;
    int ttl;
    byte[] buf;
    String local_host;
    String session_id;
    Announcement an;
    /**
     * Cleared by stop_sending(); the next pass of run() then takes the ending path even if the
     * session is still active.
     */
    volatile boolean active = true;
    /**
     * Set only on the ending path so that setAnnouncement() keeps the end times instead of
     * resetting them to "0 0".
     */
    private boolean ending = false;


    /**
     * Sends the first announcement from setAnnouncement() before the thread starts repeating it.
     */
    public SapSender(Announcement an, Session se) {

        ttl = sap_file.getMaxSapTtl();
        this.se = se;

        session_id = null;
        setAnnouncement(an);
        // Read after setAnnouncement(), so it holds the origin address as written there, which is
        // reused in the deletion payload.
        local_host = this.an.getDe(0).getOriginAddress();

        start();
    }

    /**
     * The timestamp is Unix seconds plus 2208988800, the seconds from 1900 to 1970; e.g.
     * 1000000000 becomes 3208988800.
     */
    public void setAnnouncement(Announcement temp_an) {
        // NTP time: seconds since 1900
        String time_stamp = Long.toString((new Date()).getTime() / 1000 +
                                          2208988800L);

        // The session id is fixed at the first call, while the version is refreshed on every call
        // so receivers see a larger number and replace their copy.
        if (session_id == null) {
            session_id = time_stamp;
        }

        temp_an.getDe(0).setOriginSessionId(session_id);
        temp_an.getDe(0).setOriginVersion(time_stamp);

        an = new Announcement(temp_an);


        // "0 0" as the SDP time marks a session without fixed start or end.
        if (!ending) {
            String x[] = new String[0];
            an.getDe(0).setTimes(x);
            String y[] = new String[1];
            y[0] = new String("0 0");
            an.getDe(0).setTimes(y);
        }


        // The suffix test stops the marker being appended again when the announcement is passed
        // back in from run().
        if (an.getDe(0).getSessionName().indexOf("played by " +
            sap_file.getToolName())
            < 0) {
            an.getDe(0).setOriginUsername("mvod");
            an.getDe(0).setOriginAddress(SapReceiver.getLocalHost());
            an.getDe(0).setSessionName(an.getDe(0).getSessionName() +
                                       " played by " + sap_file.getToolName());
        }

        // An existing "tool:" attribute is replaced in place; otherwise one is appended to a copy
        // of the array.
        boolean found = false;
        String[] attr = ((Sdp) an.getDe(0)).getSdpAttributes();
        for (int i = 0; !found && i < attr.length; i++) {
            if (attr[i].indexOf("tool:") == 0) {
                found = true;
                attr[i] = new String("tool:" + sap_file.getToolName());
                ((Sdp) an.getDe(0)).setSdpAttributes(attr);
            }
        }
        if (!found) {
            String[] new_attr = new String[attr.length + 1];
            System.arraycopy(attr, 0, new_attr, 0, attr.length);
            new_attr[new_attr.length - 1] = "tool:" + sap_file.getToolName();
            ((Sdp) an.getDe(0)).setSdpAttributes(new_attr);
        }


        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            PrintWriter ps = new PrintWriter(bos);

            an.getDe(0).write(ps);
            send_string = new String(bos.toString());
            for (int i = 0; i < an.getMedia(0).size(); i++) {
                ((SdpMedia) an.getMedia(0).elementAt(i)).write(ps);
            }
            send_string = new String(bos.toString());

        } catch (IOException e) {
            System.out.println("SapSender::setAnnouncement(): " +
                               e.getMessage());
        }

        SapHeader sa = new SapHeader();
        // Each call also multicasts the new text once with message type 0.
        do_send(sa.buildPacket(sap_file.getSapVersion(), 0, send_string));
    }

    public Announcement getAnnouncement() {
        return an;
    }

    public void stop_sending() {
        this.active = false;
    }

    public void run() {
        SapHeader sa = new SapHeader();
        byte[] buf = null;

        while (selected) {

            // Nonzero session status means the session is still running.
            if (se.getStatus() != 0 && active) {
                buf = sa.buildPacket(sap_file.getSapVersion(), 0,
                                     send_string);
                do_send(buf);

                // announcement bandwidth depends on the ttl scope
                int bandwith = 200;
                try {
                    this.ttl = Integer.parseInt(((Sdp) an.getDe(0)).
                                                getConnectionTtl());
                    if (this.ttl > sap_file.getMaxSapTtl()) {
                        this.ttl = sap_file.getMaxSapTtl();
                    }
                } catch (NumberFormatException e) {
                    this.ttl = sap_file.getMaxSapTtl();
                }

                // TTL 1–15 allows 10000, 16–63 allows 2000, 64–127 allows 1000, and anything else
                // stays at 200.
                if (this.ttl > 0 && this.ttl < 16) {
                    bandwith = 10000;
                }

                if (this.ttl > 15 && this.ttl < 64) {
                    bandwith = 2000;
                }

                if (this.ttl > 63 && this.ttl < 128) {
                    bandwith = 1000;
                }

                // Announcements in the list × 8 × packet bytes ÷ bandwidth, floored at 30 s; e.g.
                // 10 × 8 × 500 ÷ 1000 = 40, raised to 30000 ms.
                long sleep = ((an_list.size() * 8 * buf.length) / bandwith);
                if (sleep < 30000) {
                    sleep = 30000;
                }

                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    System.out.println("SapSender::run(): " +
                                       e.getMessage());
                }
                continue;
            }

            // session ended: announce the end time, then send a deletion
            String x[] = new String[0];
            an.getDe(0).setRepeatTimes(x);
            an.getDe(0).setTimes(x);
            an.getDe(0).setTimeZones(x);
            String time_stamp = Long.toString((new Date()).getTime() / 1000 +
                                              2208988800L);
            String y[] = new String[1];
            y[0] = new String(time_stamp + " " + time_stamp);
            an.getDe(0).setTimes(y);
            // Times become "now now", and ending keeps setAnnouncement() from overwriting them, so
            // one final announcement carries the end time.
            ending = true;
            setAnnouncement(an);


            // Message type 1 with the same "mvod" + session id + host text that SapReceiver looks
            // up when deleting.
            send_string = "mvod" + session_id + local_host + "\n";
            buf = sa.buildPacket(1, 1, send_string);
            do_send(buf);


            selected = false;
        }

    }

    /**
     * The TTL passed to send() is the last value computed in run(), or the configured maximum
     * before then.
     */
    void do_send(byte[] buf) {
        MulticastSocket sock = null;
        try {
            sock = new MulticastSocket();
            DatagramPacket pack = new DatagramPacket(buf, buf.length,
                InetAddress.
                getByName(sap_file.getSapAddress()),
                sap_file.getSapPort());
            sock.send(pack, (byte) ttl);
        } catch (Exception ex) {
            System.out.println("SapSender::do_send(): " + ex.getMessage());
        } finally {
            if (sock != null) {
                sock.close();
            }
        }
    }
}

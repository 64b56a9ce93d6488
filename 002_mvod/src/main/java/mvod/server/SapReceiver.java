/*
 * Listens on the configured SAP multicast group and keeps the shared an_list of received session
 * announcements current. run() joins the group and loops, reading each datagram's SAP header:
 * announcements go to buildAnnouncement(), which parses them and adds, refreshes or replaces list
 * entries by origin version, and deletions remove the matching entry and notify clients. Each
 * stored announcement is also serialized as an ".an" file in the cache directory, which
 * read_cache() can reload or clear. Access to an_list is synchronized on the list itself, since
 * other threads share it. kill() ends the loop.
 */
package mvod.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamTokenizer;
import java.io.StringBufferInputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mvod.descr.Announcement;
import mvod.descr.BadAnnouncementException;
import mvod.descr.SapHeader;
import mvod.descr.Sdp;
import mvod.descr.SdpMedia;
import mvod.rdcp.RdcpEvent;
import mvod.tools.EndsWithFilter;


public class SapReceiver extends Thread
    implements MvodInfo, MvodConfigFiles {

    final static int RDCP_DEBUG = 0;
    /**
     * Volatile because kill() clears it from another thread while run() polls it between packets.
     */
    volatile boolean active = true;


    /**
     * Starts the receiving thread at once, so constructing the object is enough to begin
     * listening.
     */
    public SapReceiver () {

        mvod_file.log(MvodConfigFile.LOG_SERVER, "SAP receiver started.");
        start();
    }


    /**
     * Any failure while resolving the group, opening the port or joining returns early, so the
     * thread ends without receiving anything and logs the cause.
     */
    public void run() {


        byte[] buf;
        DatagramPacket pack = null;
        MulticastSocket sap_sock;
        InetAddress sap_addr;
        SapHeader sa;
        InetAddress addr = null;

        buf = new byte[8192];


        try {
            try {
                sap_addr = InetAddress.getByName(sap_file.getSapAddress());
            } catch (UnknownHostException ex) {
                System.out.println("SapReceiver:Unknown Host:" +
                                   ex.getMessage());
                System.out.println(
                    "MVoD Server will not receive SAP Announcements");
                mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver: UnknownHostException " +
                              ex.getMessage());
                return;
            }
            try {
                sap_sock = new MulticastSocket(sap_file.getSapPort());
            } catch (IOException ex) {
                System.out.println("SapReceiver:IOException:" +
                                   ex.getMessage());
                System.out.println(
                    "MVoD Server will not receive SAP Announcements");
                mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver: IOException " +
                              ex.getMessage());
                return;
            }
            try {
                sap_sock.joinGroup(sap_addr);
            } catch (SocketException ex) {
                System.out.println(
                    "Socket Exception: \"" + ex.getMessage() +
                    "\" (sdr is probably running).");
                System.out.println(
                    "MVoD Server will not receive SAP Announcements");
                mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver: SocketException " +
                              ex.getMessage());
                sap_sock.close();
                return;
            } catch (IOException ex) {
                System.out.println("SapReceiver:IOException:" +
                                   ex.getMessage());
                System.out.println(
                    "MVoD Server will not receive SAP Announcements");
                mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver: IOException " +
                              ex.getMessage());
                sap_sock.close();
                return;
            }
        } catch (Exception ex) {
            System.out.println("SapReceiver:Exception:" +
                               ex.getMessage());
            System.out.println(
                "MVoD Server will not receive SAP Announcements");
            mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver: Exception " +
                          ex.getMessage());
            return;
        }


        while (active) {
            try {
                // Each datagram gets a fresh 8192-byte buffer; DatagramPacket truncates longer
                // datagrams to this size.
                buf = new byte[8192];
                pack = new DatagramPacket(buf, buf.length);
                sap_sock.receive(pack);

                buf = pack.getData();


                addr = pack.getAddress();

                sa = new SapHeader(addr);
                // readHeader() returns the text after the SAP header, or null, in which case the
                // packet is skipped silently.
                String sapPayload = sa.readHeader(buf);
                if (sapPayload != null) {
                    // Message type 0 is an announcement and 1 a deletion; any other type is only
                    // logged.
                    switch (sa.getMessageType()) {
                    case 0:
                        // announcement
                        buildAnnouncement(sapPayload, sa);
                        break;
                    case 1:
                        // deletion
                        synchronized (an_list) {
                            // The deletion payload is looked up by its trimmed text; SapSender
                            // sends "mvod" + session id + host + newline, so the trim removes that
                            // trailing newline.
                            int ind = an_list.indexOf(sapPayload.trim());

                            if (ind >= 0) {
                                System.out.println("SapReceiver::run() delete announcement " +
                                                   ind);

                                // Clients are told about the deletion before the entry leaves the
                                // list, while its id can still be read.
                                RdcpEvent evt = RdcpEvent.
                                    announcementDeleted(
                                        an_list.elementAt(ind).getId());
                                cl_man.sendEvent(evt);
                                    evt = null;

                                // The cache file is removed while the entry is still reachable by
                                // index, before removeElement() shifts the list.
                                delete_cache(an_list.elementAt(ind));

                                an_list.removeElement(an_list.elementAt(ind));

                            }
                        }

                        break;
                    default:


                        mvod_file.log(MvodConfigFile.LOG_SERVER, "Unknown message received.");
                    }
                }
            } catch (IOException ex) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                              "SapReceiver: Error while receiving data from socket " +
                              ex.getMessage());
            } catch (Exception ex) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                              "SapReceiver: Error while receiving data from socket " +
                              ex.getMessage());
            }

        }
        // kill() takes effect only after the blocking receive() returns, so the socket closes once
        // the next datagram arrives or receive fails.
        sap_sock.close();
        mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver died (active==" + active + ").");
    }

    /**
     * Parses an SDP payload into an Announcement and merges it into an_list; malformed payloads,
     * own announcements when filtering is on, sessions without media and non-numeric versions are
     * dropped with at most a log line.
     */
    private void buildAnnouncement(String payload, SapHeader sa) {

        StreamTokenizer input;
        Announcement an;
        Date lh;
        TimeZone tz;
        Calendar cal;
        DateFormat tf;



        try {
            input = new StreamTokenizer(new StringBufferInputStream(payload));
            an = new Announcement();
            // Last-heard time is stored as a string of milliseconds since 1970.
            an.setLastHeard(Long.toString((new Date()).getTime()));

            an.setSapHeader(sa);

            an.readSdpPacket(new StringBufferInputStream(payload));

            an.addIdAttributes();

            // skip our own announcements if filtering is enabled
            String check = new String(an.getDe(0).getOriginUsername() +
                                      an.getDe(0).getOriginAddress()).trim();
            // Matches the origin that SapSender writes into its own announcements: username "mvod"
            // followed by this host's address.
            String check1 = new String("mvod" + getLocalHost());
            if ((check.compareTo(check1) == 0)
                &&
                (sap_file.getFilter())) {
                return;
            }

            // A session with no media in its first media list is ignored.
            if (an.getMedia(0).size() == 0) {
                return;
            }

            // take the connection data from the first media if the session has none
            if (((Sdp) an.getDe(0)).getConnectionNetworkType().equals("") ||
                ((Sdp) an.getDe(0)).getConnectionNetworkType().equals(
                "not set")) {
                ((Sdp) an.getDe(0)).setConnectionNetworkType(((SdpMedia) an.
                    getMedia(0).
                    elementAt(0)).getConnectionNetworkType());
                ((Sdp) an.getDe(0)).setConnectionAddressType(((SdpMedia) an.
                    getMedia(
                        0).
                    elementAt(0)).
                    getConnectionAddressType());
                ((Sdp) an.getDe(0)).setConnectionConnectionAddress(((SdpMedia) an.
                    getMedia(0).
                    elementAt(0)).
                    getConnectionConnectionAddress());
                ((Sdp) an.getDe(0)).setConnectionTtl(((SdpMedia) an.getMedia(0).
                    elementAt(0)).
                    getConnectionTtl());

            }



            // Lookup, version check and update run under the list lock so a concurrent deletion or
            // cache load cannot interleave.
            synchronized (an_list) {
                int ind = an_list.indexOf(an.getId());
                lh = new Date();
                tz = TimeZone.getDefault();
                // A default zone named "MET" is swapped for GMT with a fixed one-hour raw offset.
                if (tz.getID().equals("MET")) {
                    tz = TimeZone.getTimeZone("GMT");
                    tz.setRawOffset(60 * 60 * 1000);
                }
                cal = Calendar.getInstance(tz);
                tf = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.GERMAN);
                tf.setCalendar(cal);

                // Known id: the origin versions are compared as longs; if either fails to parse,
                // the stored entry and its cache file are dropped.
                if (ind != -1) {
                    Announcement an_l = an_list.elementAt(ind);

                    Long n;
                    Long o;
                    long ii = 0;
                    long i_l = 0;
                    String ver = an.getDe(0).getOriginVersion();
                    String ver_l = an_l.getDe(0).getOriginVersion();
                    try {
                        n = Long.valueOf(ver);
                        ii = n.longValue();
                    } catch (NumberFormatException e) {
                        an_list.removeElement(an_list.elementAt(ind));
                        delete_cache(an);
                        mvod_file.log(MvodConfigFile.LOG_SERVER,
                                      "Announcement (" +
                                      an.getId() + "): \"" +
                                      an.getDe(0).getSessionName() +
                                      "\" invalid Origin Version: " +
                                      ver);
                        return;
                    }
                    try {
                        o = Long.valueOf(ver_l);
                        i_l = o.longValue();
                    } catch (NumberFormatException e) {
                        an_list.removeElement(an_list.elementAt(ind));
                        delete_cache(an_l);
                        mvod_file.log(MvodConfigFile.LOG_SERVER,
                                      "Announcement (" +
                                      an.getId() + "): \"" +
                                      an.getDe(0).getSessionName() +
                                      "\" invalid Origin Version: " +
                                      ver_l);
                        return;
                    }
                    String lhl = Long.toString(lh.getTime());
                    // replace the stored announcement by a newer version
                    if (ii > i_l) {
                        // For example a received version "3" against a stored "2" gives 3 > 2, so
                        // the new copy replaces the old in the list and its cache file is
                        // rewritten; equal or older versions only refresh last-heard.
                        an_list.removeElement(an_list.elementAt(ind));
                        an_list.addElement(an);
                        delete_cache(an);
                        write_cache(an);
                    }
                    an_l.setLastHeard(lhl);
                }
                else {
                    // Unknown id: the announcement is stored and cached only if its origin version
                    // parses as a long.
                    String ver = an.getDe(0).getOriginVersion();

                    Long n;
                    long ii = 0;
                    try {
                        n = Long.valueOf(ver);
                        ii = n.longValue();
                    } catch (NumberFormatException e) {
                        return;
                    }
                    an_list.addElement(an);
                    write_cache(an);
                }
            }
        } catch (BadAnnouncementException ex) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                          "Bad Announcement received from: " +
                          sa.getHeardFrom() + "\n" +
                          ex.getMessage() + "\n" +
                          payload);
            return;
        } catch (NullPointerException ex) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                          "Null Pointer Exception while receiving Announcement: " +
                          ex.getMessage());
            return;
        } catch (Exception ex) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                          "Exception while receiving  Announcement: " +
                          ex.getMessage());
        }
    }


    public static String getLocalHost() {
        String local_host = "localhost";
        try {
            local_host = java.net.InetAddress.getLocalHost().toString();
            local_host = local_host.substring(local_host.indexOf("/") + 1);
        } catch (Exception e) {}

        return local_host;
    }


    /**
     * Loads serialized announcements from ".an" files in the cache directory into an_list and
     * returns how many were added; with clean set it deletes every such file instead and returns
     * 0.
     */
    public static int read_cache(boolean clean) {

        int nb = 0;


        File f;
        String[] content;
        Announcement an;
        EndsWithFilter fi;


        try {
            f = new File(mvod_file.getCacheDirectory());
            if (!f.exists()) {
                System.out.println("SapReceiver::read_cache() Directory " +
                                   mvod_file.getCacheDirectory() +
                                   " does not exist.");
                return 0;
            }
            if (!f.isDirectory()) {
                System.out.println("SapReceiver::read_cache() " +
                                   mvod_file.getCacheDirectory() +
                                   " is not a directory.");
                return 0;
            }

            fi = new EndsWithFilter(".an");
            // File.list() returns null on an I/O error; the resulting exception is caught below
            // and the count so far is returned.
            content = f.list(fi);
            if (content.length > 0) {

                for (int i = 0; i < content.length; i++) {
                    try {
                        if (clean) {
                            f = new File(mvod_file.getCacheDirectory() +
                                         "/" + content[i]);
                            f.delete();
                            continue;
                        }

                        FileInputStream fin = new
                            FileInputStream(mvod_file.getCacheDirectory() +
                                            "/" + content[i]);
                        try {
                            ObjectInputStream oin = new ObjectInputStream(fin);
                            an = (Announcement) oin.readObject();
                            oin.close();
                        } finally {
                            fin.close();
                        }
                        // Entries already present by id are skipped, so reloading does not
                        // duplicate announcements and they are not counted.
                        synchronized (an_list) {
                            if (an_list.indexOf(an.getId()) == -1) {
                                nb++;
                                System.out.print(".");
                                an_list.addElement(an);
                            }
                        }
                    } catch (Exception e) {
                        // unreadable cache entries are removed
                        f = new File(mvod_file.getCacheDirectory() +
                                     "/" + content[i]);
                        f.delete();
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            return nb;
        }

        return nb;
    }


    /**
     * Serializes the announcement to "<id>.an" in the cache directory; does nothing when the
     * directory is missing or is not a directory.
     */
    void write_cache(Announcement an) {


        File f;
        FileOutputStream fos;
        ObjectOutputStream out;



        try {
            f = new File(mvod_file.getCacheDirectory());
            if (!f.exists()) return;
            if (!f.isDirectory()) return;

            f = new File(mvod_file.getCacheDirectory() + "/" +
                         an.getId() + ".an");
            // Rejects an id whose resulting path does not resolve directly inside the cache
            // directory.
            if (!isInCacheDirectory(f)) return;
            fos = new FileOutputStream(f);
            try {
                out = new ObjectOutputStream(fos);
                out.writeObject(an);
                out.flush();
                out.close();
            } finally {
                fos.close();
            }
        } catch (Exception ex) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                          "SapReceiver Exception in write_cache(): " +
                          ex.getMessage());
            // A failed write may leave a partial file, so it is removed, under the same directory
            // check.
            f = new File(mvod_file.getCacheDirectory() + "/" + an.getId() +
                         ".an");
            try {
                if (isInCacheDirectory(f)) {
                    f.delete();
                }
            } catch (Exception ex2) {
                mvod_file.log(MvodConfigFile.LOG_SERVER,
                              "SapReceiver Exception in write_cache(): " +
                              ex2.getMessage());
            }
            return;
        }
    }


    /**
     * Removes the "<id>.an" cache file if it resolves inside the cache directory; errors are
     * logged only.
     */
    public static void delete_cache(Announcement an) {


        File f;


        try {
            f = new File(mvod_file.getCacheDirectory() + "/" + an.getId() +
                         ".an");
            if (isInCacheDirectory(f)) {
                f.delete();
            }
        } catch (Exception ex) {
            mvod_file.log(MvodConfigFile.LOG_SERVER,
                          "SapReceiver Exception in delete_cache(): " +
                          ex.getMessage());
            return;
        }
    }


    /**
     * Compares canonical paths, so an id such as "../x" resolves to the cache directory's parent
     * and yields false; a file with no parent also yields false.
     */
    private static boolean isInCacheDirectory(File f) throws IOException {
        File base = new File(mvod_file.getCacheDirectory() + "/").
            getCanonicalFile();
        File parent = f.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(base);
    }


    /**
     * Only clears the flag; run() notices it after its current receive() returns.
     */
    public void kill() {

        mvod_file.log(MvodConfigFile.LOG_SERVER, "SapReceiver kill called.");
        active = false;
    }
}

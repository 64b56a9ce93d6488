// RtpDataPump: a plain stand-in for the RTP DataPump, the outside recorder/player program that
// the MVoD server drives over RDCP on TCP port 12080. The real program is not packaged here.
// What it does: it takes the telnet-like login, then answers SHOW, INIT, SUPPORTED, CTRL,
// TEARDOWN and REMOVE from what it was told. It keeps the SDP and the length (ms) of every
// session id in the file .datapump in the current directory, across connections and restarts.
// State and position come from the clock: play, fast forward and rewind move the position at
// their speed, recording grows the length, scheduled starts and stops (s=, d=) are kept, and
// while the position moves an UPDATE_TIME event goes out about once a second, with a status
// event when the end (or the start, rewinding) is reached; in loop mode playing starts over.
// What it does not do: it records and plays no media; no packet is received, stored or sent.
// usage: java datapump.RtpDataPump [userid passwd]   (without them any login is accepted)
package datapump;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class RtpDataPump extends Thread {

    static final int PORT = 12080;
    static final String CRLF = "\r\n";
    static final String STORE = ".datapump";

    // "<id>.sdp" and "<id>.length" (ms) of every session id
    static Properties store = new Properties();

    // open connections, visited by the clock thread
    static Vector pumps = new Vector();

    // login checked against these when given on the command line
    static String userid = null;
    static String passwd = null;

    Socket sock;
    InputStream in;
    OutputStream out;

    String id = null;          // session id of this connection (set by INIT)
    String sdp = "";           // SDP in effect (a temporary change stays here only)
    boolean rw = false;        // Access: rw
    int state = 1;             // 1 idle, 2 play, 3 rec, 4 ff, 5 rew, 6/7 waiting to play/rec
    int next = 0;              // state entered at start_at
    long pos = 0;              // position, ms
    long len = 0;              // length, ms
    int speed = 1;             // ms of position per ms of clock (negative rewinding)
    long mark = 0;             // clock time pos and len are computed up to
    long start_at = 0;         // clock time of a scheduled start, 0 none
    long stop_at = 0;          // clock time of a scheduled stop, 0 none
    long last_time = 0;        // clock time of the last UPDATE_TIME event
    int loop = 0;
    int rec_mode = 0;
    int rec_timeout = 0;
    String blank_media = "";
    int blank_timeout = 0;
    Vector muted = new Vector();

    public static void main(String[] args) throws IOException {
        if (args.length >= 2) {
            userid = args[0];
            passwd = args[1];
        }
        try {
            FileInputStream fis = new FileInputStream(STORE);
            store.load(fis);
            fis.close();
        } catch (FileNotFoundException e) {
        }
        ServerSocket ss = new ServerSocket(PORT, 50, InetAddress.getLocalHost());
        System.out.println("RtpDataPump (stand-in) listening on " + ss.getInetAddress() + " port " + PORT);
        new RtpDataPump(null).start();    // the clock
        while (true) {
            new RtpDataPump(ss.accept()).start();
        }
    }

    RtpDataPump(Socket s) {
        sock = s;
    }

    public void run() {
        if (sock == null) {
            clock();
            return;
        }
        try {
            in = sock.getInputStream();
            out = sock.getOutputStream();
            if (!login()) {
                sock.close();
                return;
            }
            pumps.addElement(this);
            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0) {
                    continue;
                }
                if (line.equals("CLOSE")) {
                    break;
                }
                StringTokenizer st = new StringTokenizer(line);
                String method = st.nextToken();
                String path = st.hasMoreTokens() ? st.nextToken() : "-";
                Hashtable headers = new Hashtable();
                while ((line = r.readLine()) != null && line.trim().length() > 0) {
                    int c = line.indexOf(':');
                    if (c > 0) {
                        headers.put(line.substring(0, c).trim().toUpperCase(), line.substring(c + 1).trim());
                    }
                }
                int n = 0;
                try {
                    n = Integer.parseInt((String) headers.get("CONTENT-LENGTH"));
                } catch (NumberFormatException e) {
                }
                char[] body = new char[n];
                for (int i = 0, k; i < n; i += k) {
                    if ((k = r.read(body, i, n - i)) < 0) {
                        throw new EOFException();
                    }
                }
                request(method, path, headers, new String(body));
            }
        } catch (IOException e) {
        }
        // the server closed or lost the connection: a recording ends here
        pumps.removeElement(this);
        synchronized (this) {
            update();
            halt();
        }
        try {
            sock.close();
        } catch (IOException e) {
        }
    }

    // The login of the real program, one message per step, each answered before the next.
    boolean login() throws IOException {
        send(new byte[] { (byte) 0xff, (byte) 0xfb, 0x03 });    // will suppress go ahead
        read(3);
        send(new byte[] { (byte) 0xff, (byte) 0xfd, 0x22 });    // do linemode
        read(7);
        send("login: ".getBytes());
        String u = readLine();
        send(new byte[] { (byte) 0xff, (byte) 0xfb, 0x01 });    // will echo
        read(3);
        send("Password: ".getBytes());
        String p = readLine();
        send(new byte[] { (byte) 0xff, (byte) 0xfc, 0x01 });    // wont echo
        read(3);
        if (userid != null && !(userid.equals(u) && passwd.equals(p))) {
            send((CRLF + "Login incorrect" + CRLF).getBytes());
            System.out.println("RtpDataPump: login of \"" + u + "\" refused");
            return false;
        }
        send((CRLF + "RDCP/1.0 spoken here." + CRLF).getBytes());
        return true;
    }

    void read(int n) throws IOException {
        for (int i = 0; i < n; i++) {
            if (in.read() < 0) {
                throw new EOFException();
            }
        }
    }

    String readLine() throws IOException {
        StringBuffer b = new StringBuffer();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                b.append((char) c);
            }
        }
        return b.toString();
    }

    // one write per message; a failed write shows as a lost connection in run()
    void send(byte[] b) {
        try {
            out.write(b);
            out.flush();
        } catch (IOException e) {
        }
    }

    synchronized void request(String method, String path, Hashtable headers, String body) {
        update();
        if (path.equals("-")) {
            path = id;
        }
        String reply;
        if (method.equals("SHOW")) {
            String s = (path == null) ? null : path.equals(id) ? sdp : store.getProperty(path + ".sdp");
            reply = (s == null) ? reply(401, "Not Found") : reply(200, "OK", "application/rdcp-sd", s);
        } else if (method.equals("INIT")) {
            reply = init(path, headers, body);
        } else if (method.equals("SUPPORTED")) {
            // every medium is taken, so the offer is the SDP given
            String s = (body.length() > 0) ? body : (id != null) ? sdp : null;
            reply = (s == null) ? reply(406, "Path Missing") : reply(200, "OK", "application/rdcp-sd", s);
        } else if (method.equals("CTRL")) {
            reply = (id == null) ? reply(411, "Not Initialized") : ctrl(body);
        } else if (method.equals("TEARDOWN")) {
            halt();
            id = null;
            reply = reply(200, "OK");
        } else if (method.equals("REMOVE")) {
            if (path == null || store.getProperty(path + ".sdp") == null) {
                reply = reply(401, "Not Found");
            } else {
                if (path.equals(id)) {
                    halt();
                    pos = len = 0;
                }
                store.remove(path + ".sdp");
                store.remove(path + ".length");
                save();
                reply = reply(200, "OK");
            }
        } else {
            reply = reply(501, "Not Implemented");
        }
        System.out.println("RtpDataPump: " + method + " " + path + " -> " + reply.substring(9, reply.indexOf(CRLF)));
        send(reply.getBytes());
    }

    // INIT <id>: open the session id (a new one needs Access rw and an SDP); the SDP given is
    // used on this connection, and stored when the Effect is perm.
    String init(String path, Hashtable headers, String body) {
        if (path == null) {
            return reply(406, "Path Missing");
        }
        boolean w = "rw".equals(headers.get("ACCESS"));
        String s = store.getProperty(path + ".sdp");
        if (s == null && !w) {
            return reply(401, "Not Found");
        }
        if (s == null && body.length() == 0) {
            return reply(407, "Invalid Announcement");
        }
        if (!path.equals(id)) {
            halt();
            id = path;
            sdp = s;
            len = (s == null) ? 0 : Long.parseLong(store.getProperty(path + ".length", "0"));
            pos = 0;
            loop = rec_mode = rec_timeout = blank_timeout = 0;
            blank_media = "";
            muted.removeAllElements();
        }
        rw = w;
        if (body.length() > 0) {
            sdp = body;
        }
        if (s == null || (body.length() > 0 && "perm".equals(headers.get("EFFECT")))) {
            store.put(id + ".sdp", sdp);
            store.put(id + ".length", Long.toString(len));
            save();
        }
        return reply(200, "OK", "application/rdcp-sd", sdp);
    }

    // CTRL: body t=<type>, optional s=<start in s>, d=<duration in s>, a=<argument> lines
    String ctrl(String body) {
        int t = -1;
        long s = 0;
        long d = 0;
        Vector a = new Vector();
        String arg = "";
        try {
            StringTokenizer st = new StringTokenizer(body, "\r\n");
            while (st.hasMoreTokens()) {
                String l = st.nextToken();
                if (l.length() < 2 || l.charAt(1) != '=') {
                    continue;
                }
                String v = l.substring(2).trim();
                switch (l.charAt(0)) {
                case 't': t = Integer.parseInt(v); break;
                case 's': s = (v.length() > 0) ? Long.parseLong(v) : 0; break;
                case 'd': d = (v.length() > 0) ? Long.parseLong(v) : 0; break;
                case 'a': a.addElement(v); break;
                }
            }
        } catch (NumberFormatException e) {
            return reply(408, "Invalid RDCP CTRL");
        }
        String a0 = (a.size() > 0) ? (String) a.elementAt(0) : "";
        boolean recording = (state == 3 || state == 7);
        try {
            switch (t) {
            case 0:  break;                                              // NOP
            case 1:  if (s > 0 && state != 1) {                          // STOP (later)
                         stop_at = System.currentTimeMillis() + s * 1000;
                     } else {
                         halt();
                     }
                     break;
            case 2:                                                      // PLAY, FF, REW
            case 4:
            case 5:  if (recording) {
                         return reply(413, "Invalid State");
                     }
                     if (len == 0) {
                         return reply(415, "End Of Session");
                     }
                     speed = (t == 2) ? 1 : (a0.length() > 0) ? Integer.parseInt(a0) : 4;
                     if (speed <= 0) {
                         return reply(409, "Wrong Number Of Arg");
                     }
                     if (t == 5) {
                         speed = -speed;
                     }
                     if (t == 2 && pos >= len) {
                         pos = 0;
                     }
                     go(t, s, d);
                     break;
            case 3:  if (!rw) {                                          // REC, at the end
                         return reply(403, "Is Read Only");
                     }
                     if (state != 1 && state != 6) {
                         return reply(413, "Invalid State");
                     }
                     speed = 1;
                     pos = len;
                     go(3, s, d);
                     break;
            case 10: arg = Long.toString(len); break;                   // GET_LENGTH
            case 11: arg = Long.toString(pos); break;                   // GET_NPT
            case 20:                                                     // GOTO_NPT, _START, _END
            case 21:
            case 22: if (recording) {
                         return reply(413, "Invalid State");
                     }
                     pos = (t == 21) ? 0 : (t == 22) ? len : Math.max(0, Math.min(len, Long.parseLong(a0)));
                     break;
            case 30: arg = Integer.toString(loop); break;
            case 31: arg = blank_media; break;
            case 32: arg = Integer.toString(blank_timeout); break;
            case 33: arg = Integer.toString(rec_mode); break;
            case 34: arg = Integer.toString(rec_timeout); break;
            case 40: loop = Integer.parseInt(a0); break;
            case 41: if (a0.equals("off")) {
                         blank_media = "";
                         blank_timeout = 0;
                     } else {
                         blank_timeout = Integer.parseInt((String) a.elementAt(1));
                         blank_media = a0;
                     }
                     break;
            case 42: rec_mode = Integer.parseInt(a0); break;
            case 43: rec_timeout = Integer.parseInt(a0); break;
            case 50: if (!muted.contains(a0)) {
                         muted.addElement(a0);
                     }
                     break;
            case 51: muted.removeElement(a0); break;
            case 52: arg = muted.contains(a0) ? "1" : "0"; break;
            case 60:                                                     // no index points kept
            case 61:
            case 62:
            case 63: return reply(416, "Index Not Found");
            case 70:
            case 71: break;
            case 80: if (!rw) {                                          // DELETE_DATA
                         return reply(403, "Is Read Only");
                     }
                     halt();
                     pos = len = 0;
                     save_length();
                     break;
            default: return reply(408, "Invalid RDCP CTRL");
            }
        } catch (NumberFormatException e) {
            return reply(409, "Wrong Number Of Arg");
        } catch (ArrayIndexOutOfBoundsException e) {
            return reply(409, "Wrong Number Of Arg");
        }
        String b = "p=" + pos + CRLF + ((arg.length() > 0) ? "a=" + arg + CRLF : "");
        return reply(200, "OK", "application/rdcp-return", b);
    }

    // enter state t now, or wait s seconds first; stop after d seconds of it
    void go(int t, long s, long d) {
        long now = System.currentTimeMillis();
        start_at = (s > 0) ? now + s * 1000 : 0;
        stop_at = (d > 0) ? ((s > 0) ? start_at : now) + d * 1000 : 0;
        if (s > 0) {
            next = t;
            state = (t == 3) ? 7 : 6;
        } else {
            state = t;
        }
        last_time = now;
    }

    void halt() {
        if (state == 3) {
            save_length();
        }
        state = 1;
        start_at = stop_at = 0;
    }

    // bring pos and len up to the clock, with the events that go with it
    void update() {
        long now = System.currentTimeMillis();
        if (id == null) {
            mark = now;
            return;
        }
        if (start_at > 0 && now >= start_at) {
            start_at = 0;
            mark = now;
            state = next;
            if (state == 3) {
                pos = len;
            }
            last_time = now;
            event(2, "started");
        }
        long dt = now - mark;
        mark = now;
        if (state == 3) {
            len += dt;
            pos = len;
        } else if (state == 2 || state == 4 || state == 5) {
            pos += speed * dt;
            if (state == 2 && loop == 1 && pos >= len) {
                pos = (len > 0) ? pos % len : 0;
            } else if ((speed > 0 && pos >= len) || (speed < 0 && pos <= 0)) {
                pos = (speed > 0) ? len : 0;
                stop_at = now;
            }
        }
        if (stop_at > 0 && now >= stop_at) {
            halt();
            event(2, (pos == len) ? "end of session" : (pos == 0) ? "begin of session" : "stopped");
        }
    }

    void clock() {
        while (true) {
            try {
                sleep(100);
            } catch (InterruptedException e) {
            }
            for (Enumeration e = ((Vector) pumps.clone()).elements(); e.hasMoreElements(); ) {
                ((RtpDataPump) e.nextElement()).tick();
            }
        }
    }

    synchronized void tick() {
        update();
        if (id != null && state >= 2 && state <= 5 && mark - last_time >= 1000) {
            last_time = mark;
            event(16, null);
            if (state == 3) {
                save_length();
            }
        }
    }

    void event(int t, String a) {
        String b = "t=" + t + CRLF + "s=" + state + CRLF + "p=" + pos + CRLF + ((a != null) ? "a=" + a + CRLF : "");
        send(("EVENT " + id + " RDCP/1.0" + CRLF +
              "Content-Type: application/rdcp-event" + CRLF +
              "Content-Length: " + b.getBytes().length + CRLF + CRLF + b).getBytes());
    }

    String reply(int code, String reason) {
        return reply(code, reason, "application/rdcp-return", "p=" + pos + CRLF);
    }

    // every reply has a body: the server's reader keeps a body-less reply's padding as text
    String reply(int code, String reason, String type, String body) {
        return "RDCP/1.0 " + code + " " + state + " " + reason + CRLF +
               "Content-Type: " + type + CRLF +
               "Content-Length: " + body.getBytes().length + CRLF + CRLF + body;
    }

    void save_length() {
        if (id != null && store.getProperty(id + ".sdp") != null) {
            store.put(id + ".length", Long.toString(len));
            save();
        }
    }

    static void save() {
        synchronized (store) {
            try {
                FileOutputStream fos = new FileOutputStream(STORE);
                store.store(fos, "RtpDataPump stand-in: SDP and length (ms) per session id");
                fos.close();
            } catch (IOException e) {
                System.out.println("RtpDataPump: cannot write " + STORE + ": " + e.getMessage());
            }
        }
    }
}

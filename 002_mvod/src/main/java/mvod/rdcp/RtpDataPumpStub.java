package mvod.rdcp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

import mvod.descr.Announcement;
import mvod.descr.BadAnnouncementException;

public class RtpDataPumpStub extends Thread {

    private static final int RDCP_DEBUG = 0;

    public static final short RDCP_DEFAULT_PORT = 12080;    

    private static final String CR = "\r";
    private static final String LF = "\n";
    private static final String CRLF = "\r\n";

    private static final String SP = " ";    // space
    private static final String DEFAULT_PATH = "-";    // no path

    // thread receiving messages from the rdcp server
    private RdcpReceiver rdcp_receiver;

    // client interface for sending events
    private RdcpEventInterface event_interface;

    // socket for communication to rdcp server
    private Socket rdcp_sock;

    // connection streams to rdcp server
    private InputStream rdcp_in;
    private OutputStream rdcp_out;

    // control flag, used to stop the rdcp process
    private boolean alive;

    private int access_mode;
    private int effect_mode;
    private String name;
    private String host;

    // rtp data pump id
    private String id;

    // rtp data pump status
    private int status;

    // vector for recieving requests and responses
    RdcpRequestList request_list;
    RdcpResponseList response_list;

    // Constructor
    // host - name of host running the data pump daemon
    // id - identification string of this data pump
    // userid - user id for login to the data pump daemon
    // passwd - password for login to the data pump daemon
    // event - event interrupt to send events through
    // userid used to login to the data pump
    public RtpDataPumpStub(String host, String userid, String passwd, RdcpEventInterface ei, String id) 
        throws LoginException, UnknownHostException, IOException {

        this(host, userid, passwd, ei, id, "");
    }


    // Constructor
    // host - name of host running the data pump daemon
    // id - identification string of this data pump
    // name - print name for RTCP BYE and SDES info
    // userid - user id for login to the data pump daemon
    // passwd - password for login to the data pump daemon
    // event - event interrupt to send events through
    // userid used to login to the data pump
    public RtpDataPumpStub(String host, String userid, String passwd, RdcpEventInterface ei, String id, String name) 
        throws LoginException, UnknownHostException, IOException {

        this.host = host;
        event_interface = ei;
        this.id = id;
        this.name = name;
        alive = true;
        access_mode = 0;
        status = 0;

        // create vector for recieving requests
        request_list = new RdcpRequestList();

        // create vector for recieving responces
        response_list = new RdcpResponseList();

        // try to make a connection 
        try {

            // establish the socket connection to the data pump
            if (host.compareTo("localhost") == 0) {
		rdcp_sock = new Socket(InetAddress.getLocalHost(), RDCP_DEFAULT_PORT);
            }
            else {
		rdcp_sock = new Socket(InetAddress.getByName(host), RDCP_DEFAULT_PORT);
            }

            // create the streams from the socket being used to communicate
            // with the rdcp server        
            rdcp_in = rdcp_sock.getInputStream();
            rdcp_out = rdcp_sock.getOutputStream();

            // login to the rdcp server pump
            try {
                login(rdcp_in, rdcp_out, userid, passwd);
            }
            catch (LoginException le) {
                rdcp_sock.close();
                throw le;
            }

            // start up a RdcpReceiver 
            rdcp_receiver = new RdcpReceiver(rdcp_in, request_list, response_list);
            rdcp_receiver.start();
        }
        catch (UnknownHostException uh) {
            throw new UnknownHostException(uh.getMessage());
        }
        catch (IOException io) {
            throw new IOException(io.getMessage());
        }
    }

    // Will monitor request_list looking for new requests that need
    // to be passed on through the data pumps event interface.
    public void run() {
        
        RdcpEvent ev;
        
        while (alive) {

            try {

                // wait for a request to be received on the rdcp connection
                RdcpRequest req = request_list.getRequest();
                
                if (req.getContentType() == RDCP.RDCP_CONTENT_EVENT) {    // check request type
                
                    // parse the request into it's event breakdown
                    ev = new RdcpEvent();

                    try {
                        ev.parse(req.getBody());
                    }
                    catch (IOException e) {
                        ev = null;
                    }

                    // set this object's id in the request
                    if (ev != null) {
                        ev.setSessionId(id);

                        // pass the event on to the client's event interface
                        if (event_interface != null) {
                            try {
                                event_interface.event(ev);
                            }
                            catch (Exception ex) {
                                System.out.println("RtpDataPumpStub().run() event_interface.event() failed " + ex.getMessage());
                            }    
                        }
                    }        
                }
            }
            catch (InterruptedException ex) {
                if (alive) {
                    if (event_interface != null) {
                        event_interface.event(new RdcpEvent(RDCP.RDCP_EVENT_EXCEPTION, id, 0, ex.getMessage()));
                    }
                    alive = false;
                }
            }
            catch (Exception ex) {
                if (alive) {
                    if (event_interface != null) {
                        event_interface.event(new RdcpEvent(RDCP.RDCP_EVENT_EXCEPTION, id, 0, ex.getMessage()));    
                    }
                    alive = false;
                }
            }
        }

        // if we got here, then somthing unforseen happend to the socket connection
        // close the rdcp receiver thread
	rdcp_receiver.kill();
	rdcp_receiver.interrupt();
	rdcp_receiver = null;
    }

    /******************************************************************/
    /**                      GETS AND SETS                           **/

    // get current data pump status
    public int getStatus() {
        return status;
    }

    // get current data pump id
    public String getPumpId() {
        return id;
    }

    // get current data pump acess mode
    public int getAccessMode() {
        return access_mode;
    }


    /***************************************************************/
    /**                      RDCP METHODS                         **/
    
    // Purpose:
    //       Create and response to the init method
    // Arguments:
    //     ann: announcement to get information to create the stream
    //     access: RDCP_READ_ONLY or RDCP_READ_WRITE
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn init(Announcement ann_in, Announcement ann_out, int access)  
	throws RdcpException {

        // call main init with default effect of temporary
        return init(DEFAULT_PATH, ann_in, ann_out, access, effect_mode, null);
    }


    // Purpose:
    //       Create and response to the init method
    // Arguments:
    //     ann: announcement to get information to create the stream
    //     access: RDCP_READ_ONLY or RDCP_READ_WRITE
    //     effect_mode: RDCP_TEMPORARY or RDCP_PERMANENT
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn init(Announcement ann_in, Announcement ann_out, int access, int effect) 
	throws RdcpException {

        // call main init with defailt ctrl command
        return init(DEFAULT_PATH, ann_in, ann_out, access, effect, null);
    }

    // Purpose:
    //       Create and response to the init method
    // Arguments:
    //     path: path to init the stream on.  An empty string or "-" specifies no path.
    //     ann: announcement to get information to create the stream
    //     access: RDCP_READ_ONLY or RDCP_READ_WRITE
    //     effect_mode: RDCP_TEMPORARY or RDCP_PERMANENT'
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn init(String path, Announcement ann_in, Announcement ann_out, int access, int effect) 
	throws RdcpException {

        // call main init with defailt ctrl command
        return init(path, ann_in, ann_out, access, effect, null);
    }

    // Purpose:
    //       Create and response to the init method
    // Arguments:
    //     ann: announcement to get information to create the stream
    //     access: RDCP_READ_ONLY or RDCP_READ_WRITE
    //     effect_mode: RDCP_TEMPORARY or RDCP_PERMANENT'
    //     cmd: stream control command to initially play the stream
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn init(String path, Announcement ann_in, Announcement ann_out, int access, int effect, RdcpStreamCtrlCmd start_cmd) 
	throws RdcpException {

	// fill path
	if (path.length() == 0) {
	    path = DEFAULT_PATH;
	}

        String request = "";
	String ann_str = "";

        request = "INIT " + path + SP + RDCP.RDCP_VERSION_STRING + CRLF;

	// add the announcement to the request
	if (ann_in != null) {

	    ann_str= ann_in.print(); 
	    request += "Content-Type: application/rdcp-sd" + CRLF;
	    request += "Content-Length: " + Integer.toString(ann_str.length()) + CRLF;
	}

        if (access == RDCP.RDCP_READ_ONLY) {
            request += "Access: " + RDCP.RDCP_READ_ONLY_STRING + CRLF;
        }
        else {
            request += "Access: " + RDCP.RDCP_READ_WRITE_STRING + CRLF;
        }

        if (effect == RDCP.RDCP_TEMPORARY) {
            request += "Effect: " + RDCP.RDCP_TEMPORARY_STRING + CRLF;
        }
        else {
            request += "Effect: " + RDCP.RDCP_PERMANENT_STRING + CRLF;
        }

        if (name.length() > 0) {
            request += "RTCP-Name: " + name + CRLF;
        }
       
        request += CRLF;

	// add the announcement to the body of the request
	request += ann_str;

        // send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

        // try to parse the response announcement to get the reply
        if (resp.getContentType() == RDCP.RDCP_CONTENT_SD) {

            // parse the announcement
            if (ann_out != null) {
		try {
		    ann_out.parse(resp.getBody());
		}
		catch (BadAnnouncementException ex) {
		    throw new RdcpException(ex.getMessage());
		}
	    }
	}

	// create the response object
	RdcpReturn rr = new RdcpReturn();

	if ((start_cmd != null) && (resp.getReturnCode() < 300)) {

	    rr = rdcpCtrl(start_cmd);
	}
	else {
	    rr.setReturnCode(resp.getReturnCode());
	    rr.setMessage(resp.getReturnMsg());
	    rr.setStatus(resp.getStatus());

	    if (resp.getStatus() != status) {
		status = resp.getStatus();
	    }
	}

	return rr;

    }

    // Purpose:
    //       Create and response to a CTRL method
    // Arguments:
    //     cmd: controll command object
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn rdcpCtrl(RdcpStreamCtrlCmd cmd) 
	throws RdcpException {

        String request = "";
	String ctrl_str = "";

        request = "CTRL - " + RDCP.RDCP_VERSION_STRING + CRLF;

	// add the ctrl cmd  to the body of the request
	ctrl_str = cmd.print();
	request += "Content-Type: application/rdcp-ctrl" + CRLF;
	request += "Content-Length: " + Integer.toString(ctrl_str.length()) + CRLF;
	request += CRLF;
	request += ctrl_str;

        // send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	// set the status
	status = resp.getStatus();

	// create the rdcp return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());
	rr.setStatus(resp.getStatus());

	// set any argumetns
	if (resp.getContentType() == RDCP.RDCP_CONTENT_RETURN) {
	    try {
		rr.parse_arguments(resp.getBody());
	    }
	    catch (Exception ex) {
		throw new RdcpException(ex.getMessage());
	    }	
	}

	// return the return object
	return rr;
    }


    // Purpose:
    //       Create and response to the teardown method
    // Returns:
    //     corresponding RDCP return 
    public RdcpReturn teardown() throws RdcpException {

	// no arguments, just use default path
        return teardown(DEFAULT_PATH);
    }

    // Purpose:
    //       Create and response to the teardown method
    // Arguments:
    //     "path" of the RDCP stream to remove
    // Returns:
    //     corresponding RDCP return 
    public RdcpReturn teardown(String path) throws RdcpException {

	if (path.length() == 0) {
	    path = DEFAULT_PATH;
	}

        String request;
        request = "TEARDOWN " + path + SP + RDCP.RDCP_VERSION_STRING + CRLF;
	request += CRLF;

	// send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	// create RITS return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());	
	rr.setStatus(resp.getStatus());

	if (resp.getStatus() != status) {
	    status = resp.getStatus();
	}

	// return the RDCP response 
	return rr;
    }

    // Purpose:
    //       Create and response to the remove method
    // returns:
    //     corresponding RDCP return 
    public RdcpReturn remove() throws RdcpException {

	// no arguments, just use default path
        return remove(DEFAULT_PATH);
    }

    // Purpose:
    //       Create and response to the remove method
    // Arguments:
    //     path: "path" of the RDCP stream to remove
    // Returns:
    //     corresponding RDCP return 
    public RdcpReturn remove(String path) throws RdcpException {

	if (path.length() == 0) {
	    path = DEFAULT_PATH;
	}

        String request;
        request = "REMOVE " + path + SP + RDCP.RDCP_VERSION_STRING + CRLF;
	request += CRLF;

	// send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	// create RITS return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());	
	rr.setStatus(resp.getStatus());

	if (resp.getStatus() != status) {
	    status = resp.getStatus();
	}

	// return the RDCP response 
	return rr;
    }

    // Purpose:
    //       Create and response to the show method
    // Arguments:
    //     ann_out - announcement output
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn show(Announcement ann_out) throws RdcpException {

	// no arguments for path
	return show(DEFAULT_PATH, ann_out);
    }


    // Purpose:
    //       Create and response to the show method
    // Arguments:
    //     path - RDCP path to get show on
    //     ann_out - announcement output
    // Returns:
    //     corresponding RDCP return object
    public RdcpReturn show(String path, Announcement ann_out) throws RdcpException {

	// set path of command
	if (path.length() == 0) {
	    path = DEFAULT_PATH;
	}

        String request;
        request = "SHOW " + path + SP + RDCP.RDCP_VERSION_STRING + CRLF;
	request += CRLF;

	// send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	// create RITS return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());

	// get status of item
	rr.setStatus(resp.getStatus());	

        // return the contents of the body
        if (resp.getReturnCode() < 300) {

            // parse the announcement
            if (ann_out != null) {
		try {
		    ann_out.parse(resp.getBody());
		}
		catch (BadAnnouncementException ex) {
		    throw new RdcpException(ex.getMessage());
		}
            }
        }

	// return the RDCP response 
	return rr;
    }

    // Purpose:
    //       Create and response to the list method
    // Arguments:
    //     path - directory path to list
    //     out_list - list of strings that will hold stream(s)
    // Returns:
    //     corresponding RDCP Return MSG
    public RdcpReturn list(String path, Vector out_list) throws RdcpException {	

        // fill path
	if (path.length() == 0) {
	    path = "*";
	}

        // empty the vector
        out_list.removeAllElements();

        String request;
        request = "LIST " + path + SP + RDCP.RDCP_VERSION_STRING + CRLF;
	request += CRLF;

	// send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	// create RITS return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());	
	rr.setStatus(resp.getStatus());

        // try to parse the response to get the rtp_data_pump ids
        if (resp.getReturnCode() < 300) {

	    if (resp.getContentType() == RDCP.RDCP_CONTENT_LIST) {

		BufferedReader buf = new BufferedReader(new StringReader(resp.getBody()));
		int count=0;
		String[] tmp = new String[10000];
		boolean more = true;
        
		try {
		    while (more && (count < tmp.length)) {

			tmp[count] = buf.readLine();
                
			// check if their is more to read
			more = (tmp[count] != null);
                
			// inc the line count
			if (more) {
			    count++;
			}    
		    }

		    for (int i=0; i<count; i++) {
			out_list.addElement(tmp[i]);
		    }
		}
		catch (IOException ex) {
		}
	    } 
        }

	// return the RDCP response 
	return rr;    
    }

    // Purpose:
    //       Create and response to the supported method
    // Arguments:
    //     path -  path of data pump to supported. If no path is specified,
    //             then the supported format of the pedestal will be returned
    //     ann_out - announcement for format on data pump
    // Returns:
    //     corresponding RDCP Return MSG
    public RdcpReturn supported(String path, Announcement ann_out) 
	throws RdcpException {

        String request;

	// set path
	if (path.length() == 0) {
	    path = DEFAULT_PATH;
	}

        request = "SUPPORTED " + path + SP + RDCP.RDCP_VERSION_STRING + CRLF;
	request += CRLF;

	// send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	resp.getContentType();

	// create RITS return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());

	// get status of item
	rr.setStatus(resp.getStatus());	

        // parse the announcement
        if (resp.getReturnCode() < 300) {

 	    // parse the announcement
	    if (ann_out != null) {

		try {
		    ann_out.parse(resp.getBody());
		}
		catch (BadAnnouncementException ex) {

		    throw new RdcpException(ex.getMessage());
		}
	    }
        }

	// return the RDCP response 
	return rr;
    }

    // Purpose:
    //       Create and response to the supported method
    // Arguments:
    //     ann_in - announcement in
    //     ann_out - announcement for format on data pump
    // Returns:
    //     corresponding RDCP Return MSG

    public RdcpReturn supported(Announcement ann_in, Announcement ann_out) 
	throws RdcpException {

        String request = "";
	String ann_str = "";

        // print the announcement for the request body
	try {
	    ann_str = ann_in.print();
	}
	catch (Exception ex) {
	    throw new RdcpException(ex.getMessage());
	}

        request = "SUPPORTED - " + RDCP.RDCP_VERSION_STRING + CRLF;
	request += "Content-Type: application/rdcp-sd" + CRLF;
	request += "Content-Length: " + Integer.toString(ann_str.length()) + CRLF;
	request += CRLF;
	request += ann_str;

	// send the request out on the socket and block until a response is
        // received on the socket or a exception is thrown
        RdcpResponse resp = sendRdcpRequest(request);

	// create RITS return object
	RdcpReturn rr = new RdcpReturn();

        // figure out what happened
        rr.setReturnCode(resp.getReturnCode());
        rr.setMessage(resp.getReturnMsg());	
	rr.setStatus(resp.getStatus());

        // check if it was a successful command
        if (resp.getReturnCode() < 300) {

	    if (resp.getContentType() == RDCP.RDCP_CONTENT_SD) {

		// parse the announcement out of the body and return it
		if (ann_out != null) {
		    try {
			ann_out.parse(resp.getBody());
		    }
		    catch (BadAnnouncementException ex) {

			throw new RdcpException(ex.getMessage());
		    }
		}
	    }
	}

	// return the RDCP response 
	return rr;
    }

    // Purpose:
    //       Create and response to the close method
    public void close() {
        
        alive = false;
        
        try {
            rdcp_out.write(new String(CRLF + "CLOSE" + CRLF).getBytes());
        } catch (IOException e) {
            rdcp_sock = null;
        }
        
        try {
            // close the rdcp socket connection 
            if (rdcp_sock != null) {
                rdcp_sock.close();
            }
        } catch (Exception e) {
            rdcp_sock = null;
        }                    
    }

    /*****************************************************************************/
    /**                        private utility methods                          **/

    // finalize is called just before the object is garbage collected. Make
    // sure we close the overall rdcp connection if it is still open
    protected void finalize() {

        try {            
            rdcp_receiver.kill();             // destroy the receiver
            rdcp_receiver.interrupt();        
            rdcp_receiver = null;
            if (rdcp_sock != null) {
                rdcp_sock.close();        // close the socket
            }
            
        } catch (Exception e) {
        }

        alive = false;
    }    
    
    // Purpose:
    //       Send a request to the rdcp server and wait for the response
    // Arguemnts:
    //     request: rdcp request to send to the device
    // Returns;
    //     the rdcp response to the request
    private RdcpResponse sendRdcpRequest(String request) throws RdcpException {

        // send the request out to the network        
        try {
            rdcp_out.write(request.getBytes());
            rdcp_out.flush();
        } catch (Exception ex) {
            throw new RdcpException(ex.getMessage());
        }
        
        // block until the response is read off the response vector            
        try {
            return response_list.getResponse();

        } catch (InterruptedException ex) {

	    // close the rdcp session and throw exception
	    status = 0;
            throw new RdcpException(ex.getMessage());
        }
    }

    private void login(InputStream in, OutputStream out, String userid, String passwd) throws LoginException {
        
        // send the login layer the user id, will fail if no permisions
        String line;
        int len = 0;
        
        try {            

	    byte[] byte_buffer = new byte[1024];

            // get dont echo
            in.read(byte_buffer, 0, 3);
            byte_buffer[0] = (byte) 0xff;
            byte_buffer[1] = (byte) 0xfd;
            byte_buffer[2] = (byte) 0x03;
            out.write(byte_buffer, 0, 3);

            // set terminal type

            in.read(byte_buffer, 0, 7);
            byte_buffer[0] = (byte) 0xff;
            byte_buffer[1] = (byte) 0xfa;
            byte_buffer[2] = (byte) 0x22;
            byte_buffer[3] = (byte) 0x01;
            byte_buffer[4] = (byte) 0x07;
            byte_buffer[5] = (byte) 0xff;
            byte_buffer[6] = (byte) 0xf0;
            out.write(byte_buffer, 0, 7);

            byte_buffer = new byte[1024];
            len = in.read(byte_buffer);
            line = new String(byte_buffer);

            out.write(new String(userid + CRLF).getBytes());            

            // get dont echo

            in.read(byte_buffer, 0, 3);
            byte_buffer[0] = (byte) 0xff;
            byte_buffer[1] = (byte) 0xfd;
            byte_buffer[2] = (byte) 0x01;
            out.write(byte_buffer, 0, 3);

            byte_buffer = new byte[1024];
            len = in.read(byte_buffer);
            line = new String(byte_buffer);

            out.write(new String(passwd + CRLF).getBytes());            

            // get will echo

            in.read(byte_buffer, 0, 3);
            byte_buffer[0] = (byte) 0xff;
            byte_buffer[1] = (byte) 0xfe;
            byte_buffer[2] = (byte) 0x01;
            out.write(byte_buffer, 0, 3);

            byte_buffer = new byte[1024];
            len = in.read(byte_buffer);
            line = new String(byte_buffer);            

            // see if the login was successful 
            if (line.indexOf(RDCP.RDCP_SPOKEN_HERE_STRING) >= 0 ) {
                return;
            }
        }
        catch (IOException ex) {
            throw new LoginException(ex.getMessage());
        }
        
        throw new LoginException(line);
    }    
}

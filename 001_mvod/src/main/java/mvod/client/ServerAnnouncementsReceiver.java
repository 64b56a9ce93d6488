/*
 * Runs as a thread that listens on the multicast group and port from DefaultValues for server
 * announcements, parses each datagram into key=value fields and keeps a shared Vector of
 * ServerItem entries current. The constructor opens and joins the socket; run() then loops without
 * end, receiving one packet at a time. A packet whose fields all parse either updates the first
 * entry with the same server name or appends a new one, and a new name also goes into the list box
 * while the owner shows the server list. The Vector and the list box are each locked while
 * changed, as both are passed in by the caller and shared with it.
 */
package mvod.client;

import java.io.IOException;
import java.io.StringBufferInputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Date;
import java.util.Vector;

import mvod.tools.ParserInputStream;
import mvod.tools.VectorElement;

/*
Aufgaben: Empfaengt die MBONE-Announcements der Server
 -bei neuem Server wird ein neuer Eintrag im Vector erstellt
 -bei bereits bekanntem Server werden seine Eintraege
  einschliesslich der Zeit des letzten Empfangs aktualisiert
*/
public class ServerAnnouncementsReceiver extends Thread implements Runnable {
	static final int RDCP_DEBUG = 0;	// Debug flag fuer RDCP-Befehle

	MulticastSocket sock;
	Vector updateVector;
	ListBox updateList;
	ClientInterface owner;
	
	/**
	 * Any failure while opening or joining is swallowed; sock is then null, or open but not joined
	 * to the group, and run() returns at once only in the null case.
	 */
	public ServerAnnouncementsReceiver(ClientInterface clientInterface, Vector vector, ListBox list)
	{
		updateVector = vector;
		updateList = list;
		owner = clientInterface;
		
		try
		{
			sock = new MulticastSocket(DefaultValues.MULTICAST_PORT);
  			InetAddress adr = InetAddress.getByName(DefaultValues.MULTICAST_GROUP);
		// echter Multicast
			sock.joinGroup(adr);
		}
		catch(Exception ex) {}
	}
	
	public void run()
	{
		// Declared outside the loop, these hold the last packet's values; each is reassigned
		// before it is used for a packet that parses.
		long lastHeard = 0L;			// Zeit des letzten Empfangs
		long serverSending = 0L;		// Zeit des letzten Announcements
		// Variable: Anzahl derzeit laufende Sessions (vom Server, durch nsa= übertragen)
		int sessionsActive = 0;		// number of currently active sessions
		int sessionsRecorded = 0;		// number of session recorded
		int usersConnected = 0;
		int maxUsers = 0;				// number of maximum users server accepts
		int maxSessions = 0;			
		int ttl = 0;
		int version = 0;
		
		String phoneNumber = "";
		String emailAddress = "";
		String url = "";
		String description = "";
		String hostName = "";
		String name = "";
		String identifier = "";
		
		boolean parseError = false;
		boolean isInList = false;
		
		// ohne Socket gibt es nichts zu empfangen
		if (sock == null)
			return;
		
		// The loop has no exit; an exception from receive or later steps is ignored by the outer
		// catch and the next receive follows.
		while(true)
		{
			parseError = false;
			// A fresh 1024-byte buffer per packet; a longer datagram is cut to 1024 bytes.
			byte[] buffer = new byte[1024];
			
   			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
   			try
			{
			   	sock.receive(packet); 
    			// The String(byte[], int) constructor maps each byte of the whole buffer to one
    			// char with a zero high byte.
    			String text = new String(packet.getData(), 0);
    			text = text + "\r\n";

				ParserInputStream parser = new ParserInputStream(new StringBufferInputStream(text));

				// Empfangszeit
				Date date = new Date();
				
				try
				{
					// If any lookup throws or a numeric text does not parse, the whole
					// announcement is dropped and the Vector is left as it was.
					version = new Integer(parser.get("v="));
					identifier = parser.get("i=");
					name = parser.get("n=");
					hostName = parser.get("h=");
					description = parser.get("d=");
					url = parser.get("u=");
					emailAddress = parser.get("e=");
					phoneNumber = parser.get("p=");					
					serverSending = Long.parseLong(parser.get("ss="));
					ttl = Integer.parseInt(parser.get("ttl="));
					maxSessions = Integer.parseInt(parser.get("ms="));
					maxUsers = Integer.parseInt(parser.get("mu="));
					usersConnected = Integer.parseInt(parser.get("nuc="));
					sessionsRecorded = Integer.parseInt(parser.get("nsr="));
					sessionsActive = Integer.parseInt(parser.get("nsa="));

					// Set last, so it records a receive time only for a packet whose fields all
					// parsed.
					lastHeard = date.getTime();
				}
				catch (IOException ex)
				{
					parseError = true;
				}
				catch (Exception ex)
				{
					parseError = true;
				}

				if (!parseError)
				{
					isInList = false;

					// Held for the whole search and insert, so no other holder of the Vector lock
					// sees it half updated.
					synchronized(updateVector)
					{
						int k = 0;
						int length = updateVector.size();
					
						while(k < length)
						{
							// The server name is the key: an entry matches when its name equals
							// the announced one, and the search stops at the first match.
							if (name.equals(((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).getName()))
							{
								isInList = true;
							
								// setzen der Servereintraege
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setVersion(new Integer(version));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setIdentifier(identifier);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setName(name);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setHostName(hostName);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setDescription(description);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setUrl(url);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setEmailAddress(emailAddress);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setPhoneNumber(phoneNumber);
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setServerSending(new Long(serverSending));									
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setTtl(new Integer(ttl));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setMaxSessions(new Integer(maxSessions));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setMaxUsers(new Integer(maxUsers));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setUsersConnected(new Integer(usersConnected));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setSessionsRecorded(new Integer(sessionsRecorded));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setSessionsActive(new Integer(sessionsActive));
								((ServerItem)(((VectorElement)updateVector.elementAt(k)).obj)).setLastHeard(new Long(lastHeard));
							
								break;
							}
							k++;
						}
						// No match, so a new ServerItem with all parsed values is appended at the
						// end.
						if (!isInList) 
						{
							// The list box gets the name only while the server list is the active list.
							updateVector.addElement(new VectorElement(new ServerItem(version, identifier, name, hostName, description, url, emailAddress, phoneNumber, serverSending, ttl, maxSessions, maxUsers, usersConnected, sessionsRecorded, sessionsActive, lastHeard), name, name, true));

							// damit der Server auch sofort in der Listbox erscheint
				            if (owner.getActiveList() == ListType.SERVER_LIST)	{
				            	// The list box is locked separately from the Vector while the name
				            	// is added.
				            	synchronized(updateList) {
									updateList.addItem(name);
								}
			 	           	}
						}	
					}
				}
			}	/// end: try
   			catch(Exception ex) {}
		}
	}
}

package mvod.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

/**
 * This class starts a thread that periodically broadcasts the AP packet.
 *
 */
class MvodApSender extends Thread implements MvodConfigFiles
{
private static final int RDCP_DEBUG = 0;
  /**
   * If active is true, the thread will be kept alive.
   */
  private volatile boolean active = true;
  
  MvodApServer mvodap;
  
  /**
   * This constructor starts an MvodApSender Thread.
   * @param mvodap The MVoD APserver instance to announce.
   */
  public MvodApSender(MvodApServer mvodap)
  {
    this.mvodap = mvodap;
    // mvodap is assigned before start() so that run() never sees it unset; sending begins as soon
    // as the constructor runs.
    start();
  }

  /**
   * The thread periodically sends AP packets.
   */
  @Override
  public void run()
  {
    
    while(active)
    {
      MulticastSocket sock = null;
      DatagramPacket pack;
      // toString() is called on every pass, so each packet carries the current user and session
      // counts.
      byte buf[] = mvodap.toString().getBytes();

      try
      {
        // create ap packet
        sock = new MulticastSocket();
        pack = new DatagramPacket(buf, buf.length, InetAddress.getByName(mvodap_file.getMvodapAddress()), mvodap_file.getMvodapPort());
        // The cast keeps only the low 8 bits of the configured TTL, so values above 255 lose their
        // high bits.
        sock.send(pack, (byte) mvodap_file.getMvodapTtl());
        sock.close();
      }
      catch (SocketException e)
      {
        System.out.println("MvodApSender:SocketException:"+e.getMessage());
        System.out.println("MvodApSender:Can't send MVoD AP-Packet");
        if (sock != null) sock.close();
      }
      catch (IOException e)
      {
        System.out.println("MvodApSender:IOException:"+e.getMessage());
        System.out.println("MvodApSender:Can't send MVoD AP-Packet");
        if (sock != null) sock.close();
      }
 
      try
      {
        Thread.sleep(mvodap_file.getSleep());
      }
      catch (InterruptedException e2) 
      {
      }
    }
  }
  
  /**
   * Call this method to stop this thread.
   */
  public void kill()
  {
    // No interrupt is sent, so the loop stops only after the current sleep and send pass finish.
    active = false;
  }
}

/*
 * Declares what a session window offers on top of status display: the logged-in id, the owner,
 * group, rights and length of the selected session, the local address, and RDCP play, record, stop
 * and control calls that each return a boolean.
 */
package mvod.client;

import java.util.Date;

import mvod.rdcp.RdcpStreamCtrlCmd;

public interface SessionWindowInterface
    extends StatusInterface
{
  public String getLoggedInId();
  public String getSelectedSessionOwner();
  public String getSelectedSessionGroup();
  public String[] getSelectedSessionRights();
  public long getSelectedSessionLength();
  public String getLocalIpAddress();
  public boolean rdcpPlay(Date start,long duration);
  public boolean rdcpRec(Date start,long duration);
  public boolean rdcpStop(Date start);
  public boolean rdcpCtrl(RdcpStreamCtrlCmd command,String text);
}

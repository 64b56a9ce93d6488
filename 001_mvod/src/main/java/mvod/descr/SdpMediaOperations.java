/*
 * Declares the read-only media operations, each able to raise SystemException, on top of
 * SdpOperations.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface SdpMediaOperations extends SdpOperations {
	String getMedia() throws SystemException;
	String getPort() throws SystemException;
	String getTransport() throws SystemException;
	String getFmtList() throws SystemException;
	String getMediaTitle() throws SystemException;
	String getRdcpId() throws SystemException;
}

/*
 * Declares the Sdp getters layered on DescriptionOperations, covering connection details,
 * bandwidth, key and the attribute sequence, each of which may throw SystemException.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface SdpOperations extends DescriptionOperations {
    String getConnectionNetworkType() throws SystemException;
    String getConnectionAddressType() throws SystemException;
    String getConnectionConnectionAddress() throws SystemException;
    String getConnectionTtl() throws SystemException;
    String getBandwith() throws SystemException;
    String getEncryptionKey() throws SystemException;
    String[] getSdpAttributes() throws SystemException;
}

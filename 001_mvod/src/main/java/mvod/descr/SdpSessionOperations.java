/*
 * Declares the read accessors shared by the local SdpSession and its CORBA reference, each able to
 * throw a CORBA SystemException.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface SdpSessionOperations extends SdpOperations {

    String getProtocolVersion() throws SystemException;

    String getOriginUsername() throws SystemException;

    String getOriginSessionId() throws SystemException;

    String getOriginVersion() throws SystemException;

    String getOriginNetworkType() throws SystemException;

    String getOriginAddressType() throws SystemException;

    String getOriginAddress() throws SystemException;

    String getSessionName() throws SystemException;

    String getSessionDescription() throws SystemException;

    String getUri() throws SystemException;

    /**
     * List-valued fields come back as arrays, one string per line in the order the lines were
     * stored.
     */
    String[] getEmailAddress() throws SystemException;

    String[] getPhoneNumber() throws SystemException;

    String[] getTimes() throws SystemException;

    String[] getRepeatTimes() throws SystemException;

    String[] getTimeZones() throws SystemException;

}

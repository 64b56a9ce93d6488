/*
 * Declares the read-only SAP header attributes: message type, heard-from source, message id hash,
 * encryption and padding bits, and the authentication fields.
 */
package mvod.descr;

import sunw.corba.SystemException;

public interface SapHeaderOperations extends DescriptionOperations {

public int getMessageType() throws SystemException;

public String getHeardFrom() throws SystemException;

public String getMsgIdHash() throws SystemException;

public int getEncryptionBit() throws SystemException;

public int getPaddingBit() throws SystemException;

public int getAuthLen() throws SystemException;

public String getAuthHeader() throws SystemException;

}// SapHeaderOperations

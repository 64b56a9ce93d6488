package mvod.rdcp;

import sunw.corba.SystemException;

/**
 * Read-only attributes of an RdcpReturn. Every getter may raise SystemException, because through a
 * stub each one is a remote call.
 */
public interface RdcpReturnOperations {
	
    int getReturnCode()
        throws SystemException;
	
    // no setter for ReturnCode
	
    // const getStatus -------------------------------------------------------
	
    int getStatus()
        throws SystemException;
	
    // no setter for Status
	
    // const getTime ---------------------------------------------------------
	
    long getTime()
        throws SystemException;
	
    // no setter for Time
	
    // const getTimeIsSet ----------------------------------------------------
	
    boolean getTimeIsSet()
        throws SystemException;
	
    // no setter for TimeIsSet
	
    // const getMessage ------------------------------------------------------
	
    String getMessage()
        throws SystemException;
	
    // no setter for Message
	
    // const getArgument -----------------------------------------------------
	
    String getArgument()
        throws SystemException;
	
    // no setter for Argument
	
    // const getRdcpIndexList ------------------------------------------------
	
    RdcpIndexRef[] getRdcpIndexList()
        throws SystemException;
	
    // no setter for RdcpIndexList
	
}

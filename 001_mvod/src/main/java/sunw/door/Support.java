package sunw.door;

import sunw.corba.SystemException;
import sunw.corba.UserException;
import sunw.orb.ExceptionDescriptor;
import sunw.orb.ORBException;
import sunw.orb.OperationDescriptor;

// class Support is for common functions for sunw.door proxy classes

class Support 
{
    
    /**
     * Turns a door-call return code into the matching exception; it returns normally only on
     * successReturn.
     */
    static void unmarshalAndThrowException(MarshalBuffer mb,
	int rc, OperationDescriptor opinfo) throws ORBException {	
	if (rc == Subcontract.successReturn)
	    return;
	else if (rc < 0)
	    throw new ORBException(rc);
	else if (rc == Subcontract.corbaSystemException) {
	    throw SystemException.unmarshal(mb);
	} else {
	    ExceptionDescriptor[] exs = opinfo.raises();
	    for (int i=0; i<exs.length; i++) {
		// Uses the same wire-id hash the server returns in SingletonServer.doorCall.
		int exceptionWireId = Subcontract.wireId(exs[i]);
		if (exceptionWireId == rc) {
		    String exname = exs[i].className();
		    UserException x;
		    try {
			Class c = Class.forName(exname);
			x = (UserException)c.newInstance();
		    } catch (Exception ex) {
			System.err.println(
			 "sunw.door.Singleton: couldn't instantiate object for " +
			   exname + " IDL exception.");
			System.err.println("    " + ex);
			// An exception class that cannot be instantiated falls through to the generic
			// ORBException(rc).
			break;
		    }
		    x.unmarshal(mb);
		    throw x;
		} // fi match method of exception return with wire ID of
		// exception
	    } // for i in 0..length of operation exception list
	    // throw the generic ORBException
	    throw new  ORBException(rc);
	} // fi rc>0 (rc corresponds to an exception)
    }

}

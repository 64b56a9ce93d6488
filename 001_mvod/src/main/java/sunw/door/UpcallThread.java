/*
 * Worker loop that takes each queued InCallDesc and runs its upcall on that connection, reusing
 * one MarshalBuffer reset after every call.
 */
package sunw.door;

class UpcallThread extends Thread {

    public void run() {
	MarshalBuffer smb = new MarshalBuffer();
	while (true) {
	    InCallDesc call = InCallDesc.getWork();
	    con = call.con;
	    con.doUpcall(smb, call);
	    smb.reset();
	}
    }

    Connection getConnection() {
	return con;
    }

    private Connection con;
  
}

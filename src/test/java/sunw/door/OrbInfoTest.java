/*
 * Starts a second JVM whose main hosts the ORB on port 14465, then resolves that process's
 * door-orb object over TCP, asks for its tabular info and checks the rows by tag. The host lives
 * 30 seconds, and the test destroys it in the finally block whatever the outcome.
 */
package sunw.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import sunw.door.tabular.Info;
import sunw.door.tabular.ServerRef;
import sunw.door.tabular.ServerStub;

public class OrbInfoTest {

    /** The ORB host: a second JVM, so that the call goes over TCP to another process. */
    public static void main(String[] args) throws Exception {
	Orb.initialize(Integer.parseInt(args[0]));
	// System.exit ends the host JVM even if ORB threads are still running.
	Thread.sleep(30000);
	System.exit(0);
    }

    @Test
    public void doorOrbMonitorAnswersOverTcp() throws Exception {
	Process host = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
					  "-cp", System.getProperty("java.class.path"), OrbInfoTest.class.getName(), "14465")
	    .inheritIO().start();
	try {
	    ServerRef ref = ServerStub.createRef();
	    // Retries while the host starts: up to 51 attempts 200 ms apart, about 10 seconds, and the
	    // last failure is rethrown.
	    for (int i = 0; ; i++) {
		try {
		    sunw.corba.Orb.resolve("idl:sunw.door://127.0.0.1:14465/door-orb", ref);
		    break;
		} catch (sunw.corba.SystemException e) {
		    if (i == 50)
			throw e;
		    Thread.sleep(200);
		}
	    }
	    Info[] rows = ref.getTabularInfo(true);
	    Map<String, Info> byTag = new HashMap<String, Info>();
	    // If a tag appears twice, the later row replaces the earlier one.
	    for (int i = 0; i < rows.length; i++)
		byTag.put(rows[i].tag, rows[i]);
	    assertEquals(8, rows.length);
	    assertEquals(14465, byTag.get("Port").value.getIntValue());
	    assertEquals(1, byTag.get("Port").kind);
	    assertTrue(byTag.get("Hostname").value.getStringValue().length() > 0);
	    assertEquals(2, byTag.get("Active connections").kind);
	    assertEquals(3, byTag.get("Passive connections").kind);
	    assertEquals(6, byTag.get("In calls").kind);
	    assertTrue(byTag.get("In calls").value.getIntValue() >= 1);
	} finally {
	    host.destroy();
	}
    }
}

package mvod.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import mvod.MvodStack;

/** The server's command line options, as bin/mvod server passes them on. */
public class ServerOptionsTest {
    MvodStack stack;

    @After
    public void stop() throws Exception {
	stack.stop();
    }

    private String exits(String... args) throws Exception {
	Process p = stack.mvod("server", args);
	assertEquals(0, p.waitFor());
	return stack.output("server");
    }

    @Test
    public void helpBadOptionAndBadCombinationExit() throws Exception {
	stack = new MvodStack();
	assertTrue(exits("-h").contains(" -s:\tclean cached active sessions"));
	assertTrue(exits("-x").contains("invalid option \"-x\""));
	assertTrue(exits("-s", "-r").contains("-s and -r may not be specified together"));
	assertTrue(exits("-p").contains("option \"-p\" requires <rmi_port>"));
    }

    @Test
    public void startOptionsCleanKeepAndBind() throws Exception {
	stack = new MvodStack();
	File an = new File(stack.home, "cache/old.an"), se = new File(stack.home, "cache/old.se");
	an.createNewFile();
	se.createNewFile();
	// -p: the admin interface binds in a registry on another port; -a and -s clean the caches
	stack.mvod("reg", "2099");
	MvodStack.waitForPort(2099);
	stack.startServer("-v", "-a", "-s", "-p", "2099");
	String out = stack.output("server");
	assertTrue(out.contains("Creating RMI MVoD AdminInterface... ") && !out.contains("without RMI"));
	assertTrue(out.contains("1 active session(s) cleaned."));
	assertFalse(an.exists());
	assertFalse(se.exists());
	stack.stopServer();

	// -n: no admin interface (no registry on 1099); -r: cached sessions are left as they are
	se.createNewFile();
	stack.startServer("-n", "-r");
	out = stack.output("server");
	assertTrue(out.contains("Note: MVoD Server starts without RMI MVoD AdminInterface."));
	assertFalse(out.contains("Reading SAP/SDP config"));
	assertTrue(se.exists());
    }
}

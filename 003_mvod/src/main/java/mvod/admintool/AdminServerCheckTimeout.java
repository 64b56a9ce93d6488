/*
 * Background thread that logs out an idle admin client. The constructor sets a deadline five
 * minutes ahead and starts the thread. The thread checks that deadline every five minutes until it
 * passes, then asks the client's timeout object to log out and stops. SetNewEndTime pushes the
 * deadline back.
 */
package mvod.admintool;

import java.rmi.Naming;
import java.util.Date;

public class AdminServerCheckTimeout extends Thread {

	public static final long sleep_timeout = (5 * 60 * 1000); // 5 min
	public static final long timeout = (5 * 60 * 1000); // 5 min

	String client_host;
	long end_time;
	boolean run_check;

	public AdminServerCheckTimeout(String client_host) {
		super("AdminServerCheckTimeout");
		this.client_host = client_host;
		SetNewEndTime();

		run_check = true;
		start();
	}

	public void run() {
		while (run_check) {
			Date now = new Date();

			// The first check runs at once and later ones only every sleep_timeout, so logout can
			// come up to five minutes after end_time.
			if (now.getTime() > end_time) {
				LogoutAdminTool();
				ExitCheck();
			}

			try {
				Thread.sleep(sleep_timeout);
			} catch (InterruptedException e) {
				run_check = false;
			}
		}
	}

	public void SetNewEndTime() {
		Date now = new Date();
		end_time = now.getTime() + timeout;
	}

	public void ExitCheck() {
		run_check = false;
	}

	public void LogoutAdminTool() {
		try {
			AdminRmiTimeoutInterface AdminTimeoutObj = (AdminRmiTimeoutInterface) Naming
					.lookup("//" + client_host + AdminToolTimeout.NAME);

			if (AdminTimeoutObj.AdminToolLoggedIn())
				AdminTimeoutObj.LogoutAdminTool();
		} catch (Exception e) {
		}
	}
}

/*
 * Checks the licensed launch by the dialog title it shows and the exit code it requests. launch
 * points getfile.data at a temporary folder, closes dialogs from a timer and turns the exit into
 * an exception.
 */
package j2se.filefoldersearchcommon.datagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The licensed launch refuses a missing or expired license: it shows why and exits with -1.
 */
class LicenseCheckerTest {

	@TempDir
	File data;

	private String title = null;

	private int status = 0;

	/**
	 * Launches with the license file (none if null), closes the dialog it shows and checks that it exits with -1.
	 *
	 * @return the dialog's title
	 */
	private String launch(final String license) throws Exception {
		if (license != null) {
			Files.writeString(new File(this.data, "getfile.license").toPath(), license);
		}
		// The license file getfile.license is looked up in the data folder, which comes from this
		// property.
		System.setProperty("getfile.data", this.data.getPath());
		// Every 100 ms, disposes any showing dialog and keeps its title, so a dialog that waits
		// for the user cannot stall main.
		final Timer closer = new Timer(100, e -> {
			for (final Window window : Window.getWindows()) {
				if (window instanceof JDialog dialog && dialog.isShowing()) {
					this.title = dialog.getTitle();
					dialog.dispose();
				}
			}
		});
		closer.start();
		// Allows every permission except exit: checkExit records the code and throws, so main ends
		// in an exception while the JVM keeps running.
		System.setSecurityManager(new SecurityManager() {

			@Override
			public void checkPermission(final Permission perm) {
			}

			@Override
			public void checkExit(final int code) {
				LicenseCheckerTest.this.status = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			assertThrows(SecurityException.class, () -> LaunchFileSearchMain.main(new String[0]));
		} finally {
			System.setSecurityManager(null);
			closer.stop();
		}
		assertEquals(-1, this.status);
		return this.title;
	}

	@Test
	void noLicenseFileIsRefused() throws Exception {
		assertEquals("License File not found.", launch(null));
	}

	@Test
	void unreadableLicenseFileIsRefused() throws Exception {
		// "forever" does not parse as a date, so License.load throws an IOException, and the
		// expected title matches a missing file.
		assertEquals("License File not found.", launch("forever\n"));
	}

	@Test
	void expiredLicenseIsRefused() throws Exception {
		assertEquals(" Sorry. The License period has expired.", launch("2020-01-31\n"));
	}
}

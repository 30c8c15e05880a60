package j2se.filefoldersearchcommon.datagram;

/**
 * Entry point for launching the FileSearch application.
 *
 */
public class LaunchFileSearchMain extends LicenseChecker {

	/**
	 * Checks the license by creating a new instance of LaunchFileSearchMain.
	 *
	 * @param args the command line arguments, not used.
	 */
	public static void main(final String[] args) {

		new LaunchFileSearchMain();
	}
}

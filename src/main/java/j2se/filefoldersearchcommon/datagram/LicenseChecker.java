package j2se.filefoldersearchcommon.datagram;

import j2se.common.license.LicenseException;
import j2se.common.util.Logger;
import j2se.license.License;
import j2se.license.LicenseManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

/**
 * Initialises the license checker.<br>
 * this class also sends a datagram to the local port 4401 once the license is accepted.
 *
 */
public abstract class LicenseChecker {

	/**
	 * Creates a new instance of LicenseChecker.
	 */
	public LicenseChecker() {

		try {
			final LicenseManager licenseManager = LicenseManager.getInstance();

			final License license = licenseManager.getLicense();
			license.load();
			licenseManager.apply(license);

			// Validate license : throws a LicenseException if invalid
			license.validate();
			sendDatagram();
			licenseManager.finish();

		} catch (final LicenseException exception) {
			if (exception.getStatus() <= 0) {
				if (exception.getStatus() >= -License.reminderDays) {
					// ===============================
					// Remind License regularisation
					final int daysLeft = -exception.getStatus();
					final StringBuffer msg = new StringBuffer();
					msg.append("The license expires within ").append(daysLeft).append(" days.").append('\n');

					msg.append("Please contact www.vendor-site.example for regularising the license file.")
							.append('\n').append("Thank you.");

					JOptionPane.showMessageDialog(null, msg.toString(),
							"   Reminder. The License period  is about to expire.", JOptionPane.ERROR_MESSAGE);
					sendDatagram();
				}
			} else {
				// ===============================
				// License period has expired
				JOptionPane.showMessageDialog(null, "Please contact www.vendor-site.example for a license file.",
						" Sorry. The License period has expired.", JOptionPane.ERROR_MESSAGE);
				Logger.log("License Period expired.Exiting");
				System.exit(-1);
			}

		} catch (final FileNotFoundException e) {
			Logger.log("FileNotFoundException " + e);
			showLicenseNotFound();
		} catch (final IOException e) {
			System.out.println("IOException " + e);
			showLicenseNotFound();
		}

	}

	/**
	 * Sends a one byte datagram packet to the local port 4401.<br>
	 * The contents of the packet is of no consequence.
	 */
	private void sendDatagram() {

		final byte[] strDataByte = { (byte) 255 };

		final int clientPort = 4401;
		DatagramSocket clientSocket = null;
		InetAddress clientHost = null;
		DatagramPacket clientPacket = null;
		try {
			clientSocket = new DatagramSocket(); // local port (you bind)
			clientHost = InetAddress.getLocalHost(); // server host
			clientPacket = new DatagramPacket(strDataByte, strDataByte.length, clientHost, clientPort);
			clientSocket.send(clientPacket);
		} catch (final UnknownHostException e) {
			Logger.log(
					"initDatagramSocketAndSendData()  UnknownHostException in client Datagram socket" + e);
		} catch (final IOException e) {
			Logger.log("initDatagramSocketAndSendData()  IOException in client Datagram socket" + e);
		}
	}

	/**
	 * shows license not found.<br>
	 * after showing, shuts down the process.
	 */
	private static void showLicenseNotFound() {

		JOptionPane.showMessageDialog(null,
				"Please contact www.vendor-site.example for a license file.", "License File not found.",
				JOptionPane.ERROR_MESSAGE);
		Logger.log(
				"License File not found.Exiting");
		System.exit(-1);
	}
}

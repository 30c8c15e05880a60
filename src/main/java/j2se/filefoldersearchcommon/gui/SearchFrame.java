package j2se.filefoldersearchcommon.gui;

import j2se.common.base.Environment;
import j2se.common.util.Logger;
import j2se.filefoldersearchcommon.SearchHandler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The search window: one search box. A datagram on {@link #getPort()} calls it up.
 */
public abstract class SearchFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * The search box.
	 */
	protected AbstractSearchComboBox comboBox = null;

	/**
	 * Lays the search box in the window and listens for datagrams.
	 *
	 * @param title the window's title
	 * @param handler what searches for the typed text
	 */
	protected SearchFrame(final String title, final SearchHandler handler) {
		super(title);
		this.comboBox = createComboBox(handler);
		getContentPane().add(this.comboBox);
		pack();
		setDefaultCloseOperation(Environment.isBackgroundMode() ? HIDE_ON_CLOSE : EXIT_ON_CLOSE);
		final Thread listener = new Thread(this::listen, "datagram listener");
		listener.setDaemon(true);
		listener.start();
	}

	/**
	 * @param handler what searches for the typed text
	 * @return the search box
	 */
	public abstract AbstractSearchComboBox createComboBox(SearchHandler handler);

	/**
	 * @return the port of the datagrams that call the window up
	 */
	protected abstract int getPort();

	private void listen() {
		try (DatagramSocket socket = new DatagramSocket(getPort())) {
			final DatagramPacket packet = new DatagramPacket(new byte[1], 1);
			while (true) {
				socket.receive(packet);
				SwingUtilities.invokeLater(() -> {
					setVisible(true);
					toFront();
					this.comboBox.getFocusComponent().requestFocus();
				});
			}
		} catch (final IOException e) {
			Logger.log("No datagrams on port " + getPort() + ": " + e);
		}
	}
}

package j2se.filesearch;

import com.jacob.activeX.ActiveXComponent;

import j2se.common.base.Environment;
import j2se.common.util.Logger;
import j2se.common.util.Utilities;
import j2se.filefoldersearchcommon.SearchHandler;
import j2se.filefoldersearchcommon.gui.AbstractSearchComboBox;
import j2se.filefoldersearchcommon.gui.SearchFrame;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * FileSearch Application Frame.
 * 
 * 
 */
public class FileSearchFrame extends SearchFrame implements
		WindowFocusListener {

	/**
	 * Main Constructor.
	 * 
	 * @param loader The Loader object
	 */
	private FileSearchFrame(final SearchHandler loader) {

		super("GetFile", loader);
		this.setIconImage(Utilities.getAppIcon().getImage());
		this.addWindowFocusListener(this);
		setLocation(100, 100);
	}

	/**
	 * Returns a SearchComboBox.
	 * 
	 * @param handler the Loader object
	 * 
	 * @return the new SearchComboBox
	 * 
	 */
	@Override
	public final AbstractSearchComboBox createComboBox(final SearchHandler handler) {

		final SearchComboBox result = new SearchComboBox(handler, true);
		result.setPreferredSize(new Dimension(160, 40));
		result.requestFocus();
		return result;
	}

	/**
	 * The object for the singleton design pattern.
	 */
	private static FileSearchFrame instance = null;

	public static FileSearchFrame getInstance() {

		if (instance == null) {
			// launch our framework and
			// database loading thread first.
			final FileSearchLoader loader = FileSearchLoader.getInstance();
			// And then start the gui
			instance = new FileSearchFrame(loader);
			loader.setComboBox(instance.comboBox);
		}
		return instance;
	}

	/**
	 * @return the port to use to start the DatagramServerSocket 
	 */
	@Override
	protected final int getPort() {

		return 4401;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowFocusListener#windowGainedFocus(java.awt.event.WindowEvent)
	 */
	public void windowGainedFocus(final WindowEvent e) {

		comboBox.getFocusComponent().requestFocus();
		comboBox.handleFocusGained();

	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowFocusListener#windowLostFocus(java.awt.event.WindowEvent)
	 */
	public void windowLostFocus(final WindowEvent e) {

	}

	/**
	 * The Outlook application, created on first use.
	 */
	private transient ActiveXComponent outlookApplication = null;

	/**
	 * access to the outlook application.
	 * 
	 * @return the outlook application object.
	 */
	final public ActiveXComponent getOutlookApp() {

		if (outlookApplication == null)
			outlookApplication = new ActiveXComponent("Outlook.Application");
		return outlookApplication;
	}

	/**
	 * Main Entry point
	 * 
	 * @param args The argumets string
	 */
	public static void main(final String[] args) {

		FileSearchLoader.getInstance();

		// launch our GUI
		getInstance();
		getInstance().setVisible(true);
        boolean loaded = FileSearchLoader.getInstance().loadDatabase();
		Logger.log("Loaded Database");
		if (!loaded && Environment.isBackgroundMode())
			getInstance().setVisible(false);
	}
}

package j2se.filefoldersearchcommon.gui;

import j2se.filefoldersearchcommon.SearchHandler;
import j2se.filesearch.FileNode;

import java.awt.Component;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComboBoxUI;

/**
 * An editable combo box: what the user types goes to the handler, and the results fill its drop-down.
 */
public abstract class AbstractSearchComboBox extends JComboBox<FileNode> {

	private static final long serialVersionUID = 1L;

	/**
	 * The UI of the combo box.
	 */
	protected ComboBoxUI comboUI = null;

	/**
	 * The text field that the user types in.
	 */
	protected JTextField textField = null;

	private final transient SearchHandler handler;

	private int listWidth = 0;

	/**
	 * @param aHandler what searches for the typed text
	 * @param aSearchable whether the user can type in it
	 */
	protected AbstractSearchComboBox(final SearchHandler aHandler, final boolean aSearchable) {
		super();
		this.handler = aHandler;
		setEditable(aSearchable);
	}

	/**
	 * Sends each change of the typed text to the handler.
	 */
	protected void setUpTextField() {
		// The subclass must set textField before calling this, or it fails with a
		// NullPointerException.
		this.textField.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(final DocumentEvent e) {
				// Every keystroke runs a new search with the whole text, on the thread that
				// changed the document.
				AbstractSearchComboBox.this.handler.search(AbstractSearchComboBox.this.textField.getText());
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				// Deleting characters searches again too, so the results always match what is left
				// in the box.
				insertUpdate(e);
			}

			// Attribute changes leave the text as it was, so they start no search.
			@Override
			public void changedUpdate(final DocumentEvent e) {
			}
		});
	}

	/**
	 * Lists the results in the drop-down, shown while there are any.
	 *
	 * @param results the files found, best first
	 */
	public void setResults(final FileNode[] results) {
		// The width is stored before the new model is set, so anything that reads getListWidth
		// while the list is laid out sees these results.
		this.listWidth = computeWidth(results);
		setModel(new DefaultComboBoxModel<>(results));
		// Hiding first makes the drop-down open again for the new list rather than stay as it was;
		// with no results it stays hidden.
		setPopupVisible(false);
		setPopupVisible(results.length != 0);
	}

	/**
	 * The editor keeps the typed text: neither the results nor moving through them replace it.
	 */
	@Override
	public void configureEditor(final ComboBoxEditor anEditor, final Object anItem) {
	}

	/**
	 * @param nodes the results
	 * @return the width that the drop-down needs for them
	 */
	public abstract int computeWidth(FileNode[] nodes);

	/**
	 * @return the width of the drop-down's rows
	 */
	public int getListWidth() {
		return this.listWidth;
	}

	/**
	 * @return the component that takes the focus
	 */
	public Component getFocusComponent() {
		return this.textField;
	}

	/**
	 * Selects the typed text.
	 */
	public void handleFocusGained() {
		this.textField.selectAll();
	}
}

package j2se.filesearch;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Variant;

import j2se.common.util.Utilities;
import j2se.filefoldersearchcommon.SearchHandler;
import j2se.filefoldersearchcommon.gui.AbstractSearchComboBox;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A searchable combo box for the GetFile file search application.
 * 
 *
 */
public final class SearchComboBox extends AbstractSearchComboBox {

	/**
	 * widths is used to compute the width of the longest path.<br>
	 * This variable is also used to store each path's offset in the label for
	 * rendering in the editable combo box.
	 */
	protected int widths[] = new int[1];

	/**
	 * maxWidth is the max width of the label.
	 */
	private static int maxWidth = Utilities.getScreenWidth() - 50;

	/**
	 * The label font used for the results.
	 */
	protected static Font labelFont = new Font("Arial",
			Font.PLAIN, 12);

	/**
	 * The font metrics to be used.Needed by the renderer.
	 */
	protected static FontMetrics fontMetrics = null;

	public SearchComboBox(final SearchHandler aHandler,
			final boolean aSearchable) {

		super(aHandler, aSearchable);
		/*
		 * Replace the UI.
		 */
		this.comboUI = new SearchComboBoxUI(this);
		setUI(this.comboUI);
		if (getEditor() != null) {

			// The text field is taken after setUI, so it is the editor component in use with the
			// replaced UI.
			this.textField = (JTextField) this.getEditor()
					.getEditorComponent();
			setUpTextField();
		}
	}

	/**
	 * Computes the width of the biggest file path node out of the first six nodes of the result
	 * set, so that the borders of the dropdown box can be set suitably.
	 * 
	 * @param nodes The FileNode objects from which to get the path and 
	 *        from which we'll get the size needed.
	 * 
	 * @return int the width needed by the dropdown box
	 */
	@Override
	public final int computeWidth(final FileNode nodes[]) {

		int result = 200;
		int index = 0;
		if ((nodes != null) && (nodes.length != 0)) {
			final String paths[] = new String[1];
			for (final FileNode element : nodes) {

				// Only the first six non-null nodes are measured.
				if (element != null && (index < 6)) {
					// Get the longest file path so that the combo Box will be
					// set to that size.
					element.updateLongestPath(paths);
					index++;
				}
			}
			FontMetrics metrics = fontMetrics;
			// Before any cell has been rendered, the metrics come from this component's graphics.
			if (metrics == null) {
				final Graphics gc = this.getGraphics();
				gc.setFont(labelFont);
				metrics = gc.getFontMetrics();
				gc.dispose();
			}
			for (index = 0; index < widths.length; index++) {
				String path = paths[index];
				widths[index] = SwingUtilities.computeStringWidth(metrics, path);
				// A zero width, when no path was found, falls back to 200. Wider paths are capped
				// at the screen width minus 50.
				if (widths[index] == 0) {
					widths[index] = 200;
				} else if (widths[index] > maxWidth) {
					widths[index] = maxWidth;
				}
			}
			result = widths[0] + 5;
		}
		// A 400 pixel path gives 400 + 5 + 32 + 21 = 458. With no nodes the result is 200 + 53 =
		// 253.
		result = result + 32 + 21;
		return result;
	}

	/**
	 * Opens a new Outlook mail item with the given file attached and displays it.
	 *
	 * @param path the path of the file to attach
	 */
	void mailAsAttachment(final String path) {

		// The mail item comes from the frame's application object. The attachment is added before
		// the item is displayed.
		final ActiveXComponent mailItem = FileSearchFrame.getInstance().getOutlookApp()
				.invokeGetComponent("CreateItem", new Variant(0));
		final ActiveXComponent attachments = mailItem.invokeGetComponent("Attachments");
		attachments.invokeGetComponent("Add", new Variant(path), new Variant(1));
		ActiveXComponent.callSub(mailItem, "Display");
	}

}

package j2se.filesearch;

import j2se.common.util.Utilities;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The UI of the search box: its drop-down draws the results with ResultCellRenderer, and a click on a
 * row's path, folder icon or email icon opens the file, opens its folder or mails it.
 */
final class SearchComboBoxUI extends BasicComboBoxUI {

	private final SearchComboBox searchComboBox;

	SearchComboBoxUI(final SearchComboBox aComboBox) {
		super();
		this.searchComboBox = aComboBox;
	}

	/**
	 * Sets the renderer, and Enter to open the selected file.
	 */
	@Override
	public void installUI(final JComponent c) {
		super.installUI(c);
		this.comboBox.setRenderer(new ResultCellRenderer(this.searchComboBox));
		final JComponent editor = (JComponent) this.comboBox.getEditor().getEditorComponent();
		editor.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "openFile");
		editor.getActionMap().put("openFile", new AbstractAction() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				if (SearchComboBoxUI.this.comboBox.getSelectedItem() instanceof FileNode node) {
					node.openFile();
				}
			}
		});
	}

	/**
	 * Makes a drop-down as wide as the rows, whose clicks do the actions of the row.
	 */
	@Override
	protected ComboPopup createPopup() {
		return new BasicComboPopup(this.comboBox) {

			@Override
			protected Rectangle computePopupBounds(final int px, final int py, final int pw, final int ph) {
				return super.computePopupBounds(px, py, Math.max(pw, SearchComboBoxUI.this.searchComboBox
						.getListWidth() + this.scroller.getVerticalScrollBar().getPreferredSize().width), ph);
			}

			/**
			 * Replaces the list's selecting click, which would put the path in the search box.
			 */
			@Override
			protected MouseListener createListMouseListener() {
				return new MouseAdapter() {

					@Override
					public void mouseReleased(final MouseEvent e) {
						final int index = list.locationToIndex(e.getPoint());
						if (index >= 0 && list.getModel().getElementAt(index) instanceof FileNode node) {
							hide();
							// the places where FileNode.paintPath draws the path and the icons
							final int x = e.getX() - SearchComboBoxUI.this.searchComboBox.widths[0];
							if (x < 10) {
								node.openFile();
							} else if (x >= 15 && x < 31) {
								Utilities.open(new File(node.getPath()).getParent());
							} else if (x >= 38 && x < 54) {
								SearchComboBoxUI.this.searchComboBox.mailAsAttachment(node.getPath());
							}
						}
					}
				};
			}
		};
	}
}

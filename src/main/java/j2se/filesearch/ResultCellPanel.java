package j2se.filesearch;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Stores the node for which the panel is being made.
 * 
 * 
 * 
 */
final class ResultCellPanel extends JPanel {

	private Object item;

    private ResultCellRenderer owner;

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected final void paintComponent(final Graphics g) {

		// The superclass paints the background first, so the row colors set by the renderer show
		// beneath the path.
		super.paintComponent(g);
		if (item != null && item instanceof FileNode) {
			FileNode node = (FileNode) item;
			// This relies on the renderer having set the shared font metrics before the first
			// paint.
			node.paintPath(this.owner.comboBox.widths, SearchComboBox.fontMetrics, getPreferredSize().height, g);

        }
	}

	/**
	 * Constructor.
	 * 
	 * @param anOwner the renderer creating this panel
	 * @param anItem the list value shown in this panel
	 */
	ResultCellPanel(final ResultCellRenderer anOwner, final Object anItem) {

		super();
		this.owner = anOwner;
		this.item = anItem;

	}
}

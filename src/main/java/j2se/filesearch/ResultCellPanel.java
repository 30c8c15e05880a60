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

		super.paintComponent(g);
		if (item != null && item instanceof FileNode) {
			FileNode finfo = (FileNode) item;
            finfo.paintPath(this.owner.comboBox.widths, SearchComboBox.fontMetrics, getPreferredSize().height, g);

        }
	}

	/**
	 * Constructor.
	 * 
	 * @param _owner the renderer creating this panel
	 * @param _object the list value shown in this panel
	 */
	ResultCellPanel(final ResultCellRenderer _owner, Object _object) {

		super();
        this.owner = _owner;
		this.item = _object;

	}
}

package j2se.filesearch;

import j2se.common.util.Utilities;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * The renderer for the result list cells in the search combo box.
 * 
 * 
 * 
 */
final class ResultCellRenderer implements ListCellRenderer {

    final SearchComboBox comboBox;
	/* (non-Javadoc)
	 * @see javax.swing.ListCellRenderer#
	 * getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	public final Component getListCellRendererComponent(
			final JList list,
			final Object value,
			final int index,
			final boolean isSelected,
			final boolean cellHasFocus) {

		// A new panel is built for every call, so no state carries over between cells.
		ResultCellPanel panel = new ResultCellPanel(this, value);
		if (index % 2 == 0) {
			panel.setBackground(Utilities.evenRowColor);
		} else {
			panel.setBackground(Utilities.oddRowColor);
		}
		// Selection colors override the alternating even and odd row colors.
		if (isSelected) {
			panel.setBackground(Utilities.selectedBackground);
			panel.setForeground(Utilities.selectedForeground);
		}
		panel.setFont(SearchComboBox.labelFont);
		// The metrics are cached once from the label font and shared with the panels and
		// computeWidth.
		if (SearchComboBox.fontMetrics == null) {
			SearchComboBox.fontMetrics = panel.getFontMetrics(SearchComboBox.labelFont);
		}
		// The height is fixed at 25 pixels. The width follows the combo box's list width.
		panel.setPreferredSize(new Dimension(comboBox.getListWidth(), 25));

		return panel;
	}

    /**
     * Creates the renderer for the given combo box.
     */
    ResultCellRenderer(SearchComboBox comboBox) {
        this.comboBox = comboBox;
    }
}

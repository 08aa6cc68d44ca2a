/*
 * List cell renderer that draws the entry SEPARATOR as a horizontal line and every other value as
 * a label coloured to match the list and its selection.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

final class SeparatorCellRenderer extends JLabel implements ListCellRenderer {
    /**
     * One separator instance is returned for every separator row.
     */
    private final JSeparator separator;

    /**
     * Opaque so that the background colours set for each cell are painted; the 1-pixel empty
     * border pads the text.
     */
    public SeparatorCellRenderer() {
        setOpaque(true);
        setBorder(new EmptyBorder(1, 1, 1, 1));
        separator = new JSeparator(SwingConstants.HORIZONTAL);
    }

    @Override
    public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
        // A null value renders as empty text, and the same label is reused for every other row.
        String s = value == null ? "" : value.toString();
        // The "SEPARATOR" entry is drawn as a horizontal line
        if ("SEPARATOR".equals(s)) {
            return separator;
        }
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        setFont(list.getFont());
        setText(s);
        return this;
    }
}

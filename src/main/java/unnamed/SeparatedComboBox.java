package unnamed;

import javax.swing.JComboBox;

/**
 *
 * A combo box that supports separator items. Separators are items equal to the string "SEPARATOR".
 */
public final class SeparatedComboBox extends JComboBox {

    /**
     * Creates a new separated combo box.
     */
    public SeparatedComboBox() {
        super();

        SeparatedComboBox box = this;
        // Separator items are drawn by the custom renderer instead of as selectable text.
        box.setRenderer(new SeparatorCellRenderer());

        // Handle new item selections.
        box.addActionListener(new SeparatorAwareListener(box, box));
    }

    /**
     * Checks whether the given item is a separator.
     *
     * @param item The item to check.
     * @return true if the item is a separator.
     */
    public static boolean isSeparator(Object item) {
        // Only the exact string "SEPARATOR" counts; any other value, including null, does not.
        return "SEPARATOR".equals(item);
    }

    /**
     * Last non-separator index.
     */
    int lastIndex = 0;
}

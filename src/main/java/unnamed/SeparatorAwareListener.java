package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class SeparatorAwareListener implements ActionListener {

    /**
     * The combo box instance associated with this listener.
     */
    private JComboBox comboBox;

    /**
     * The last selected item.
     */
    private Object lastItem;

    /**
     * The owner of this instance.
     */
    private SeparatedComboBox owner;

    /**
     * Creates a new combo box listener with the given combo box and last item.
     *
     * @param owner    The combo box holding the last valid index.
     * @param comboBox The target combo box.
     */
    SeparatorAwareListener(SeparatedComboBox owner, SeparatedComboBox comboBox) {
        super();
        this.owner = owner;
        this.comboBox = comboBox;
        this.lastItem = this.comboBox.getSelectedItem();
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Object item;

        // A selected separator is rejected by snapping back to the last valid index; the nested
        // setSelectedIndex call fires this listener again with that valid item.
        if ((item = this.comboBox.getSelectedItem()) instanceof String) {
            if (SeparatedComboBox.isSeparator(item)) {
                // The item is a separator.
                // Prevent the selection of the item.
                this.comboBox.setSelectedIndex(this.owner
                        .lastIndex);
                return;
            }
        }
        this.lastItem = item;
        // Setting the same item again keeps the model consistent; the index recorded next is the
        // one restored on a later separator pick.
        this.comboBox.setSelectedItem(this.lastItem);
        // Update last index.
        this.owner.
                lastIndex = this.comboBox.getSelectedIndex();
    }
}

/*
 * Each time the combo box fires an action, this commits the current choice as its new unit, so its
 * converter then maps from the previous unit to the chosen one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnitSelectionListener implements ActionListener {

    private UnitComboBox owner;

    UnitSelectionListener(final UnitComboBox owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        owner.commitSelection();
    }

}

/*
 * Reacts to a change of chemical source by refilling the option combo with the keys of that
 * source's examples. If auto search is set, it starts a search. Whatever the search setting, it
 * stores the selected source's name in the workspace setting, so the choice is remembered.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

final class ComboSelectionListener implements ActionListener {

    private MolGrabberFrame owner;

    ComboSelectionListener(final MolGrabberFrame f) {
        owner = f;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        if (owner.optionCombo != null) {
            // The old items are cleared first, so examples from the previous source do not build
            // up.
            owner.optionCombo.removeAllItems();
            final ChemSource selected = (ChemSource) owner.sourceCombo
                    .getSelectedItem();
            for (final Map.Entry<String, String> entry : selected.getExamples()
                    .entrySet()) {
                owner.optionCombo.addItem(entry.getKey());
            }
        }
        if (owner.autoSearch) {
            owner.runSearch();
        }
        // This runs after the optional search and even when no option combo exists.
        ViewWorkspaceLayout.moleculeGrabberDatabase.value = ((ChemSource) owner.sourceCombo
                .getSelectedItem()).getName();
    }
}

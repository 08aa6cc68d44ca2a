/*
 * Menu action that runs resonance assignment over each selected molecule and gathers the resulting
 * changes into one compound undoable action. One ResonanceAssigner is built for the first molecule
 * together with the selected bonds, then pointed at each later molecule. The compound action is
 * applied and recorded only if at least one change came back.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DelocalizeAction extends MenuAction {

    /** The workspace the action works on. */
    private final Workspace document;

    public DelocalizeAction(Workspace document) {
        super(document, "Delocalize");
        this.document = document;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
        if (document.getRenderer().hasSelection()) {
            CompoundAction compoundAction = new CompoundAction(document);
            ResonanceAssigner resonanceAssigner = null;
            for (DrawableMolecule molecule : document.getRenderer().getSelectedMolecules()) {
                if (resonanceAssigner == null) {
                    // The selected bonds are read only once, here; later molecules reuse that same
                    // bond list through setMolecule.
                    resonanceAssigner = new ResonanceAssigner(document, molecule, document.getRenderer().getSelectedBonds());
                } else {
                    resonanceAssigner.setMolecule(molecule);
                }
                resonanceAssigner.assignResonance();
                // The changes are read after each molecule and appended, so the compound action
                // gathers the changes of every molecule in selection order.
                compoundAction.getActions().addAll(resonanceAssigner.getChanges());
            }
            if (!compoundAction.getActions().isEmpty()) {
                // The number in the description is the count of collected change actions.
                compoundAction.setDescription("Delocalized " + compoundAction.getActions().size() + " bonds");
                // Applying happens only after every molecule has been processed, so the assigner
                // sees the molecules in their original state.
                compoundAction.apply();
                document.getUndoManager().recordAction(compoundAction, true);
                document.resetTool();
                document.reset();
            }
        }
    }

}

/*
 * Adds or removes hydrogens on the selected atoms or on every document atom, and records the
 * result as one undoable CompoundAction. HydrogenAssigner does the analysis, configured from
 * preferences for explicit versus implicit hydrogens and for how carbons are treated; isAdding
 * reports the direction. The atoms and bonds it reports are then inserted into or removed from the
 * document lists by hand, and matching bond commands plus the assigner's own edits go into the
 * compound action. In selection mode the selection is then widened by the new hydrogens or trimmed
 * of the removed ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AddRemoveHydrogensSubAction extends MenuAction {
    private final boolean fromSelection;

    public AddRemoveHydrogensSubAction(Workspace workspace, boolean fromSelection) {
        super(workspace, (fromSelection ? "From Selection"
                : "All"));
        this.fromSelection = fromSelection;
    }

    @Override
    public final void execute() {
        final HydrogenAssigner hydrogenAssigner =
                new HydrogenAssigner(
                         this.fromSelection ? this.workspace
                                 .getRenderer().getSelectedAtoms() : this.workspace
                                .getDocument().getAtoms());
        hydrogenAssigner.setImplicit(!Preferences.hydrogensAddAsAtoms.value);
        // Preference values other than 0 and 1 leave the assigner's mode unchanged.
        switch (Preferences.hydrogensAddToCarbons.value) {
            case 0:
                hydrogenAssigner.setMode(HydrogenMode.EXCLUDE_CARBONS);
                break;
            case 1:
                hydrogenAssigner.setMode(HydrogenMode.TERMINAL_CARBONS);
                break;
        }
        hydrogenAssigner.assign();
        final HydrogenAssigner hydrogenAssigner2 = hydrogenAssigner;
        final MenuAction addHydrogensAction = this;
        final HydrogenAssigner hydrogenAssigner3 =
                                hydrogenAssigner2;
        // Nothing is recorded when the assigner reports no atoms and no edits; the workspace is
        // still reset below.
        if (!hydrogenAssigner3.getAddedAtoms().isEmpty()
                || !hydrogenAssigner3.getEdits().isEmpty()) {
            // The count adds atoms and edits, e.g. 3 new atoms plus 2 edits gives "Added 5
            // hydrogens".
            String description = "" + (hydrogenAssigner3.isAdding() ? "Added "
                    : "Removed ") + (hydrogenAssigner3.getAddedAtoms().size() + hydrogenAssigner3
                            .getEdits().size()) + " hydrogens";
            final MenuAction addHydrogensAction2 = addHydrogensAction;
            final CompoundAction compoundAction = new CompoundAction(
                    addHydrogensAction2.workspace, description);
            if (hydrogenAssigner3.isAdding()) {
                final Iterator<Atom> iterator = hydrogenAssigner3
                        .getAddedAtoms().iterator();
                while (iterator.hasNext()) {
                    final DrawableAtom atom3 = (DrawableAtom) iterator.next();
                    // Only the first bond of each new hydrogen is used, both for the command and
                    // for the document.
                    final DrawableBond drawableBond = (DrawableBond) atom3
                            .getBonds().iterator()
                            .next();
                    compoundAction.getActions().add(
                            new AddBondCommand(addHydrogensAction2.workspace,
                                    drawableBond));
                    // The document is changed by hand here, and the compound action is recorded
                    // later without being applied.
                    addHydrogensAction2.workspace.getDocument().getAtoms()
                            .add(atom3);
                    addHydrogensAction2.workspace.getDocument().getBonds()
                            .add(drawableBond);
                }
            } else {
                // When removing, the assigner's added-atom and added-bond lists hold what is to be
                // deleted.
                final ArrayList<DrawableAtom> list = new ArrayList<DrawableAtom>(hydrogenAssigner3
                        .getAddedAtoms().size());
                final ArrayList<DrawableBond> list2 = new ArrayList<DrawableBond>(hydrogenAssigner3
                        .getAddedBonds().size());
                final Iterator<Atom> iterator2 = hydrogenAssigner3
                        .getAddedAtoms().iterator();
                while (iterator2.hasNext()) {
                    list.add((DrawableAtom) iterator2.next());
                }
                final Iterator<Bond> iterator3 = hydrogenAssigner3
                        .getAddedBonds().iterator();
                while (iterator3.hasNext()) {
                    list2.add((DrawableBond) iterator3.next());
                }
                compoundAction.getActions().add(
                        new DeleteBonds(addHydrogensAction2.workspace,
                                list, list2, null));
                addHydrogensAction2.workspace.getDocument().getAtoms().removeAll(list);
                addHydrogensAction2.workspace.getDocument().getBonds()
                        .removeAll(list2);
            }
            if (!hydrogenAssigner3.getEdits().isEmpty()) {
                compoundAction.getActions().addAll(
                        hydrogenAssigner3.getEdits());
                // The renderer is updated only when the assigner returned edits.
                addHydrogensAction2.workspace.getRenderer().update();
            }
            addHydrogensAction.workspace.getUndoStackManager().recordAction(
                    compoundAction, true);
            addHydrogensAction.workspace.resetTool();
        }
        if (this.fromSelection) {
            if (!hydrogenAssigner.getAddedAtoms().isEmpty()) {
                final ArrayList<DrawableAtom> list3 = new ArrayList<DrawableAtom>(
                        this.workspace.getRenderer().getSelectedAtoms());
                // The selected items are carried over unchanged; only the atom part of the
                // selection changes.
                final ArrayList list4 = new ArrayList<>(this.workspace.getRenderer().getSelectedItems());
                if (hydrogenAssigner.isAdding()) {
                    final Iterator<Atom> iterator4 = hydrogenAssigner
                            .getAddedAtoms().iterator();
                    while (iterator4.hasNext()) {
                        list3.add((DrawableAtom) iterator4.next());
                    }
                } else {
                    // Removed hydrogens are dropped from the selected atoms.
                    list3.removeAll(hydrogenAssigner
                            .getAddedAtoms());
                }
                this.workspace.getRenderer().setSelection(list3, list4);
            }
        }
        this.workspace.reset();
    }

    @Override
    public final void configure(JMenuItem jMenuItem) {}

    @Override
    public final void configure(JMenuItem jMenuItem, int n) {}

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}

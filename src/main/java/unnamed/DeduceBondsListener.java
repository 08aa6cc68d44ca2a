/*
 * Handles the Deduce button of the bond-deduction dialog. It builds the deducer named in the combo
 * box, sets it up with the shared tolerance and the valence checkbox, and runs it on the selected
 * atoms. If the owner's context is an AppContext it works on the scene's selection holder;
 * otherwise it works on the workspace renderer. Found bonds are wrapped in the matching undoable
 * command, applied and recorded. The dialog closes only after a successful run; when nothing is
 * found a warning appears and the dialog stays open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

final class DeduceBondsListener implements ActionListener {

    private JComboBox methodBox;
    private FloatProperty tolerance;
    private JCheckBox enforceValencies;
    private ModalDialog dialog;
    private DeduceCovalentBondsAction owner;

    DeduceBondsListener(DeduceCovalentBondsAction owner, JComboBox methodBox, FloatProperty tolerance, JCheckBox enforceValencies, ModalDialog dialog) {
        this.owner = owner;
        this.methodBox = methodBox;
        this.tolerance = tolerance;
        this.enforceValencies = enforceValencies;
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BondDeducer bondDeducer = null;
        // The selected label is compared with the three strings the dialog offers, so the labels
        // here must match the combo box items exactly.
        switch ((String)methodBox.getSelectedItem()) {
            case "All Single": {
                bondDeducer = new TopologyCitations();
                break;
            }
            case "Antechamber": {
                bondDeducer = new AtomTypeAssigner();
                break;
            }
            case "Auto-UFF": {
                bondDeducer = new UffBondOrderAssigner();
                break;
            }
            default: {
                break;
            }
        }
        // The value is read at click time, so it is whatever the slider last set on the shared
        // FloatProperty.
        bondDeducer.setTolerance(tolerance.value);
        bondDeducer.setValenceEnforced(enforceValencies.isSelected());
        // The context type picks the path: a chem scene works on the selection holder's atoms,
        // otherwise the document's molecule is used.
        boolean chemScene = owner.getContext() instanceof AppContext;
        ArrayList bonds;
        if (chemScene) {
            // Only the scene path sets the scale; the workspace path keeps whatever scale the
            // deducer already has.
            bondDeducer.setScale(1.0f);
            bonds = bondDeducer.assignBonds(owner.scene.getSelectionHolder().getSelectedAtoms());
        } else {
            bonds = bondDeducer.assignBonds(owner.document.getRenderer().getSelectedAtoms());
        }
        // A null or empty result is treated the same way and leads to the warning branch.
        if (bonds != null && !bonds.isEmpty()) {
            ChangeAction command;
            if (chemScene) {
                ArrayList<BondRenderable> sceneBonds = new ArrayList<BondRenderable>(bonds.size());
                for (Bond bond : (ArrayList<Bond>) bonds) {
                    // On the scene path every returned bond must be a BondRenderable, or this cast
                    // throws ClassCastException.
                    sceneBonds.add((BondRenderable)bond);
                }
                command = new AddBondsCommand(owner.scene, sceneBonds);
            } else {
                ArrayList<DrawableBond> documentBonds = new ArrayList<DrawableBond>(bonds.size());
                for (Bond bond : (ArrayList<Bond>) bonds) {
                    // On the workspace path every returned bond must be a DrawableBond, or this
                    // cast throws ClassCastException.
                    documentBonds.add((DrawableBond)bond);
                }
                command = new AddItemsAction(owner.document, documentBonds);
            }
            // The command is applied before it is handed to the undo manager, so it is recorded as
            // already done.
            command.apply();
            command.setDescription("Deduced " + bonds.size() + " covalent bonds");
            owner.getContext().getUndoManager().addCommand(command, true);
            if (chemScene) {
                // The scene refreshes its selection, while the workspace resets its tool; after
                // either one the shared context is reset.
                owner.scene.refreshSelection();
            } else {
                owner.document.resetTool();
            }
            owner.getContext().reset();
            // Closing only on success lets the user adjust the tolerance and press Deduce again.
            dialog.dispose();
        } else {
            // The dialog is parented to the context window's frame, and configure() displays it.
            new MessageDialog(MessageType.WARNING, new DialogMessage("No Bonds Found", "You can increase the flexibility of the covalent bond deducer by changing the Bond Distance Tolerance option."), owner.getContext().getWindow().getFrame(), null).configure();
        }
    }
}

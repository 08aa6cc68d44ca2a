/*
 * Builds a multi-center attachment: a "*" pseudo-atom placed at the centroid of two or more atoms
 * from one structure, optionally bonded to one atom of a second structure. The selected atoms are
 * first grouped by structure. Only two shapes are accepted: one group of two or more atoms, or two
 * groups where one has exactly one atom and the other has more. Any other shape shows an error and
 * returns without changes. The anchor's bonds are gathered into one CompoundAction, which is
 * applied and recorded for undo, and then the selection is cleared.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point3f;

public final class AddMultiCenterAction extends MenuAction {
    public AddMultiCenterAction(Workspace workspace) {
        super(workspace, "Add Multi-center Attachment");
    }

    @Override
    public final void execute() {
        if (!this.workspace.getRenderer().hasSelection()) {
            new MessageDialog(
                    MessageType.ERROR,
                    new DialogMessage(
                            "No Atoms Selected",
                            "Please select two or more atoms to create a multi-center bond."),
                    this.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (this.workspace.getRenderer().getSelectedAtoms().size() == 1) {
            new MessageDialog(
                    MessageType.ERROR,
                    new DialogMessage(
                            "Multiple Atoms Required in Selection",
                            "Only a single atom is selected. Please select two or more atoms to create a multi-center bond."),
                    this.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        }
        // Each inner list holds the selected atoms that share one getGroup value, compared by
        // identity.
        ArrayList grouped = new ArrayList();
        for (DrawableAtom atom3 : this.workspace.getRenderer().getSelectedAtoms()) {
            ArrayList currentGroup = null;
            for (ArrayList currentGroup2 : (ArrayList<ArrayList>) grouped) {
                if (((DrawableAtom) currentGroup2.get(0)).getGroup() == atom3
                        .getGroup()) {
                    currentGroup = currentGroup2;
                }
            }
            // if this atom's in a structure that does not have any atoms
            // currently grouped, create a new array list
            if (currentGroup == null) {
                currentGroup = new ArrayList();
                grouped.add(currentGroup);
            }
            currentGroup.add(atom3);
        }
        // For example, atoms picked from three structures are refused here.
        if (grouped.size() > 2) {
            new MessageDialog(
                    MessageType.ERROR,
                    new DialogMessage(
                            "Too Many Structures Involved",
                            "Atoms from "
                                    + grouped.size()
                                    + " structures are selected. "
                                    + "Select two or more atoms from one structure for the multi-atom end of the bond. "
                                    + "You may also select one atom from a second structure for the single-atom end."),
                    this.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (grouped.size() == 2) {
            // The larger group is moved to the end so the smaller one comes first: sizes [3,1]
            // become [1,3], and equal sizes keep their order.
            if (((ArrayList) grouped.get(0)).size() > ((ArrayList) grouped
                    .get(1)).size()) {
                grouped.add((ArrayList) grouped
                        .remove(0));
            }
            // After reordering, the first group is the smaller one; if it is not a single atom,
            // both groups have two or more atoms.
            if (((ArrayList) grouped.get(0)).size() != 1) {
                new MessageDialog(
                        MessageType.ERROR,
                        new DialogMessage(
                                "Invalid Selection",
                                "Multiple atoms are selected in each structure. "
                                        + "Keep two or more atoms selected in one structure for the multi-atom end, and reduce the selection in the other structure to one atom for the single-atom end. "
                                        + "Then try again."),
                        this.workspace.getViewerContext().getFrame(), null)
                        .configure();
                return;
            } else if (((ArrayList) grouped.get(1)).size() == 1) {
                new MessageDialog(
                        MessageType.ERROR,
                        new DialogMessage("Invalid Selection",
                                "One atom is selected in each structure. "
                                    + "Select at least one additional atom in one structure to define the multi-atom end, then try again."),
                        this.workspace.getViewerContext().getFrame(),
                        null).configure();
                return;
            }
        } else if (grouped.size() == 1
                && ((ArrayList) grouped.get(0)).size() == 1) {
            new MessageDialog(
                    MessageType.ERROR,
                    new DialogMessage(
                            "Invalid Selection",
                            "Select at least one additional atom in the same structure to define the multi-atom end, then try again."),
                    this.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        }
        final UndoManagerBase redoStack = this.workspace.getUndoStackManager();
        final Workspace d = this.workspace;
        // The last group is the multi-atom end: the only group, or the larger of two after
        // reordering.
        final ArrayList list2 = (ArrayList) grouped.get(grouped
                .size() - 1);
        // The single-atom end exists only when two structures are involved.
        final DrawableAtom atom5 = (grouped.size() == 2) ? (DrawableAtom) ((ArrayList)
                grouped.get(0)).get(0) : null;
        String string = "Added multi-center attachment";
        CompoundAction compoundAction;
        final CompoundAction compoundAction2 =
                compoundAction =
                                new CompoundAction(
                                        d,
                                        string
                                            + ((atom5 == null) ? ""
                                                    : " with bond"));
        final ArrayList list3 = list2;
        // calculate x and y coordinates to place the * atom at
        Point3f center = GeomUtils.centroid(list3);
        DrawableAtom anchor = new DrawableAtom("*", center.x, center.y);
        // The anchor's bonded-atom list records every member of the multi-atom end, while the only
        // real bond built here goes to the first member.
        anchor.setValenceCount(1);
        anchor.getBondedAtoms().addAll(list3);
        // attach the pseudo atom to the first atom of the group with a hidden bond
        DrawableBond bond = new DrawableBond((DrawableAtom) list2.get(0), anchor, BondOrder.ZERO);
        // A hidden zero-order bond ties the anchor to the first member of the group.
        bond.setHidden(true);
        AddBondCommand anchorCommand = new AddBondCommand(d, bond);
        compoundAction2.getActions().add(anchorCommand);
        if (atom5 != null) {
            // The anchor-to-atom bond is zero-order if the single atom or any group member carries
            // a charge, and single otherwise.
            boolean b3 = atom5.getCharge() != 0.0f;
            if (!b3) {
                for (final Object member : list2) {
                    if (((DrawableAtom) member).getCharge() != 0.0f) {
                        b3 = true;
                        break;
                    }
                }
            }
            final DrawableBond bond2 =
                    new DrawableBond(anchor, atom5,
                            b3 ? BondOrder.ZERO : BondOrder.SINGLE);
            final AddBondEdit bondAction = new AddBondEdit(d, bond2);
            compoundAction2.getActions().add(bondAction);
        }
        // Both bond commands are applied together and recorded as one undo step.
        compoundAction2.apply();
        redoStack.recordAction(compoundAction2, true);
        this.workspace.getRenderer().clearSelection(true);
        this.workspace.resetTool();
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

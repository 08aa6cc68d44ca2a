/*
 * Expands the repeat unit held as the tool's secondary object into explicit atoms and bonds of its
 * molecule, as one undoable step. An invalid unit, or one that contains another repeat unit, is
 * refused with an error dialog before anything changes. Otherwise the code snapshots the
 * molecule's atoms and bonds and lets the SMILES parser expand the bracket. It then compares the
 * molecule with the snapshot, updates the document's atom and bond lists, and records matching
 * edits in a compound action that is pushed onto the undo stack.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ExpandRepeatUnitAction extends MenuAction
{

    public ExpandRepeatUnitAction(final Workspace workspace)
    {
        super(workspace, "Expand Repeat Unit");
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }

    @Override
    public final void execute()
    {
        if (workspace.getDocument().getToolState().secondary != null)
        {
            final RepeatUnit repeat = (RepeatUnit) workspace.getDocument().getToolState().secondary;
            // The parent molecule is reached through the group of the start atom of the repeat
            // unit's first bond.
            final DrawableMolecule parent = repeat.getFirstBond().getStart().getGroup();

            // Any reported problem blocks the expansion; the user must correct the unit first.
            if (!repeat.getProblems().isEmpty())
            {
                final DialogMessage message = new DialogMessage("Invalid Repeat Unit", "This repeat unit is invalid " +
                        "and cannot be expanded. First correct the issues.");
                new MessageDialog(MessageType.ERROR, message, workspace.getViewerContext().getParentComponent(), null).configure();
                return;
            }

            // if there are any embedded repeat units; we cannot do anything
            for (final RepeatUnit other : (ArrayList<RepeatUnit>) parent.getRepeatUnits())
                if (other != repeat && repeat.getCommonRings().containsAll(other.getCommonRings()))
                {
                    // Reached when some other unit's common rings are all among this unit's common
                    // rings, which makes that unit count as embedded.
                    final DialogMessage message = new DialogMessage("Embedded Repeat Unit", "This repeat unit " +
                            "contains an embedded repeat unit. You must first expand the embedded repeat unit before " +
                            "expanding this repeat unit.");
                    new MessageDialog(MessageType.ERROR, message, workspace.getViewerContext().getParentComponent(),
                            null).configure();
                    return;
                }

            final CompoundAction compound = new CompoundAction(workspace, "Expanded repeat unit");

            // remember the initial atoms and bonds
            final ArrayList<DrawableAtom> removeAtoms = new ArrayList<>(parent.getAtoms());
            // Both copies must be taken before expandBracket runs, because the comparisons below
            // use them to find what was removed and what was added.
            final ArrayList<DrawableBond> removeBonds = new ArrayList<>(parent.getBonds());

            // The position edit is created before the expansion, and recordPositions is called
            // only after the expansion and the shape replacement.
            final AtomListEdit atomEdit = new AtomListEdit(workspace, parent.getAtoms());
            compound.getActions().add(atomEdit);

            // add the molecule contents to the document, remove the repeat unit object
            final SmilesParser parser = new SmilesParser();
            // The comparisons below rely on expandBracket changing parent's own atom and bond
            // lists.
            parser.expandBracket(parent, repeat, true);
            parent.getRepeatUnits().remove(repeat);

            final ShapeReplaceEdit edit = new ShapeReplaceEdit(workspace, repeat);
            edit.apply();
            compound.getActions().add(edit);

            atomEdit.recordPositions();

            // gather removed atoms and bonds
            final ArrayList<DrawableAtom> removedAtoms = new ArrayList<>();
            final ArrayList<DrawableBond> removedBonds = new ArrayList<>();
            for (final DrawableAtom atom : removeAtoms)
                if (!parent.getAtoms().contains(atom))
                    removedAtoms.add(atom);
            for (final DrawableBond bond : removeBonds)
                if (!parent.getBonds().contains(bond))
                    removedBonds.add(bond);
            // This deletion edit is only added to the compound, not applied here; the document
            // lists are updated directly on the next two lines.
            compound.getActions().add(new DeleteBonds(workspace, removedAtoms, removedBonds, NullLists.nullListD));

            // take the removed items out of the document
            workspace.getDocument().getAtoms().removeAll(removedAtoms);
            workspace.getDocument().getBonds().removeAll(removedBonds);

            // gather added atoms and bonds
            final ArrayList<DrawableAtom> addedAtoms = new ArrayList<>();
            final ArrayList<DrawableBond> addedBonds = new ArrayList<>();
            // Added items are those now in the molecule that were not in the snapshot.
            for (final DrawableAtom atom : parent.getAtoms())
                if (!removeAtoms.contains(atom))
                    addedAtoms.add(atom);
            for (final DrawableBond bond : parent.getBonds())
                if (!removeBonds.contains(bond))
                    addedBonds.add(bond);
            workspace.getDocument().getAtoms().addAll(addedAtoms);
            workspace.getDocument().getBonds().addAll(addedBonds);
            // The added atoms and bonds are recorded by wrapping a DeleteBonds of them in
            // ReversedEdit, the counterpart of the removal edit above.
            compound.getActions().add(new ReversedEdit(new DeleteBonds(workspace, addedAtoms,
                    addedBonds, NullLists.nullListD), ""));

            // push the action
            workspace.getUndoStackManager().push(compound, true);
            workspace.resetTool();
            workspace.reset();
        }
    }

    @Override
    public final void configure(final JMenuItem item)
    {
    }

    @Override
    public final void configure(final JMenuItem item, final int amount)
    {
    }
}

package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Menu action that expands the selected atoms whose labels are not plain into their parsed
 * fragments, all recorded as one undoable compound action.
 */
public final class ExpandLabelsAction extends MenuAction
{
    public ExpandLabelsAction(Workspace workspace)
    {
        super(workspace, "Expand Labels");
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
        // collect all atoms representing SMILES fragments
        if (workspace.getRenderer().hasSelection())
        {
            final SmilesParser parser = new SmilesParser();

            // Starts from the current selection. Each expanded label atom is removed from this
            // list and its fragment atoms are added, so the final selection holds the new atoms in
            // its place.
            final ArrayList<Object> removeSelections = new ArrayList<>(workspace.getRenderer().getSelectedAtoms());
            int numExpandedLabels = 0;

            final ArrayList<DrawableAtom> explodedCondensedFormulas = new ArrayList<>();
            final CompoundAction compound = new CompoundAction(workspace, "");
            final ArrayList<DrawableAtom> linkerEnds = new ArrayList<>();
            for (final DrawableAtom atom : workspace.getRenderer().getSelectedAtoms())
            {
                // Only simple atoms with a non-plain label are expanded. Every other selected atom
                // is left as it is and stays selected.
                if (atom.isSimpleAtom() && !atom.isPlainLabel())
                {
                    // have to expand
                    final ArrayList<ChangeAction> actions = new ArrayList<>();
                    numExpandedLabels++;

                    atom.setLabelVisible(false);
                    removeSelections.remove(atom);

                    // The new fragment is parsed from this atom's label.
                    final DrawableMolecule frag = parser.parseFragment(atom, true);
                    // The fragment atoms are copied here before the actions run, so the hydrogen
                    // pass later sees exactly the atoms the parser produced.
                    final ArrayList<Atom> newAtoms = new ArrayList<>(frag.getAtoms());

                    // make sure to select all atoms in the new fragment
                    removeSelections.addAll(frag.getAtoms());

                    final ArrayList<DrawableMolecule> fragments = new ArrayList<>(1);
                    fragments.add(frag);
                    actions.add(new AddMoleculesEdit(workspace, fragments));

                    // If the label atom is alone in its group, the fragment replaces it outright
                    // and no bonds need to be carried over.
                    if (atom.getGroup().getAtoms().size() == 1)
                        // have to delete the atom
                        actions.add(new AtomRemoval(workspace, atom.getGroup().getAtoms().get(0)));
                    else if (atom.getBonds().size() == 1)
                    {
                        // simply need to change the target of the single bond
                        final Bond bond = atom.getBonds().iterator().next();

                        actions.add(new DeleteBonds(workspace, new ArrayList<>(java.util.List.of(atom)), new ArrayList<>(atom.getBonds()), null));

                        // adding a bond changes the affected atoms
                        final DrawableAtom neighbor = (DrawableAtom) bond.getOtherAtom(atom);
                        // With a single bond, only its far end is reattached. The attachment point
                        // is chosen by findLabelAtom.
                        actions.add(new AddBondEdit(workspace, new DrawableBond(neighbor, findLabelAtom(frag, neighbor, frag.getAtoms()), bond.getOrder())));
                    }
                    else if (atom.getGroupRef() == null && atom.getBonds().size() == 2 && (atom.getHighlight().getTokens().size() == 1
                            && AbbreviationEntry.isKnown(((TextLabel) atom.getHighlight().getTokens().get(0)).getText())
                            || frag.getProperties().containsKey("condensed_add_second_connection_to_end")))
                    {
                        // special case: if two bonds are connected to this atom
                        // where this atom is a known functional group, then we
                        // want to insert the fragment into those bonds and NOT
                        // expand the fragment from the atom
                        final Iterator<Bond> bonds = atom.getBonds().iterator();

                        // deal with amino-acids...
                        Bond inBond = (DrawableBond) bonds.next();
                        // Two casts to DrawableBond are made here, so both bonds must be of that
                        // type or this throws ClassCastException.
                        Bond outBond = (DrawableBond) bonds.next();
                        if (AminoAcid.byCode.containsKey(atom.getSymbol().toUpperCase()))
                        {
                            // first: figure out which side leads to a hydrogen sequence cap
                            final boolean inReachesCap = reachesSequenceCap(inBond.getOtherAtom(atom), atom);
                            final boolean outReachesCap = reachesSequenceCap(outBond.getOtherAtom(atom), atom);
                            // When only the out side reaches a hydrogen cap, the bonds are
                            // swapped. That way the capped side always attaches to the first
                            // fragment atom. If both sides or neither side reach a cap, the order
                            // is kept.
                            if (outReachesCap && !inReachesCap)
                            {
                                // only the OUT bond reaches the cap; reverse things
                                final Bond temp = inBond;
                                inBond = outBond;
                                outBond = temp;
                            }
                            // This assumes the fragment has at least two atoms.
                            linkerEnds.add(frag.getAtoms().get(1));
                        }

                        // delete this atom label
                        actions.add(new DeleteBonds(workspace, new ArrayList<>(java.util.List.of(atom)), new ArrayList<>(atom.getBonds()), null));

                        // left-to-right connection = must be from the "other atom"
                        // to the first atom of the fragment
                        final DrawableAtom lastAtom = frag.getAtoms().get(frag.getAtoms().size() - 1);
                        // Recording the last atom marks its group for a fresh layout after all
                        // labels have been expanded.
                        explodedCondensedFormulas.add(lastAtom);
                        // The in-bond goes to the first fragment atom and the out-bond to the last
                        // one, so the fragment is inserted into the chain rather than hanging off
                        // it.
                        actions.add(new AddBondEdit(workspace, new DrawableBond((DrawableAtom) inBond.getOtherAtom(atom), frag.getAtoms().get(0), inBond.getOrder())));
                        actions.add(new AddBondEdit(workspace, new DrawableBond((DrawableAtom) outBond.getOtherAtom(atom), lastAtom, outBond.getOrder())));
                    }
                    else
                    {
                        // re-assign each bond to the fragment
                        final ArrayList<Bond> bonds = new ArrayList<>(atom.getBonds());

                        // delete this atom label
                        actions.add(new DeleteBonds(workspace, new ArrayList<>(java.util.List.of(atom)), new ArrayList<>(atom.getBonds()), null));

                        for (final Bond bond : bonds)
                        {
                            // adding a bond changes the affected atoms
                            final DrawableAtom neighbor = (DrawableAtom) bond.getOtherAtom(atom);

                            // look for path which contains the label to put bond to
                            actions.add(new AddBondEdit(workspace, new DrawableBond(neighbor, findLabelAtom(frag, neighbor, frag.getAtoms()), bond.getOrder())));
                        }
                    }

                    // actually run the actions
                    for (final ChangeAction action : actions)
                        action.apply();

                    // keep explicit hydrogen counts only where they differ from the implicit count
                    for (final Atom newAtom : newAtoms)
                    {
                        // A value of -1 means no explicit count is set. The explicit count is
                        // cleared first so the implicit count can be measured, then put back only
                        // if it differs. For example, explicit 2 with implicit 2 leaves the count
                        // cleared.
                        if (newAtom.getExplicitHydrogens() != -1)
                        {
                            final int explicitHydrogens = newAtom.getExplicitHydrogens();
                            newAtom.setExplicitHydrogens(-1);
                            final int hydrogens = newAtom.getImplicitHydrogens();
                            if (hydrogens != explicitHydrogens)
                                newAtom.setExplicitHydrogens(explicitHydrogens);
                        }
                    }


                    // The actions have already been applied here. The compound only records them
                    // for undo.
                    compound.getActions().addAll(actions);
                }
            }

            // If nothing was expanded, there is no undo entry, no re-layout and no selection
            // change.
            if (numExpandedLabels > 0)
            {
                // re-layout each group that received an expanded condensed formula
                for (final DrawableAtom end : explodedCondensedFormulas)
                    end.getGroup().setSelected(false);

                // Each group is first unselected and then used as a "done" flag. This way a group
                // shared by several expanded formulas is laid out only once.
                for (final DrawableAtom end : explodedCondensedFormulas)
                {
                    if (!end.getGroup().isSelected())
                    {
                        // The edit is created before clearing coordinates, so it captures the old
                        // positions. The new state is saved after the layout runs.
                        final AtomListEdit edit = new AtomListEdit(workspace, end.getGroup().getAtoms());

                        end.getGroup().setSelected(true);

                        // since we've moved stuff around, re-render
                        end.getGroup().clearCoordinates();
                        new OptimizedLayout().layout(end.getGroup());

                        edit.recordPositions();

                        compound.getActions().add(edit);
                    }
                }

                compound.setDescription("Expanded " + numExpandedLabels + " label" + (numExpandedLabels > 1 ? "s" : ""));
                workspace.getUndoStackManager().push(compound, true);
                workspace.resetTool();

                // The selection is replaced with the original selection minus the expanded labels,
                // plus their new fragment atoms.
                workspace.getRenderer().setSelection(removeSelections, workspace.getRenderer().getSelectedItems());
                workspace.reset();
            }
        }
    }

    /**
     * Finds the fragment atom whose collapse-connect value matches the neighbour's,
     * falling back to the first atom.
     */
    private static DrawableAtom findLabelAtom(final DrawableMolecule frag, final DrawableAtom neighbor, final ArrayList<DrawableAtom> atoms)
    {
        // When the fragment has no collapse-connect key, the empty name is looked up on the
        // neighbour instead.
        String collapseKeyName = "";
        if (frag.getProperties().containsKey("_*_collapse_connect"))
            collapseKeyName = (String) frag.getProperties().get("_*_collapse_connect");

        // The match is by string equality of the neighbour's value for the key. The first matching
        // candidate in list order wins.
        if (neighbor.getProperties().containsKey(collapseKeyName))
            // we're after the entity with the same value of this key
        {
            final String targetKeyValue = (String) neighbor.getProperties().get(collapseKeyName);
            for (final DrawableAtom candidate : atoms)
                if (candidate.getProperties().containsKey(collapseKeyName) && ((String) candidate.getProperties()
                        .get(collapseKeyName)).equals(targetKeyValue))
                    return candidate;
        }

        // no matching atom found; use the first one
        return atoms.get(0);
    }

    /**
     * Breadth-first search from atom2 through the amino acid's molecule. Returns true if an atom
     * with a hydrogen sequence cap can be reached without passing back through the amino acid
     * itself. This resets the visited flags of every atom in that molecule.
     */
    private static boolean reachesSequenceCap(final Atom atom2, final DrawableAtom aminoAcid)
    {
        // mark all atoms as NOT VISITED
        for (final Atom other : aminoAcid.getMolecule().getAtoms())
            other.setVisited(false);

        // pretend we've visited this atom first
        aminoAcid.setVisited(true);

        // have a queue of atoms to visit
        final ArrayDeque<Atom> visit = new ArrayDeque<>();
        visit.offer(atom2);

        while (!visit.isEmpty())
        {
            // visit the atom
            final Atom atom = visit.poll();
            atom.setVisited(true);

            if (atom.getProperties().containsKey("_*_sequenceCap"))
            {
                final String cap = (String) atom.getProperties().get("_*_sequenceCap");
                if (cap.equals(Element2.HYDROGEN.getSymbol()))
                    return true;
            }

            for (final Bond bond : atom.getBonds())
            {
                final Atom otherAtom = bond.getOtherAtom(atom);
                // An atom can be queued more than once before it is polled. The visited flag only
                // stops it from being queued again after it has been visited.
                if (!otherAtom.isVisited())
                    visit.offer(otherAtom);
            }
        }
        return false;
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

package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * This is the action for "Collapse to Label", which takes the currently
 * selected atoms and replaces them with a single label.
 *
 */
public final class CollapseToLabelAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public CollapseToLabelAction(Workspace workspace)
    {
        super(workspace, "Collapse to Label");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // Only act when something is selected
        if (!this.workspace.getRenderer().hasSelection())
        {
            return;
        }

        // We must select atoms from exactly one molecule
        if (this.workspace.getRenderer().getMolecules().size() != 1)
        {
            // Inform the user that the atoms cannot be collapsed
            DialogMessage content = new DialogMessage(
                "Cannot Collapse",
                "Only fragments from a single molecule can be collapsed.");
            MessageDialog dialog = new MessageDialog(
                MessageType.WARNING, content,
                this.getFrame().getWindow().getFrame(),
                null);
            dialog.configure();
            return;
        }

        // We must select more than one atom
        if (this.workspace.getRenderer().getSelectedAtoms().size() <= 1)
        {
            // Inform the user that the atoms cannot be collapsed
            DialogMessage content = new DialogMessage(
                "Cannot Collapse",
                "The collapsed fragment must contain more than a single atom.");
            MessageDialog dialog = new MessageDialog(
                MessageType.WARNING, content,
                this.getFrame().getWindow().getFrame(),
                null);
            dialog.configure();
            return;
        }

        // The size check above guarantees exactly one molecule, so index 0 is the source.
        DrawableMolecule source = this.workspace.getRenderer().getMolecules().get(0);
        // All highlights are cleared first, so only bonds inside the selection end up flagged.
        for (Bond bond: source.getBonds())
        {
            // Clear the flag on every bond of the molecule
            bond.setHighlighted(false);
        }
        for (Bond bond: source.getBonds())
        {
            // Flag the bonds whose atoms are both selected
            if (this.workspace.getRenderer().getSelectedAtoms().contains(bond.getAtom1())
                && this.workspace.getRenderer().getSelectedAtoms().contains(bond.getAtom2()))
            {
                bond.setHighlighted(true);
            }
        }

        // Get the bonds that join the selected atoms to the rest of the molecule
        Iterator<? extends Atom> atoms = this.workspace.getRenderer().getSelectedAtoms().iterator();
        ArrayList<DrawableBond> bondsConnectingFragment = new ArrayList<DrawableBond>();
        while (atoms.hasNext())
        {
            Atom a = atoms.next();
            // The bonds of each selected atom that leave the selection are collected.
            Iterator<? extends Bond> bonds = a.getBonds().iterator();
            while (bonds.hasNext()) {
                Bond b = bonds.next();
                // Skip the bonds flagged above as lying inside the selection
                if (!b.isHighlighted())
                {
                    bondsConnectingFragment.add((DrawableBond)b);
                }
            }
        }
        
        // Create the compound edit
        CompoundAction action = new CompoundAction(this.workspace, "");

        // Record the first selected atom
        action.getActions().add(
            new AtomRemoval(
                this.workspace,
                this.workspace.getRenderer().getSelectedAtoms().get(0)));

        // Create a label to represent the collapsed atoms
        DrawableAtom replacement = new DrawableAtom("myLabel");
        if (!bondsConnectingFragment.isEmpty())
        {
            // Label each atom by its bond index
            String key = "_*_collapse_connect-" + Integer.toString(new Random().nextInt());
            for (int i = 0; i < bondsConnectingFragment.size(); i++)
            {
                DrawableBond bond = bondsConnectingFragment.get(i);

                // Make sure the bond address is valid
                if ((this.workspace.getRenderer().getSelectedAtoms().contains(bond.getStart())
                    ? bond.getEnd() : bond.getStart()).getProperties().containsKey(key))
                {
                    // At least one atom connects to the collapsed label twice
                    DialogMessage content = new DialogMessage(
                        "Cannot Collapse",
                        "At least one atom connects to the collapsed label more than once. This is not allowed.");
                    MessageDialog dialog = new MessageDialog(
                        MessageType.WARNING, content,
                        this.getFrame().getWindow().getFrame(),
                        null);
                    dialog.configure();
                    return;
                }

                // Tag both ends of each bond
                bond.getStart().getProperties().put(key, Integer.toString(i));
                bond.getEnd().getProperties().put(key, Integer.toString(i));
            }
            // The selected atoms and connecting bonds get the "collapse_hit" tag. It is used to
            // find the bonds to drop and the fragment to attach.
            for (DrawableAtom a: this.workspace.getRenderer().getSelectedAtoms())
            {
                // Label the atoms for easy removal
                a.getProperties().put("collapse_hit", "true");
            }
            for (DrawableBond bond: bondsConnectingFragment)
            {
                // Label the connecting bonds for easy removal
                bond.getProperties().put("collapse_hit", "true");
            }

            // Split the molecule after removing the bonds that hit the label
            Molecule parent = source.copy();
            // Iterating from the end lets remove(i) run without shifting bonds not yet visited.
            for (int i = parent.getBonds().size() - 1; i >= 0; i--)
            {
                if (((DrawableBond)parent.getBonds().get(i)).getProperties().containsKey("collapse_hit"))
                {
                    parent.getBonds().remove(i);
                }
            }
            ArrayList<DrawableMolecule> fragments = parent.getFragments();
            DrawableMolecule fragment = null;
            for (DrawableMolecule f: fragments)
            {
                // A fragment counts as the selected one when its first atom is tagged.
                if (f.getAtoms().get(0).getProperties().containsKey("collapse_hit"))
                {
                    fragment = f;
                    break;
                }
            }
            
            // Remove the selected fragment from the remaining fragments
            fragments.remove(fragment);

            // Move the label to the position of the atom attached to the label
            // (if there is only one attached atom) or to the centroid otherwise.
            Point2f location = new Point2f();
            // With exactly one connecting bond, the label goes at the tagged end of that bond.
            // With more, it goes at the centroid of the removed fragment.
            if (bondsConnectingFragment.size() == 1)
            {
                // Get the atom that is being replaced by the label
                Bond bond = bondsConnectingFragment.get(0);
                location.set(
                    (bond.getAtom1().getProperties().containsKey("collapse_hit")
                    ? bond.getAtom1().getPosition2f() : bond.getAtom2().getPosition2f()));
            }
            else
            {
                // Take the centroid of the removed fragment
                location.set(fragment.getCenterPoint(true));
            }
            // The label's z coordinate is always set to 0.
            replacement.getLocation().set(location.x, location.y, 0.0F);

            // Merge the fragments into one molecule
            DrawableMolecule merged = fragments.get(0);
            for (int i = 1; i < fragments.size(); i++)
            {
                // Move the atoms and bonds of this fragment into the merged molecule
                for (DrawableAtom atom: fragments.get(i).getAtoms())
                {
                    atom.setMolecule(merged);
                    merged.getAtoms().add(atom);
                }
                merged.getBonds().addAll(fragments.get(i).getBonds());
            }

            // Attach the removed fragment to the label and tag it with the key
            replacement.setGroup(fragment);
            fragment.getProperties().put("_*_collapse_connect", key);

            // Attach all bonds from the reconstructed molecule to the new label
            ArrayList<DrawableBond> bondsToConnectingFragment =
                new ArrayList<DrawableBond>(bondsConnectingFragment.size());
            for (DrawableAtom atom: merged.getAtoms())
            {
                // Each atom carrying the key gets a new bond to the label. That bond uses the
                // order of the connecting bond at the stored index.
                if (atom.getProperties().containsKey(key))
                {
                    // Create a new bond between the tagged atom and the label
                    bondsToConnectingFragment.add(
                        new DrawableBond(atom, replacement,
                        bondsConnectingFragment.get(
                            Integer.parseInt((String)atom.getProperties().get(key))).getOrder()));
                }
            }
            merged.getAtoms().add(replacement);
            merged.getBonds().addAll(bondsToConnectingFragment);
            ArrayList<Molecule> finished = new ArrayList<Molecule>(1);
            finished.add(merged);

            // Add these steps to the edit
            action.getActions().add(new AddMoleculesEdit(this.workspace, finished));
            action.setDescription("Collapsed fragment to label");

            // Remove the temporary tags from all affected objects
            for (DrawableAtom a: this.workspace.getRenderer().getSelectedAtoms())
            {
                a.getProperties().remove("collapse_hit");
            }
            for (DrawableBond bond: bondsConnectingFragment)
            {
                bond.getProperties().remove("collapse_hit");
            }
        }
        else
        {
            // Put the label into a new molecule
            DrawableMolecule molecule = new DrawableMolecule(true);
            molecule.getAtoms().add(replacement);

            // Move the label to the centroid, attach the molecule and add the edit
            Point2f location = source.getCenterPoint(true);
            replacement.getLocation().set(location.x, location.y, 0.0F);
            replacement.setGroup(source.copy());
            action.getActions().add(
                new AddAtomEdit(this.workspace, molecule.getAtoms().get(0)));
            action.setDescription("Collapsed molecule to label");
        }
        // The selection is refreshed before the compound is applied.
        this.workspace.getRenderer().refreshSelection(true);

        // Schedule the edits for undo/redo transactions
        action.apply();
        // The compound is pushed only after it has been applied.
        this.workspace.getUndoStackManager().addAction(action, true);

        // Make the label the selected item to allow easy editing
        this.workspace.getDocument().getToolState().setSecondary(replacement);
        this.workspace.getScrollHandler().beginAtomEdit(0.0F, 0.0F);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void configure(JMenuItem menuItem)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void configure(JMenuItem menuItem, int screen)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}

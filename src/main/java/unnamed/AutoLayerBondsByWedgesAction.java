package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for "Auto-layer Bonds by Wedges", which layers the
 * bonds of the selected molecules.
 *
 */
public final class AutoLayerBondsByWedgesAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public AutoLayerBondsByWedgesAction(Workspace workspace)
    {
        super(workspace, "Auto-layer Bonds by Wedges");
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

        // Get all the atoms
        ArrayList<Atom> atoms = new ArrayList<Atom>();
        for (DrawableMolecule m : this.workspace.getRenderer().getMolecules())
        {
            // All atoms are gathered before the edit is built, so the edit can record their state
            // before the change.
            atoms.addAll(m.getAtoms());
        }

        // Record the atoms before the change
        AtomListEdit change = new AtomListEdit(this.workspace, atoms);

        // Process each selected molecule
        ChargeDistributor distributor = new ChargeDistributor();
        // The ring mode is set once and used for every molecule in the loop.
        distributor.setRingMode(true);
        for (DrawableMolecule molecule : this.workspace.getRenderer().getMolecules())
        {
            distributor.applyChargeRules(molecule);
        }

        // Record the changes and schedule for an undo
        change.recordPositions();
        // recordChanges runs after the distributor, so the edit holds both the before and after
        // state.
        this.workspace.getUndoStackManager().addAction(change, true);
        this.workspace.resetTool();
        this.workspace.reset();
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

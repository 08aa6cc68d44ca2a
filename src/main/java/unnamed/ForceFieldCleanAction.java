package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for forcefield "Clean" actions, which subjects the
 * selected molecules to a force-field layout.
 *
 */
public final class ForceFieldCleanAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     * @param type       The type of forcefield, including its layout object.
     */
    public ForceFieldCleanAction(Workspace workspace, ForceFieldType type)
    {
        super(workspace, type.getName());

        // Store the other parameters
        this.forceField = type;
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

        // Get a list of every atom
        ArrayList<Atom> atoms = new ArrayList<Atom>();
        for (DrawableMolecule m : this.workspace.getRenderer().getMolecules())
        {
            atoms.addAll(m.getAtoms());
        }

        // Change the atom list for the bonds in all molecules
        CompoundAction compound = new CompoundAction(this.workspace);
        // The edit is built before the layout runs, so it captures the atom state beforehand. It
        // is the first action in the compound.
        AtomListEdit change = new AtomListEdit(this.workspace, atoms);
        compound.getActions().add(change);
        TemplateLayout layout = this.forceField.getLayout();
        for (DrawableMolecule m : this.workspace.getRenderer().getMolecules())
        {
            // Apply the results of the layout, ignoring any movement
            layout.apply(m, new ArrayList());
            if (!layout.getResults().isEmpty())
            {
                // TranslateAction results are dropped, so molecules keep their position. All other
                // layout results are added to the compound.
                for (ChangeAction action : layout.getResults())
                {
                    if (!(action instanceof TranslateAction))
                    {
                        compound.getActions().add(action);
                    }
                }
            }
        }

        // Record the changes and schedule for an undo
        change.recordPositions();
        // The description is taken after recordChanges so it covers the recorded changes.
        compound.setDescription(change.describe());
        // The selection is cleared before the compound is pushed.
        this.workspace.getRenderer().clearSelection(true);
        this.workspace.getUndoStackManager().addAction(compound, true);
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
        // Only the CLARK force field has a shortcut, K with the platform shortcut key and Alt.
        if (this.forceField == ForceFieldType.CLARK)
        {
            return KeyStroke.getKeyStroke(KeyEvent.VK_K, shortcutMask + KeyEvent.ALT_DOWN_MASK);
        }
        return null;
    }


    /**
     * The type of force field used by this action.
     */
    private final ForceFieldType forceField;
}

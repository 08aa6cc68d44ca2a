package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for "Auto-Collapse to Labels", which collapses the
 * selected molecules into labels where possible.
 *
 */
public final class AutoCollapseLabelsAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public AutoCollapseLabelsAction(Workspace workspace)
    {
        super(workspace, "Auto-Collapse to Labels");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // Only act when something is selected
        if (this.workspace.getRenderer().hasSelection())
        {
            // Create an array for all the molecules converted and unconverted
            ArrayList<DrawableMolecule> original = new ArrayList<DrawableMolecule>(
                this.workspace.getRenderer().getMolecules().size());
            ArrayList<DrawableMolecule> converted = new ArrayList<DrawableMolecule>(
                this.workspace.getRenderer().getMolecules().size());
            ArrayList<DrawableMolecule> skipped = new ArrayList<DrawableMolecule>(
                this.workspace.getRenderer().getMolecules().size());

            // Convert all selected molecules and store the results
            AbbreviationCollapser collapser = new AbbreviationCollapser();
            // Each molecule in the renderer's molecule list is tried.
            for (DrawableMolecule m : this.workspace.getRenderer().getMolecules())
            {
                // Collapse the molecule into a label if possible
                DrawableMolecule result = collapser.collapse(m);
                // The collapser returns the same object when it cannot collapse a molecule, so
                // this identity check separates the skipped molecules.
                if (result == m)
                {
                    // Leave the molecule unchanged
                    skipped.add(m);
                }
                else
                {
                    // Store the original and altered molecules
                    original.add(m);
                    converted.add(result);
                }
            }

            // Create the collapse edits, if necessary
            if (!original.isEmpty())
            {
                // Combine the edits together
                CompoundAction compound = new CompoundAction(
                    this.workspace,
                    "Collapsed " + ChangeAction.summarize(null, null, null, original, null));
                // The remove edit comes before the set edit in the compound, so the originals
                // leave before the converted molecules arrive. Undoing the compound reverts both
                // edits.
                RemoveMoleculesEdit remove = 
                    new RemoveMoleculesEdit(this.workspace, original);
                AddMoleculesEdit rebuild = 
                    new AddMoleculesEdit(this.workspace, converted);
                compound.getActions().add(remove);
                compound.getActions().add(rebuild);

                // Perform all the actions
                compound.apply();
                // The compound is pushed only after it has been applied.
                this.workspace.getUndoStackManager().addAction(compound, true);

                // Select all converted molecules and reset the view
                this.workspace.resetTool();
                // The new molecule list is the unchanged molecules followed by the converted ones,
                // replacing the originals.
                skipped.addAll(converted);
                this.workspace.getRenderer().setMolecules(skipped);
                this.workspace.reset();
            }
        }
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

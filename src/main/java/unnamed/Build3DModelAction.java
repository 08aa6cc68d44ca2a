package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * This is the action for "Clean/Build 3D Model (NIH Cactus)", which looks up
 * 3D models for the selected molecules.
 *
 */
public final class Build3DModelAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public Build3DModelAction(Workspace workspace)
    {
        super(workspace, "Build 3D Model (NIH Cactus)");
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
        
        // Change all selected molecules
        CompoundAction compound = new CompoundAction(
            this.workspace, "Generated 3D models for " 
            + this.workspace.getRenderer().getMolecules().size() + " molecules");
        // The description counts every molecule, including any whose fetch fails later.
        ArrayList<DrawableMolecule> molecules =
            new ArrayList<DrawableMolecule>(this.workspace.getRenderer().getMolecules().size());
        for (DrawableMolecule molecule : this.workspace.getRenderer().getMolecules())
        {
            // The center is taken before the fetch so the replacement can be aligned back to it.
            Point2f offset = molecule.getCenterPoint(true);

            DrawableMolecule replacement;
            // A failed fetch shows a warning for that molecule and keeps the original in the
            // replacement list. The loop then moves on to the next molecule.
            try
            {
                // Give selected molecules a 3D model
                replacement = Structure3DFetcher.fetch3dStructure(molecule, false);

                // Align the molecule back in its original position
                replacement.setCenter(offset, true);
                molecules.add(replacement);
            }

            catch (Exception exception)
            {
                // We couldn't get a 3D model
                MessageDialog dialog = new MessageDialog(
                    MessageType.WARNING,
                    new DialogMessage(
                        "Unable to get 3D Model",
                        "Unfortunately, we were unable to successfully obtain a 3D model. "
                        + "The NIH Cactus service may be down, please try again later."),
                    this.workspace.getViewerContext().getOwnerWindow(),
                    null);
                dialog.configure();
                exception.printStackTrace();
                molecules.add(molecule);
            }
        }
        
        // Remove the originals and add the 3D models
        compound.getActions().add(
            new RemoveMoleculesEdit(this.workspace, this.workspace.getRenderer().getMolecules()));
        // All current molecules are removed, and the fetched models, or the originals whose fetch failed, are added back.
        compound.getActions().add(new AddMoleculesEdit(this.workspace, molecules));
        compound.apply();
        // The replacements become the current molecule list before the compound is pushed.
        this.workspace.getRenderer().setMolecules(molecules);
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
        return null;
    }
    
    
    /**
     * The fetcher used to obtain 3D models.
     */
    private static final Structure3DFetcher fetcher = new Structure3DFetcher();
}

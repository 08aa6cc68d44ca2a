package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for "Clean", which holds several cleaning actions
 * with various properties.
 *
 */
public final class CleanMenuAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public CleanMenuAction(Workspace workspace)
    {
        // Create the top-level action
        super(workspace, "Clean");

        // Add the actions against the new members of the menu
        this.add(new CleanupAction(workspace));
        // Menu order is cleanup, then a separator, then the Clark clean, then a separator, then
        // the 3D and arrange actions.
        this.addSeparator();
        // The Clark action is kept in a field so getCleanAction can return the same instance that
        // is in the menu.
        this.cleanAction = new ForceFieldCleanAction(workspace, ForceFieldType.CLARK);
        this.add(cleanAction);
        this.addSeparator();
        this.add(new Build3DModelAction(workspace));
        this.add(new ArrangeAction(workspace, ArrangeMode.UFF));
        this.add(new ArrangeAction(workspace, ArrangeMode.DISTANCE_GEOMETRY_EMBEDDING));
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // Nothing to do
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
     * Get the Clark force field clean action.
     *
     * @return The clean action for the Clark force field.
     */
    public final ForceFieldCleanAction getCleanAction()
    {
        return this.cleanAction;
    }


    /**
     * The Clark force field clean action.
     */
    private final ForceFieldCleanAction cleanAction;
}

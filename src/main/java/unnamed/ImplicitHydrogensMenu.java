package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Submenu of hydrogen count items whose check mark follows the selected atom's current setting.
 */
public final class ImplicitHydrogensMenu extends MenuAction
{
    public ImplicitHydrogensMenu(final Workspace workspace)
    {
        super(workspace, "Implicit Hydrogens");

        // One item per implicit hydrogen count, from Auto (-1) up to 10
        for(int i = -1; i < 11; i++)
        {
            addChild(new ImplicitHydrogensItemAction(workspace, i));
        }
    }

    @Override public final void execute()
    {
    }

    @Override public final void configure(final JMenuItem item)
    {
    }

    @Override public final void configure(final JMenuItem item, final int index)
    {
        // Check the item matching the selected atom's implicit hydrogen setting
        final DrawingToolState handler = workspace.getDocument().getToolHandler();
        if(handler.secondary != null && handler.secondary instanceof DrawableAtom)
        {
            final Atom atom = (DrawableAtom)workspace.getDocument().getToolHandler().secondary;

            // Deselect all items in this menu
            for(final MenuAction action: children)
            {
                // The given index of each item's menu items is the one given the check mark.
                action.getMenuItems()[index].setSelected(false);
            }

            // Pick the menu item for the atom's current setting; values above 10 leave no item checked
            if(atom.getExplicitHydrogens() < 11)
            {
                children.get(atom.getExplicitHydrogens() + 1).getMenuItems()[index].setSelected(true);
            }
        }
    }

    @Override public final String getIconName()
    {
        return null;
    }

    @Override public final KeyStroke getKeyStroke()
    {
        return null;
    }
}

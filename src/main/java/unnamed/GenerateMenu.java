/*
 * Builds the Generate submenu: the proton and carbon-13 NMR actions, a separator, then the mass
 * parent peak action. The menu itself runs nothing and has no icon or shortcut.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GenerateMenu extends MenuAction
{
    public GenerateMenu(final Workspace workspace)
    {
        super(workspace, "Generate");

        add(new Hydrogen1NmrAction(workspace));
        add(new Carbon13NmrAction(workspace));

        // The separator sets the mass spectrum entry apart from the two NMR entries.
        addSeparator();

        add(new MassParentPeakAction(workspace));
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

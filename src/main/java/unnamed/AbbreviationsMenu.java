/*
 * Builds the Abbreviations submenu with one entry for creating a new abbreviation and one for
 * managing recognized ones. The menu runs nothing itself and has no icon or shortcut. It keeps the
 * new-abbreviation action so that other code can open that action's dialog.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AbbreviationsMenu extends MenuAction
{
    private final NewAbbreviationAction abbreviations;

    public AbbreviationsMenu(final Workspace workspace)
    {
        super(workspace, "Abbreviations");

        add(abbreviations = new NewAbbreviationAction(workspace));

        add(new ManageRecognizedAction(workspace));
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

    public final NewAbbreviationAction getAbbreviations()
    {
        return abbreviations;
    }
}

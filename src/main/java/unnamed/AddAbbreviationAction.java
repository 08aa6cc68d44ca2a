/*
 * Offers to add an unrecognized atom label as an abbreviation. When the tool's secondary object is
 * an atom, the first problem reported as an unknown token supplies the symbol. That symbol labels
 * the menu item and seeds the new-abbreviation dialog. execute and configure repeat the same
 * search, so both must keep the same message prefix and offset.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AddAbbreviationAction extends MenuAction
{
    public AddAbbreviationAction(final Workspace workspace)
    {
        super(workspace, "");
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
        // Nothing happens unless the secondary object is a DrawableAtom; with any other object, or
        // none, the action has no effect.
        if (workspace.getDocument().getToolState().secondary != null &&
                workspace.getDocument().getToolState().secondary instanceof DrawableAtom)
        {
            // present dialog of new abbreviation to create 
            final DrawableAtom atom = (DrawableAtom) workspace.getDocument().getToolState().secondary;
            String symbol = null;

            // The loop stops at the first matching problem, so when an atom has several unknown
            // tokens only the first is offered.
            for (final Problem problem : atom.getHighlight().getProblems())
                if (problem.getMessage().startsWith("Unknown Token: "))
                {
                    // The prefix "Unknown Token: " is 15 characters long, so the message "Unknown
                    // Token: Xy" yields "Xy".
                    symbol = problem.getMessage().substring(15);
                    break;
                }
            // The abbreviation dialog belongs to the action held by the abbreviations menu, and it
            // is reached through the window's menu bar.
            final NewAbbreviationAction abbrev = workspace.getViewerContext().getToolActions().getStructureMenu().getAbbreviationsMenu().getAbbreviations();
            abbrev.showAbbreviationDialog(new AbbreviationEntry("", symbol, "", 1), 0, null);
        }
    }

    @Override
    public final void configure(final JMenuItem item)
    {
        if (workspace.getDocument().getToolState().secondary != null &&
                workspace.getDocument().getToolState().secondary instanceof DrawableAtom)
        {
            final DrawableAtom atom = (DrawableAtom) workspace.getDocument().getToolState().secondary;
            String symbol = null;

            for (final Problem problem : atom.getHighlight().getProblems())
                if (problem.getMessage().startsWith("Unknown Token: "))
                {
                    symbol = problem.getMessage().substring(15);
                    break;
                }
            // With symbol "Xy" the item reads "Add 'Xy' to Recognized Abbreviations..."; for any
            // other secondary object the item text is left unchanged.
            item.setText("Add '" + symbol + "' to Recognized Abbreviations...");
        }
    }

    @Override
    public final void configure(final JMenuItem item, final int amount)
    {
    }
}

package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Toolbar button beside the text tool that activates the label editing tool (the tool that opens
 * a text editor on the atom, table cell or label under the pointer, where query text is typed);
 * its icon comes from the named resource, so paintIcon draws nothing.
 */
public final class QueryTool extends AbstractToggleIconButton
{
    public QueryTool(final Workspace workspace, final ButtonGroup buttonGroup)
    {
       super(workspace, buttonGroup);
       this.setup();
    }

    @Override
    public final String getIconName()
    {
        return "toolbars/query";
    }

    @Override
    public final void paintIcon(final Graphics2D g2) {}

    @Override
    public final void perform()
    {
        // Activates the panel's element tool rather than a tool of its own, so this button keeps
        // no editing state. The same panel is read twice, so it must not change between the two
        // calls.
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getElementTool());
    }

    @Override
    public final String getTooltip()
    {
        return "Query Text for Atoms, Table Cells and Labels";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        // No keyboard shortcut is bound to this button.
        return null;
    }
}

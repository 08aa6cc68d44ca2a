package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Toolbar button for the atom mapping tool: dragging from a reactant atom to a product atom
 * gives both the same map number.
 */
public final class AtomMappingTool extends AbstractToggleIconButton
{
    public AtomMappingTool(final Workspace workspace, final ButtonGroup buttonGroup)
    {
        super(workspace, null);
        this.setup();
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        // Two boxes holding the same number, as a mapping draws them beside its two atoms.
        g2.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 8));
        // The second box is the first shifted 11 right and 8 down; each number sits 2 pixels in
        // from its box's left edge.
        g2.drawRect(1, 2, 7, 8);
        g2.drawString("1", 3, 9);
        g2.drawRect(12, 10, 7, 8);
        g2.drawString("1", 14, 17);
        // Joins the first box's bottom-right corner to the left edge of the second box.
        g2.drawLine(8, 10, 12, 14);
    }

    @Override
    public final void perform()
    {
        // The mapping is drawn by the shared shape tool, which is set up here before it is made
        // active.
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.ATOM_MAPPING);
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        return "Atom Mapping";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}

package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to measure positions on the
 * canvas of the editor.
 */
public final class RulerTool extends AbstractToggleIconButton
{
    /**
     * Creates an instance of <code>RulerTool</code>.
     */
    public RulerTool(
            final Workspace workspace, final ButtonGroup group)
    {
        // Unlike most tools here, the group is passed to the superclass.
        super(workspace, group);
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return "toolbars/ruler_tool";
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        elementMediator.getToolManager().getShapeTool().clear();
        // Clearing first drops styles left on the shared drawing item by a previous tool.
        elementMediator.getToolManager().getShapeTool().setType(GraphicType.RULER);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getShapeTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return "Ruler Tool";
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

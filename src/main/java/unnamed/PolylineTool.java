package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to draw combined line segments or polylines on the
 * canvas of the editor.
 */
public final class PolylineTool extends AbstractToggleIconButton
{
    /**
     * Creates an instance of <code>PolylineTool</code>.
     */
    public PolylineTool(final Workspace workspace, final ButtonGroup group)
    {
        // The group argument is not passed on; null goes to the superclass.
        super(workspace,null);
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return "toolbars/pen_polyline";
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
        elementMediator.getToolManager().getShapeTool().setType(GraphicType.PATH);
        // Mode 1 selects polyline drawing; PenTool shares this path tool with mode 0, so each must
        // set its mode before activating.
        elementMediator.getToolManager().getPathTool().setMode(1);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getPathTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Polyline Tool");
        return sb.toString();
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

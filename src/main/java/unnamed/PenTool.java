package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to make use of a simulated inking pen to
 * draw freehand on the document.
 */
public final class PenTool extends AbstractToggleIconButton
{
    /**
     * Creates a new instance of <code>PenTool</code>.
     */
    public PenTool(final Workspace workspace, final ButtonGroup group)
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
        // Icon is loaded by name, so paintIcon draws nothing.
        return "toolbars/pen";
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
        // Mode 0 selects freehand drawing on the shared path tool; PolylineTool uses mode 1 on the
        // same tool.
        elementMediator.getToolManager().getPathTool().setMode(0);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getPathTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Pen Tool");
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

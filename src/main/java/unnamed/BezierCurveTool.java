package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Creates a tool which allows the user to draw Bezier curves, placing their
 * end and control points on the document.
 */
public final class BezierCurveTool extends AbstractToggleIconButton
{
    /**
     * Creates a new instance of <code>BezierCurveTool</code>.
     */
    public BezierCurveTool(final Workspace workspace, final ButtonGroup group)
    {
        // The group argument is passed on to the superclass.
        super(workspace,group);
        // setup runs after the superclass constructor has finished, so whatever the superclass
        // sets up is in place by then.
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        // Icon is loaded by name, so paintIcon draws nothing.
        return "toolbars/bezier";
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
        // The curve tool places the points of a new curve on each click.
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getBezierTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        // The tooltip text is built afresh on every call.
        final StringBuilder sb = new StringBuilder();
        sb.append("Bezier Curve Tool");
        return sb.toString();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        // Null: no key stroke is given for this tool.
        return null;
    }
}

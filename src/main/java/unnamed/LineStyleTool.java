package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * A tool that allows the user to choose from a collection of line styles. The list
 * of styles include: dashed, wavy, and zigzag. These options can be combined together.
 * A simple line style is also provided.
 */
public final class LineStyleTool extends AbstractToggleIconButton
{
    /**
     * True if the item uses a segmented line.
     */
    private final boolean dashed;
    /**
     * True if the item uses a wavy line.
     */
    private final boolean wavy;
    /**
     * True if the item uses a zigzag line.
     */
    private final boolean zigzag;
    /**
     * Creates an instance of <code>LineStyleTool</code>.
     *
     * @param workspace those items to which the tool will be linked
     * @param group the group of button for which the tool is a member
     * @param dashed a flag specifies if the line is segmented
     * @param wavy a flag specifies if the line is a wavy line
     * @param zigzag a flag specifies if the line is a zigzag line
     */
    public LineStyleTool(
            final Workspace workspace,
            final ButtonGroup group,
            final boolean dashed,
            final boolean wavy,
            final boolean zigzag)
    {
        // The group argument is not passed on; null goes to the superclass, so this tool is not
        // placed in that button group here.
        super(workspace,null);
        this.dashed = dashed;
        this.wavy = wavy;
        this.zigzag = zigzag;
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        // No named icon; the icon comes from paintIcon instead.
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        final Point p1 = new Point(2,10);
        final Point p2 = new Point(18,10);
        final ReactionArrow tempArrow = new ReactionArrow(new Point2f(p1.x,p1.y),new Point2f(p2.x,p2.y));
        tempArrow.init();
        // The stroke is cast to BasicStroke, so a Graphics2D carrying any other Stroke type throws
        // ClassCastException here.
        tempArrow.setStrokeWidth(((BasicStroke)g2.getStroke()).getLineWidth());
        tempArrow.setBorderColor(g2.getColor());
        if (dashed)
            tempArrow.setHashed(true);
        if (wavy)
            tempArrow.setWavy(true);
        if (zigzag)
            tempArrow.setZigzag(true);
        // Small squares mark both endpoints of the sample line, each centred on its point: 2x2
        // starting one pixel up and left.
        g2.drawRect(p1.x-1,p1.y-1,2,2);
        g2.drawRect(p2.x-1,p2.y-1,2,2);
        tempArrow.paint(g2);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        // The shared drawing item is cleared first so flags left by an earlier tool cannot carry
        // over; only the flags set below stay true.
        elementMediator.getToolManager().getShapeTool().clear();
        elementMediator.getToolManager().getShapeTool().setType(GraphicType.LINE);
        elementMediator.getToolManager().getShapeTool().setWidth(0);
        if (dashed)
            elementMediator.getToolManager().getShapeTool().setDashed(true);
        if (wavy)
            elementMediator.getToolManager().getShapeTool().setWavy(true);
        if (zigzag)
            elementMediator.getToolManager().getShapeTool().setZigzag(true);
        // Activation comes last, after the drawing item is fully configured.
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getShapeTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        // Flags combine in a fixed order, e.g. dashed and wavy give "Dashed Wavy Line"; no flags
        // give "Line".
        final StringBuilder sb = new StringBuilder();
        if (dashed)
            sb.append("Dashed ");
        if (wavy)
            sb.append("Wavy ");
        if (zigzag)
            sb.append("Zigzag ");
        sb.append("Line");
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

package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * A tool that allows the user to draw a shape with a choice of styles. The list
 * of styles includes: rounded, shaded, dashed and shadowed. These
 * options can be combined together.
 */
public final class ShapeStyleTool extends AbstractToggleIconButton
{
    /**
     * Specifies the type of shape drawn on the canvas using this tool.
     */
    private final GraphicType shape;
    /**
     * True if the shape is rounded.
     */
    private final boolean rounded;
    /**
     * True if the shape is shaded.
     */
    private final boolean shaded;
    /**
     * True if the item uses a segmented line.
     */
    private final boolean dashed;
    /**
     * True if the shape is shadowed.
     */
    private final boolean shadowed;
    /**
     * Creates an instance of <code>ShapeStyleTool</code>.
     *
     * @param workspace those items to which the tool will be linked
     * @param group the group of button for which the tool is a member
     * @param shape the shape drawn with an instance of this tool
     * @param rounded a flag specifies if the corners of a tool using rectangular style are rounded
     * @param shaded a flag specifies if the shape is shaded
     * @param dashed a flag specifies if the shape is segmented
     * @param shadowed a flag specifies if the shape is shadowed
     */
    public ShapeStyleTool(
            final Workspace workspace,
            final ButtonGroup group,
            final GraphicType shape,
            final boolean rounded,
            final boolean shaded,
            final boolean dashed,
            final boolean shadowed)
    {
        // The group argument is not passed on; null goes to the superclass.
        super(workspace, null);
        this.shape = shape;
        this.rounded = rounded;
        this.shaded = shaded;
        this.dashed = dashed;
        this.shadowed = shadowed;
        setup();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        final Point p1 = new Point(2,6);
        final Point p2 = new Point(17,15);
        // Ovals get one extra pixel in both directions, so their endpoint becomes (18,16).
        if (shape == GraphicType.OVAL)
        {
            p2.x++;
            p2.y++;
        }
        final Item temp = shape.create(new Point2f(p1.x,p1.y),new Point2f(p2.x,p2.y));
        temp.init();
        temp.setStrokeWidth(((BasicStroke)g2.getStroke()).getLineWidth());
        temp.setBorderColor(g2.getColor());
        // Fill contrasts with the icon theme: black when the dark icon colour is in use, white
        // otherwise.
        temp.setFillColor(g2.getColor().equals(Preferences.colorIconsDark.value) ? Color.BLACK : Color.WHITE);
        // The cast requires shape to create a RectangleShape whenever rounded is true; other shapes
        // throw ClassCastException.
        if (rounded)
        {
            ((RectangleShape)temp).setRounded(true);
            ((RectangleShape)temp).setArcHeight(6);
            ((RectangleShape)temp).setArcWidth(6);
        }
        if (dashed)
            temp.setHashed(true);
        // Shading runs after the fill is set above and overrides it with black for the gradient.
        if (shaded)
        {
            temp.setGradient(true);
            temp.setFillColor(Color.BLACK);
        }
        if (shadowed)
        {
            temp.setShadow(true);
            // Ovals use a smaller shadow offset, 2.5 against 4.0.
            temp.setShadowTranslation(shape == GraphicType.OVAL ? 2.5f : 4.0f);
            temp.setShadowColor(new Color(128,128,128));
        }
        g2.drawRect(p1.x-1,p1.y-1,2,2);
        g2.drawRect(p2.x-1,p2.y-1,2,2);
        temp.paint(g2);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform()
    {
        // Clearing first drops flags left on the shared drawing item by an earlier tool.
        elementMediator.getToolManager().getShapeTool().clear();
        elementMediator.getToolManager().getShapeTool().setType(shape);
        if (rounded)
            elementMediator.getToolManager().getShapeTool().setRounded(true);
        if (dashed)
            elementMediator.getToolManager().getShapeTool().setDashed(true);
        if (shaded)
            elementMediator.getToolManager().getShapeTool().setShaded(true);
        if (shadowed)
            elementMediator.getToolManager().getShapeTool().setShadowed(true);
        elementMediator.getToolManager().activate(elementMediator.getToolManager().getShapeTool());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        final StringBuilder sb = new StringBuilder();
        if (dashed)
            sb.append("Dashed ");
        if (shaded)
            sb.append("Shaded ");
        if (shadowed)
            sb.append("Shadowed ");
        if (rounded)
            sb.append("Rounded ");
        // A throwaway shape at the origin is built only to read its display name.
        sb.append(shape.create(new Point2f(),new Point2f()).getName2());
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

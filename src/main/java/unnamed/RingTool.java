package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * The button of one ring of the ring tool palette: pressing it makes the ring tool current with
 * this ring type. Its icon is the ring's polygon (a circle for the arbitrary rings), with a circle
 * inside for the unsaturated rings.
 */
public final class RingTool extends AbstractToggleIconButton
{
    private final RingType ringType;

    public RingTool(final Workspace workspace, final ButtonGroup buttonGroup, final RingType ringType)
    {
        super(workspace, buttonGroup);
        this.ringType = ringType;
        this.setup();
    }

    public final RingType getRingType()
    {
        return this.ringType;
    }

    @Override
    public final String getIconName()
    {
        // There is no named icon; the button draws its own in paintIcon.
        return null;
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        final double cx = 10, cy = 10, r = 8;
        // Fewer than three sides cannot form a polygon, so such a type is drawn as a circle.
        final int sides = this.ringType.getSize();
        if (sides < 3)
        {
            g2.draw(new Ellipse2D.Double(cx - r, cy - r, 2 * r, 2 * r));
            return;
        }
        final Path2D.Double polygon = new Path2D.Double();
        for (int i = 0; i < sides; i++)
        {
            // The first corner points up, the others follow around the circle.
            final double angle = -Math.PI / 2 + 2 * Math.PI * i / sides;
            // In Java2D y grows downward, so angle -pi/2 puts the first corner at (10, 2),
            // straight above the centre.
            final double x = cx + r * Math.cos(angle);
            final double y = cy + r * Math.sin(angle);
            if (i == 0)
                polygon.moveTo(x, y);
            else
                polygon.lineTo(x, y);
        }
        polygon.closePath();
        g2.draw(polygon);
        // The flag is set for the saturated rings; the others get the inner circle.
        if (!this.ringType.isAromatic())
        {
            // r cos(pi/n) is the polygon's inner radius, and 0.6 of it keeps the circle clear of
            // the sides. A hexagon gives 8 * 0.866 * 0.6, about 4.2.
            final double inner = r * Math.cos(Math.PI / sides) * 0.6;
            g2.draw(new Ellipse2D.Double(cx - inner, cy - inner, 2 * inner, 2 * inner));
        }
    }

    @Override
    public final void perform()
    {
        // Without an element mediator, pressing the button does nothing.
        if (this.elementMediator != null)
        {
            final RingDrawingTool tool = this.elementMediator.getToolPanel().getRingTool();
            // The type is set first so it is already in place when the tool becomes current.
            tool.setRingType(this.ringType);
            this.elementMediator.getToolPanel().setTool(tool);
        }
    }

    @Override
    public final String getTooltip()
    {
        final String label = this.ringType.getLabel();
        // The label must be non-empty; only its first character is upper-cased.
        return Character.toUpperCase(label.charAt(0)) + label.substring(1);
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}

/*
 * A toolbar toggle button for drawing arrows with one arc angle, fixed when it is built. It paints
 * an icon preview of a reaction arrow bent by that angle, and it builds its tooltip and shortcut
 * from the angle. On activation it sets up the shared shape tool for arrow-headed lines with that
 * arc. setup() is called only after arcAngle has been stored.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class ArcArrowTool extends AbstractToggleIconButton
{
    /**
     * Arc sweep in radians, as getTooltip's Math.toDegrees shows. 0 means a straight arrow, which
     * alone gets the Right-arrow shortcut and the explicit geometry update in paintIcon.
     */
    private final float arcAngle;

    public ArcArrowTool(final Workspace workspace, final ButtonGroup buttonGroup, final float arcAngle)
    {
        super(workspace, buttonGroup);
        this.arcAngle = arcAngle;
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
        final Point p1 = new Point(1, 10), p2 = new Point(19, 10);
        // Rounds the angle to the nearest quarter turn to pick the endpoints: π/2 gives round(1.0)
        // = 1, π gives 2 and 3π/2 gives 3. An angle that rounds outside 0..3, a negative one for
        // example, keeps the default span (1,10)-(19,10).
        switch ((int) Math.round(arcAngle * 2.0f / Math.PI))
        {
            case 0:
                p1.x = 2; break;
            case 1:
                p1.x = 3; p1.y = 17; p2.x = 17; p2.y = 3; break;
            case 2:
                p1.x = 2; p1.y = 14; p2.x = 15; p2.y = 2; break;
            case 3:
                p1.x = 3; p1.y = 10; p2.x = 10; p2.y = 3; break;
        }
        
        final ReactionArrow arc = new ReactionArrow(
                new Point2f(p1.x, p1.y),
                new Point2f(p2.x, p2.y));
        arc.initialise();
        // The icon's stroke must be a BasicStroke or this cast throws ClassCastException. The
        // arrow takes the icon's current width and color.
        arc.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        arc.setBorderColor(g2.getColor());
        arc.setArcAngle(arcAngle);
        
        final Arrow headArrow = new Arrow();
        headArrow.setSize(6.0f);
        headArrow.setAngle((float) Math.PI / 4.0f);
        arc.setEndArrow(headArrow);
        
        // Marks the arrow's start with a small square around p1, e.g. the box from (1,9) for the
        // straight icon, whose p1 is (2,10).
        g2.drawRect(p1.x - 1, p1.y - 1, 2, 2);
        
        if (this.arcAngle == 0.0f)
            arc.getGeometry().update();
        
        arc.paint(g2);
    }

    @Override
    public final void perform()
    {
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setArrowHeadEnabled(true);
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.LINE);
        this.elementMediator.getToolPanel().getShapeTool().setArcAngle(this.arcAngle);
        this.elementMediator.getSceneManager().getArrowTool().reset();
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }
    
    @Override
    public final String getTooltip()
    {
        final StringBuilder builder = new StringBuilder();
        
        if (this.arcAngle != 0.0f)
        {
            // Example: π/2 rounds to 90 degrees, giving "90° Arced Arrow"; exactly 0 gives
            // "Straight Arrow".
            builder.append(Integer.toString((int) Math.round(Math.toDegrees(this.arcAngle))));
            builder.append(UnicodeCharacter.DEGREE_SIGN);
            builder.append(" Arced ");
        }
        else
            builder.append("Straight ");
        
        builder.append("Arrow");
        
        return builder.toString();
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return (this.arcAngle == 0.0f) ? KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0) : null;
    }
}

package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * A shapes palette tool that draws a plain arc of a fixed angle: the arrow tool set to the arc
 * angle, with no arrow head.
 */
public final class ArcTool extends AbstractToggleIconButton
{
    private final float arcAngle;

    public ArcTool(final Workspace workspace, final ButtonGroup buttonGroup, final float arcAngle)
    {
        super(workspace, null);
        this.arcAngle = arcAngle;
        // setup runs last, so anything it reads already sees arcAngle.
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
        // the same end points as the arced arrows, by quarter turns
        final Point p1 = new Point(1, 10), p2 = new Point(19, 10);
        // The angle is rounded to quarter turns: 100° is 1.745 rad, and 1.745 · 2/π ≈ 1.11 rounds
        // to 1. Any other count keeps the straight end points.
        switch ((int) Math.round(arcAngle * 2.0f / Math.PI))
        {
            case 1:
                p1.x = 3; p1.y = 17; p2.x = 17; p2.y = 3; break;
            case 2:
                p1.x = 2; p1.y = 14; p2.x = 15; p2.y = 2; break;
            case 3:
                p1.x = 3; p1.y = 10; p2.x = 10; p2.y = 3; break;
        }
        final ReactionArrow arc = new ReactionArrow(new Point2f(p1.x, p1.y), new Point2f(p2.x, p2.y));
        arc.initialise();
        // The cast needs the graphics stroke to be a BasicStroke; any other Stroke throws
        // ClassCastException.
        arc.setStrokeWidth(((BasicStroke) g2.getStroke()).getLineWidth());
        arc.setBorderColor(g2.getColor());
        arc.setArcAngle(arcAngle);
        arc.paint(g2);
    }

    @Override
    public final void perform()
    {
        // The reset comes before the setters, so the line type, the missing head and the angle are
        // what the tool keeps.
        this.elementMediator.getToolPanel().getShapeTool().reset();
        this.elementMediator.getToolPanel().getShapeTool().setArrowHeadEnabled(false);
        this.elementMediator.getToolPanel().getShapeTool().setGraphicType(GraphicType.LINE);
        this.elementMediator.getToolPanel().getShapeTool().setArcAngle(this.arcAngle);
        this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getShapeTool());
    }

    @Override
    public final String getTooltip()
    {
        // π/2 gives the tooltip "90° Arc".
        return (int) Math.round(Math.toDegrees(this.arcAngle)) + "" + UnicodeCharacter.DEGREE_SIGN + " Arc";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }
}

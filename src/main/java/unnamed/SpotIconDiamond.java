/*
 * Toggle-button icon of a rounded diamond spot, drawn filled, outlined or glowing according to the
 * style given at construction.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.ButtonGroup;
import javax.vecmath.Point2f;

final class SpotIconDiamond extends SimpleToggleButton
{
    private int style;
    private TlcCanvasPanel panel;
    SpotIconDiamond(TlcCanvasPanel panel, Workspace workspace, ButtonGroup group, int style)
    {
        super(workspace, group);
        this.panel = panel;
        this.style = style;
    }

    @Override
    public final void paintIcon(Graphics2D g)
    {
        Point2f p1 = new Point2f(0, 7);
        Point2f p2 = new Point2f(-7, 0);
        Point2f p3 = new Point2f(0, -7);
        Point2f p4 = new Point2f(7, 0);

        GeneralPath path = new GeneralPath();

        path.moveTo(p1.x, p1.y);
        // Each control point is the sum of the segment's end points, which is the corner of the
        // bounding square. From (0,7) to (-7,0) the control point is (-7,7), so each side bulges
        // outward.
        path.quadTo(p1.x + p2.x, p1.y + p2.y, p2.x, p2.y);
        path.quadTo(p2.x + p3.x, p2.y + p3.y, p3.x, p3.y);
        path.quadTo(p3.x + p4.x, p3.y + p4.y, p4.x, p4.y);
        path.quadTo(p4.x + p1.x, p4.y + p1.y, p1.x, p1.y);
        path.closePath();

        // The shape spans -7 to 7, so this shift places it at 3 to 17 on both axes.
        g.translate(10, 10);

        // Style 0 fills, 1 outlines and 2 draws a glow in the current colour with argument 10. Any
        // other value paints nothing.
        switch (style)
        {
            case 0:
                g.fill(path);
                break;
            case 1:
                g.draw(path);
                break;
            case 2:
                GraphicsUtils.drawConcentricGlow(g, path, g.getColor(), 10);
                break;
        }
    }

}

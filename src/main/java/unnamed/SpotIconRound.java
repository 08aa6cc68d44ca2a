/*
 * Toggle-button icon of an irregular round spot, drawn filled, outlined or glowing according to
 * the style given at construction.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.ButtonGroup;
import javax.vecmath.Point2f;

final class SpotIconRound extends SimpleToggleButton
{
    private int style;
    private TlcCanvasPanel panel;
    SpotIconRound(TlcCanvasPanel panel, Workspace workspace, ButtonGroup group, int style)
    {
        super(workspace, group);
        this.panel = panel;
        this.style = style;
    }

    @Override
    public final void paintIcon(Graphics2D g)
    {
        Point2f p1 = new Point2f(0, 8);
        Point2f c1 = new Point2f(-4, 5);
        Point2f p2 = new Point2f(-8, 0);
        Point2f c2 = new Point2f(-3, -7);
        Point2f p3 = new Point2f(0, -8);
        Point2f c3 = new Point2f(7, -3);
        Point2f p4 = new Point2f(8, 0);
        Point2f c4 = new Point2f(7, 3);

        GeneralPath path = new GeneralPath();

        path.moveTo(p1.x, p1.y);
        // There are eight segments through p1, c1, p2, c2, p3, c3, p4 and c4, so the c points lie
        // on the outline as well. Each control point is the sum of its segment's end points. For
        // example, from (0,8) to (-4,5) the control point is (-4,13), which pushes the curve
        // outward.
        path.quadTo(p1.x + c1.x, p1.y + c1.y, c1.x, c1.y);
        path.quadTo(c1.x + p2.x, c1.y + p2.y, p2.x, p2.y);
        path.quadTo(p2.x + c2.x, p2.y + c2.y, c2.x, c2.y);
        path.quadTo(c2.x + p3.x, c2.y + p3.y, p3.x, p3.y);
        path.quadTo(p3.x + c3.x, p3.y + c3.y, c3.x, c3.y);
        path.quadTo(c3.x + p4.x, c3.y + p4.y, p4.x, p4.y);
        path.quadTo(p4.x + c4.x, p4.y + c4.y, c4.x, c4.y);
        // The closing segment returns from c4 to p1, and p1 + c4 gives the control point (7,11).
        path.quadTo(p1.x + c4.x, p1.y + c4.y, p1.x, p1.y);
        path.closePath();

        // The outline spans about -8 to 8, so this shift centres it near (10,10), at about 2 to
        // 18.
        g.translate(10, 10);

        // Style 0 fills, 1 outlines and 2 draws a glow with the current colour. Other values paint
        // nothing.
        switch (style) {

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

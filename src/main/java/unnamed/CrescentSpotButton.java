/*
 * Toggle button in the TLC spot palette that draws a crescent icon; the type given at construction
 * picks a filled, outlined or glowing rendering of one path.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.ButtonGroup;
import javax.vecmath.Point2f;

final class CrescentSpotButton extends SimpleToggleButton {
    private int shapeType;
    private TlcCanvasPanel owner;
        
    CrescentSpotButton(final TlcCanvasPanel pnl, final Workspace workspace, final ButtonGroup grp, final int type) {
        super(workspace, grp);
        owner = pnl;
        shapeType = type;
    }
        
    @Override
    public final void paintIcon(final Graphics2D g0) {
        // Each curve's control point is the sum of its two end points, e.g. from (0,-3) to (-9,2)
        // the control is (-9,-1), bulging the outline into a crescent.
        final Point2f p1 = new Point2f(0, -3),
            p2 = new Point2f(-9, 2),
            p3 = new Point2f(0, -7),
            p4 = new Point2f(9, 2);
			
        final GeneralPath e = new GeneralPath();
        e.moveTo(p1.x, p1.y);
        e.quadTo(p1.x + p2.x, p1.y + p2.y, p2.x, p2.y);
        e.quadTo(p2.x + p3.x, p2.y + p3.y , p3.x, p3.y);
        e.quadTo(p3.x + p4.x, p3.y + p4.y, p4.x, p4.y);
        e.quadTo(p4.x + p1.x, p4.y + p1.y, p1.x, p1.y);
        e.closePath();
			
        g0.translate(10, 13);
			
        // Type 0 fills, 1 outlines, 2 glows; any other type draws nothing.
        switch (shapeType) {
        case 0: g0.fill(e); break;
        case 1: g0.draw(e); break;
        case 2: GraphicsUtils.drawConcentricGlow(g0, e, g0.getColor(), 10);
        }
    }
}

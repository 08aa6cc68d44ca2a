/*
 * Paints a 20-pixel toggle icon for one bond order as a diagonal running from lower left to upper
 * right. The order is fixed at construction, and paintIcon switches on it to draw dots, a dashed
 * or labelled line, or up to six parallel lines offset on both axes. Orders with more lines
 * shorten the base line so the outer copies stay inside the icon. Neither the owner nor the button
 * group takes part in painting.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;

import javax.swing.ButtonGroup;

final class BondSymbolIcon extends SimpleToggleButton {
    /**
     * The only input paintIcon switches on; it is set once in the constructor.
     */
    private BondOrder bondType;
    private BondOrderOption owner;

    BondSymbolIcon(BondOrderOption owner, Workspace workspace, ButtonGroup group, BondOrder type) {
        super(workspace, null);
        this.owner = owner;
        bondType = type;
    }

    @Override
    public final void paintIcon(Graphics2D g) {
        // The base diagonal spans 16 pixels each way, so xSpan is 16 and ySpan is -16.
        Point startPoint = new Point(2, 18);
        Point endPoint = new Point(18, 2);

        Point center = new Point(6, 14);
        int xSpan = endPoint.x - startPoint.x;
        int ySpan = endPoint.y - startPoint.y;

        switch (bondType) {
            case ZERO:
                // Draws four 2x2 dots a quarter-span apart, with top-left corners at (4,15),
                // (8,11), (12,7) and (16,3).
                for (int n = 0; n < 4; n++) {
                    g.fillOval(center.x - 2, center.y + 1, 2, 2);
                    center.x += xSpan / 4;
                    center.y += ySpan / 4;
                }
                return;

            case ANY:
                g.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 8));

                Dimension dim = Helpers.dimensionHelper.getTextSize(g, "ANY", g.getFont());

                // Box around the text centered on (10,10), padded by about a pixel, so the line
                // can be masked out behind the label.
                Rectangle bounds = new Rectangle(10 - 1 - dim.width / 2, 10 - dim.height / 2, dim.width + 2, dim.height + 1);
                Shape clip = g.getClip();
                // With no clip set, the whole 20x20 icon square is used as the area to subtract
                // the label box from.
                if (clip == null) {
                    clip = new Rectangle(0, 0, 20, 20);
                }

                Area a = new Area(clip);
                Area b = new Area(bounds);
                // Clipping to everything except the label box leaves a gap in the line where the
                // text goes. The earlier clip, or the 20x20 square, is put back before the text is
                // drawn so the text itself is not masked.
                a.subtract(b);
                g.setClip(a);

                g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                g.setClip(clip);
                g.drawString("ANY", 10 - dim.width / 2, 10 + dim.height / 2 + 1);
                break;

            case HALF_SINGLE:
                // This dashed stroke stays set on g after paintIcon returns, as it does in the
                // resonance case.
                float[] dash = {1, 1, 4, 4, 4, 4, 4, 4, 4, 1};

                g.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 1, dash, 1));
                g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                break;

            case SINGLE:
                g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                break;

            case RESONANCE:
                dash = new float[] { 1, 1, 4, 4, 4, 4, 4, 4, 4, 1};

                // Draws a solid line one pixel up-left of the base and a dashed line one pixel
                // down-right of it.
                g.drawLine(startPoint.x - 1, startPoint.y - 1, endPoint.x - 1, endPoint.y - 1);

                g.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 1, dash, 1));
                g.drawLine(startPoint.x + 1, startPoint.y + 1, endPoint.x + 1, endPoint.y + 1);
                break;

            case DOUBLE:
                // Draws two copies of the base line, shifted by -1 and +1 on both axes.
                g.drawLine(startPoint.x - 1, startPoint.y - 1, endPoint.x - 1, endPoint.y - 1);
                g.drawLine(startPoint.x + 1, startPoint.y + 1, endPoint.x + 1, endPoint.y + 1);
                break;

            case TRIPLE:
                // The line is shortened by one pixel at each end so the ±2 copies stay in the
                // icon; the lowest copy runs from (5,19) to (19,5).
                startPoint.x = 3;
                startPoint.y = 17;

                endPoint.x = 17;
                endPoint.y = 3;

                g.drawLine(startPoint.x - 2, startPoint.y - 2, endPoint.x - 2, endPoint.y - 2);

                g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);

                g.drawLine(startPoint.x + 2, startPoint.y + 2, endPoint.x + 2, endPoint.y + 2);
                break;

            case QUADRUPLE:
                startPoint.x = 4;
                startPoint.y = 16;

                endPoint.x = 16;
                endPoint.y = 4;
                
                // round(sqrt(9)) is 3 and the later round(sqrt(1)) is 1, giving four lines at
                // offsets ±3 and ±1 around a base of (4,16)-(16,4).
                int separator = (int) Math.round(Math.sqrt(9));
                g.drawLine(startPoint.x - separator, startPoint.y - separator, endPoint.x -
                           separator, endPoint.y - separator);
                g.drawLine(startPoint.x + separator, startPoint.y + separator, endPoint.x +
                           separator, endPoint.y + separator);

                separator = (int) Math.round(Math.sqrt(1));
                g.drawLine(startPoint.x - separator, startPoint.y - separator, endPoint.x -
                           separator, endPoint.y - separator);
                g.drawLine(startPoint.x + separator, startPoint.y + separator, endPoint.x +
                           separator, endPoint.y + separator);
                break;

            case QUINTUPLE:
                // Draws five lines at offsets ±4, ±2 and 0 around a base of (5,15)-(15,5).
                startPoint.x = 5;
                startPoint.y = 15;

                endPoint.x = 15;
                endPoint.y = 5;

                g.drawLine(startPoint.x - 4, startPoint.y - 4, endPoint.x - 4, endPoint.y - 4);
                g.drawLine(startPoint.x + 4, startPoint.y + 4, endPoint.x + 4, endPoint.y + 4);

                g.drawLine(startPoint.x - 2, startPoint.y - 2, endPoint.x - 2, endPoint.y - 2);
                g.drawLine(startPoint.x + 2, startPoint.y + 2, endPoint.x + 2, endPoint.y + 2);
                g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                break;

            case SEXTUPLE:
                // Draws six lines at offsets ±5, ±3 and ±1; the outermost copy spans (11,19) to
                // (19,11), still inside the 20-pixel square.
                startPoint.x = 6;
                startPoint.y = 14;

                endPoint.x = 14;
                endPoint.y = 6;

                g.drawLine(startPoint.x - 5, startPoint.y - 5, endPoint.x - 5, endPoint.y - 5);
                g.drawLine(startPoint.x + 5, startPoint.y + 5, endPoint.x + 5, endPoint.y + 5);

                g.drawLine(startPoint.x - 3, startPoint.y - 3, endPoint.x - 3, endPoint.y - 3);
                g.drawLine(startPoint.x + 3, startPoint.y + 3, endPoint.x + 3, endPoint.y + 3);

                g.drawLine(startPoint.x - 1, startPoint.y - 1, endPoint.x - 1, endPoint.y - 1);
                g.drawLine(startPoint.x + 1, startPoint.y + 1, endPoint.x + 1, endPoint.y + 1);
                break;

            // Any other order paints nothing.
            default:
        }
    }
}

/*
 * A toolbar button bound to one bond order. paintIcon draws a small preview of that bond inside a
 * 20x20 icon area, and perform activates the connect tool with that order as its connect mode. The
 * tooltip and the shortcut come from the same value. Each preview starts from the diagonal p1
 * (2,18) to p2 (18,2), so dx = 16 and dy = -16, and offsets of (±k, ±k) move a line across that
 * diagonal. Several cases change the stroke, font, clip or endpoints on g2 before drawing.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class BondTypeTool extends AbstractToggleIconButton
{
    /**
     * The bond order this button selects. It decides the icon, the connect mode set in perform,
     * the tooltip and the shortcut.
     */
    private final BondOrder bondType;
    
    public BondTypeTool(final Workspace workspace, final ButtonGroup buttonGroup, final BondOrder bondType)
    {
       super(workspace, null);
       this.bondType = bondType;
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
        // Keeps the caller's stroke so the dashed cases can reuse its line width. The cast throws
        // if g2 holds another kind of stroke.
        final BasicStroke bs = (BasicStroke) g2.getStroke();
        
        final Point p1 = new Point(2, 18);
        final Point p2 = new Point(18, 2);
        // p3 and p4 sit a quarter of the way in from each end of the diagonal, and only the
        // dot-based cases use them.
        final Point p3 = new Point(6, 14);
        final Point p4 = new Point(14, 6);
        
        // These are computed once from the default endpoints, so cases that later move p1 or p2
        // still see dx = 16 and dy = -16.
        final int dx = p2.x - p1.x;
        final int dy = p2.y - p1.y;
        
        switch (this.bondType)
        {
            case SINGLE:
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                break;
            case PROTRUDING:
            {
                // The offsets are a tenth of the span, turned a quarter turn: yOffset = round(1.6)
                // = 2 and xOffset = round(-1.6) = -2. The wide end then runs from (16,0) to
                // (20,4), and the wedge narrows to a point at p1.
                final int yOffset = (int) Math.round(dx * 0.1);
                final int xOffset = (int) Math.round(dy * 0.1);
                
                final Polygon wedge = new Polygon();
                wedge.addPoint(p1.x, p1.y);
                wedge.addPoint(p2.x + xOffset, p2.y - yOffset);
                wedge.addPoint(p2.x - xOffset, p2.y + yOffset);
                
                g2.fillPolygon(wedge);
                break;
            }
            case RECESSED:
            {
                final float[] dash = new float[] { 1.21f, 3.00f };
                // A thick butt-capped dash (1.21 on, 3 off) drawn along the bond and clipped to
                // the wedge turns each dash into a hash mark whose length follows the wedge's
                // width.
                g2.setStroke(new BasicStroke(6.2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.00f, dash, 1.21f));
                
                final int yOffset = (int) Math.round(dx * 0.1);
                final int xOffset = (int) Math.round(dy * 0.1);
                
                final Polygon wedge = new Polygon();
                wedge.addPoint(p1.x, p1.y);
                wedge.addPoint(p2.x + xOffset, p2.y - yOffset);
                wedge.addPoint(p2.x - xOffset, p2.y + yOffset);
                
                // setClip replaces any clip already on g2; it does not intersect with it.
                g2.setClip(wedge);
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                
                break;
            }
            case AMBIGUOUS_STEREO:
            {
                // Only the tip moves. The offsets still come from dx = 16, so the outline is
                // (2,18), (15,0), (19,4).
                p2.x = 17;
                
                final int yOffset = (int) Math.round(dx * 0.1);
                final int xOffset = (int) Math.round(dy * 0.1);
                
                final Polygon wedge = new Polygon();
                wedge.addPoint(p1.x, p1.y);
                wedge.addPoint(p2.x + xOffset, p2.y - yOffset);
                wedge.addPoint(p2.x - xOffset, p2.y + yOffset);
                
                g2.drawPolygon(wedge);
                break;
            }
            // All three double variants share one plain preview: one line shifted by (-1,-1) and
            // one by (+1,+1).
            case DOUBLE:
            case DOUBLE_PROTRUDING:
            case DOUBLE_RECESSED:
                g2.drawLine(p1.x - 1, p1.y - 1, p2.x - 1, p2.y - 1);
                g2.drawLine(p1.x + 1, p1.y + 1, p2.x + 1, p2.y + 1);
                break;
            case TRIPLE:
                // The endpoints move in by one so that the outer lines at ±2 stay inside the icon;
                // the lower line runs from (5,19) to (19,5).
                p1.x = 3;
                p1.y = 17;
                p2.x = 17;
                p2.y = 3;
                
                g2.drawLine(p1.x - 2, p1.y - 2, p2.x - 2, p2.y - 2);
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                g2.drawLine(p1.x + 2, p1.y + 2, p2.x + 2, p2.y + 2);
                break;
            case QUADRUPLE:
            {
                // Each higher order shortens the bond further so the widest lines stay inside
                // 0..20. Here the ±3 lines run (1,13)-(13,1) and (7,19)-(19,7).
                p1.x = 4;
                p1.y = 16;
                p2.x = 16;
                p2.y = 4;
                
                final double quadrupleSpacing = 3.0d;
                
                final int xOffset1 = (int) Math.round(quadrupleSpacing);
                g2.drawLine(p1.x - xOffset1, p1.y - xOffset1, p2.x - xOffset1, p2.y - xOffset1);
                g2.drawLine(p1.x + xOffset1, p1.y + xOffset1, p2.x + xOffset1, p2.y + xOffset1);
                
                // Math.round(1.0d) is just 1, so the inner pair sits at ±1 and the four lines are
                // evenly spaced 2 apart.
                final int xOffset2 = (int) Math.round(1.0d);
                g2.drawLine(p1.x - xOffset2, p1.y - xOffset2, p2.x - xOffset2, p2.y - xOffset2);
                g2.drawLine(p1.x + xOffset2, p1.y + xOffset2, p2.x + xOffset2, p2.y + xOffset2);
                
                break;
            }
            case QUINTUPLE:
            {
                p1.x = 5;
                p1.y = 15;
                p2.x = 15;
                p2.y = 5;
                
                // Five lines at offsets -4, -2, 0, 2 and 4. The outer ones run (1,11)-(11,1) and
                // (9,19)-(19,9).
                final int xOffset4 = 4;
                g2.drawLine(p1.x - xOffset4, p1.y - xOffset4, p2.x - xOffset4, p2.y - xOffset4);
                g2.drawLine(p1.x + xOffset4, p1.y + xOffset4, p2.x + xOffset4, p2.y + xOffset4);
                
                final int xOffset2 = 2;
                g2.drawLine(p1.x - xOffset2, p1.y - xOffset2, p2.x - xOffset2, p2.y - xOffset2);
                g2.drawLine(p1.x + xOffset2, p1.y + xOffset2, p2.x + xOffset2, p2.y + xOffset2);
                
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                
                break;
            }
            case SEXTUPLE:
            {
                p1.x = 6;
                p1.y = 14;
                p2.x = 14;
                p2.y = 6;

                // Six lines at -5, -3, -1, 1, 3 and 5 around (6,14)-(14,6). With an even count, no
                // line lies on the centre diagonal.
                final int xOffset5 = 5;
                g2.drawLine(p1.x - xOffset5, p1.y - xOffset5, p2.x - xOffset5, p2.y - xOffset5);
                g2.drawLine(p1.x + xOffset5, p1.y + xOffset5, p2.x + xOffset5, p2.y + xOffset5);
                
                final int xOffset3 = 3;
                g2.drawLine(p1.x - xOffset3, p1.y - xOffset3, p2.x - xOffset3, p2.y - xOffset3);
                g2.drawLine(p1.x + xOffset3, p1.y + xOffset3, p2.x + xOffset3, p2.y + xOffset3);
                
                final int xOffset1 = 1;
                g2.drawLine(p1.x - xOffset1, p1.y - xOffset1, p2.x - xOffset1, p2.y - xOffset1);
                g2.drawLine(p1.x + xOffset1, p1.y + xOffset1, p2.x + xOffset1, p2.y + xOffset1);
                
                break;
            }
            case AMBIGUOUS_DOUBLE:
                // Each line starts on one side and ends on the other, so (1,17)-(19,3) and
                // (3,19)-(17,1) cross in a narrow X.
                g2.drawLine(p1.x - 1, p1.y - 1, p2.x + 1, p2.y + 1);
                g2.drawLine(p1.x + 1, p1.y + 1, p2.x - 1, p2.y - 1);
                break;
            case RESONANCE:
            {
                // Only the second line gets the dashed stroke. The first is drawn with the
                // caller's stroke, giving one solid line and one broken one, both at the caller's
                // width from bs.
                final float[] dash = new float[] { 1.00f, 1.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 1.00f };
                g2.drawLine(p1.x - 1, p1.y - 1, p2.x - 1, p2.y - 1);
                g2.setStroke(new BasicStroke(bs.getLineWidth(), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 1.00f, dash, 1.00f));
                g2.drawLine(p1.x + 1, p1.y + 1, p2.x + 1, p2.y + 1);
                break;
            }
            case DOUBLE_RESONANCE:
            {
                final float[] dash = new float[] { 1.00f, 1.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 1.00f };
                // Both lines use the dashed stroke at the caller's width.
                g2.setStroke(new BasicStroke(bs.getLineWidth(), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 1.00f, dash, 1.00f));
                g2.drawLine(p1.x - 1, p1.y - 1, p2.x - 1, p2.y - 1);
                g2.drawLine(p1.x + 1, p1.y + 1, p2.x + 1, p2.y + 1);
                break;
            }
            case HALF_SINGLE:
            {
                final float[] dash = new float[] { 1.00f, 1.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 4.00f, 1.00f };
                // One centred line with the same dash pattern as the resonance cases.
                g2.setStroke(new BasicStroke(bs.getLineWidth(), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 1.00f, dash, 1.00f));
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                break;
            }
            case BOLD_SINGLE:
                // A 4-pixel butt-capped stroke replaces the caller's width to draw a heavy single
                // line.
                g2.setStroke(new BasicStroke(4.00f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.00f));
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                break;
            case BOLD_DASHED:
            {
                final float[] dash = new float[] { 1.21f, 3.00f };
                // The same 1.21/3 dash as RECESSED, but 5 wide, unclipped and with zero phase, so
                // the hash marks keep a constant length.
                g2.setStroke(new BasicStroke(5.00f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.00f, dash, 0.00f));
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                break;
            }
            case BOLD_AND_THIN_DOUBLE:
            {
                p1.x = 3;
                p1.y = 17;
                p2.x = 17;
                p2.y = 3;
                
                // Math.round(0.5d) rounds half up to 1. The thin line sits at offset -2 (the
                // offset minus one) and the 3-pixel bold line sits at +1.
                final int doubleBondOffset = (int) Math.round(0.5d);
                g2.setStroke(new BasicStroke(bs.getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.00f));
                g2.drawLine(p1.x - doubleBondOffset - 1, p1.y - doubleBondOffset - 1, p2.x - doubleBondOffset - 1, p2.y - doubleBondOffset - 1);
                
                g2.setStroke(new BasicStroke(3.00f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.00f));
                g2.drawLine(p1.x + doubleBondOffset, p1.y + doubleBondOffset, p2.x + doubleBondOffset, p2.y + doubleBondOffset);
                break;
            }
            case TWO_ELECTRON:
                // Two 4x4 dots centred on p3 (6,14) and p4 (14,6).
                g2.fillOval(p3.x - 2, p3.y - 2, 4, 4);
                g2.fillOval(p4.x - 2, p4.y - 2, 4, 4);
                break;
            case BOLD_HOLLOW:
            {   
                // A ninth of the span instead of a tenth: round(1.44) = 1 and round(-1.44) = -1.
                // The outline (1,17), (3,19), (19,3), (17,1) is a thin hollow bar along the
                // diagonal.
                final int yOffset = (int) Math.round(dx * 0.09);
                final int xOffset = (int) Math.round(dy * 0.09);
                
                final Polygon wedge = new Polygon();
                wedge.addPoint(p1.x + xOffset, p1.y - yOffset);
                wedge.addPoint(p1.x - xOffset, p1.y + yOffset);
                wedge.addPoint(p2.x - xOffset, p2.y + yOffset);
                wedge.addPoint(p2.x + xOffset, p2.y - yOffset);
                
                g2.drawPolygon(wedge);
                break;
            }
            case ANY:
            {
                g2.setFont(Preferences.createFont((float) 8.0));
                final String anyString = "ANY";
                final Dimension dimensions = Helpers.dimensionHelper.getTextSize(g2, anyString, g2.getFont());
                
                // The text box is centred on the bond midpoint (10,10) and widened by one pixel on
                // each side and one below, so the gap cut in the line is a little wider than the
                // text.
                final Rectangle textRect = new Rectangle((p2.x - p1.x) / 2 + p1.x - dimensions.width / 2 - 1,
                                                         (p1.y - p2.y) / 2 + p2.y - dimensions.height / 2,
                                                         dimensions.width + 2, dimensions.height + 1);
                Shape clip = g2.getClip();
                // With no clip set, the 20x20 icon area is used so the subtraction has an area to
                // start from. The clip restored afterwards is then that rectangle, not null.
                if (clip == null)
                    clip = new Rectangle(0, 0, 20, 20);
                final Area area = new Area(clip);
                area.subtract(new Area(textRect));
                // The line is drawn through a clip with the text box removed, which leaves a gap
                // in it. The clip is restored before drawString so the text itself is not cut
                // away.
                g2.setClip(area);
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                g2.setClip(clip);
                // The baseline sits half the text height below the midpoint, plus one, matching
                // the box above.
                g2.drawString(anyString, (p2.x - p1.x) / 2 + p1.x - dimensions.width / 2,
                                         (p1.y - p2.y) / 2 + p2.y + dimensions.height / 2 + 1);
                break;
            }
            case UNKNOWN:
            {
                // Same gap-and-label layout as ANY, but with a single larger "?" as the label.
                g2.setFont(Preferences.createFont((float) 12.0));
                final String unknownString = "?";
                final Dimension dimensions = Helpers.dimensionHelper.getTextSize(g2, unknownString, g2.getFont());
                
                final Rectangle textRect = new Rectangle((p2.x - p1.x) / 2 + p1.x - dimensions.width / 2 - 1,
                                                         (p1.y - p2.y) / 2 + p2.y - dimensions.height / 2,
                                                         dimensions.width + 2, dimensions.height + 1);
                Shape clip = g2.getClip();
                if (clip == null)
                    clip = new Rectangle(0, 0, 20, 20);
                final Area area = new Area(clip);
                area.subtract(new Area(textRect));
                g2.setClip(area);
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                g2.setClip(clip);
                g2.drawString(unknownString, (p2.x - p1.x) / 2 + p1.x - dimensions.width / 2,
                                             (p1.y - p2.y) / 2 + p2.y + dimensions.height / 2 + 1);
                break;
            }
            case ZERO:
            {
                // Four 2x2 dots stepping by (dx/4, dy/4) = (4,-4) from p3, with top-left corners
                // (4,15), (8,11), (12,7) and (16,3).
                for (int i = 0; i < 4; i++)
                {
                    g2.fillOval(p3.x - 2, p3.y + 1, 2, 2);
                    p3.x += dx / 4;
                    p3.y += dy / 4;
                }
                break;
            }
            case DATIVE:
            {
                g2.drawLine(p1.x, p1.y, p2.x, p2.y);
                
                // The head offsets are 40% of the span: yOffset = 6 and xOffset = -6. The filled
                // tip (18,2), (12,5), (16,8) forms an arrowhead resting on p2.
                final int yOffset = (int) Math.round(dx * 0.40);
                final int xOffset = (int) Math.round(dy * 0.40);
                
                final Polygon tip = new Polygon();
                tip.addPoint(p2.x, p2.y);
                tip.addPoint(p2.x + xOffset, p2.y + yOffset / 2);
                tip.addPoint(p2.x + xOffset / 2 + 1, p2.y + yOffset);
                
                g2.fillPolygon(tip);
                break;
            }
            case ZIGZAG:
            {
                // Widens the run to (4,18)-(20,2). dx and dy are not used below; the direction
                // comes from the bearing instead.
                p1.x = 4;
                p2.x = 20;
                final double angle = (Math.PI * 2.0d) - GeomUtils.bearing(new Point2f(p1.x, p1.y), new Point2f(p2.x, p2.y), 0.0d, false);
                
                final float length = 4.0f;
                
                final GeneralPath path = new GeneralPath();
                int x = p1.x;
                int y = p1.y;
                path.moveTo(p1.x, p1.y);
                
                // The segment count is the bond length divided by each segment's advance along it,
                // 4·cos(π/4) ≈ 2.83. For a length near 22.6 this is about 8, truncated toward
                // zero.
                final int n = (int) (Point2D.distance(p1.x, p1.y, p2.x, p2.y) / (length * Math.cos(Math.PI / 4.0d)));
                
                for (int i = 0; i < n; i++)
                {
                    // Even steps turn -π/4 and odd steps +π/4 from the bond direction, so the
                    // 4-unit segments alternate sides.
                    double endAngle = -Math.PI / 4.0d;
                    if ((i & 1) == 1)
                        endAngle = Math.PI / 4.0d;
                    
                    final int x2 = (int) Math.round(x + (length * Math.cos(angle + endAngle)));
                    final int y2 = (int) Math.round(y + (length * Math.sin(angle + endAngle)));
                    // Appends the current vertex, then computes the next one for the following
                    // pass.
                    path.lineTo(x, y);
                    x = x2; y = y2;
                }
                
                g2.draw(path);
                break;
            }
            case WAVY:
            {
                final GeneralPath path = new GeneralPath();
                path.moveTo(p1.x, p1.y);
                
                // length ≈ 22.63, so n = round(4.53) = 5. (u, v) ≈ (0.707, -0.707) is the unit
                // direction of the bond.
                final float length = (float) Point2D.distance(p1.x, p1.y, p2.x, p2.y);
                final int n = Math.round(length / 5.0f);
                final float u = dx / length; final float v = dy / length;
                
                for (int i = 1; i < n; i++)
                {
                    // Points are spaced every 5 units along the bond. Each quadratic's control
                    // point sits 2.5 back, at the segment midpoint, and 5 out to alternating
                    // sides. With i running 1..4, the wave ends 20 units along, short of p2.
                    final float x = p1.x + (i * 5 * u); final float y = p1.y + (i * 5 * v);
                    
                    // add quad segment
                    path.quadTo(x - (2.5f * u) + (5 * (((i % 2) == 0) ? 1 : -1) * v),
                                y - (2.5f * v) + (5 * (((i % 2) == 0) ? -1 : 1) * u),
                                x, y);
                }
                
                g2.draw(path);
                break;
            }
            case STEREO_ZIGZAG:
            {
                // The bond's bearing with a quarter-turn offset; its cosine and sine give the
                // direction in which the zigzag swings.
                final double angle = GeomUtils.bearing(new Point2f(p1.x, p1.y), new Point2f(p2.x, p2.y), Math.PI / 2.0d, false);
                
                final GeneralPath path = new GeneralPath();
                path.moveTo(p1.x, p1.y);
                for (int i = 0; i < 8; i++)
                {
                    // The amplitude grows with u = i/8, from 0 at p1 to 5·7/8 = 4.375 on the last
                    // vertex, so the zigzag widens toward p2 like a wedge.
                    final float u = i / (float) 8;
                    final float x = p1.x + (dx * u); final float y = p1.y + (dy * u);
                    final float length = 5.0f * u;

                    path.lineTo((float) (x + (length * Math.cos(angle) * (((i % 2) == 0) ? 1 : -1))),
                                (float) (y - (length * Math.sin(angle) * (((i % 2) == 0) ? 1 : -1))));
                }
                
                // The last segment always ends exactly on p2, however far the last swing went.
                path.lineTo(p2.x, p2.y);
                g2.draw(path);
                break;
            }
            case STEREO_WAVY:
            {
                final GeneralPath path = new GeneralPath();
                path.moveTo(p1.x, p1.y);
                final float length = (float) Point2D.distance(p1.x, p1.y, p2.x, p2.y);
                // Shorter 3.2-unit waves: n = round(22.63/3.2) = 7, so there are six loop curves
                // plus one closing curve.
                final int n = Math.round(length / 3.2f);
                
                final float u = dx / length;
                final float v = dy / length;
                
                for (int i = 1; i < n; i++)
                {
                    // t = i/n scales the 6.5 amplitude so the wave widens along the bond, starting
                    // near 0.93 at i = 1.
                    final float t = i / (float) n;
                    final float x1 = p1.x + (i * 3.2f * u); final float y1 = p1.y + (i * 3.2f * v);

                    path.quadTo(x1 - (1.6f * u) + (6.5f * t * (((i % 2) == 0) ? 1 : -1) * v),
                                y1 - (1.6f * v) + (6.5f * t * (((i % 2) == 0) ? -1 : 1) * u),
                                x1, y1);
                }
                
                // The closing curve to p2 uses the full 6.5 amplitude. n's parity picks its side,
                // so the alternation continues; n = 7 is odd.
                path.quadTo(p2.x - (1.6f * u) + (6.5f * (((n % 2) == 0) ? 1 : -1) * v),
                            p2.y - (1.6f * v) + (6.5f * (((n % 2) == 0) ? -1 : 1) * u),
                            p2.x, p2.y);
                
                g2.draw(path);
                break;
            }
        }
    }
    
    @Override
    public final void perform()
    {
        // The element mediator is used when present: the connect tool is made active first and
        // then given this bond order.
        if (this.elementMediator != null)
        {
            this.elementMediator.getToolPanel().setActiveTool(this.elementMediator.getToolPanel().getConnectTool());
            this.elementMediator.getToolPanel().getConnectTool().setConnectMode(this.bondType);
        }
        else if (this.moleculeMediator != null)
        {
            this.moleculeMediator.getToolHandler();
            this.moleculeMediator.getToolHandler();
            throw null;
        }
    }

    @Override
    public final String getTooltip()
    {
        // Only the zero bond gets a two-line HTML tooltip; every other order gets its label plus "
        // Bond".
        if (this.bondType == BondOrder.ZERO)
            return "<html>Zero/Ionic Bond<br>" +
                   "<small>-For explicit connectivity</small></html>";
        
        return this.bondType.getLabel() + " Bond";
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        // -1 means no shortcut. Orders not listed in the switch keep -1 and get null.
        int keyEvent = -1;
        // Digits 0 to 6 match bond multiplicity, and U and D select the protruding and recessed
        // wedges.
        switch (this.bondType)
        {
            case ZERO:
                keyEvent = KeyEvent.VK_0; break;
            case SINGLE:
                keyEvent = KeyEvent.VK_1; break;
            case PROTRUDING:
                keyEvent = KeyEvent.VK_U; break;
            case RECESSED:
                keyEvent = KeyEvent.VK_D; break;
            case DOUBLE:
                keyEvent = KeyEvent.VK_2; break;
            case TRIPLE:
                keyEvent = KeyEvent.VK_3; break;
            case QUADRUPLE:
                keyEvent = KeyEvent.VK_4; break;
            case QUINTUPLE:
                keyEvent = KeyEvent.VK_5; break;
            case SEXTUPLE:
                keyEvent = KeyEvent.VK_6; break;
        }
        
        return (keyEvent != -1) ? KeyStroke.getKeyStroke(keyEvent, 0) : null;
    }
}

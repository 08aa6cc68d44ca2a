/*
 * Records freehand strokes drawn with the mouse and paints them. A press starts a new path and
 * drags append points to it. On release, a short quick click becomes a small closed dot, and a
 * drawn path is simplified and added to the stroke list. After each release it updates the owning
 * CharacterPanel, if there is one, and calls onStrokeFinished, which subclasses override to react.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.vecmath.Point2f;

public class StrokeCanvas extends JPanel implements MouseListener, MouseMotionListener {
    /**
     * Null for canvases outside a CharacterPanel, such as the analysis canvas.
     */
    private final CharacterPanel owner;
    /**
     * Live list returned by getStrokes; CanvasClearListener clears it in place.
     */
    private final ArrayList strokes;
    private FreehandPath current;
    private Point lastPoint;
    private long pressTime;

    public StrokeCanvas(CharacterPanel panel) {
        this.strokes = new ArrayList();
        this.pressTime = 0L;
        this.owner = panel;
        this.setPreferredSize(new Dimension(50, 50));
        this.setBackground(PlatformFlags.darkTheme ? SketcherOptions.colorBackgroundDark.value : SketcherOptions.colorBackground.value);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        // Copies the cursor of the main application's drawing canvas.
        this.setCursor(ProgramImpl.getInstance3().getViews().getCanvas().getCursor());
    }

    @Override
    protected void paintComponent(Graphics window) {
        super.paintComponent(window);
        // Painting is skipped when there is nothing to show; an in-progress path with a single
        // point is not drawn.
        if (this.current != null && this.current.getPoints().size() > 1 || !this.strokes.isEmpty()) {
            Graphics2D g2;
            GraphicsUtils.applyBasicHints(g2 = (Graphics2D) window);
            if (this.current != null && this.current.getPoints().size() > 1) {
                this.current.setSmooth(this.current.getPoints().size() > 2);
                this.current.setStrokeWidth(1.5F);
                this.current.paint(g2);
            }

            for (FreehandPath l : (ArrayList<FreehandPath>) this.strokes) {
                // Closed paths such as click dots are filled once with their border colour so they
                // appear solid; the fill flag keeps this from repeating.
                if (l.isClosed() && !l.isPaintFill()) {
                    l.setPaintFill(true);
                    l.setFillColor(l.getBorderColor());
                }

                // Smoothing needs at least three points.
                l.setSmooth(l.getPoints().size() > 2);
                l.setStrokeWidth(1.5F);
                l.paint(g2);
            }
        }
    }

    @Override
    public void mouseDragged(MouseEvent mouse) {
        // A drag that arrives with no current path starts one first.
        if (this.current == null) {
            this.mousePressed(mouse);
        }
        MarkedPoint2f mouse2 = new MarkedPoint2f(mouse.getX(), mouse.getY());
        // Points within 1 pixel of the previous point are dropped, which also avoids stacking
        // duplicates.
        if (this.current.getPoints().isEmpty() || mouse2.distance((Point2f) this.current.getPoints().get(this.current.getPoints().size() - 1)) > 1.0F) {
            this.current.getPoints().add(mouse2);
            this.repaint();
        }
    }

    @Override
    public void mouseMoved(MouseEvent mouse) {
    }

    @Override
    public void mouseClicked(MouseEvent mouse) {
    }

    @Override
    public void mousePressed(MouseEvent mouse) {
        this.pressTime = System.currentTimeMillis();
        this.lastPoint = mouse.getPoint();
        this.current = new FreehandPath();
        this.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent mouse) {
        // A click is a release within 4 pixels of the press point and at most 500 ms after it; it
        // makes a dot only when the drawn path is missing or shorter than 4.
        if (this.lastPoint != null && this.lastPoint.distance(mouse.getPoint()) < 4 && System.currentTimeMillis() - this.pressTime <= 500L) {
            if (this.current == null || this.current.totalLength() < 4.0F) {
                // a short click becomes a small closed dot
                FreehandPath stroke = new FreehandPath();
                MarkedPoint2f center = new MarkedPoint2f((float) mouse.getX(), (float) mouse.getY());
                stroke.getPoints().add(center);
                double step = Math.PI * 2 / 12;
                // Adds 13 points at 30-degree steps on a 2.5-pixel circle around the centre, the
                // 13th repeating the first at 360 degrees; y is subtracted because screen y grows
                // downward.
                for (int i = 0; i < 13; ++i) {
                    stroke.getPoints().add(new MarkedPoint2f(center.x + (float) Math.cos(i * 0.5235987755982988) * 2.5F, center.y - (float) Math.sin(i * 0.5235987755982988) * 2.5F));
                }

                stroke.setClosed(true);
                this.strokes.add(stroke);
            }
        }

        // A path is kept if it has more than one point, except for a two-point path whose ends are
        // closer than the hover-distance preference.
        if (this.current != null && this.current.getPoints().size() > 1 && (this.current.getPoints().size() != 2 || !(this.current.getPoints().get(0).distance((Point2f) this.current.getPoints().get(this.current.getPoints().size() - 1)) < Preferences.drawingHoverDistance.value))) {
            PolylineSimplifier simplifier = new SpacingReducer(this.current.getPoints());
            ((SpacingReducer) simplifier).resetMinSpacing(5);
            ArrayList points;
            // The path is rebuilt only when simplification dropped points; the cast requires the
            // returned points to be MarkedPoint2f.
            if ((points = simplifier.getSimplified()).size() != this.current.getPoints().size()) {
                this.current.getPoints().clear();
                for (Point2f point : (ArrayList<Point2f>) points) {
                    this.current.getPoints().add((MarkedPoint2f) point);
                }
            }
            this.strokes.add(this.current);
        }

        // Clearing the current path ends the stroke, whether it was kept or discarded above.
        this.current = null;
        if (this.owner != null) {
            this.owner.updateBorder(true);
        }

        this.onStrokeFinished();
        this.repaint();
    }

    @Override
    public void mouseEntered(MouseEvent mouse) {
    }

    @Override
    public void mouseExited(MouseEvent mouse) {
    }

    public void onStrokeFinished() {
    }

    public final ArrayList getStrokes() {
        return this.strokes;
    }
}

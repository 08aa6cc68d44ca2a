/*
 * Drives a repeating animation whose value, times 10, is kept as the dash phase. On each step it
 * schedules a SelectionRepainter on the Swing event thread to repaint the selection outlines.
 * drawSelectionOutline maps model bounds to screen strips using the render scale and the drawing
 * origin, so only the outline edges are repainted.
 */
package unnamed;

import java.awt.EventQueue;

import javax.vecmath.Point2f;

final class SelectionAnimator implements ValueAdjustable {
    private final Animator dash;
    private float phase;
    final SelectionManager owner;

    public SelectionAnimator(SelectionManager owner) {
        this.owner = owner;
        this.dash = new Animator(-1, this);
        this.phase = 0.0F;
        this.dash.setInterval(100);
        this.dash.setEase(AnimationEase.DEFAULT);
        this.dash.setRepeatCount(-1.0D);
        this.dash.setDuration(1000);
        this.dash.setDirection(AnimationDirection.FIRST);
        this.dash.setInitialValue(1.0F);
        this.dash.setInterpolator(AnimationInterpolator.FIRST);
    }

    @Override
    public final void setValue(float value) {
        this.phase = value * 10.0F;
        EventQueue.invokeLater(new SelectionRepainter(this));
    }

    /**
     * Repaints four thin strips instead of the whole rectangle: left at x, right at w, top at y
     * and bottom at h, so w and h are the far edges, as SelectionRepainter passes them. A model
     * value maps to the screen as value × scale + origin: x 10, scale 2 and origin 5 give 25, so
     * the 3-pixel strip covers 24 to 26.
     */
    final void drawSelectionOutline(float x, float y, float w, float h, float width, float height) {
        Point2f origin = owner.app.getDrawing().getOrigin();

        owner.app.getViews().getCanvas().repaint((int)(x * Preferences.scaleRender.value + origin.x) - 1, (int)(y * Preferences.scaleRender.value + origin.y) - 1, 3, (int)(height * Preferences.scaleRender.value) + 2);
        owner.app.getViews().getCanvas().repaint((int)(w * Preferences.scaleRender.value + origin.x) - 1, (int)(y * Preferences.scaleRender.value + origin.y) - 1, 3, (int)(height * Preferences.scaleRender.value) + 2);
        owner.app.getViews().getCanvas().repaint((int)(x * Preferences.scaleRender.value + origin.x) - 1, (int)(y * Preferences.scaleRender.value + origin.y) - 1, (int)(width * Preferences.scaleRender.value) + 2, 3);
        owner.app.getViews().getCanvas().repaint((int)(x * Preferences.scaleRender.value + origin.x) - 1, (int)(h * Preferences.scaleRender.value + origin.y) - 1, (int)(width * Preferences.scaleRender.value) + 2, 3);

    }

    @Override
    public final void commit() {
    }

    public final void restart() {
        this.dash.start();
    }

    @Override
    public final void reset() {
    }
}

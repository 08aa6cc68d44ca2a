/*
 * Writes PathConsumer calls onto a GeneralPath, tracking whether a subpath is open and the last
 * point drawn.
 */
package unnamed;

import java.awt.geom.GeneralPath;

final class PathBuilderSink
extends PathConsumer {
    private GeneralPath path;
    private boolean open = false;
    private float lastX = 0.0f;
    private float lastY = 0.0f;

    public PathBuilderSink(GeneralPath path) {
        this.path = path;
    }

    @Override
    public final void closePath() {
        this.path.closePath();
        this.open = false;
    }

    @Override
    public final void curveTo(float c1, float c2, float c3, float c4, float x1, float y1) {
        if (!this.open) {
            // Unlike lineTo, a cubic cannot start a subpath and throws instead.
            throw new RuntimeException();
        }
        this.path.curveTo(c1, c2, c3, c4, x1, y1);
        this.lastX = x1;
        this.lastY = y1;
    }

    @Override
    public final void lineTo(float x1, float y1) {
        if (!this.open) {
            // On a closed sink, the first lineTo opens the subpath with moveTo instead, which is
            // how each offset pass begins.
            this.moveTo(x1, y1);
            return;
        }
        // Points within 0.01 of the last drawn point on both axes are dropped.
        if (Math.abs(x1 - this.lastX) < 0.01 && Math.abs(y1 - this.lastY) < 0.01) {
            return;
        }
        this.path.lineTo(x1, y1);
        this.lastX = x1;
        this.lastY = y1;
    }

    @Override
    public final void quadTo(float c1, float c2, float x1, float y1) {
        if (!this.open) {
            // A quadratic with no open subpath is ignored.
            return;
        }
        this.path.quadTo(c1, c2, x1, y1);
        this.lastX = x1;
        this.lastY = y1;
    }

    @Override
    public final void moveTo(float x1, float y1) {
        this.open = true;
        this.path.moveTo(x1, y1);
    }
}

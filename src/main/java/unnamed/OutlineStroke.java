/*
 * Builds an outline by drawing each subpath twice, shifted half the width to either side along one
 * fixed direction given by angle. Path elements are appended to a chain of OffsetSegment links. A
 * moveTo, a close or the end of the iterator ends the chain, which is then written once from head
 * to tail and once from tail to head into a fresh PathBuilderSink. Every subpath accumulates into
 * one non-zero-winding GeneralPath.
 */
package unnamed;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

public final class OutlineStroke
implements Stroke {
    private float width;
    public final float angle;

    public OutlineStroke(float width, float angle) {
        this.width = width;
        // Scales the argument by π and adds a constant in radians; e.g. 0.5 gives about 1.8326.
        this.angle = (float)(angle * Math.PI + 0.2617993877991494);
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        GeneralPath result = new GeneralPath(Path2D.WIND_NON_ZERO);
        PathIterator fpi = shape.getPathIterator(null);
        PathSegment curPart = null;
        float[] coords = new float[6];
        float pathStartX = 0.0f;
        float pathStartY = 0.0f;
        float curPenX = 0.0f;
        float curPenY = 0.0f;
        boolean done = fpi.isDone();
        while (!done) {
            boolean isJoin;
            int segType;
            if (!fpi.isDone()) {
                segType = fpi.currentSegment(coords);
                if (segType == PathIterator.SEG_CLOSE) {
                    // A close adds an explicit line back to the subpath start unless the pen is
                    // already within 0.01 of it on both axes, so no zero-length segment is
                    // chained.
                    if (Math.abs(curPenX - pathStartX) > 0.01 || Math.abs(curPenY - pathStartY) > 0.01) {
                        curPart = curPart.lineTo(pathStartX, pathStartY);
                    }
                }
                isJoin = segType == PathIterator.SEG_CLOSE || segType == PathIterator.SEG_MOVETO;
            } else {
                // Past the last element, a synthetic moveTo flushes the final chain; done ends the
                // loop and keeps fpi.next from being called again.
                segType = PathIterator.SEG_MOVETO;
                isJoin = true;
                done = true;
            }
            if (isJoin && curPart != null) {
                // emit one side from the first segment forward, then the other side from the last segment back
                PathSegment start = curPart;
                GeneralPath destShape = result;
                PathBuilderSink sink = new PathBuilderSink(destShape);
                boolean isCW = true;
                OffsetSegment n = (OffsetSegment)start;
                // curPart may be any link of the chain, so first walk back to the head.
                while (n.previous != null) {
                    n = (OffsetSegment)n.previous;
                }
                OffsetSegment s = n;
                while (s != null) {
                    isCW = s.emitOffset(sink, this.width / 2.0f, isCW, true);
                    s = (OffsetSegment)s.next;
                }
                // The backward pass starts opposite the side the forward pass ended on, which
                // takes account of every flip made along the way.
                boolean isCW2 = !isCW;
                n = (OffsetSegment)start;
                while (n.next != null) {
                    n = (OffsetSegment)n.next;
                }
                s = n;
                while (s != null) {
                    isCW2 = s.emitOffset(sink, this.width / 2.0f, isCW2, false);
                    s = (OffsetSegment)s.previous;
                }
                curPart = null;
            }
            switch (segType) {
                case PathIterator.SEG_MOVETO: {
                    curPenX = coords[0];
                    curPenY = coords[1];
                    pathStartX = coords[0];
                    pathStartY = coords[1];
                    // Starts a fresh chain at the subpath start; the link created for the
                    // synthetic final moveTo is never emitted.
                    curPart = new OffsetSegment(this, curPenX, curPenY);
                    break;
                }
                case PathIterator.SEG_LINETO: {
                    curPart = curPart.lineTo(coords[0], coords[1]);
                    curPenX = coords[0];
                    curPenY = coords[1];
                    break;
                }
                case PathIterator.SEG_QUADTO: {
                    curPart = curPart.quadTo(coords[0], coords[1], coords[2], coords[3]);
                    curPenX = coords[2];
                    curPenY = coords[3];
                    break;
                }
                case PathIterator.SEG_CUBICTO: {
                    curPart = curPart.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                    curPenX = coords[4];
                    curPenY = coords[5];
                    break;
                }
                default: {
                    break;
                }
            }
            if (!done) {
                fpi.next();
            }
        }
        return result;
    }
}

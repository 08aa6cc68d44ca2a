/*
 * Link in a chain of path segments that can draw itself shifted by a fixed offset along the owning
 * OutlineStroke's angle. When a quadratic or cubic is appended, it records the curve parameters in
 * [0, 1] at which the y derivative vanishes in a frame turned by minus that angle; the offset
 * flips to the other side at those points. emitOffset then writes the shifted piece into a
 * PathBuilderSink, forward or backward, splitting curves at those parameters, and returns the side
 * it ended on so the next link continues from it.
 */
package unnamed;

final class OffsetSegment
extends PathSegment {
    /**
     * Ascending curve parameters where the offset side flips; only curveTo and quadTo assign it,
     * and it stays null when no parameter falls in [0, 1].
     */
    private float[] roots;
    private OutlineStroke outline;

    public OffsetSegment(OutlineStroke outline, float startX, float startY) {
        super(startX, startY);
        this.outline = outline;
    }

    private OffsetSegment(OutlineStroke outline) {
        this.outline = outline;
    }

    @Override
    protected final PathSegment createSegment() {
        return new OffsetSegment(this.outline);
    }

    @Override
    public final PathSegment curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        OffsetSegment result = (OffsetSegment)super.curveTo(x1, y1, x2, y2, x3, y3);
        // The new segment and its predecessor are turned by minus the stroke angle for the
        // measurement and turned back before returning.
        result.rotate(-this.outline.angle);
        result.previous.rotate(-this.outline.angle);
        // zeros of the derivative of the rotated cubic
        float[] t2 = result.yCoefficients();
        // With y(t) = a t³ + b t² + c t + d, y'(t) = 3a t² + 2b t + c, so the roots are (-2b ±
        // √(4b² − 12ac)) / 6a; a negative discriminant leaves roots null.
        float discriminant = 4.0f * t2[1] * t2[1] - 12.0f * t2[0] * t2[2];
        if (discriminant >= 0.0f) {
            float sqrt = (float)Math.sqrt(discriminant);
            float root0 = -1.0f;
            float root1;
            // A double root is counted once, in root1, while root0 stays -1.
            if (sqrt == 0.0f) {
                root1 = -2.0f * t2[1] / (6.0f * t2[0]);
            } else {
                root1 = (-2.0f * t2[1] + sqrt) / (6.0f * t2[0]);
                root0 = (-2.0f * t2[1] - sqrt) / (6.0f * t2[0]);
            }
            if (!result.isValidParameter(root1)) {
                root1 = -1.0f;
            }
            if (!result.isValidParameter(root0)) {
                root0 = -1.0f;
            }
            if (root0 < root1) {
                float p = root1;
                root1 = root0;
                root0 = p;
            }
            // E.g. roots 0.7 and 0.3 give [0.3, 0.7]; if only 0.3 survives, the -1 ends up in
            // root1 and the third branch yields [0.3]; if neither survives, null.
            result.roots = root1 >= 0.0f && root0 <= 1.0f ? new float[]{root1, root0} : (root1 >= 0.0f && root1 <= 1.0f ? new float[]{root1} : (root0 >= 0.0f && root0 <= 1.0f ? new float[]{root0} : null));
        }
        result.rotate(this.outline.angle);
        result.previous.rotate(this.outline.angle);
        return result;
    }

    @Override
    public final PathSegment quadTo(float x1, float y1, float x2, float y2) {
        OffsetSegment result = (OffsetSegment)super.quadTo(x1, y1, x2, y2);
        result.rotate(-this.outline.angle);
        result.previous.rotate(-this.outline.angle);
        float[] t2 = result.yCoefficients();
        // y(t) = a t² + b t + c has y'(t) = 2a t + b, so its one turning point is t = -b / 2a,
        // kept only inside [0, 1]; e.g. a = 2 and b = -2 give t = 0.5.
        float val = -t2[1] / (2.0f * t2[0]);
        if (val >= 0.0f && val <= 1.0f) {
            result.roots = new float[]{val};
        }
        result.rotate(this.outline.angle);
        result.previous.rotate(this.outline.angle);
        return result;
    }

    @Override
    public final String toString() {
        String base = describe(null);
        String roots = null;
        if (this.roots == null) {
            roots = null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            int i = 0;
            while (i < this.roots.length) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(Float.toString(this.roots[i]));
                ++i;
            }
            sb.append("]");
            roots = sb.toString();
        }
        return "Segment[ path=" + base + ", t=" + roots + "]";
    }

    public final boolean emitOffset(PathBuilderSink sink, float offset, boolean isCW, boolean isForward) {
        // A segment of type 0 draws nothing and passes the side through unchanged.
        if (this.type == 0) {
            return isCW;
        }
        // At a joint, the tangent angles on either side are compared with the stroke angle;
        // opposite signs of their sines mean the path crosses the offset direction there, so the
        // side flips.
        if (this.previous != null && this.previous.type != 0 && isForward) {
            float pt1angle = this.previous.angleAt(1.0f, -1);
            float pt2angle = this.angleAt(0.0f, 1);
            if (Math.sin(pt1angle - this.outline.angle) * Math.sin(pt2angle - this.outline.angle) < 0.0) {
                isCW = !isCW;
            }
        } else if (this.next != null && !isForward) {
            float pt1angle = this.next.angleAt(0.0f, 1);
            float pt2angle = this.angleAt(1.0f, -1);
            if (Math.sin(pt1angle - this.outline.angle) * Math.sin(pt2angle - this.outline.angle) < 0.0) {
                isCW = !isCW;
            }
        }
        // E.g. angle 0 and offset 5 give (5, 0), or (-5, 0) when isCW is false.
        float dx = (float)(offset * Math.cos(this.outline.angle));
        float dy = (float)(offset * Math.sin(this.outline.angle));
        if (!isCW) {
            dx = -dx;
            dy = -dy;
        }
        float x0 = this.previous.coords[this.previous.coords.length - 2];
        float y0 = this.previous.coords[this.previous.coords.length - 1];
        switch (this.type) {
            case 1: {
                float x1 = x0;
                float y1 = y0;
                float x2 = this.coords[0];
                float y2 = this.coords[1];
                // Each piece begins with lineTo to its first shifted point, which links it to the
                // sink's current path or, on a fresh sink, opens the subpath.
                if (isForward) {
                    sink.lineTo(x1 + dx, y1 + dy);
                    sink.lineTo(x2 + dx, y2 + dy);
                    break;
                }
                sink.lineTo(x2 + dx, y2 + dy);
                sink.lineTo(x1 + dx, y1 + dy);
                break;
            }
            case 2: {
                if (this.roots == null) {
                    if (isForward) {
                        sink.lineTo(x0 + dx, y0 + dy);
                        sink.quadTo(this.coords[0] + dx, this.coords[1] + dy, this.coords[2] + dx, this.coords[3] + dy);
                        break;
                    }
                    sink.lineTo(this.coords[2] + dx, this.coords[3] + dy);
                    sink.quadTo(this.coords[0] + dx, this.coords[1] + dy, x0 + dx, y0 + dy);
                    break;
                }
                // With a root, the curve is drawn from its polynomial form: adding (dx, dy) to the
                // constant terms shifts the whole curve, and the start point is its Horner
                // evaluation at startT.
                float[] t2 = this.xCoefficients();
                float[] t3 = this.yCoefficients();
                float startT = isForward ? 0.0f : 1.0f;
                float endT = isForward ? 1.0f : 0.0f;
                sink.lineTo((t2[0] * startT + t2[1]) * startT + t2[2] + dx, (t3[0] * startT + t3[1]) * startT + t3[2] + dy);
                float position = this.roots[0];
                PathConsumer.appendQuadratic(sink, startT, position, t2[0], t2[1], t2[2] + dx, t3[0], t3[1], t3[2] + dy);
                // the offset switches to the other side at the root
                isCW = !isCW;
                dx = -dx;
                dy = -dy;
                // Jump straight across to the other side at the root before drawing the rest.
                sink.lineTo((t2[0] * position + t2[1]) * position + t2[2] + dx, (t3[0] * position + t3[1]) * position + t3[2] + dy);
                PathConsumer.appendQuadratic(sink, position, endT, t2[0], t2[1], t2[2] + dx, t3[0], t3[1], t3[2] + dy);
                break;
            }
            case 3: {
                if (this.roots == null) {
                    if (isForward) {
                        sink.lineTo(x0 + dx, y0 + dy);
                        sink.curveTo(this.coords[0] + dx, this.coords[1] + dy, this.coords[2] + dx, this.coords[3] + dy, this.coords[4] + dx, this.coords[5] + dy);
                        break;
                    }
                    sink.lineTo(this.coords[4] + dx, this.coords[5] + dy);
                    sink.curveTo(this.coords[2] + dx, this.coords[3] + dy, this.coords[0] + dx, this.coords[1] + dy, x0 + dx, y0 + dy);
                    break;
                }
                float[] t2 = this.xCoefficients();
                float[] t3 = this.yCoefficients();
                float startT = isForward ? 0.0f : 1.0f;
                float endT = isForward ? 1.0f : 0.0f;
                sink.lineTo(((t2[0] * startT + t2[1]) * startT + t2[2]) * startT + t2[3] + dx, ((t3[0] * startT + t3[1]) * startT + t3[2]) * startT + t3[3] + dy);
                float previous = startT;
                // Roots are visited in ascending order going forward and descending order going
                // backward; e.g. [0.3, 0.7] forward gives the pieces 0→0.3, 0.3→0.7 and 0.7→1,
                // with a jump to the opposite side before each piece after the first.
                int i = isForward ? 0 : this.roots.length - 1;
                boolean finished = false;
                while (!finished) {
                    float root = this.roots[i];
                    PathConsumer.appendCubic(sink, previous, root, t2[0], t2[1], t2[2], t2[3] + dx, t3[0], t3[1], t3[2], t3[3] + dy);
                    isCW = !isCW;
                    dx = -dx;
                    dy = -dy;
                    sink.lineTo(((t2[0] * root + t2[1]) * root + t2[2]) * root + t2[3] + dx, ((t3[0] * root + t3[1]) * root + t3[2]) * root + t3[3] + dy);
                    previous = root;
                    if (isForward) {
                        ++i;
                    } else {
                        --i;
                    }
                    finished = i < 0 || i >= this.roots.length;
                }
                PathConsumer.appendCubic(sink, previous, endT, t2[0], t2[1], t2[2], t2[3] + dx, t3[0], t3[1], t3[2], t3[3] + dy);
                break;
            }
        }
        // The caller passes this ending side to the next segment.
        return isCW;
    }
}

/*
 * Composes two strokes: the outline produced by the first stroke is used as the input shape for
 * the second, so the second stroke works on the first one's result.
 */
package unnamed;

import java.awt.Shape;
import java.awt.Stroke;

public final class ChainedStroke implements Stroke {
    private final Stroke first;
    private final Stroke second;

    public ChainedStroke(Stroke first, Stroke second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        Shape inner = this.first.createStrokedShape(shape);
        Shape outer = this.second.createStrokedShape(inner);
        return outer;
    }
}

package unnamed;

import javax.measure.Measure;

/**
 * An element property value with its source: a measure setting under the name the property
 * tables use.
 */
public final class ElementProperty extends MeasureSetting {
    public ElementProperty(Measure measure, Reference source) {
        // Adds nothing to MeasureSetting; only the type differs.
        super(measure, source);
    }
}

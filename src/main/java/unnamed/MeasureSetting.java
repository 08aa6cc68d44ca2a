package unnamed;

import javax.measure.Measure;
import javax.measure.quantity.Quantity;

/**
 * Setting holding a measure, which may be null. The type parameter names the kind of quantity.
 */
public class MeasureSetting<Q extends Quantity> extends SettingBase {
    private final Measure measure;

    public MeasureSetting(Measure measure, Reference setting) {
        super(measure, setting);
        this.measure = measure;
    }

    public final Measure getMeasure() {
        return this.measure;
    }

    /**
     * Both null, so the base class logs nothing.
     */
    public static MeasureSetting createEmpty() {
        return new MeasureSetting(null, null);
    }

    public final Measure getEntry() {
        return this.measure;
    }
}

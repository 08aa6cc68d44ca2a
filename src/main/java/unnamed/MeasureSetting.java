package unnamed;

import javax.measure.Measure;

/**
 * Setting holding a measure, which may be null.
 */
public class MeasureSetting extends SettingBase {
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
}

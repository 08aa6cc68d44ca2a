/*
 * Keeps an Integer with its Reference; getMeasure returns it unchanged, null included.
 */
package unnamed;

public class IntegerSetting extends SettingBase {
    private final Integer value;

    public IntegerSetting(Integer value, Reference reference) {
        super(value, reference);
        this.value = value;
    }

    public final Integer getMeasure() {
        return this.value;
    }
}

package unnamed;

/**
 * Setting holding a boxed integer, which may be null.
 */
public final class IntegerSetting extends SettingBase {
    private final Integer value;

    public IntegerSetting(Integer value, Reference reference) {
        super(value, reference);
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }
}

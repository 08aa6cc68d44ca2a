/*
 * Keeps the Reference of a setting; the value is only checked, never stored. A non-null value with
 * a null reference prints a line to standard error naming the runtime subclass.
 */
package unnamed;

public abstract class SettingBase {
    private final Reference setting;

    public SettingBase(Object value, Reference reference) {
        this.setting = reference;
        if (reference == null && value != null) {
            System.err.println("Null " + this.getClass().getSimpleName() + " Reference: " + value);
        }
    }

    public final Reference getSetting() {
        return this.setting;
    }
}

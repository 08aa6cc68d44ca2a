package unnamed;

/**
 * The year an element was discovered, with the source that gives it: an integer setting under
 * the name the discovery citations use.
 */
public final class Discovery extends IntegerSetting {
    public Discovery(Integer year, Reference reference) {
        // Year and source are passed to the integer setting as given.
        super(year, reference);
    }
}

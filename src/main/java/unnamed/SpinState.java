package unnamed;

/**
 * Spin state of an ion, as the ionic-radius tables give it. The tables name the same state in
 * more than one way, so each state has two names with one value.
 */
final class SpinState {
    /** No spin state is given for the radius. */
    static final int NONE = 0;
    /**
     * The aliases share a value, so comparisons by value treat both names as one state.
     */
    static final int UNSPECIFIED = NONE;
    static final int HIGH_SPIN = 1;
    static final int HIGH = HIGH_SPIN;
    static final int LOW_SPIN = 2;
    static final int LOW = LOW_SPIN;

    private SpinState() {
    }
}

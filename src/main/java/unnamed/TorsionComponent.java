package unnamed;

/**
 * One Fourier term of a proper torsion: V (1 + cos(n phi - phase)), with V the barrier already
 * divided by the number of paths it is shared among.
 */
public final class TorsionComponent {
    /**
     * For example, V = 1.2, n = 3 and phase 0 give 2.4 at phi = 0 and 1.2(1 + cos 180) = 0 at phi
     * = 60.
     */
    private final double barrierHeight;
    private final double phase;
    private final int periodicity;

    public TorsionComponent(double barrierHeight, double phase, int periodicity) {
        this.barrierHeight = barrierHeight;
        this.phase = phase;
        this.periodicity = periodicity;
    }

    /**
     * In kcal/mol.
     */
    public final double getBarrierHeight() {
        return barrierHeight;
    }

    /**
     * In degrees.
     */
    public final double getPhase() {
        return phase;
    }

    public final int getPeriodicity() {
        return periodicity;
    }

    /**
     * A term with no barrier or no periodicity adds nothing.
     */
    public final boolean isActive() {
        // The comparison is exact, so any nonzero barrier counts as active.
        return barrierHeight != 0 && periodicity != 0;
    }
}

/*
 * Holds two measure settings that start as empty MeasureSettings with null measure and reference;
 * each is read and replaced on its own, with no check on what a setter receives.
 */
package unnamed;

public final class MeasurePair {
    private MeasureSetting first;
    private MeasureSetting second;

    public MeasurePair() {
        this.first = MeasureSetting.createEmpty();
        this.second = MeasureSetting.createEmpty();
    }

    public final MeasureSetting getFirst() {
        return this.first;
    }

    public final void setFirst(MeasureSetting first) {
        this.first = first;
    }

    public final MeasureSetting getSecond() {
        return this.second;
    }

    public final void setSecond(MeasureSetting second) {
        this.second = second;
    }
}

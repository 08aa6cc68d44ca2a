/*
 * Groups three measure settings and a fixed array of four more, each starting as an empty
 * MeasureSetting with null measure and reference. The three named slots are swapped through
 * setters. getOthers hands out the live array, so its four slots are replaced by writing into it,
 * and the array itself is never reassigned.
 */
package unnamed;

public final class BondLengthSet {
    private MeasureSetting first;
    private MeasureSetting second;
    private MeasureSetting third;
    private MeasureSetting[] others;

    public BondLengthSet() {
        this.first = MeasureSetting.createEmpty();
        this.second = MeasureSetting.createEmpty();
        this.third = MeasureSetting.createEmpty();
        this.others = new MeasureSetting[]{MeasureSetting.createEmpty(),
                MeasureSetting.createEmpty(), MeasureSetting.createEmpty(),
                MeasureSetting.createEmpty()};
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

    public final MeasureSetting getThird() {
        return this.third;
    }

    public final void setThird(MeasureSetting third) {
        this.third = third;
    }

    public final MeasureSetting[] getOthers() {
        return this.others;
    }
}

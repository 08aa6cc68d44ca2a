/*
 * Holds one interval of the shared arc-length axis that TurningFunctionMetric builds when it
 * compares two shapes. It keeps the interval's start and end positions, a type for each end
 * telling which shape supplied that bound (1 for the first, 2 for the second), and each shape's
 * turning angle across the interval. Every field is mutable because the distance code shifts and
 * relinks segments in place.
 */
package unnamed;

public final class Segment {

	private int start, end, startType, endType;
	private float startAngle, endAngle;
	
	public Segment(int st, int en, int stt, int ent, float stA, float enA) {
		start = st;
		end = en;
		startType = stt;
		endType = ent;
		startAngle = stA;
		endAngle = enA;
	}

	public final int getStart() {
		return start;
	}

	public final void setStart(int start) {
		this.start = start;
	}

	public final int getEnd() {
		return end;
	}

	public final void setEnd(int end) {
		this.end = end;
	}

	public final int getStartType() {
		return startType;
	}

	public final void setStartType(int startType) {
		this.startType = startType;
	}

	public final int getEndType() {
		return endType;
	}

	public final void setEndType(int endType) {
		this.endType = endType;
	}

	public final float getStartAngle() {
		return startAngle;
	}

	public final void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

	public final float getEndAngle() {
		return endAngle;
	}

	public final void setEndAngle(float endAngle) {
		this.endAngle = endAngle;
	}
	
}

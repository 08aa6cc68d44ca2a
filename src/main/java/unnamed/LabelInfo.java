package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The stereo labels met along a ligand, read as like or unlike a reference label, for the CIP
 * rule that prefers like pairs (R with R or M, S with S or P).
 */
public final class LabelInfo implements Comparable {

	/** The normalized labels; the first is the reference. */
	private final List<PropertyValue> labels = new ArrayList<>();

	public LabelInfo(PropertyValue reference) {
		// The reference is kept even when it normalizes to null, so index 0 always holds the
		// reference.
		labels.add(normalize(reference));
	}

	/**
	 * The form a label is compared in: R, M and seqCis count as R; S, P and seqTrans as S;
	 * others are no stereo label (null).
	 */
	public static PropertyValue normalize(PropertyValue label) {
		if (label == null)
			return null;
		switch (label) {
			case R:
			case M:
			case seqCis:
				return PropertyValue.R;
			case S:
			case P:
			case seqTrans:
				return PropertyValue.S;
			default:
				return null;
		}
	}

	/** The reference label, or null when it was no stereo label. */
	public PropertyValue getLabel() {
		return labels.isEmpty() ? null : labels.get(0);
	}

	/** Adds a label met along the ligand; one that is no stereo label is left out. */
	public void addLabel(PropertyValue label) {
		PropertyValue normalized = normalize(label);
		if (normalized != null)
			labels.add(normalized);
	}

	/**
	 * Compares the like/unlike sequences: at the first place where one is like its reference and
	 * the other not, the like one ranks higher.
	 */
	public int compareWith(LabelInfo other) {
		PropertyValue reference = getLabel();
		PropertyValue otherReference = other.getLabel();
		int size = Math.min(labels.size(), other.labels.size());
		// Index 0 is the reference itself, so comparing starts at 1 and stops at the shorter
		// list's end.
		for (int i = 1; i < size; i++) {
			// Identity comparison is enough, since normalize returns only the R or S constant or
			// null.
			boolean like = labels.get(i) == reference;
			boolean otherLike = other.labels.get(i) == otherReference;
			if (like && !otherLike)
				return 1;
			if (!like && otherLike)
				return -1;
		}
		// Equal when no place differs, including when one sequence simply ends first.
		return 0;
	}

	@Override
	public int compareTo(Object o) {
		// An argument that is not a LabelInfo throws ClassCastException.
		return compareWith((LabelInfo) o);
	}
}

/*
 * Stores one weighted set of angles, each with an optional atom condition, and hands the angles
 * out one at a time. Layouts keep the originals and work on copy(), which adds the order list that
 * pickAngle consumes; order is shuffled only when PlatformFlags.randomSeed is -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class AngleOption {

	private final float weight;
	private final double[] angles;
	private final AtomMatcher[] conditions;

	/**
	 * Null in an instance built by the constructor; only copy() creates it, so pickAngle needs a
	 * copy.
	 */
	private ArrayList order;

	public AngleOption(final float weight, final int angles) {
		this.weight = weight;
		this.angles = new double[angles];
		this.conditions = new AtomMatcher[angles];
	}

	public final void setAngle(final int index, final double angle) {
		this.angles[index] = angle;
	}

	public final void setAngle(final int index, final double angle, final AtomMatcher cond) {
		this.angles[index] = angle;
		this.conditions[index] = cond;
	}

	public final float getWeight() {
		return this.weight;
	}

	public final double[] getAngles() {
		return this.angles;
	}

	public final AngleOption copy() {
		final AngleOption option = new AngleOption(this.weight, this.angles.length);
		option.order = new ArrayList(this.angles.length);
		for (int i = 0; i < this.angles.length; i++) {
			option.angles[i] = this.angles[i];
			option.conditions[i] = this.conditions[i];
			option.order.add(Integer.valueOf(i));
		}
		if (PlatformFlags.randomSeed == -1L) {
			Collections.shuffle(option.order);
		}
		return option;
	}

	public final double pickAngle(final DrawableAtom with) {
		if (this.conditions[0] != null) {
			// there are atom conditions for the angles - try to honour them
			for (int i = this.order.size() - 1; i >= 0; i--) {
				final Integer j = (Integer) this.order.get(i);
				if (this.conditions[j.intValue()].matches(with)) {
					this.order.remove(i);
					return this.angles[j.intValue()];
				}
			}
		}
		// With no match, pops the tail: with unshuffled order [0,1], calls return angles[1] and
		// then angles[0], and a third call throws.
		return this.angles[((Integer) this.order.remove(this.order.size() - 1)).intValue()];
	}
}

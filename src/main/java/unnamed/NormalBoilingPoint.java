package unnamed;

import java.util.ArrayList;

import javax.measure.unit.SI;

/**
 * <p>
 * Normal boiling point as calculated by Joback's group contribution method. The
 * resulting value will be in Kelvin.
 * </p>
 * 
 */
public final class NormalBoilingPoint extends GroupContributionProperty {

	/**
	 * Creates a new descriptor that predicts the normal boiling point of a
	 * molecule.
	 */
	public NormalBoilingPoint() {

		super("Normal Boiling Point", SI.KELVIN);
	}

	@Override
	protected final Object compute() {

		// 198.2 is the base value. Two C_NR_1 groups give 198.2 + 2 * 23.58 = 245.36 K.
		double r = 198.2;

		for (final JobackGroup g : this.contributions) {

			r += g.getBoilingIncrement();
		}

		return Double.valueOf(r);
	}
}

package unnamed;

import java.util.ArrayList;

import javax.measure.unit.SI;

/**
 * <p>
 * Normal freezing point as calculated by Joback's group contribution method.
 * The resulting value will be in Kelvin.
 * </p>
 * 
 */
public final class NormalFreezingPoint extends GroupContributionProperty {

	/**
	 * Creates a new descriptor that predicts the normal freezing point of a
	 * molecule.
	 */
	public NormalFreezingPoint() {

		super("Normal Freezing Point", SI.KELVIN);
	}

	@Override
	protected final Object compute() {

		// 122.5 is the base value. Two C_NR_1 groups give 122.5 + 2 * (-5.1) = 112.3 K.
		double r = 122.5;

		for (final JobackGroup g : this.contributions) {

			r += g.getFreezingIncrement();
		}

		return Double.valueOf(r);
	}
}

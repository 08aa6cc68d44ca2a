package unnamed;

import java.util.ArrayList;

import javax.measure.unit.SI;

/**
 * <p>
 * Liquid viscosity at 298 K.
 * </p>
 * 
 */
public final class LiquidViscosity extends GroupContributionProperty {

	/**
	 * The value is never changed, so compute always uses 298.
	 */
	private double temperature = 298.0;

	/**
	 * Creates a new liquid viscosity descriptor. The temperature argument is
	 * not applied; the descriptor always computes at 298 K.
	 * 
	 * @param temperatureValue
	 *            the requested temperature
	 */
	private LiquidViscosity(final float temperatureValue) {

		super("Liquid Viscosity (at 298K)", SI.NEWTON.times(SI.SECOND).divide(SI.METER.pow(2)));
	}

	/**
	 * Creates a new liquid viscosity descriptor for the default temperature
	 * (298).
	 */
	public LiquidViscosity() {

		this(298);
	}

	@Override
	protected final Object compute() {

		double b1 = 0.0;
		double b2 = 0.0;

		for (final JobackGroup g : this.contributions) {

			// Index 0 and index 1 are summed separately over all group occurrences.
			b1 += g.getCoefficientsB()[0];
			b2 += g.getCoefficientsB()[1];
		}

		final double mm = (Double) new MolecularMass().evaluate(this.molecule);
		// For an empty contribution list, the exponent is -597.82/298 - 11.202, about -13.208. The
		// result is then about 1.835e-6 times the molecular mass.
		return mm * Math.exp(((b1 - 597.82) / this.temperature) + b2 - 11.202);
	}
}

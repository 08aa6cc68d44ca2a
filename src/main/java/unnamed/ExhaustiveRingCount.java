package unnamed;

/**
 * Calculates the number of rings a molecule has.
 */
public final class ExhaustiveRingCount extends DescriptorBase {

	public ExhaustiveRingCount() {
		super("Exhaustive Ring Count");
	}

	@Override
	protected Object compute() {
		// Counts rings as found by the smallest-ring perceiver.
		return new SmallestRingPerceiver(molecule).getRings().size();
	}
}

package unnamed;

/**
 * Calculates the number of rings a molecule has according to Eulerian faces.
 */
public final class EulerFacetRingCount extends DescriptorBase {

	public EulerFacetRingCount() {
		super("Euler Facet Ring Count");
	}

	@Override
	protected Object compute() {
		// Counts rings as found by the second ring perceiver for this molecule.
		return new SizeLimitedRingPerceiver(molecule).getRings().size();
	}
}

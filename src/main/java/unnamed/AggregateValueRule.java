package unnamed;

/**
 * Classifies ring aromaticity from the summed electron counts of its atoms.
 */
public final class AggregateValueRule extends AromaticityChecker
{
	/**
	 * Stops without setting aromaticity if any atom's electron count is unknown, leaving the
	 * ring's earlier value.
	 */
	@Override protected final void applyRule(final Ring ring)
	{
		// Count up electrons contributed by each atom
		int electronCount = 0;
		for(final Atom2 atom: ring.getAtoms())
		{
			final AtomElectronCount count = AtomElectronCount.of(atom);
			if(count != null)
			{
				electronCount += count.count();
			}
			else
			{
				// Do not proceed, but return since ring features an element(s) that is not supported
				return;
			}
		}

		// Classify from the electron total
		ring.setAromaticity(classifyAromaticity(electronCount));
	}
}

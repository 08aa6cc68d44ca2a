/*
 * Computes the superpendentic index. It first marks the terminal atoms, then, for each atom,
 * multiplies its distances to those terminal atoms. It returns the square root of the sum of those
 * products.
 */
package unnamed;

import java.util.Arrays;

public final class SuperpendenticIndex extends UnitDescriptor
{
	private final static DistanceMatrix adjacencyBuilder = new DistanceMatrix();

	private static Reference reference;
	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("S", "Gupta"));
		reference.addAuthor(new Author("M", "Singh"));
		reference.setTitle("Superpendentic Index: A Novel Topological Descriptor for Predicting Biological Activity");
		reference.setVenue("J. Chem. Inf. Comput. Sci.");
		reference.setYear(1999);
		reference.setVolume(39);
		reference.setStartPage(272);
		reference.setEndPage(277);
	}

	public SuperpendenticIndex()
	{
		super("Superpendentic Index", javax.measure.unit.Unit.ONE);
		this.needsAromatization = true;
	}

	@Override
	protected final Object compute()
	{
		final Matrix adjacencyMatrix = (Matrix) adjacencyBuilder.evaluate(molecule);	// distance matrix

		final boolean[] tv = new boolean[molecule.getAtoms().size()];
		for(int t = 0; t < tv.length; t++)
		{
			final Atom a = (Atom) molecule.getAtoms().get(t);

			// Hydrogen neighbours are subtracted from the bond count, so only non-hydrogen
			// neighbours decide whether an atom is terminal.
			tv[t] = a.getBonds().size() - a.countHydrogenNeighbors() == 1;	// terminal
		}

		final boolean[] ij = tv;
		final double[] sp = new double[tv.length];	// products of shortest distances to terminal atoms
		Arrays.fill(sp, 1);
		for(int i = 0; i < sp.length; i++)
		{
			for(int j = 0; j < sp.length; j++)
			{
				// A zero entry, such as an atom's distance to itself, is skipped instead of
				// zeroing the product. An atom with no other terminal atom keeps its product of 1.
				if(ij[j] && adjacencyMatrix.get(i, j) != 0)
				{
					sp[i] *= adjacencyMatrix.get(i, j);
				}
			}
		}

		double sum = 0;
		for(final double p : sp)
		{
			sum += p;
		}
		// Example, propane as three heavy atoms: both ends are terminal, so sp is 2, 1, 2, and the
		// result is √5 ≈ 2.236.
		return Math.sqrt(sum);
	}
}

package unnamed;

import java.util.ArrayList;

import javax.measure.unit.Unit;

/**
 * <p>
 * LogP calculation by molecule size: number of carbons and number of
 * heteroatoms.
 * </p>
 * 
 */
public final class NcNhetLogP extends UnitDescriptor {

	/**
	 * The reference of the method.
	 */
	public static final Reference reference = new Reference(ReferenceType.JOURNAL_ARTICLE);

	static {

		NcNhetLogP.reference.addAuthor(new Author("Raimund", "Mannhold"));
		NcNhetLogP.reference.addAuthor(new Author("Gennadiy", "I", "Poda"));
		NcNhetLogP.reference.addAuthor(new Author("Claude", "Ostermann"));
		NcNhetLogP.reference.addAuthor(new Author("Igor", "V", "Tetko"));

		NcNhetLogP.reference.setTitle("Calculation of Molecular Lipophilicity: State-of-the-Art and Comparison of LogP Methods on More than 96,000 Compounds");
		NcNhetLogP.reference.setVenue("J. Pharm. Sci.");
		NcNhetLogP.reference.setYear(2009);
		NcNhetLogP.reference.setVolume(98);
		NcNhetLogP.reference.setStartPage(861);
		NcNhetLogP.reference.setEndPage(893);
	}

	/**
	 * Creates a new NC + NHET logP calculator.
	 */
	public NcNhetLogP() {

		super("Lipophilicity, logP, NC + NHET", Unit.ONE);
	}

	@Override
	protected final Object compute() {

		int nc = 0; // # of carbons
		int nhet = 0; // # of heteroatoms

		// Only atoms in the atom list are counted. Implicit hydrogens are never seen here, and
		// explicit hydrogens are skipped below, so hydrogens change neither count.
		for (final Atom atom : (ArrayList<Atom>) this.molecule.getAtoms()) {

			if (atom.getSymbol().equals(Element2.CARBON.getSymbol())) {

				nc++;
			} else if (!atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {

				// Every element other than carbon and hydrogen counts as a heteroatom, including
				// halogens and metals.
				nhet++;
			}
		}

		// Two carbons and one oxygen give 1.46 + 0.22 - 0.11 = 1.57. An empty molecule gives 1.46.
		return Double.valueOf(1.46 + (0.11 * nc) - (0.11 * nhet));
	}
}

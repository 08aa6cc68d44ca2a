/*
 * Estimates average molecular polarizability from MillerFragment contributions. Each atom is
 * tagged with at most one fragment through unique SMARTS matches, and the tagged contributions are
 * summed. The sum is then squared and scaled by four over the molecule's total electron count,
 * which TotalElectrons supplies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class AverageMolecularPolarizabilityMiller extends UnitDescriptor
{
	public static final Reference reference;

	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Kenneth", "J", "Miller"));
		reference.addAuthor(new Author("John", "A", "Savchik"));
		reference.setTitle("A New Empirical Method to Calculate Average Molecular Polarizabilities");
		reference.setVenue("J. Am. Chem. Soc.");
		reference.setYear(1979);
		reference.setVolume(101);
		reference.setStartPage(7206);
		reference.setEndPage(7213);
	}

	public static final Reference additivityReference;

	static {
		additivityReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		additivityReference.addAuthor(new Author("Kenneth", "J", "Miller"));
		additivityReference.setTitle("Additivity Methods in Molecular Polarizability");
		additivityReference.setVenue("J. Am. Chem. Soc.");
		additivityReference.setYear(1990);
		additivityReference.setVolume(112);
		additivityReference.setStartPage(8533);
		additivityReference.setEndPage(8542);
	}

	private static final TotalElectrons symmetryNumberCalculator = new TotalElectrons();

	static final SmartsParser contributionTable = new SmartsParser();

	public AverageMolecularPolarizabilityMiller()
	{
		super("Average Molecular Polarizability (Miller)", javax.measure.unit.NonSI.ANGSTROM.pow(3));
		this.needsKekulize = true;
		this.standardize = true;
	}

	@Override
	protected final Object compute()
	{
		double miller = 0.0;

		final ReactionMatchFinder finder = new ReactionMatchFinder(molecule);
		// One slot per atom, indexed like molecule.getAtoms(). The last fragment in allValues()
		// order to match an atom replaces any earlier one, so each atom adds one contribution at
		// most. Untouched slots stay null and add nothing.
		final MillerFragment[] fragments = new MillerFragment[molecule.getAtoms().size()];

		for(final MillerFragment fragment : MillerFragment.allValues())
		{
			for(final SmartsGroupList group : (ArrayList<SmartsGroupList>) fragment.getGroups())
				for(final HashMap<Atom, Atom> map : (ArrayList<HashMap<Atom, Atom>>) finder.uniqueMatches(group))
					fragments[molecule.getAtoms().indexOf(map.get(group.findFirstMolecule().getAtoms().get(0)))] = fragment;
		}

		for(final MillerFragment fragment : fragments)
			if (fragment != null)
				miller += fragment.getContribution();

		// The literal 4.0 makes the division floating point, so the Integer electron count does
		// not truncate it. Example: a fragment sum of 1.5 with 8 electrons gives 4.0 / 8 × 1.5² =
		// 0.5 × 2.25 = 1.125.
		return 4.0 / (Integer) symmetryNumberCalculator.evaluate(molecule) * Math.pow(miller, 2);
	}
}

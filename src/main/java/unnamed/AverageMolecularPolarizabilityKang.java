/*
 * Estimates average molecular polarizability by giving each atom at most one KangFragment and
 * summing the contributions of those fragments. Every SMARTS group of every fragment is matched
 * uniquely against the molecule. Each match tags the molecule atom that the group's first pattern
 * atom maps to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class AverageMolecularPolarizabilityKang extends UnitDescriptor
{
	public static final Reference reference;
	
	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Young", "Kee", "Kang"));
		reference.addAuthor(new Author("Mu", "Shik", "Jhon"));
		reference.setTitle("Additivity of Atomic Static Polarizabilities and Dispersion Coefficients");
		reference.setVenue("Theoret. Chim. Acta");
		reference.setYear(1982);
		reference.setVolume(61);
		reference.setStartPage(41);
		reference.setEndPage(48);
	}
	
	static final SmartsParser contributionTable = new SmartsParser();
	
	public AverageMolecularPolarizabilityKang()
	{
		super("Average Molecular Polarizability (Kang)", javax.measure.unit.NonSI.ANGSTROM.pow(3));
		this.needsKekulize = true;
		this.standardize = true;
	}

	@Override
	protected final Object compute()
	{	
		double kang = 0.0;
		final ReactionMatchFinder finder = new ReactionMatchFinder(molecule);
		// Indexed like molecule.getAtoms(). A later fragment in allValues() order overwrites an
		// earlier one on the same atom, so the last match wins and no atom is counted twice. Atoms
		// that no group reaches stay null and add nothing.
		final KangFragment[] fragments = new KangFragment[molecule.getAtoms().size()];
		for(final KangFragment fragment : KangFragment.allValues())
		{
			for(final SmartsGroupList group : (ArrayList<SmartsGroupList>) fragment.getGroups())
				for(final HashMap<Atom, Atom> map : (ArrayList<HashMap<Atom, Atom>>) finder.uniqueMatches(group))
					fragments[molecule.getAtoms().indexOf(map.get(group.findFirstMolecule().getAtoms().get(0)))] = fragment;
		}

		for(final KangFragment fragment : fragments)
			if (fragment != null)
				kang += fragment.getContribution();

		return kang;
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.measure.unit.Unit;

/**
 * <p>
 * Implementation of version 2.0 of the atom additive lipophilicity method
 * XlogP.
 * </p>
 * 
 */
public final class XlogP2 extends UnitDescriptor {

	/**
	 * The first reference of the method.
	 */
	public static final Reference referenceA = new Reference(ReferenceType.JOURNAL_ARTICLE);

	/**
	 * The second reference of the method.
	 */
	public static final Reference referenceB = new Reference(ReferenceType.JOURNAL_ARTICLE);

	static {

		XlogP2.referenceA.addAuthor(new Author("Renxiao", "Wang"));
		XlogP2.referenceA.addAuthor(new Author("Ying", "Fu"));
		XlogP2.referenceA.addAuthor(new Author("Luhua", "Lai"));

		XlogP2.referenceA.setTitle("A New Atom-Additive Method for Calculating Partition Coefficients");
		XlogP2.referenceA.setVenue("J. Chem. Inf. Comput. Sci.");
		XlogP2.referenceA.setYear(1997);
		XlogP2.referenceA.setVolume(37);
		XlogP2.referenceA.setStartPage(615);
		XlogP2.referenceA.setEndPage(621);

		XlogP2.referenceB.addAuthor(new Author("Renxiao", "Wang"));
		XlogP2.referenceB.addAuthor(new Author("Ying", "Gao"));
		XlogP2.referenceB.addAuthor(new Author("Luhua", "Lai"));

		XlogP2.referenceB.setTitle("Calculating parition coefficient by atom-additive method");
		XlogP2.referenceB.setVenue("Perspectives in Drug Discovery and Design");
		XlogP2.referenceB.setYear(2000);
		XlogP2.referenceB.setVolume(19);
		XlogP2.referenceB.setStartPage(47);
		XlogP2.referenceB.setEndPage(66);
	}

	static final SmartsParser patternCache = new SmartsParser();

	/**
	 * Creates a new XLogP prediction descriptor.
	 */
	public XlogP2() {

		super("Lipophilicity, logP, XlogP v2.0", Unit.ONE);

		this.standardize = true;
		// the atom types count implicit hydrogens: drawn ones are folded in first
		this.needsAromatization = true;
	}

	@Override
	protected final Object compute() {

		double sum = 0.0;

		// The array is indexed in the same order as getAtoms(). atomIndex below relies on that
		// order.
		final int[] pi = new int[this.molecule.getAtoms().size()];

		// examine each of this molecule's atoms for adjacent pi bonds
		Atom atom;
		Atom neighbour;
		Bond bond;
		for (int i = 0; i < pi.length; i++) {

			atom = (Atom) this.molecule.getAtoms().get(i);

			// gather atoms directly bound with this one
			final ArrayList neighbours = new ArrayList(atom.getBonds().size());
			for (final Bond neighbourBond : atom.getBonds()) {

				neighbours.add(neighbourBond.getOtherAtom(atom));
			}

			// iterate over all neighbours
			for (final Iterator iterator = neighbours.iterator(); iterator.hasNext();) {

				neighbour = (Atom) iterator.next();

				// iterate over bonds associated with the neighbour
				for (final Iterator bondIterator = neighbour.getBonds().iterator(); bondIterator.hasNext();) {

					bond = (Bond) bondIterator.next();

					// Only bonds leading away from the current atom count, so the atom's own
					// double bond to this neighbour is ignored.
					if ((!bond.isConnectedTo(atom)) && (bond.getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue())) {

						pi[i]++;
						// Each neighbour adds at most one, so pi[i] is the number of neighbours
						// carrying a multiple bond to some other atom.
						break;
					}
				}
			}
		}

		final int[] pp = pi;

		// stores the XLogP group that is associated with each atom (if any)
		final FragmentGroup[] atomGroups = new FragmentGroup[this.molecule.getAtoms().size()];

		SmartsGroupList pattern;
		int atomIndex;

		// iterate over all XLogP type fragment groups
		final ReactionMatchFinder tester = new ReactionMatchFinder(this.molecule);

		// An atom keeps the first group that matches and passes the pi test. The order of
		// FragmentGroup.getAll() and of each group's patterns therefore decides which contribution
		// wins.
		for (final FragmentGroup group : FragmentGroup.values()) {

			for (final SmartsGroupList element : group.getPatterns()) {

				pattern = element;

				// gather all matches
				final ArrayList map = tester.findMatches(pattern);

				HashMap matchMap;
				for (final Iterator iterIter = map.iterator(); iterIter.hasNext();) {

					// get the index of the atom matched by the pattern's first
					// atom
					matchMap = (HashMap) iterIter.next();

					// The atom mapped to the pattern's first atom is the one that gets typed.
					atomIndex = this.molecule.getAtoms().indexOf(matchMap.get(pattern.findFirstMolecule().getAtoms().get(0)));

					// does the # of associated pi bonds pass?
					boolean piPassed = false;

					// An empty required-count array accepts any pi count. Otherwise the pi count
					// must equal one of the listed values.
					if (group.getRequiredCounts().length > 0) {

						for (final int element0 : group.getRequiredCounts()) {

							if (element0 == pp[atomIndex]) {

								piPassed = true;
								break;
							}
						}

					} else {

						piPassed = true;
					}

					// add contribution of the group to the sum and mark the
					// atom
					if ((atomGroups[atomIndex] == null) && (piPassed)) {

						atomGroups[atomIndex] = group;

						sum += group.getContribution();
					}
				}
			}
		}

		// apply hydrogen bond-related contributions
		for (final BondGroup group : BondGroup.values()) {

			for (final SmartsGroupList element : group.getPatterns()) {

				pattern = element;
				// Hydrogen-bond terms are added once per unique match. They are independent of the
				// per-atom typing above.
				sum += tester.countUniqueMatches(pattern) * group.getContribution();
			}
		}

		return Double.valueOf(sum);
	}
}

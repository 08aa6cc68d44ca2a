package unnamed;

import java.util.ArrayList;

import javax.measure.unit.Unit;

/**
 * <p>
 * Base property for all group contribution methods that are based on Joback's
 * groups. Every subclass has to implement the {@link #compute()} method, which
 * performs the actual calculation based on the value of {@link #contributions}.
 * </p>
 * 
 */
public abstract class GroupContributionProperty extends UnitDescriptor {

	/**
	 * The reference for Joback's group contributions.
	 */
	public static final Reference reference = new Reference(ReferenceType.JOURNAL_ARTICLE);

	/**
	 * Collects all Joback groups that are part of a molecule.
	 * 
	 * @param molecule
	 *            the molecule
	 * @return an {@link ArrayList} containing {@link JobackGroup} instances
	 */
	public static ArrayList collectGroups(final Molecule molecule) {

		// The atom count is only a capacity hint. The list can grow past it when many groups
		// match.
		final ArrayList list = new ArrayList(molecule.getAtoms().size());
		final ReactionMatchFinder finder = new ReactionMatchFinder(molecule);

		int c;
		// Groups are visited in declaration order, so the list is grouped by enum order, not by
		// atom position.
		for (final JobackGroup group : JobackGroup.copyValues()) {

			// A group matched c times is added c times, so sums in subclasses scale with the
			// number of occurrences. Zero matches add nothing. A molecule with no matching group
			// yields an empty list, and each sum then equals its base constant.
			c = finder.countUniqueMatches(group.getPattern());
			for (int i = 0; i < c; i++) {

				list.add(group);
			}
		}

		return list;
	}

	/**
	 * The SMARTS lookup table used by all group contribution methods.
	 */
	protected static final SmartsParser lookupTable = new SmartsParser();

	/**
	 * The contributions of all groups of the molecule this descriptor is
	 * associated with.
	 */
	protected ArrayList<JobackGroup> contributions;

	/**
	 * When non-null, this list replaces the detected groups for every later call of isApplicable.
	 */
	private ArrayList customContributions;

	static {

		GroupContributionProperty.reference.addAuthor(new Author("K", "G", "Joback"));
		GroupContributionProperty.reference.addAuthor(new Author("R", "C", "Reid"));

		GroupContributionProperty.reference.setTitle("Estimation of Pure-Component Properties from Group Contributions");
		GroupContributionProperty.reference.setVenue("Chem. Eng. Commun.");
		GroupContributionProperty.reference.setYear(1987);
		GroupContributionProperty.reference.setVolume(57);
		GroupContributionProperty.reference.setStartPage(233);
		GroupContributionProperty.reference.setEndPage(243);
	}

	/**
	 * Creates a new group contribution property-based descriptor.
	 * 
	 * @param description
	 *            the user-legible description of the descriptor
	 * @param resultUnit
	 *            the unit the descriptor's result is expressed in
	 */
	public GroupContributionProperty(final String description, final Unit<?> resultUnit) {

		super(description, resultUnit);

		// Resonance check, standardization and aromatization are requested before matching.
		// Several patterns test ring membership, aromatic neighbours or double bonds, and can only
		// match once these steps have run.
		this.needsResonanceCheck = true;
		this.standardize = true;
		this.needsAromatization = true;
	}

	@Override
	protected final boolean isApplicable() {

		if (this.molecule != null) {

			// Recomputed on each call while a molecule is set. A custom list is used as the same
			// reference, not copied, so later changes to it show up in results. With no molecule,
			// contributions keep their previous value.
			this.contributions = (this.customContributions == null) ? GroupContributionProperty.collectGroups(this.molecule) : this.customContributions;
		}

		return super.isApplicable();
	}

	/**
	 * Sets custom group contributions that are used instead of the groups
	 * found in the molecule.
	 * 
	 * @param contributions
	 *            an {@link ArrayList} containing {@link JobackGroup} objects
	 */
	public final void setContributions(final ArrayList contributions) {

		// Passing null restores automatic group detection on the next isApplicable call.
		this.customContributions = contributions;
	}
}

package unnamed;

import java.util.Collection;

/**
 * Fixed arrangements of the neighbours around a single branching atom, used by the circular
 * placement before its even spread: a sulfonyl-like centre keeps its chain straight with the two
 * terminal chalcogens across it, a trihalomethyl group puts its halogens in a cross with the
 * remaining bond, and a quaternary carbon puts its four carbons in a cross. The first template
 * whose centre pattern matches is used.
 */
public enum RingTemplate {
	/**
	 * Angles are in radians, endo ones first. The chalcogens sit at right angles to the chain,
	 * which runs straight from 0 to pi.
	 */
	SULFONYL(CircleRingPlacement.chalcogenEndoPattern, CircleRingPlacement.chalcogenExoPattern, 2,
			new double[] { Math.PI / 2, 3 * Math.PI / 2 }, new double[] { 0.0, Math.PI }),
	TRIHALIDE(CircleRingPlacement.halogenEndoPattern, CircleRingPlacement.halogenExoPattern, 3,
			new double[] { Math.PI / 2, Math.PI, 3 * Math.PI / 2 }, new double[] { 0.0 }),
	QUATERNARY_CARBON(CircleRingPlacement.carbonEndoPattern, CircleRingPlacement.carbonExoPattern, 4,
			new double[] { 0.0, Math.PI / 2, Math.PI, 3 * Math.PI / 2 }, new double[0]);

	/**
	 * values() builds a new array on every call; this one is built once and returned as is.
	 */
	private static final RingTemplate[] ALL = values();

	/** Matches the neighbours the template places on its own angles. */
	private final AtomMatcher endo;
	/** Matches the other neighbours. */
	private final AtomMatcher exo;
	/** How many neighbours match endo; the centre has four neighbours in all. */
	private final int endoCount;
	private final double[] endoAngles;
	private final double[] exoAngles;

	RingTemplate(AtomMatcher endo, AtomMatcher exo, int endoCount, double[] endoAngles, double[] exoAngles) {
		this.endo = endo;
		this.exo = exo;
		this.endoCount = endoCount;
		this.endoAngles = endoAngles;
		this.exoAngles = exoAngles;
	}

	/** All templates, in the order they are tried. */
	public static RingTemplate[] allTemplates() {
		return ALL;
	}

	/** The pattern of the centre atom, which this template is. */
	public final RingTemplate getPattern() {
		return this;
	}

	/** Matches a centre atom with four neighbours of which exactly the template's count are endo and the rest exo. */
	public final AtomMatcher getFilter() {
		return new AtomMatcher() {
			@Override
			public boolean matches(Atom centre) {
				// Every template has four angles in all (2 + 2, 3 + 1, 4 + 0), so only a centre
				// with four bonds can match.
				if (centre.getBonds().size() != endoAngles.length + exoAngles.length) {
					return false;
				}
				int endoFound = 0;
				for (Bond bond : centre.getBonds()) {
					Atom neighbour = bond.getOtherAtom(centre);
					// A neighbour matching both patterns counts as endo; one matching neither
					// rules the centre out.
					if (endo.matches(neighbour)) {
						endoFound++;
					} else if (!exo.matches(neighbour)) {
						return false;
					}
				}
				// The count must be exact, so a centre with more or fewer endo neighbours than the
				// template's count is refused.
				return endoFound == endoCount;
			}
		};
	}

	/** Adds the template's arrangement as the one angle option of the centre atom. */
	public final void addAngles(java.util.ArrayList options) {
		// Slots are filled with the endo angles first, then the exo ones, and each slot carries
		// the matcher its neighbour must meet.
		AngleOption option = new AngleOption(1.0f, endoAngles.length + exoAngles.length);
		int i = 0;
		for (double angle : endoAngles) {
			option.setAngle(i++, angle, endo);
		}
		for (double angle : exoAngles) {
			option.setAngle(i++, angle, exo);
		}
		options.add(option);
	}
}

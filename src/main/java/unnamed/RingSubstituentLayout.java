/*
 * Builds angle options for the substituents at the two ends of a bond, or of a conjugated chain
 * treated as a bond from its start to its end atom. Atoms lie on a line at x = 0, 1, 2 and so on.
 * With a StereoGeometry, each end gets one option whose angles are tied to specific neighbours;
 * without one, a pair of two-bond ends uses the shared-index simple case, and otherwise free bonds
 * are spread evenly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class RingSubstituentLayout extends AbstractLayout {

	private final DrawableBond bond;
	private final ConjugatedChain ring;
	private final StereoGeometry angleModel;

	private static ArrayList toAtomList(final ConjugatedChain cc) {
		final ArrayList atoms = new ArrayList(cc.getAtoms().size());
		for (final Object element : cc.getAtoms()) {
			atoms.add((DrawableAtom) element);
		}
		return atoms;
	}

	private static ArrayList bondEnds(final DrawableBond bond) {
		final ArrayList atoms = new ArrayList(2);
		atoms.add(bond.getStart());
		atoms.add(bond.getEnd());
		return atoms;
	}

	public RingSubstituentLayout(final DrawableBond bond, final StereoGeometry angleModel) {
		super(bondEnds(bond));
		this.ring = null;
		this.bond = bond;
		this.angleModel = angleModel;
	}

	public RingSubstituentLayout(final ConjugatedChain ring, final StereoGeometry angleModel) {
		super(toAtomList(ring));
		this.ring = ring;
		// A bond from the chain's start to its end atom, so that assignAngles treats both
		// constructors alike.
		this.bond = new DrawableBond(null, null);
		this.bond.setAtom1(ring.getStartAtom());
		this.bond.setAtom2(ring.getEndAtom());
		this.angleModel = angleModel;
	}

	@Override
	public final void assignAngles() {
		final int last = this.ring == null ? 1 : this.ring.getAtoms().size() - 1;

		if (this.angleModel != null) {
			Bond b;

			Atom n11 = null, n12 = null, n21 = null, n22 = null;
			// Collects the outside neighbours of each end, skipping this bond and ring bonds; a
			// third neighbour overwrites n12.
			for (final Object element : (Collection) this.bond.getAtom1().getBonds()) {
				b = (Bond) element;
				if (b != this.bond && (this.ring == null || !this.ring.getBonds().contains(b))) {
					final Atom other = b.getOtherAtom(this.bond.getAtom1());
					if (n11 == null) {
						n11 = other;
					} else {
						n12 = other;
					}
				}
			}
			for (final Object element : (Collection) this.bond.getAtom2().getBonds()) {
				b = (Bond) element;
				if (b != this.bond && (this.ring == null || !this.ring.getBonds().contains(b))) {
					final Atom other = b.getOtherAtom(this.bond.getAtom2());
					if (n21 == null) {
						n21 = other;
					} else {
						n22 = other;
					}
				}
			}
			final DoubleBondRelation relation = this.angleModel.relationOf(new Atom[]{n11, n21});
			// Worked example: TRANS gives sign 1, so n21 sits at π + 2π/3 and n22 at π + 4π/3. Any
			// other relation gives sign 2, which swaps these two angles.
			final float sign = (relation == DoubleBondRelation.TRANS) ? 1.0f : 2.0f;

			AngleOption opt;

			// 2.0943951023931953 is 2π/3 and 4.1887902047863905 is 4π/3. The identity matchers let
			// pickAngle hand each neighbour its own angle.
			opt = new AngleOption(1.0f, n12 == null ? 1 : 2);
			opt.setAngle(0, 2.0943951023931953D, new AtomIdentityMatcher(n11));
			if (n12 != null) {
				opt.setAngle(1, 4.1887902047863905D, new AtomIdentityMatcher(n12));
			}
			((ArrayList) this.angleOptions.get(0)).add(opt);

			opt = new AngleOption(1.0f, n22 == null ? 1 : 2);
			opt.setAngle(0, Math.PI + sign * 2.0943951023931953D, new AtomIdentityMatcher(n21));
			if (n22 != null) {
				opt.setAngle(1, Math.PI + (2.0f / sign) * 2.0943951023931953D, new AtomIdentityMatcher(n22));
			}
			((ArrayList) this.angleOptions.get(last)).add(opt);
		} else if (((DrawableAtom) this.atoms.get(0)).getBonds().size() == 2 && ((DrawableAtom) this.atoms.get(last)).getBonds().size() == 2) {

			// typical double bond
			this.simpleCase = true;

			AngleOption option = new AngleOption(1.0f, 1);
			option.setAngle(0, 2.0943951023931953D);
			((ArrayList) this.angleOptions.get(0)).add(option);
			option = new AngleOption(0.1f, 1);
			option.setAngle(0, 4.1887902047863905D);
			((ArrayList) this.angleOptions.get(0)).add(option);

			option = new AngleOption(1.0f, 1);
			option.setAngle(0, 5.235987755982988D);
			((ArrayList) this.angleOptions.get(last)).add(option);
			option = new AngleOption(0.1f, 1);
			option.setAngle(0, 5.235987755982988D);
			((ArrayList) this.angleOptions.get(last)).add(option);
		} else {

			for (int i = 0; i < this.atoms.size(); i++) {

				// s counts the bonds that are not along the chain: one fewer for the link, and one
				// fewer again for inner chain atoms.
				int s = ((DrawableAtom) this.atoms.get(i)).getBonds().size() - 1;
				if (this.ring != null && i != 0 && i != last) {
					s--;
				}

				final double offset = i == last ? Math.PI : 0.0D;
				// A single free bond gets two equally weighted alternatives, 2π/3 or 4π/3 past the
				// offset, and the far end is shifted by π.
				if (s == 1) {
					// try one-bond angles
					AngleOption option = new AngleOption(1.0f, 1);
					option.setAngle(0, offset + 2.0943951023931953D);
					((ArrayList) this.angleOptions.get(i)).add(option);
					option = new AngleOption(1.0f, 1);
					option.setAngle(0, offset + 4.1887902047863905D);
					((ArrayList) this.angleOptions.get(i)).add(option);
				} else {

					final AngleOption option = new AngleOption(1.0f, s);
					// Spreads s angles evenly: s = 2 gives 2π/3 and 4π/3, and s = 3 gives π/2, π
					// and 3π/2. With s = 0 the option has no angles.
					final double delta = 6.283185307179586D / (s + 1);
					for (int j = 0; j < s; j++) {
						option.setAngle(j, offset + (j + 1) * delta);
					}
					((ArrayList) this.angleOptions.get(i)).add(option);

				}
			}
		}
	}

	@Override
	protected final void initCoordinates() {
		// Atom i lies at (i, 0); atom 0 keeps the origin set in the base constructor.
		for (int i = 1; i < this.coords.length; i++) {
			this.coords[i].x = i;
		}
	}

}

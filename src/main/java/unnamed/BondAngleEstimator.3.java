package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class BondAngleEstimator extends AtomTripleTerm {
	private static HashMap entries = new HashMap();
	private static HashMap lookup = new HashMap();
	private ColorLookup frame;
	private AngleResult defaultEntry;
	private int pathScore = 0;

	static {
		loadEntries();
		loadExtraEntries();
		lookup.put(Element.HYDROGEN, new float[] { 1.395F, -1.0F });
		lookup.put(Element.BORON, new float[] { -1.0F, 0.704F });
		lookup.put(Element.CARBON, new float[] { 2.494F, 1.016F });
		lookup.put(Element.NITROGEN, new float[] { 2.711F, 1.113F });
		lookup.put(Element.OXYGEN, new float[] { 3.045F, 1.337F });
		lookup.put(Element.FLUORINE, new float[] { 2.847F, -1.0F });
		lookup.put(Element.SILICON, new float[] { 2.35F, 0.811F });
		lookup.put(Element.PHOSPHORUS, new float[] { 2.35F, 1.068F });
		lookup.put(Element.SULFUR, new float[] { 2.98F, 1.249F });
		lookup.put(Element.CHLORINE, new float[] { 2.909F, 1.078F });
		lookup.put(Element.BROMINE, new float[] { 3.017F, -1.0F });
		lookup.put(Element.ASTATINE, new float[] { -1.0F, 0.825F });
		lookup.put(Element.IODINE, new float[] { 3.086F, -1.0F });
	}

	public BondAngleEstimator(final Atom2 o, final Atom2 c, final Atom2 p) {
		super(o, c, p);
	}

	public final void computeAngle(AtomLabel labelO, AtomLabel labelC, AtomLabel labelP, double length1, double length2, int i, int j) {
		int pathScore = i + j;

		/* IMPORTANT: the lower bits represent the terminal atoms, so
		 * they *must* be sorted, i.e. o < p
		 */
		int tRing = 0;

		Collection bonds = first.getBonds();
		for (final Iterator it = bonds.iterator(); it.hasNext();) {
			final Bond bond = (Bond) it.next();

			Atom2 a1 = bond.getOtherAtom(first);

			// First and last bonded directly means a three-membered ring.
			if (a1 == last) {
				// triangle
				tRing = 3;
				break;
			}

			// A neighbour of first, other than center, that is also bonded to last closes a
			// four-membered ring. The outer loop keeps scanning, so a later direct bond still
			// yields 3.
			if (a1 != center) {
				Atom2 a2 = last;
				Collection bonds2 = a2.getBonds();

				for (final Iterator ij = bonds2.iterator(); ij.hasNext();) {
					final Bond bond2 = (Bond) ij.next();
					if (a1 != bond2.getOtherAtom(a2))
						continue;

					tRing = 4;
					break;
				}
			}
		}

		this.pathScore = tRing + pathScore;

		// Ring bonus applies only when i + j is nonzero, e.g. 1 with a triangle gives 3 + 1 + 1 =
		// 5.
		if (pathScore != 0) {
			if (tRing == 3) {
				this.pathScore += 1;
			} else if (tRing == 4) {
				this.pathScore += 2;
			}
		}

		int ao = labelO.getIndex();
		int ap = labelC.getIndex();
		int aa = labelP.getIndex();

		// Puts the smaller terminal index first, so both orders of the same triple map to one key.
		if (ao > aa) {
			int ai = ao;
			ao = aa;
			aa = ai;
		}

		// Stays at MAX_VALUE without a molecule or a ring holding both terminals, which disables
		// the small-ring overrides.
		int minRingSize = Integer.MAX_VALUE;

		if (center.getMolecule() != null) {
			for (final Iterator it = center.getMolecule().getRings().iterator(); it.hasNext();) {
				final Ring ring = (Ring) it.next();

				int ringSize = ring.getAtoms().size();
				if (ringSize >= minRingSize)
					continue;
				if (!ring.getAtoms().contains(first))
					continue;
				if (!ring.getAtoms().contains(last))
					continue;

				minRingSize = ringSize;
			}
		}

		// key: path score, then smaller terminal, center and larger terminal index, base 255
		defaultEntry = (AngleResult) entries.get(this.pathScore * 16581375 + ao * 65025 + ap * 255 + aa);
		boolean fallback = false;

		// try the coarser categories of the terminal atoms
		if (defaultEntry == null) {
			int[] arr1 = labelO.getCategory().getValues();
			int[] arr2 = labelP.getCategory().getValues();

			// Index 0 is skipped. labelP's values must be at least as long as labelO's.
			for (int i1 = 1, l = arr1.length; i1 < l; ++i1) {
				int j1 = arr1[i1];
				int k1 = arr2[i1];

				if (j1 > k1) {
					int ta = j1;
					j1 = k1;
					k1 = ta;
				}

				if (entries.containsKey(this.pathScore * 16581375 + j1 * 65025 + ap * 255 + k1)) {
					defaultEntry = (AngleResult) entries.get(this.pathScore * 16581375 + j1 * 65025 + ap * 255 + k1);
					// A match on category 0 for both terminals keeps the angle but recomputes the
					// force.
					if (j1 == 0 && k1 == 0) {
						fallback = true;
					}

					break;
				}
			}
		}

		double t = defaultEntry == null ? 120.0 : defaultEntry.angle;

		if (defaultEntry == null) {
			fallback = true;

			final TileShape cat = labelC.getCategory();

			switch (cat.getHorizontalCount()) {
				case 2:
					if (center.getSymbol().equals(Element.OXYGEN.getSymbol())) {
						t = 105.0;
						break;
					} else if (((Element) ElementRegistry.bySymbol.get(center.getSymbol())).getAtomicNumber() > 10) {
						t = 95.0;
						break;
					} else if (cat.getSpanY() == 1) {
						t = 180.0;
						break;
					}
					break;

				case 3:
					if (cat.getVerticalCount() == 3 && cat.getOffsetY() == 0) {
						t = center.getSymbol().equals(Element.OXYGEN.getSymbol()) ? 107.0 : 92.0;
						break;
					}
					break;

				case 4:
					t = GeomUtils.tetrahedralAngle;
					break;
			}

			if (minRingSize < 5) {
				t = minRingSize == 3 ? 60.0 : 90.0;
			}
		}

		if (fallback) {
			Element z1 = (Element) ElementRegistry.bySymbol.get(first.getSymbol());
			Element z2 = (Element) ElementRegistry.bySymbol.get(center.getSymbol());
			Element z3 = (Element) ElementRegistry.bySymbol.get(last.getSymbol());

			// Every element of the triple must be in lookup. Terminals read column 0 and the
			// center column 1.
			float[] c0 = (float[]) lookup.get(z1);
			float[] c1 = (float[]) lookup.get(z2);
			float[] c2 = (float[]) lookup.get(z3);

			float r0 = c0[0];
			float r1 = c1[1];
			float r2 = c2[0];

			double boneLength = length1 - length2;
			double totalLength = length1 + length2;

			// Lengths 1.0 and 1.5 give (0.5 / 2.5)² = 0.04.
			double l = boneLength * boneLength / (totalLength * totalLength);

			double C = 1.75;

			if (minRingSize < 5) {
				// 1.75 becomes 0.0875 for three-rings and 1.4875 for four-rings.
				C *= minRingSize == 3 ? 0.05 : 0.85;
			}

			double r = Math.toRadians(t);

			// force constant estimated from the element parameters and the bond lengths
			double force = C * (double) r0 * (double) r1 * (double) r2 / (totalLength * r * r) * Math.exp(-2.0D * l);
			defaultEntry = new AngleResult((float) force, (float) t, "*");
		}

		forceConstant = defaultEntry.constant;
	}

	public final double getAngle() {
		return defaultEntry.angle;
	}

	/**
	 * Requires computeAngle first.
	 */
	public final boolean isLinear() {
		return Math.abs(defaultEntry.angle - 180.0f) < 5.0f;
	}

	public final int getPathScore() {
		return pathScore;
	}

	public final ColorLookup getFrame() {
		return frame;
	}

	public final void setFrame(final ColorLookup frame) {
		this.frame = frame;
	}

}

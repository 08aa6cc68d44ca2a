/*
 * Estimates an angle and a constant for a three-atom term: it looks them up in a static table and,
 * when that fails, estimates them with rules and a formula. computeAngle checks whether the two
 * outer atoms close a three- or four-membered ring and folds that count and the caller's i + j
 * into a score. It packs the score with three label indices into one base-255 int key and tries
 * that key first. Next it tries keys built from the outer atoms' category values. If nothing
 * matches, or only a category key whose two values are both zero, it computes the constant from
 * per-element float pairs and the two lengths, taking the angle from that entry or from
 * coordination and ring-size rules. The static block fills both maps once before any instance
 * runs, and the getters report what the last computeAngle call left behind.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

// Holds a static lookup table that maps numeric keys to AngleResult values.
public final class BondAngleEstimator extends AtomTripleTerm {

	/**
	 * Raw HashMap with keys boxed from int literals to Integer, so a lookup only matches when its
	 * key is also boxed as Integer. A long or a Long key with the same numeric value never
	 * matches. Because the map is raw, get returns Object and callers must cast to AngleResult.
	 * Nothing checks at compile time what type of value goes in.
   * Declared as a raw type, so the compiler checks neither keys nor values. Every put in this
   * class pairs an Integer key with an AngleResult, and any code that casts what get returns
   * depends on that pairing staying intact. Because the field is static, one map is shared by all
   * instances of the class. It starts empty: until the filling method has run, get returns null
   * for every key. HashMap has no locking, so the filling has to finish, and be made visible to
   * other threads, before they read from it.
	 */
	private static HashMap entries = new HashMap();
	/**
	 * Second static table, filled only in the static block: each key is an Element2 constant and
	 * each value a two-element float array. The fallback branch of computeAngle reads index 0 of
	 * the arrays for the two outer atoms and index 1 for the central atom, then multiplies the
	 * three floats, so changing a number here scales the fallback constant directly. Lookups use
	 * the Element2 that ElementRegistry.bySymbol returns, so they hit only when that object equals
	 * one of the keys put here. Like entries, the map is raw, so each read needs a cast to
	 * float[].
	 */
	private static HashMap lookup = new HashMap();

	/**
	 * Holds whatever ColorLookup the caller passes to setFrame. Nothing in this class reads it, so
	 * it stays null until set and has no effect on computeAngle.
	 */
	private ColorLookup frame;
	/**
	 * Result of the most recent computeAngle call. It refers either to an AngleResult held in the
	 * static entries map, shared by every estimator that hits the same key, or to a new
	 * AngleResult labelled "*" that the fallback builds for this instance alone. It is null until
	 * computeAngle runs, so getAngle and isLinear depend on that call coming first.
	 */
	private AngleResult defaultEntry;
	/**
	 * Score from the last computeAngle call, the ring count combined with i + j. The same number
	 * forms the top base-255 digit of the key tried first. It stays 0 until computeAngle runs.
	 */
	private int pathScore = 0;

	static {
		// Java runs this block once, during class initialization, before any constructor or static
		// method of the class can run, so both maps are full by the time computeAngle reads them.
		// populate runs before fillEntries; if both put the same key, HashMap.put keeps the value
		// from fillEntries because it is written last.
		populate();
		fillEntries();
		// Each pair below is read by position in the fallback: index 0 when the element is an
		// outer atom and index 1 when it is the central atom. With carbon at all three positions,
		// for example, the product r0 * r1 * r2 is 2.494 * 1.016 * 2.494, about 6.320. The numbers
		// are used exactly as stored.
		lookup.put(Element2.HYDROGEN, new float[] { 1.395F, -1.0F });
		lookup.put(Element2.BORON, new float[] { -1.0F, 0.704F });
		lookup.put(Element2.CARBON, new float[] { 2.494F, 1.016F });
		lookup.put(Element2.NITROGEN, new float[] { 2.711F, 1.113F });
		lookup.put(Element2.OXYGEN, new float[] { 3.045F, 1.337F });
		lookup.put(Element2.FLUORINE, new float[] { 2.847F, -1.0F });
		lookup.put(Element2.SILICON, new float[] { 2.35F, 0.811F });
		lookup.put(Element2.PHOSPHORUS, new float[] { 2.35F, 1.068F });
		lookup.put(Element2.SULFUR, new float[] { 2.98F, 1.249F });
		lookup.put(Element2.CHLORINE, new float[] { 2.909F, 1.078F });
		lookup.put(Element2.BROMINE, new float[] { 3.017F, -1.0F });
		lookup.put(Element2.ARSENIC, new float[] { -1.0F, 0.825F });
		lookup.put(Element2.IODINE, new float[] { 3.086F, -1.0F });
	}

	/**
	 * Passes the three atoms to the AtomTripleTerm constructor and sets nothing else, so
	 * defaultEntry is null and pathScore is 0 until computeAngle runs. computeAngle itself reads
	 * the inherited fields first, second and third, not these parameters.
	 */
	public BondAngleEstimator(final Atom o, final Atom c, final Atom p) {
		super(o, c, p);
	}

	/**
	 * Works in three stages and leaves its answer in defaultEntry, this.pathScore and the
	 * inherited field value: it scores the ring and path context, tries table keys from exact to
	 * coarse, and builds an estimate if needed. labelO and labelP describe the two outer atoms and
	 * labelC the central one, and only their getIndex and getCategory are called. length1 and
	 * length2 enter only the fallback formula, and i and j are only added together. Each call
	 * overwrites what the previous call left.
	 */
	public final void computeAngle(AtomEnvironment labelO, AtomEnvironment labelC, AtomEnvironment labelP, double length1, double length2, int i, int j) {
		// This local shadows the field of the same name. From here on, plain pathScore means i + j
		// and this.pathScore means the field. The difference matters at the bonus check further
		// down, which tests the local sum and not the field that already holds the ring count.
		int pathScore = i + j;

		/* IMPORTANT: the lower bits represent the terminal atoms, so
		 * they *must* be sorted, i.e. o < p
		 */
		int tRing = 0;

		// Walks the bonds of the first atom and looks at the atom on the other side of each one.
		// The raw Collection and Iterator mean each element is cast to Bond, so the collection has
		// to contain Bond objects only.
		Collection bonds = first.getBonds();
		for (final Iterator it = bonds.iterator(); it.hasNext();) {
			final Bond bond = (Bond) it.next();

			// a1 is the neighbour of first across this bond. The checks below compare it by
			// reference with third and with second.
			Atom a1 = bond.getOtherAtom(first);

			// If first's neighbour is third itself, first and third are bonded directly, so
			// together with the centre the three atoms close a three-membered ring.
			if (a1 == third) {
				// triangle
				tRing = 3;
				// Leaving the outer loop here makes 3 the final value. A 4 set while checking an
				// earlier neighbour is overwritten, so a three-membered ring wins whatever order
				// the bonds come in.
				break;
			}

			// The centre is skipped as a candidate fourth atom. Without this check, the path
			// first, second, third could count as a four-membered ring whenever second appears
			// among third's neighbours.
			if (a1 != second) {
				// Looks for a1 among the neighbours of third. If first and third are each bonded
				// to second, a shared neighbour a1 closes the four-atom cycle first, a1, third,
				// second.
				Atom a2 = third;
				Collection bonds2 = a2.getBonds();

				for (final Iterator ij = bonds2.iterator(); ij.hasNext();) {
					final Bond bond2 = (Bond) ij.next();
					// Moves on unless this bond of third leads back to a1.
					if (a1 != bond2.getOtherAtom(a2))
						continue;

					// The inner break stops scanning third's bonds, but the outer loop goes on. A
					// later neighbour of first that equals third can therefore still turn this 4
					// into 3.
					tRing = 4;
					break;
				}
			}
		}

		// Starts the field as ring count plus the local i + j. No ring with i + j = 2 gives 2, a
		// three-ring with i + j = 0 gives 3, and a four-ring with i + j = 0 gives 4.
		this.pathScore = tRing + pathScore;

		// Rings earn an extra point only when the local i + j is not zero. So a three-ring scores
		// 3 at sum 0 but 1 + 3 + 1 = 5 at sum 1 and 2 + 3 + 1 = 6 at sum 2. A four-ring scores 4
		// at sum 0, 1 + 4 + 2 = 7 at sum 1 and 2 + 4 + 2 = 8 at sum 2. Scores 3, 5, 6, 7 and 8
		// appear as the top digit of table keys such as 49744635, 83037438, 99488760, 116070390
		// and 132846843.
		if (pathScore != 0) {
			if (tRing == 3) {
				this.pathScore += 1;
			} else if (tRing == 4) {
				this.pathScore += 2;
			}
		}

		// ao and aa are the outer atoms' label indices and ap is the central one's. Each becomes
		// one base-255 digit of the key, so each must lie in 0..254 for keys to stay distinct. An
		// index of 255 would carry into the next digit: ap = 255 adds 65025, the same as ao = 1
		// with ap = 0.
		int ao = labelO.getIndex();
		int ap = labelC.getIndex();
		int aa = labelP.getIndex();

		// Puts the smaller outer index first so that a triple and its mirror share one key. At
		// score 0, ao = 5, ap = 1, aa = 1 swaps to ao = 1, aa = 5 and gives 65025 + 255 + 5 =
		// 65285, the same key the triple 1, 1, 5 produces.
		if (ao > aa) {
			int ai = ao;
			ao = aa;
			aa = ai;
		}

		// Integer.MAX_VALUE stands for "no ring found". It fails both minRingSize < 5 tests below,
		// so the ring-size adjustments happen only when a ring holding both first and third
		// exists.
		int minRingSize = Integer.MAX_VALUE;

		// With no molecule the ring scan is skipped and minRingSize keeps its sentinel value.
		if (second.getMolecule() != null) {
			// Raw iteration again: each element of getRings is cast to Ring.
			for (final Iterator it = second.getMolecule().getRings().iterator(); it.hasNext();) {
				final Ring ring = (Ring) it.next();

				int ringSize = ring.getAtoms().size();
				// Rings no smaller than the best so far are skipped before the membership checks
				// are paid for. The loop keeps the size of the smallest ring containing both first
				// and third; it does not check whether the centre belongs to that ring.
				if (ringSize >= minRingSize)
					continue;
				// Membership is tested with the contains method of whatever collection getAtoms
				// returns, so it follows that collection's equality rules.
				if (!ring.getAtoms().contains(first))
					continue;
				if (!ring.getAtoms().contains(third))
					continue;

				// Records the new minimum. Rings of sizes 6, 5 and 3 that all hold first and third
				// leave minRingSize at 3, whatever order they are visited in.
				minRingSize = ringSize;
			}
		}

		// key: path score, then smaller terminal, center and larger terminal index, base 255
		defaultEntry = (AngleResult) entries.get(this.pathScore * 16581375 + ao * 65025 + ap * 255 + aa);
		// fallback records that the number passed to value must be computed rather than read from
		// the table. It becomes true either when only the both-zero category key matches or when
		// no key matches at all.
		boolean fallback = false;

		// try the coarser categories of the terminal atoms
		if (defaultEntry == null) {
			// Category values of the two outer atoms, compared position by position. The loop
			// starts at 1, so index 0 of each array is never read.
			int[] arr1 = labelO.getCategory().getValues();
			int[] arr2 = labelP.getCategory().getValues();

			// Builds one key per array position, from 1 upward, and stops at the first key
			// present, so earlier positions win over later ones. The centre index ap and the score
			// stay exact. For example, with score 0 and ap = 1, values 3 and 2 at position 1 are
			// swapped to 2 and 3 and give 130050 + 255 + 3 = 130308, which is in the table with
			// angle 104.829.
			for (int i1 = 1, l = arr1.length; i1 < l; ++i1) {
				int j1 = arr1[i1];
				// arr2 is read at the same positions as arr1, and the loop length comes from arr1
				// only, so arr2 needs at least as many elements as arr1.
				int k1 = arr2[i1];

				// Same ordering as for the exact key: the smaller category value goes into the
				// higher digit, so mirrored pairs share one key.
				if (j1 > k1) {
					int ta = j1;
					j1 = k1;
					k1 = ta;
				}

				// containsKey and get both box the same int, and a key that is present is read a
				// second time by get.
				if (entries.containsKey(this.pathScore * 16581375 + j1 * 65025 + ap * 255 + k1)) {
					defaultEntry = (AngleResult) entries.get(this.pathScore * 16581375 + j1 * 65025 + ap * 255 + k1);
					// A hit with both values 0 lands on a key whose outer digits are zero, such as
					// 255 for centre 1 at score 0. Its stored angle is kept, but fallback is set,
					// so the entry is replaced and its first number, 0.0 for keys like 255, plays
					// no part.
					if (j1 == 0 && k1 == 0) {
						fallback = true;
					}

					// Ends the category search at the first key present, even when that key is the
					// both-zero one and the constant will still be computed.
					break;
				}
			}
		}

		// 120.0 is the starting angle when no key matched. Otherwise the matched entry's angle is
		// taken, including after a both-zero category hit.
		double t = defaultEntry == null ? 120.0 : defaultEntry.angle;

		// Only the no-match case reaches the coordination rules. A both-zero category hit keeps
		// its stored angle and skips this block.
		if (defaultEntry == null) {
			fallback = true;

			// The central atom's category supplies coordination, valence, multiple-bond and linear
			// values. A coordination other than 2, 3 or 4 leaves t at 120.0.
			final AtomProps cat = labelC.getCategory();

			// Every case ends in break, so no case falls through into the next.
			switch (cat.getCoordination()) {
				// Two neighbours: an oxygen centre gives 105.0; otherwise a centre with atomic
				// number above 10 gives 95.0; otherwise a linear value of 1 gives 180.0; otherwise
				// 120.0 stays. The tests run in that order, so a centre above atomic number 10
				// never reaches the linear test.
				case 2:
					// Compares symbols as strings, so the centre counts as oxygen exactly when its
					// symbol equals the one Element2.OXYGEN reports.
					if (second.getSymbol().equals(Element2.OXYGEN.getSymbol())) {
						t = 105.0;
						break;
					} else if (ElementRegistry.bySymbol.get(second.getSymbol()).getAtomicNumber() > 10) {
						t = 95.0;
						break;
					} else if (cat.getLinear() == 1) {
						t = 180.0;
						break;
					}
					break;

				case 3:
					// Three neighbours with valence 3 and a multiple-bond value of 0: a nitrogen
					// centre gets 107.0 and any other symbol 92.0. Every other three-neighbour
					// case keeps 120.0.
					if (cat.getValence() == 3 && cat.getMultipleBond() == 0) {
						t = second.getSymbol().equals(Element2.NITROGEN.getSymbol()) ? 107.0 : 92.0;
						break;
					}
					break;

				case 4:
					// Four neighbours take the GeomUtils tetrahedral constant, whatever the
					// element.
					t = GeomUtils.TETRAHEDRAL_ANGLE_DEGREES;
					break;
			}

			// Small rings override the coordination angle: a smallest ring of 3 gives 60.0 and any
			// other size below 5 gives 90.0. Sizes 5 and up, and the no-ring sentinel, leave t as
			// it is.
			if (minRingSize < 5) {
				t = minRingSize == 3 ? 60.0 : 90.0;
			}
		}

		// Reached for no match and for a both-zero category match. The stored entry, if there is
		// one, is replaced by a new object, so the shared table entry is never changed.
		if (fallback) {
			// Element2 values for the three atoms, found by symbol and used only as keys into
			// lookup.
			Element2 z1 = ElementRegistry.bySymbol.get(first.getSymbol());
			Element2 z2 = ElementRegistry.bySymbol.get(second.getSymbol());
			Element2 z3 = ElementRegistry.bySymbol.get(third.getSymbol());

			// The map is raw, so each value is cast to float[]. When atoms share an element, the
			// three variables can refer to the same array.
			float[] c0 = (float[]) lookup.get(z1);
			float[] c1 = (float[]) lookup.get(z2);
			float[] c2 = (float[]) lookup.get(z3);

			// Outer atoms contribute index 0 of their pair and the centre index 1. With first
			// oxygen, second carbon and third nitrogen this gives r0 = 3.045, r1 = 1.016 and r2 =
			// 2.711.
			float r0 = c0[0];
			float r1 = c1[1];
			float r2 = c2[0];

			// Difference and sum of the two lengths. Only their ratio enters the exponent, while
			// the sum also divides the constant directly.
			double boneLength = length1 - length2;
			double totalLength = length1 + length2;

			// l is the squared relative difference: 0 for equal lengths and larger the more they
			// differ. Lengths 1.0 and 1.5 give (-0.5)^2 / 2.5^2 = 0.25 / 6.25 = 0.04, so exp(-2 *
			// 0.04) is about 0.923. If both lengths are 0, the division is 0 / 0 and l is NaN.
			double l = boneLength * boneLength / (totalLength * totalLength);

			// Base multiplier before ring scaling; with no small ring it enters the product
			// unchanged.
			double C = 1.75;

			// Scales the multiplier for small rings: a three-ring gives 1.75 * 0.05 = 0.0875 and
			// any other size below 5 gives 1.75 * 0.85 = 1.4875. Larger rings and the sentinel
			// keep 1.75.
			if (minRingSize < 5) {
				C *= minRingSize == 3 ? 0.05 : 0.85;
			}

			// Math.toRadians converts the degree value because the formula divides by its square:
			// 120 degrees is about 2.0944 rad, squared about 4.3865. For 180 degrees the square is
			// pi squared, about 9.8696.
			double r = Math.toRadians(t);

			// force constant estimated from the element parameters and the bond lengths
			double force = C * (double) r0 * (double) r1 * (double) r2 / (totalLength * r * r) * Math.exp(-2.0D * l);
			// Worked case: carbon at all three positions, lengths 1.5 and 1.5, t = 120. Then l =
			// 0, so force = 1.75 * 2.494 * 1.016 * 2.494 / (3.0 * 4.3865), about 11.059 / 13.160 =
			// 0.840. Both numbers are narrowed to float and fill the same two argument positions
			// the table entries use, with the label "*". The new object belongs to this instance
			// only.
			defaultEntry = new AngleResult((float) force, (float) t, "*");
		}

		// Copies the chosen entry's constant field into the inherited field value. This is the
		// only place the method publishes that number.
		value = defaultEntry.constant;
	}

	/**
	 * Returns the angle of the entry chosen by the last computeAngle, a float in degrees widened
	 * to double. It relies on computeAngle having run, since defaultEntry starts out null.
	 */
	public final double getAngle() {
		return defaultEntry.angle;
	}

	/**
	 * True when the stored angle lies strictly within 5 degrees of 180. 176.0 and 180.0 qualify,
	 * but 175.0 does not, since |175 - 180| = 5 is not below 5. Stored 180.0 entries and the 180.0
	 * chosen for linear two-neighbour centres both qualify.
	 */
	public final boolean isLinear() {
		return Math.abs(defaultEntry.angle - 180.0f) < 5.0f;
	}

	/**
	 * Returns the score from the last computeAngle, or 0 before any call. The same value forms the
	 * top digit of the key that call tried first.
	 */
	public final int getPathScore() {
		return pathScore;
	}

	/**
	 * Returns the ColorLookup last given to setFrame, or null if none was.
	 */
	public final ColorLookup getFrame() {
		return frame;
	}

	/**
	 * Stores the reference as given; computeAngle neither reads nor replaces it.
	 */
	public final void setFrame(final ColorLookup frame) {
		this.frame = frame;
	}


	// Fills the static parameter table.
	private static void populate() {
		// Keys follow computeAngle's packing: score * 16581375 + smaller outer index * 65025 +
		// centre * 255 + larger outer index, where 16581375 = 255^3 and 65025 = 255^2. 255 unpacks
		// to score 0, outer indices 0 and 0, centre 1. That is the key the category loop builds
		// when both category values are 0 around centre 1, so there its 108.9 is kept and its 0.0
		// is never read.
		entries.put(255, new AngleResult(0.0f, 108.9f, "0:*-1-*"));
		// 65281 = 65025 + 255 + 1: score 0, outer indices 1 and 1, centre 1. The int literal is
		// autoboxed to Integer on put, and computeAngle's int key is autoboxed the same way on
		// get, so Integer.equals matches them by value.
		entries.put(65281, new AngleResult(0.851f, 109.608f, "C94"));
		entries.put(65282, new AngleResult(0.736f, 109.445f, "C94"));
		entries.put(65283, new AngleResult(0.777f, 107.517f, "C94"));
		entries.put(65284, new AngleResult(1.006f, 110.265f, "E94"));
		// 65285 = 65025 + 255 + 5 is the exact key for outer indices 1 and 5 around centre 1 at
		// score 0, whichever way round the caller passes them, because computeAngle puts the
		// smaller index first.
		entries.put(65285, new AngleResult(0.636f, 110.549f, "C94"));
		entries.put(65286, new AngleResult(0.992f, 108.133f, "C94"));
		entries.put(65288, new AngleResult(0.777f, 108.29f, "C94"));
		entries.put(65289, new AngleResult(1.136f, 108.194f, "E94"));
		entries.put(65290, new AngleResult(1.05f, 109.96f, "C94"));
		entries.put(65291, new AngleResult(1.225f, 108.313f, "C94"));
		entries.put(65292, new AngleResult(1.056f, 108.679f, "C94"));
		entries.put(65293, new AngleResult(1.078f, 106.82f, "E94"));
		entries.put(65294, new AngleResult(0.98f, 109.945f, "E94"));
		entries.put(65295, new AngleResult(0.743f, 107.397f, "C94"));
		// 65297 = 65025 + 255 + 17: score 0, outer indices 1 and 17, centre 1. As in
		// computeAngle's swap, the higher of the two outer digits holds the smaller index.
		entries.put(65297, new AngleResult(1.089f, 108.578f, "E94"));
		entries.put(65298, new AngleResult(1.093f, 109.315f, "E94"));
		entries.put(65299, new AngleResult(0.755f, 115.436f, "E94"));
		entries.put(65300, new AngleResult(1.021f, 108.659f, "E94"));
		entries.put(65302, new AngleResult(1.001f, 110.125f, "E94"));
		entries.put(65305, new AngleResult(0.803f, 112.356f, "X94"));
		entries.put(65306, new AngleResult(0.833f, 109.879f, "E94"));
		entries.put(65314, new AngleResult(1.179f, 106.493f, "C94"));
		entries.put(65317, new AngleResult(0.756f, 108.617f, "C94"));
		entries.put(65319, new AngleResult(0.927f, 109.17f, "C94"));
		entries.put(65320, new AngleResult(1.13f, 108.678f, "E94"));
		// 65321 = 65025 + 255 + 41: outer indices 1 and 41 around centre 1. A triple whose exact
		// key is missing falls to the category loop, which keeps the centre and score digits but
		// replaces the two outer digits.
		entries.put(65321, new AngleResult(0.33f, 98.422f, "C94"));
		entries.put(65323, new AngleResult(1.135f, 108.019f, "E94"));
		entries.put(65325, new AngleResult(1.197f, 105.028f, "E94"));
		entries.put(65334, new AngleResult(1.173f, 106.424f, "E94"));
		entries.put(65335, new AngleResult(1.15f, 107.604f, "E94"));
		entries.put(65336, new AngleResult(1.199f, 110.371f, "C94"));
		entries.put(65337, new AngleResult(1.012f, 109.9f, "E94"));
		entries.put(65338, new AngleResult(1.179f, 106.327f, "E94"));
		entries.put(65341, new AngleResult(1.125f, 109.311f, "E94"));
		entries.put(65343, new AngleResult(1.006f, 110.058f, "E94"));
		entries.put(65344, new AngleResult(0.988f, 111.064f, "E94"));
		entries.put(65347, new AngleResult(1.216f, 104.557f, "E94"));
		entries.put(65348, new AngleResult(1.018f, 107.195f, "C94"));
		entries.put(65353, new AngleResult(1.16f, 104.658f, "E94"));
		entries.put(65358, new AngleResult(1.012f, 109.85f, "E94"));
		entries.put(65360, new AngleResult(0.947f, 113.327f, "E94"));
		entries.put(65361, new AngleResult(1.108f, 109.837f, "E94"));
		entries.put(130307, new AngleResult(1.113f, 111.453f, "C94"));
		// 130308 = 2 * 65025 + 255 + 3: score 0, outer indices 2 and 3, centre 1. This is the key
		// of the category example in computeAngle, where values 3 and 2 at position 1 are sorted
		// to 2 and 3, so angle 104.829 is used, together with the stored constant because the
		// values are not both zero.
		entries.put(130308, new AngleResult(0.667f, 104.829f, "C94"));
		entries.put(130309, new AngleResult(1.022f, 109.873f, "E94"));
		entries.put(130310, new AngleResult(0.632f, 110.292f, "C94"));
		entries.put(130311, new AngleResult(1.074f, 108.699f, "C94"));
		entries.put(130313, new AngleResult(0.884f, 111.553f, "C94"));
		entries.put(130314, new AngleResult(1.118f, 109.577f, "E94"));
		entries.put(130315, new AngleResult(1.16f, 107.963f, "E94"));
		entries.put(130316, new AngleResult(1.192f, 110.419f, "E94"));
		entries.put(130317, new AngleResult(1.07f, 109.41f, "E94"));
		entries.put(130320, new AngleResult(1.078f, 109.56f, "E94"));
		entries.put(130322, new AngleResult(1.077f, 109.434f, "E94"));
		entries.put(130323, new AngleResult(1.188f, 105.11f, "E94"));
		entries.put(130325, new AngleResult(1.053f, 107.448f, "E94"));
		entries.put(130327, new AngleResult(0.942f, 114.02f, "E94"));
		entries.put(130330, new AngleResult(0.893f, 106.815f, "E94"));
		entries.put(130331, new AngleResult(1.029f, 99.065f, "E94"));
		entries.put(130339, new AngleResult(1.066f, 111.817f, "E94"));
		entries.put(130342, new AngleResult(0.985f, 111.446f, "E94"));
		entries.put(130344, new AngleResult(1.124f, 109.513f, "E94"));
		entries.put(130345, new AngleResult(1.149f, 108.27f, "E94"));
		entries.put(130350, new AngleResult(1.232f, 103.978f, "E94"));
		entries.put(130368, new AngleResult(0.935f, 114.692f, "E94"));
		entries.put(130372, new AngleResult(1.224f, 104.687f, "E94"));
		// 195333 = 3 * 65025 + 255 + 3: score 0, outer indices 3 and 3, centre 1. Later keys with
		// the same higher digit grow in the last digit, for example 195356 = 3 * 65025 + 255 + 26.
		entries.put(195333, new AngleResult(0.974f, 111.746f, "E94"));
		entries.put(195334, new AngleResult(1.019f, 109.85f, "E94"));
		entries.put(195335, new AngleResult(0.65f, 108.385f, "C94"));
		entries.put(195336, new AngleResult(0.528f, 104.112f, "C94"));
		entries.put(195338, new AngleResult(1.197f, 105.837f, "E94"));
		entries.put(195339, new AngleResult(1.201f, 105.535f, "E94"));
		entries.put(195340, new AngleResult(0.634f, 102.655f, "C94"));
		entries.put(195341, new AngleResult(1.189f, 110.328f, "E94"));
		entries.put(195342, new AngleResult(1.136f, 106.064f, "E94"));
		entries.put(195343, new AngleResult(1.147f, 103.645f, "E94"));
		entries.put(195344, new AngleResult(1.048f, 106.404f, "E94"));
		entries.put(195345, new AngleResult(1.125f, 107.192f, "E94"));
		entries.put(195347, new AngleResult(1.092f, 108.602f, "E94"));
		entries.put(195348, new AngleResult(1.12f, 108.119f, "E94"));
		entries.put(195350, new AngleResult(0.969f, 111.83f, "E94"));
		entries.put(195352, new AngleResult(0.999f, 110.522f, "E94"));
		entries.put(195356, new AngleResult(0.742f, 116.555f, "E94"));
		entries.put(195364, new AngleResult(1.141f, 107.871f, "E94"));
		entries.put(195367, new AngleResult(1.011f, 109.833f, "E94"));
		entries.put(195369, new AngleResult(1.136f, 108.751f, "E94"));
		entries.put(195370, new AngleResult(1.174f, 106.941f, "E94"));
		entries.put(195371, new AngleResult(1.033f, 108.216f, "E94"));
		entries.put(195375, new AngleResult(1.221f, 104.281f, "E94"));
		entries.put(195393, new AngleResult(1.069f, 107.077f, "E94"));
		entries.put(195394, new AngleResult(1.028f, 109.186f, "E94"));
		entries.put(195411, new AngleResult(1.167f, 107.327f, "E94"));
		// 260359 = 4 * 65025 + 255 + 4: outer indices 4 and 4 around centre 1 at score 0; the
		// equal pair satisfies the smaller-first rule trivially.
		entries.put(260359, new AngleResult(0.954f, 114.186f, "E94"));
		entries.put(260360, new AngleResult(0.615f, 111.417f, "X94"));
		entries.put(260361, new AngleResult(1.273f, 109.977f, "E94"));
		entries.put(260363, new AngleResult(1.099f, 111.063f, "E94"));
		entries.put(260364, new AngleResult(1.187f, 106.75f, "E94"));
		entries.put(260365, new AngleResult(1.117f, 110.488f, "E94"));
		entries.put(260368, new AngleResult(1.021f, 110.047f, "E94"));
		entries.put(260370, new AngleResult(1.028f, 112.432f, "E94"));
		entries.put(260373, new AngleResult(1.187f, 105.351f, "E94"));
		entries.put(260377, new AngleResult(1.174f, 102.556f, "E94"));
		entries.put(260381, new AngleResult(0.853f, 108.999f, "E94"));
		entries.put(260389, new AngleResult(1.148f, 108.16f, "E94"));
		entries.put(260392, new AngleResult(0.993f, 111.424f, "E94"));
		// 325385 = 5 * 65025 + 255 + 5: outer indices 5 and 5, centre 1. The nearby 325415 unpacks
		// to outer indices 5 and 35 and stores 125.663, the value getAngle returns after an exact
		// hit on that triple.
		entries.put(325385, new AngleResult(0.516f, 108.836f, "C94"));
		entries.put(325386, new AngleResult(0.781f, 108.577f, "C94"));
		entries.put(325388, new AngleResult(0.653f, 110.297f, "C94"));
		entries.put(325389, new AngleResult(0.733f, 109.894f, "C94"));
		entries.put(325390, new AngleResult(0.74f, 107.646f, "C94"));
		entries.put(325391, new AngleResult(0.875f, 107.897f, "C94"));
		entries.put(325392, new AngleResult(0.698f, 108.162f, "C94"));
		entries.put(325393, new AngleResult(0.613f, 106.049f, "E94"));
		entries.put(325394, new AngleResult(0.508f, 113.019f, "E94"));
		entries.put(325395, new AngleResult(0.576f, 109.609f, "C94"));
		entries.put(325397, new AngleResult(0.634f, 107.944f, "X94"));
		entries.put(325398, new AngleResult(0.663f, 106.855f, "X94"));
		entries.put(325399, new AngleResult(0.45f, 113.195f, "X94"));
		entries.put(325400, new AngleResult(0.706f, 111.0f, "C94"));
		entries.put(325402, new AngleResult(0.618f, 110.38f, "E94"));
		entries.put(325405, new AngleResult(0.487f, 109.486f, "X94"));
		entries.put(325406, new AngleResult(0.466f, 111.172f, "X94"));
		entries.put(325414, new AngleResult(0.872f, 106.224f, "C94"));
		entries.put(325415, new AngleResult(0.644f, 125.663f, "X94"));
		entries.put(325417, new AngleResult(0.627f, 109.491f, "C94"));
		entries.put(325419, new AngleResult(0.811f, 106.299f, "C94"));
		entries.put(325420, new AngleResult(0.719f, 109.87f, "C94"));
		entries.put(325421, new AngleResult(0.525f, 108.904f, "C94"));
		entries.put(325423, new AngleResult(0.692f, 109.083f, "X94"));
		entries.put(325425, new AngleResult(0.741f, 105.197f, "X94"));
		entries.put(325426, new AngleResult(0.719f, 106.735f, "X94"));
		entries.put(325434, new AngleResult(0.874f, 106.973f, "C94"));
		entries.put(325435, new AngleResult(0.861f, 108.507f, "C94"));
		entries.put(325436, new AngleResult(0.814f, 108.223f, "C94"));
		entries.put(325437, new AngleResult(0.626f, 110.42f, "E94"));
		entries.put(325438, new AngleResult(0.75f, 105.481f, "E94"));
		entries.put(325441, new AngleResult(0.71f, 109.227f, "X94"));
		entries.put(325442, new AngleResult(0.655f, 113.035f, "X94"));
		entries.put(325443, new AngleResult(0.621f, 110.467f, "E94"));
		entries.put(325444, new AngleResult(0.622f, 110.457f, "E94"));
		entries.put(325447, new AngleResult(0.732f, 106.474f, "E94"));
		entries.put(325448, new AngleResult(0.748f, 103.817f, "C94"));
		entries.put(325452, new AngleResult(0.547f, 116.576f, "X94"));
		entries.put(325453, new AngleResult(0.633f, 107.153f, "X94"));
		entries.put(325458, new AngleResult(0.64f, 109.078f, "E94"));
		entries.put(325460, new AngleResult(0.684f, 105.144f, "E94"));
		entries.put(325461, new AngleResult(0.721f, 107.87f, "E94"));
		// 390411 = 6 * 65025 + 255 + 6: score 0, outer indices 6 and 6, centre 1. The map is
		// hashed, so the order of these puts has no effect on lookups; only the key values matter.
		entries.put(390411, new AngleResult(1.156f, 111.368f, "C94"));
		entries.put(390413, new AngleResult(1.333f, 112.223f, "E94"));
		entries.put(390414, new AngleResult(1.224f, 116.95f, "E94"));
		entries.put(390415, new AngleResult(1.432f, 108.568f, "E94"));
		entries.put(390416, new AngleResult(1.593f, 106.9f, "E94"));
		entries.put(390420, new AngleResult(1.273f, 112.012f, "E94"));
		entries.put(390422, new AngleResult(1.348f, 108.655f, "E94"));
		entries.put(390424, new AngleResult(0.906f, 117.214f, "E94"));
		entries.put(390425, new AngleResult(1.293f, 108.202f, "E94"));
		entries.put(390427, new AngleResult(1.287f, 108.913f, "E94"));
		entries.put(390430, new AngleResult(1.171f, 103.598f, "E94"));
		entries.put(390431, new AngleResult(0.888f, 118.433f, "E94"));
		entries.put(390439, new AngleResult(1.257f, 114.975f, "E94"));
		entries.put(390442, new AngleResult(0.878f, 107.978f, "C94"));
		entries.put(390444, new AngleResult(1.485f, 106.464f, "E94"));
		entries.put(390445, new AngleResult(1.371f, 110.779f, "E94"));
		entries.put(390446, new AngleResult(1.333f, 106.467f, "E94"));
		entries.put(390450, new AngleResult(1.523f, 104.438f, "E94"));
		entries.put(390462, new AngleResult(1.308f, 108.467f, "E94"));
		entries.put(390468, new AngleResult(1.351f, 106.535f, "E94"));
		entries.put(390469, new AngleResult(1.238f, 111.308f, "E94"));
		// 520463 = 8 * 65025 + 255 + 8: outer indices 8 and 8 around centre 1. A key like this is
		// reached either by the exact lookup or, when some category position holds 8 and 8 for
		// both outer atoms, by the category loop.
		entries.put(520463, new AngleResult(1.203f, 110.856f, "E94"));
		entries.put(520464, new AngleResult(1.133f, 114.08f, "E94"));
		entries.put(520465, new AngleResult(1.258f, 108.683f, "E94"));
		entries.put(520467, new AngleResult(1.217f, 107.251f, "E94"));
		entries.put(520470, new AngleResult(1.12f, 112.356f, "E94"));
		entries.put(520475, new AngleResult(1.116f, 109.353f, "E94"));
		entries.put(520480, new AngleResult(1.143f, 98.698f, "E94"));
		entries.put(520489, new AngleResult(1.138f, 113.412f, "E94"));
		entries.put(520492, new AngleResult(1.09f, 110.992f, "E94"));
		entries.put(520494, new AngleResult(1.364f, 104.193f, "E94"));
		entries.put(520495, new AngleResult(0.964f, 123.962f, "E94"));
		entries.put(520496, new AngleResult(1.234f, 103.868f, "E94"));
		entries.put(520498, new AngleResult(1.137f, 113.596f, "E94"));
		entries.put(520500, new AngleResult(1.583f, 96.139f, "E94"));
		entries.put(520512, new AngleResult(1.038f, 114.266f, "E94"));
		entries.put(520518, new AngleResult(1.104f, 110.598f, "E94"));
		entries.put(520519, new AngleResult(1.156f, 108.127f, "E94"));
		// 585490 = 9 * 65025 + 255 + 10: score 0, outer indices 9 and 10, centre 1. One key covers
		// both orders because computeAngle never builds a key with 10 in the higher digit and 9 in
		// the last.
		entries.put(585490, new AngleResult(1.209f, 110.72f, "E94"));
		entries.put(585492, new AngleResult(1.173f, 109.152f, "E94"));
		entries.put(585495, new AngleResult(1.024f, 117.465f, "E94"));
		entries.put(585505, new AngleResult(1.06f, 102.432f, "E94"));
		entries.put(585517, new AngleResult(1.077f, 111.565f, "E94"));
		entries.put(585520, new AngleResult(1.084f, 116.728f, "E94"));
		entries.put(585560, new AngleResult(1.163f, 107.509f, "E94"));
		// 650515 = 10 * 65025 + 255 + 10: outer indices 10 and 10, centre 1, score 0. After an
		// exact hit like this, fallback stays false and both stored numbers are used unchanged.
		entries.put(650515, new AngleResult(1.191f, 111.995f, "E94"));
		entries.put(650520, new AngleResult(1.161f, 110.502f, "E94"));
		entries.put(650522, new AngleResult(1.269f, 105.509f, "E94"));
		entries.put(650525, new AngleResult(1.22f, 104.838f, "E94"));
		entries.put(650527, new AngleResult(1.132f, 109.262f, "E94"));
		entries.put(650530, new AngleResult(1.015f, 104.822f, "E94"));
		entries.put(650542, new AngleResult(1.107f, 110.423f, "E94"));
		entries.put(650545, new AngleResult(1.264f, 108.536f, "E94"));
		entries.put(650546, new AngleResult(1.087f, 110.961f, "E94"));
		entries.put(650562, new AngleResult(1.268f, 103.622f, "E94"));
		// 715541 = 11 * 65025 + 255 + 11: outer indices 11 and 11 around centre 1. computeAngle
		// never branches on the label string of an entry it takes as stored.
		entries.put(715541, new AngleResult(1.638f, 106.081f, "C94"));
		entries.put(715545, new AngleResult(1.254f, 109.517f, "E94"));
		entries.put(715550, new AngleResult(1.243f, 107.637f, "E94"));
		entries.put(715555, new AngleResult(1.244f, 97.532f, "E94"));
		entries.put(715564, new AngleResult(1.338f, 108.669f, "E94"));
		entries.put(715565, new AngleResult(1.556f, 110.367f, "E94"));
		entries.put(715567, new AngleResult(1.151f, 112.278f, "E94"));
		entries.put(715571, new AngleResult(1.301f, 105.053f, "E94"));
		entries.put(715575, new AngleResult(1.55f, 100.991f, "E94"));
		entries.put(715603, new AngleResult(1.303f, 106.569f, "E94"));
		entries.put(715605, new AngleResult(0.884f, 114.378f, "E94"));
		// 780567 = 12 * 65025 + 255 + 12: score 0, outer indices 12 and 12, centre 1.
		entries.put(780567, new AngleResult(1.096f, 110.422f, "C94"));
		entries.put(780570, new AngleResult(1.146f, 111.064f, "E94"));
		entries.put(780573, new AngleResult(1.299f, 104.827f, "E94"));
		entries.put(780574, new AngleResult(0.932f, 108.971f, "E94"));
		entries.put(780575, new AngleResult(1.081f, 108.605f, "E94"));
		entries.put(780577, new AngleResult(1.097f, 108.028f, "E94"));
		entries.put(780580, new AngleResult(0.989f, 106.118f, "E94"));
		entries.put(780592, new AngleResult(1.076f, 109.03f, "E94"));
		entries.put(780594, new AngleResult(1.15f, 110.359f, "E94"));
		entries.put(780600, new AngleResult(1.353f, 101.43f, "E94"));
		entries.put(780618, new AngleResult(1.071f, 109.474f, "E94"));
		entries.put(780619, new AngleResult(1.093f, 108.338f, "E94"));
		// 845593 = 13 * 65025 + 255 + 13: outer indices 13 and 13, centre 1.
		entries.put(845593, new AngleResult(1.093f, 111.645f, "E94"));
		entries.put(845600, new AngleResult(1.084f, 106.534f, "E94"));
		entries.put(845602, new AngleResult(1.068f, 107.469f, "E94"));
		entries.put(845625, new AngleResult(1.305f, 101.383f, "E94"));
		// 910625 = 14 * 65025 + 255 + 20: outer indices 14 and 20 around centre 1, score 0.
		entries.put(910625, new AngleResult(1.021f, 107.718f, "E94"));
		// 975645 = 15 * 65025 + 255 + 15: outer indices 15 and 15, centre 1. An exact hit puts
		// this very object into defaultEntry, so any change to it would show for every estimator
		// that hits this key.
		entries.put(975645, new AngleResult(1.147f, 111.896f, "E94"));
		entries.put(975655, new AngleResult(1.059f, 103.308f, "E94"));
		entries.put(975664, new AngleResult(1.222f, 107.318f, "E94"));
		entries.put(975667, new AngleResult(1.051f, 110.959f, "E94"));
		entries.put(975670, new AngleResult(1.149f, 111.005f, "E94"));
		entries.put(975671, new AngleResult(1.263f, 100.981f, "E94"));
		entries.put(975693, new AngleResult(1.06f, 110.596f, "E94"));
		entries.put(975694, new AngleResult(1.059f, 110.703f, "E94"));
		entries.put(975703, new AngleResult(1.289f, 105.029f, "E94"));
		// 1105717 = 17 * 65025 + 255 + 37: outer indices 17 and 37, centre 1.
		entries.put(1105717, new AngleResult(1.065f, 110.049f, "E94"));
		entries.put(1170725, new AngleResult(1.121f, 107.96f, "E94"));
		entries.put(1170727, new AngleResult(1.283f, 101.125f, "E94"));
		entries.put(1170742, new AngleResult(1.203f, 104.39f, "E94"));
		entries.put(1170750, new AngleResult(1.287f, 105.273f, "E94"));
		entries.put(1170769, new AngleResult(1.093f, 109.683f, "E94"));
		// 1235784 = 19 * 65025 + 255 + 54: outer indices 19 and 54 around centre 1, score 0.
		entries.put(1235784, new AngleResult(0.772f, 119.506f, "E94"));
		entries.put(1300775, new AngleResult(1.229f, 99.084f, "E94"));
		entries.put(1300792, new AngleResult(1.052f, 107.428f, "E94"));
		entries.put(1300800, new AngleResult(1.169f, 106.335f, "E94"));
		entries.put(1430827, new AngleResult(0.99f, 111.226f, "E94"));
		entries.put(1430830, new AngleResult(0.885f, 107.293f, "E94"));
		entries.put(1430839, new AngleResult(1.045f, 112.94f, "E94"));
		entries.put(1430842, new AngleResult(1.037f, 108.586f, "E94"));
		entries.put(1430850, new AngleResult(1.182f, 106.181f, "E94"));
		// 1625905 = 25 * 65025 + 255 + 25: outer indices 25 and 25, centre 1. Its 127.138 is what
		// getAngle returns after an exact hit on this triple.
		entries.put(1625905, new AngleResult(0.551f, 127.138f, "E94"));
		entries.put(1625914, new AngleResult(0.779f, 119.271f, "E94"));
		entries.put(1625917, new AngleResult(0.784f, 113.945f, "E94"));
		entries.put(1625920, new AngleResult(1.062f, 102.417f, "E94"));
		entries.put(1625938, new AngleResult(0.916f, 110.234f, "E94"));
		entries.put(1690931, new AngleResult(0.625f, 118.7f, "E94"));
		// 2211139 = 34 * 65025 + 255 + 34: outer indices 34 and 34, centre 1.
		entries.put(2211139, new AngleResult(1.216f, 109.167f, "E94"));
		entries.put(2211142, new AngleResult(1.075f, 111.275f, "E94"));
		entries.put(2211146, new AngleResult(1.048f, 112.238f, "E94"));
		entries.put(2211168, new AngleResult(1.077f, 111.412f, "E94"));
		entries.put(2211178, new AngleResult(1.142f, 110.24f, "E94"));
		// 2406217 = 37 * 65025 + 255 + 37: outer indices 37 and 37, centre 1.
		entries.put(2406217, new AngleResult(0.986f, 111.315f, "E94"));
		entries.put(2406220, new AngleResult(1.129f, 109.188f, "E94"));
		entries.put(2406223, new AngleResult(1.074f, 111.478f, "E94"));
		entries.put(2406225, new AngleResult(1.259f, 102.8f, "E94"));
		entries.put(2406237, new AngleResult(0.981f, 112.047f, "E94"));
		entries.put(2406244, new AngleResult(1.175f, 102.239f, "E94"));
		entries.put(2406248, new AngleResult(1.1f, 109.983f, "E94"));
		entries.put(2406258, new AngleResult(1.005f, 110.638f, "E94"));
		entries.put(2406261, new AngleResult(1.176f, 107.04f, "E94"));
		entries.put(2536269, new AngleResult(1.26f, 108.547f, "E94"));
		entries.put(2601295, new AngleResult(1.182f, 112.005f, "E94"));
		entries.put(2601310, new AngleResult(1.322f, 105.786f, "E94"));
		entries.put(2601318, new AngleResult(1.032f, 114.505f, "E94"));
		entries.put(2601319, new AngleResult(1.0f, 116.376f, "E94"));
		entries.put(2666321, new AngleResult(1.082f, 105.4f, "E94"));
		entries.put(2666343, new AngleResult(1.061f, 107.112f, "E94"));
		entries.put(2666361, new AngleResult(1.093f, 110.553f, "E94"));
		// 2926425 = 45 * 65025 + 255 + 45: outer indices 45 and 45, centre 1, the last put before
		// the keys with centre 2 begin.
		entries.put(2926425, new AngleResult(1.391f, 102.088f, "E94"));
		// 510 = 2 * 255: score 0, outer indices 0 and 0, centre 2, the both-zero category key
		// around centre 2. Its 119.4 is kept and the constant recomputed. An exact hit with both
		// outer label indices 0 would instead return the entry unchanged.
		entries.put(510, new AngleResult(0.0f, 119.4f, "0:*-2-*"));
		// 16581885 = 16581375 + 510: score 1, outer 0 and 0, centre 2, the both-zero key for a
		// score of 1, such as i + j = 1 with no small ring.
		entries.put(16581885, new AngleResult(0.0f, 118.2f, "0:*-2-*"));
		// 33163260 = 2 * 16581375 + 510: score 2, outer 0 and 0, centre 2.
		entries.put(33163260, new AngleResult(0.0f, 120.8f, "2::*-2-*"));
		// 49744635 = 3 * 16581375 + 510: score 3, which a three-ring with i + j = 0 produces;
		// centre 2 with zero outer digits. Its 62.6 lies close to the 60.0 the coordination rules
		// use for three-rings.
		entries.put(49744635, new AngleResult(0.0f, 62.6f, "3::*-2-*"));
		// 99488760 = 6 * 16581375 + 510: score 6, which the score rules give for a three-ring with
		// i + j = 2 (2 + 3 + 1).
		entries.put(99488760, new AngleResult(0.0f, 60.5f, "6:*-2-*"));
		// 65536 = 65025 + 2 * 255 + 1: score 0, outer indices 1 and 1, centre 2.
		entries.put(65536, new AngleResult(0.752f, 118.043f, "C94"));
		entries.put(65537, new AngleResult(0.672f, 122.141f, "C94"));
		// 16646912 = 16581375 + 65025 + 2 * 255 + 2: score 1, outer indices 1 and 2, centre 2.
		// Keys of scores 0 and 1 are mixed in this run; the score digit alone keeps them apart.
		entries.put(16646912, new AngleResult(0.684f, 116.929f, "C94"));
		entries.put(16646913, new AngleResult(0.698f, 116.104f, "C94"));
		entries.put(65539, new AngleResult(0.828f, 125.045f, "E94"));
		entries.put(16646914, new AngleResult(0.846f, 121.613f, "E94"));
		entries.put(65540, new AngleResult(0.446f, 120.108f, "C94"));
		entries.put(65541, new AngleResult(1.16f, 115.518f, "E94"));
		entries.put(65545, new AngleResult(1.015f, 116.707f, "E94"));
		entries.put(65547, new AngleResult(0.983f, 115.343f, "E94"));
		entries.put(65548, new AngleResult(0.964f, 115.395f, "E94"));
		entries.put(65550, new AngleResult(0.939f, 119.465f, "E94"));
		entries.put(65552, new AngleResult(0.883f, 121.868f, "E94"));
		entries.put(65553, new AngleResult(0.961f, 117.918f, "E94"));
		entries.put(65555, new AngleResult(0.88f, 118.31f, "E94"));
		entries.put(65557, new AngleResult(0.873f, 119.114f, "E94"));
		entries.put(65565, new AngleResult(0.826f, 124.605f, "E94"));
		entries.put(16646947, new AngleResult(0.721f, 116.064f, "C94"));
		entries.put(65575, new AngleResult(0.982f, 118.515f, "E94"));
		entries.put(65580, new AngleResult(1.121f, 109.921f, "E94"));
		entries.put(65591, new AngleResult(1.006f, 117.192f, "E94"));
		entries.put(16646973, new AngleResult(0.768f, 127.945f, "E94"));
		entries.put(16646974, new AngleResult(0.966f, 113.884f, "E94"));
		entries.put(16646977, new AngleResult(1.115f, 110.185f, "E94"));
		// 16711937 = 16581375 + 2 * 65025 + 2 * 255 + 2: score 1, outer indices 2 and 2, centre 2.
		entries.put(16711937, new AngleResult(0.747f, 121.55f, "C94"));
		entries.put(33293312, new AngleResult(0.796f, 126.284f, "E94"));
		// 99618812 = 6 * 16581375 + 2 * 65025 + 2 * 255 + 2: score 6, outer indices 2 and 2,
		// centre 2, angle 60.549.
		entries.put(99618812, new AngleResult(0.173f, 60.549f, "E94"));
		entries.put(16711938, new AngleResult(0.545f, 111.297f, "C94"));
		entries.put(33293313, new AngleResult(0.893f, 118.456f, "E94"));
		// 83037438 = 5 * 16581375 + 2 * 65025 + 2 * 255 + 3: score 5, which a three-ring gets with
		// i + j = 1 (1 + 3 + 1); outer indices 2 and 3, centre 2.
		entries.put(83037438, new AngleResult(0.184f, 59.145f, "E94"));
		entries.put(16711939, new AngleResult(0.902f, 121.053f, "E94"));
		entries.put(33293314, new AngleResult(0.889f, 119.794f, "E94"));
		// 130565 = 2 * 65025 + 2 * 255 + 5: score 0, outer indices 2 and 5, centre 2.
		entries.put(130565, new AngleResult(0.535f, 121.004f, "C94"));
		entries.put(16711940, new AngleResult(0.463f, 118.442f, "C94"));
		entries.put(130566, new AngleResult(1.117f, 121.267f, "C94"));
		entries.put(16711941, new AngleResult(1.204f, 114.538f, "E94"));
		entries.put(16711944, new AngleResult(0.96f, 123.536f, "E94"));
		entries.put(33293319, new AngleResult(1.045f, 116.273f, "E94"));
		entries.put(130570, new AngleResult(1.003f, 120.828f, "E94"));
		entries.put(16711945, new AngleResult(1.026f, 117.324f, "E94"));
		entries.put(130571, new AngleResult(1.089f, 119.1f, "X94"));
		entries.put(16711946, new AngleResult(1.09f, 116.828f, "E94"));
		entries.put(130572, new AngleResult(0.931f, 120.132f, "X94"));
		entries.put(16711947, new AngleResult(0.957f, 117.526f, "E94"));
		entries.put(130573, new AngleResult(0.867f, 122.717f, "E94"));
		entries.put(130574, new AngleResult(0.818f, 122.584f, "E94"));
		entries.put(16711949, new AngleResult(0.819f, 122.344f, "E94"));
		entries.put(130575, new AngleResult(0.931f, 121.553f, "E94"));
		entries.put(16711950, new AngleResult(0.949f, 119.466f, "E94"));
		entries.put(130577, new AngleResult(0.977f, 117.167f, "E94"));
		entries.put(130578, new AngleResult(1.044f, 114.561f, "E94"));
		entries.put(130579, new AngleResult(0.668f, 124.721f, "E94"));
		entries.put(130580, new AngleResult(0.931f, 117.784f, "E94"));
		entries.put(130582, new AngleResult(0.809f, 126.82f, "E94"));
		// 49874707 = 3 * 16581375 + 2 * 65025 + 2 * 255 + 22: score 3, outer indices 2 and 22,
		// centre 2, angle 66.165.
		entries.put(49874707, new AngleResult(0.149f, 66.165f, "E94"));
		entries.put(130585, new AngleResult(0.7f, 123.83f, "E94"));
		entries.put(130594, new AngleResult(1.066f, 116.151f, "E94"));
		entries.put(130595, new AngleResult(0.911f, 137.103f, "X94"));
		entries.put(16711972, new AngleResult(0.598f, 117.508f, "C94"));
		entries.put(33293347, new AngleResult(0.817f, 124.229f, "E94"));
		entries.put(16711974, new AngleResult(0.976f, 122.36f, "E94"));
		entries.put(130600, new AngleResult(0.773f, 126.83f, "C94"));
		entries.put(16711975, new AngleResult(0.976f, 120.132f, "E94"));
		entries.put(130601, new AngleResult(0.432f, 110.442f, "C94"));
		entries.put(130603, new AngleResult(1.144f, 111.808f, "E94"));
		entries.put(130605, new AngleResult(1.194f, 109.231f, "X94"));
		entries.put(16711980, new AngleResult(1.062f, 113.984f, "E94"));
		entries.put(130606, new AngleResult(1.005f, 121.534f, "E94"));
		entries.put(130615, new AngleResult(0.995f, 121.154f, "E94"));
		entries.put(130616, new AngleResult(1.234f, 108.879f, "E94"));
		entries.put(130622, new AngleResult(0.808f, 135.269f, "X94"));
		entries.put(16711998, new AngleResult(0.948f, 118.277f, "E94"));
		entries.put(16711999, new AngleResult(0.866f, 123.528f, "E94"));
		entries.put(33293374, new AngleResult(0.859f, 121.998f, "E94"));
		entries.put(16712002, new AngleResult(1.132f, 112.136f, "E94"));
		entries.put(130632, new AngleResult(0.77f, 134.269f, "X94"));
		entries.put(16712016, new AngleResult(1.078f, 116.541f, "E94"));
		entries.put(33358338, new AngleResult(0.853f, 120.37f, "E94"));
		entries.put(33358339, new AngleResult(0.878f, 119.739f, "E94"));
		// 16776965 = 16581375 + 3 * 65025 + 2 * 255 + 5: score 1, outer indices 3 and 5, centre 2.
		entries.put(16776965, new AngleResult(0.487f, 117.291f, "C94"));
		entries.put(16776966, new AngleResult(1.142f, 116.738f, "E94"));
		entries.put(33358344, new AngleResult(1.005f, 117.648f, "E94"));
		entries.put(16776970, new AngleResult(1.039f, 115.698f, "E94"));
		entries.put(16776971, new AngleResult(1.15f, 112.876f, "E94"));
		entries.put(16776972, new AngleResult(0.997f, 114.732f, "E94"));
		entries.put(16776973, new AngleResult(0.946f, 116.643f, "E94"));
		entries.put(16776974, new AngleResult(0.891f, 117.111f, "E94"));
		entries.put(16776975, new AngleResult(1.023f, 114.635f, "E94"));
		entries.put(16776980, new AngleResult(0.87f, 119.265f, "E94"));
		entries.put(16776982, new AngleResult(0.816f, 123.51f, "E94"));
		entries.put(16776990, new AngleResult(1.025f, 112.209f, "E94"));
		entries.put(16776994, new AngleResult(1.099f, 111.723f, "E94"));
		entries.put(16776995, new AngleResult(1.141f, 118.767f, "E94"));
		entries.put(33358372, new AngleResult(0.868f, 119.758f, "E94"));
		entries.put(16777000, new AngleResult(1.024f, 116.408f, "E94"));
		entries.put(16777001, new AngleResult(0.855f, 119.505f, "E94"));
		entries.put(16777003, new AngleResult(1.046f, 114.257f, "E94"));
		entries.put(16777005, new AngleResult(1.077f, 112.401f, "E94"));
		entries.put(16777006, new AngleResult(1.066f, 114.841f, "E94"));
		entries.put(33423364, new AngleResult(0.832f, 124.158f, "E94"));
		// 260615 = 4 * 65025 + 2 * 255 + 5: score 0, outer indices 4 and 5, centre 2. Its label
		// string travels with the entry into defaultEntry, but computeAngle does not read it.
		entries.put(260615, new AngleResult(0.573f, 121.0f, "#E94"));
		entries.put(16841990, new AngleResult(0.545f, 120.0f, "#E94"));
		entries.put(33423369, new AngleResult(0.973f, 120.845f, "E94"));
		entries.put(16842000, new AngleResult(0.906f, 122.447f, "E94"));
		entries.put(16842003, new AngleResult(0.947f, 119.537f, "E94"));
		entries.put(16842015, new AngleResult(0.819f, 126.938f, "E94"));
		entries.put(33423397, new AngleResult(0.864f, 121.093f, "E94"));
		entries.put(16842025, new AngleResult(1.083f, 114.355f, "E94"));
		entries.put(16842030, new AngleResult(1.158f, 109.426f, "E94"));
		entries.put(33423423, new AngleResult(0.86f, 122.442f, "E94"));
		// 325640 = 5 * 65025 + 2 * 255 + 5: outer indices 5 and 5 around centre 2, score 0.
		entries.put(325640, new AngleResult(0.365f, 119.523f, "C94"));
		entries.put(325641, new AngleResult(0.589f, 108.757f, "C94"));
		entries.put(16907019, new AngleResult(0.643f, 117.0f, "#E94"));
		entries.put(325645, new AngleResult(0.667f, 114.859f, "E94"));
		entries.put(325646, new AngleResult(0.795f, 108.186f, "X94"));
		entries.put(325647, new AngleResult(0.622f, 110.65f, "X94"));
		entries.put(325648, new AngleResult(0.566f, 113.513f, "E94"));
		entries.put(325650, new AngleResult(0.546f, 119.562f, "E94"));
		entries.put(325652, new AngleResult(0.492f, 124.0f, "#E94"));
		entries.put(325653, new AngleResult(0.548f, 119.053f, "E94"));
		entries.put(325657, new AngleResult(0.534f, 120.0f, "#E94"));
		entries.put(325660, new AngleResult(0.395f, 124.0f, "#E94"));
		entries.put(325665, new AngleResult(0.572f, 120.0f, "#E94"));
		entries.put(325670, new AngleResult(0.682f, 124.164f, "X94"));
		entries.put(16907047, new AngleResult(0.491f, 117.423f, "C94"));
		entries.put(16907049, new AngleResult(0.655f, 115.724f, "E94"));
		entries.put(325675, new AngleResult(0.568f, 112.322f, "C94"));
		entries.put(325676, new AngleResult(0.294f, 123.706f, "C94"));
		entries.put(325680, new AngleResult(0.728f, 107.774f, "X94"));
		entries.put(325690, new AngleResult(0.651f, 116.0f, "#E94"));
		entries.put(325697, new AngleResult(0.568f, 125.344f, "X94"));
		entries.put(16907073, new AngleResult(0.55f, 120.0f, "#E94"));
		entries.put(16907074, new AngleResult(0.546f, 120.0f, "#E94"));
		entries.put(325707, new AngleResult(0.531f, 122.009f, "X94"));
		entries.put(16907091, new AngleResult(0.665f, 115.0f, "#E94"));
		// 16972044 = 16581375 + 6 * 65025 + 2 * 255 + 9: score 1, outer indices 6 and 9, centre 2.
		entries.put(16972044, new AngleResult(1.214f, 120.52f, "E94"));
		entries.put(390670, new AngleResult(1.311f, 115.921f, "E94"));
		entries.put(390682, new AngleResult(1.08f, 120.56f, "E94"));
		entries.put(390695, new AngleResult(1.172f, 132.391f, "E94"));
		entries.put(16972072, new AngleResult(1.198f, 114.441f, "E94"));
		entries.put(390700, new AngleResult(1.239f, 119.073f, "E94"));
		entries.put(390705, new AngleResult(1.637f, 102.438f, "E94"));
		entries.put(17167120, new AngleResult(1.098f, 119.802f, "E94"));
		entries.put(17167125, new AngleResult(0.915f, 127.574f, "E94"));
		entries.put(33748522, new AngleResult(0.981f, 119.536f, "E94"));
		entries.put(17167150, new AngleResult(0.922f, 130.521f, "E94"));
		// 650772 = 10 * 65025 + 2 * 255 + 12: outer indices 10 and 12, centre 2, score 0.
		entries.put(650772, new AngleResult(1.144f, 112.723f, "E94"));
		entries.put(650775, new AngleResult(1.078f, 117.519f, "E94"));
		entries.put(650785, new AngleResult(1.144f, 100.818f, "E94"));
		entries.put(17232172, new AngleResult(1.021f, 117.139f, "E94"));
		entries.put(650800, new AngleResult(0.988f, 126.034f, "E94"));
		entries.put(650801, new AngleResult(0.951f, 120.0f, "E94"));
		entries.put(780822, new AngleResult(1.012f, 119.105f, "E94"));
		entries.put(780827, new AngleResult(1.11f, 114.206f, "E94"));
		entries.put(780828, new AngleResult(1.201f, 110.553f, "E94"));
		entries.put(780829, new AngleResult(0.704f, 126.646f, "E94"));
		entries.put(780830, new AngleResult(0.903f, 120.563f, "E94"));
		entries.put(780840, new AngleResult(0.892f, 122.753f, "E94"));
		entries.put(17362222, new AngleResult(0.976f, 116.136f, "E94"));
		entries.put(780855, new AngleResult(1.076f, 115.543f, "E94"));
		entries.put(845853, new AngleResult(1.132f, 113.616f, "E94"));
		entries.put(975900, new AngleResult(0.996f, 123.027f, "E94"));
		entries.put(975920, new AngleResult(0.95f, 133.654f, "E94"));
		entries.put(17557297, new AngleResult(1.007f, 115.757f, "E94"));
		entries.put(975925, new AngleResult(0.895f, 128.924f, "E94"));
		entries.put(1105952, new AngleResult(1.051f, 117.955f, "E94"));
		entries.put(17752372, new AngleResult(1.183f, 106.608f, "E94"));
		entries.put(1431082, new AngleResult(0.841f, 122.108f, "E94"));
		// 51175207 = 3 * 16581375 + 22 * 65025 + 2 * 255 + 22: score 3, outer indices 22 and 22,
		// centre 2, angle 58.963.
		entries.put(51175207, new AngleResult(0.18f, 58.963f, "E94"));
		entries.put(18012472, new AngleResult(0.806f, 124.693f, "E94"));
		entries.put(18532672, new AngleResult(0.849f, 123.816f, "E94"));
		entries.put(18857797, new AngleResult(0.991f, 128.032f, "E94"));
		entries.put(2601550, new AngleResult(0.949f, 128.436f, "E94"));
		entries.put(2601566, new AngleResult(1.072f, 120.987f, "E94"));
		entries.put(19182948, new AngleResult(0.922f, 124.268f, "E94"));
		entries.put(19182949, new AngleResult(0.955f, 121.881f, "E94"));
		entries.put(2601582, new AngleResult(0.82f, 135.317f, "E94"));
		entries.put(2926680, new AngleResult(1.284f, 108.095f, "E94"));
		// 37324924 = 2 * 16581375 + 64 * 65025 + 2 * 255 + 64: score 2, outer indices 64 and 64,
		// centre 2.
		entries.put(37324924, new AngleResult(0.888f, 120.342f, "E94"));
		// 765 = 3 * 255: score 0, outer 0 and 0, centre 3, the both-zero category key around
		// centre 3.
		entries.put(765, new AngleResult(0.0f, 117.3f, "0:*-3-*"));
		entries.put(16582140, new AngleResult(0.0f, 115.8f, "1:*-3-*"));
		// 66326265 = 4 * 16581375 + 765: score 4, which a four-ring with i + j = 0 produces. It is
		// the both-zero key for centre 3, with angle 90.8, near the 90.0 fallback used for
		// four-rings.
		entries.put(66326265, new AngleResult(0.0f, 90.8f, "4:*-3-*"));
		// 116070390 = 7 * 16581375 + 765: score 7, a four-ring with i + j = 1 (1 + 4 + 2); centre
		// 3 with zero outer digits.
		entries.put(116070390, new AngleResult(0.0f, 91.1f, "7:*-3-*"));
		// 132651765 = 8 * 16581375 + 765: score 8, a four-ring with i + j = 2 (2 + 4 + 2); outer
		// digits 0 and 0, centre 3. Only a score of exactly 8 reaches it.
		entries.put(132651765, new AngleResult(0.0f, 88.9f, "7:*-3-*"));
		// 65791 = 65025 + 3 * 255 + 1: score 0, outer indices 1 and 1, centre 3.
		entries.put(65791, new AngleResult(1.151f, 118.016f, "C94"));
		entries.put(16647167, new AngleResult(1.106f, 116.853f, "C94"));
		entries.put(16647168, new AngleResult(1.214f, 114.612f, "C94"));
		entries.put(65795, new AngleResult(0.808f, 117.28f, "C94"));
		entries.put(65796, new AngleResult(1.043f, 109.716f, "C94"));
		entries.put(65797, new AngleResult(0.938f, 124.41f, "C94"));
		entries.put(65799, new AngleResult(0.978f, 119.788f, "E94"));
		entries.put(16647174, new AngleResult(1.038f, 115.132f, "E94"));
		entries.put(65800, new AngleResult(0.984f, 112.735f, "C94"));
		entries.put(65802, new AngleResult(1.007f, 113.972f, "E94"));
		entries.put(65805, new AngleResult(1.024f, 113.612f, "E94"));
		entries.put(65806, new AngleResult(0.949f, 119.986f, "E94"));
		entries.put(65808, new AngleResult(0.732f, 134.097f, "E94"));
		entries.put(65810, new AngleResult(0.83f, 120.312f, "E94"));
		entries.put(65812, new AngleResult(0.928f, 115.001f, "E94"));
		entries.put(65825, new AngleResult(1.058f, 122.808f, "E94"));
		entries.put(16647202, new AngleResult(1.051f, 115.191f, "C94"));
		entries.put(16647204, new AngleResult(1.178f, 107.895f, "E94"));
		entries.put(65830, new AngleResult(0.979f, 118.457f, "E94"));
		entries.put(65831, new AngleResult(0.897f, 116.681f, "E94"));
		entries.put(65833, new AngleResult(1.046f, 113.731f, "X94"));
		entries.put(65835, new AngleResult(1.132f, 109.019f, "E94"));
		entries.put(65841, new AngleResult(1.160f, 116.573f, "X94"));
		entries.put(65843, new AngleResult(1.052f, 115.065f, "X94"));
		entries.put(65844, new AngleResult(1.135f, 111.322f, "E94"));
		entries.put(16647223, new AngleResult(1.162f, 108.129f, "E94"));
		entries.put(65852, new AngleResult(1.119f, 111.523f, "E94"));
		entries.put(16647228, new AngleResult(0.909f, 117.001f, "E94"));
		entries.put(16647229, new AngleResult(0.887f, 118.253f, "E94"));
		entries.put(65857, new AngleResult(1.142f, 110.666f, "E94"));
		entries.put(65864, new AngleResult(1.010f, 116.851f, "X94"));
		entries.put(65865, new AngleResult(0.646f, 128.037f, "X94"));
		// 33293567 = 2 * 16581375 + 2 * 65025 + 3 * 255 + 2: score 2, outer indices 2 and 2,
		// centre 3.
		entries.put(33293567, new AngleResult(0.976f, 112.562f, "E94"));
		entries.put(99619067, new AngleResult(0.157f, 62.792f, "E94"));
		entries.put(33293568, new AngleResult(0.957f, 113.239f, "E94"));
		entries.put(16712195, new AngleResult(0.901f, 115.35f, "C94"));
		entries.put(16712196, new AngleResult(0.932f, 106.51f, "C94"));
		entries.put(16712197, new AngleResult(0.936f, 122.623f, "C94"));
		entries.put(16712199, new AngleResult(0.831f, 122.253f, "C94"));
		entries.put(33293574, new AngleResult(1.12f, 111.408f, "E94"));
		entries.put(16712200, new AngleResult(1.042f, 111.721f, "C94"));
		entries.put(16712202, new AngleResult(0.901f, 120.769f, "E94"));
		entries.put(16712205, new AngleResult(1.057f, 112.105f, "E94"));
		entries.put(16712206, new AngleResult(0.881f, 124.85f, "E94"));
		entries.put(16712212, new AngleResult(0.969f, 113.027f, "E94"));
		entries.put(16712215, new AngleResult(0.853f, 109.794f, "E94"));
		entries.put(33293602, new AngleResult(0.973f, 112.935f, "E94"));
		entries.put(33293604, new AngleResult(1.197f, 107.592f, "E94"));
		entries.put(16712230, new AngleResult(0.91f, 123.437f, "E94"));
		entries.put(16712233, new AngleResult(1.105f, 111.169f, "E94"));
		entries.put(16712243, new AngleResult(1.082f, 114.032f, "E94"));
		entries.put(16712244, new AngleResult(1.012f, 118.588f, "E94"));
		entries.put(16712245, new AngleResult(1.186f, 107.278f, "E94"));
		entries.put(16712246, new AngleResult(1.151f, 108.909f, "E94"));
		entries.put(33293628, new AngleResult(0.918f, 116.947f, "E94"));
		entries.put(33293629, new AngleResult(1.033f, 110.084f, "E94"));
		entries.put(16712257, new AngleResult(1.022f, 117.597f, "E94"));
		entries.put(33358593, new AngleResult(0.822f, 121.775f, "E94"));
		// 132846843 = 8 * 16581375 + 3 * 65025 + 3 * 255 + 3: score 8, outer indices 3 and 3,
		// centre 3, angle 89.965.
		entries.put(132846843, new AngleResult(1.280f, 89.965f, "E94"));
		entries.put(16777220, new AngleResult(0.943f, 113.762f, "C94"));
		entries.put(16777221, new AngleResult(0.935f, 103.03f, "C94"));
		entries.put(16777222, new AngleResult(0.919f, 117.024f, "C94"));
		entries.put(16777224, new AngleResult(1.05f, 115.704f, "E94"));
		entries.put(16777225, new AngleResult(1.129f, 110.421f, "E94"));
		entries.put(16777227, new AngleResult(1.053f, 111.492f, "E94"));
		entries.put(16777230, new AngleResult(1.39f, 97.562f, "E94"));
		entries.put(16777231, new AngleResult(1.092f, 111.888f, "E94"));
		entries.put(16777235, new AngleResult(0.977f, 110.91f, "E94"));
		entries.put(16777237, new AngleResult(1.01f, 110.295f, "E94"));
		// 132846870 = 8 * 16581375 + 3 * 65025 + 3 * 255 + 30: score 8, outer indices 3 and 30,
		// centre 3.
		entries.put(132846870, new AngleResult(1.353f, 87.789f, "E94"));
		entries.put(33358627, new AngleResult(0.932f, 114.949f, "E94"));
		entries.put(33358629, new AngleResult(1.237f, 105.384f, "E94"));
		entries.put(16777255, new AngleResult(1.003f, 117.124f, "E94"));
		entries.put(16777256, new AngleResult(0.79f, 124.361f, "E94"));
		entries.put(16777260, new AngleResult(0.919f, 121.023f, "E94"));
		entries.put(16777268, new AngleResult(1.17f, 109.169f, "E94"));
		entries.put(33358653, new AngleResult(0.981f, 112.685f, "E94"));
		entries.put(33358654, new AngleResult(0.88f, 118.84f, "E94"));
		entries.put(16777282, new AngleResult(1.119f, 111.86f, "E94"));
		entries.put(16842246, new AngleResult(1.269f, 111.75f, "E94"));
		entries.put(16842247, new AngleResult(1.126f, 120.852f, "E94"));
		entries.put(16842249, new AngleResult(1.192f, 109.833f, "E94"));
		entries.put(33423652, new AngleResult(0.964f, 114.081f, "E94"));
		// 325895 = 5 * 65025 + 3 * 255 + 5: outer indices 5 and 5 around centre 3, score 0.
		entries.put(325895, new AngleResult(0.594f, 116.699f, "C94"));
		entries.put(325896, new AngleResult(0.819f, 108.253f, "C94"));
		entries.put(325897, new AngleResult(0.67f, 123.439f, "C94"));
		entries.put(325899, new AngleResult(0.623f, 119.491f, "C94"));
		entries.put(16907274, new AngleResult(0.638f, 117.168f, "E94"));
		entries.put(325900, new AngleResult(0.874f, 111.761f, "C94"));
		entries.put(325906, new AngleResult(0.522f, 124.405f, "E94"));
		entries.put(16907302, new AngleResult(0.564f, 116.4f, "E94"));
		entries.put(325930, new AngleResult(0.959f, 111.684f, "C94"));
		entries.put(325943, new AngleResult(0.644f, 118.0f, "#E94"));
		entries.put(325944, new AngleResult(0.816f, 115.471f, "C94"));
		entries.put(16907328, new AngleResult(0.559f, 118.0f, "#E94"));
		entries.put(16907329, new AngleResult(0.566f, 117.0f, "#E94"));
		entries.put(325957, new AngleResult(0.7f, 113.698f, "E94"));
		entries.put(390921, new AngleResult(1.678f, 109.094f, "E94"));
		entries.put(390922, new AngleResult(1.155f, 124.425f, "C94"));
		entries.put(390924, new AngleResult(1.275f, 119.478f, "E94"));
		entries.put(16972299, new AngleResult(1.416f, 111.868f, "E94"));
		entries.put(390925, new AngleResult(1.405f, 112.187f, "E94"));
		entries.put(390931, new AngleResult(1.269f, 116.317f, "E94"));
		entries.put(390935, new AngleResult(1.182f, 113.581f, "E94"));
		// 66716435 = 4 * 16581375 + 6 * 65025 + 3 * 255 + 20: score 4, outer indices 6 and 20,
		// centre 3, angle 93.13.
		entries.put(66716435, new AngleResult(1.495f, 93.13f, "E94"));
		entries.put(390937, new AngleResult(1.276f, 110.826f, "E94"));
		// 116460570 = 7 * 16581375 + 6 * 65025 + 3 * 255 + 30: score 7, outer indices 6 and 30,
		// centre 3.
		entries.put(116460570, new AngleResult(1.53f, 93.191f, "E94"));
		entries.put(16972327, new AngleResult(0.808f, 102.881f, "C94"));
		entries.put(16972329, new AngleResult(1.611f, 104.655f, "E94"));
		entries.put(390955, new AngleResult(1.371f, 113.565f, "E94"));
		entries.put(390956, new AngleResult(1.477f, 102.658f, "E94"));
		entries.put(390958, new AngleResult(1.33f, 114.183f, "E94"));
		entries.put(390963, new AngleResult(1.315f, 115.328f, "E94"));
		entries.put(390966, new AngleResult(1.409f, 120.427f, "E94"));
		entries.put(390969, new AngleResult(1.495f, 110.51f, "E94"));
		entries.put(390977, new AngleResult(1.421f, 112.542f, "E94"));
		entries.put(16972353, new AngleResult(1.339f, 109.082f, "E94"));
		entries.put(16972354, new AngleResult(1.267f, 111.993f, "E94"));
		entries.put(16972370, new AngleResult(1.256f, 113.698f, "E94"));
		entries.put(17037324, new AngleResult(1.147f, 127.084f, "E94"));
		// 455950 = 7 * 65025 + 3 * 255 + 10: score 0, outer indices 7 and 10, centre 3.
		entries.put(455950, new AngleResult(0.907f, 127.152f, "C94"));
		entries.put(455952, new AngleResult(0.984f, 130.049f, "E94"));
		entries.put(455955, new AngleResult(1.101f, 123.313f, "E94"));
		entries.put(455960, new AngleResult(0.713f, 129.492f, "C94"));
		entries.put(455962, new AngleResult(1.093f, 121.851f, "E94"));
		entries.put(17037345, new AngleResult(0.972f, 129.01f, "E94"));
		entries.put(17037352, new AngleResult(0.734f, 119.968f, "C94"));
		entries.put(17037354, new AngleResult(1.352f, 116.727f, "E94"));
		entries.put(455981, new AngleResult(1.281f, 112.087f, "E94"));
		entries.put(455983, new AngleResult(1.163f, 124.549f, "X94"));
		entries.put(455988, new AngleResult(1.114f, 127.879f, "E94"));
		entries.put(17037369, new AngleResult(1.288f, 114.184f, "E94"));
		entries.put(455995, new AngleResult(1.258f, 120.056f, "E94"));
		entries.put(455996, new AngleResult(1.175f, 123.854f, "E94"));
		entries.put(17037373, new AngleResult(1.323f, 117.081f, "E94"));
		entries.put(456002, new AngleResult(1.129f, 129.349f, "E94"));
		entries.put(17037378, new AngleResult(1.036f, 126.456f, "E94"));
		entries.put(17037379, new AngleResult(1.071f, 124.133f, "E94"));
		entries.put(17037393, new AngleResult(0.955f, 132.047f, "E94"));
		entries.put(17167374, new AngleResult(1.119f, 120.094f, "E94"));
		entries.put(33748749, new AngleResult(1.021f, 124.131f, "E94"));
		entries.put(586000, new AngleResult(1.105f, 120.697f, "E94"));
		entries.put(17167375, new AngleResult(1.154f, 116.608f, "E94"));
		entries.put(586002, new AngleResult(1.056f, 118.046f, "E94"));
		entries.put(586005, new AngleResult(1.036f, 119.679f, "E94"));
		entries.put(17167380, new AngleResult(1.042f, 118.787f, "E94"));
		entries.put(17167381, new AngleResult(0.936f, 127.665f, "E94"));
		entries.put(586007, new AngleResult(1.035f, 117.902f, "E94"));
		entries.put(586008, new AngleResult(1.121f, 114.698f, "E94"));
		entries.put(586010, new AngleResult(0.951f, 120.437f, "E94"));
		entries.put(586012, new AngleResult(1.040f, 116.861f, "E94"));
		entries.put(586015, new AngleResult(0.955f, 109.442f, "E94"));
		entries.put(586025, new AngleResult(1.054f, 134.47f, "E94"));
		entries.put(17167402, new AngleResult(0.997f, 119.569f, "E94"));
		entries.put(33748777, new AngleResult(1.060f, 114.74f, "E94"));
		entries.put(586030, new AngleResult(0.844f, 128.078f, "C94"));
		entries.put(17167405, new AngleResult(1.018f, 124.152f, "E94"));
		entries.put(586031, new AngleResult(1.114f, 112.513f, "E94"));
		entries.put(586035, new AngleResult(1.497f, 102.14f, "E94"));
		entries.put(33748794, new AngleResult(1.244f, 108.056f, "E94"));
		entries.put(17167422, new AngleResult(1.038f, 118.096f, "E94"));
		entries.put(17167428, new AngleResult(1.004f, 120.054f, "E94"));
		entries.put(17167429, new AngleResult(1.053f, 117.06f, "E94"));
		entries.put(17167445, new AngleResult(0.959f, 124.15f, "E94"));
		// 651025 = 10 * 65025 + 3 * 255 + 10: outer indices 10 and 10, centre 3.
		entries.put(651025, new AngleResult(1.612f, 114.923f, "C94"));
		entries.put(651030, new AngleResult(1.167f, 112.206f, "E94"));
		entries.put(651031, new AngleResult(1.005f, 123.15f, "E94"));
		entries.put(651033, new AngleResult(1.299f, 106.052f, "E94"));
		entries.put(651035, new AngleResult(1.019f, 115.213f, "E94"));
		entries.put(66976535, new AngleResult(1.338f, 92.724f, "E94"));
		entries.put(651037, new AngleResult(1.076f, 113.651f, "E94"));
		entries.put(116720670, new AngleResult(1.438f, 90.508f, "E94"));
		entries.put(651050, new AngleResult(1.223f, 122.649f, "E94"));
		entries.put(17232427, new AngleResult(1.101f, 112.495f, "E94"));
		entries.put(17232429, new AngleResult(1.434f, 104.419f, "E94"));
		entries.put(651055, new AngleResult(1.093f, 119.697f, "E94"));
		entries.put(651058, new AngleResult(1.144f, 115.929f, "E94"));
		entries.put(651066, new AngleResult(1.375f, 114.685f, "E94"));
		entries.put(651070, new AngleResult(1.286f, 109.59f, "E94"));
		entries.put(651071, new AngleResult(1.200f, 113.168f, "E94"));
		entries.put(17232453, new AngleResult(1.075f, 114.623f, "E94"));
		entries.put(17232454, new AngleResult(1.098f, 113.233f, "E94"));
		entries.put(17232468, new AngleResult(1.182f, 109.543f, "E94"));
		entries.put(716080, new AngleResult(1.296f, 113.244f, "E94"));
		entries.put(716115, new AngleResult(0.85f, 120.964f, "E94"));
		entries.put(781105, new AngleResult(1.095f, 115.284f, "E94"));
		entries.put(17362503, new AngleResult(0.965f, 117.217f, "E94"));
		entries.put(781139, new AngleResult(1.110f, 116.502f, "E94"));
		entries.put(976155, new AngleResult(1.109f, 115.62f, "E94"));
		entries.put(976156, new AngleResult(0.981f, 124.329f, "E94"));
		entries.put(976157, new AngleResult(1.191f, 110.607f, "E94"));
		entries.put(976158, new AngleResult(1.061f, 118.034f, "E94"));
		entries.put(67301660, new AngleResult(1.345f, 91.041f, "E94"));
		entries.put(17557545, new AngleResult(1.026f, 113.753f, "E94"));
		entries.put(17557552, new AngleResult(1.037f, 113.305f, "E94"));
		entries.put(976180, new AngleResult(1.066f, 117.388f, "E94"));
		entries.put(17557572, new AngleResult(0.896f, 122.26f, "E94"));
		entries.put(976207, new AngleResult(1.407f, 102.583f, "E94"));
		entries.put(976214, new AngleResult(1.076f, 119.117f, "E94"));
		entries.put(17622570, new AngleResult(0.991f, 117.695f, "E94"));
		entries.put(1041200, new AngleResult(1.030f, 130.23f, "E94"));
		entries.put(17622577, new AngleResult(0.934f, 121.415f, "E94"));
		entries.put(17622579, new AngleResult(1.004f, 123.196f, "E94"));
		entries.put(1041227, new AngleResult(0.963f, 126.347f, "E94"));
		entries.put(17622603, new AngleResult(1.006f, 117.454f, "E94"));
		entries.put(17622604, new AngleResult(1.064f, 114.11f, "E94"));
		entries.put(1106207, new AngleResult(0.939f, 123.528f, "E94"));
		entries.put(17752627, new AngleResult(0.948f, 118.188f, "E94"));
		// 67626785 = 4 * 16581375 + 20 * 65025 + 3 * 255 + 20: score 4, outer indices 20 and 20,
		// centre 3, angle 94.8.
		entries.put(67626785, new AngleResult(1.495f, 94.8f, "C94"));
		entries.put(67626787, new AngleResult(1.286f, 89.459f, "E94"));
		entries.put(117370927, new AngleResult(1.282f, 89.733f, "E94"));
		entries.put(67626808, new AngleResult(1.384f, 90.526f, "E94"));
		entries.put(1431337, new AngleResult(0.932f, 115.334f, "E94"));
		entries.put(67756837, new AngleResult(1.496f, 83.915f, "E94"));
		entries.put(18012727, new AngleResult(0.940f, 114.995f, "E94"));
		entries.put(18207802, new AngleResult(0.677f, 123.404f, "E94"));
		entries.put(1626457, new AngleResult(0.661f, 131.52f, "E94"));
		entries.put(35569477, new AngleResult(0.933f, 115.566f, "E94"));
		entries.put(18988105, new AngleResult(0.987f, 118.79f, "E94"));
		entries.put(18988106, new AngleResult(0.864f, 119.565f, "E94"));
		entries.put(18988108, new AngleResult(1.125f, 110.383f, "X94"));
		entries.put(18988110, new AngleResult(1.12f, 110.268f, "E94"));
		entries.put(18988119, new AngleResult(1.033f, 117.645f, "E94"));
		entries.put(18988127, new AngleResult(1.085f, 114.132f, "E94"));
		entries.put(35569503, new AngleResult(0.934f, 116.163f, "E94"));
		entries.put(35569504, new AngleResult(0.955f, 114.701f, "E94"));
		entries.put(18988132, new AngleResult(1.084f, 114.46f, "E94"));
		entries.put(35699529, new AngleResult(1.231f, 112.582f, "E94"));
		entries.put(2601805, new AngleResult(1.146f, 117.002f, "C94"));
		entries.put(19183203, new AngleResult(0.888f, 126.089f, "E94"));
		entries.put(19183204, new AngleResult(1.145f, 110.889f, "E94"));
		entries.put(2601840, new AngleResult(0.79f, 122.163f, "E94"));
		entries.put(2926943, new AngleResult(1.382f, 105.849f, "E94"));
		entries.put(20158579, new AngleResult(1.267f, 104.747f, "E94"));
		entries.put(37325179, new AngleResult(0.989f, 113.28f, "E94"));
		// 1020 = 4 * 255: score 0, outer 0 and 0, centre 4, angle 180.0. A both-zero category hit
		// here yields an angle for which isLinear is true, and the fallback formula then divides
		// by pi squared, about 9.8696.
		entries.put(1020, new AngleResult(0.0f, 180.0f, "0:*-4-*"));
		entries.put(16582395, new AngleResult(0.0f, 180.0f, "1:*-4-*"));
		// 66049 = 65025 + 4 * 255 + 4: score 0, outer indices 1 and 4, centre 4. Each entry from
		// 1020 up to the next both-zero key stores 180.0, so an exact hit on any of them makes
		// isLinear return true.
		entries.put(66049, new AngleResult(0.423f, 180.0f, "E94"));
		entries.put(66087, new AngleResult(0.463f, 180.0f, "E94"));
		// 131072 = 2 * 65025 + 4 * 255 + 2: outer indices 2 and 2 around centre 4.
		entries.put(131072, new AngleResult(0.442f, 180.0f, "E94"));
		entries.put(16712449, new AngleResult(0.432f, 180.0f, "E94"));
		entries.put(131100, new AngleResult(0.444f, 180.0f, "E94"));
		entries.put(16712487, new AngleResult(0.474f, 180.0f, "E94"));
		entries.put(16777474, new AngleResult(0.427f, 180.0f, "E94"));
		entries.put(16777512, new AngleResult(0.469f, 180.0f, "E94"));
		entries.put(261125, new AngleResult(0.281f, 180.0f, "E94"));
		entries.put(261126, new AngleResult(0.551f, 180.0f, "E94"));
		entries.put(261130, new AngleResult(0.486f, 180.0f, "E94"));
		entries.put(16842532, new AngleResult(0.43f, 180.0f, "E94"));
		entries.put(456204, new AngleResult(0.648f, 180.0f, "E94"));
		entries.put(17167662, new AngleResult(0.537f, 180.0f, "E94"));
		entries.put(976437, new AngleResult(0.487f, 180.0f, "E94"));
		entries.put(1301562, new AngleResult(0.469f, 180.0f, "E94"));
		entries.put(1431612, new AngleResult(0.472f, 180.0f, "E94"));
		entries.put(18988362, new AngleResult(0.472f, 180.0f, "E94"));
		// 2732113 = 42 * 65025 + 4 * 255 + 43: outer indices 42 and 43, centre 4.
		entries.put(2732113, new AngleResult(0.541f, 180.0f, "E94"));
		entries.put(19313508, new AngleResult(0.474f, 180.0f, "E94"));
		entries.put(19313509, new AngleResult(0.473f, 180.0f, "E94"));
		// 1530 = 6 * 255: both-zero key for centre 6 at score 0, angle 110.4.
		entries.put(1530, new AngleResult(0.0f, 110.4f, "0:*-6-*"));
		// 49745655 = 3 * 16581375 + 1530: score 3, both-zero key for centre 6, angle 57.9.
		entries.put(49745655, new AngleResult(0.0f, 57.9f, "3::*-6-*"));
		entries.put(66327030, new AngleResult(0.0f, 90.2f, "4:*-6-*"));
		// 66556 = 65025 + 6 * 255 + 1: score 0, outer indices 1 and 1, centre 6.
		entries.put(66556, new AngleResult(1.197f, 106.926f, "C94"));
		entries.put(66557, new AngleResult(0.967f, 103.614f, "C94"));
		entries.put(66558, new AngleResult(0.923f, 108.055f, "C94"));
		entries.put(66561, new AngleResult(1.884f, 103.905f, "E94"));
		entries.put(66563, new AngleResult(1.629f, 105.422f, "E94"));
		entries.put(66564, new AngleResult(1.628f, 106.496f, "E94"));
		entries.put(66565, new AngleResult(1.656f, 105.317f, "E94"));
		entries.put(66570, new AngleResult(1.48f, 111.23f, "E94"));
		entries.put(66572, new AngleResult(1.493f, 111.951f, "E94"));
		entries.put(66573, new AngleResult(1.37f, 116.346f, "E94"));
		entries.put(66574, new AngleResult(1.093f, 114.943f, "E94"));
		entries.put(66575, new AngleResult(1.316f, 112.833f, "E94"));
		entries.put(66576, new AngleResult(0.793f, 106.503f, "C94"));
		entries.put(66577, new AngleResult(1.391f, 109.759f, "E94"));
		entries.put(66580, new AngleResult(1.095f, 115.581f, "X94"));
		entries.put(66581, new AngleResult(1.17f, 112.081f, "E94"));
		entries.put(66592, new AngleResult(1.075f, 102.846f, "C94"));
		entries.put(66595, new AngleResult(1.719f, 103.733f, "E94"));
		entries.put(66596, new AngleResult(1.454f, 109.046f, "E94"));
		entries.put(66598, new AngleResult(1.642f, 105.462f, "E94"));
		entries.put(66600, new AngleResult(1.642f, 105.875f, "X94"));
		entries.put(66618, new AngleResult(1.449f, 109.545f, "E94"));
		entries.put(66619, new AngleResult(1.512f, 106.848f, "E94"));
		entries.put(131582, new AngleResult(1.354f, 113.339f, "E94"));
		entries.put(131583, new AngleResult(0.671f, 98.438f, "C94"));
		entries.put(131598, new AngleResult(1.365f, 117.169f, "E94"));
		entries.put(131605, new AngleResult(1.025f, 120.078f, "E94"));
		entries.put(131609, new AngleResult(0.816f, 105.727f, "C94"));
		entries.put(131617, new AngleResult(1.418f, 110.694f, "E94"));
		entries.put(131637, new AngleResult(1.341f, 114.785f, "E94"));
		// 196608 = 3 * 65025 + 6 * 255 + 3: outer indices 3 and 3, centre 6.
		entries.put(196608, new AngleResult(1.455f, 110.067f, "E94"));
		entries.put(196609, new AngleResult(1.409f, 112.404f, "E94"));
		entries.put(196613, new AngleResult(1.648f, 105.872f, "E94"));
		entries.put(196615, new AngleResult(1.596f, 108.437f, "E94"));
		entries.put(196623, new AngleResult(1.274f, 121.468f, "E94"));
		entries.put(196624, new AngleResult(1.019f, 119.84f, "E94"));
		entries.put(196625, new AngleResult(1.379f, 111.381f, "E94"));
		// 66522125 = 4 * 16581375 + 3 * 65025 + 6 * 255 + 20: score 4, outer indices 3 and 20,
		// centre 6, angle 91.216.
		entries.put(66522125, new AngleResult(1.748f, 91.216f, "E94"));
		entries.put(196627, new AngleResult(1.328f, 113.491f, "E94"));
		entries.put(196629, new AngleResult(0.583f, 111.948f, "C94"));
		entries.put(196630, new AngleResult(1.006f, 121.41f, "E94"));
		entries.put(196634, new AngleResult(0.876f, 111.417f, "E94"));
		entries.put(196642, new AngleResult(0.614f, 95.3f, "C94"));
		entries.put(196669, new AngleResult(1.424f, 111.483f, "E94"));
		entries.put(261648, new AngleResult(1.423f, 115.233f, "E94"));
		entries.put(391701, new AngleResult(1.362f, 95.697f, "E94"));
		entries.put(521751, new AngleResult(0.832f, 99.409f, "C94"));
		entries.put(586776, new AngleResult(1.115f, 101.592f, "E94"));
		entries.put(651801, new AngleResult(0.923f, 99.688f, "C94"));
		entries.put(1171998, new AngleResult(1.334f, 125.242f, "E94"));
		entries.put(1172013, new AngleResult(0.812f, 115.364f, "X94"));
		entries.put(1172017, new AngleResult(1.429f, 114.473f, "E94"));
		entries.put(1172019, new AngleResult(1.558f, 114.152f, "E94"));
		entries.put(1172023, new AngleResult(1.71f, 108.479f, "E94"));
		entries.put(1237024, new AngleResult(0.642f, 141.096f, "E94"));
		entries.put(1237026, new AngleResult(0.597f, 118.204f, "X94"));
		entries.put(1237042, new AngleResult(0.941f, 124.421f, "E94"));
		// 67627550 = 4 * 16581375 + 20 * 65025 + 6 * 255 + 20: score 4, outer indices 20 and 20,
		// centre 6.
		entries.put(67627550, new AngleResult(1.339f, 89.100f, "C94"));
		entries.put(1302051, new AngleResult(0.944f, 104.587f, "E94"));
		entries.put(1302067, new AngleResult(1.394f, 110.394f, "E94"));
		entries.put(1367095, new AngleResult(1.124f, 101.417f, "E94"));
		entries.put(1367098, new AngleResult(1.058f, 103.253f, "E94"));
		entries.put(1367109, new AngleResult(1.175f, 100.000f, "#E94"));
		entries.put(1367110, new AngleResult(1.139f, 101.000f, "#E94"));
		// 51176227 = 3 * 16581375 + 22 * 65025 + 6 * 255 + 22: score 3, outer indices 22 and 22,
		// centre 6.
		entries.put(51176227, new AngleResult(0.242f, 58.680f, "E94"));
		entries.put(51176248, new AngleResult(0.279f, 57.087f, "E94"));
		entries.put(1562155, new AngleResult(0.607f, 118.533f, "X94"));
		entries.put(1627180, new AngleResult(0.777f, 129.375f, "E94"));
		entries.put(1627192, new AngleResult(1.099f, 115.923f, "E94"));
		entries.put(1692217, new AngleResult(1.090f, 116.692f, "E94"));
		entries.put(1887285, new AngleResult(0.986f, 108.000f, "#E94"));
		entries.put(1887292, new AngleResult(0.726f, 105.409f, "C94"));
		entries.put(1887319, new AngleResult(0.923f, 108.922f, "E94"));
		entries.put(2407492, new AngleResult(1.462f, 108.967f, "E94"));
		entries.put(2407513, new AngleResult(1.607f, 108.274f, "E94"));
		// 2040 = 8 * 255: both-zero key for centre 8 at score 0. The next two keys, 49746165 and
		// 66327540, have the same lower digits at scores 3 and 4.
		entries.put(2040, new AngleResult(0.0f, 110.4f, "0:*-8-*"));
		entries.put(49746165, new AngleResult(0.0f, 58.5f, "3::*-8-*"));
		entries.put(66327540, new AngleResult(0.0f, 95.0f, "4:*-8-*"));
		// 67066 = 65025 + 8 * 255 + 1: outer indices 1 and 1, centre 8.
		entries.put(67066, new AngleResult(1.09f, 107.018f, "C94"));
		entries.put(67071, new AngleResult(1.297f, 102.829f, "C94"));
		entries.put(67073, new AngleResult(1.347f, 105.708f, "E94"));
		entries.put(67074, new AngleResult(1.182f, 114.24f, "E94"));
		entries.put(67075, new AngleResult(1.307f, 108.079f, "E94"));
		entries.put(67080, new AngleResult(1.085f, 118.283f, "E94"));
		entries.put(67082, new AngleResult(1.096f, 117.478f, "E94"));
		entries.put(67084, new AngleResult(0.779f, 122.759f, "E94"));
		entries.put(67085, new AngleResult(1.221f, 105.873f, "E94"));
		entries.put(67087, new AngleResult(1.147f, 109.2f, "E94"));
		entries.put(67088, new AngleResult(0.763f, 109.062f, "C94"));
		entries.put(67090, new AngleResult(0.865f, 117.482f, "E94"));
		entries.put(67091, new AngleResult(0.926f, 112.63f, "E94"));
		entries.put(67105, new AngleResult(1.363f, 105.609f, "E94"));
		entries.put(67110, new AngleResult(1.266f, 110.149f, "E94"));
		entries.put(67111, new AngleResult(1.265f, 111.092f, "E94"));
		entries.put(392196, new AngleResult(1.776f, 107.296f, "E94"));
		entries.put(392207, new AngleResult(1.664f, 105.334f, "E94"));
		entries.put(392212, new AngleResult(1.456f, 107.1f, "E94"));
		entries.put(392213, new AngleResult(0.861f, 100.51f, "C94"));
		// 50266373 = 3 * 16581375 + 8 * 65025 + 8 * 255 + 8: score 3, outer indices 8 and 8,
		// centre 8, angle 60.0.
		entries.put(50266373, new AngleResult(0.23f, 60.0f, "E94"));
		entries.put(522263, new AngleResult(0.792f, 108.917f, "E94"));
		entries.put(522265, new AngleResult(1.068f, 110.595f, "E94"));
		entries.put(522266, new AngleResult(1.047f, 110.816f, "E94"));
		entries.put(587288, new AngleResult(0.832f, 108.864f, "E94"));
		// 66977810 = 4 * 16581375 + 10 * 65025 + 8 * 255 + 20: score 4, outer indices 10 and 20,
		// centre 8.
		entries.put(66977810, new AngleResult(1.805f, 84.69f, "E94"));
		entries.put(652313, new AngleResult(0.846f, 106.788f, "E94"));
		entries.put(782362, new AngleResult(1.227f, 107.439f, "E94"));
		entries.put(977434, new AngleResult(0.845f, 125.674f, "E94"));
		entries.put(67432982, new AngleResult(1.198f, 110.056f, "E94"));
		entries.put(1107488, new AngleResult(0.647f, 116.842f, "E94"));
		entries.put(1237538, new AngleResult(0.542f, 112.000f, "#E94"));
		entries.put(67628060, new AngleResult(1.103f, 90.37f, "C94"));
		entries.put(1302563, new AngleResult(0.684f, 113.359f, "C94"));
		entries.put(51176737, new AngleResult(0.209f, 57.087f, "E94"));
		entries.put(1432613, new AngleResult(0.697f, 110.033f, "E94"));
		entries.put(1432615, new AngleResult(0.896f, 115.361f, "E94"));
		entries.put(1497638, new AngleResult(0.595f, 105.998f, "C94"));
		entries.put(1497640, new AngleResult(0.510f, 117.000f, "#E94"));
		entries.put(1497641, new AngleResult(0.553f, 110.959f, "E94"));
		entries.put(1497649, new AngleResult(0.808f, 109.000f, "#E94"));
		entries.put(1497654, new AngleResult(0.757f, 111.820f, "E94"));
		entries.put(1497655, new AngleResult(0.819f, 108.120f, "E94"));
		entries.put(1497658, new AngleResult(0.857f, 106.222f, "E94"));
		entries.put(1497670, new AngleResult(0.868f, 106.000f, "#E94"));
		entries.put(1497671, new AngleResult(0.876f, 105.092f, "E94"));
		// 2295 = 9 * 255: both-zero key for centre 9, score 0; 16583670 right after it is the
		// score-1 twin.
		entries.put(2295, new AngleResult(0.0f, 111.5f, "0:*-9-*"));
		entries.put(16583670, new AngleResult(0.0f, 109.1f, "1:*-9-*"));
		// 67323 = 65025 + 9 * 255 + 3: outer indices 1 and 3, centre 9.
		entries.put(67323, new AngleResult(0.878f, 106.409f, "C94"));
		entries.put(67329, new AngleResult(1.306f, 110.005f, "E94"));
		entries.put(67373, new AngleResult(1.216f, 113.995f, "X94"));
		entries.put(67387, new AngleResult(1.391f, 106.413f, "E94"));
		entries.put(16713723, new AngleResult(1.242f, 109.856f, "E94"));
		entries.put(16713729, new AngleResult(1.306f, 112.528f, "E94"));
		entries.put(16778748, new AngleResult(1.204f, 111.488f, "E94"));
		entries.put(16778749, new AngleResult(1.194f, 113.272f, "E94"));
		entries.put(197376, new AngleResult(1.579f, 106.872f, "E94"));
		entries.put(197378, new AngleResult(1.386f, 108.822f, "E94"));
		entries.put(16778754, new AngleResult(1.390f, 108.355f, "E94"));
		entries.put(197380, new AngleResult(1.365f, 109.548f, "E94"));
		entries.put(197382, new AngleResult(1.373f, 103.303f, "E94"));
		entries.put(197385, new AngleResult(1.265f, 110.78f, "E94"));
		entries.put(197388, new AngleResult(1.205f, 114.743f, "E94"));
		entries.put(197390, new AngleResult(1.198f, 109.751f, "E94"));
		entries.put(197395, new AngleResult(0.873f, 119.927f, "E94"));
		entries.put(197397, new AngleResult(0.818f, 108.779f, "C94"));
		entries.put(197404, new AngleResult(1.355f, 108.199f, "E94"));
		entries.put(197405, new AngleResult(1.511f, 109.907f, "E94"));
		entries.put(16778782, new AngleResult(1.185f, 111.663f, "E94"));
		entries.put(16778784, new AngleResult(1.396f, 108.538f, "E94"));
		entries.put(197410, new AngleResult(1.365f, 109.440f, "E94"));
		entries.put(197411, new AngleResult(1.169f, 112.551f, "E94"));
		entries.put(197415, new AngleResult(1.369f, 109.796f, "E94"));
		entries.put(16778798, new AngleResult(1.351f, 110.578f, "E94"));
		entries.put(16778799, new AngleResult(1.643f, 98.943f, "E94"));
		entries.put(197425, new AngleResult(1.431f, 106.195f, "E94"));
		entries.put(197426, new AngleResult(1.375f, 109.289f, "E94"));
		entries.put(16778802, new AngleResult(1.125f, 115.78f, "E94"));
		entries.put(16778808, new AngleResult(1.247f, 109.989f, "E94"));
		entries.put(16778809, new AngleResult(1.302f, 106.461f, "E94"));
		entries.put(16778823, new AngleResult(1.323f, 106.641f, "E94"));
		entries.put(16778826, new AngleResult(1.567f, 101.581f, "E94"));
		// 262414 = 4 * 65025 + 9 * 255 + 19: outer indices 4 and 19, centre 9, angle 161.741. That
		// is about 18.3 away from 180, so isLinear returns false for it.
		entries.put(262414, new AngleResult(0.456f, 161.741f, "E94"));
		entries.put(16843837, new AngleResult(1.402f, 108.868f, "E94"));
		entries.put(392512, new AngleResult(1.794f, 105.043f, "E94"));
		entries.put(587530, new AngleResult(1.518f, 109.154f, "E94"));
		entries.put(17168932, new AngleResult(1.397f, 108.014f, "E94"));
		entries.put(587560, new AngleResult(1.594f, 106.413f, "E94"));
		entries.put(587582, new AngleResult(1.390f, 114.417f, "E94"));
		entries.put(17168958, new AngleResult(1.320f, 112.325f, "E94"));
		entries.put(17168959, new AngleResult(1.352f, 109.711f, "E94"));
		entries.put(18989648, new AngleResult(1.343f, 110.162f, "E94"));
		entries.put(18989662, new AngleResult(1.296f, 111.871f, "E94"));
		entries.put(2603362, new AngleResult(1.538f, 108.056f, "E94"));
		entries.put(20030059, new AngleResult(1.318f, 111.149f, "E94"));
		// 2550 = 10 * 255: both-zero key for centre 10 at score 0; 49746675 and 66328050 carry the
		// same lower digits at scores 3 and 4.
		entries.put(2550, new AngleResult(0.0f, 117.5f, "0:*-10-*"));
		entries.put(49746675, new AngleResult(0.0f, 58.9f, "3::*-10-*"));
		entries.put(66328050, new AngleResult(0.0f, 92.9f, "4:*-10-*"));
		// 67576 = 65025 + 10 * 255 + 1: outer indices 1 and 1 around centre 10.
		entries.put(67576, new AngleResult(1.117f, 117.909f, "C94"));
		entries.put(67577, new AngleResult(1.004f, 118.916f, "E94"));
		entries.put(67578, new AngleResult(0.821f, 119.6f, "C94"));
		entries.put(67581, new AngleResult(1.179f, 108.865f, "C94"));
		entries.put(67583, new AngleResult(1.137f, 116.189f, "E94"));
		entries.put(67584, new AngleResult(1.132f, 117.005f, "E94"));
		entries.put(67585, new AngleResult(1.247f, 111.009f, "E94"));
		entries.put(67592, new AngleResult(1.014f, 122.388f, "E94"));
		entries.put(67595, new AngleResult(0.960f, 119.679f, "E94"));
		entries.put(67600, new AngleResult(0.745f, 125.390f, "E94"));
		entries.put(67603, new AngleResult(0.552f, 120.066f, "C94"));
		entries.put(67612, new AngleResult(1.038f, 116.332f, "E94"));
		entries.put(67614, new AngleResult(1.060f, 120.838f, "E94"));
		entries.put(67615, new AngleResult(1.194f, 113.314f, "E94"));
		entries.put(67616, new AngleResult(1.031f, 118.033f, "E94"));
		entries.put(67620, new AngleResult(1.268f, 109.599f, "E94"));
		entries.put(67638, new AngleResult(0.949f, 122.185f, "E94"));
		entries.put(67639, new AngleResult(0.960f, 121.315f, "E94"));
		entries.put(132602, new AngleResult(1.146f, 112.878f, "E94"));
		entries.put(132603, new AngleResult(1.000f, 120.703f, "E94"));
		entries.put(132606, new AngleResult(1.405f, 111.609f, "E94"));
		entries.put(132620, new AngleResult(1.132f, 111.544f, "E94"));
		entries.put(132628, new AngleResult(0.638f, 118.553f, "E94"));
		entries.put(132637, new AngleResult(0.977f, 121.506f, "E94"));
		entries.put(197628, new AngleResult(0.709f, 120.274f, "C94"));
		entries.put(197629, new AngleResult(0.864f, 130.236f, "E94"));
		entries.put(197631, new AngleResult(0.960f, 110.133f, "C94"));
		entries.put(197633, new AngleResult(1.168f, 116.075f, "E94"));
		// 66523133 = 4 * 16581375 + 3 * 65025 + 10 * 255 + 8: score 4, outer indices 3 and 8,
		// centre 10.
		entries.put(66523133, new AngleResult(1.527f, 93.608f, "E94"));
		entries.put(197634, new AngleResult(1.174f, 116.443f, "E94"));
		entries.put(197635, new AngleResult(1.184f, 115.377f, "E94"));
		entries.put(197638, new AngleResult(0.998f, 118.867f, "E94"));
		entries.put(197639, new AngleResult(0.871f, 124.162f, "E94"));
		entries.put(197640, new AngleResult(1.076f, 118.969f, "E94"));
		entries.put(197642, new AngleResult(1.132f, 116.612f, "E94"));
		entries.put(197645, new AngleResult(0.936f, 122.540f, "E94"));
		entries.put(66523145, new AngleResult(1.371f, 93.349f, "E94"));
		entries.put(197647, new AngleResult(0.975f, 120.929f, "E94"));
		entries.put(197650, new AngleResult(0.794f, 122.157f, "E94"));
		entries.put(197651, new AngleResult(0.848f, 117.912f, "E94"));
		entries.put(197653, new AngleResult(0.575f, 120.277f, "C94"));
		entries.put(197659, new AngleResult(1.251f, 112.201f, "E94"));
		entries.put(197660, new AngleResult(1.395f, 112.633f, "E94"));
		entries.put(197662, new AngleResult(1.023f, 118.596f, "E94"));
		entries.put(197665, new AngleResult(1.216f, 113.680f, "E94"));
		entries.put(197666, new AngleResult(1.098f, 115.913f, "E94"));
		entries.put(197670, new AngleResult(1.212f, 113.447f, "E94"));
		entries.put(197688, new AngleResult(1.091f, 115.381f, "E94"));
		entries.put(197689, new AngleResult(1.048f, 117.574f, "E94"));
		entries.put(262670, new AngleResult(0.816f, 131.702f, "E94"));
		entries.put(392728, new AngleResult(0.829f, 113.214f, "E94"));
		entries.put(392737, new AngleResult(1.393f, 111.476f, "E94"));
		entries.put(522778, new AngleResult(0.703f, 117.160f, "E94"));
		entries.put(522787, new AngleResult(1.167f, 115.599f, "E94"));
		entries.put(587801, new AngleResult(0.847f, 123.206f, "E94"));
		entries.put(587803, new AngleResult(0.751f, 114.501f, "E94"));
		entries.put(587812, new AngleResult(1.222f, 113.553f, "E94"));
		entries.put(587814, new AngleResult(1.310f, 115.309f, "E94"));
		entries.put(652828, new AngleResult(0.735f, 114.715f, "E94"));
		entries.put(652841, new AngleResult(1.237f, 113.743f, "E94"));
		entries.put(977953, new AngleResult(0.614f, 119.033f, "E94"));
		entries.put(67628570, new AngleResult(1.381f, 91.694f, "E94"));
		entries.put(1303078, new AngleResult(0.555f, 123.394f, "E94"));
		entries.put(1303087, new AngleResult(1.006f, 117.703f, "E94"));
		entries.put(51177247, new AngleResult(0.202f, 58.894f, "E94"));
		entries.put(1433128, new AngleResult(0.605f, 119.583f, "E94"));
		entries.put(1628203, new AngleResult(0.447f, 122.785f, "E94"));
		entries.put(1823278, new AngleResult(0.435f, 115.630f, "C94"));
		entries.put(1823284, new AngleResult(0.757f, 113.000f, "#E94"));
		entries.put(1823285, new AngleResult(0.836f, 114.000f, "#E94"));
		entries.put(1823287, new AngleResult(0.628f, 118.227f, "E94"));
		entries.put(1823290, new AngleResult(0.754f, 113.000f, "#E94"));
		entries.put(1823291, new AngleResult(0.560f, 128.067f, "E94"));
		entries.put(1823313, new AngleResult(0.640f, 118.099f, "E94"));
		entries.put(1823314, new AngleResult(0.643f, 117.575f, "E94"));
		entries.put(2408515, new AngleResult(1.232f, 112.412f, "E94"));
		// 3825 = 15 * 255: both-zero key for centre 15, score 0, angle 97.9.
		entries.put(3825, new AngleResult(0.0f, 97.9f, "0:*-15-*"));
		entries.put(66329325, new AngleResult(0.0f, 80.2f, "4:*-15-*"));
		// 68851 = 65025 + 15 * 255 + 1: outer indices 1 and 1, centre 15.
		entries.put(68851, new AngleResult(1.654f, 97.335f, "C94"));
		entries.put(68852, new AngleResult(1.321f, 97.853f, "E94"));
		entries.put(68853, new AngleResult(1.325f, 97.326f, "E94"));
		entries.put(68854, new AngleResult(1.344f, 97.370f, "E94"));
		entries.put(68859, new AngleResult(1.725f, 89.814f, "E94"));
		entries.put(68865, new AngleResult(1.377f, 100.316f, "C94"));
		entries.put(68868, new AngleResult(1.309f, 101.641f, "E94"));
		entries.put(68869, new AngleResult(1.007f, 102.069f, "E94"));
		entries.put(68870, new AngleResult(1.366f, 94.913f, "E94"));
		entries.put(68872, new AngleResult(1.268f, 99.768f, "E94"));
		entries.put(68875, new AngleResult(0.967f, 104.732f, "E94"));
		entries.put(68880, new AngleResult(1.379f, 95.613f, "E94"));
		entries.put(68887, new AngleResult(1.439f, 97.111f, "C94"));
		entries.put(68890, new AngleResult(1.555f, 94.643f, "E94"));
		entries.put(68907, new AngleResult(1.301f, 98.686f, "E94"));
		entries.put(68913, new AngleResult(1.304f, 98.330f, "E94"));
		entries.put(68914, new AngleResult(1.306f, 98.066f, "E94"));
		entries.put(68921, new AngleResult(0.931f, 96.494f, "C94"));
		entries.put(133877, new AngleResult(1.434f, 95.108f, "E94"));
		entries.put(133878, new AngleResult(1.318f, 98.813f, "E94"));
		entries.put(133879, new AngleResult(1.426f, 95.780f, "E94"));
		entries.put(133890, new AngleResult(1.457f, 97.789f, "E94"));
		entries.put(133912, new AngleResult(1.362f, 96.942f, "E94"));
		entries.put(133918, new AngleResult(1.709f, 90.872f, "E94"));
		entries.put(198903, new AngleResult(1.402f, 95.424f, "E94"));
		entries.put(198906, new AngleResult(1.804f, 94.075f, "E94"));
		entries.put(198915, new AngleResult(1.403f, 99.399f, "E94"));
		entries.put(66524420, new AngleResult(1.666f, 79.842f, "E94"));
		entries.put(198937, new AngleResult(1.308f, 98.541f, "E94"));
		entries.put(198963, new AngleResult(1.390f, 96.051f, "E94"));
		entries.put(198971, new AngleResult(0.830f, 97.000f, "#E94"));
		entries.put(394012, new AngleResult(1.679f, 97.231f, "E94"));
		entries.put(524033, new AngleResult(1.444f, 105.143f, "E94"));
		entries.put(524062, new AngleResult(1.446f, 98.976f, "E94"));
		entries.put(589059, new AngleResult(1.626f, 98.524f, "E94"));
		entries.put(589114, new AngleResult(1.504f, 97.105f, "E94"));
		entries.put(654090, new AngleResult(1.415f, 103.715f, "E94"));
		entries.put(784162, new AngleResult(1.428f, 97.534f, "E94"));
		entries.put(979215, new AngleResult(1.413f, 104.893f, "E94"));
		entries.put(979218, new AngleResult(1.563f, 99.173f, "E94"));
		entries.put(979237, new AngleResult(1.361f, 100.790f, "E94"));
		entries.put(979264, new AngleResult(1.332f, 102.040f, "E94"));
		entries.put(979271, new AngleResult(0.787f, 99.239f, "C94"));
		// 67629855 = 4 * 16581375 + 20 * 65025 + 15 * 255 + 30: score 4, outer indices 20 and 30,
		// centre 15, angle 73.428.
		entries.put(67629855, new AngleResult(1.978f, 73.428f, "E94"));
		entries.put(1304362, new AngleResult(1.361f, 95.589f, "E94"));
		entries.put(1629475, new AngleResult(0.947f, 99.505f, "E94"));
		entries.put(67954975, new AngleResult(1.030f, 87.982f, "E94"));
		entries.put(1629476, new AngleResult(1.002f, 96.851f, "E94"));
		entries.put(1629487, new AngleResult(1.172f, 95.428f, "E94"));
		entries.put(1694512, new AngleResult(1.144f, 96.710f, "E94"));
		entries.put(68280105, new AngleResult(1.732f, 79.546f, "E94"));
		entries.put(2409787, new AngleResult(1.295f, 98.802f, "E94"));
		entries.put(2409813, new AngleResult(1.379f, 96.197f, "E94"));
		entries.put(2409814, new AngleResult(1.286f, 99.423f, "E94"));
		entries.put(2409821, new AngleResult(0.813f, 96.222f, "C94"));
		entries.put(4620671, new AngleResult(0.734f, 93.377f, "C94"));
		// 4335 = 17 * 255: both-zero key for centre 17, score 0.
		entries.put(4335, new AngleResult(0.0f, 99.4f, "0:*-17-*"));
		entries.put(66329835, new AngleResult(0.0f, 78.4f, "4:*-17-*"));
		// 69361 = 65025 + 17 * 255 + 1: outer indices 1 and 1, centre 17.
		entries.put(69361, new AngleResult(1.415f, 93.266f, "X94"));
		entries.put(69362, new AngleResult(1.387f, 94.732f, "E94"));
		entries.put(69363, new AngleResult(1.430f, 92.852f, "E94"));
		entries.put(69366, new AngleResult(1.863f, 92.132f, "E94"));
		entries.put(69367, new AngleResult(1.408f, 107.104f, "X94"));
		entries.put(69368, new AngleResult(1.661f, 91.498f, "E94"));
		entries.put(69370, new AngleResult(1.547f, 94.839f, "E94"));
		entries.put(69380, new AngleResult(1.453f, 91.368f, "E94"));
		entries.put(69382, new AngleResult(1.423f, 92.591f, "E94"));
		entries.put(69397, new AngleResult(1.376f, 94.911f, "E94"));
		entries.put(134387, new AngleResult(1.313f, 97.901f, "E94"));
		entries.put(134392, new AngleResult(1.478f, 105.412f, "E94"));
		entries.put(134428, new AngleResult(1.207f, 108.882f, "E94"));
		entries.put(199417, new AngleResult(1.513f, 103.431f, "E94"));
		entries.put(394491, new AngleResult(2.164f, 97.766f, "E94"));
		entries.put(394492, new AngleResult(1.850f, 107.431f, "E94"));
		entries.put(459518, new AngleResult(1.438f, 113.808f, "E94"));
		entries.put(459520, new AngleResult(1.525f, 110.549f, "E94"));
		entries.put(459530, new AngleResult(1.442f, 104.737f, "E94"));
		entries.put(459532, new AngleResult(1.449f, 104.928f, "E94"));
		entries.put(459547, new AngleResult(1.500f, 104.313f, "E94"));
		entries.put(66850055, new AngleResult(1.891f, 78.354f, "E94"));
		entries.put(524572, new AngleResult(1.687f, 91.169f, "E94"));
		entries.put(2410297, new AngleResult(1.487f, 91.633f, "E94"));
		// 4590 = 18 * 255: both-zero key for centre 18; 66330090 is its score-4 twin.
		entries.put(4590, new AngleResult(0.0f, 104.6f, "0:*-18-*"));
		entries.put(66330090, new AngleResult(0.0f, 80.3f, "4:*-18-*"));
		// 69616 = 65025 + 18 * 255 + 1: outer indices 1 and 1, centre 18.
		entries.put(69616, new AngleResult(1.230f, 101.166f, "X94"));
		entries.put(69617, new AngleResult(1.264f, 100.420f, "E94"));
		entries.put(69618, new AngleResult(1.242f, 100.883f, "E94"));
		entries.put(69621, new AngleResult(1.744f, 95.671f, "X94"));
		entries.put(69624, new AngleResult(1.438f, 99.465f, "E94"));
		entries.put(69635, new AngleResult(1.224f, 101.315f, "E94"));
		entries.put(69637, new AngleResult(1.207f, 101.417f, "E94"));
		entries.put(69647, new AngleResult(1.446f, 107.066f, "X94"));
		entries.put(69652, new AngleResult(1.234f, 101.070f, "E94"));
		entries.put(69658, new AngleResult(1.449f, 98.014f, "X94"));
		entries.put(69663, new AngleResult(1.277f, 106.586f, "X94"));
		entries.put(69677, new AngleResult(1.374f, 102.402f, "X94"));
		entries.put(134642, new AngleResult(1.254f, 101.492f, "E94"));
		entries.put(134646, new AngleResult(1.664f, 98.668f, "E94"));
		entries.put(134649, new AngleResult(1.539f, 96.849f, "E94"));
		entries.put(134672, new AngleResult(1.422f, 108.979f, "E94"));
		entries.put(134677, new AngleResult(1.263f, 100.489f, "E94"));
		entries.put(134688, new AngleResult(1.083f, 116.668f, "E94"));
		entries.put(199674, new AngleResult(1.418f, 100.361f, "E94"));
		entries.put(199697, new AngleResult(1.557f, 103.453f, "E94"));
		entries.put(199708, new AngleResult(1.350f, 101.747f, "E94"));
		entries.put(394746, new AngleResult(1.922f, 103.052f, "X94"));
		entries.put(394749, new AngleResult(1.916f, 97.446f, "E94"));
		entries.put(394772, new AngleResult(1.837f, 108.063f, "X94"));
		entries.put(394777, new AngleResult(1.528f, 102.229f, "E94"));
		entries.put(394783, new AngleResult(1.644f, 103.815f, "E94"));
		entries.put(589827, new AngleResult(1.464f, 101.180f, "E94"));
		entries.put(589847, new AngleResult(1.583f, 109.945f, "E94"));
		entries.put(589852, new AngleResult(1.358f, 102.378f, "E94"));
		entries.put(589858, new AngleResult(1.323f, 109.227f, "E94"));
		entries.put(784922, new AngleResult(1.584f, 103.959f, "E94"));
		entries.put(784927, new AngleResult(1.376f, 98.976f, "E94"));
		entries.put(979997, new AngleResult(1.497f, 107.170f, "E94"));
		entries.put(980002, new AngleResult(1.324f, 101.399f, "E94"));
		entries.put(1305122, new AngleResult(1.383f, 109.292f, "E94"));
		entries.put(1305127, new AngleResult(1.108f, 106.508f, "E94"));
		entries.put(67630633, new AngleResult(1.831f, 80.297f, "E94"));
		entries.put(1435172, new AngleResult(1.465f, 105.247f, "E94"));
		// 2085422 = 32 * 65025 + 18 * 255 + 32: outer indices 32 and 32, centre 18, angle 120.924.
		entries.put(2085422, new AngleResult(1.569f, 120.924f, "X94"));
		entries.put(2085427, new AngleResult(1.497f, 105.280f, "X94"));
		entries.put(2085429, new AngleResult(1.804f, 101.600f, "X94"));
		entries.put(2085433, new AngleResult(1.569f, 108.548f, "X94"));
		entries.put(2085438, new AngleResult(1.229f, 126.841f, "X94"));
		entries.put(2085445, new AngleResult(1.509f, 112.548f, "E94"));
		entries.put(2085448, new AngleResult(1.592f, 106.139f, "E94"));
		entries.put(2085452, new AngleResult(1.326f, 121.426f, "X94"));
		entries.put(2085453, new AngleResult(1.571f, 103.212f, "E94"));
		entries.put(2085454, new AngleResult(1.634f, 101.771f, "E94"));
		entries.put(2085470, new AngleResult(1.400f, 110.401f, "E94"));
		entries.put(2410552, new AngleResult(1.157f, 104.380f, "E94"));
		entries.put(2410554, new AngleResult(1.404f, 99.854f, "X94"));
		entries.put(2410558, new AngleResult(1.416f, 99.200f, "X94"));
		entries.put(2410563, new AngleResult(1.330f, 104.466f, "E94"));
		entries.put(2410570, new AngleResult(1.397f, 100.926f, "E94"));
		entries.put(2410577, new AngleResult(1.178f, 110.665f, "E94"));
		entries.put(2410578, new AngleResult(1.202f, 102.735f, "E94"));
		entries.put(2800708, new AngleResult(1.545f, 99.905f, "X94"));
		entries.put(2800729, new AngleResult(1.285f, 104.868f, "E94"));
		// 4845 = 19 * 255: both-zero key for centre 19, score 0.
		entries.put(4845, new AngleResult(0.0f, 108.7f, "0:*-19-*"));
		entries.put(66330345, new AngleResult(0.0f, 89.9f, "4:*-19-*"));
		// 69871 = 65025 + 19 * 255 + 1: outer indices 1 and 1, centre 19.
		entries.put(69871, new AngleResult(0.616f, 113.339f, "E94"));
		entries.put(69875, new AngleResult(0.390f, 110.795f, "X94"));
		entries.put(69876, new AngleResult(0.777f, 113.958f, "X94"));
		entries.put(69878, new AngleResult(0.716f, 111.521f, "E94"));
		entries.put(69879, new AngleResult(0.779f, 106.380f, "E94"));
		entries.put(69882, new AngleResult(0.729f, 108.947f, "X94"));
		entries.put(69890, new AngleResult(0.656f, 108.828f, "E94"));
		entries.put(69910, new AngleResult(0.754f, 108.858f, "E94"));
		entries.put(69933, new AngleResult(0.699f, 106.924f, "E94"));
		entries.put(69945, new AngleResult(0.530f, 111.633f, "E94"));
		entries.put(134907, new AngleResult(0.819f, 102.981f, "E94"));
		entries.put(329975, new AngleResult(0.258f, 108.699f, "X94"));
		entries.put(329976, new AngleResult(0.520f, 109.677f, "X94"));
		entries.put(329978, new AngleResult(0.461f, 109.070f, "E94"));
		entries.put(329982, new AngleResult(0.446f, 106.756f, "X94"));
		entries.put(395001, new AngleResult(1.051f, 111.280f, "E94"));
		entries.put(395007, new AngleResult(0.968f, 106.022f, "E94"));
		entries.put(395032, new AngleResult(0.870f, 108.096f, "E94"));
		entries.put(525053, new AngleResult(0.862f, 108.099f, "E94"));
		entries.put(525057, new AngleResult(0.786f, 110.683f, "E94"));
		// 785157 = 12 * 65025 + 19 * 255 + 12: outer indices 12 and 12, centre 19. The centre-19
		// keys carry on in fillEntries, which writes into the same static map.
		entries.put(785157, new AngleResult(0.879f, 104.597f, "E94"));
	}

  /**
   * Second half of the table, run by the static block right after populate and writing into the
   * same map. Keys are boxed explicitly with Integer.valueOf, which yields the same Integer values
   * autoboxing does, so lookups treat both halves alike. The map grows while these puts run, but
   * that resizing happens only once, during class initialization.
   */
  private static void fillEntries()
  {
    // 980235 = 15 * 65025 + 19 * 255 + 15: score 0, outer indices 15 and 15, centre 19, continuing
    // the centre-19 keys begun in populate.
    entries.put(Integer.valueOf(980235), new AngleResult(0.816F, 108.681F, "E94"));
    // 67630865 = 4 * 16581375 + 20 * 65025 + 19 * 255 + 20: score 4, outer indices 20 and 20,
    // centre 19.
    entries.put(Integer.valueOf(67630865), new AngleResult(0.802F, 89.931F, "E94"));
    entries.put(Integer.valueOf(2410807), new AngleResult(0.726F, 105.045F, "E94"));
    // 5100 = 20 * 255: both-zero key for centre 20; 66330600 is the score-4 twin.
    entries.put(Integer.valueOf(5100), new AngleResult(0.0F, 113.2F, "0:*-20-*"));
    entries.put(Integer.valueOf(66330600), new AngleResult(0.0F, 88.8F, "4:*-20-*"));
    // 70126 = 65025 + 20 * 255 + 1: outer indices 1 and 1, centre 20.
    entries.put(Integer.valueOf(70126), new AngleResult(0.943F, 113.131F, "E94"));
    entries.put(Integer.valueOf(70128), new AngleResult(0.906F, 114.94F, "E94"));
    entries.put(Integer.valueOf(70130), new AngleResult(0.417F, 114.057F, "C94"));
    entries.put(Integer.valueOf(70131), new AngleResult(1.231F, 110.677F, "E94"));
    entries.put(Integer.valueOf(70133), new AngleResult(1.08F, 111.09F, "E94"));
    entries.put(Integer.valueOf(70135), new AngleResult(1.1F, 110.057F, "E94"));
    entries.put(Integer.valueOf(70136), new AngleResult(1.173F, 110.993F, "E94"));
    entries.put(Integer.valueOf(70137), new AngleResult(0.976F, 114.773F, "E94"));
    entries.put(Integer.valueOf(70140), new AngleResult(1.035F, 111.226F, "E94"));
    entries.put(Integer.valueOf(70143), new AngleResult(0.978F, 115.383F, "E94"));
    entries.put(Integer.valueOf(70145), new AngleResult(0.502F, 113.313F, "C94"));
    entries.put(Integer.valueOf(70147), new AngleResult(0.915F, 115.201F, "E94"));
    entries.put(Integer.valueOf(70150), new AngleResult(0.744F, 116.096F, "E94"));
    entries.put(Integer.valueOf(70151), new AngleResult(0.721F, 117.611F, "E94"));
    entries.put(Integer.valueOf(70155), new AngleResult(0.908F, 115.22F, "E94"));
    entries.put(Integer.valueOf(70159), new AngleResult(1.09F, 110.505F, "E94"));
    entries.put(Integer.valueOf(70162), new AngleResult(0.947F, 112.65F, "E94"));
    entries.put(Integer.valueOf(70166), new AngleResult(0.973F, 111.787F, "E94"));
    entries.put(Integer.valueOf(70168), new AngleResult(1.087F, 110.187F, "E94"));
    entries.put(Integer.valueOf(70170), new AngleResult(1.132F, 108.074F, "E94"));
    entries.put(Integer.valueOf(135153), new AngleResult(0.982F, 111.06F, "E94"));
    entries.put(Integer.valueOf(135155), new AngleResult(0.596F, 113.035F, "E94"));
    entries.put(Integer.valueOf(135156), new AngleResult(1.139F, 115.851F, "E94"));
    entries.put(Integer.valueOf(135162), new AngleResult(0.951F, 116.75F, "E94"));
    entries.put(Integer.valueOf(135170), new AngleResult(0.931F, 114.138F, "E94"));
    entries.put(Integer.valueOf(200178), new AngleResult(0.982F, 109.919F, "E94"));
    entries.put(Integer.valueOf(200180), new AngleResult(0.624F, 112.989F, "C94"));
    entries.put(Integer.valueOf(200181), new AngleResult(1.157F, 113.611F, "E94"));
    // 66525683 = 4 * 16581375 + 3 * 65025 + 20 * 255 + 8: score 4, outer indices 3 and 8, centre
    // 20.
    entries.put(Integer.valueOf(66525683), new AngleResult(1.473F, 87.271F, "E94"));
    entries.put(Integer.valueOf(200185), new AngleResult(1.016F, 113.988F, "E94"));
    entries.put(Integer.valueOf(200186), new AngleResult(1.184F, 109.849F, "E94"));
    entries.put(Integer.valueOf(200187), new AngleResult(0.969F, 114.891F, "E94"));
    entries.put(Integer.valueOf(200188), new AngleResult(1.008F, 110.951F, "E94"));
    entries.put(Integer.valueOf(200195), new AngleResult(0.849F, 118.273F, "E94"));
    // 66525695 = 4 * 16581375 + 3 * 65025 + 20 * 255 + 20: score 4, outer indices 3 and 20, centre
    // 20, angle 88.961.
    entries.put(Integer.valueOf(66525695), new AngleResult(1.524F, 88.961F, "C94"));
    entries.put(Integer.valueOf(200209), new AngleResult(1.137F, 107.667F, "E94"));
    entries.put(Integer.valueOf(66525712), new AngleResult(1.382F, 85.619F, "E94"));
    entries.put(Integer.valueOf(200218), new AngleResult(0.96F, 116.707F, "E94"));
    entries.put(Integer.valueOf(265205), new AngleResult(0.584F, 115.078F, "E94"));
    entries.put(Integer.valueOf(265220), new AngleResult(0.92F, 115.312F, "E94"));
    // 330230 = 5 * 65025 + 20 * 255 + 5: outer indices 5 and 5, centre 20.
    entries.put(Integer.valueOf(330230), new AngleResult(0.439F, 109.107F, "C94"));
    entries.put(Integer.valueOf(330231), new AngleResult(0.818F, 111.352F, "C94"));
    entries.put(Integer.valueOf(330233), new AngleResult(0.728F, 114.011F, "C94"));
    entries.put(Integer.valueOf(330234), new AngleResult(0.657F, 112.826F, "E94"));
    entries.put(Integer.valueOf(330235), new AngleResult(0.663F, 112.01F, "E94"));
    entries.put(Integer.valueOf(330237), new AngleResult(0.339F, 114.117F, "C94"));
    entries.put(Integer.valueOf(330240), new AngleResult(0.562F, 114.339F, "E94"));
    entries.put(Integer.valueOf(330242), new AngleResult(0.561F, 113.0F, "#E94"));
    entries.put(Integer.valueOf(330243), new AngleResult(0.605F, 111.57F, "E94"));
    entries.put(Integer.valueOf(330245), new AngleResult(0.564F, 113.94F, "C94"));
    entries.put(Integer.valueOf(330251), new AngleResult(0.472F, 109.722F, "E94"));
    entries.put(Integer.valueOf(330255), new AngleResult(0.688F, 116.038F, "C94"));
    entries.put(Integer.valueOf(330259), new AngleResult(0.661F, 112.0F, "#E94"));
    entries.put(Integer.valueOf(330262), new AngleResult(0.552F, 115.67F, "E94"));
    entries.put(Integer.valueOf(330265), new AngleResult(0.682F, 111.331F, "E94"));
    entries.put(Integer.valueOf(330268), new AngleResult(0.655F, 111.686F, "E94"));
    entries.put(Integer.valueOf(395256), new AngleResult(1.443F, 114.408F, "E94"));
    entries.put(Integer.valueOf(395260), new AngleResult(1.225F, 116.666F, "E94"));
    entries.put(Integer.valueOf(395263), new AngleResult(1.162F, 114.868F, "E94"));
    entries.put(Integer.valueOf(395270), new AngleResult(1.109F, 116.117F, "E94"));
    entries.put(Integer.valueOf(66720770), new AngleResult(1.433F, 93.413F, "C94"));
    entries.put(Integer.valueOf(395272), new AngleResult(1.106F, 117.205F, "E94"));
    entries.put(Integer.valueOf(395280), new AngleResult(1.144F, 114.705F, "E94"));
    entries.put(Integer.valueOf(66720780), new AngleResult(1.658F, 87.873F, "E94"));
    entries.put(Integer.valueOf(525320), new AngleResult(1.185F, 105.606F, "E94"));
    entries.put(Integer.valueOf(66850820), new AngleResult(1.486F, 91.244F, "C94"));
    entries.put(Integer.valueOf(525326), new AngleResult(0.874F, 111.782F, "E94"));
    entries.put(Integer.valueOf(590345), new AngleResult(1.103F, 109.64F, "E94"));
    entries.put(Integer.valueOf(655365), new AngleResult(1.17F, 109.525F, "E94"));
    entries.put(Integer.valueOf(655367), new AngleResult(1.127F, 110.564F, "E94"));
    entries.put(Integer.valueOf(655368), new AngleResult(1.404F, 100.845F, "E94"));
    entries.put(Integer.valueOf(655370), new AngleResult(1.032F, 113.17F, "E94"));
    entries.put(Integer.valueOf(66980870), new AngleResult(1.468F, 87.497F, "E94"));
    entries.put(Integer.valueOf(66980880), new AngleResult(1.507F, 86.657F, "E94"));
    entries.put(Integer.valueOf(655387), new AngleResult(0.963F, 117.36F, "E94"));
    entries.put(Integer.valueOf(720386), new AngleResult(1.504F, 108.02F, "E94"));
    entries.put(Integer.valueOf(720392), new AngleResult(1.221F, 109.46F, "E94"));
    entries.put(Integer.valueOf(720395), new AngleResult(1.051F, 116.673F, "E94"));
    entries.put(Integer.valueOf(720405), new AngleResult(0.997F, 120.309F, "E94"));
    entries.put(Integer.valueOf(785412), new AngleResult(1.02F, 117.603F, "E94"));
    entries.put(Integer.valueOf(785419), new AngleResult(0.973F, 105.821F, "E94"));
    entries.put(Integer.valueOf(785420), new AngleResult(0.866F, 118.108F, "C94"));
    entries.put(Integer.valueOf(785430), new AngleResult(0.887F, 120.399F, "E94"));
    entries.put(Integer.valueOf(850438), new AngleResult(1.077F, 113.361F, "E94"));
    entries.put(Integer.valueOf(850445), new AngleResult(0.938F, 115.037F, "E94"));
    entries.put(Integer.valueOf(915470), new AngleResult(0.837F, 112.888F, "E94"));
    entries.put(Integer.valueOf(980490), new AngleResult(1.094F, 114.048F, "E94"));
    entries.put(Integer.valueOf(980495), new AngleResult(1.058F, 109.793F, "E94"));
    entries.put(Integer.valueOf(67305995), new AngleResult(1.324F, 90.483F, "E94"));
    entries.put(Integer.valueOf(980505), new AngleResult(0.96F, 115.468F, "E94"));
    entries.put(Integer.valueOf(67306005), new AngleResult(1.447F, 86.726F, "E94"));
    entries.put(Integer.valueOf(67436042), new AngleResult(1.309F, 94.977F, "E94"));
    entries.put(Integer.valueOf(1110545), new AngleResult(0.93F, 116.108F, "E94"));
    entries.put(Integer.valueOf(1175570), new AngleResult(1.007F, 113.48F, "E94"));
    entries.put(Integer.valueOf(67501070), new AngleResult(1.355F, 90.185F, "E94"));
    entries.put(Integer.valueOf(1175591), new AngleResult(1.241F, 102.656F, "E94"));
    entries.put(Integer.valueOf(1240594), new AngleResult(0.567F, 122.298F, "E94"));
    entries.put(Integer.valueOf(67566094), new AngleResult(0.921F, 88.477F, "E94"));
    entries.put(Integer.valueOf(1305620), new AngleResult(1.008F, 108.644F, "E94"));
    entries.put(Integer.valueOf(67631120), new AngleResult(1.149F, 90.294F, "C94"));
    entries.put(Integer.valueOf(1305622), new AngleResult(0.84F, 119.817F, "E94"));
    entries.put(Integer.valueOf(67631122), new AngleResult(1.364F, 86.669F, "E94"));
    entries.put(Integer.valueOf(67631125), new AngleResult(1.181F, 84.818F, "E94"));
    entries.put(Integer.valueOf(1305630), new AngleResult(0.994F, 109.745F, "E94"));
    entries.put(Integer.valueOf(67631130), new AngleResult(1.399F, 85.303F, "C94"));
    entries.put(Integer.valueOf(1305634), new AngleResult(1.069F, 111.143F, "E94"));
    entries.put(Integer.valueOf(67631134), new AngleResult(1.382F, 90.128F, "E94"));
    entries.put(Integer.valueOf(1305637), new AngleResult(0.833F, 119.709F, "E94"));
    entries.put(Integer.valueOf(67631137), new AngleResult(1.346F, 86.81F, "E94"));
    entries.put(Integer.valueOf(1305640), new AngleResult(1.097F, 110.254F, "E94"));
    entries.put(Integer.valueOf(1305641), new AngleResult(0.922F, 114.408F, "E94"));
    entries.put(Integer.valueOf(1305643), new AngleResult(0.964F, 116.54F, "E94"));
    entries.put(Integer.valueOf(67631143), new AngleResult(1.29F, 92.879F, "E94"));
    entries.put(Integer.valueOf(1305645), new AngleResult(1.083F, 110.09F, "E94"));
    entries.put(Integer.valueOf(1435672), new AngleResult(0.866F, 118.829F, "E94"));
    entries.put(Integer.valueOf(67761172), new AngleResult(1.649F, 79.399F, "E94"));
    entries.put(Integer.valueOf(68021276), new AngleResult(0.789F, 96.811F, "E94"));
    entries.put(Integer.valueOf(1695784), new AngleResult(0.843F, 113.805F, "E94"));
    entries.put(Integer.valueOf(2215991), new AngleResult(1.07F, 111.943F, "E94"));
    entries.put(Integer.valueOf(2411068), new AngleResult(0.954F, 117.365F, "E94"));
    // 5610 = 22 * 255: both-zero key for centre 22; 49749735 and 66331110 follow at scores 3 and
    // 4.
    entries.put(Integer.valueOf(5610), new AngleResult(0.0F, 116.1F, "0:*-22-*"));
    entries.put(Integer.valueOf(49749735), new AngleResult(0.0F, 59.4F, "3::*-22-*"));
    entries.put(Integer.valueOf(66331110), new AngleResult(0.0F, 91.6F, "4:*-22-*"));
    // 70636 = 65025 + 22 * 255 + 1: outer indices 1 and 1, centre 22.
    entries.put(Integer.valueOf(70636), new AngleResult(0.903F, 116.483F, "E94"));
    entries.put(Integer.valueOf(70637), new AngleResult(0.884F, 118.36F, "E94"));
    entries.put(Integer.valueOf(70638), new AngleResult(0.836F, 121.424F, "E94"));
    entries.put(Integer.valueOf(70639), new AngleResult(0.9F, 117.72F, "E94"));
    entries.put(Integer.valueOf(70640), new AngleResult(0.604F, 111.788F, "E94"));
    entries.put(Integer.valueOf(70641), new AngleResult(1.179F, 113.545F, "E94"));
    entries.put(Integer.valueOf(70643), new AngleResult(0.973F, 117.469F, "E94"));
    entries.put(Integer.valueOf(70652), new AngleResult(1.07F, 109.087F, "E94"));
    entries.put(Integer.valueOf(70653), new AngleResult(1.097F, 108.265F, "E94"));
    entries.put(Integer.valueOf(70657), new AngleResult(0.871F, 118.246F, "E94"));
    entries.put(Integer.valueOf(70672), new AngleResult(0.882F, 118.041F, "E94"));
    entries.put(Integer.valueOf(70678), new AngleResult(1.014F, 114.899F, "E94"));
    // 49879787 = 3 * 16581375 + 2 * 65025 + 22 * 255 + 2: score 3, outer indices 2 and 2, centre
    // 22, angle 48.82.
    entries.put(Integer.valueOf(49879787), new AngleResult(0.263F, 48.82F, "E94"));
    entries.put(Integer.valueOf(135663), new AngleResult(0.956F, 114.147F, "E94"));
    entries.put(Integer.valueOf(135664), new AngleResult(0.784F, 126.957F, "E94"));
    entries.put(Integer.valueOf(135665), new AngleResult(0.573F, 115.869F, "E94"));
    entries.put(Integer.valueOf(135666), new AngleResult(1.012F, 123.319F, "E94"));
    entries.put(Integer.valueOf(135682), new AngleResult(0.88F, 118.26F, "E94"));
    // 49879807 = 3 * 16581375 + 2 * 65025 + 22 * 255 + 22: score 3, outer indices 2 and 22, centre
    // 22.
    entries.put(Integer.valueOf(49879807), new AngleResult(0.166F, 60.845F, "E94"));
    entries.put(Integer.valueOf(135705), new AngleResult(1.009F, 116.146F, "E94"));
    entries.put(Integer.valueOf(200688), new AngleResult(0.819F, 122.977F, "E94"));
    entries.put(Integer.valueOf(200689), new AngleResult(0.876F, 119.718F, "E94"));
    entries.put(Integer.valueOf(200690), new AngleResult(0.559F, 116.738F, "E94"));
    entries.put(Integer.valueOf(200691), new AngleResult(1.184F, 113.646F, "E94"));
    entries.put(Integer.valueOf(200693), new AngleResult(1.072F, 112.261F, "E94"));
    entries.put(Integer.valueOf(200695), new AngleResult(0.987F, 117.75F, "E94"));
    entries.put(Integer.valueOf(200697), new AngleResult(0.93F, 118.047F, "E94"));
    entries.put(Integer.valueOf(66526205), new AngleResult(1.267F, 90.869F, "E94"));
    entries.put(Integer.valueOf(200707), new AngleResult(0.861F, 119.252F, "E94"));
    entries.put(Integer.valueOf(66526207), new AngleResult(1.196F, 93.287F, "E94"));
    entries.put(Integer.valueOf(66526215), new AngleResult(1.301F, 89.217F, "E94"));
    entries.put(Integer.valueOf(200722), new AngleResult(0.852F, 120.464F, "E94"));
    entries.put(Integer.valueOf(200725), new AngleResult(1.033F, 114.288F, "E94"));
    entries.put(Integer.valueOf(200728), new AngleResult(1.124F, 109.441F, "E94"));
    entries.put(Integer.valueOf(200730), new AngleResult(1.117F, 110.033F, "E94"));
    entries.put(Integer.valueOf(265715), new AngleResult(0.56F, 118.0F, "#E94"));
    entries.put(Integer.valueOf(265716), new AngleResult(1.2F, 113.65F, "E94"));
    entries.put(Integer.valueOf(265718), new AngleResult(0.966F, 119.034F, "E94"));
    entries.put(Integer.valueOf(265725), new AngleResult(0.931F, 120.455F, "E94"));
    entries.put(Integer.valueOf(265732), new AngleResult(0.877F, 118.89F, "E94"));
    entries.put(Integer.valueOf(265755), new AngleResult(1.089F, 112.227F, "E94"));
    entries.put(Integer.valueOf(330740), new AngleResult(0.242F, 114.938F, "C94"));
    entries.put(Integer.valueOf(330741), new AngleResult(0.683F, 117.836F, "E94"));
    entries.put(Integer.valueOf(330743), new AngleResult(0.621F, 115.758F, "E94"));
    entries.put(Integer.valueOf(330745), new AngleResult(0.658F, 113.806F, "E94"));
    entries.put(Integer.valueOf(330746), new AngleResult(0.776F, 108.296F, "X94"));
    entries.put(Integer.valueOf(330747), new AngleResult(0.62F, 109.865F, "X94"));
    entries.put(Integer.valueOf(330755), new AngleResult(0.623F, 110.0F, "#E94"));
    entries.put(Integer.valueOf(330757), new AngleResult(0.583F, 117.875F, "C94"));
    entries.put(Integer.valueOf(330772), new AngleResult(0.532F, 119.438F, "E94"));
    entries.put(Integer.valueOf(330775), new AngleResult(0.653F, 112.855F, "E94"));
    entries.put(Integer.valueOf(330776), new AngleResult(0.519F, 122.0F, "#E94"));
    entries.put(Integer.valueOf(330778), new AngleResult(0.658F, 112.128F, "E94"));
    entries.put(Integer.valueOf(330780), new AngleResult(0.665F, 112.0F, "#E94"));
    entries.put(Integer.valueOf(395772), new AngleResult(1.136F, 118.409F, "E94"));
    entries.put(Integer.valueOf(395777), new AngleResult(1.328F, 108.583F, "E94"));
    entries.put(Integer.valueOf(395778), new AngleResult(1.381F, 107.009F, "E94"));
    entries.put(Integer.valueOf(395782), new AngleResult(1.124F, 115.942F, "E94"));
    entries.put(Integer.valueOf(50139907), new AngleResult(0.205F, 60.711F, "E94"));
    entries.put(Integer.valueOf(395797), new AngleResult(1.093F, 118.17F, "E94"));
    entries.put(Integer.valueOf(50139928), new AngleResult(0.179F, 68.138F, "E94"));
    entries.put(Integer.valueOf(395805), new AngleResult(1.422F, 108.368F, "E94"));
    entries.put(Integer.valueOf(525832), new AngleResult(0.925F, 120.144F, "E94"));
    entries.put(Integer.valueOf(50269957), new AngleResult(0.176F, 61.507F, "E94"));
    entries.put(Integer.valueOf(655882), new AngleResult(0.916F, 121.411F, "E94"));
    entries.put(Integer.valueOf(50400007), new AngleResult(0.184F, 60.603F, "E94"));
    entries.put(Integer.valueOf(720896), new AngleResult(1.61F, 102.859F, "E94"));
    entries.put(Integer.valueOf(720907), new AngleResult(1.062F, 116.086F, "X94"));
    entries.put(Integer.valueOf(785922), new AngleResult(1.067F, 114.988F, "E94"));
    entries.put(Integer.valueOf(785932), new AngleResult(0.925F, 117.971F, "X94"));
    entries.put(Integer.valueOf(850948), new AngleResult(1.085F, 113.473F, "E94"));
    entries.put(Integer.valueOf(850957), new AngleResult(0.908F, 117.606F, "E94"));
    entries.put(Integer.valueOf(981007), new AngleResult(0.918F, 120.404F, "E94"));
    entries.put(Integer.valueOf(1111057), new AngleResult(1.029F, 111.106F, "E94"));
    entries.put(Integer.valueOf(1176082), new AngleResult(1.078F, 109.054F, "E94"));
    entries.put(Integer.valueOf(1306132), new AngleResult(0.812F, 122.43F, "E94"));
    entries.put(Integer.valueOf(67631632), new AngleResult(1.198F, 92.93F, "E94"));
    entries.put(Integer.valueOf(1436182), new AngleResult(0.787F, 124.07F, "E94"));
    // 51180307 = 3 * 16581375 + 22 * 65025 + 22 * 255 + 22: score 3 with all three indices 22,
    // angle 60.0.
    entries.put(Integer.valueOf(51180307), new AngleResult(0.171F, 60.0F, "C94"));
    entries.put(Integer.valueOf(67761682), new AngleResult(1.225F, 91.653F, "E94"));
    entries.put(Integer.valueOf(1436190), new AngleResult(0.777F, 124.514F, "E94"));
    entries.put(Integer.valueOf(1436194), new AngleResult(0.983F, 116.415F, "E94"));
    entries.put(Integer.valueOf(1436197), new AngleResult(0.847F, 120.135F, "E94"));
    entries.put(Integer.valueOf(51180325), new AngleResult(0.178F, 61.163F, "E94"));
    entries.put(Integer.valueOf(1436201), new AngleResult(0.886F, 118.045F, "E94"));
    entries.put(Integer.valueOf(51180328), new AngleResult(0.176F, 61.536F, "E94"));
    entries.put(Integer.valueOf(1436205), new AngleResult(1.022F, 114.38F, "E94"));
    entries.put(Integer.valueOf(2216501), new AngleResult(1.008F, 116.095F, "E94"));
    entries.put(Integer.valueOf(2411572), new AngleResult(0.846F, 120.774F, "E94"));
    // 52155697 = 3 * 16581375 + 37 * 65025 + 22 * 255 + 37: score 3, outer indices 37 and 37,
    // centre 22.
    entries.put(Integer.valueOf(52155697), new AngleResult(0.237F, 51.029F, "E94"));
    entries.put(Integer.valueOf(2411578), new AngleResult(0.936F, 119.789F, "E94"));
    // 6375 = 25 * 255: both-zero key for centre 25; 66331875 is the score-4 twin.
    entries.put(Integer.valueOf(6375), new AngleResult(0.0F, 106.5F, "0:*-25-*"));
    entries.put(Integer.valueOf(66331875), new AngleResult(0.0F, 89.1F, "4:*-25-*"));
    // 71401 = 65025 + 25 * 255 + 1: outer indices 1 and 1, centre 25.
    entries.put(Integer.valueOf(71401), new AngleResult(1.072F, 99.158F, "X94"));
    entries.put(Integer.valueOf(71403), new AngleResult(1.268F, 91.423F, "E94"));
    entries.put(Integer.valueOf(71406), new AngleResult(1.394F, 98.288F, "X94"));
    entries.put(Integer.valueOf(71408), new AngleResult(1.15F, 101.775F, "E94"));
    entries.put(Integer.valueOf(71412), new AngleResult(1.18F, 98.89F, "E94"));
    entries.put(Integer.valueOf(71415), new AngleResult(1.074F, 103.431F, "E94"));
    entries.put(Integer.valueOf(71425), new AngleResult(0.852F, 100.707F, "E94"));
    entries.put(Integer.valueOf(71432), new AngleResult(1.186F, 107.891F, "X94"));
    entries.put(Integer.valueOf(71437), new AngleResult(0.972F, 104.924F, "E94"));
    entries.put(Integer.valueOf(71440), new AngleResult(1.358F, 93.644F, "E94"));
    entries.put(Integer.valueOf(71443), new AngleResult(1.19F, 98.76F, "X94"));
    entries.put(Integer.valueOf(71471), new AngleResult(0.537F, 109.363F, "E94"));
    entries.put(Integer.valueOf(71472), new AngleResult(0.976F, 111.306F, "X94"));
    entries.put(Integer.valueOf(136431), new AngleResult(1.302F, 102.892F, "E94"));
    entries.put(Integer.valueOf(136433), new AngleResult(1.022F, 109.148F, "E94"));
    entries.put(Integer.valueOf(136435), new AngleResult(1.629F, 85.839F, "E94"));
    entries.put(Integer.valueOf(136457), new AngleResult(0.983F, 120.127F, "E94"));
    entries.put(Integer.valueOf(136497), new AngleResult(0.863F, 119.249F, "E94"));
    entries.put(Integer.valueOf(201456), new AngleResult(1.277F, 103.026F, "E94"));
    entries.put(Integer.valueOf(201482), new AngleResult(1.164F, 109.307F, "E94"));
    entries.put(Integer.valueOf(396531), new AngleResult(1.769F, 99.311F, "X94"));
    entries.put(Integer.valueOf(396533), new AngleResult(1.419F, 104.161F, "E94"));
    entries.put(Integer.valueOf(396534), new AngleResult(1.403F, 105.407F, "E94"));
    entries.put(Integer.valueOf(396535), new AngleResult(1.448F, 102.194F, "E94"));
    entries.put(Integer.valueOf(396536), new AngleResult(1.68F, 99.26F, "E94"));
    entries.put(Integer.valueOf(396537), new AngleResult(1.489F, 98.818F, "E94"));
    entries.put(Integer.valueOf(396557), new AngleResult(1.501F, 109.688F, "X94"));
    entries.put(Integer.valueOf(396562), new AngleResult(1.312F, 102.28F, "E94"));
    entries.put(Integer.valueOf(396564), new AngleResult(1.617F, 97.314F, "E94"));
    entries.put(Integer.valueOf(396565), new AngleResult(1.38F, 105.601F, "E94"));
    entries.put(Integer.valueOf(396596), new AngleResult(0.844F, 100.242F, "E94"));
    entries.put(Integer.valueOf(396597), new AngleResult(1.219F, 112.058F, "E94"));
    entries.put(Integer.valueOf(526583), new AngleResult(1.224F, 105.341F, "E94"));
    entries.put(Integer.valueOf(526585), new AngleResult(1.214F, 104.893F, "E94"));
    entries.put(Integer.valueOf(526586), new AngleResult(1.411F, 101.655F, "E94"));
    entries.put(Integer.valueOf(526595), new AngleResult(1.01F, 108.094F, "E94"));
    entries.put(Integer.valueOf(526607), new AngleResult(1.217F, 114.325F, "E94"));
    entries.put(Integer.valueOf(526612), new AngleResult(1.106F, 104.742F, "E94"));
    entries.put(Integer.valueOf(526615), new AngleResult(1.265F, 103.617F, "E94"));
    entries.put(Integer.valueOf(526647), new AngleResult(0.977F, 117.767F, "E94"));
    entries.put(Integer.valueOf(591632), new AngleResult(1.232F, 114.493F, "E94"));
    entries.put(Integer.valueOf(656635), new AngleResult(1.346F, 98.856F, "E94"));
    entries.put(Integer.valueOf(656657), new AngleResult(1.273F, 110.64F, "E94"));
    entries.put(Integer.valueOf(656697), new AngleResult(1.021F, 114.624F, "E94"));
    entries.put(Integer.valueOf(721682), new AngleResult(1.528F, 106.045F, "E94"));
    entries.put(Integer.valueOf(786687), new AngleResult(1.303F, 99.224F, "E94"));
    entries.put(Integer.valueOf(786707), new AngleResult(1.305F, 106.32F, "E94"));
    entries.put(Integer.valueOf(981765), new AngleResult(1.113F, 107.673F, "E94"));
    entries.put(Integer.valueOf(67307265), new AngleResult(1.264F, 93.138F, "E94"));
    entries.put(Integer.valueOf(981782), new AngleResult(1.248F, 107.964F, "E94"));
    entries.put(Integer.valueOf(981822), new AngleResult(0.933F, 119.729F, "E94"));
    entries.put(Integer.valueOf(67632395), new AngleResult(1.22F, 85.039F, "E94"));
    entries.put(Integer.valueOf(1306947), new AngleResult(0.965F, 111.595F, "E94"));
    entries.put(Integer.valueOf(1632072), new AngleResult(0.89F, 106.612F, "E94"));
    entries.put(Integer.valueOf(2087207), new AngleResult(1.248F, 122.857F, "X94"));
    entries.put(Integer.valueOf(2087212), new AngleResult(1.097F, 113.43F, "E94"));
    entries.put(Integer.valueOf(2087214), new AngleResult(1.605F, 99.255F, "E94"));
    entries.put(Integer.valueOf(2087215), new AngleResult(1.122F, 119.057F, "E94"));
    entries.put(Integer.valueOf(2087218), new AngleResult(1.257F, 110.308F, "X94"));
    entries.put(Integer.valueOf(2087232), new AngleResult(1.219F, 108.74F, "E94"));
    entries.put(Integer.valueOf(2087238), new AngleResult(1.211F, 108.168F, "E94"));
    entries.put(Integer.valueOf(2087246), new AngleResult(0.642F, 117.733F, "X94"));
    entries.put(Integer.valueOf(2087247), new AngleResult(1.05F, 121.823F, "E94"));
    entries.put(Integer.valueOf(2412337), new AngleResult(0.947F, 107.124F, "E94"));
    entries.put(Integer.valueOf(2412340), new AngleResult(0.965F, 112.107F, "E94"));
    entries.put(Integer.valueOf(2412372), new AngleResult(0.868F, 118.776F, "E94"));
    entries.put(Integer.valueOf(2607415), new AngleResult(1.496F, 95.27F, "E94"));
    entries.put(Integer.valueOf(2607447), new AngleResult(1.035F, 114.441F, "E94"));
    entries.put(Integer.valueOf(3712857), new AngleResult(1.059F, 102.995F, "E94"));
    entries.put(Integer.valueOf(4103013), new AngleResult(1.032F, 102.95F, "E94"));
    // 4623221 = 71 * 65025 + 25 * 255 + 71: outer indices 71 and 71, centre 25.
    entries.put(Integer.valueOf(4623221), new AngleResult(0.419F, 100.483F, "X94"));
    // 6630 = 26 * 255: both-zero key for centre 26; 66332130 is the score-4 twin.
    entries.put(Integer.valueOf(6630), new AngleResult(0.0F, 98.1F, "0:*-26-*"));
    entries.put(Integer.valueOf(66332130), new AngleResult(0.0F, 83.6F, "4:*-26-*"));
    // 71656 = 65025 + 26 * 255 + 1: outer indices 1 and 1, centre 26.
    entries.put(Integer.valueOf(71656), new AngleResult(1.085F, 98.054F, "E94"));
    entries.put(Integer.valueOf(71663), new AngleResult(1.263F, 96.331F, "E94"));
    entries.put(Integer.valueOf(71665), new AngleResult(1.115F, 102.175F, "E94"));
    entries.put(Integer.valueOf(71667), new AngleResult(1.147F, 98.926F, "X94"));
    entries.put(Integer.valueOf(71670), new AngleResult(1.141F, 100.26F, "E94"));
    entries.put(Integer.valueOf(71675), new AngleResult(1.075F, 98.171F, "E94"));
    entries.put(Integer.valueOf(71681), new AngleResult(0.997F, 92.571F, "E94"));
    entries.put(Integer.valueOf(71692), new AngleResult(1.081F, 98.754F, "E94"));
    entries.put(Integer.valueOf(71726), new AngleResult(0.672F, 97.353F, "X94"));
    entries.put(Integer.valueOf(396786), new AngleResult(1.833F, 97.935F, "E94"));
    entries.put(Integer.valueOf(396791), new AngleResult(1.663F, 100.061F, "E94"));
    entries.put(Integer.valueOf(396792), new AngleResult(1.442F, 99.021F, "E94"));
    entries.put(Integer.valueOf(526838), new AngleResult(1.189F, 105.662F, "E94"));
    entries.put(Integer.valueOf(526842), new AngleResult(1.028F, 110.069F, "E94"));
    entries.put(Integer.valueOf(526864), new AngleResult(1.509F, 93.096F, "E94"));
    entries.put(Integer.valueOf(721916), new AngleResult(1.757F, 94.795F, "E94"));
    entries.put(Integer.valueOf(786945), new AngleResult(1.271F, 99.73F, "E94"));
    entries.put(Integer.valueOf(786964), new AngleResult(1.508F, 90.565F, "E94"));
    entries.put(Integer.valueOf(786970), new AngleResult(1.165F, 103.783F, "E94"));
    entries.put(Integer.valueOf(787001), new AngleResult(0.704F, 96.577F, "X94"));
    entries.put(Integer.valueOf(982031), new AngleResult(1.047F, 96.592F, "E94"));
    entries.put(Integer.valueOf(982045), new AngleResult(1.543F, 91.164F, "E94"));
    entries.put(Integer.valueOf(67632650), new AngleResult(1.252F, 83.624F, "E94"));
    entries.put(Integer.valueOf(4623476), new AngleResult(0.473F, 94.47F, "X94"));
    // 7650 = 30 * 255: both-zero key for centre 30 at score 0, angle 134.2; twins at scores 1, 4
    // and 7 follow.
    entries.put(Integer.valueOf(7650), new AngleResult(0.0F, 134.2F, "0:*-30-*"));
    entries.put(Integer.valueOf(16589025), new AngleResult(0.0F, 131.8F, "1:*-30-*"));
    entries.put(Integer.valueOf(66333150), new AngleResult(0.0F, 97.7F, "4:*-30-*"));
    entries.put(Integer.valueOf(116077275), new AngleResult(0.0F, 92.3F, "7:*-30-*"));
    // 16719078 = 16581375 + 2 * 65025 + 30 * 255 + 3: score 1, outer indices 2 and 3, centre 30.
    entries.put(Integer.valueOf(16719078), new AngleResult(0.778F, 128.756F, "E94"));
    entries.put(Integer.valueOf(137715), new AngleResult(0.805F, 130.439F, "E94"));
    entries.put(Integer.valueOf(137720), new AngleResult(0.727F, 132.187F, "E94"));
    entries.put(Integer.valueOf(137722), new AngleResult(0.737F, 131.1F, "E94"));
    entries.put(Integer.valueOf(16719105), new AngleResult(0.751F, 132.225F, "E94"));
    entries.put(Integer.valueOf(16784104), new AngleResult(0.721F, 134.566F, "E94"));
    entries.put(Integer.valueOf(16784105), new AngleResult(0.41F, 135.975F, "E94"));
    entries.put(Integer.valueOf(16784106), new AngleResult(0.845F, 137.596F, "E94"));
    entries.put(Integer.valueOf(16784120), new AngleResult(0.714F, 130.677F, "E94"));
    // 116272370 = 7 * 16581375 + 3 * 65025 + 30 * 255 + 20: score 7, outer indices 3 and 20,
    // centre 30.
    entries.put(Integer.valueOf(116272370), new AngleResult(1.28F, 89.957F, "E94"));
    entries.put(Integer.valueOf(16784130), new AngleResult(0.857F, 122.418F, "E94"));
    entries.put(Integer.valueOf(116272380), new AngleResult(1.26F, 93.102F, "E94"));
    entries.put(Integer.valueOf(267770), new AngleResult(0.69F, 136.444F, "E94"));
    entries.put(Integer.valueOf(332795), new AngleResult(0.39F, 131.835F, "C94"));
    entries.put(Integer.valueOf(332805), new AngleResult(0.364F, 132.652F, "C94"));
    entries.put(Integer.valueOf(397830), new AngleResult(0.876F, 139.045F, "E94"));
    entries.put(Integer.valueOf(983040), new AngleResult(0.876F, 130.718F, "E94"));
    entries.put(Integer.valueOf(67308540), new AngleResult(1.239F, 101.359F, "E94"));
    entries.put(Integer.valueOf(983055), new AngleResult(0.782F, 132.228F, "E94"));
    entries.put(Integer.valueOf(67308555), new AngleResult(1.141F, 100.902F, "E94"));
    entries.put(Integer.valueOf(67633680), new AngleResult(1.117F, 95.513F, "C94"));
    entries.put(Integer.valueOf(117377805), new AngleResult(1.191F, 93.909F, "E94"));
    entries.put(Integer.valueOf(1308190), new AngleResult(0.769F, 134.526F, "E94"));
    entries.put(Integer.valueOf(17889592), new AngleResult(0.704F, 138.631F, "E94"));
    entries.put(Integer.valueOf(67763722), new AngleResult(1.179F, 93.007F, "E94"));
    // 134609430 = 8 * 16581375 + 30 * 65025 + 30 * 255 + 30: score 8 with all three indices 30.
    entries.put(Integer.valueOf(134609430), new AngleResult(1.23F, 93.732F, "E94"));
    entries.put(Integer.valueOf(1958440), new AngleResult(0.706F, 145.47F, "E94"));
    entries.put(Integer.valueOf(18539842), new AngleResult(0.907F, 125.792F, "E94"));
    // 8670 = 34 * 255: both-zero key for centre 34; 66334170 is the score-4 twin.
    entries.put(Integer.valueOf(8670), new AngleResult(0.0F, 109.4F, "0:*-34-*"));
    entries.put(Integer.valueOf(66334170), new AngleResult(0.0F, 89.4F, "4:*-34-*"));
    // 73696 = 65025 + 34 * 255 + 1: outer indices 1 and 1, centre 34.
    entries.put(Integer.valueOf(73696), new AngleResult(0.862F, 112.251F, "C94"));
    entries.put(Integer.valueOf(73697), new AngleResult(1.154F, 109.212F, "E94"));
    entries.put(Integer.valueOf(73703), new AngleResult(1.33F, 106.399F, "E94"));
    entries.put(Integer.valueOf(73704), new AngleResult(1.166F, 112.989F, "E94"));
    entries.put(Integer.valueOf(73705), new AngleResult(1.388F, 104.291F, "E94"));
    entries.put(Integer.valueOf(73715), new AngleResult(1.201F, 106.135F, "E94"));
    entries.put(Integer.valueOf(73721), new AngleResult(0.913F, 112.004F, "E94"));
    entries.put(Integer.valueOf(73731), new AngleResult(0.576F, 111.206F, "C94"));
    entries.put(Integer.valueOf(73732), new AngleResult(1.141F, 109.045F, "E94"));
    entries.put(Integer.valueOf(138756), new AngleResult(0.694F, 112.0F, "#E94"));
    entries.put(Integer.valueOf(528906), new AngleResult(0.796F, 109.753F, "E94"));
    entries.put(Integer.valueOf(593931), new AngleResult(0.793F, 108.649F, "E94"));
    entries.put(Integer.valueOf(658956), new AngleResult(0.828F, 108.0F, "#E94"));
    entries.put(Integer.valueOf(67634690), new AngleResult(1.448F, 89.411F, "E94"));
    entries.put(Integer.valueOf(1309206), new AngleResult(0.665F, 112.526F, "E94"));
    entries.put(Integer.valueOf(1439256), new AngleResult(0.694F, 110.0F, "#E94"));
    entries.put(Integer.valueOf(2349606), new AngleResult(0.578F, 107.787F, "C94"));
    entries.put(Integer.valueOf(2349607), new AngleResult(0.717F, 108.668F, "E94"));
    entries.put(Integer.valueOf(2349613), new AngleResult(0.84F, 108.0F, "#E94"));
    // 9435 = 37 * 255: both-zero key for centre 37, with twins at scores 1, 3 and 4 right after
    // it.
    entries.put(Integer.valueOf(9435), new AngleResult(0.0F, 118.8F, "0:*-37-*"));
    entries.put(Integer.valueOf(16590810), new AngleResult(0.0F, 115.9F, "1:*-37-*"));
    entries.put(Integer.valueOf(49753560), new AngleResult(0.0F, 64.7F, "3::*-37-*"));
    entries.put(Integer.valueOf(66334935), new AngleResult(0.0F, 91.8F, "4:*-37-*"));
    // 74497 = 65025 + 37 * 255 + 37: outer indices 1 and 37, centre 37.
    entries.put(Integer.valueOf(74497), new AngleResult(0.803F, 120.419F, "C94"));
    entries.put(Integer.valueOf(74498), new AngleResult(0.992F, 118.432F, "E94"));
    entries.put(Integer.valueOf(74518), new AngleResult(1.027F, 116.528F, "E94"));
    entries.put(Integer.valueOf(74523), new AngleResult(0.837F, 123.024F, "E94"));
    entries.put(Integer.valueOf(74524), new AngleResult(0.821F, 124.073F, "E94"));
    entries.put(Integer.valueOf(74529), new AngleResult(1.038F, 115.506F, "E94"));
    entries.put(Integer.valueOf(16720897), new AngleResult(0.712F, 119.695F, "C94"));
    entries.put(Integer.valueOf(16720898), new AngleResult(1.029F, 117.22F, "E94"));
    entries.put(Integer.valueOf(16785922), new AngleResult(0.798F, 114.475F, "C94"));
    // 116274172 = 7 * 16581375 + 3 * 65025 + 37 * 255 + 37: score 7, outer indices 3 and 37,
    // centre 37.
    entries.put(Integer.valueOf(116274172), new AngleResult(1.32F, 90.784F, "E94"));
    entries.put(Integer.valueOf(16785923), new AngleResult(1.109F, 112.724F, "E94"));
    entries.put(Integer.valueOf(16785943), new AngleResult(1.134F, 111.566F, "E94"));
    entries.put(Integer.valueOf(16785954), new AngleResult(1.119F, 111.916F, "E94"));
    entries.put(Integer.valueOf(16850947), new AngleResult(0.906F, 119.614F, "E94"));
    entries.put(Integer.valueOf(16850948), new AngleResult(1.087F, 114.623F, "E94"));
    entries.put(Integer.valueOf(334597), new AngleResult(0.563F, 120.571F, "C94"));
    entries.put(Integer.valueOf(334598), new AngleResult(0.693F, 115.588F, "C94"));
    entries.put(Integer.valueOf(334618), new AngleResult(0.699F, 113.316F, "E94"));
    entries.put(Integer.valueOf(334623), new AngleResult(0.702F, 121.238F, "C94"));
    entries.put(Integer.valueOf(334624), new AngleResult(0.523F, 121.446F, "C94"));
    entries.put(Integer.valueOf(334629), new AngleResult(0.794F, 111.638F, "C94"));
    entries.put(Integer.valueOf(334638), new AngleResult(0.563F, 119.432F, "E94"));
    entries.put(Integer.valueOf(399622), new AngleResult(0.968F, 116.495F, "C94"));
    entries.put(Integer.valueOf(399623), new AngleResult(1.324F, 115.886F, "E94"));
    entries.put(Integer.valueOf(399649), new AngleResult(1.139F, 118.868F, "E94"));
    entries.put(Integer.valueOf(17176072), new AngleResult(0.974F, 121.003F, "E94"));
    entries.put(Integer.valueOf(17176073), new AngleResult(1.137F, 117.591F, "E94"));
    entries.put(Integer.valueOf(659722), new AngleResult(1.025F, 117.918F, "E94"));
    entries.put(Integer.valueOf(659723), new AngleResult(1.088F, 120.135F, "E94"));
    entries.put(Integer.valueOf(659743), new AngleResult(1.077F, 120.925F, "E94"));
    entries.put(Integer.valueOf(724747), new AngleResult(1.094F, 118.065F, "E94"));
    entries.put(Integer.valueOf(724748), new AngleResult(1.223F, 117.328F, "E94"));
    entries.put(Integer.valueOf(789772), new AngleResult(0.95F, 118.495F, "E94"));
    entries.put(Integer.valueOf(789773), new AngleResult(1.126F, 113.859F, "E94"));
    entries.put(Integer.valueOf(789799), new AngleResult(1.076F, 111.32F, "E94"));
    entries.put(Integer.valueOf(854797), new AngleResult(0.917F, 118.117F, "E94"));
    entries.put(Integer.valueOf(919822), new AngleResult(0.861F, 118.045F, "E94"));
    entries.put(Integer.valueOf(984847), new AngleResult(0.755F, 121.037F, "C94"));
    entries.put(Integer.valueOf(984848), new AngleResult(1.027F, 119.421F, "E94"));
    entries.put(Integer.valueOf(984874), new AngleResult(0.976F, 117.125F, "E94"));
    entries.put(Integer.valueOf(1114897), new AngleResult(0.93F, 119.408F, "E94"));
    entries.put(Integer.valueOf(1114898), new AngleResult(1.179F, 110.828F, "E94"));
    entries.put(Integer.valueOf(1114924), new AngleResult(0.946F, 118.357F, "E94"));
    entries.put(Integer.valueOf(1179922), new AngleResult(1.029F, 113.991F, "X94"));
    entries.put(Integer.valueOf(1179923), new AngleResult(1.278F, 106.908F, "E94"));
    entries.put(Integer.valueOf(1179949), new AngleResult(0.975F, 117.029F, "E94"));
    entries.put(Integer.valueOf(1244947), new AngleResult(0.66F, 125.278F, "E94"));
    entries.put(Integer.valueOf(1309972), new AngleResult(0.744F, 129.614F, "E94"));
    entries.put(Integer.valueOf(67635472), new AngleResult(1.217F, 93.425F, "E94"));
    entries.put(Integer.valueOf(1440022), new AngleResult(0.805F, 125.777F, "E94"));
    // 51184147 = 3 * 16581375 + 22 * 65025 + 37 * 255 + 37: score 3, outer indices 22 and 37,
    // centre 37.
    entries.put(Integer.valueOf(51184147), new AngleResult(0.152F, 64.704F, "E94"));
    entries.put(Integer.valueOf(1440023), new AngleResult(0.904F, 124.494F, "E94"));
    entries.put(Integer.valueOf(1635097), new AngleResult(0.718F, 121.6F, "E94"));
    entries.put(Integer.valueOf(1700122), new AngleResult(0.691F, 122.967F, "E94"));
    entries.put(Integer.valueOf(2220322), new AngleResult(1.03F, 116.423F, "E94"));
    entries.put(Integer.valueOf(2220349), new AngleResult(1.074F, 113.905F, "E94"));
    entries.put(Integer.valueOf(2285347), new AngleResult(0.964F, 131.858F, "E94"));
    entries.put(Integer.valueOf(2285348), new AngleResult(1.187F, 124.98F, "E94"));
    entries.put(Integer.valueOf(2415397), new AngleResult(0.669F, 119.977F, "C94"));
    entries.put(Integer.valueOf(18996772), new AngleResult(0.864F, 122.227F, "E94"));
    entries.put(Integer.valueOf(68740897), new AngleResult(1.38F, 90.193F, "E94"));
    entries.put(Integer.valueOf(2415398), new AngleResult(0.596F, 126.139F, "C94"));
    entries.put(Integer.valueOf(18996773), new AngleResult(1.033F, 117.271F, "E94"));
    entries.put(Integer.valueOf(2415399), new AngleResult(1.038F, 117.619F, "E94"));
    entries.put(Integer.valueOf(18996774), new AngleResult(1.078F, 114.622F, "E94"));
    entries.put(Integer.valueOf(2415400), new AngleResult(1.045F, 121.633F, "C94"));
    entries.put(Integer.valueOf(2415401), new AngleResult(0.892F, 119.572F, "E94"));
    entries.put(Integer.valueOf(2415403), new AngleResult(1.013F, 117.86F, "X94"));
    entries.put(Integer.valueOf(2415405), new AngleResult(1.114F, 112.337F, "E94"));
    entries.put(Integer.valueOf(2415406), new AngleResult(0.999F, 120.038F, "E94"));
    entries.put(Integer.valueOf(2415415), new AngleResult(1.002F, 120.163F, "E94"));
    entries.put(Integer.valueOf(2415416), new AngleResult(1.02F, 117.801F, "E94"));
    entries.put(Integer.valueOf(18996792), new AngleResult(0.881F, 120.932F, "E94"));
    entries.put(Integer.valueOf(2415418), new AngleResult(1.014F, 120.052F, "E94"));
    entries.put(Integer.valueOf(18996793), new AngleResult(1.127F, 112.251F, "E94"));
    entries.put(Integer.valueOf(2415421), new AngleResult(1.072F, 115.515F, "E94"));
    entries.put(Integer.valueOf(2415422), new AngleResult(0.941F, 124.384F, "E94"));
    entries.put(Integer.valueOf(2415423), new AngleResult(0.478F, 111.243F, "C94"));
    entries.put(Integer.valueOf(18996798), new AngleResult(0.894F, 120.19F, "E94"));
    entries.put(Integer.valueOf(2415424), new AngleResult(0.423F, 112.567F, "C94"));
    entries.put(Integer.valueOf(18996799), new AngleResult(0.912F, 118.973F, "E94"));
    entries.put(Integer.valueOf(18996802), new AngleResult(1.064F, 114.98F, "E94"));
    entries.put(Integer.valueOf(2415429), new AngleResult(0.872F, 116.778F, "C94"));
    entries.put(Integer.valueOf(18996804), new AngleResult(1.042F, 116.438F, "E94"));
    entries.put(Integer.valueOf(2415438), new AngleResult(0.974F, 116.439F, "E94"));
    entries.put(Integer.valueOf(2415441), new AngleResult(1.034F, 115.664F, "E94"));
    entries.put(Integer.valueOf(18996816), new AngleResult(1.104F, 111.759F, "E94"));
    entries.put(Integer.valueOf(2480423), new AngleResult(0.725F, 128.938F, "C94"));
    entries.put(Integer.valueOf(2480425), new AngleResult(1.024F, 123.755F, "E94"));
    entries.put(Integer.valueOf(2480428), new AngleResult(1.165F, 115.355F, "E94"));
    entries.put(Integer.valueOf(2480443), new AngleResult(0.979F, 128.362F, "E94"));
    entries.put(Integer.valueOf(19061818), new AngleResult(1.257F, 111.356F, "E94"));
    entries.put(Integer.valueOf(2480447), new AngleResult(1.148F, 118.349F, "E94"));
    entries.put(Integer.valueOf(2480448), new AngleResult(1.095F, 115.386F, "E94"));
    entries.put(Integer.valueOf(19061823), new AngleResult(1.076F, 114.91F, "E94"));
    entries.put(Integer.valueOf(2480449), new AngleResult(1.07F, 116.605F, "E94"));
    entries.put(Integer.valueOf(19061827), new AngleResult(1.289F, 109.61F, "E94"));
    entries.put(Integer.valueOf(2610493), new AngleResult(1.103F, 119.417F, "E94"));
    entries.put(Integer.valueOf(2610498), new AngleResult(0.943F, 122.904F, "E94"));
    entries.put(Integer.valueOf(2610499), new AngleResult(0.931F, 123.541F, "E94"));
    entries.put(Integer.valueOf(2610513), new AngleResult(0.931F, 123.604F, "E94"));
    entries.put(Integer.valueOf(2675518), new AngleResult(0.967F, 120.535F, "E94"));
    entries.put(Integer.valueOf(2935623), new AngleResult(1.031F, 116.781F, "E94"));
    entries.put(Integer.valueOf(2935624), new AngleResult(1.156F, 110.199F, "E94"));
    entries.put(Integer.valueOf(2935629), new AngleResult(1.248F, 111.041F, "E94"));
    entries.put(Integer.valueOf(3780947), new AngleResult(1.016F, 125.987F, "E94"));
    entries.put(Integer.valueOf(3780948), new AngleResult(1.152F, 112.628F, "E94"));
    entries.put(Integer.valueOf(3780949), new AngleResult(1.291F, 106.25F, "E94"));
    entries.put(Integer.valueOf(20362324), new AngleResult(1.108F, 113.166F, "E94"));
    entries.put(Integer.valueOf(3780963), new AngleResult(1.188F, 110.842F, "E94"));
    // 9690 = 38 * 255: both-zero key for centre 38 at score 0.
    entries.put(Integer.valueOf(9690), new AngleResult(0.0F, 113.8F, "0:*-38-*"));
    // 2415652 = 37 * 65025 + 38 * 255 + 37: outer indices 37 and 37, centre 38.
    entries.put(Integer.valueOf(2415652), new AngleResult(1.085F, 115.406F, "C94"));
    entries.put(Integer.valueOf(2415653), new AngleResult(1.289F, 112.016F, "C94"));
    entries.put(Integer.valueOf(2415678), new AngleResult(1.23F, 110.181F, "E94"));
    entries.put(Integer.valueOf(2415679), new AngleResult(1.207F, 111.032F, "E94"));
    entries.put(Integer.valueOf(2415684), new AngleResult(1.238F, 114.692F, "E94"));
    entries.put(Integer.valueOf(2415693), new AngleResult(1.118F, 114.813F, "E94"));
    entries.put(Integer.valueOf(2480678), new AngleResult(1.343F, 118.516F, "E94"));
    // 9945 = 39 * 255: both-zero key for centre 39; 16591320 is the score-1 twin.
    entries.put(Integer.valueOf(9945), new AngleResult(0.0F, 120.7F, "0:*-39-*"));
    entries.put(Integer.valueOf(16591320), new AngleResult(0.0F, 125.4F, "1:*-39-*"));
    // 75033 = 65025 + 39 * 255 + 63: outer indices 1 and 63, centre 39.
    entries.put(Integer.valueOf(75033), new AngleResult(0.854F, 123.38F, "C94"));
    entries.put(Integer.valueOf(75035), new AngleResult(1.111F, 118.049F, "E94"));
    entries.put(Integer.valueOf(16721433), new AngleResult(0.858F, 130.275F, "E94"));
    entries.put(Integer.valueOf(16721435), new AngleResult(0.9F, 133.22F, "E94"));
    entries.put(Integer.valueOf(16786458), new AngleResult(0.9F, 127.045F, "E94"));
    entries.put(Integer.valueOf(16786460), new AngleResult(1.126F, 118.909F, "E94"));
    entries.put(Integer.valueOf(400158), new AngleResult(1.166F, 122.985F, "E94"));
    entries.put(Integer.valueOf(400160), new AngleResult(1.396F, 117.707F, "E94"));
    entries.put(Integer.valueOf(530208), new AngleResult(1.0F, 124.868F, "E94"));
    entries.put(Integer.valueOf(530210), new AngleResult(1.057F, 127.145F, "E94"));
    entries.put(Integer.valueOf(17176608), new AngleResult(0.981F, 127.725F, "E94"));
    entries.put(Integer.valueOf(17176610), new AngleResult(1.17F, 122.487F, "E94"));
    entries.put(Integer.valueOf(660258), new AngleResult(1.109F, 119.788F, "E94"));
    entries.put(Integer.valueOf(660260), new AngleResult(1.118F, 124.961F, "E94"));
    entries.put(Integer.valueOf(1180458), new AngleResult(1.108F, 117.061F, "X94"));
    entries.put(Integer.valueOf(1505583), new AngleResult(0.551F, 127.77F, "C94"));
    entries.put(Integer.valueOf(1505585), new AngleResult(0.752F, 118.352F, "C94"));
    entries.put(Integer.valueOf(1505598), new AngleResult(0.581F, 124.0F, "#E94"));
    entries.put(Integer.valueOf(1635633), new AngleResult(0.667F, 134.561F, "E94"));
    entries.put(Integer.valueOf(1635635), new AngleResult(0.944F, 118.135F, "E94"));
    entries.put(Integer.valueOf(2415933), new AngleResult(0.9F, 127.009F, "E94"));
    entries.put(Integer.valueOf(18997308), new AngleResult(0.922F, 125.312F, "E94"));
    entries.put(Integer.valueOf(18997310), new AngleResult(1.08F, 121.09F, "E94"));
    entries.put(Integer.valueOf(2611008), new AngleResult(0.984F, 126.832F, "E94"));
    entries.put(Integer.valueOf(2936133), new AngleResult(1.056F, 121.641F, "E94"));
    entries.put(Integer.valueOf(2936135), new AngleResult(1.354F, 112.464F, "E94"));
    entries.put(Integer.valueOf(4106583), new AngleResult(1.152F, 109.599F, "C94"));
    entries.put(Integer.valueOf(20687958), new AngleResult(0.887F, 128.078F, "E94"));
    entries.put(Integer.valueOf(4106584), new AngleResult(1.004F, 120.577F, "E94"));
    entries.put(Integer.valueOf(20687959), new AngleResult(0.899F, 126.936F, "E94"));
    entries.put(Integer.valueOf(4106585), new AngleResult(1.284F, 112.087F, "C94"));
    entries.put(Integer.valueOf(20687960), new AngleResult(1.146F, 117.99F, "E94"));
    entries.put(Integer.valueOf(4106598), new AngleResult(1.3F, 105.8F, "E94"));
    entries.put(Integer.valueOf(4171610), new AngleResult(1.007F, 126.117F, "E94"));
    entries.put(Integer.valueOf(4236635), new AngleResult(1.462F, 116.898F, "C94"));
    // 10200 = 40 * 255: both-zero key for centre 40; 49754325 is the score-3 twin.
    entries.put(Integer.valueOf(10200), new AngleResult(0.0F, 115.0F, "0:*-40-*"));
    entries.put(Integer.valueOf(49754325), new AngleResult(0.0F, 57.8F, "3::*-40-*"));
    // 75226 = 65025 + 40 * 255 + 1: outer indices 1 and 1, centre 40.
    entries.put(Integer.valueOf(75226), new AngleResult(1.064F, 113.703F, "E94"));
    entries.put(Integer.valueOf(75227), new AngleResult(0.998F, 118.873F, "E94"));
    entries.put(Integer.valueOf(75228), new AngleResult(1.007F, 118.319F, "E94"));
    entries.put(Integer.valueOf(75231), new AngleResult(1.421F, 109.742F, "E94"));
    entries.put(Integer.valueOf(75234), new AngleResult(1.203F, 113.198F, "E94"));
    entries.put(Integer.valueOf(75235), new AngleResult(1.232F, 111.32F, "E94"));
    entries.put(Integer.valueOf(75236), new AngleResult(1.436F, 104.665F, "E94"));
    entries.put(Integer.valueOf(75237), new AngleResult(1.202F, 109.32F, "E94"));
    entries.put(Integer.valueOf(75245), new AngleResult(1.047F, 114.97F, "E94"));
    entries.put(Integer.valueOf(75250), new AngleResult(0.912F, 114.483F, "E94"));
    entries.put(Integer.valueOf(75253), new AngleResult(0.689F, 112.374F, "C94"));
    entries.put(Integer.valueOf(75255), new AngleResult(1.024F, 118.604F, "E94"));
    entries.put(Integer.valueOf(75262), new AngleResult(0.835F, 107.349F, "C94"));
    entries.put(Integer.valueOf(75264), new AngleResult(1.254F, 110.622F, "E94"));
    entries.put(Integer.valueOf(75265), new AngleResult(1.183F, 114.011F, "E94"));
    entries.put(Integer.valueOf(75270), new AngleResult(1.223F, 112.226F, "E94"));
    entries.put(Integer.valueOf(75271), new AngleResult(1.025F, 122.982F, "E94"));
    entries.put(Integer.valueOf(75288), new AngleResult(1.084F, 114.473F, "E94"));
    entries.put(Integer.valueOf(75289), new AngleResult(1.064F, 115.483F, "E94"));
    entries.put(Integer.valueOf(140252), new AngleResult(0.997F, 120.651F, "E94"));
    entries.put(Integer.valueOf(140253), new AngleResult(0.981F, 121.66F, "E94"));
    entries.put(Integer.valueOf(140256), new AngleResult(1.316F, 115.626F, "E94"));
    entries.put(Integer.valueOf(140259), new AngleResult(1.118F, 119.196F, "E94"));
    entries.put(Integer.valueOf(140260), new AngleResult(1.142F, 117.26F, "E94"));
    entries.put(Integer.valueOf(140269), new AngleResult(0.732F, 128.087F, "E94"));
    entries.put(Integer.valueOf(140278), new AngleResult(0.767F, 111.053F, "C94"));
    entries.put(Integer.valueOf(140287), new AngleResult(1.049F, 117.022F, "E94"));
    entries.put(Integer.valueOf(140289), new AngleResult(1.192F, 115.106F, "E94"));
    entries.put(Integer.valueOf(140290), new AngleResult(1.06F, 122.253F, "E94"));
    entries.put(Integer.valueOf(140313), new AngleResult(1.008F, 120.447F, "E94"));
    entries.put(Integer.valueOf(205278), new AngleResult(0.883F, 128.24F, "E94"));
    entries.put(Integer.valueOf(205283), new AngleResult(1.259F, 111.557F, "E94"));
    entries.put(Integer.valueOf(205284), new AngleResult(1.106F, 119.822F, "E94"));
    entries.put(Integer.valueOf(205285), new AngleResult(1.269F, 111.261F, "E94"));
    entries.put(Integer.valueOf(205287), new AngleResult(1.146F, 112.718F, "E94"));
    entries.put(Integer.valueOf(205290), new AngleResult(1.105F, 117.871F, "E94"));
    entries.put(Integer.valueOf(205295), new AngleResult(1.13F, 112.139F, "E94"));
    entries.put(Integer.valueOf(205297), new AngleResult(1.072F, 114.42F, "E94"));
    entries.put(Integer.valueOf(205300), new AngleResult(0.82F, 121.724F, "E94"));
    entries.put(Integer.valueOf(205303), new AngleResult(0.7F, 114.808F, "C94"));
    entries.put(Integer.valueOf(205312), new AngleResult(1.056F, 116.655F, "E94"));
    entries.put(Integer.valueOf(205315), new AngleResult(1.147F, 117.511F, "E94"));
    entries.put(Integer.valueOf(205339), new AngleResult(1.132F, 113.602F, "E94"));
    entries.put(Integer.valueOf(400378), new AngleResult(0.889F, 110.0F, "#E94"));
    entries.put(Integer.valueOf(530428), new AngleResult(0.764F, 111.915F, "E94"));
    entries.put(Integer.valueOf(530437), new AngleResult(1.216F, 112.92F, "E94"));
    entries.put(Integer.valueOf(530463), new AngleResult(1.351F, 108.085F, "E94"));
    entries.put(Integer.valueOf(595453), new AngleResult(0.774F, 112.549F, "E94"));
    entries.put(Integer.valueOf(595462), new AngleResult(1.236F, 112.751F, "E94"));
    entries.put(Integer.valueOf(660478), new AngleResult(0.799F, 109.725F, "E94"));
    entries.put(Integer.valueOf(660487), new AngleResult(1.316F, 108.686F, "E94"));
    entries.put(Integer.valueOf(725512), new AngleResult(1.546F, 101.687F, "E94"));
    entries.put(Integer.valueOf(985590), new AngleResult(1.154F, 121.497F, "E94"));
    entries.put(Integer.valueOf(51184897), new AngleResult(0.204F, 57.777F, "E94"));
    entries.put(Integer.valueOf(1440787), new AngleResult(1.066F, 114.22F, "E94"));
    entries.put(Integer.valueOf(1440813), new AngleResult(1.126F, 112.006F, "E94"));
    entries.put(Integer.valueOf(1635853), new AngleResult(0.485F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(1635862), new AngleResult(0.868F, 117.977F, "E94"));
    entries.put(Integer.valueOf(1700878), new AngleResult(0.506F, 118.0F, "#E94"));
    entries.put(Integer.valueOf(1700887), new AngleResult(0.812F, 122.336F, "E94"));
    entries.put(Integer.valueOf(1830928), new AngleResult(0.56F, 109.16F, "C94"));
    entries.put(Integer.valueOf(1830930), new AngleResult(0.656F, 119.23F, "E94"));
    entries.put(Integer.valueOf(1830937), new AngleResult(0.662F, 110.288F, "C94"));
    entries.put(Integer.valueOf(1830939), new AngleResult(0.789F, 110.951F, "E94"));
    entries.put(Integer.valueOf(1830940), new AngleResult(0.782F, 111.731F, "E94"));
    entries.put(Integer.valueOf(1830945), new AngleResult(0.674F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(1830954), new AngleResult(0.738F, 118.714F, "E94"));
    entries.put(Integer.valueOf(1830963), new AngleResult(0.67F, 116.188F, "E94"));
    entries.put(Integer.valueOf(1830964), new AngleResult(0.659F, 117.057F, "E94"));
    entries.put(Integer.valueOf(1830978), new AngleResult(0.618F, 119.829F, "E94"));
    entries.put(Integer.valueOf(2416162), new AngleResult(1.004F, 119.018F, "E94"));
    entries.put(Integer.valueOf(2416170), new AngleResult(1.376F, 106.579F, "E94"));
    entries.put(Integer.valueOf(2416179), new AngleResult(1.394F, 107.777F, "E94"));
    entries.put(Integer.valueOf(2416188), new AngleResult(1.06F, 116.867F, "E94"));
    entries.put(Integer.valueOf(2936389), new AngleResult(1.283F, 111.332F, "E94"));
    entries.put(Integer.valueOf(2936403), new AngleResult(1.41F, 105.678F, "E94"));
    entries.put(Integer.valueOf(3001414), new AngleResult(1.189F, 116.345F, "E94"));
    // 10455 = 41 * 255: both-zero key for centre 41, score 0.
    entries.put(Integer.valueOf(10455), new AngleResult(0.0F, 118.3F, "0:*-41-*"));
    // 75512 = 65025 + 41 * 255 + 32: outer indices 1 and 32, centre 41.
    entries.put(Integer.valueOf(75512), new AngleResult(1.209F, 114.689F, "C94"));
    entries.put(Integer.valueOf(75552), new AngleResult(1.024F, 114.936F, "X94"));
    entries.put(Integer.valueOf(140537), new AngleResult(1.309F, 115.461F, "C94"));
    entries.put(Integer.valueOf(205562), new AngleResult(1.21F, 114.81F, "E94"));
    entries.put(Integer.valueOf(335612), new AngleResult(0.912F, 113.96F, "C94"));
    entries.put(Integer.valueOf(400677), new AngleResult(1.319F, 113.899F, "E94"));
    entries.put(Integer.valueOf(595752), new AngleResult(1.089F, 117.795F, "E94"));
    entries.put(Integer.valueOf(660777), new AngleResult(1.039F, 121.24F, "E94"));
    entries.put(Integer.valueOf(1310987), new AngleResult(1.09F, 120.965F, "E94"));
    entries.put(Integer.valueOf(1441037), new AngleResult(1.079F, 122.748F, "E94"));
    entries.put(Integer.valueOf(2091287), new AngleResult(1.181F, 130.6F, "C94"));
    entries.put(Integer.valueOf(2091292), new AngleResult(1.136F, 118.871F, "E94"));
    entries.put(Integer.valueOf(2091296), new AngleResult(1.401F, 107.694F, "E94"));
    entries.put(Integer.valueOf(2416452), new AngleResult(1.035F, 114.919F, "E94"));
    entries.put(Integer.valueOf(3586902), new AngleResult(0.982F, 123.972F, "E94"));
    entries.put(Integer.valueOf(4042077), new AngleResult(1.052F, 120.425F, "E94"));
    entries.put(Integer.valueOf(4692327), new AngleResult(0.912F, 130.128F, "X94"));
    entries.put(Integer.valueOf(4692335), new AngleResult(1.094F, 112.175F, "E94"));
    // 10965 = 43 * 255: both-zero key for centre 43.
    entries.put(Integer.valueOf(10965), new AngleResult(0.0F, 113.3F, "0:*-43-*"));
    entries.put(Integer.valueOf(75991), new AngleResult(1.109F, 110.353F, "E94"));
    entries.put(Integer.valueOf(75992), new AngleResult(1.052F, 114.321F, "E94"));
    entries.put(Integer.valueOf(75993), new AngleResult(0.938F, 121.05F, "E94"));
    entries.put(Integer.valueOf(75994), new AngleResult(0.927F, 123.204F, "E94"));
    entries.put(Integer.valueOf(76008), new AngleResult(1.116F, 115.011F, "X94"));
    entries.put(Integer.valueOf(76015), new AngleResult(0.853F, 115.637F, "X94"));
    entries.put(Integer.valueOf(76018), new AngleResult(0.646F, 113.739F, "X94"));
    entries.put(Integer.valueOf(76027), new AngleResult(1.083F, 112.511F, "E94"));
    entries.put(Integer.valueOf(76035), new AngleResult(1.14F, 115.034F, "E94"));
    entries.put(Integer.valueOf(76054), new AngleResult(1.025F, 116.188F, "E94"));
    entries.put(Integer.valueOf(141033), new AngleResult(1.227F, 110.268F, "E94"));
    entries.put(Integer.valueOf(206058), new AngleResult(1.011F, 121.488F, "X94"));
    entries.put(Integer.valueOf(206060), new AngleResult(1.053F, 113.913F, "E94"));
    entries.put(Integer.valueOf(66531560), new AngleResult(1.327F, 93.575F, "E94"));
    entries.put(Integer.valueOf(206068), new AngleResult(0.626F, 117.464F, "X94"));
    entries.put(Integer.valueOf(271093), new AngleResult(0.616F, 122.0F, "E94"));
    entries.put(Integer.valueOf(271110), new AngleResult(1.253F, 112.373F, "E94"));
    entries.put(Integer.valueOf(401133), new AngleResult(1.673F, 104.311F, "E94"));
    // 50145262 = 3 * 16581375 + 6 * 65025 + 43 * 255 + 22: score 3, outer indices 6 and 22, centre
    // 43, angle 54.827.
    entries.put(Integer.valueOf(50145262), new AngleResult(0.279F, 54.827F, "E94"));
    entries.put(Integer.valueOf(401143), new AngleResult(0.868F, 110.0F, "#E94"));
    entries.put(Integer.valueOf(401152), new AngleResult(1.519F, 105.833F, "E94"));
    entries.put(Integer.valueOf(401158), new AngleResult(1.603F, 108.652F, "E94"));
    entries.put(Integer.valueOf(531183), new AngleResult(1.511F, 104.036F, "E94"));
    entries.put(Integer.valueOf(531193), new AngleResult(0.794F, 110.32F, "E94"));
    entries.put(Integer.valueOf(986355), new AngleResult(1.558F, 103.008F, "E94"));
    entries.put(Integer.valueOf(986358), new AngleResult(1.409F, 108.458F, "E94"));
    entries.put(Integer.valueOf(1116408), new AngleResult(1.367F, 111.904F, "E94"));
    entries.put(Integer.valueOf(1181433), new AngleResult(1.144F, 120.463F, "E94"));
    entries.put(Integer.valueOf(1181435), new AngleResult(0.961F, 123.768F, "E94"));
    entries.put(Integer.valueOf(67506935), new AngleResult(1.451F, 92.867F, "E94"));
    entries.put(Integer.valueOf(1181437), new AngleResult(1.171F, 112.379F, "E94"));
    entries.put(Integer.valueOf(1181443), new AngleResult(0.628F, 116.881F, "X94"));
    entries.put(Integer.valueOf(1181449), new AngleResult(1.324F, 111.347F, "E94"));
    entries.put(Integer.valueOf(1181452), new AngleResult(1.185F, 112.132F, "X94"));
    entries.put(Integer.valueOf(1181458), new AngleResult(1.379F, 109.036F, "E94"));
    entries.put(Integer.valueOf(1181479), new AngleResult(1.108F, 116.279F, "E94"));
    entries.put(Integer.valueOf(1311493), new AngleResult(0.626F, 115.0F, "#E94"));
    entries.put(Integer.valueOf(51185662), new AngleResult(0.209F, 57.032F, "E94"));
    entries.put(Integer.valueOf(1636618), new AngleResult(0.468F, 118.274F, "X94"));
    entries.put(Integer.valueOf(1831693), new AngleResult(0.477F, 112.596F, "X94"));
    entries.put(Integer.valueOf(1831699), new AngleResult(0.81F, 110.0F, "#E94"));
    entries.put(Integer.valueOf(1831702), new AngleResult(0.669F, 113.35F, "X94"));
    entries.put(Integer.valueOf(1831729), new AngleResult(0.658F, 115.293F, "E94"));
    // 11220 = 44 * 255: both-zero key for centre 44, score 0.
    entries.put(Integer.valueOf(11220), new AngleResult(0.0F, 91.6F, "0:*-44-*"));
    // 4107858 = 63 * 65025 + 44 * 255 + 63: outer indices 63 and 63, centre 44.
    entries.put(Integer.valueOf(4107858), new AngleResult(1.962F, 88.495F, "C94"));
    entries.put(Integer.valueOf(4107860), new AngleResult(2.261F, 94.137F, "C94"));
    entries.put(Integer.valueOf(4107873), new AngleResult(1.738F, 86.27F, "E94"));
    entries.put(Integer.valueOf(4107875), new AngleResult(1.748F, 86.194F, "E94"));
    entries.put(Integer.valueOf(4237910), new AngleResult(1.53F, 101.147F, "E94"));
    entries.put(Integer.valueOf(4237925), new AngleResult(1.629F, 93.534F, "E94"));
    entries.put(Integer.valueOf(5083248), new AngleResult(0.903F, 119.401F, "E94"));
    // 11475 = 45 * 255: both-zero key for centre 45; 76532 after it is 65025 + 45 * 255 + 32.
    entries.put(Integer.valueOf(11475), new AngleResult(0.0F, 116.7F, "0:*-45-*"));
    entries.put(Integer.valueOf(76532), new AngleResult(1.26F, 118.182F, "X94"));
    entries.put(Integer.valueOf(141557), new AngleResult(1.294F, 118.082F, "X94"));
    entries.put(Integer.valueOf(206582), new AngleResult(1.343F, 115.589F, "E94"));
    entries.put(Integer.valueOf(401657), new AngleResult(1.787F, 111.682F, "X94"));
    entries.put(Integer.valueOf(531707), new AngleResult(1.515F, 115.695F, "E94"));
    entries.put(Integer.valueOf(596732), new AngleResult(1.339F, 123.85F, "E94"));
    entries.put(Integer.valueOf(661757), new AngleResult(1.578F, 112.194F, "E94"));
    entries.put(Integer.valueOf(1312007), new AngleResult(1.245F, 118.893F, "E94"));
    entries.put(Integer.valueOf(1442057), new AngleResult(1.293F, 117.503F, "E94"));
    entries.put(Integer.valueOf(2092307), new AngleResult(1.467F, 128.036F, "X94"));
    entries.put(Integer.valueOf(2092312), new AngleResult(1.298F, 117.857F, "E94"));
    entries.put(Integer.valueOf(2092314), new AngleResult(1.715F, 107.633F, "E94"));
    entries.put(Integer.valueOf(2092315), new AngleResult(1.497F, 116.432F, "E94"));
    entries.put(Integer.valueOf(2092318), new AngleResult(1.545F, 113.711F, "E94"));
    entries.put(Integer.valueOf(2092338), new AngleResult(1.335F, 116.765F, "E94"));
    entries.put(Integer.valueOf(2092339), new AngleResult(1.33F, 116.908F, "E94"));
    entries.put(Integer.valueOf(2092353), new AngleResult(1.394F, 114.962F, "E94"));
    // 11730 = 46 * 255: both-zero key for centre 46; 76762 after it is 65025 + 46 * 255 + 7.
    entries.put(Integer.valueOf(11730), new AngleResult(0.0F, 111.0F, "0:*-46-*"));
    entries.put(Integer.valueOf(76762), new AngleResult(1.44F, 110.492F, "X94"));
    entries.put(Integer.valueOf(141787), new AngleResult(1.489F, 112.709F, "E94"));
    entries.put(Integer.valueOf(466913), new AngleResult(1.724F, 109.817F, "E94"));
    entries.put(Integer.valueOf(466942), new AngleResult(1.519F, 110.569F, "E94"));
    entries.put(Integer.valueOf(466945), new AngleResult(1.65F, 111.405F, "E94"));
    // 12240 = 48 * 255: both-zero key for centre 48; 207333 is 3 * 65025 + 48 * 255 + 18.
    entries.put(Integer.valueOf(12240), new AngleResult(0.0F, 118.4F, "0:*-48-*"));
    entries.put(Integer.valueOf(207333), new AngleResult(1.065F, 122.928F, "E94"));
    entries.put(Integer.valueOf(1182718), new AngleResult(0.736F, 113.969F, "X94"));
    // 12495 = 49 * 255, centre 49; 3263795 after it is 50 * 65025 + 49 * 255 + 50, outer indices
    // 50 and 50.
    entries.put(Integer.valueOf(12495), new AngleResult(0.0F, 111.4F, "0:*-49-*"));
    entries.put(Integer.valueOf(3263795), new AngleResult(0.522F, 111.433F, "C94"));
    // 13005 = 51 * 255: both-zero key for centre 51; 208132 is 3 * 65025 + 51 * 255 + 52.
    entries.put(Integer.valueOf(13005), new AngleResult(0.0F, 111.4F, "0:*-51-*"));
    entries.put(Integer.valueOf(208132), new AngleResult(0.913F, 111.36F, "X94"));
    // 13515 = 53 * 255: both-zero key for centre 53 with angle 180.0. The next two keys, 208637
    // (outer 3 and 47) and 598787 (outer 9 and 47) around the same centre, also store 180.0.
    entries.put(Integer.valueOf(13515), new AngleResult(0.0F, 180.0F, "0:*-53-*"));
    entries.put(Integer.valueOf(208637), new AngleResult(0.574F, 180.0F, "E94"));
    entries.put(Integer.valueOf(598787), new AngleResult(0.649F, 180.0F, "E94"));
    // 13770 = 54 * 255: both-zero key for centre 54; 16595145 is the score-1 twin.
    entries.put(Integer.valueOf(13770), new AngleResult(0.0F, 119.5F, "0:*-54-*"));
    entries.put(Integer.valueOf(16595145), new AngleResult(0.0F, 115.7F, "1:*-54-*"));
    entries.put(Integer.valueOf(78796), new AngleResult(0.923F, 121.439F, "E94"));
    entries.put(Integer.valueOf(78798), new AngleResult(0.707F, 124.083F, "C94"));
    entries.put(Integer.valueOf(78831), new AngleResult(0.294F, 122.881F, "C94"));
    entries.put(Integer.valueOf(208851), new AngleResult(1.376F, 115.398F, "E94"));
    entries.put(Integer.valueOf(16790229), new AngleResult(1.128F, 114.457F, "E94"));
    entries.put(Integer.valueOf(208881), new AngleResult(0.685F, 119.698F, "C94"));
    entries.put(Integer.valueOf(16790260), new AngleResult(1.105F, 116.439F, "E94"));
    entries.put(Integer.valueOf(403956), new AngleResult(0.826F, 115.0F, "#E94"));
    entries.put(Integer.valueOf(599035), new AngleResult(1.195F, 123.403F, "E94"));
    entries.put(Integer.valueOf(2354706), new AngleResult(0.3F, 113.943F, "C94"));
    // 14025 = 55 * 255: both-zero key for centre 55; 79051 after it is 65025 + 55 * 255 + 1.
    entries.put(Integer.valueOf(14025), new AngleResult(0.0F, 120.8F, "0:*-55-*"));
    entries.put(Integer.valueOf(79051), new AngleResult(0.951F, 119.946F, "E94"));
    entries.put(Integer.valueOf(79086), new AngleResult(0.307F, 126.448F, "C94"));
    entries.put(Integer.valueOf(79087), new AngleResult(1.032F, 117.035F, "E94"));
    entries.put(Integer.valueOf(79107), new AngleResult(0.751F, 120.606F, "C94"));
    entries.put(Integer.valueOf(79130), new AngleResult(0.972F, 121.082F, "E94"));
    entries.put(Integer.valueOf(144078), new AngleResult(1.041F, 116.994F, "E94"));
    entries.put(Integer.valueOf(144111), new AngleResult(0.621F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(144132), new AngleResult(1.047F, 118.847F, "E94"));
    entries.put(Integer.valueOf(209109), new AngleResult(1.053F, 121.298F, "E94"));
    entries.put(Integer.valueOf(209136), new AngleResult(0.567F, 124.0F, "#E94"));
    entries.put(Integer.valueOf(209157), new AngleResult(0.953F, 123.573F, "E94"));
    entries.put(Integer.valueOf(209162), new AngleResult(1.041F, 122.163F, "E94"));
    entries.put(Integer.valueOf(404211), new AngleResult(0.833F, 114.0F, "#E94"));
    entries.put(Integer.valueOf(404232), new AngleResult(1.408F, 112.958F, "E94"));
    entries.put(Integer.valueOf(534261), new AngleResult(0.656F, 122.0F, "#E94"));
    entries.put(Integer.valueOf(534282), new AngleResult(1.259F, 113.209F, "E94"));
    entries.put(Integer.valueOf(599307), new AngleResult(1.001F, 126.373F, "E94"));
    entries.put(Integer.valueOf(1184511), new AngleResult(0.578F, 125.0F, "#E94"));
    entries.put(Integer.valueOf(1184532), new AngleResult(1.054F, 122.32F, "E94"));
    entries.put(Integer.valueOf(2354961), new AngleResult(0.355F, 117.729F, "C94"));
    entries.put(Integer.valueOf(2354962), new AngleResult(0.623F, 120.405F, "E94"));
    entries.put(Integer.valueOf(2354966), new AngleResult(0.485F, 134.689F, "E94"));
    entries.put(Integer.valueOf(2354982), new AngleResult(0.663F, 119.499F, "C94"));
    entries.put(Integer.valueOf(2354989), new AngleResult(0.632F, 118.0F, "#E94"));
    entries.put(Integer.valueOf(2355005), new AngleResult(0.684F, 115.88F, "E94"));
    entries.put(Integer.valueOf(2420007), new AngleResult(1.11F, 115.816F, "E94"));
    entries.put(Integer.valueOf(2680107), new AngleResult(0.911F, 126.801F, "E94"));
    entries.put(Integer.valueOf(3720512), new AngleResult(1.054F, 123.366F, "E94"));
    entries.put(Integer.valueOf(3720514), new AngleResult(1.026F, 119.465F, "E94"));
    // 14280 = 56 * 255: both-zero key for centre 56; 79341 after it is 65025 + 56 * 255 + 36.
    entries.put(Integer.valueOf(14280), new AngleResult(0.0F, 119.1F, "0:*-56-*"));
    entries.put(Integer.valueOf(79341), new AngleResult(0.472F, 123.585F, "C94"));
    entries.put(Integer.valueOf(79362), new AngleResult(0.774F, 119.267F, "C94"));
    entries.put(Integer.valueOf(144339), new AngleResult(1.181F, 116.311F, "E94"));
    entries.put(Integer.valueOf(144366), new AngleResult(0.582F, 124.037F, "E94"));
    entries.put(Integer.valueOf(144387), new AngleResult(1.029F, 118.607F, "E94"));
    entries.put(Integer.valueOf(209391), new AngleResult(0.585F, 121.521F, "E94"));
    entries.put(Integer.valueOf(209412), new AngleResult(0.885F, 126.567F, "E94"));
    entries.put(Integer.valueOf(534516), new AngleResult(0.785F, 111.009F, "E94"));
    entries.put(Integer.valueOf(534537), new AngleResult(1.288F, 110.357F, "E94"));
    entries.put(Integer.valueOf(599541), new AngleResult(0.683F, 120.258F, "E94"));
    entries.put(Integer.valueOf(599562), new AngleResult(1.186F, 115.661F, "E94"));
    entries.put(Integer.valueOf(2355216), new AngleResult(0.45F, 117.534F, "C94"));
    entries.put(Integer.valueOf(2355217), new AngleResult(0.602F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(2355237), new AngleResult(0.646F, 120.649F, "C94"));
    entries.put(Integer.valueOf(2355243), new AngleResult(0.579F, 123.766F, "E94"));
    entries.put(Integer.valueOf(2355260), new AngleResult(0.625F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(2420262), new AngleResult(1.058F, 115.912F, "E94"));
    entries.put(Integer.valueOf(3720768), new AngleResult(1.019F, 118.915F, "E94"));
    // 14535 = 57 * 255: both-zero key for centre 57; 16595910 is the score-1 twin.
    entries.put(Integer.valueOf(14535), new AngleResult(0.0F, 120.9F, "0:*-57-*"));
    entries.put(Integer.valueOf(16595910), new AngleResult(0.0F, 118.1F, "1:*-57-*"));
    entries.put(Integer.valueOf(79615), new AngleResult(1.017F, 117.865F, "E94"));
    entries.put(Integer.valueOf(16791040), new AngleResult(1.085F, 115.034F, "E94"));
    entries.put(Integer.valueOf(339715), new AngleResult(0.674F, 116.747F, "C94"));
    entries.put(Integer.valueOf(404740), new AngleResult(1.279F, 119.257F, "E94"));
    entries.put(Integer.valueOf(17181190), new AngleResult(0.98F, 128.143F, "E94"));
    entries.put(Integer.valueOf(794890), new AngleResult(1.058F, 118.327F, "E94"));
    entries.put(Integer.valueOf(989965), new AngleResult(0.983F, 123.646F, "E94"));
    entries.put(Integer.valueOf(1640215), new AngleResult(0.79F, 122.889F, "E94"));
    entries.put(Integer.valueOf(19001890), new AngleResult(0.967F, 121.379F, "E94"));
    entries.put(Integer.valueOf(3590965), new AngleResult(0.855F, 126.476F, "C94"));
    entries.put(Integer.valueOf(20172348), new AngleResult(1.016F, 118.8F, "E94"));
    entries.put(Integer.valueOf(20172349), new AngleResult(1.039F, 117.166F, "E94"));
    entries.put(Integer.valueOf(3655991), new AngleResult(1.342F, 120.01F, "C94"));
    // 14790 = 58 * 255: both-zero key for centre 58; 16596165 is the score-1 twin.
    entries.put(Integer.valueOf(14790), new AngleResult(0.0F, 119.0F, "0:*-58-*"));
    entries.put(Integer.valueOf(16596165), new AngleResult(0.0F, 119.9F, "1:*-58-*"));
    entries.put(Integer.valueOf(79852), new AngleResult(1.003F, 119.236F, "E94"));
    entries.put(Integer.valueOf(79879), new AngleResult(0.961F, 121.07F, "E94"));
    entries.put(Integer.valueOf(16791277), new AngleResult(0.983F, 121.506F, "E94"));
    entries.put(Integer.valueOf(404977), new AngleResult(1.371F, 114.37F, "E94"));
    entries.put(Integer.valueOf(1185277), new AngleResult(1.005F, 120.665F, "E94"));
    entries.put(Integer.valueOf(2355727), new AngleResult(0.65F, 118.713F, "E94"));
    entries.put(Integer.valueOf(2355753), new AngleResult(0.65F, 118.0F, "#E94"));
    entries.put(Integer.valueOf(2355754), new AngleResult(0.62F, 120.051F, "E94"));
    entries.put(Integer.valueOf(2420752), new AngleResult(0.996F, 122.71F, "E94"));
    entries.put(Integer.valueOf(19002127), new AngleResult(1.036F, 118.26F, "E94"));
    entries.put(Integer.valueOf(2420778), new AngleResult(1.087F, 116.989F, "E94"));
    entries.put(Integer.valueOf(2420779), new AngleResult(1.061F, 117.942F, "E94"));
    // 15045 = 59 * 255: both-zero key for centre 59; 4111683 is 63 * 65025 + 59 * 255 + 63.
    entries.put(Integer.valueOf(15045), new AngleResult(0.0F, 105.6F, "0:*-59-*"));
    entries.put(Integer.valueOf(4111683), new AngleResult(1.273F, 106.313F, "C94"));
    entries.put(Integer.valueOf(4111685), new AngleResult(1.75F, 107.755F, "C94"));
    entries.put(Integer.valueOf(4111698), new AngleResult(1.713F, 101.179F, "E94"));
    entries.put(Integer.valueOf(4111700), new AngleResult(1.599F, 105.341F, "E94"));
    entries.put(Integer.valueOf(4241735), new AngleResult(1.754F, 107.683F, "E94"));
    entries.put(Integer.valueOf(4241748), new AngleResult(1.644F, 107.142F, "E94"));
    entries.put(Integer.valueOf(4241752), new AngleResult(1.864F, 103.624F, "E94"));
    // 15555 = 61 * 255: both-zero key for centre 61 with angle 180.0. So do the three centre-61
    // keys after it, 80640, 2421522 and 2421540, so isLinear is true for all four.
    entries.put(Integer.valueOf(15555), new AngleResult(0.0F, 180.0F, "0:*-61-*"));
    entries.put(Integer.valueOf(80640), new AngleResult(0.475F, 180.0F, "E94"));
    entries.put(Integer.valueOf(2421522), new AngleResult(0.536F, 180.0F, "E94"));
    entries.put(Integer.valueOf(2421540), new AngleResult(0.484F, 180.0F, "E94"));
    // 15810 = 62 * 255: both-zero key for centre 62; 80853 after it is 65025 + 62 * 255 + 18.
    entries.put(Integer.valueOf(15810), new AngleResult(0.0F, 108.3F, "0:*-62-*"));
    entries.put(Integer.valueOf(80853), new AngleResult(1.316F, 109.273F, "X94"));
    entries.put(Integer.valueOf(145883), new AngleResult(0.817F, 105.542F, "X94"));
    entries.put(Integer.valueOf(210888), new AngleResult(1.318F, 106.821F, "E94"));
    entries.put(Integer.valueOf(210903), new AngleResult(1.311F, 111.144F, "E94"));
    entries.put(Integer.valueOf(210940), new AngleResult(1.528F, 102.414F, "E94"));
    entries.put(Integer.valueOf(601053), new AngleResult(1.515F, 107.66F, "E94"));
    entries.put(Integer.valueOf(1186297), new AngleResult(1.229F, 114.618F, "E94"));
    entries.put(Integer.valueOf(1186301), new AngleResult(1.366F, 108.722F, "E94"));
    entries.put(Integer.valueOf(1186323), new AngleResult(1.427F, 106.284F, "E94"));
    entries.put(Integer.valueOf(1186324), new AngleResult(1.317F, 110.366F, "E94"));
    // 16065 = 63 * 255: both-zero key for centre 63; 16597440 is the score-1 twin.
    entries.put(Integer.valueOf(16065), new AngleResult(0.0F, 123.3F, "0:*-63-*"));
    entries.put(Integer.valueOf(16597440), new AngleResult(0.0F, 124.3F, "1:*-63-*"));
    entries.put(Integer.valueOf(81129), new AngleResult(0.935F, 121.832F, "E94"));
    entries.put(Integer.valueOf(81134), new AngleResult(0.902F, 122.101F, "E94"));
    entries.put(Integer.valueOf(81149), new AngleResult(1.175F, 115.253F, "E94"));
    entries.put(Integer.valueOf(81154), new AngleResult(0.737F, 131.378F, "E94"));
    entries.put(Integer.valueOf(81156), new AngleResult(0.865F, 127.61F, "E94"));
    entries.put(Integer.valueOf(16727529), new AngleResult(1.027F, 117.864F, "E94"));
    entries.put(Integer.valueOf(16727549), new AngleResult(0.987F, 127.524F, "E94"));
    entries.put(Integer.valueOf(16727554), new AngleResult(0.73F, 133.818F, "E94"));
    entries.put(Integer.valueOf(16727556), new AngleResult(0.828F, 132.383F, "E94"));
    entries.put(Integer.valueOf(16792554), new AngleResult(0.9F, 125.395F, "E94"));
    entries.put(Integer.valueOf(16792559), new AngleResult(0.935F, 120.481F, "E94"));
    entries.put(Integer.valueOf(16792574), new AngleResult(1.158F, 117.219F, "E94"));
    entries.put(Integer.valueOf(16792579), new AngleResult(0.766F, 130.065F, "E94"));
    entries.put(Integer.valueOf(16792581), new AngleResult(0.95F, 123.049F, "E94"));
    entries.put(Integer.valueOf(16857584), new AngleResult(0.848F, 126.602F, "E94"));
    entries.put(Integer.valueOf(16857599), new AngleResult(1.211F, 114.804F, "E94"));
    entries.put(Integer.valueOf(16857604), new AngleResult(0.795F, 127.817F, "E94"));
    entries.put(Integer.valueOf(341229), new AngleResult(0.617F, 121.127F, "C94"));
    entries.put(Integer.valueOf(341234), new AngleResult(0.393F, 126.141F, "C94"));
    entries.put(Integer.valueOf(341249), new AngleResult(0.784F, 114.076F, "C94"));
    entries.put(Integer.valueOf(341254), new AngleResult(0.577F, 131.721F, "C94"));
    entries.put(Integer.valueOf(341256), new AngleResult(0.643F, 125.134F, "C94"));
    entries.put(Integer.valueOf(341268), new AngleResult(0.482F, 130.0F, "#E94"));
    entries.put(Integer.valueOf(341271), new AngleResult(0.588F, 124.0F, "#E94"));
    entries.put(Integer.valueOf(406254), new AngleResult(1.234F, 120.509F, "E94"));
    entries.put(Integer.valueOf(406274), new AngleResult(1.564F, 113.514F, "E94"));
    entries.put(Integer.valueOf(406279), new AngleResult(0.951F, 131.301F, "E94"));
    entries.put(Integer.valueOf(17182704), new AngleResult(1.068F, 121.741F, "E94"));
    entries.put(Integer.valueOf(17182709), new AngleResult(0.963F, 124.598F, "E94"));
    entries.put(Integer.valueOf(17182729), new AngleResult(0.804F, 134.237F, "E94"));
    entries.put(Integer.valueOf(17182731), new AngleResult(0.912F, 133.02F, "E94"));
    entries.put(Integer.valueOf(666354), new AngleResult(1.084F, 120.356F, "E94"));
    entries.put(Integer.valueOf(666359), new AngleResult(1.112F, 115.732F, "E94"));
    entries.put(Integer.valueOf(666374), new AngleResult(1.307F, 116.218F, "E94"));
    entries.put(Integer.valueOf(666379), new AngleResult(0.867F, 128.75F, "E94"));
    entries.put(Integer.valueOf(666381), new AngleResult(0.981F, 127.617F, "E94"));
    entries.put(Integer.valueOf(796404), new AngleResult(1.111F, 114.439F, "E94"));
    entries.put(Integer.valueOf(796409), new AngleResult(1.035F, 119.321F, "E94"));
    entries.put(Integer.valueOf(796429), new AngleResult(0.838F, 126.226F, "E94"));
    entries.put(Integer.valueOf(796431), new AngleResult(0.98F, 122.28F, "E94"));
    entries.put(Integer.valueOf(991479), new AngleResult(1.064F, 117.958F, "E94"));
    entries.put(Integer.valueOf(991484), new AngleResult(0.952F, 125.654F, "E94"));
    entries.put(Integer.valueOf(991504), new AngleResult(0.813F, 129.284F, "E94"));
    entries.put(Integer.valueOf(991506), new AngleResult(0.962F, 124.49F, "E94"));
    entries.put(Integer.valueOf(1186559), new AngleResult(1.11F, 116.077F, "E94"));
    entries.put(Integer.valueOf(1186579), new AngleResult(0.74F, 135.028F, "E94"));
    entries.put(Integer.valueOf(1251579), new AngleResult(0.647F, 132.369F, "E94"));
    entries.put(Integer.valueOf(1251604), new AngleResult(0.517F, 141.986F, "E94"));
    entries.put(Integer.valueOf(1641729), new AngleResult(0.597F, 139.439F, "E94"));
    entries.put(Integer.valueOf(1641756), new AngleResult(0.776F, 122.699F, "E94"));
    entries.put(Integer.valueOf(2291999), new AngleResult(1.351F, 124.475F, "E94"));
    entries.put(Integer.valueOf(2292004), new AngleResult(0.808F, 145.098F, "E94"));
    entries.put(Integer.valueOf(2422029), new AngleResult(1.011F, 132.046F, "C94"));
    entries.put(Integer.valueOf(19003404), new AngleResult(0.934F, 123.481F, "E94"));
    entries.put(Integer.valueOf(2422034), new AngleResult(0.764F, 133.93F, "E94"));
    entries.put(Integer.valueOf(19003409), new AngleResult(0.915F, 121.637F, "E94"));
    entries.put(Integer.valueOf(2422049), new AngleResult(1.041F, 124.836F, "E94"));
    entries.put(Integer.valueOf(19003424), new AngleResult(1.214F, 114.211F, "E94"));
    entries.put(Integer.valueOf(2422054), new AngleResult(0.679F, 122.881F, "C94"));
    entries.put(Integer.valueOf(19003429), new AngleResult(0.742F, 131.784F, "E94"));
    entries.put(Integer.valueOf(2422056), new AngleResult(0.742F, 140.668F, "E94"));
    entries.put(Integer.valueOf(19003431), new AngleResult(0.871F, 128.13F, "E94"));
    entries.put(Integer.valueOf(2487054), new AngleResult(1.022F, 124.814F, "E94"));
    entries.put(Integer.valueOf(2487079), new AngleResult(0.91F, 126.513F, "E94"));
    entries.put(Integer.valueOf(2552079), new AngleResult(0.91F, 131.461F, "E94"));
    entries.put(Integer.valueOf(19133454), new AngleResult(1.105F, 119.174F, "E94"));
    entries.put(Integer.valueOf(2552080), new AngleResult(1.112F, 119.261F, "E94"));
    entries.put(Integer.valueOf(19133459), new AngleResult(1.144F, 114.126F, "E94"));
    entries.put(Integer.valueOf(2552085), new AngleResult(1.166F, 115.115F, "E94"));
    entries.put(Integer.valueOf(19133472), new AngleResult(0.931F, 123.222F, "E94"));
    entries.put(Integer.valueOf(2552098), new AngleResult(1.042F, 123.231F, "E94"));
    entries.put(Integer.valueOf(19133478), new AngleResult(0.949F, 122.353F, "E94"));
    entries.put(Integer.valueOf(2552104), new AngleResult(0.813F, 107.255F, "C94"));
    entries.put(Integer.valueOf(19133479), new AngleResult(0.943F, 123.441F, "E94"));
    entries.put(Integer.valueOf(2552106), new AngleResult(1.012F, 110.865F, "C94"));
    entries.put(Integer.valueOf(19133481), new AngleResult(1.095F, 120.834F, "E94"));
    entries.put(Integer.valueOf(2617109), new AngleResult(0.943F, 125.881F, "E94"));
    entries.put(Integer.valueOf(2617124), new AngleResult(1.298F, 117.078F, "E94"));
    entries.put(Integer.valueOf(2617129), new AngleResult(0.845F, 130.865F, "E94"));
    entries.put(Integer.valueOf(2617131), new AngleResult(0.94F, 130.926F, "E94"));
    entries.put(Integer.valueOf(2877210), new AngleResult(1.125F, 114.633F, "E94"));
    entries.put(Integer.valueOf(2877221), new AngleResult(1.03F, 120.178F, "E94"));
    entries.put(Integer.valueOf(2877227), new AngleResult(0.991F, 122.899F, "E94"));
    entries.put(Integer.valueOf(19458603), new AngleResult(0.894F, 123.341F, "E94"));
    entries.put(Integer.valueOf(2877229), new AngleResult(0.853F, 108.48F, "C94"));
    entries.put(Integer.valueOf(2877231), new AngleResult(0.854F, 114.516F, "C94"));
    entries.put(Integer.valueOf(2877237), new AngleResult(0.915F, 129.129F, "E94"));
    entries.put(Integer.valueOf(2877243), new AngleResult(1.217F, 106.254F, "E94"));
    entries.put(Integer.valueOf(2877246), new AngleResult(1.278F, 108.4F, "E94"));
    entries.put(Integer.valueOf(2942249), new AngleResult(1.467F, 108.824F, "E94"));
    entries.put(Integer.valueOf(2942254), new AngleResult(0.94F, 122.725F, "E94"));
    entries.put(Integer.valueOf(2942256), new AngleResult(1.164F, 116.157F, "E94"));
    entries.put(Integer.valueOf(3657531), new AngleResult(0.875F, 134.888F, "E94"));
    entries.put(Integer.valueOf(20303931), new AngleResult(0.945F, 123.246F, "E94"));
    entries.put(Integer.valueOf(3787579), new AngleResult(0.965F, 122.522F, "E94"));
    entries.put(Integer.valueOf(3852604), new AngleResult(1.035F, 110.108F, "C94"));
    entries.put(Integer.valueOf(3852606), new AngleResult(1.181F, 115.592F, "C94"));
    entries.put(Integer.valueOf(4047681), new AngleResult(0.976F, 128.662F, "E94"));
    entries.put(Integer.valueOf(20694079), new AngleResult(0.776F, 129.499F, "E94"));
    entries.put(Integer.valueOf(20694081), new AngleResult(0.929F, 124.689F, "E94"));
    entries.put(Integer.valueOf(4307787), new AngleResult(0.911F, 129.61F, "E94"));
    // 16320 = 64 * 255: both-zero key for centre 64; 16597695 is the score-1 twin.
    entries.put(Integer.valueOf(16320), new AngleResult(0.0F, 121.4F, "0:*-64-*"));
    entries.put(Integer.valueOf(16597695), new AngleResult(0.0F, 121.7F, "1:*-64-*"));
    entries.put(Integer.valueOf(81408), new AngleResult(0.776F, 128.041F, "E94"));
    entries.put(Integer.valueOf(81409), new AngleResult(0.766F, 128.061F, "E94"));
    entries.put(Integer.valueOf(81410), new AngleResult(0.963F, 120.64F, "E94"));
    entries.put(Integer.valueOf(81411), new AngleResult(0.952F, 120.685F, "E94"));
    entries.put(Integer.valueOf(81426), new AngleResult(1.05F, 114.735F, "E94"));
    entries.put(Integer.valueOf(81427), new AngleResult(1.013F, 117.414F, "E94"));
    entries.put(Integer.valueOf(16727808), new AngleResult(0.861F, 122.947F, "E94"));
    entries.put(Integer.valueOf(16727809), new AngleResult(0.816F, 125.433F, "E94"));
    entries.put(Integer.valueOf(16727810), new AngleResult(0.907F, 125.781F, "E94"));
    entries.put(Integer.valueOf(16727811), new AngleResult(1.01F, 118.54F, "E94"));
    entries.put(Integer.valueOf(16727827), new AngleResult(0.923F, 124.473F, "E94"));
    entries.put(Integer.valueOf(16792833), new AngleResult(0.828F, 124.89F, "E94"));
    entries.put(Integer.valueOf(16792834), new AngleResult(0.774F, 128.286F, "E94"));
    entries.put(Integer.valueOf(16792835), new AngleResult(0.973F, 120.954F, "E94"));
    entries.put(Integer.valueOf(16792836), new AngleResult(0.949F, 121.821F, "E94"));
    entries.put(Integer.valueOf(16792851), new AngleResult(0.995F, 118.754F, "E94"));
    entries.put(Integer.valueOf(16857858), new AngleResult(0.845F, 123.889F, "E94"));
    entries.put(Integer.valueOf(16857859), new AngleResult(0.804F, 126.131F, "E94"));
    entries.put(Integer.valueOf(16857860), new AngleResult(1.036F, 117.401F, "E94"));
    entries.put(Integer.valueOf(16857861), new AngleResult(1.01F, 118.254F, "E94"));
    entries.put(Integer.valueOf(341508), new AngleResult(0.501F, 126.17F, "C94"));
    entries.put(Integer.valueOf(341509), new AngleResult(0.546F, 127.405F, "C94"));
    entries.put(Integer.valueOf(341510), new AngleResult(0.664F, 118.412F, "C94"));
    entries.put(Integer.valueOf(341511), new AngleResult(0.699F, 120.478F, "C94"));
    entries.put(Integer.valueOf(341523), new AngleResult(0.482F, 127.331F, "E94"));
    entries.put(Integer.valueOf(341526), new AngleResult(0.605F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(341527), new AngleResult(0.597F, 122.0F, "#E94"));
    entries.put(Integer.valueOf(406533), new AngleResult(1.112F, 120.985F, "E94"));
    entries.put(Integer.valueOf(406534), new AngleResult(1.043F, 123.922F, "E94"));
    entries.put(Integer.valueOf(406535), new AngleResult(1.348F, 115.506F, "E94"));
    entries.put(Integer.valueOf(406536), new AngleResult(1.156F, 123.89F, "E94"));
    entries.put(Integer.valueOf(17182984), new AngleResult(0.959F, 120.924F, "E94"));
    entries.put(Integer.valueOf(17182985), new AngleResult(1.098F, 119.529F, "E94"));
    entries.put(Integer.valueOf(17182986), new AngleResult(1.013F, 123.743F, "E94"));
    entries.put(Integer.valueOf(666633), new AngleResult(0.937F, 123.695F, "E94"));
    entries.put(Integer.valueOf(666634), new AngleResult(0.893F, 125.735F, "E94"));
    entries.put(Integer.valueOf(666635), new AngleResult(1.016F, 124.788F, "E94"));
    entries.put(Integer.valueOf(666636), new AngleResult(1.065F, 121.125F, "E94"));
    entries.put(Integer.valueOf(796683), new AngleResult(0.845F, 126.259F, "E94"));
    entries.put(Integer.valueOf(796684), new AngleResult(0.869F, 124.058F, "E94"));
    entries.put(Integer.valueOf(796685), new AngleResult(1.02F, 120.198F, "E94"));
    entries.put(Integer.valueOf(796686), new AngleResult(0.971F, 122.9F, "E94"));
    entries.put(Integer.valueOf(861708), new AngleResult(0.845F, 123.004F, "E94"));
    entries.put(Integer.valueOf(861709), new AngleResult(0.883F, 120.111F, "E94"));
    entries.put(Integer.valueOf(991758), new AngleResult(0.87F, 124.581F, "E94"));
    entries.put(Integer.valueOf(991759), new AngleResult(0.882F, 123.309F, "E94"));
    entries.put(Integer.valueOf(991760), new AngleResult(1.008F, 121.049F, "E94"));
    entries.put(Integer.valueOf(991761), new AngleResult(0.99F, 121.826F, "E94"));
    entries.put(Integer.valueOf(1186835), new AngleResult(1.065F, 118.404F, "E94"));
    entries.put(Integer.valueOf(1186836), new AngleResult(1.067F, 118.002F, "E94"));
    entries.put(Integer.valueOf(2422308), new AngleResult(0.906F, 117.966F, "C94"));
    entries.put(Integer.valueOf(2422309), new AngleResult(0.854F, 136.087F, "C94"));
    entries.put(Integer.valueOf(19003684), new AngleResult(0.772F, 128.673F, "E94"));
    entries.put(Integer.valueOf(2422310), new AngleResult(0.799F, 134.844F, "E94"));
    entries.put(Integer.valueOf(19003685), new AngleResult(0.942F, 122.866F, "E94"));
    entries.put(Integer.valueOf(2422311), new AngleResult(0.845F, 130.337F, "E94"));
    entries.put(Integer.valueOf(2422323), new AngleResult(0.706F, 135.432F, "E94"));
    entries.put(Integer.valueOf(2422326), new AngleResult(0.917F, 124.856F, "E94"));
    entries.put(Integer.valueOf(2422327), new AngleResult(0.946F, 123.684F, "E94"));
    entries.put(Integer.valueOf(19003702), new AngleResult(1.0F, 119.086F, "E94"));
    entries.put(Integer.valueOf(2487333), new AngleResult(0.988F, 121.242F, "E94"));
    entries.put(Integer.valueOf(2487334), new AngleResult(0.858F, 129.014F, "E94"));
    entries.put(Integer.valueOf(2487335), new AngleResult(0.989F, 127.335F, "E94"));
    entries.put(Integer.valueOf(2487336), new AngleResult(1.022F, 124.454F, "E94"));
    entries.put(Integer.valueOf(2552359), new AngleResult(1.086F, 114.312F, "E94"));
    entries.put(Integer.valueOf(2552360), new AngleResult(1.06F, 122.481F, "E94"));
    entries.put(Integer.valueOf(19133735), new AngleResult(1.204F, 114.188F, "E94"));
    entries.put(Integer.valueOf(19133736), new AngleResult(1.17F, 115.157F, "E94"));
    entries.put(Integer.valueOf(2617383), new AngleResult(0.948F, 123.538F, "E94"));
    entries.put(Integer.valueOf(2617384), new AngleResult(0.928F, 123.853F, "E94"));
    entries.put(Integer.valueOf(2617385), new AngleResult(0.958F, 129.125F, "E94"));
    entries.put(Integer.valueOf(2617401), new AngleResult(1.035F, 123.154F, "E94"));
    entries.put(Integer.valueOf(2617402), new AngleResult(1.183F, 115.934F, "E94"));
    entries.put(Integer.valueOf(2812458), new AngleResult(0.885F, 126.749F, "E94"));
    entries.put(Integer.valueOf(2812459), new AngleResult(0.898F, 124.876F, "E94"));
    entries.put(Integer.valueOf(2812460), new AngleResult(1.024F, 123.706F, "E94"));
    entries.put(Integer.valueOf(2812461), new AngleResult(1.017F, 123.409F, "E94"));
    entries.put(Integer.valueOf(2942508), new AngleResult(0.981F, 120.063F, "E94"));
    entries.put(Integer.valueOf(2942509), new AngleResult(0.921F, 123.014F, "E94"));
    entries.put(Integer.valueOf(2942510), new AngleResult(1.276F, 110.521F, "E94"));
    entries.put(Integer.valueOf(2942511), new AngleResult(1.199F, 113.371F, "E94"));
    entries.put(Integer.valueOf(3592759), new AngleResult(0.907F, 124.405F, "E94"));
    entries.put(Integer.valueOf(3592760), new AngleResult(1.002F, 125.22F, "E94"));
    entries.put(Integer.valueOf(20304185), new AngleResult(1.02F, 117.95F, "E94"));
    entries.put(Integer.valueOf(20304186), new AngleResult(0.959F, 121.017F, "E94"));
    entries.put(Integer.valueOf(3787833), new AngleResult(1.075F, 115.646F, "E94"));
    entries.put(Integer.valueOf(3787834), new AngleResult(0.815F, 131.812F, "E94"));
    entries.put(Integer.valueOf(3787836), new AngleResult(0.978F, 126.562F, "E94"));
    entries.put(Integer.valueOf(4047934), new AngleResult(0.885F, 126.56F, "E94"));
    entries.put(Integer.valueOf(4047935), new AngleResult(1.073F, 121.703F, "E94"));
    entries.put(Integer.valueOf(4112959), new AngleResult(0.866F, 108.239F, "C94"));
    entries.put(Integer.valueOf(20694334), new AngleResult(0.827F, 124.584F, "E94"));
    entries.put(Integer.valueOf(4112961), new AngleResult(1.038F, 111.621F, "C94"));
    entries.put(Integer.valueOf(4112973), new AngleResult(1.172F, 105.176F, "E94"));
    entries.put(Integer.valueOf(4112976), new AngleResult(1.164F, 110.895F, "E94"));
    entries.put(Integer.valueOf(4112977), new AngleResult(1.395F, 101.902F, "E94"));
    entries.put(Integer.valueOf(4177984), new AngleResult(0.967F, 115.037F, "E94"));
    entries.put(Integer.valueOf(4177985), new AngleResult(0.916F, 113.57F, "C94"));
    entries.put(Integer.valueOf(20759361), new AngleResult(1.003F, 118.067F, "E94"));
    entries.put(Integer.valueOf(4177998), new AngleResult(1.194F, 103.479F, "E94"));
    entries.put(Integer.valueOf(4178002), new AngleResult(1.21F, 108.553F, "E94"));
    entries.put(Integer.valueOf(4243011), new AngleResult(1.055F, 115.369F, "C94"));
    entries.put(Integer.valueOf(4243026), new AngleResult(1.168F, 116.24F, "E94"));
    entries.put(Integer.valueOf(4308036), new AngleResult(0.932F, 129.624F, "E94"));
    // 16575 = 65 * 255: both-zero key for centre 65; 2552614 is 39 * 65025 + 65 * 255 + 64.
    entries.put(Integer.valueOf(16575), new AngleResult(0.0F, 104.5F, "0:*-65-*"));
    entries.put(Integer.valueOf(2552614), new AngleResult(1.738F, 101.55F, "C94"));
    entries.put(Integer.valueOf(2552616), new AngleResult(1.589F, 106.36F, "C94"));
    entries.put(Integer.valueOf(2552632), new AngleResult(1.74F, 101.208F, "E94"));
    entries.put(Integer.valueOf(2877739), new AngleResult(1.43F, 103.829F, "C94"));
    entries.put(Integer.valueOf(2877741), new AngleResult(1.366F, 110.552F, "E94"));
    entries.put(Integer.valueOf(2877753), new AngleResult(1.419F, 104.213F, "E94"));
    entries.put(Integer.valueOf(3853114), new AngleResult(1.788F, 103.452F, "C94"));
    entries.put(Integer.valueOf(3853131), new AngleResult(1.774F, 104.872F, "E94"));
    // 16830 = 66 * 255: both-zero key for centre 66; 4113469 is 63 * 65025 + 66 * 255 + 64.
    entries.put(Integer.valueOf(16830), new AngleResult(0.0F, 106.9F, "0:*-66-*"));
    entries.put(Integer.valueOf(4113469), new AngleResult(1.206F, 103.779F, "C94"));
    entries.put(Integer.valueOf(4113471), new AngleResult(1.406F, 106.735F, "C94"));
    entries.put(Integer.valueOf(4113483), new AngleResult(1.339F, 105.365F, "E94"));
    entries.put(Integer.valueOf(4113486), new AngleResult(1.408F, 106.806F, "E94"));
    entries.put(Integer.valueOf(4178495), new AngleResult(1.709F, 107.658F, "C94"));
    entries.put(Integer.valueOf(4243521), new AngleResult(1.932F, 111.306F, "C94"));
    // 17085 = 67 * 255: both-zero key for centre 67; 16598460 is the score-1 twin.
    entries.put(Integer.valueOf(17085), new AngleResult(0.0F, 119.9F, "0:*-67-*"));
    entries.put(Integer.valueOf(16598460), new AngleResult(0.0F, 116.6F, "1:*-67-*"));
    entries.put(Integer.valueOf(82113), new AngleResult(0.982F, 120.683F, "E94"));
    entries.put(Integer.valueOf(82119), new AngleResult(1.178F, 115.581F, "E94"));
    entries.put(Integer.valueOf(82142), new AngleResult(1.233F, 119.589F, "E94"));
    entries.put(Integer.valueOf(82177), new AngleResult(1.257F, 111.574F, "E94"));
    entries.put(Integer.valueOf(16728542), new AngleResult(1.118F, 126.32F, "E94"));
    entries.put(Integer.valueOf(16728577), new AngleResult(1.231F, 113.438F, "E94"));
    entries.put(Integer.valueOf(212183), new AngleResult(0.567F, 128.0F, "#E94"));
    entries.put(Integer.valueOf(212192), new AngleResult(1.29F, 120.945F, "E94"));
    entries.put(Integer.valueOf(16793572), new AngleResult(1.122F, 113.631F, "E94"));
    entries.put(Integer.valueOf(17183715), new AngleResult(1.142F, 118.899F, "E94"));
    entries.put(Integer.valueOf(602342), new AngleResult(1.325F, 125.531F, "E94"));
    entries.put(Integer.valueOf(17183722), new AngleResult(1.186F, 115.979F, "E94"));
    entries.put(Integer.valueOf(1512692), new AngleResult(0.805F, 120.0F, "#E94"));
    entries.put(Integer.valueOf(18549242), new AngleResult(1.37F, 114.854F, "E94"));
    entries.put(Integer.valueOf(18679297), new AngleResult(1.24F, 120.019F, "E94"));
    entries.put(Integer.valueOf(2097952), new AngleResult(1.504F, 117.327F, "E94"));
    entries.put(Integer.valueOf(19004452), new AngleResult(1.31F, 110.017F, "E94"));
    // 17340 = 68 * 255: both-zero key for centre 68; 82366 after it is 65025 + 68 * 255 + 1.
    entries.put(Integer.valueOf(17340), new AngleResult(0.0F, 108.8F, "0:*-68-*"));
    entries.put(Integer.valueOf(82366), new AngleResult(1.159F, 108.238F, "C94"));
    entries.put(Integer.valueOf(82388), new AngleResult(0.772F, 107.2F, "C94"));
    entries.put(Integer.valueOf(82397), new AngleResult(0.958F, 110.757F, "C94"));
    entries.put(Integer.valueOf(1512938), new AngleResult(0.65F, 104.892F, "C94"));
    entries.put(Integer.valueOf(1512947), new AngleResult(0.659F, 112.977F, "C94"));
    // 17595 = 69 * 255: both-zero key for centre 69; 2098432 is 32 * 65025 + 69 * 255 + 37.
    entries.put(Integer.valueOf(17595), new AngleResult(0.0F, 120.3F, "0:*-69-*"));
    entries.put(Integer.valueOf(2098432), new AngleResult(1.123F, 121.777F, "C94"));
    entries.put(Integer.valueOf(2098433), new AngleResult(1.486F, 117.217F, "E94"));
    entries.put(Integer.valueOf(2423557), new AngleResult(1.223F, 116.447F, "C94"));
    entries.put(Integer.valueOf(2488583), new AngleResult(1.122F, 125.93F, "E94"));
    entries.put(Integer.valueOf(2033656), new AngleResult(0.658F, 103.978F, "C94"));
    // 18615 = 73 * 255: both-zero key for centre 73; 83672 after it is 65025 + 73 * 255 + 32.
    entries.put(Integer.valueOf(18615), new AngleResult(0.0F, 106.6F, "0:*-73-*"));
    entries.put(Integer.valueOf(83672), new AngleResult(1.59F, 100.18F, "X94"));
    entries.put(Integer.valueOf(83712), new AngleResult(1.481F, 96.166F, "X94"));
    entries.put(Integer.valueOf(2099447), new AngleResult(1.665F, 115.012F, "X94"));
    entries.put(Integer.valueOf(2099487), new AngleResult(1.326F, 115.134F, "X94"));
    // 18870 = 74 * 255: both-zero key for centre 74; 213952 is 3 * 65025 + 74 * 255 + 7.
    entries.put(Integer.valueOf(18870), new AngleResult(0.0F, 113.0F, "0:*-74-*"));
    entries.put(Integer.valueOf(213952), new AngleResult(1.357F, 113.01F, "X94"));
    // 19125 = 75 * 255: both-zero key for centre 75; 84153 after it is 65025 + 75 * 255 + 3.
    entries.put(Integer.valueOf(19125), new AngleResult(0.0F, 94.9F, "0:*-75-*"));
    entries.put(Integer.valueOf(84153), new AngleResult(1.138F, 96.779F, "E94"));
    entries.put(Integer.valueOf(214219), new AngleResult(1.044F, 91.97F, "E94"));
    entries.put(Integer.valueOf(214271), new AngleResult(0.729F, 95.899F, "X94"));
    // 19380 = 76 * 255: both-zero key for centre 76; 4961356 is 76 * 65025 + 76 * 255 + 76, all
    // three indices 76.
    entries.put(Integer.valueOf(19380), new AngleResult(0.0F, 107.6F, "0:*-76-*"));
    entries.put(Integer.valueOf(4961356), new AngleResult(1.434F, 109.889F, "X94"));
    entries.put(Integer.valueOf(4961358), new AngleResult(1.493F, 103.519F, "X94"));
    entries.put(Integer.valueOf(5091408), new AngleResult(1.235F, 109.421F, "E94"));
    // 19635 = 77 * 255: both-zero key for centre 77; 2100467 is 32 * 65025 + 77 * 255 + 32.
    entries.put(Integer.valueOf(19635), new AngleResult(0.0F, 109.5F, "0:*-77-*"));
    entries.put(Integer.valueOf(2100467), new AngleResult(1.652F, 109.472F, "X94"));
    // 19890 = 78 * 255: both-zero key for centre 78; 16601265 is the score-1 twin.
    entries.put(Integer.valueOf(19890), new AngleResult(0.0F, 121.9F, "0:*-78-*"));
    entries.put(Integer.valueOf(16601265), new AngleResult(0.0F, 126.1F, "1:*-78-*"));
    entries.put(Integer.valueOf(84993), new AngleResult(0.744F, 130.96F, "E94"));
    entries.put(Integer.valueOf(84996), new AngleResult(0.938F, 121.477F, "E94"));
    entries.put(Integer.valueOf(16796418), new AngleResult(0.827F, 125.468F, "E94"));
    entries.put(Integer.valueOf(16796421), new AngleResult(0.922F, 123.748F, "E94"));
    entries.put(Integer.valueOf(345091), new AngleResult(0.584F, 123.407F, "X94"));
    entries.put(Integer.valueOf(345093), new AngleResult(0.546F, 128.0F, "C94"));
    entries.put(Integer.valueOf(345094), new AngleResult(0.617F, 122.0F, "#E94"));
    entries.put(Integer.valueOf(345096), new AngleResult(0.542F, 109.881F, "C94"));
    entries.put(Integer.valueOf(17186568), new AngleResult(0.863F, 129.501F, "E94"));
    entries.put(Integer.valueOf(17186571), new AngleResult(0.991F, 125.857F, "E94"));
    entries.put(Integer.valueOf(2425891), new AngleResult(0.77F, 137.282F, "E94"));
    entries.put(Integer.valueOf(2425893), new AngleResult(0.803F, 128.249F, "E94"));
    entries.put(Integer.valueOf(2425896), new AngleResult(0.864F, 128.714F, "E94"));
    entries.put(Integer.valueOf(2490918), new AngleResult(0.844F, 130.617F, "E94"));
    entries.put(Integer.valueOf(2490921), new AngleResult(1.023F, 123.532F, "E94"));
    entries.put(Integer.valueOf(2555929), new AngleResult(0.734F, 138.714F, "E94"));
    entries.put(Integer.valueOf(2555943), new AngleResult(1.202F, 109.426F, "E94"));
    entries.put(Integer.valueOf(2620966), new AngleResult(0.93F, 130.15F, "E94"));
    entries.put(Integer.valueOf(2620968), new AngleResult(0.778F, 135.746F, "E94"));
    entries.put(Integer.valueOf(2620971), new AngleResult(1.058F, 121.251F, "E94"));
    entries.put(Integer.valueOf(2881053), new AngleResult(0.677F, 141.902F, "E94"));
    entries.put(Integer.valueOf(2881054), new AngleResult(0.663F, 142.589F, "E94"));
    entries.put(Integer.valueOf(2881056), new AngleResult(0.816F, 134.701F, "E94"));
    entries.put(Integer.valueOf(2881068), new AngleResult(1.089F, 111.702F, "E94"));
    entries.put(Integer.valueOf(2946091), new AngleResult(1.199F, 114.467F, "E94"));
    entries.put(Integer.valueOf(2946093), new AngleResult(0.915F, 125.05F, "E94"));
    entries.put(Integer.valueOf(2946096), new AngleResult(1.216F, 112.926F, "E94"));
    entries.put(Integer.valueOf(3856429), new AngleResult(0.963F, 128.471F, "E94"));
    entries.put(Integer.valueOf(3856430), new AngleResult(1.097F, 128.375F, "E94"));
    entries.put(Integer.valueOf(3856443), new AngleResult(1.443F, 105.916F, "E94"));
    entries.put(Integer.valueOf(4116529), new AngleResult(0.942F, 117.779F, "E94"));
    entries.put(Integer.valueOf(4181555), new AngleResult(0.835F, 131.53F, "E94"));
    entries.put(Integer.valueOf(4181568), new AngleResult(1.038F, 111.834F, "E94"));
    entries.put(Integer.valueOf(4311618), new AngleResult(1.03F, 118.376F, "E94"));
    entries.put(Integer.valueOf(4961866), new AngleResult(1.245F, 113.179F, "X94"));
    entries.put(Integer.valueOf(4961868), new AngleResult(1.159F, 111.9F, "E94"));
    entries.put(Integer.valueOf(5091918), new AngleResult(1.336F, 99.459F, "E94"));
    entries.put(Integer.valueOf(5091921), new AngleResult(1.302F, 105.13F, "C94"));
    entries.put(Integer.valueOf(5156946), new AngleResult(1.217F, 114.792F, "E94"));
    // 20145 = 79 * 255: both-zero key for centre 79; 5092176 is 78 * 65025 + 79 * 255 + 81.
    entries.put(Integer.valueOf(20145), new AngleResult(0.0F, 103.4F, "0:*-79-*"));
    entries.put(Integer.valueOf(5092176), new AngleResult(1.569F, 102.043F, "E94"));
    entries.put(Integer.valueOf(5157201), new AngleResult(1.625F, 104.857F, "E94"));
    // 20400 = 80 * 255: both-zero key for centre 80; 16601775 is the score-1 twin.
    entries.put(Integer.valueOf(20400), new AngleResult(0.0F, 121.9F, "0:*-80-*"));
    entries.put(Integer.valueOf(16601775), new AngleResult(0.0F, 128.2F, "1:*-80-*"));
    entries.put(Integer.valueOf(85506), new AngleResult(0.864F, 127.147F, "E94"));
    entries.put(Integer.valueOf(16796931), new AngleResult(0.886F, 128.181F, "E94"));
    entries.put(Integer.valueOf(345606), new AngleResult(0.651F, 125.682F, "C94"));
    entries.put(Integer.valueOf(1190931), new AngleResult(1.032F, 120.869F, "E94"));
    entries.put(Integer.valueOf(2686506), new AngleResult(0.909F, 125.057F, "E94"));
    entries.put(Integer.valueOf(2881555), new AngleResult(0.918F, 127.755F, "E94"));
    entries.put(Integer.valueOf(2881581), new AngleResult(1.184F, 112.411F, "E94"));
    entries.put(Integer.valueOf(3596834), new AngleResult(1.254F, 120.263F, "E94"));
    entries.put(Integer.valueOf(3596856), new AngleResult(0.991F, 127.612F, "E94"));
    entries.put(Integer.valueOf(3661881), new AngleResult(1.003F, 126.038F, "E94"));
    entries.put(Integer.valueOf(3856956), new AngleResult(1.439F, 112.03F, "E94"));
    entries.put(Integer.valueOf(5287506), new AngleResult(1.205F, 108.609F, "C94"));
    // 20655 = 81 * 255: both-zero key for centre 81; 85743 after it is 65025 + 81 * 255 + 63.
    entries.put(Integer.valueOf(20655), new AngleResult(0.0F, 119.5F, "0:*-81-*"));
    entries.put(Integer.valueOf(85743), new AngleResult(0.996F, 120.129F, "E94"));
    entries.put(Integer.valueOf(85744), new AngleResult(0.978F, 119.97F, "E94"));
    entries.put(Integer.valueOf(85758), new AngleResult(0.879F, 126.535F, "E94"));
    entries.put(Integer.valueOf(85759), new AngleResult(1.144F, 116.113F, "E94"));
    entries.put(Integer.valueOf(85760), new AngleResult(0.895F, 126.324F, "E94"));
    entries.put(Integer.valueOf(16732158), new AngleResult(0.927F, 125.08F, "E94"));
    entries.put(Integer.valueOf(16732160), new AngleResult(0.895F, 128.399F, "E94"));
    entries.put(Integer.valueOf(17187333), new AngleResult(1.015F, 124.27F, "E94"));
    entries.put(Integer.valueOf(17187335), new AngleResult(1.106F, 120.028F, "E94"));
    entries.put(Integer.valueOf(2361619), new AngleResult(0.522F, 130.295F, "E94"));
    entries.put(Integer.valueOf(2361621), new AngleResult(0.583F, 128.738F, "E94"));
    entries.put(Integer.valueOf(2361633), new AngleResult(0.578F, 124.658F, "C94"));
    entries.put(Integer.valueOf(2361635), new AngleResult(0.575F, 124.787F, "C94"));
    entries.put(Integer.valueOf(2426644), new AngleResult(0.929F, 122.408F, "E94"));
    entries.put(Integer.valueOf(19008019), new AngleResult(0.983F, 119.722F, "E94"));
    entries.put(Integer.valueOf(2426645), new AngleResult(1.184F, 114.158F, "E94"));
    entries.put(Integer.valueOf(19008020), new AngleResult(1.281F, 110.477F, "E94"));
    entries.put(Integer.valueOf(19008033), new AngleResult(0.884F, 126.208F, "E94"));
    entries.put(Integer.valueOf(19008035), new AngleResult(0.94F, 123.333F, "E94"));
    entries.put(Integer.valueOf(4117294), new AngleResult(1.115F, 114.945F, "E94"));
    entries.put(Integer.valueOf(4182320), new AngleResult(1.075F, 122.099F, "E94"));
    entries.put(Integer.valueOf(4182335), new AngleResult(1.143F, 113.176F, "E94"));
    entries.put(Integer.valueOf(4312385), new AngleResult(1.067F, 122.25F, "E94"));
    entries.put(Integer.valueOf(5092685), new AngleResult(0.957F, 110.556F, "C94"));
    entries.put(Integer.valueOf(5157710), new AngleResult(1.379F, 107.936F, "E94"));
    // 2101769 = 32 * 65025 + 82 * 255 + 59: score 0, outer indices 32 and 59, centre 82.
    entries.put(Integer.valueOf(2101769), new AngleResult(1.666F, 114.66F, "E94"));
    entries.put(Integer.valueOf(2101774), new AngleResult(1.075F, 131.706F, "E94"));
    entries.put(Integer.valueOf(2101775), new AngleResult(1.238F, 129.293F, "E94"));
    entries.put(Integer.valueOf(3857449), new AngleResult(1.563F, 105.66F, "E94"));
    // 4182575 = 64 * 65025 + 82 * 255 + 65: outer indices 64 and 65, centre 82, the final put of
    // the table.
    entries.put(Integer.valueOf(4182575), new AngleResult(1.281F, 112.955F, "E94"));
  }
}

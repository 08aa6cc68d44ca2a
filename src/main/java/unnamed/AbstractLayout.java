/*
 * Holds a 2D layout for a fixed list of atoms and draws random orientations of it. layout() runs
 * the subclass hooks in order: initCoordinates fills the base coords, then assignAngles fills each
 * atom's list of weighted AngleOption alternatives. chooseOrientation copies coords into points,
 * picks one option copy per atom by weight and may mirror the result. Callers then read getPoint
 * and getChosenOption and sum energies with accumulate. Every per-atom array and list is indexed
 * by the atom's position, looked up through indexMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.vecmath.Point2f;

public abstract class AbstractLayout {

	/**
	 * If an atom appears twice in the list, the later index overwrites the earlier one, so the
	 * earlier slot is never looked up.
	 */
	private final HashMap indexMap;
	protected final ArrayList atoms = new ArrayList();
	protected final Point2f[] coords;

	/**
	 * Each atom's list of alternatives; an empty list gives that atom null in chosen.
	 */
	protected final ArrayList angleOptions;
	/**
	 * When set, one option index is drawn from atom 0's weights and applied to every atom.
	 */
	protected boolean simpleCase;
	private Point2f[] points;
	private ArrayList chosen;
	private double accumulated;

	public AbstractLayout(final ArrayList atoms) {
		this.atoms.addAll(atoms);
		this.coords = new Point2f[atoms.size()];
		this.indexMap = new HashMap(this.coords.length);

		this.angleOptions = new ArrayList(this.coords.length);

		for (int i = 0; i < this.coords.length; i++) {
			this.coords[i] = new Point2f();
			// The cast to DrawableAtom throws ClassCastException if any list element is not a DrawableAtom.
			this.indexMap.put((DrawableAtom) atoms.get(i), Integer.valueOf(i));
			this.angleOptions.add(new ArrayList());
		}
	}

	public final ArrayList getAtoms() {
		return this.atoms;
	}

	public final void layout() {
		this.initCoordinates();
		this.assignAngles();
	}

	protected abstract void initCoordinates();

	protected abstract void assignAngles();

	public final void chooseOrientation(final Random rand) {
		this.accumulated = 0.0D;

		// Works on a copy, so coords stays the unmirrored base and each call starts afresh.
		this.points = new Point2f[this.coords.length];
		for (int i = 0; i < this.coords.length; i++) {
			this.points[i] = new Point2f(this.coords[i]);
		}
		this.chosen = new ArrayList();

		if (this.simpleCase) {
			// one shared choice for all atoms, weighted by the first atom's options
			final ArrayList options = (ArrayList) this.angleOptions.get(0);
			final float[] cumulative = new float[options.size()];
			for (int i = 0; i < options.size(); i++) {
				cumulative[i] = (i > 0 ? cumulative[i - 1] : 0.0f) + ((AngleOption) options.get(i)).getWeight();
			}
			// Example: weights 1.0 and 0.1 give cumulative [1.0, 1.1]; rnd falls below 1.0 about
			// 91% of the time and selects index 0. Atom 0 must have at least one option.
			final float rnd = rand.nextFloat() * cumulative[cumulative.length - 1];
			int index = 0;
			for (int i = 0; i < cumulative.length; i++) {
				if (rnd < cumulative[i]) {
					index = i;
					break;
				}
			}
			for (int i = 0; i < this.angleOptions.size(); i++) {
				final ArrayList opt = (ArrayList) this.angleOptions.get(i);
				if (opt.isEmpty()) {
					this.chosen.add(null);
				} else {
					// Every non-empty list must hold at least index+1 options, or this throws
					// IndexOutOfBoundsException.
					this.chosen.add(((AngleOption) ((ArrayList) this.angleOptions.get(i)).get(index)).copy());
				}
			}
		} else {
			for (int i = 0; i < this.angleOptions.size(); i++) {
				final ArrayList options = (ArrayList) this.angleOptions.get(i);
				if (options.isEmpty()) {
					this.chosen.add(null);
				} else if (options.size() == 1) {
					this.chosen.add(((AngleOption) options.get(0)).copy());
				} else {
					final float[] cumulative = new float[options.size()];
					for (int j = 0; j < options.size(); j++) {
						cumulative[j] = (j > 0 ? cumulative[j - 1] : 0.0f) + ((AngleOption) options.get(j)).getWeight();
					}
					final float rnd = rand.nextFloat() * cumulative[cumulative.length - 1];
					for (int j = 0; j < cumulative.length; j++) {
						if (rnd < cumulative[j]) {
							this.chosen.add(((AngleOption) options.get(j)).copy());
							break;
						}
					}
				}
			}
		}


		// Mirroring negates x and maps each chosen angle a to π − a, so 2π/3 becomes π/3. Only the
		// copies change, which leaves the originals in angleOptions intact.
		boolean mirror = false;
		if ((mirror = rand.nextBoolean())) {
			for (final Point2f point : this.points) {
				point.x = -point.x; // mirror coordinates
			}

			// also change angles
			for (final Object element : this.chosen) {
				final AngleOption opt = (AngleOption) element;
				if (opt != null) {
					for (int i = 0; i < opt.getAngles().length; i++) {
						opt.getAngles()[i] = -opt.getAngles()[i]; // mirror angles
						opt.getAngles()[i] += Math.PI; // and rotate by 180 degrees
					}
				}
			}
		}
	}

	/**
	 * Valid only after chooseOrientation, because chosen is null before it.
	 */
	public final float getFirstWeight() {
		final AngleOption opt = (AngleOption) this.chosen.get(0);
		return opt == null ? 1.0f : opt.getWeight();
	}

	protected final Point2f getInitialPoint(final Atom atom) {
		// An atom missing from indexMap gives a null Integer, and unboxing it throws
		// NullPointerException.
		return this.coords[((Integer) this.indexMap.get(atom)).intValue()];
	}

	protected final void setInitialPoint(final Atom atom, final float x, final float y) {
		this.coords[((Integer) this.indexMap.get(atom)).intValue()].set(x, y);
	}

	/**
	 * Returns the live array, which is null until chooseOrientation runs.
	 */
	public final Point2f[] getPoints() {
		return this.points;
	}

	public final Point2f getPoint(final Atom atom) {
		return this.points[((Integer) this.indexMap.get(atom)).intValue()];
	}

	public final AngleOption getChosenOption(final DrawableAtom atom) {
		return (AngleOption) this.chosen.get(((Integer) this.indexMap.get(atom)).intValue());
	}

	public final boolean containsAtom(final Atom atom) {
		return this.indexMap.containsKey(atom);
	}

	public final void accumulate(final double energy) {
		// This running sum is reset to zero by each chooseOrientation call.
		this.accumulated += energy;
	}

	public final HashMap getIndexMap() {
		return this.indexMap;
	}

	public final double getAccumulated() {
		return this.accumulated;
	}

}

package unnamed;

import java.util.ArrayList;

/**
 * Base of the stereo projections: the neighbours of a stereo element (a center atom, a double
 * bond or the middle of a conjugated chain) in a fixed number of slots, ordered by the drawing so
 * that the slot order tells the configuration. Slots that no real atom fills hold placeholder
 * atoms, which are kept in items as well.
 */
public abstract class StereoProjectionBase {

	/** The atom or bond the projection belongs to. */
	private final Object owner;

	/** The neighbours in projection order. */
	protected final Atom[] atoms;

	/** The placeholder atoms that fill slots without a real neighbour. */
	protected final ArrayList items = new ArrayList();

	/** False when the element cannot be shown as a projection; the methods then do nothing. */
	protected boolean enabled = true;

	/** Set by build() and update() when the drawing does not tell the configuration. */
	protected boolean hidden;

	/** A locked projection keeps its order when it is built again. */
	protected boolean locked;

	/**
	 * size fixes the slot count for good. Every slot starts as null until build or update fills
	 * it.
	 */
	protected StereoProjectionBase(Object owner, int size) {
		this.owner = owner;
		this.atoms = new Atom[size];
	}

	/** Orders the slots from the 2D drawing. */
	public abstract void build();

	/** Orders the slots from the 3D coordinates. */
	public abstract void update();

	public final DrawableObject getOwner() {
		// owner must be a DrawableObject when this is called, or the cast throws.
		return (DrawableObject) owner;
	}

	public final Atom[] getAtoms() {
		return atoms;
	}

	public final ArrayList<Atom> getItems() {
		// Returns the live list, so changes by the caller change the projection.
		return items;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isHidden() {
		return hidden;
	}

	/** Whether every slot holds an atom. */
	public final boolean isComplete() {
		// A disabled projection counts as incomplete even when every slot is filled.
		if (!enabled) {
			return false;
		}
		for (Atom atom : atoms) {
			if (atom == null) {
				return false;
			}
		}
		return true;
	}

	/** The placeholder atoms (the same as getItems). */
	public final ArrayList getNeighbors() {
		return items;
	}

	/**
	 * Marks the slot order as given (by a line notation, say) rather than read from the drawing:
	 * the projection is then locked.
	 */
	public final void setSpecified(boolean specified) {
		// Only locked changes. enabled and hidden are left as they are.
		this.locked = specified;
	}

	public final boolean isLocked() {
		return locked;
	}

	/** The slot of an atom, or -1 when it is in none. */
	protected final int indexOfAtom(Atom atom) {
		for (int i = 0; i < atoms.length; i++) {
			// Compares by identity, so an equal but distinct Atom is not found.
			if (atoms[i] == atom) {
				return i;
			}
		}
		return -1;
	}
}

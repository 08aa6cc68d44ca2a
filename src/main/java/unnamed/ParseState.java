package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What has been read of one ChemDraw object while its properties and children are read: the
 * property values given to it, and for fragments the atoms and bonds read inside. Each object
 * read gets its own state, whose parent is the state of the object it lies in; the format's
 * top level starts with a state of no object.
 */
public final class ParseState {
	final ObjectType type;
	final ParseState parent;
	final int id;
	final HashMap<PropertyType, Object> values = new HashMap<PropertyType, Object>();
	/** The label text of a node, from the text object inside it. */
	String label;
	/** Atoms and bonds of a fragment, and the bonds still waiting for their atoms. */
	final ArrayList<DrawableAtom> atoms = new ArrayList<DrawableAtom>();
	final ArrayList<DrawableBond> bonds = new ArrayList<DrawableBond>();
	final ArrayList<ParseState> pendingBonds = new ArrayList<ParseState>();

	/**
	 * The root state has no type, no parent and id 0.
	 */
	public ParseState() {
		this(null, null, 0);
	}

	ParseState(ObjectType type, ParseState parent, int id) {
		this.type = type;
		this.parent = parent;
		this.id = id;
	}

	/**
	 * A later value for the same property replaces the earlier one.
	 */
	final void set(PropertyType property, Object value) {
		values.put(property, value);
	}

	final Object get(PropertyType property) {
		return values.get(property);
	}

	/**
	 * A missing or non-numeric value gives the fallback. A Number is cut by intValue, so 2.7 gives
	 * 2.
	 */
	final int getInt(PropertyType property, int fallback) {
		Object value = values.get(property);
		return value instanceof Number ? ((Number) value).intValue() : fallback;
	}

	/**
	 * The nearest enclosing state of the given kind, this one included, or null.
	 */
	final ParseState enclosing(ObjectType kind) {
		// Walks the parent links up to the root.
		for (ParseState s = this; s != null; s = s.parent) {
			if (s.type == kind) {
				return s;
			}
		}
		return null;
	}
}

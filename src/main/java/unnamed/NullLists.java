package unnamed;

import java.util.ArrayList;

/**
 * Shared empty lists, passed where a call takes a list and the caller has no items for it.
 * Each is one list that all callers share, so none may add to it. The callers name them
 * differently; all are the same kind of empty list.
 */
public final class NullLists {

    /**
     * Each field is a separate list, so any two compare equal with equals but never with ==. An
     * ArrayList does not refuse add, so an element added through any caller would be seen by every
     * other user of that field.
     */
    public static final ArrayList EMPTY = new ArrayList(0);
    public static final ArrayList EMPTY_ATOMS = new ArrayList(0);
    public static final ArrayList EMPTY_SHAPES = new ArrayList(0);
    public static final ArrayList NONE = new ArrayList(0);
    public static final ArrayList NULL_LIST = new ArrayList(0);
    public static final ArrayList defaultAtoms = new ArrayList(0);
    public static final ArrayList defaultBonds = new ArrayList(0);
    public static final ArrayList defaultObjects = new ArrayList(0);
    public static final ArrayList defaultRings = new ArrayList(0);
    public static final ArrayList empty = new ArrayList(0);
    public static final ArrayList emptyItems = new ArrayList(0);
    public static final ArrayList nullListA = new ArrayList(0);
    public static final ArrayList nullListB = new ArrayList(0);
    public static final ArrayList nullListC = new ArrayList(0);
    public static final ArrayList nullListD = new ArrayList(0);
    public static final ArrayList nullListG = new ArrayList(0);
    public static final ArrayList nullListH = new ArrayList(0);
    public static final ArrayList nullListI = new ArrayList(0);
    public static final ArrayList nullListJ = new ArrayList(0);
    public static final ArrayList nullListM = new ArrayList(0);
    public static final ArrayList pasteSettings = new ArrayList(0);

    /**
     * Only the static fields are used; no instance is made.
     */
    private NullLists() {
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * Shared default values: the directions of the sort comparators (SortComparator negates its
 * result only for BACKWARD) under the names their users give them, and the empty lists passed
 * where no items are given.
 */
public final class Defaults {

    /**
     * For FORWARD and BACKWARD, multiplying a comparison by the direction matches SortComparator's
     * rule. NEUTRAL does not match, since multiplying by 0 gives 0.
     */
    public static final int FORWARD = 1;

    public static final int BACKWARD = -1;

    /** Keeps the order of the comparison, like FORWARD. */
    public static final int NEUTRAL = 0;

    /** Direction of comparators that define their own ordering. */
    public static final int CUSTOM = FORWARD;

    /** Direction of the CIP rankings: highest priority first, as the rules compare. */
    public static final int STANDARD = BACKWARD;

    /** Direction of the ring sort of the ring finder. */
    public static final int RING_SORT_MODE = FORWARD;

    /** Direction of the reaction part comparators. */
    public static final int matchMode = FORWARD;

    /** An empty list for a call without items; it must stay empty. */
    public static final ArrayList NO_OBJECTS = new ArrayList(0);

    /**
     * Holds constants only, so it is never instantiated.
     */
    private Defaults() {
    }
}

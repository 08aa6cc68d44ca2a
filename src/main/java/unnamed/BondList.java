package unnamed;

import java.util.ArrayList;

/**
 * The bond list of a molecule or an atom, remembering which one it belongs to.
 */
public class BondList extends ArrayList {
    /**
     * Fixed at construction; the list is raw, so elements are untyped.
     */
    private final Object owner;

    public BondList(Object owner) {
        this.owner = owner;
    }

    public final Object getOwner() {
        return this.owner;
    }
}

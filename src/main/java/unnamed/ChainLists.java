/*
 * Bundles four lists for a chain, created empty by the constructor. Each getter returns the live
 * list, so callers add to it directly. AtomChain also reaches the locants list through the
 * package-visible field.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainLists {

    public ChainLists() {
        this.locants = new ArrayList();
        this.branches = new ArrayList();
        this.substituents = new ArrayList();
        this.suffixes = new ArrayList();
    }

    public final ArrayList getLocants() {
        return locants;
    }

    public final ArrayList getIndicatedHydrogens() {
        return branches;
    }

    public final ArrayList getAddedHydrogens() {
        return substituents;
    }

    public final ArrayList getSaturatedBonds() {
        return suffixes;
    }

    
    final ArrayList locants;
    private final ArrayList branches;
    private final ArrayList substituents;
    private final ArrayList suffixes;
}

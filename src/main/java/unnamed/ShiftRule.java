package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A proton shift rule: the base shift of a proton on an atom of one type and the increments of
 * its neighbourhood. The rules are read from the resource /nmr/proton-shift-rules.txt (see
 * ShiftTableReader for its form).
 */
public final class ShiftRule {
    /**
     * The atom types the proton prediction assigns.
     */
    public static final ArrayList<NmrAtomType> PROTON = new ArrayList<>(Arrays.asList(NmrAtomType.values()));

    /**
     * Loaded on the first getAll call and then shared. The synchronized method keeps concurrent
     * first calls from reading the resource twice.
     */
    private static ShiftRule[] all;

    private final NmrAtomType target;
    private final float weight;
    private final String label;
    private final ArrayList components;

    private ShiftRule(ShiftTableReader.Table table) {
        this.target = table.type;
        this.weight = table.value;
        this.label = table.name;
        this.components = table.entries;
    }

    public static synchronized ShiftRule[] getAll() {
        if (all == null) {
            // A missing resource gives an empty array, which is cached as well, so the resource is
            // not tried again.
            final ArrayList<ShiftTableReader.Table> tables = ShiftTableReader.read("/nmr/proton-shift-rules.txt", "PROTON");
            all = new ShiftRule[tables.size()];
            for (int i = 0; i < all.length; i++) {
                all[i] = new ShiftRule(tables.get(i));
            }
        }
        // Returns the shared array itself, so a change made by one caller is seen by all.
        return all;
    }

    public final NmrAtomType getTarget() {
        return target;
    }

    /**
     * The base shift in ppm.
     */
    public final float getWeight() {
        return weight;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * The increments (ShiftContribution).
     */
    public final ArrayList getComponents() {
        // The table's own list is returned, not a copy.
        return components;
    }
}

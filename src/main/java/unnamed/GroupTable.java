package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A carbon-13 group increment table: the base shift of a carbon of one type and the increments of
 * its neighbourhood. The tables are read from the resource /nmr/carbon-group-increments.txt (see
 * ShiftTableReader for its form).
 */
public final class GroupTable {
    /**
     * Built on the first getAll and then shared. Every caller gets the same array, so a change to
     * it is seen by all.
     */
    private static GroupTable[] all;

    /**
     * The types a predicted carbon can have: those with a table.
     */
    public static final ArrayList<NmrAtomType> SOURCE = new ArrayList<>();

    /**
     * The types its neighbours are named by in the table entries: all of them.
     */
    public static final ArrayList<NmrAtomType> TARGET = new ArrayList<>(Arrays.asList(NmrAtomType.values()));

    static {
        // This runs while the class initialises, so the first use of GroupTable or its lists reads
        // the resource.
        for (GroupTable table : getAll()) {
            // Keeps one entry per type even when several tables share it, in order of first
            // appearance.
            if (!SOURCE.contains(table.getGroup())) {
                SOURCE.add(table.getGroup());
            }
        }
    }

    private final NmrAtomType group;
    private final float value;
    private final String name;
    private final ArrayList<ShiftContribution> entries;

    private GroupTable(ShiftTableReader.Table table) {
        this.group = table.type;
        this.value = table.value;
        this.name = table.name;
        this.entries = table.entries;
    }

    /**
     * synchronized so that concurrent first calls read the resource only once.
     */
    public static synchronized GroupTable[] getAll() {
        if (all == null) {
            final ArrayList<ShiftTableReader.Table> tables = ShiftTableReader.read("/nmr/carbon-group-increments.txt", "CARBON");
            all = new GroupTable[tables.size()];
            for (int i = 0; i < all.length; i++) {
                all[i] = new GroupTable(tables.get(i));
            }
        }
        return all;
    }

    public final NmrAtomType getGroup() {
        return group;
    }

    /**
     * The base shift in ppm.
     */
    public final float getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the list the reader built, as stored; a change to it changes this table.
     */
    public final ArrayList<ShiftContribution> getEntries() {
        return entries;
    }
}

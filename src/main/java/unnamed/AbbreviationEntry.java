/*
 * Builds, when the class loads, a lookup from abbreviation names to entries, each holding a
 * family, a name, SMILES text, a priority and the molecule parsed from that SMILES. The static
 * block walks every FunctionalGroupSource and creates one entry per listed name. Lookups consult
 * aliasesByName before groupsByName, and entries sort by family, then by name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class AbbreviationEntry implements Comparable {
    public static final HashMap groupsByName;
    public static final HashMap aliasesByName;
    private final String family;
    private final String name;
    private final String smiles;
    private final DrawableMolecule pattern;
    private final int priority;

    public static boolean isKnown(final String s) {
        return AbbreviationEntry.groupsByName.containsKey(s) || AbbreviationEntry.aliasesByName.containsKey(s);
    }

    /**
     * aliasesByName is checked first, so an alias shadows a group with the same name; null means
     * neither map has the key.
     */
    public static AbbreviationEntry find(final String s) {
        if (AbbreviationEntry.aliasesByName.containsKey(s)) {
            return (AbbreviationEntry)AbbreviationEntry.aliasesByName.get(s);
        }
        if (AbbreviationEntry.groupsByName.containsKey(s)) {
            return (AbbreviationEntry)AbbreviationEntry.groupsByName.get(s);
        }
        return null;
    }

    /**
     * Alias names come first, then group names; a name present in both maps appears twice.
     */
    public static ArrayList allNames() {
        final ArrayList<String> list = new ArrayList<String>(AbbreviationEntry.groupsByName.size() + AbbreviationEntry.aliasesByName.size());
        list.addAll(AbbreviationEntry.aliasesByName.keySet());
        list.addAll(AbbreviationEntry.groupsByName.keySet());
        return list;
    }

    public AbbreviationEntry(final String family, final String name, final String smiles, final int priority) {
        this.family = family;
        this.name = name;
        this.smiles = smiles;
        // The SMILES is parsed in the constructor, so the static block parses one SMILES per name
        // while the class loads.
        this.pattern = BaseDocument.parse(this.smiles, FileFormat.SMILES);
        this.priority = priority;
    }

    public final String getFamily() {
        return this.family;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSmiles() {
        return this.smiles;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final DrawableMolecule getPattern() {
        return this.pattern;
    }

    @Override
    public final int compareTo(final Object o) {
        final AbbreviationEntry functionalGroup3;
        // Sorts by family, and by name only within one family: entries of families "a" and "b"
        // order by family whatever their names are.
        return this.family.equals((functionalGroup3 = (AbbreviationEntry)o).family) ? this.name.compareTo(functionalGroup3.name) : this.family.compareTo(functionalGroup3.family);
    }

    static {
        groupsByName = new HashMap(FunctionalGroupSource.copyValues().length);
        aliasesByName = new HashMap();
        final FunctionalGroupSource[] values;
        for (int length = (values = FunctionalGroupSource.copyValues()).length, i = 0; i < length; ++i) {
            final FunctionalGroupSource functionalGroupSource = values[i];
            // Each name gets its own entry that shares the source's family, SMILES and priority; a
            // name repeated later replaces the earlier entry in the map.
            for (final String s : functionalGroupSource.getNames()) {
                AbbreviationEntry.groupsByName.put(s, new AbbreviationEntry(functionalGroupSource.getFamily(), s, functionalGroupSource.getSmiles(), functionalGroupSource.getPriority()));
            }
        }
    }
}

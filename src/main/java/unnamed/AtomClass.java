package unnamed;

import java.util.HashMap;

/**
 * The MacroModel atom types: the type number written in the first column of a MacroModel atom
 * line, with its element, its two-letter type name, the hydrogens a united-atom type stands for
 * and the formal charge the type carries.
 * <p>
 * Written from the public MacroModel file format documentation (the atom type table of the
 * MacroModel user manual), to be checked against it. Type numbers the table leaves unused, and
 * the metal ion types, are not listed.
 */
public final class AtomClass {

    /** The atom types by type number (Integer). */
    public static final HashMap byAtomicNumber = new HashMap();

    /**
     * Returns the MacroModel type number, e.g. 26 for N3, not the element's atomic number.
     */
    private final int type;
    private final String name;
    private final Element2 element;
    private final int hydrogenCount;
    private final int oxidationState;

    static {
        // number, name, element (null for the types that stand for no element), united hydrogens,
        // formal charge (Integer.MIN_VALUE for the wildcard types that fix none)
        add(1, "C1", Element2.CARBON, 0, 0);                 // carbon sp
        add(2, "C2", Element2.CARBON, 0, 0);                 // carbon sp2
        add(3, "C3", Element2.CARBON, 0, 0);                 // carbon sp3
        add(4, "CA", Element2.CARBON, 1, 0);                 // united atom sp3 CH
        add(5, "CB", Element2.CARBON, 2, 0);                 // united atom sp3 CH2
        add(6, "CC", Element2.CARBON, 3, 0);                 // united atom sp3 CH3
        add(7, "CD", Element2.CARBON, 1, 0);                 // united atom sp2 CH
        add(8, "CE", Element2.CARBON, 2, 0);                 // united atom sp2 CH2
        add(9, "CF", Element2.CARBON, 1, 0);                 // united atom sp CH
        add(10, "CM", Element2.CARBON, 0, -1);               // carbanion
        add(11, "CP", Element2.CARBON, 0, 1);                // carbocation
        add(12, "CR", Element2.CARBON, 0, 0);                // carbon radical
        // Integer.MIN_VALUE marks a wildcard that fixes no charge. It is negative, so a test like
        // charge < 0 on getOxidationState() counts it as an anion unless the wildcard is checked
        // first.
        add(14, "C0", Element2.CARBON, 0, Integer.MIN_VALUE); // any carbon
        add(15, "O2", Element2.OXYGEN, 0, 0);                // oxygen, double bonded
        add(16, "O3", Element2.OXYGEN, 0, 0);                // oxygen, single bonded
        add(17, "OA", Element2.OXYGEN, 1, 0);                // united atom OH
        add(18, "OM", Element2.OXYGEN, 0, -1);               // alkoxide / carboxylate anion
        add(19, "OW", Element2.OXYGEN, 0, 0);                // water oxygen
        add(23, "OS", Element2.OXYGEN, 0, Integer.MIN_VALUE); // any oxygen
        add(24, "N1", Element2.NITROGEN, 0, 0);              // nitrogen sp
        add(25, "N2", Element2.NITROGEN, 0, 0);              // nitrogen sp2
        add(26, "N3", Element2.NITROGEN, 0, 0);              // nitrogen sp3
        add(27, "NA", Element2.NITROGEN, 1, 0);              // united atom sp3 NH
        add(28, "NB", Element2.NITROGEN, 2, 0);              // united atom sp3 NH2
        add(29, "NC", Element2.NITROGEN, 1, 0);              // united atom sp2 NH
        add(30, "ND", Element2.NITROGEN, 2, 0);              // united atom sp2 NH2
        add(31, "N4", Element2.NITROGEN, 0, 1);              // nitrogen sp2 cation
        add(32, "N5", Element2.NITROGEN, 0, 1);              // nitrogen sp3 cation
        add(33, "NE", Element2.NITROGEN, 1, 1);              // united atom sp3 NH cation
        add(34, "NF", Element2.NITROGEN, 2, 1);              // united atom sp3 NH2 cation
        add(35, "NG", Element2.NITROGEN, 3, 1);              // united atom sp3 NH3 cation
        add(36, "NH", Element2.NITROGEN, 1, 1);              // united atom sp2 NH cation
        add(37, "NI", Element2.NITROGEN, 2, 1);              // united atom sp2 NH2 cation
        add(40, "NZ", Element2.NITROGEN, 0, Integer.MIN_VALUE); // any nitrogen
        add(41, "H1", Element2.HYDROGEN, 0, 0);              // hydrogen on carbon (electroneutral)
        add(42, "H2", Element2.HYDROGEN, 0, 0);              // hydrogen on oxygen or neutral nitrogen
        add(43, "H3", Element2.HYDROGEN, 0, 0);              // hydrogen on a cationic nitrogen
        add(48, "HS", Element2.HYDROGEN, 0, Integer.MIN_VALUE); // any hydrogen
        add(49, "S1", Element2.SULFUR, 0, 0);                // sulfur
        add(50, "SA", Element2.SULFUR, 1, 0);                // united atom SH
        add(51, "SM", Element2.SULFUR, 0, -1);               // thiolate anion
        add(52, "S0", Element2.SULFUR, 0, Integer.MIN_VALUE); // any sulfur
        add(53, "P0", Element2.PHOSPHORUS, 0, 0);            // phosphorus
        add(54, "B2", Element2.BORON, 0, 0);                 // boron sp2
        add(55, "B3", Element2.BORON, 0, -1);                // boron sp3 (borate)
        add(56, "F0", Element2.FLUORINE, 0, 0);              // fluorine
        add(57, "Cl", Element2.CHLORINE, 0, 0);              // chlorine
        add(58, "Br", Element2.BROMINE, 0, 0);               // bromine
        add(59, "I0", Element2.IODINE, 0, 0);                // iodine
        add(60, "Si", Element2.SILICON, 0, 0);               // silicon
        add(61, "Du", null, 0, Integer.MIN_VALUE);           // dummy atom
        add(62, "Z0", null, 0, Integer.MIN_VALUE);           // special atom
        add(63, "Lp", null, 0, Integer.MIN_VALUE);           // lone pair
        add(64, "00", null, 0, Integer.MIN_VALUE);           // any atom
    }

    /**
     * Private, and add is reached only from the static block, so there is exactly one instance per
     * type number and instances can be compared with ==.
     */
    private AtomClass(final int type, final String name, final Element2 element, final int hydrogenCount, final int oxidationState) {
        this.type = type;
        this.name = name;
        this.element = element;
        this.hydrogenCount = hydrogenCount;
        this.oxidationState = oxidationState;
    }

    /**
     * Called only from the static block above. This works because byAtomicNumber is declared, and
     * so created, before the block runs; moving the field below the block would leave it null
     * here.
     */
    private static void add(final int type, final String name, final Element2 element, final int hydrogenCount, final int oxidationState) {
        byAtomicNumber.put(type, new AtomClass(type, name, element, hydrogenCount, oxidationState));
    }

    /**
     * Picks the all-atom type of an atom from its element, its bonds (a triple bond or two double
     * bonds make it sp, one double or aromatic bond sp2) and its charge. Hydrogens are typed by the
     * atom they sit on. Elements the table has no type for get type 64, any atom.
     */
    public static AtomClass matchAtom(final DrawableAtom a) {
        int doubles = 0;
        boolean triple = false, aromatic = false;
        Atom neighbour = null;
        for (final Bond b : a.getBonds()) {
            // Orders at or above 3 count as triple, from 2 up to 3 as double, and strictly between
            // 1 and 2 (an aromatic 1.5, say) as aromatic. Single bonds set nothing.
            final float order = b.getOrder().getOrderValue();
            if (order >= 3.0f) triple = true;
            else if (order >= 2.0f) doubles++;
            else if (order > 1.0f) aromatic = true;
            // Only the first bond's other atom is kept. It is used just for hydrogens, so a
            // hydrogen with several bonds is typed by the first.
            if (neighbour == null) neighbour = b.getOtherAtom(a);
        }
        // Two double bonds make the atom sp even with no triple bond, e.g. the middle carbon of an
        // allene. The sp test comes first, so a carbon with one triple and one aromatic bond is
        // sp, not sp2.
        final boolean sp = triple || doubles > 1;
        final boolean sp2 = !sp && (doubles == 1 || aromatic);
        final float charge = a.getCharge();
        final String symbol = a.getSymbol();
        // Stays 64, any atom, for symbols not listed below. matchAtom never returns a united-atom
        // type, so getHydrogenCount() is 0 for every result.
        int type = 64;
        // For carbon the charge sign is tested before the bonds, so any charged carbon becomes 10
        // or 11 whatever its bonds. Nitrogen goes the other way: sp gives 24 at any charge, and
        // only a positive charge moves sp2 to 31 or sp3 to 32; a negative nitrogen stays 25 or 26.
        if ("C".equals(symbol)) type = charge < 0 ? 10 : charge > 0 ? 11 : sp ? 1 : sp2 ? 2 : 3;
        else if ("O".equals(symbol)) type = charge < 0 ? 18 : sp2 ? 15 : 16;
        else if ("N".equals(symbol)) type = sp ? 24 : sp2 ? (charge > 0 ? 31 : 25) : (charge > 0 ? 32 : 26);
        else if ("H".equals(symbol)) {
            // A hydrogen with no bonds is typed like a hydrogen on carbon, 41. Hydrogen on any
            // element other than carbon or cationic nitrogen gets 42.
            if (neighbour == null || "C".equals(neighbour.getSymbol())) type = 41;
            else if ("N".equals(neighbour.getSymbol()) && neighbour.getCharge() > 0) type = 43;
            else type = 42;
        }
        else if ("S".equals(symbol)) type = charge < 0 ? 51 : 49;
        else if ("P".equals(symbol)) type = 53;
        else if ("B".equals(symbol)) type = a.getBonds().size() > 3 || charge < 0 ? 55 : 54;
        else if ("F".equals(symbol)) type = 56;
        else if ("Cl".equals(symbol)) type = 57;
        else if ("Br".equals(symbol)) type = 58;
        else if ("I".equals(symbol)) type = 59;
        else if ("Si".equals(symbol)) type = 60;
        else if ("Lp".equals(symbol)) type = 63;
        // Every type number set above is a key added in the static block, so this lookup never
        // gives null. The int is boxed to an Integer key equal to the one add stored.
        return (AtomClass) byAtomicNumber.get(type);
    }

    /** The MacroModel type number. */
    public int getAtomicNumber() {
        return this.type;
    }

    /** The two-letter MacroModel type name. */
    @Override
    public String toString() {
        return this.name;
    }

    /** The element, or null for the types that stand for no element. */
    public Element2 getElement() {
        return this.element;
    }

    /** The hydrogens a united-atom type includes; 0 for all-atom types. */
    public int getHydrogenCount() {
        return this.hydrogenCount;
    }

    /** The formal charge of the type; Integer.MIN_VALUE for the wildcard types. */
    public int getOxidationState() {
        return this.oxidationState;
    }
}

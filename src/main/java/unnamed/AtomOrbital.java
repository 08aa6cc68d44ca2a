package unnamed;

import java.util.Collection;

/**
 * Atom types of the Universal Force Field (Rappé, Casewit, Colwell, Goddard and Skiff, 1992) for
 * the main-group elements up to chlorine and for the heavier pnictogens, selenium, bromine and
 * iodine. The name gives element, geometry (1 linear, 2 trigonal, R resonant, 3 tetrahedral) and,
 * after '$' (the '+' of the UFF label), the formal oxidation state. Each type holds the UFF bond
 * radius, natural angle, van der Waals distance and well depth, effective charge and the sp3 and
 * sp2 torsional barriers.
 */
public enum AtomOrbital {
    HYDROGEN("H_", 0.354, 180.0, 2.886, 0.044, 0.712, 0.0, 0.0),
    Li("Li", 1.336, 180.0, 2.451, 0.025, 1.026, 0.0, 2.0),
    Be3$2("Be3+2", 1.074, 109.47, 2.745, 0.085, 1.565, 0.0, 2.0),
    B_3("B_3", 0.838, 109.47, 4.083, 0.180, 1.755, 0.0, 2.0),
    B_2("B_2", 0.828, 120.0, 4.083, 0.180, 1.755, 0.0, 2.0),
    C_3("C_3", 0.757, 109.47, 3.851, 0.105, 1.912, 2.119, 2.0),
    C_R("C_R", 0.729, 120.0, 3.851, 0.105, 1.912, 0.0, 2.0),
    C_2("C_2", 0.732, 120.0, 3.851, 0.105, 1.912, 0.0, 2.0),
    C_1("C_1", 0.706, 180.0, 3.851, 0.105, 1.912, 0.0, 2.0),
    N_3("N_3", 0.700, 106.7, 3.660, 0.069, 2.544, 0.450, 2.0),
    N_R("N_R", 0.699, 120.0, 3.660, 0.069, 2.544, 0.0, 2.0),
    N_2("N_2", 0.685, 111.2, 3.660, 0.069, 2.544, 0.0, 2.0),
    N_1("N_1", 0.656, 180.0, 3.660, 0.069, 2.544, 0.0, 2.0),
    O_3("O_3", 0.658, 104.51, 3.500, 0.060, 2.300, 0.018, 2.0),
    O_R("O_R", 0.680, 110.0, 3.500, 0.060, 2.300, 0.0, 2.0),
    O_2("O_2", 0.634, 120.0, 3.500, 0.060, 2.300, 0.0, 2.0),
    O_1("O_1", 0.639, 180.0, 3.500, 0.060, 2.300, 0.0, 2.0),
    F_("F_", 0.668, 180.0, 3.364, 0.050, 1.735, 0.0, 2.0),
    Na("Na", 1.539, 180.0, 2.983, 0.030, 1.081, 0.0, 1.25),
    Mg3$2("Mg3+2", 1.421, 109.47, 3.021, 0.111, 1.787, 0.0, 1.25),
    Al3("Al3", 1.244, 109.47, 4.499, 0.505, 1.792, 0.0, 1.25),
    Si3("Si3", 1.117, 109.47, 4.295, 0.402, 2.323, 1.225, 1.25),
    P_3$3("P_3+3", 1.101, 93.8, 4.147, 0.305, 2.863, 2.400, 1.25),
    P_3$5("P_3+5", 1.056, 109.47, 4.147, 0.305, 2.863, 2.400, 1.25),
    S_3$2("S_3+2", 1.064, 92.1, 4.035, 0.274, 2.703, 0.484, 1.25),
    S_3$4("S_3+4", 1.049, 103.2, 4.035, 0.274, 2.703, 0.484, 1.25),
    S_3$6("S_3+6", 1.027, 109.47, 4.035, 0.274, 2.703, 0.484, 1.25),
    S_R("S_R", 1.077, 92.2, 4.035, 0.274, 2.703, 0.0, 1.25),
    S_2("S_2", 0.854, 120.0, 4.035, 0.274, 2.703, 0.0, 1.25),
    Cl("Cl", 1.044, 180.0, 3.947, 0.227, 2.348, 0.0, 1.25),
    As3$3("As3+3", 1.211, 92.1, 4.230, 0.309, 2.634, 1.500, 0.7),
    Se3$2("Se3+2", 1.190, 90.6, 4.205, 0.291, 2.700, 0.335, 0.7),
    Br("Br", 1.192, 180.0, 4.189, 0.251, 2.519, 0.0, 0.7),
    Sb3$3("Sb3+3", 1.407, 91.6, 4.420, 0.449, 2.900, 1.100, 0.2),
    I_("I_", 1.382, 180.0, 4.500, 0.339, 2.650, 0.0, 0.2),
    Bi3$3("Bi3+3", 1.512, 90.0, 4.370, 0.518, 3.100, 1.000, 0.1);

    private final String label;
    private final double radius;
    private final double angle;
    private final double vdwDistance;
    private final double wellDepth;
    private final double factor;
    private final double sp3TorsionBarrier;
    private final double sp2TorsionBarrier;

    AtomOrbital(String label, double radius, double angleDegrees, double vdwDistance, double wellDepth,
            double factor, double sp3TorsionBarrier, double sp2TorsionBarrier) {
        this.label = label;
        this.radius = radius;
        // Stored in radians; 109.47 degrees becomes about 1.9106.
        this.angle = Math.toRadians(angleDegrees);
        this.vdwDistance = vdwDistance;
        this.wellDepth = wellDepth;
        this.factor = factor;
        this.sp3TorsionBarrier = sp3TorsionBarrier;
        this.sp2TorsionBarrier = sp2TorsionBarrier;
    }

    /** The UFF label, such as "C_R" or "P_3+3". */
    public final String getValue() {
        return label;
    }

    /** The bond radius in angstrom. */
    public final double getRadius() {
        return radius;
    }

    /** The natural bond angle at the atom, in radians. */
    public final double getAngle() {
        return angle;
    }

    /** The van der Waals distance in angstrom. */
    public final double getVdwDistance() {
        return vdwDistance;
    }

    /** The van der Waals well depth in kcal/mol. */
    public final double getWellDepth() {
        return wellDepth;
    }

    /** The effective charge used in the angle and non-bonded terms. */
    public final double getFactor() {
        return factor;
    }

    public final double getSp3TorsionBarrier() {
        return sp3TorsionBarrier;
    }

    public final double getSp2TorsionBarrier() {
        // The sp2 barrier follows the period: 2.0 for the second row, 1.25 for the third, 0.7
        // fourth, 0.2 fifth, 0.1 for bismuth, and 0 for hydrogen.
        return sp2TorsionBarrier;
    }

    /**
     * The geometry digit of the label: 1 linear, 2 trigonal (a resonant type counts as 2), 3
     * tetrahedral; hydrogen and the halogens count as linear.
     */
    public final int getGeometry() {
        // Labels of three or more characters carry the geometry at index 2 ("B_3", "Mg3+2",
        // "C_R"); two-character labels ("H_", "Li", "Cl") end in a letter or '_' and fall to 1.
        char c = label.length() > 2 ? label.charAt(2) : label.charAt(label.length() - 1);
        if (c == 'R') return 2;
        return Character.isDigit(c) ? c - '0' : 1;
    }

    /** The hybridisation, the same number as the geometry. */
    public final int getHybridization() {
        return getGeometry();
    }

    /**
     * The type for an atom from its element, its connections and its bond orders, or null for an
     * element without a type here.
     */
    public static AtomOrbital getOrbital(Atom atom) {
        String symbol = atom.getSymbol();
        // Implicit hydrogens count as connections; only boron, phosphorus and sulfur test this
        // total.
        int connections = atom.getBonds().size() + atom.getImplicitHydrogens();
        int multiple = 0;
        boolean triple = false;
        boolean aromatic = false;
        for (Bond bond : atom.getBonds()) {
            float order = bond.getOrder().getOrderValue();
            // A bond flagged aromatic or of order 1.5 only sets the aromatic flag, even when its
            // order is higher.
            if (bond.isAromatic() || order == 1.5f) aromatic = true;
            else if (order >= 3) triple = true;
            else if (order >= 2) multiple++;
        }
        switch (symbol) {
            case "H": return HYDROGEN;
            case "Li": return Li;
            case "Be": return Be3$2;
            case "B": return connections == 4 ? B_3 : B_2;
            case "C":
                // Checked before the aromatic test: a triple bond or two double bonds on carbon
                // always give linear C_1.
                if (triple || multiple >= 2) return C_1;
                if (aromatic) return C_R;
                return multiple == 1 ? C_2 : C_3;
            case "N":
                if (triple) return N_1;
                if (aromatic) return N_R;
                return multiple >= 1 ? N_2 : N_3;
            case "O":
                if (triple) return O_1;
                if (aromatic) return O_R;
                return multiple >= 1 ? O_2 : O_3;
            case "F": return F_;
            case "Na": return Na;
            case "Mg": return Mg3$2;
            case "Al": return Al3;
            case "Si": return Si3;
            // Four or more connections give the +5 type, fewer give the +3 type.
            case "P": return connections >= 4 ? P_3$5 : P_3$3;
            case "S":
                if (aromatic) return S_R;
                // && binds before ||. One connection or fewer, or a double bond with at most two
                // connections, gives S_2. A sulfur with one double and one single bond is S_2;
                // with two single bonds it is S_3+2.
                if (connections <= 1 || multiple >= 1 && connections <= 2) return S_2;
                // Otherwise the oxidation state follows the connection count: two or fewer give
                // +2, three give +4, four or more give +6.
                return connections >= 4 ? S_3$6 : connections == 3 ? S_3$4 : S_3$2;
            case "Cl": return Cl;
            case "As": return As3$3;
            case "Se": return Se3$2;
            case "Br": return Br;
            case "Sb": return Sb3$3;
            case "I": return I_;
            case "Bi": return Bi3$3;
            // Elements not listed here, such as the transition metals, get no type; callers must
            // handle null.
            default: return null;
        }
    }
}

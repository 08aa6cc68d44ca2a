package unnamed;

import java.util.Collection;

/**
 * Orbital electronegativity parameters of Gasteiger and Marsili: for a charge q the
 * electronegativity is a + b q + c q^2. Carbon, nitrogen and oxygen have one set per
 * hybridisation, read from the atom's bonds; the other elements have one set each.
 */
enum ChargeParameter {
    H("H", 0, 7.17f, 6.24f, -0.56f),
    C_SP3("C", 3, 7.98f, 9.18f, 1.88f),
    C_SP2("C", 2, 8.79f, 9.32f, 1.51f),
    C_SP("C", 1, 10.39f, 9.45f, 0.73f),
    N_SP3("N", 3, 11.54f, 10.82f, 1.36f),
    N_SP2("N", 2, 12.87f, 11.15f, 0.85f),
    N_SP("N", 1, 15.68f, 11.7f, -0.27f),
    O_SP3("O", 3, 14.18f, 12.92f, 1.39f),
    O_SP2("O", 2, 17.07f, 13.79f, 0.47f),
    F("F", 0, 14.66f, 13.85f, 2.31f),
    CL("Cl", 0, 11.0f, 9.69f, 1.35f),
    BR("Br", 0, 10.08f, 8.47f, 1.16f),
    I("I", 0, 9.9f, 7.96f, 0.96f),
    S("S", 0, 10.14f, 9.13f, 1.38f);

    private final String symbol;
    /** 1 for sp, 2 for sp2, 3 for sp3, 0 when the set does not depend on it. */
    private final int hybridization;
    private final float a, b, c;

    ChargeParameter(String symbol, int hybridization, float a, float b, float c) {
        this.symbol = symbol;
        this.hybridization = hybridization;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    final boolean appliesTo(Atom atom) {
        if (!symbol.equals(atom.getSymbol())) return false;
        return hybridization == 0 || hybridization == hybridizationOf(atom);
    }

    /**
     * The electronegativity at charge q.
     */
    final float getValue(float q) {
        return a + b * q + c * q * q;
    }

    /**
     * sp with a triple bond or two multiple bonds, sp2 with one multiple or aromatic bond, sp3
     * otherwise.
     */
    private static int hybridizationOf(Atom atom) {
        int multiple = 0;
        boolean aromatic = false;
        for (Bond bond : atom.getBonds()) {
            float order = bond.getOrder().getOrderValue();
            if (order >= 3) return 1;
            if (order >= 1.5f || bond.isAromatic()) multiple++;
            if (bond.isAromatic()) aromatic = true;
        }
        return !aromatic && multiple >= 2 && atom.getBonds().size() == 2 ? 1 : multiple > 0 ? 2 : 3;
    }
}

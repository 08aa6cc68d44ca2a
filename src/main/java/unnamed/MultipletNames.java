/*
 * Builds a spoken name for a chain of multiplets, for example "Doublet of Triplets".
 */
package unnamed;

import java.util.ArrayList;

public final class MultipletNames {

    private static final String[] MULTIPLET_NAMES = {
        "Singlet", "Doublet", "Triplet", "Quartet",
        "Quintet", "Sextet", "Septet", "Octet",
        "Nonet", "Decet", "Undecet", "Dodecet"
    };

    public static String describeMultiplets(final ArrayList multiplets) {
        final StringBuilder b = new StringBuilder();
        boolean first = true;
        for (final Object obj : multiplets) {
            final int order = ((Multiplet) obj).spinBox.getSelectedIndex();
            // The table index is (spin index + 1) times the number value; for example, spin index
            // 0 with value 2 gives 2, which is "Triplet".
            final int n = (order + 1) * ((Multiplet) obj).getNumberField().getValue().intValue();
            // Only indices inside the name table can be named
            if (n >= MULTIPLET_NAMES.length) {
                // Any single index of 12 or more turns the whole description into the fallback,
                // even when earlier multiplets were named.
                return "Complex Multiplet";
            }
            if (first) {
                b.append(MULTIPLET_NAMES[n]);
                first = false;
            } else {
                // Multiplets after the first are nested in plural, so indices 1 then 2 give
                // "Doublet of Triplets". An empty list gives an empty string.
                b.append(" of " + MULTIPLET_NAMES[n] + "s");
            }
        }
        return b.toString();
    }
}

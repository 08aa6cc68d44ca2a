package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A proper torsion of the GAFF force field over the atoms 1-2-3-4, with the Fourier terms found
 * for their types. As in Amber, an entry for all four types (in either direction) is taken before
 * the general entry X-2-3-X for the central bond.
 */
public final class GaffTorsionTerm extends FourAtomTerm {

    /**
     * "a-b-c-d" to its list of TorsionComponent, read once from gaff-torsions.txt.
     */
    private static final HashMap table = new HashMap();

    static {
        // An IOException here becomes an ExceptionInInitializerError, and the class is unusable
        // for the rest of the run.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                GaffTorsionTerm.class.getResourceAsStream("gaff-torsions.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                // A line holds a key and then four numbers. For example, "X-c3-c3-X 9 1.4 0.0 3"
                // gives a component of 1.4 / 9 ≈ 0.156, with 0.0 and periodicity 3.
                String[] fields = line.trim().split("\\s+");
                // A key on several lines collects several components in one list.
                ArrayList terms = (ArrayList) table.get(fields[0]);
                if (terms == null) {
                    terms = new ArrayList();
                    table.put(fields[0], terms);
                }
                double divider = Double.parseDouble(fields[1]);
                terms.add(new TorsionComponent(Double.parseDouble(fields[2]) / divider, Double.parseDouble(fields[3]),
                        (int) Math.abs(Math.round(Double.parseDouble(fields[4])))));
            }
        } catch (IOException e) {
            throw new IllegalStateException("GAFF torsion table unreadable", e);
        }
    }

    private ArrayList torsions;

    public GaffTorsionTerm(Atom atom1, Atom atom2, Atom atom3, Atom atom4) {
        super(atom1, atom2, atom3, atom4);
    }

    /**
     * Finds the terms for the types of the four atoms; isUnmatched tells whether there were none.
     */
    public final void lookupTorsions(GaffAtomType t1, GaffAtomType t2, GaffAtomType t3, GaffAtomType t4) {
        // All four types must be non-null; assignTypes can return null for an atom.
        String a = t1.getName(), b = t2.getName(), c = t3.getName(), d = t4.getName();
        torsions = (ArrayList) table.get(a + "-" + b + "-" + c + "-" + d);
        if (torsions == null) torsions = (ArrayList) table.get(d + "-" + c + "-" + b + "-" + a);
        // The general key is tried last, in both directions of the central bond.
        if (torsions == null) torsions = (ArrayList) table.get("X-" + b + "-" + c + "-X");
        if (torsions == null) torsions = (ArrayList) table.get("X-" + c + "-" + b + "-X");
    }

    public final boolean isUnmatched() {
        return torsions == null;
    }

    /**
     * Returns the list held in the shared table, so changing it changes every term with the same
     * key.
     */
    public final ArrayList getTorsions() {
        return torsions;
    }
}

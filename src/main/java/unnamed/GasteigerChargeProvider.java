/*
 * Computes partial atomic charges by iterative equalisation of electronegativity along bonds. Each
 * atom gets a ChargeParameter and starts from its rounded formal charge. Six damped rounds then
 * move charge across every bond, and electronegativities are recomputed from the new charges after
 * each round. A null molecule gives null and a molecule without atoms gives an empty array.
 */
package unnamed;

import java.util.Collection;

public final class GasteigerChargeProvider
extends FloatArrayProvider {
    public static final Reference gasteigerCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
    public static final Reference marsiliCitation;

    @Override
    public final float[] computeValues(Molecule molecule) {
        if (molecule == null) {
            return null;
        }
        if (molecule.getAtoms().isEmpty()) {
            return new float[0];
        }
        ChargeParameter[] parameters = new ChargeParameter[molecule.getAtoms().size()];
        for (int i = 0; i < parameters.length; ++i) {
            Atom atom = (Atom)molecule.getAtoms().get(i);
            // The first enum constant whose appliesTo accepts the atom wins, so the constant order
            // settles overlaps. An atom no constant accepts keeps a null parameter and an
            // electronegativity of 0, which still pulls on its neighbours.
            for (ChargeParameter chargeParameter : ChargeParameter.values()) {
                if (!chargeParameter.appliesTo(atom)) continue;
                parameters[i] = chargeParameter;
                break;
            }
        }
        float[] charges = new float[molecule.getAtoms().size()];
        float[] electronegativities = new float[molecule.getAtoms().size()];
        for (int i = 0; i < electronegativities.length; ++i) {
            charges[i] = Math.round(((Atom)molecule.getAtoms().get(i)).getCharge());
            electronegativities[i] = parameters[i] == null ? 0.0f : parameters[i].getValue(charges[i]);
        }
        // six iterations of charge transfer, damped by 2^-i
        for (int i = 1; i <= 6; ++i) {
            double d = Math.pow(2.0, -i);
            float[] transfers = new float[molecule.getAtoms().size()];
            for (int j = 0; j < molecule.getAtoms().size(); ++j) {
                Atom atom = (Atom)molecule.getAtoms().get(j);
                for (Bond bond : atom.getBonds()) {
                    Atom neighbour = bond.getOtherAtom(atom);
                    // indexOf maps the neighbour to its slot in the parallel arrays. Each bond is
                    // visited once from each end, so both atoms get their own transfer.
                    int n = molecule.getAtoms().indexOf(neighbour);
                    float f = electronegativities[j];
                    float f2 = electronegativities[n];
                    float f3 = 1.0f;
                    // The divisor comes from the less electronegative atom of the pair, or from
                    // the neighbour on a tie. It is taken one unit above that atom's rounded
                    // formal charge; hydrogen uses the fixed 20.02, and an atom without a
                    // parameter uses 1.
                    int k = f < f2 ? j : n;
                    ChargeParameter chargeParameter = parameters[k];
                    if (chargeParameter != null) {
                        f3 = chargeParameter == ChargeParameter.H ? 20.02f : chargeParameter.getValue(Math.round(((Atom)molecule.getAtoms().get(k)).getCharge()) + 1);
                    }
                    // Example: electronegativity 7.0 at j and 9.0 at the neighbour with a divisor
                    // of 10 add 0.2; with d = 0.5 in round one this becomes +0.1, so an atom next
                    // to a more electronegative one turns more positive.
                    transfers[j] = transfers[j] + (f2 - f) / f3;
                }
                transfers[j] = (float)((double)transfers[j] * d);
                charges[j] = charges[j] + transfers[j];
            }
            // Electronegativities are refreshed only after every atom has been updated. Each
            // transfer in a round therefore uses the previous round's values, and the order of the
            // atoms does not change the result.
            for (int j = 0; j < electronegativities.length; ++j) {
                electronegativities[j] = parameters[j] == null ? 0.0f : parameters[j].getValue(charges[j]);
            }
        }
        return charges;
    }

    static {
        // Fills the bibliographic fields of both citation records; marsiliCitation is final and is
        // assigned only here.
        GasteigerChargeProvider.gasteigerCitation.addAuthor(new Author("Johann", "Gasteiger"));
        GasteigerChargeProvider.gasteigerCitation.addAuthor(new Author("Mario", "Marsili"));
        GasteigerChargeProvider.gasteigerCitation.setTitle("Iterative Partial Equalization of Orbital Electronegativity");
        GasteigerChargeProvider.gasteigerCitation.setSubtitle("A Rapid Access to Atomic Charges");
        GasteigerChargeProvider.gasteigerCitation.setVenue("Tetrahedron");
        GasteigerChargeProvider.gasteigerCitation.setYear(1980);
        GasteigerChargeProvider.gasteigerCitation.setVolume(36);
        GasteigerChargeProvider.gasteigerCitation.setStartPage(3219);
        GasteigerChargeProvider.gasteigerCitation.setEndPage(3228);
        marsiliCitation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        GasteigerChargeProvider.marsiliCitation.addAuthor(new Author("Mario", "Marsili"));
        GasteigerChargeProvider.marsiliCitation.addAuthor(new Author("Johann", "Gasteiger"));
        GasteigerChargeProvider.marsiliCitation.setTitle("\u03c0 Charge Distribution from Molecular Topology and \u03c0 Orbital Electronegativity");
        GasteigerChargeProvider.marsiliCitation.setVenue("Croat. Chem. Acta");
        GasteigerChargeProvider.marsiliCitation.setYear(1980);
        GasteigerChargeProvider.marsiliCitation.setVolume(53);
        GasteigerChargeProvider.marsiliCitation.setStartPage(601);
        GasteigerChargeProvider.marsiliCitation.setEndPage(614);
    }
}

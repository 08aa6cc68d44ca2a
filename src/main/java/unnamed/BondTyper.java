package unnamed;

/**
 * The MMFF bond type index of a bond between two typed atoms: 1 for a single bond joining two
 * atoms whose types allow a single bond between multiple-bonded atoms (as in a conjugated
 * single bond or between aromatic rings), when the bond is not itself aromatic; 0 otherwise.
 */
public final class BondTyper {

    private BondTyper() {
    }

    public static int bondType(Bond bond, AtomEnvironment first, AtomEnvironment second) {
        // A double, triple or aromatic bond is type 0, whatever its atoms.
        if (bond.getOrder() != BondOrder.SINGLE || bond.isAromatic()) {
            return 0;
        }
        // Both atom types must allow it; one type without it is enough for 0.
        if (first.getCategory().getSingleMultipleBond() == 0 || second.getCategory().getSingleMultipleBond() == 0) {
            return 0;
        }
        return 1;
    }
}

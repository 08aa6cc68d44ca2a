/*
 * Computes a radius and a coupling strength for a pair of atoms from a static table of per-index
 * parameters. The table is filled once in the static initializer and keyed by Integer index.
 * computePair looks up both entries and derives a per-atom scale m from energy times the fourth
 * root of mass. It combines the two scales into a radius, then builds a coupling from charges,
 * masses and volumes that falls off as the sixth power of the radius. Results live in instance
 * fields that each computePair call overwrites; getRadius and getCoupling read them back, and the
 * coupling is also copied into the inherited value field.
 */
package unnamed;

import java.util.HashMap;

// Pair parameters derived from a per-element lookup table
public final class AtomPairModel extends Interaction {

    /**
     * Raw map from Integer index to AtomParams, shared by all instances and written in this file
     * only by the static initializer. Indices 83 to 86 have no entry, so get returns null for them
     * and computePair then throws NullPointerException when it calls isDonor.
     */
    private static HashMap table;

    static {
        // AtomParams recognises only 'D' and 'A'. Entries tagged '-' are neither, so a pair of two
        // such entries, or one with an acceptor, takes the non-donor radius rule in computePair.
        char D = 'D';
        char A = 'A';
        char NONE = '-';
        table = new HashMap();

        // Arguments follow the AtomParams constructor order: mass, volume, energy, charge, kind.
        // Every volume here is positive, which matters because computePair divides mass by volume
        // under a square root.
        table.put(1,  new AtomParams(1.05f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(2,  new AtomParams(1.35f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(3,  new AtomParams(1.1f,  2.49f, 3.89f, 1.282f, NONE));
        table.put(4,  new AtomParams(1.3f,  2.49f, 3.89f, 1.282f, NONE));
        table.put(5,  new AtomParams(0.25f, 0.8f,  4.2f,  1.209f, NONE));
        table.put(6,  new AtomParams(0.7f,  3.15f, 3.89f, 1.282f, A));
        table.put(7,  new AtomParams(0.65f, 3.15f, 3.89f, 1.282f, A));
        table.put(8,  new AtomParams(1.15f, 2.82f, 3.89f, 1.282f, A));
        table.put(9,  new AtomParams(0.9f,  2.82f, 3.89f, 1.282f, A));
        table.put(10, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(11, new AtomParams(0.35f, 3.48f, 3.89f, 1.282f, A));
        table.put(12, new AtomParams(2.3f,  5.1f,  3.32f, 1.345f, A));
        table.put(13, new AtomParams(3.4f,  6f,    3.19f, 1.359f, A));
        table.put(14, new AtomParams(5.5f,  6.95f, 3.08f, 1.404f, A));
        table.put(15, new AtomParams(3f,    4.8f,  3.32f, 1.345f, A));
        table.put(16, new AtomParams(3.9f,  4.8f,  3.32f, 1.345f, A));
        table.put(17, new AtomParams(2.7f,  4.8f,  3.32f, 1.345f, NONE));
        table.put(18, new AtomParams(2.1f,  4.8f,  3.32f, 1.345f, NONE));
        table.put(19, new AtomParams(4.5f,  4.2f,  3.32f, 1.345f, NONE));
        table.put(20, new AtomParams(1.05f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(21, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(22, new AtomParams(1.1f,  2.49f, 3.89f, 1.282f, NONE));
        table.put(23, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(24, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(25, new AtomParams(1.6f,  4.5f,  3.32f, 1.345f, NONE));
        table.put(26, new AtomParams(3.6f,  4.5f,  3.32f, 1.345f, A));
        table.put(27, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(28, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(29, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(30, new AtomParams(1.35f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(31, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(32, new AtomParams(0.75f, 3.15f, 3.89f, 1.282f, A));
        table.put(33, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(34, new AtomParams(1f,    2.82f, 3.89f, 1.282f, NONE));
        table.put(35, new AtomParams(1.5f,  3.15f, 3.89f, 1.282f, A));
        table.put(36, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(37, new AtomParams(1.35f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(38, new AtomParams(0.85f, 2.82f, 3.89f, 1.282f, A));
        table.put(39, new AtomParams(1.1f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(40, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(41, new AtomParams(1.1f,  2.49f, 3.89f, 1.282f, NONE));
        table.put(42, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(43, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(44, new AtomParams(3f,    4.8f,  3.32f, 1.345f, A));
        table.put(45, new AtomParams(1.15f, 2.82f, 3.89f, 1.282f, NONE));
        table.put(46, new AtomParams(1.3f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(47, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(48, new AtomParams(1.2f,  2.82f, 3.89f, 1.282f, A));
        table.put(49, new AtomParams(1f,    3.15f, 3.89f, 1.282f, NONE));
        table.put(50, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(51, new AtomParams(0.4f,  3.15f, 3.89f, 1.282f, NONE));
        table.put(52, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(53, new AtomParams(1f,    2.82f, 3.89f, 1.282f, NONE));
        table.put(54, new AtomParams(1.3f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(55, new AtomParams(0.8f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(56, new AtomParams(0.8f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(57, new AtomParams(1f,    2.49f, 3.89f, 1.282f, NONE));
        table.put(58, new AtomParams(0.8f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(59, new AtomParams(0.65f, 3.15f, 3.89f, 1.282f, A));
        table.put(60, new AtomParams(1.8f,  2.49f, 3.89f, 1.282f, A));
        table.put(61, new AtomParams(0.8f,  2.82f, 3.89f, 1.282f, A));
        table.put(62, new AtomParams(1.3f,  2.82f, 3.89f, 1.282f, A));
        table.put(63, new AtomParams(1.35f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(64, new AtomParams(1.35f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(65, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(66, new AtomParams(0.75f, 2.82f, 3.89f, 1.282f, A));
        table.put(67, new AtomParams(0.95f, 2.82f, 3.89f, 1.282f, A));
        table.put(68, new AtomParams(0.9f,  2.82f, 3.89f, 1.282f, A));
        table.put(69, new AtomParams(0.95f, 2.82f, 3.89f, 1.282f, A));
        table.put(70, new AtomParams(0.87f, 3.15f, 3.89f, 1.282f, A));
        table.put(71, new AtomParams(0.15f, 0.8f,  4.2f,  1.209f, D));
        table.put(72, new AtomParams(4f,    4.8f,  3.32f, 1.345f, A));
        table.put(73, new AtomParams(3f,    4.8f,  3.32f, 1.345f, NONE));
        table.put(74, new AtomParams(3f,    4.8f,  3.32f, 1.345f, NONE));
        table.put(75, new AtomParams(4f,    4.5f,  3.32f, 1.345f, A));
        table.put(76, new AtomParams(1.2f,  2.82f, 3.89f, 1.282f, A));
        table.put(77, new AtomParams(1.5f,  5.1f,  3.32f, 1.345f, A));
        table.put(78, new AtomParams(1.35f, 2.49f, 3.89f, 1.282f, NONE));
        table.put(79, new AtomParams(1f,    2.82f, 3.89f, 1.282f, A));
        table.put(80, new AtomParams(1f,    2.49f, 3.89f, 1.282f, NONE));
        table.put(81, new AtomParams(0.8f,  2.82f, 3.89f, 1.282f, NONE));
        table.put(82, new AtomParams(0.95f, 2.82f, 3.89f, 1.282f, A));
        table.put(87, new AtomParams(0.45f, 6f,    4f,    1.4f,   NONE));
        table.put(88, new AtomParams(0.55f, 6f,    4f,    1.4f,   NONE));
        table.put(89, new AtomParams(1.4f,  3.48f, 3.89f, 1.282f, A));
        table.put(90, new AtomParams(4.5f,  5.1f,  3.32f, 1.345f, A));
        table.put(91, new AtomParams(6f,    6f,    3.19f, 1.359f, A));
        table.put(92, new AtomParams(0.15f, 2f,    4f,    1.3f,   NONE));
        table.put(93, new AtomParams(0.4f,  3.5f,  4f,    1.3f,   NONE));
        table.put(94, new AtomParams(1f,    5f,    4f,    1.3f,   NONE));
        table.put(95, new AtomParams(0.43f, 6f,    4f,    1.4f,   NONE));
        table.put(96, new AtomParams(0.9f,  5f,    4f,    1.4f,   NONE));
        table.put(97, new AtomParams(0.35f, 6f,    4f,    1.4f,   NONE));
        table.put(98, new AtomParams(0.4f,  6f,    4f,    1.4f,   NONE));
        table.put(99, new AtomParams(0.35f, 3.5f,  4f,    1.3f,   NONE));
    }

    // These parameters are computed for every pair
    private double radius, coupling;

    /**
     * Only hands the two atoms to the superclass; radius and coupling stay 0.0 until computePair
     * runs.
     */
    public AtomPairModel(Atom first, Atom second) {
        super(first, second);
    }

    /**
     * Only the getIndex values of the two environments are read. Example for indices 1 and 6: m1 =
     * 3.89 × 1.05^0.25 ≈ 3.938, m2 = 3.89 × 0.7^0.25 ≈ 3.558, vX ≈ 0.0507. Neither entry is a
     * donor, so radius = 3.748 × (1 + 0.2 × (1 − e^(−12 × 0.00257))) ≈ 3.771, and no
     * donor-acceptor scaling applies.
     */
    protected final void computePair(AtomEnvironment atom1, AtomEnvironment atom2) {
        // Equal indices mean both lookups give the same entry, so each second-atom quantity reuses
        // the first atom's value instead of recomputing it.
        boolean homo = (atom1.getIndex() == atom2.getIndex());
        AtomParams param1 = (AtomParams) table.get(atom1.getIndex());
        AtomParams param2 = homo ? param1 : (AtomParams) table.get(atom2.getIndex());

        boolean anyDonor =  (param1.isDonor() || param2.isDonor());
        // True only for one 'D' entry and one 'A' entry. Since each entry has a single kind, a
        // homo pair can never qualify.
        boolean donorAcceptor =  (param1.isDonor() && param2.isAcceptor())
            || (param1.isAcceptor() && param2.isDonor());

        // Per-atom scale from energy and mass, and their relative difference
        double m1 = param1.energy * Math.pow(param1.mass, 0.25);
        double m2 = homo ? m1 : param2.energy * Math.pow(param2.mass, 0.25);
        // Signed relative difference, in the range (−1, 1) for the positive scales in the table.
        // Its square feeds a Gaussian term, so a larger mismatch widens the radius by up to, but
        // never quite, 20 percent.
        double vX = homo ? 0 : (m1 - m2) / (m1 + m2);

        if (anyDonor) {
            // With a donor present, the plain mean is used and vX is ignored. For homo pairs, m1
            // already equals the mean.
            radius = homo ? m1 : (m1 + m2) / 2;
        } else {
            radius = homo ? m1 : 0.5 * (m1 + m2) * (1 + 0.2 * (1 - Math.exp(vX * -12.0 * vX)));
        }

        double r2 = radius * radius;
        // R is the radius to the sixth power, so doubling the radius divides the coupling by 64.
        double R = r2 * r2 * r2;
        double q1 = Math.sqrt(param1.mass / param1.volume);
        double q2 = homo ? q1 : Math.sqrt(param2.mass / param2.volume);

        // Uses the radius before the donor-acceptor 0.8 factor below is applied. Scaling the
        // radius first would multiply the coupling by 0.8^−6 ≈ 3.81.
        coupling = 181.16 * param1.charge * param2.charge
                   * param1.mass * param2.mass / (q1 + q2) / R;

        // Donor-acceptor pairs get their radius shrunk to 80 percent and their coupling halved;
        // other pairs keep both values unchanged.
        radius *= donorAcceptor ? 0.8 : 1.0;
        coupling *= donorAcceptor ? 0.5 : 1.0;

        // The result is copied into the inherited value field after scaling, so Interaction
        // sees the final value.
        value = coupling;
    }

    /**
     * Returns the radius from the last computePair call, including the donor-acceptor factor, or
     * 0.0 before any call.
     */
    public final double getRadius() {
        return radius;
    }

    /**
     * Returns the last computed coupling, the same number that was copied into value.
     */
    public final double getCoupling() {
        return coupling;
    }
}

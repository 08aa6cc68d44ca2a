/*
 * Holds one resonance: its shift, the atoms behind it and their coupling records. simulate turns
 * the couplings into peaks by splitting every current line once per coupling, largest constant
 * first, while getName builds a text name from the same couplings. The sampled line shape is
 * stored through setLineShape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * contains all the data relevant to a nuclear resonance (groups of Atoms, Peaks, and Couplings) - tracks multiplet logic
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NmrMultiplet implements Comparable {

    // The index is the number of lines minus one: 0 is Singlet and 11 is Dodecet.
    private static final String[] multipletNames =
            {"Singlet", "Doublet", "Triplet", "Quartet", "Quintet", "Sextet", "Septet", "Octet", "Nonet", "Decet", "Undecet", "Dodecet"};

    private final ArrayList<Atom> atoms = new ArrayList<>();
    private final ArrayList<ShiftContribution> neighbours = new ArrayList<>();
    private final ArrayList<NeighborRecord> couplings = new ArrayList<>();
    private final float shift;
    private boolean done = false;
    private Peak[] peaks;
    private float[][] lineShape;

    public NmrMultiplet(float shift) {
        this.shift = shift;
    }

    public final float getShift() {return shift;}

    public final ArrayList<Atom> getAtoms() {return atoms;}

    public final ArrayList<NeighborRecord> getCouplings() {return couplings;}

    public final void simulate(float field, boolean roofing) {
        // Sorts by descending constant, so the largest coupling splits first; this also fixes the
        // order getName reads afterwards.
        Collections.sort(couplings);
        // Simulation starts from one line whose intensity is the number of atoms.
        Peak[] accumulator = new Peak[]{new Peak(shift, atoms.size())}; // use Hs count as bias factor for uncoupled
        for (NeighborRecord rec : couplings) {
            // The kernel's length is the number of lines this coupling splits each current line
            // into.
            int[] kernel = GaussianKernel.getInstance().gaussianKernel(rec.getSpin(), rec.getMultiplicity());
            // Roof-effect strength falls as the two shifts move apart and as the field rises,
            // capped at 1: a shift difference of 1 gives 0.25 at field 90 and about 0.056 at field
            // 400.
            float factor = Math.min(1f, 0.5f / (1 + Math.abs(shift - rec.getMultiplet().shift)) * 90f / field);
            // The sign flips when the neighbour lies at a higher shift, so the upper half of each
            // split gains intensity and the lines lean toward the neighbour.
            if (shift < rec.getMultiplet().shift) {factor=-factor;}
            // Dividing by the kernel sum shares each parent's intensity out without changing the
            // total, before roofing.
            int z = ArrayUtils.sum(kernel);
            ArrayList<Peak> peaks = new ArrayList<>();
            // Centres the kernel: for length 3, c is 2 and the offsets are 1, 0 and -1, putting
            // lines at p - J/field, p and p + J/field.
            float c = (kernel.length / 2f + 0.5f);
            for (Peak p : accumulator) {
                for (int i = 0; i < kernel.length; i++) {
                    float x = p.getPosition() - (c - (i + 1)) * rec.getConstant() / field;
                    Peak match = null;
                    for (Peak p2 : peaks) {
                        // Positions within 1e-06 are merged, so lines from different parents add
                        // up: two equal couplings of spin 1/2 give three lines in a 1:2:1 ratio.
                        if (Math.abs(p2.getPosition() - x) < 1e-06) { match = p2; break; }
                    }
                    if (match == null) { peaks.add(match = new Peak(x, 0f)); }
                    float y = (kernel[i] * p.getIntensity() / z);
                    // The middle line of an odd-length kernel is never scaled; the lower half is
                    // scaled by 1 + factor and the upper half by 1 - factor.
                    if (roofing && (!(kernel.length % 2 == 1 && i == kernel.length / 2))) {
                        if (i >= kernel.length / 2) {y *= (1 - factor);} else {y *= (1 + factor);}
                    }
                    match.addIntensity(y);
                }
            }
            // Sorting by position keeps each round's array, and the final peaks, ascending.
            Collections.sort(peaks);
            accumulator = peaks.toArray(new Peak[peaks.size()]);
        }
        this.peaks = accumulator;
    }

    public final Peak[] getPeaks() {return peaks;}

    public final void setLineShape(float[][] lineShape) {this.lineShape = lineShape;}

    public final float[][] getLineShape() {return lineShape;}

    public final String getName() {
        // No couplings means Singlet, whatever the peaks hold.
        if (couplings.isEmpty()) {return "Singlet";}
        StringBuilder ret = new StringBuilder();
        boolean first = true;
        for (NeighborRecord rec : couplings) {
            // A coupling gives 2·spin·n + 1 lines, so the index is 2·spin·n: spin 0.5 with 3
            // equivalent nuclei gives 3, a Quartet.
            int mult = Math.round(rec.getSpin() * 2 * rec.getMultiplicity());
            // Any index of 12 or more turns the whole name into Complex Multiplet, even if earlier
            // parts had names.
            if (mult >= multipletNames.length) { return "Complex Multiplet"; }
            if (first) {
                ret.append(multipletNames[mult]);
                first = false;
            } else {
                // For example, Doublet followed by Triplet gives "Doublet of Triplets".
                ret.append(" of " + multipletNames[mult] + "s");
            }
        }
        return ret.toString();
    }

    public final void setPeaks(Peak[] peaks) {this.peaks = peaks;}

    public final ArrayList<ShiftContribution> getNeighbours() {return neighbours;}

    public final boolean isDone() {return done;}

    public final void markDone(boolean bool) {
        this.done = true;
    }

    @Override
    public final int compareTo(Object o) {
        NmrMultiplet mv = (NmrMultiplet) o;
        // Orders by ascending shift.
        return Float.valueOf(shift).compareTo(mv.shift);
    }

}

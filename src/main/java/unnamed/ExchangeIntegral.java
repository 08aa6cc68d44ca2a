/*
 * Builds a periodic term from the hybridizations of two orbitals: a multiplicity, a phase, and a
 * barrier whose half becomes the inherited value. setupIntegral resets every field, so pairs
 * outside the sp3/sp3, sp2/sp3 and sp2/sp2 combinations end with everything zero. halvePhase
 * scales only the current phase.
 */
package unnamed;

public final class ExchangeIntegral extends BondTerm {
    private int multiplicity = 0;
    private double phase = 0.0D;

    public ExchangeIntegral(Atom atomme1, Atom atomme1b, Atom atomme2, Atom atomme3) {
        super(atomme1, atomme1b, atomme2, atomme3);
    }

    protected final void setupIntegral(AtomOrbital oc1, AtomOrbital oc2, Bond b2) {
        multiplicity = 0;
        phase = 0.0D;
        double d = 0.0D;

        if ((oc1.getHybridization() == 3) && (oc2.getHybridization() == 3)) {
            multiplicity = 3;
            phase = (Math.PI / 3.0D);
            // The barrier is the geometric mean of the two sp3 barriers.
            d = Math.sqrt(oc1.getSp3TorsionBarrier() * oc2.getSp3TorsionBarrier());
        } else if (((oc1.getHybridization() == 2) && (oc2.getHybridization() == 3)) || ((oc1.getHybridization() == 3) && (oc2.getHybridization() == 2))) {
            multiplicity = 6;
            phase = 0.0D;
            d = 1.0D;
        } else if ((oc1.getHybridization() == 2) && (oc2.getHybridization() == 2)) {
            multiplicity = 2;
            phase = Math.PI;
            // The bond order scales the sp2 barrier: an order value of 1 gives ln 1 = 0, so d =
            // 5·sqrt(b1·b2), while 2 multiplies that by about 3.90.
            d = (5.0D * Math.sqrt(oc1.getSp2TorsionBarrier() * oc2.getSp2TorsionBarrier()) * (1.0D + 4.18D * Math.log(b2.getType().getOrderValue())));
        }

        value = (d / 2.0D);
    }

    public final void halvePhase() {
        phase /= 2.0D;
    }

    public final int getMultiplicity() {
        return multiplicity;
    }

    public final double getPhase() {
        return phase;
    }
}

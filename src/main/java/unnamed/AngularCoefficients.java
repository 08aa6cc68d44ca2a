/*
 * Derives three angle coefficients and an integer strength from the first orbital's type, and
 * stores the strength in the inherited value; the other three orbitals matter only for C_2 and
 * C_R. setupCoefficients resets all four outputs first, so each call replaces the previous
 * results, and any unmatched type leaves everything at zero.
 */
package unnamed;

public final class AngularCoefficients extends BondTerm {
    private double alpha;
    private double beta;
    private double gamma;

    public AngularCoefficients(Atom atomm1a, Atom atomm1b, Atom atomm2, Atom atomm3) {
        super(atomm1a, atomm1b, atomm2, atomm3);
    }

    protected final void setupCoefficients(AtomOrbital oc1, AtomOrbital oc2a, AtomOrbital oc2b, AtomOrbital oc3) {
        alpha = 0.0D;
        beta = 0.0D;
        gamma = 0.0D;
        int i = 0;
        switch (oc1) {
            case P_3$3:
            case As3$3:
            case Sb3$3:
            case Bi3$3:
                // Each of P_3$3, As3$3, Sb3$3 and Bi3$3 gets its own reference angle d2, converted
                // from degrees to radians.
                double d2 = Math.PI / 2.0D;

                switch (oc1) { case P_3$3:
                    d2 = Math.toRadians(84.4339D);

                    break;

                case As3$3:
                    d2 = Math.toRadians(86.9735D);

                    break;

                case Sb3$3:
                    d2 = Math.toRadians(87.7047D);

                    break;

                case Bi3$3:
                    d2 = Math.PI / 2.0D;

                    break;

                default:
                    break; }
                // With gamma = 1, beta = -4·cos(d2) gives beta·cos θ + gamma·cos 2θ a zero slope
                // at θ = d2. The alpha that follows makes the sum alpha + beta·cos θ + gamma·cos
                // 2θ zero there. For Bi3$3, d2 = π/2 gives beta = 0 and alpha = -cos(π) = 1.
                beta = (-4.0D * Math.cos(d2));
                gamma = 1.0D;
                alpha = (-beta * Math.cos(d2) - gamma * Math.cos(d2 * 2.0D));
                i = 22;

                break;

            case N_3:
            case N_2:
            case N_R:
            case O_2:
            case O_R:
                alpha = 1.0D;
                beta = -1.0D;
                gamma = 0.0D;
                i = 6;

                break;

            case C_2:
            case C_R:
                alpha = 1.0D;
                beta = -1.0D;
                gamma = 0.0D;

                // The strength is 50 when any of the three other orbitals is O_2, and 6 otherwise.
                if ((oc2a == AtomOrbital.O_2) || (oc2b == AtomOrbital.O_2) || (oc3 == AtomOrbital.O_2)) {
                    i = 50;
                } else {
                    i = 6;
                }

                break;

            default:
                break;
        }

        value = i;
    }

    public final double getAlpha() {
        return alpha;
    }

    public final double getBeta() {
        return beta;
    }

    public final double getGamma() {
        return gamma;
    }
}

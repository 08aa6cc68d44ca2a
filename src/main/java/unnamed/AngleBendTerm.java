/*
 * Computes per-triple coefficients for an a-b-c angle. assignParameters takes the angle at b and
 * two bond values from AngleAccumulator, gets the a-c distance by the law of cosines, and stores a
 * value derived from it. It then picks a type index and coefficients from b's hybridization, which
 * the getters expose.
 */
package unnamed;

public final class AngleBendTerm extends AtomTripleTerm {
    private double cosAngle, linearCoeff, sinSqCoeff;
    private int typeIndex;

    /**
     * a->b->c
     */
    public AngleBendTerm(Atom a, Atom b, Atom c) {
        super(a, b, c);
    }

    /*
     * Computes the term's value from the a-c distance of the triple and the
     * angle at b, and sets the coefficients for the hybridization of b.
     */
    protected final void assignParameters(AtomOrbital a, AtomOrbital b,
        AtomOrbital c, Bond ab, Bond bc) {
        this.cosAngle = Math.cos(b.getAngle());
        double bond1 = AngleAccumulator.accumulate(a, b, ab);
        double bond2 = AngleAccumulator.accumulate(b, c, bc);
        // Law of cosines for the side opposite b; e.g. bond1 = bond2 = 1 with a 90 degree angle
        // gives sqrt(2).
        double bondLength = Math.sqrt(bond1 * bond1 + bond2 * bond2 - bond1 * 2
                * bond2 * this.cosAngle);
        double bondLengthSq = bondLength * bondLength;
        double bondLength4 = bondLengthSq * bondLengthSq;
        this.value = 664.12 * a.getFactor() * c.getFactor()
                / (bondLength4 * bondLength) * (bond1 * 3 * bond2
                * (1 - this.cosAngle * this.cosAngle) - bondLengthSq
                * this.cosAngle);

        // Reset first so a repeated call never keeps coefficients or a type from an earlier
        // hybridization.
        this.linearCoeff = 0;
        this.sinSqCoeff = 0;
        typeIndex = 0;
        // Hybridization 1 maps to 2, 2 to 3, 4 or 6 to 4; any other code leaves typeIndex 0.
        switch (b.getHybridization()) {
        case 1:
            typeIndex = 2;
            break;
        case 2:
            typeIndex = 3;
            break;
        case 6:
        case 4:
            typeIndex = 4;
            break;
        default:
            break;
        }
        // Only type 0 gets nonzero coefficients; e.g. a 90 degree angle gives sinSqCoeff 0.25 and
        // linearCoeff 0 because the cosine is 0.
        if (typeIndex == 0) {
            this.sinSqCoeff = 1 / (4 * Math.pow(Math.sin(b.getAngle()), 2));
            this.linearCoeff = -4 * this.sinSqCoeff * this.cosAngle;
        }
	}
	
	public final double getCosAngle() {
		return cosAngle;
	}	

	public final double getLinearCoeff()
	{
		return linearCoeff;
	}

	public final double getSinSqCoeff()
	{
		return sinSqCoeff;
	}
	
	public final int getTypeIndex()
	{
		return typeIndex;
	}
}

/*
 * Combines the van der Waals distances and well depths of two orbitals by geometric mean, keeping
 * the distance in value and the depth in weight. An orbital paired with itself reuses its own
 * numbers.
 */
package unnamed;

public final class OverlapWeights extends Interaction {
	private double weight;
	
	public OverlapWeights(Atom atomme1, Atom atomme2) {
		super(atomme1, atomme2);
	}
	
	protected final void setupWeights(AtomOrbital oc1, AtomOrbital oc2) {
		boolean bis1 = oc1 == oc2;
		double d = bis1 ? oc1.getVdwDistance() : Math.sqrt(oc1.getVdwDistance() * oc2.getVdwDistance());
		weight = bis1 ? oc1.getWellDepth() : Math.sqrt(oc1.getWellDepth() * oc2.getWellDepth());
		value = d;
	}
	
	public final double getWeight() {
		return weight;
	}
}

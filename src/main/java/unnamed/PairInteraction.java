package unnamed;

import java.util.HashMap;

public final class PairInteraction extends Interaction {
	/**
	 * Per-type radius and well depth, looked up by setPair. A type with no entry here makes
	 * setPair mark the pair unknown instead of computing coefficients.
	 */
	private static HashMap paramsByType = new HashMap();
	
	static {
		paramsByType.put(AtomType2.h1, new AtomTypeParams(1.387f, 0.0157f));
		paramsByType.put(AtomType2.h2, new AtomTypeParams(1.287f, 0.0157f));
		paramsByType.put(AtomType2.h3, new AtomTypeParams(1.187f, 0.0157f));
		paramsByType.put(AtomType2.h4, new AtomTypeParams(1.409f, 0.0150f));
		paramsByType.put(AtomType2.h5, new AtomTypeParams(1.359f, 0.0150f));
		paramsByType.put(AtomType2.ha, new AtomTypeParams(1.459f, 0.0150f));
		paramsByType.put(AtomType2.hc, new AtomTypeParams(1.487f, 0.0157f));
		paramsByType.put(AtomType2.hn, new AtomTypeParams(0.6000f, 0.0157f));
		// Zero well depth gives zero coefficients for every pair that includes this type, because
		// the depths are combined by geometric mean.
		paramsByType.put(AtomType2.ho, new AtomTypeParams(0.0000f, 0.0000f));
		paramsByType.put(AtomType2.hp, new AtomTypeParams(0.6000f, 0.0157f));
		paramsByType.put(AtomType2.hs, new AtomTypeParams(0.6000f, 0.0157f));
		paramsByType.put(AtomType2.hw, new AtomTypeParams(0.0000f, 0.0000f));
		paramsByType.put(AtomType2.hx, new AtomTypeParams(1.1000f, 0.0157f));
		
		paramsByType.put(AtomType2.o, new AtomTypeParams(1.6612f, 0.2100f));
		paramsByType.put(AtomType2.oh, new AtomTypeParams(1.7210f, 0.2104f));
		paramsByType.put(AtomType2.os, new AtomTypeParams(1.6837f, 0.1700f));
		paramsByType.put(AtomType2.ow, new AtomTypeParams(1.7683f, 0.1520f));
		
		paramsByType.put(AtomType2.c, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.c1, new AtomTypeParams(1.9080f, 0.2100f));
		paramsByType.put(AtomType2.c2, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.c3, new AtomTypeParams(1.9080f, 0.1094f));
		paramsByType.put(AtomType2.ca, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cc, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cd, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.ce, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cf, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cg, new AtomTypeParams(1.9080f, 0.2100f));
		paramsByType.put(AtomType2.ch, new AtomTypeParams(1.9080f, 0.2100f));
		paramsByType.put(AtomType2.cp, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cq, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cu, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cv, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cx, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cy, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(AtomType2.cz, new AtomTypeParams(1.9080f, 0.0860f));
		
		paramsByType.put(AtomType2.n, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.n1, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.n2, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.n3, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.n4, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.na, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.nb, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.nc, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.nd, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.ne, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.nf, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.nh, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(AtomType2.no, new AtomTypeParams(1.8240f, 0.1700f));
		
		paramsByType.put(AtomType2.s, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.s2, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.s4, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.s6, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.sx, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.sy, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.sh, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(AtomType2.ss, new AtomTypeParams(2.0000f, 0.2500f));
		
		paramsByType.put(AtomType2.p2, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.p3, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.p4, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.p5, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.pb, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.pc, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.pd, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.pe, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.pf, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.px, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(AtomType2.py, new AtomTypeParams(2.1000f, 0.2000f));
		
		paramsByType.put(AtomType2.f, new AtomTypeParams(1.7500f, 0.0610f));
		paramsByType.put(AtomType2.cl, new AtomTypeParams(1.9480f, 0.2650f));
		paramsByType.put(AtomType2.br, new AtomTypeParams(2.0200f, 0.4200f));
		paramsByType.put(AtomType2.i, new AtomTypeParams(2.1500f, 0.5000f));
	}
	
	private double dispersion;
	private double repulsion;
	private double distance;
	private boolean unknownPair = false;
	private AtomType2 unknownType;
	
	/**
	 * Coefficients and distance stay zero until setPair succeeds.
	 */
	public PairInteraction(Atom2 a1, Atom2 a2) {
		super(a1, a2);
	}
	
	/**
	 * Derives the two coefficients and the stored distance for one pair of types. The result does
	 * not depend on the order of the two types.
	 */
	public final void setPair(AtomType2 type1, AtomType2 type2, double distance, boolean intramolecular) {
		AtomTypeParams p1 = (AtomTypeParams)paramsByType.get(type1);
		AtomTypeParams p2 = (AtomTypeParams)paramsByType.get(type2);
		
		// Returns early and leaves any earlier coefficients and distance unchanged. The flag is
		// never cleared, so it stays set for later calls. If both types are missing, type1 is the
		// one reported.
		if (p1 == null || p2 == null) {
			unknownType = (p1 == null ? type1 : type2);
			unknownPair = true;
			return;
		}
		
		// Depths combine by geometric mean and radii by sum. For c3 with c3: depth 0.1094 and
		// radius 3.816.
		double wellDepth = p1.wellDepth * p2.wellDepth;
		double radius = p1.radius + p2.radius;
		wellDepth = Math.sqrt(wellDepth);
		// radius now holds r^2, so radius3 is r^6 and radius6 is r^12
		radius *= radius;
		double radius3 = radius * radius * radius;
		double radius6 = radius3 * radius3;
		
		// Continuing c3 with c3: r^2 is 14.56, r^6 is 3088 and r^12 is 9.53e6. That gives
		// dispersion of about 1.04e6 and repulsion of about 675.6.
		dispersion = wellDepth * radius6;
		repulsion = wellDepth * 2.0 * radius3;
		
		// Runs after the coefficients are computed, so halving applies to the final values. For
		// example, distance 3.6 is stored as 3.0.
		if (intramolecular) {
			// intramolecular pairs use a scaled distance and halved coefficients
			distance /= 1.2;
			
			dispersion /= 2.0;
			repulsion /= 2.0;
		}
		
		// The stored distance is the scaled one for intramolecular pairs, not the value passed in.
		this.distance = distance;
	}
	
	public final double getDispersion() {
		return dispersion;
	}
	
	public final double getRepulsion() {
		return repulsion;
	}
	
	public final double getDistance() {
		return distance;
	}
	
	public final boolean isUnknownPair() {
		return unknownPair;
	}
	
	public final AtomType2 getUnknownType() {
		return unknownType;
	}
}

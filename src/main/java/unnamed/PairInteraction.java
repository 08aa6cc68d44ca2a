/*
 * Computes pairwise coefficients for two atom types from a static per-type table of radius and
 * well-depth values. setPair looks up both types and combines them into a sum of radii and a
 * geometric mean of well depths. It raises the radius sum to the twelfth and sixth powers and
 * stores the scaled results, plus a distance, on the instance, and the getters then read those
 * fields. A type absent from the table sets a flag and records that type instead, so callers
 * should check isUnknownPair before relying on the other getters.
 */
package unnamed;

import java.util.HashMap;

public final class PairInteraction extends Interaction {
	/**
	 * Raw map from GaffAtomType to AtomTypeParams, filled once in the static block and only read
	 * afterwards; the casts in setPair depend on every value being an AtomTypeParams. get returns
	 * null for any type not put below, and setPair treats that as unknown.
	 */
	private static HashMap paramsByType = new HashMap();
	
	static {
		paramsByType.put(GaffAtomType.h1, new AtomTypeParams(1.387f, 0.0157f));
		paramsByType.put(GaffAtomType.h2, new AtomTypeParams(1.287f, 0.0157f));
		paramsByType.put(GaffAtomType.h3, new AtomTypeParams(1.187f, 0.0157f));
		paramsByType.put(GaffAtomType.h4, new AtomTypeParams(1.409f, 0.0150f));
		paramsByType.put(GaffAtomType.h5, new AtomTypeParams(1.359f, 0.0150f));
		paramsByType.put(GaffAtomType.ha, new AtomTypeParams(1.459f, 0.0150f));
		paramsByType.put(GaffAtomType.hc, new AtomTypeParams(1.487f, 0.0157f));
		paramsByType.put(GaffAtomType.hn, new AtomTypeParams(0.6000f, 0.0157f));
		// The ho and hw entries are zero in both fields, so any pair that includes one of them
		// gets a zero well depth and therefore zero dispersion and repulsion, yet still counts as
		// a known pair.
		paramsByType.put(GaffAtomType.ho, new AtomTypeParams(0.0000f, 0.0000f));
		paramsByType.put(GaffAtomType.hp, new AtomTypeParams(0.6000f, 0.0157f));
		paramsByType.put(GaffAtomType.hs, new AtomTypeParams(0.6000f, 0.0157f));
		paramsByType.put(GaffAtomType.hw, new AtomTypeParams(0.0000f, 0.0000f));
		paramsByType.put(GaffAtomType.hx, new AtomTypeParams(1.1000f, 0.0157f));
		
		paramsByType.put(GaffAtomType.o, new AtomTypeParams(1.6612f, 0.2100f));
		paramsByType.put(GaffAtomType.oh, new AtomTypeParams(1.7210f, 0.2104f));
		paramsByType.put(GaffAtomType.os, new AtomTypeParams(1.6837f, 0.1700f));
		paramsByType.put(GaffAtomType.ow, new AtomTypeParams(1.7683f, 0.1520f));
		
		paramsByType.put(GaffAtomType.c, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.c1, new AtomTypeParams(1.9080f, 0.2100f));
		paramsByType.put(GaffAtomType.c2, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.c3, new AtomTypeParams(1.9080f, 0.1094f));
		paramsByType.put(GaffAtomType.ca, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cc, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cd, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.ce, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cf, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cg, new AtomTypeParams(1.9080f, 0.2100f));
		paramsByType.put(GaffAtomType.ch, new AtomTypeParams(1.9080f, 0.2100f));
		paramsByType.put(GaffAtomType.cp, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cq, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cu, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cv, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cx, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cy, new AtomTypeParams(1.9080f, 0.0860f));
		paramsByType.put(GaffAtomType.cz, new AtomTypeParams(1.9080f, 0.0860f));
		
		paramsByType.put(GaffAtomType.n, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.n1, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.n2, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.n3, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.n4, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.na, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.nb, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.nc, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.nd, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.ne, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.nf, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.nh, new AtomTypeParams(1.8240f, 0.1700f));
		paramsByType.put(GaffAtomType.no, new AtomTypeParams(1.8240f, 0.1700f));
		
		paramsByType.put(GaffAtomType.s, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.s2, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.s4, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.s6, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.sx, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.sy, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.sh, new AtomTypeParams(2.0000f, 0.2500f));
		paramsByType.put(GaffAtomType.ss, new AtomTypeParams(2.0000f, 0.2500f));
		
		paramsByType.put(GaffAtomType.p2, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.p3, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.p4, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.p5, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.pb, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.pc, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.pd, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.pe, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.pf, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.px, new AtomTypeParams(2.1000f, 0.2000f));
		paramsByType.put(GaffAtomType.py, new AtomTypeParams(2.1000f, 0.2000f));
		
		paramsByType.put(GaffAtomType.f, new AtomTypeParams(1.7500f, 0.0610f));
		paramsByType.put(GaffAtomType.cl, new AtomTypeParams(1.9480f, 0.2650f));
		paramsByType.put(GaffAtomType.br, new AtomTypeParams(2.0200f, 0.4200f));
		paramsByType.put(GaffAtomType.i, new AtomTypeParams(2.1500f, 0.5000f));
	}
	
	/**
	 * Written only by setPair; before any successful call they keep the Java default of 0.0, and a
	 * call with an unknown type leaves them as they were.
	 */
	private double dispersion;
	private double repulsion;
	private double distance;
	/**
	 * Only ever set to true; a later setPair call with two known types does not clear it.
	 */
	private boolean unknownPair = false;
	private GaffAtomType unknownType;
	
	public PairInteraction(Atom a1, Atom a2) {
		super(a1, a2);
	}
	
	public final void setPair(GaffAtomType type1, GaffAtomType type2, double distance, boolean intramolecular) {
		AtomTypeParams p1 = (AtomTypeParams)paramsByType.get(type1);
		AtomTypeParams p2 = (AtomTypeParams)paramsByType.get(type2);
		
		if (p1 == null || p2 == null) {
			// When both types are missing, only type1 is recorded, because the p1 check is made
			// first.
			unknownType = (p1 == null ? type1 : type2);
			unknownPair = true;
			return;
		}
		
		// The well depths multiply in float before widening to double, and the square root below
		// turns this into a geometric mean. Example for two c3 atoms: sqrt(0.1094 * 0.1094) =
		// 0.1094, and the radius is 1.908 + 1.908 = 3.816.
		double wellDepth = p1.wellDepth * p2.wellDepth;
		double radius = p1.radius + p2.radius;
		wellDepth = Math.sqrt(wellDepth);
		// radius now holds r^2, so radius3 is r^6 and radius6 is r^12
		radius *= radius;
		double radius3 = radius * radius * radius;
		double radius6 = radius3 * radius3;
		
		// Continuing the c3 example: r^2 is about 14.56, r^6 about 3088 and r^12 about 9.53e6, so
		// dispersion is about 1.04e6 and repulsion about 2 * 0.1094 * 3088 = 676.
		dispersion = wellDepth * radius6;
		repulsion = wellDepth * 2.0 * radius3;
		
		if (intramolecular) {
			// intramolecular pairs use a scaled distance and halved coefficients
			distance /= 1.2;
			
			dispersion /= 2.0;
			repulsion /= 2.0;
		}
		
		// Stored after the optional division, so getDistance returns the divided value for
		// intramolecular pairs.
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
	
	/**
	 * Check this first: when it is true, getDispersion, getRepulsion and getDistance return values
	 * from an earlier call, or zero.
	 */
	public final boolean isUnknownPair() {
		return unknownPair;
	}
	
	/**
	 * Null until a lookup fails; then it holds the first missing type of the failing call.
	 */
	public final GaffAtomType getUnknownType() {
		return unknownType;
	}
}

package unnamed;

/**
 * The kinds of orbital and bonding shapes, each with its display name and the number of lobes it
 * is drawn with. A shape needs one shading state per lobe.
 */
public enum OrbitalShapeType {
	/**
	 * The second argument is the lobe count. OrbitalDrawingTool paints exactly that many lobes and
	 * reads one fill state for each.
	 */
	ATOMIC_S("s Orbital", 1),
	ATOMIC_P("p Orbital", 2),
	ATOMIC_D("d Orbital", 4),
	ATOMIC_D_Z2("dz\u00b2 Orbital", 3),
	ATOMIC_F("f Orbital", 6),
	ATOMIC_F_Z3("fz\u00b3 Orbital", 4),
	HYBRID_SP3("sp\u00b3 Orbital", 2),
	HYBRID_SP_LOBE("sp Orbital Lobe", 1),
	BONDING_SIGMA("Sigma Bond", 1),
	BONDING_PI("Pi Bond", 2);

	private final String name;
	private final int lobeCount;

	OrbitalShapeType(String name, int lobeCount) {
		this.name = name;
		this.lobeCount = lobeCount;
	}

	public final String getName() {
		return name;
	}

	public final int getLobeCount() {
		return lobeCount;
	}
}

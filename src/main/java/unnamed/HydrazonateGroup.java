/*
 * Hydrazonate functional group with a space match label, whose prefix switches when the previous
 * atom is not carbon.
 */
package unnamed;

public final class HydrazonateGroup extends FunctionalGroup { 
	public HydrazonateGroup() { 
		super("[CX3](=[NX2H0][NX3H2])[OH0]", "oxymethanehydrazonoyl",
				"carbohydrazonate", "hydrazonate");
		this.matchLabel = new MatchLabel(" ", false);
	}
	
	@Override
	public final String describePrefix(Atom prev, Bond link) {
		// A null previous atom or a carbon previous atom returns null.
		if (prev != null && !prev.getSymbol().equals(Element2.CARBON.getSymbol())) {
			return "methanehydrazonoyloxy";
		}
		return null;
	}
}

/*
 * Carbamate functional group, flagged charged and anionic, whose prefix changes when it is
 * attached through an atom other than oxygen.
 */
package unnamed;

public final class CarbamateGroup extends FunctionalGroup { 
	public CarbamateGroup() { 
		super("C(N)(=[OX1])[OH0]", "(aminocarbonyloxy)",
				"carbamate", null);
		this.matchLabel = new MatchLabel(" ", false);
	}
	
	@Override
	public final boolean isCharged() {
		return true;
	}
	
	@Override
	public final boolean isAnionic() {
		return true;
	}
	
	@Override
	public final String describePrefix(Atom prev, Bond link) {
		// A null previous atom or an oxygen neighbour gives null. Any other element gives the
		// oxycarbonylamino form.
		if (prev != null && !prev.getSymbol().equals(Element2.OXYGEN.getSymbol())) {
			return "(oxycarbonylamino)";
		}
		return null;
	}
}

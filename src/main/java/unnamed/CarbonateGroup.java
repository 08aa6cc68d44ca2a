/*
 * Carbonate functional group matched on a carbon with two hydrogen-free oxygens and one =O, with a
 * space match label. Callers that check the charged and anionic flags get true for both.
 */
package unnamed;

public final class CarbonateGroup extends FunctionalGroup { 
	public CarbonateGroup() { 
		super("C([OH0])(=[OX1])[OH0]", "(oxycarbonyloxy)",
				"carbonate", null);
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
}

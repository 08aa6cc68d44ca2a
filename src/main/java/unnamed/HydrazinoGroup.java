/*
 * Hydrazine functional group. Its prefix is hydrazono only for a double-bond link, while nameFor
 * always returns hydrazono. The charged, anionic and isHalogen flags all report true.
 */
package unnamed;

public final class HydrazinoGroup extends FunctionalGroup { 
	public HydrazinoGroup() { 
		super("[N;X3,X2][N;X3,X2]", "hydrazino",
				"hydrazine", null);
	}
	
	@Override
	public final String describePrefix(Atom prev, Bond link) {
		// A double bond to the attached atom gives hydrazono. A null link or any other bond order
		// gives null.
		if (link != null && link.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
			return "hydrazono";
		}
		return null;
	}
	
	@Override
	public final String nameFor(FunctionalGroup group) {
		return "hydrazono";
	}
	
	@Override
	public final boolean isHalogen() {
		return true;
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

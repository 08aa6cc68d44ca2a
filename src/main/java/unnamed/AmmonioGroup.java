package unnamed;

import java.util.ArrayList;

public final class AmmonioGroup extends FunctionalGroup {
	public AmmonioGroup() { 
		super("[NX4+1]", "ammonio", "ammonium", null);
	}

	@Override
	public final boolean isCharged() {
		return true;
	}
	
	@Override
	public final boolean isHalogen() {
		return true;
	}
	
	@Override
	public final boolean matches(final ArrayList atoms, final ArrayList bonds) {
		// An empty bond list never matches; more than one bond never matches.
		if (bonds.size() != 1) {
			return false;
		}
		/*
		 * Must be attached to formyl.
		 */
		final Pair pair = (Pair) bonds.get(0);
		// A match needs the first member of the single pair to be the same kind as an aldehyde
		// template.
		if ((new AldehydeSubstituent().isSameKind((FunctionalGroup) pair.getFirst()))) {
			return true;
		}
		return false;
	}
}

/*
 * Carboxamide functional group. Its adjustOrder moves nodes without a first-locant text behind the
 * numbered ones, and its prefix changes when it is not attached to carbon.
 */
package unnamed;

import java.util.ArrayList;

public final class CarbamoylGroup extends FunctionalGroup { 
	public CarbamoylGroup() { 
		super("C(=O)[NX3!$(NN)]", "carbamoyl", "carboxamide", "amide");
		this.matchLabel = new MatchLabel("", true);
	}
	
	@Override
	public final void adjustOrder(final ArrayList groups, final AtomChain parent) {
		if (groups.isEmpty()) { 
			return; 
		}
		// groups whose first locant has no text are moved to the end, keeping their order
		final ArrayList moved = new ArrayList(groups.size());
		// Walks backward, so removing by index never shifts the items not yet visited, and
		// inserting at 0 keeps their original order. For example, A, B(null), C, D(null) becomes
		// A, C, B, D.
		for (int i = groups.size() - 1; i >= 0; i--) {
			final FunctionalGroupNode group = (FunctionalGroupNode) groups.get(i);
			// Requires each node to have at least one member locant.
			final Locant start = group.getMembers().get(0);
			if (start.getText() == null) {
				moved.add(0, (FunctionalGroupNode) groups.remove(i));
			}
		}
		groups.addAll(moved);
	}
	
	@Override
	public final String describePrefix(Atom prev, Bond link) {
		// Only a previous atom that is not carbon gives carbonylamino. A carbon atom or no atom
		// gives null.
		if (prev != null && !prev.getSymbol().equals(Element2.CARBON.getSymbol())) {
			return "carbonylamino";
		}
		return null;
	}
	
	@Override
	public final boolean isTerminal() {
		return true;
	}
	
	@Override
	public final boolean isHalogen() {
		return true;
	}
}

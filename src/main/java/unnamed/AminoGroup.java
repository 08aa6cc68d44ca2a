/*
 * Amine functional group that reorders sibling group nodes before naming and gives an imino prefix
 * for a double-bond attachment. adjustOrder takes the same-kind nodes found on a chain. If the
 * chain has a bond or hydrogen-bearing nodes, it only clears locants, and only when there is a
 * single node. Otherwise it moves the highest-ranked node to the end of the list and clears that
 * node's locant texts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class AminoGroup extends FunctionalGroup { 
	public AminoGroup() { 
		super("[N;X3,X2H0]", "amino", "amine", null);
	}

	/**
	 * Works on the caller's list in place: it reorders the list and sets the chosen node's locant
	 * texts to null.
	 */
	@Override
	public final void adjustOrder(final ArrayList groups, final AtomChain parent) {
		if (groups.isEmpty()) { 
			return; 
		}
		/*
		 * With a bond or hydrogen-bearing nodes on the chain, only a single
		 * group has its locants cleared.
		 */
		if (parent.getBond() != null || !parent.getNodesWithHydrogen().isEmpty()) {
			// When several groups sit on such a chain, every locant is kept and nothing is moved.
			if (groups.size() == 1) {
				final FunctionalGroupNode group = (FunctionalGroupNode) groups.get(0);
				for (Iterator iter = group.getMembers().iterator(); iter.hasNext();) {
					final Locant l = (Locant) iter.next();
					l.setText((String)null);
				}
			}
			return;
		}
		// Picks the last of the nodes that share the top rank, because an equal rank replaces the
		// earlier choice. For example, ranks 2,3,3,1 pick the third node.
		FunctionalGroupNode parentGr = null;
		for (Iterator iter = groups.iterator(); iter.hasNext();) {
			FunctionalGroupNode gr = (FunctionalGroupNode) iter.next();
			if (parentGr != null && gr.getRank() < parentGr.getRank()) {
				continue;
			}
			parentGr = gr;
		}
		// Removing and re-adding moves the node to the end. The move is skipped when the node is
		// already last, so the order stays untouched.
		if (parentGr != groups.get(groups.size() - 1)) {
			groups.remove(parentGr);
			groups.add(parentGr);
		}
		/*
		 * The highest-ranked group is now last; its locants are cleared.
		 */
		final FunctionalGroupNode node = (FunctionalGroupNode) groups.get(groups.size() - 1);
		for (Iterator iter = node.getMembers().iterator(); iter.hasNext();) {
			final Locant l = (Locant) iter.next();
			l.setText((String)null);
		}
	}
	
	@Override
	public final String describePrefix(Atom prev, Bond link) {
		// Only a double bond to the attached atom yields a prefix. A single bond or a null link
		// returns null.
		if (link != null && link.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
			return "imino";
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
	
	@Override
	public final boolean isCharged() {
		return true;
	}
	
	@Override
	public final boolean isAnionic() {
		return true;
	}
}

/*
 * Orthosilicate functional group: silicon bearing four oxygens, each bound to carbon and not part
 * of O-C=O. It has a space match label and a charged flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SilylGroup extends FunctionalGroup {
	public SilylGroup() { 
		super("[SiX4$([Si]([OX2$(O[#6])!$(OC=O)])([OX2$(O[#6])!$(OC=O)])([OX2$(O[#6])!$(OC=O)])[OX2$(O[#6])!$(OC=O)])]", 
				"silyl",
				" orthosilicate", null);
		this.matchLabel = new MatchLabel(" ", false);
	}
	
	@Override
	public final boolean isCharged() {
		return true;
	}
	
	@Override
	public final void adjustOrder(final ArrayList groups, final AtomChain parent) {
		/*
		 * If the chain has no bond, labels ending in ~oxy become ~yl.
		 */
		if (groups.isEmpty() || parent.getBond() != null) {
			// An empty list or a chain that has a bond leaves every label unchanged.
			return;
		}
		for (Iterator iter = groups.iterator(); iter.hasNext();) {
			final FunctionalGroupNode group = (FunctionalGroupNode) iter.next();
			if (!group.getLabel().endsWith("oxy")) {
				continue;
			}
			// Drops the last three characters, then appends yl unless the rest already ends in it.
			// For example, methoxy becomes methyl and ethyloxy becomes ethyl.
			final StringBuilder label = new StringBuilder(group.getLabel().substring(0, group.getLabel().length() - 3));
			if (!label.toString().endsWith("yl")) {
				label.append("yl");
			}
			group.setLabel(label.toString());
		}
	}
}

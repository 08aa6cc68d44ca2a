package unnamed;

import java.util.ArrayList;

/**
 * The working state of one substituent or parent name while it is being built: the substituent
 * groups cited as prefixes, the suffix parts, and whether locants were written.
 */
public final class NameContext {

	/**
	 * Substituent groups, cited as prefixes.
	 */
	public final ArrayList<FunctionalGroupNode> groups = new ArrayList<FunctionalGroupNode>();

	/**
	 * Suffix parts (principal groups, "ium", "ide", "yl" and the like), in the order written.
	 */
	public final ArrayList<FunctionalGroupNode> parts = new ArrayList<FunctionalGroupNode>();

	/**
	 * Set once indicated hydrogen locants have been written into the name.
	 */
	public boolean locantsUsed;
}

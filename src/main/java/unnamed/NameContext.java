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

	/**
	 * Unsaturation endings ("ene", "yne") with their locants.
	 */
	public final ArrayList<FunctionalGroupNode> unsaturations = new ArrayList<FunctionalGroupNode>();

	/**
	 * Text written in front of the parent name, or null.
	 */
	public String prefixText;

	/**
	 * The group whose prefix form names the substituent, or null.
	 */
	public FunctionalGroupNode prefixNode;

	/**
	 * Set when the stem takes its "yl" radical form, which drops the final "e".
	 */
	public boolean ylForm;

	/**
	 * Set when the name ends in an "idene" form.
	 */
	public boolean ideneForm;

	/**
	 * Whether locants are written for the groups of this name.
	 */
	public boolean showLocants;

	/**
	 * Set when the substituent name must be enclosed in brackets.
	 */
	public boolean bracketed;

	/**
	 * Keeps the final "e" of the parent name.
	 */
	public boolean keepFinalE;

	/**
	 * Stops the stem from being turned into a radical form.
	 */
	public boolean radicalBlocked;

	/**
	 * Leaves out the locant "1" where it is implied.
	 */
	public boolean omitOne;

	/**
	 * Leaves the name without its enclosing brackets.
	 */
	public boolean skipWrap;

	/**
	 * Set for a simple parent whose locants need not be written.
	 */
	public boolean simple;

	/**
	 * Set once a prefix has been written.
	 */
	public boolean prefixed;

	/**
	 * Set while a locant is still to be written.
	 */
	public boolean pendingLocant;

	/**
	 * Turns off the elision of final vowels.
	 */
	public boolean noElision;

	/**
	 * Forces the "an" connector in front of the suffixes.
	 */
	public boolean forceAn;

	/**
	 * Set when a sulfur has been elided from the name.
	 */
	public boolean elidedSulfur;

	/**
	 * Set when a "cation" suffix has been written.
	 */
	public boolean cationSuffix;

	/**
	 * Allows the "an" connector in front of the suffixes.
	 */
	public boolean allowAn;
}

/*
 * Azo functional group matched by a single SMARTS pattern, with a prefix name only.
 */
package unnamed;

public final class AzoGroup extends FunctionalGroup { 
	public AzoGroup() { 
		super("[NH0X2v3]=[NH0X2v3]", "azo", null, null);
	}
}

/*
 * Functional group for C(=O) bonded to a sulfur with no hydrogen, with a space match label.
 */
package unnamed;

public final class ThioateGroup extends FunctionalGroup {
	public ThioateGroup() { super("C(=[OX1])[SH0]", "thio)carbonyl", 
			"carbothioate", "thioate"); 
		this.matchLabel = new MatchLabel(" ", true);
	}
}

/*
 * Functional group for a CH=N-OH pattern, with three name forms.
 */
package unnamed;

public final class OximeGroup extends FunctionalGroup { 
	public OximeGroup() { 
		super("[CX3H1]=[NX2H0][OX2H1]", "(hydroxyimino)methyl",
				"carbaldehyde oxime", "al oxime");
	}
}

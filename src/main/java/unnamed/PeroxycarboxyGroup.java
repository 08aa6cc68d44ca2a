/*
 * Functional group matching a carbonyl carbon bonded to an O-OH, with names.
 */
package unnamed;

public final class PeroxycarboxyGroup extends FunctionalGroup {
	
	public PeroxycarboxyGroup() {
		super("C(=O)[OX2][OH1]", "perocarboxy", "peroxycarboxylic acid", "peroxoic acid");
	}
}

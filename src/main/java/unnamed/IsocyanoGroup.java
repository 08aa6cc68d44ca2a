/*
 * Isocyanide: N+ triple-bonded to C−, named only by the isocyano prefix.
 */
package unnamed;

public class IsocyanoGroup extends FunctionalGroup {
	
	public IsocyanoGroup() {
		super("[NX2+]#[CX1-]", "isocyano", null, null);
	}
}

package unnamed;

public class AtomCanonicalReverse extends CdxProperty {

	/**
	 * Supplies six constructor values to CdxProperty and overrides no parsing methods.
	 */
	public AtomCanonicalReverse() {
		super(0xeb, "Atom_can_reverse", true, false, null, 9);
	}
	
}

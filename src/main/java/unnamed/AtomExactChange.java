package unnamed;

public class AtomExactChange extends CdxProperty {

	/**
	 * Gives CdxProperty its constructor values and adds no parsing overrides here.
	 */
	public AtomExactChange() {
		super(0x4f, "Atom_exact_change", true, false, null, 9);
	}
	
}

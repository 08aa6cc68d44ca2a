package unnamed;

public class AtomAaMapped extends CdxProperty {

	/**
	 * Only passes fixed values to CdxProperty; parsing is inherited unchanged.
	 */
	public AtomAaMapped() {
		super(0x3f, "Atom_aamapped", null, 9);
	}
	
}

package unnamed;

public class AtomH0Bit extends CdxProperty {

	/**
	 * Supplies constructor values to CdxProperty only; parsing is inherited from the superclass.
	 */
	public AtomH0Bit() {
		super(0x22, "Atom_h0bit", null, 9);
	}
	
}

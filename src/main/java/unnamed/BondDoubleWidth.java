package unnamed;

public class BondDoubleWidth extends CdxProperty {

	/**
	 * Only passes constructor values to CdxProperty and inherits all parsing.
	 */
	public BondDoubleWidth() {
		super(0x2f, "Bond_dbl_width", null, 9);
	}
	
}

package unnamed;

public class BondCrossed extends CdxProperty {

	/**
	 * Only passes constructor values to CdxProperty and inherits all parsing.
	 */
	public BondCrossed() {
		super(0x51, "Bond_crossed", null, 9);
	}
	
}

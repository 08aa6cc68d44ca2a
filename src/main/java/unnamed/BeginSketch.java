package unnamed;

public class BeginSketch extends CdxProperty {

	/**
	 * Only passes constructor values to CdxProperty and inherits all parsing.
	 */
	public BeginSketch() {
		super(0x13, "Begsketch", null, 9);
	}
	
}

package unnamed;

public class BigMetaData extends CdxProperty {

	/**
	 * Only passes constructor values to CdxProperty and inherits all parsing.
	 */
	public BigMetaData() {
		super(0x55, "BigMetaData", null, -1);
	}
	
}

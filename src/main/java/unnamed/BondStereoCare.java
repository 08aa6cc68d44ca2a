/*
 * Declares record 45, Bond_stereo_care, and keeps MdlRecord's inherited parsing.
 */
package unnamed;

public class BondStereoCare extends MdlRecord {
	public BondStereoCare(){
		super(45, "Bond_stereo_care", null, 9);
	}
}

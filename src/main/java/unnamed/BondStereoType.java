/*
 * Record 41 holds a bond's stereo mark. Four named code/label pairs are kept in static fields, and
 * stereoTypeFor maps drawn BondOrder values onto them. Text input keeps the unquoted token, and
 * binary input is reversed on request and then read with bytesToInt.
 */
package unnamed;

import java.util.StringTokenizer;

public class BondStereoType extends MdlRecord {
	public static final Pair upStereo = new Pair(1, "up");
	public static final Pair downStereo = new Pair(6, "down");
	public static final Pair eitherStereo = new Pair(4, "either");
	public static final Pair dblEitherStereo = new Pair(3, "dbleither");
	public BondStereoType(){
		super(41, "Bond_stereo_type", 0, 0);
	}
	/**
	 * PROTRUDING or BOLD_SINGLE give up (1), RECESSED or BOLD_DASHED give down (6),
	 * AMBIGUOUS_STEREO gives 4 and AMBIGUOUS_DOUBLE gives 3. Any other order, null included,
	 * returns null.
	 */
	public static Pair stereoTypeFor(final BondOrder bondType) {
		Pair pair = null;
		if(bondType == BondOrder.PROTRUDING || bondType == BondOrder.BOLD_SINGLE){
			pair = BondStereoType.upStereo;
		} else if(bondType == BondOrder.RECESSED || bondType == BondOrder.BOLD_DASHED){
			pair = BondStereoType.downStereo;
		} else if(bondType == BondOrder.AMBIGUOUS_STEREO){
			pair = BondStereoType.eitherStereo;
		} else if(bondType == BondOrder.AMBIGUOUS_DOUBLE){
			pair = BondStereoType.dblEitherStereo;
		}
		return pair;
	}
	/**
	 * Adds the given pair through addEntry with 0, after the no-argument setup has run.
	 */
	public BondStereoType(final Pair stereoType) {
		this();
		this.addEntry(0, stereoType);
	}

	@Override
	public final void parseText(StringTokenizer st) {
		values.add(st.nextToken().replace("\"", ""));
	}
	@Override
	public final void parseBinary(byte[] value, boolean reverse) {
		if(reverse){
			value = ByteUtils.reverseBytes(value);
		}
		values.add(ByteUtils.bytesToInt(value, true));
	}
}

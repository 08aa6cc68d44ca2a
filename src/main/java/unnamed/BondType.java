/*
 * Record 40 stores bond order as a code/label pair, with singleBond passed to MdlRecord at
 * construction. Codes 5 to 7 name mixed orders and code 8 is kept as anyBond. Parsing keeps an
 * unquoted text token or a bytesToInt value.
 */
package unnamed;

import java.util.StringTokenizer;

public class BondType extends MdlRecord {
	private static Pair singleBond = new Pair(1, "single");
	public static final Pair doubleBond = new Pair(2, "double");
	public static final Pair tripleBond = new Pair(3, "triple");
	public static final Pair aromaticBond = new Pair(4, "aromatic");
	public static final Pair anyBond;
	static {
		new Pair(5, "sgl/dbl");
		new Pair(6, "sgl/arom");
		new Pair(7, "dbl/arom");
		anyBond = new Pair(8, "any");
	}
	public BondType(){
		super(40, "Bond_type", singleBond, 0);
	}
	/**
	 * DOUBLE gives 2, TRIPLE gives 3, RESONANCE gives aromatic 4 and ANY gives 8. Every other
	 * order, including null, falls back to single (1).
	 */
	public BondType(BondOrder bt){
		this();
		Pair p = singleBond;
		if(bt == BondOrder.DOUBLE) {
			p = doubleBond;
		} else if (bt == BondOrder.TRIPLE) {
			p = tripleBond;
		} else if (bt == BondOrder.RESONANCE) {
			p = aromaticBond;
		} else if(bt == BondOrder.ANY) {
			p = anyBond;
		}
		this.addEntry(0, p);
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

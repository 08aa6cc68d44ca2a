package unnamed;

/**
 * The kinds of periodic cell a nanotube is built in: TYPE_A keeps the tube unrolled in a
 * rectangular cell, TYPE_B rolls it into a square cell and TYPE_C into a hexagonal one (120
 * degrees between the two cross-section axes).
 */
final class TubeType {
	/**
	 * The values start at 1, so 0 matches none of the cell kinds.
	 */
	static final int TYPE_A = 1;
	static final int TYPE_B = 2;
	static final int TYPE_C = 3;

	private TubeType() {
	}
}

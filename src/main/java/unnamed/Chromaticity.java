package unnamed;

/**
 * One stretch-bend table entry: the constant for the first atom side in x, for the third atom
 * side in y, and the tag of the parameter set it comes from.
 */
final class Chromaticity {
	public final float x, y;
	public final String name;

	public Chromaticity(final float x, final float y, final String name) {
		this.x = x;
		this.y = y;
		this.name = name;
	}
}

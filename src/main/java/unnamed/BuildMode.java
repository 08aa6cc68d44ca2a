package unnamed;

/**
 * The structure mode to build.
 */
public final class BuildMode {

	// - Fields

	/**
	 * Indicates a nanotube structure should be built.
	 */
	public static final int chiral = 1;

	/**
	 * Indicates a prismane structure should be built.
	 */
	public static final int prismane = 2;
}

package unnamed;

/**
 * How the files of a chemical format are read and written. ONE formats are binary and are
 * written as raw bytes; the others are UTF-8 text: TWO holds 2D drawings, THREE 3D molecules,
 * and FOUR a line notation of one structure, laid out when read and read into a molecule state
 * in the 3D scene.
 */
public enum ModeConstants {
	/**
	 * ONE alone is binary; TWO, THREE and FOUR are all UTF-8 text.
	 */
	ONE,
	TWO,
	THREE,
	FOUR
}

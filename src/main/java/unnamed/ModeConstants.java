package unnamed;

/**
 * How the files of a chemical format are read and written. ONE formats are binary and are
 * written as raw bytes; the others are UTF-8 text: TWO holds 2D drawings, THREE a line notation
 * of one structure, and FOUR 3D molecules, whose groups are read into a molecule state.
 */
public enum ModeConstants {
	ONE,
	TWO,
	THREE,
	FOUR
}

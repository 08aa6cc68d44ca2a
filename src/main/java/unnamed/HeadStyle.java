package unnamed;

/**
 * How much of an arrowhead is drawn: the full head, or only the half on one side of the shaft.
 * Arrow shapes its head by the ordinal: 0 is full, 1 and 2 are the two halves.
 */
public enum HeadStyle {
	/**
	 * The order matters: Arrow reads the ordinal, so reordering changes the heads that are drawn.
	 */
	FULL, HALF_TOP, HALF_BOTTOM
}
